// Stand-in for AndEngine's Engine, written for this app. It draws nothing. Its update thread is
// the main looper, which it ticks about 60 times a second; scenes set from other threads are
// handed to it. Touches on the activity's view are split per pointer by the touch controller,
// moved into camera coordinates and given to the current scene.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {

	private static final long TICK_MILLISECONDS = 16;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mUpdateThread = new Handler(Looper.getMainLooper());
	private MultiTouchController mTouchController;
	private Scene mScene;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.mScene.onUpdate((now - Engine.this.mLastTick) / 1000f);
			Engine.this.mLastTick = now;
			Engine.this.mUpdateThread.postDelayed(this, TICK_MILLISECONDS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		this.mLastTick = SystemClock.uptimeMillis();
		this.mUpdateThread.post(this.mTick);
	}

	public void setTouchController(final MultiTouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			this.mScene = pScene;
		} else {
			this.mUpdateThread.post(new Runnable() {
				@Override
				public void run() {
					Engine.this.mScene = pScene;
				}
			});
		}
	}

	/** Runs the runnable on the update thread, before a later update. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThread.post(pRunnable);
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		for (final TouchEvent touchEvent : this.mTouchController.onHandleMotionEvent(pMotionEvent)) {
			this.mCamera.convertSurfaceToSceneTouchEvent(touchEvent, pView.getWidth(), pView.getHeight());
			this.mScene.onSceneTouchEvent(touchEvent);
		}
		return true;
	}
}
