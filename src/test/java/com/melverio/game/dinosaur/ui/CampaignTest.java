/*
 * Drives the real game through GameRunner from the main screen past the tutorial and plays the
 * campaign as a player would. It taps the drawables the views hold, runs frames until a view is on
 * top and answers confirm dialogs by number. setUp closes the daily egg view if it appears, gives
 * the player 50000 of dinosaur 1 and keeps the user data, campaign 1 and the guide manager.
 * Private view fields are read by name through GameRunner.get, so renaming one breaks these tests.
 * Each test checks both the model (grids passed, counts, crystals) and what the views show.
 */
package com.melverio.game.dinosaur.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.BaseGraphics;
import com.melverio.game.dinosaur.GameRunner;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Campaign;
import com.melverio.game.dinosaur.model.client.runtime.campaign.CampaignGrid;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentManager;
import com.melverio.game.dinosaur.model.client.runtime.guide.GuideManager;
import com.melverio.game.dinosaur.model.client.runtime.potion.PotionManager;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The campaign's jobs from GameActivity on the main screen: the Menu's Battle button,
 * the world map, the campaign screen and its grids, formation, attribute chart and potions, each
 * tapped where it is drawn. The player gets 50000 velociraptors first, an army that wins whatever
 * the rolls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.melverio.game.dinosaur.model")
public class CampaignTest {

	private GameRunner _game;
	private UIController _ui;
	private UserData _user;
	private Campaign _campaign;
	private GuideManager _guides;

	@Before
	public void setUp() throws Exception {
		_game = GameRunner.start().toMainScreen().pastTutorial();
		// Twenty frames let the first screens settle; if the egg lottery view opened, BACK is
		// pressed until nothing is on top, with 20 frames as the limit.
		if (_game.frames(20).top() instanceof EggLotteryView) {
			_game.key(KeyEvent.KEYCODE_BACK).until(() -> _game.top() == null, 20);
		}
		_ui = GlobalSession.getUIController();
		_user = ClientDataManager.getInstance().getUserData();
		_user.addDinosaurCount(1, 50000);
		// Campaign 1 is the one openCampaign shows, kept to check its grids after the battles.
		_campaign = ClientDataManager.getInstance().getCampaignManager().getCampaign(1);
		_guides = ClientDataManager.getInstance().getGuideManager();
	}

	/** Battle on the Menu, campaign 1 on the world map: the campaign screen. */
	private CampaignView openCampaign() throws Exception {
		Menu menu = _ui.getMenu();
		// Item 7 of the Menu is the Battle button; the world map then opens on top.
		_game.tap(((AbstractDrawable[]) GameRunner.get(menu, "_mainMenuItems"))[7], menu);
		WorldMapView map = (WorldMapView) _game.top();
		// The first campaign drawable opens campaign 1 on the controller's single CampaignView.
		_game.tap(((AbstractDrawable[]) GameRunner.get(map, "_campaigns"))[0], map);
		assertSame(_ui.getCampaignView(), _game.top());
		return _ui.getCampaignView();
	}

	private void tapButton(DialogContainer view, String name) throws Exception {
		_game.tap((AbstractDrawable) GameRunner.get(view, name), view);
	}

	/** Taps the grid at position of the campaign shown. */
	private void tapGrid(CampaignView view, int position) throws Exception {
		// The cells live in the view's battle container, which is passed along with the view for
		// the tap.
		CampaignMapContainer container = (CampaignMapContainer) GameRunner.get(view, "_battleContainer");
		_game.tap(((AbstractDrawable[]) GameRunner.get(container, "_cells"))[position], container, view);
	}

	/**
	 * Auto formation, a tap on a grid next to the entrance, the VS screen, the battle replayed,
	 * its result; closing the result shows the grid passed.
	 */
	@Test
	public void gridBattleEndsWithTheGridPassed() throws Exception {
		CampaignView view = openCampaign();
		// Auto formation fills the army before the grid is tapped.
		tapButton(view, "_autoFormationButton");
		tapGrid(view, 1);
		// The grid tap starts the battle animation on the campaign screen; the VS screen then
		// opens within 60 frames and hides it.
		assertTrue(view.getAnimation()._visiable);
		_game.until(() -> _game.top() instanceof CampaignBattleView, 60);
		assertFalse(view.getAnimation()._visiable);
		// Up to 1000 frames for the replayed battle; by the time the result shows, the grid is
		// passed and the win has raised the level.
		_game.until(() -> _game.top() instanceof CampaignBattleResultView, 1000);
		assertTrue(_campaign.getCampaignGrid()[1].isPassed());
		assertTrue(_user.getLevel() > 1);
		CampaignBattleResultView result = (CampaignBattleResultView) _game.top();
		// The result is read only once its status reaches 1.
		_game.until(() -> result.getStatus() == 1, 100);
		// the win's skill points show beside its experience
		assertTrue(ClientDataManager.getInstance().getCampaignManager().getBattleResult().sp > 0);
		assertTrue(((AbstractDrawable) GameRunner.get(result, "_spNum"))._visiable);
		tapButton(result, "_okButton");
		// the level the win reached shows (20) once the battle's views close, and only once
		_game.until(() -> _game.top() instanceof LevelUpView, 10).key(KeyEvent.KEYCODE_BACK);
		// Up to 100 frames for the battle's views to close; ten more frames with the view on top
		// show that no second level-up opens.
		_game.until(() -> _game.top() == view, 100);
		assertSame(view, _game.frames(10).top());
		assertTrue(((AbstractDrawable[]) GameRunner.get(GameRunner.get(view, "_battleContainer"), "_passed"))[1]._visiable);
	}

