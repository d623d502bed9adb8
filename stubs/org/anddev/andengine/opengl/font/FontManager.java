/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): keeps the loaded fonts.
 */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mFontsManaged = new ArrayList<Font>();

	public synchronized void loadFont(final Font pFont) {
		this.mFontsManaged.add(pFont);
	}
}
