/*
 * Holds the story task table as fixed rows built in code, served through AConfig, plus a helper
 * that turns an action type into the facility level it requires. Each TaskConfigItem keeps two
 * action targets and two awards as flat field pairs, read either positionally from the array or by
 * name from a string map. The numbered accessors on the item pick target 1 or 2, so callers can
 * loop over both targets with one index. Every row's preTaskId1 is the id of the row before it,
 * starting from 11 with no pre-task, so the rows unlock strictly one after another.
 */
package com.melverio.game.dinosaur.model.client.config.task;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

/**
 * Story tasks. A task becomes active once both pre-tasks are done (0 is none) and the user level
 * reaches needLevel. Each has up to two action targets (type 0 unused) and two awards.
 */
public class TaskConfig extends AConfig<TaskConfig.TaskConfigItem> {

	/**
	 * id, iconId, startConversationId, finishConversationId, preTaskId1, preTaskId2, needLevel,
	 * then per target actionType, actionTarget, actionTargetCount, skipCrystal, then per award
	 * awardType, awardTarget, awardTargetCount. The tasks form one chain; conversations start at
	 * the TaskConversationConfig ids id × 10 + n.
	 */
	private static final TaskConfigItem[] _items = {
		new TaskConfigItem(11, 1, 0, 0, 0, 0, 1, 1, 10013, 1, 5, 0, 0, 0, 0, 1, 1, 500, 6, 0, 20),
		new TaskConfigItem(44, 2, 441, 445, 11, 0, 4, 3, 13, 20, 5, 0, 0, 0, 0, 1, 2, 800, 6, 0, 60),
		new TaskConfigItem(81, 3, 811, 815, 44, 0, 8, 4, 111, 1, 10, 0, 0, 0, 0, 5, 0, 5, 6, 0, 150),
		new TaskConfigItem(124, 1, 1241, 1243, 81, 0, 12, 1, 4, 2, 10, 0, 0, 0, 0, 1, 1, 2000, 6, 0, 300),
		new TaskConfigItem(162, 1, 1621, 1625, 124, 0, 16, 23, 4, 1, 10, 0, 0, 0, 0, 1, 3, 2000, 6, 0, 500),
		new TaskConfigItem(192, 4, 1921, 1925, 162, 0, 19, 5, 0, 2, 15, 0, 0, 0, 0, 5, 0, 10, 6, 0, 700),
		new TaskConfigItem(222, 4, 2221, 2225, 192, 0, 22, 14, 1013, 3, 10, 24, 0, 30, 10, 4, 1007, 1, 6, 0, 900),
		new TaskConfigItem(252, 3, 2521, 2525, 222, 0, 25, 22, 0, 10, 15, 0, 0, 0, 0, 1, 1, 5000, 6, 0, 1200),
		new TaskConfigItem(281, 1, 2811, 2815, 252, 0, 28, 28, 2, 1, 15, 0, 0, 0, 0, 1, 2, 5000, 6, 0, 1500),
		new TaskConfigItem(311, 3, 3111, 3113, 281, 0, 31, 4, 911, 1, 20, 0, 0, 0, 0, 5, 0, 15, 6, 0, 2000),
		new TaskConfigItem(342, 3, 3421, 3425, 311, 0, 34, 10, 0, 3000, 20, 0, 0, 0, 0, 1, 3, 8000, 6, 0, 2500),
		new TaskConfigItem(372, 2, 3721, 3723, 342, 0, 37, 3, 15, 100, 20, 0, 0, 0, 0, 3, 15, 50, 6, 0, 3000),
		new TaskConfigItem(402, 4, 4021, 4026, 372, 0, 40, 21, 0, 10000, 25, 0, 0, 0, 0, 5, 0, 20, 6, 0, 4000),
		new TaskConfigItem(431, 1, 4311, 4314, 402, 0, 43, 30, 5, 1, 25, 0, 0, 0, 0, 1, 1, 15000, 6, 0, 5000),
		new TaskConfigItem(451, 3, 4511, 0, 431, 0, 45, 19, 0, 50, 25, 0, 0, 0, 0, 1, 2, 15000, 6, 0, 6000),
		new TaskConfigItem(461, 3, 4611, 4613, 451, 0, 46, 4, 1611, 1, 30, 0, 0, 0, 0, 5, 0, 25, 6, 0, 7000),
		new TaskConfigItem(491, 1, 4911, 4913, 461, 0, 49, 32, 6, 1, 30, 0, 0, 0, 0, 1, 3, 20000, 6, 0, 8000),
		new TaskConfigItem(521, 1, 5211, 5213, 491, 0, 52, 2, 1, 50000, 30, 0, 0, 0, 0, 5, 0, 30, 6, 0, 10000),
		new TaskConfigItem(552, 1, 5521, 5523, 521, 0, 55, 35, 2, 1, 40, 0, 0, 0, 0, 1, 1, 30000, 6, 0, 12000),
		new TaskConfigItem(591, 3, 5911, 5913, 552, 0, 59, 4, 1811, 1, 40, 0, 0, 0, 0, 5, 0, 50, 6, 0, 15000)
	};

	/**
	 * The facility level that an "over LvN" action type asks for (23 is Lv2, 28 to 35 are Lv3 to
	 * Lv10); 0 for other types.
	 */
	public static int getSpecifiedLevel(int actionType) {
		// Type 23 is the only single-level case; in the table it appears on task 162, which thus
		// asks for a Lv2 facility.
		if (actionType == 23) {
			return 2;
		} else if (actionType >= 28 && actionType <= 35) {
			// Maps 28 to 35 onto 3 to 10: task 281 uses 28 and gets 28 - 25 = 3, task 431 uses 30
			// and gets 5, task 552 uses 35 and gets 10.
			return actionType - 25;
		}
		// Every other type, including 0 for an unused target, asks for no particular level.
		return 0;
	}

