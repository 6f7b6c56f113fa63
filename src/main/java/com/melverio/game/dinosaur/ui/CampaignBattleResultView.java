/*
 * Shows the outcome of a campaign, map-expand or boss battle in a modal dialog. setData takes a
 * BattleResult, commits it or adds its experience, fills texts and icons, sets each widget's
 * visibility, lays everything out and decides whether a resurrect button sits beside a narrower OK
 * button. update runs the glow, rotation and scale animations once the dialog's start animation
 * ends. Touches go through a UITouchChecker to buttonClick, which hides the dialog and then may
 * open an equipment confirm, advance the guide, or open the market or a miracle view. hide reads
 * the stored result, so setData must run before the dialog is closed.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConstructConfig;
import com.melverio.game.dinosaur.model.client.config.potion.PotionNameConfig;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.card.ChallengeBossManager;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.ui.sprites.AlphaSprite;
import com.melverio.game.dinosaur.ui.sprites.RotateSprite;
import com.melverio.game.dinosaur.ui.sprites.ScaleAndAlphaSprite;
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
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;

import java.util.ArrayList;

/**
 * Acts as the click listener for its own buttons; buttonClick gets id 1 from either OK button and
 * id 2 from the resurrect button.
 */
public class CampaignBattleResultView extends DialogContainer implements TouchChecker.ClickListener {

	/**
	 * Result from the last setData call, read later by hide and buttonClick; it stays null until
	 * setData runs, and hide would then throw.
	 */
	private BattleResult _result;
	private Frame _title;
	private Frame _xp;
	private Frame _sp;
	private Frame _equipment;

	private Frame _border;
	private Frame _potion;
	private Frame _potion_bg;

	private PlainText _rewards;
	private PlainText _defeated;
	private PlainText _xpNum;
	private PlainText _spNum;
	private PlainText _equipment_name;
	private PlainText _description;
	private PlainText _expand_title;
	private PlainText _expand_des;
	private PlainText _ok;
	private PlainText _resurrect;

	private Button _okButton;
	private Button _resurrectButton;
	private Button _okSmallButton;
	private Frame _npc;

	private Frame _divider;

	private Frame _border_left;
	private Frame _border_bottom;
	private Frame _border_right;
	private Frame _border_top;

	private PartialFrame _bg;
	private ColorFrame _black_bg;
	private Frame _rewards_bg;
	private Frame _defeat_bg;
	private Frame _bling_bg;

	private Frame _color_border;
	private DialogContainer reward_1;

	/**
	 * One slot per lost troop type. setData reads wastage.configIds and wastage.counts at indices
	 * 0 to 2, so both arrays need at least three entries.
	 */
	private TroopContainer[] _troops;
	private RotateSprite _rotateSprite;
	private AlphaSprite _alphaSprite;
	private ScaleAndAlphaSprite _sprite;
	/**
	 * Latch so update starts the animations only once per setData call; setData clears it.
	 */
	private boolean _isRotateStarted = false;

	private UITouchChecker _checker;
	private static final int OK_BUTTON = 1;
	private static final int RESURRECT_BUTTON = 2;
	/**
	 * Facility config id used twice: its level-1 item gives the player level needed to offer
	 * resurrection, and its position in the miracle tab list gives the market scroll index.
	 */
	static final int MIRACLE_RESURGE_CONFIG_ID = 104;
	
	public CampaignBattleResultView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		
		// Covers the whole dialog area in black with alpha 0x78, so it is partly see-through;
		// layout centres _bg on this frame.
		_black_bg = new ColorFrame(_width, _height, 0x78000000);

		_bg = new PartialFrame(_context.getGLTexture(720898));
		// Crops the background to 369 pixels high at full width; contains() hit-tests against this
		// cropped rect.
		_bg.resizeRect(0, 0, _bg.getWidth(), 369);

		_divider = new Frame(_context.getGLTexture(720904));

		_border_left = new Frame(_context.getGLTexture(720901));
		_border_bottom = new Frame(_context.getGLTexture(720900));
		_border_right = new Frame(_context.getGLTexture(720902));
		_border_top = new Frame(_context.getGLTexture(720903));

