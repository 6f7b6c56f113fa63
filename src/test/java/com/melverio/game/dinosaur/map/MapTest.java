/*
 * Tests for the base map, driven through the running game: each test reaches the main screen in
 * setUp, then works the map with touch events sent to the activity at cell centres and with taps
 * on the Menu's buttons where they are drawn. The touch helpers turn a map row and column into
 * world and then screen coordinates through MapController and MapManager, so every tap lands where
 * the map draws that cell. Time-based rules (building, production, harvest) are driven by moving
 * Robolectric's system clock forward and then running a frame. Battle tests open the expand view,
 * fill the attack army and play the war to its result view through shared helpers.
 */
package com.melverio.game.dinosaur.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameRunner;
import com.melverio.game.dinosaur.map.war.WarLayer;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.SettingPreferences;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.common.Map;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;
import com.melverio.game.dinosaur.ui.CampaignBattleResultView;
import com.melverio.game.dinosaur.ui.CampaignBattleView;
import com.melverio.game.dinosaur.ui.CommonConfirmView;
import com.melverio.game.dinosaur.ui.EggLotteryView;
import com.melverio.game.dinosaur.ui.ExpandView;
import com.melverio.game.dinosaur.ui.Menu;
import com.melverio.game.dinosaur.ui.UIController;
import com.melverio.game.dinosaur.ui.sprites.LinearAndAlphaSprite;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.model.ComponentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * The base map's jobs, from GameActivity on the main screen: touches given to the activity at the
 * cells the map shows, the Menu's buttons tapped where it draws them. The model's clock follows
 * Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.melverio.game.dinosaur.model")
public class MapTest {

	/** Stone quarry: 6 x 6, 100 stone, built in a minute; a run of duration 3 gives 3000 stone in 8 hours. */
	private static final int QUARRY = 2;

	/**
	 * Each field is set again by setUp before every test, read from the session and the client
	 * data manager once the game is on the main screen.
	 */
	private GameRunner _game;
	private MapController _controller;
	private MapManager _manager;
	private Map _map;
	private UserData _user;
	private Menu _menu;

	@Before
	public void setUp() throws Exception {
		// The daily egg lottery may open over the map in the first 20 frames; the back key closes
		// it so later taps reach the map and not that view.
		_game = GameRunner.start().toMainScreen().pastTutorial();
		if (_game.frames(20).top() instanceof EggLotteryView) {
			_game.key(KeyEvent.KEYCODE_BACK).until(() -> _game.top() == null, 20);
		}
		_controller = GlobalSession.getMapController();
		_manager = _controller.getMapManager();
		_map = ClientDataManager.getInstance().getMap();
		_user = ClientDataManager.getInstance().getUserData();
		_menu = GlobalSession.getUIController().getMenu();
	}

	/** A touch given to the activity at the middle of a cell, then a frame. */
	private void touch(int action, float row, float col) throws Exception {
		// Adding 0.5 to row and column aims at the middle of the cell rather than its corner, so
		// rounding in the conversion cannot land the touch on a neighbouring cell.
		float x = _controller.toTouchX(MapManager.toWorldX(row + 0.5f, col + 0.5f));
		float y = _controller.toTouchY(MapManager.toWorldY(row + 0.5f, col + 0.5f));
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same uptime; the event is recycled after dispatch, and
		// one frame follows so the game handles the touch before the next one arrives.
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		_game.activity.dispatchTouchEvent(e);
		e.recycle();
		_game.frames(1);
	}

	private void tap(int row, int col) throws Exception {
		touch(MotionEvent.ACTION_DOWN, row, col);
		touch(MotionEvent.ACTION_UP, row, col);
	}

	private void drag(int fromRow, int fromCol, int toRow, int toCol) throws Exception {
		touch(MotionEvent.ACTION_DOWN, fromRow, fromCol);
		touch(MotionEvent.ACTION_MOVE, toRow, toCol);
		touch(MotionEvent.ACTION_UP, toRow, toCol);
	}

	/** Taps the Menu's button at index of the array field buttons, in the Menu's child container. */
	private void tapMenu(String buttons, int index, String container) throws Exception {
		// The button is read by reflection from the named array field, so a renamed field or a
		// wrong index fails here rather than tapping the wrong place.
		AbstractDrawable button = ((AbstractDrawable[]) GameRunner.get(_menu, buttons))[index];
		// With no container the button is placed straight in the Menu; otherwise the container's
		// offset is added as well, so the tap matches where the button is drawn.
		if (container == null) {
			_game.tap(button, _menu);
		} else {
			_game.tap(button, (AbstractDrawable) GameRunner.get(_menu, container), _menu);
		}
	}

