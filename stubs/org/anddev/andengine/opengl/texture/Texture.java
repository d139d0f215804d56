// Stand-in for AndEngine's Texture: an image in video memory that regions of it are cut from.
// Nothing is drawn here, so it holds no pixels.
package org.anddev.andengine.opengl.texture;

public class Texture {

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
