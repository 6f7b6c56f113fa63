// Stand-in for the SponsorPay publisher SDK (offer wall and virtual currency server): the offer wall
// is an empty screen that closes at once, and the currency server answers no new coins unless a
// test's own call set a delta. Nothing goes over the network.
package com.sponsorpay.sdk.android.publisher;

import android.content.Context;
import android.content.Intent;

import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerDeltaOfCoinsResponse;
import com.sponsorpay.sdk.android.publisher.currency.SPCurrencyServerListener;

public class SponsorPayPublisher {

	private static double sDeltaOfCoins;
	private static int sTransactions;

	/** The offer wall for the given user: here an {@link OfferWallActivity} that shows nothing. */
	public static Intent getIntentForOfferWallActivity(Context context, String userId) {
		return new Intent(context, OfferWallActivity.class);
	}

	/** Sets the coins the next currency request answers (a test's own call). */
	public static void setDeltaOfCoins(double deltaOfCoins) {
		sDeltaOfCoins = deltaOfCoins;
	}

	/**
	 * Answers the listener at once with the coins earned since transactionId: the delta set by
	 * {@link #setDeltaOfCoins} under a new transaction id, once, else none under the same id.
	 */
	public static void requestNewCoins(Context context, String userId, SPCurrencyServerListener listener,
			String transactionId, String securityToken, String applicationId) {
		double delta = sDeltaOfCoins;
		sDeltaOfCoins = 0;
		String latest = delta != 0 ? String.valueOf(++sTransactions) : transactionId;
		listener.onSPCurrencyDeltaReceived(new CurrencyServerDeltaOfCoinsResponse(delta, latest));
	}
}