	/** Opens the Menu's box unless it is open and taps its item (1 Expand, 2 Watch, 4 Move). */
	private void tapBox(int item) throws Exception {
		if (!_menu.isPushed()) {
			// Index 5 of the main menu items opens the box; it is tapped only when the Menu is not
			// already pushed, since another tap would close it again.
			tapMenu("_mainMenuItems", 5, null);
		}
		// Waits up to 100 frames for the Menu's slide animation to stop, so the box items are
		// tapped where they come to rest and not mid-move.
		_game.until(() -> !((LinearAndAlphaSprite) GameRunner.get(_menu, "_sprite")).isStart(), 100);
		tapMenu("_mainMenuItems", item, "_boxContainer");
	}

	/** Taps YES on the confirm dialog once it has opened. */
	private void confirm() throws Exception {
		CommonConfirmView view = GlobalSession.getUIController().getCommonConfirmView();
		// The right button is only tapped once the view's status reaches 1, after it has finished
		// opening.
		_game.until(() -> view.getStatus() == 1, 100).tap((AbstractDrawable) GameRunner.get(view, "_rightButton"), view);
	}

	private Facility newest() {
		// The model appends a new facility, so the last entry is the one just created; an empty
		// list would throw here.
		List<Facility> list = _map.getInMapFacilityList();
		return list.get(list.size() - 1);
	}

	/** A quarry built by the model near the castle, at (79, 72), and finished a minute later. */
	private Facility builtQuarry() throws Exception {
		// The model is asked for (75, 75), but the comment above gives (79, 72) as where it ends
		// up, and the taps at (80, 73) in the tests aim one cell in from that corner.
		Facility quarry = _map.createFacility(QUARRY, 75, 75);
		_map.commitCreateFacility(quarry);
		// One minute covers the quarry's build time, and the frame lets the model notice the clock
		// has moved.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
		_game.frames(1);
		return quarry;
	}

	/** A bought facility shows with the build bar, is dragged, and OK pays and starts it. */
	@Test
	public void buildPlacesDragsAndConfirms() throws Exception {
		int stone = _user.getStone();
		// Creating with the last argument true puts the Menu into build mode, which the next
		// assertion checks.
		_manager.createElement(QUARRY, 1, true);
		Facility quarry = newest();
		assertTrue(_menu.isBuildMode());
		// The drag grabs one cell in from the corner and drops at (82, 67), so the corner keeps
		// the same offset and ends at (81, 66).
		drag(quarry.getRow() + 1, quarry.getCol() + 1, 82, 67);
		assertEquals(81, quarry.getRow());
		tapMenu("_buildButton", 1, "_buildbarContainer");
		assertFalse(_menu.isBuildMode());
		assertEquals(1, quarry.getStatus());
		assertEquals(stone - 100, _user.getStone());
		// With its corner at (81, 66) the 6 x 6 quarry covers rows 81 to 86 and columns 66 to 71,
		// so (86, 71) is its last cell.
		assertSame(quarry, _map.getFacilityInGrid(86, 71));
	}

