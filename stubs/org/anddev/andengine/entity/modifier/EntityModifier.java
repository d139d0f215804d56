// Stand-in for AndEngine's EntityModifier, written for this app: tells its listener when it
// starts and when it has finished.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {

	private final IEntityModifierListener mListener;
	private boolean mStarted;
	protected boolean mFinished;

	protected EntityModifier(final IEntityModifierListener pListener) {
		this.mListener = pListener;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pEntity);
			}
		}
		final float secondsUsed = this.onAdvance(pSecondsElapsed, pEntity);
		if (this.mFinished && this.mListener != null) {
			this.mListener.onModifierFinished(this, pEntity);
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
	}

	/** Advances by at most pSecondsElapsed, sets mFinished once done and returns the seconds used. */
	protected abstract float onAdvance(float pSecondsElapsed, IEntity pEntity);
}
