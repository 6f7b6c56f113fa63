// Stand-in for the SponsorPay SDK's install-referrer receiver: it keeps the last intent and sends nothing.
package com.sponsorpay.sdk.android.advertiser;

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
