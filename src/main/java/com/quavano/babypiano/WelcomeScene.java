/*
 * Builds the title screen: a two-layer auto-scrolling background, title sprites, a swinging button
 * that opens the full version's store page, and two mouths animated from tiled images.
 * onLoadModifier creates looping modifiers that onLoadSprites fetches by key, so that hook needs
 * to run first. onLoadTextureResource loads the textures the sprites take regions from. Any touch
 * down outside the store button switches the engine to the "Promotion" scene from the shared
 * table.
 */
package com.quavano.babypiano;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quavano.babypiano.gameutil.GameScene;

import java.util.Hashtable;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

public class WelcomeScene extends GameScene {

	boolean testFlag = false;

	public WelcomeScene(Engine engine, Context context, Hashtable<String, Scene> scenes) {
		super(engine, context, scenes);
	}

	@Override
	public void onLoadBackground() {

		backgroundTextureManager
				.loadImagestoTexture(
						"BabyPiano_IMG/WelcomeSceneBackground/",
						new String[] { "music_theme_bg.png", "Title_Cloud.png" },
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Parallex Background
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 5);

		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
						0.0f,
						new Sprite(
								0,
								0,
								backgroundTextureManager
										.getTextureRegionByFilename("BabyPiano_IMG/WelcomeSceneBackground/music_theme_bg.png"))));
		// Factor 0 keeps the theme image fixed, while -5 moves the cloud layer about 25 pixels per
		// second (5 times 5).
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
						-5.0f,
						new Sprite(
								0,
								0,
								backgroundTextureManager
										.getTextureRegionByFilename("BabyPiano_IMG/WelcomeSceneBackground/Title_Cloud.png"))));
		// The combined background texture must be loaded into the engine before these layers draw.
		engine.getTextureManager().loadTexture(
				backgroundTextureManager.getTexture());
		scene.setBackground(autoParallaxBackground);
	}

	@Override
	public void onLoadTextureResource() {

		textureManager
				.loadImagestoTexture(
						"BabyPiano_IMG/WelcomeScene/",
						new String[] { "bp_main_title.png",
								"bp_duck_wing01.png",
								"bp_main_getfullversion.png",
								"bp_main_lite02.png", "bp_main_music.png" },
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		engine.getTextureManager().loadTexture(textureManager.getTexture());

		// The two int arrays give the tile layout per file, in the same order as the file names.
		tiledTextureManager.loadTiledImagestoTexture(
				"BabyPiano_IMG/WelcomeScene/", new String[] {
						"music_cat_tiled.png", "music_duck_tiled.png" },
				TextureOptions.BILINEAR_PREMULTIPLYALPHA, new int[] { 2, 2 },
				new int[] { 1, 1 });

		engine.getTextureManager().loadTexture(
				tiledTextureManager.getTexture());

	}

	@Override
	public void onLoadSoundResource() {

	}

	@Override
	public void onLoadSprites() {

		spritesTable.put("MainTitle", new Sprite(0, 0,
				textureManager
						.getTextureRegionByFilename("BabyPiano_IMG/WelcomeScene/bp_main_title.png")));
		spritesTable.put("DuckWing", new Sprite(250, 0,
				textureManager
						.getTextureRegionByFilename("BabyPiano_IMG/WelcomeScene/bp_duck_wing01.png")));
		// Rotation pivot in the sprite's local coordinates; the wing swings about this point under
		// the DuckWing modifier.
		spritesTable.get("DuckWing").setRotationCenter(139, 173);
		spritesTable.get("DuckWing").registerEntityModifier(
				modifiersTable.get("DuckWing"));
		// Placed at the same spot as DuckWing but attached after it, so it draws on top.
		spritesTable.put("LiteNote", new Sprite(250, 0,
				textureManager
						.getTextureRegionByFilename("BabyPiano_IMG/WelcomeScene/bp_main_lite02.png")));
		spritesTable.put("GetFullVersion", new Sprite(330, 160,
				textureManager
						.getTextureRegionByFilename("BabyPiano_IMG/WelcomeScene/bp_main_getfullversion.png")) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// The context passed in is the base context rather than an Activity, so the
					// intent needs FLAG_ACTIVITY_NEW_TASK.
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.quavano.babypianofull"));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}

				// Returning true for every event on this area keeps the scene's own touch listener
				// from running, so touching this button does not change screens.
				return true;
			}
		});
		// Pivot at x 45 on the top edge, so the button swings from there.
		spritesTable.get("GetFullVersion").setRotationCenter(45, 0);
		// The key is spelled GetFullversion in modifiersTable, unlike the sprite key; a mismatch
		// would register null.
		spritesTable.get("GetFullVersion").registerEntityModifier(
				modifiersTable.get("GetFullversion"));
		spritesTable.put("FloatingNotes", new Sprite(330, 160,
				textureManager
						.getTextureRegionByFilename("BabyPiano_IMG/WelcomeScene/bp_main_music.png")));
		// The path modifier sets absolute positions, so while it runs this sprite sits at x 0 and
		// moves between y 15 and 0 instead of staying at (330, 160).
		spritesTable.get("FloatingNotes").registerEntityModifier(
				modifiersTable.get("FloatingNotes"));

		animatedSpriteTable.put("CatMouth", new AnimatedSprite(55, 175,
				tiledTextureManager
						.getTiledTextureRegionByFilename("BabyPiano_IMG/WelcomeScene/music_cat_tiled.png")));
		// Durations in milliseconds for the two tiles plus a loop count of 100000; one cycle takes
		// 600 ms, so the cat animates for about 16.7 hours.
		animatedSpriteTable.get("CatMouth").animate(new long[] { 100, 500 },
				100000);

		animatedSpriteTable.put("DuckMouth", new AnimatedSprite(322, 82,
				tiledTextureManager
						.getTiledTextureRegionByFilename("BabyPiano_IMG/WelcomeScene/music_duck_tiled.png")));
		// One cycle takes 1000 ms, so the loops last about 27.8 hours.
		animatedSpriteTable.get("DuckMouth").animate(new long[] { 500, 500 },
				100000);

	}

	@Override
	protected void onSetupScene() {

		scene.setTouchAreaBindingEnabled(true);
		// DuckWing is attached before MainTitle, so the title draws over the wing.
		scene.attachChild(spritesTable.get("DuckWing"));
		scene.attachChild(spritesTable.get("MainTitle"));
		scene.attachChild(spritesTable.get("LiteNote"));
		scene.attachChild(spritesTable.get("GetFullVersion"));
		scene.registerTouchArea(spritesTable.get("GetFullVersion"));
		scene.attachChild(spritesTable.get("FloatingNotes"));
		scene.attachChild(animatedSpriteTable.get("CatMouth"));
		scene.attachChild(animatedSpriteTable.get("DuckMouth"));
		// Runs only for touches that no registered touch area handled.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {

				// Needs the "Promotion" entry to be stored already; returning false after the
				// switch marks this down as not handled.
				if (pSceneTouchEvent.isActionDown()) {
					engine.setScene(scenes.get("Promotion"));
					return false;
				}
				return true;
			}
		});

	}

	@Override
	protected void onLoadModifier() {

		// Swings between -10 and 10 degrees, 1.2 seconds each way, for a 2.4 second loop.
		modifiersTable
				.put("GetFullversion",
						new LoopEntityModifier(
								new SequenceEntityModifier(
										new RotationModifier(1.2f, -10, 10),
										new RotationModifier(1.2f, 10, -10))));
		// The wing rotates from -10 to -30 degrees and back, 0.8 seconds each way.
		modifiersTable
				.put("DuckWing",
						new LoopEntityModifier(
								new SequenceEntityModifier(
										new RotationModifier(0.8f, -10, -30),
										new RotationModifier(0.8f, -30, -10))));
		// Three waypoints, from y 15 to 0 and back to 15, over 1.5 seconds with sine easing; every
		// listener callback is empty.
		modifiersTable
				.put("FloatingNotes",
						new LoopEntityModifier(new PathModifier(1.5f,
								new PathModifier.Path(3).to(0, 15).to(0, 0).to(0, 15),
								null, new PathModifier.IPathModifierListener() {

									@Override
									public void onPathWaypointStarted(
											PathModifier pPathModifier,
											IEntity pEntity, int pWaypointIndex) {

									}

									@Override
									public void onPathWaypointFinished(
											PathModifier pPathModifier,
											IEntity pEntity, int pWaypointIndex) {

									}

									@Override
									public void onPathStarted(
											PathModifier pPathModifier,
											IEntity pEntity) {

									}

									@Override
									public void onPathFinished(
											PathModifier pPathModifier,
											IEntity pEntity) {

									}
								}, EaseSineInOut.getInstance())));

	}

	@Override
	protected void onExtensiveInit() {

	}

}
