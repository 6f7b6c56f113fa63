/*
 * Shows a modal reward dialog: a dimmed backdrop, a bordered panel, one reward slot with icon,
 * count text and optional tip, and an OK button. The constructor builds and lays out every frame
 * once. setData reads the current result from the LotteryManager singleton, swaps icon and texts
 * by lottery type, rescales the icon and reruns layout. Touches go through a UITouchChecker to the
 * OK button, whose click hides the dialog and may open an equipment confirm dialog.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.runtime.lottery.LotteryManager;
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
import com.melverio.game.textures.Texture;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;

public class DropEggRewardView extends DialogContainer implements
		TouchChecker.ClickListener {

	LotteryManager lm;
	/**
	 * Id given to the OK button at creation and compared in buttonClick; both uses must match for
	 * the click to be recognised.
	 */
	private int OK_BUTTON = -1;

	private ColorFrame _black_bg;
	private Frame _divider;

	private Frame _border_top, _border_bottom, _border_left, _border_right, _bg,
			_title;

	private Frame _starLeft, _starRight;
	private Frame _border;
	private Frame _color_border;
	private Texture _item_t;
	private Frame _rewardPic_1;
	DialogContainer reward_1;
	private Frame _reward_bg;
	private PlainText _rewardNum_1;
	private PlainText _reward_tip;

	private PlainText _tip;
	private PlainText _ok;
	private Button _okButton;
	private UITouchChecker _checker;

	public DropEggRewardView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_context = context;
		_uiController = uiController;
		create();
	}

	private void create() {

		_priority = 1;

		// Semi-transparent black backdrop sized to the container; layout centres the panel
		// background on it.
		_black_bg = new ColorFrame(_width, _height, 0x78000000);

		_isFullScreen = false;

		_divider = new Frame(_context.getGLTexture(720904));

		_border_top = new Frame(_context
				.getGLTexture(983045));
		_border_bottom = new Frame(_context
				.getGLTexture(983042));
		_border_left = new Frame(_context
				.getGLTexture(983043));
		_border_right = new Frame(_context
				.getGLTexture(983044));
		_bg = new Frame(_context.getGLTexture(983046));

		_title = new Frame(_context.getGLTexture(655361));

		_starLeft = new Frame(_context.getGLTexture(1638411));
		_starRight = new Frame(_context.getGLTexture(1638412));

		_border = new Frame(_context
				.getGLTexture(2424840));
		_border.setAline(0.5f, 0.5f);

		_color_border = new Frame(_context
				.getGLTexture(2424840));
		_color_border.setAline(0.5f, 0.5f);

		_item_t = _context.getGLTexture(2949122);
		_rewardPic_1 = new Frame(
				_context.getGLTexture(2424909));
		_rewardPic_1.setAline(0.5f, 0.5f);

		// The reward slot is its own container holding background, icon and both border frames
		// centred on one point, added in that order so the borders draw over the icon.
		reward_1 = new DialogContainer(_item_t);

		_reward_bg = new Frame(_item_t);
		reward_1.addChild(_reward_bg);
		reward_1.addChildRel(_rewardPic_1, 0.5f, 0.5f, 0.5f, 0.5f);
		reward_1.addChildRel(_color_border, 0.5f, 0.5f, 0.5f, 0.5f);
		reward_1.addChildRel(_border, 0.5f, 0.5f, 0.5f, 0.5f);

		_rewardNum_1 = _context.getTextPool().getPlainText(
				new FontStyle("arial", 18, true, 0xFF5B4A1C));
		_rewardNum_1.setAline(0.5f, 1f);
		// The count text's top-centre goes to the slot's bottom-centre, shifted down 5, so it sits
		// below the icon.
		reward_1.addChildRel(_rewardNum_1, 0.5f, 1f, 0.5f, 0, 0, -5);
		_reward_tip = _context.getTextPool().getPlainText(
				new FontStyle("arial", 19, false, 0xFF453114));
		DrawPrefference pre = new DrawPrefference();
		pre.setLineWrap(true);
		pre.setWrapedWidth(530);
		pre.setAline(0.5f);
		_tip = _context
				.getTextPool()
				.getPlainText(
						new FontStyle("arial", 22, true, 0xFF5A3C11),
						GlobalSession.getApplicationContext().getString(
								R.string.drop_egg_reward_tip), pre);

		_ok = _context.getTextPool().getPlainText(
				new FontStyle("arlrdbd", 22, true, 0xFFFFFFFF),
				GlobalSession.getApplicationContext().getString(R.string.ok));
		_ok.setAline(0.5f, 0.5f);
		_okButton = _uiController.getButton02(OK_BUTTON, 150, 53);
		_checker = new UITouchChecker(_okButton, this);

		_isFullScreen = false;
		_isNeedAnimation = false;

		addChildItems();
		layout();

	}

	/**
	 * Adds children back to front; the button comes before its label so the label draws on top.
	 * clear() first stops a second call from duplicating children.
	 */
	private void addChildItems() {
		clear();
		addChild(_black_bg);
		addChild(_bg);

		addChild(_divider);

		addChild(_border_left);
		addChild(_border_right);
		addChild(_border_bottom);
		addChild(_border_top);

		addChild(_title);
		addChild(reward_1);

		addChild(_tip);
		addChild(_starLeft);
		addChild(_starRight);
		addChild(_okButton);
		addChild(_ok);
		addChild(_reward_tip);

	}

	/**
	 * Positions are chained. The panel centres on the backdrop and the button sits 15 above the
	 * panel bottom. Tip, divider, reward slot and reward tip then stack upward with gaps of 20,
	 * 10, 50 and 5. Each call uses the previous element's place, so keep the order and rerun the
	 * whole method after text or scale changes.
	 */
	private void layout() {

		LayoutUtil.layout(_bg, 0.5f, 0.5f, _black_bg, 0.5f, 0.5f);
		LayoutUtil.layout(_starLeft, 0f, 1f, _bg, 0.1f, 0.88f, 15, 0);
		LayoutUtil.layout(_starRight, 1f, 1f, _bg, 0.9f, 0.88f, -15, 0);

		LayoutUtil.layout(_border_top, 0.5f, 0.5f, _bg, 0.5f, 1);

		LayoutUtil.layout(_border_bottom, 0.5f, 0.5f, _bg, 0.5f, 0);

		LayoutUtil.layout(_border_left, 0.5f, 0.5f, _bg, 0f, 0.5f);

		LayoutUtil.layout(_border_right, 0.5f, 0.5f, _bg, 1, 0.5f);

		LayoutUtil.layout(_title, 0.5f, 0.5f, _bg, 0.5f, 1f);
		LayoutUtil.layout(_okButton, 0.5f, 0f, _bg, 0.5f, 0f, 0, 15);
		LayoutUtil.layout(_ok, 0.5f, 0.5f, _okButton, 0.5f, 0.5f);

		LayoutUtil.layout(_tip, 0.5f, 0f, _okButton, 0.5f, 1f, 0, 20);
		LayoutUtil.layout(_divider, 0.5f, 0f, _tip, 0.5f, 1f, 0, 10);

		LayoutUtil.layout(reward_1, 0.5f, 0f, _divider, 0.5f, 1f, 0, 50);
		LayoutUtil.layout(_reward_tip, 0.5f, 0f, reward_1, 0.5f, 1f, 0, 5);
		LayoutUtil.layout(_rewardPic_1, 0.5f, 0.5f, _reward_bg, 0.5f, 0.5f);

	}

	@Override
	public void update() {

	}

	/**
	 * Frees the same four components loadComponent loads; keep both lists matched.
	 */
	@Override
	public void unloadComponent() {
		_context.unloadComponent(45);
		_context.unloadComponent(11);
		_context.unloadComponent(10);

		_context.unloadComponent(15);
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(45);
		_context.loadComponent(11);
		_context.loadComponent(10);
		_context.loadComponent(15);
	}

	/**
	 * Must run before showing, since the icon and texts are filled only here. The tip and both
	 * borders are hidden first because the view is reused, and each case turns on only what it
	 * needs. A type outside 1 to 4 keeps the previous icon and texts.
	 */
	public void setData() {
		_reward_tip._visiable = false;
		_border._visiable = false;
		_color_border._visiable = false;
		lm = ClientDataManager.getInstance().getLotteryManager();
		switch (lm.getLotteryType()) {
		case 1:
			// Target goes through getResTextureId and getResString, and the string is formatted
			// with the amount; target 2 with amount 5 uses plus_number_grass with 5.
			_rewardPic_1.resetTexture(_context.getGLTexture(getResTextureId(lm.getTarget())));
			_rewardNum_1
					.setText(GlobalSession
							.getApplicationContext()
							.getString(
									getResString(lm.getTarget()),
									ClientDataManager.getInstance()
											.getLotteryManager().getAmount()));
			break;
		case 2:
			_rewardPic_1.resetTexture(_context
					.getGLTexture(TextureIDUtil.getFacilityTextureID(ConfigManager
							.getInstance().getFacilityConfig()
							.getByConfigId(lm.getTarget()))));
			_rewardNum_1.setText(ConfigManager.getInstance()
					.getFacilityNameConfig().getText(lm.getTarget()));
			_reward_tip.setText(GlobalSession.getApplicationContext()
					.getString(R.string.decoration_reward_tip));
			_reward_tip._visiable = true;
			break;

		case 3:
			setEquipTextureId();
			_rewardNum_1.setText(lm.getEquipment().getName());
			_border._visiable = true;
			// Borders get the icon's scale factor, taken from the new texture's width.
			_border.setScale(60 / _rewardPic_1.getWidth());
			_color_border._visiable = true;
			_color_border.setScale(60 / _rewardPic_1.getWidth());
			_reward_tip.setText(GlobalSession.getApplicationContext()
					.getString(R.string.equipment_reward_tip));
			_reward_tip._visiable = true;
			break;

		case 4:
			// Texture id is target minus one plus a fixed base, so target 1 uses the base and
			// target 3 the base plus 2.
			_rewardPic_1
					.resetTexture(_context.getGLTexture(lm.getTarget() - 1
							+ 1441792));
			_rewardNum_1.setText(GlobalSession.getApplicationContext()
					.getString(R.string.plus_number,
							lm.getAmount()));
			break;

		}
		// Scale is 60 over the icon width, e.g. a 30-wide texture gets 2; layout reruns because
		// sizes changed.
		_rewardPic_1.setScale(60 / _rewardPic_1.getWidth());
		layout();
	}

	/**
	 * Icon texture comes from equipment type and icon id, colour border texture from its colour
	 * level.
	 */
	private void setEquipTextureId() {
		_rewardPic_1.resetTexture(_context.getGLTexture(TextureIDUtil
				.getTextureID(lm.getEquipment().getType(), lm.getEquipment()
						.getIconId())));
		_color_border.resetTexture(_context.getGLTexture(TextureIDUtil
				.getFgTextureID(lm.getEquipment().getColorLevel())));

	}

	/**
	 * Ids other than 2 and 3 get the same texture as id 1.
	 */
	static int getResTextureId(int id) {
		int returnid = 2424909;
		switch (id) {
		case 1:
			returnid = 2424909;
			break;

		case 2:
			returnid = 2424891;
			break;

		case 3:
			returnid = 2424899;
			break;
		}
		return returnid;
	}

	/**
	 * Ids outside 1 to 3 fall back to the generic plus_number string.
	 */
	static int getResString(int id) {
		int returnid = R.string.plus_number;
		switch (id) {
		case 1:
			returnid = R.string.plus_number_stone;
			break;

		case 2:
			returnid = R.string.plus_number_grass;
			break;

		case 3:
			returnid = R.string.plus_number_meats;
			break;
		}
		return returnid;
	}

	/**
	 * Converts to local coordinates before the checker hit-tests the button, and reports every
	 * touch as handled, even outside the button.
	 */
	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		x = toLocalX(x);
		y = toLocalY(y);
		_checker.onTouch(x, y, event);
		return true;
	}

	@Override
	public void buttonClick(AbstractButton button) {
		// Hides first, then opens the OK/cancel equipment confirm dialog if the equipment manager
		// reports additional equipment.
		if (button.getId() == OK_BUTTON) {
			GameActivity.playSound(Sounds.Btn_Click);
			hide();
			if (ClientDataManager.getInstance().getEquipmentManager()
					.hasAdditionalEquipment()) {
				_uiController
						.showConfirmView(CommonConfirmView.DIALOG_TYPE_OK_CANCEL_EAUIPMENT);
			}
		}
	}
}
