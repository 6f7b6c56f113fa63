/*
 * A text drawable that keeps its string, paint and layout. It reserves a rectangle in its
 * TextPool's bitmap, draws its lines there in white, and keeps one quad whose texcoords point at
 * that rectangle. setText measures first, then reuses the current place if the new pixels fit.
 * Otherwise it asks for a new place and repacks the whole pool when that fails. Drawing sets the
 * tint and lets the pool upload before the quad is drawn.
 */
package com.melverio.game.font.frame;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.font.DrawPrefference;
import com.melverio.game.font.ParsedStyle;
import com.melverio.game.font.TextPool;
import com.melverio.game.utils.GLUtilities;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A text: measured and laid out when set (so its size is known at once), its pixels drawn in
 * white into a place of its pool's bitmap and tinted by its colour when drawn.
 */
public class PlainText extends AbstractDrawable {

	protected TextPool _pool;
	protected Paint _paint;
	protected DrawPrefference _pref;
	protected int _color;
	protected String _text;
	protected ParsedStyle _parsed;
	/** Place in the pool's bitmap (pixels from its top-left); _pw is 0 while there is none. */
	protected int _px, _py, _pw, _ph;
	/**
	 * One quad needs six vertices of two floats each.
	 */
	private FloatBuffer _vertices = GLUtilities.newFloatBuffer(12), _texcoords = GLUtilities.newFloatBuffer(12);

	public PlainText(TextPool pool, Paint paint, DrawPrefference pref, int argb) {
		_pool = pool;
		_paint = paint;
		_pref = pref;
		_color = argb;
	}

	/** Lays out and measures the text, then draws it into its place (a new one if it outgrew it). */
	public void setText(String text) {
		// The same string needs no remeasuring or redrawing. A first call compares against null
		// and proceeds.
		if (text.equals(_text)) {
			return;
		}
		_text = text;
		_parsed = new ParsedStyle(text, _paint, _pref);
		_width = _parsed._width;
		_height = _parsed._height;
		// Reuse needs the rounded-up size to be strictly smaller than the place, which has a
		// one-pixel margin. A place 42 wide (from 40.3) accepts a new width of 41.0 but not 41.2.
		if (_width > 0 && Math.ceil(_width) < _pw && Math.ceil(_height) < _ph) {
			render();
		} else if (!place()) {
			// resign also places this text, since the pool lists it.
			_pool.resign();
		}
	}

	public void setColor(int argb) {
		_color = argb;
	}

	/** The layout of the current text; null before the first setText. */
	public ParsedStyle getParsedStyle() {
		return _parsed;
	}

	/** Forgets the place (the pool is being repacked). */
	public void clearPlace() {
		_pw = 0;
	}

	/** Takes a new place for the pixels and draws them; false if the pool is full. */
	public boolean place() {
		_pw = 0;
		// An empty text needs no pixels, so it reports success without a place and draws nothing.
		if (_text == null || _width <= 0) {
			return true;
		}
		// Adds one pixel of margin in each direction.
		int w = (int) Math.ceil(_width) + 1, h = (int) Math.ceil(_height) + 1;
		int[] p = _pool.allocate(w, h);
		if (p == null) {
			return false;
		}
		_px = p[0];
		_py = p[1];
		_pw = w;
		_ph = h;
		render();
		return true;
	}

	/** Draws the lines into the place and sets the quad that shows them. */
	private void render() {
		ParsedStyle ps = _parsed;
		float aline = _pref == null ? 0 : _pref._aline;
		Canvas c = _pool.begin(_px, _py, _pw, _ph);
		for (int i = 0; i < ps._lineCount; i++) {
			int s = ps._lines[2 * i], e = ps._lines[2 * i + 1];
			c.drawText(_text, s, e, _px + aline * (ps._width - ps.lineWidth(s, e)),
					_py + i * ps._lineHeight + ps._ascent, _paint);
		}
		c.restore();
		int w = (int) Math.ceil(_width), h = (int) Math.ceil(_height);
		float size = TextPool.SIZE;
		_vertices.clear();
		_texcoords.clear();
		// Texcoords are place pixels over 512. The quad's bottom uses v at (_py + h) because
		// bitmap rows run downward.
		GLUtilities.putQuad(_vertices, _texcoords, 0, 0, w, h, _px / size, (_py + h) / size,
				(_px + w) / size, _py / size);
	}

	@Override
	protected void drawComponent(GL10 gl) {
		if (_pw == 0) {
			return;
		}
		// The tint is premultiplied, as in ColorFrame, and scaled by sAlpha.
		float a = (_color >>> 24) / 255f * sAlpha;
		gl.glColor4f((_color >> 16 & 0xff) / 255f * a, (_color >> 8 & 0xff) / 255f * a,
				(_color & 0xff) / 255f * a, a);
		_pool.bind(gl);
		GLUtilities.drawTriangles(gl, _vertices, _texcoords, 6);
	}
}
