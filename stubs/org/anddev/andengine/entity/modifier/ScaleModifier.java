/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): changes the entity's scale linearly.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends SingleValueSpanEntityModifier {

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, pFromScale, pToScale);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pScale) {
		pEntity.setScale(pScale);
	}
}
