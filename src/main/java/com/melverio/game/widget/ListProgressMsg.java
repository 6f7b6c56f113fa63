/*
 * Draws a scroll list's extras from the list's own measures. The optional highlight is placed on
 * the chosen element through the list. The track and thumb are scaled and laid out on every frame
 * from the view length, the content length and the scroll. Visibility depends on the time since
 * _lastActive, measured against the hide delay and the fade time. _list must be set before
 * anything is drawn.
 */
package com.melverio.game.widget;

import android.os.SystemClock;

import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.drawable.IDrawAble;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.textures.Texture;

import javax.microedition.khronos.opengles.GL10;

/**
 * What a ScrollList draws besides its elements: a highlight centred on the selected element, and a
 * progress track (under) with a thumb (above) along the window's bottom, or its right edge when
 * the list is vertical. The track is stretched to the window, the thumb to the share of the
 * content in view.
 */
public class ListProgressMsg {

	protected Scrollable.LayoutParam _param;

	protected IDrawAble _highlight;

	protected Frame _under;

	protected Frame _above;

	/** The list this belongs to; set by the list. */
	ScrollList<?> _list;

	/** When the list last moved or was touched (uptime ms). */
	long _lastActive;

	/**
	 * MAX_VALUE keeps the track shown at all times until setProgressHideParam is called.
	 */
	private int _hideDelay = Integer.MAX_VALUE;

	/**
	 * Divisor of the fade. The default of 1 makes the fade last a single millisecond.
	 */
	private int _fadeTime = 1;

	public ListProgressMsg(Scrollable.LayoutParam param, IDrawAble highlight, Texture under, Texture above) {
		_param = param;
		_highlight = highlight;
		_under = new Frame(under);
		_above = new Frame(above);
	}

	public ListProgressMsg(Scrollable.LayoutParam param, Texture under, Texture above) {
		this(param, null, under, above);
	}

	/**
	 * The track stays for delay ms after the list stops, then fades out over fade ms.
	 */
	public void setProgressHideParam(int delay, int fade) {
		_hideDelay = delay;
		_fadeTime = fade;
	}

	/**
	 * Draws the highlight centred on element index.
	 */
	public void drawHightLight(int index, GL10 gl) {
		if (_highlight != null) {
			// The highlight must be an AbstractDrawable for this cast to succeed.
			AbstractDrawable d = (AbstractDrawable) _highlight;
			_list.place(d, index, 0.5f);
			d.drawing(gl);
		}
	}

	void drawProgress(GL10 gl) {
		long idle = SystemClock.uptimeMillis() - _lastActive;
		// Full opacity during the delay, then a linear fade. With delay 1000 and fade 500, idle
		// 1250 gives 1 - 250/500 = 0.5; from idle 1500 on, alpha is 0 or less and nothing is
		// drawn.
		float alpha = idle < _hideDelay ? 1 : 1 - (float) (idle - _hideDelay) / _fadeTime;
		if (alpha <= 0) {
			return;
		}
		ScrollList<?> list = _list;
		float view = list.viewLength();
		// Thumb length is the view times the share of content in view, capped at the view. View
		// 300 and content 1200 give 75; content shorter than the view gives a thumb of full
		// length.
		float thumb = view * Math.min(1, view / list.contentLength());
		float min = list.minScroll();
		// Scroll runs from 0 down to a negative minScroll, so p is the fraction scrolled, clamped
		// to 0..1. Scroll -450 with min -900 gives 0.5. With no room to scroll, min is 0 or more
		// and p stays 0.
		float p = min < 0 ? Math.max(0, Math.min(1, list.getScroll() / min)) : 0;
		_under._alpha = alpha;
		_above._alpha = alpha;
		if (_param._horizontal) {
			_under.setScale(view / _under.getWidth(), 1);
			_above.setScale(thumb / _above.getWidth(), 1);
			_under.layoutTo(0, 0, 0, 0);
			// The thumb sits p times the free length along the track, vertically at half the
			// track's height.
			_above.layoutTo(0, 0.5f, p * (view - thumb), _under.getHeight() / 2);
		} else {
			_under.setScale(1, view / _under.getHeight());
			_above.setScale(1, thumb / _above.getHeight());
			_under.layoutTo(1, 0, list._width, 0);
			// The vertical case hugs the right edge: the track's right side is laid out at the
			// list width, and the thumb's top moves down from the list top as p grows.
			_above.layoutTo(0.5f, 1, list._width - _under.getWidth() / 2, list._height - p * (view - thumb));
		}
		_under.drawing(gl);
		_above.drawing(gl);
	}
}
