// Stand-in for the in-app billing purchase observer: the base an app extends to hear of purchases.
package com.mobilehkcn.billingtest.impl;

import android.app.Activity;
import android.os.Handler;

public abstract class PurchaseObserver {

	private final Handler mHandler;

	/** The handler runs the callbacks, on its own thread. */
	public PurchaseObserver(Activity activity, Handler handler) {
		// The activity is ignored here, unlike the billing sample's observer, which keeps it to
		// start the Market checkout page.
		mHandler = handler;
	}

	/** A purchase of itemId changed state (PURCHASED completes it). */
	public abstract void onPurchaseStateChange(PurchaseState purchaseState, String itemId, int quantity,
			long purchaseTime, String developerPayload);

	void postPurchaseStateChange(final PurchaseState purchaseState, final String itemId,
			final int quantity, final long purchaseTime, final String developerPayload) {
		mHandler.post(new Runnable() {
			public void run() {
				onPurchaseStateChange(purchaseState, itemId, quantity, purchaseTime, developerPayload);
			}
		});
	}
}
