// Stand-in for AndEngine's AnimatedSprite: a sprite of one tile of a tiled region. Its frames are
// only drawn, so animate() keeps nothing.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public void animate(final long[] pFrameDurations, final int pLoopCount) {
	}
}
