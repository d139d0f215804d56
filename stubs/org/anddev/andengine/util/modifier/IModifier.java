// Stand-in for AndEngine's IModifier: a change to an item that runs over engine time.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {

	/** Advances by at most pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
