/*
 * Plays a timed splash animation on its own camera, context and component manager. update turns
 * elapsed game time into a step counter at 42 ms per step and runs a script on it: a line slides
 * in and fades, five logo frames flip through, two text images fade in, and light overlays pulse
 * over them. draw runs on the GL thread each frame. At step 115 isLogoPlayed and isNeedClear turn
 * true, and clearTextures frees component 24.
 */
package com.melverio.game.dinosaur.ui;

import com.melverio.D;
import com.melverio.game.Camera;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.model.ComponentManager;

import javax.microedition.khronos.opengles.GL10;

public class MelverioLogo {
	/**
	 * Milliseconds per step; 115 steps last about 4.8 seconds.
	 */
	private final static int TIME_PER_FRAME = 42;

	private long _currentTimeCost;

	private boolean _isLogoPlayed = false;
	private ComponentManager _compMgr;
	private AbstractContext _context;
	private Camera _camera;

	private ColorFrame _bg;

	private Frame[] _dhLogoFrames;
	private Frame _melverioText;
	private Frame _gameText;

	private Frame _dhLogoLight;
	private Frame _melverioTextLight;
	private Frame _gameTextLight;
	private Frame _line;

	private int _dhLogoIndex;
	private int _frameIndex;

	private static final float LIGHT_SHOW_SPEED = 0.0625f;
	private static final float LIGHT_FADE_SPEED = 0.125f;
	private static final float LINE_FADE_SPEED = 0.2f;
	private static final float MELVERIO_TEXT_SHOW_SPEED = 0.0357f;
	private static final float GAME_TEXT_SHOW_SPEED = 0.0625f;
	private static final int LINE_MOVE_PER_FRAME = 100;
	private boolean _needClear = false;

	public MelverioLogo() {
		_compMgr = D.createCompMgr(GlobalSession.getResources());
		_compMgr.loadComponent(24);
		_camera = new Camera();
		_context = new AbstractContext(_camera, _compMgr, null);
		int bgColor = 0xFF0B151F;
		_bg = new ColorFrame(_context.getWidth(), _context.getHeight(),
				bgColor);

		// Five consecutive texture ids from start, all centred on one point so changing the index
		// animates in place.
		_dhLogoFrames = new Frame[5];
		int start = 1572866;
		for (int i = 0; i < _dhLogoFrames.length; i++) {
			_dhLogoFrames[i] = new Frame(_context.getGLTexture(start + i));
			_dhLogoFrames[i].setAline(0.5f, 0.5f);
		}

		_melverioText = new Frame(_context.getGLTexture(1572871));
		_gameText = new Frame(_context.getGLTexture(1572872));

		_dhLogoLight = new Frame(_context.getGLTexture(1572865));
		_melverioTextLight = new Frame(_context.getGLTexture(1572864));
		_gameTextLight = new Frame(_context.getGLTexture(1572873));
		_line = new Frame(_context.getGLTexture(1572874));

		init();
	}

	public void init() {
		// -1 means no logo frame draws until step 12.
		_dhLogoIndex = -1;
		_dhLogoLight._alpha = 0;
		_melverioTextLight._alpha = 0;
		_gameTextLight._alpha = 0;
		_melverioText._alpha = 0;
		_gameText._alpha = 0;

		_dhLogoLight._visiable = false;
		_melverioText._visiable = false;
		_melverioTextLight._visiable = false;
		_gameText._visiable = false;
		_gameTextLight._visiable = false;

		LayoutUtil.layout(_bg, 0, 0, _context, 0, 0);
		// The line's right edge is anchored at the background's left edge, 310 up, so it starts
		// outside the view and moves in.
		LayoutUtil.layout(_line, 1, 0.5f, _bg, 0, 0, 0, 310);
		for (int i = 0; i < _dhLogoFrames.length; i++) {
			LayoutUtil.layout(_dhLogoFrames[i], 0.5f, 0.5f, _bg, 0.5f, 0, 0,
					317);
		}
		LayoutUtil.layout(_dhLogoLight, 0.5f, 0.5f, _dhLogoFrames[0], 0.5f,
				0.5f);
		LayoutUtil.layout(_melverioText, 0.5f, 0, _bg, 0.5f, 0, 0, 150);
		LayoutUtil.layout(_melverioTextLight, 0.5f, 0.5f, _melverioText, 0.5f,
				0.5f);
		LayoutUtil.layout(_gameText, 0.5f, 0, _bg, 0.5f, 0, 0, 113);
		LayoutUtil.layout(_gameTextLight, 0.5f, 0.5f, _gameText, 0.5f, 0.5f);
	}

	public void draw(GL10 gl) {
		// Applies pending component changes on the GL thread before drawing; each light draws
		// after its image, so it lies on top.
		_compMgr.load(gl);
		_camera.setup(gl);

		_bg.drawing(gl);

		_line.drawing(gl);

		if (_dhLogoIndex >= 0)
			_dhLogoFrames[_dhLogoIndex].drawing(gl);
		_dhLogoLight.drawing(gl);
		_melverioText.drawing(gl);
		_melverioTextLight.drawing(gl);
		_gameText.drawing(gl);
		_gameTextLight.drawing(gl);
	}