		_rewards_bg = new Frame(_context.getGLTexture(720899));
		_defeat_bg = new Frame(_context.getGLTexture(720899));

		_title = new Frame(_context.getGLTexture(720906));

		_border = new Frame(_context.getGLTexture(2424840));
		_potion = new Frame(_context.getGLTexture(2359296));
		_potion_bg = new Frame(_context.getGLTexture(2359310));
		_border.setAline(0.5f, 0.5f);
		_border.setScale(0.75f);

		_equipment = new Frame(_context.getGLTexture(1703962));
		_equipment.setAline(0.5f, 0.5f);
		_equipment.setScale(0.75f);

		_bling_bg = new Frame(_context.getGLTexture(196612));
		_bling_bg.setAline(0.5f, 0.5f);
		
		
		
		_color_border = new Frame(_context.getGLTexture(2424840));
		_color_border.setAline(0.5f, 0.5f);
		_color_border.setScale(0.75f);

		// Sized to the equipment icon. It stacks the icon, the colour border and the outer border
		// at its centre so the scale-and-alpha sprite animates them as one unit.
		reward_1 = new DialogContainer(_equipment.getRectWidth(), _equipment.getRectHeight());
		reward_1.addChildRel(_equipment, 0.5f, 0.5f, 0.5f, 0.5f);
		reward_1.addChildRel(_color_border, 0.5f, 0.5f, 0.5f, 0.5f);
		reward_1.addChildRel(_border, 0.5f, 0.5f, 0.5f, 0.5f, 0f, 1f);
		reward_1.setAline(0.5f, 0.5f);

		_xp = new Frame(_context.getGLTexture(2949124));
		_xp.setScale(0.6f);

		_sp = new Frame(_context.getGLTexture(2424909));

		_npc = new Frame(_context.getGLTexture(2883594));

		_rewards = _context.getTextPool().getPlainText(
				new FontStyle("arial", 20, false, 0.5f, false, 0xfffffffe));
		_defeated = _context.getTextPool().getPlainText(
				new FontStyle("arial", 20, false, 0.6f, false, 0xfffffffe));

		// Lose and boss text wraps at 400 pixels; the expand description below wraps narrower, at
		// 350.
		DrawPrefference pre = new DrawPrefference();
		pre.setLineWrap(true);
		pre.setWrapedWidth(400);

		_description = _context.getTextPool().getPlainText(
				new FontStyle("arial", 18, false, 0xff5b4519), pre);

		_expand_title = _context.getTextPool().getPlainText(
				new FontStyle("arial", 26, false, 0xff553a02));

		DrawPrefference pre1 = new DrawPrefference();
		pre1.setLineWrap(true);
		pre1.setWrapedWidth(350);

		_expand_des = _context.getTextPool().getPlainText(
				new FontStyle("arial", 18, false, 0xff553a02), pre1);

		_ok = _context.getTextPool().getPlainText(
				new FontStyle("arlrdbd", 22, true, 0xffffffff));
		_ok.setAline(0.5f, 0.5f);
		_ok.setText(GlobalSession.getApplicationContext().getString(R.string.ok));

		_resurrect = _context.getTextPool().getPlainText(
				new FontStyle("arlrdbd", 22, true, 0xffffffff));
		
		_resurrect.setAline(0.5f, 0.5f);
		_resurrect.setText(GlobalSession.getApplicationContext().getString(R.string.resourage));
		
		// Both OK buttons report OK_BUTTON. The 200-wide one appears alone, and the 150-wide one
		// appears next to the 150-wide resurrect button; setResurrectVisibility shows only one of
		// the two.
		_okButton = _uiController.getButton02(OK_BUTTON, 200, 54);
		_resurrectButton = uiController.getButton02(RESURRECT_BUTTON, 150, 54);
		_okSmallButton = uiController.getButton02(OK_BUTTON, 150, 54);

