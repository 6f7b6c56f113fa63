/*
 * Lists the ten attribute upgrade levels as fixed rows keyed by level. hp, atk and def share the
 * same value at each level, rising by 1 per level from 3, while spd rises more slowly from 1 to 6.
 * cost is 5 × level crystals. Rows come from the static array or from a key-value map.
 */
package com.melverio.game.dinosaur.model.client.config.common;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

/**
 * Dinosaur attribute upgrades, one row per attribute level 1 to 10: what reaching that level adds,
 * in percent of the dinosaur's base value, and its price in crystals. There is no level above the
 * last row.
 */
public class DinosaurUpgradeConfig extends AConfig<DinosaurUpgradeConfig.DinosaurUpgradeConfigItem> {

	/**
	 * level, hp, atk, def, spd, cost.
	 */
	private static final DinosaurUpgradeConfigItem[] _items = {
		new DinosaurUpgradeConfigItem(1, 3, 3, 3, 1, 5),
		new DinosaurUpgradeConfigItem(2, 4, 4, 4, 2, 10),
		new DinosaurUpgradeConfigItem(3, 5, 5, 5, 2, 15),
		new DinosaurUpgradeConfigItem(4, 6, 6, 6, 3, 20),
		new DinosaurUpgradeConfigItem(5, 7, 7, 7, 3, 25),
		new DinosaurUpgradeConfigItem(6, 8, 8, 8, 4, 30),
		new DinosaurUpgradeConfigItem(7, 9, 9, 9, 4, 35),
		new DinosaurUpgradeConfigItem(8, 10, 10, 10, 5, 40),
		new DinosaurUpgradeConfigItem(9, 11, 11, 11, 5, 45),
		new DinosaurUpgradeConfigItem(10, 12, 12, 12, 6, 50)
	};

	@Override
	protected DinosaurUpgradeConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<DinosaurUpgradeConfigItem> getItemClass() {
		return DinosaurUpgradeConfigItem.class;
	}

	public static class DinosaurUpgradeConfigItem extends AConfigItem {
		public final int hp;
		public final int atk;
		public final int def;
		public final int spd;
		/**
		 * Across levels 1 to 10, the hp, atk and def columns each sum to 75, spd sums to 35 and
		 * cost sums to 275.
		 */
		public final int cost;

		protected DinosaurUpgradeConfigItem(int configId, int hp, int atk, int def, int spd, int cost) {
			super(configId);
			this.hp = hp;
			this.atk = atk;
			this.def = def;
			this.spd = spd;
			this.cost = cost;
		}

		/**
		 * Every key must be present and numeric, or Integer.parseInt throws NumberFormatException.
		 */
		protected DinosaurUpgradeConfigItem(HashMap<String, String> values) {
			super(values);
			this.hp = Integer.parseInt(values.get("hp"));
			this.atk = Integer.parseInt(values.get("atk"));
			this.def = Integer.parseInt(values.get("def"));
			this.spd = Integer.parseInt(values.get("spd"));
			this.cost = Integer.parseInt(values.get("cost"));
		}
	}
}
