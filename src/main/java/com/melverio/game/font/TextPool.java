/*
 * Creates PlainText objects whose Paint is built from a FontStyle and keeps them in a list. Each
 * text asks allocate for a rectangle of the shared 512 x 512 bitmap and draws into it through
 * begin. bind uploads the bitmap to the buffer texture only when something was drawn or the GL
 * object changed. Places fill a row left to right, and a new row starts below the tallest place of
 * the last row. Space is reclaimed only by resign, which wipes the bitmap and places every text
 * again in list order.
 */
package com.melverio.game.font;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.opengl.GLUtils;

import com.melverio.game.font.frame.PlainText;
import com.melverio.game.textures.Texture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Makes the texts and keeps their pixels in one 512 x 512 bitmap, packed in rows, which is
 * uploaded to the text-buffer texture. A text whose new pixels outgrow its place gets a new one;
 * resign() packs all texts again, dropping the places no longer used.
 */
public class TextPool {

	public static final int SIZE = 512;

	protected AssetManager _assets;
	protected Texture _buffer;
	/**
	 * ARGB_8888 keeps the alpha of the antialiased white text.
	 */
	protected Bitmap _bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
	protected Canvas _canvas = new Canvas(_bitmap);
	protected ArrayList<PlainText> _texts = new ArrayList<PlainText>();
	/**
	 * Cached by the name as given, so different cases of one font make separate entries.
	 */
	private HashMap<String, Typeface> _typefaces = new HashMap<String, Typeface>();
	/** Next free place: x in the current row, the row's top and height. */
	private int _rowx, _rowy, _rowh;
	/** Whether the bitmap changed since the last upload, and the GL it went to. */
	private boolean _dirty;
	private GL10 _gl;

	/** buffer: the 512 x 512 texture the pixels are uploaded to (component 0's). */
	public TextPool(AssetManager assets, Texture buffer) {
		_assets = assets;
		_buffer = buffer;
	}

	public PlainText getPlainText(FontStyle style) {
		return getPlainText(style, null, null);
	}

	public PlainText getPlainText(FontStyle style, DrawPrefference pref) {
		return getPlainText(style, null, pref);
	}

	public PlainText getPlainText(FontStyle style, String text) {
		return getPlainText(style, text, null);
	}

	public PlainText getPlainText(FontStyle style, String text, DrawPrefference pref) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(getTypeface(style._font));
		paint.setTextSize(style._size);
		paint.setFakeBoldText(style._bold);
		// White pixels let drawComponent tint the text by its own colour.
		paint.setColor(0xffffffff);
		PlainText t = new PlainText(this, paint, pref, style._color);
		// The text is listed before setText runs, so a resign triggered from setText already
		// includes it.
		_texts.add(t);
		if (text != null) {
			t.setText(text);
		}
		return t;
	}

	/** The font assets/fonts/<name>.ttf, the name's case ignored; the default font if none. */
	protected Typeface getTypeface(String name) {
		Typeface tf = _typefaces.get(name);
		if (tf == null) {
			// The default font stays when no file matches or listing fails, and that result is
			// cached as well.
			tf = Typeface.DEFAULT;
			try {
				for (String file : _assets.list("fonts")) {
					// If several files match ignoring case, the last one listed wins.
					if (file.equalsIgnoreCase(name + ".ttf")) {
						tf = Typeface.createFromAsset(_assets, "fonts/" + file);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			_typefaces.put(name, tf);
		}
		return tf;
	}

	/** Packs every text again and redraws the bitmap. */
	public void resign() {
		_rowx = _rowy = _rowh = 0;
		// Clears every pixel; places are then handed out from the top-left again.
		_bitmap.eraseColor(0);
		for (PlainText t : _texts) {
			// Every place is dropped first, so a text that no longer fits keeps _pw 0 and draws
			// nothing.
			t.clearPlace();
		}
		for (PlainText t : _texts) {
			t.place();
		}
	}

	/** A free w x h place as {x, y} (pixels from the top-left), or null when full. */
	public int[] allocate(int w, int h) {
		// When the row is full, a new row starts below the tallest place so far. For example,
		// _rowx 500 with w 20 gives 520 > 512, so x returns to 0 and y moves down by _rowh.
		if (_rowx + w > SIZE) {
			_rowx = 0;
			_rowy += _rowh;
			_rowh = 0;
		}
		// A failed request still keeps the row change made above.
		if (w > SIZE || _rowy + h > SIZE) {
			return null;
		}
		int[] p = { _rowx, _rowy };
		_rowx += w;
		_rowh = Math.max(_rowh, h);
		return p;
	}

	/** A canvas clipped to the place (x,y,w,h), cleared; restore it when done. */
	public Canvas begin(int x, int y, int w, int h) {
		_canvas.save();
		_canvas.clipRect(x, y, x + w, y + h);
		// CLEAR erases only inside the clip, leaving other texts' pixels intact.
		_canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		_dirty = true;
		return _canvas;
	}

	/** Binds the text texture, uploading the bitmap if it changed or the GL is new. */
	public void bind(GL10 gl) {
		_buffer.bind(gl);
		// A different GL object is treated as a new context and gets a full upload.
		if (_dirty || gl != _gl) {
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, _bitmap, 0);
			_dirty = false;
			_gl = gl;
		}
	}
}
