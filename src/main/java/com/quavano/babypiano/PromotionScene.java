/*
 * Builds the promotion screen: a full-size promotion image with a Continue button and a button
 * that opens the full version's store page. onLoadSoundResource loads both the images and the two
 * button sounds. onLoadSprites takes its regions from that texture, so it needs that hook to run
 * first. onSetupScene attaches the sprites and registers the two buttons as touch areas. Continue
 * looks up the "Piano" entry of the shared scenes table only when it is touched.
 */
package com.quavano.babypiano;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quavano.babypiano.gameutil.GameScene;

import java.util.Hashtable;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;

public class PromotionScene extends GameScene {

	/**
	 * Indexed in the order the sounds are added: 0 is ButtonSound1, 1 is ButtonSound2.
	 */
	Sound[] buttonSounds;

	public PromotionScene(Engine engine, Context context, Hashtable<String, Scene> scenes) {
		super(engine, context, scenes);
	}

	@Override
	public void onLoadBackground() {

	}

	@Override
	protected void onLoadModifier() {

	}

	@Override
	public void onLoadSoundResource() {

		// Regions are later looked up by folder plus file name, so these names must match the
		// paths used in onLoadSprites exactly.
		textureManager.loadImagestoTexture("BabyPiano_IMG/PromotionScene/",
				new String[] { "bp_lite_continue.png",
						"bp_lite_get_in_market.png", "bp_lite_promotion.png" },
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The combined texture has to be in the engine's texture manager before any sprite using
		// its regions can draw.
		engine.getTextureManager().loadTexture(textureManager.getTexture());

		soundManger.addSound("ButtonSound1", "BabyPiano_AUDIO/Scroll.mp3");
		soundManger.addSound("ButtonSound2", "BabyPiano_AUDIO/Switch.mp3");
		
		buttonSounds = new Sound[] {
				soundManger.getSound("ButtonSound1"),
				soundManger.getSound("ButtonSound2")				
		};

	}

	@Override
	public void onLoadSprites() {
		spritesTable.put("Continue", new Sprite(225, 240,
				textureManager
						.getTextureRegionByFilename("BabyPiano_IMG/PromotionScene/bp_lite_continue.png")) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only action-down switches, so the bound button ignores the up that follows. Needs
				// the "Piano" scene to be stored already.
				if (pSceneTouchEvent.isActionDown()) {
					engine.setScene(scenes.get("Piano"));
					buttonSounds[1].play();
				}
				return true;
			}

		});
		spritesTable.put("GetinMarket", new Sprite(50, 200,
				textureManager
						.getTextureRegionByFilename("BabyPiano_IMG/PromotionScene/bp_lite_get_in_market.png")) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// FLAG_ACTIVITY_NEW_TASK is required because the context passed in is the
					// application's base context rather than an Activity.
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.quavano.babypianofull"));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				return true;
			}

		});
		spritesTable.put("Promotion", new Sprite(0, 0, textureManager
				.getTextureRegionByFilename("BabyPiano_IMG/PromotionScene/bp_lite_promotion.png")));

	}

	@Override
	public void onLoadTextureResource() {

	}

	@Override
	protected void onSetupScene() {
		// Attach order is draw order, so the full-size promotion image goes first and the buttons
		// draw on top of it.
		scene.attachChild(spritesTable.get("Promotion"));
		scene.attachChild(spritesTable.get("Continue"));
		scene.registerTouchArea(spritesTable.get("Continue"));
		scene.attachChild(spritesTable.get("GetinMarket"));
		scene.registerTouchArea(spritesTable.get("GetinMarket"));		
		// Binding keeps the move and up events of a touch on the area that received its down.
		scene.setTouchAreaBindingEnabled(true);
	}

	@Override
	protected void onExtensiveInit() {

	}

}
