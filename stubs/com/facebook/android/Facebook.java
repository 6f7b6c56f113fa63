// Stand-in for the Facebook Android SDK's Facebook session: nobody is signed in unless a test calls
// setAccessToken; nothing goes over the network.
package com.facebook.android;

import android.content.Context;
import android.content.Intent;

/** The sign-in session of one Facebook app. */
public class Facebook {

	/** Told when a token refresh ends. */
	public interface ServiceListener {
	}

	private String mAccessToken;

	public Facebook(String appId) {
	}

	/** Signs in with the given token (a test's own call); null signs out. */
	public void setAccessToken(String token) {
		mAccessToken = token;
	}

	public boolean isSessionValid() {
		return mAccessToken != null;
	}

	/** No refresh is ever started here, so this answers false and tells no listener. */
	public boolean extendAccessTokenIfNeeded(Context context, ServiceListener serviceListener) {
		return false;
	}

	/** Takes the result of a sign-in screen; this stand-in starts none. */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}
}
