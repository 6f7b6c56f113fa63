/*
 * Compares the player's current stone, grass, meat, crystal and level against a required amount,
 * reading the user data fresh from the client data manager on each call.
 */
package com.melverio.game.dinosaur.util;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;

/**
 * Checks of the player's resources and level before a purchase is offered.
 */
public class CheckUtils {

	private static UserData getUserData() {
		return ClientDataManager.getInstance().getUserData();
	}

	public static boolean isStoneEnough(int cost) {
		// Uses >=, so a cost equal to the amount held passes; for example, 100 stone covers a cost
		// of 100.
		return getUserData().getStone() >= cost;
	}

	public static boolean isGrassEnough(int cost) {
		return getUserData().getGrass() >= cost;
	}

	public static boolean isMeatEnough(int cost) {
		return getUserData().getMeat() >= cost;
	}

	public static boolean isCrystalEnough(int cost) {
		return getUserData().getCrystal() >= cost;
	}

	public static boolean isLevelEnough(int level) {
		return getUserData().getLevel() >= level;
	}
}
