/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): a sound effect; it makes no sound, and logs each play under the
 * tag "Sound" with its asset path.
 */
package org.anddev.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mAssetPath;
	private float mVolume = 1.0f;

	public Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		Log.d("Sound", "play " + this.mAssetPath + " at volume " + this.mVolume);
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
