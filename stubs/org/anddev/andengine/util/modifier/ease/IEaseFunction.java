// Stand-in for AndEngine's IEaseFunction: maps the time passed to the share of the change made.
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {

	float getPercentage(float pSecondsElapsed, float pDuration);
}
