/*
 * Shows one window of a texture through Frame.putWindow, placed at the frame's own bottom-left.
 * setRect keeps the frame's size, while resizeRect also takes the window's size.
 */
package com.melverio.game.drawable.frame;

import com.melverio.game.textures.Texture;

/**
 * A frame that shows only a rectangle of its texture, drawn from its own bottom-left.
 */
public class PartialFrame extends Frame {

	public PartialFrame(Texture texture) {
		super(texture);
	}

	/** Shows the part (x,y,w,h) of the texture (y down from its top-left); the size stays. */
	public void setRect(float x, float y, float w, float h) {
		_vertices.clear();
		_texcoords.clear();
		// A window outside the stored pixels leaves zero vertices, so nothing is drawn.
		_vcount = putWindow(x, y, w, h, 0, 0);
	}

	/** Shows the part (x,y,w,h) of the texture and takes w x h as the size. */
	public void resizeRect(float x, float y, float w, float h) {
		setRect(x, y, w, h);
		_width = w;
		_height = h;
	}
}
