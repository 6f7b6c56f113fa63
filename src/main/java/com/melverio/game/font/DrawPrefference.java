/*
 * Plain settings that ParsedStyle reads for wrapping and PlainText reads for line alignment.
 */
package com.melverio.game.font;

/**
 * Line layout of a text: wrapping at a width, and the horizontal alignment of its lines.
 */
public class DrawPrefference {

	public boolean _lineWrap;
	/**
	 * Used only while _lineWrap is true, in the same units as the paint's advance widths.
	 */
	public float _wrapedWidth;
	/** 0 left, 0.5 centre, 1 right. */
	public float _aline;

	public void setLineWrap(boolean lineWrap) {
		_lineWrap = lineWrap;
	}

	public void setWrapedWidth(float width) {
		_wrapedWidth = width;
	}

	public void setAline(float aline) {
		_aline = aline;
	}
}
