/*
 * Routes input, frames and drawing through a list of open dialog views kept in stacking order.
 * open moves a view to the end, and showView builds views lazily by id, opens them and then gives
 * them their data. getTopView picks the last view still open for input. update removes views that
 * reached status 3 and marks again the components still in use. It also holds frame timers shared
 * as statics, the in-battle flag and factories for the common buttons. Views reach each other
 * through its getters, and a getter returns null until that view's first opening.
 */
package com.melverio.game.dinosaur.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.task.DailyTask;
import com.melverio.game.dinosaur.model.client.runtime.task.Task;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.util.CheckUtils;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.drawable.frame.NinePatch;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.model.ComponentManager;
import com.melverio.game.ui.Button;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Owns the views: the Menu at the bottom and above it the stack of open views, the last opened on
 * top. The top view gets the touches and keys; with none open they go to the Menu, and what it
 * does not take goes on to the map.
 */
public class UIController {

	/** Components of the Menu, marked again after a closing view released its own. */
	private static final int[] MENU_COMPONENTS = { 6, 37, 46 };

	/** Slot signs of the equipment types 1..6 (helmet, armor, gloves, boots, weapon, accessory). */
	private static final int[] EQUIPMENT_SIGNS = { -1, 1703952, 1703948, 1703951, 1703950, 1703953, 1703949 };

	/**
	 * Game time of the last whole-second tick seen by update.
	 */
	private static long sSecondTime;
	/**
	 * Set once per update and read by every caller of isPastOneSecond during that frame.
	 */
	private static boolean sPastOneSecond;
	/**
	 * A single timestamp shared by every isPastInterval caller.
	 */
	private static long sIntervalTime;

	private AbstractContext _context;
	private ComponentManager _compMgr;
	/**
	 * The stack, bottom first; views stay in it while opening, shown or closing, until update
	 * drops them at status 3.
	 */
	private ArrayList<DialogContainer> _views = new ArrayList<DialogContainer>();
	private boolean _isInBattle;

	private Menu _menu;
	private GuideView _guideView;
	private MarketView _marketView;
	private CommonConfirmView _commonConfirmView;
	private MedicinalLiquidView _medicinalLiquidView;
	private CampaignView _campaignView;
	private CampaignBattleView _campaignBattleView;
	private CampaignBattleResultView _campaignBattleResultView;
	private CardResultView _cardResultView;
	private ArenaConfirmView _arenaConfirmView;
	private ArenaChoiceView _arenaChoiceView;
	private ArenaResultView _arenaResultView;
	private ExpandView _expandView;
	private ChallengeBossView _challengeBossView;
	private ChallengeBossRouletteVIew _challengeBossRouletteVIew;
	private ChallengeBossRewardView _challengeBossRewardView;
	private EquipmentView _equipmentView;
	private EquipmentStoreView _equipmentStoreView;
	private NestInfoView _nestInfoView;
	private ProductionView _productionView;
	private MiracleView _miracleView;
	private UpgradeView _upgradeView;
	private MainCityView _mainCityView;
	private TaskDescriptionView _taskDescriptionView;
	private TaskRewardView _taskRewardView;
	private EggLotteryView _dropEggView;
	private DinosaurUnlockView _dinosaurUnlockView;
	private DropEggRewardView _dropEggRewardView;
	private WorldMapView _worldMapView;
	private FormationView _formationView;
	private AttributeChartView _attributeChartView;
	private FriendMapView _friendMapView;
	private FriendBattleView _friendBattleView;
	private UserMenuView _userMenuView;
	private TipsView _tipsView;
	private AdvertiseView _advertiseView;
	private MoshiMarketView _moshiMarketView;
	private TaskConversationView _taskConversationView;
	private LevelUpView _levelUpView;
	private DailyTaskRewardView _dailyTaskRewardView;
	private DinosaurCardView _dinosaurCardView;

