/*
 * Keeps a button's id, disabled flag, pressed flag and padded hit rectangle, and picks which of
 * three drawing hooks runs on each frame. These states change only through the setters and
 * inArea/outOfArea, and drawComponent only reads them. Subclasses supply nothing but the looks.
 */
package com.melverio.game.ui;

import com.melverio.game.drawable.AbstractDrawable;

import javax.microedition.khronos.opengles.GL10;

/**
 * A w x h area that a TouchChecker can press and click. It draws through three hooks: normal,
 * pressed (in area) and disabled; all draw nothing unless overridden.
 */
public abstract class AbstractButton extends AbstractDrawable {

	protected int _buttonId;

	/**
	 * When drawing, this flag takes precedence over the pressed state.
	 */
	protected boolean _disable;

	/** True while a touch holds the button down. */
	protected boolean _inArea;

	/** Margin added around the hit rectangle, in the button's own units. */
	protected float _touchPadding;

	public AbstractButton(float width, float height) {
		_width = width;
		_height = height;
	}

	public int getId() {
		return _buttonId;
	}

	public void setId(int id) {
		_buttonId = id;
	}

	public boolean isDisable() {
		return _disable;
	}

	/**
	 * A disabled button draws its disabled look and does not click.
	 */
	public void setDisable(boolean disable) {
		_disable = disable;
	}

	public void setTouchPadding(float padding) {
		_touchPadding = padding;
	}

	/** Shows the pressed look. */
	public void inArea() {
		_inArea = true;
	}

	/** Back to the normal look. */
	public void outOfArea() {
		_inArea = false;
	}

	/**
	 * Whether the point, given in the parent's space, lies on the button or its padding.
	 */
	public boolean hitTest(float x, float y) {
		float lx = toLocalX(x);
		float ly = toLocalY(y);
		// The test is inclusive on every edge and grown by the padding on each side. A 40 x 20
		// button with padding 5 accepts local x from -5 to 45 and y from -5 to 25; a negative
		// padding shrinks the area.
		return lx >= -_touchPadding && lx <= _width + _touchPadding && ly >= -_touchPadding
				&& ly <= _height + _touchPadding;
	}

	@Override
	protected void drawComponent(GL10 gl) {
		// Disabled is checked first, so a button disabled while held shows its disabled look.
		if (_disable) {
			drawDisable(gl);
		} else if (_inArea) {
			drawInArea(gl);
		} else {
			drawOutArea(gl);
		}
	}

	protected void drawOutArea(GL10 gl) {
	}

	protected void drawInArea(GL10 gl) {
	}

	protected void drawDisable(GL10 gl) {
	}
}
