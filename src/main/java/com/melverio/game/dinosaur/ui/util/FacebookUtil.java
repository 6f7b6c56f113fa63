/*
 * Keeps the Facebook session's user id, name and friend map in static fields shared by all
 * callers. Every public getter first runs readUser, which compares the session's current token
 * with the one the fields were read for. On a change, readUser clears the fields and reads the
 * user again. Friends are filled only by requestUserFriends, so they stay empty until that runs
 * after a sign-in, and any token change empties them again. Graph reads go through request, which
 * shows the error confirm and returns null when the reply carries an error or cannot be parsed.
 */
package com.melverio.game.dinosaur.ui.util;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.ui.CommonConfirmView;
import com.melverio.game.global.GlobalSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The player's Facebook session and friends. Failures show the Facebook error confirm (24) with
 * their message; signed out, there is no id and no friend.
 */
public class FacebookUtil {

	private static final Facebook _facebook = new Facebook("YOUR_FACEBOOK_APP_ID");

	/** The access token the id and name below were read for; null while signed out. */
	private static String _token;
	private static String _id;
	private static String _name;
	/** The friends' names by id, from the last friend list read. */
	private static final Map<String, String> _friends = new LinkedHashMap<String, String>();

	public static Facebook getFacebook() {
		return _facebook;
	}

	/** The signed-in player's Facebook id; null while nobody is signed in. */
	public static String getId() {
		readUser();
		return _id;
	}

	/** The signed-in player's Facebook name; null while nobody is signed in. */
	public static String getName() {
		readUser();
		return _name;
	}

	/** The ids of the player's friends as last read by {@link #requestUserFriends()}. */
	public static List<String> getFriendIds() {
		readUser();
		// Returns a copy in the order the friend list gave, since the map is a linked one.
		return new ArrayList<String>(_friends.keySet());
	}

	/** A friend's Facebook name; "" for an id that is no friend. */
	public static String getFacebookFriendName(String facebookId) {
		readUser();
		String name = _friends.get(facebookId);
		return name == null ? "" : name;
	}

	/** Signs in; once signed in, the friends are read (message 44). */
	public static void facebookLogin(Activity activity) {
		_facebook.authorize(activity, new String[0], new Listener() {
			@Override
			public void onComplete(Bundle values) {
				// Fires only on a completed sign-in; failures go to the Listener's error path
				// instead.
				GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_GETFRIENDS_OF_FACEBOOK);
			}
		});
	}

	public static void facebookLogout(Activity activity) {
		_facebook.logout(activity);
		// Reading again after logout clears the id, name and friends once the session no longer
		// reports valid.
		readUser();
	}

	/** Reads the signed-in player's friend list. */
	public static void requestUserFriends() {
		readUser();
		_friends.clear();
		// Without a signed-in id, no request is sent and the friend map stays empty.
		JSONObject json = _id == null ? null : request("me/friends");
		if (json == null) {
			return;
		}
		JSONArray data = json.optJSONArray("data");
		for (int i = 0; i < data.length(); i++) {
			JSONObject friend = data.optJSONObject(i);
			_friends.put(friend.optString("id"), friend.optString("name"));
		}
	}

	/** Opens the dialog that invites friends to the game. */
	public static void inviteFacebookFriends(Activity activity) {
		Bundle params = new Bundle();
		params.putString("title", activity.getString(R.string.invite_title));
		params.putString("message", activity.getString(R.string.invite_message_1));
		_facebook.dialog(activity, "apprequests", params, new Listener());
	}

	/** Reads the player again when the session's token changed; clears them when signed out. */
	private static void readUser() {
		String token = _facebook.isSessionValid() ? _facebook.getAccessToken() : null;
		// A null-safe equality test: an unchanged token, or still no token, keeps the cached
		// values and sends no request.
		if (token == null ? _token == null : token.equals(_token)) {
			return;
		}
		_token = token;
		// Cleared before the read, so a failed read leaves the state of a signed-out user.
		_id = null;
		_name = null;
		_friends.clear();
		JSONObject me = token == null ? null : request("me");
		if (me != null) {
			_id = me.optString("id");
			_name = me.optString("name");
		}
	}

	/** A Graph API read; null after showing its error. */
	private static JSONObject request(String graphPath) {
		try {
			JSONObject json = new JSONObject(_facebook.request(graphPath));
			// A reply carrying an error object is shown by its message; a reply that is not JSON
			// shows the parse exception's message.
			if (!json.has("error")) {
				return json;
			}
			showError(json.getJSONObject("error").getString("message"));
		} catch (JSONException e) {
			showError(e.getMessage());
		}
		return null;
	}

	private static void showError(String message) {
		GlobalSession.getUIController().showConfirmView(CommonConfirmView.DIALOG_TYPE_FACEBOOK_ERROR, message);
	}

	/** Shows a failed sign-in or dialog; a cancel or a completion does nothing. */
	private static class Listener implements Facebook.DialogListener {
		@Override
		public void onComplete(Bundle values) {
		}

		@Override
		public void onFacebookError(FacebookError e) {
			showError(e.getMessage());
		}

		@Override
		public void onCancel() {
		}
	}
}
