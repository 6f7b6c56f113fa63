package com.melverio.game.dinosaur.ui.util;

import android.app.Activity;

import com.facebook.android.Facebook;

/**
 * The player's Facebook session and friends.
 */
public class FacebookUtil {

	private static final Facebook _facebook = new Facebook("YOUR_FACEBOOK_APP_ID");

	public static Facebook getFacebook() {
		return _facebook;
	}

	/** The signed-in player's Facebook id; null while nobody is signed in. */
	public static String getId() {
		if (!_facebook.isSessionValid()) {
			return null;
		}
		throw new UnsupportedOperationException("Facebook sign-in");
	}

	public static String getFacebookFriendName(String facebookId) {
		throw new UnsupportedOperationException("Facebook friends");
	}

	public static void facebookLogin(Activity activity) {
		throw new UnsupportedOperationException("Facebook sign-in");
	}

	public static void facebookLogout(Activity activity) {
		throw new UnsupportedOperationException("Facebook sign-in");
	}

	public static void requestUserFriends() {
		throw new UnsupportedOperationException("Facebook friends");
	}

	public static void inviteFacebookFriends(Activity activity) {
		throw new UnsupportedOperationException("Facebook friends");
	}
}
