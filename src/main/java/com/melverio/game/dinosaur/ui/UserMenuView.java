/*
 * Builds the profile dialog once in its constructor and refreshes its changing parts in update:
 * the player info panel, the four on/off switch icons, the account line and the login/logout
 * label. Each tap goes through the touch checker to buttonClick. That method changes a preference
 * or the account, or forwards the request as a handler message or an activity call. The button ids
 * serve both as click ids and as slots in the array handed to the checker. Switch i has id SOUND +
 * i and uses row i of SWITCH_ICONS, so the id order and the icon rows must stay aligned.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.SettingPreferences;
import com.melverio.game.dinosaur.model.client.runtime.common.UserAccount;
import com.melverio.game.dinosaur.ui.util.FacebookUtil;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;

/**
 * The profile (view 2, user_menu): the player panel, avatar change, rename (message 1), the sound,
 * music, status and crystal-tip switches, and the Facebook login (message 43) or logout.
 */
public class UserMenuView extends DialogContainer implements UITouchChecker.ClickListener {

	/**
	 * CLOSE is the highest id, so an array of CLOSE + 1 slots holds every button.
	 */
	private static final int AVATAR = 0, RENAME = 1, FACEBOOK = 2, SOUND = 3, MUSIC = 4, STATUS = 5, CRYSTAL_TIP = 6,
			CLOSE = 7;

	/** The switch icons, on then off, by button id - SOUND. */
	private static final int[][] SWITCH_ICONS = { { D.user_menu.ICON_SOUND_ON, D.user_menu.ICON_SOUND_OFF },
			{ D.user_menu.ICON_MUSIC_ON, D.user_menu.ICON_MUSIC_OFF },
			{ D.user_menu.ICON_ANIM_ON, D.user_menu.ICON_ANIM_OFF },
			{ D.user_menu.ICON_MOJO_ON, D.user_menu.ICON_MOJO_OFF } };

	private MenuUserInfoView _userInfo;
	private Frame[] _switches = new Frame[SWITCH_ICONS.length];
	private PlainText _account, _facebookLabel;
	private UITouchChecker _checker;

