// Stand-in for the DorneLio library's install-referrer receiver: it keeps and sends nothing.
package com.dornelio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
