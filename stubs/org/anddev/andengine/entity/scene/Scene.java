/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): the root of an entity tree, with touch areas, a touch listener
 * and an optional child scene. A child scene gets touches first, and stops them when modal for
 * touch; while it is modal for update, this scene's own entities and handlers stand still.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Scene mParentScene;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;
	private SpriteBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mTouchAreaBindingEnabled;
	private ITouchArea mBoundTouchArea;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setBackground(final SpriteBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/**
	 * pModalDraw is ignored, as this stub draws nothing, background included; AndEngine uses it to
	 * skip drawing the parent scene.
	 */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		pChildScene.mParentScene = this;
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	public void back() {
		this.clearChildScene();
		if(this.mParentScene != null) {
			this.mParentScene.clearChildScene();
			this.mParentScene = null;
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Scene childScene = this.mChildScene;
		if(childScene == null || !this.mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if(childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = this.mChildScene;
		if(childScene != null) {
			final boolean handled = childScene.onSceneTouchEvent(pSceneTouchEvent);
			if(handled || this.mChildSceneModalTouch) {
				return handled;
			}
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final ITouchArea boundTouchArea = this.mBoundTouchArea;
		if(boundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			if(pSceneTouchEvent.isActionUp()) {
				// One binding serves all pointers and is cleared only on up; AndEngine binds per
				// pointer and also clears on cancel.
				this.mBoundTouchArea = null;
			}
			// Local coordinates subtract only the area's position; AndEngine converts through the
			// area's transform, so rotation and scale count.
			return boundTouchArea.onAreaTouched(pSceneTouchEvent, x - boundTouchArea.getX(), y - boundTouchArea.getY());
		}
		for(int i = 0; i < this.mTouchAreas.size(); i++) {
			final ITouchArea touchArea = this.mTouchAreas.get(i);
			if(touchArea.contains(x, y) && touchArea.onAreaTouched(pSceneTouchEvent, x - touchArea.getX(), y - touchArea.getY())) {
				if(this.mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) {
					this.mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public static interface ITouchArea {
		public float getX();

		public float getY();

		public boolean contains(final float pX, final float pY);

		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
	}

	public static interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent);
	}
}
