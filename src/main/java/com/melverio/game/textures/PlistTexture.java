/*
 * Turns an atlas frame description into Texture's stored region and the offset of that region
 * inside the box.
 */
package com.melverio.game.textures;

/**
 * A trimmed atlas sprite: its w x h frame would sit at (x, y) in the image, and only the part
 * (ox, oy, tw, th) of that frame (from its top-left) is stored, at (x + ox, y + oy).
 */
public class PlistTexture extends Texture {

	public PlistTexture(OpenGLImage img, float x, float y, float w, float h, float ox, float oy,
			float tw, float th) {
		this(img, x, y, w, h, ox, oy, tw, th, 1, 1);
	}

	public PlistTexture(OpenGLImage img, float x, float y, float w, float h, float ox, float oy,
			float tw, float th, int rows, int cols) {
		super(img, w, h, rows, cols);
		// The y offset is flipped because the box counts y up from its bottom. For example, h 100,
		// oy 10 and th 60 give 100 - 10 - 60 = 30 from the bottom.
		setRegion(x + ox, y + oy, tw, th, ox, h - oy - th);
	}
}