	/**
	 * The tutorial's guide 6 leads the same battle (its rounds are many); the game paused ends it at
	 * once with its result, whose OK ends guide 6.
	 */
	@Test
	public void guideSixLeadsAGridBattle() throws Exception {
		// Guide 6 at step -1 before opening; opening moves it to step 1, the grid tap to 2 and the
		// result to 3.
		_guides.setGuideId(6);
		_guides.setStepId(-1);
		CampaignView view = openCampaign();
		assertEquals(1, _guides.getStepId());
		tapButton(view, "_autoFormationButton");
		tapGrid(view, 1);
		assertEquals(2, _guides.getStepId());
		_game.until(() -> _game.top() instanceof CampaignBattleView, 60);
		// Pausing and resuming while the battle view is up ends the battle at once, so the result
		// comes within 10 frames despite the many rounds.
		_game.controller.pause();
		_game.controller.resume();
		_game.until(() -> _game.top() instanceof CampaignBattleResultView, 10);
		assertEquals(3, _guides.getStepId());
		CampaignBattleResultView result = (CampaignBattleResultView) _game.top();
		_game.until(() -> result.getStatus() == 1, 100);
		tapButton(result, "_okButton");
		// OK on the result ends guide 6, and guide 7 follows within 5 frames.
		_game.until(() -> _guides.getGuideId() == 7, 5);
	}

	/**
	 * The flee (confirm 9): the precomputed win is taken back, the troops lost come back; a win
	 * that would cross a level leaves level, experience and rewards as before, no level-up shown.
	 */
	@Test
	public void fleeTakesTheWinBack() throws Exception {
		// Experience one short of level 1's need makes the win cross a level, the case where
		// fleeing must restore level, experience and rewards.
		_user.addExp(ConfigManager.getInstance().getUserLevelConfig().getByConfigId(1).needExp - 1);
		int exp = _user.getExp(), stone = _user.getStone(), crystals = _user.getCrystal();
		CampaignView view = openCampaign();
		tapButton(view, "_autoFormationButton");
		tapGrid(view, 1);
		_game.until(() -> _game.top() instanceof CampaignBattleView, 60);
		// The win is computed before the replay, so the grid is already passed while the battle
		// view shows.
		assertTrue(_campaign.getCampaignGrid()[1].isPassed());
		CampaignBattleView battle = (CampaignBattleView) _game.top();
		tapButton(battle, "_fleeButton");
		// Confirm 9 accepts the flee; back on the campaign screen the grid is unpassed and all
		// 50000 troops are back.
		_game.confirm(9).until(() -> _game.top() == view, 100);
		assertFalse(_campaign.getCampaignGrid()[1].isPassed());
		assertEquals(50000, _user.getDinosaurCount(1));
		assertFalse(((AbstractDrawable[]) GameRunner.get(GameRunner.get(view, "_battleContainer"), "_passed"))[1]._visiable);
		assertEquals(1, _user.getLevel());
		assertEquals(exp, _user.getExp());
		assertEquals(stone, _user.getStone());
		assertEquals(crystals, _user.getCrystal());
		// Ten more frames with the view still on top show that no level-up view appears.
		assertSame(view, _game.frames(10).top());
	}

	/** A touch given to the activity at a point of design space (y up), then a frame. */
	private void touch(int action, float x, float y) throws Exception {
		AbstractContext context = (AbstractContext) _game.game("_context");
		BaseGraphics graphics = (BaseGraphics) GameRunner.get(_game.activity, "graphics");
		long t = SystemClock.uptimeMillis();
		// Design space is scaled to the screen, and y is flipped because screen y grows downward:
		// with design 800 by 480 on a 1600 by 960 screen, (400, 240) becomes (800, 960 - 480 =
		// 480).
		MotionEvent e = MotionEvent.obtain(t, t, action, x * graphics.getWidth() / context.getWidth(),
				graphics.getHeight() - y * graphics.getHeight() / context.getHeight(), 0);
		_game.activity.dispatchTouchEvent(e);
		// The event goes back to its pool after dispatch, and one frame then processes the touch.
		e.recycle();
		_game.frames(1);
	}

