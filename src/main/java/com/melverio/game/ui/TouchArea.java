/*
 * Overrides none of the drawing hooks, so it draws nothing in any state but still hit-tests and
 * carries an id.
 */
package com.melverio.game.ui;

/**
 * An invisible clickable w x h rectangle.
 */
public class TouchArea extends AbstractButton {

	public TouchArea(float width, float height, int id) {
		super(width, height);
		_buttonId = id;
	}
}
