package com.melverio.game.dinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.facebook.android.Facebook;
import com.melverio.game.dinosaur.ui.CommonConfirmView;
import com.melverio.game.dinosaur.ui.EggLotteryView;
import com.melverio.game.dinosaur.ui.util.FacebookUtil;
import com.melverio.game.global.GlobalSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J15, J17, J18 and J19 from GameActivity as the start runs it, then the signed-out branches.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileShopTest {

	/** Starts the game to the main screen with the daily egg closed. */
	private GameRunner mainScreen() throws Exception {
		GameRunner game = GameRunner.start().toMainScreen();
		game.until(() -> game.top() instanceof EggLotteryView, 20).key(KeyEvent.KEYCODE_BACK);
		return game.until(() -> game.top() == null, 20);
	}

	@After
	public void signOut() {
		FacebookUtil.getFacebook().setAccessToken(null);
	}

	/** Signed out, login (message 43) and invite (45) show confirm 24; there is no id and no friend. */
	@Test
	public void signedOutFacebookShowsErrorsAndNoFriends() throws Exception {
		GameRunner game = mainScreen();
		for (int message : new int[] { GameActivity.MSG_LOGIN_FACEBOOK, GameActivity.MSG_INVITE_FACEBOOK }) {
			GlobalSession.getHandler().sendEmptyMessage(message);
			game.frames(1);
			assertEquals(CommonConfirmView.DIALOG_TYPE_FACEBOOK_ERROR, GameRunner.get(game.top(), "_viewType"));
			game.key(KeyEvent.KEYCODE_BACK).until(() -> game.top() == null, 20);
		}
		GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_GETFRIENDS_OF_FACEBOOK);
		game.frames(1);
		assertNull(FacebookUtil.getId());
		assertTrue(FacebookUtil.getFriendIds().isEmpty());
	}

	/** J18's Facebook part: login reads the player and friends, invite goes out, logout forgets them. */
	@Test
	public void facebookLoginFriendsInviteLogout() throws Exception {
		GameRunner game = mainScreen();
		Facebook.addAccount("token-1", "1001", "Ann");
		Facebook.addAccount("token-2", "1002", "Bob");
		Facebook.addFriends("1001", "1002");
		FacebookUtil.getFacebook().setAccessToken("token-1");
		GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_LOGIN_FACEBOOK);
		GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_INVITE_FACEBOOK);
		game.frames(1);
		assertNull(game.top());
		assertEquals("1001", FacebookUtil.getId());
		assertEquals("Bob", FacebookUtil.getFacebookFriendName("1002"));
		game.activity.logoutFacebook();
		assertNull(FacebookUtil.getId());
		assertEquals("", FacebookUtil.getFacebookFriendName("1002"));
	}
}
