/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): changes the entity's alpha linearly.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class AlphaModifier extends SingleValueSpanEntityModifier {

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pAlpha) {
		pEntity.setAlpha(pAlpha);
	}
}
