/*
 * Looks up, for a daily-task action and a user level, the row holding that action's amount. Five
 * built-in rows each pair an actionId with an amount and an inclusive level range, and
 * getDailyTaskContentConfigItem scans them for a match.
 */
package com.melverio.game.dinosaur.model.client.config.task;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class DailyTaskContentConfig extends AConfig<DailyTaskContentConfig.DailyTaskContentConfigItem>{

	/**
	 * Columns are configId, actionId, amount, lowerLevel, upperLevel. Every row covers levels 1 to
	 * 1000, so each action has one row.
	 */
	private static final DailyTaskContentConfigItem[] _items = {

		new DailyTaskContentConfigItem(1, 5, 1, 1, 1000),
		new DailyTaskContentConfigItem(2, 4, 5, 1, 1000),
		new DailyTaskContentConfigItem(3, 1, 12, 1, 1000),
		new DailyTaskContentConfigItem(4, 2, 8, 1, 1000),
		new DailyTaskContentConfigItem(5, 3, 30, 1, 1000)

	};
	
	/**
	 * Scans in sequential-index order and returns the first row whose actionId matches and whose
	 * range contains userLevel, with both bounds inclusive. For example, actionId 3 at level 50
	 * returns row 5 with amount 30, while level 0 or 1001 returns null.
	 */
	public DailyTaskContentConfigItem getDailyTaskContentConfigItem(int actionId, int userLevel) {
		for(int i=0,len=size(); i<len; i++) {
			DailyTaskContentConfigItem item = getBySequentialIndex(i);
			if(actionId == item.actionId) {
				if(userLevel >= item.lowerLevel && userLevel <= item.upperLevel) {
					return item;
				}
			}
		}
		return null;
	}
	
	@Override
	protected DailyTaskContentConfigItem[] internalItems() {
		return _items;
	}
	
	@Override
	protected Class<DailyTaskContentConfigItem> getItemClass() {
		return DailyTaskContentConfigItem.class;
	}
	
	
	public static class DailyTaskContentConfigItem extends AConfigItem {

		public final int actionId;
		
		public final int amount;
		
		public final int lowerLevel;
		
		public final int upperLevel;
		
		protected DailyTaskContentConfigItem(int configId, int acitonId, int amount, int lowerLevel, int upperLevel) {
			super(configId);
			this.actionId = acitonId;
			this.amount = amount;
			this.lowerLevel = lowerLevel;
			this.upperLevel = upperLevel;
		}

		protected DailyTaskContentConfigItem(HashMap<String, String> values) {
			super(values);
			this.actionId = Integer.valueOf(values.get("actionId"));
			this.amount = Integer.valueOf(values.get("amount"));
			this.lowerLevel = Integer.valueOf(values.get("lowerLevel"));
			this.upperLevel = Integer.valueOf(values.get("upperLevel"));
		}

	}
	
	
	
}
