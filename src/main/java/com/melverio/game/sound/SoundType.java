/*
 * Pairs a raw resource id with the flag that decides whether SoundManager plays it with a
 * MediaPlayer or through its SoundPool.
 */
package com.melverio.game.sound;

/**
 * One sound of the game: its raw resource, and whether it is looping background music
 * (MediaPlayer) or a short effect (SoundPool).
 */
public class SoundType {

	final int _resId;

	final boolean _background;

	public SoundType(int resId, boolean background) {
		_resId = resId;
		_background = background;
	}
}
