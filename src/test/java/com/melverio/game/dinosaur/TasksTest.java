/*
 * Plays the game through GameActivity under Robolectric and checks the tutorial guides, story and
 * daily tasks and levels by tapping drawables and advancing frames. Every test starts a GameRunner
 * on the main screen and reads game state through the ClientDataManager and GlobalSession
 * singletons. Private view fields are reached by name through GameRunner.get. The helpers share
 * one pattern: wait until a dialog's status reaches 1, then tap a drawable followed by the
 * containers that hold it, innermost first. Guide and step ids are asserted after each action, so
 * a change in the tutorial order shows up at the step where it happens.
 */
package com.melverio.game.dinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.UserLevelConfig;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.guide.GuideManager;
import com.melverio.game.dinosaur.model.client.runtime.task.DailyTask;
import com.melverio.game.dinosaur.model.client.runtime.task.Task;
import com.melverio.game.dinosaur.model.client.runtime.task.TaskManager;
import com.melverio.game.dinosaur.map.PanelsTest;
import com.melverio.game.dinosaur.ui.CampaignBattleResultView;
import com.melverio.game.dinosaur.ui.CampaignBattleView;
import com.melverio.game.dinosaur.ui.CampaignMapContainer;
import com.melverio.game.dinosaur.ui.CampaignView;
import com.melverio.game.dinosaur.ui.CommonConfirmView;
import com.melverio.game.dinosaur.ui.DailyTaskRewardView;
import com.melverio.game.dinosaur.ui.DialogContainer;
import com.melverio.game.dinosaur.ui.EggLotteryView;
import com.melverio.game.dinosaur.ui.EquipmentView;
import com.melverio.game.dinosaur.ui.FormationView;
import com.melverio.game.dinosaur.ui.GuideView;
import com.melverio.game.dinosaur.ui.LevelUpView;
import com.melverio.game.dinosaur.ui.MarketView;
import com.melverio.game.dinosaur.ui.Menu;
import com.melverio.game.dinosaur.ui.NestInfoView;
import com.melverio.game.dinosaur.ui.TaskConversationView;
import com.melverio.game.dinosaur.ui.TaskDescriptionView;
import com.melverio.game.dinosaur.ui.TaskRewardView;
import com.melverio.game.dinosaur.ui.UIController;
import com.melverio.game.dinosaur.ui.WorldMapView;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.global.GlobalSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;