	@Override
	protected TaskConfigItem[] internalItems() {
		// Returns the shared static array itself, not a copy, so writing an element here changes
		// it for every caller.
		return _items;
	}

	@Override
	protected Class<TaskConfigItem> getItemClass() {
		return TaskConfigItem.class;
	}

	/**
	 * One task row; all values are plain ints fixed at construction.
	 */
	public static class TaskConfigItem extends AConfigItem {
		public final int iconId;
		public final int startConversationId;
		public final int finishConversationId;
		/**
		 * 0 means no pre-task; task 11 has none for either slot, and every other row leaves
		 * preTaskId2 at 0.
		 */
		public final int preTaskId1;
		public final int preTaskId2;
		public final int needLevel;
		public final int actionType1;
		public final int actionTarget1;
		public final int actionTargetCount1;
		/**
		 * Crystals tied to this target, read per slot through getSkipCrystal.
		 */
		public final int skipCrystal1;
		/**
		 * Type 0 marks the second target as unused, as in every row but task 222.
		 */
		public final int actionType2;
		public final int actionTarget2;
		public final int actionTargetCount2;
		public final int skipCrystal2;
		public final int awardType1;
		public final int awardTarget1;
		public final int awardTargetCount1;
		public final int awardType2;
		public final int awardTarget2;
		public final int awardTargetCount2;

		/**
		 * Arguments follow the column order given in the comment on _items, configId first.
		 */
		public TaskConfigItem(int configId, int iconId, int startConversationId, int finishConversationId, int preTaskId1, int preTaskId2, int needLevel, int actionType1, int actionTarget1, int actionTargetCount1, int skipCrystal1, int actionType2, int actionTarget2, int actionTargetCount2, int skipCrystal2, int awardType1, int awardTarget1, int awardTargetCount1, int awardType2, int awardTarget2, int awardTargetCount2) {
			super(configId);
			this.iconId = iconId;
			this.startConversationId = startConversationId;
			this.finishConversationId = finishConversationId;
			this.preTaskId1 = preTaskId1;
			this.preTaskId2 = preTaskId2;
			this.needLevel = needLevel;
			this.actionType1 = actionType1;
			this.actionTarget1 = actionTarget1;
			this.actionTargetCount1 = actionTargetCount1;
			this.skipCrystal1 = skipCrystal1;
			this.actionType2 = actionType2;
			this.actionTarget2 = actionTarget2;
			this.actionTargetCount2 = actionTargetCount2;
			this.skipCrystal2 = skipCrystal2;
			this.awardType1 = awardType1;
			this.awardTarget1 = awardTarget1;
			this.awardTargetCount1 = awardTargetCount1;
			this.awardType2 = awardType2;
			this.awardTarget2 = awardTarget2;
			this.awardTargetCount2 = awardTargetCount2;
		}

		/**
		 * Every key must be present and hold a decimal int: Integer.parseInt throws
		 * NumberFormatException for a missing key (null) as well as for bad text.
		 */
		public TaskConfigItem(HashMap<String, String> values) {
			super(values);
			this.iconId = Integer.parseInt(values.get("iconId"));
			this.startConversationId = Integer.parseInt(values.get("startConversationId"));
			this.finishConversationId = Integer.parseInt(values.get("finishConversationId"));
			this.preTaskId1 = Integer.parseInt(values.get("preTaskId1"));
			this.preTaskId2 = Integer.parseInt(values.get("preTaskId2"));
			this.needLevel = Integer.parseInt(values.get("needLevel"));
			this.actionType1 = Integer.parseInt(values.get("actionType1"));
			this.actionTarget1 = Integer.parseInt(values.get("actionTarget1"));
			this.actionTargetCount1 = Integer.parseInt(values.get("actionTargetCount1"));
			this.skipCrystal1 = Integer.parseInt(values.get("skipCrystal1"));
			this.actionType2 = Integer.parseInt(values.get("actionType2"));
			this.actionTarget2 = Integer.parseInt(values.get("actionTarget2"));
			this.actionTargetCount2 = Integer.parseInt(values.get("actionTargetCount2"));
			this.skipCrystal2 = Integer.parseInt(values.get("skipCrystal2"));
			this.awardType1 = Integer.parseInt(values.get("awardType1"));
			this.awardTarget1 = Integer.parseInt(values.get("awardTarget1"));
			this.awardTargetCount1 = Integer.parseInt(values.get("awardTargetCount1"));
			this.awardType2 = Integer.parseInt(values.get("awardType2"));
			this.awardTarget2 = Integer.parseInt(values.get("awardTarget2"));
			this.awardTargetCount2 = Integer.parseInt(values.get("awardTargetCount2"));
		}

		/**
		 * Any targetNo other than 1 picks the second target, so 0 or 3 return actionType2 rather
		 * than failing.
		 */
		public int getActionType(int targetNo) {
			return targetNo == 1 ? actionType1 : actionType2;
		}

		public int getTargetObj(int targetNo) {
			return targetNo == 1 ? actionTarget1 : actionTarget2;
		}

		public int getTargetCount(int targetNo) {
			return targetNo == 1 ? actionTargetCount1 : actionTargetCount2;
		}

		public int getSkipCrystal(int targetNo) {
			return targetNo == 1 ? skipCrystal1 : skipCrystal2;
		}
	}
}
