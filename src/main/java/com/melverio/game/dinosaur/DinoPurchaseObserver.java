/*
 * Subclasses the billing library's PurchaseObserver, bound to the game activity and a Handler.
 * Only a change to PURCHASED reaches GameActivity.onBuy, with the item id and developer payload;
 * quantity and purchase time are not passed on.
 */
package com.melverio.game.dinosaur;

import android.os.Handler;

import com.mobilehkcn.billingtest.impl.PurchaseObserver;
import com.mobilehkcn.billingtest.impl.PurchaseState;

/**
 * Hears the billing service: a completed purchase gives the player its crystals through
 * GameActivity.onBuy.
 */
public class DinoPurchaseObserver extends PurchaseObserver {

	private GameActivity _activity;

	public DinoPurchaseObserver(GameActivity activity, Handler handler) {
		super(activity, handler);
		_activity = activity;
	}

	@Override
	public void onPurchaseStateChange(PurchaseState purchaseState, String itemId, int quantity,
			long purchaseTime, String developerPayload) {
		// Any other purchase state is dropped here and gives the player nothing.
		if (purchaseState == PurchaseState.PURCHASED) {
			_activity.onBuy(itemId, developerPayload);
		}
	}
}
