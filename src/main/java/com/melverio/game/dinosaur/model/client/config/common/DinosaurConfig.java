/*
 * Holds the base per-unit stats of the 18 dinosaurs as fixed rows, six per type in ids 1 to 6, 7
 * to 12 and 13 to 18. Within each type, strength runs 10, 16, 24, 35, 50, 70 and population runs
 * 1, 1, 2, 2, 3, 3. The same rank therefore has the same strength and population in every type.
 * Rows come from the static array or from a key-value map.
 */
package com.melverio.game.dinosaur.model.client.config.common;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

/**
 * The 18 dinosaurs. type 1 carnivore, 2 herbivore, 3 beast; within a type, (id - 1) % 6 ranks them
 * from weakest to strongest. Stats are per unit.
 */
public class DinosaurConfig extends AConfig<DinosaurConfig.DinosaurConfigItem> {

	/**
	 * id, type, strength, population, atk, def, hp, spd, eva, cs.
	 */
	private static final DinosaurConfigItem[] _items = {
		new DinosaurConfigItem(1, 1, 10, 1, 12, 6, 30, 10, 5, 5),
		new DinosaurConfigItem(2, 1, 16, 1, 16, 9, 42, 11, 6, 6),
		new DinosaurConfigItem(3, 1, 24, 2, 22, 12, 57, 12, 7, 7),
		new DinosaurConfigItem(4, 1, 35, 2, 30, 16, 75, 13, 8, 8),
		new DinosaurConfigItem(5, 1, 50, 3, 38, 21, 96, 14, 9, 9),
		new DinosaurConfigItem(6, 1, 70, 3, 48, 27, 120, 15, 10, 10),
		new DinosaurConfigItem(7, 2, 10, 1, 10, 7, 36, 10, 5, 5),
		new DinosaurConfigItem(8, 2, 16, 1, 14, 10, 50, 11, 6, 6),
		new DinosaurConfigItem(9, 2, 24, 2, 19, 14, 68, 12, 7, 7),
		new DinosaurConfigItem(10, 2, 35, 2, 25, 19, 90, 13, 8, 8),
		new DinosaurConfigItem(11, 2, 50, 3, 32, 25, 115, 14, 9, 9),
		new DinosaurConfigItem(12, 2, 70, 3, 40, 32, 144, 15, 10, 10),
		new DinosaurConfigItem(13, 3, 10, 1, 10, 6, 30, 12, 8, 5),
		new DinosaurConfigItem(14, 3, 16, 1, 14, 9, 42, 13, 9, 6),
		new DinosaurConfigItem(15, 3, 24, 2, 19, 12, 57, 14, 10, 7),
		new DinosaurConfigItem(16, 3, 35, 2, 25, 16, 75, 15, 11, 8),
		new DinosaurConfigItem(17, 3, 50, 3, 32, 21, 96, 16, 12, 9),
		new DinosaurConfigItem(18, 3, 70, 3, 40, 27, 120, 17, 13, 10)
	};

	@Override
	protected DinosaurConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<DinosaurConfigItem> getItemClass() {
		return DinosaurConfigItem.class;
	}

	public static class DinosaurConfigItem extends AConfigItem {
		/**
		 * Id 10 is type 2 with rank (10 − 1) % 6 = 3, making it the fourth herbivore and the same
		 * rank as ids 4 and 16.
		 */
		public final int type;
		public final int strength;
		public final int population;
		public final int atk;
		public final int def;
		public final int hp;
		/**
		 * At each rank, type 3 has spd 2 higher and eva 3 higher than types 1 and 2, while cs is
		 * the same in all three types.
		 */
		public final int spd;
		public final int eva;
		public final int cs;

		protected DinosaurConfigItem(int configId, int type, int strength, int population, int atk, int def, int hp, int spd, int eva, int cs) {
			super(configId);
			this.type = type;
			this.strength = strength;
			this.population = population;
			this.atk = atk;
			this.def = def;
			this.hp = hp;
			this.spd = spd;
			this.eva = eva;
			this.cs = cs;
		}

		/**
		 * Every stat key must be present and numeric, or Integer.parseInt throws
		 * NumberFormatException.
		 */
		protected DinosaurConfigItem(HashMap<String, String> values) {
			super(values);
			this.type = Integer.parseInt(values.get("type"));
			this.strength = Integer.parseInt(values.get("strength"));
			this.population = Integer.parseInt(values.get("population"));
			this.atk = Integer.parseInt(values.get("atk"));
			this.def = Integer.parseInt(values.get("def"));
			this.hp = Integer.parseInt(values.get("hp"));
			this.spd = Integer.parseInt(values.get("spd"));
			this.eva = Integer.parseInt(values.get("eva"));
			this.cs = Integer.parseInt(values.get("cs"));
		}
	}
}
