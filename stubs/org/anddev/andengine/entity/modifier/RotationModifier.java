/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): changes the entity's rotation linearly.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class RotationModifier extends SingleValueSpanEntityModifier {

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration, pFromRotation, pToRotation);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pRotation) {
		pEntity.setRotation(pRotation);
	}
}
