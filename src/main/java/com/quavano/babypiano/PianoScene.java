/*
 * Runs the baby piano screen: seven keys span 480 pixels, each with an animal above it, plus
 * buttons that pick a play mode, record, play back, switch between piano and animal sounds, and
 * return to the "Welcome" scene. The loading hooks depend on each other's data. The texture
 * managers made in onExtensiveInit are filled by onLoadTextureResource, read by onLoadSprites to
 * build spritesTable, and onSetupScene then attaches those sprites. Every key press goes through
 * PressOneKey, which plays sounds, moves a song forward, records timing and animates the key, pet
 * and a music dot. The volatile gameMode is shared between the update thread and background
 * playback threads, and playMusicNotes hands each press and release back to the update thread.
 */
package com.quavano.babypiano;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;

import com.quavano.babypiano.gameutil.GameScene;
import com.quavano.babypiano.gameutil.GameTextureManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.ListIterator;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseElasticOut;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

public class PianoScene extends GameScene{
	
	/**
	 * Holds the mode, record, play, sound-mode and close button images, the panel, and the two
	 * music-dot images; created in onExtensiveInit before onLoadTextureResource fills it.
	 */
	GameTextureManager interfaceTextureManager;
	/**
	 * Holds the seven animal images in an "a" (resting) and "b" (pressed) form.
	 */
	GameTextureManager petsTextureManager;
	/**
	 * The three key-image arrays are indexed by key id 0 to 6, which is the file number minus one;
	 * the light set is used only by the blink timer in Piano mode.
	 */
	TextureRegion[] keyUpTextures;
	TextureRegion[] keyDownTextures;
	TextureRegion[] keyLightTextures;
	TextureRegion[] petUpTextures;
	TextureRegion[] petDownTextures;
	/**
	 * Filled from spritesTable after the key loop, so keys[k] is the sprite whose handler reports
	 * key id k; sounds and images use the same index.
	 */
	Sprite[] keys;
	Sprite[] pets;
	/**
	 * Index 0 is the scroll sound and index 1 the switch sound; every button in onLoadInterface
	 * plays index 1.
	 */
	Sound[] buttonSounds;	
	Sound[] pianoSounds;
	Sound[] petSounds;
	Sound finishSound;
	Songs songs = new Songs();
	ChangeableText songTitle;
	Font font;
	/**
	 * Notes taken while Recording; each interval is the milliseconds since the previous press, or
	 * since recording started for the first one, and saveMusicNote reshapes them before writing.
	 */
	ArrayList<MusicNote> recorder = new ArrayList<MusicNote>();
	/**
	 * Millisecond time of the last recorded press, or of the moment recording started.
	 */
	long recorderTimer;
	/**
	 * Used as the loop counter in onLoadSprites; each key sprite copies it into its own keyid
	 * while it is being built.
	 */
	int keyIndex;
	/**
	 * Seven slots, so pointer IDs 0 to 6 can be tracked; every pointer starts with no key held.
	 */
	int[] previousKeys = new int[]{7,7,7,7,7,7,7};
	/**
	 * Volatile because the playback threads write it and the update thread reads it, and a stop
	 * request has to reach the running playback loop.
	 */
	volatile GAMEMODE gameMode = GAMEMODE.Music;
	MUSICMODE musicMode = MUSICMODE.PianoMode;
	/**
	 * Picks the song for Piano and Baby mode and which of the two dot images a press shows.
	 */
	Random rand = new Random();
	
	public PianoScene(Engine engine, Context context, Hashtable<String, Scene> scenes) {
		super(engine, context, scenes);
	}
	

	

	

	/**
	 * Creates both extra texture managers, which onLoadTextureResource needs, and a bold 18-point
	 * black font on a 256 by 256 texture; the font and its texture have to be loaded into the
	 * engine's managers before the title can draw.
	 */
	@Override
	protected void onExtensiveInit() {
		petsTextureManager = new GameTextureManager(context);
		interfaceTextureManager = new GameTextureManager(context);
		final Texture fontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.font = new Font(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.BLACK);
		engine.getTextureManager().loadTexture(fontTexture);
		engine.getFontManager().loadFont(this.font);
		
	}

