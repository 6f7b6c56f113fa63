package com.melverio.game.dinosaur;

import android.app.Application;

/**
 * The game's application: it keeps the baseline of the check for a clock set back.
 */
public class DinosaurApplication extends Application {

	/**
	 * The player is setting the clock in the date settings: the baseline is taken again once the
	 * game comes back.
	 */
	public static void remarkTimeLater() {
		throw new UnsupportedOperationException("clock check");
	}
}