	/**
	 * Builds the Menu and the views every screen may need; the others are built when first
	 * opened. The model must be loaded, and compMgr is the manager the context draws from.
	 */
	public UIController(AbstractContext context, ComponentManager compMgr) {
		_context = context;
		_compMgr = compMgr;
		// The statics are reset per controller, so with game time already at 1000 or more the
		// first update reports a second past.
		sSecondTime = 0;
		sIntervalTime = 0;
		// Guide, confirm and market views are built before the Menu, so they exist while it is
		// built; market's init runs here and again on every opening through case 0.
		_guideView = new GuideView(context, this);
		_commonConfirmView = new CommonConfirmView(context, this);
		_marketView = new MarketView(context, this);
		_marketView.init();
		_menu = new Menu(context, this);
	}

	/** Opens a view with its data; an id that no view has is a programming error. */
	public void showView(int viewId, Object data) {
		// Each case builds its view on first use and opens it before setData, so setData works on
		// a view already on top; data must be of the type the case casts to, or a
		// ClassCastException follows.
		switch (viewId) {
		case 0:
			open(_marketView);
			_marketView.init();
			break;
		case 2:
			if (_userMenuView == null) {
				_userMenuView = new UserMenuView(_context, this);
			}
			open(_userMenuView);
			_userMenuView.setData();
			break;
		case 3:
			if (_mainCityView == null) {
				_mainCityView = new MainCityView(_context, this);
			}
			open(_mainCityView);
			_mainCityView.setData();
			break;
		case 4:
			if (_nestInfoView == null) {
				_nestInfoView = new NestInfoView(_context, this);
			}
			open(_nestInfoView);
			_nestInfoView.setData((Facility) data);
			break;
		case 5:
			if (_arenaConfirmView == null) {
				_arenaConfirmView = new ArenaConfirmView(_context, this);
			}
			open(_arenaConfirmView);
			_arenaConfirmView.setData();
			break;
		case 6:
			if (_productionView == null) {
				_productionView = new ProductionView(_context, this);
			}
			open(_productionView);
			_productionView.setData((Facility) data);
			break;
		case 7:
			if (_upgradeView == null) {
				_upgradeView = new UpgradeView(_context, this);
			}
			open(_upgradeView);
			_upgradeView.setData((Facility) data);
			break;
		case 9:
			if (_tipsView == null) {
				_tipsView = new TipsView(_context, this);
			}
			open(_tipsView);
			_tipsView.setData((String) data);
			break;
		case 10:
			if (_taskDescriptionView == null) {
				_taskDescriptionView = new TaskDescriptionView(_context, this);
			}
			open(_taskDescriptionView);
			_taskDescriptionView.setData((Task) data);
			break;
		case 12:
			if (_taskRewardView == null) {
				_taskRewardView = new TaskRewardView(_context, this);
			}
			open(_taskRewardView);
			_taskRewardView.setData((Task) data);
			break;
		case 16:
			if (_formationView == null) {
				_formationView = new FormationView(_context, this);
			}
			open(_formationView);
			_formationView.setData();
			break;
		case 17:
			if (_campaignBattleResultView == null) {
				_campaignBattleResultView = new CampaignBattleResultView(_context, this);
			}
			open(_campaignBattleResultView);
			_campaignBattleResultView.setData((BattleResult) data);
			break;
		case 18:
			if (_worldMapView == null) {
				_worldMapView = new WorldMapView(_context, this);
			}
			open(_worldMapView);
			_worldMapView.setData();
			break;
		case 19:
			openBattleView();
			_campaignBattleView.setLoadingData();
			break;
		case 20:
			if (_levelUpView == null) {
				_levelUpView = new LevelUpView(_context, this);
			}
			open(_levelUpView);
			_levelUpView.setData();
			break;
		case 23:
			if (_dinosaurUnlockView == null) {
				_dinosaurUnlockView = new DinosaurUnlockView(_context, this);
			}
			open(_dinosaurUnlockView);
			_dinosaurUnlockView.setData((Integer) data);
			break;
		case 24:
			if (_equipmentView == null) {
				_equipmentView = new EquipmentView(_context, this);
			}
			open(_equipmentView);
			_equipmentView.setData();
			break;
		case 25:
			if (_taskConversationView == null) {
				_taskConversationView = new TaskConversationView(_context, this);
			}
			// Case 25 does not open the view here; setData calls startTalk, which opens it.
			_taskConversationView.setData((Task) data);
			break;
		case 28:
			openBattleView();
			_campaignBattleView.setData((BattleResult) data);
			break;
		case 29:
			// Below EquipmentStoreView.OPEN_LEVEL the store is neither built nor opened, and a
			// confirm explains why.
			if (!CheckUtils.isLevelEnough(EquipmentStoreView.OPEN_LEVEL)) {
				showConfirmView(CommonConfirmView.DIALOG_TYPE_EQUIPMARKET_LEVEL_NOTENOUGH);
				break;
			}
			if (_equipmentStoreView == null) {
				_equipmentStoreView = new EquipmentStoreView(_context, this);
			}
			open(_equipmentStoreView);
			_equipmentStoreView.setData();
			break;
		case 31:
			if (_dropEggView == null) {
				_dropEggView = new EggLotteryView(_context, this);
			}
			open(_dropEggView);
			_dropEggView.setData();
			break;
		case 32:
			if (_dropEggRewardView == null) {
				_dropEggRewardView = new DropEggRewardView(_context, this);
			}
			open(_dropEggRewardView);
			_dropEggRewardView.setData();
			break;
		case 33:
			if (_attributeChartView == null) {
				_attributeChartView = new AttributeChartView(_context, this);
			}
			open(_attributeChartView);
			break;
		case 35:
			if (_arenaResultView == null) {
				_arenaResultView = new ArenaResultView(_context, this);
			}
			open(_arenaResultView);
			_arenaResultView.setData((BattleResult) data);
			break;
		case 36: // the promotion popup
			if (_advertiseView == null) {
				_advertiseView = new AdvertiseView(_context, this);
			}
			open(_advertiseView);
			_advertiseView.setData((Integer) data);
			break;
		case 37:
			if (_moshiMarketView == null) {
				_moshiMarketView = new MoshiMarketView(_context, this);
			}
			open(_moshiMarketView);
			_moshiMarketView.setData();
			break;
		case 38:
			if (_arenaChoiceView == null) {
				_arenaChoiceView = new ArenaChoiceView(_context, this);
			}
			open(_arenaChoiceView);
			_arenaChoiceView.setData();
			break;
		case 39:
			if (_dailyTaskRewardView == null) {
				_dailyTaskRewardView = new DailyTaskRewardView(_context, this);
			}
			open(_dailyTaskRewardView);
			_dailyTaskRewardView.setData((DailyTask) data);
			break;
		case 40:
			if (_miracleView == null) {
				_miracleView = new MiracleView(_context, this);
			}
			open(_miracleView);
			_miracleView.setData((Facility) data);
			break;
		case 41:
			// Id 41 is the market on its resource tab: the tab is set, then case 0 opens the
			// market and calls init.
			_marketView.changeTab(MarketView.RES_TAB);
			showView(0, null);
			break;
		case 66:
			if (_dinosaurCardView == null) {
				_dinosaurCardView = new DinosaurCardView(_context, this);
			}
			open(_dinosaurCardView);
			_dinosaurCardView.setData();
			break;
		case 67:
			if (_cardResultView == null) {
				_cardResultView = new CardResultView(_context, this);
			}
			open(_cardResultView);
			_cardResultView.setData((BattleResult) data);
			break;
		case 68:
			if (_friendMapView == null) {
				_friendMapView = new FriendMapView(_context, this);
			}
			open(_friendMapView);
			_friendMapView.setData();
			break;
		case 69:
		// Ids 69 and 70 both open the friend battle view with the battle result.
		case 70:
			if (_friendBattleView == null) {
				_friendBattleView = new FriendBattleView(_context, this);
			}
			open(_friendBattleView);
			_friendBattleView.setData((BattleResult) data);
			break;
		case 72:
			if (_challengeBossView == null) {
				_challengeBossView = new ChallengeBossView(_context, this);
			}
			open(_challengeBossView);
			_challengeBossView.setData();
			break;
		case 74:
			if (_challengeBossRewardView == null) {
				_challengeBossRewardView = new ChallengeBossRewardView(_context, this);
			}
			open(_challengeBossRewardView);
			_challengeBossRewardView.setData();
			break;
		case 75:
			if (_challengeBossRouletteVIew == null) {
				_challengeBossRouletteVIew = new ChallengeBossRouletteVIew(_context, this);
			}
			open(_challengeBossRouletteVIew);
			_challengeBossRouletteVIew.setData();
			break;
		case 76:
			if (_medicinalLiquidView == null) {
				_medicinalLiquidView = new MedicinalLiquidView(_context, this);
			}
			open(_medicinalLiquidView);
			_medicinalLiquidView.setData();
			break;
		default:
			throw new IllegalArgumentException("no view " + viewId);
		}
	}

