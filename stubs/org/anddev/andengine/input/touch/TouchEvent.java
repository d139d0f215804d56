// Stand-in for AndEngine's TouchEvent: one pointer's part of a MotionEvent, with the raw
// MotionEvent behind it. Its action is MotionEvent's ACTION_DOWN, ACTION_UP, ACTION_MOVE or
// ACTION_CANCEL, whichever pointer it is.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

	private final int mAction;
	private final int mPointerID;
	private final MotionEvent mMotionEvent;
	private float mX;
	private float mY;

	public TouchEvent(final int pAction, final float pX, final float pY, final int pPointerID,
			final MotionEvent pMotionEvent) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
		this.mPointerID = pPointerID;
		this.mMotionEvent = pMotionEvent;
	}

	public void set(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public int getAction() {
		return this.mAction;
	}

	public int getPointerID() {
		return this.mPointerID;
	}

	public MotionEvent getMotionEvent() {
		return this.mMotionEvent;
	}

	public boolean isActionDown() {
		return this.mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return this.mAction == MotionEvent.ACTION_UP;
	}

	public boolean isActionMove() {
		return this.mAction == MotionEvent.ACTION_MOVE;
	}
}
