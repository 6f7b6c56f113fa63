// Stand-in for the Flurry Analytics agent: it keeps what the app tells it in memory and sends nothing.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlurryAgent {

	/** Logged event ids in order; eventParams holds the parameters of each at the same index. */
	public static final List<String> events = new ArrayList<String>();
	public static final List<Map<String, String>> eventParams = new ArrayList<Map<String, String>>();
	/** The api key of the open session, null when none is open. */
	public static String sessionKey;
	public static boolean logEnabled;

	public static synchronized void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static synchronized void onStartSession(Context context, String apiKey) {
		sessionKey = apiKey;
	}

	public static synchronized void onEndSession(Context context) {
		sessionKey = null;
	}

	public static synchronized void logEvent(String eventId, Map<String, String> parameters) {
		events.add(eventId);
		eventParams.add(parameters);
	}
}
