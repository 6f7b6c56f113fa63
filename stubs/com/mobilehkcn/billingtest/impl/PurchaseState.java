// Stand-in for the in-app billing purchase states.
package com.mobilehkcn.billingtest.impl;

public enum PurchaseState {
	PURCHASED, CANCELED, REFUNDED
}
