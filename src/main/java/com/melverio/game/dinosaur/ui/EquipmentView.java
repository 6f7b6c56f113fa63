/*
 * Shows a full-screen dialog with the hero's worn equipment in six slots, a twelve-cell bag grid
 * paged by four tabs, and a detail panel for the selected item with sell and wear buttons. The
 * first three tabs page through the in-package equipment list and the fourth fills the grid with
 * potions. setData loads and sorts the equipment manager's data, opens the first page holding a
 * new item, fills the worn slots and then lays everything out. Touches pass from onTouch to
 * UITouchCheckers, which call buttonClick, and buttonClick dispatches on disjoint button-id
 * ranges. Tab_Index, select_index and bagEs are shared by most methods, and update drives the
 * new-item animation and a delayed bag refresh after a sale.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.potion.PotionConfig;
import com.melverio.game.dinosaur.model.client.config.potion.PotionNameConfig;
import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentManager;
import com.melverio.game.dinosaur.model.client.runtime.potion.Potion;
import com.melverio.game.dinosaur.ui.sprites.NewSprite;
import com.melverio.game.dinosaur.ui.util.EquipmentInfoUtil;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.dinosaur.ui.widget.GridButton;
import com.melverio.game.dinosaur.ui.widget.TabButton;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.drawable.frame.NinePatch;
import com.melverio.game.font.DrawPrefference;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.TextPool;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.textures.Texture;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;

import java.util.ArrayList;

public class EquipmentView extends DialogContainer implements
		TouchChecker.ClickListener {

	/**
	 * Tab ids double as TabButton ids and as page numbers: pages 0 to 2 read bagEs in chunks of
	 * BAG_SIZE, and TAB_4 switches the grid to potions.
	 */
	private static final int TAB_1 = 0;
	private static final int TAB_2 = 1;
	private static final int TAB_3 = 2;
	private static final int TAB_4 = 3;
	/**
	 * Bag cell i gets button id i + BAG_BASE (10..21), and worn slot i gets i + EQUIP_BASE
	 * (101..106). The action buttons use negative ids, so no range overlaps the tab ids 0..3.
	 */
	private static final int BAG_BASE = 10;
	private static final int EQUIP_BASE = 100;
	private static final int CLOSE_BUTTON = -1;
	private static final int SELL_BUTTON = -2;
	private static final int WEAR_BUTTON = -3;
	private static final int SECRETSTORE_BUTTON = -4;
	/**
	 * The grid layout places cell i at column i % COLUMN_COUNT and row i / COLUMN_COUNT, so the
	 * twelve cells form three rows of four.
	 */
	private static final int BAG_SIZE = 12;
	private static final int COLUMN_COUNT = 4;
	private static final int ROW_COUNT = 3;
	
	/**
	 * Entry 0 is a -1 placeholder that is never loaded, because every loop over slots starts at 1.
	 * Entries 1..6 line up with the indices of the worn-equipment list and with the EQUIPMENT_*
	 * ids minus EQUIP_BASE.
	 */
	private int[] equipmemtTextureIDs = {-1, 
		                                 1703952,
			                             1703948,
			                             1703951, 
			                             1703950,
			                             1703953,
			                             1703949 };

	/**
	 * Each value is EQUIP_BASE plus a slot index. setEquipmentTip compares them against
	 * select_index to pick the hint for an empty slot.
	 */
	private final int EQUIPMENT_HELMET = 101, EQUIPMENT_ARMOR = 102,
			EQUIPMENT_HAND = 103, EQUIPMENT_FOOT = 104, EQUIPMENT_WEAPON = 105,
			EQUIPMENT_DECOR = 106;

	private Frame _bg, _rightPaperBg, _heroBg, _nameBg,
			_selectedItem, _equipmentSign;
	private GridButton[] _equipmentBgs, _bagItems;
	private Frame[] _equippedFlags, _newFlags;
	private PlainText[] _potion_num;
	private Frame _closeSign;
	private NewSprite _newSprite;
	private NinePatch _bagBg;

	/**
	 * Time of the last sale. update compares the current time against it to run the delayed
	 * refresh.
	 */
	private long _oldTime = 0;

	private TabButton[] _bagTabs;
	private PlainText _equipmentTip, _storeName, _secretStore, _name,
			_sellText, _wearText;
	private DrawableContainer _layoutContainer;

	private Frame _close_bg;
	private Button _close, _sell, _wear, _secretStorebutton;
	EquipmentManager equipManager;
	Equipment[] onBodyEs;
	private PlainText _itemName, _itemDes, _suitDes, _levelTip, _potion_attri,
			_potion_level, _potion_name;
	private Frame _stone;
	private PlainText _stoneNum;
	/**
	 * Snapshot of the in-package equipment, refilled by getFirstNewTab and setBagsItem. A cell
	 * reads entry Tab_Index * BAG_SIZE + cell.
	 */
	ArrayList<Equipment> bagEs = new ArrayList<Equipment>();

	/**
	 * Button id of the selected bag cell or worn slot, or -1 when nothing is selected.
	 */
	private int select_index = -1;

	private UITouchChecker _closeChecker, _checker, _tabChecker,
			_gridChecker, _OnBodyGridChecker;

	/**
	 * Set by setAfterSellEquipment. It is cleared by update 500 ms later, by setBagsItem when the
	 * bag is not exactly full, or by setData.
	 */
	private boolean _isAfterSell = false;
	/**
	 * Starts at -1 so that the first changeTab call always differs from it and fills the grid.
	 */
	private int Tab_Index = -1;

	/**
	 * Builds every drawable once, from textures fetched by id. setData later only changes content,
	 * visibility and positions.
	 */
	public EquipmentView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_bg = new Frame(_context.getGLTexture(1703945));
		_rightPaperBg = new Frame(_context.getGLTexture(1703946));

		_bagBg = NinePatch.create9P(
				_context.getGLTexture(1703947), 0);
		_bagBg.setStretch(2, 2);
		_bagBg.setSize(356, 239);

		_heroBg = new Frame(_context.getGLTexture(1703956));
		_nameBg = new Frame(
				_context.getGLTexture(720899));
		_nameBg._alpha = 0.5f;
		_selectedItem = new Frame(_context.getGLTexture(1703940));
		_equipmentSign = new Frame(_context.getGLTexture(1703950));
		_equipmentSign.setScale(0.7f);
		

		// Sized like the texture-id array, so element 0 stays null, and isOnBodyIndex and every
		// loop skip it.
		_equipmentBgs = new GridButton[equipmemtTextureIDs.length];
		// The slot background and foreground frames are shared by all six slots and combined with
		// each slot's own icon.
		Frame onBodyBG = new Frame(_context.getGLTexture(1703957));
		Frame onBodyFG = new Frame(_context.getGLTexture(1703954));
		DrawableContainer equipmentContainer;
		Frame equipmentFrame;

		for (int i = 1; i < equipmemtTextureIDs.length; i++) {
			equipmentFrame = new Frame(_context.getGLTexture(equipmemtTextureIDs[i]));
			equipmentContainer = combinThree(onBodyBG, onBodyFG, equipmentFrame);
			_equipmentBgs[i] = new GridButton(equipmentContainer, onBodyBG,
					i + EQUIP_BASE);
		}

		_bagItems = new GridButton[BAG_SIZE];
		_equippedFlags = new Frame[BAG_SIZE];
		_newFlags = new Frame[BAG_SIZE];
		_potion_num = new PlainText[BAG_SIZE];

		// Each cell gets an equipped flag, a new flag and a potion-count label. All of them start
		// hidden until setBagsItem or setPotionItem sets them.
		for (int i = 0; i < _bagItems.length; i++) {
			_equippedFlags[i] = new Frame(_context.getGLTexture(1703943));
			_potion_num[i] = _context.getTextPool().getPlainText(
					new FontStyle("arial", 18, true, Color.WHITE));
			_potion_num[i].setAline(1, 0);
			_equippedFlags[i]._visiable = false;

			_newFlags[i] = new Frame(_context.getGLTexture(2424884));
			_newFlags[i]._visiable = false;

			_bagItems[i] = new GridButton(_context.getGLTexture(1703954),
					_context.getGLTexture(1703955),
					i + BAG_BASE);
		}

		_closeSign = new Frame(_context.getGLTexture(65538));

		// The sprite animates the array of new flags, and update advances it.
		_newSprite = new NewSprite();
		_newSprite.setObjs(_newFlags);
		_newSprite.setDeltaTime(400);
		_newSprite.setOffset(1, 0);
		_newSprite.setStep(2);
		_newSprite.start();

		// The first three tabs share one texture pair and take ids 0..2 from the loop index. The
		// potion tab has its own textures and the id TAB_4.
		_bagTabs = new TabButton[4];
		for (int i = 0; i < _bagTabs.length - 1; i++) {
			_bagTabs[i] = new TabButton(_context.getGLTexture(1703959),
					_context.getGLTexture(1703958), i);
		}
		_bagTabs[_bagTabs.length - 1] = new TabButton(
				_context.getGLTexture(1703961), _context.getGLTexture(1703960),TAB_4);

		Context applicationContext = GlobalSession.getApplicationContext();

		TextPool textPool = _context.getTextPool();
		// Wraps the equipment tip at 340 units so it fits above the hero background.
		DrawPrefference pref = new DrawPrefference();
		pref.setLineWrap(true);
		pref.setWrapedWidth(340);

		_equipmentTip = textPool.getPlainText(new FontStyle("arial", 16, true, 1, false, 0xFF57482F), applicationContext.getString(R.string.equipment_tip), pref);
		_storeName = textPool.getPlainText(new FontStyle("arial", 22, true, 1, false, 0xFF35270F), applicationContext.getString(R.string.secret_store));
		_secretStore = textPool.getPlainText(new FontStyle("arlrdbd", 22, false, 1, false, Color.WHITE), applicationContext.getString(R.string.secret_store));
		_name = textPool.getPlainText(new FontStyle("arlrdbd", 26, true, 1, false, 0xFF362A02));
		_sellText = textPool.getPlainText(new FontStyle("arlrdbd", 22, false, 1, false, Color.WHITE));
		_wearText = textPool.getPlainText(new FontStyle("arlrdbd", 22, false, 1, false, Color.WHITE));
		_wearText.setAline(0.5f, 0.5f);
		_name.setAline(0.5f, 0);
		
		_layoutContainer = new DrawableContainer(800, 480);

		_close_bg = new Frame(_context.getGLTexture(1703942));
		_close = new Button(new Frame(_context.getGLTexture(2228234)),
				                   new Frame(_context.getGLTexture(2228234)), CLOSE_BUTTON);
		_sell = _uiController.getButton02(SELL_BUTTON, 145, 48);
		_wear = _uiController.getButton02(WEAR_BUTTON, 145, 48);
		_secretStorebutton = _uiController.getButton02(SECRETSTORE_BUTTON, 230);

		_context.fitScreen(_bg);

		_itemName = textPool.getPlainText(new FontStyle("arial", 18, true, 1, false, 0xFF362A02));
		_itemDes = textPool.getPlainText(new FontStyle("arial", 16, false, 1,
				false, 0xFF362A02));
		_itemDes.setAline(0, 1);

		_suitDes = textPool.getPlainText(new FontStyle("arial", 16, false, 1,
				false, Color.RED));
		_suitDes.setAline(0, 1);

		_levelTip = textPool.getPlainText(new FontStyle("arial", 16, false, 1,
				false, 0xFF362A02));
		_levelTip.setAline(0, 1);

		_potion_attri = textPool.getPlainText(new FontStyle("arial", 16, false,
				1, false, 0xFF362A02));
		_potion_level = textPool.getPlainText(new FontStyle("arial", 16, false,
				1, false, Color.RED));
		_potion_name = textPool.getPlainText(new FontStyle("arial", 18, true, 1,
				false, 0xFF362A02));

		_stone = new Frame(_context.getGLTexture(2424874));
		_stoneNum = textPool.getPlainText(new FontStyle("arial", 20, true, 1,
				false, 0xFF362A02));
		// The close button lies outside _layoutContainer, so its checker gets coordinates before
		// the container's transform is applied in onTouch.
		_closeChecker = new UITouchChecker(_close, this);
		_checker = new UITouchChecker(new Button[] { _sell, _wear,
				_secretStorebutton }, this);
		_tabChecker = new UITouchChecker(_bagTabs, this);
		_gridChecker = new UITouchChecker(_bagItems, this);
		_OnBodyGridChecker = new UITouchChecker(_equipmentBgs, this);
		// The layout container is scaled by the screen width scale, and all positions in layout
		// are in its unscaled units.
		_layoutContainer.setScale(_context.getWidthScale());
		// The y scale makes the button's drawn height 53 times the width scale. For a 48-high
		// button, 48 * (ws * 53 / 48) = 53 * ws.
		_sell.setScale(_context.getWidthScale(), _context.getWidthScale() * 53
				/ _sell.getHeight());
		_wear.setScale(_context.getWidthScale(), _context.getWidthScale() * 53
				/ _wear.getHeight());

		_name.setText(applicationContext.getString(R.string.my_equip));
		_sellText.setText(applicationContext.getString(R.string.sell));
		_wearText.setText(applicationContext.getString(R.string.wear));

		_isFullScreen = true;
		_isNeedAnimation = false;

		// Adds the children after every field exists, because addChildItems adds all of them.
		addChildItems();
	}

	@Override
	public void update() {// for new anim
		_newSprite.update();
		if (_isAfterSell) {
			long time = System.currentTimeMillis();
			if (time - _oldTime >= 500) {
				_isAfterSell = false;
				setBagsItem();
			}
		}
	}

	private void addChildItems() {
		// Clears the container first, so repeated calls do not add the same children twice.
		_layoutContainer.clear();

		_layoutContainer.addChild(_rightPaperBg, 365, 10);

		_layoutContainer.addChild(_bagBg);

		_layoutContainer.addChild(_heroBg, 54, 120);
		_layoutContainer.addChild(_name);

		_layoutContainer.addChild(_sell);
		_layoutContainer.addChild(_wear);
		_layoutContainer.addChild(_sellText);
		_layoutContainer.addChild(_wearText);

		_layoutContainer.addChild(_nameBg);
		_layoutContainer.addChild(_itemName);
		_layoutContainer.addChild(_itemDes);
		_layoutContainer.addChild(_suitDes);
		_layoutContainer.addChild(_levelTip);

		_layoutContainer.addChild(_stone);
		_layoutContainer.addChild(_stoneNum);
		_layoutContainer.addChild(_equipmentSign);

		for (int i = 0; i < _bagTabs.length; i++) {
			_layoutContainer.addChild(_bagTabs[i]);
		}

		for (int i = 1; i < equipmemtTextureIDs.length; i++) {
			_layoutContainer.addChild(_equipmentBgs[i]);
		}

		for (int i = 0; i < _bagItems.length; i++) {
			_layoutContainer.addChild(_bagItems[i]);
			_layoutContainer.addChild(_equippedFlags[i]);
			_layoutContainer.addChild(_newFlags[i]);
			_layoutContainer.addChild(_potion_num[i]);
		}

		_layoutContainer.addChild(_selectedItem);
		_layoutContainer.addChild(_equipmentTip);
		_layoutContainer.addChild(_secretStorebutton);
		_layoutContainer.addChild(_secretStore);
		_layoutContainer.addChild(_storeName);
		_layoutContainer.addChild(_closeSign);
		_layoutContainer.addChild(_potion_attri);
		_layoutContainer.addChild(_potion_level);
		_layoutContainer.addChild(_potion_name);

		// Clears the dialog's own children before adding the background, the centred layout
		// container and the close button with its background.
		clear();

		addChild(_bg);
		addChildRel(_layoutContainer, 0.5f, 0.5f, 0.5f, 0.5f);
		addChildRel(_close_bg, 1, 1, 1, 1);
		addChildRel(_close, 1, 1, 1, 1);

	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(26);
		_context.unloadComponent(34);
	}

	@Override
	public void loadComponent() {

	}

	/**
	 * Places each drawable relative to one that is already placed, so the order matters. Weapon,
	 * armor and helmet (slots 5, 2, 1) chain off the hero's left edge, and foot, hand and decor
	 * (slots 4, 3, 6) chain off its right edge.
	 */
	private void layout() {

		LayoutUtil.layout(_close, 0.5f, 0.5f, _close_bg, 0.5f, 0.5f, 6, 6);

		LayoutUtil.layout(_equipmentBgs[5], 0, 0, _heroBg, 0, 0, -20, 20);// weapon

		LayoutUtil.layout(_equipmentBgs[2], 0, 0, _equipmentBgs[5], 0, 1, 0, 8);// armor

		LayoutUtil.layout(_equipmentBgs[1], 0, 0, _equipmentBgs[2], 0, 1, 0, 8);// helmet

		LayoutUtil.layout(_equipmentBgs[4], 1, 0, _heroBg, 1, 0, 20, 20);// foot

		LayoutUtil
				.layout(_equipmentBgs[3], 0, 0, _equipmentBgs[4], 0, 1, 0, 8);// hand

		LayoutUtil
				.layout(_equipmentBgs[6], 0, 0, _equipmentBgs[3], 0, 1, 0, 8);// decor

		LayoutUtil.layout(_name, 0.5f, 0, _heroBg, 0.5f, 1);

		// The vertical offset of the sell and wear buttons is multiplied by the width scale
		// because their own scale was changed in the constructor.
		LayoutUtil.layout(_sell, 0, 0, _rightPaperBg, 0, 0, 28, 15
				* _context.getWidthScale());
		LayoutUtil.layout(_wear, 1, 0, _rightPaperBg, 1, 0, -28, 15
				* _context.getWidthScale());
		LayoutUtil.layout(_sellText, 0.5f, 0.5f, _sell, 0.5f, 0.5f);
		LayoutUtil.layout(_wearText, 0.5f, 0.5f, _wear, 0.5f, 0.5f);

		LayoutUtil.layout(_equipmentSign, 1, 0, _wear, 1, 1, 0, 34);

		LayoutUtil.layout(_bagBg, 0.5f, 1, _rightPaperBg, 0.5f, 1, 0, -15);

		LayoutUtil.layout(_nameBg, 0, 1, _bagBg, 0, 0, 10, -5);

		LayoutUtil.layout(_itemName, 0, 0.5f, _nameBg, 0, 0.5f, 10, 0);

		LayoutUtil.layout(_itemDes, 0, 1, _itemName, 0, 0, 0, -5);

		LayoutUtil.layout(_levelTip, 0, 1, _itemDes, 0, 0);

		LayoutUtil.layout(_stone, 0, 0.5f, _nameBg, 0.6f, 0.5f, 10
				* _context.getWidthScale(), 0);

		LayoutUtil.layout(_stoneNum, 0, 0.5f, _stone, 1, 0.5f);

		// Each tab is placed right of the previous one, starting at the top-left of the bag
		// background.
		LayoutUtil.layout(_bagTabs[0], 0, 0, _bagBg, 0, 1, 10, -4);
		LayoutUtil.layout(_bagTabs[1], 0, 0, _bagTabs[0], 1, 0);
		LayoutUtil.layout(_bagTabs[2], 0, 0, _bagTabs[1], 1, 0);
		LayoutUtil.layout(_bagTabs[3], 0, 0, _bagTabs[2], 1, 0);

		// Cell i is placed at column i % 4 and row i / 4. For i = 5 that is column 1 and row 1,
		// giving an x offset of 21 + (17 + w) and a y offset of -10 + (-10 - h), where w and h are
		// the first cell's size.
		for (int i = 0; i < _bagItems.length; i++) {
			LayoutUtil
					.layout(_bagItems[i], 0, 1, _bagBg, 0, 1, 21 + (17 + _bagItems[0].getWidth())
							* (i%COLUMN_COUNT), -10 + (-10 -_bagItems[0].getHeight())
							* (i/COLUMN_COUNT));
			LayoutUtil.layout(_equippedFlags[i], 1, 0, _bagItems[i], 1, 0);
			LayoutUtil.layout(_newFlags[i], 0.5f, 0.5f, _bagItems[i], 0.5f,
					0.5f);
			LayoutUtil.layout(_potion_num[i], 1, 0, _bagItems[i], 1, 0, -4, 2);
		}

		LayoutUtil.layout(_equipmentTip, 0.5f, 1, _heroBg, 0.5f, 0, 0, -2);

		LayoutUtil.layout(_storeName, 0.5f, 1, _heroBg, 0.4f, 0, 0, -42);
		LayoutUtil.layout(_closeSign, 0.5f, 1, _heroBg, 0.88f, 0, 0, -5);

		LayoutUtil.layout(_secretStorebutton, 0.5f, 1, _equipmentTip, 0.5f, 0,
				0, -3);
		LayoutUtil.layout(_secretStore, 0.5f, 0.5f, _secretStorebutton, 0.5f,
				0.5f);

		LayoutUtil.layout(_potion_name, 0, 0.5f, _nameBg, 0, 0.5f, 10, 0);

		LayoutUtil.layout(_potion_level, 0, 0.5f, _potion_name, 1, 0.5f, 5, 0);

		LayoutUtil.layout(_potion_attri, 0, 1, _potion_name, 0, 0, 0, -5);
	}

	/**
	 * Call this before showing the view. It resets the tab state and re-reads the equipment
	 * manager, because the data may have changed while the view was hidden.
	 */
	public void setData() {
		_bagTabs[0].setSelect(true);
		_bagTabs[1].setSelect(false);
		_bagTabs[2].setSelect(false);
		_bagTabs[3].setSelect(false);
		// Resetting Tab_Index makes changeTab rebuild the grid even if the chosen page matches the
		// one shown last time.
		Tab_Index = -1;
		equipManager = ClientDataManager.getInstance().getEquipmentManager();
		// Sorts before getFirstNewTab, so the page computed for the first new item matches the
		// order setBagsItem later shows.
		equipManager.sort();

		changeTab(getFirstNewTab());

		setOnBodysItem();
		_isAfterSell = false;

		// On a friend's home, the secret-store controls, the potion tab and the potion labels are
		// hidden, and the store title and close sign are shown instead.
		if (_uiController.getMenu().isFriendHome()) {
			_secretStorebutton._visiable = false;
			_secretStore._visiable = false;
			_equipmentTip._visiable = false;
			_storeName._visiable = true;
			_closeSign._visiable = true;
			_bagTabs[TAB_4]._visiable = false;
			_potion_attri._visiable = false;
			_potion_level._visiable =false;
			_potion_name._visiable =false;

		} else {
			_secretStorebutton._visiable = true;
			_secretStore._visiable = true;
			_equipmentTip._visiable = true;
			_storeName._visiable = false;
			_closeSign._visiable = false;
			_bagTabs[TAB_4]._visiable = true;

		}

		// Runs last because layout measures drawables whose visibility and text were just set.
		layout();
	}

	@Override
	protected void hide() {
		super.hide();
		// Lets the manager drop equipment removed while the dialog was open.
		equipManager.clearRemovedEquipments();
	}

	/**
	 * Refills bagEs and returns the page of the first item marked new. An item at position 14
	 * gives 14 / 12 = 1 (TAB_2), and with no new item the result is 0.
	 */
	private int getFirstNewTab() {
		bagEs.clear();
		bagEs.addAll(equipManager.getInPackageEquipments());
		int tab = 0;
		if (bagEs != null) {

			for (int i = 0; i < bagEs.size(); i++) {
				if (bagEs.get(i).isNew()) {
					tab = i / BAG_SIZE;
					break;
				}
			}
			return tab;
		}
		return tab;

	}

	/**
	 * Cells are filled directly by potion position, so the grid expects at most BAG_SIZE potions.
	 * The equipment flags are hidden first because this grid shows potions only.
	 */
	private void setPotionItem() {
		for (int i = 0; i < _bagItems.length; i++) {
			_newFlags[i]._visiable = false;
			_equippedFlags[i]._visiable = false;
		}
		ArrayList<Potion> potions = ClientDataManager.getInstance().getPotionManager().getInPackagePotions();
		Potion p;
		if (potions != null) {
			for (int i = 0; i < potions.size(); i++) {
				p = potions.get(i);
				// The potion config id is 1-based, so id 1 takes the first entry of
				// MarketView.PotionTextureID.
				Frame potionPic = new Frame(_context.getGLTexture(MarketView.PotionTextureID[p.getConfigId() - 1]));
				potionPic.setScale(0.7f);
				_bagItems[i].setUnEmptyT(potionPic);
				_bagItems[i].setEmpty(false);
				_potion_num[i]._visiable = true;
				_potion_num[i].setText(String.valueOf(p.getCount()));
			}
		}

		// Cells past the last potion are emptied and their counts hidden, so no values from the
		// previous tab remain.
		for (int i = potions.size(); i < _bagItems.length; i++) {
			_bagItems[i].setEmpty(true);
			_potion_num[i]._visiable = false;
		}
	}

	/**
	 * index is a bag button id, so subtracting BAG_BASE gives the potion position: id 13 gives
	 * potion 3. Clicking a cell beyond the list hides the potion panel.
	 */
	private void setPotionInfo(int index) {
		ArrayList<Potion> potions = ClientDataManager.getInstance().getPotionManager().getInPackagePotions();
		if (index - BAG_BASE < potions.size()) {
			int id = potions.get(index - BAG_BASE).getConfigId();
			PotionConfig.PotionConfigItem item = ConfigManager.getInstance().getPotionConfig().getByConfigId(id);
    		PotionNameConfig nameItem = ConfigManager.getInstance().getPotionNameConfig();
    		_potion_name.setText(nameItem.getText(id));
    		// The potion level and type are 1-based indices into the string-id arrays. The type
    		// string is formatted with the item's value.
    		_potion_level.setText(GlobalSession.getApplicationContext().getString(MarketView.LevelStringId[item.level-1]));
    		_potion_attri.setText(GlobalSession.getApplicationContext().getString(MedicinalLiquidView.attrinbuteStringId[item.type-1],item.value));
    		_potion_attri._visiable = true;
    		_potion_level._visiable = true;
    		_potion_name._visiable = true;
    		_nameBg._visiable = true;

			
			// The labels are repositioned after setText because their widths change with the new
			// text, and the level label sits right of the name.
			LayoutUtil.layout(_potion_name, 0, 0.5f, _nameBg, 0, 0.5f, 10, 0);
			LayoutUtil.layout(_potion_level, 0, 0.5f, _potion_name, 1, 0.5f, 5, 0);
			LayoutUtil.layout(_potion_attri, 0, 1, _potion_name, 0, 0, 0, -5);
			_context.getTextPool().resign();
		}else {
			_potion_attri._visiable = false;
			_potion_level._visiable = false;
			_potion_name._visiable = false;
			_nameBg._visiable = false;
		}
	}

	/**
	 * Shows page Tab_Index: cell i reads bagEs[Tab_Index * 12 + i], so cell 5 on TAB_3 reads item
	 * 29. A cell is empty when its index is past the list, its entry is null or its status is 3.
	 */
	private void setBagsItem() {
		bagEs.clear();
		bagEs.addAll(equipManager.getInPackageEquipments());
		// Right after a sale, a bag of exactly three full pages (36 items) has its last entry
		// masked as null until update's delayed refresh. In any other case the flag is cleared at
		// once.
		if (_isAfterSell) {
			if (bagEs.size() == 3 * BAG_SIZE)
				bagEs.set(3 * BAG_SIZE - 1, null);
			else
				_isAfterSell = false;
		}
		if (bagEs != null) {
			for (int i = 0; i < _bagItems.length; i++) {
				if ((Tab_Index * BAG_SIZE + i) >= bagEs.size()
						|| bagEs.get(Tab_Index * BAG_SIZE + i) == null
						|| bagEs.get(Tab_Index * BAG_SIZE + i).getStatus() == 3) {
					_newFlags[i]._visiable = false;
					_equippedFlags[i]._visiable = false;
					_bagItems[i].setEmpty(true);
					_bagItems[i].setSelect(false);
					continue;
				}
				Equipment eq = bagEs.get(Tab_Index * BAG_SIZE + i);
				// Colour levels above 1 combine the item icon with a foreground texture chosen by
				// that level, while level 1 and below show the icon alone.
				if (eq.getColorLevel() > 1) {
					Texture itemBg = _context.getGLTexture(TextureIDUtil.getFgTextureID(eq
							.getColorLevel()));
					_bagItems[i].setUnEmptyT(combineTwo(
							_context.getGLTexture(TextureIDUtil.getTextureID(eq.getType(),
									eq.getIconId())), itemBg));
				} else {
					_bagItems[i].setUnEmptyT(_context.getGLTexture(TextureIDUtil.getTextureID(
							eq.getType(), eq.getIconId())));
				}
				_bagItems[i].setEmpty(false);

				// Status 2 hides the equipped flag and any other status shows it.
				// ChangeEquipmentStatus and setWearText likewise treat 1 as worn and 2 as not
				// worn.
				if (bagEs.get(Tab_Index * BAG_SIZE + i).getStatus() == 2) {
					_equippedFlags[i]._visiable = false;
				} else {
					_equippedFlags[i]._visiable = true;
				}

				if (bagEs.get(Tab_Index * BAG_SIZE + i).isNew()) {
					_newFlags[i]._visiable = true;
				} else {
					_newFlags[i]._visiable = false;
				}
			}
		}
	}

	/**
	 * Converts a bag button id to a bagEs position on the current page. Id 15 on Tab_Index 1 gives
	 * 15 - 10 + 12 = 17.
	 */
	private int getBagIndex(int i) {
		return i - BAG_BASE + Tab_Index * BAG_SIZE;
	}

	/**
	 * Entry i of the worn list is drawn in slot i, and entry 0 is skipped like _equipmentBgs[0].
	 * The loop therefore expects the list to be no longer than the slot array.
	 */
	private void setOnBodysItem() {
		Equipment eq;
		onBodyEs = equipManager.getOnBodyEquipmentList();
		if (onBodyEs != null) {
			for (int i = 1; i < onBodyEs.length; i++) {
				if (onBodyEs[i] == null
						|| onBodyEs[i].getStatus() == 3) {
					_equipmentBgs[i].setEmpty(true);
					_equipmentBgs[i].setSelect(false);
					continue;
				}
				eq = onBodyEs[i];
				if (eq.getColorLevel() > 1) {
					Texture itemBg = _context.getGLTexture(TextureIDUtil.getFgTextureID(eq
							.getColorLevel()));
					_equipmentBgs[i].setUnEmptyT(combineTwo(
							_context.getGLTexture(TextureIDUtil.getTextureID(eq.getType(),
									eq.getIconId())), itemBg));
				} else {
					_equipmentBgs[i].setUnEmptyT(_context.getGLTexture(TextureIDUtil.getTextureID(
							eq.getType(), eq.getIconId())));
				}
				_equipmentBgs[i].setEmpty(false);

			}
		}
	}

	/**
	 * Converts coordinates in two stages: first into the dialog's space for the close checker,
	 * then into the scaled layout container's space for all other checkers. It always returns
	 * true.
	 */
	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {

		x = toLocalX(x);
		y = toLocalY(y);

		_closeChecker.onTouch(x, y, event);

		x = _layoutContainer.toLocalX(x);
		y = _layoutContainer.toLocalY(y);

		_checker.onTouch(x, y, event);

		_tabChecker.onTouch(x, y, event);

		_gridChecker.onTouch(x, y, event);

		_OnBodyGridChecker.onTouch(x, y, event);

		return true;
	}

	@Override
	public void buttonClick(AbstractButton button) {
		if (button.getId() == CLOSE_BUTTON) {
			GameActivity.playSound(Sounds.Btn_Close);
			hide();
			if (_uiController.getGuideView().getGuideID() == 7
					&& _uiController.getGuideView().getStep() == 4) {
				if (UIController.isVisible(_uiController.getCampaignView())) {
					_uiController.getGuideView().addStep();
				} else {
					_uiController.getGuideView().addStep();
					_uiController.getGuideView().addStep();
				}
			}
		} else if (isTabButton(button.getId())) {
			changeTab(button.getId());
		} else if (isInBagIndex(button.getId())) {
			if (Tab_Index == TAB_4) {
				setPotionInfo(button.getId());
			} else {
				changeSelected(button.getId());
			}
			if (button.getId() == BAG_BASE
					&& _uiController.getGuideView().getGuideID() == 7
					&& _uiController.getGuideView().getStep() == 2) {
				_uiController.getGuideView().addStep();
			}
		} else if (button.getId() == WEAR_BUTTON) {
			if (_uiController.getGuideView().getGuideID() == 7
					&& _uiController.getGuideView().getStep() == 3) {
				_uiController.getGuideView().addStep();
			}
			// Wear toggles the selected item's status. A worn item (status 1) in a body slot
			// leaves that slot, so the panel and selection marker are cleared before the change.
			if (select_index != -1) {
				if (isOnBodyIndex(select_index)) {
					Equipment temp = onBodyEs[select_index - EQUIP_BASE];
					if (temp != null) {
						if (temp.getStatus() == 1) {
							setEquipmentInfo(null);
							_selectedItem._visiable= false;
						}
						ChangeEquipmentStatus(temp);
						setWearText(temp);

					}
				} else if (isInBagIndex(select_index)) {
					Equipment temp;
					try {
						// An out-of-range position is rethrown with the selection id, the computed
						// bag position and the tab in the message.
						temp = bagEs.get(getBagIndex(select_index));
					} catch (IndexOutOfBoundsException e) {
						String log = "log : select_index = " + select_index
								+ ", getBagIndex(select_index) = "
								+ getBagIndex(select_index) + ", Tab_Index = "
								+ Tab_Index;
						throw new RuntimeException(log, e);

					}
					if (temp != null) {
						ChangeEquipmentStatus(temp);
						setWearText(temp);
						setEquipmentInfo(temp);
					}
				}

			}
			// Both grids are rebuilt after any wear click, because wearing or unwearing changes
			// both the bag list and the worn list.
			setBagsItem();
			setOnBodysItem();

		} else if (button.getId() == SELL_BUTTON) {
			// Sell only opens the confirmation dialog with the selected equipment. This view
			// refreshes afterwards through setAfterSellEquipment.
			if (select_index != -1) {
				if (isOnBodyIndex(select_index)) {
					_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_EQUIPMENT_SELL,
							onBodyEs[select_index - EQUIP_BASE]);
				} else if (isInBagIndex(select_index)) {
					try {
						_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_EQUIPMENT_SELL,
								bagEs.get(getBagIndex(select_index)));
					} catch (IndexOutOfBoundsException e) {
						String log = "log : select_index = " + select_index
								+ ", getBagIndex(select_index) = "
								+ getBagIndex(select_index) + ", Tab_Index = "
								+ Tab_Index;
						throw new RuntimeException(log, e);
					}
				}
			}
		} else if (isOnBodyIndex(button.getId())) {
			changeSelected(button.getId());
		} else if (button.getId() == SECRETSTORE_BUTTON) {
			_uiController.showView(29, null);
			// Clears removed equipment when leaving for the other view, as hide does.
			equipManager.clearRemovedEquipments();
		}

	}

	/**
	 * Refreshes both grids and clears the selection, because the sold item's cell may now hold
	 * another item. It then starts the 500 ms window that update uses for the second refresh.
	 */
	public void setAfterSellEquipment() {
		setBagsItem();
		setOnBodysItem();
		_selectedItem._visiable= false;
		setEquipmentInfo(null);
		select_index = -1;
		_isAfterSell = true;
		_oldTime = System.currentTimeMillis();

	}

	/**
	 * Status 2 is worn through the manager and status 1 is unworn. Any other status leaves the
	 * item unchanged.
	 */
	private void ChangeEquipmentStatus(Equipment temp) {

		if (temp.getStatus() == 2) {
			equipManager.wear(temp);
		} else if (temp.getStatus() == 1) {
			equipManager.unwear(temp);
		}
	}

	/**
	 * The button label shows the opposite action: an item with status 1 offers "unwear". Other
	 * statuses keep the previous label.
	 */
	private void setWearText(Equipment temp) {
		if (temp.getStatus() == 1) {
			_wearText.setText(GlobalSession.getApplicationContext().getString(R.string.unwear));
		} else if (temp.getStatus() == 2) {

			_wearText.setText(GlobalSession.getApplicationContext().getString(R.string.wear));
		}
	}

	/**
	 * Deselects the previous cell or slot, then selects index. A bag cell past the list or with
	 * status 3 shows no marker or info. Otherwise the item is marked old, its new flag hidden and
	 * its details shown.
	 */
	private void changeSelected(int index) {
		if (isOnBodyIndex(select_index)) {
			_equipmentBgs[select_index - EQUIP_BASE].setSelect(false);
			_selectedItem._visiable = false;
		} else if (isInBagIndex(select_index)) {
			_bagItems[select_index - BAG_BASE].setSelect(false);
			_selectedItem._visiable = false;
		}
		select_index = index;
		if (isInBagIndex(select_index)) {
			_bagItems[select_index - BAG_BASE].setSelect(true);

			// The bound check comes first, so get is not called for a cell past the end of bagEs.
			if (getBagIndex(select_index) >= bagEs.size()
					|| bagEs.get(getBagIndex(select_index)).getStatus() == 3) {
				_selectedItem._visiable = false;
				setEquipmentInfo(null);

			} else {
				LayoutUtil.layout(_selectedItem, 0.5f, 0.5f,
						_bagItems[select_index - BAG_BASE], 0.5f, 0.5f);
				_selectedItem._visiable = true;
				bagEs.get(getBagIndex(select_index)).setToOld();
				_newFlags[select_index - BAG_BASE]._visiable = false;
				setEquipmentInfo(bagEs.get(getBagIndex(select_index)));

			}
		} else if (isOnBodyIndex(select_index)) {
			_equipmentBgs[select_index - EQUIP_BASE].setSelect(true);
			LayoutUtil.layout(_selectedItem, 0.5f, 0.5f,
					_equipmentBgs[select_index - EQUIP_BASE], 0.5f, 0.5f);
			_selectedItem._visiable = true;
			// An empty slot passes null, which hides the whole panel. The slot-specific hint is
			// then shown alone in the name label in the default colour.
			setEquipmentInfo(onBodyEs[select_index - EQUIP_BASE]);
			if (onBodyEs[select_index - EQUIP_BASE] == null) {
				setEquipmentTip(select_index);
				_itemName._visiable = true;
				_itemName.setColor(0xFF362A02);
			}
		} else {
			_selectedItem._visiable = false;
			setEquipmentInfo(null);
		}
	}

	/**
	 * Maps a slot button id (101..106) to its "nothing equipped" hint. Any other value leaves tip
	 * null.
	 */
	private void setEquipmentTip(int i) {
		String tip = null;
		Context context = GlobalSession.getApplicationContext();
		switch (i) {
		case EQUIPMENT_HELMET:
			tip = context.getString(R.string.helmet_unequipment);
			break;
		case EQUIPMENT_ARMOR:
			tip = context.getString(R.string.armor_unequipment);
			break;
		case EQUIPMENT_HAND:
			tip = context.getString(R.string.hand_unequipment);
			break;
		case EQUIPMENT_FOOT:
			tip = context.getString(R.string.foot_unequipment);
			break;
		case EQUIPMENT_WEAPON:
			tip = context.getString(R.string.weapon_unequipment);
			break;
		case EQUIPMENT_DECOR:
			tip = context.getString(R.string.decor_unequipment);
			break;
		}
		_itemName.setText(tip);
	}

	/**
	 * Toggles the sell and wear controls together with the details, so an empty selection shows no
	 * actions.
	 */
	private void setEquipmentInfoVisibility(boolean visiable) {
		_wearText._visiable = visiable;
		_wear._visiable = visiable;
		_sellText._visiable = visiable;
		_sell._visiable = visiable;

		_itemName._visiable = visiable;
		_nameBg._visiable = visiable;
		_itemDes._visiable = visiable;
		_suitDes._visiable = visiable;
		_levelTip._visiable = visiable;
		_stone._visiable = visiable;
		_stoneNum._visiable = visiable;
		_equipmentSign._visiable = visiable;
	}

	/**
	 * Shows the panel only for a non-null item whose status is not 3. The potion labels are always
	 * hidden first, so they never overlap the equipment details.
	 */
	private void setEquipmentInfo(Equipment e) {
		_potion_attri._visiable = false;
		_potion_level._visiable = false;
		_potion_name._visiable = false;
		boolean visible = (e != null && e.getStatus() != 3) ? true
				: false;
		
		setEquipmentInfoVisibility(visible);

		if (visible) {

			EquipmentInfoUtil.setEquipmentName(e, _itemName);
			EquipmentInfoUtil.setEquipmentFunctionInfo(e, _itemDes);
			EquipmentInfoUtil.setEquipmentSuitDes(e, _suitDes);
			// The suit description is green when the suit is full and grey otherwise.
			if (e.isSuitFull())
				_suitDes.setColor(0xFF007C32);
			else
				_suitDes.setColor(0xFF6C6C6C);
			_levelTip.setText(GlobalSession.getApplicationContext().getString(
					R.string.levle_required, e.getRequiredLevel()));

			// Wearing is disabled, and the level line turns red, when the required level is above
			// the player's current level.
			if (e.getRequiredLevel() > ClientDataManager.getInstance()
					.getUserData().getLevel()) {
				_levelTip.setColor(Color.RED);
				_wear.setDisable(true);
			} else {
				_levelTip.setColor(0xFF895608);
				_wear.setDisable(false);
			}

			int gainStone = ClientDataManager.getInstance()
					.getEquipmentManager().getSellPrice(e);

			_stoneNum.setText(String.valueOf(gainStone));
			setWearText(e);
			LayoutUtil
					.layout(_itemDes, 0, 1, _itemName, 0, 0, 0, -5);
			LayoutUtil.layout(_suitDes, 0, 1, _itemDes, 0, 0);
			// Reads _suitDes visibility after EquipmentInfoUtil has filled it, so the level line
			// is placed under whichever text is actually shown.
			if (_suitDes._visiable) {
				LayoutUtil.layout(_levelTip, 0, 1, _suitDes, 0, 0);
			} else {
				LayoutUtil.layout(_levelTip, 0, 1, _itemDes, 0, 0);
			}
			
			_uiController.setEquipmentSign(e.getType(), _equipmentSign);
		}
	}

	

	/**
	 * The strict lower bound excludes 100, slot 0's unused id, so valid ids are 101..106.
	 */
	private boolean isOnBodyIndex(int index) {
		return index > EQUIP_BASE && index < _equipmentBgs.length + EQUIP_BASE;
	}

	/**
	 * Valid bag ids are 10..21, one for each of the twelve cells.
	 */
	private boolean isInBagIndex(int index) {
		return index >= BAG_BASE && index < BAG_BASE + _bagItems.length;
	}

	private boolean isTabButton(int buttonId) {
		return buttonId == TAB_1 || buttonId == TAB_2 || buttonId == TAB_3
				|| buttonId == TAB_4;
	}

	/**
	 * Does nothing for the current tab. Otherwise it marks the tab, clears counts and selection,
	 * and fills the grid with potions for TAB_4 or with the matching equipment page.
	 */
	private void changeTab(int tabType) {
		if (Tab_Index != tabType) {
			Tab_Index = tabType;
			for (int i = 0; i < _bagTabs.length; i++) {
				_bagTabs[i].setSelect(i == tabType);
			}

			for (int i = 0; i < _bagItems.length; i++) {
				_potion_num[i]._visiable = false;
			}
			_selectedItem._visiable = false;
			select_index = -1;
			setEquipmentInfo(null);

			if (Tab_Index == TAB_4) {
				setPotionItem();
			} else {
				setBagsItem();
			}
		}
	}
}
