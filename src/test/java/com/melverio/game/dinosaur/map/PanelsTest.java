/*
 * Tests for the building panels, driven through the running game: each test calls start to reach
 * the main screen, builds or finds a facility, taps it through the activity, and then taps the
 * panel's buttons by reading their drawables by reflection. A facility is built by the model near
 * the castle with plenty of resources, and Robolectric's clock is moved forward so its
 * construction finishes before the panel opens. Confirm dialogs are answered through
 * GameRunner.confirm with the dialog type the step is expected to show. Battle results are given
 * to the result view (17) directly, so the resurrection and experience rules run without fighting
 * a war.
 */
package com.melverio.game.dinosaur.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameRunner;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.common.DinosaurPropertiesManager;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.common.Map;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentGenerator;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentManager;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentStore;
import com.melverio.game.dinosaur.ui.CommonConfirmView;
import com.melverio.game.dinosaur.ui.DialogContainer;
import com.melverio.game.dinosaur.ui.EggLotteryView;
import com.melverio.game.dinosaur.ui.EquipmentStoreView;
import com.melverio.game.dinosaur.ui.EquipmentView;
import com.melverio.game.dinosaur.ui.MainCityView;
import com.melverio.game.dinosaur.ui.MarketView;
import com.melverio.game.dinosaur.ui.MiracleView;
import com.melverio.game.dinosaur.ui.MoshiMarketView;
import com.melverio.game.dinosaur.ui.NestInfoView;
import com.melverio.game.dinosaur.ui.ProductionView;
import com.melverio.game.dinosaur.ui.UIController;
import com.melverio.game.dinosaur.ui.UpgradeView;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.global.GlobalSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The building panels, from GameActivity on the main screen: a tap
 * given to the activity on the building, then the panel's buttons tapped where they are drawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.melverio.game.dinosaur.model")
public class PanelsTest {

	/** Stone quarry and a level-1 nest (dinosaur 13: 20 of population 1 for 50 grass and 50 meat). */
	private static final int QUARRY = 2, NEST = 10013, EXPERIENCE = 101, RESURRECTION = 104;

	/**
	 * Set by start, which each test calls first, since the class has no setup method.
	 */
	private GameRunner _game;
	private Map _map;
	private UserData _user;

	/** Starts to the main screen, the daily egg closed if it shows. */
	private void start() throws Exception {
		_game = GameRunner.start().toMainScreen().pastTutorial();
		// The daily egg lottery may open in the first 20 frames and cover the map; the back key
		// closes it.
		if (_game.frames(20).top() instanceof EggLotteryView) {
			_game.key(KeyEvent.KEYCODE_BACK).until(() -> _game.top() == null, 20);
		}
		_map = ClientDataManager.getInstance().getMap();
		_user = ClientDataManager.getInstance().getUserData();
	}

	private void setLevel(int level) throws Exception {
		// The level is written by reflection, so tests can reach the user level a panel or upgrade
		// needs.
		Field f = UserData.class.getDeclaredField("_level");
		f.setAccessible(true);
		f.set(_user, level);
	}

	private void tapOn(Facility f) throws Exception {
		tapOn(_game, f);
	}

