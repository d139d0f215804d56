/*
 * Each of the three public loaders calls loadImages, which makes one pass to measure every image
 * and a second pass to place each one. The first pass adds the sizes along the stacking axis and
 * takes the largest size across it. A texture is then made with each side rounded up to a power of
 * two. The second pass creates a region for each image at a running offset. Each call replaces
 * texture, but regions from earlier calls stay in the table.
 */
package com.quavano.babypiano.gameutil;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Packs the images of one folder into one texture at their own sizes, each below the previous one
 * (or, by width, each right of the previous one), so that none overlaps another. Regions are found
 * again by folder plus file name.
 */
public class GameTextureManager {

	private Context context;
	private Texture texture;
	/**
	 * The keys are folder + filename joined with no separator added, so lookups must pass the same
	 * concatenation.
	 */
	private Hashtable<String, TextureRegion> textureRegions = new Hashtable<String, TextureRegion>();

	public GameTextureManager(Context context) {
		this.context = context;
	}

	public void loadImagestoTexture(String folder, String[] filenames, TextureOptions options) {
		loadImages(folder, filenames, options, false, null, null);
	}

	public void loadImagestoTexturebyWidth(String folder, String[] filenames, TextureOptions options) {
		loadImages(folder, filenames, options, true, null, null);
	}

	/**
	 * Each columns[i] and rows[i] belongs to filenames[i], so both arrays need at least as many
	 * entries as filenames.
	 */
	public void loadTiledImagestoTexture(String folder, String[] filenames, TextureOptions options,
			int[] columns, int[] rows) {
		loadImages(folder, filenames, options, false, columns, rows);
	}

	public Texture getTexture() {
		return texture;
	}

	public TextureRegion getTextureRegionByFilename(String path) {
		return textureRegions.get(path);
	}

	public TiledTextureRegion getTiledTextureRegionByFilename(String path) {
		// A region loaded by the two untiled loaders is a plain TextureRegion, so this cast would
		// throw ClassCastException.
		return (TiledTextureRegion) textureRegions.get(path);
	}

	private void loadImages(String folder, String[] filenames, TextureOptions options, boolean byWidth,
			int[] columns, int[] rows) {
		BitmapFactory.Options[] sizes = new BitmapFactory.Options[filenames.length];
		int width = 0;
		int height = 0;
		for (int i = 0; i < filenames.length; i++) {
			sizes[i] = new BitmapFactory.Options();
			// With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight, without
			// building a bitmap.
			sizes[i].inJustDecodeBounds = true;
			try {
				InputStream in = context.getAssets().open(folder + filenames[i]);
				BitmapFactory.decodeStream(in, null, sizes[i]);
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// For example, stacked images of 100x50 and 60x80 give a width of 100 and a height of
			// 130, while by width they give 160 and 80. For n ≥ 1, highestOneBit(2n-1) is the
			// smallest power of two ≥ n, so 100x130 becomes a 128x256 texture.
			width = byWidth ? width + sizes[i].outWidth : Math.max(width, sizes[i].outWidth);
			height = byWidth ? Math.max(height, sizes[i].outHeight) : height + sizes[i].outHeight;
		}
		// Textures take sides that are powers of two.
		texture = new Texture(Integer.highestOneBit(width * 2 - 1), Integer.highestOneBit(height * 2 - 1), options);
		int offset = 0;
		for (int i = 0; i < filenames.length; i++) {
			int x = byWidth ? offset : 0;
			int y = byWidth ? 0 : offset;
			String path = folder + filenames[i];
			// Tiling is chosen only by whether columns is null; rows is not checked.
			textureRegions.put(path, columns == null
					? TextureRegionFactory.createFromAsset(texture, context, path, x, y)
					: TextureRegionFactory.createTiledFromAsset(texture, context, path, x, y, columns[i], rows[i]));
			// The offset moves past this image along the stacking axis. In the stacked example,
			// the regions start at y 0 and then at y 50.
			offset += byWidth ? sizes[i].outWidth : sizes[i].outHeight;
		}
	}
}
