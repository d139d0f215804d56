// Stand-in for AndEngine's EaseElasticOut: overshoots the end and settles there like a spring.
package org.anddev.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {

	private static final EaseElasticOut INSTANCE = new EaseElasticOut();
	private static final double PERIOD = 0.3;

	public static EaseElasticOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final double p = pSecondsElapsed / pDuration;
		if (p >= 1) {
			return 1;
		}
		return (float) (1 + Math.pow(2, -10 * p) * Math.sin((p - PERIOD / 4) * 2 * Math.PI / PERIOD));
	}
}
