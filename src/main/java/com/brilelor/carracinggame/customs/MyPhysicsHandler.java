/*
 * Advances an entity's physics in fixed steps of 1 divided by the update rate, in seconds, and
 * carries any leftover frame time into the next update.
 */
package com.brilelor.carracinggame.customs;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.IEntity;

public class MyPhysicsHandler extends PhysicsHandler {

	private final float mStepLength;
	private float mSecondsElapsedAccumulator;

	public MyPhysicsHandler(final IEntity entity, int pPhysicsUpdateRate) {
		super(entity);

		// At rate 60 each step is about 0.0167 seconds. A rate of 0 gives an infinite step, so the
		// loop never runs.
		mStepLength = 1 / (float) pPhysicsUpdateRate;
	}

	// Advances the physics in fixed-length steps
	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
		this.mSecondsElapsedAccumulator += pSecondsElapsed;

		// At rate 60, a 0.04-second frame runs two steps and keeps about 0.0067 seconds; a frame
		// shorter than one step runs none.
		while (this.mSecondsElapsedAccumulator >= mStepLength) {
			super.onUpdate(mStepLength, pEntity);
			this.mSecondsElapsedAccumulator -= mStepLength;
		}
	}
}