	/**
	 * The build bar hangs below the facility placed, so a 2 x 2 one is dragged by its own footprint,
	 * toward the bottom of the screen past the hidden bar, in moves as a finger gives them; the bar
	 * shows again when the finger lifts.
	 */
	@Test
	public void smallFacilityDragsByItsFootprint() throws Exception {
		// Config 1013 is the 2 x 2 facility named in the comment above, so a grab at row + 1, col
		// + 1 is inside its own footprint.
		_manager.createElement(1013, 1, true);
		Facility decor = newest();
		int row = decor.getRow(), col = decor.getCol();
		touch(MotionEvent.ACTION_DOWN, row + 1, col + 1);
		// Four moves of half a cell each bring the finger down two rows, one small step at a time.
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, row + 1 + i * 0.5f, col + 1);
		}
		touch(MotionEvent.ACTION_UP, row + 3, col + 1);
		// The touch went down at row + 1 and came up at row + 3, so the facility moves two rows;
		// its column is unchanged.
		assertEquals(row + 2, decor.getRow());
		assertEquals(col, decor.getCol());
		assertTrue(((AbstractDrawable) GameRunner.get(_menu, "_buildbarContainer"))._visiable);
	}

	/**
	 * Dragged onto the equipment store, a new facility's OK is disabled; confirmed anyway, it is
	 * dropped unpaid. (Cancel is ignored while the new game's guide runs.)
	 */
	@Test
	public void invalidPlacementIsRefused() throws Exception {
		int stone = _user.getStone();
		_manager.createElement(QUARRY, 1, true);
		Facility quarry = newest();
		// Dropping at (81, 77) makes the footprint overlap the store at (80, 78), which the
		// assertion on config 9 then confirms.
		drag(quarry.getRow() + 1, quarry.getCol() + 1, 81, 77);
		tapMenu("_buildButton", 1, "_buildbarContainer");
		// Tapping the disabled OK changes nothing, so build mode is still on.
		assertTrue(_menu.isBuildMode());
		assertEquals(9, _map.getFacilityInGrid(80, 78).getConfigId());
		// confirmAddElement(true) is called on the manager directly, because the OK button does
		// nothing here; the quarry is then removed from the map and no stone is taken.
		_manager.confirmAddElement(true);
		assertFalse(_map.getInMapFacilityList().contains(quarry));
		assertEquals(stone, _user.getStone());
	}

	/** Move, drag the arena elsewhere, OK keeps it there. */
	@Test
	public void moveKeepsValidMoves() throws Exception {
		tapBox(4);
		assertEquals(MapManager.STATE_MOVE, _manager.getMapState());
		Facility arena = _map.getFacilityInGrid(69, 78);
		// The arena's corner is (69, 78); grabbed at (70, 79) and dropped at (63, 71) it moves 7
		// rows and 8 columns, so its corner goes to (62, 70).
		drag(70, 79, 63, 71);
		tapMenu("_editRightButton", 1, "_editRightBarContainer");
		assertFalse(_menu.isEditMode());
		assertEquals(62, arena.getRow());
		assertEquals(70, arena.getCol());
		// (68, 76) is six rows and six columns in from the new corner, the same spot in the
		// footprint that (75, 84) had at the old one, which is now empty.
		assertSame(arena, _map.getFacilityInGrid(68, 76));
		assertNull(_map.getFacilityInGrid(75, 84));
	}

	@Test
	public void cancelledMoveIsUndone() throws Exception {
		tapBox(4);
		Facility arena = _map.getFacilityInGrid(69, 78);
		drag(70, 79, 63, 71);
		// Index 0 of the edit bar is Cancel, so the arena goes back to (69, 78) and takes up its
		// old cells again.
		tapMenu("_editRightButton", 0, "_editRightBarContainer");
		assertEquals(69, arena.getRow());
		assertEquals(78, arena.getCol());
		assertSame(arena, _map.getFacilityInGrid(75, 84));
	}

	@Test
	public void sellingReturnsStone() throws Exception {
		tapBox(4);
		Facility store = _map.getFacilityInGrid(78, 78);
		// In move mode, a tap inside the store at (78, 78) selects it and puts the map into sell
		// state.
		tap(79, 79);
		assertEquals(MapManager.STATE_SELL, _manager.getMapState());
		tapMenu("_editLeftButton", 0, "_editLeftbarContainer");
		// The stone is read after the sell button but before the dialog is confirmed, so only what
		// the YES itself pays is compared.
		int stone = _user.getStone();
		confirm();
		assertEquals(stone + store.getSellValue(), _user.getStone());
		assertFalse(_map.getInMapFacilityList().contains(store));
		assertNull(_map.getFacilityInGrid(78, 78));
	}

	/** At level 10, Expand, a tap on a block next to the open land, OK opens the expand view for it. */
	private ExpandView openExpandView() throws Exception {
		// The level field is set by reflection, since the test needs level 10 without earning it.
		Field level = UserData.class.getDeclaredField("_level");
		level.setAccessible(true);
		level.set(_user, 10);
		tapBox(1);
		assertEquals(MapManager.STATE_UNLOCK, _manager.getMapState());
		// The first tap at (70, 70) is on land already open, so no block is chosen, as the flag
		// checked next shows.
		tap(70, 70);
		assertFalse((Boolean) GameRunner.get(_menu, "isExpandIndexInited"));
		// (59, 74) is in the locked block next to the open land; the expand view then opens for
		// block (1, 2).
		tap(59, 74);
		tapMenu("_expandButton", 1, "_expandContainer");
		ExpandView expand = GlobalSession.getUIController().getExpandView();
		assertTrue(UIController.isVisible(expand));
		assertEquals(1, GameRunner.get(expand, "_iIndex"));
		assertEquals(2, GameRunner.get(expand, "_jIndex"));
		return expand;
	}

	/**
	 * Opens the expand view, gives the player count units of dinosaur 1 and sets the attack army to
	 * them in its first slot, taps Fire and returns the battle view (null if none was ever opened).
	 */
	private CampaignBattleView fire(int count) throws Exception {
		ExpandView expand = openExpandView();
		// The units are added to the player and set in slot 0 of the cleared attack army, so with
		// a count of 0 there are no troops and Fire is refused.
		_user.addDinosaurCount(1, count);
		Army army = ClientDataManager.getInstance().getCampaignManager().getAttackArmy();
		army.clear();
		army.configIds[0] = 1;
		army.counts[0] = count;
		// Fire is only tapped once the expand view has finished opening (status 1).
		_game.until(() -> expand.getStatus() == 1, 100).tap((AbstractDrawable) GameRunner.get(expand, "_fire_button"), expand);
		return GlobalSession.getUIController().getCampaignBattleView();
	}

	/** Runs the battle, with battle music, to its result view (17) and closes that with OK: normal music again. */
	private BattleResult playToResult(CampaignBattleView battle) throws Exception {
		assertTrue(UIController.isVisible(battle));
		assertTrue(GlobalSession.getUIController().isInBattle());
		WarLayer war = battle.getWarLayer();
		// At the start both sides' current hp add up to the full totals; the next wait, up to 100
		// frames, only ends when that sum drops, which shows fighting has begun.
		int hp = war.getPlayerTotalHp() + war.getEnemyTotalHp();
		assertEquals(hp, war.getPlayerCurHp() + war.getEnemyCurHp());
		_game.until(() -> war.getPlayerCurHp() + war.getEnemyCurHp() < hp, 100);
		// The activity's battle background flag is read by reflection: set while the war runs,
		// cleared again once the result view is closed.
		assertTrue((Boolean) GameRunner.get(_game.activity, "_battleBackground"));
		// Up to 600 frames are allowed for the war to play out to its result view.
		_game.until(() -> _game.top() instanceof CampaignBattleResultView, 600);
		CampaignBattleResultView result = (CampaignBattleResultView) _game.top();
		// The result is read before OK is tapped, since closing the view ends the battle.
		BattleResult br = (BattleResult) GameRunner.get(result, "_result");
		_game.until(() -> result.getStatus() == 1, 100).tap((AbstractDrawable) GameRunner.get(result, "_okButton"), result);
		_game.frames(1);
		assertFalse(UIController.isVisible(battle));
		assertFalse(GlobalSession.getUIController().isInBattle());
		assertFalse((Boolean) GameRunner.get(_game.activity, "_battleBackground"));
		return br;
	}

	/** Fire plays the expand battle; closing the result of a win opens the block and counts it. */
	@Test
	public void wonExpandBattleUnlocksTheBlock() throws Exception {
		int unlocked = _map.getUnlockCount();
		Field upload = SocialManager.class.getDeclaredField("_mapChanged");
		upload.setAccessible(true);
		// The map-changed flag is cleared first, so its later true can only come from the unlock
		// this battle causes.
		upload.set(SocialManager.getInstance(), false);
		// 50000 units of dinosaur 1 are enough to win; fire(1) in the next test is meant to lose.
		BattleResult result = playToResult(fire(50000));
		assertTrue(result.passed);
		assertTrue(_map.isUnlocked(1, 2));
		assertEquals(unlocked + 1, _map.getUnlockCount());
		assertTrue((Boolean) upload.get(SocialManager.getInstance()));
	}

	/** A lost expand battle keeps the block locked; its loss and experience count. */
	@Test
	public void lostExpandBattleKeepsTheBlockLocked() throws Exception {
		// The count is read before fire adds its one unit; that unit is lost, so the count ends
		// where it began.
		int count = _user.getDinosaurCount(1);
		int exp = _user.getExp();
		BattleResult result = playToResult(fire(1));
		assertFalse(result.passed);
		assertFalse(_map.isUnlocked(1, 2));
		assertEquals(count, _user.getDinosaurCount(1));
		// The lost unit is also taken out of slot 0 of the attack army.
		assertEquals(0, ClientDataManager.getInstance().getCampaignManager().getAttackArmy().counts[0]);
		assertEquals(exp + result.exp, _user.getExp());
	}

	/** Flee (confirm 9): No goes on with the war, Yes leaves it with no result, the block locked and nothing lost. */
	@Test
	public void fleeingEndsTheBattleWithoutUnlock() throws Exception {
		int exp = _user.getExp();
		CampaignBattleView battle = fire(50000);
		// The count is read after fire has added the 50000 units, so the check at the end shows
		// that fleeing loses none of them.
		int count = _user.getDinosaurCount(1);
		AbstractDrawable flee = (AbstractDrawable) GameRunner.get(battle, "_fleeButton");
		_game.tap(flee, battle);
		// The first flee tap leaves the war layer in state 0; the back key answers No and the
		// state returns to 1.
		assertEquals(0, battle.getWarLayer().getState());
		_game.key(KeyEvent.KEYCODE_BACK);
		assertEquals(1, battle.getWarLayer().getState());
		// Flee is tapped again once the battle view is back on top, and this time the dialog is
		// answered YES.
		_game.until(() -> _game.top() == battle, 100).tap(flee, battle);
		assertEquals(CommonConfirmView.DIALOG_TYPE_CAMPAIGN_FLEE, GameRunner.get(_game.top(), "_viewType"));
		confirm();
		assertFalse(UIController.isVisible(battle));
		// Sixty frames let the battle view close before the test checks that nothing is left open.
		_game.frames(60);
		assertNull(_game.top());
		assertFalse((Boolean) GameRunner.get(_game.activity, "_battleBackground"));
		assertFalse(_map.isUnlocked(1, 2));
		assertEquals(count, _user.getDinosaurCount(1));
		assertEquals(exp, _user.getExp());
	}

	/** Expand refused: below the next block's level gives confirm 2, Fire with no troops confirm 5. */
	@Test
	public void expandIsRefused() throws Exception {
		// At the starting level the next block's level is not reached, so Expand opens the OK
		// dialog and the map stays in normal state.
		tapBox(1);
		assertEquals(CommonConfirmView.DIALOG_TYPE_OK_EXPAND, GameRunner.get(_game.top(), "_viewType"));
		assertEquals(MapManager.STATE_NORMAL, _manager.getMapState());
		_game.key(KeyEvent.KEYCODE_BACK).until(() -> _game.top() == null, 100);
		// fire raises the level to 10 itself, so Expand now works, but Fire with 0 troops brings
		// the no-troop dialog and no battle view.
		CampaignBattleView battle = fire(0);
		assertEquals(CommonConfirmView.DIALOG_TYPE_OK_NO_TROOP, GameRunner.get(_game.top(), "_viewType"));
		assertFalse(UIController.isVisible(battle));
	}

	/** A building finishes and produces over time; crystals speed a run up; Watch keeps its choice. */
	@Test
	public void productionRunsAndSpeedsUp() throws Exception {
		Facility quarry = builtQuarry();
		assertEquals(2, quarry.getStatus());
		// A run of duration 3 is started, and an hour later the quarry is in status 3, still
		// producing.
		quarry.startProduce(3);
		ShadowSystemClock.advanceBy(Duration.ofHours(1));
		_game.frames(1);
		assertEquals(3, quarry.getStatus());
		int crystals = _user.getCrystal();
		// Tapping the quarry during the run offers a speed-up; YES spends crystals and moves it to
		// status 4.
		tap(80, 73);
		confirm();
		assertEquals(4, quarry.getStatus());
		assertTrue(_user.getCrystal() < crystals);
		boolean shown = SettingPreferences.isShowStatusEnabled();
		// Box item 2 is Watch, and each tap flips the show-status setting, so the test compares
		// with the value read just before.
		tapBox(2);
		assertEquals(!shown, SettingPreferences.isShowStatusEnabled());
	}

	@Test
	public void harvestPaysAndClears() throws Exception {
		Facility quarry = builtQuarry();
		quarry.startProduce(3);
		// Eight hours is the run length given for a duration of 3, so the run is over and 3000
		// stone is waiting.
		ShadowSystemClock.advanceBy(Duration.ofHours(8));
		_game.frames(1);
		int stone = _user.getStone();
		tap(80, 73);
		assertEquals(2, quarry.getStatus());
		// The check uses at least, because other buildings may also produce stone during the same
		// eight hours.
		assertTrue(_user.getStone() >= stone + 3000);
	}

	/**
	 * A tap on a facility opens its panel: the views the map asks for are recorded by a
	 * UIController that takes their place.
	 */
	@Test
	public void tapOpensPanels() throws Exception {
		final int[] shown = { -1 };
		final Object[] data = new Object[1];
		// The replacement controller overrides showView to record the id and data and never opens
		// a view, so later taps still reach the map.
		GlobalSession.setUIController(new UIController((AbstractContext) _game.game("_context"),
				(ComponentManager) _game.game("_compMgr")) {
			@Override
			public void showView(int viewId, Object d) {
				shown[0] = viewId;
				data[0] = d;
			}
		});
		tap(79, 79);
		assertEquals(MapManager.VIEW_EQUIPMENT_STORE, shown[0]);
		// The quarry is built after the controller is swapped, and its tap at (80, 73) asks for
		// the produce view with the facility itself as data.
		Facility quarry = builtQuarry();
		tap(80, 73);
		assertEquals(MapManager.VIEW_PRODUCE, shown[0]);
		assertSame(quarry, data[0]);
	}
}
