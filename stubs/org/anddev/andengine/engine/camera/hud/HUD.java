/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): a scene drawn, updated and touched in camera coordinates.
 */
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