	/** Opens the expand view (27) for the land block (i, j). */
	public void showView(int viewId, int i, int j, Object data) {
		// Only id 27 uses the block coordinates; any other id goes to showView(viewId, data) and i
		// and j are dropped.
		if (viewId != 27) {
			showView(viewId, data);
			return;
		}
		if (_expandView == null) {
			_expandView = new ExpandView(_context, this);
		}
		open(_expandView);
		_expandView.setData(i, j);
	}

	/** Opens CampaignView on the recent campaign (picked on the world map). */
	public void showCampaignView() {
		if (_campaignView == null) {
			_campaignView = new CampaignView(_context, this);
		}
		open(_campaignView);
		_campaignView.setData();
	}

	/** Opens the confirm dialog of a CommonConfirmView.DIALOG_TYPE_* with that type's arguments. */
	public void showConfirmView(int type, Object... args) {
		// The one confirm view is reused, so a call while it is already open replaces its data
		// rather than stacking a second dialog.
		open(_commonConfirmView);
		_commonConfirmView.setData(type, args);
	}

	/** Confirm 7 to finish the facility's timer for crystals; the crystal shop (37) when they are short. */
	public void showSpeedUp(Facility facility) {
		// The confirm opens only when the user has at least the facility's speed-up price in
		// crystals.
		if (CheckUtils.isCrystalEnough(facility.getSpeedUpCrystals())) {
			showConfirmView(CommonConfirmView.DIALOG_TYPE_CRYSTAL_SPEEDUP, facility);
		} else {
			showView(37, null);
		}
	}

