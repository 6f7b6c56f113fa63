/*
 * Shows the result dialog of a card game: a dimmed full-size layer under a framed panel with a win
 * or fail title, two description lines, an optional reward tile and an OK button. The constructor
 * builds and adds every child but does not lay them out. setData fills the texts and reward from a
 * BattleResult and then runs layout, so it must be called before the dialog is shown. Touches go
 * to a UITouchChecker around the OK button. Its click plays a sound, hides the dialog (which also
 * closes an open campaign battle view and resets the card game's ready state) and may open the
 * equipment confirm dialog.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.card.CardManager;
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

public class CardResultView extends DialogContainer implements TouchChecker.ClickListener {

	/**
	 * Icons for reward targets, indexed by target minus one in setData: a target of 2 picks the
	 * second entry, so targets are expected to be 1 to 3.
	 */
	public static final int[] REWARD_TARGET_ICONS = new int[] { 2424909,
			2424891, 2424899 };

	private ColorFrame _black_bg;
	private PartialFrame _bg;
	private Frame _title;
	private Frame _divider;
	private PlainText _reward, _ok;
	private PlainText _rewardDes_1, _rewardDes_2;

	private Button _okButton;

	private Frame _npc;

	private BattleResult _battleResult;

	/**
	 * Id given to the OK button in getButton02 and compared in buttonClick to recognise its click.
	 */
	private static final int OK_BUTTON = -1;

	private Frame _border_left;
	private Frame _border_right;
	private Frame _border_bottom;
	private Frame _border_top;
	private Frame _reward_bg;
	private UITouchChecker _checker;
	private Frame _rewardPic_1;
	private PlainText _rewardNum_1;
	private Texture _item_t;
	/**
	 * Reward tile: a container sized from _item_t that holds its background, the centred reward
	 * picture and the amount text; setData shows it only on a win.
	 */
	DialogContainer reward_1;
	private Frame reward_1_bg;

	public CardResultView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_context = context;
		_uiController = uiController;
		_priority = 1;
		// Semi-transparent black layer of the dialog's full size; layout also uses it as the
		// anchor that centres _bg.
		_black_bg = new ColorFrame(_width, _height, 0x78000000);
		_isFullScreen = false;

		_item_t = _context
				.getGLTexture(2949122);
		_divider = new Frame(_context
				.getGLTexture(720904));

		_bg = new PartialFrame(_context
				.getGLTexture(720898));
		// Crops the panel texture to 369 units tall at its full width.
		_bg.resizeRect(0, 0, _bg.getWidth(), 369f);
		_divider = new Frame(_context
				.getGLTexture(720904));

		_border_left = new Frame(_context
				.getGLTexture(720901));
		_border_bottom = new Frame(_context
				.getGLTexture(720900));
		_border_right = new Frame(_context
				.getGLTexture(720902));
		_border_top = new Frame(_context
				.getGLTexture(720903));
		_title = new Frame(_context
				.getGLTexture(720906));
		_reward_bg = new Frame(_context
				.getGLTexture(720899));
		
		_npc = new Frame(_context
				.getGLTexture(1376276));

		DrawPrefference preference = new DrawPrefference();
		preference.setLineWrap(true);
		// Both description texts wrap at 430 units, so long strings break into lines instead of
		// running past the panel.
		preference.setWrapedWidth(430f);
		_rewardDes_1 = _context.getTextPool().getPlainText(
				new FontStyle("arlrdbd", 28, false, -10863341),
				preference);
		_rewardDes_2 = _context.getTextPool().getPlainText(
				new FontStyle("arlrdbd", 21, false, -10863341),
				preference);

		_reward = _context.getTextPool().getPlainText(
				new FontStyle("arlrdbd", 22, true, -2));
		_reward.setAline(0f, 0.5f);
		_reward.setScale(_context.getWidthScale());

		_ok = _context.getTextPool().getPlainText(
				new FontStyle("arlrdbd", 22, true, -1));
		_ok.setAline(0.5f, 0.5f);
		_ok.setText(GlobalSession.getApplicationContext().getString(
				R.string.ok));

		// The button reports clicks to this view through _checker, which only sees the touches
		// that onTouch forwards.
		_okButton = _uiController.getButton02(OK_BUTTON, 150, 53);
		_checker = new UITouchChecker(_okButton, this);

		_rewardPic_1 = new Frame(_context
				.getGLTexture(2424909));
		_rewardPic_1.setAline(0.5f, 0.5f);
		
		reward_1 = new DialogContainer(_item_t);
		reward_1_bg = new Frame(_item_t);
		reward_1.addChild(reward_1_bg);
		reward_1.addChildRel(_rewardPic_1, 0.5f, 0.5f, 0.5f, 0.5f);
		

		_rewardNum_1 = _context.getTextPool().getPlainText(
				new FontStyle("arial", 18, true, -10794468));
		_rewardNum_1.setAline(0.5f, 1f);
		// The amount text is anchored at the tile's bottom centre and shifted 5 units down.
		reward_1.addChildRel(_rewardNum_1, 0.5f, 1f, 0.5f, 0f, 0f,
				-5f);


		_isFullScreen = false;

		_isNeedAnimation = false;
		// Children are added now, but their positions wait for the call to layout in setData.
		addChildItems();
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(11);
		_context.unloadComponent(21);
		_context.unloadComponent(45);
	}
	
	private void addChildItems() {
		// clear() comes first so that a repeated call does not add children twice; _ok is added
		// after the _okButton it labels, and _npc is added last.
		clear();

		addChild(_black_bg);
		addChild(_bg);
		addChild(_reward_bg);
		addChild(_reward);
		addChild(_divider);
		addChild(_border_left);
		addChild(_border_right);
		addChild(_border_bottom);
		addChild(_border_top);
		addChild(_title);

		addChild(reward_1);
		
		addChild(_rewardDes_1);
		addChild(_rewardDes_2);

		addChild(_okButton);
		addChild(_ok);
		
		addChild(_npc);

	}

	private void layout() {
		// Each call places an element against an anchor laid out earlier in this method (panel,
		// then borders, title, button, divider, tile), so moving a call above its anchor would use
		// the anchor's old position.
		LayoutUtil.layout(_bg, 0.5f, 0.5f, 
				_black_bg, 0.5f, 0.5f);
		
		LayoutUtil.layout(_reward_bg, 0.f, 1f, _bg,
				 0f, 1f, 40f, -42f);

		LayoutUtil.layout(_reward, 0.f, 0.5f, _reward_bg,
				 0f, 0.5f, 5f, 0f);
		
		LayoutUtil.layout(_npc, 0.6f, 0.1f, _bg,
				 1f, 0f, -15, 24f);
		
		LayoutUtil.layout(_rewardDes_1, 0f, 1f, _reward,
				 0f, 0f, 0f, -5f);
		
		LayoutUtil.layout(_rewardDes_2, 0f, 1f, _rewardDes_1,
				 0f, 0f, 0f, -2f);

		LayoutUtil.layout(_border_bottom, 0.5f, 0.5f, _bg,
				 0.5f, 0f);

		LayoutUtil.layout(_border_top, 0.5f, 0.5f, _bg,
				 0.5f, 1f, 0f, 2f);

		// The side borders hang from the ends of the bottom border, each pulled 1 unit inward.
		LayoutUtil.layout(_border_left, 1f, 0f, _border_bottom,
				 0f, 0f, 1f, 0f);

		LayoutUtil.layout(_border_right, 0f, 0f, _border_bottom,
				 1f, 0f, -1f, 0f);
		
		LayoutUtil.layout(_title, 0.5f, 0.5f, _bg,
				0.5f, 1f, 0f, 10f);

		// The button sits 40 units left of the panel centre and the divider 40 right of the
		// button, which puts the divider back on the centre line; the tile then goes 40 left
		// again, in line with the button.
		LayoutUtil.layout(_okButton, 0.5f, 0f, _bg, 0.5f, 0f, -40f,
				15f);

		LayoutUtil.layout(_ok, 0.5f, 0.5f, _okButton, 0.5f, 0.5f);

		LayoutUtil
				.layout(_divider, 0.5f, 0f, _okButton, 0.5f, 1f, 40f, 5f);
		

		LayoutUtil.layout(reward_1, 0.5f, 0f, _divider, 0.5f, 1f, -40f, 30f);

		// Re-centres the picture on the tile background, after setData may have swapped its
		// texture and scale.
		LayoutUtil.layout(_rewardPic_1, 0.5f, 0.5f, reward_1_bg, 0.5f,
				0.5f);
	}

	public void setData(BattleResult battleResult) {

		// The caption is set on every call; layout then places the description lines below it.
		_reward.setText(GlobalSession.getApplicationContext().getString(
				R.string.rewards));

		_battleResult = battleResult;
		
		CardManager cm = CardManager.getInstance();
		// Only a gridId of -3 fills the amount and picture; for any other id the tile keeps
		// whatever an earlier call or the constructor set.
		if(_battleResult.gridId == -3) {
			_rewardNum_1.setText(GlobalSession.getApplicationContext().getString(
					R.string.plus_number, CardManager.getInstance().getRewardAmount()));
			// Reward type 2 uses one fixed icon and type 1 an icon picked by reward target; any
			// other type keeps the previous picture.
			if(cm.getRewardType() == 2) {
				_rewardPic_1.resetTexture(_context
						.getGLTexture(2424904));
			} else if(cm.getRewardType() == 1) {
				_rewardPic_1.resetTexture(_context
						.getGLTexture(REWARD_TARGET_ICONS[cm.getRewardTarget() - 1]));
			}
			
			
			_rewardPic_1.setScale(0.8f);
		}

		if (_battleResult.passed) {
			
			// A win restores the title texture set in the constructor, since an earlier failed
			// result may have replaced it.
			_title.resetTexture(_context.getGLTexture(720906));
			
			_rewardDes_1.setText(GlobalSession.getApplicationContext().getString(
					R.string.card_game_win_des_1));
			_rewardDes_2.setText(GlobalSession.getApplicationContext().getString(
					R.string.card_game_win_des_2));
			
			
			reward_1._visiable = true;
		} else {
			_rewardDes_1.setText(GlobalSession.getApplicationContext().getString(
					R.string.card_game_fail_des_1));
			_rewardDes_2.setText(GlobalSession.getApplicationContext().getString(
					R.string.card_game_fail_des_2));
			
			_title.resetTexture(_context.getGLTexture(720905));
			reward_1._visiable = false;
		}

		// Layout runs last because the texts and textures set above change the sizes that later
		// positions depend on.
		layout();
	}

	@Override
	public void update() {

	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Screen coordinates are converted to dialog-local ones before the checker tests them
		// against the button.
		float localX = toLocalX(x);
		float localY = toLocalY(y);

		_checker.onTouch(localX, localY, event);

		// Reports every touch as handled, including touches outside the button.
		return true;
	}

	@Override
	public void hide() {
		super.hide();
		
		// 当前打开了战役战斗View，则也要将其关闭
		if (UIController.isVisible(_uiController.getCampaignBattleView())) {
			_uiController.getCampaignBattleView().hide();			
		}
		
		// Runs on every hide, whether or not it was triggered by the OK button.
		CardManager.getInstance().resetGameReady();
	}

	@Override
	public void buttonClick(AbstractButton button) {
		if (button.getId() == OK_BUTTON) {
			GameActivity.playSound(Sounds.Btn_Click);
			// hide runs first, so the confirm dialog opens after this dialog and any campaign
			// battle view are closed. The check reads _battleResult, so setData must have run
			// before the button is clicked.
			hide();
			if(ClientDataManager.getInstance().getEquipmentManager().hasAdditionalEquipment() && _battleResult.equipment != null) {
				_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_OK_CANCEL_EAUIPMENT);
			}			
		}
	}

	public BattleResult getBattleResult() {
		// Returns the result from the last setData call, or null before the first call.
		return _battleResult;
	}
}
