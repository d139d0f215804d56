// Stand-in for AndEngine's MultiTouchController: splits a MotionEvent into a TouchEvent for each
// pointer it is about, in screen pixels. A second finger's down and up become plain downs and ups.
package org.anddev.andengine.extension.input.touch.controller;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;

public class MultiTouchController {

	/**
	 * Never throws here, where AndEngine's throws this when the Android version lacks multi-touch.
	 */
	public MultiTouchController() throws MultiTouchException {
	}

	public List<TouchEvent> onHandleMotionEvent(final MotionEvent pMotionEvent) {
		final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
		final int action = pMotionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL) {
			for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
				touchEvents.add(obtain(action, pMotionEvent, i));
			}
		} else if (action == MotionEvent.ACTION_POINTER_DOWN) {
			touchEvents.add(obtain(MotionEvent.ACTION_DOWN, pMotionEvent, pMotionEvent.getActionIndex()));
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			touchEvents.add(obtain(MotionEvent.ACTION_UP, pMotionEvent, pMotionEvent.getActionIndex()));
		} else {
			touchEvents.add(obtain(action, pMotionEvent, pMotionEvent.getActionIndex()));
		}
		return touchEvents;
	}

	/**
	 * Makes a new TouchEvent on each call, where AndEngine's are taken from a pool and recycled.
	 */
	private static TouchEvent obtain(final int pAction, final MotionEvent pMotionEvent, final int pPointerIndex) {
		return new TouchEvent(pAction, pMotionEvent.getX(pPointerIndex), pMotionEvent.getY(pPointerIndex),
				pMotionEvent.getPointerId(pPointerIndex), pMotionEvent);
	}
}
