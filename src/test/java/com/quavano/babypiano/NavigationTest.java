/*
 * Tests moves between the Welcome, Promotion and Piano scenes by tapping at screen points. The
 * engine's current scene is compared by identity with the entries of app.scenes. The market button
 * is checked through the activities that Robolectric records as started.
 */
package com.quavano.babypiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

public class NavigationTest extends RunningApp {

	@Before
	public void startApp() {
		startAndWaitForWelcome();
	}

	@Test
	public void tapOnWelcomeShowsPromotion() {
		tap(100, 100);
		assertSame(app.scenes.get("Promotion"), shown());
	}

	@Test
	public void fullVersionButtonsOpenMarketPage() {
		// The shadow application records started activities, and getNextStartedActivity hands them
		// out one at a time, oldest first.
		ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
		tap(395, 185);
		assertMarketPage(application.getNextStartedActivity());
		// A null here proves the tap started exactly one activity.
		assertNull(application.getNextStartedActivity());
		assertSame(app.scenes.get("Welcome"), shown());

		tap(100, 100);
		// On Promotion, (125, 230) is the second button that opens the same market page.
		tap(125, 230);
		assertMarketPage(application.getNextStartedActivity());
		assertNull(application.getNextStartedActivity());
	}

	private static void assertMarketPage(Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.quavano.babypianofull", intent.getDataString());
		// The flags are masked, so other flags may be set as long as NEW_TASK is among them.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	@Test
	public void continueShowsPianoWithSwitchSound() {
		tap(100, 100);
		tap(305, 265);
		assertSame(app.scenes.get("Piano"), shown());
		assertEquals(Arrays.asList("Switch.mp3"), played());
	}

	@Test
	public void closeShowsWelcomeAndItsTapGoesOnToPromotion() {
		tap(100, 100);
		tap(305, 265);
		// On Piano, (435, 50) goes back to Welcome, from which a tap reaches Promotion again.
		tap(435, 50);
		assertSame(app.scenes.get("Welcome"), shown());
		tap(100, 100);
		assertSame(app.scenes.get("Promotion"), shown());
	}
}
