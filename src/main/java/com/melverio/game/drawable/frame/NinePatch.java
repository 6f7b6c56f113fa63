/*
 * Builds up to nine textured quads. fill() cuts the texture's stored pixels and the frame's box at
 * the same border widths, so corners keep their size and the middle cells stretch. fill() runs
 * again after every change of stretch or size.
 */
package com.melverio.game.drawable.frame;

import com.melverio.game.textures.Texture;
import com.melverio.game.utils.GLUtilities;

/**
 * A texture cut into a 3 x 3 grid whose corners keep their size while the middle row and column
 * stretch to the frame's size. Mode 2 cuts columns only (the height stretches whole).
 */
public class NinePatch extends Frame {

	protected int _mode;
	/** Size of the stretching middle of the texture's pixels. */
	protected float _stretchx, _stretchy;

	protected NinePatch(Texture texture, int mode) {
		super(texture);
		_mode = mode;
		// Replaces Frame's 6-vertex buffers with room for nine quads of six vertices each.
		allocate(54);
		fill();
	}

	public static NinePatch create9P(Texture texture) {
		return create9P(texture, 0);
	}

	public static NinePatch create9P(Texture texture, int mode) {
		return new NinePatch(texture, mode);
	}

	/** Sets the size of the stretching middle of the texture. */
	public void setStretch(float x, float y) {
		_stretchx = x;
		_stretchy = y;
		fill();
	}

	public void setSize(float width, float height) {
		_width = width;
		_height = height;
		fill();
	}

	private void fill() {
		Texture t = _texture;
		// Until setStretch is called, _stretchx is 0 and each border is half the texture, so only
		// the centre line stretches.
		float bx = Math.max(0, (t._tw - _stretchx) / 2);
		float by = _mode == 2 ? 0 : Math.max(0, (t._th - _stretchy) / 2);
		// Example: texture width 30, stretch 10 and frame width 100 give xs {0,10,20,30} and xd
		// {0,10,90,100}.
		float[] xs = { 0, bx, t._tw - bx, t._tw }, xd = { 0, bx, _width - bx, _width };
		float[] ys = { 0, by, t._th - by, t._th }, yd = { 0, by, _height - by, _height };
		float du = (t._u1 - t._u0) / t._tw, dv = (t._v1 - t._v0) / t._th;
		_vertices.clear();
		_texcoords.clear();
		_vcount = 0;
		for (int j = 0; j < 3; j++) {
			for (int i = 0; i < 3; i++) {
				// Cells with no positive size are skipped, such as mode 2's empty top and bottom
				// rows, or the middle column when the frame is narrower than both borders.
				if (xd[i + 1] > xd[i] && yd[j + 1] > yd[j]) {
					// Row 0 is at the bottom, so its v runs down from _v1.
					GLUtilities.putQuad(_vertices, _texcoords, xd[i], yd[j], xd[i + 1], yd[j + 1],
							t._u0 + xs[i] * du, t._v1 - ys[j] * dv, t._u0 + xs[i + 1] * du,
							t._v1 - ys[j + 1] * dv);
					_vcount += 6;
				}
			}
		}
	}
}
