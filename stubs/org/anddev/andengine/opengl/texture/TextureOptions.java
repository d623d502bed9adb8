/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): texture filtering options (nothing is rendered).
 */
package org.anddev.andengine.opengl.texture;

import javax.microedition.khronos.opengles.GL10;

public class TextureOptions {
	public static final TextureOptions NEAREST_PREMULTIPLYALPHA = new TextureOptions(GL10.GL_NEAREST, GL10.GL_NEAREST);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(GL10.GL_LINEAR, GL10.GL_LINEAR);

	public final int mMinFilter;
	public final int mMagFilter;

	public TextureOptions(final int pMinFilter, final int pMagFilter) {
		this.mMinFilter = pMinFilter;
		this.mMagFilter = pMagFilter;
	}
}
