/*
 * Holds a static init that takes a Context and does no work.
 */
package com.melverio.game.dinosaur;

import android.content.Context;

/**
 * Data that the billing side reads. The billing service here keeps none, so there is nothing to
 * prepare.
 */
public class DataProvider {

	public static void init(Context context) {
	}
}
