/*
 * Draws a fixed chart of three creature kinds placed on a triangle, with an arrow between each
 * kind and the next, plus a title, a description and a tip. All of it is built once in the
 * constructor from string resources through text. The view is sized to its background texture and
 * animates open. onTouch closes it when the finger lifts, once the opening animation is done.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.R;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.DrawPrefference;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;

/**
 * The attribute chart (view 33): the three kinds of dinosaur in a circle of arrows, each beating
 * the next (carnivores herbivores, herbivores wild animals, wild animals carnivores), with its
 * description and tip. A tap closes it.
 */
public class AttributeChartView extends DialogContainer {

	/** Icons of carnivores, herbivores and wild animals, and the arrows from each to the next. */
	private static final int[] ICONS = { 0x00220002, 0x00220003, 0x00220001 };
	/**
	 * In the same order as ICONS, index for index; the loop reads both arrays with the same i.
	 */
	private static final int[] NAMES = { R.string.carnivorous_dinosaur, R.string.herbivorous_dinosaur,
			R.string.wild_animal };
	/**
	 * Arrow i sits between kind i and kind i+1, so this order must also follow ICONS.
	 */
	private static final int[] ARROWS = { 393247, 393245, 393246 };

	public AttributeChartView(AbstractContext context, UIController uiController) {
		// This constructor only sizes the view to the texture, so the context and the controller
		// are set by hand just below.
		super(context.getGLTexture(983046));
		_context = context;
		_uiController = uiController;
		addChild(new Frame(_context.getGLTexture(983046)));
		addChildRel(text(26, 0, R.string.attribute_chart), 0.5f, 1f, 0.5f, 1f, 0f, -15f);
		// the kinds stand on a triangle around the middle, the arrows between them
		float[][] at = { { 0.5f, 0.75f }, { 0.7f, 0.4f }, { 0.3f, 0.4f } };
		for (int i = 0; i < ICONS.length; i++) {
			// Wraps so that the last kind points back to the first: with 3 kinds, i=2 gives next
			// 0.
			int next = (i + 1) % ICONS.length;
			addChildRel(new Frame(_context.getGLTexture(ICONS[i])), 0.5f, 0.5f, at[i][0], at[i][1]);
			// The name hangs 25 below the kind's centre at[i].
			addChildRel(text(16, 0, NAMES[i]), 0.5f, 1f, at[i][0], at[i][1], 0f, -25f);
			// The arrow goes at the midpoint of the two kinds: for i=0, between (0.5,0.75) and
			// (0.7,0.4), it lands at (0.6,0.575).
			addChildRel(new Frame(_context.getGLTexture(ARROWS[i])), 0.5f, 0.5f, (at[i][0] + at[next][0]) / 2,
					(at[i][1] + at[next][1]) / 2);
		}
		// The description and the tip wrap at 540 and stack from the bottom edge, the tip 15 above
		// it and the description 60 above it.
		addChildRel(text(18, 540, R.string.attribute_chart_des), 0.5f, 0f, 0.5f, 0f, 0f, 60f);
		addChildRel(text(16, 540, R.string.attribute_chart_tip), 0.5f, 0f, 0.5f, 0f, 0f, 15f);
		_isNeedAnimation = true;
		_priority = 1;
	}

	/** A centred text of a string resource, wrapped at width when width is above 0. */
	private PlainText text(int size, int width, int resId) {
		DrawPrefference pre = new DrawPrefference();
		// A width of 0 leaves wrapping off, so the title and the names stay on one line.
		if (width > 0) {
			pre.setLineWrap(true);
			pre.setWrapedWidth(width);
		}
		PlainText text = _context.getTextPool().getPlainText(new FontStyle("arial", size, true, 0xFF513701), pre);
		text.setText(GlobalSession.getApplicationContext().getString(resId));
		return text;
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Only a lift closes the chart, and not during the opening animation, so touches while it
		// scales in are ignored.
		if (event.getAction() == MotionEvent.ACTION_UP && !isPlayingStartAnimation()) {
			hide();
		}
		return true;
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(15);
		_context.loadComponent(34);
	}
}
