package com.melverio.game.widget;

/**
 * Something that scrolls its content along one axis.
 */
public interface Scrollable {

	/**
	 * How a list lays out and moves its elements. Lengths are in design units, speeds in units per
	 * second.
	 */
	public static class LayoutParam {
		/** Size of the visible window. */
		public float _width, _height;
		/** Size of one element. */
		public float _ewidth, _eheight;
		/** Elements side by side across the scroll axis. */
		public int _lines;
		/** Scrolls along x when true, along y (first element at the top) when false. */
		public boolean _horizontal;
		/** Empty space before the first and after the last element. */
		public float _prefix, _suffix;
		/** Speed of the snap to an element edge. */
		public float _backinner;
		/** Speed of the return from beyond either end. */
		public float _backouter;
		/** Share of the release speed a fling keeps. */
		public float _flipparam;
	}

	/**
	 * Offset of the content: 0 at the start, negative toward later elements.
	 */
	float getScroll();

	void scrollTo(float scroll);
}
