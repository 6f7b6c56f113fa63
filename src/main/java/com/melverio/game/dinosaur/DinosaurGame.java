/*
 * Drives the whole game from onDrawFrame on the GL thread. A null _context marks the logo phase,
 * and _started makes start() run once, on the first frame after the logo ends. Each later frame
 * takes its input, updates either the loading view or the map and UI, lets the model check itself
 * and uploads textures. It then draws the loading view, or the map and then the UI over it. The
 * loading view stays until its status reaches 3, and until then the map and UI are neither updated
 * nor drawn.
 */
package com.melverio.game.dinosaur;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import com.melverio.D;
import com.melverio.game.Camera;
import com.melverio.game.dinosaur.map.MapController;
import com.melverio.game.dinosaur.model.client.ArchiveUtil;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleCalculator;
import com.melverio.game.dinosaur.model.client.runtime.common.LocalTime;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentGenerator;
import com.melverio.game.dinosaur.ui.LoadingView;
import com.melverio.game.dinosaur.ui.MelverioLogo;
import com.melverio.game.dinosaur.ui.UIController;
import com.melverio.game.events.KeyDispatcher;
import com.melverio.game.events.TouchDispatcher;
import com.melverio.game.font.TextPool;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.model.ComponentManager;

/**
 * The game loop, run by BaseGraphics' renderer once a frame: the game clock, the span of the last
 * frame, pause and resume. It plays the logo, shows the title while the model loads, then runs
 * the map and the views.
 */
public class DinosaurGame {

	private boolean _started;
	private boolean _paused;
	private long _gameTime;
	private long _lastSpanTime;
	private long _lastFrameTime;

	private MelverioLogo _logo;
	private LoadingView _loadingView;
	private Camera _camera;
	private ComponentManager _compMgr;
	private AbstractContext _context;
	private UIController _uiController;
	private MapController _mapController;

	/**
	 * Loads the saved game, or makes a new one, unless the model is ready already.
	 */
	public static synchronized void initModelIfNeeded() {
		if (!ClientDataManager.isReady()) {
			ArchiveUtil.getInstance().load();
		}
	}

