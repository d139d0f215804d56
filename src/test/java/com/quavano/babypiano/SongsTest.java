/*
 * Tests Songs.Song without the app. addnote reads (interval, key) pairs, and a cursor moves
 * through the notes. getNotewoIncreament reads the note at the cursor, getNote reads it and moves
 * on, and isLastNote is true only at the last index.
 */
package com.quavano.babypiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class SongsTest {

	/**
	 * Song is an inner class, so it needs an enclosing Songs instance; JUnit makes a fresh one for
	 * each test.
	 */
	private final Songs.Song song = new Songs().new Song("Test", new ArrayList<MusicNote>());

	@Test
	public void addnoteReadsIntervalKeyPairs() {
		song.addnote(new int[] { 400, 0, 800, 4 });
		assertEquals(2, song.musicnotes.size());
		assertEquals(400, song.musicnotes.get(0).interval);
		assertEquals(0, song.musicnotes.get(0).key);
		assertEquals(800, song.musicnotes.get(1).interval);
		assertEquals(4, song.musicnotes.get(1).key);
	}

	@Test
	public void notesAdvanceToLastThenRunOut() {
		song.addnote(new int[] { 400, 2, 400, 5 });
		assertFalse(song.isLastNote());
		assertSame(song.musicnotes.get(0), song.getNotewoIncreament());
		assertSame(song.musicnotes.get(0), song.getNote());

		assertSame(song.musicnotes.get(1), song.getNotewoIncreament());
		assertTrue(song.isLastNote());
		assertSame(song.musicnotes.get(1), song.getNote());

		// Once past the end, isLastNote is false again, both getters return null, and the cursor
		// stays at 2.
		assertFalse(song.isLastNote());
		assertNull(song.getNotewoIncreament());
		assertNull(song.getNote());
		assertEquals(2, song.currentnote);
	}
}
