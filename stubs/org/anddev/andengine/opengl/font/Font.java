/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): a typeface at a size; strings are measured with a Paint.
 */
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
	private final Texture mTexture;
	protected final Paint mPaint = new Paint();

	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mTexture = pTexture;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public int getLineHeight() {
		final Paint.FontMetrics fontMetrics = this.mPaint.getFontMetrics();
		return (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
	}

	public int getStringWidth(final String pText) {
		return (int) Math.ceil(this.mPaint.measureText(pText));
	}
}
