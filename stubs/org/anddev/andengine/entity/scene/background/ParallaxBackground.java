// Stand-in for AndEngine's ParallaxBackground: layers that scroll at their own speeds when drawn.
// Nothing is drawn here, so the layers are not kept.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class ParallaxBackground {

	public static class ParallaxEntity {

		public ParallaxEntity(final float pParallaxFactor, final Sprite pSprite) {
		}
	}

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
	}
}
