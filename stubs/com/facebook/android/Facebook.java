// Stand-in for the Facebook Android SDK's Facebook session and Graph API: nobody is signed in unless
// a test calls setAccessToken, or setDeviceAccessToken before a sign-in; the accounts and
// friendships are those a test's own addAccount and addFriends calls made; there is no sign-in or
// dialog screen and nothing goes over the network.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The sign-in session of one Facebook app. */
public class Facebook {

	/** Told when a token refresh ends. */
	public interface ServiceListener {
	}

	/** Told how a sign-in or a dialog ended. */
	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onCancel();
	}

	/** The accounts: id by access token, name by id, friend ids by id. */
	private static final Map<String, String> sIds = new HashMap<String, String>();
	private static final Map<String, String> sNames = new HashMap<String, String>();
	private static final Map<String, List<String>> sFriends = new HashMap<String, List<String>>();
	private static int sRequests;
	/** The token a sign-in gives: the account of the device's Facebook app; null for none. */
	private static String sDeviceToken;

	private String mAccessToken;

	/**
	 * The app id is ignored here and may be null, unlike the SDK, whose constructor throws
	 * IllegalArgumentException on a null app id.
	 */
	public Facebook(String appId) {
	}

	/** Makes an account signed in by the given token (a test's own call). */
	public static void addAccount(String accessToken, String id, String name) {
		sIds.put(accessToken, id);
		sNames.put(id, name);
		sFriends.put(id, new ArrayList<String>());
	}

	/** Makes two accounts friends (a test's own call). */
	public static void addFriends(String id, String otherId) {
		sFriends.get(id).add(otherId);
		sFriends.get(otherId).add(id);
	}

	/** Signs the device's Facebook app in with the given token (a test's own call); null signs it out. */
	public static void setDeviceAccessToken(String token) {
		sDeviceToken = token;
	}

	/** Signs in with the given token (a test's own call); null signs out. */
	public void setAccessToken(String token) {
		mAccessToken = token;
	}

	public String getAccessToken() {
		return mAccessToken;
	}

	/**
	 * A token never expires here, unlike the SDK, where a session is valid only until the token's
	 * expiry time.
	 */
	public boolean isSessionValid() {
		return mAccessToken != null;
	}

	/** No refresh is ever started here, so this answers false and tells no listener. */
	public boolean extendAccessTokenIfNeeded(Context context, ServiceListener serviceListener) {
		return false;
	}

	/**
	 * Signs in: with no sign-in screen here, a session without a token takes the device's; it
	 * completes with a token and fails without one.
	 */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		if (!isSessionValid()) {
			mAccessToken = sDeviceToken;
		}
		// The listener is called before authorize returns, unlike the SDK, which calls it once the
		// sign-in activity or dialog has finished.
		if (isSessionValid()) {
			listener.onComplete(new Bundle());
		} else {
			listener.onFacebookError(new FacebookError("No Facebook account is signed in on this device."));
		}
	}

	/** Takes the result of a sign-in screen; this stand-in starts none. */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	/** Signs out; answers "true" as the Graph API does. */
	public String logout(Context context) {
		mAccessToken = null;
		return "true";
	}

	/**
	 * A Graph API read: "me" (id, name) or "me/friends" ({"data": [{id, name}...]}); an error
	 * object for a token no account has or another path.
	 */
	public String request(String graphPath) {
		String id = sIds.get(mAccessToken);
		try {
			if (id == null || !graphPath.startsWith("me")) {
				return new JSONObject().put("error", new JSONObject().put("type", "OAuthException")
						.put("message", "An active access token must be used.")).toString();
			}
			if (graphPath.equals("me")) {
				return person(id).toString();
			}
			JSONArray data = new JSONArray();
			for (String friend : sFriends.get(id)) {
				data.put(person(friend));
			}
			return new JSONObject().put("data", data).toString();
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	private static JSONObject person(String id) throws JSONException {
		return new JSONObject().put("id", id).put("name", sNames.get(id));
	}

	/**
	 * A dialog: with no screen here, an "apprequests" dialog of a signed-in account sends the
	 * request to all its friends and answers its number and recipients; anything else fails.
	 */
	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		String id = sIds.get(mAccessToken);
		if (id == null || !action.equals("apprequests")) {
			listener.onFacebookError(new FacebookError("An active access token must be used."));
			return;
		}
		Bundle values = new Bundle();
		values.putString("request", String.valueOf(++sRequests));
		List<String> friends = sFriends.get(id);
		for (int i = 0; i < friends.size(); i++) {
			values.putString("to[" + i + "]", friends.get(i));
		}
		listener.onComplete(values);
	}
}
