/*
 * Builds a new SoundManager on every call, and each one loads the given effects into its own pool.
 */
package com.melverio.game.sound;

import android.content.Context;

/**
 * Makes the SoundManager of an activity.
 */
public class SoundFactory {

	/**
	 * A new manager with the given sounds preloaded.
	 */
	public static SoundManager getInstance(Context context, SoundType[] types) {
		return new SoundManager(context, types);
	}
}
