// Stand-in for AndEngine's RatioResolutionPolicy. Nothing is drawn here, so the view is not sized
// to the ratio.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
