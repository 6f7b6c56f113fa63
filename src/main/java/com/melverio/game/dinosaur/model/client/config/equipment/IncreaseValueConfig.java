/*
 * Holds a per-level table of twelve integer stat increments for equipment, keyed by configIds 0
 * through 65. Each row is built either from positional ints in _items or by parsing a string map
 * by key, and both paths fill the same twelve final fields. internalItems and getItemClass give
 * AConfig the static array and the item class. Id 0 is a row of zeros, so the table covers 66 ids
 * in total.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

/**
 * equipment increase value by level
 * 
 */
public class IncreaseValueConfig extends AConfig<IncreaseValueConfig.IncreaseValueConfigItem> {

	/**
	 * Immutable row of twelve stat values; names such as typeDemageIncrease are used exactly as
	 * spelled, and the map keys must match them letter for letter.
	 */
	public static class IncreaseValueConfigItem extends AConfigItem {

		public final int hp;
		public final int atk;
		public final int def;
		public final int spd;
		public final int cs;
		public final int eva;
		public final int csDamage;
		public final int equipment;
		public final int targetAtk;
		public final int targetDef;
		public final int typeDemageIncrease;
		public final int typeDemageDecrease;

		/**
		 * The twelve stat arguments follow the order in which the fields are declared, and every
		 * row in _items depends on it: the first value after configId is hp and the twelfth is
		 * typeDemageDecrease. Because all of them are int, a reordered call still compiles and
		 * silently swaps stats.
		 */
		public IncreaseValueConfigItem(int configId, 
				int hp,
				int atk, 
				int def, 
				int spd, 
				int cs, 
				int eva, 
				int csDamage, 
				int equipment, 
				int targetAtk, 
				int targetDef, 
				int typeDemageIncrease, 
				int typeDemageDecrease) {

			super(configId);

			this.hp = hp;
			this.atk = atk;
			this.def = def;
			this.spd = spd;
			this.cs = cs;
			this.eva = eva;
			this.csDamage = csDamage;
			this.equipment = equipment;
			this.targetAtk = targetAtk;
			this.targetDef = targetDef;
			this.typeDemageIncrease = typeDemageIncrease;
			this.typeDemageDecrease = typeDemageDecrease;
		}

		/**
		 * Reads each stat using its field name as the key. A missing key gives null, and
		 * Integer.parseInt then throws NumberFormatException, as it also does for non-integer text
		 * such as a decimal, so a row is either fully parsed or not created at all.
		 */
		public IncreaseValueConfigItem(HashMap<String,	String>	values) {
			

			
            // Java requires the superclass constructor call to come first, before any field here
            // is assigned.
            super(values);
    
            this.hp= Integer.parseInt(values.get("hp"));
            this.atk= Integer.parseInt(values.get("atk"));
            this.def= Integer.parseInt(values.get("def"));
            this.spd= Integer.parseInt(values.get("spd"));
            this.cs= Integer.parseInt(values.get("cs"));
            this.eva= Integer.parseInt(values.get("eva"));
            this.csDamage= Integer.parseInt(values.get("csDamage"));
            this.equipment= Integer.parseInt(values.get("equipment"));
            this.targetAtk= Integer.parseInt(values.get("targetAtk"));
            this.targetDef= Integer.parseInt(values.get("targetDef"));
            this.typeDemageIncrease= Integer.parseInt(values.get("typeDemageIncrease"));
            this.typeDemageDecrease= Integer.parseInt(values.get("typeDemageDecrease"));
			
		}

	}

