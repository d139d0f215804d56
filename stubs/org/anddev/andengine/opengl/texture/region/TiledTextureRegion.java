// Stand-in for AndEngine's TiledTextureRegion: a region cut into equal tiles, in columns and rows.
// Its size is one tile's.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {

	TiledTextureRegion(final String pAssetPath, final int pWidth, final int pHeight, final int pTileColumns,
			final int pTileRows) {
		super(pAssetPath, pWidth / pTileColumns, pHeight / pTileRows);
	}
}
