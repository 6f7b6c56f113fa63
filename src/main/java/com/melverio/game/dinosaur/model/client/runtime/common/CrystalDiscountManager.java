/*
 * A stateless singleton that answers the current crystal discount rate from the saved
 * CrystalDiscountData and the game clock, both fetched from ClientDataManager on every call.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import com.melverio.game.dinosaur.model.client.ClientDataManager;

/**
 * Reads the crystal discount of the saved game.
 */
public class CrystalDiscountManager {

	private static final CrystalDiscountManager _instance = new CrystalDiscountManager();

	private CrystalDiscountManager() {
	}

	public static CrystalDiscountManager getInstance() {
		return _instance;
	}

	/**
	 * Bonus percentage on the crystals of a discount product, 0 when no discount runs.
	 */
	public int getDiscountRate() {
		ClientDataManager manager = ClientDataManager.getInstance();
		CrystalDiscountData data = manager.getCrystalDiscountData();
		// The end time is exclusive: with _endTime 5000 the rate applies at game time 4999 and
		// reads 0 at 5000 or later.
		return manager.getTime() < data._endTime ? data._discountRate : 0;
	}
}