	/** The swipe: a short drag snaps back, a long one to the left shows the next campaign. */
	@Test
	public void swipeChangesCampaign() throws Exception {
		CampaignView view = openCampaign();
		DialogManager manager = (DialogManager) GameRunner.get(view, "_manager");
		// The first drag ends at 350, only 50 left of the start, and snaps back; the second ends
		// at 100, 300 to the left, and moves to campaign 2. Each drag waits for the manager's
		// state to return to 0 before the next.
		for (float to : new float[] { 350, 100 }) {
			touch(MotionEvent.ACTION_DOWN, 400, 240);
			touch(MotionEvent.ACTION_MOVE, (400 + to) / 2, 240);
			touch(MotionEvent.ACTION_UP, to, 240);
			_game.until(() -> manager.getState() == 0, 100);
		}
		CampaignMapContainer shown = (CampaignMapContainer) GameRunner.get(view, "_battleContainer");
		// The shown container and the recent campaign are both 2, and the map has settled centred:
		// its point 0.5 lies at half the view's width, within 1.
		assertEquals(2, shown.getCampaignConfigId());
		assertEquals(2, ClientDataManager.getInstance().getCampaignManager().getRecentCampaign().getConfigId());
		assertEquals(view.getWidth() / 2, shown.toWorldX_p(0.5f), 1f);
	}

	/** The chest: the grid passed, the reward given and shown, a tap closes it. */
	@Test
	public void chestGivesItsReward() throws Exception {
		// With grid 2 passed, a tap on grid 3 opens its chest and gives the reward at once.
		_campaign.getCampaignGrid()[2].setPassed();
		CampaignView view = openCampaign();
		int stone = _user.getStone(), grass = _user.getGrass(), meat = _user.getMeat();
		tapGrid(view, 3);
		CampaignChestOpenView chest = (CampaignChestOpenView) GameRunner.get(view, "_chestAnimation");
		assertTrue(chest._visiable);
		assertTrue(_campaign.getCampaignGrid()[3].isPassed());
		// The sum of stone, grass and meat only has to grow, whichever of them the chest gives.
		assertTrue(_user.getStone() + _user.getGrass() + _user.getMeat() > stone + grass + meat);
		assertTrue(((AbstractDrawable[]) GameRunner.get(GameRunner.get(view, "_battleContainer"), "_passed"))[3]._visiable);
		// A tap at (400, 240) closes the chest.
		_game.tap(400, 240);
		assertFalse(chest._visiable);
	}

	/** A chest's equipment piece that finds the bag full asks for room (confirm 6) when the reward closes. */
	@Test
	public void chestPieceWithAFullBagAsksForRoom() throws Exception {
		EquipmentManager equipment = ClientDataManager.getInstance().getEquipmentManager();
		// Generated pieces are added until the bag is full, so the chest's piece finds no room.
		while (!equipment.isPackageFull()) {
			equipment.addNewEquipment(equipment.genEquipment(false, 1, 1));
		}
		// With grid 9 passed, grid 8's chest opens, and its piece is held as additional equipment.
		_campaign.getCampaignGrid()[9].setPassed();
		CampaignView view = openCampaign();
		tapGrid(view, 8);
		assertTrue(equipment.hasAdditionalEquipment());
		// Closing the reward brings up confirm 6 for the piece that has no room.
		_game.tap(400, 240);
		_game.confirm(6);
	}

	/**
	 * The boss cool-down: a tap asks for crystals (confirm 17); paying lets the boss be fought
	 * again. The won boss drops its elite equipment, cools down again, passes the campaign and
	 * unlocks the next.
	 */
	@Test
	public void bossCoolDownIsPaidWithCrystals() throws Exception {
		// The boss at grid 11 has just been won, so a tap asks for payment instead of starting a
		// battle.
		CampaignGrid boss = coolingBoss();
		CampaignView view = openCampaign();
		tapButton(view, "_autoFormationButton");
		tapGrid(view, 11);
		int crystals = _user.getCrystal();
		// Confirm 17 costs 1 crystal and clears the remaining cool-down.
		_game.confirm(17);
		assertEquals(crystals - 1, _user.getCrystal());
		assertTrue(boss.getRemainCDTime() <= 0);
		tapGrid(view, 11);
		assertTrue(view.getAnimation()._visiable);
		// The second tap fights the boss, and the result comes within 200 frames.
		_game.until(() -> _game.top() instanceof CampaignBattleResultView, 200);
		BattleResult result = ClientDataManager.getInstance().getCampaignManager().getBattleResult();
		assertTrue(result.boss && result.passed);
		assertTrue(result.equipment != null);
		// Winning restarts the cool-down, and passing the boss passes campaign 1 and unlocks
		// campaign 2.
		assertTrue(boss.getRemainCDTime() > 0);
		assertTrue(_campaign.isPassed());
		assertTrue(ClientDataManager.getInstance().getCampaignManager().getCampaign(2).hasUnlocked());
	}

