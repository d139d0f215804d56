package com.quavano.babypiano;

import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity on the engine: the engine calls onLoadEngine, onLoadResources, onLoadScene
 * and onLoadComplete in turn, and mEngine holds the engine that onLoadEngine returned.
 */
public abstract class BaseGame extends BaseGameActivity {

}
