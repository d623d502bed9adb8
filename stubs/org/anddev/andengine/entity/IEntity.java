/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): entity interface, with the members the engine calls on it.
 */
package org.anddev.andengine.entity;

public interface IEntity {
	public float getX();

	public float getY();

	public void setPosition(final float pX, final float pY);

	public void setRotation(final float pRotation);

	public void setScale(final float pScale);

	public void setAlpha(final float pAlpha);

	public float[] getSceneCenterCoordinates();

	public void setParent(final IEntity pParent);

	public boolean detachChild(final IEntity pEntity);

	public void onUpdate(final float pSecondsElapsed);
}
