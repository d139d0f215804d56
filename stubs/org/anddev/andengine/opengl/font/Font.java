// Stand-in for AndEngine's Font: a typeface rendered into a texture when drawn. Nothing is drawn
// here, so it keeps nothing.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {

	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntialias,
			final int pColor) {
	}
}
