/*
 * Shows the reward won from a boss challenge: a dimmed layer and a framed panel with a chest, a
 * caption, one reward tile and an OK button. The constructor builds, adds and lays out all
 * children. setData reads the reward type, count and items from the ChallengeBossManager
 * singleton, swaps the tile's picture, borders and text, rescales the picture and lays everything
 * out again. Hiding the dialog, which the OK button does, claims the reward through receiveReward,
 * resets the roulette view and may open the equipment confirm dialog.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.runtime.card.ChallengeBossManager;
import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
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
import com.melverio.game.textures.Texture;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;

public class ChallengeBossRewardView extends DialogContainer implements
		TouchChecker.ClickListener {

	/**
	 * Id passed to getButton02 and compared in buttonClick to recognise the OK click.
	 */
	private int OK_BUTTON = -1;

	private ColorFrame _black_bg;
	private PartialFrame _bg;
	private Frame _title;
	private Frame _divider;
	private PlainText _reward, _ok;

	private Button _okButton;

	private Frame _color_border;
	private Frame _chest;
	private Frame _border;
	private Frame _border_left;
	private Frame _border_right;
	private Frame _border_bottom;
	private Frame _border_top;
	private Frame _reward_bg;
	private UITouchChecker _checker;
	private Frame _rewardPic_1;
	private PlainText _rewardNum_1;
	private Texture _item_t;
	DialogContainer reward_1;
	private Frame reward_1_bg;

	public ChallengeBossRewardView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_context = context;
		_uiController = uiController;
		_priority = 1;
		_black_bg = new ColorFrame(_width, _height, 0x78000000);
		_isFullScreen = false;

		_item_t = _context.getGLTexture(2949122);
		_divider = new Frame(_context.getGLTexture(720904));

		_bg = new PartialFrame(
				_context.getGLTexture(720898));
		// Crops the panel texture to 315 units tall at its full width.
		_bg.resizeRect(0, 0, _bg.getWidth(), 315f);
		_border_left = new Frame(
				_context.getGLTexture(2949120));
		_border_bottom = new Frame(
				_context.getGLTexture(720900));
		_border_right = new Frame(
				_context.getGLTexture(2949121));
		_border_top = new Frame(
				_context.getGLTexture(720903));
		_title = new Frame(
				_context.getGLTexture(655361));
		// _border and _color_border start with the same texture. setRewardTex replaces the colour
		// border's texture according to colour level, and both borders are shown only for
		// equipment rewards.
		_border = new Frame(
				_context.getGLTexture(2424840));
		_border.setAline(0.5f, 0.5f);
		_color_border = new Frame(
				_context.getGLTexture(2424840));
		_color_border.setAline(0.5f, 0.5f);
		_chest = new Frame(
				_context.getGLTexture(655360));
		_chest.setAline(0f, 1f);
		_reward_bg = new Frame(
				_context.getGLTexture(720899));

		DrawPrefference preference = new DrawPrefference();
		preference.setLineWrap(true);
		preference.setWrapedWidth(430f);
		_reward = _context.getTextPool().getPlainText(
				new FontStyle("arlrdbd", 22, true, -2));
		_reward.setAline(0f, 0.5f);
		_reward.setScale(_context.getWidthScale());

		_ok = _context.getTextPool().getPlainText(
				new FontStyle("arlrdbd", 22, true, -1));
		_ok.setAline(0.5f, 0.5f);
		_ok.setText(GlobalSession.getApplicationContext().getString(
				R.string.ok));

		_okButton = _uiController.getButton02(OK_BUTTON, 150, 53);
		_checker = new UITouchChecker(_okButton, this);

		_rewardPic_1 = new Frame(
				_context.getGLTexture(2424909));
		_rewardPic_1.setAline(0.5f, 0.5f);

		reward_1 = new DialogContainer(_item_t);
		reward_1_bg = new Frame(_item_t);
		reward_1.addChild(reward_1_bg);
		reward_1.addChildRel(_rewardPic_1, 0.5f, 0.5f, 0.5f, 0.5f);
		// Both borders are added after the picture and centred on the same point, so they frame it
		// within the tile.
		reward_1.addChildRel(_color_border, 0.5f, 0.5f, 0.5f, 0.5f);
		reward_1.addChildRel(_border, 0.5f, 0.5f, 0.5f, 0.5f);

		_rewardNum_1 = _context.getTextPool().getPlainText(
				new FontStyle("arial", 18, true, -10794468));
		_rewardNum_1.setAline(0.5f, 1f);
		reward_1.addChildRel(_rewardNum_1, 0.5f, 1f, 0.5f, 0f, 0f, -5f);

		addChildItems();
		// Unlike the card result dialog, this one lays out at construction; setData lays out again
		// after resizing the picture.
		layout();

	}
	
	@Override
	public void unloadComponent() {
		_context.unloadComponent(10);
		_context.unloadComponent(11);
		_context.unloadComponent(45);
	}
	

	private void addChildItems() {
		clear();

		addChild(_black_bg);
		addChild(_bg);
		addChild(_reward_bg);

		addChild(_chest);
		addChild(_reward);
		addChild(_divider);
		addChild(_border_left);
		addChild(_border_right);
		addChild(_border_bottom);
		addChild(_border_top);
		addChild(_title);

		addChild(reward_1);

		addChild(_okButton);
		addChild(_ok);

	}

	private void layout() {
		LayoutUtil.layout(_bg, 0.5f, 0.5f, _black_bg, 0.5f, 0.5f);


		// The chest sits 40 units in and 17 units down from the panel's top-left corner. The
		// reward background and the caption are placed from the chest, so it must be laid out
		// first.
		LayoutUtil.layout(_chest, 0f, 1f, _bg, 0f, 1f, 40f, -17f);

		LayoutUtil.layout(_reward_bg, 0.f, 0.5f, _chest, 0f, 0.5f);

		LayoutUtil
				.layout(_reward, 0.f, 0.5f, _chest, 1f, 0.5f, 5f, 0f);


		LayoutUtil.layout(_border_bottom, 0.5f, 0.5f, _bg, 0.5f, 0f);

		LayoutUtil.layout(_border_top, 0.5f, 0.5f, _bg, 0.5f, 1f, 0f, 2f);

		LayoutUtil.layout(_border_left, 1f, 0f, _border_bottom, 0f, 0f, 1f, 0f);

		LayoutUtil.layout(_border_right, 0f, 0f, _border_bottom, 1f, 0f, -1f,
				0f);

		LayoutUtil.layout(_title, 0.5f, 0.5f, _bg, 0.5f, 1f, 0f, 10f);

		// The button, divider and tile all stay on the panel's centre line, with the tile 48 units
		// above the divider.
		LayoutUtil.layout(_okButton, 0.5f, 0f, _bg, 0.5f, 0f, 0f,
				15f);

		LayoutUtil.layout(_ok, 0.5f, 0.5f, _okButton, 0.5f, 0.5f);

		LayoutUtil.layout(_divider, 0.5f, 0f, _okButton, 0.5f, 1f, 0f, 5f);

		LayoutUtil.layout(reward_1, 0.5f, 0f, _divider, 0.5f, 1f, 0f, 48f);

		LayoutUtil.layout(_rewardPic_1, 0.5f, 0.5f, reward_1_bg, 0.5f, 0.5f);
	}

	public void setData() {
		ChallengeBossManager cb = ChallengeBossManager.getInstance();

		int type = cb.getRewardType();
		// The count is looked up for the chosen type, but only the resource cases 4 to 6 use it.
		int count = cb.getRewardCount(type);

		_reward.setText(GlobalSession.getApplicationContext().getString(
				R.string.campaign_chest_reward));

		// Both borders are hidden on every call so that an earlier equipment reward does not leave
		// them showing; only cases 1 and 3 turn them back on.
		_border._visiable = false;
		_color_border._visiable = false;
		Context c = GlobalSession.getApplicationContext();
		// Types 1 and 3 are equipment rewards from two different getters. Type 2 is a facility
		// shown by its configured name and texture. Types 4 to 6 are resources shown with a fixed
		// icon and the count. Any other type keeps the picture and text from the previous call.
		switch (type) {
		case 1:
			Equipment e = cb.getEqupment();
			setRewardTex(e);
			break;
		case 2:
			ConfigManager cm = ConfigManager.getInstance();
			_rewardNum_1.setText(cm.getFacilityNameConfig().getText(
					cb.getDecorConfigId()));

			_rewardPic_1.resetTexture(_context
					.getGLTexture(TextureIDUtil.getFacilityTextureID(cm
							.getFacilityConfig().getByConfigId(
									cb.getDecorConfigId()))));

			break;
		case 3:
			Equipment e2 = cb.getOrangeEquipment();
			setRewardTex(e2);
			break;
		case 4:
			_rewardPic_1
					.resetTexture(_context.getGLTexture(2424905));
			_rewardNum_1.setText(c.getString(R.string.res_stone_name, count));
			break;
		case 5:
			_rewardPic_1
					.resetTexture(_context.getGLTexture(2424889));
			_rewardNum_1.setText(c.getString(R.string.res_grass_name, count));
			break;
		case 6:
			_rewardPic_1
					.resetTexture(_context.getGLTexture(2424897));
			_rewardNum_1.setText(c.getString(R.string.res_meats_name, count));
			break;
		}

		// Divides 60 by the picture's width: a width of 120 gives a scale of 0.5, and a width of
		// 40 gives 1.5.
		_rewardPic_1.setScale(60f / _rewardPic_1.getWidth());
		layout();
	}

	/**
	 * Shows an equipment reward: the picture comes from its type and icon id, the colour border
	 * from its colour level, and the text is its name. It also turns both borders back on.
	 */
	private void setRewardTex(Equipment e) {
		_rewardPic_1.resetTexture(_context.getGLTexture(TextureIDUtil
				.getTextureID(e.getType(), e.getIconId())));

		_color_border.resetTexture(_context.getGLTexture(TextureIDUtil
				.getFgTextureID(e.getColorLevel())));

		_border._visiable = true;
		_color_border._visiable = true;

		_rewardNum_1.setText(e.getName());
	}

	@Override
	public void update() {

	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		float localX = toLocalX(x);
		float localY = toLocalY(y);

		// Coordinates are made local to the dialog before the checker tests them against the
		// button.
		_checker.onTouch(localX, localY, event);


		// Reports every touch as handled, including touches outside the button.
		return true;
	}

	@Override
	public void hide() {
		// super.hide runs first, then the reward is claimed, so any path that calls hide claims
		// the reward.
		super.hide();
		ChallengeBossManager cb = ChallengeBossManager.getInstance();
		cb.receiveReward();

		_uiController.getChallengeBossRouletteVIew().resetRoulette();
		// Unlike CardResultView, this only checks for additional equipment, not whether the reward
		// itself was equipment.
		if (ClientDataManager.getInstance().getEquipmentManager()
				.hasAdditionalEquipment()) {
			_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_OK_CANCEL_EAUIPMENT);
		}

	}

	@Override
	public void buttonClick(AbstractButton button) {
		if (button.getId() == OK_BUTTON) {
			GameActivity.playSound(Sounds.Btn_Click);
			// The claim and follow-up dialogs happen inside hide; the click itself adds only the
			// sound.
			hide();
		}
	}

}
