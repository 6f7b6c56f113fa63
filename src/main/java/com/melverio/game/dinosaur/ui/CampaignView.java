/*
 * Shows one campaign's map with the attack army and potion controls under it, and lets the player
 * swipe to the campaign on either side. setData reads the recent campaign and builds the clip
 * mask, the troop slots and the potion slot, then adds the children and lays them out; layout
 * reads _mask, so it only works after setData has built it. Two CampaignMapContainer instances
 * swap roles: DialogManager calls scrollTo while dragging, setNext or setPrevious to fill the
 * off-screen container, and changeSelected when the swipe lands on it. While a battle or chest
 * animation is visible, touches, clicks and hiding are held back.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.campaign.CampaignConfig;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Campaign;
import com.melverio.game.dinosaur.model.client.runtime.potion.Potion;
import com.melverio.game.dinosaur.ui.sprites.NewSprite;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.utils.GLUtilities;
import com.melverio.game.widget.TouchChecker;

import javax.microedition.khronos.opengles.GL10;

public class CampaignView extends DialogContainer implements
		TouchChecker.ClickListener,
		DialogManager.SlidetTarget {

	/**
	 * Opaque rectangle as wide as the current map container and as tall as the screen. It is
	 * rebuilt in setData and resized in changeSelected, and drawComponent clips both map
	 * containers to it.
	 */
	private ColorFrame _mask;
	/**
	 * Child index of the switch container; drawComponent also draws the child at the next index
	 * inside the mask, which is the battle container because addChildItems adds it straight after.
	 */
	private int _maskId;
	/**
	 * Unscaled horizontal distance between the centres of neighbouring troop slots in layoutTroop.
	 */
	private float _forceMargin = 80F;

	/**
	 * Negative ids that buttonClick switches on; each button gets a distinct one.
	 */
	private final int CLOSE = -1;
	private final int MAP = -2;

	private final int FORMATION = -3;
	private final int AUTOFORMATION = -4;
	private final int EQUIP = -5;
	private final int ATTRIBUTE_BUTTON = -6;
	private final int POTION_BUTTON = -7;
	private final int EMPTY_POTION_BUTTON = -8;

	/**
	 * Neighbours are looked up by config id plus and minus one; a null neighbour makes CanGotoNext
	 * or CanGotoPrevious return false, which blocks swiping that way.
	 */
	private Campaign Current_campaign;
	private Campaign Next_campaign;
	private Campaign Prev_campaign;

	/**
	 * Config id of the campaign on screen; hide stores it as the recent campaign so the next
	 * setData reopens it.
	 */
	private int _configId = 1;

	/**
	 * Gap between the two map containers during a swipe; getMargin hands the same value to the
	 * manager.
	 */
	private float _margin = 20f;

	/**
	 * Each flag stops the off-screen container from being reloaded for the same direction; setData
	 * and changeSelected clear both so the next swipe loads fresh data.
	 */
	private boolean isNextSet = false;
	private boolean isPrevSet = false;

	private Frame _bg;
	private Frame _bottomBar;

	private Frame _left_leef;
	private Frame _right_leef;
	private Frame _closeIcon;

	private Button _closeButton;

	private Button _mapButton;
	private Frame _button_bg_01;
	private Frame _button_bg_02;
	private Frame _button_bg_03;
	private Frame _button_bg_04;
	private Frame _attri;
	private Button _formationButton;
	private Button _autoFormationButton;
	private Button _equipButton;
	private Button _potionButton;
	private Button _attributeButton;
	private Button _emptyPotion;
	private PlainText _campaignTitle;

	private Frame _mapText;
	private Frame _troopSign;

	/**
	 * setForce fills slot i from entry i of the army arrays, so those arrays need at least three
	 * entries.
	 */
	private TroopContainer[] _troops;

	/**
	 * Delivers touches for all eight buttons, not only the close button, to buttonClick.
	 */
	private UITouchChecker _closeChecker;

	/**
	 * _battleContainer holds the campaign on screen and _switchBattleContainer the neighbour being
	 * dragged in; changeSelected swaps the references.
	 */
	private CampaignMapContainer _battleContainer;
	private CampaignMapContainer _switchBattleContainer;

	private DialogManager _manager;

	private CampaignBattlerAnimationView _battleAnimation;
	private CampaignChestOpenView _chestAnimation;

	private Frame _potion;
	private Frame _potion_bg;

	private Frame _new;
	private NewSprite _newsprite;

	/**
	 * Builds every frame and button once; none is added as a child until setData calls
	 * addChildItems. Each bottom-bar button combines one icon with the normal and the pressed
	 * background, and both animations start hidden.
	 */
	public CampaignView(AbstractContext c, UIController controller) {
		super(c, controller);

		_priority = 0;

		_bg = new Frame(_context.getGLTexture(458752));
		_context.fitScreen(_bg);

		_bottomBar = new Frame(_context.getGLTexture(393230));
		_context.fillScreenWidth(_bottomBar);

		_left_leef = new Frame(
				_context.getGLTexture(2424865));

		_right_leef = new Frame(
				_context.getGLTexture(2424866));

		_closeIcon = new Frame(_context.getGLTexture(2228234));

		_closeButton = Button.createButton(_context
				.getGLTexture(393217), _context
				.getGLTexture(393218), CLOSE);

		Frame mapbtn = new Frame(_context.getGLTexture(393217));

		Frame mapbtnp = new Frame(_context
				.getGLTexture(393218));

		_mapButton = new Button(mapbtn, mapbtnp, MAP);

		_mapButton.setAline(0.5f, 0f);

		_button_bg_01 = new Frame(
				_context.getGLTexture(393222));
		_button_bg_02 = new Frame(
				_context.getGLTexture(393222));
		_button_bg_03 = new Frame(
				_context.getGLTexture(393222));
		_button_bg_04 = new Frame(
				_context.getGLTexture(393222));

		Frame btn_a = new Frame(_context
				.getGLTexture(393231));
		Frame btn_b = new Frame(_context
				.getGLTexture(393232));

		Frame formation_ico = new Frame(_context
				.getGLTexture(393239));
		Frame auto_formation_ico = new Frame(_context
				.getGLTexture(393224));
		Frame equip_ico = new Frame(_context
				.getGLTexture(2424857));
		Frame potion_ico = new Frame(_context
				.getGLTexture(2359312));

		_attri = new Frame(_context.getGLTexture(393223));

		_formationButton = new Button(combinTwo(btn_a, formation_ico),
				combinTwo(btn_b, formation_ico), FORMATION);

		_autoFormationButton = new Button(combinTwo(btn_a, auto_formation_ico),
				combinTwo(btn_b, auto_formation_ico), AUTOFORMATION);

		_equipButton = new Button(combinTwo(btn_a, equip_ico), combinTwo(btn_b,
				equip_ico), EQUIP);

		_potionButton = new Button(combinTwo(btn_a, potion_ico), combinTwo(
				btn_b, potion_ico), POTION_BUTTON);

		// Gets only the bare backgrounds; layout centres the _attri frame over it to supply its
		// picture.
		_attributeButton = new Button(btn_a, btn_b, ATTRIBUTE_BUTTON);
		_attributeButton.setScale(0.75F);

		_attributeButton.setTouchPadding(20F);

		_emptyPotion = Button.createButton(_context
				.getGLTexture(2359302),
				EMPTY_POTION_BUTTON);

		_campaignTitle = _context.getTextPool().getPlainText(
				new FontStyle("arlrdbd", 25, true, -13227518));
		_campaignTitle.setAline(0.5f, 1f);

		_mapText = new Frame(_context.getGLTexture(393219));
		_troopSign = new Frame(_context.getGLTexture(393240));

		// All three slots start with the same texture; setForce later sets each one from the
		// attack army.
		_troops = new TroopContainer[3];

		_troops[0] = new TroopContainer(1441792, _context);
		_troops[1] = new TroopContainer(1441792, _context);
		_troops[2] = new TroopContainer(1441792, _context);

		_closeChecker = new UITouchChecker(new Button[] { _closeButton,
				_mapButton, _autoFormationButton, _equipButton,
				_formationButton, _attributeButton, _potionButton,
				_emptyPotion }, this);

		_battleContainer = new CampaignMapContainer(_context, _uiController);
		_switchBattleContainer = new CampaignMapContainer(_context,
				_uiController);

		_manager = new DialogManager(_battleContainer, _switchBattleContainer,
				this);

		_battleContainer.setManager(_manager);
		_switchBattleContainer.setManager(_manager);

		// An x scale of -1 mirrors the map button, which uses the same textures as the close
		// button.
		_mapButton.setScale(-1f, 1f);

		_battleContainer.setScale(_context.getWidthScale());
		_switchBattleContainer.setScale(_context.getWidthScale());

		_troops[0].troopContainer.setScale(_context.getWidthScale());
		_troops[1].troopContainer.setScale(_context.getWidthScale());
		_troops[2].troopContainer.setScale(_context.getWidthScale());

		_battleAnimation = new CampaignBattlerAnimationView(_context,
				_uiController);
		_battleAnimation._visiable = false;

		_chestAnimation = new CampaignChestOpenView(_context, _uiController);
		_chestAnimation._visiable = false;

		_potion = new Frame(_context.getGLTexture(2359297));
		_potion_bg = new Frame(_context
				.getGLTexture(2359310));

		_isFullScreen = true;
		_isNeedAnimation = false;
		
		_new = new Frame(
				_context.getGLTexture(2424884));
		// update advances this sprite every frame, and shows _new only while the equipment manager
		// reports new equipment.
		_newsprite = new NewSprite();
		_newsprite.setObj(_new);
		_newsprite.setDeltaTime(400);
		_newsprite.setOffset(1f, 0f);
		_newsprite.setStep(2);
		_newsprite.start();
	}

	/**
	 * Clears first because setData calls this each time the view is filled. Children are drawn in
	 * insertion order, so the map containers sit above the bar and both animations cover
	 * everything.
	 */
	private void addChildItems() {
		clear();

		addChild(_bg);
		addChild(_bottomBar);
		addChild(_campaignTitle);
		addChild(_mapButton);
		addChild(_mapText);
		addChild(_left_leef);
		addChild(_button_bg_01);
		addChild(_button_bg_02);
		addChild(_button_bg_03);
		addChild(_button_bg_04);
		addChild(_autoFormationButton);
		addChild(_formationButton);
		addChild(_equipButton);
		addChild(_potionButton);
		addChild(_new);
		addChild(_closeButton);
		addChild(_closeIcon);
		addChild(_right_leef);
		addChild(_troopSign);
		addChild(_troops[0].troopContainer);
		addChild(_troops[1].troopContainer);
		addChild(_troops[2].troopContainer);
		addChild(_attributeButton);
		addChild(_attri);
		addChild(_emptyPotion);
		addChild(_potion_bg);
		addChild(_potion);
		_maskId = addChild(_switchBattleContainer);
		addChild(_battleContainer);
		addChild(_battleAnimation);
		addChild(_chestAnimation);
	}

	/**
	 * Each element is placed against one placed earlier, so the order matters. The four bottom
	 * buttons chain leftwards from the equip button, each 10 width-scaled units from the one
	 * before, and each button background is then centred on its button.
	 */
	private void layout() {
		LayoutUtil.layout(_battleAnimation, 0f, 0f, _bg, 0f, 0f, 0f, 0f);
		LayoutUtil.layout(_bottomBar, 0.5f, 0f, _bg, 0.5f, 0f);
		LayoutUtil.layout(_closeButton, 1f, 1f, _bg, 1f, 1f);
		LayoutUtil.layout(_closeIcon, 0.5f, 0.5f, _closeButton, 0.5f, 0.5f, 3f, 5f);
		LayoutUtil.layout(_right_leef, 1f, 1f, _closeButton, 0.3f, 1f);
		LayoutUtil.layout(_mapButton, 1f, 1f, _bg, 0f, 1f);
		LayoutUtil.layout(_mapText, 0.5f, 0.5f, _mapButton, 0.5f, 0.5f, -3f, 5f);
		LayoutUtil.layout(_left_leef, 0.45f, 1f, _mapButton, 0f, 1f);
		LayoutUtil.layout(_equipButton, 1f, 0.5f, _bottomBar, 1f, 0.5f,
				-10f * _context.getWidthScale(), -7F);
		LayoutUtil.layout(_potionButton, 1f, 0.5f, _equipButton, 0f, 0.5f,
				-10f * _context.getWidthScale(), 0f);

		LayoutUtil.layout(_autoFormationButton, 1f, 0.5f, _potionButton, 0f,
				0.5f, -10f * _context.getWidthScale(), 0f);

		LayoutUtil.layout(_new, 0.5f, 0.5f, _equipButton, 0.5f, 1f);

		LayoutUtil.layout(_formationButton, 1f, 0.5f, _autoFormationButton, 0f,
				0.5f, -10f * _context.getWidthScale(), 0f);
		LayoutUtil.layout(_button_bg_01, 0.5f, 0.5f, _formationButton, 0.5f, 0.5f);
		LayoutUtil.layout(_button_bg_02, 0.5f, 0.5f, _autoFormationButton, 0.5f, 0.5f);
		LayoutUtil.layout(_button_bg_03, 0.5f, 0.5f, _equipButton, 0.5f, 0.5f);
		LayoutUtil.layout(_button_bg_04, 0.5f, 0.5f, _potionButton, 0.5f, 0.5f);

		// The mask is centred on the background like the battle container, minus that container's
		// 30 offset, and the switch container starts against the container's right edge.
		LayoutUtil.layout(_battleContainer, 0.5f, 0.5f, _bg, 0.5f, 0.5f, 0f, 30f);
		LayoutUtil.layout(_mask, 0.5f, 0.5f, _bg, 0.5f, 0.5f);
		LayoutUtil.layout(_switchBattleContainer, 0f, 0.5f, _battleContainer, 1f,
				0.5f);
		LayoutUtil.layout(_campaignTitle, 0.5f, 1f, _bg, 0.5f, 1f, 0f, -8f);

		LayoutUtil.layout(_troopSign, 0f, 0f, _bottomBar, 0f, 0f, 8f,
				6f);

		layoutTroop();

		LayoutUtil.layout(_attributeButton, 0f, 0f, _mapButton, 1f, 0f,
				90f * _context.getWidthScale(), 0f);
		LayoutUtil.layout(_attri, 0.5f, 0.5f, _attributeButton, 0.5f, 0.5f);

		// The empty potion slot sits 90 units right of the third troop slot; setPotion repeats the
		// two placements after it so that they follow a change of scale.
		LayoutUtil.layout(_emptyPotion, 0.5f, 0.5f, _troops[2].troopContainer,
				0.5f, 0.5f, 90F, 0f);
		LayoutUtil
				.layout(_potion_bg, 0.5f, 0.5f, _emptyPotion, 0.5f, 0.5f);
		LayoutUtil.layout(_potion, 0.5f, 0.5f, _potion_bg, 0.5f, 0.5f);
	}

	/**
	 * The first slot is placed from the troop sign's right edge, with an x offset of 45 times the
	 * width scale. Each later slot is centred _forceMargin to the right of the one before, so with
	 * a margin of 80 the slot centres are 80 apart. setForce reruns this after it changes the
	 * slots.
	 */
	private void layoutTroop() {
		LayoutUtil.layout(_troops[0].troopContainer, 0.5f, 0.5f, _troopSign, 1f,
				0f, _context.getWidthScale() * 45F, 36F);
		LayoutUtil.layout(_troops[1].troopContainer, 0.5f, 0.5f,
				_troops[0].troopContainer, 0.5F, 0.5F, _forceMargin, 0F);
		LayoutUtil.layout(_troops[2].troopContainer, 0.5f, 0.5f,
				_troops[1].troopContainer, 0.5F, 0.5F, _forceMargin, 0F);
	}

	/**
	 * Coordinates are made local first. With no animation visible, the manager sees the touch
	 * first, and the map and buttons get it only if the manager returns true. A visible chest
	 * animation takes the touch instead, while a visible battle animation receives none here.
	 * Returning true always consumes the touch.
	 */
	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		x = toLocalX(x);
		y = toLocalY(y);

		if (!_battleAnimation._visiable && !_chestAnimation._visiable
				&& _manager.onTouch(x, y, event)) {
			_battleContainer.onTouch(x, y, event);
			_closeChecker.onTouch(x, y, event);
		} else if (_chestAnimation._visiable) {
			_chestAnimation.onTouch(x, y, event);
		}
		return true;
	}

	/**
	 * Chooses which side the switch container goes on from the current container's _x plus half
	 * its width, after the move. Example: _width 800, rect width 600, _x 100 and offsetx -20 give
	 * 80 + 300 = 380, which is at most 400, so the neighbour is anchored on the right with a
	 * _margin gap. Both containers then move by the same offset, so the gap stays the same.
	 */
	@Override
	public void scrollTo(float offsetx) {

		if ((_battleContainer._x + offsetx)
				+ _battleContainer.getRectWidth() * 0.5f <= _width * 0.5f) {
			LayoutUtil.layout(_switchBattleContainer, 0f, 0.5f, _battleContainer,
					1f, 0.5F, _margin, 0f);
		} else {
			LayoutUtil.layout(_switchBattleContainer, 1f, 0.5f, _battleContainer,
					0f, 0.5f, -_margin, 0f);
		}

		_battleContainer._x += offsetx;
		_switchBattleContainer._x += offsetx;

	}

	@Override
	public void buttonClick(AbstractButton button) {
		// Clicks are ignored unless the manager reports state 0.
		if (_manager.getState() == 0) {
			switch (button.getId()) {
			case MAP:
				_uiController.showView(18, null);
				break;
			case CLOSE:
				GameActivity.playSound(Sounds.Btn_Close);
				hide();
				break;
			case FORMATION:
				_uiController.showView(16, null);

				// Advance the guide when it is waiting on the formation button
				if (_uiController.getGuideView().getGuideID() == 5
						&& _uiController.getGuideView().getStep() == 3) {
					_uiController.getGuideView().addStep();
				}
				break;

			case AUTOFORMATION:
				// Rearranges the attack army in the campaign manager; setForce then redraws the
				// slots without leaving this view.
				ClientDataManager.getInstance().getCampaignManager()
						.autoArrangeAttackArmy();
				setForce();
				break;

			case EQUIP:
				_uiController.showView(24, null);
				break;

			case ATTRIBUTE_BUTTON:
				_uiController.showView(33, null);
				break;

			case POTION_BUTTON:
				_uiController.showView(76, null);
				break;

			// The filled and the empty potion slot open the same view.
			case EMPTY_POTION_BUTTON:
				_uiController.showView(76, null);
				break;

			}
		}
	}

	@Override
	protected void drawComponent(GL10 gl) {

		// At _maskId the loop draws that child and the next one between enableMask and
		// disableMask, then skips the second with i++ so neither is drawn twice.
		for (int i = 0; i < _count; i++) {

			// The switch container and the battle container after it are drawn inside the mask
			if (i == _maskId) {
				GLUtilities.enableMask(gl, _mask);
				_children[i].drawing(gl);
				_children[i + 1].drawing(gl);
				GLUtilities.disableMask(gl);
				i++;
			} else {
				_children[i].drawing(gl);
			}

		}

	}

	/**
	 * Copies each slot's texture and number from the attack army; a count of zero hides that
	 * slot's number label.
	 */
	public void setForce() {
		Army army = ClientDataManager.getInstance().getCampaignManager()
				.getAttackArmy();
		int[] configids = army.configIds;
		int[] count = army.counts;
		for (int i = 0; i < _troops.length; i++) {
			_troops[i].setTextureId(configids[i]);
			_troops[i].setNumber(count[i]);
			_troops[i].troopNum._visiable = count[i] != 0;
		}
		layoutTroop();
	}

	/**
	 * The battle container must get its data before the mask is built, because the mask takes its
	 * width. beefUp runs before setForce, so the slots show the army after it. addChildItems and
	 * layout come last because layout reads the new mask.
	 */
	@Override
	public void setData() {
		Current_campaign = ClientDataManager.getInstance().getCampaignManager()
				.getRecentCampaign();

		int backgroundID = ConfigManager.getInstance()
				.getCampaignConfig().getByConfigId(
						Current_campaign.getConfigId()).backgroundId;

		// A result of -1 means no background for this id; then the previous background and title
		// colour stay.
		if (TextureIDUtil.getCampaignBackground(backgroundID) != -1) {
			_bg.resetTexture(_context.getGLTexture(TextureIDUtil
					.getCampaignBackground(backgroundID)));
			_campaignTitle.setColor(TextureIDUtil
					.getCampaignNameColor(backgroundID));
		}

		_configId = Current_campaign.getConfigId();
		Next_campaign = ClientDataManager.getInstance().getCampaignManager()
				.getCampaign(_configId + 1);
		Prev_campaign = ClientDataManager.getInstance().getCampaignManager()
				.getCampaign(_configId - 1);

		_battleContainer.setData(Current_campaign);

		_mask = new ColorFrame(_battleContainer.getRectWidth(), _context
				.getHeight());
		_mask.setColor(0xFFFFFFFF);

		_mask.setAline(0.5f, 0.5f);

		_campaignTitle.setText(ConfigManager.getInstance()
				.getCampaignNameConfig().getText(_configId));

		setPotion();

		ClientDataManager.getInstance().getCampaignManager().beefUp();
		setForce();

		addChildItems();
		layout();

		isNextSet = false;
		isPrevSet = false;
	}

	/**
	 * The potion's config id minus one indexes MarketView.PotionTextureID, so config id 1 takes
	 * entry 0. With nothing selected both potion frames are hidden and only the empty slot button
	 * shows.
	 */
	public void setPotion() {

		Potion potion = ClientDataManager.getInstance().getPotionManager()
				.getSelected();
		if (null != potion) {
			_potion.resetTexture(_context
					.getGLTexture(MarketView.PotionTextureID[potion
							.getConfigId() - 1]));
			_potion_bg.setScale(0.65F);
			_potion.setScale(0.65F);
			_potion._visiable = true;
			_potion_bg._visiable = true;
		} else {
			_potion._visiable = false;
			_potion_bg._visiable = false;
		}

		LayoutUtil.layout(_potion_bg, 0.5f, 0.5f, _emptyPotion, 0.5f, 0.5f);
		LayoutUtil.layout(_potion, 0.5f, 0.5f, _potion_bg, 0.5f, 0.5f);
	}

	/**
	 * changPriority runs last so the priority follows any visibility change made by the
	 * animations' own update.
	 */
	@Override
	public void update() {
		
		_newsprite.update();
		_new._visiable = ClientDataManager.getInstance().getEquipmentManager().hasNewEquipment();
		
		_manager.update();
		_battleAnimation.update();
		_chestAnimation.update();
		_battleContainer.update();
		changPriority();
	}

	/**
	 * Priority 1 while either animation is visible, otherwise 0.
	 */
	private void changPriority() {
		if (_chestAnimation._visiable || _battleAnimation._visiable) {
			_priority = 1;
		} else {
			_priority = 0;
		}
	}

	@Override
	protected void hide() {
		// While an animation is visible the view stays open and the recent id is not saved, but
		// the guide check below still runs and can advance the guide.
		if (!_battleAnimation._visiable && !_chestAnimation._visiable) {
			super.hide();
			ClientDataManager.getInstance().getCampaignManager()
					.setRecentCampaignId(_configId);
		}
		if (_uiController.isNeedGuide()
				&& _uiController.getGuideView().getGuideID() == 7
				&& _uiController.getGuideView().getStep() == 5) {
			_uiController.getGuideView().addStep();
		}

	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(6);

		_context.unloadComponent(7);

		_context.unloadComponent(8);

		_context.unloadComponent(9);
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(6);

		_context.loadComponent(8);
	}

	/**
	 * Called when a swipe lands on the neighbour. After swapping the containers it hands the new
	 * pair to the manager, then recomputes both neighbours and the recent id from the new config
	 * id. The child list is not rebuilt; both containers still fill the two masked child slots,
	 * which is all drawComponent needs.
	 */
	@Override
	public void changeSelected() {
		CampaignMapContainer temp = _battleContainer;
		_battleContainer = _switchBattleContainer;
		_switchBattleContainer = temp;
		_manager.setManager(_battleContainer, _switchBattleContainer);

		_configId = _battleContainer.getCampaignConfigId();
		Current_campaign = ClientDataManager.getInstance()
				.getCampaignManager().getCampaign(_configId);
		Next_campaign = ClientDataManager.getInstance().getCampaignManager().getCampaign(
				_configId + 1);
		Prev_campaign = ClientDataManager.getInstance().getCampaignManager().getCampaign(
				_configId - 1);

		_campaignTitle.setText(ConfigManager.getInstance()
				.getCampaignNameConfig().getText(_configId));

		ClientDataManager.getInstance().getCampaignManager().setRecentCampaignId(_configId);

		_battleContainer.setData(Current_campaign);

		int backgroundID = ConfigManager.getInstance()
				.getCampaignConfig().getByConfigId(
						Current_campaign.getConfigId()).backgroundId;
		if (TextureIDUtil.getCampaignBackground(backgroundID) != -1) {
			_bg.resetTexture(_context.getGLTexture(TextureIDUtil
					.getCampaignBackground(backgroundID)));
			_campaignTitle.setColor(TextureIDUtil
					.getCampaignNameColor(backgroundID));
		}

		// The new campaign's container can differ in width, so the mask is resized and laid out
		// again.
		_mask.setSize(_battleContainer.getRectWidth(), _context.getHeight());
		LayoutUtil.layout(_mask, 0.5f, 0.5f, _bg, 0.5f, 0.5f);

		isPrevSet = false;
		isNextSet = false;
	}

	@Override
	public boolean CanGotoNext() {
		return Next_campaign != null;
	}

	@Override
	public boolean CanGotoPrevious() {
		return Prev_campaign != null;
	}

	@Override
	public float getMargin() {
		return _margin;
	}

	/**
	 * Loads the next campaign into the off-screen container once; setting isPrevSet false means a
	 * later swipe the other way reloads it.
	 */
	@Override
	public void setNext() {
		if (isNextSet == false) {
			_switchBattleContainer.setData(Next_campaign);
			isNextSet = true;
			isPrevSet = false;
		}
	}

	@Override
	public void setPrevious() {
		if (isPrevSet == false) {
			_switchBattleContainer.setData(Prev_campaign);
			isNextSet = false;
			isPrevSet = true;
		}
	}

	/**
	 * Calls moveTo(id) on the campaign and hands the result and the current map to the animation.
	 * The priority is raised at once, not on the next update.
	 */
	@Override
	public void showBattleAnimation(Campaign campaign, int id) {
		_battleAnimation.setData(campaign.moveTo(id), _battleContainer);
		_battleAnimation._visiable = true;
		changPriority();
	}

	public void setPassedIcon(BattleResult battleResult) {
		_battleContainer.setPassedIcon(battleResult.position, battleResult);
	}

	@Override
	public void showOpenChestAnimation(Campaign campaign, int id) {
		// The opened position is marked as passed on the map straight away, using the chest
		// animation's battle result.
		_chestAnimation.setData(campaign.moveTo(id), _battleContainer);
		_chestAnimation._visiable = true;
		setPassedIcon(_chestAnimation.getBattleResult());
		changPriority();
	}

	/**
	 * True only when _status is 1 and either animation is visible.
	 */
	public boolean isPlayCampaignAnimation() {
		return _status == 1
				&& (_chestAnimation._visiable || _battleAnimation._visiable);
	}

	public CampaignBattlerAnimationView getAnimation() {
		return _battleAnimation;
	}

	public void hideVS() {
		_battleAnimation.hide();
	}

}
