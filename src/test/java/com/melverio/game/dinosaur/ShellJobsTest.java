/*
 * Watches what GameActivity does on lifecycle changes, handler messages and taps, through
 * Robolectric's shadows. Music players are recorded by a create listener. Sound effects are
 * checked on the activity's SoundPool. Process kills, clock changes and started activities are
 * read from their shadows. Each test starts its own game through GameRunner.
 */
package com.melverio.game.dinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.SettingPreferences;
import com.melverio.game.dinosaur.model.client.config.common.ResourcePurchaseConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.potion.PotionManager;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;
import com.melverio.game.dinosaur.ui.CommonConfirmView;
import com.melverio.game.dinosaur.ui.DinosaurUnlockView;
import com.melverio.game.dinosaur.ui.EggLotteryView;
import com.melverio.game.dinosaur.ui.MarketView;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.ui.Button;
import com.melverio.game.util.FlurryHelper;
import com.flurry.android.FlurryAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sound, pause, the install referrer, the clock check and the market's purchases, each from
 * GameActivity as the start runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

	/**
	 * Filled by the create listener in mainScreen; never cleared, so playing sees every player of
	 * the test.
	 */
	private final List<ShadowMediaPlayer> _players = new ArrayList<ShadowMediaPlayer>();

	/** Starts the game to the main screen with the daily egg closed; music players are recorded. */
	private GameRunner mainScreen() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> _players.add(shadow));
		GameRunner game = GameRunner.start().toMainScreen().pastTutorial();
		game.until(() -> game.top() instanceof EggLotteryView, 20).key(KeyEvent.KEYCODE_BACK);
		return game.until(() -> game.top() == null, 20);
	}

	/** Raw ids of the music tracks playing now. */
	private List<Integer> playing() {
		List<Integer> ids = new ArrayList<Integer>();
		for (ShadowMediaPlayer p : _players) {
			if (p.getState() == ShadowMediaPlayer.State.STARTED) {
				// The raw resource each started player was loaded from.
				ids.add(p.getSourceResId());
			}
		}
		return ids;
	}

	/** Music with focus, battle music on message 13, a button sound; settings off and pause silence them. */
	@Test
	public void musicAndSoundsFollowSettingsAndStopOnPause() throws Exception {
		GameRunner game = mainScreen();
		List<Integer> backgrounds = Arrays.asList(R.raw.background_1, R.raw.background_2, R.raw.background_3,
				R.raw.background_4, R.raw.background_5);
		// Exactly one track plays at the main screen, and it is one of the five backgrounds.
		assertEquals(1, playing().size());
		assertTrue(backgrounds.contains(playing().get(0)));
		// The message goes through the game's handler; a frame later the battle track is the only
		// one playing.
		GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_PLAY_BATTLE_BACKGROUND);
		game.frames(1);
		assertEquals(Arrays.asList(R.raw.battlemusic), playing());

		// The pool of the activity's sound manager, whose shadow records which resources were
		// played.
		SoundPool pool = (SoundPool) GameRunner.get(GameRunner.get(game.activity, "_soundManager"), "_pool");
		Button build = ((Button[]) GameRunner.get(GlobalSession.getUIController().getMenu(), "_mainMenuItems"))[6];
		// With sound off, opening the market and backing out plays no menu sound; turned on again,
		// the same tap plays it.
		SettingPreferences.setSoundEnabled(false);
		game.tap(build).key(KeyEvent.KEYCODE_BACK).until(() -> game.top() == null, 20);
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.btn_menu));
		SettingPreferences.setSoundEnabled(true);
		game.tap(build);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.btn_menu));

		// Pause stops every player. Music is disabled before resume, so neither resume nor focus
		// starts a track.
		game.controller.pause();
		assertEquals(0, playing().size());
		SettingPreferences.setMusicEnabled(false);
		game.controller.resume();
		game.controller.windowFocusChanged(true);
		game.frames(1);
		assertEquals(0, playing().size());
	}

	/** Leaving pauses the game clock, a social download kills the process, coming back resumes. */
	@Test
	public void pauseAndResume() throws Exception {
		GameRunner game = mainScreen();
		// Game time before the pause, compared after 30 seconds of system clock have passed while
		// paused.
		long time = GlobalSession.getGame().getGameTime();
		game.controller.pause();
		assertTrue(GlobalSession.getGame().isPaused());
		ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
		game.controller.resume();
		game.frames(1);
		assertFalse(GlobalSession.getGame().isPaused());
		assertEquals(time, GlobalSession.getGame().getGameTime());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		// With the friends download flagged as running, pause kills the process. The flag is reset
		// in finally so it does not outlast the pause.
		Field loading = SocialManager.class.getDeclaredField("_loadingFriends");
		loading.setAccessible(true);
		loading.set(SocialManager.getInstance(), true);
		try {
			game.controller.pause();
		} finally {
			loading.set(SocialManager.getInstance(), false);
		}
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		game.controller.stop();
	}

	/** A clock set back shows confirm 19; OK opens the date settings, or finishes if it cannot. */
	@Test
	public void clockSetBackAsksForDateSettings() throws Exception {
		GameRunner game = mainScreen();
		// checkActivities(false) lets the settings start on the first pass. checkActivities(true)
		// makes an unresolvable start fail on the second, so OK finishes the activity instead.
		for (boolean settingsOpen : new boolean[] { true, false }) {
			// two minutes pass while the wall clock stands still: it was set back
			ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
			// The frame runs the clock check that opens the confirm.
			game.frames(1);
			CommonConfirmView confirm = (CommonConfirmView) game.top();
			assertEquals(CommonConfirmView.DIALOG_TYPE_BAD_DEVICE_TIME, GameRunner.get(confirm, "_viewType"));
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(!settingsOpen);
			// The left button is the one tapped as OK here.
			game.until(() -> confirm.getStatus() == 1, 100).tap((AbstractDrawable) GameRunner.get(confirm, "_leftButton"), confirm);
			game.frames(1);
			Intent started = shadowOf(game.activity).getNextStartedActivity();
			// The date settings action on the first pass, and no started activity on the second.
			assertEquals(settingsOpen ? Settings.ACTION_DATE_SETTINGS : null, started == null ? null : started.getAction());
			assertEquals(!settingsOpen, game.activity.isFinishing());
		}
	}

	/** The install referrer is saved as source/medium, both SDK receivers get it, analytics events carry it. */
	@Test
	public void installReferrerReachesReceiversAndAnalytics() throws Exception {
		// Three parameters; the analytics value kept below holds only source and medium.
		String referrer = "utm_source=google&utm_medium=cpc&utm_term=x";
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
		// The broadcast goes out before the game starts, so both receivers and the game see it.
		GameRunner game = mainScreen();
		assertEquals(referrer, com.dornelio.receiver.InstallReferrerReceiver.lastIntent.getStringExtra("referrer"));
		assertEquals(referrer, com.sponsorpay.sdk.android.advertiser.InstallReferrerReceiver.lastIntent
				.getStringExtra("referrer"));
		// an event: the clock check finds the clock set back
		ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
		game.frames(1);
		int event = FlurryAgent.events.lastIndexOf(FlurryHelper.EVENT_TIME_HACK);
		// Source and medium joined by a slash, google/cpc; the term is dropped.
		assertEquals("google/cpc", FlurryAgent.eventParams.get(event).get(FlurryHelper.KEY_REFFERER_STRING));
	}

	/** In the market, crystals buy resources (confirm 22) and potions (confirm 30); a nest's info icon opens view 23. */
	@Test
	public void marketSellsResourcesAndPotionsForCrystals() throws Exception {
		GameRunner game = mainScreen();
		UserData user = ClientDataManager.getInstance().getUserData();
		// 1000 crystals so both purchases can be paid.
		user.addCrystal(1000);
		MarketView market = GlobalSession.getUIController().getMarketView();
		AbstractDrawable[] tabs = (AbstractDrawable[]) GameRunner.get(market, "_tabs");
		AbstractDrawable list = (AbstractDrawable) GameRunner.get(market, "_list");
		AbstractDrawable cell = (AbstractDrawable) ((Object[]) GameRunner.get(market, "_gridViewCache"))[0];
		game.tap(((Button[]) GameRunner.get(GlobalSession.getUIController().getMenu(), "_mainMenuItems"))[6]);

		// The first cell of the resource tab, tapped through the list and the market, opens the
		// buy confirm.
		game.tap(tabs[MarketView.RES_TAB], market).tap(cell, list, market);
		ResourcePurchaseConfig.ResourcePurchaseConfigItem item = (ResourcePurchaseConfig.ResourcePurchaseConfigItem) GameRunner
				.get(cell, "_rpci");
		int crystals = user.getCrystal();
		int resources = user.getStone() + user.getGrass() + user.getMeat();
		// Which resource the item adds is not checked, so the sum of all three must rise by
		// item.amount.
		confirm(game, CommonConfirmView.DIALOG_TYPE_CRYSTAL_BUY_RESOURCE);
		assertEquals(crystals - item.costMojo, user.getCrystal());
		assertEquals(resources + item.amount, user.getStone() + user.getGrass() + user.getMeat());

		game.tap(tabs[MarketView.MEDIC_TAB], market).tap(cell, list, market);
		int potion = (Integer) GameRunner.get(cell, "_id");
		PotionManager potions = ClientDataManager.getInstance().getPotionManager();
		// A potion not yet held counts as 0.
		int count = potions.getPotion(potion) == null ? 0 : potions.getPotion(potion).getCount();
		crystals = user.getCrystal();
		confirm(game, CommonConfirmView.DIALOG_TYPE_CRYSTAL_BUY_POTION);
		assertEquals(count + MarketView.potionBundleNum, potions.getPotion(potion).getCount());
		// Cost is the bundle count times the potion's shop price.
		assertEquals(crystals - MarketView.potionBundleNum * potions.getPotion(potion).getPotionConfigItem().shopPrice,
				user.getCrystal());

		ClientDataManager.getInstance().getGuideManager().setGuideId(0);
		// The info icon is tapped through three containers: the cell, then the list, then the
		// market.
		game.tap(tabs[MarketView.NEST_TAB], market).tap((AbstractDrawable) GameRunner.get(cell, "_icon"), cell, list, market);
		assertTrue(game.top() instanceof DinosaurUnlockView);
	}

	/** The confirm of that type is on top; its right button is tapped. */
	private static void confirm(GameRunner game, int type) throws Exception {
		// The type is checked at once and before the wait for status 1; GameRunner.confirm waits
		// first and checks after.
		CommonConfirmView confirm = (CommonConfirmView) game.top();
		assertEquals(type, GameRunner.get(confirm, "_viewType"));
		game.until(() -> confirm.getStatus() == 1, 100).tap((AbstractDrawable) GameRunner.get(confirm, "_rightButton"), confirm);
	}
}