		FontStyle rewardContentFontStyle = new FontStyle("ariblk", 30, false, 0xff513701);
		_xpNum = _context.getTextPool().getPlainText(
				new FontStyle("ariblk", 30, false, 0xff513701));
		_xpNum.setAline(0, 0.5f);
		_spNum = _context.getTextPool().getPlainText(rewardContentFontStyle);
		_spNum.setAline(0, 0.5f);
		_equipment_name = _context.getTextPool().getPlainText(
				new FontStyle("arial", 26, false, 0xff513701));
		
		
		
		_equipment_name.setAline(0, 0.5f);

		// Both the rotate and the alpha sprite act on _bling_bg, so the glow turns and pulses at
		// the same time. The scale sprite acts on reward_1.
		_rotateSprite = new RotateSprite();
		_rotateSprite.setObj(_bling_bg);

		_alphaSprite = new AlphaSprite();
		_alphaSprite.setObj(_bling_bg);
		
		_sprite = new ScaleAndAlphaSprite();
		_sprite.setObj(reward_1);

		_troops = new TroopContainer[3];
		_troops[0] = new TroopContainer(1441792, _context);
		_troops[1] = new TroopContainer(1441792, _context);
		_troops[2] = new TroopContainer(1441792, _context);

		_isFullScreen = false;
		_isNeedAnimation = false;
		
		_checker = new UITouchChecker(
				new Button[] { _okButton, _okSmallButton, _resurrectButton }, this);
		
