/*
 * Holds the font choices that TextPool turns into a Paint; every field is final.
 */
package com.melverio.game.font;

/**
 * Font, pixel size, weight and colour of a text. Shared by texts, so treated as immutable.
 */
public class FontStyle {

	/** Font name: the file name under assets/fonts without ".ttf", in any case. */
	public final String _font;
	/**
	 * Given to Paint.setTextSize.
	 */
	public final int _size;
	/**
	 * Applied as Paint fake bold, not by choosing a bold font file.
	 */
	public final boolean _bold;
	/** ARGB colour a text starts with. */
	public final int _color;

	public FontStyle(String font, int size, int argb) {
		// Not bold.
		this(font, size, false, argb);
	}

	public FontStyle(String font, int size, boolean bold, int argb) {
		_font = font;
		_size = size;
		_bold = bold;
		_color = argb;
	}

	/**
	 * The float and the second flag have no meaning the callers show (the flag is always false);
	 * they are accepted and not used.
	 */
	public FontStyle(String font, int size, boolean bold, float extra, boolean flag, int argb) {
		this(font, size, bold, argb);
	}
}
