/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): changes one value linearly from
 * pFromValue to pToValue over pDuration seconds.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private float mSecondsElapsed;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
		this.mDuration = pDuration;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if(this.isFinished()) {
			return 0;
		}
		final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += secondsUsed;
		final float percentage = this.isFinished() ? 1 : this.mSecondsElapsed / this.mDuration;
		this.onSetValue(pEntity, this.mFromValue + (this.mToValue - this.mFromValue) * percentage);
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	protected abstract void onSetValue(final IEntity pEntity, final float pValue);
}
