/*
 * Sets up the game engine for a 480 by 320 landscape camera with sound and multi-touch, shows a
 * splash image, then builds the welcome, piano and promotion scenes on a background thread. The
 * three scenes share the public scenes table. They read it by key at touch time to switch screens,
 * so each entry must be stored before a handler asks for it.
 */
package com.quavano.babypiano;

import java.util.Hashtable;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class BabyPianoLite extends BaseGame {

	/**
	 * Camera size in world units; RatioResolutionPolicy scales this 3:2 area to the screen and
	 * keeps its aspect ratio.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 320;

	private Camera mCamera;
	public Hashtable<String, Scene> scenes = new Hashtable<String, Scene>();

	@Override
	public Engine onLoadEngine() {

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
		engineOptions.setNeedsSound(true);
		final Engine engine = new Engine(engineOptions);

		// If the multi-touch controller is rejected, the stack trace is printed and the engine is
		// still returned without it.
		try {
			engine.setTouchController(new MultiTouchController());
		} catch (final MultiTouchException e) {
			e.printStackTrace();
		}

		return engine;
	}

	@Override
	public void onLoadResources() {
		// Rather load all textures in each scene
		return;

	}

	@Override
	public Scene onLoadScene() {
		// Splash Screen
		Scene splashScene = new Scene();
		// The 512 by 512 texture holds the splash image at its top-left corner. It must be loaded
		// into the engine's texture manager before the sprite can draw.
		Texture backgroundTexture = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegion backgroundTextureRegion = TextureRegionFactory
				.createFromAsset(backgroundTexture, this,
						"BabyPiano_IMG/Splash/Default.png", 0, 0);
		mEngine.getTextureManager().loadTexture(backgroundTexture);
		splashScene.attachChild(new Sprite(0, 0, backgroundTextureRegion));

		return splashScene;
	}

	@Override
	public void onLoadComplete() {

		// Scene building runs off the calling thread, so the splash scene stays on screen
		// meanwhile. The scenes table is a Hashtable, and its synchronized methods let this thread
		// store entries while touch handlers read them.
		Thread preloadingJob = new Thread(new Runnable() {
			@Override
			public void run() {
				// WELCOME SCENE SETUP
				WelcomeScene welcomeScene = new WelcomeScene(mEngine,
						getBaseContext(), scenes);

				// PIANO SCENE SETUP
				PianoScene pianoScene = new PianoScene(mEngine,
						getBaseContext(), scenes);

				// PROMOTION SCENE SETUP
				PromotionScene promotionScene = new PromotionScene(mEngine,
						getBaseContext(), scenes);


				// Welcome is shown only after all three entries are stored, so its touch listener
				// and the promotion screen's Continue button find their targets.
				scenes.put("Welcome", welcomeScene.getScene());
				scenes.put("Promotion", promotionScene.getScene());

				scenes.put("Piano", pianoScene.getScene());

				// SHOW WELCOME SCENE
				mEngine.setScene(scenes.get("Welcome"));

			}
		});
		preloadingJob.start();

	}

}
