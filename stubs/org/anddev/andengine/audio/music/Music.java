/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): a music track; it keeps its playing state and makes no sound.
 */
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
