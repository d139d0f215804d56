/*
 * Keeps a scene's sounds in a table by name: addSound loads an asset through the engine's sound
 * manager, and getSound looks the sound up again.
 */
package com.quavano.babypiano.gameutil;

import android.content.Context;

import java.io.IOException;
import java.util.Hashtable;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;

/**
 * A scene's sounds, made from assets and found again by the name they were added under.
 */
public class GameSoundManager {

	private Engine engine;
	private Context context;
	private Hashtable<String, Sound> sounds = new Hashtable<String, Sound>();

	public GameSoundManager(Engine engine, Context context) {
		this.engine = engine;
		this.context = context;
	}

	public void addSound(String name, String assetPath) {
		try {
			// A second sound under the same name replaces the first. A null name makes Hashtable
			// throw NullPointerException.
			sounds.put(name, SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, assetPath));
		} catch (IOException e) {
			// On IOException nothing is stored, so getSound returns null for this name.
			e.printStackTrace();
		}
	}

	public Sound getSound(String name) {
		return sounds.get(name);
	}
}
