/*
 * Tests Piano game mode and Baby mode. Each test reads the song the scene chose by matching the
 * title text against a fresh Songs list. It then taps that song's keys and compares the logged
 * sounds with the sounds the notes imply. Engine time is advanced with run to check key blinking
 * at fixed moments.
 */
package com.quavano.babypiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Before;
import org.junit.Test;

/** Piano game mode and Baby mode. The Piano scene's children: 0 the title, 8-14 the keys, 16-18 the mode buttons. */
public class SongModesTest extends RunningApp {

	@Before
	public void startApp() {
		startOnPiano();
	}

	private ChangeableText title() {
		return (ChangeableText) shown().getChild(0);
	}

	/** The notes of the song whose title shows. */
	private List<MusicNote> song() {
		// The song is matched by title, so the test follows whichever song the scene picked.
		for (Songs.Song song : new Songs().songlist) {
			if (song.getSongname().equals(title().getText())) {
				return song.musicnotes;
			}
		}
		throw new AssertionError("no song is titled " + title().getText());
	}

	private static List<String> pianoSounds(List<MusicNote> notes) {
		List<String> sounds = new ArrayList<String>();
		for (MusicNote note : notes) {
			// Key k maps to Piano_Sfx0(k+1); keys run 0-6, so the number is always one digit.
			sounds.add("Piano_Sfx0" + (note.key + 1) + ".mp3");
		}
		return sounds;
	}

	private String key(int key) {
		return image(8 + key);
	}

	/**
	 * Samples every 100 ms of engine time and fails as soon as any key shows anything but its up
	 * image.
	 */
	private void assertNoKeyBlinksFor(int milliseconds) {
		for (int time = 0; time < milliseconds; time += 100) {
			run(100);
			for (int key = 0; key < 7; key++) {
				assertTrue(key(key), key(key).endsWith("_Up.png"));
			}
		}
	}

	@Test
	public void pianoModeBlinksNextKeyAndFinishesBackInMusicMode() {
		tap(263, 50);
		assertEquals("bp_btn2b_ipad.png", image(17));
		assertTrue(title().isVisible());
		List<MusicNote> notes = song();
		int first = notes.get(0).key;
		// At 250, 750 and 1250 ms the first key shows up, lit and up again.
		run(250);
		assertEquals("Piano_Key0" + (first + 1) + "_Up.png", key(first));
		run(500);
		assertEquals("Piano_Key0" + (first + 1) + "_UpLight.png", key(first));
		run(500);
		assertEquals("Piano_Key0" + (first + 1) + "_Up.png", key(first));

		// The next key round the keyboard, for example 0 after 6; it sounds but does not move the
		// song on.
		int wrong = (first + 1) % 7;
		tapKey(wrong);
		int next = 0;
		// Taps through a run of notes on the first key, so the lit key checked next differs from
		// first.
		while (notes.get(next).key == first) {
			tapKey(first);
			next++;
		}
		run(500);
		int nextKey = notes.get(next).key;
		assertEquals("Piano_Key0" + (nextKey + 1) + "_UpLight.png", key(nextKey));
		for (; next < notes.size(); next++) {
			// Finish must not sound until the last note has been tapped.
			assertFalse(played().contains("Finish.mp3"));
			tapKey(notes.get(next).key);
		}
		assertEquals("bp_btn1b_ipad.png", image(16));

		// Expected: Switch, the wrong key, each tapped note, Finish, then the whole song again as
		// the scene plays it back.
		List<String> expected = new ArrayList<String>();
		expected.add("Switch.mp3");
		expected.add("Piano_Sfx0" + (wrong + 1) + ".mp3");
		expected.addAll(pianoSounds(notes));
		expected.add("Finish.mp3");
		expected.addAll(pianoSounds(notes));
		int lastKey = notes.get(notes.size() - 1).key;
		// Waits until the replay has sounded and the last key is up again.
		waitFor(() -> played().size() >= expected.size() && key(lastKey).endsWith("_Up.png"));
		assertEquals(expected, played());
		run(500);
		assertNoKeyBlinksFor(1000);
	}

	@Test
	public void babyModePlaysSongWhicheverKeyThenReturnsToMusicMode() {
		tap(328, 50);
		assertEquals("bp_btn3b_ipad.png", image(18));
		assertTrue(title().isVisible());
		List<MusicNote> notes = song();
		// One tap more than the song has notes; the expected list shows that the extra tap adds no
		// sound.
		for (int i = 0; i <= notes.size(); i++) {
			tapKey(6);
		}
		List<String> expected = new ArrayList<String>();
		expected.add("Switch.mp3");
		expected.addAll(pianoSounds(notes));
		assertEquals(expected, played());
		assertEquals("bp_btn1b_ipad.png", image(16));
		assertFalse(title().isVisible());
	}

	@Test
	public void musicModeButtonHidesTitleAndStopsBlinking() {
		tap(263, 50);
		// At 750 ms a key is lit, so switching now shows that Music mode stops the blinking.
		run(750);
		tap(199, 50);
		assertFalse(title().isVisible());
		assertEquals("bp_btn1b_ipad.png", image(16));
		// The timer's next tick shows every key up and stops.
		run(500);
		assertNoKeyBlinksFor(1000);
	}
}
