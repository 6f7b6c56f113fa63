/*
 * Turns the touches the UI leaves into map actions and keeps the scroll position. onTouch converts
 * pixels to design units with its own Camera and adds the scroll offset to reach world points. It
 * then passes down, drag and up to MapManager, or scrolls when nothing was grabbed. lookAt clamps
 * the centre to the land, and toTouchX/toTouchY invert the mapping so that MapManager can place
 * the Menu's bars in touch pixels.
 */
package com.melverio.game.dinosaur.map;

import android.view.MotionEvent;

import com.melverio.game.Camera;

import javax.microedition.khronos.opengles.GL10;

/**
 * Owns the base map's view: the MapManager that the UI and the model reach through
 * GlobalSession.getMapController(), the camera that scrolls over the land, the touches the UI
 * leaves to the map and the draw entry. The map is drawn under the UI, in world space: design
 * units, y up, the camera being the world point at the screen's bottom-left.
 */
public class MapController {

	/** A touch that moves less than this (design units) is a tap. */
	private static final float TAP_SLOP = 10;

	private MapManager _mapManager;
	private Camera _camera = new Camera();
	/**
	 * The world point at the screen's bottom-left; draw translates by its negative.
	 */
	private float _camX, _camY;
	private boolean _down, _moved, _dragElement;
	private float _downX, _downY, _lastX, _lastY;

	public MapController() {
		_mapManager = new MapManager(this);
		int middle = (MapManager.LAND_START + MapManager.LAND_END) / 2;
		lookAt(MapManager.toWorldX(middle, middle), MapManager.toWorldY(middle, middle));
	}

	public MapManager getMapManager() {
		return _mapManager;
	}

	public void update() {
		_mapManager.update();
	}

	/** Draws the map with its own design-space projection; the UI is drawn over it. */
	public void draw(GL10 gl) {
		_camera.setup(gl);
		gl.glPushMatrix();
		gl.glTranslatef(-_camX, -_camY, 0);
		_mapManager.draw(gl);
		gl.glPopMatrix();
	}

	/**
	 * A touch the UI did not take, at surface pixels (x, y) as the MotionEvent gives them: a
	 * drag moves the facility it grabbed or scrolls the map, a tap goes to the MapManager.
	 */
	public boolean onTouch(float x, float y, MotionEvent e) {
		x = _camera.mapX(x);
		y = _camera.mapY(y);
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			_down = true;
			_moved = false;
			_downX = _lastX = x;
			_downY = _lastY = y;
			_dragElement = _mapManager.onTouchDown(x + _camX, y + _camY);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!_down) {
				break;
			}
			// Once the finger passes the slop, the gesture stays a drag until the next down. A
			// move 12 units right of the down point sets it, even if the finger then comes back.
			_moved |= Math.abs(x - _downX) > TAP_SLOP || Math.abs(y - _downY) > TAP_SLOP;
			if (_dragElement) {
				_mapManager.onDrag(x + _camX, y + _camY);
			} else if (_moved) {
				// Scrolls by the finger's step since the last move, in the opposite direction. A
				// finger moving 5 units right moves the centre 5 units left, so the land follows
				// the finger.
				lookAt(_camX + _camera.getWidth() / 2 + _lastX - x, _camY + _camera.getHeight() / 2 + _lastY - y);
			}
			_lastX = x;
			_lastY = y;
			break;
		case MotionEvent.ACTION_UP:
			// An up without a down seen here, such as the end of a gesture that began in the UI,
			// is ignored.
			if (_down) {
				_down = false;
				_mapManager.onTouchUp(x + _camX, y + _camY, !_moved, _dragElement);
			}
			break;
		}
		// Every touch that reaches the map counts as handled.
		return true;
	}

	/** Centres the screen on a world point, kept over the land. */
	void lookAt(float x, float y) {
		int start = MapManager.LAND_START, end = MapManager.LAND_END;
		// The bounds are the land's left, right, top and bottom corners, so the centre never
		// leaves the land's bounding box.
		x = Math.max(MapManager.toWorldX(end, start), Math.min(MapManager.toWorldX(start, end), x));
		y = Math.max(MapManager.toWorldY(end, end), Math.min(MapManager.toWorldY(start, start), y));
		_camX = x - _camera.getWidth() / 2;
		_camY = y - _camera.getHeight() / 2;
	}

	/** World x of the screen's centre. */
	float getCenterX() {
		return _camX + _camera.getWidth() / 2;
	}

	float getCenterY() {
		return _camY + _camera.getHeight() / 2;
	}

	/** Surface pixel x, as touches give it, of a world x (the Menu places its bars there). */
	float toTouchX(float x) {
		// mapX(1) is design units per pixel, so dividing by it undoes mapX. With 800 units across
		// 1600 pixels, a world x of camX + 100 gives pixel 200.
		return (x - _camX) / _camera.mapX(1);
	}

	float toTouchY(float y) {
		float top = _camera.mapY(0);
		// mapY(0) is the top in design units, and top - mapY(1) is the units per pixel, so this
		// undoes mapY once the scroll is removed.
		return (top - y + _camY) / (top - _camera.mapY(1));
	}
}
