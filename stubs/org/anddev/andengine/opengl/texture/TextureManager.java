// Stand-in for AndEngine's TextureManager: loads textures into video memory, of which there is
// none here.
package org.anddev.andengine.opengl.texture;

public class TextureManager {

	public void loadTexture(final Texture pTexture) {
	}

	public void loadTextures(final Texture... pTextures) {
	}
}
