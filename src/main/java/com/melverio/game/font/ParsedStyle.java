/*
 * Measures a text once with the given Paint and splits it into lines. PlainText draws each line
 * from the recorded bounds and takes the width and height as its size.
 */
package com.melverio.game.font;

import android.graphics.Paint;

/**
 * The measured layout of a text: per-character advances, lines and size. Lines break at '\n'
 * and, when wrapping, before the word (or the character, where there is no space) that passes
 * the wrap width.
 */
public class ParsedStyle {

	/** Advance width of each character. */
	public float[] _widths;
	/** Start and end (exclusive) of line i at [2i] and [2i+1]. */
	public int[] _lines;
	public int _lineCount;
	public float _lineHeight;
	/** Distance from a line's top to its baseline. */
	public float _ascent;
	public float _width, _height;

	public ParsedStyle(String text, Paint paint, DrawPrefference pref) {
		int n = text.length();
		_widths = new float[n];
		paint.getTextWidths(text, _widths);
		// Two ints per line, with room for one more line than there are characters.
		_lines = new int[2 * n + 2];
		boolean wrap = pref != null && pref._lineWrap;
		int start = 0, space = -1;
		float w = 0;
		for (int i = 0; i < n; i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				addLine(start, i);
				start = i + 1;
				space = -1;
				w = 0;
				continue;
			}
			// The i > start check keeps at least one character on each line, so a character wider
			// than the wrap width stands alone.
			if (wrap && i > start && w + _widths[i] > pref._wrapedWidth) {
				if (space > start) {
					// Example: advances of 10, wrap width 45, text "ab cdef". At 'd' the width
					// would reach 50, so line [0,2) ends at the space, the space is dropped, and
					// 'c' starts the new line with w 10.
					addLine(start, space);
					start = space + 1;
				} else {
					addLine(start, i);
					start = i;
				}
				space = -1;
				// Recounts the characters carried onto the new line.
				w = lineWidth(start, i);
			}
			if (c == ' ') {
				space = i;
			}
			w += _widths[i];
		}
		addLine(start, n);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Paint's ascent is negative because it lies above the baseline, hence the sign change.
		_ascent = -fm.ascent;
		_lineHeight = (float) Math.ceil(fm.descent - fm.ascent);
		// An empty text still has one empty line, so its height is one line height.
		_height = _lineCount * _lineHeight;
	}

	private void addLine(int start, int end) {
		_lines[2 * _lineCount] = start;
		_lines[2 * _lineCount + 1] = end;
		_lineCount++;
		_width = Math.max(_width, lineWidth(start, end));
	}

	/** Sum of the advances of characters start..end-1. */
	public float lineWidth(int start, int end) {
		float w = 0;
		for (int i = start; i < end; i++) {
			w += _widths[i];
		}
		return w;
	}
}
