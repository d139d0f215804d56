// Stand-in for AndEngine's Camera: the part of the scene that fills the screen, used here to move
// touches from screen pixels into scene coordinates.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.input.touch.TouchEvent;

public class Camera {

	private final float mMinX;
	private final float mMinY;
	private final float mWidth;
	private final float mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mMinX = pX;
		this.mMinY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void convertSurfaceToSceneTouchEvent(final TouchEvent pTouchEvent, final int pSurfaceWidth,
			final int pSurfaceHeight) {
		pTouchEvent.set(this.mMinX + pTouchEvent.getX() * this.mWidth / pSurfaceWidth,
				this.mMinY + pTouchEvent.getY() * this.mHeight / pSurfaceHeight);
	}
}
