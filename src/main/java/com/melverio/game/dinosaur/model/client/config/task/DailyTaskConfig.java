/*
 * Defines the daily-task table: action id constants 1 to 5, reward type constants 1 to 4, and five
 * built-in rows that each give an iconId, an intervalDay and a rewardType. The overrides pass the
 * rows and item class to the AConfig base, and rows can also be read from a string map.
 */
package com.melverio.game.dinosaur.model.client.config.task;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class DailyTaskConfig extends AConfig<DailyTaskConfig.DailyTaskConfigItem>{
	
	public static final int ACTION_ID_DEFEAT_BOSS_TIMES = 1;
	
	public static final int ACTION_ID_GAIN_EQUIPMENT_COUNT = 2;
	
	public static final int ACTION_ID_WIN_WAR_TIMES = 3;
	
	public static final int ACTION_ID_DEFEAT_ARENA_TIMES = 4;
	
	public static final int ACTION_ID_SHARE_HPOTO = 5;
	
	
	public static final int DAILY_TASK_REWARD_TYPE_STONE = 1;
	
	public static final int DAILY_TASK_REWARD_TYPE_GRASS = 2;
	
	public static final int DAILY_TASK_REWARD_TYPE_MEAT = 3;
	
	public static final int DAILY_TASK_REWARD_TYPE_EGG = 4;

	/**
	 * Columns are configId, iconId, intervalDay, rewardType. Row 5 has intervalDay 5 and
	 * rewardType 1, which equals DAILY_TASK_REWARD_TYPE_STONE; rows 1 to 4 use intervalDay 1.
	 */
	private static final DailyTaskConfigItem[] _items = {
		new DailyTaskConfigItem(1, 1, 1, 1),
		new DailyTaskConfigItem(2, 2, 1, 2),
		new DailyTaskConfigItem(3, 3, 1, 3),
		new DailyTaskConfigItem(4, 4, 1, 4),
		new DailyTaskConfigItem(5, 5, 5, 1)
	};
	
	@Override
	protected DailyTaskConfigItem[] internalItems() {
		return _items;
	}
	
	@Override
	protected Class<DailyTaskConfigItem> getItemClass() {
		return DailyTaskConfigItem.class;
	}

	
	public static class DailyTaskConfigItem extends AConfigItem {

		public final int iconId;
		
		public final int intervalDay;
		
		public final int rewardType;
		
		protected DailyTaskConfigItem(int configId, int iconId, int intervalDay, int rewardType) {
			super(configId);
			this.iconId = iconId;
			this.intervalDay = intervalDay;
			this.rewardType = rewardType;
		}

		/**
		 * Integer.valueOf throws NumberFormatException when a key is missing or its text is not a
		 * whole number.
		 */
		protected DailyTaskConfigItem(HashMap<String, String> values) {
			super(values);
			this.iconId = Integer.valueOf(values.get("iconId"));
			this.intervalDay = Integer.valueOf(values.get("intervalDay"));
			this.rewardType = Integer.valueOf(values.get("rewardType"));
		}

	}

}
