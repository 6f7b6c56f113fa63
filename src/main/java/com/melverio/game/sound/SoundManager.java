/*
 * Splits sounds by their background flag. Effects are loaded into a four-stream SoundPool at
 * construction and then fired by sample id. Each background track gets a MediaPlayer created on
 * its first play, kept in a map until stopBackground removes it. Both public methods synchronize
 * on the manager, so the UI and game threads never interleave changes to the player map.
 */
package com.melverio.game.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Plays effects through a SoundPool and background music through one MediaPlayer per track. It is
 * called from the UI thread (music) and from the game thread (effects).
 */
public class SoundManager {

	private final Context _context;

	/**
	 * At most four effects play at the same time.
	 */
	private final SoundPool _pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

	/** SoundPool sample ids of the preloaded effects. */
	private final HashMap<SoundType, Integer> _effects = new HashMap<SoundType, Integer>();

	/** Background tracks now playing. */
	private final HashMap<SoundType, MediaPlayer> _players = new HashMap<SoundType, MediaPlayer>();

	/**
	 * Loads every effect of types into the pool; music is opened when it starts.
	 */
	SoundManager(Context context, SoundType[] types) {
		_context = context;
		for (SoundType t : types) {
			if (!t._background) {
				// SoundPool loads asynchronously, so an effect played right after construction may
				// not sound yet.
				_effects.put(t, _pool.load(context, t._resId, 1));
			}
		}
	}

	/**
	 * Plays an effect once, or starts a background track looping unless it already plays.
	 */
	public synchronized void playSound(SoundType type) {
		if (!type._background) {
			// Unboxing the sample id throws if this effect was not among the types passed to the
			// constructor.
			_pool.play(_effects.get(type), 1f, 1f, 1, 0, 1f);
		} else if (!_players.containsKey(type)) {
			// create returns null when the resource cannot be opened
			MediaPlayer mp = MediaPlayer.create(_context, type._resId);
			if (mp != null) {
				mp.setLooping(true);
				mp.start();
				// Only a started player is stored, so a failed create can be tried again by the
				// next call.
				_players.put(type, mp);
			}
		}
	}

	/**
	 * Stops a background track and frees its player. A track that is not playing is ignored.
	 */
	public synchronized void stopBackground(SoundType type) {
		// Removing first means a second stop finds nothing and does nothing.
		MediaPlayer mp = _players.remove(type);
		if (mp != null) {
			mp.stop();
			mp.release();
		}
	}
}
