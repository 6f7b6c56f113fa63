package com.melverio.game.global;

/**
 * Global settings.
 */
public class Configs {

	/**
	 * Language of the game texts: 1 English, 2 Simplified Chinese, 3 Korean.
	 */
	public static int sLocale = 1;
}
