package com.melverio.game.dinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.facebook.android.Facebook;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;
import com.melverio.game.dinosaur.ui.CampaignBattleView;
import com.melverio.game.dinosaur.ui.CommonConfirmView;
import com.melverio.game.dinosaur.ui.EggLotteryView;
import com.melverio.game.dinosaur.ui.FriendBattleView;
import com.melverio.game.dinosaur.ui.FriendMapView;
import com.melverio.game.dinosaur.ui.Menu;
import com.melverio.game.dinosaur.ui.sprites.LinearAndAlphaSprite;
import com.melverio.game.dinosaur.ui.util.FacebookUtil;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.global.GlobalSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubs.server.SocialServer;

/**
 * Friends from GameActivity as the start runs it, against the social server's stand-in: players sign
 * in and leave (their map and army go up), then another visits and attacks.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

	private SocialServer _server;
	private String _setting;
	private GameRunner _game;
	private Menu _menu;

	@Before
	public void setUp() throws Exception {
		SocialServer.startUnlessSet();
		_setting = System.getProperty(SocialManager.SERVER_PROPERTY);
		_server = SocialServer.start(0);
		System.setProperty(SocialManager.SERVER_PROPERTY, _server.getAddress());
	}

	/** Back to the run's own stand-in, so no later request goes to the example host. */
	@After
	public void tearDown() {
		FacebookUtil.getFacebook().setAccessToken(null);
		System.setProperty(SocialManager.SERVER_PROPERTY, _setting);
		_server.stop();
	}

	/** A new game signed in as the account id, on the main screen with the daily egg closed. */
	private void signIn(String id, int dinosaurs) throws Exception {
		new File(RuntimeEnvironment.getApplication().getFilesDir(), "archive.dat").delete();
		Facebook.addAccount("token" + id, id, "Player " + id);
		FacebookUtil.getFacebook().setAccessToken("token" + id);
		_game = GameRunner.start().toMainScreen().pastTutorial();
		_game.until(() -> _game.top() instanceof EggLotteryView, 20).key(KeyEvent.KEYCODE_BACK);
		_game.until(() -> _game.top() == null, 20);
		_menu = GlobalSession.getUIController().getMenu();
		ClientDataManager.getInstance().getUserData().addDinosaurCount(1, dinosaurs);
		ClientDataManager.getInstance().getCampaignManager().autoArrangeAttackArmy();
	}

	/** The player leaves; the game uploads the map and army, which the server then has. */
	private void leave(String id) throws Exception {
		_game.stop();
		for (int i = 0; !_server.getPlayers().contains(id); i++) {
			assertTrue("upload of " + id, i < 100);
			Thread.sleep(50);
		}
	}

	/** Menu box → friend button → friend map (68), then a visit of its slot until the village shows. */
	private void visit(int slot) throws Exception {
		if (_menu.isFriendHome()) {
			_game.tap(((AbstractDrawable[]) GameRunner.get(_menu, "_friendItems"))[1], _menu);
		} else {
			_game.tap(((AbstractDrawable[]) GameRunner.get(_menu, "_mainMenuItems"))[5], _menu);
			_game.until(() -> !((LinearAndAlphaSprite) GameRunner.get(_menu, "_sprite")).isStart(), 100);
			_game.tap((AbstractDrawable) GameRunner.get(_menu, "_friendButton"),
					(AbstractDrawable) GameRunner.get(_menu, "_boxContainer"), _menu);
		}
		FriendMapView map = (FriendMapView) _game.top();
		AbstractDrawable button = ((AbstractDrawable[]) GameRunner.get(map, "_buttons"))[slot];
		_game.until(() -> button._visiable, 100).tap(button, map);
		_game.until(() -> _menu.isFriendHome() && _game.top() == null, 200);
	}

	/** The Menu's Attack in friend mode. */
	private void attack() throws Exception {
		_game.tap(((AbstractDrawable[]) GameRunner.get(_menu, "_friendItems"))[0], _menu);
	}

	/** A player uploads; a Facebook friend visits that village, wins the friend battle and uploads too. */
	@Test
	public void friendVillageVisitedAndAttacked() throws Exception {
		signIn("100", 1);
		leave("100");
		signIn("200", 200);
		Facebook.addFriends("100", "200");
		visit(1);
		assertEquals("100", SocialManager.getInstance().getSocailMapReport().getFacebookId());
		assertFalse(SocialManager.getInstance().isRomdonAccess());

		attack();
		FriendBattleView challenge = (FriendBattleView) _game.until(() -> _game.top() instanceof FriendBattleView, 50).top();
		_game.until(() -> challenge.getStatus() == 1, 50).tap((AbstractDrawable) GameRunner.get(challenge, "_fire"), challenge);
		assertTrue(_game.top() instanceof CampaignBattleView);
		_game.until(() -> _game.top() == challenge && GameRunner.get(challenge, "_result") != null, 1000);
		assertTrue(((BattleResult) GameRunner.get(challenge, "_result")).passed);
		_game.tap((AbstractDrawable) GameRunner.get(challenge, "_fire"), challenge).until(() -> _game.top() == null, 50);
		assertTrue(_menu.isFriendHome());
		assertFalse(SocialManager.getInstance().allowedBattle("100"));
		assertEquals(SocialManager.BATTLE_COOL_DOWN, SocialManager.getInstance().getLeftTime("100"), 60000);
		leave("200");
	}

	/** Random tribes: another player's village; past the day's random visits, Attack → confirm 26. */
	@Test
	public void randomTribeUntilTheDailyCount() throws Exception {
		signIn("100", 1);
		leave("100");
		signIn("300", 5);
		for (int i = 0; i <= SocialManager.RAMDON_ACCESS_BATTLE_TIMES; i++) {
			visit(0);
			assertTrue(SocialManager.getInstance().isRomdonAccess());
			assertEquals("100", SocialManager.getInstance().getSocailMapReport().getFacebookId());
		}
		attack();
		CommonConfirmView confirm = GlobalSession.getUIController().getCommonConfirmView();
		assertEquals(CommonConfirmView.DIALOG_TYPE_NO_RANDOM_BATTLE, GameRunner.get(confirm, "_viewType"));
	}
}
