// Stand-in for AndEngine's Sound, written for this app: no speaker is here, so play() logs the
// asset it would play under the tag "Sound".
package org.anddev.andengine.audio.sound;

import android.util.Log;

public class Sound {

	private final String mAssetPath;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		Log.i("Sound", "play " + this.mAssetPath);
	}
}