	public UserMenuView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		_isNeedAnimation = true;
		Frame bg = new Frame(_context.getGLTexture(D.user_menu.BG_2));
		addChild(new ColorFrame(_width, _height, 0x78000000));
		addChildRel(bg, 0.5f, 0.5f, 0.5f, 0.5f);
		// The background is centred and y runs up, so these are its left and top edges; the
		// children are placed by offsets from them.
		float left = (_width - bg.getWidth()) / 2, top = (_height + bg.getHeight()) / 2;
		_userInfo = new MenuUserInfoView(context);
		addChild(_userInfo, left + 40, top - 40 - _userInfo.getHeight());
		Button[] buttons = new Button[CLOSE + 1];
		buttons[AVATAR] = addButton(AVATAR, D.user_menu.BUTTON_BLUE_A, left + 550, top - 70);
		addText(20, -1, left + 550, top - 70).setText(GlobalSession.getApplicationContext().getString(R.string.avatar));
		buttons[RENAME] = addButton(RENAME, D.user_menu.BUTTON_BLUE_A, left + 550, top - 125);
		addText(20, -1, left + 550, top - 125).setText(GlobalSession.getApplicationContext().getString(R.string.rename));
		// The switches sit in one row, 90 apart, with the first 60 in from the left edge and all
		// 240 below the top.
		for (int i = 0; i < _switches.length; i++) {
			_switches[i] = new Frame(_context.getGLTexture(SWITCH_ICONS[i][0]));
			buttons[SOUND + i] = new Button(_switches[i], SOUND + i);
			addChild(buttons[SOUND + i], left + 60 + i * 90, top - 240);
		}
		addChild(new Frame(_context.getGLTexture(D.user_menu.ICON_ACCOUNT)), left + 40, top - 310);
		_account = addText(18, -1, left + 100, top - 290);
		_account.setAline(0, 0.5f);
		buttons[FACEBOOK] = addButton(FACEBOOK, D.user_menu.BUTTON_GREE_A, left + 550, top - 290);
		_facebookLabel = addText(20, -1, left + 550, top - 290);
		// Unlike the buttons made by addButton, the close button is built from a single texture.
		buttons[CLOSE] = Button.createButton(_context.getGLTexture(2228234), CLOSE);
		buttons[CLOSE].setTouchPadding(5.0f);
		addChild(buttons[CLOSE], left + bg.getWidth() - 40, top - 40);
		_checker = new UITouchChecker(buttons, this);
	}

	/** Adds a user_menu button of the texture (pressed: the next one), centred on (x,y). */
	private Button addButton(int id, int texture, float x, float y) {
		Button button = Button.createButton(_context.getGLTexture(texture), _context.getGLTexture(texture + 1), id);
		button.setAline(0.5f, 0.5f);
		addChild(button, x, y);
		return button;
	}

	/**
	 * Does no setup of its own; it only refreshes the changing parts.
	 */
	public void setData() {
		update();
	}

	/** Follows the player, the switches and the Facebook session. */
	@Override
	public void update() {
		_userInfo.setData();
		boolean[] on = { SettingPreferences.isSoundEnabled(), SettingPreferences.isMusicEnabled(),
				SettingPreferences.isShowStatusEnabled(), SettingPreferences.isCrystalTipEnabled() };
		for (int i = 0; i < _switches.length; i++) {
			// Column 0 of a row is the on icon and column 1 the off icon, chosen by the preference
			// read just above.
			_switches[i].resetTexture(_context.getGLTexture(SWITCH_ICONS[i][on[i] ? 0 : 1]));
		}
		Context c = GlobalSession.getApplicationContext();
		String name = FacebookUtil.getName();
		// A null name stands for no signed-in Facebook user, and the same test picks the login or
		// logout label.
		_account.setText(name == null ? c.getString(R.string.facebook_unconnect) : c.getString(R.string.loggedas, name));
		_facebookLabel.setText(c.getString(name == null ? R.string.login : R.string.logout));
	}

	@Override
	public void buttonClick(AbstractButton button) {
		GameActivity.playSound(Sounds.Btn_Click);
		UserAccount account = ClientDataManager.getInstance().getUserAccount();
		switch (button.getId()) {
		case AVATAR:
			// Cycles the photo id through 1 to 4: a photo id of 4 gives 4 % 4 + 1 = 1, and 2 gives
			// 3.
			account.setPhotoId(account.getPhotoId() % 4 + 1);
			break;
		case RENAME:
			GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_SHOW_ENTER_NAME_DIALOG);
			break;
		case FACEBOOK:
			// A null id means nobody is signed in, so the tap asks for a login; otherwise it logs
			// out.
			if (FacebookUtil.getId() == null) {
				GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_LOGIN_FACEBOOK);
			} else {
				GlobalSession.getActivity().logoutFacebook();
			}
			break;
		case SOUND:
			SettingPreferences.setSoundEnabled(!SettingPreferences.isSoundEnabled());
			break;
		case MUSIC:
			SettingPreferences.setMusicEnabled(!SettingPreferences.isMusicEnabled());
			// Reads the preference after the flip, so turning music on sends the play message and
			// turning it off sends the stop message.
			GlobalSession.getHandler().sendEmptyMessage(SettingPreferences.isMusicEnabled()
					? GameActivity.MSG_PLAY_BACKGROUND : GameActivity.MSG_STOP_BACKGROUND);
			break;
		case STATUS:
			// This switch writes no preference here. It flips the map's produce animation state
			// and then updates the menu's watch status.
			GlobalSession.getMapController().getMapManager().switchProduceAnimationState();
			_uiController.getMenu().setWatchStatus();
			break;
		case CRYSTAL_TIP:
			SettingPreferences.setCrystalTipEnabled(!SettingPreferences.isCrystalTipEnabled());
			break;
		case CLOSE:
			hide();
			break;
		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}

	@Override
	public void loadComponent() {
		// Loads the user_menu textures that this view's frames and buttons use; unloadComponent
		// releases the same group.
		_context.loadComponent(D.user_menu.__ID);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.user_menu.__ID);
	}
}
