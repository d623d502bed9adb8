/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): keeps the set of loaded textures.
 */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<Texture> mTexturesLoaded = new HashSet<Texture>();

	public synchronized boolean loadTexture(final Texture pTexture) {
		// Loaded at once here; AndEngine queues it for a later GL upload.
		return this.mTexturesLoaded.add(pTexture);
	}

	public synchronized void loadTextures(final Texture... pTextures) {
		for(final Texture texture : pTextures) {
			this.loadTexture(texture);
		}
	}

	public synchronized boolean unloadTexture(final Texture pTexture) {
		return this.mTexturesLoaded.remove(pTexture);
	}

	public synchronized boolean hasTextureBeenLoaded(final Texture pTexture) {
		return this.mTexturesLoaded.contains(pTexture);
	}
}