	/** The battle view, in battle from now on: battle music. */
	private void openBattleView() {
		if (_campaignBattleView == null) {
			_campaignBattleView = new CampaignBattleView(_context, this);
		}
		open(_campaignBattleView);
		// Both battle entries, ids 19 and 28, pass through here, so each sets the battle flag and
		// posts the battle music message to the activity's handler.
		setIsInBattle(true);
		GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_PLAY_BATTLE_BACKGROUND);
	}

	/** Puts the view on top of the stack, centred on the screen, and starts showing it. */
	void open(DialogContainer view) {
		// Removing before adding moves a view already in the stack to the top without a duplicate
		// entry.
		_views.remove(view);
		_views.add(view);
		view.setAline(0.5f, 0.5f);
		view._x = _context.getWidth() / 2;
		view._y = _context.getHeight() / 2;
		// show() starts only for a view neither opening nor shown (status 0 or 1), so reopening an
		// open view keeps its state and animation.
		if (view._status != 0 && view._status != 1) {
			view.show();
		}
		// Components load on every opening, as reloadComponents does after a view closes.
		view.loadComponent();
	}

	/** The topmost view that is open (not closing); null when none is. */
	private DialogContainer getTopView() {
		// The scan runs from the top down; views still in the list but past status 1, such as ones
		// animating out, are skipped and get no input.
		for (int i = _views.size() - 1; i >= 0; i--) {
			if (isVisible(_views.get(i))) {
				return _views.get(i);
			}
		}
		return null;
	}

	/** The _priority of the top view; that of the Menu when none is open. */
	public int getUIStackPriority() {
		DialogContainer top = getTopView();
		return top == null ? _menu._priority : top._priority;
	}

	/** A touch in design space; false when neither the top view nor the Menu took it. */
	public boolean onTouch(float x, float y, MotionEvent event) {
		DialogContainer top = getTopView();
		// With no open view the Menu gets the touch, and a false answer tells the caller to pass
		// it to the map.
		return top == null ? _menu.onTouch(x, y, event) : top.onTouch(x, y, event);
	}

	/** A released key goes to the top view; BACK on the main screen asks whether to quit. */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		DialogContainer top = getTopView();
		if (top != null) {
			// The top view's answer is returned as is; BACK reaches the exit confirm only when no
			// view is open.
			return top.OnKeyUp(keyCode, event);
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showConfirmView(CommonConfirmView.DIALOG_TYPE_EXIT_CANCEL);
			return true;
		}
		return false;
	}

	/**
	 * One frame: the Menu and the open views update, animations run, and the views that have
	 * closed leave the stack and release their components.
	 */
	public void update() {
		long time = GlobalSession.getGame().getGameTime();
		// sSecondTime moves only when a second has passed, so the flag is true for one frame per
		// second; with sSecondTime at 0, times 0, 600 and 1000 answer false, false and true, and
		// the next tick needs 2000.
		sPastOneSecond = time - sSecondTime >= 1000;
		if (sPastOneSecond) {
			sSecondTime = time;
		}
		_menu.update();
		_guideView.updateGuide();
		// A copy is iterated because a view's update may open or close views and change _views.
		for (DialogContainer view : new ArrayList<DialogContainer>(_views)) {
			if (isVisible(view)) {
				view.update();
			}
		}
		boolean closed = false;
		// The index runs downward so remove(i) never shifts a view not yet visited; every view in
		// the list, open or closing, runs its animation.
		for (int i = _views.size() - 1; i >= 0; i--) {
			DialogContainer view = _views.get(i);
			view.updateAnimation();
			// Status 3 ends a view's closing: it leaves the stack, is hidden and releases its
			// components.
			if (view._status == 3) {
				_views.remove(i);
				view._visiable = false;
				view.unloadComponent();
				closed = true;
			}
		}
		// A closed view may have released components that others still use; the task talk, for
		// example, unloads task_descrip after opening the task description, which draws from it
		// too, so the Menu's and every remaining view's components are marked again.
		if (closed) {
			reloadComponents();
		}
	}

	/** Marks again what the Menu and the open views draw with. */
	private void reloadComponents() {
		for (int id : MENU_COMPONENTS) {
			_context.loadComponent(id);
		}
		for (DialogContainer view : _views) {
			view.loadComponent();
		}
	}

	/** Draws the Menu and the open views from the topmost full-screen one up. */
	public void draw(GL10 gl) {
		int start = -1;
		// The topmost full-screen view not at status 3 is the first one drawn; the views below it
		// and the Menu are covered and skipped.
		for (int i = _views.size() - 1; i >= 0 && start < 0; i--) {
			if (_views.get(i)._isFullScreen && _views.get(i)._status != 3) {
				start = i;
			}
		}
		// Without a full-screen view, the Menu draws first and then every view from the bottom up.
		if (start < 0) {
			_menu.drawing(gl);
			start = 0;
		}
		for (int i = start; i < _views.size(); i++) {
			_views.get(i).drawing(gl);
		}
	}

	/** The game pauses: a running battle asks whether to flee, or ends. */
	public void pause() {
		// Only a battle view that is still open is paused; if none was ever built, isVisible
		// answers false.
		if (isVisible(_campaignBattleView)) {
			_campaignBattleView.pause();
		}
	}

	public void resume() {
		_menu.resume();
	}

	/** Whether the view is open (opening or shown); false for a view never built. */
	public static boolean isVisible(DialogContainer view) {
		return view != null && (view._status == 0 || view._status == 1);
	}

	/** True in the frames where a second of game time has passed, for every caller of the frame. */
	public static boolean isPastOneSecond() {
		return sPastOneSecond;
	}

	/** True when interval ms of game time have passed since it last answered true. */
	public static boolean isPastInterval(long interval) {
		long time = GlobalSession.getGame().getGameTime();
		// A true answer to any caller restarts the interval for all; with the timestamp at 0, a
		// caller asking 500 at time 600 gets true, and one asking 300 at time 700 then gets false.
		if (time - sIntervalTime >= interval) {
			sIntervalTime = time;
			return true;
		}
		return false;
	}

	/** True while the tutorial runs. */
	public boolean isNeedGuide() {
		return ClientDataManager.getInstance().getGuideManager().inGuide();
	}

	public boolean isInBattle() {
		return _isInBattle;
	}

	public void setIsInBattle(boolean isInBattle) {
		_isInBattle = isInBattle;
	}

	/** The big action button (Fire, OK); the caller puts its label on it. */
	public Button getButton01(int id) {
		return Button.createButton(_context.getGLTexture(393217), _context.getGLTexture(393218), id);
	}

	/** The common button at its own height, stretched to width. */
	public Button getButton02(int id, float width) {
		// The height defaults to that of the unstretched normal-state texture.
		return getButton02(id, width, _context.getGLTexture(2228232)._height);
	}

	/** The common button stretched to width x height; the caller puts its label on it. */
	public Button getButton02(int id, float width, float height) {
		// Both press states become nine-patches of the same size, so the button does not change
		// size when pressed.
		return new Button(stretch(2228232, width, height), stretch(2228233, width, height), id);
	}

	private NinePatch stretch(int textureId, float width, float height) {
		NinePatch patch = NinePatch.create9P(_context.getGLTexture(textureId));
		patch.setStretch(2, 2);
		patch.setSize(width, height);
		return patch;
	}

	/** Shows the slot sign of an equipment type. */
	public void setEquipmentSign(int equipmentType, Frame sign) {
		// The type indexes the table directly; entry 0 holds -1, so equipment types run from 1 to
		// 6.
		sign.resetTexture(_context.getGLTexture(EQUIPMENT_SIGNS[equipmentType]));
	}

	public ComponentManager getComponentManager() {
		return _compMgr;
	}

	public Menu getMenu() {
		return _menu;
	}

	public GuideView getGuideView() {
		return _guideView;
	}

	public MarketView getMarketView() {
		return _marketView;
	}

	public CommonConfirmView getCommonConfirmView() {
		return _commonConfirmView;
	}

	public MedicinalLiquidView getMedicinalLiquidView() {
		return _medicinalLiquidView;
	}

	public CampaignView getCampaignView() {
		return _campaignView;
	}

	public CampaignBattleView getCampaignBattleView() {
		return _campaignBattleView;
	}

	public ArenaConfirmView getArenaConfirmView() {
		return _arenaConfirmView;
	}

	public ExpandView getExpandView() {
		return _expandView;
	}

	public ChallengeBossView getChallengeBossView() {
		return _challengeBossView;
	}

	public ChallengeBossRouletteVIew getChallengeBossRouletteVIew() {
		return _challengeBossRouletteVIew;
	}

	public EquipmentView getEquipmentView() {
		return _equipmentView;
	}

	public EquipmentStoreView getEquipmentStoreView() {
		return _equipmentStoreView;
	}

	public NestInfoView getNestInfoView() {
		return _nestInfoView;
	}

	public UpgradeView getUpgradeView() {
		return _upgradeView;
	}

	public MainCityView getMainCityView() {
		return _mainCityView;
	}

	public TaskDescriptionView getTaskDescriptionView() {
		return _taskDescriptionView;
	}

	public TaskRewardView getTaskRewardView() {
		return _taskRewardView;
	}

	public EggLotteryView getDropEggView() {
		return _dropEggView;
	}
}
