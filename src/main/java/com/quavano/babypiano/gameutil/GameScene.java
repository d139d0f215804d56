/*
 * Builds one screen's scene by filling it through subclass hooks. The constructor stores the
 * engine, context and shared scene table, then makes three texture managers and one sound manager.
 * Only after all of them exist does it call the seven hooks, so every hook can use any manager.
 * The hooks fill scene and the three tables, and getScene hands out the scene they built.
 */
package com.quavano.babypiano.gameutil;

import android.content.Context;

import java.util.Hashtable;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * One screen of the game. Constructing it loads it: the hooks run in the order below, so each may
 * use what the earlier ones made, and onSetupScene attaches what onLoadSprites made.
 */
public abstract class GameScene {

	protected Engine engine;
	protected Context context;
	/**
	 * The caller's table of scenes by name, kept by reference, so entries added elsewhere are seen
	 * here too.
	 */
	protected Hashtable<String, Scene> scenes;
	/**
	 * Created by a field initializer, which runs before the constructor body, so the hooks already
	 * have a scene to attach to.
	 */
	protected Scene scene = new Scene();
	protected GameTextureManager textureManager;
	protected GameTextureManager backgroundTextureManager;
	protected GameTextureManager tiledTextureManager;
	protected GameSoundManager soundManger;
	/**
	 * Filled by the subclass hooks and keyed by names the subclass chooses; a second put under a
	 * name replaces the first.
	 */
	protected Hashtable<String, Sprite> spritesTable = new Hashtable<String, Sprite>();
	protected Hashtable<String, AnimatedSprite> animatedSpriteTable = new Hashtable<String, AnimatedSprite>();
	protected Hashtable<String, IEntityModifier> modifiersTable = new Hashtable<String, IEntityModifier>();

	public GameScene(Engine engine, Context context, Hashtable<String, Scene> scenes) {
		this.engine = engine;
		this.context = context;
		this.scenes = scenes;
		textureManager = new GameTextureManager(context);
		backgroundTextureManager = new GameTextureManager(context);
		tiledTextureManager = new GameTextureManager(context);
		soundManger = new GameSoundManager(engine, context);

		// The hooks run inside this superclass constructor, before any subclass field
		// initializers. A subclass field given an initializer is therefore still unset when the
		// hooks run, and is overwritten afterwards.
		onExtensiveInit();
		onLoadBackground();
		onLoadTextureResource();
		onLoadSoundResource();
		onLoadModifier();
		onLoadSprites();
		onSetupScene();
	}

	public Scene getScene() {
		return scene;
	}

	protected abstract void onExtensiveInit();

	protected abstract void onLoadBackground();

	protected abstract void onLoadTextureResource();

	protected abstract void onLoadSoundResource();

	protected abstract void onLoadModifier();

	protected abstract void onLoadSprites();

	protected abstract void onSetupScene();
}
