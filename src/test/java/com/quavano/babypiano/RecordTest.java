/*
 * Tests the record (child 19) and play (child 20) buttons. Keys are tapped with real pauses, the
 * saved file is read back through Java serialization as a list of MusicNote, and then the take is
 * played. Playback runs on a thread of its own, so sound times are taken from the wall clock and
 * checked against the recorded intervals.
 */
package com.quavano.babypiano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The record (child 19) and play (child 20) buttons of the Piano scene. */
public class RecordTest extends RunningApp {

	/**
	 * The file where a take is saved; whether it exists shows whether anything was written.
	 */
	private File recordfile;

	@Before
	public void startApp() {
		startOnPiano();
		recordfile = app.getFileStreamPath("recordfile");
	}

	@SuppressWarnings("unchecked")
	private ArrayList<MusicNote> saved() throws Exception {
		// try-with-resources closes the stream even if readObject throws.
		try (ObjectInputStream in = new ObjectInputStream(app.openFileInput("recordfile"))) {
			return (ArrayList<MusicNote>) in.readObject();
		}
	}

	@Test
	public void recordsKeysWithTimingAndPlaysThemBack() throws Exception {
		tap(85, 60);
		assertEquals("bt_record_tostop.png", image(19));
		tapKey(1);
		// A real 300 ms pause, since the recorded intervals come from wall-clock time and not from
		// engine time.
		LockSupport.parkNanos(300000000);
		tapKey(4);
		LockSupport.parkNanos(200000000);
		tapKey(2);
		tap(85, 60);
		assertEquals("bt_record_tostart.png", image(19));
		List<MusicNote> take = saved();
		assertEquals(3, take.size());
		assertEquals(Arrays.asList(1, 4, 2), Arrays.asList(take.get(0).key, take.get(1).key, take.get(2).key));
		// A note's interval is the time until the next note, so the last one holds 0.
		assertTrue(take.get(0).interval >= 300 && take.get(1).interval >= 200);
		assertEquals(0, take.get(2).interval);

		// Clearing the log makes played() count only what playback sounds, starting with its
		// Switch.
		ShadowLog.clear();
		List<Long> heard = new ArrayList<Long>();
		tap(130, 60);
		waitFor(() -> played().size() == 2);
		assertEquals("bt_play_tostop.png", image(20));
		// Each poll stamps every newly logged sound, so each stamp may be late by up to one poll
		// of about 5 ms; the checks below allow 50 ms.
		waitFor(() -> {
			while (heard.size() < played().size()) {
				heard.add(System.currentTimeMillis());
			}
			return image(20).equals("bt_play_tostart.png") && played().size() >= 4;
		});
		assertEquals(Arrays.asList("Switch.mp3", "Piano_Sfx02.mp3", "Piano_Sfx05.mp3", "Piano_Sfx03.mp3"), played());
		assertTrue(heard.get(2) - heard.get(1) >= take.get(0).interval - 50);
		assertTrue(heard.get(3) - heard.get(2) >= take.get(1).interval - 50);

		tap(130, 60);
		// Six sounds means the four earlier ones plus this playback's Switch and first note.
		waitFor(() -> played().size() == 6);
		int children = shown().getChildCount();
		// Sleeps past the first interval plus 50 ms, so the second note's press is due but has not
		// been applied.
		LockSupport.parkNanos((take.get(0).interval + 50) * 1000000);
		// The playback thread leaves its key presses, which attach dots, to the engine's update.
		assertEquals(children, shown().getChildCount());
		waitFor(() -> played().size() == 7);
		tap(130, 60);
		assertEquals("bt_play_tostart.png", image(20));
		// The 600 ms wait is longer than the rest of the take, so any sound after the stop would
		// show up in the sublist.
		LockSupport.parkNanos(600000000);
		assertEquals(Arrays.asList("Switch.mp3", "Piano_Sfx02.mp3", "Piano_Sfx05.mp3", "Switch.mp3"), played().subList(4, played().size()));
	}

	@Test
	public void emptyTakeWritesNothingAndModeButtonsSave() throws Exception {
		// Playing with no take sounds only Switch, and the button returns to start.
		tap(130, 60);
		LockSupport.parkNanos(200000000);
		assertEquals("bt_play_tostart.png", image(20));
		assertEquals(Arrays.asList("Switch.mp3"), played());

		tap(85, 60);
		tap(85, 60);
		// Starting and stopping a recording with no notes writes no file.
		assertFalse(recordfile.exists());

		tap(85, 60);
		tapKey(3);
		// Pressing the Baby mode button while recording ends the take and saves it.
		tap(328, 50);
		assertEquals("bt_record_tostart.png", image(19));
		assertEquals(3, saved().get(0).key);
		byte[] take = Files.readAllBytes(recordfile.toPath());
		tap(85, 60);
		tap(85, 60);
		// A second empty recording leaves the saved file unchanged byte for byte.
		assertArrayEquals(take, Files.readAllBytes(recordfile.toPath()));
	}
}