	/** Short of crystals, a tap on the cooling boss opens the crystal shop (37) instead of confirm 17. */
	@Test
	public void bossRefreshShortOfCrystalsOpensTheCrystalShop() throws Exception {
		coolingBoss();
		// Adding minus the count sets crystals to 0, so the cool-down cannot be paid.
		_user.addCrystal(-_user.getCrystal());
		tapGrid(openCampaign(), 11);
		assertTrue(_game.top() instanceof MoshiMarketView);
		// Opening the shop spends nothing.
		assertEquals(0, _user.getCrystal());
	}

	/** Campaign 1's boss, won just now: cooling down. */
	private CampaignGrid coolingBoss() throws Exception {
		CampaignGrid boss = _campaign.getCampaignGrid()[11];
		boss.setPassed();
		// _winTime is private; setting it to the game's current time starts the cool-down now.
		Field winTime = CampaignGrid.class.getDeclaredField("_winTime");
		winTime.setAccessible(true);
		winTime.set(boss, ClientDataManager.getInstance().getTime());
		return boss;
	}

	/**
	 * The formation as the tutorial's guide 5 leads it: opened from the campaign, a slot filled and
	 * emptied, auto; closing it shows the troops and ends guide 5. Then the chart of kinds.
	 */
	@Test
	public void formationAndAttributeChart() throws Exception {
		// Guide 5 at step 1; opening the campaign moves it to step 3.
		_guides.setGuideId(5);
		_guides.setStepId(1);
		// Ten of dinosaur 7 give the formation a second kind to place.
		_user.addDinosaurCount(7, 10);
		CampaignView view = openCampaign();
		assertEquals(3, _guides.getStepId());
		tapButton(view, "_formationButton");
		FormationView formation = (FormationView) _game.top();
		_game.until(() -> formation.getStatus() == 1, 100);
		Army army = ClientDataManager.getInstance().getCampaignManager().getAttackArmy();
		AbstractDrawable[] buttons = (AbstractDrawable[]) GameRunner.get(formation, "_buttons");
		// buttons[3 + 6] puts all 10 of dinosaur 7 into slot 0, and buttons[0] clears slot 0 back
		// to id -1. The last button is auto, which takes every troop: 50000 + 10 = 50010.
		_game.tap(buttons[3 + 6], formation);
		assertEquals(7, army.configIds[0]);
		assertEquals(10, army.counts[0]);
		_game.tap(buttons[0], formation);
		assertEquals(-1, army.configIds[0]);
		_game.tap(buttons[buttons.length - 1], formation);
		assertEquals(50010, army.getTotalCount());
		tapButton(formation, "_close");
		_game.until(() -> _game.top() == view, 100);
		// Closing the formation ends guide 5, so guide 6 is current, and both kinds' troop counts
		// show.
		assertEquals(6, _guides.getGuideId());
		TroopContainer[] troops = (TroopContainer[]) GameRunner.get(view, "_troops");
		assertTrue(troops[0].troopNum._visiable && troops[1].troopNum._visiable);

		tapButton(view, "_attributeButton");
		assertTrue(_game.top() instanceof AttributeChartView);
		// Once the chart's status reaches 1, a tap closes it.
		_game.until(() -> _game.top().getStatus() == 1, 100).tap(400, 240);
		_game.until(() -> _game.top() == view, 100);
	}

	/** A potion picked from the campaign screen shows there and is used up by the next battle. */
	@Test
	public void potionIsUsedInTheNextBattle() throws Exception {
		PotionManager potions = ClientDataManager.getInstance().getPotionManager();
		// Potion 1 is bought first, so the potion view has one to pick.
		potions.buy(1, 2);
		CampaignView view = openCampaign();
		tapButton(view, "_autoFormationButton");
		tapButton(view, "_potionButton");
		MedicinalLiquidView liquid = _ui.getMedicinalLiquidView();
		_game.until(() -> liquid.getStatus() == 1, 100);
		// The first liquid button picks potion 1, and OK makes it the selection shown on the
		// campaign screen.
		_game.tap(((AbstractDrawable[]) GameRunner.get(liquid, "_liquid_button"))[0], liquid);
		tapButton(liquid, "_ok");
		assertEquals(1, potions.getSelected().getConfigId());
		assertTrue(((AbstractDrawable) GameRunner.get(view, "_potion"))._visiable);
		_game.until(() -> _game.top() == view, 100);
		// Read after selection; the next battle takes one from it.
		int count = potions.getSelected().getCount();
		tapGrid(view, 1);
		assertEquals(count - 1, potions.getPotion(1).getCount());
	}
}