	/**
	 * One frame: advances the game clock by the time since the last frame, takes the queued
	 * touches and keys, then updates, saves what changed and draws.
	 */
	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.uptimeMillis();
		// The first frame, and the first after resume zeroes _lastFrameTime, counts a span of 0,
		// so time spent away adds nothing. Frames at 1000 and 1016 ms give a span of 16.
		_lastSpanTime = _lastFrameTime == 0 ? 0 : now - _lastFrameTime;
		_lastFrameTime = now;
		_gameTime += _lastSpanTime;
		gl.glClearColor(0, 0, 0, 1);
		// The stencil is cleared each frame, so masks drawn in the last frame do not clip this
		// one.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_STENCIL_BUFFER_BIT);
		if (_context == null) {
			playLogo(gl);
			return;
		}
		if (!_started) {
			start();
		}
		handleInput();
		if (_loadingView != null) {
			_loadingView.update();
			// Status 3 ends the title: the view is unloaded and dropped, and the map and UI are
			// drawn in this same frame, although they were not updated in it.
			if (_loadingView.getStatus() == 3) {
				_loadingView.unloadComponent();
				_loadingView = null;
			}
		} else {
			checkTime();
			_mapController.update();
			_uiController.update();
		}
		// Runs every frame, during loading as well.
		ClientDataManager.getInstance().checkModelEveryFrame();
		// Runs after the updates and before any drawing, so components added by the updates are
		// loaded before they are drawn.
		_compMgr.load(gl);
		if (_loadingView != null) {
			_camera.setup(gl);
			_loadingView.drawing(gl);
		} else {
			// The map sets its own projection and translation, so the camera is set up again
			// afterwards for the UI in plain design space.
			_mapController.draw(gl);
			_camera.setup(gl);
			_uiController.draw(gl);
		}
	}

	/** The logo; once it is over, the shared context and the title, drawn while the model loads. */
	private void playLogo(GL10 gl) {
		if (_logo == null) {
			_logo = new MelverioLogo();
		}
		_logo.update();
		_logo.draw(gl);
		if (_logo.isNeedClear()) {
			_logo.clearTextures(gl);
			_logo = null;
			_camera = new Camera();
			_compMgr = D.createCompMgr(GlobalSession.getResources());
			_context = new AbstractContext(_camera, _compMgr, new TextPool(GlobalSession.getActivity().getAssets(),
					_compMgr.getGLTexture(0)));
			_loadingView = new LoadingView(_context);
			// The title is loaded and drawn in the same frame the logo ends, so no empty frame
			// lies between them.
			_compMgr.load(gl);
			_camera.setup(gl);
			_loadingView.drawing(gl);
		}
	}

	/** Loads the model, starts what the model needs at start, and builds the map and the views. */
	private void start() {
		// Runs on the GL thread inside a frame, so that frame takes as long as the load.
		initModelIfNeeded();
		ConfigManager configManager = ConfigManager.getInstance();
		BattleCalculator.init(configManager, GlobalSession.getRandom());
		EquipmentGenerator.init(configManager, GlobalSession.getRandom());
		ClientDataManager.getInstance().getTaskManager().enableTaskManager();
		_mapController = new MapController();
		GlobalSession.setMapController(_mapController);
		_uiController = new UIController(_context, _compMgr);
		GlobalSession.setUIController(_uiController);
		_started = true;
		// Sent through the global Handler, so the music is started on that handler's thread rather
		// than the GL thread.
		GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_PLAY_BACKGROUND);
	}

	/** Queued touches, in design space, go to the title or the views, and what they leave to the map. */
	private void handleInput() {
		MotionEvent event;
		while ((event = TouchDispatcher.getInstance().poll()) != null) {
			// Design coordinates go to the loading view and the UI, while the map gets the raw
			// pixels and converts them with its own camera.
			float x = _context.mapTouchX(event.getX());
			float y = _context.mapTouchY(event.getY());
			if (_loadingView != null) {
				_loadingView.onTouch(x, y, event);
			} else if (!_uiController.onTouch(x, y, event)) {
				_mapController.onTouch(event.getX(), event.getY(), event);
			}
			// Every polled event is recycled once it is handled, so no handler may keep it.
			event.recycle();
		}
		KeyEvent key;
		while ((key = KeyDispatcher.getInstance().poll()) != null) {
			if (_loadingView != null) {
				_loadingView.OnKeyUp(key.getKeyCode(), key);
			} else {
				_uiController.onKeyUp(key.getKeyCode(), key);
			}
		}
	}

	/** A clock set back asks the player to fix it (confirm 19), unless forgiven after a fix. */
	private void checkTime() {
		LocalTime time = ClientDataManager.getInstance().getLocalTime();
		// Called only for what the call does to LocalTime; the returned time is not used.
		time.getCurrentTimeMillis();
		if (time.isTimeHackFlag()) {
			// The flag is reset before the dialog opens, so one detection shows the dialog once
			// rather than on every frame.
			time.resetTimeHackFlag();
			_uiController.showConfirmView(19);
		}
	}

	/** The GL context is new: every texture is uploaded again. */
	public void onSurfaceCreated() {
		if (_compMgr != null) {
			// Before the logo has ended there is no component manager and so nothing to upload
			// again.
			_compMgr.refresh();
		}
	}

	public void pause() {
		_paused = true;
		if (_uiController != null) {
			_uiController.pause();
		}
	}

	/**
	 * The time spent paused does not count as a frame's span.
	 */
	public void resume() {
		_paused = false;
		_lastFrameTime = 0;
		if (_uiController != null) {
			_uiController.resume();
		}
	}

	public boolean isPaused() {
		return _paused;
	}

	public boolean isStarted() {
		return _started;
	}

	/** Milliseconds of game time so far. */
	public long getGameTime() {
		return _gameTime;
	}

	/** Milliseconds of the last frame. */
	public long getLastSpanTime() {
		return _lastSpanTime;
	}
}
