package com.melverio.game.widget;

import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.drawable.frame.PartialFrame;
import com.melverio.game.textures.Texture;

import javax.microedition.khronos.opengles.GL10;

/**
 * A bar: the background, and over it the left part of the fill, start units from the left and
 * up to length long. Its size is the background's.
 */
public class ProgressBar extends AbstractDrawable {

	protected Frame _bg;

	protected PartialFrame _fg;

	protected float _length;

	public ProgressBar(Texture bg, Texture fg, float start, float length) {
		_bg = new Frame(bg);
		_fg = new PartialFrame(fg);
		_length = length;
		_width = _bg.getWidth();
		_height = _bg.getHeight();
		LayoutUtil.layout(_fg, 0, 0.5f, _bg, 0, 0.5f, start, 0);
	}

	/**
	 * Shows the given share (0 to 1) of the length. NaN counts as 0, and values outside 0..1 are
	 * clamped.
	 */
	public void setPercent(float percent) {
		if (!(percent > 0)) {
			percent = 0;
		} else if (percent > 1) {
			percent = 1;
		}
		_fg.setRect(0, 0, percent * _length, _fg.getHeight());
	}

	@Override
	protected void drawComponent(GL10 gl) {
		_bg.drawing(gl);
		_fg.drawing(gl);
	}
}
