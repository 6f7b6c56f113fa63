package com.melverio.game.dinosaur.ui;

import com.melverio.game.model.AbstractContext;

/**
 * Crystal shop (view 37, moshi_market): crystal packs bought through billing, free crystals.
 */
public class MoshiMarketView extends DialogContainer {

	/**
	 * Billing product ids of the crystal packs, the discount variants of the same packs, and the
	 * crystals pack i pays (parallel arrays). The product ids are not in the tree, so none is
	 * listed yet.
	 */
	public static String[] item_ids = {};
	public static String[] new_item_ids = {};
	public static int[] crystals = {};

	public MoshiMarketView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}
}
