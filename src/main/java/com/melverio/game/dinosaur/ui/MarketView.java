/*
 * Runs a full-screen market dialog with six tabs of items to buy, shown in a horizontal ScrollList
 * whose cells are recycled GridView objects. changeTab picks the tab's list of config IDs and
 * raises a flag. On the next update, setData rebinds the cells, the stone, grass, meat and crystal
 * counters are refreshed, and task-guide arrows are animated. getElement binds a cached GridView
 * only when its stored _index differs from the requested index, so clearing every cached _index to
 * -1 forces a full rebind. onItemClick uses the bound cell's state either to open a purchase
 * confirmation, to place a facility on the map, or to explain why the item cannot be built.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.map.MapManager;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConstructConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityCountLimitConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityOutputConfig;
import com.melverio.game.dinosaur.model.client.config.common.ResourcePurchaseConfig;
import com.melverio.game.dinosaur.model.client.config.potion.PotionConfig;
import com.melverio.game.dinosaur.model.client.config.potion.PotionNameConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.common.Warehouse;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.dinosaur.ui.widget.TabButton;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.dinosaur.util.CheckUtils;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.drawable.frame.NinePatch;
import com.melverio.game.font.DrawPrefference;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.textures.Texture;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.ListAdapter;
import com.melverio.game.widget.ListProgressMsg;
import com.melverio.game.widget.ScrollList;
import com.melverio.game.widget.Scrollable;
import com.melverio.game.widget.TouchChecker;

import java.util.Arrays;
import java.util.List;

/**
 * MarketView is its own list adapter, scroll listener and click listener. The ScrollList therefore
 * calls back into getSize, getElement and the onItem methods, and both touch checkers report
 * presses to buttonClick.
 */
