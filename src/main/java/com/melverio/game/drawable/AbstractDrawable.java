/*
 * Holds the placement of a drawable and applies it around drawComponent. It translates to the
 * anchor position, rotates, scales, then shifts back by the anchor, so subclasses draw in their
 * own box. During drawing, alpha is kept in a static and multiplied at each level, so a child's
 * alpha is scaled by all of its parents'. The layout and conversion methods use the same anchor
 * and scale arithmetic as drawing, so a point placed by layoutTo is where drawing puts it.
 */
package com.melverio.game.drawable;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base of every drawable: a w*h box (y up) placed in its parent by the position of its anchor
 * point, scaled and rotated around that point.
 */
public abstract class AbstractDrawable implements IDrawAble {

	/** Alpha of the drawables being drawn, multiplied down the tree (GL thread only). */
	protected static float sAlpha = 1f;

	/** Position of the anchor point in the parent's space. */
	public float _x, _y;
	public float _alpha = 1f;
	/** Rotation around the anchor, in degrees counter-clockwise. */
	public float _degree;
	public boolean _visiable = true;
	/** Unscaled size. */
	public float _width, _height;
	/** Anchor as fractions of the size. */
	public float _alinex, _aliney;
	protected float _scalex = 1f, _scaley = 1f;

	/** Applies position, rotation, scale, anchor and alpha, then draws the content. */
	public void drawing(GL10 gl) {
		if (!_visiable) {
			return;
		}
		// The parent's alpha is saved here and restored after drawing, so each sibling starts from
		// the same value.
		float alpha = sAlpha;
		sAlpha = alpha * _alpha;
		gl.glPushMatrix();
		gl.glTranslatef(_x, _y, 0);
		if (_degree != 0) {
			gl.glRotatef(_degree, 0, 0, 1);
		}
		gl.glScalef(_scalex, _scaley, 1);
		// Because this shift comes after the scale, the anchor becomes the pivot. With width 100
		// and _alinex 0.5 at _x 200, the box spans 150 to 250.
		gl.glTranslatef(-_alinex * _width, -_aliney * _height, 0);
		drawComponent(gl);
		gl.glPopMatrix();
		sAlpha = alpha;
	}

	/** Draws the content in the local box (0,0)-(_width,_height). */
	protected abstract void drawComponent(GL10 gl);

	/** Sets the GL colour to white at the current alpha (textures are premultiplied). */
	protected static void applyAlpha(GL10 gl) {
		gl.glColor4f(sAlpha, sAlpha, sAlpha, sAlpha);
	}

	/** Handles a touch given in the parent's space; true consumes it. */
	public boolean onTouch(float x, float y, MotionEvent event) {
		return false;
	}

	/** Whether a point in local space lies in the box. */
	public boolean contains(float x, float y) {
		// Points on the edges count as inside.
		return x >= 0 && x <= _width && y >= 0 && y <= _height;
	}

	public float getWidth() {
		return _width;
	}

	public float getHeight() {
		return _height;
	}

	/** Drawn (scaled) width. */
	public float getRectWidth() {
		return _width * _scalex;
	}

	/** Drawn (scaled) height. */
	public float getRectHeight() {
		return _height * _scaley;
	}

	public float getScalex() {
		return _scalex;
	}

	public float getScaley() {
		return _scaley;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scalex, float scaley) {
		_scalex = scalex;
		_scaley = scaley;
	}

	/** Sets the anchor (pivot) as fractions of the size. */
	public void setAline(float alinex, float aliney) {
		_alinex = alinex;
		_aliney = aliney;
	}

	/** Moves this so that its point at fractions (px,py) lies at (x,y) of the parent. */
	public void layoutTo(float px, float py, float x, float y) {
		// With width 100, scale 2 and anchor 0, placing px 1 at x 300 gives _x = 300 - 1 * 200 =
		// 100.
		_x = x - (px - _alinex) * _width * _scalex;
		_y = y - (py - _aliney) * _height * _scaley;
	}

	public float toWorldX_p(float p) {
		return _x + (p - _alinex) * _width * _scalex;
	}

	public float toWorldY_p(float p) {
		return _y + (p - _aliney) * _height * _scaley;
	}

	/** Converts a parent-space x into local space. */
	public float toLocalX(float x) {
		// Undoes the translation, scale and anchor shift; _degree plays no part. With _x 200,
		// scale 2, anchor 0.5 and width 100, x 300 maps to 100 / 2 + 50 = 100, the right edge.
		return (x - _x) / _scalex + _alinex * _width;
	}

	/** Converts a parent-space y into local space. */
	public float toLocalY(float y) {
		return (y - _y) / _scaley + _aliney * _height;
	}
}
