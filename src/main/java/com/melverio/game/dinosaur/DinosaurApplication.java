/*
 * Registers itself for activity lifecycle callbacks, so that the flag raised by remarkTimeLater is
 * acted on at the next activity resume. Then the ready model's LocalTime takes a new baseline, and
 * the flag is cleared.
 */
package com.melverio.game.dinosaur;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.melverio.game.dinosaur.model.client.ClientDataManager;

/**
 * The game's application. After the player was sent to the date settings, the clock is taken
 * again as the baseline when the game comes back, so the fixed clock is not reported as set back.
 */
public class DinosaurApplication extends Application implements Application.ActivityLifecycleCallbacks {

	private static boolean sRemarkTime;

	/**
	 * The player is setting the clock in the date settings: the baseline is taken again once the
	 * game comes back.
	 */
	public static void remarkTimeLater() {
		sRemarkTime = true;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(this);
	}

	/** Back from the date settings: the clock's next reading is the new baseline. */
	@Override
	public void onActivityResumed(Activity activity) {
		// While the model is not ready the flag stays set, and the remark is tried again at the
		// next resume of any activity.
		if (sRemarkTime && ClientDataManager.isReady()) {
			sRemarkTime = false;
			// Cleared before the remark, so each raise of the flag gives a single new baseline.
			ClientDataManager.getInstance().getLocalTime().remark();
		}
	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	public void onActivityDestroyed(Activity activity) {
	}
}
