/*
 * Holds a fixed number of troop slots as parallel arrays of dinosaur config ids and head counts,
 * plus an exp value. Strength and population are not stored by these methods but derived on
 * demand: each filled slot's DinosaurConfig item is looked up through the ConfigManager singleton
 * and multiplied by the slot count. copy overwrites slot data in place, so reused instances keep
 * their arrays.
 */
package com.melverio.game.dinosaur.model.client.runtime.campaign;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;

import java.util.Arrays;

public class Army implements ISavedData {
	
	private static final long serialVersionUID = 1L;
	
	public static final int DEFAULT_TROOP_COUNT = 3;

	/**
	 * dinosaur config id per troop slot, -1 marks an empty slot
	 */
	public int[] configIds;
	/**
	 * Head count per slot; index i here and in configIds describe the same troop.
	 */
	public int[] counts;
	public int exp;

	public int totalStrength;

	public Army() {
	}

	/**
	 * Army(3) yields configIds [-1,-1,-1] and counts [0,0,0]; the no-arg constructor leaves both
	 * arrays null until they are set.
	 */
	public Army(int troopCount) {
		this.configIds = new int[troopCount];
		this.counts = new int[troopCount];
		clear();
	}

	public void clear() {
		Arrays.fill(configIds, -1);
		Arrays.fill(counts, 0);
		exp = 0;
	}
	
	public int getTotalCount(){
		int count = 0;
		for (int i = 0; i < configIds.length; i++) {
			count += counts[i];
		}

		return count;
	}
	
	/**
	 * This army's arrays must be at least as long as the source's or arraycopy throws;
	 * totalStrength is not copied.
	 */
	public void copy(Army army) {
		System.arraycopy(army.configIds, 0, this.configIds, 0, army.configIds.length);
		System.arraycopy(army.counts, 0, this.counts, 0, army.counts.length);
		this.exp = army.exp;
	}

	/**
	 * Two matching slots with counts 3 and 2 and strength 10 give 50; no match gives 0.
	 */
	public int getTroopStrength(int troopId) {
		int strength = 0;
		for (int i = 0; i < configIds.length; i++) {
			if (this.configIds[i] == troopId) {
				DinosaurConfig.DinosaurConfigItem dci = ConfigManager.getInstance().getDinosaurConfig()
						.getByConfigId(this.configIds[i]);
				strength += (counts[i] * dci.strength);
			}
		}
		return strength;
	}

	public int getTotalStrength() {
		int strength = 0;
		for (int i = 0; i < configIds.length; i++) {
			// Skipping -1 keeps empty slots out of the config lookup.
			if (this.configIds[i] != -1) {
				DinosaurConfig.DinosaurConfigItem dci = ConfigManager.getInstance().getDinosaurConfig()
						.getByConfigId(this.configIds[i]);
				strength += (counts[i] * dci.strength);
			}
		}
		return strength;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		int pop = 0;
		// Population accumulates config population times count over filled slots only.
		for (int i = 0; i < configIds.length; i++) {
			if (configIds[i] == -1) {
				sb.append("()");
			}
			else {
				sb.append("(" + ConfigManager.getInstance().getDinosaurNameConfig().getText(configIds[i]));
				sb.append("," + counts[i] + ")");
				pop += ConfigManager.getInstance().getDinosaurConfig().getByConfigId(configIds[i]).population
						* counts[i];
			}
		}
		sb.append(", strength:");
		sb.append(getTotalStrength());
		sb.append(", population:");
		sb.append(pop);
		return sb.toString();
	}

	@Override
	public void initNewGameData() {
		
	}

	@Override
	public void buildDataAfterLoad(Archive archive) {
		
	}

	@Override
	public void castToLocalVersion(Archive archive) {
		
	}

	@Override
	public boolean verify(Archive archive) {
		return true;
	}
}
