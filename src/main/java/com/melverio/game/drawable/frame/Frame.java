/*
 * Draws the stored pixels of a texture as at most one quad. resetTexture takes the texture's
 * logical size and rebuilds the vertex and texcoord buffers through putWindow. putWindow clips a
 * window to the stored pixel rectangle and maps the remainder to UVs. Subclasses reuse putWindow
 * and the buffers for parts, tiles or nine cells.
 */
package com.melverio.game.drawable.frame;

import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.textures.Texture;
import com.melverio.game.utils.GLUtilities;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A texture drawn at its logical size.
 */
public class Frame extends AbstractDrawable {

	protected Texture _texture;
	protected FloatBuffer _vertices, _texcoords;
	/** Vertices in the buffers. */
	protected int _vcount;

	public Frame(Texture texture) {
		// Six vertices are one quad made of two triangles, which is enough for resetTexture's
		// single window.
		allocate(6);
		resetTexture(texture);
	}

	/** Makes room for n vertices. */
	protected void allocate(int n) {
		_vertices = GLUtilities.newFloatBuffer(2 * n);
		_texcoords = GLUtilities.newFloatBuffer(2 * n);
	}

	/** Shows another texture; the frame takes its size. */
	public void resetTexture(Texture texture) {
		_texture = texture;
		_width = texture._width;
		_height = texture._height;
		_vertices.clear();
		_texcoords.clear();
		_vcount = putWindow(0, 0, _width, _height, 0, 0);
	}

	/**
	 * Appends the part (x,y,w,h) of the texture's box (y down from its top-left) as triangles,
	 * the part's bottom-left at (dx,dy); returns the number of vertices added (0 if the part
	 * shows none of the stored pixels).
	 */
	protected int putWindow(float x, float y, float w, float h, float dx, float dy) {
		Texture t = _texture;
		// This is the top of the stored rectangle, measured down from the top of the logical box.
		float top = t._height - t._oy - t._th;
		float x0 = Math.max(x, t._ox), x1 = Math.min(x + w, t._ox + t._tw);
		float y0 = Math.max(y, top), y1 = Math.min(y + h, top + t._th);
		// Example: a 100 x 100 logical texture with 80 x 60 stored pixels at _ox 10, _oy 20 gives
		// top 20. The full window clips to x 10..90 and y 20..80, giving a quad from (10,20) to
		// (90,80) with u0..u1 and v1 at its bottom.
		if (x0 >= x1 || y0 >= y1) {
			return 0;
		}
		float du = (t._u1 - t._u0) / t._tw, dv = (t._v1 - t._v0) / t._th;
		GLUtilities.putQuad(_vertices, _texcoords, dx + x0 - x, dy + y + h - y1, dx + x1 - x,
				dy + y + h - y0, t._u0 + (x0 - t._ox) * du, t._v0 + (y1 - top) * dv,
				t._u0 + (x1 - t._ox) * du, t._v0 + (y0 - top) * dv);
		return 6;
	}

	@Override
	protected void drawComponent(GL10 gl) {
		// A window that missed the stored pixels binds and draws nothing.
		if (_vcount > 0) {
			applyAlpha(gl);
			_texture.bind(gl);
			GLUtilities.drawTriangles(gl, _vertices, _texcoords, _vcount);
		}
	}
}
