/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): entity modifier interface.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public interface IEntityModifier {
	/**
	 * @return the seconds of pSecondsElapsed that this modifier used up.
	 */
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity);

	public boolean isFinished();
}