	public void update() {
		// Advances at most one step per call, so after a long stall the counter catches up over
		// later calls.
		_currentTimeCost += GlobalSession.getGame().getLastSpanTime();
		int toFrame = (int) (_currentTimeCost / TIME_PER_FRAME);
		if (toFrame > _frameIndex) {
			_frameIndex++;

			if (_frameIndex == 1) {
				GameActivity.playSound(Sounds.Melverio_Logo);
			}
			if (_frameIndex >= 2 && _frameIndex <= 9) {
				_line._x += LINE_MOVE_PER_FRAME;
			}
			if (_frameIndex >= 9 && _frameIndex <= 14) {
				// Alpha drops 0.2 per step, from 1 at step 9 to 0 at step 14.
				_line._alpha = 1 - (_frameIndex - 9) * LINE_FADE_SPEED;
				if (_line._alpha < 0) {
					_line._alpha = 0;
				}
			}
			// Shows frames 0 to 4 one per step from step 12 and holds the last from step 16.
			if (_frameIndex >= 12 && _dhLogoIndex != _dhLogoFrames.length - 1) {
				_dhLogoIndex++;
				if (_dhLogoIndex > _dhLogoFrames.length - 1) {
					_dhLogoIndex = _dhLogoFrames.length - 1;
				}
			}
			if (_frameIndex == 29) {
				_melverioText._visiable = true;
			}
			if (_frameIndex >= 29 && _melverioText._alpha < 1f) {
				// The increment grows each step: the total 0.0357 × (1+…+k) passes 1 at k = 8,
				// step 37, where it is clamped.
				_melverioText._alpha += (_frameIndex - 29)
						* MELVERIO_TEXT_SHOW_SPEED;
				if (_melverioText._alpha > 1f) {
					_melverioText._alpha = 1f;
				}
			}

			if (_frameIndex == 46) {
				_gameText._visiable = true;
			}
			if (_frameIndex >= 46 && _gameText._alpha < 1f) {
				// Same accelerating fade at 0.0625: 0.9375 at step 51, clamped to 1 at step 52.
				_gameText._alpha += (_frameIndex - 46) * GAME_TEXT_SHOW_SPEED;
				if (_gameText._alpha > 1f) {
					_gameText._alpha = 1f;
				}
			}

			if (_frameIndex == 62) {
				_dhLogoLight._visiable = true;
				_gameTextLight._visiable = true;
				_melverioTextLight._visiable = true;
			}

			if (_frameIndex >= 62 && _frameIndex <= 78) {
				// Lights rise 1/16 per step and reach 1 at step 78.
				_dhLogoLight._alpha = (_frameIndex - 62) * LIGHT_SHOW_SPEED;
				_gameTextLight._alpha = (_frameIndex - 62) * LIGHT_SHOW_SPEED;
				_melverioTextLight._alpha = (_frameIndex - 62)
						* LIGHT_SHOW_SPEED;

				if (_dhLogoLight._alpha >= 1) {
					_dhLogoLight._alpha = 1;
					_gameTextLight._alpha = 1;
					_melverioTextLight._alpha = 1;
				}
			}

			if (_frameIndex >= 78 && _dhLogoLight._alpha != 0) {
				// They then fall 1/8 per step and are hidden at step 86; the nonzero check stops
				// this block afterwards.
				_dhLogoLight._alpha = 1 - (_frameIndex - 78) * LIGHT_FADE_SPEED;
				_gameTextLight._alpha = 1 - (_frameIndex - 78)
						* LIGHT_FADE_SPEED;
				_melverioTextLight._alpha = 1 - (_frameIndex - 78)
						* LIGHT_FADE_SPEED;
				if (_dhLogoLight._alpha <= 0) {
					_dhLogoLight._alpha = 0;
					_gameTextLight._alpha = 0;
					_melverioTextLight._alpha = 0;
					_dhLogoLight._visiable = false;
					_gameTextLight._visiable = false;
					_melverioTextLight._visiable = false;
				}
			}

			if (_frameIndex == 115) {
				setIsLogoPlayed(true);
				_needClear = true;
			}
		}
	}

	public boolean isLogoPlayed() {
		return _isLogoPlayed;
	}

	public boolean isNeedClear() {
		return _needClear;
	}

	/**
	 * Unloads component 24 and applies it at once with load, so call it on the GL thread.
	 */
	public void clearTextures(GL10 gl) {
		_compMgr.unloadComponent(24);
		_compMgr.load(gl);
		_needClear = false;
	}

	public void setIsLogoPlayed(boolean isLogoPlayed) {
		if (_isLogoPlayed != isLogoPlayed) {
			_isLogoPlayed = isLogoPlayed;
		}
	}

	/**
	 * Resets the manager to only component 24 and uploads it, restoring the logo textures.
	 */
	public void loadTestGLResource(GL10 gl) {
		_compMgr.unloadAllComponents();
		_compMgr.loadComponent(24);
		_compMgr.refresh();
		_compMgr.load(gl);
	}
}
