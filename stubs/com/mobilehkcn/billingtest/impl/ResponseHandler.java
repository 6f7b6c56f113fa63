// Stand-in for the in-app billing response handler: it passes purchase results to the registered
// observer; here they come only from a test's own purchaseResponse call.
package com.mobilehkcn.billingtest.impl;

public class ResponseHandler {

	private static PurchaseObserver sPurchaseObserver;

	public static synchronized void register(PurchaseObserver observer) {
		sPurchaseObserver = observer;
	}

	/** Reports a purchase result to the registered observer, through the observer's handler. */
	public static synchronized void purchaseResponse(PurchaseState purchaseState, String itemId,
			int quantity, long purchaseTime, String developerPayload) {
		// With no observer registered this throws NullPointerException, unlike the billing sample,
		// which skips the report.
		sPurchaseObserver.postPurchaseStateChange(purchaseState, itemId, quantity, purchaseTime,
				developerPayload);
	}
}
