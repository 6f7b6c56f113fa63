/*
 * Shows the outcome of an arena battle and commits it to the model as soon as setData runs. The
 * constructor builds a dimmed panel and lays its frame pieces around the background once. setData
 * then swaps the title texture and texts, toggles the egg, the loss description and the beginner
 * tips, and lays out again the texts whose size changed. The single button goes through a
 * UITouchChecker to buttonClick, which closes this view and, on a win, opens view 31. Closing also
 * closes the campaign battle view if it is still visible, and setData must run before the view is
 * touched.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.arena.ArenaManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.drawable.frame.PartialFrame;
import com.melverio.game.font.DrawPrefference;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;

/**
 * The arena battle's result (view 35). Opening it commits the result (ArenaManager.processResult:
 * the losses and experience count, a won battle gives a reward egg). A win shows the egg and
 * Receive, which opens the egg lottery; a loss shows OK. Beginners under protection read that
 * they lose no dinosaurs. Closing it closes the battle view.
 */
public class ArenaResultView extends DialogContainer implements TouchChecker.ClickListener {

	/**
	 * The only button's id; buttonClick never checks it, since there is just one button.
	 */
	private static final int OK_BUTTON = -1;

	private PartialFrame _bg;
	private Frame _title;
	private Frame _egg;
	private PlainText _heading, _description, _tips, _ok;
	private Button _okButton;
	private UITouchChecker _checker;
	private BattleResult _result;

	public ArenaResultView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		ColorFrame black = new ColorFrame(_width, _height, 0x78000000);
		_bg = new PartialFrame(_context.getGLTexture(720898));
		// The background is cropped to a height of 369 before anything is laid against it, so the
		// side, top and bottom pieces frame the cropped size.
		_bg.resizeRect(0, 0, _bg.getWidth(), 369f);
		Frame headingBg = new Frame(_context.getGLTexture(720899));
		Frame left = new Frame(_context.getGLTexture(720901));
		Frame bottom = new Frame(_context.getGLTexture(720900));
		Frame right = new Frame(_context.getGLTexture(720902));
		Frame top = new Frame(_context.getGLTexture(720903));
		_title = new Frame(_context.getGLTexture(720906));
		_egg = new Frame(_context.getGLTexture(D.arena.REWARD_EGG));
		_heading = _context.getTextPool().getPlainText(new FontStyle("arlrdbd", 22, true, 0xfffffffe));
		DrawPrefference wrap = new DrawPrefference();
		wrap.setLineWrap(true);
		wrap.setWrapedWidth(400f);
		_description = _context.getTextPool().getPlainText(new FontStyle("arial", 20, false, 0xff5b4519), wrap);
		_tips = _context.getTextPool().getPlainText(new FontStyle("arial", 18, false, 0xff553a02), wrap);
		_ok = _context.getTextPool().getPlainText(new FontStyle("arlrdbd", 22, true, 0xffffffff));
		_okButton = _uiController.getButton02(OK_BUTTON, 150, 53);
		_checker = new UITouchChecker(_okButton, this);

		// Children draw in the order added: the dimming layer first, the frame pieces over the
		// background, and the label after the button so it sits on top.
		addChild(black);
		addChild(_bg);
		addChild(headingBg);
		addChild(left);
		addChild(right);
		addChild(bottom);
		addChild(top);
		addChild(_title);
		addChild(_heading);
		addChild(_egg);
		addChild(_description);
		addChild(_tips);
		addChild(_okButton);
		addChild(_ok);

