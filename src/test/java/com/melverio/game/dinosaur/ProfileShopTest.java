/*
 * Each test builds a fresh game through GameRunner and plays it with taps, keys and handler
 * messages. It then checks the data singletons, the settings and Robolectric's shadows for the
 * outcome. The helpers share one pattern: run frames until the top view has the expected class and
 * is shown, read its private button array, and tap buttons by index with the view as container.
 * Music players are collected as they are created so the tests can see whether a track runs.
 * Facebook tokens are cleared after each test so the next starts signed out.
 */
package com.melverio.game.dinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.facebook.android.Facebook;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.SettingPreferences;
import com.melverio.game.dinosaur.model.client.runtime.common.CrystalDiscountData;
import com.melverio.game.dinosaur.model.client.runtime.common.UserAccount;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConstructConfig;
import com.melverio.game.dinosaur.ui.AdvertiseView;
import com.melverio.game.dinosaur.ui.CommonConfirmView;
import com.melverio.game.dinosaur.ui.DialogContainer;
import com.melverio.game.dinosaur.ui.EggLotteryView;
import com.melverio.game.dinosaur.ui.MarketView;
import com.melverio.game.dinosaur.ui.Menu;
import com.melverio.game.dinosaur.ui.MoshiMarketView;
import com.melverio.game.dinosaur.ui.TipsView;
import com.melverio.game.dinosaur.ui.UserMenuView;
import com.melverio.game.dinosaur.ui.sprites.LinearAndAlphaSprite;
import com.melverio.game.dinosaur.ui.util.FacebookUtil;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.global.GlobalSession;
import com.mobilehkcn.billingtest.impl.PurchaseState;
import com.mobilehkcn.billingtest.impl.ResponseHandler;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The profile, the crystal shop, the promotion popup, the photo and the count-limit tip from
 * GameActivity as the start runs it, then the signed-out branches.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileShopTest {

	/**
	 * Filled by the create listener set in mainScreen, one entry per player created in the test;
	 * it is never cleared, so playing looks at every player created.
	 */
	private final List<ShadowMediaPlayer> _players = new ArrayList<ShadowMediaPlayer>();

	/** Starts the game to the main screen with the daily egg closed; music players are recorded. */
	private GameRunner mainScreen() throws Exception {
		// Gives every source an empty media info, so the shadow players accept any track the game
		// loads.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Registered before start, so the players the game creates at launch are recorded too.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> _players.add(shadow));
		GameRunner game = GameRunner.start().toMainScreen().pastTutorial();
		// The daily egg view opens after the tutorial is marked done; back closes it, and the next
		// wait needs the stack to empty.
		game.until(() -> game.top() instanceof EggLotteryView, 20).key(KeyEvent.KEYCODE_BACK);
		return game.until(() -> game.top() == null, 20);
	}

	@After
	public void signOut() {
		// Runs after each test and clears the device token and the session token.
		Facebook.setDeviceAccessToken(null);
		FacebookUtil.getFacebook().setAccessToken(null);
	}

	/** Taps the Menu's player panel and waits for the profile to show; its buttons. */
	private static AbstractDrawable[] openProfile(GameRunner game) throws Exception {
		Menu menu = GlobalSession.getUIController().getMenu();
		// The player panel is a Menu field, tapped with the Menu as its container.
		game.tap((AbstractDrawable) GameRunner.get(menu, "_userInfoMenuItem"), menu);
		return shown(game, UserMenuView.class);
	}

	/** The buttons of the top view, once it is of that class and shown. */
	private static AbstractDrawable[] shown(GameRunner game, Class<?> view) throws Exception {
		// Waits for both the class and status 1 (shown), at most 50 frames.
		game.until(() -> view.isInstance(game.top()) && game.top().getStatus() == 1, 50);
		// The buttons come from the view's _checker, in its order; the tests pick them by index.
		return (AbstractDrawable[]) GameRunner.get(GameRunner.get(game.top(), "_checker"), "_buttons");
	}

	private static Object confirmType(GameRunner game) throws Exception {
		// Reads _viewType from the top view, so it needs a confirm view on top.
		return GameRunner.get(game.top(), "_viewType");
	}

	/** Sets a crystal discount of rate percent that runs for a day. */
	private static void discount(int rate) throws Exception {
		// Writes both private fields directly. The end is 24 * 3600 * 1000 = 86,400,000 ms after
		// the game's current time.
		CrystalDiscountData data = ClientDataManager.getInstance().getCrystalDiscountData();
		Field f = CrystalDiscountData.class.getDeclaredField("_discountRate");
		f.setAccessible(true);
		f.set(data, rate);
		f = CrystalDiscountData.class.getDeclaredField("_endTime");
		f.setAccessible(true);
		f.set(data, ClientDataManager.getInstance().getTime() + 24 * 3600 * 1000L);
	}

	/**
	 * The profile renames (twice, then an empty name changes nothing), changes the avatar,
	 * switches music (the track stops and starts again), sound, status (the Menu's watch icon
	 * follows) and crystal tip, logs in to Facebook (message 43) and out.
	 */
	@Test
	public void profileRenamesSwitchesSettingsAndSignsIn() throws Exception {
		GameRunner game = mainScreen();
		AbstractDrawable[] buttons = openProfile(game);
		DialogContainer profile = game.top();
		UserAccount account = ClientDataManager.getInstance().getUserAccount();
		// Two real names, then a blank one: the final name is still Dino, so the blank entry is
		// ignored.
		for (String name : new String[] { "Rex", "Dino", " " }) {
			// The rename button opens a native dialog; the extra frame lets it appear before the
			// latest dialog is read.
			game.tap(buttons[1], profile).frames(1);
			Dialog dialog = ShadowDialog.getLatestDialog();
			((EditText) dialog.findViewById(R.id.username_edit)).setText(name);
			// OK is clicked on the Android dialog; the frame after lets the game take the new
			// name.
			dialog.findViewById(R.id.ok).performClick();
			game.frames(1);
		}
		assertEquals("Dino", account.getUserName());
		game.tap(buttons[0], profile);
		// One tap on the avatar button leaves photo id 1.
		assertEquals(1, account.getPhotoId());

		// The music button toggles: the first tap leaves no player started, the second starts one
		// again.
		game.tap(buttons[4], profile).frames(1);
		assertFalse(playing());
		game.tap(buttons[4], profile).frames(1);
		assertTrue(playing());
		// Sound, status and crystal-tip buttons in one chain, each tap turning its setting off.
		game.tap(buttons[3], profile).tap(buttons[5], profile).tap(buttons[6], profile);
		assertFalse(SettingPreferences.isSoundEnabled());
		assertFalse(SettingPreferences.isShowStatusEnabled());
		Menu menu = GlobalSession.getUIController().getMenu();
		// With status off, the watch icon's texture is the same object as the Menu's watch_new_a
		// texture.
		assertSame(GameRunner.get(menu, "watch_new_a"), GameRunner.get(GameRunner.get(menu, "icon_watch"), "_texture"));
		assertFalse(SettingPreferences.isCrystalTipEnabled());

		// Two accounts and their friendship are set up; the device token is token-1, so login
		// takes account 1001.
		Facebook.addAccount("token-1", "1001", "Ann");
		Facebook.addAccount("token-2", "1002", "Bob");
		Facebook.addFriends("1001", "1002");
		Facebook.setDeviceAccessToken("token-1");
		game.tap(buttons[2], profile).frames(1);
		assertEquals("1001", FacebookUtil.getId());
		assertEquals("Bob", FacebookUtil.getFacebookFriendName("1002"));
		// Once signed in, the Facebook button's label shows the logout string.
		assertEquals(game.activity.getString(R.string.logout),
				GameRunner.get(GameRunner.get(profile, "_facebookLabel"), "_text"));
		// The invite message goes straight to the game's handler; after a frame the profile is
		// still on top.
		GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_INVITE_FACEBOOK);
		game.frames(1);
		assertSame(profile, game.top());
		// A second tap on the same button signs out; the id is then null and friend name lookups
		// give an empty string.
		game.tap(buttons[2], profile);
		assertNull(FacebookUtil.getId());
		assertEquals("", FacebookUtil.getFacebookFriendName("1002"));
	}

	/**
	 * True if any player recorded in this test is in the started state.
	 */
	private boolean playing() {
		for (ShadowMediaPlayer p : _players) {
			if (p.getState() == ShadowMediaPlayer.State.STARTED) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Signed out with no Facebook account on the device, login shows confirm 24; a token no
	 * account has shows it too when the profile reads the player; there is no id and no friend.
	 */
	@Test
	public void signedOutLoginShowsTheErrorAndGivesNoFriends() throws Exception {
		GameRunner game = mainScreen();
		AbstractDrawable[] buttons = openProfile(game);
		// signOut left no device token, so login fails.
		game.tap(buttons[2], game.top()).frames(1);
		assertEquals(CommonConfirmView.DIALOG_TYPE_FACEBOOK_ERROR, confirmType(game));
		// Back closes the error, and the profile must show again.
		game.key(KeyEvent.KEYCODE_BACK);
		shown(game, UserMenuView.class);

		// A token that matches no account; the frame lets the profile read the player and fail.
		FacebookUtil.getFacebook().setAccessToken("expired");
		game.frames(1);
		assertEquals(CommonConfirmView.DIALOG_TYPE_FACEBOOK_ERROR, confirmType(game));
		assertNull(FacebookUtil.getId());
		assertTrue(FacebookUtil.getFriendIds().isEmpty());
	}

	/**
	 * A pack bought through billing is unpaid (dialog 124, "learn more" opens the help page);
	 * a purchase the test completes gives its crystals plus the discount, saved at once; free
	 * crystals come back from the offer wall (messages 21, 22), told by confirm 18.
	 */
	@Test
	public void crystalShopBuysUnpaidAndCompletedPacksAndFreeCrystals() throws Exception {
		GameRunner game = mainScreen();
		// The crystal item sits in the right-top container inside the Menu, passed innermost
		// first.
		Menu menu = GlobalSession.getUIController().getMenu();
		game.tap(((AbstractDrawable[]) GameRunner.get(menu, "_resourceViewItems"))[0],
				(AbstractDrawable) GameRunner.get(menu, "_rightTopContainer"), menu);
		AbstractDrawable[] buttons = shown(game, MoshiMarketView.class);
		DialogContainer shop = game.top();
		UserData user = ClientDataManager.getInstance().getUserData();
		int crystals = user.getCrystal();
		// The first pack's button; billing reports unsupported, shown as an AlertDialog with that
		// title.
		game.tap(buttons[0], shop).frames(1);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(game.activity.getString(R.string.billing_not_supported_title), shadowOf(dialog).getTitle());
		// The negative button is the learn-more one; idling runs its posted handling, which starts
		// a VIEW intent and leaves crystals unchanged.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Intent.ACTION_VIEW, shadowOf(game.activity).getNextStartedActivity().getAction());
		assertEquals(crystals, user.getCrystal());

		// A 20% discount, and the save's bytes taken before the purchase.
		discount(20);
		File save = new File(RuntimeEnvironment.getApplication().getFilesDir(), "archive.dat");
		byte[] before = Files.readAllBytes(save.toPath());
		// A purchased response for pack 1's product id, delivered directly, with no frame run.
		ResponseHandler.purchaseResponse(PurchaseState.PURCHASED, MoshiMarketView.new_item_ids[1], 1, 0, "");
		shadowOf(Looper.getMainLooper()).idle();
		// Expected gain is the pack's crystals * 120 / 100 in integer math: 100 gives 120, 55
		// gives 66; dividing last truncates only once.
		assertEquals(crystals + MoshiMarketView.crystals[1] * 120 / 100, user.getCrystal());
		// No frame ran since the purchase, yet the save changed, so the purchase is saved at once.
		assertFalse(Arrays.equals(before, Files.readAllBytes(save.toPath())));

		crystals = user.getCrystal();
		// The offer wall will report 30 coins. buttons[3] starts it for a result, OK is returned,
		// and a frame applies the gain.
		SponsorPayPublisher.setDeltaOfCoins(30);
		game.tap(buttons[3], shop).frames(1);
		ShadowActivity.IntentForResult wall = shadowOf(game.activity).getNextStartedActivityForResult();
		shadowOf(game.activity).receiveResult(wall.intent, Activity.RESULT_OK, null);
		game.frames(1);
		assertEquals(crystals + 30, user.getCrystal());
		// buttons[5] leads to a confirm view within 50 frames.
		game.tap(buttons[5], shop).until(() -> game.top() instanceof CommonConfirmView, 50);
		assertEquals(CommonConfirmView.DIALOG_TYPE_FREE_CRYSTAL_ADDED, confirmType(game));
	}

	/**
	 * With its picture on external storage the promotion popup opens once the daily egg has
	 * closed, and rates the app; while a crystal discount runs it opens the crystal shop.
	 */
	@Test
	public void promotionPopupRatesTheAppOrOpensTheShop() throws Exception {
		// The picture goes where the promotion looks on external storage; a 58 by 36 bitmap saved
		// as JPEG at quality 90.
		File picture = new File(Environment.getExternalStorageDirectory(), "melverio/.dinosaur/activity.jpg");
		picture.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(58, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		GameRunner game = GameRunner.start().toMainScreen().pastTutorial();
		game.until(() -> game.top() instanceof EggLotteryView, 20).key(KeyEvent.KEYCODE_BACK);
		// Waits for the promotion view to be shown, then taps design point (400, 240) on it.
		game.until(() -> game.top() instanceof AdvertiseView && game.top().getStatus() == 1, 50).tap(400, 240);
		Intent rate = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The rate intent's data ends with the app's package name.
		assertTrue(rate.getDataString().endsWith(game.activity.getPackageName()));

		discount(20);
		// Marking an immediate save and running one frame writes the discount before stop, so the
		// next start reads it from the save.
		ClientDataManager.getInstance().markImmediatelySave();
		game.frames(1).stop();
		GameRunner next = GameRunner.start().toMainScreen().pastTutorial();
		next.until(() -> next.top() instanceof AdvertiseView && next.top().getStatus() == 1, 50).tap(400, 240);
		// With the discount running, the same tap now leads to the crystal shop.
		next.until(() -> next.top() instanceof MoshiMarketView, 50);
	}
	/**
	 * Photo → confirm 13; "save" writes a PNG (for the media scanner); "share"
	 * writes one for message 2's share screen, and coming back from it is the task photo action.
	 */
	@Test
	public void screenshotSavedOrShared() throws Exception {
		GameRunner game = mainScreen();
		Menu menu = GlobalSession.getUIController().getMenu();
		// items[5] opens the box and items[3], inside the box container, takes the photo.
		AbstractDrawable[] items = (AbstractDrawable[]) GameRunner.get(menu, "_mainMenuItems");
		CommonConfirmView confirm = GlobalSession.getUIController().getCommonConfirmView();
		File dir = new File(Environment.getExternalStorageDirectory(), "samplestudio/dinosaur");
		// The left button on the first pass saves, the right button on the second shares.
		for (String button : new String[] { "_leftButton", "_rightButton" }) {
			// Waits for the Menu's sprite animation to end, so the box is in place before its item
			// is tapped.
			game.tap(items[5], menu).until(() -> !((LinearAndAlphaSprite) GameRunner.get(menu, "_sprite")).isStart(), 100);
			game.tap(items[3], (AbstractDrawable) GameRunner.get(menu, "_boxContainer"), menu);
			assertEquals(CommonConfirmView.DIALOG_TYPE_TAKE_PHOTO, confirmType(game));
			game.until(() -> confirm.getStatus() == 1, 100).tap((AbstractDrawable) GameRunner.get(confirm, button), confirm);
			game.until(() -> game.top() == null, 200);
		}
		// Up to 200 frames for the share to start an activity for result.
		game.until(() -> shadowOf(game.activity).peekNextStartedActivityForResult() != null, 200);
		File[] saved = dir.listFiles((d, name) -> name.startsWith("dinosaur_") && name.endsWith(".png"));
		// Exactly one dinosaur_*.png in the folder.
		assertEquals(1, saved.length);
		// A PNG starts with byte 0x89 then ASCII PNG, so bytes 1 to 3 must read PNG.
		assertEquals("PNG", new String(Files.readAllBytes(saved[0].toPath()), 1, 3, "US-ASCII"));
		ShadowActivity.IntentForResult share = shadowOf(game.activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, share.intent.getAction());
		shadowOf(game.activity).receiveResult(share.intent, Activity.RESULT_OK, null);
		// An OK result from the share sets the data manager's _takephoto flag.
		assertTrue((Boolean) GameRunner.get(ClientDataManager.getInstance(), "_takephoto"));
	}

	/** The count-limit tip: a building at its count limit opens the tips popup (9) with its text. */
	@Test
	public void buildingAtItsCountLimitShowsTheTip() throws Exception {
		GameRunner game = mainScreen();
		MarketView market = GlobalSession.getUIController().getMarketView();
		AbstractDrawable[] tabs = (AbstractDrawable[]) GameRunner.get(market, "_tabs");
		AbstractDrawable list = (AbstractDrawable) GameRunner.get(market, "_list");
		// The first cached grid cell; the same object is reused across tabs, so it shows the
		// current tab's first item.
		AbstractDrawable cell = (AbstractDrawable) ((Object[]) GameRunner.get(market, "_gridViewCache"))[0];
		// items[6] opens the market; the Menu items are tapped without containers.
		game.tap(((AbstractDrawable[]) GameRunner.get(GlobalSession.getUIController().getMenu(), "_mainMenuItems"))[6]);
		game.tap(tabs[MarketView.BUILDING_TAB], market);
		int id = ((FacilityConstructConfig.FacilityConstructConfigItem) GameRunner.get(cell, "_config")).itemId;
		// The count limit the config gives for this building's id.
		int limit = ConfigManager.getInstance().getFacilityCountLimitConfig().getConfigItem(id, 1);
		@SuppressWarnings("unchecked")
		java.util.Map<Integer, Integer> counts = (java.util.Map<Integer, Integer>) GameRunner
				.get(ClientDataManager.getInstance().getMap(), "_facilityCountMap");
		// The map's count is set to the limit directly, with no building placed.
		counts.put(id, limit);
		// Switching to the nest tab and back refreshes the cell against the new count; the cell is
		// then tapped through the list and the market.
		game.tap(tabs[MarketView.NEST_TAB], market).tap(tabs[MarketView.BUILDING_TAB], market).tap(cell, list, market);
		assertTrue(game.top() instanceof TipsView);
		String name = ConfigManager.getInstance().getFacilityNameConfig().getText(id);
		// The tip's label text must contain the building's configured name.
		assertTrue(GameRunner.get(GameRunner.get(game.top(), "_text"), "_text").toString().contains(name));
	}
}