/**
 * Levels, tasks and the tutorial from GameActivity as the start runs it: the tutorial's first guide, a
 * story task from its icon to its reward, a daily task's reward, the level-up view; then the
 * task's crystal skip and a restart in the middle of a guide.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

	/**
	 * These are indexes into the Menu's _mainMenuItems, as tapMenu uses them. In these tests BUILD
	 * leads to the market, BATTLE to the world map and TASK_1 to the first task's view.
	 */
	private static final int BUILD = 6;
	private static final int BATTLE = 7;
	private static final int TASK_1 = 9;

	private static GuideManager guides() {
		return ClientDataManager.getInstance().getGuideManager();
	}

	private static UserData user() {
		return ClientDataManager.getInstance().getUserData();
	}

	private static Menu menu() {
		return GlobalSession.getUIController().getMenu();
	}

	/** Taps the Menu's button of that index. */
	private static void tapMenu(GameRunner game, int index) throws Exception {
		// The element at the index is tapped with the Menu as its only container. Tapping an index
		// past the array's end throws before any tap is sent.
		game.tap(((AbstractDrawable[]) GameRunner.get(menu(), "_mainMenuItems"))[index], menu());
	}

	/** Closes the daily egg if it is on top. */
	private static GameRunner closeEgg(GameRunner game) throws Exception {
		// Two frames give the egg view time to open before top() is read. When no egg is on top,
		// the runner is returned unchanged.
		if (game.frames(2).top() instanceof EggLotteryView) {
			// Back closes the egg, and the wait ends as soon as anything other than an
			// EggLotteryView is on top.
			game.key(KeyEvent.KEYCODE_BACK).until(() -> !(game.top() instanceof EggLotteryView), 20);
		}
		return game;
	}

	/** Taps the market's cell of the list index once the market is open, then the build bar's OK. */
	private static void buildFromMarket(GameRunner game, int index) throws Exception {
		// The market is taken from the controller rather than from top(), so its status can be
		// polled before it has opened.
		MarketView market = GlobalSession.getUIController().getMarketView();
		game.until(() -> market.getStatus() == 1, 100);
		AbstractDrawable list = (AbstractDrawable) GameRunner.get(market, "_list");
		// Only cells held in _gridViewCache are matched, each by its own _index. If none matches,
		// nothing is tapped and the build-mode assertion below fails.
		for (Object cell : (Object[]) GameRunner.get(market, "_gridViewCache")) {
			if ((Integer) GameRunner.get(cell, "_index") == index) {
				game.tap((AbstractDrawable) cell, list, market);
				break;
			}
		}
		// Tapping a cell has to leave the Menu in build mode. The OK is element 1 of _buildButton,
		// tapped inside _buildbarContainer inside the Menu, and it must end build mode.
		assertTrue(menu().isBuildMode());
		game.tap(((AbstractDrawable[]) GameRunner.get(menu(), "_buildButton"))[1],
				(AbstractDrawable) GameRunner.get(menu(), "_buildbarContainer"), menu());
		assertFalse(menu().isBuildMode());
	}

	/** Taps a view's button field once the view has opened. */
	private static void tapIn(GameRunner game, AbstractDrawable view, AbstractDrawable button) throws Exception {
		// The cast requires the view to be a DialogContainer. The tap is sent only after
		// getStatus() returns 1.
		game.until(() -> ((DialogContainer) view).getStatus() == 1, 100).tap(button, view);
	}

	/** Taps through the guide's talk while it shows. */
	private static void talk(GameRunner game) throws Exception {
		// The loop allows at most six taps, two frames apart, so a guide that never closes cannot
		// loop forever. It stops as soon as something other than a GuideView is on top.
		for (int i = 0; i < 6 && game.frames(2).top() instanceof GuideView; i++) {
			// The tap goes to screen coordinates rather than to a drawable, so no field of the
			// guide view is needed.
			game.tap(400, 240);
		}
	}

	/**
	 * A new game plays guides 1 to 9 with nothing but taps and the clock: guide 1 builds the
	 * nest (Build → market → placement → OK), guide 2 talks, guide 3 speeds up its construction
	 * (confirm 7), guide 4 produces and collects its dinosaurs, guide 5 sets them in the formation,
	 * guide 6 wins the first grid's battle, guide 7 wears its equipment, guides 8 and 9 end the
	 * tutorial with the first task's reward.
	 */
	@Test
	@Config(instrumentedPackages = "com.melverio.game.dinosaur.model")
	public void newGameLedThroughFirstBuild() throws Exception {
		GameRunner game = GameRunner.start().toMainScreen();
		UIController ui = GlobalSession.getUIController();
		GuideView guide = ui.getGuideView();
		// The guide must reach the top within the bound before its guide and step ids are read.
		game.until(() -> game.top() == guide, 20);
		assertEquals(1, guides().getGuideId());
		assertEquals(0, guides().getStepId());
		// One tap ends the opening talk. The egg may then show, and it must be closed before the
		// menu can be tapped.
		game.tap(400, 240);
		assertEquals(1, guides().getStepId());
		closeEgg(game);
		// The count taken before building lets the new nest be found afterwards as the extra
		// entry.
		int facilities = ClientDataManager.getInstance().getMap().getInMapFacilityList().size();

		tapMenu(game, BUILD);
		assertEquals(2, guides().getStepId());
		buildFromMarket(game, 0);
		List<Facility> list = ClientDataManager.getInstance().getMap().getInMapFacilityList();
		assertEquals(facilities + 1, list.size());
		// This assumes that a new facility is appended at the end of getInMapFacilityList.
		Facility nest = list.get(list.size() - 1);
		game.until(() -> game.top() == guide, 5);
		assertEquals(2, guides().getGuideId());
		// A single tap closes guide 2. One more frame lets guide 3 begin, and guide 3 keeps the
		// GuideView hidden.
		game.tap(400, 240).frames(1);
		assertEquals(3, guides().getGuideId());
		assertFalse(UIController.isVisible(guide));

		// PanelsTest.tapOn taps the nest on the map. Confirming the crystal speed-up dialog there
		// is what moves the guide on to 4.
		PanelsTest.tapOn(game, nest);
		game.confirm(CommonConfirmView.DIALOG_TYPE_CRYSTAL_SPEEDUP).frames(1);
		assertEquals(4, guides().getGuideId());
		PanelsTest.tapOn(game, nest);
		NestInfoView panel = ui.getNestInfoView();
		// The panel's first choice starts production. Back then closes the panel.
		tapIn(game, panel, ((AbstractDrawable[]) GameRunner.get(panel, "_choices"))[0]);
		game.key(KeyEvent.KEYCODE_BACK);
		// Advancing Robolectric's clock by a minute stands for the wait without real sleeping. One
		// frame lets the game see the new time before the nest is tapped to collect.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
		PanelsTest.tapOn(game.frames(1), nest);
		assertEquals(20, user().getDinosaurCount(13));
		game.until(() -> game.top() == guide, 5);
		assertEquals(5, guides().getGuideId());

		talk(game);
		// The top view after the Battle button is cast straight to WorldMapView, so any other view
		// on top would throw a ClassCastException.
		tapMenu(game, BATTLE);
		WorldMapView world = (WorldMapView) game.top();
		game.tap(((AbstractDrawable[]) GameRunner.get(world, "_campaigns"))[0], world);
		CampaignView campaign = ui.getCampaignView();
		// In the formation view, the last button is tapped first. The second-to-last button then
		// returns to the campaign view, and that return brings guide 6.
		tapIn(game, campaign, (AbstractDrawable) GameRunner.get(campaign, "_formationButton"));
		FormationView formation = (FormationView) game.top();
		AbstractDrawable[] buttons = (AbstractDrawable[]) GameRunner.get(formation, "_buttons");
		tapIn(game, formation, buttons[buttons.length - 1]);
		game.tap(buttons[buttons.length - 2], formation).until(() -> game.top() == campaign, 100);
		assertEquals(6, guides().getGuideId());

		// The campaign is closed and the test waits for an empty stack (top() is null) before the
		// Battle button is tapped again.
		game.tap((AbstractDrawable) GameRunner.get(campaign, "_closeButton"), campaign).until(() -> game.top() == null, 100);
		tapMenu(game, BATTLE);
		game.tap(((AbstractDrawable[]) GameRunner.get(world, "_campaigns"))[0], world);
		CampaignMapContainer grids = (CampaignMapContainer) GameRunner.get(campaign, "_battleContainer");
		// Cell 1 of the grid container is tapped through the grid container and then the campaign
		// view.
		game.tap(((AbstractDrawable[]) GameRunner.get(grids, "_cells"))[1], grids, campaign);
		game.until(() -> game.top() instanceof CampaignBattleView, 60);
		// The runner's controller is paused and resumed once the battle view shows. After that the
		// result view is expected within a bound of only 10.
		game.controller.pause();
		game.controller.resume();
		game.until(() -> game.top() instanceof CampaignBattleResultView, 10);
		CampaignBattleResultView result = (CampaignBattleResultView) game.top();
		assertTrue(ClientDataManager.getInstance().getCampaignManager().getBattleResult().passed);
		// The dropped equipment is kept so that, after wearing, it can be matched by identity in
		// the on-body slot indexed by its getType().
		Equipment dropped = ClientDataManager.getInstance().getCampaignManager().getBattleResult().equipment;
		tapIn(game, result, (AbstractDrawable) GameRunner.get(result, "_okButton"));
		game.until(() -> game.top() == guide, 100);
		assertEquals(7, guides().getGuideId());

		talk(game);
		// With guide 7's talk over, the campaign view is still open, and its equip button is
		// tapped.
		tapIn(game, campaign, (AbstractDrawable) GameRunner.get(campaign, "_equipButton"));
		EquipmentView equipment = ui.getEquipmentView();
		AbstractDrawable layout = (AbstractDrawable) GameRunner.get(equipment, "_layoutContainer");
		game.until(() -> equipment.getStatus() == 1, 100);
		// Bag item 0 is selected before _wear is tapped. Both sit in _layoutContainer inside the
		// equipment view.
		game.tap(((AbstractDrawable[]) GameRunner.get(equipment, "_bagItems"))[0], layout, equipment);
		game.tap((AbstractDrawable) GameRunner.get(equipment, "_wear"), layout, equipment);
		assertSame(dropped, ClientDataManager.getInstance().getEquipmentManager().getOnBodyEquipmentList()[dropped.getType()]);
		// Closing the equipment view returns to the campaign view, and closing that brings up
		// guide 8.
		game.tap((AbstractDrawable) GameRunner.get(equipment, "_close"), equipment).until(() -> game.top() == campaign, 100);
		game.tap((AbstractDrawable) GameRunner.get(campaign, "_closeButton"), campaign);
		game.until(() -> game.top() == guide, 100);
		assertEquals(8, guides().getGuideId());

		// guide 8 with its task done by guide 1's build goes to guide 9, whose task icon leads to
		// the reward and the last talk
		talk(game);
		assertEquals(9, guides().getGuideId());
		// The task icon is tapped and Back closes what it opened. The reward view then has to
		// reach the top within 5.
		tapMenu(game, TASK_1);
		game.key(KeyEvent.KEYCODE_BACK);
		TaskRewardView reward = ui.getTaskRewardView();
		tapIn(game.until(() -> game.top() == reward, 5), reward, (AbstractDrawable) GameRunner.get(reward, "_ok"));
		talk(game);
		// inGuide() returning false means the tutorial has ended.
		assertFalse(guides().inGuide());
	}

	/** A restart in the middle of guide 1 goes on at the saved step, without the talk again. */
	@Test
	public void restartContinuesTheGuide() throws Exception {
		GameRunner game = GameRunner.start().toMainScreen();
		// The first tap ends guide 1's talk, exactly as in the full tutorial test.
		game.until(() -> game.top() instanceof GuideView, 20).tap(400, 240);
		closeEgg(game);
		tapMenu(game, BUILD);
		// After the Build tap, the runner is stopped with guide 1 at step 2. The next start has to
		// pick up that progress.
		game.frames(10).stop();

		GameRunner again = GameRunner.start().toMainScreen();
		// The egg is closed again on the new start before checking that no GuideView has come
		// back.
		closeEgg(again).frames(5);
		assertEquals(1, guides().getGuideId());
		assertEquals(2, guides().getStepId());
		// Resuming at step 2 shows no talk, so the next thing the guide expects is the Build tap
		// and the build.
		assertFalse(again.top() instanceof GuideView);
		tapMenu(again, BUILD);
		buildFromMarket(again, 0);
		again.frames(1);
		assertEquals(2, guides().getGuideId());
	}

	/** Task icon → description (10) → Go → the market at the task's nest → built → reward (12) → OK. */
	@Test
	public void storyTaskFromIconToReward() throws Exception {
		// Starting with pastTutorial() and closing the egg leaves the menu uncovered for the task
		// icon.
		GameRunner game = closeEgg(GameRunner.start().toMainScreen().pastTutorial());
		// The first active task is kept before the tap so that its reward and its removal can be
		// checked against the same object.
		Task task = ClientDataManager.getInstance().getTaskManager().getActiveTaskes().get(0);
		tapMenu(game, TASK_1);
		TaskDescriptionView description = GlobalSession.getUIController().getTaskDescriptionView();
		assertSame(description, game.top());
		assertTrue(task.isTaskDescShowed());
		// Element 0 of the description's _contain is the first target row, and that row holds the
		// _go and _skip buttons.
		Object target = ((Object[]) GameRunner.get(description, "_contain"))[0];
		tapIn(game, description, (AbstractDrawable) GameRunner.get(target, "_go"));
		MarketView market = GlobalSession.getUIController().getMarketView();
		assertSame(market, game.top());
		// The market exposes the cell the task needs in _guideIndex, so the build uses that index
		// rather than a fixed one.
		buildFromMarket(game, (Integer) GameRunner.get(market, "_guideIndex"));

		TaskRewardView reward = GlobalSession.getUIController().getTaskRewardView();
		game.until(() -> game.top() == reward, 5);
		// Stone and experience are read just before OK, so the changes belong to this reward
		// alone. For example, 100 stone before and an awardTargetCount1 of 50 must give 150.
		int stone = user().getStone();
		int exp = user().getExp();
		tapIn(game, reward, (AbstractDrawable) GameRunner.get(reward, "_ok"));
		assertEquals(stone + task.getTaskConfigItem().awardTargetCount1, user().getStone());
		assertEquals(exp + task.getTaskConfigItem().awardTargetCount2, user().getExp());
		assertFalse(ClientDataManager.getInstance().getTaskManager().getActiveTaskes().contains(task));
	}

	/** The crystal skip: confirm 8 pays the target's price and completes it; the reward view follows. */
	@Test
	public void crystalSkipCompletesTarget() throws Exception {
		GameRunner game = closeEgg(GameRunner.start().toMainScreen().pastTutorial());
		Task task = ClientDataManager.getInstance().getTaskManager().getActiveTaskes().get(0);
		tapMenu(game, TASK_1);
		TaskDescriptionView description = GlobalSession.getUIController().getTaskDescriptionView();
		Object target = ((Object[]) GameRunner.get(description, "_contain"))[0];
		// The price is read from the task before the tap. For example, 30 crystals and a skip cost
		// of 5 must leave 25 after the confirm.
		int cost = task.skipTargetCost1();
		int crystals = user().getCrystal();
		tapIn(game, description, (AbstractDrawable) GameRunner.get(target, "_skip"));
		CommonConfirmView confirm = (CommonConfirmView) game.top();
		// Checking _viewType tells the task-skip confirm apart from other crystal confirms.
		assertEquals(CommonConfirmView.DIALOG_TYPE_CRYSTAL_SPEEDUP_TASK, GameRunner.get(confirm, "_viewType"));
		// The right button accepts the payment.
		tapIn(game, confirm, (AbstractDrawable) GameRunner.get(confirm, "_rightButton"));
		assertEquals(crystals - cost, user().getCrystal());
		assertTrue(task.isCompleted());
		assertTrue(((AbstractDrawable) GameRunner.get(target, "_done"))._visiable);
		game.until(() -> game.top() == GlobalSession.getUIController().getTaskRewardView(), 20);
	}

	/** A finished daily task opens view 39; OK gives its reward once, and the view does not come back. */
	@Test
	public void dailyRewardTakenOnce() throws Exception {
		GameRunner game = closeEgg(GameRunner.start().toMainScreen().pastTutorial());
		DailyTask task = null;
		// The last daily task with a stone reward is used. The test needs at least one such task
		// in the list.
		for (DailyTask t : ClientDataManager.getInstance().getDailyTaskManager().getDailyTaskList()) {
			if (t.getRewardType() == DailyTaskConfig.DAILY_TASK_REWARD_TYPE_STONE) {
				task = t;
			}
		}
		// processAction is repeated with the task's own action id until isCompleted(), however
		// many actions the task needs.
		while (!task.isCompleted()) {
			ClientDataManager.getInstance().getDailyTaskManager().processAction(task.getActionId());
		}
		// The reward view has to open by itself within 5 once the task completes.
		DailyTaskRewardView view = (DailyTaskRewardView) game.until(() -> game.top() instanceof DailyTaskRewardView, 5).top();
		int stone = user().getStone();
		tapIn(game, view, (AbstractDrawable) GameRunner.get(view, "_ok"));
		assertEquals(stone + task.getRewardAmount(), user().getStone());
		assertTrue(task.rewardReceived());
		// Ten frames with nothing on top show that the view does not reopen. The unchanged stone
		// shows that no second reward was paid.
		assertNull(game.frames(10).top());
		assertEquals(stone + task.getRewardAmount(), user().getStone());
	}

	/**
	 * A task with conversations: its start talk (25) leads to the description, its finish talk to
	 * the reward, whose Share sends the task's text (message 3).
	 */
	@Test
	public void taskTalksLeadToDescriptionAndReward() throws Exception {
		GameRunner game = closeEgg(GameRunner.start().toMainScreen().pastTutorial());
		TaskManager tasks = ClientDataManager.getInstance().getTaskManager();
		// Skipping the first task's target and taking its reward makes the next task the first
		// active one.
		tasks.getActiveTaskes().get(0).skipToCompleteTarget1();
		tasks.getActiveTaskes().get(0).receiveReward();
		// Each round adds the current level's needExp from the level config. The loop stops as
		// soon as level 4 or higher is reached, even if one addition crosses several levels.
		while (user().getLevel() < 4) {
			user().addExp(ConfigManager.getInstance().getUserLevelConfig().getByConfigId(user().getLevel()).needExp);
		}
		// Back dismisses the level-up view before the task icon is used.
		game.until(() -> game.top() instanceof LevelUpView, 5).key(KeyEvent.KEYCODE_BACK).frames(2);
		Task task = tasks.getActiveTaskes().get(0);
		assertEquals(441, task.getTaskConfigItem().startConversationId);
		tapMenu(game, TASK_1);
		assertTrue(game.top() instanceof TaskConversationView);
		// At most four taps go through the start talk, and the loop stops early once the talk is
		// replaced.
		for (int i = 0; i < 4 && game.top() instanceof TaskConversationView; i++) {
			game.tap(400, 240);
		}
		assertSame(GlobalSession.getUIController().getTaskDescriptionView(), game.top());

		game.key(KeyEvent.KEYCODE_BACK);
		// With the description closed, completing the target has to bring the finish talk up by
		// itself.
		task.skipToCompleteTarget1();
		game.until(() -> game.top() instanceof TaskConversationView, 20);
		for (int i = 0; i < 2 && game.top() instanceof TaskConversationView; i++) {
			game.tap(400, 240);
		}
		TaskRewardView reward = (TaskRewardView) game.top();
		tapIn(game, reward, (AbstractDrawable) GameRunner.get(reward, "_share"));
		// The share is checked through Robolectric's record of started activities. It must be a
		// chooser whose wrapped intent carries R.string.task_share as its EXTRA_TEXT.
		Intent share = shadowOf(game.frames(1).activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals(GlobalSession.getApplicationContext().getString(R.string.task_share),
				((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Experience past the level's need opens view 20 with the new level's rewards, added once. */
	@Test
	public void levelGainedOpensLevelUp() throws Exception {
		GameRunner game = closeEgg(GameRunner.start().toMainScreen().pastTutorial());
		// Level 2's config row is read first, because its stone and crystal are the rewards that
		// reaching level 2 adds.
		UserLevelConfig.UserLevelConfigItem two = ConfigManager.getInstance().getUserLevelConfig().getByConfigId(2);
		int stone = user().getStone();
		int crystals = user().getCrystal();
		// Adding exactly level 1's needExp is enough to reach level 2.
		user().addExp(ConfigManager.getInstance().getUserLevelConfig().getByConfigId(1).needExp);
		LevelUpView view = (LevelUpView) game.until(() -> game.top() instanceof LevelUpView, 5).top();
		assertEquals(2, user().getLevel());
		assertEquals(stone + two.stone, user().getStone());
		assertEquals(crystals + two.crystal, user().getCrystal());
		assertTrue(((String) GameRunner.get(GameRunner.get(view, "_title"), "_text")).contains("2"));
		tapIn(game, view, (AbstractDrawable) GameRunner.get(view, "_share"));
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(game.frames(1).activity).getNextStartedActivity().getAction());
		// OK closes the view, and five frames later nothing may be on top.
		game.tap((AbstractDrawable) GameRunner.get(view, "_ok"), view);
		assertNull(game.frames(5).top());
	}
}
