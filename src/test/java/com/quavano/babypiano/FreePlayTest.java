/*
 * Tests the Piano scene in Music mode. Before each test it opens the Piano scene and clears the
 * sounds heard so far. It then sends raw touches at key centres (y 250) and checks the logged
 * sounds and the image each child sprite shows. Key k is child 8+k, plays Piano_Sfx0(k+1), and its
 * pet is child k+1.
 */
package com.quavano.babypiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Arrays;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;

/** The Piano scene's keys in Music mode. Its children: 1-7 the pets, 8-14 the keys, 21 sound mode. */
public class FreePlayTest extends RunningApp {

	private static final int POINTER_1_DOWN = MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	private static final int POINTER_1_UP = MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

	@Before
	public void startApp() {
		startOnPiano();
	}

	@Test
	public void keyPlaysShowsDownBouncesPetAndFloatsDot() {
		// Counted before the press, so the dot the press appends is the child at this index.
		int children = shown().getChildCount();
		touch(MotionEvent.ACTION_DOWN, keyX(2), 250);
		assertEquals(Arrays.asList("Piano_Sfx03.mp3"), played());
		assertEquals("Piano_Key03_Down.png", image(10));
		assertEquals("music_pet003b.png", image(3));
		Sprite dot = (Sprite) shown().getChild(children);
		assertTrue(image(dot).matches("music_dot0[12].png"));

		// Advances the engine 300 ms. The pet has moved away from y 104 but still shows its
		// pressed image; by 1100 ms both pet and dot are back at rest.
		run(300);
		assertNotEquals(104f, ((Sprite) shown().getChild(3)).getY(), 1f);
		assertEquals("music_pet003b.png", image(3));
		assertTrue(dot.isVisible());
		run(800);
		assertEquals("music_pet003a.png", image(3));
		assertFalse(dot.isVisible());

		touch(MotionEvent.ACTION_UP, keyX(2), 250);
		assertEquals("Piano_Key03_Up.png", image(10));
	}

	@Test
	public void slideMovesKeyAndDragPastEdgeResetsOutermostKey() {
		touch(MotionEvent.ACTION_DOWN, keyX(0), 250);
		// A move of 10 px stays on key 0 and plays nothing. Crossing into key 1 lifts key 0 and
		// sounds key 1, which gives exactly two sounds.
		touch(MotionEvent.ACTION_MOVE, keyX(0) + 10, 250);
		touch(MotionEvent.ACTION_MOVE, keyX(1), 250);
		assertEquals(Arrays.asList("Piano_Sfx01.mp3", "Piano_Sfx02.mp3"), played());
		assertEquals("Piano_Key01_Up.png", image(8));
		assertEquals("Piano_Key02_Down.png", image(9));
		touch(MotionEvent.ACTION_UP, keyX(1), 250);
		assertEquals("Piano_Key02_Up.png", image(9));

		touch(MotionEvent.ACTION_DOWN, keyX(6), 250);
		// x 490 lies past the right edge of the 480-wide screen, and -10 below lies past the left
		// edge. Dragging off either edge lifts the outermost key.
		touch(MotionEvent.ACTION_MOVE, 490, 250);
		assertEquals("Piano_Key07_Up.png", image(14));
		touch(MotionEvent.ACTION_DOWN, keyX(0), 250);
		touch(MotionEvent.ACTION_MOVE, -10, 250);
		assertEquals("Piano_Key01_Up.png", image(8));
	}

	@Test
	public void secondFingerPlaysAndReleasesItsOwnKey() {
		touch(MotionEvent.ACTION_DOWN, keyX(0), 250);
		// Pointer 0 stays on key 0, and pointer 1 goes down on key 4 at x about 308.
		touch(POINTER_1_DOWN, keyX(0), 250, keyX(4), 250);
		assertEquals(Arrays.asList("Piano_Sfx01.mp3", "Piano_Sfx05.mp3"), played());
		assertEquals("Piano_Key05_Down.png", image(12));
		// Lifting pointer 1 releases only key 4, so key 0 stays down.
		touch(POINTER_1_UP, keyX(0), 250, keyX(4), 250);
		assertEquals("Piano_Key05_Up.png", image(12));
		assertEquals("Piano_Key01_Down.png", image(8));
	}

	@Test
	public void releaseWithNoKeyHeldChangesNothing() {
		touch(MotionEvent.ACTION_DOWN, keyX(3), 250);
		touch(MotionEvent.ACTION_UP, keyX(3), 250);
		// An UP at key 5 with no DOWN before it must neither sound a key nor change its image.
		touch(MotionEvent.ACTION_UP, keyX(5), 250);
		assertEquals("Piano_Key04_Up.png", image(11));
		assertEquals("Piano_Key06_Up.png", image(13));
		assertEquals(Arrays.asList("Piano_Sfx04.mp3"), played());
	}

	@Test
	public void soundModeAddsAnimalSoundAndBack() {
		tap(392, 70);
		assertEquals("bt_soundmode_animal.png", image(21));
		// In animal mode, a key plays its piano sound and then the animal sound with the same
		// number.
		tapKey(1);
		tap(392, 70);
		assertEquals("bt_soundmode_piano.png", image(21));
		tapKey(1);
		assertEquals(Arrays.asList("Switch.mp3", "Piano_Sfx02.mp3", "Animal_Sfx02.mp3", "Switch.mp3",
				"Piano_Sfx02.mp3"), played());
	}
}
