/*
 * Holds a growable array of child drawables placed in the container's local box and draws them in
 * array order each frame. addChild appends a child, addChildRel appends one and then aligns a
 * fractional point of it to a point of this box, and clear empties the array.
 */
package com.melverio.game.drawable.container;

import com.melverio.game.drawable.AbstractDrawable;

import javax.microedition.khronos.opengles.GL10;

/**
 * A box whose children are placed in its local space and drawn in insertion order.
 */
public class DrawableContainer extends AbstractDrawable {

	/**
	 * Starts with room for 8 children; only the first _count slots are live.
	 */
	protected AbstractDrawable[] _children = new AbstractDrawable[8];
	/** Number of children. */
	protected int _count;

	public DrawableContainer(float width, float height) {
		_width = width;
		_height = height;
	}

	/** A box of d's size; d is not added. */
	public DrawableContainer(AbstractDrawable d) {
		this(d.getWidth(), d.getHeight());
	}

	/** Appends d and returns its index. */
	public int addChild(AbstractDrawable d) {
		// When the array is full its capacity doubles, so adding a ninth child grows it from 8 to
		// 16.
		if (_count == _children.length) {
			AbstractDrawable[] children = new AbstractDrawable[_count * 2];
			System.arraycopy(_children, 0, children, 0, _count);
			_children = children;
		}
		_children[_count] = d;
		return _count++;
	}

	/** Appends d with its anchor at (x,y). */
	public int addChild(AbstractDrawable d, float x, float y) {
		d._x = x;
		d._y = y;
		return addChild(d);
	}

	public void addChildRel(AbstractDrawable d, float ax, float ay, float px, float py) {
		addChildRel(d, ax, ay, px, py, 0, 0);
	}

	/** Appends d with its point (ax,ay) at this box's point (px,py), plus (ox,oy). */
	public void addChildRel(AbstractDrawable d, float ax, float ay, float px, float py, float ox, float oy) {
		addChild(d);
		// The target point is in this box's own units, not world space. For example, a 200 x 100
		// box with (px,py) = (0.5,1) gives (100,100) before the offset.
		d.layoutTo(ax, ay, px * _width + ox, py * _height + oy);
	}

	/** Removes every child. */
	public void clear() {
		for (int i = 0; i < _count; i++) {
			// Slots are nulled so the array no longer references removed children.
			_children[i] = null;
		}
		_count = 0;
	}

	@Override
	protected void drawComponent(GL10 gl) {
		for (int i = 0; i < _count; i++) {
			_children[i].drawing(gl);
		}
	}
}