public class MarketView extends DialogContainer implements
		ListAdapter<MarketView.GridView>,
		ScrollList.IScrollListener<MarketView.GridView>, TouchChecker.ClickListener {

	/**
	 * Tab IDs also serve as indexes into _tabs and _listPos. The constructor builds _tabs in this
	 * order, and changeTab selects the tab whose array index equals _tabType.
	 */
	public static final int	NEST_TAB	= 0;
	public static final int	BUILDING_TAB	= 1;
	public static final int	DECOR_TAB	= 2;
	public static final int	MIRACLE_TAB	= 3;
	public static final int	RES_TAB	= 4;
	public static final int MEDIC_TAB = 5;
	
	/**
	 * Negative so it cannot collide with a tab ID, because buttonClick passes every other button
	 * ID straight to changeTab.
	 */
	private static final int CLOSE_BUTTON = -1;
	
	/**
	 * Config IDs for the current tab, replaced by changeTab; getElement reads entries by list
	 * index, so _size must always match this list's length.
	 */
	private List<Integer> _data;

	/**
	 * Zero until the first changeTab, so the list asks for no elements before _data has been
	 * assigned.
	 */
	private int _size = 0;
	
	/**
	 * Starts on a tab other than NEST_TAB so the first init call's changeTab(NEST_TAB) passes the
	 * same-tab early return and actually loads _data; starting on NEST_TAB would leave _data null.
	 */
	private int _tabType = MIRACLE_TAB;
	/**
	 * Set by changeTab and cleared by update once setData has rebound the cells, so a tab switch
	 * is applied on the next frame.
	 */
	private boolean _isTypeChanged = true;
	private boolean inited = false;
	/**
	 * Task-guide state: _guideTab is the tab holding the guided item and _guideIndex is that
	 * item's list position; closeGuide resets both to -1.
	 */
	private boolean _isTaskGuide = false;
	private int _guideTab = -1;
	private int _guideIndex = -1;

	/**
	 * Indexed by potion level minus one in setMedicinalData, so potion levels must be 1 to 3.
	 */
	public static final int[] LevelStringId = new int[]{R.string.minor, R.string.greater, R.string.surperior};
	/**
	 * The price shown in a potion cell is shopPrice times this bundle size; for example, a
	 * shopPrice of 4 is shown and charged as 20 crystals.
	 */
	public static final int potionBundleNum = 5;                                //每次购买的药剂数量
	
	/**
	 * Indexed by potion config ID minus one in setMedicinalData, so potion config IDs must run
	 * from 1 to 12.
	 */
	public static final int[] PotionTextureID = {2359304, 2359296, 2359299,
												 2359313, 2359305, 2359297,
												 2359300, 2359314, 
												 2359306, 2359298,
												 2359301, 2359315};  //药剂的图片ID
	
	/**
	 * For each decor-tab entry, the number of that decor held in the warehouse. init fills it in
	 * the same order as getTabContentDecor, so index i matches list index i in getElement.
	 */
	private int[] _decor_nums;
	
	/**
	 * Last totals written to the counters; update compares them with UserData each frame and only
	 * rewrites text and rebinds cells when one differs.
	 */
	private int _grassNum;
	private int _meatNum;
	private int _moshiNum;
	private int _stonesNum;
	
	private FontStyle _titleFontStyle = new FontStyle("arlrdbd", 19, true,
			0xFF2F1E05);
	private FontStyle _countFontStyle = new FontStyle("arial", 22, false,
			0xFFFFFFFF);
	private FontStyle _unlockDesFontStyle = new FontStyle("arial", 18, false,
			0xFFFFFFFF);
	private FontStyle _itemDesFontStyle = new FontStyle("arial", 16, false,
			0xFF5C3F07);
	private FontStyle _levelFontStyle = new FontStyle("arial", 25, true,
			0xFFFFFFFF);
	
	private Frame _arrow = new Frame(_context.getGLTexture(1900544));
	/**
	 * Second guide arrow, rotated 90 degrees. update uses it when the guided cell is scrolled off
	 * screen, and flips its scale sign to point left or right.
	 */
	private Frame _arrow_2;
	
	private Frame _bg;
	private ColorFrame _bg2;
	private Frame _title;
	private Button _close;

	private final int _cacheSize;
	private GridView[] _gridViewCache;
	private TabButton[] _tabs;

	private UITouchChecker _closeChecker;
	private UITouchChecker _touchChecker;
	private ScrollList<GridView> _list;

	private PlainText _stonesValue;
	private Frame _stonesIcon;
	private DrawableContainer stone;
	private PlainText _grassesValue;
	private Frame _grassesIcon;
	private DrawableContainer grass;
	private PlainText _meatsValue;
	private Frame _meatsIcon;
	private DrawableContainer meats;
	private PlainText _moshiValue;
	private Frame _moshiIcon;
	private DrawableContainer moshi;
	
	
	private float[] _listPos;

	public MarketView(AbstractContext context, UIController uiController) {
		super(context, uiController);

		_arrow._visiable = false;
		
		_arrow_2 = new Frame(_context.getGLTexture(1900544));
		_arrow_2.setAline(0.5f, 0.5f);
		_arrow_2._degree = 90;
		_arrow_2._visiable = false;
		
		_bg = new Frame(_context.getGLTexture(2293761));

		// Created 100 high, then resized to full screen width by 360.
		_bg2 = new ColorFrame(_context.getWidth(), 100);
		_bg2.setSize(_context.getWidth(), 360);
		int[] colors = {0xFF71603C, 0xFF453B29};
		_bg2.setColor(colors);
		
		_title = new Frame(_context.getGLTexture(2228251));

		Texture button_a = _context.getGLTexture(2228232);
		Texture button_b = _context.getGLTexture(2228233);
		Texture close_a = _context.getGLTexture(2228234);
		_close = new Button(combineTwo(button_a, close_a), combineTwo(button_b,
				close_a), CLOSE_BUTTON);

		// 80 cached cells shared by every index. getElement uses index % 80, so indexes 3 and 83
		// share slot 3, and only the cell's _index says which one it currently shows.
		_cacheSize = 80;
		_gridViewCache = new GridView[_cacheSize];
		for (int i = 0; i < _cacheSize; i++) {
			_gridViewCache[i] = new GridView(_context);
		}
		
		// Kept in the same order as tabs_id so that tab i gets icon i.
		int[] tabIconIds = { 2228244, 2228231, 2228235, 2228243, 2228245, 2359309 };
		int[] tabs_id = { NEST_TAB, BUILDING_TAB, DECOR_TAB, MIRACLE_TAB, RES_TAB, MEDIC_TAB };
		_tabs = new TabButton[tabs_id.length];
		for (int i = 0; i < tabs_id.length; i++) {
			Texture a = _context.getGLTexture(2228247);
			Texture b = _context.getGLTexture(tabIconIds[i]);
			_tabs[i] = new TabButton(combineTwo(a, b), combineTwo(
					_context.getGLTexture(2228248), b), tabs_id[i]);
		}

		// The close button and the tabs use separate checkers, but both report to buttonClick,
		// which tells them apart by button ID.
		_closeChecker = new UITouchChecker(new Button[] { _close }, this);
		_touchChecker = new UITouchChecker(_tabs, this);

		Scrollable.LayoutParam param = ScrollList.getLayoutParam(
				_context.getWidth(), 330, 195, 322, 1);
		param._backinner = 400;
		param._backouter = 400;
		param._horizontal = true;
		param._prefix = 8.5f;
		param._suffix = 8.5f;
		param._flipparam = 0.5f;

		Texture focus = _context.getGLTexture(2228228);
		NinePatch highLight = NinePatch.create9P(focus, 0);
		highLight.setStretch(2f, 2f);
		highLight.setSize(param._ewidth + 2, param._eheight);

		ListProgressMsg msg = new ListProgressMsg(param, highLight,
				_context.getGLTexture(2293763),
				_context.getGLTexture(2293762));
		msg.setProgressHideParam(1800, 700);

		_list = new ScrollList<GridView>(this, this, msg, param);
		_list.setStickelement(false);
		
		// Each counter is an icon with its number's left-centre anchored 3 units right of the
		// icon's right-centre; the four blocks below repeat this for each resource.
		_stonesValue = createLeftCenterNumber();
		_stonesIcon = new Frame(_context.getGLTexture(2228241));
		stone = new DrawableContainer(_stonesIcon);
		LayoutUtil.layout(_stonesValue, 0.0f, 0.5f, _stonesIcon, 1.0f, 0.5f,
				3, 0.0f);
		stone.addChild(_stonesIcon);
		stone.addChild(_stonesValue);
		
		_grassesValue = createLeftCenterNumber();
		_grassesIcon = new Frame(_context.getGLTexture(2228236));
		grass = new DrawableContainer(_grassesIcon);
		LayoutUtil.layout(_grassesValue, 0.0f, 0.5f, _grassesIcon, 1.0f, 0.5f,
				3, 0.0f);
		grass.addChild(_grassesIcon);
		grass.addChild(_grassesValue);
		
		_meatsValue = createLeftCenterNumber();
		_meatsIcon = new Frame(_context.getGLTexture(2228239));
		meats = new DrawableContainer(_meatsIcon);
		LayoutUtil.layout(_meatsValue, 0.0f, 0.5f, _meatsIcon, 1.0f, 0.5f, 3,
				0.0f);
		meats.addChild(_meatsIcon);
		meats.addChild(_meatsValue);
		
		_moshiValue = createLeftCenterNumber();
		_moshiIcon = new Frame(_context.getGLTexture(2228240));
		moshi = new DrawableContainer(_moshiIcon);
		LayoutUtil.layout(_moshiValue, 0.0f, 0.5f, _moshiIcon, 1.0f, 0.5f, 3,
				0.0f);
		moshi.addChild(_moshiIcon);
		moshi.addChild(_moshiValue);

		// One saved scroll position per tab, indexed by tab ID, written when leaving a tab or
		// hiding and read back by setData.
		_listPos = new float[_tabs.length];
		for(int i = 0; i < _listPos.length; i ++){
			_listPos[i] = 0;
		}
		
		_isFullScreen = true;
		_isNeedAnimation = false;

		// Builds the child tree once here; the cached cells were already created above, so the
		// list can bind elements at once.
		layout();
	}

	/**
	 * A fresh style per call; the text comes from the shared text pool and is left-centre aligned
	 * so a growing number extends rightwards from its icon.
	 */
	private PlainText createLeftCenterNumber() {
		FontStyle style = new FontStyle("arial", 18, true, 0xFF381E00);
		PlainText pt = _context.getTextPool().getPlainText(style);
		pt.setAline(0.0f, 0.5f);
		return pt;
	}

	/**
	 * Rebuilds the child list after clear. Tab 0 is placed 26 units in from _bg's top-left, and
	 * each later tab sits 2 units to the right of the one before it, so the tab row follows the
	 * order of _tabs.
	 */
	public void layout() {
		clear();
		_context.fitScreen(_bg);
		addChild(_bg2);
		addChild(_list);
		addChild(_bg);
		addChild(_title);
		addChild(_close);

		LayoutUtil.layout(_bg2, 0.5f, 1.0f, _bg, 0.5f, 1.0f, 0, -87);
		LayoutUtil.layout(_list, 0.5f, 1.0f, _bg, 0.5f, 1.0f, 0, -103);
		LayoutUtil.layout(_title, 0.5f, 1.0f, _bg, 0.5f, 1.0f, 0, -8);
		LayoutUtil.layout(_close, 1.0f, 0.0f, _bg, 1.0f, 1.0f, -20, -96);
		LayoutUtil.layout(_tabs[0], 0.0f, 0.0f, _bg, 0.0f, 1.0f, 26, -96);
		addChild(_tabs[0]);
		for (int i = 1; i < _tabs.length; i++) {
			LayoutUtil.layout(_tabs[i], 0.0f, 0.0f, _tabs[i - 1], 1.0f, 0.0f,
					2, 0);
			addChild(_tabs[i]);
		}
		
		addChild(stone);
		addChild(grass);
		addChild(meats);
		addChild(moshi);
	
		addChild(_arrow);
		addChild(_arrow_2);

		// Counters sit along _bg's bottom edge at x offsets 180, 330, 460 and 580, with their
		// left-centres 22 units up.
		LayoutUtil.layout(stone, 0, 0.5f, _bg, 0.0f, 0.0f, 180f, 22f);
		LayoutUtil.layout(grass, 0, 0.5f, _bg, 0.0f, 0.0f, 330f, 22f);
		LayoutUtil.layout(meats, 0, 0.5f, _bg, 0.0f, 0.0f, 460f, 22f);
		LayoutUtil.layout(moshi, 0, 0.5f, _bg, 0.0f, 0.0f, 580f, 22f);
		
	}

	/**
	 * Reports the cached length of _data; changeTab updates it on every tab switch.
	 */
	@Override
	public int getSize() {
		return _size;
	}

	/**
	 * Recycles a cell from the cache and rebinds it only when its _index differs. The binder
	 * depends on the tab: resource-purchase entry, potion ID or level-1 facility construction
	 * config. A null config leaves the cell's previous binding in place, but its _index is still
	 * updated.
	 */
	@Override
	public GridView getElement(int index) {
		GridView grid = _gridViewCache[index % _cacheSize];
		
		if(grid._index != index){
			
			if (_tabType == RES_TAB){
				ResourcePurchaseConfig.ResourcePurchaseConfigItem rpci = ConfigManager.getInstance().getResourcePurchaseConfig().getByConfigId(_data.get(index));
				if(rpci != null){
					grid.setResData(rpci);
				}
			}else if(_tabType == MEDIC_TAB){
				grid.setMedicinalData(_data.get(index));
			}else{			
				FacilityConstructConfig.FacilityConstructConfigItem config = ConfigManager.getInstance()
				.getFacilityConstructConfig().getConfigItem(_data.get(index),
						1);
				if(config != null){
					grid.setDataAndType(config);
				}
			}
			// Must run after the binders: a positive decor count makes setNum force _canBuilding
			// true. An item already in the warehouse can then be placed even when setDataAndType
			// marked it unaffordable or count-limited.
			if(_tabType == DECOR_TAB)
				grid.setNum(_decor_nums[index]);
			else
				grid.setNum(0);
			
			grid._index = index;
		}
		
		return grid;
	}

	/**
	 * Loads components 34 and 35; unloadComponent releases these and also 4, 14 and 40.
	 */
	@Override
	public void loadComponent() {
		_context.loadComponent(34);
		_context.loadComponent(35);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(34);
		_context.unloadComponent(35);
		_context.unloadComponent(4);
		_context.unloadComponent(14);
		_context.unloadComponent(40);
	}

	/**
	 * Checks run in this order. First, a nest-tab icon hit outside the guide opens view 23 with
	 * the facility ID, before any affordability check. Next, if the cell is buildable, resource
	 * and potion cells open a crystal confirmation, and facilities are placed on the map.
	 * Unbuildable resource or potion cells open view 37. An unbuildable facility falls through to
	 * the last branch, which explains why.
	 */
	@Override
	public void onItemClick(GridView e, float x, float y, int index) {
		
		boolean canBuilding = e._canBuilding;
		FacilityConstructConfig.FacilityConstructConfigItem config =  e._config;
	
		if(!_uiController.isNeedGuide() && e.isClickedIcon(x, y) && _tabType == NEST_TAB){
			_uiController.showView(23, config.itemId);
		}else if(canBuilding){
			if(_tabType == RES_TAB){
				_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_CRYSTAL_BUY_RESOURCE, e._rpci);
				closeGuide();
			}else if(_tabType == MEDIC_TAB){
				_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_CRYSTAL_BUY_POTION,e._id);
			}else{	
				// The dialog hides before the map element is created, which also saves this tab's
				// scroll position in hide.
				hide();
				closeGuide();
				MapManager mapManager = GlobalSession.getMapController()
				.getMapManager();
				// The third argument is false for an item taken from the warehouse, as flagged by
				// setNum, and true otherwise.
				if(e._isWarehouse){
					mapManager.createElement(e._id, 1, false);
				}else{
					mapManager.createElement(e._id, 1, true);
				}
			
				GuideView guideView = _uiController.getGuideView();
				// The guide advances only at two exact guide and step pairs, guide 1 step 2 and
				// guide 8 step 3; other guide states are left alone.
				if(guideView.getGuideID() == 1 && guideView.getStep() == 2){
					guideView.addStep();
				}
				if(guideView.getGuideID() == 8 && guideView.getStep() == 3){
					guideView.addStep();
				}
			}
			
		}else if(_tabType == RES_TAB){
			_uiController.showView(37, null);
		}else if(_tabType == MEDIC_TAB){
			_uiController.showView(37, null);
		}		
		else{
			// Sentinel for the reason: -1 means none found, -2 means stone, grass or meat is
			// short, and a string resource ID means a count limit. A limit of 0 for the current
			// level returns silently. When the limit is reached and getNextLevel returns -1, the
			// forever-limited message replaces the plain one.
			int id = -1;
			ConfigManager configManagerIinstance = ConfigManager.getInstance();
			FacilityCountLimitConfig facilityCountLimitConfig = configManagerIinstance
					.getFacilityCountLimitConfig();
			ClientDataManager instance = ClientDataManager.getInstance();
			if (facilityCountLimitConfig.getConfigItem(
					config.itemId,
					instance.getUserData().getLevel()) == 0) {
				return;
			} else if (instance.getMap().isFacilityCountLimitReached(
					config.itemId)) {
				id = R.string.tips_building_is_limited;
				int nextLevel = facilityCountLimitConfig.getNextLevel(
						config.itemId,
						instance.getUserData().getLevel());
				if (nextLevel == -1) {
					id = R.string.tips_building_is_forever_limited;
				}
			} else if (!(CheckUtils
					.isStoneEnough(config.costStone)
					&& CheckUtils
							.isGrassEnough(config.costGrass) && CheckUtils
					.isMeatEnough(config.costMeat))) {
				id = -2;
			}
			Context applicationContext = 
					GlobalSession.getApplicationContext();
			// Both limit messages are formatted with the facility name and the limit count for the
			// player's current level.
			if (id == R.string.tips_building_is_limited || id == R.string.tips_building_is_forever_limited) {
				_uiController
						.showView(
								9,
								applicationContext
										.getString(
												id,
												configManagerIinstance
														.getFacilityNameConfig()
														.getText(
																config.itemId),
												facilityCountLimitConfig
														.getConfigItem(
																config.itemId,
																instance.getUserData()
																		.getLevel())));
			} else if (id == -2) {
				// Resource shortage is reported before any crystal check. Only when id stays -1
				// does a crystal shortage open view 37; if crystals suffice too, the click does
				// nothing.
				_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_RES_REDIRECT);
			}
			else if (!CheckUtils.isCrystalEnough(config.costCrystal)) {
				_uiController.showView(37, null);	
			}
				
					
		}
		
	}

	/**
	 * Press feedback is given only when the touch lands on the cell's icon button; onItemUnSelect
	 * always releases it, wherever the touch ended.
	 */
	@Override
	public void onItemSelect(GridView e, float x, float y, int index) {
		if(e.isClickedIcon(x, y)){
			e._icon.inArea();
		}
	}

	@Override
	public void onItemUnSelect(GridView e, float x, float y, int index) {
		e._icon.outOfArea();
	}

	/**
	 * Converts to local coordinates, then gives every touch to the list and to both checkers in
	 * turn; it always reports the event as consumed.
	 */
	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		x = toLocalX(x);
		y = toLocalY(y);

		_list.onTouch(x, y, event);
		_closeChecker.onTouch(x, y, event);
		_touchChecker.onTouch(x, y, event);
		return true;
	}

	/**
	 * Saves the current tab's scroll so the next setData restores it. If the potion view is
	 * showing, its potion count is refreshed, since a purchase may have been made from here.
	 */
	@Override
	protected void hide() {
		super.hide();
		_listPos[_tabType] = _list.getScroll();
		MedicinalLiquidView liquidView = _uiController.getMedicinalLiquidView();
		if(liquidView != null && UIController.isVisible(liquidView)){
			liquidView.setPotionNum();
		}
	}

	/**
	 * Any ID other than CLOSE_BUTTON is treated as a tab ID, which relies on tab buttons being
	 * built with their tab constants as IDs.
	 */
	@Override
	public void buttonClick(AbstractButton button) {

		switch (button.getId()) {
		case CLOSE_BUTTON:
			GameActivity.playSound(Sounds.Btn_Close);
			hide();
			closeGuide();
			break;
		default:
			changeTab(button.getId());
			break;
		}

	}
	
	/**
	 * Only acts in guide mode; it clears both guide indexes and hides both arrows.
	 */
	public void closeGuide(){
		if(_isTaskGuide){
			_guideTab = -1;
			_guideIndex = -1;
			_isTaskGuide = false;
			_arrow_2._visiable = false;
			_arrow._visiable = false;
		}
	}

	/**
	 * Saves the old tab's scroll before _tabType changes, so each tab keeps its own position. An
	 * unknown ID leaves _data unchanged but still updates the selection and the size.
	 */
	public void changeTab(int tabType) {

		if (_tabType == tabType) {
			return;
		}
		
		_listPos[_tabType] = _list.getScroll();
		_tabType = tabType;

		_isTypeChanged = true;

		for (int i = 0; i < _tabs.length; i++) {
			_tabs[i].setSelect(i == _tabType);
		}

		switch (_tabType) {
		case NEST_TAB:
			_data = ConfigManager.getInstance().getTabContentNest();
		break;
		case BUILDING_TAB:
			_data = ConfigManager.getInstance().getTabContentBuilding();
		break;
		case DECOR_TAB:
			_data = ConfigManager.getInstance().getTabContentDecor();
		break;
		case MIRACLE_TAB:
			_data = ConfigManager.getInstance().getTabContentMiracle();
		break;
		case RES_TAB:
			_data = ConfigManager.getInstance().getResourcePurchase();
			break;
		case MEDIC_TAB:
			_data = ConfigManager.getInstance().getPotionPurchase();
			break;
		default:
			break;
		}
		
		_size = _data.size();
		
		// While guiding, the arrow is drawn at half scale when the player is on another tab;
		// update then animates it over the guided tab. On the guided tab it returns to full scale
		// and stays hidden until update places it over the cell.
		if(_isTaskGuide){
			if (_tabType != _guideTab){
				_arrow.setScale(0.5f);
			}else{
				_arrow.setScale(1.0f);
				_arrow._visiable = false;
			}
		}
	}

	/**
	 * Called each frame. It applies a pending tab change, positions guide arrows, and refreshes
	 * the resource counters.
	 */
	@Override
	public void update() {

		if (_isTypeChanged) {
			setData();
			_isTypeChanged = false;
		}
		
		if(_isTaskGuide && !_uiController.isNeedGuide()){
			
				// getElementOffset gives minus the widths before the item, so -offset is the
				// cell's left edge on screen. Example: index 5, cell width 200 and scroll -400
				// give offset -600, so the centre is 700. A centre beyond the screen width sends
				// arrow_2 right at x 730; a negative centre sends it left at x 100 with scale -1.
				float offset = getElementOffset(_guideIndex) - _list.getScroll();
				if(_tabType != _guideTab){
					_arrow_2._visiable = false;
					Menu.arrowAnimation(_arrow, false, _tabs[_guideTab]._x
							+ _tabs[_guideTab].getWidth()/2 - 15, 
							_tabs[_guideTab]._y + 10, 20, 3);
				}else if(-offset + getElement(_guideIndex).getWidth()/2 > _context.getWidth()){
					_arrow._visiable = false;
					_arrow_2.setScale(1.0f);
					Menu.arrowAnimation(_arrow_2, true, 730,
							200, 30 , 5);
				}else if(-offset + getElement(_guideIndex).getWidth()/2 < 0){
					_arrow._visiable = false;
					_arrow_2.setScale(-1.0f);
					Menu.arrowAnimation(_arrow_2, true, 100,
							200, 30 , 5);
				}else{
					// Finds the cached slot now bound to the guided index and points the arrow at
					// that cell's centre, 120 units above the list's y.
					for(int i = 0; i < _cacheSize; i++){
						if(_gridViewCache[i]._index == _guideIndex){
							Menu.arrowAnimation(_arrow, false, _list._x - offset + getElement(_guideIndex).getWidth()/2,
									_list._y + 120, 30, 5);
							break;
						}
					}
					_arrow_2._visiable = false;
				}
			
		}
		
		
		// Cells colour costs red against the current totals, so any total change clears every
		// cached _index and notifies the list to rebind all visible cells.
		UserData userData = ClientDataManager.getInstance().getUserData();
		boolean isNumberChange = false;
		if (_stonesNum != userData.getStone()) {
			_stonesNum = userData.getStone();
			_stonesValue.setText(String.valueOf(_stonesNum));
			isNumberChange = true;
		}
		if (_grassNum != userData.getGrass()) {
			_grassNum = userData.getGrass();
			_grassesValue.setText(String.valueOf(_grassNum));
			isNumberChange = true;
		}
		if (_meatNum != userData.getMeat()) {
			_meatNum = userData.getMeat();
			_meatsValue.setText(String.valueOf(_meatNum));
			isNumberChange = true;
		}
		if(_moshiNum != userData.getCrystal()){
			_moshiNum = userData.getCrystal();
			_moshiValue.setText(String.valueOf(_moshiNum));
			isNumberChange = true;
		}
		if (isNumberChange) {
			for(int i = 0; i < _cacheSize; i++){
				_gridViewCache[i]._index = -1;
			}
			_list.notifyChange();
			_context.getTextPool().resign();
		}
	
	}

	/**
	 * Invalidates every cached cell, notifies the list and restores the saved scroll for the
	 * current tab, including any target set by scrollTo.
	 */
	private void setData() {
		for(int i = 0; i < _cacheSize; i++){
			_gridViewCache[i]._index = -1;
		}
		_list.notifyChange();
		_list.scrollTo(_listPos[_tabType]);
		
	}

	/**
	 * Reads all four totals and writes them with grouping separators for the default locale, for
	 * example 12345 as 12,345 where commas group digits.
	 */
	public void init() {
		_stonesNum = ClientDataManager.getInstance().getUserData()
				.getStone();
		_moshiNum = ClientDataManager.getInstance().getUserData()
		.getCrystal();
		_grassNum = ClientDataManager.getInstance().getUserData()
				.getGrass();
		_meatNum = ClientDataManager.getInstance().getUserData()
				.getMeat();
		_moshiValue.setText(String.format("%1$,d", _moshiNum));
		_stonesValue.setText(String.format("%1$,d", _stonesNum));
		_grassesValue.setText(String.format("%1$,d", _grassNum));
		_meatsValue.setText(String.format("%1$,d", _meatNum));
		
		// On the first call, changeTab saves the initial tab's scroll into _listPos; the loop then
		// zeroes every entry, so all tabs start at the beginning.
		if(!inited){
			changeTab(NEST_TAB);
			for(int i = 0; i < _listPos.length; i++){
				_listPos[i] = 0;
			}
			inited = true;
		}
		// For each warehouse decor item, the first decor-tab entry with the same config ID gets
		// its count added. Duplicate warehouse entries add up, and items matching no entry are
		// ignored.
		_decor_nums = new int[ConfigManager.getInstance().getTabContentDecor().size()];
		Arrays.fill(_decor_nums, 0);
		List<Warehouse.WarehouseItem> temp = ClientDataManager.getInstance().getWarehouse().getInWarehouseDecorContent();
		for(int i = 0; i < temp.size(); i++){
			for(int j = 0; j < ConfigManager.getInstance().getTabContentDecor().size(); j++){
				if(ConfigManager.getInstance().getTabContentDecor().get(j) == temp.get(i).configId){
					_decor_nums[j] += temp.get(i).getCount();
					break;
				}
			}
		}
		// Runs after the counts are rebuilt, so decor cells rebind with the new warehouse numbers.
		setData();
	}
	
	/**
	 * Returns minus the total width of the cells before index, using slot 0's width for every
	 * cell. Example: index 3 with width 200 returns -600. An index outside 0 to _size-1 returns
	 * minus _size times the width.
	 */
	private float getElementOffset(int index){
		float offset = 0;
		for (int i = 0; i < _size; i++) {
			if(i == index){
				break;
			}
			offset += _gridViewCache[0].getRectWidth();
		}
		return -offset;
	}

	/**
	 * Does not scroll at once: it stores the target for the current tab and the guide index, and
	 * the next setData, on a tab change or init, applies it.
	 */
	public void scrollTo(int index) {
		_listPos[_tabType] = getElementOffset(index);
		_guideIndex = index;
	}

	/**
	 * Turns guide mode on for the given tab; scrollTo supplies the index, and closeGuide turns it
	 * off.
	 */
	public void setGuideTab(int tab) {
		_guideTab = tab;
		_isTaskGuide = true;
		_arrow.setScale(1.0f);
	}

	/**
	 * One market cell. A single instance holds the widgets for facility, resource and potion
	 * items, and the binders switch their visibility. onItemClick reads the state they leave
	 * behind: _config, _rpci, _id, _canBuilding and _isWarehouse.
	 */
	class GridView extends DialogContainer {
		public GridView(AbstractContext context) {

			super(context.getGLTexture(2228230));

			_context = context;

			// Cells share the market's controller and text styles, which is why GridView is an
			// inner class.
			_uiController = MarketView.this._uiController;

			_title = _context.getTextPool().getPlainText(_titleFontStyle);
			_degree = _context.getTextPool().getPlainText
				(new FontStyle("arial", 17, true, 0xFFFF0000));
			
			
			_bg = new Frame(_context.getGLTexture(2228230));
			_bg2 = new Frame(_context.getGLTexture(2228229));

			_building = new Frame(_context.getGLTexture(2228249));
			_activity_icon = new Frame(_context.getGLTexture(2228224));
			_building.setAline(0.5f, 1.0f);

			_count = _context.getTextPool().getPlainText(_countFontStyle);
			_count.setAline(0.5f, 0.5f);
			_num_bg = NinePatch.create9P(
					_context.getGLTexture(2228246),
					2);
			_num_bg.setStretch(2.0f, 0.0f);
			_lock = new Frame(_context.getGLTexture(2228242));

			// Both descriptions wrap and are centred, the unlock text at 150 wide and the item
			// text at 170.
			DrawPrefference pre = new DrawPrefference();
			pre.setLineWrap(true);
			pre.setAline(0.5f);
			pre.setWrapedWidth(150);
			_unlockDes = _context.getTextPool().getPlainText(_unlockDesFontStyle, pre);
			_unlockDes.setAline(0.5f, 0.0f);

			DrawPrefference prefference = new DrawPrefference();
			prefference.setLineWrap(true);
			prefference.setWrapedWidth(170);
			prefference.setAline(0.5f);
			_item_des = _context.getTextPool().getPlainText(_itemDesFontStyle,
					prefference);
			_item_des.setAline(0.5f, 0.0f);

			_level = _context.getTextPool().getPlainText(_levelFontStyle);
			_level.setAline(0.5f, 1.0f);
			
			_stonesIcon = new Frame(_context.getGLTexture(2228241));
			_type_icon = new Frame(_context.getGLTexture(2228226));
			item_stoneNum = createLeftCenterNumber();
			stones = new DrawableContainer(_stonesIcon);
			LayoutUtil.layout(item_stoneNum, 0.0f, 0.5f, _stonesIcon, 1.0f, 0.5f,
					3, 0.0f);
			stones.addChild(_stonesIcon);
			stones.addChild(item_stoneNum);
			
			item_grassNum = createLeftCenterNumber();
			_grassesIcon = new Frame(_context.getGLTexture(2228236));
			grass = new DrawableContainer(_grassesIcon);
			LayoutUtil.layout(item_grassNum, 0.0f, 0.5f, _grassesIcon, 1.0f, 0.5f,
					3, 0.0f);
			grass.addChild(_grassesIcon);
			grass.addChild(item_grassNum);
			
			item_meatNum = createLeftCenterNumber();
			_meatsIcon = new Frame(_context.getGLTexture(2228239));
			meat = new DrawableContainer(_meatsIcon);
			LayoutUtil.layout(item_meatNum, 0.0f, 0.5f, _meatsIcon, 1.0f, 0.5f,
					3, 0.0f);
			meat.addChild(_meatsIcon);
			meat.addChild(item_meatNum);
			
			item_moshiNum = createLeftCenterNumber();
			_moshiIcon = new Frame(_context.getGLTexture(2228240));
			moshi = new DrawableContainer(_moshiIcon);
			LayoutUtil.layout(item_moshiNum, 0.0f, 0.5f, _moshiIcon, 1.0f, 0.5f,
					3, 0.0f);
			moshi.addChild(_moshiIcon);
			moshi.addChild(item_moshiNum);
			// The icon is not registered with any checker; its hits are tested by isClickedIcon
			// and its pressed look comes from onItemSelect.
			_icon = Button.createButton(_context
					.getGLTexture(2228237),_context
					.getGLTexture(2228237), -1);
			_title.setAline(0.5f, 0.5f);
			
			_type = 1;
			_isWarehouse = false;
			
			// Potion display: the potion picture is centred on its background, and a badge at the
			// top-right shows the bundle size.
			Frame liquid_bg = new Frame(_context.getGLTexture(2359310));
			Frame num_bg = new Frame(_context.getGLTexture(2359307));
			_medical_liquid_pic = new Frame(
					_context.getGLTexture(2359296));
			_medicinal_num = _context.getTextPool().getPlainText(new FontStyle("arial", 20, true, 0xFF000000));
			_medicinal_num.setAline(0.5f, 0.5f);
			_liquid = new DrawableContainer(liquid_bg);
			_liquid.addChild(liquid_bg);
			_liquid.addChild(num_bg);
			_liquid.addChild(_medicinal_num);
			_liquid.addChild(_medical_liquid_pic);
			LayoutUtil.layout(_medical_liquid_pic, 0.5f, 0.5f, liquid_bg, 0.5f, 0.5f);
			LayoutUtil.layout(num_bg, 1.0f, 0f, liquid_bg, 1.0f, 0f);
			LayoutUtil.layout(_medicinal_num, 0.5f, 0.5f, num_bg, 0.5f, 0.5f);
			
			// layout positions the children before addItem adds them.
			layout();
			addItem();
		}

	 	private Frame _stonesIcon;
		private Frame _type_icon;
		private PlainText item_stoneNum;
		private DrawableContainer stones;
		
		private PlainText _degree;
		
		private PlainText item_grassNum;
		private Frame _grassesIcon;
		private DrawableContainer grass;
		
		private PlainText item_meatNum;
		private Frame _meatsIcon;
		private DrawableContainer meat;
		private PlainText item_moshiNum;
		private Frame _moshiIcon;
		private DrawableContainer moshi;
		
		private int _id;
		/**
		 * -1 means unbound; getElement rebinds whenever this differs from the requested index.
		 */
		private int _index = -1;
		private PlainText _title;
		private Frame _bg;
		private Frame _bg2;
		private Frame _building;
		private Frame _activity_icon;
		private PlainText _count;
		private NinePatch _num_bg;
		private Frame _lock;//锁头
		private PlainText _unlockDes;
		private PlainText _item_des;
		private PlainText _level;
		private Button _icon;
		private int _type;
		
		private FacilityConstructConfig.FacilityConstructConfigItem _config;
		
		private boolean _canBuilding;
		
		private boolean _isWarehouse;
		
		ResourcePurchaseConfig.ResourcePurchaseConfigItem _rpci;
		
		private Frame _medical_liquid_pic;
		private PlainText _medicinal_num;
		private DrawableContainer _liquid;
		
		
		/**
		 * A positive count shows the badge, widened from 43 to 53 for two or more digits, and
		 * marks the cell buildable and taken from the warehouse. Zero hides the badge and clears
		 * the warehouse flag, but leaves _canBuilding as the binder set it.
		 */
		public void setNum(int i){
			if(i > 0){
				_count._visiable = true;
				_num_bg._visiable = true;
				_count.setText(String.valueOf(i));
				if(i >= 10){
					_num_bg.setStretch(53f, 43f);
				}else{
					_num_bg.setStretch(43f, 43f);
				}
				_canBuilding = true;
				_isWarehouse = true;
			}else{
				_isWarehouse = false;
				_count._visiable = false;
				_num_bg._visiable = false;
			}
		}
		
		/**
		 * Each cost row is placed 28 units below the one above only when that row is visible;
		 * otherwise it takes the hidden row's place. Example: with stones hidden, grass sits where
		 * stones would be.
		 */
		protected void layout() {
			
			LayoutUtil.layout(_title, 0.5f, 1.0f, _bg, 0.5f, 1.0f, 0, -17);
			LayoutUtil.layout(_building, 0.5f, 1.0f, _bg, 0.5f, 1.0f, 0, -52);
			LayoutUtil.layout(_liquid, 0.5f, 0.5f, _building, 0.5f, 0.5f, 0, -10);
			LayoutUtil.layout(_type_icon, 1.0f, 0.0f, _building, 1.0f, 0.0f, 0, -3);
			LayoutUtil.layout(_lock, 0.6f, 0.4f, _building, 0.8f, 0.2f);
			LayoutUtil.layout(_unlockDes, 0.5f, 1.0f, _bg, 0.5f, 0.4f);
			LayoutUtil.layout(_level, 0.5f, 1.0f, _unlockDes, 0.5f, 0f);
			LayoutUtil.layout(stones, 0, 1, _bg, 0.2f, 1f, 0, -180f);
			if(stones._visiable){
				LayoutUtil.layout(grass, 0, 0, stones, 0, 0, 0, -28f);
			}else{
				LayoutUtil.layout(grass, 0, 0, stones, 0, 0);
			}
			if (grass._visiable) {
				LayoutUtil.layout(meat, 0, 0, grass, 0, 0, 0, -28f);
			} else {
				LayoutUtil.layout(meat, 0, 0, grass, 0, 0);
			}
			if (meat._visiable) {
				LayoutUtil.layout(moshi, 0, 0, meat, 0, 0, 0, -28f);
			} else {
				LayoutUtil.layout(moshi, 0, 0, meat, 0, 0);
			}
			
			LayoutUtil.layout(_icon, 1.0f, 0.0f, _bg, 1.0f, 0.0f, -13.0f, 13.0f);
			LayoutUtil.layout(_item_des, 0.5f, 0.0f, _bg, 0.5f, 0.0f, 0, 15f);
			LayoutUtil.layout(_num_bg, 1f, 1f, _bg, 1f, 1f, -20f, -45f);
			LayoutUtil.layout(_count, 0.5f, 0.5f, _num_bg, 0.5f, 0.5f);
			LayoutUtil.layout(_activity_icon, 1.0f, 0.0f, _bg, 1.0f, 0.0f, 0f, 40f);
			LayoutUtil.layout(_degree, 0.5f, 1.0f, _title, 0.5f, 0.0f, 0.0f, -3.0f);
		}

		/**
		 * Rebuilds the child list after clear; the order here is the order in which children are
		 * added.
		 */
		private void addItem() {
			clear();
			addChild(_bg);
			addChild(_num_bg);
			addChild(_count);
			addChild(_title);
			addChild(_building);
			addChild(_type_icon);
			addChild(stones);
			addChild(grass);
			addChild(meat);
			addChild(moshi);
			addChild(_icon);
			addChild(_item_des);
			addChild(_bg2);
			addChild(_lock);
			addChild(_unlockDes);
			addChild(_level);
			addChild(_activity_icon);
			addChild(_liquid);
			addChild(_degree);
		}
		
		/**
		 * Resource packs cost crystals only. The cost turns red and the cell becomes unbuildable
		 * when crystals are short. Title and texture are picked by type minus one, so types must
		 * be 1 to 3, and the texture is that type's base ID plus iconId minus one.
		 */
		public void setResData(ResourcePurchaseConfig.ResourcePurchaseConfigItem rpci){
			_rpci = rpci;
			
			setIconAndDesVisi();
			_building._visiable = true;
			_degree._visiable = false;
			_liquid._visiable = false;
			_activity_icon._visiable = false;
			stones._visiable = false;
			grass._visiable = false;
			meat._visiable = false;
			moshi._visiable = true;
			_lock._visiable = false;
			_bg2._visiable = false;
			_unlockDes._visiable = false;
			_level._visiable = false;
			item_moshiNum.setColor(0xFF381E00);
			
			_canBuilding = true;
			
			if(!CheckUtils.isCrystalEnough(_rpci.costMojo)){
				item_moshiNum.setColor(0xFFFF0000);
				_canBuilding = false;
			}
			
			item_moshiNum.setText(String.valueOf(_rpci.costMojo));
			
			_title.setText(GlobalSession.getApplicationContext().getString(resNameIds[_rpci.type - 1], _rpci.amount));
			
			
			_building.resetTexture(_context.getGLTexture(resTextureIds[_rpci.type-1] + _rpci.iconId - 1));
			// Type 0 only matters on the nest tab; on the resource tab this just hides the type
			// icon.
			setDinosaourType(0);
			
			_context.getTextPool().resign();
			layout();
		}
		
		// 药水种类信息的呈现
		public void setMedicinalData(int configID){
			// A null item for an unknown config ID would fail at the first field read below.
			PotionConfig allPotionItems = ConfigManager.getInstance().getPotionConfig();
			PotionConfig.PotionConfigItem item = allPotionItems.getByConfigId(configID);
			PotionNameConfig potionName = ConfigManager.getInstance().getPotionNameConfig();
			
			_type_icon._visiable = false;
			_icon._visiable = false;
			_activity_icon._visiable = false;
			stones._visiable = false;
			grass._visiable = false;
			meat._visiable = false;
			_lock._visiable = false;
			_bg2._visiable = false;
			_unlockDes._visiable = false;
			_level._visiable = false;
			
			_building._visiable = false;
			moshi._visiable = true;
			_item_des._visiable = true;
			_degree._visiable = true;
			
			item_moshiNum.setColor(0xFF381E00);
			// Shows the bundle price, shopPrice times potionBundleNum, matching the crystal
			// comparison below.
			item_moshiNum.setText(String.valueOf(item.shopPrice * potionBundleNum));
			_title.setText(potionName.getText(configID));
			_liquid._visiable = true;
			_medical_liquid_pic.resetTexture(_context.getGLTexture(PotionTextureID[configID-1]));
			// The description is picked by potion type 1 to 4 and formatted with the item's value.
			_item_des.setText(GlobalSession.getApplicationContext()
					.getString(new int[]{R.string.increade_life, R.string.increase_atk, 
					R.string.increase_def, R.string.increase_spd}[item.type-1], item.value));
			_degree.setText(GlobalSession.getApplicationContext()
					.getString(LevelStringId[item.level-1]));
			_canBuilding = true;
			// Affordability compares the raw crystal total with the bundle price here, rather than
			// going through CheckUtils.
			if(ClientDataManager.getInstance().getUserData().getCrystal() < (item.shopPrice * potionBundleNum)){
				_canBuilding = false;
				item_moshiNum.setColor(0xFFFF0000);
			}
			else {
				item_moshiNum.setColor(0xFF381E00);
			}
			_id = configID;
			_medicinal_num.setText(String.valueOf(potionBundleNum));
			layout();
		}
		
		/**
		 * Leads to one of three states. A player below the required level sees a lock and the
		 * unlock level. A facility at its count limit shows the next level or a final note.
		 * Otherwise every cost row is shown, each turned red when short. Cost rows are hidden
		 * first, so only the last state shows costs.
		 */
		public void setDataAndType(
				FacilityConstructConfig.FacilityConstructConfigItem facilityConfigItem) {
			_config = facilityConfigItem;
			int id = _config.itemId;
			_title.setText(ConfigManager.getInstance()
					.getFacilityNameConfig().getText(id));

			setIconAndDesVisi();
			_building._visiable = true;
			_degree._visiable = false;
			_liquid._visiable = false;
			stones._visiable = false;
			grass._visiable = false;
			meat._visiable = false;
			moshi._visiable = false;
			_lock._visiable = false;
			_bg2._visiable = false;
			_unlockDes._visiable = false;
			_level._visiable = false;

			item_stoneNum.setColor(0xFF381E00);
			item_grassNum.setColor(0xFF381E00);
			item_meatNum.setColor(0xFF381E00);
			item_moshiNum.setColor(0xFF381E00);
			
			_id = _config.itemId;
			
			FacilityConfig allFacilityItems = ConfigManager.getInstance().getFacilityConfig();
			FacilityConfig.FacilityConfigItem facilityItem = allFacilityItems.getByConfigId(_id);
			
			FacilityOutputConfig allFacilityOutputConfig = ConfigManager.getInstance().getFacilityOutputConfig();
			FacilityOutputConfig.FacilityOutputConfigItem output = allFacilityOutputConfig.getConfigItem(_id, 1, 1);
			int textID = -1;
			// Only the listed function types get a description; any other type, or an output type
			// outside 1 to 3, leaves _item_des with its previous text.
			switch (facilityItem.functionType){
			case 1:
			case 2:
				if(output.outputType == 1){
					textID = R.string.stone_building_des;
				} else if(output.outputType == 2){
					textID = R.string.grass_building_des;
				} else if(output.outputType == 3){
					textID = R.string.meats_building_des;
				}
				break;
			case 11:
				textID = R.string.miracle_reduce_arena_loss_des;
				break;
			case 12:
				textID = R.string.miracle_resourage_des;
				break;
			case 13:
				textID = R.string.miracle_produce_crystal_des;
				break;
			case 14:
				textID = R.string.miracle_increase_res_des;
				break;
			case 15:
				textID = R.string.miracle_increase_exp_des;
				break;
			case 16:
				textID = R.string.miracle_reduce_res_cost_des;
				break;
			case 21:
			case 22:
				textID = R.string.decor_des;
				break;
			}
			
			// Decor descriptions are formatted with the level-1 output count; all other
			// descriptions take no argument.
			if(textID != -1){
				 if (FacilityConfig.isDecor(facilityItem.functionType)){
					_item_des.setText(GlobalSession.getApplicationContext()
							.getString(textID, output.outputCount));
				 }
				 else {
					 _item_des.setText(GlobalSession.getApplicationContext()
							 .getString(textID));
				 }
			}
			
			_activity_icon._visiable = false;
			if(facilityItem.functionType == 22){
				_activity_icon._visiable = true;
			}
			
			DinosaurConfig allDinosaur = ConfigManager.getInstance().getDinosaurConfig();
			// The dinosaur type comes from the facility's dinosaurId; type 1 is used when no
			// dinosaur config matches.
			DinosaurConfig.DinosaurConfigItem dci = allDinosaur.getByConfigId(ConfigManager.getInstance().getFacilityConfig().getByConfigId(_id).dinosaurId);
			if(dci != null)
				_type = dci.type;
			else
				_type = 1;
			
			_canBuilding = true;
			setDinosaourType(_type);
			
			// Level lock wins over every other state. The cell shows the generic texture, the lock
			// and the required level. The description is hidden only on the decor tab.
			if (!CheckUtils.isLevelEnough(_config.satisfyLevel)) {
				_unlockDes.setText(GlobalSession.getApplicationContext()
						.getString(R.string.unlock));
				_building.resetTexture(_context.getGLTexture(2228249));
				_level.setText(GlobalSession.getApplicationContext()
						.getString(R.string.level_no, _config.satisfyLevel));
				_lock._visiable = true;
				_unlockDes._visiable = true;
				_level._visiable = true;
				_bg2._visiable = true;
				if (_tabType == DECOR_TAB) {
					_item_des._visiable = false;
				}
				_canBuilding = false;
			} else {

				if (ClientDataManager.getInstance().getMap()
						.isFacilityCountLimitReached(id)) {

					int nextLevel = ConfigManager.getInstance()
							.getFacilityCountLimitConfig().getNextLevel(
									id,
									ClientDataManager.getInstance()
											.getUserData().getLevel());
					// When a higher level raises the limit, that level is shown as a requirement;
					// otherwise the miracle tab says already owned and other tabs say max.
					if(nextLevel != -1){
						_unlockDes.setText(GlobalSession
								.getApplicationContext().getString(
										R.string.require));
						_level.setText(GlobalSession
								.getApplicationContext().getString(
										R.string.level_no, nextLevel));
						_level._visiable = true;
					}
					else {
						if(_tabType == MIRACLE_TAB)
							_unlockDes.setText(GlobalSession
								.getApplicationContext().getString(R.string.alreay_owned));
						else
							_unlockDes.setText(GlobalSession
							.getApplicationContext().getString(R.string.max));
					
						_level._visiable = false;
					}
					_unlockDes._visiable = true;
					_bg2._visiable = true;
					FacilityConfig facilityConfig = ConfigManager
							.getInstance().getFacilityConfig();
					FacilityConfig.FacilityConfigItem getByConfigId = facilityConfig.getByConfigId(_id);
					int textureID = TextureIDUtil.getFacilityTextureID(getByConfigId);
					_building.resetTexture(_context.getGLTexture(textureID));
					
					_canBuilding = false;
				} else {
					
					
					// The four resources are checked independently, so several costs can be red at
					// once, and any shortage makes the cell unbuildable.
					if (!CheckUtils
							.isStoneEnough(_config.costStone)) {
						item_stoneNum.setColor(0xFFFF0000);
						_canBuilding = false;
					}
					if (!CheckUtils
							.isGrassEnough(_config.costGrass)) {
						item_grassNum.setColor(0xFFFF0000);
						_canBuilding = false;
					}
					if (!CheckUtils
							.isMeatEnough(_config.costMeat)) {
						item_meatNum.setColor(0xFFFF0000);
						_canBuilding = false;
					}
					if(!CheckUtils.isCrystalEnough(_config.costCrystal)){
						item_moshiNum.setColor(0xFFFF0000);
						_canBuilding = false;
					}
					
					FacilityConfig facilityConfig = ConfigManager
							.getInstance().getFacilityConfig();
					FacilityConfig.FacilityConfigItem getByConfigId = facilityConfig
							.getByConfigId(_id);
					int textureID = TextureIDUtil
							.getFacilityTextureID(getByConfigId);
					_building.resetTexture(_context
							.getGLTexture(textureID));
					// Shows only the cost rows with a positive cost; the earlier hiding keeps the
					// other rows hidden.
					setMaterial(_config);
				}
				
			}
			_context.getTextPool().resign();
			layout();
		}

		/**
		 * The info icon appears only on the nest tab; the description is hidden on the nest and
		 * resource tabs.
		 */
		private void setIconAndDesVisi() {
			_icon._visiable = _tabType == NEST_TAB;
			_item_des._visiable = _tabType != NEST_TAB && _tabType != RES_TAB;
		}
		
		/**
		 * Costs are written with grouping separators, like the totals written by init.
		 */
		private void setMaterial(FacilityConstructConfig.FacilityConstructConfigItem fcci){
			if( fcci.costStone > 0){
				stones._visiable = true;
				item_stoneNum.setText(String.format("%1$,d", fcci.costStone));
			}
			if( fcci.costGrass > 0){
				grass._visiable = true;
				item_grassNum.setText(String.format("%1$,d", fcci.costGrass));
			}
			if( fcci.costMeat > 0){
				meat._visiable = true;
				item_meatNum.setText(String.format("%1$,d", fcci.costMeat));
			}
			if(fcci.costCrystal > 0){
				moshi._visiable = true;
				item_moshiNum.setText(String.format("%1$,d", fcci.costCrystal));
			}
		}
		
		public void setDinosaourType(int type){
			// Only nest cells show a dinosaur type icon.
			if(_tabType == NEST_TAB){
				_type_icon.resetTexture(_context.getGLTexture(
						DinosaurUnlockView.getDinosaurTypeTextureId(type)));
				_type_icon._visiable = true;
			}
			else{
				_type_icon._visiable = false;
			}
		}
		
		/**
		 * Requires a facility config whose level requirement is met and a visible icon. The hit
		 * box extends 5 units beyond the icon on every side.
		 */
		public boolean isClickedIcon(float x, float y){
			if(_config != null && CheckUtils.isLevelEnough(_config.satisfyLevel) ) {
				if(_icon._visiable && x >= _icon._x - 5 && x <= _icon._x + _icon.getRectWidth() + 5 
						&& y >= _icon._y - 5 && y <= _icon._y + _icon.getRectHeight() + 5)
					return true;
			}
			
			return false;
		}
	}
	
	/**
	 * Indexed by resource type minus one in setResData; each string takes the pack amount as its
	 * format argument.
	 */
	private int [] resNameIds = new int[]{R.string.res_stone_name, R.string.res_grass_name, R.string.res_meats_name};
	
	/**
	 * Base texture per resource type; setResData adds iconId minus one to choose the pack picture.
	 */
	public static int[] resTextureIds = new int[]{2424906, 2424888, 2424896};
}
