/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): the view onto the scene; each update it updates its HUD, then
 * centres on the chased entity's centre.
 */
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.IEntity;

public class Camera {
	private float mMinX;
	private float mMinY;
	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;
	private IEntity mChaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mMinX = pX;
		this.mMinY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getMinX() {
		return this.mMinX;
	}

	public float getMinY() {
		return this.mMinY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getCenterY() {
		return this.mMinY + this.mHeight / 2;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mMinX = pCenterX - this.mWidth / 2;
		this.mMinY = pCenterY - this.mHeight / 2;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		this.mChaseEntity = pChaseEntity;
	}

	public void updateChaseEntity() {
		if(this.mChaseEntity != null) {
			final float[] centerCoordinates = this.mChaseEntity.getSceneCenterCoordinates();
			this.setCenter(centerCoordinates[0], centerCoordinates[1]);
		}
	}

	public void onUpdate(final float pSecondsElapsed) {
		if(this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
		this.updateChaseEntity();
	}
}