	/**
	 * Tracing row 30 by position gives hp 112, atk 26, def 25, spd 15, cs 50, eva 30, csDamage 25,
	 * equipment 12, targetAtk 9, targetDef 6, typeDemageIncrease 6 and typeDemageDecrease 6. hp
	 * rises from 8 at id 1 to 1000 at id 65. cs equals the id up to 10, then grows by 2 per id
	 * from 12 at id 11 to 120 at id 65. Id 0 holds zero for every stat, giving a neutral entry
	 * below id 1.
	 */
	private static final IncreaseValueConfigItem[] _items = new IncreaseValueConfigItem[] { 
		new IncreaseValueConfigItem(0, 0,0,0,0,0,0,0,0,0,0,0,0),
		
		new IncreaseValueConfigItem(1,8,1,1,3,1,1,1,1,1,1,1,1),
		new IncreaseValueConfigItem(2,12,1,1,4,2,2,2,1,1,1,1,1),
		new IncreaseValueConfigItem(3,12,2,2,4,3,3,3,2,1,1,1,1),
		
		new IncreaseValueConfigItem(4,16,2,2,5,4,4,4,2,1,1,1,1),
		new IncreaseValueConfigItem(5,20,3,3,5,5,5,5,2,2,1,1,1),
		new IncreaseValueConfigItem(6,20,3,3,6,6,6,6,3,2,1,1,1),
		new IncreaseValueConfigItem(7,24,4,4,6,7,7,7,3,2,2,1,1),
		new IncreaseValueConfigItem(8,28,4,4,7,8,8,8,4,3,2,1,1),
		new IncreaseValueConfigItem(9,28,5,5,7,9,9,9,4,3,2,1,1),
		new IncreaseValueConfigItem(10,32,6,6,8,10,10,10,4,3,2,2,2),
		
		new IncreaseValueConfigItem(11,36,7,7,8,12,11,11,5,3,2,2,2),
		new IncreaseValueConfigItem(12,36,8,8,9,14,12,12,5,4,2,2,2),
		new IncreaseValueConfigItem(13,40,9,9,9,16,13,13,6,4,3,2,2),
		
		new IncreaseValueConfigItem(14,44,10,10,9,18,14,14,6,4,3,2,2),
		new IncreaseValueConfigItem(15,44,11,11,9,20,15,15,6,5,3,2,2),
		new IncreaseValueConfigItem(16,48,12,12,10,22,16,16,7,5,3,2,2),
		new IncreaseValueConfigItem(17,52,13,13,10,24,17,17,7,5,3,2,2),
		new IncreaseValueConfigItem(18,52,14,14,11,26,18,18,8,5,4,3,3),
		new IncreaseValueConfigItem(19,56,15,15,11,28,19,19,8,6,4,3,3),
		
		new IncreaseValueConfigItem(20,60,16,16,11,30,20,20,8,6,4,3,3),
		new IncreaseValueConfigItem(21,60,17,17,11,32,21,20,9,6,4,3,3),
		new IncreaseValueConfigItem(22,64,18,18,12,34,22,21,9,7,4,4,3),
		new IncreaseValueConfigItem(23,68,19,19,12,36,23,21,10,7,5,4,3),
	
		new IncreaseValueConfigItem(24,72,20,20,13,38,24,22,10,7,5,4,4),
		new IncreaseValueConfigItem(25,76,21,21,13,40,25,22,10,7,5,4,4),
		new IncreaseValueConfigItem(26,80,22,22,13,42,26,23,11,8,5,5,4),
		new IncreaseValueConfigItem(27,88,23,23,13,44,27,23,11,8,5,5,5),
		new IncreaseValueConfigItem(28,96,24,24,14,46,28,24,12,8,6,5,5),
		new IncreaseValueConfigItem(29,104,25,25,14,48,29,24,12,9,6,5,5),
		
		new IncreaseValueConfigItem(30,112,26,25,15,50,30,25,12,9,6,6,6),
		new IncreaseValueConfigItem(31,120,27,26,15,52,31,25,13,9,6,6,6),
		new IncreaseValueConfigItem(32,128,28,26,15,54,32,26,13,9,6,7,6),
		new IncreaseValueConfigItem(33,136,29,27,15,56,33,26,14,10,7,8,7),
		
		new IncreaseValueConfigItem(34,144,30,27,16,58,34,27,14,10,7,8,7),
		new IncreaseValueConfigItem(35,152,32,28,16,60,35,27,14,10,7,9,7),
		new IncreaseValueConfigItem(36,160,34,28,17,62,36,28,15,11,7,10,8),
		new IncreaseValueConfigItem(37,176,36,29,17,64,37,28,15,11,7,10,8),
		
		new IncreaseValueConfigItem(38,192,38,29,17,66,38,29,16,11,8,11,8),
		new IncreaseValueConfigItem(39,208,40,30,17,68,39,29,16,11,8,12,9),
		new IncreaseValueConfigItem(40,224,42,30,18,70,40,30,17,12,8,12,9),
		new IncreaseValueConfigItem(41,240,44,31,18,72,42,30,17,12,8,13,9),
		new IncreaseValueConfigItem(42,264,46,32,19,74,44,31,18,12,8,14,10),
		
		new IncreaseValueConfigItem(43,288,48,33,19,76,46,31,18,13,9,14,10),
		new IncreaseValueConfigItem(44,312,50,34,19,78,48,32,19,13,9,15,10),
		new IncreaseValueConfigItem(45,336,52,35,19,80,50,32,19,13,9,16,11),
		new IncreaseValueConfigItem(46,360,54,36,20,82,52,33,20,13,9,16,11),
		new IncreaseValueConfigItem(47,384,56,37,20,84,54,33,20,14,9,17,11),
		new IncreaseValueConfigItem(48,408,58,38,20,86,56,34,21,14,10,18,12),
		new IncreaseValueConfigItem(49,432,60,39,21,88,58,34,22,14,10,18,12),
		new IncreaseValueConfigItem(50,456,63,40,21,90,60,35,23,15,10,19,12),
		new IncreaseValueConfigItem(51,480,66,42,21,92,62,35,24,15,10,20,13),
		
		new IncreaseValueConfigItem(52,512,68,44,22,94,64,36,25,15,11,20,13),
		new IncreaseValueConfigItem(53,544,71,46,22,96,66,36,26,15,11,21,13),
		new IncreaseValueConfigItem(54,576,74,48,22,98,68,37,27,16,11,21,14),
		new IncreaseValueConfigItem(55,608,77,50,23,100,70,37,28,16,11,22,14),
		new IncreaseValueConfigItem(56,640,80,52,23,102,72,38,29,16,12,23,14),
		new IncreaseValueConfigItem(57,680,85,54,23,104,74,38,30,17,12,23,15),
		new IncreaseValueConfigItem(58,720,90,56,24,106,76,39,31,17,12,24,15),
		new IncreaseValueConfigItem(59,760,95,58,24,108,78,39,32,17,13,24,15),
		new IncreaseValueConfigItem(60,800,100,60,24,110,80,40,33,17,13,25,16),
		
		new IncreaseValueConfigItem(61,840,105,62,25,112,82,40,34,18,13,26,16),
		new IncreaseValueConfigItem(62,880,110,64,25,114,84,41,35,18,13,26,16),
		new IncreaseValueConfigItem(63,920,115,66,25,116,86,41,36,18,14,27,17),
		new IncreaseValueConfigItem(64,960,120,68,26,118,88,42,37,19,14,27,17),
		new IncreaseValueConfigItem(65,1000,125,70,26,120,90,42,38,19,14,28,17),
     };

	@Override
	protected IncreaseValueConfigItem[] internalItems() {

		// Returns the shared static array itself rather than a copy, so every caller sees the same
		// 66 row instances.
		return _items;
	}

	@Override
	protected Class<IncreaseValueConfigItem> getItemClass() {
		return IncreaseValueConfigItem.class;
	}

}
