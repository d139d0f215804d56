// Stand-in for AndEngine's FontManager: loads fonts into video memory, of which there is none here.
package org.anddev.andengine.opengl.font;

public class FontManager {

	public void loadFont(final Font pFont) {
	}
}
