// Stand-in for the DorneLio library's install-referrer receiver: it keeps the last intent and sends nothing.
package com.dornelio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReferrerReceiver extends BroadcastReceiver {

	public static Intent lastIntent;

	@Override
	public void onReceive(Context context, Intent intent) {
		lastIntent = intent;
	}
}
