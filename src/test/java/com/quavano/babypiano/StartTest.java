/*
 * Creates the app step by step to see the splash scene before loading finishes. It then completes
 * the lifecycle and waits for Welcome. Finally it checks that exactly three scenes were stored and
 * what each one's first sprites show.
 */
package com.quavano.babypiano;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.TreeSet;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends RunningApp {

	@Test
	public void showsSplashThenStoresScenesAndShowsWelcome() {
		// Only create() has run, so child 0 of the shown scene is the splash image.
		ActivityController<BabyPianoLite> launch = Robolectric.buildActivity(BabyPianoLite.class).create();
		app = launch.get();
		assertEquals("Default.png", image(0));
		launch.start().resume().visible();

		waitFor(() -> shown() == app.scenes.get("Welcome"));
		// Sets compare the names regardless of order and demand exactly these three.
		assertEquals(new TreeSet<String>(Arrays.asList("Piano", "Promotion", "Welcome")),
				new TreeSet<String>(app.scenes.keySet()));
		assertEquals("bp_duck_wing01.png", image(0));
		assertEquals("bp_lite_promotion.png", image((Sprite) app.scenes.get("Promotion").getChild(0)));
		assertEquals("music_pet001a.png", image((Sprite) app.scenes.get("Piano").getChild(1)));
	}
}
