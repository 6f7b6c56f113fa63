/*
 * Defines sixteen holiday tasks, ids 4045 to 4060, each with an icon, start and finish
 * conversation ids, two prerequisite slots, two action slots and two award slots. Rows come either
 * from the positional constructor, whose argument order follows the column comment, or from a
 * string map read field by field with Integer.parseInt. The overrides pass the rows and item class
 * to the AConfig base.
 */
package com.melverio.game.dinosaur.model.client.config.task;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class HolidayTaskConfig extends AConfig<HolidayTaskConfig.HolidayTaskConfigItem> {

	/**
	 * From 4046 on, each row's preTaskId1 is the id just before it, so the tasks form one linear
	 * sequence starting at 4045, which has preTaskId1 0. preTaskId2 and the whole second action
	 * slot are 0 in every row. Rows with actionType1 36, 37 or 38 carry actionTarget1 0, while
	 * type 1 rows name a target in 1062 to 1074.
	 */
	private static final HolidayTaskConfigItem[] _items = {
	// id iconId startId finishId preTaskId1 preTaskId2 actionType1 actionTarget1 actionTargetCount1 useCrystalInstead1 actionType2 actionTarget2 actionTargetCount2 useCrystalInstead2 awardType1 awardTarget1 awardMethod1 awardTargetCount1 awardType2 awardTarget2 awardMethod2 awardTargetCount2
	
		new HolidayTaskConfigItem(4045, 5, 0, 0, 0, 0, 1, 1062, 2, 10, 0, 0, 0, 0, 1, 1, 2, 3000, 6, 0, 1, 12),
		new HolidayTaskConfigItem(4046, 5, 0, 0, 4045, 0, 1, 1063, 2, 10, 0, 0, 0, 0, 1, 2, 2, 1800, 6, 0, 1, 12),
		new HolidayTaskConfigItem(4047, 5, 0, 0, 4046, 0, 1, 1064, 2, 10, 0, 0, 0, 0, 1, 3, 2, 1400, 6, 0, 1, 12),
		new HolidayTaskConfigItem(4048, 5, 0, 0, 4047, 0, 1, 1065, 2, 10, 0, 0, 0, 0, 1, 1, 2, 3000, 6, 0, 1, 12),
		new HolidayTaskConfigItem(4049, 5, 0, 0, 4048, 0, 1, 1072, 2, 10, 0, 0, 0, 0, 1, 2, 2, 1800, 6, 0, 1, 12),
		new HolidayTaskConfigItem(4050, 5, 0, 0, 4049, 0, 36, 0, 2, 10, 0, 0, 0, 0, 1, 1, 1, 50, 6, 0, 1, 20),
		new HolidayTaskConfigItem(4051, 5, 0, 0, 4050, 0, 1, 1066, 2, 10, 0, 0, 0, 0, 1, 3, 2, 1400, 6, 0, 1, 12),
		
		new HolidayTaskConfigItem(4052, 5, 0, 0, 4051, 0,  1, 1067,  1, 15, 0, 0, 0, 0, 1, 1,  2, 4500, 6, 0, 1, 20),
		new HolidayTaskConfigItem(4053, 5, 0, 0, 4052, 0,  1, 1068,  1, 16, 0, 0, 0, 0, 1, 2, 2, 4800, 6, 0, 1, 20),
		new HolidayTaskConfigItem(4054, 5, 0, 0, 4053, 0, 37,    0, 2, 20, 0, 0, 0, 0, 1, 1,  1, 100, 6, 0, 1, 40),
		new HolidayTaskConfigItem(4055, 5, 0, 0, 4054, 0,  1, 1071, 1, 25, 0, 0, 0, 0, 1, 3,  2, 4000, 6, 0, 1, 32),
		new HolidayTaskConfigItem(4056, 5, 0, 0, 4055, 0,  1, 1069, 1, 20, 0, 0, 0, 0, 1, 1, 2, 6000, 6, 0, 1, 36),
		new HolidayTaskConfigItem(4057, 5, 0, 0, 4056, 0, 38,    0, 2, 30, 0, 0, 0, 0, 1, 1,  2, 150, 6, 0, 1, 60),
		new HolidayTaskConfigItem(4058, 5, 0, 0, 4057, 0,  1, 1073, 1, 40, 0, 0, 0, 0, 1, 2,  2, 9000, 6, 0, 1, 75),
		
		new HolidayTaskConfigItem(4059, 5, 0, 0, 4058, 0,  1, 1074, 1, 60, 0, 0, 0, 0, 1, 3,  2, 9000, 6, 0, 1, 100),
		new HolidayTaskConfigItem(4060, 5, 0, 0, 4059, 0,  1, 1070, 1, 22, 0, 0, 0, 0, 1, 1, 2,  6600, 6, 0, 1, 34)
	};

	@Override
	protected HolidayTaskConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<HolidayTaskConfigItem> getItemClass() {
		return HolidayTaskConfigItem.class;
	}

	public static class HolidayTaskConfigItem extends AConfigItem {

		public final int iconId;

		/**
		 * Read from the map key startConversationId; the column comment calls it startId, and the
		 * constructor parameter is startDialogId.
		 */
		public final int startConversationId;

		/**
		 * Read from the map key finishConversationId; the column comment calls it finishId.
		 */
		public final int finishConversationId;

		public final int preTaskId1;

		public final int preTaskId2;

		public final int actionType1;

		public final int actionTarget1;

		public final int actionTargetCount1;

		/**
		 * Held as an int; the built-in rows set values from 10 to 60.
		 */
		public final int useCrystalInstead1;

		public final int actionType2;

		public final int actionTarget2;

		public final int actionTargetCount2;

		public final int useCrystalInstead2;

		public final int awardType1;

		public final int awardTarget1;

		/**
		 * Built-in rows use 2, except 4050 and 4054, which use 1.
		 */
		public final int awardMethod1;

		public final int awardTargetCount1;

		/**
		 * Every built-in row sets awardType2 6, awardTarget2 0 and awardMethod2 1, varying only
		 * awardTargetCount2, from 12 to 100.
		 */
		public final int awardType2;

		public final int awardTarget2;

		public final int awardMethod2;

		public final int awardTargetCount2;

		/**
		 * All 22 arguments are positional ints, so two swapped columns still compile. Keep the
		 * order given in the column comment.
		 */
		public HolidayTaskConfigItem(int configId, int iconId, int startDialogId, int finishDialogId, int preTaskId1,
				int preTaskId2, int actionType1, int actionTarget1, int actionTargetCount1, int useCrystalInstead1,
				int actionType2, int actionTarget2, int actionTargetCount2, int useCrystalInstead2, int awardType1,
				int awardTarget1, int awardMethod1, int awardTargetCount1, int awardType2, int awardTarget2,
				int awardMethod2, int awardTargetCount2) {
			super(configId);

			this.iconId = iconId;
			startConversationId = startDialogId;
			finishConversationId = finishDialogId;

			this.preTaskId1 = preTaskId1;
			this.preTaskId2 = preTaskId2;

			this.actionType1 = actionType1;
			this.actionTarget1 = actionTarget1;
			this.actionTargetCount1 = actionTargetCount1;
			this.useCrystalInstead1 = useCrystalInstead1;

			this.actionType2 = actionType2;
			this.actionTarget2 = actionTarget2;
			this.actionTargetCount2 = actionTargetCount2;
			this.useCrystalInstead2 = useCrystalInstead2;

			this.awardType1 = awardType1;
			this.awardTarget1 = awardTarget1;
			this.awardMethod1 = awardMethod1;
			this.awardTargetCount1 = awardTargetCount1;
			this.awardType2 = awardType2;
			this.awardTarget2 = awardTarget2;
			this.awardMethod2 = awardMethod2;
			this.awardTargetCount2 = awardTargetCount2;
		}

		/**
		 * Each key must be present and hold a decimal integer; otherwise Integer.parseInt throws
		 * NumberFormatException and the row is not built.
		 */
		public HolidayTaskConfigItem(HashMap<String, String> values) {
			super(values);

			iconId = Integer.parseInt(values.get("iconId"));

			startConversationId = Integer.parseInt(values.get("startConversationId"));

			finishConversationId = Integer.parseInt(values.get("finishConversationId"));

			preTaskId1 = Integer.parseInt(values.get("preTaskId1"));

			preTaskId2 = Integer.parseInt(values.get("preTaskId2"));

			actionType1 = Integer.parseInt(values.get("actionType1"));

			actionTarget1 = Integer.parseInt(values.get("actionTarget1"));

			actionTargetCount1 = Integer.parseInt(values.get("actionTargetCount1"));

			useCrystalInstead1 = Integer.parseInt(values.get("useCrystalInstead1"));

			actionType2 = Integer.parseInt(values.get("actionType2"));

			actionTarget2 = Integer.parseInt(values.get("actionTarget2"));

			actionTargetCount2 = Integer.parseInt(values.get("actionTargetCount2"));

			useCrystalInstead2 = Integer.parseInt(values.get("useCrystalInstead2"));

			awardType1 = Integer.parseInt(values.get("awardType1"));

			awardTarget1 = Integer.parseInt(values.get("awardTarget1"));

			awardMethod1 = Integer.parseInt(values.get("awardMethod1"));

			awardTargetCount1 = Integer.parseInt(values.get("awardTargetCount1"));

			awardType2 = Integer.parseInt(values.get("awardType2"));

			awardTarget2 = Integer.parseInt(values.get("awardTarget2"));

			awardMethod2 = Integer.parseInt(values.get("awardMethod2"));

			awardTargetCount2 = Integer.parseInt(values.get("awardTargetCount2"));
		}

	}

}
