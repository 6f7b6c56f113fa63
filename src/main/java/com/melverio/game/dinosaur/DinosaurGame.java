package com.melverio.game.dinosaur;

import javax.microedition.khronos.opengles.GL10;

import com.melverio.game.dinosaur.model.client.ArchiveUtil;
import com.melverio.game.dinosaur.model.client.ClientDataManager;

/**
 * The game loop, run by BaseGraphics' renderer once a frame: the game clock, the span of the last
 * frame, pause and resume.
 */
public class DinosaurGame {

	private boolean _started;
	private boolean _paused;
	private long _gameTime;
	private long _lastSpanTime;
	private long _lastFrameTime;

	/**
	 * Loads the saved game, or makes a new one, unless the model is ready already.
	 */
	public static void initModelIfNeeded() {
		if (!ClientDataManager.getInstance().isReady()) {
			ArchiveUtil.getInstance().load();
		}
	}

	/**
	 * One frame: advances the game clock by the time since the last frame, then updates and draws.
	 */
	public void onDrawFrame(GL10 gl) {
		long now = System.currentTimeMillis();
		_lastSpanTime = _lastFrameTime == 0 ? 0 : now - _lastFrameTime;
		_lastFrameTime = now;
		_gameTime += _lastSpanTime;
		throw new UnsupportedOperationException("game loop");
	}

	public void pause() {
		_paused = true;
	}

	/**
	 * The time spent paused does not count as a frame's span.
	 */
	public void resume() {
		_paused = false;
		_lastFrameTime = 0;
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
