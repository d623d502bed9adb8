/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): a texture of a given size.
 */
package org.anddev.andengine.opengl.texture;

public abstract class Texture {
	protected final int mWidth;
	protected final int mHeight;
	protected final TextureOptions mTextureOptions;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
