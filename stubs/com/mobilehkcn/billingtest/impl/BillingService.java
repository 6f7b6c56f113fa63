// Stand-in for the in-app billing service (Android Market billing v2): billing is never supported
// and no purchase request is taken; only ResponseHandler.purchaseResponse, a test's own call,
// completes a purchase.
package com.mobilehkcn.billingtest.impl;

import android.content.Context;

public class BillingService {

	public void setContext(Context context) {
	}

	/** Answers false: billing is not supported. */
	public boolean checkBillingSupported() {
		return false;
	}

	/** Answers false: the request is not sent, nothing is paid. */
	public boolean requestPurchase(String productId, String developerPayload) {
		return false;
	}

	public void unbind() {
	}
}
