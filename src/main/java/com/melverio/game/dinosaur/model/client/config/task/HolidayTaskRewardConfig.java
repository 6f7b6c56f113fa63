/*
 * Lists seven holiday-task reward rows, ids 4020 to 4026, each pairing a stone amount tagged type1
 * with an exp amount tagged type2. The overrides pass the rows and item class to the AConfig base,
 * and rows may also be read from a string map.
 */
package com.melverio.game.dinosaur.model.client.config.task;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class HolidayTaskRewardConfig extends AConfig<HolidayTaskRewardConfig.HolidayTaskRewardConfigItem> {
	
	public static final int NEED_MULTI_LEVEL = 1;
	
	/**
	 * Every built-in row has type1 2 and type2 1. For example, 4023 yields stone 3000 and exp 60,
	 * while 4020 to 4022 each yield 800 and 12.
	 */
	private static final HolidayTaskRewardConfigItem[] _items = {
			
		new HolidayTaskRewardConfigItem(4020, 2, 800, 1, 12),
		new HolidayTaskRewardConfigItem(4021, 2, 800, 1, 12),
		new HolidayTaskRewardConfigItem(4022, 2, 800, 1, 12),
		
		new HolidayTaskRewardConfigItem(4023, 2, 3000, 1, 60),
		new HolidayTaskRewardConfigItem(4024, 2, 1500, 1, 40),
		new HolidayTaskRewardConfigItem(4025, 2, 2400, 1, 50),
		
		new HolidayTaskRewardConfigItem(4026, 2, 4000, 1, 70)
		
	};

	@Override
	protected HolidayTaskRewardConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<HolidayTaskRewardConfigItem> getItemClass() {
		return HolidayTaskRewardConfigItem.class;
	}
	
	public static class HolidayTaskRewardConfigItem extends AConfigItem {

		public final int type1;
		
		public final int stone;
	
		public final int type2;
		
		public final int exp;
		
		/**
		 * Map-loaded rows must use the keys "stone" and "exp".
		 */
		protected HolidayTaskRewardConfigItem(int configId, int type1, int stone, int type2, int exp) {
			super(configId);
			 
			this.type1 = type1;
			this.stone = stone;
			this.type2 = type2;
			this.exp = exp;
		}

		/**
		 * Integer.valueOf throws NumberFormatException if any of the four keys is missing or
		 * non-numeric.
		 */
		protected HolidayTaskRewardConfigItem(HashMap<String, String> values) {
			super(values);
			type1 = Integer.valueOf(values.get("type1"));
			stone = Integer.valueOf(values.get("stone"));
			type2 = Integer.valueOf(values.get("type2"));
			exp = Integer.valueOf(values.get("exp"));
		}

	}


}
