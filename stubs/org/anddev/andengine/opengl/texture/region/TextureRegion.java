// Stand-in for AndEngine's TextureRegion: the part of a texture that one asset image was placed in,
// at that image's size. It names its asset, so that what a sprite shows can be seen here.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {

	private final String mAssetPath;
	private final int mWidth;
	private final int mHeight;

	TextureRegion(final String pAssetPath, final int pWidth, final int pHeight) {
		this.mAssetPath = pAssetPath;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
