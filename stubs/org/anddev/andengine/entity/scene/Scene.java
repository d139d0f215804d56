// Stand-in for AndEngine's Scene, written for this app. An engine update runs its update handlers,
// then its entities' modifiers. A touch goes to the touch areas that contain it, in the traversal
// order, until one returns true; with binding on, that area keeps the pointer's later moves and
// up. A touch that no area takes goes to the scene's touch listener.
package org.anddev.andengine.entity.scene;

import android.util.SparseArray;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	public interface IOnSceneTouchListener {

		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final List<TimerHandler> mUpdateHandlers = new CopyOnWriteArrayList<TimerHandler>();
	private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private final SparseArray<Sprite> mTouchAreaBindings = new SparseArray<Sprite>();
	private boolean mTouchAreaBindingEnabled;
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene() {
		super(0, 0);
	}

	/** Nothing is drawn here, so the background is not kept. */
	public void setBackground(final ParallaxBackground pBackground) {
	}

	/**
	 * Takes only a TimerHandler here, where AndEngine's Scene takes any IUpdateHandler.
	 */
	public void registerUpdateHandler(final TimerHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final TimerHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (final TimerHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		super.onUpdate(pSecondsElapsed);
	}

	public void registerTouchArea(final Sprite pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	public void setOnAreaTouchTraversalBackToFront() {
		this.mOnAreaTouchTraversalBackToFront = true;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		this.mOnAreaTouchTraversalBackToFront = false;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int pointerID = pSceneTouchEvent.getPointerID();
		if (this.mTouchAreaBindingEnabled && !pSceneTouchEvent.isActionDown()) {
			final Sprite boundTouchArea = this.mTouchAreaBindings.get(pointerID);
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getAction() == MotionEvent.ACTION_CANCEL) {
				this.mTouchAreaBindings.remove(pointerID);
			}
			if (boundTouchArea != null && onAreaTouched(boundTouchArea, pSceneTouchEvent)) {
				return true;
			}
		}
		final int count = this.mTouchAreas.size();
		for (int i = 0; i < count; i++) {
			final Sprite touchArea = this.mTouchAreas.get(this.mOnAreaTouchTraversalBackToFront ? i : count - 1 - i);
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouched(touchArea, pSceneTouchEvent)) {
				if (this.mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) {
					this.mTouchAreaBindings.put(pointerID, touchArea);
				}
				return true;
			}
		}
		return this.mOnSceneTouchListener != null
				&& this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private static boolean onAreaTouched(final Sprite pTouchArea, final TouchEvent pSceneTouchEvent) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - pTouchArea.getX(),
				pSceneTouchEvent.getY() - pTouchArea.getY());
	}
}