		// addChildItems calls clear() first, so running it again rebuilds the child list without
		// duplicates.
		addChildItems();
	}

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
		addChild(_rewards_bg);
		addChild(_defeat_bg);
		addChild(_rewards);
		addChild(_defeated);

		addChild(_xp);
		addChild(_xpNum);
		addChild(_sp);
		addChild(_spNum);
		addChild(_bling_bg);
		addChild(reward_1);
		addChild(_equipment_name);

		addChild(_troops[0].troopContainer);
		addChild(_troops[1].troopContainer);
		addChild(_troops[2].troopContainer);

		addChild(_okButton);
		addChild(_description);
		addChild(_npc);
		addChild(_expand_title);
		addChild(_expand_des);
		addChild(_okSmallButton);
		addChild(_resurrectButton);
		addChild(_resurrect);
		addChild(_ok);
		
		addChild(_potion_bg);
		addChild(_potion);
	}

	/**
	 * Positions depend on the visibility flags, so setData calls this only after setting them. The
	 * troop slots chain left to right. A visible slot puts the next one 10 pixels past its right
	 * edge, and a hidden slot hands its own origin to the next. Example: slot 0 hidden, slots 1
	 * and 2 visible puts slot 1 where slot 0 would be and slot 2 to its right.
	 */
	private void layout() {
		LayoutUtil.layout(_bg, 0.5f, 0.5f, _black_bg, 0.5f, 0.5f, -10, 0);
		
		LayoutUtil.layout(_npc, 0.6f, 0.1f, _bg, 1f, 0f, -15, 15);

		LayoutUtil.layout(_border_bottom, 0.5f, 0.5f, _bg, 0.5f, 0);
		LayoutUtil.layout(_border_top, 0.5f, 0.5f, _bg, 0.5f, 1);

		LayoutUtil.layout(_border_left, 1, 0, _border_bottom, 0, 0, 1, 0);
		LayoutUtil.layout(_border_right, 0, 0, _border_bottom, 1, 0, -1, 0);

		LayoutUtil.layout(_okButton, 0.5f, 0, _bg, 0.5f, 0, 0, 15);
		LayoutUtil.layout(_okSmallButton, 0.5f, 0, _bg, 0.55f, 0, 0, 15);

		LayoutUtil.layout(_resurrectButton, 0.5f, 0, _bg, 0.2f, 0, 0, 15);
		LayoutUtil.layout(_resurrect, 0.5f, 0.5f, _resurrectButton, 0.5f, 0.5f);

		LayoutUtil.layout(_divider, 0.5f, 0, _okButton, 0.5f, 1, 0, 10);

		LayoutUtil.layout(_troops[0].troopContainer, 0, 0, _divider, 0, 1, 30, 5);

		if (_troops[0].troopContainer._visiable) {
			LayoutUtil.layout(_troops[1].troopContainer, 0, 0, _troops[0].troopContainer, 1, 0,
					10, 0);
		} else {
			LayoutUtil.layout(_troops[1].troopContainer, 0, 0, _troops[0].troopContainer, 0, 0);
		}

		if (_troops[1].troopContainer._visiable) {
			LayoutUtil.layout(_troops[2].troopContainer, 0, 0, _troops[1].troopContainer, 1, 0,
					10, 0);
		} else {
			LayoutUtil.layout(_troops[2].troopContainer, 0, 0, _troops[1].troopContainer, 0, 0);
		}

		LayoutUtil.layout(_defeat_bg, 0, 0, _divider, 0, 1, 5, 80);
		LayoutUtil.layout(_rewards_bg, 0, 0, _defeat_bg, 0, 1, 0, 110);
		LayoutUtil.layout(_rewards, 0, 0.5f, _rewards_bg, 0, 0.5f, 10, 0);
		LayoutUtil.layout(_defeated, 0, 0.5f, _defeat_bg, 0, 0.5f, 10, 0);
		 
		LayoutUtil.layout(_title, 0.5f, 0.5f, _bg, 0.5f, 1, 0, -5);

		// The expand texts hang from the rewards strip. When they are shown, the xp row drops
		// below _expand_des; otherwise it sits at a fixed offset from the rewards strip.
		LayoutUtil.layout(_expand_title, 0, 1, _rewards_bg, 0, 0, 50, -5);
		LayoutUtil.layout(_expand_des, 0, 1, _expand_title, 0, 0);
		 
		if (!_expand_des._visiable) {
			LayoutUtil.layout(_xp, 1, 0.5f, _rewards_bg, 0, 0, 85, -26);
		} else {
			LayoutUtil.layout(_xp, 0, 1, _expand_des, 0, 0, 0, -3);
		}

		LayoutUtil.layout(_xpNum, 0, 0.5f, _xp, 1, 0.5f, 25, 0);
		// With no xp, the sp icon takes the xp icon's anchor instead of sitting 200 pixels further
		// along, so sp moves into the first slot.
		if (_xp._visiable) {
			LayoutUtil.layout(_sp, 1, 0.5f, _xp, 1, 0.5f, 200, 0);
		} else {
			LayoutUtil.layout(_sp, 1, 0.5f, _xp, 1, 0.5f);
		}

		LayoutUtil.layout(_spNum, 0, 0.5f, _sp, 1, 0.5f, 25, 0);
		// The equipment group and the lose description sit 44 units off the xp row in y. The
		// description goes straight onto the xp anchor when xp is hidden.
		LayoutUtil.layout(reward_1, 1, 0.5f, _xp, 1, 0.5f, 0, -44);
		if (_xp._visiable) {
			LayoutUtil.layout(_description, 0, 0.5f, _xp, 0, 0.5f, 0, -44);
		} else {
			LayoutUtil.layout(_description, 0, 0.5f, _xp, 0, 0.5f);
		}
		LayoutUtil.layout(_equipment_name, 0, 0.5f, reward_1, 1, 0.5f, 25, 0);
		LayoutUtil.layout(_bling_bg, 0.5f, 0.5f, reward_1, 0.5f, 0.5f);

		// The potion icon and its backdrop are centred on the xp icon, 50 units off in y.
		LayoutUtil.layout(_potion_bg, 0.5f, 0.5f, _xp, 0.5f, 0.5f, 0, -50);
		LayoutUtil.layout(_potion, 0.5f, 0.5f, _potion_bg, 0.5f, 0.5f);
	}

	/**
	 * Each call resets every visibility flag, text and animation setting from the new result, so
	 * one view instance can show many results in turn.
	 */
	public void setData(BattleResult result) {
		_result = result;
		// An expand (-2) or boss (-5) battle counts once its result shows; a campaign battle was
		// committed when it started but for its experience, and a fled battle shows no result.
		if (result.gridId < 0) {
			ClientDataManager.getInstance().getCampaignManager().commitBattleResult(result);
		} else {
			ClientDataManager.getInstance().getUserData().addGainedExp(result.exp);
		}
		
		_rewards.setText(GlobalSession.getApplicationContext().getString(R.string.rewards));
		_defeated.setText(GlobalSession.getApplicationContext().getString(R.string.defeated));

		// A zero exp hides both the icon and the number. Otherwise the texture and the 0.6 scale
		// are set again before showing them.
		if (_result.exp != 0) {
			_xpNum.setText(GlobalSession.getApplicationContext().getString(R.string.plus_number, _result.exp));
			_xp.resetTexture(_context.getGLTexture(2949124));
			_xp.setScale(0.6f);
			_xpNum._visiable = true;
			_xp._visiable = true;
		} else {
			_xpNum._visiable = false;
			_xp._visiable = false;
		}

		if (_result.sp != 0) {
			_spNum.setText(GlobalSession.getApplicationContext().getString(R.string.plus_number, _result.sp));
			_spNum._visiable = true;
			_sp._visiable = true;
		} else {
			_spNum._visiable = false;
			_sp._visiable = false;
		}

		// The equipment icon texture comes from the item's type and icon id. The coloured frame
		// comes from its colour level.
		if (_result.equipment != null) {
			_equipment_name.setText(_result.equipment.getName());
			_equipment.resetTexture(_context.getGLTexture(
					TextureIDUtil.getTextureID(_result.equipment.getType(),result.equipment.getIconId())));
			
			_color_border.resetTexture(_context.getGLTexture(TextureIDUtil.getFgTextureID(_result.equipment.getColorLevel())));
			
			_equipment_name._visiable = true;
			reward_1._visiable = true;
			_bling_bg._visiable = true;
			
		} else {
			_equipment_name._visiable = false;
			reward_1._visiable = false;
			_bling_bg._visiable = false;
		}
		
		// A potion reuses _equipment_name for its own name and overwrites any equipment name. Its
		// texture index is configId minus 1, so config id 1 takes entry 0 of PotionTextureID.
		if(_result.potion != null)
		{
			_potion._visiable = true;
			_potion_bg._visiable = true;
			 
			_equipment_name._visiable = true;
			_potion.resetTexture(_context.getGLTexture(MarketView.PotionTextureID[_result.potion.getConfigId() - 1]));
			PotionNameConfig nameConfig = ConfigManager.getInstance().getPotionNameConfig();
			_equipment_name.setText(String.valueOf(nameConfig.getText(_result.potion.getConfigId())));
			 
			_potion.setScale(0.65f);
			_potion_bg.setScale(0.65f);
			
			_bling_bg._visiable = true;
		}else
		{
			_potion._visiable = false;
			_potion_bg._visiable = false;
		}

		// The pass flag chooses the title texture and the expand texts. The generic lose
		// description is shown only on a loss.
		if (_result.passed) {
			_expand_title.setText(GlobalSession.getApplicationContext().getString(R.string.expand_success_title));
			_expand_des.setText(GlobalSession.getApplicationContext().getString(R.string.expand_success_des));
			_description._visiable = false;
			_title.resetTexture(_context.getGLTexture(720906));
		} else {
			_expand_title.setText(GlobalSession.getApplicationContext().getString(R.string.expand_failed_title));
			_expand_des.setText(GlobalSession.getApplicationContext().getString(R.string.expand_failed_des));
			_description._visiable = true;
			_description.setText(GlobalSession.getApplicationContext().getString(R.string.campaign_result_lose_description));
			_title.resetTexture(_context.getGLTexture(720905));
		}

		// grid -2: battle fought to expand the map
		if (_result.gridId == -2) {
			_expand_title._visiable = true;
			_expand_des._visiable = true;
			_description._visiable = false;
			_npc.resetTexture(_context.getGLTexture(2883595));
		} else {
			_expand_title._visiable = false;
			_expand_des._visiable = false;
			_npc.resetTexture(_context.getGLTexture(2883594));
		}
		
		// grid -5: challenge boss battle
		if(_result.gridId == -5)
		{
			_description._visiable = true;
			if(_result.passed)
			{
				_description.setText(GlobalSession.getApplicationContext().getString(R.string.challenge_boss_win));
			}
			else
			{
				_description.setText(GlobalSession.getApplicationContext().getString(R.string.challenge_boss_loss));
			}
		}
		
		
		// A slot shows only when its config id is not -1 and its count is non-zero. The count is
		// shown negated, so 5 lost shows as -5. Any shown slot sets haveLoss for
		// judgeIsNeedResurrect.
		haveLoss = false;
		for (int i = 0; i < _troops.length; i++) {
			if (_result.wastage.configIds[i] == -1 || _result.wastage.counts[i] == 0) {
				_troops[i].troopContainer._visiable = false;
			} else {
				_troops[i].troopContainer._visiable = true;
				_troops[i].setNumber(-_result.wastage.counts[i]);
				_troops[i].setTextureId(_result.wastage.configIds[i]);
				haveLoss = true;
			}
		}

		// The animation settings are reset on every call so a reopened dialog replays the glow
		// from the start.
		_rotateSprite.setStep(30);
		_rotateSprite.setOffset(0, 90);
		_rotateSprite.setDeltaTime(50);

		_alphaSprite.setStep(10);
		_alphaSprite.setOffset(1, 0.2f);
		_alphaSprite.setDeltaTime(50);
		
		_sprite.setTotalTime(400);
		_sprite.setSteps(100);
		
		_isRotateStarted = false;

		// Layout runs after all visibility changes. The resurrect decision then changes button
		// visibility and centres the OK label on whichever OK button stays visible.
		layout();

		if(_result.gridId == -5)
		{
			setResurrectVisibility(false);
			LayoutUtil.layout(_ok, 0.5f, 0.5f, _okButton, 0.5f, 0.5f);
		}else
		{
			judgeIsNeedResurrect();
		}
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(11);
		_context.unloadComponent(26);
	}

	/**
	 * Set by setData's troop loop and read only by judgeIsNeedResurrect, so it reflects the most
	 * recent result.
	 */
	boolean haveLoss;
	/**
	 * Offers resurrection only when the player has reached satisfyLevel, some troops were lost,
	 * and no function-type-12 miracle exists with status 1. Each branch also moves the OK label
	 * onto the matching button.
	 */
	private void judgeIsNeedResurrect ()
	{
		//judge if have required facility
		FacilityConstructConfig.FacilityConstructConfigItem config = ConfigManager.getInstance().getFacilityConstructConfig().
			getConfigItem(MIRACLE_RESURGE_CONFIG_ID, 1);
		
		if (ClientDataManager.getInstance().getUserData().getLevel() < config.satisfyLevel
				|| !haveLoss) 
		{
			setResurrectVisibility(false);
			LayoutUtil.layout(_ok, 0.5f, 0.5f, _okButton, 0.5f, 0.5f);
		} else 
		{
			setResurrectVisibility(true);
			LayoutUtil.layout(_ok, 0.5f, 0.5f, _okSmallButton, 0.5f, 0.5f);
			
			//if the facility exists and has status 1, hide the "resurrect" button
			Facility miracle = ClientDataManager.getInstance().getMap()
				.getMiracleByFunctionType(12);
			
			if(miracle != null && miracle.getStatus() == 1)
			{
				setResurrectVisibility(false);
				LayoutUtil.layout(_ok, 0.5f, 0.5f, _okButton, 0.5f, 0.5f);
			}
		}
	}
	
	/**
	 * True shows the small OK button, the resurrect button and its label; false shows only the
	 * wide OK button. Callers must move the _ok label themselves.
	 */
	private void setResurrectVisibility(boolean needResurrect)
	{
		_okSmallButton._visiable = needResurrect;
		_resurrect._visiable = needResurrect;
		_resurrectButton._visiable = needResurrect;
		
		_okButton._visiable = !needResurrect;
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		x = toLocalX(x);
		y = toLocalY(y);
		
		_checker.onTouch(x, y, event);
		
		return true;
	}
	
	@Override
	protected void hide() {
		super.hide();
		if(UIController.isVisible(_uiController.getCampaignView()))
		{
			_uiController.getCampaignView().setData();
		}
		
		if(UIController.isVisible(_uiController.getCampaignBattleView()))
		{
			_uiController.getCampaignBattleView().hide();
		}
		
		// unlock new position.
		if(_result.passed && _result.gridId == -2)
		{
			ClientDataManager.getInstance().getMap().setUnlockPosition(
					_uiController.getExpandView()._iIndex, 
					_uiController.getExpandView()._jIndex);
		}
		
		if(_result.passed && _result.gridId == -5)
		{
			_uiController.showView(75, null);
		}
		
		if(_result.gridId == -5)
		{
			ChallengeBossManager.getInstance().resetRefreshTime();
		}

		// Stops all three animations so they do not carry over into the next setData.
		_rotateSprite.stop();
		_alphaSprite.stop();
		_sprite.endSprite();
	}

	@Override
	public boolean contains(float x, float y) {
		return x >= _bg._x && x <= _bg._x + _bg.getRectWidth()
				&& y >= _bg._y && y <= _bg._y + _bg.getRectHeight();
	}

	@Override
	public void buttonClick(AbstractButton button) {
		// hide runs before the follow-ups, so the campaign refresh and map unlock happen first.
		// The equipment confirm opens only when this result gave equipment and extra equipment is
		// pending. Step 3 of guide 6 is advanced on OK.
		if (button.getId() == OK_BUTTON) {
			GameActivity.playSound(Sounds.Btn_Click);
			hide();
			if(ClientDataManager.getInstance().getEquipmentManager().hasAdditionalEquipment()
					&& _result.equipment != null )
			{
				_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_OK_CANCEL_EAUIPMENT);
			}
			
			if(_uiController.getGuideView().getGuideID() == 6
					&& _uiController.getGuideView().getStep() == 3)
			{
				_uiController.getGuideView().addStep();
			}
		} else if (button.getId() == RESURRECT_BUTTON) {
			// Hides first, then either sends the player to the market to get the miracle or opens
			// the existing miracle.
			hide();
			Facility miracle = ClientDataManager.getInstance().getMap()
					.getMiracleByFunctionType(12);
			
			// With no resurrection miracle built, the market opens on its miracle tab, scrolled to its
			// entry. If id 104 is not in the tab list, the loop ends without opening the market.
			if (miracle == null) {
				_uiController.getMarketView().changeTab(MarketView.MIRACLE_TAB);
				
				//find the market index of the resurrection miracle and open the market there
				ArrayList<Integer> _data = ConfigManager.getInstance().getTabContentMiracle();
				System.out.println("data.size" + _data.size());
				for(int i = 0; i < _data.size(); i++)
				{
					if(_data.get(i) == MIRACLE_RESURGE_CONFIG_ID)
					{
						_uiController.getMarketView().scrollTo(i);
						_uiController.getMarketView().setGuideTab(MarketView.MIRACLE_TAB);
						_uiController.showView(0, null);
						if(UIController.isVisible(_uiController.getCampaignView()))
						{
							_uiController.getCampaignView().hide();
						}
						return;
					}
				}
				
			} else {
				if (miracle.getStatus() == 1)
					return;
				_uiController.showView(40, miracle);
			}
		}
	}

	@Override
	public void update() {
		// Waits for the dialog's start animation to finish, then starts all three sprites once,
		// guarded by _isRotateStarted.
		if (!isPlayingStartAnimation() && !_rotateSprite.isStart() && !_isRotateStarted) {
			_rotateSprite.start();
			_alphaSprite.start();
			_sprite.show();
			_isRotateStarted = true;
		}

		if (_alphaSprite.isStart()) {
			_alphaSprite.update();
		}

		// While the rotation runs, each pass between 1 and 0.2 reverses the alpha pulse when it
		// ends. When the rotation stops, the alpha fades from its current value down to 0 and the
		// glow disappears.
		if (_rotateSprite.isStart()) {
			_rotateSprite.update();
			_sprite.update();
			if (!_rotateSprite.isStart()) {
				_alphaSprite.setOffset(_bling_bg._alpha, 0);
				_alphaSprite.start();
			} else if (!_alphaSprite.isStart()) {
				_alphaSprite.reverse();
				_alphaSprite.start();
			}
		}

	}

}
