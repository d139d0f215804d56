// Stand-in for AndEngine's PathModifier: moves the entity along a path of points, giving each leg
// an equal share of the time. The path listener's callbacks are not made.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class PathModifier extends DurationEntityModifier {

	public interface IPathModifierListener {

		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}

	public static class Path {

		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mIndex;

		public Path(final int pLength) {
			this.mCoordinatesX = new float[pLength];
			this.mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mCoordinatesX[this.mIndex] = pX;
			this.mCoordinatesY[this.mIndex] = pY;
			this.mIndex++;
			return this;
		}
	}

	private final Path mPath;

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pListener,
			final IPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		this.mPath = pPath;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		final int legs = this.mPath.mCoordinatesX.length - 1;
		// Legs get equal time, unlike AndEngine, where a leg's time follows its length. With three
		// points at 0.75, leg is 1 and share is 0.5, half way along the second leg.
		final int leg = Math.min((int) (pPercentage * legs), legs - 1);
		final float share = pPercentage * legs - leg;
		final float[] x = this.mPath.mCoordinatesX;
		final float[] y = this.mPath.mCoordinatesY;
		pEntity.setPosition(x[leg] + (x[leg + 1] - x[leg]) * share, y[leg] + (y[leg + 1] - y[leg]) * share);
	}
}
