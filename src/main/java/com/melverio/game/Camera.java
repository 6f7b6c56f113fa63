/*
 * Maps the UI's design space onto the surface. update() reads the current Screen's pixel size,
 * keeps the height at 480 and lets the width follow the aspect. setup() loads that as an
 * orthographic projection, and mapX and mapY turn touch pixels back into design units with the
 * same two sizes.
 */
package com.melverio.game;

import com.melverio.game.layout.Screen;

import javax.microedition.khronos.opengles.GL10;

/**
 * The 2-D view of the UI: a design space 480 high (y up, origin bottom-left) and as wide as the
 * surface's aspect gives (800 on a 5:3 surface), shown over the whole surface.
 */
public class Camera {

	public static final float DESIGN_WIDTH = 800f;
	public static final float DESIGN_HEIGHT = 480f;

	/** Surface size in pixels: Screen.CURRENT_SCREEN's, or the design size while there is none. */
	protected int _screenWidth, _screenHeight;
	/** Visible design space. */
	protected float _width, _height;

	public Camera() {
		update();
	}

	private void update() {
		Screen screen = Screen.CURRENT_SCREEN;
		_screenWidth = screen == null ? (int) DESIGN_WIDTH : screen.getWidth();
		_screenHeight = screen == null ? (int) DESIGN_HEIGHT : screen.getHeight();
		_height = DESIGN_HEIGHT;
		// Float division, so a 1280 x 720 surface gives 480 * 1280 / 720 = 853.33 design units
		// wide.
		_width = DESIGN_HEIGHT * _screenWidth / _screenHeight;
	}

	/** Sets viewport, orthographic projection and blending for drawing in design space. */
	public void setup(GL10 gl) {
		// The sizes are read again on every setup, so a new Screen or a resized one takes effect
		// on the next frame.
		update();
		gl.glViewport(0, 0, _screenWidth, _screenHeight);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, _width, 0, _height, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_BLEND);
		// Uploaded bitmaps are premultiplied.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	public float getWidth() {
		return _width;
	}

	public float getHeight() {
		return _height;
	}

	/** Design x of a surface pixel x. */
	public float mapX(float x) {
		return x * _width / _screenWidth;
	}

	/** Design y (up) of a surface pixel y (down). */
	public float mapY(float y) {
		// Flips y: on a 720-high surface, pixel y 0 at the top gives 480, and pixel y 720 gives 0.
		return (_screenHeight - y) * _height / _screenHeight;
	}
}
