// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together and finishes with
// the last of them.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {

	private final IEntityModifier[] mEntityModifiers;

	/**
	 * An empty list is accepted here and finishes at once; AndEngine's constructor throws
	 * IllegalArgumentException.
	 */
	public ParallelEntityModifier(final IEntityModifierListener pListener,
			final IEntityModifier... pEntityModifiers) {
		super(pListener);
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onAdvance(final float pSecondsElapsed, final IEntity pEntity) {
		float secondsUsed = 0;
		boolean finished = true;
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			secondsUsed = Math.max(secondsUsed, entityModifier.onUpdate(pSecondsElapsed, pEntity));
			finished &= entityModifier.isFinished();
		}
		this.mFinished = finished;
		return secondsUsed;
	}
}
