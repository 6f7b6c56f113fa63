/*
 * Maps a pixel rectangle of an OpenGLImage to texture coordinates and keeps where that rectangle
 * sits in a layout box. Binding goes through the owning Component's array of GL names, indexed by
 * the image's slot, so setComponent must be called before bind. copy clones the region onto
 * another image.
 */
package com.melverio.game.textures;

import com.melverio.game.model.Component;

import javax.microedition.khronos.opengles.GL10;

/**
 * A region of an image with a logical size for layout. This one is _width x _height at the
 * image's top-left and fills its whole box.
 */
public class Texture implements Cloneable {

	public OpenGLImage _nativeRef;
	/** Logical size, used for layout. */
	public float _width, _height;
	/** Grid of equal cells (rows, columns) on strips of digits; 1, 1 otherwise. */
	public int _rows, _cols;
	/** Texture coordinates of the stored pixels: left, top, right, bottom. */
	public float _u0, _v0, _u1, _v1;
	/** Where the stored pixels are drawn in the box (y up from its bottom-left), and their size. */
	public float _ox, _oy, _tw, _th;
	/** The component whose GL names the image uses. */
	protected Component _component;

	public Texture(OpenGLImage img, float width, float height) {
		this(img, width, height, 1, 1);
	}

	public Texture(OpenGLImage img, float width, float height, int rows, int cols) {
		_nativeRef = img;
		_width = width;
		_height = height;
		_rows = rows;
		_cols = cols;
		// Covers the whole box from the top-left. For example, width 50 in a 64-pixel-wide image
		// gives u0 0 and u1 50/64 = 0.78125.
		setRegion(0, 0, width, height, 0, 0);
	}

	/**
	 * Stored pixels at (x, y, w, h) in the image (pixels from its top-left), drawn at (ox, oy) in
	 * the box.
	 */
	protected void setRegion(float x, float y, float w, float h, float ox, float oy) {
		// Coordinates are fractions of the declared image size, not of the decoded bitmap, and v
		// grows downward like pixel rows.
		_u0 = x / _nativeRef._imgwidth;
		_v0 = y / _nativeRef._imgheight;
		_u1 = (x + w) / _nativeRef._imgwidth;
		_v1 = (y + h) / _nativeRef._imgheight;
		_ox = ox;
		_oy = oy;
		_tw = w;
		_th = h;
	}

	/** Sets the component that owns this texture's GL name. */
	public void setComponent(Component component) {
		_component = component;
	}

	/** Binds the image's GL texture (0 while it is not uploaded). */
	public void bind(GL10 gl) {
		// Throws while no component is set, which is the state copy leaves.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _component._gltextures[_nativeRef._index]);
	}

	/** The same region on another image of the same size, without an owner. */
	public Texture copy(OpenGLImage img) {
		try {
			// The clone is shallow, but every field other than the two replaced below is a
			// primitive, so nothing mutable is shared.
			Texture t = (Texture) clone();
			t._nativeRef = img;
			t._component = null;
			return t;
		} catch (CloneNotSupportedException e) {
			// Cannot happen, since the class implements Cloneable.
			throw new AssertionError(e);
		}
	}
}
