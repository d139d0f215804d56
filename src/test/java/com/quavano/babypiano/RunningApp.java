package com.quavano.babypiano;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the app as its launcher starts it, on a 480x320 landscape screen, and touches its view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public abstract class RunningApp {

	protected BabyPianoLite app;

	/** Starts the app and waits until its loading thread has handed the engine the Welcome scene. */
	protected void startAndWaitForWelcome() {
		app = Robolectric.buildActivity(BabyPianoLite.class).setup().get();
		waitFor(() -> shown() == app.scenes.get("Welcome"));
	}

	/** Goes from Welcome through Promotion to the Piano scene, and forgets the sounds so far. */
	protected void startOnPiano() {
		startAndWaitForWelcome();
		tap(100, 100);
		tap(305, 265);
		ShadowLog.clear();
	}

	protected Scene shown() {
		return app.getEngine().getScene();
	}

	/** Runs the main looper, where the engine updates, until the condition holds. */
	protected void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			LockSupport.parkNanos(5000000);
		}
	}

	/** Lets the engine run for this much of its time. */
	protected void run(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	/** The middle of key 0-6 of the Piano scene, whose keys span 184-320 in y. */
	protected static float keyX(int key) {
		return 68.57f * key + 34;
	}

	protected void tapKey(int key) {
		tap(keyX(key), 250);
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void touch(int action, float x, float y) {
		touch(action, new float[] { x, y });
	}

	/** Touches with pointers 0, 1, ... at the given x, y pairs. */
	protected void touch(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		View view = ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
		view.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The assets of the sounds played so far, in order. */
	protected List<String> played() {
		List<String> played = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sound")) {
			played.add(item.msg.substring("play BabyPiano_AUDIO/".length()));
		}
		return played;
	}

	/** The image file the sprite at this index of the shown scene shows. */
	protected String image(int child) {
		return image((Sprite) shown().getChild(child));
	}

	protected static String image(Sprite sprite) {
		String path = sprite.getTextureRegion().getAssetPath();
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
