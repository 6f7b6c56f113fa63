/*
 * Tiles a texture at its logical size over a box, letting putWindow cut the last column and row.
 * Every vertex is then passed through a TranslateMatrix; the constructor uses the shared one reset
 * to identity.
 */
package com.melverio.game.drawable.frame;

import com.melverio.game.textures.Texture;
import com.melverio.game.textures.utils.TextureUtil;
import com.melverio.game.textures.utils.TranslateMatrix;

/**
 * A texture repeated, at its own size, over a box; the last row and column are cut.
 */
public class RepeatFrame extends Frame {

	public RepeatFrame(Texture texture, float width, float height) {
		super(texture);
		_width = width;
		_height = height;
		TranslateMatrix tm = TextureUtil.getFillBuffer()._simpleTm;
		tm.identity();
		bind(0, 0, width, height, tm);
	}

	/** Rebuilds the tiles over the box (x,y,w,h), every vertex mapped through tm. */
	protected void bind(float x, float y, float w, float h, TranslateMatrix tm) {
		float tw = _texture._width, th = _texture._height;
		// Example: width 250 over tiles of 100 gives 3 columns, the last one 50 wide and showing
		// the texture's left half.
		int cols = (int) Math.ceil(w / tw), rows = (int) Math.ceil(h / th);
		// Each tile needs 12 floats (6 vertices of x and y); allocate counts vertices, hence 6 per
		// tile.
		if (_vertices.capacity() < 12 * cols * rows) {
			allocate(6 * cols * rows);
		}
		_vertices.clear();
		_texcoords.clear();
		_vcount = 0;
		for (int j = 0; j < rows; j++) {
			for (int i = 0; i < cols; i++) {
				_vcount += putWindow(0, 0, Math.min(tw, w - i * tw), Math.min(th, h - j * th),
						x + i * tw, y + j * th);
			}
		}
		// Vertices are mapped in place after building, because putWindow writes unmapped
		// positions.
		for (int i = 0; i < 2 * _vcount; i += 2) {
			float vx = _vertices.get(i), vy = _vertices.get(i + 1);
			_vertices.put(i, tm.mapX(vx, vy));
			_vertices.put(i + 1, tm.mapY(vx, vy));
		}
	}
}
