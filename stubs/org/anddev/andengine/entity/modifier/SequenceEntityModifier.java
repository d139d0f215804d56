// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after the other.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {

	private final IEntityModifier[] mEntityModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	/**
	 * An empty list is accepted here, finishing on the first update; AndEngine's constructor
	 * throws IllegalArgumentException for it.
	 */
	public SequenceEntityModifier(final IEntityModifierListener pListener,
			final IEntityModifier... pEntityModifiers) {
		super(pListener);
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onAdvance(final float pSecondsElapsed, final IEntity pEntity) {
		float secondsUsed = 0;
		while (this.mCurrent < this.mEntityModifiers.length && secondsUsed < pSecondsElapsed) {
			final IEntityModifier current = this.mEntityModifiers[this.mCurrent];
			secondsUsed += current.onUpdate(pSecondsElapsed - secondsUsed, pEntity);
			if (current.isFinished()) {
				this.mCurrent++;
			}
		}
		this.mFinished = this.mCurrent == this.mEntityModifiers.length;
		return secondsUsed;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrent = 0;
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
