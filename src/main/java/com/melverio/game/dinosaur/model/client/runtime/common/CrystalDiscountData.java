/*
 * Holds the saved rate and end time of a crystal discount. CrystalDiscountManager reads both
 * fields directly through package access, and the load hooks keep the serialized values as they
 * are.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ISavedData;

/**
 * Saved crystal discount (added in archive version 8): a bonus percentage on the discount
 * products, valid until a game time.
 */
public class CrystalDiscountData implements ISavedData {

	private static final long serialVersionUID = 1L;

	int _discountRate;
	long _endTime;

	@Override
	public void initNewGameData() {
		// An end time of zero makes CrystalDiscountManager report no discount for any game time
		// from zero on.
		_discountRate = 0;
		_endTime = 0;
	}

	@Override
	public void castToLocalVersion(Archive archive) {
	}

	@Override
	public void buildDataAfterLoad(Archive archive) {
	}

	@Override
	public boolean verify(Archive archive) {
		return true;
	}
}
