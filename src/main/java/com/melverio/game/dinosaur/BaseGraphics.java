/*
 * Wraps a GLSurfaceView whose renderer is this object: surface creation and every frame are passed
 * to DinosaurGame. onSurfaceChanged keeps the new pixel size and the one before it, and both start
 * at the 800x480 design size. resume and pause pass straight to the view, so they must follow the
 * activity's own lifecycle.
 */
package com.melverio.game.dinosaur;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.opengl.GLSurfaceView;

/**
 * The game's GL view and its renderer, which runs a frame of the game each time it draws. Sizes
 * are those of the surface and of the 800x480 design.
 */
public class BaseGraphics implements IGraphics, GLSurfaceView.Renderer {

	private static final float DESIGNED_WIDTH = 800;
	private static final float DESIGNED_HEIGHT = 480;

	private GLSurfaceView _view;
	private DinosaurGame _game;
	private float _width = DESIGNED_WIDTH;
	private float _height = DESIGNED_HEIGHT;
	/**
	 * The size before the last onSurfaceChanged, which stays the design size until the surface has
	 * changed twice.
	 */
	private float _oldWidth = DESIGNED_WIDTH;
	private float _oldHeight = DESIGNED_HEIGHT;

	public BaseGraphics(Activity activity, DinosaurGame game) {
		_game = game;
		_view = new GLSurfaceView(activity);
		// Stencil bits for the masks that clip sliding menus.
		_view.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
		// GLSurfaceView requires the config chooser to be set before setRenderer, which starts the
		// render thread.
		_view.setRenderer(this);
	}

	public GLSurfaceView getView() {
		return _view;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		_game.onSurfaceCreated();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		_oldWidth = _width;
		_oldHeight = _height;
		_width = width;
		_height = height;
		// Covers the whole surface; Camera.setup sets the viewport again on every frame it draws.
		gl.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		_game.onDrawFrame(gl);
	}

	public float getWidth() {
		return _width;
	}

	public float getHeight() {
		return _height;
	}

	public float getOldWidth() {
		return _oldWidth;
	}

	public float getOldHeight() {
		return _oldHeight;
	}

	public float getDesignedWidth() {
		return DESIGNED_WIDTH;
	}

	public float getDesignedHeight() {
		return DESIGNED_HEIGHT;
	}

	public void resume() {
		_view.onResume();
	}

	public void pause() {
		_view.onPause();
	}
}
