/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): a line of text, as wide and as high as its font measures it.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends RectangularShape {
	private final Font mFont;
	private int mSourceBlendFunction;
	private int mDestinationBlendFunction;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.updateText(pText);
	}

	/**
	 * Measures a single line in this stub, unlike AndEngine, which splits on newlines and stacks
	 * the lines.
	 */
	protected void updateText(final String pText) {
		this.mWidth = this.mFont.getStringWidth(pText);
		this.mHeight = this.mFont.getLineHeight();
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}
}
