/*
 * Subclasses pass the background texture and the component to load. The constructor lays out a
 * colour layer, the background, a title, a rewards line and two buttons. Subclasses fill the texts
 * with setTexts, building reward strings with plus and resource. OK hides the panel and then calls
 * the subclass's ok; Share calls share, which subclasses may override.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;

/**
 * A panel that tells what the player has won: a title, the rewards, OK and Share. Base of the task
 * reward (12), the level-up (20) and the daily reward (39).
 */
public abstract class RewardView extends DialogContainer implements UITouchChecker.ClickListener {

	private static final int OK = 0;
	private static final int SHARE = 1;

	/**
	 * Given by the subclass; loadComponent and unloadComponent load and release exactly this id.
	 */
	private final int _component;
	private PlainText _title;
	private PlainText _rewards;
	private Button _ok;
	private Button _share;
	private UITouchChecker _checker;

	/** A panel on the texture background of the component. */
	public RewardView(AbstractContext context, UIController uiController, int background, int component) {
		super(context, uiController);
		_component = component;
		_priority = 1;
		_isNeedAnimation = true;
		// A screen-sized colour layer added first, before the background.
		addChild(new ColorFrame(_width, _height, 0x78000000));
		addChildRel(new Frame(context.getGLTexture(background)), 0.5f, 0.5f, 0.5f, 0.5f);
		_title = context.getTextPool().getPlainText(new FontStyle("arlrdbd", 30, true, 0xFFFFE080));
		addChildRel(_title, 0.5f, 0.5f, 0.5f, 0.7f);
		_rewards = context.getTextPool().getPlainText(new FontStyle("arial", 22, true, 0xFFFFFFFF));
		addChildRel(_rewards, 0.5f, 0.5f, 0.5f, 0.5f);
		// OK sits at 0.4 and Share at 0.6 of the width, both at 0.3 of the height.
		_ok = label(uiController.getButton02(OK, 150, 54), R.string.ok, 0.4f);
		_share = label(uiController.getButton02(SHARE, 150, 54), R.string.share, 0.6f);
		_checker = new UITouchChecker(new Button[] { _ok, _share }, this);
	}

	/** Places the button at x in the lower part with its label on it. */
	private Button label(Button button, int text, float x) {
		// Button and label use the same anchors and position, so the label is centred on the
		// button.
		addChildRel(button, 0.5f, 0.5f, x, 0.3f);
		PlainText label = _context.getTextPool().getPlainText(new FontStyle("arlrdbd", 22, true, 0xFFFFFFFF));
		label.setText(GlobalSession.getApplicationContext().getString(text));
		addChildRel(label, 0.5f, 0.5f, x, 0.3f);
		return button;
	}

	/** Shows the title and the rewards line. */
	protected void setTexts(String title, String rewards) {
		_title.setText(title);
		_rewards.setText(rewards);
	}

	/** "+count name", one reward. */
	protected static String plus(int count, String name) {
		return GlobalSession.getApplicationContext().getString(R.string.plus_number_name, count, name);
	}

	/** "+count Stone" for resource 1, Grass for 2, Meat for any other. */
	protected static String resource(int resource, int count) {
		// For example, resource 1 with count 50 gives "+" followed by res_stone_name filled with
		// 50; any resource other than 1 or 2 is named as meat.
		return "+" + GlobalSession.getApplicationContext().getString(resource == 1 ? R.string.res_stone_name
				: resource == 2 ? R.string.res_grass_name : R.string.res_meats_name, count);
	}

	/** OK: takes what there is to take. */
	protected abstract void ok();

	/** Share: message 3, a finished task. */
	protected void share() {
		// Sends the task_share text as the message object for MSG_SHARE_TASK_COMPLETE.
		GlobalSession.getHandler().obtainMessage(GameActivity.MSG_SHARE_TASK_COMPLETE,
				GlobalSession.getApplicationContext().getString(R.string.task_share)).sendToTarget();
	}

	@Override
	public void buttonClick(AbstractButton button) {
		GameActivity.playSound(Sounds.Btn_Click);
		// Clicks are ignored unless _status is 1; the sound has already played.
		if (_status != 1) {
			return;
		}
		if (button.getId() == OK) {
			// The panel hides first, and ok runs after.
			hide();
			ok();
		} else {
			share();
		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(_component);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(_component);
	}
}