	@Override
	protected void onSetupScene() {
		
		// The 30 is the largest number of characters that later setText calls with song names can
		// show.
		songTitle = new ChangeableText(10, 2, font, "Baby Piano Lite", 30);
		songTitle.setVertexBufferManaged(false);
		scene.attachChild(songTitle);
		// A touch area that returns true on a down event stays bound to that pointer for later
		// moves and ups.
		scene.setTouchAreaBindingEnabled(true);
	
	
		scene.setOnAreaTouchTraversalBackToFront();
		// The later call decides the order, so touch areas are tested front to back.
		scene.setOnAreaTouchTraversalFrontToBack();
		
		// Gets events that no touch area handled, including the key downs, which return false.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				
				if (pSceneTouchEvent.isActionMove()){
					Log.v("[toucheventMOVE3]","[move]"+pSceneTouchEvent.getX()+" "+pSceneTouchEvent.getY());
					
					// The keyboard is 480 wide. A finger that slides past the right or left edge
					// restores key 6 or key 0 to its up image, so the end key does not stay
					// looking pressed.
					if (pSceneTouchEvent.getX()>480) 
					{
						keys[6].setTextureRegion(keyUpTextures[6]);
					}
					if (pSceneTouchEvent.getX()<0) 
					{
						keys[0].setTextureRegion(keyUpTextures[0]);
					}
				}
				
				// Returning true marks every scene-level event as handled.
				return true;
			}
		});
		
		
		// Children draw in the order they are attached, so the pets go in first, then the keys,
		// then the panel and buttons on top.
		for (int i=0;i<7;i++)
		{
			scene.attachChild(spritesTable.get("Pet"+i));
		}
		for (int i=0;i<7;i++)
		{
			scene.attachChild(spritesTable.get("Key"+i));
			// Keys must be touch areas for their onAreaTouched handlers to run.
			scene.registerTouchArea(spritesTable.get("Key"+i));
		}
		
		
		scene.attachChild(spritesTable.get("ButtonBoard"));
		
		scene.registerTouchArea(spritesTable.get("ButtonBoard"));
		scene.attachChild(spritesTable.get("MusicGameMode"));
		scene.registerTouchArea(spritesTable.get("MusicGameMode"));
		scene.attachChild(spritesTable.get("PianoGameMode"));
		scene.registerTouchArea(spritesTable.get("PianoGameMode"));
		scene.attachChild(spritesTable.get("BabyGameMode"));
		scene.registerTouchArea(spritesTable.get("BabyGameMode"));
		scene.attachChild(spritesTable.get("Recorder"));
		scene.registerTouchArea(spritesTable.get("Recorder"));
		scene.attachChild(spritesTable.get("Playback"));
		scene.registerTouchArea(spritesTable.get("Playback"));
		scene.attachChild(spritesTable.get("MusicMode"));
		scene.registerTouchArea(spritesTable.get("MusicMode"));
		scene.attachChild(spritesTable.get("Quit"));
		scene.registerTouchArea(spritesTable.get("Quit"));
		
	}

	@Override
	public void onLoadBackground() {
		
		// Both images go into one background texture, and their regions are looked up later by
		// folder plus file name.
		this.backgroundTextureManager.loadImagestoTexture("BabyPiano_IMG/WelcomeSceneBackground/", new String[]
					{
				"music_theme_bg.png",
				"Title_Cloud.png"
					}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The last argument, 5, is the automatic scroll speed. Parallax factor 0 holds the
		// backdrop still while the cloud layer, with factor -5, keeps moving.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, new Sprite(0, 0, backgroundTextureManager.getTextureRegionByFilename("BabyPiano_IMG/WelcomeSceneBackground/music_theme_bg.png"))));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5, new Sprite(0, 0, backgroundTextureManager.getTextureRegionByFilename("BabyPiano_IMG/WelcomeSceneBackground/Title_Cloud.png"))));
		// The texture has to be loaded into the engine before the background sprites can draw.
		engine.getTextureManager().loadTexture(backgroundTextureManager.getTexture());
		scene.setBackground(autoParallaxBackground);

	}
	

	@Override
	public void onLoadTextureResource() {
		
		
		// onLoadSprites looks these regions up by full path, so any name changed here must be
		// changed there as well.
		this.textureManager.loadImagestoTexturebyWidth("BabyPiano_IMG/PianoScene/", new String[] 
				{
				"Piano_Key01_Up.png",
				"Piano_Key02_Up.png",
				"Piano_Key03_Up.png",
				"Piano_Key04_Up.png",
				"Piano_Key05_Up.png",
				"Piano_Key06_Up.png",
				"Piano_Key07_Up.png",
				"Piano_Key01_Down.png",
				"Piano_Key02_Down.png",
				"Piano_Key03_Down.png",
				"Piano_Key04_Down.png",
				"Piano_Key05_Down.png",
				"Piano_Key06_Down.png",
				"Piano_Key07_Down.png",
				"Piano_Key01_UpLight.png",
				"Piano_Key02_UpLight.png",
				"Piano_Key03_UpLight.png",
				"Piano_Key04_UpLight.png",
				"Piano_Key05_UpLight.png",
				"Piano_Key06_UpLight.png",
				"Piano_Key07_UpLight.png"
		}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.petsTextureManager.loadImagestoTexture("BabyPiano_IMG/PianoScene/", new String[] 
				{
				"music_pet001a.png",
				"music_pet002a.png",
				"music_pet003a.png",
				"music_pet004a.png",
				"music_pet005a.png",
				"music_pet006a.png",
				"music_pet007a.png",
				"music_pet001b.png",
				"music_pet002b.png",
				"music_pet003b.png",
				"music_pet004b.png",
				"music_pet005b.png",
				"music_pet006b.png",
				"music_pet007b.png"
		}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.interfaceTextureManager.loadImagestoTexture("BabyPiano_IMG/PianoScene/", new String[] 
				{
				"bp_btn1a_ipad.png",
				"bp_btn1b_ipad.png",
				"bp_btn2a_ipad.png",
				"bp_btn2b_ipad.png",
				"bp_btn3a_ipad.png",
				"bp_btn3b_ipad.png",
				"bt_play_tostart.png",
				"bt_play_tostop.png",
				"bt_record_tostart.png",
				"bt_record_tostop.png",
				"bt_soundmode_animal.png",
				"bt_soundmode_piano.png",
				"bg_features.png",
				"bt_features_close.png",
				"music_dot01.png",
				"music_dot02.png"
		}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// One call uploads the textures of all three managers.
		engine.getTextureManager().loadTextures(textureManager.getTexture(),petsTextureManager.getTexture(),interfaceTextureManager.getTexture());
	}
	
	@Override
	public void onLoadSoundResource() {
		
		// Key i uses file number i+1; for example, key 0 plays Piano_Sfx01.mp3 and
		// Animal_Sfx01.mp3 under the names "Key0" and "Pet0".
		for(int i=0;i<7;i++)
    	{
    		soundManger.addSound("Key"+i,"BabyPiano_AUDIO/Piano_Sfx0"+(i+1)+".mp3");
    		soundManger.addSound("Pet"+i,"BabyPiano_AUDIO/Animal_Sfx0"+(i+1)+".mp3");
    	}	
	    soundManger.addSound("Finish","BabyPiano_AUDIO/Finish.mp3");
	    soundManger.addSound("ButtonSound1","BabyPiano_AUDIO/Scroll.mp3");
	    soundManger.addSound("ButtonSound2","BabyPiano_AUDIO/Switch.mp3");
	    
	    finishSound = soundManger.getSound("Finish");
	    // Built in key order so that pianoSounds[k] and petSounds[k] belong to key k.
	    pianoSounds = new Sound[]{
	    		soundManger.getSound("Key0"),
	    		soundManger.getSound("Key1"),
	    		soundManger.getSound("Key2"),
	    		soundManger.getSound("Key3"),
	    		soundManger.getSound("Key4"),
	    		soundManger.getSound("Key5"),
	    		soundManger.getSound("Key6")
	    		};
	    petSounds = new Sound[]{
	    		soundManger.getSound("Pet0"),
	    		soundManger.getSound("Pet1"),
	    		soundManger.getSound("Pet2"),
	    		soundManger.getSound("Pet3"),
	    		soundManger.getSound("Pet4"),
	    		soundManger.getSound("Pet5"),
	    		soundManger.getSound("Pet6")
	    		};
	    buttonSounds = new Sound[]{soundManger.getSound("ButtonSound1"),soundManger.getSound("ButtonSound2")};
	}

	@Override
	public void onLoadSprites() {
		
		// Each array is in key order, from file 01 at index 0 to file 07 at index 6.
		keyUpTextures = new TextureRegion[]{
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key01_Up.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key02_Up.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key03_Up.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key04_Up.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key05_Up.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key06_Up.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key07_Up.png")
		};
		
		keyDownTextures = new TextureRegion[]{
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key01_Down.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key02_Down.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key03_Down.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key04_Down.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key05_Down.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key06_Down.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key07_Down.png")
		};
		
		keyLightTextures = new TextureRegion[]{
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key01_UpLight.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key02_UpLight.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key03_UpLight.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key04_UpLight.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key05_UpLight.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key06_UpLight.png"),
				textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key07_UpLight.png")
		};
		
		petUpTextures = new TextureRegion[]{
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet001a.png"),
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet002a.png"),
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet003a.png"),
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet004a.png"),
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet005a.png"),
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet006a.png"),
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet007a.png")
		};
		
		petDownTextures = new TextureRegion[]{
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet001b.png"),
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet002b.png"),
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet003b.png"),
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet004b.png"),
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet005b.png"),
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet006b.png"),
				petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet007b.png")
		};
		// Each step places a pet and a key one seventh of 480 apart, at x = 68.571 × index; for
		// example, key 3 sits at about 205.7. Pets sit at y 104 and keys at y 184.
		for (keyIndex=0;keyIndex<7;keyIndex++)
		{
			
			Sprite pet = new Sprite((float)(68.571428571428571*keyIndex), 104, petsTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_pet00"+(keyIndex+1)+"a.png"));
			
			// Shrinks the pet to one key's width, so the seven pets fill the row.
			pet.setWidth(68.571428571428f);
			spritesTable.put("Pet"+keyIndex, pet);
			
			 // Each key is its own anonymous sprite, so it can handle touches with its own id.
			 Sprite key = new Sprite((float)(68.571428571428571*keyIndex), 184, textureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/Piano_Key0"+(keyIndex+1)+"_Up.png")){
					
				 // Copied when the sprite is built. After the loop ends keyIndex is 7, so reading
				 // the field inside the handler would give 7 for every key.
				 private int keyid = keyIndex;
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
					
					/** previousKeys holds the key pressed by each pointer ID; 7 means no key is held */
					int actionid = pSceneTouchEvent.getMotionEvent().getActionMasked();
					
					// Masking drops the pointer index from the upper byte, so every further finger's
					// down and up is ACTION_POINTER_DOWN or ACTION_POINTER_UP; unmasked, pointer
					// index 1 would give ACTION_POINTER_2_DOWN and ACTION_POINTER_2_UP, and so on.
					switch (actionid)
					{
					
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_POINTER_DOWN: //another finger down
					case MotionEvent.ACTION_POINTER_2_DOWN:
						{
							// A new finger plays the key under it and then records that this
							// pointer now holds that key.
							PressOneKey(keyid, pSceneTouchEvent);
							previousKeys[pSceneTouchEvent.getPointerID()] = keyid;
							// Returning false leaves the down unhandled, so the key does not bind
							// to the pointer. Later moves then reach whichever key is under the
							// finger, which is what lets the MOVE case slide between keys.
							return false;
							
						}
					case MotionEvent.ACTION_MOVE:
					{
						// Acts only when the pointer arrives on a different key. For example, if
						// pointer 0 held key 2 and moves onto key 3, key 2 gets its up image, key
						// 3 is pressed and plays, and slot 0 becomes 3.
						if (previousKeys[pSceneTouchEvent.getPointerID()]!=keyid)
						{
							// A value of 7 means the pointer held nothing, for example because its
							// down landed outside every key.
							if (previousKeys[pSceneTouchEvent.getPointerID()]!=7){
								keys[previousKeys[pSceneTouchEvent.getPointerID()]].setTextureRegion(keyUpTextures[previousKeys[pSceneTouchEvent.getPointerID()]]);
							}
							
								// The new key is pressed and its slot updated only after the old
								// key has been restored.
								PressOneKey(keyid, pSceneTouchEvent);
								previousKeys[pSceneTouchEvent.getPointerID()] = keyid;
						}
						
						break;
					}
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_POINTER_UP:
					case MotionEvent.ACTION_POINTER_2_UP://finger up
						{
						if (previousKeys[pSceneTouchEvent.getPointerID()]==7)
						{} //Already released the button, do nothing
						else
						{
							// Restores the key this pointer held, which may not be this key if the
							// finger slid, and frees the slot.
							keys[previousKeys[pSceneTouchEvent.getPointerID()]].setTextureRegion(keyUpTextures[previousKeys[pSceneTouchEvent.getPointerID()]]);
							previousKeys[pSceneTouchEvent.getPointerID()] = 7;
						}
						
						break;
						}
					// Cancel and outside events only log, so a key held by that pointer keeps its
					// down image and its slot until a later up on a key.
					case MotionEvent.ACTION_CANCEL:
						{
						Log.v("[action]","[actionCANCEL]"+keyid+" id:"+pSceneTouchEvent.getPointerID());
						
						break;
						}
					case MotionEvent.ACTION_OUTSIDE:
						{
						Log.v("[action]","[actionOUTSIDE]"+keyid+" id:"+pSceneTouchEvent.getPointerID());
						
						break;
						}
					default:
						{
						Log.v("[action]","[actionDEFALT]"+keyid+" id:"+pSceneTouchEvent.getPointerID()+" action:"+pSceneTouchEvent.getAction());
						break;
						}
					
					}		
						
					// Moves and ups stop here once a key handles them.
					return true;
				}
				
				
				
				
			};
			spritesTable.put("Key"+keyIndex, key);
		}
		onLoadInterface();
		// Built after the loop, from the same table entries the loop filled.
		keys = new Sprite[]{
				spritesTable.get("Key0"),
				spritesTable.get("Key1"),
				spritesTable.get("Key2"),
				spritesTable.get("Key3"),
				spritesTable.get("Key4"),
				spritesTable.get("Key5"),
				spritesTable.get("Key6")
		};
		
		pets = new Sprite[]{
				spritesTable.get("Pet0"),
				spritesTable.get("Pet1"),
				spritesTable.get("Pet2"),
				spritesTable.get("Pet3"),
				spritesTable.get("Pet4"),
				spritesTable.get("Pet5"),
				spritesTable.get("Pet6")
		};
		
		
		
	}
	    
	/**
	 * Creates the panel and button sprites under the names onSetupScene attaches. Each button acts
	 * only on its down event and sends its choice to pressButton; the close button instead goes
	 * back to the welcome scene.
	 */
	private void onLoadInterface() {
		
	spritesTable.put("ButtonBoard", new Sprite(30, 15, interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bg_features.png")));
	// In pressButton, the "b" image marks the selected mode and the "a" image marks the others.
	spritesTable.put("MusicGameMode",new Sprite(169, 30, interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bp_btn1b_ipad.png")){
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Acting only on down means one tap triggers once, even though later moves and the up
			// also arrive here while the button is bound.
			if (pSceneTouchEvent.isActionDown())
			{
				buttonSounds[1].play();
				pressButton(BUTTON.MusicGameModeButton);
			}
			return true;
		}
		
		
	});
	spritesTable.put("PianoGameMode",new Sprite(233, 30, interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bp_btn2b_ipad.png")){
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown())
			{
				buttonSounds[1].play();
				pressButton(BUTTON.PianoGameModeButton);
			}
			return true;
		}
		
		
	});
	spritesTable.put("BabyGameMode",
			new Sprite(298, 30, interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bp_btn3b_ipad.png")){
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown())
			{buttonSounds[1].play();
			pressButton(BUTTON.BabyGameModeButton);
			}
			return true;
		}
		
		
	});
	
	
	spritesTable.put("Recorder",
			new Sprite(65, 40, interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_record_tostart.png")){
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			
			
				if (pSceneTouchEvent.isActionDown())
				{buttonSounds[1].play();
				pressButton(BUTTON.RecorderButton);
				}
			return true;
		}
		
		
	});
	spritesTable.put("Playback",
			new Sprite(110, 40, interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_play_tostart.png")){
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown())
			{
				buttonSounds[1].play();
				pressButton(BUTTON.PlaybackButton);
			}
			return true;
		}
				
		
	});
	spritesTable.put("MusicMode",
			new Sprite(370, 55, interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_soundmode_piano.png")){
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown())
			{
				buttonSounds[1].play();
				pressButton(BUTTON.MusicModeButton);
			}
			return true;
		}
				
		
	});
	spritesTable.put("Quit",
			new Sprite(420, 35, interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_features_close.png")){
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown())
			{
				buttonSounds[1].play();
				// Switches to the scene stored under "Welcome" in the shared table; the mode and
				// any recording are left as they are.
				engine.setScene(scenes.get("Welcome"));
			}
			return true;
		}
				
		
	});
}
	
	/**
	 * Changes the mode and button images for one button. All three mode buttons first end any
	 * recording by saving it, and the recorder and playback buttons reuse the Music button's path
	 * to reach a known state before starting.
	 */
	private void pressButton(BUTTON pressedButton)
	{
		switch (pressedButton)
		{
		case MusicGameModeButton:
			songTitle.setVisible(false);
			
			// Any mode button stops recording: it resets the record image and saves the list. An
			// empty list writes nothing, and a failed save is ignored, so the old file stays.
			spritesTable.get("Recorder").setTextureRegion(interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_record_tostart.png"));
			try {
				this.saveMusicNote(recorder, "recordfile");
			} catch (IOException e) {
			}
			// Images and mode change only when the mode differs. Pressing Music while in Music
			// only saves, and pressing it while Recording or Playing sets Music.
			if (gameMode != GAMEMODE.Music)
			{
				spritesTable.get("MusicGameMode").setTextureRegion(interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bp_btn1b_ipad.png"));
				spritesTable.get("PianoGameMode").setTextureRegion(interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bp_btn2a_ipad.png"));
				spritesTable.get("BabyGameMode").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bp_btn3a_ipad.png"));
				gameMode = GAMEMODE.Music;
				
				
			}
			
			break;
		case PianoGameModeButton:
			
			spritesTable.get("Recorder").setTextureRegion(interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_record_tostart.png"));
			try {
				this.saveMusicNote(recorder, "recordfile");
			} catch (IOException e) {
			}
			if (gameMode != GAMEMODE.Piano)
			{
				spritesTable.get("MusicGameMode").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bp_btn1a_ipad.png"));
				spritesTable.get("PianoGameMode").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bp_btn2b_ipad.png"));
				spritesTable.get("BabyGameMode").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bp_btn3a_ipad.png"));
				// Picks a random song index from 0 to length minus 1 and starts it from its first
				// note.
				songs.currentsong = rand.nextInt(songs.songlist.length);
				songs.songlist[songs.currentsong].currentnote = 0;
				songTitle.setText(songs.songlist[songs.currentsong].getSongname());
				songTitle.setVisible(true);
				gameMode = GAMEMODE.Piano;
				// Starts the half-second blink timer, which removes itself once the mode leaves
				// Piano.
				this.scene.registerUpdateHandler(playbackTimerHandler);
				
				
			}
			
			break;
		case BabyGameModeButton:
            
			
			spritesTable.get("Recorder").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_record_tostart.png"));
			try {
				this.saveMusicNote(recorder, "recordfile");
			} catch (IOException e) {
			}
			// The same set-up as Piano but with no blink timer, because in Baby mode any key plays
			// the song's next note.
			if (gameMode != GAMEMODE.Baby)
			{
				spritesTable.get("MusicGameMode").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bp_btn1a_ipad.png"));
				spritesTable.get("PianoGameMode").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bp_btn2a_ipad.png"));
				spritesTable.get("BabyGameMode").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bp_btn3b_ipad.png"));
				songs.currentsong = rand.nextInt(songs.songlist.length);
				songs.songlist[songs.currentsong].currentnote = 0;
				songTitle.setText(songs.songlist[songs.currentsong].getSongname());
				songTitle.setVisible(true);
				gameMode = GAMEMODE.Baby;
				
			}
			
			break;
		case RecorderButton:
			// Starting goes through the Music button first, which saves whatever the list holds.
			// It then shows the stop image, clears the list and stamps the start time. Pressing
			// again while Recording saves and returns to Music.
			if (gameMode !=GAMEMODE.Recording)
			{
				pressButton(BUTTON.MusicGameModeButton);
				spritesTable.get("Recorder").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_record_tostop.png"));
				gameMode = GAMEMODE.Recording;
				recorder.clear();
				recorderTimer = new Date().getTime();
			}
			else
			{
				spritesTable.get("Recorder").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_record_tostart.png"));
				try {
					this.saveMusicNote(recorder, "recordfile");
				} catch (IOException e) {
				}
				gameMode = GAMEMODE.Music;
			}
			break;
		case PlaybackButton:
			
			// Starting moves to Music first and then plays on a new thread, so the sleeps between
			// notes do not block the engine. A second press while Playing sets Playbackstop, which
			// the playback loop checks before each note.
			if (gameMode !=GAMEMODE.Playing)
			{
				pressButton(BUTTON.MusicGameModeButton);
				Runnable runnable = new Runnable() {
			        public void run() {
			        	spritesTable.get("Playback").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_play_tostop.png"));
						gameMode = GAMEMODE.Playing;
						try {
							playMusicNotes(loadMusicNote("recordfile"));
							spritesTable.get("Playback").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_play_tostart.png"));
							gameMode = GAMEMODE.Music;
						} catch (Exception e) {
							spritesTable.get("Playback").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_play_tostart.png"));
							gameMode = GAMEMODE.Music;
							e.printStackTrace();
						}
			            
			        }
			    };
			    Thread thread = new Thread(runnable);
			    thread.start();
				        
			}
			else
			{
				spritesTable.get("Playback").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_play_tostart.png"));
				gameMode = GAMEMODE.Playbackstop;
			}
			break;
		case MusicModeButton:
			// Switches between the two sound modes; gameMode is left unchanged.
			if(musicMode == MUSICMODE.AnimalMode)
			{
				musicMode = MUSICMODE.PianoMode;
				spritesTable.get("MusicMode").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_soundmode_piano.png"));
			}
			else 
			{
				musicMode = MUSICMODE.AnimalMode;
				spritesTable.get("MusicMode").setTextureRegion( interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/bt_soundmode_animal.png"));
			}
			
			
			
		// The sound-mode case falls through to here, and this case only breaks.
		default:
			break;
			
		}
		return;
	}
	
	/**
	 * Plays the sound that fits musicMode and gameMode, moves a song forward in Baby or Piano
	 * mode, records timing while Recording, then shows the key and pet pressed and sends up a
	 * fading music dot. Every caller runs it on the update thread.
	 */
	private void PressOneKey(final int keyid, TouchEvent pSceneTouchEvent)
	{
		
		if (musicMode == MUSICMODE.PianoMode)
		{
			if(gameMode == GAMEMODE.Baby)
			{				
				// In Baby mode the sound follows the song whatever key was touched, while the key
				// and pet animated below are still the ones touched. A null note means the song is
				// over, and play returns to Music mode.
				MusicNote mn = songs.songlist[songs.currentsong].getNote();
				if (mn != null)
				{
					pianoSounds[mn.key].play();
				}
				else
				{
					pressButton(BUTTON.MusicGameModeButton);
				}
				
			}
			else
			{
				pianoSounds[keyid].play();
				songs.songlist[songs.currentsong].isLastNote();
			}			
			
		}
		// Animal mode plays the pet sound on top of the same piano sound.
		if (musicMode == MUSICMODE.AnimalMode)
		{
			if(gameMode == GAMEMODE.Baby)
			{				
				MusicNote mn = songs.songlist[songs.currentsong].getNote();
				if (mn != null)
				{
					pianoSounds[mn.key].play();
					petSounds[mn.key].play();
				}
				else
				{
					pressButton(BUTTON.MusicGameModeButton);
				}
				
			}
			else
			{
				pianoSounds[keyid].play();
				petSounds[keyid].play();
				songs.songlist[songs.currentsong].isLastNote();
			}			
			
		}
		
		//This is the Piano game mode
		if (gameMode == GAMEMODE.Piano)
		{
			// Piano mode already played the touched key's sound above, whether or not it was
			// right; here only a correct key moves the song forward. For example, if the next note
			// is key 4, touching key 2 just plays, while touching key 4 steps on so the timer
			// lights the following key.
			if (songs.songlist[songs.currentsong].isLastNote() != true)
			{
				int currentkey = songs.songlist[songs.currentsong].getNotewoIncreament().key;
				if (currentkey == keyid)
				{
					songs.songlist[songs.currentsong].getNote();
					
				}					
			}
			else
			{
				
				// On the last note, the correct key returns play to Music mode, which the blink
				// timer picks up on its next tick. A new thread then plays the finish sound and
				// replays the whole song with its own intervals.
				int currentkey = songs.songlist[songs.currentsong].getNotewoIncreament().key;
				if (currentkey == keyid)
				{
					pressButton(BUTTON.MusicGameModeButton);
					Runnable playsong = new Runnable() {
				        public void run() {
				        	
				        	finishSound.play();				        	
				        	playMusicNotes(songs.songlist[songs.currentsong].musicnotes);
				        }
				    };
				    Thread thread = new Thread(playsong);
					thread.start();


				}
			}
		}
		// Stores the time since the previous press. For example, if recording starts at 10000 ms
		// and keys 2 and 4 are pressed at 10500 and 10800, the list holds (500, 2) and (300, 4).
		if (gameMode == GAMEMODE.Recording)
		{
			long currenttime = new Date().getTime();
			recorder.add(new MusicNote(currenttime - recorderTimer,keyid));	
			recorderTimer = currenttime;
		}	
		
		if (gameMode != GAMEMODE.PlayinPianoMode)
		{
			// The key shows its down image until a touch up, the scene edge check or ReleaseOnekey
			// restores it.
			keys[keyid].setTextureRegion(keyDownTextures[keyid]);
		}
		pets[keyid].setTextureRegion(petDownTextures[keyid]);
		
		
		
		// Clearing first lets a quick repeat press restart the bounce instead of stacking a second
		// one.
		pets[keyid].clearEntityModifiers();
		
		// Over 1 second the pet moves from y 80 to 100 with an elastic ease at its own x, then
		// gets back its resting image.
		pets[keyid].registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,	IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				pets[keyid].setTextureRegion(petUpTextures[keyid]);
			}

		}
		,new MoveModifier(1, (float)(68.571428571428571*keyid), (float)(68.571428571428571*keyid), 80, 100,EaseElasticOut.getInstance())));
		
		// Gives 0 or 1, which picks one of the two dot images.
		int randNum = rand.nextInt(2);
		
		Sprite musicdot;
		scene.attachChild(musicdot = new Sprite((float)(68.571428571428571*keyid), 120, randNum == 1?interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_dot01.png"):interfaceTextureManager.getTextureRegionByFilename("BabyPiano_IMG/PianoScene/music_dot02.png")));
		// Over 1 second the dot fades from full to none while it rises from y 100 to 50, shifted
		// 20 to the right of the key.
		musicdot.registerEntityModifier(new ParallelEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Hidden and frozen at once; it is removed from the scene on a later pass.
						pItem.setVisible(false);
						pItem.setIgnoreUpdate(true);
						// Detached after this update, so the scene does not keep every dot.
						engine.runOnUpdateThread(new Runnable() {
							public void run() {
								scene.detachChild(pItem);
							}
						});
					}				
				}
			,new AlphaModifier(1, 1, 0),new MoveModifier(1,(float)(68.571428571428571*keyid+20),
				(float)(68.571428571428571*keyid+20), 100, 50)));
		
	}
	
	/**
	 * Used by playback to undo the key's down image. Pets restore themselves through their own
	 * modifier.
	 */
	private void ReleaseOnekey(int keyid)
	{
		keys[keyid].setTextureRegion(keyUpTextures[keyid]);
	}
	
	/**
	 * Writes the recording with each note carrying the wait until the next press. For example,
	 * (500, 2), (300, 4), (700, 1) is saved as (300, 2), (700, 4), (0, 1), so the delay before the
	 * first press is dropped. An empty list writes nothing and keeps the old file.
	 */
	private void saveMusicNote(ArrayList<MusicNote> musicnote, String filename) throws IOException
	{
		
		if (musicnote.size() !=0)
		{
		ArrayList<MusicNote> saveMusicnote= new ArrayList<MusicNote>();
        for (int i=0;i<musicnote.size()-1;i++){
       	 saveMusicnote.add(new MusicNote(musicnote.get(i+1).interval,musicnote.get(i).key)); 
        }
        // The last note gets 0, so playback releases it at once and ends.
        saveMusicnote.add(new MusicNote(0L,musicnote.get(musicnote.size()-1).key));
		// MODE_PRIVATE replaces any earlier file with the same name.
		FileOutputStream fos = this.context.openFileOutput(filename, Context.MODE_PRIVATE);
		// Java serialization requires MusicNote to be Serializable, or writeObject throws.
		ObjectOutputStream os = new ObjectOutputStream(fos);
		os.writeObject(saveMusicnote);	    
		os.close();
		}
	}
	
	/**
	 * Reads back the list saveMusicNote wrote. openFileInput throws FileNotFoundException if
	 * nothing has been saved yet, and the playback thread's catch handles this.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<MusicNote>loadMusicNote(String filename) throws StreamCorruptedException, IOException, ClassNotFoundException 
	{
ObjectInputStream is;
ArrayList<MusicNote> musicnote;

		FileInputStream fis = this.context.openFileInput(filename);
		try {
		is = new ObjectInputStream(fis);
		musicnote = (ArrayList<MusicNote>)is.readObject();
		is.close();
		} finally {
			// Closes the file stream even when reading or casting fails.
			fis.close();
		}
		return musicnote;
	}

	/**
	 * Blocks for the length of the tune, so both callers run it on a new thread. For each note it
	 * posts a press, sleeps the note's interval and posts the release. With (300, 2), (700, 4),
	 * (0, 1): key 2 plays, then after 300 ms it is released and key 4 plays, and after another 700
	 * ms key 4 is released and key 1 plays and is released.
	 */
	private void playMusicNotes(ArrayList<MusicNote> musicnotes)
	{
		ListIterator<MusicNote> lt = musicnotes.listIterator(); 
		try 
		{
			while(lt.hasNext())
			{
				// The stop request is checked only between notes, so it takes effect after the
				// current interval. The loop turns the request back into Music itself.
				if (gameMode == GAMEMODE.Playbackstop)
				{
					gameMode = GAMEMODE.Music;
					return;
				}
				// Declared final so the posted runnables can capture it.
				final MusicNote mn = lt.next();
				// Pressing attaches a dot and changes modifiers, so it runs on the engine's update
				// thread, as does the release.
				engine.runOnUpdateThread(new Runnable() {
					public void run() {
						PressOneKey(mn.key,null);
					}
				});
				Thread.sleep(mn.interval);
				engine.runOnUpdateThread(new Runnable() {
					public void run() {
						ReleaseOnekey( mn.key);
					}
				});
			}	
		} 
		catch (InterruptedException e) 
		{
			// An interrupt ends playback early; the caller's cleanup still runs afterward.
			e.printStackTrace();
		}
	}
	
	/**
	 * Stores three looping modifiers by name for later use. The first rocks from -10 to 10 degrees
	 * and back over 2.4 seconds. The second swings between -10 and -30 degrees over 1.6 seconds.
	 * The third bobs along a three-point path with a sine ease, once every 1.5 seconds.
	 */
	@Override
	protected void onLoadModifier() {
		
		this.modifiersTable.put("GetFullversion",new LoopEntityModifier(new SequenceEntityModifier(
				new RotationModifier(1.2f	, -10f, 10f),   
				new RotationModifier(1.2f, 10f, -10f))));
		
		this.modifiersTable.put("DuckWing",
				new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(0.8f	, -10f, -30f),   
						new RotationModifier(0.8f, -30f, -10f))));
		
		
		this.modifiersTable.put("FloatingNotes",
				new LoopEntityModifier(
						new PathModifier(1.5f,
								new PathModifier.Path(3).to(0, 15).to(0, 0).to(0, 15),
								null,
								new PathModifier.IPathModifierListener() {
									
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
									public void onPathStarted(PathModifier pPathModifier,
											IEntity pEntity) {
										
									}
									
									@Override
									public void onPathFinished(PathModifier pPathModifier,
											IEntity pEntity) {
										
									}
								}, EaseSineInOut.getInstance())));
		
				
	}
	
	/**
	 * Music is free play, Piano asks for the lit key, Baby plays the song on any key, and
	 * Recording and Playing cover capture and replay. Playbackstop is a request that
	 * playMusicNotes turns back into Music, and PlayinPianoMode is checked by PressOneKey and by
	 * the blink timer.
	 */
	enum 	GAMEMODE 
	{
		Music,
		Piano,
		Baby,
		Recording,
		Playing,
		Playbackstop,
		PlayinPianoMode
	};
	
	/**
	 * Decides whether PressOneKey adds the pet sound to the piano sound.
	 */
	enum MUSICMODE
	{
		PianoMode,
		AnimalMode
	}
	
	/**
	 * The inputs pressButton handles, one for each interface button except the close button.
	 */
	enum BUTTON
	{
		MusicGameModeButton,
		PianoGameModeButton,
		BabyGameModeButton,
		RecorderButton,
		PlaybackButton,
		MusicModeButton
	}
	
	/**
	 * Runs every half second while Piano mode is active. It shows the key the player should press
	 * next by swapping its image between up and light, so the key is lit for 0.5 s and dark for
	 * 0.5 s. It removes itself when the song has no next note or the mode has changed.
	 */
	ITimerCallback playbackTimerCallback = new ITimerCallback() 
	{
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) 
		{
			if (songs.songlist[songs.currentsong].getNotewoIncreament()!=null)
			{
				int key = songs.songlist[songs.currentsong].getNotewoIncreament().key;
				// Any image other than the up image, including the down image of a held key, is
				// replaced with the up image, so the blink starts over from up.
				keys[key].setTextureRegion(keys[key].getTextureRegion()==keyUpTextures[key] ? keyLightTextures[key] : keyUpTextures[key]);
			}
			else
			{
				scene.unregisterUpdateHandler(playbackTimerHandler);
			}
			// For example, after the last note the mode is Music, so the next tick clears the
			// light from every key and stops the timer.
			if (gameMode!=GAMEMODE.Piano&&gameMode!=GAMEMODE.PlayinPianoMode)
			{
				for (int i=0;i<7;i++)
				{
					keys[i].setTextureRegion(keyUpTextures[i]);
				}
				scene.unregisterUpdateHandler(playbackTimerHandler);
			}
				
		}
	};

	/**
	 * Declared after the callback because field initializers run in order; placed above it, this
	 * handler would get a null callback. It fires every 0.5 seconds and repeats.
	 */
	TimerHandler playbackTimerHandler = new TimerHandler(0.5f, true, playbackTimerCallback);

	
}
