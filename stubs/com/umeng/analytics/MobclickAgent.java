// Stand-in for the Umeng analytics agent: it keeps what the app tells it in memory and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	/** True between onResume and onPause. */
	public static boolean resumed;
	/** How often the online config was asked for; none is ever fetched. */
	public static int onlineConfigUpdates;

	public static void onResume(Context context) {
		resumed = true;
	}

	public static void onPause(Context context) {
		resumed = false;
	}

	public static void updateOnlineConfig(Context context) {
		onlineConfigUpdates++;
	}
}