	/** A tap given to the activity in the middle of a facility's first cell. */
	public static void tapOn(GameRunner game, Facility f) throws Exception {
		MapController controller = GlobalSession.getMapController();
		// Adding 1.5 to the facility's row and column aims at the middle of the cell one row and
		// one column in from its corner, the same spot MapTest grabs.
		float x = controller.toTouchX(MapManager.toWorldX(f.getRow() + 1.5f, f.getCol() + 1.5f));
		float y = controller.toTouchY(MapManager.toWorldY(f.getRow() + 1.5f, f.getCol() + 1.5f));
		// Down and up are sent as two events with a frame after each, so the game sees a complete
		// tap.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long t = SystemClock.uptimeMillis();
			MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
			game.activity.dispatchTouchEvent(e);
			e.recycle();
			game.frames(1);
		}
	}

	/** Taps a button field of the top view. */
	private void tapField(String name) throws Exception {
		// The field is read from whatever view is on top now, so this only works once that panel
		// has opened.
		DialogContainer view = _game.top();
		_game.tap((AbstractDrawable) GameRunner.get(view, name), view);
	}


	/** A facility paid and built by the model near the castle, its construction over. */
	private Facility built(int configId) throws Exception {
		// Enough stone, grass and meat are added first that the build, and later production or
		// upgrade in the test, never fail for lack of resources.
		_user.addStone(100000);
		_user.addGrass(100000);
		_user.addMeat(100000);
		Facility f = _map.createFacility(configId, 62, 62);
		_map.commitCreateFacility(f);
		// One hour covers the construction time of every facility built here, and the check on
		// status 2 shows it is finished.
		ShadowSystemClock.advanceBy(Duration.ofHours(1));
		_game.frames(1);
		assertEquals(2, f.getStatus());
		return f;
	}

	/** A nest's panel produces dinosaurs for grass and meat, and they are collected when done. */
	@Test
	public void nestProducesDinosaurs() throws Exception {
		start();
		Facility nest = built(NEST);
		tapOn(nest);
		assertTrue(_game.top() instanceof NestInfoView);
		int grass = _user.getGrass();
		// Choice 0 of the nest panel starts a run of 20 dinosaur 13 for 50 grass and 50 meat, so
		// grass drops by 50 and the nest goes to status 3.
		_game.tap(((AbstractDrawable[]) GameRunner.get(_game.top(), "_choices"))[0], _game.top());
		assertEquals(3, nest.getStatus());
		assertEquals(grass - 50, _user.getGrass());
		// One minute finishes the run; harvesting then adds the 20 dinosaurs.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
		_game.frames(1);
		tapField("_harvest");
		assertEquals(20, _user.getDinosaurCount(13));
	}

	/** A building's panel opens its upgrade, which pays and builds the next level. */
	@Test
	public void buildingUpgrades() throws Exception {
		start();
		Facility quarry = built(QUARRY);
		// Level 6 is set after building, so the quarry's upgrade is offered when its panel opens.
		setLevel(6);
		tapOn(quarry);
		assertTrue(_game.top() instanceof ProductionView);
		tapField("_upgrade");
		assertTrue(_game.top() instanceof UpgradeView);
		int stone = _user.getStone();
		// The second tap hits the upgrade view's own button, which pays 400 stone, moves the
		// quarry to level 2 in status 5 and brings back the production view with speed-up shown.
		tapField("_upgrade");
		assertEquals(5, quarry.getStatus());
		assertEquals(2, quarry.getLevel());
		assertEquals(stone - 400, _user.getStone());
		assertTrue(_game.top() instanceof ProductionView);
		assertTrue(((AbstractDrawable) GameRunner.get(_game.top(), "_speedUp"))._visiable);
	}

	/** Below the next level's user level the upgrade is not offered. */
	@Test
	public void upgradeNeedsLevel() throws Exception {
		start();
		Facility quarry = built(QUARRY);
		// The production panel is opened directly with view id 7 and the quarry as data; the level
		// is left as it was, below the one the upgrade needs.
		GlobalSession.getUIController().showView(7, quarry);
		_game.frames(1);
		assertFalse(((AbstractDrawable) GameRunner.get(_game.top(), "_upgrade"))._visiable);
	}

	/** Short of meat, Produce offers resources (confirm 20), whose Go opens the market's resource tab. */
	@Test
	public void shortOfResourcesGoesToResourceTab() throws Exception {
		start();
		Facility nest = built(NEST);
		// Adding minus the current amount brings meat to zero, so Produce cannot be paid.
		_user.addMeat(-_user.getMeat());
		tapOn(nest);
		_game.tap(((AbstractDrawable[]) GameRunner.get(_game.top(), "_choices"))[0], _game.top());
		_game.confirm(20);
		assertEquals(2, nest.getStatus());
		// Two frames let the confirm close and the market open.
		_game.frames(2);
		assertTrue(_game.top() instanceof MarketView);
		assertEquals(MarketView.RES_TAB, GameRunner.get(_game.top(), "_tabType"));
	}

	/** With the population full, Produce offers the market's decor (confirm 21). */
	@Test
	public void populationLimitGoesToDecor() throws Exception {
		start();
		Facility nest = built(NEST);
		// Adds dinosaur 13 up to ten below the limit, and calcPopulation recounts, so at most ten
		// places are left, too few for a run of 20 at population 1 each.
		_user.addDinosaurCount(13, _user.getPopulationLimit() - 10);
		_user.calcPopulation();
		tapOn(nest);
		_game.tap(((AbstractDrawable[]) GameRunner.get(_game.top(), "_choices"))[0], _game.top());
		_game.confirm(21);
		assertEquals(2, nest.getStatus());
		_game.frames(2);
		assertEquals(MarketView.DECOR_TAB, GameRunner.get(_game.top(), "_tabType"));
	}

	/** A speed-up the player cannot pay opens the crystal shop instead of confirm 7. */
	@Test
	public void unpaidSpeedUpOpensCrystalShop() throws Exception {
		start();
		Facility quarry = built(QUARRY);
		// The run is started on the model, so a tap on the quarry offers a speed-up, while
		// crystals are brought to zero.
		quarry.startProduce(3);
		_user.addCrystal(-_user.getCrystal());
		tapOn(quarry);
		assertTrue(_game.top() instanceof MoshiMarketView);
		assertFalse(UIController.isVisible(GlobalSession.getUIController().getCommonConfirmView()));
	}

	/** The campaign's last battle, lost with 50 of dinosaur 13, as its result view (17) shows it. */
	private void lostBattle() throws Exception {
		BattleResult result = ClientDataManager.getInstance().getCampaignManager().getBattleResult();
		// The losses are 50 of dinosaur 13 in slot 0 of a fresh army; the result view is then
		// opened directly with view id 17.
		result.wastage = new Army(Army.DEFAULT_TROOP_COUNT);
		result.wastage.configIds[0] = 13;
		result.wastage.counts[0] = 50;
		GlobalSession.getUIController().showView(17, result);
		_game.frames(1);
	}

	/**
	 * The resurrection miracle opens from the map; from the battle result's Resurrect it
	 * brings back its share of the losses for crystals (confirm 16).
	 */
	@Test
	public void miracleResurrects() throws Exception {
		start();
		// Level 15 is set before building the resurrection miracle.
		setLevel(15);
		Facility miracle = built(RESURRECTION);
		tapOn(miracle);
		assertTrue(_game.top() instanceof MiracleView);
		// The miracle view opened from the map is closed again, so the second one can only come
		// from the result view's Resurrect.
		_game.key(KeyEvent.KEYCODE_BACK);
		_user.addCrystal(100);
		lostBattle();
		tapField("_resurrectButton");
		assertTrue(_game.top() instanceof MiracleView);
		int crystals = _user.getCrystal();
		tapField("_resurrect");
		_game.confirm(16);
		// Of the 50 lost, 5 come back, a tenth, for one crystal.
		assertEquals(5, _user.getDinosaurCount(13));
		assertEquals(crystals - 1, _user.getCrystal());
	}

	/** With the experience miracle (101, level 1: 5 %) a won battle's experience is raised when its result shows. */
	@Test
	public void experienceMiracleRaisesBattleExperience() throws Exception {
		start();
		built(EXPERIENCE);
		int exp = _user.getExp();
		BattleResult result = ClientDataManager.getInstance().getCampaignManager().getBattleResult();
		// An empty army is set as losses, so only the experience of the won result matters.
		result.wastage = new Army(Army.DEFAULT_TROOP_COUNT);
		result.passed = true;
		result.exp = 20;
		GlobalSession.getUIController().showView(17, result);
		// 20 experience raised by 5 % gives 21, added as soon as the result view shows.
		assertEquals(exp + 21, _user.getExp());
	}

	/** Without the miracle, Resurrect opens the market's miracle tab with the guide arrow. */
	@Test
	public void resurrectWithoutMiracleGoesToMarket() throws Exception {
		start();
		setLevel(15);
		// No resurrection miracle is built here, so Resurrect sends the player to the market
		// instead.
		lostBattle();
		tapField("_resurrectButton");
		_game.frames(2);
		assertTrue(_game.top() instanceof MarketView);
		assertEquals(MarketView.MIRACLE_TAB, GameRunner.get(_game.top(), "_tabType"));
		assertTrue((Boolean) GameRunner.get(_game.top(), "_isTaskGuide"));
	}

	/** The castle's panel upgrades a dinosaur's hp for crystals (confirm 25) and shows it. */
	@Test
	public void mainCityUpgradesAttribute() throws Exception {
		start();
		_user.addCrystal(100);
		tapOn(_map.getFacilityInGrid(73, 70));
		assertTrue(_game.top() instanceof MainCityView);
		// The tap picks slot 12 of the castle's dinosaur list, and the rest of the test reads
		// dinosaur 13.
		_game.tap(((AbstractDrawable[]) GameRunner.get(_game.top(), "_dinosaurs"))[12], _game.top());
		float hp = DinosaurPropertiesManager.getInstance().getHp(13);
		_game.tap(((AbstractDrawable[]) GameRunner.get(_game.top(), "_upgrades"))[0], _game.top());
		// Upgrade 0 is hp; after the crystal confirm its level is 1 and dinosaur 13's hp is above
		// the value read before.
		_game.confirm(25);
		assertEquals(1, DinosaurPropertiesManager.getInstance().getDinosaurPropertiesInfo(13).hpLevel);
		assertTrue(DinosaurPropertiesManager.getInstance().getHp(13) > hp);
		Object hpText = ((Object[]) GameRunner.get(_game.top(), "_attributes"))[0];
		// The shown hp text carries the new level, so it contains " 1".
		assertTrue(((String) GameRunner.get(hpText, "_text")).contains(" 1"));
	}

	/**
	 * The store sells a piece for stone at once and one of the best colour for crystals
	 * (confirm 23), and refreshes for crystals (confirm 11).
	 */
	@Test
	public void storeSellsAndRefreshes() throws Exception {
		start();
		setLevel(EquipmentStoreView.OPEN_LEVEL);
		_user.addCrystal(100);
		_user.addStone(100000);
		tapOn(_map.getFacilityInGrid(79, 79));
		assertTrue(_game.top() instanceof EquipmentStoreView);
		EquipmentStore store = ClientDataManager.getInstance().getEquipmentStore();
		int best = 0;
		// Finds the first of the six pieces that costs crystals instead of stone.
		while (!store.requireCrystalInsteadStone(store.getEquipmentList().get(best))) {
			best++;
		}
		Equipment first = store.getEquipmentList().get(best);
		Equipment white = EquipmentGenerator.genRamdonEquipment(1, _user.getLevel(), 1);
		// The piece after it, wrapping from 5 to 0, is replaced with a generated one that costs
		// stone.
		int other = (best + 1) % 6;
		store.getEquipmentList().set(other, white);
		int bag = ClientDataManager.getInstance().getEquipmentManager().getInPackageEquipments().size();
		int stone = _user.getStone();
		// The six slots are drawn in two rows of three: x is 160 plus 240 per column and y is 320
		// less 160 per row, so slot 4 is tapped at (400, 160).
		_game.tap(160 + 240 * (other % 3), 320 - 160 * (other / 3));
		assertTrue(_game.top() instanceof EquipmentStoreView);
		// A stone piece is bought at once, with no confirm, and the view stays open.
		assertEquals(stone - store.getShopPrice(white), _user.getStone());
		_game.tap(160 + 240 * (best % 3), 320 - 160 * (best / 3));
		_game.confirm(23);
		// Both bought pieces are now in the bag, and the crystal piece's slot is null.
		assertEquals(bag + 2, ClientDataManager.getInstance().getEquipmentManager().getInPackageEquipments().size());
		assertEquals(null, store.getEquipmentList().get(best));
		int crystals = _user.getCrystal();
		// (560, 30) is the refresh button; after the crystal confirm the empty slot is filled with
		// a new piece.
		_game.tap(560, 30);
		_game.confirm(11);
		assertTrue(_user.getCrystal() < crystals);
		assertTrue(store.getEquipmentList().get(best) != null && store.getEquipmentList().get(best) != first);
	}

	/** When the refresh is due the store's building shows the "new" mark; opened, the store has refreshed. */
	@Test
	public void storeRefreshesItself() throws Exception {
		start();
		setLevel(EquipmentStoreView.OPEN_LEVEL);
		// The guide id is set to 0 before the store is opened.
		ClientDataManager.getInstance().getGuideManager().setGuideId(0);
		EquipmentStore store = ClientDataManager.getInstance().getEquipmentStore();
		tapOn(_map.getFacilityInGrid(79, 79));
		Equipment first = store.getEquipmentList().get(0);
		_game.key(KeyEvent.KEYCODE_BACK);
		// Four hours pass with the store closed; after a frame the store is marked new.
		ShadowSystemClock.advanceBy(Duration.ofHours(4));
		_game.frames(1);
		assertTrue(store.isNew());
		// Opening the store clears the mark and brings a new first piece.
		tapOn(_map.getFacilityInGrid(79, 79));
		assertFalse(store.isNew());
		assertTrue(store.getEquipmentList().get(0) != first);
	}

	/** Below the store's level its building answers with confirm 14; with a full bag a buy asks to clear it (6). */
	@Test
	public void storeRefusesLowLevelAndFullBag() throws Exception {
		start();
		// Below the store's opening level the tap only brings the confirm of type 14.
		tapOn(_map.getFacilityInGrid(79, 79));
		CommonConfirmView confirm = GlobalSession.getUIController().getCommonConfirmView();
		assertSame(confirm, _game.top());
		assertEquals(14, GameRunner.get(confirm, "_viewType"));
		_game.key(KeyEvent.KEYCODE_BACK);
		setLevel(EquipmentStoreView.OPEN_LEVEL);
		_user.addCrystal(100);
		_user.addStone(100000);
		EquipmentManager equipment = ClientDataManager.getInstance().getEquipmentManager();
		// Pieces are generated and added until the bag is full, so any buy must first ask to clear
		// it.
		while (!equipment.isPackageFull()) {
			equipment.addNewEquipment(equipment.genEquipment(false, 1, 1));
		}
		tapOn(_map.getFacilityInGrid(79, 79));
		// (160, 320) is the first slot; the full bag brings confirm 6, and two frames later the
		// equipment view is on top.
		_game.tap(160, 320);
		_game.confirm(6);
		_game.frames(2);
		assertTrue(_game.top() instanceof EquipmentView);
	}

	/** From the Menu, a piece in the bag is worn, taken off, and sold (confirm 10) for stone. */
	@Test
	public void equipmentWearsAndSells() throws Exception {
		start();
		EquipmentManager equipment = ClientDataManager.getInstance().getEquipmentManager();
		Equipment e = EquipmentGenerator.genEquipmentNumeric(EquipmentGenerator.METHOD_GUIDE, 1, 1, 0);
		EquipmentGenerator.genEquipmentName(e);
		equipment.addNewEquipment(e);
		// Item 8 of the Menu's main items opens the equipment view.
		_game.tap(((AbstractDrawable[]) GameRunner.get(GlobalSession.getUIController().getMenu(), "_mainMenuItems"))[8],
				GlobalSession.getUIController().getMenu());
		EquipmentView view = GlobalSession.getUIController().getEquipmentView();
		assertSame(view, _game.top());
		AbstractDrawable layout = (AbstractDrawable) GameRunner.get(view, "_layoutContainer");
		// The bag item and the wear and sell buttons sit inside the layout container, so its
		// offset is part of each tap.
		_game.tap(((AbstractDrawable[]) GameRunner.get(view, "_bagItems"))[0], layout, view);
		// The wear button toggles: the first tap puts the piece in its type's body slot and the
		// second takes it off again.
		_game.tap((AbstractDrawable) GameRunner.get(view, "_wear"), layout, view);
		assertEquals(e, equipment.getOnBodyEquipmentList()[e.getType()]);
		_game.tap((AbstractDrawable) GameRunner.get(view, "_wear"), layout, view);
		assertEquals(null, equipment.getOnBodyEquipmentList()[e.getType()]);
		int stone = _user.getStone();
		_game.tap((AbstractDrawable) GameRunner.get(view, "_sell"), layout, view);
		// The stone is read before selling, so the check compares exactly with the piece's sell
		// price.
		_game.confirm(10);
		assertEquals(stone + equipment.getSellPrice(e), _user.getStone());
	}

}
