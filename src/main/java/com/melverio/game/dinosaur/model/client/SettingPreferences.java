/*
 * Wraps one private SharedPreferences file named "settings". Each getter reads its key with a
 * default. Each setter writes it with apply, which updates the in-memory values at once and saves
 * to disk in the background. Every method except saveReferrerString reaches the preferences
 * through GlobalSession's application context.
 */
package com.melverio.game.dinosaur.model.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.melverio.game.global.GlobalSession;

/**
 * Device settings kept in SharedPreferences. Every switch is on until the player turns it off.
 */
public class SettingPreferences {

	/**
	 * Changing this name or any key leaves earlier saved values unread, so every setting returns
	 * to its default.
	 */
	private static final String PREFERENCES_NAME = "settings";

	private static final String KEY_SOUND = "sound";
	private static final String KEY_MUSIC = "music";
	private static final String KEY_SHOW_STATUS = "showStatus";
	private static final String KEY_CRYSTAL_TIP = "crystalTip";
	private static final String KEY_FRIEND_VISITED = "friendVisited";
	private static final String KEY_REFERRER = "referrer";

	/**
	 * Referrer reported when no install referrer was received, the same word ReferrerReceiver
	 * saves for an empty one.
	 */
	private static final String DEFAULT_REFERRER = "direct";

	private static SharedPreferences getPreferences(Context context) {
		// MODE_PRIVATE keeps the file readable only by this app.
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	private static SharedPreferences getPreferences() {
		return getPreferences(GlobalSession.getApplicationContext());
	}

	private static void putBoolean(String key, boolean value) {
		getPreferences().edit().putBoolean(key, value).apply();
	}

	public static boolean isSoundEnabled() {
		return getPreferences().getBoolean(KEY_SOUND, true);
	}

	public static void setSoundEnabled(boolean enabled) {
		putBoolean(KEY_SOUND, enabled);
	}

	public static boolean isMusicEnabled() {
		return getPreferences().getBoolean(KEY_MUSIC, true);
	}

	public static void setMusicEnabled(boolean enabled) {
		putBoolean(KEY_MUSIC, enabled);
	}

	/**
	 * Production status shown above the facilities on the map.
	 */
	public static boolean isShowStatusEnabled() {
		return getPreferences().getBoolean(KEY_SHOW_STATUS, true);
	}

	public static void setShowStatusEnabled(boolean enabled) {
		putBoolean(KEY_SHOW_STATUS, enabled);
	}

	/**
	 * Ask before crystals are spent.
	 */
	public static boolean isCrystalTipEnabled() {
		return getPreferences().getBoolean(KEY_CRYSTAL_TIP, true);
	}

	public static void setCrystalTipEnabled(boolean enabled) {
		putBoolean(KEY_CRYSTAL_TIP, enabled);
	}

	/**
	 * False until the friend button was used once; the button shows "new" until then.
	 */
	public static boolean isFriendVisited() {
		// Unlike the other switches this one defaults to false, and setFriendVisited can only set
		// it to true.
		return getPreferences().getBoolean(KEY_FRIEND_VISITED, false);
	}

	public static void setFriendVisited() {
		putBoolean(KEY_FRIEND_VISITED, true);
	}

	/**
	 * Called from the install-referrer broadcast, possibly before the game runs, hence the context.
	 */
	public static void saveReferrerString(Context context, String referrer) {
		// The value is stored as given. DEFAULT_REFERRER is returned only while the key has never
		// been written.
		getPreferences(context).edit().putString(KEY_REFERRER, referrer).apply();
	}

	public static String getReferrerString() {
		return getPreferences().getString(KEY_REFERRER, DEFAULT_REFERRER);
	}
}
