/*
 * Static entry point for engine calls: loading and unloading textures, loading fonts, and
 * switching the active scene, all through the engine of the Main instance stored by init(). init()
 * must be called before any other method, or core is still null.
 */
package com.brilelor.carracinggame.scenes;

import com.brilelor.carracinggame.Main;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;

public class SceneManager {

	private static Main core;

	public static void loadTexture(Texture texture) {

		core.getEngine().getTextureManager().loadTexture(texture);
	}

	public static void unloadTexture(Texture texture) {
		core.getEngine().getTextureManager().unloadTexture(texture);
	}

	public static void loadFont(Font font) {
		core.getEngine().getFontManager().loadFont(font);
	}

	public static void setScene(Scene scene) {

		core.getEngine().setScene(scene);
	}

	public static void init(Main engine) {
		core = engine;
	}
}
