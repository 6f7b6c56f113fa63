/*
 * Builds one dialog that serves as both the challenge and the result, and setData chooses between
 * them by whether a BattleResult is passed. The constructor lays every widget out once against the
 * background frame; setData then refills textures and texts from SocialManager's map report. The
 * other methods branch on _result: buttonClick closes on Close or when a result is shown,
 * otherwise checks the attack army and opens the battle, and hide also closes the battle view only
 * when a result was shown. Touches reach the two buttons through a UITouchChecker in local
 * coordinates.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.social.SocailMapReport;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.DrawPrefference;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;

/**
 * The friend battle's two panels over the visited village: the challenge (view 69,
 * friend_arena_*) whose Fire starts the battle against the village's army, and the result
 * (view 70) whose OK closes it and the battle view, back in the village.
 */
public class FriendBattleView extends DialogContainer implements UITouchChecker.ClickListener {

	/**
	 * Button ids handed to the UITouchChecker and compared in buttonClick.
	 */
	private static final int FIRE = 0, CLOSE = 1;

	private Frame _title;
	private Frame _avatar;
	private PlainText _heading, _name, _des, _buttonText;
	private Button _fire, _close;
	private UITouchChecker _checker;
	/** The result shown (view 70); null for the challenge (view 69). */
	private BattleResult _result;

	public FriendBattleView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		_isNeedAnimation = true;
		Frame bg = new Frame(_context.getGLTexture(D.campaign_result.CAMPAIGN_RESULT_BG));
		// A full-size ColorFrame added before the panel, so it lies under everything else in the
		// dialog.
		addChild(new ColorFrame(_width, _height, 0x78000000));
		addChildRel(bg, 0.5f, 0.5f, 0.5f, 0.5f);
		_title = new Frame(_context.getGLTexture(D.campaign_result.CAMPAIGN_RESULT_WIN));
		// The title's centre sits on the background's top edge (anchor 0.5, 1 of bg); setData
		// swaps its texture for each result.
		LayoutUtil.layout(_title, 0.5f, 0.5f, bg, 0.5f, 1);
		addChild(_title);
		_heading = addText(26, 0xFFFFFFFF, _width / 2, bg.toWorldY_p(0.85f));
		// Avatar 0 is only the starting texture; setData replaces it with the visited player's
		// photo.
		_avatar = new Frame(_context.getGLTexture(TextureIDUtil.getAvatarTextureId(0)));
		_avatar.setAline(0.5f, 0.5f);
		addChild(_avatar, _width / 2, bg.toWorldY_p(0.66f));
		_name = addText(22, 0xFFFFFFFF, _width / 2, bg.toWorldY_p(0.5f));
		DrawPrefference wrap = new DrawPrefference();
		wrap.setLineWrap(true);
		// Wrapping at the background width less 60 keeps the centred description 30 px in from
		// each side.
		wrap.setWrapedWidth(bg.getWidth() - 60);
		_des = _context.getTextPool().getPlainText(new FontStyle("arial", 20, true, 0xFFFFFFFF), wrap);
		_des.setAline(0.5f, 0.5f);
		addChild(_des, _width / 2, bg.toWorldY_p(0.34f));
		_fire = _uiController.getButton01(FIRE);
		// The offset is measured from the dialog's centre, so subtracting _height / 2 turns the
		// background's 13% height into a position relative to that centre.
		addChildRel(_fire, 0.5f, 0.5f, 0.5f, 0.5f, 0, bg.toWorldY_p(0.13f) - _height / 2);
		_buttonText = addText(24, 0xFFFFFFFF, 0, 0);
		// The label is a separate text centred on _fire, so the same button becomes Fire or OK by
		// changing only this text.
		LayoutUtil.layout(_buttonText, 0.5f, 0.5f, _fire, 0.5f, 0.5f);
		_close = Button.createButton(_context.getGLTexture(2228234), CLOSE);
		_close.setTouchPadding(5.0f);
		LayoutUtil.layout(_close, 0.5f, 0.5f, bg, 1, 1, -20, -20);
		addChild(_close);
		// Only these two buttons take touches; the texts and frames are passive.
		_checker = new UITouchChecker(new Button[] { _fire, _close }, this);
	}

	/** The challenge of the visited village (result null) or the battle's result. */
	public void setData(BattleResult result) {
		// Kept for buttonClick and hide, which both branch on whether a result is shown.
		_result = result;
		Context c = GlobalSession.getApplicationContext();
		SocailMapReport report = SocialManager.getInstance().getSocailMapReport();
		_avatar.resetTexture(_context.getGLTexture(TextureIDUtil.getAvatarTextureId(report.getPhotoId())));
		// Scales the avatar to 52 px wide whatever its texture size; for example, a 104 px texture
		// gets scale 0.5.
		_avatar.setScale(52f / _avatar.getWidth());
		_name.setText(report.getUserName() + "  " + c.getString(R.string.level_no, report.getLevel()));
		// The win or lost title shows only with a result, and Close only on the challenge, so a
		// result can be left only through its OK.
		_title._visiable = result != null;
		_close._visiable = result == null;
		if (result == null) {
			_heading.setText(c.getString(R.string.friend_arena_title));
			_des.setText(c.getString(R.string.friend_arena_subtitle) + "\n" + c.getString(R.string.friend_arena_des));
			_buttonText.setText(c.getString(R.string.fire));
		} else {
			_title.resetTexture(_context.getGLTexture(result.passed ? D.campaign_result.CAMPAIGN_RESULT_WIN
					: D.campaign_result.CAMPAIGN_RESULT_LOST));
			_heading.setText("");
			_des.setText("");
			_buttonText.setText(c.getString(R.string.ok));
		}
	}

	@Override
	public void buttonClick(AbstractButton button) {
		// Close, or any button while a result is shown (only OK is visible then), just closes the
		// dialog.
		if (button.getId() == CLOSE || _result != null) {
			GameActivity.playSound(Sounds.Btn_Close);
			hide();
		} else if (ClientDataManager.getInstance().getCampaignManager().getAttackArmy().getTotalStrength() <= 0) {
			_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_OK_NO_TROOP);
		} else {
			GameActivity.playSound(Sounds.Btn_Click);
			// openBattle returns the BattleResult that is then handed to view 28.
			BattleResult result = SocialManager.getInstance().openBattle();
			// Hiding first does no harm here: with _result null, the hide override leaves the
			// battle view alone.
			hide();
			_uiController.showView(28, result);
		}
	}

	/** Closing the result also closes the battle view under it. */
	@Override
	protected void hide() {
		super.hide();
		// Only a result dialog closes the battle view, and only while that view is visible, so
		// closing the challenge never touches it.
		if (_result != null && UIController.isVisible(_uiController.getCampaignBattleView())) {
			_uiController.getCampaignBattleView().hide();
		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Converts screen coordinates to this container's space before hit-testing; returning true
		// reports every touch as taken, even touches outside the buttons.
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(D.campaign_result.__ID);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.campaign_result.__ID);
	}
}
