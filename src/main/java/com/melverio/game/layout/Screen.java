/*
 * An immutable pixel width and height, plus one static slot for the game view's current size.
 */
package com.melverio.game.layout;

/**
 * A surface size in pixels; CURRENT_SCREEN is that of the game's GL view.
 */
public class Screen {

	/**
	 * Null until the view's first layout.
	 */
	public static Screen CURRENT_SCREEN;

	private final int _width, _height;

	public Screen(int width, int height) {
		_width = width;
		_height = height;
	}

	public int getWidth() {
		return _width;
	}

	public int getHeight() {
		return _height;
	}
}
