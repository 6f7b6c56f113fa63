/*
 * A popup sized by the market tips background that shows one wrapped, centred message given by
 * setData and closes on a tap.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.DrawPrefference;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.model.AbstractContext;

/**
 * Tips popup (view 9, market TIPS_BG): a message given by its opener, such as a building's count
 * limit; a tap closes it.
 */
public class TipsView extends DialogContainer {

	private PlainText _text;

	public TipsView(AbstractContext context, UIController uiController) {
		// This super constructor takes the texture and not the context or controller, so _context
		// and _uiController are set by hand here.
		super(context.getGLTexture(D.market.TIPS_BG));
		_context = context;
		_uiController = uiController;
		_priority = 1;
		_isNeedAnimation = true;
		addChild(new Frame(context.getGLTexture(D.market.TIPS_BG)));
		DrawPrefference wrap = new DrawPrefference();
		wrap.setLineWrap(true);
		// Lines wrap at 40 units less than the view's width and are centred.
		wrap.setWrapedWidth(_width - 40);
		wrap.setAline(0.5f);
		_text = context.getTextPool().getPlainText(new FontStyle("arial", 18, true, 0xFFFFFFFF), wrap);
		_text.setAline(0.5f, 0.5f);
		addChildRel(_text, 0.5f, 0.5f, 0.5f, 0.5f);
	}

	public void setData(String text) {
		_text.setText(text);
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// A release during the opening animation does nothing, so only a tap after the popup has
		// settled closes it; every touch is consumed.
		if (event.getAction() == MotionEvent.ACTION_UP && !isPlayingStartAnimation()) {
			hide();
		}
		return true;
	}
}
