package com.quavano.babypiano;

import java.util.Map;

import org.junit.Test;

/**
 * Starts the app under Robolectric as its launcher would, waits for the Welcome scene and says
 * which scene shows. Run it with: mvn -q test -Dtest=Launcher
 */
public class Launcher extends RunningApp {

	@Test
	public void launch() {
		startAndWaitForWelcome();
		for (Map.Entry<String, ?> scene : app.scenes.entrySet()) {
			if (scene.getValue() == shown()) {
				System.out.println("BabyPianoLite is showing the " + scene.getKey() + " scene");
			}
		}
	}
}
