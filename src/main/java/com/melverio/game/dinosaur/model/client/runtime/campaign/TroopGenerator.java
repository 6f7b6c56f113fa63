/*
 * Turns a battle row into an enemy Army: random, elite and land-expansion rows all go through
 * genArmy with their troop names, amounts and exp. Names are resolved to dinosaur ids through
 * DinosaurNameConfig, each slot's strength is summed into totalStrength, and slots beyond the
 * table's entries stay as a new Army leaves them.
 */
package com.melverio.game.dinosaur.model.client.runtime.campaign;

import com.melverio.game.dinosaur.model.client.config.campaign.EliteBattleConfig;
import com.melverio.game.dinosaur.model.client.config.campaign.RandomBattleConfig;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurNameConfig;
import com.melverio.game.dinosaur.model.client.config.common.MapUnlockBattleConfig;

import java.util.Random;

/**
 * Builds enemy armies from the battle tables: space-separated troop names (DinosaurNameConfig
 * zh_cn) paired by position with their amounts, at most three slots. The army's exp is what a
 * win gives.
 */
public class TroopGenerator {

	/**
	 * The enemy of a random battle cell; its row fixes the army, so the random source is not drawn
	 * from.
	 */
	public static Army genRandomArmy(int randomBattleId, RandomBattleConfig randomBattleConfig,
			DinosaurConfig dinosaurConfig, DinosaurNameConfig dinosaurNameConfig, Random random) {
		RandomBattleConfig.RandomBattleConfigItem item = randomBattleConfig.getByConfigId(randomBattleId);
		return genArmy(item.troop, item.amount, item.exp, dinosaurConfig, dinosaurNameConfig);
	}

	public static Army genEliteArmy(int gridId, int eliteId, EliteBattleConfig eliteBattleConfig,
			DinosaurConfig dinosaurConfig, DinosaurNameConfig dinosaurNameConfig) {
		EliteBattleConfig.EliteBattleConfigItem item = eliteBattleConfig.getByConfigId(eliteId);
		return genArmy(item.troop, item.amount, item.exp, dinosaurConfig, dinosaurNameConfig);
	}

	/**
	 * The defenders of the next land expansion (mapNumber 1 for the first).
	 */
	public static Army genMapBattleArmy(int mapNumber, MapUnlockBattleConfig mapUnlockBattleConfig,
			DinosaurConfig dinosaurConfig, DinosaurNameConfig dinosaurNameConfig) {
		MapUnlockBattleConfig.MapUnlockBattleConfigItem item = mapUnlockBattleConfig.getByConfigId(mapNumber);
		return genArmy(item.troop, item.amount, item.exp, dinosaurConfig, dinosaurNameConfig);
	}

	private static Army genArmy(String troop, String amount, int exp, DinosaurConfig dinosaurConfig,
			DinosaurNameConfig dinosaurNameConfig) {
		Army army = new Army(Army.DEFAULT_TROOP_COUNT);
		// Names and amounts are matched by position, so amounts needs at least as many entries as
		// the names used, or the index goes out of range.
		String[] names = troop.split(" ");
		String[] amounts = amount.split(" ");
		// Extra names beyond the army's slot count are ignored.
		int count = Math.min(names.length, Army.DEFAULT_TROOP_COUNT);
		for (int i = 0; i < count; i++) {
			DinosaurConfig.DinosaurConfigItem dinosaur = dinosaurConfig
					.getByConfigId(dinosaurNameConfig.getConfigIdByName(names[i]));
			army.configIds[i] = dinosaur.configId;
			army.counts[i] = Integer.parseInt(amounts[i]);
			// For example, amounts "5 2" with strengths 10 and 30 sum to 5 × 10 + 2 × 30 = 110.
			army.totalStrength += army.counts[i] * dinosaur.strength;
		}
		army.exp = exp;
		return army;
	}
}