		// The panel is centred on the screen-sized dim layer, and every other piece is placed
		// relative to the panel.
		LayoutUtil.layout(_bg, 0.5f, 0.5f, black, 0.5f, 0.5f);
		LayoutUtil.layout(headingBg, 0f, 1f, _bg, 0f, 1f, 40f, -42f);
		LayoutUtil.layout(_heading, 0f, 0.5f, headingBg, 0f, 0.5f, 10f, 0f);
		LayoutUtil.layout(bottom, 0.5f, 0.5f, _bg, 0.5f, 0f);
		LayoutUtil.layout(top, 0.5f, 0.5f, _bg, 0.5f, 1f, 0f, 2f);
		// left and right hang off bottom's corners, so bottom must be laid out before them.
		LayoutUtil.layout(left, 1f, 0f, bottom, 0f, 0f, 1f, 0f);
		LayoutUtil.layout(right, 0f, 0f, bottom, 1f, 0f, -1f, 0f);
		LayoutUtil.layout(_title, 0.5f, 0.5f, _bg, 0.5f, 1f, 0f, 10f);
		// The egg sits under the heading strip, 20 in from its left edge and 10 below it.
		LayoutUtil.layout(_egg, 0f, 1f, headingBg, 0f, 0f, 20f, -10f);
		LayoutUtil.layout(_okButton, 0.5f, 0f, _bg, 0.5f, 0f, 0f, 15f);
		LayoutUtil.layout(_ok, 0.5f, 0.5f, _okButton, 0.5f, 0.5f);
		// Not full screen, so the views beneath stay drawn behind the dim layer; with no
		// animation, show sets status 1 at once.
		_isFullScreen = false;
		_isNeedAnimation = false;
	}

	/** Commits the battle's result and shows it. */
	public void setData(BattleResult result) {
		// Kept for buttonClick, which reads passed to decide whether to go on to view 31.
		_result = result;
		ArenaManager arena = ClientDataManager.getInstance().getArenaManager();
		// The result goes to ArenaManager before the protection state is read for the tips below.
		arena.processResult(result);
		Context context = GlobalSession.getApplicationContext();
		// A win or a loss picks one of two title textures and either the rewards or the defeated
		// heading.
		_title.resetTexture(_context.getGLTexture(result.passed ? 720906 : 720905));
		_heading.setText(context.getString(result.passed ? R.string.rewards : R.string.defeated));
		_egg._visiable = result.passed;
		_description._visiable = !result.passed;
		// The loss text is set even on a win, when it stays hidden.
		_description.setText(context.getString(R.string.campaign_result_lose_description));
		// The tips depend only on the protection state, so they also show on a win.
		_tips._visiable = arena.needProtected();
		_tips.setText(context.getString(R.string.arena_result_beginners_tips));
		_ok.setText(context.getString(result.passed ? R.string.arena_receive : R.string.ok));
		// Laid out again after the texts change, because their sizes follow the new strings; the
		// tips' bottom-left corner is 200 left of the button's centre and 20 above its top.
		LayoutUtil.layout(_description, 0f, 1f, _heading, 0f, 0f, 10f, -20f);
		LayoutUtil.layout(_tips, 0f, 0f, _okButton, 0.5f, 1f, -200f, 20f);
		LayoutUtil.layout(_ok, 0.5f, 0.5f, _okButton, 0.5f, 0.5f);
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Touches are converted to local coordinates for the checker, and true is always returned,
		// so nothing under this view receives them.
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}

	/** Receive (a win) goes on to the egg lottery with the reward egg; OK just closes. */
	@Override
	public void buttonClick(AbstractButton button) {
		GameActivity.playSound(Sounds.Btn_Click);
		// hide also closes a visible battle view; only a win then opens view 31.
		hide();
		if (_result.passed) {
			_uiController.showView(31, null);
		}
	}

	@Override
	protected void hide() {
		super.hide();
		// Only a visible battle view is hidden; without one, only this view closes.
		if (UIController.isVisible(_uiController.getCampaignBattleView())) {
			_uiController.getCampaignBattleView().hide();
		}
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(D.arena.__ID);
	}

	@Override
	public void unloadComponent() {
		// Releases component 11 as well as the arena component that loadComponent loads.
		_context.unloadComponent(11);
		_context.unloadComponent(D.arena.__ID);
	}
}
