/*
 * Defines task dialogue steps as a table of linked entries, each with an id, the id of the step
 * that follows and an icon number. A conversation is read by starting at one entry and following
 * nextId until it reaches 0. For example, 441 leads to 442, then 443, then 444, which ends the
 * chain. The base AConfig gets the table from internalItems() and the item type from
 * getItemClass(). Items can also be built from a string map, which must contain both numeric
 * fields.
 */
package com.melverio.game.dinosaur.model.client.config.task;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class TaskConversationConfig extends AConfig<TaskConversationConfig.TaskConversationConfigItem> {

	/**
	 * Immutable once built: both added fields are final and set only in the constructors.
	 */
	public static class TaskConversationConfigItem extends AConfigItem {

		/**
		 * Holds the id of the following dialogue step, and 0 marks the last step. The ids in the
		 * shown table use no step with id 0.
		 */
		public final int nextId;
		/**
		 * The table uses only the values 1 and 2 here, and consecutive steps usually switch
		 * between them.
		 */
		public final int iconId;

		public TaskConversationConfigItem(int configId, int nextId, int iconId) {
			super(configId);
			this.nextId = nextId;
			this.iconId = iconId;
		}

		/**
		 * Uses the same map that is passed to the base constructor to read the two extra fields.
		 */
		public TaskConversationConfigItem(HashMap<String, String> values) {
			super(values);
			// Integer.parseInt throws NumberFormatException if the key is missing (null) or its
			// value is not a whole number. Building the item then fails instead of defaulting to
			// 0.
			this.nextId = Integer.parseInt(values.get("nextId"));
			this.iconId = Integer.parseInt(values.get("iconId"));
		}
	}
	
	/**
	 * Rows are grouped by task with a blank line between groups, and ids within a group ascend. A
	 * group can hold more than one chain: 445 to 446 starts a second conversation after 444 ends
	 * the first. Some entries are single-step conversations, such as 3113 and 4511, whose nextId
	 * is 0 straight away. Entry 1243 begins a chain even though 1242 has already ended one.
	 */
	private static final TaskConversationConfigItem[] _items = new TaskConversationConfigItem[] {
		new TaskConversationConfigItem(441, 442, 2),
		new TaskConversationConfigItem(442, 443, 2),
		new TaskConversationConfigItem(443, 444, 1),
		new TaskConversationConfigItem(444, 0, 1),
		new TaskConversationConfigItem(445, 446, 2),
		new TaskConversationConfigItem(446, 0, 1),
		
		new TaskConversationConfigItem(811, 812, 2),
		new TaskConversationConfigItem(812, 813, 1),
		new TaskConversationConfigItem(813, 814, 2),
		new TaskConversationConfigItem(814, 0, 1),
		new TaskConversationConfigItem(815, 816, 2),
		new TaskConversationConfigItem(816, 0, 1),
		
		new TaskConversationConfigItem(1241, 1242, 2),
		new TaskConversationConfigItem(1242, 0, 1),
		new TaskConversationConfigItem(1243, 1244, 2),
		new TaskConversationConfigItem(1244, 1245, 2),
		new TaskConversationConfigItem(1245, 0, 1),
		
		new TaskConversationConfigItem(1621, 1622, 2),
		new TaskConversationConfigItem(1622, 1623, 1),
		new TaskConversationConfigItem(1623, 1624, 2),
		new TaskConversationConfigItem(1624, 0, 1),
		new TaskConversationConfigItem(1625, 1626, 2),
		new TaskConversationConfigItem(1626, 0, 1),
		
		new TaskConversationConfigItem(1921, 1922, 2),
		new TaskConversationConfigItem(1922, 1923, 1),
		new TaskConversationConfigItem(1923, 1924, 2),
		new TaskConversationConfigItem(1924, 0, 1),
		new TaskConversationConfigItem(1925, 1926, 2),
		new TaskConversationConfigItem(1926, 0, 1),
		
		new TaskConversationConfigItem(2221, 2222, 2),
		new TaskConversationConfigItem(2222, 2223, 2),
		new TaskConversationConfigItem(2223, 2224, 1),
		new TaskConversationConfigItem(2224, 0, 2),
		new TaskConversationConfigItem(2225, 2226, 2),
		new TaskConversationConfigItem(2226, 0, 1),
		
		new TaskConversationConfigItem(2521, 2522, 2),
		new TaskConversationConfigItem(2522, 2523, 1),
		new TaskConversationConfigItem(2523, 2524, 2),
		new TaskConversationConfigItem(2524, 0, 1),
		new TaskConversationConfigItem(2525, 2526, 2),
		new TaskConversationConfigItem(2526, 0, 1),
		
		new TaskConversationConfigItem(2811, 2812, 2),
		new TaskConversationConfigItem(2812, 2813, 1),
		new TaskConversationConfigItem(2813, 2814, 2),
		new TaskConversationConfigItem(2814, 0, 1),
		new TaskConversationConfigItem(2815, 2816, 2),
		new TaskConversationConfigItem(2816, 0, 1),
		
		new TaskConversationConfigItem(3111, 3112, 2),
		new TaskConversationConfigItem(3112, 0, 1),
		new TaskConversationConfigItem(3113, 0, 2),
		
		new TaskConversationConfigItem(3421, 3422, 2),
		new TaskConversationConfigItem(3422, 3423, 1),
		new TaskConversationConfigItem(3423, 3424, 2),
		new TaskConversationConfigItem(3424, 0, 1),
		new TaskConversationConfigItem(3425, 3426, 2),
		new TaskConversationConfigItem(3426, 0, 1),
		
		new TaskConversationConfigItem(3721, 3722, 2),
		new TaskConversationConfigItem(3722, 0, 1),
		new TaskConversationConfigItem(3723, 3724, 2),
		new TaskConversationConfigItem(3724, 0, 1),
		
		new TaskConversationConfigItem(4021, 4022, 2),
		new TaskConversationConfigItem(4022, 4023, 1),
		new TaskConversationConfigItem(4023, 4024, 2),
		new TaskConversationConfigItem(4024, 4025, 1),
		new TaskConversationConfigItem(4025, 0, 2),
		new TaskConversationConfigItem(4026, 0, 2),
		
		new TaskConversationConfigItem(4311, 4312, 2),
		new TaskConversationConfigItem(4312, 4313, 1),
		new TaskConversationConfigItem(4313, 0, 2),
		new TaskConversationConfigItem(4314, 0, 2),
		
		new TaskConversationConfigItem(4511, 0, 2),
		new TaskConversationConfigItem(4611, 4612, 2),
		new TaskConversationConfigItem(4612, 0, 1),
		new TaskConversationConfigItem(4613, 4614, 2),
		new TaskConversationConfigItem(4614, 0, 1),
		new TaskConversationConfigItem(4911, 4912, 2),
		new TaskConversationConfigItem(4912, 0, 1),
		new TaskConversationConfigItem(4913, 4914, 2),
		new TaskConversationConfigItem(4914, 4915, 2),
		new TaskConversationConfigItem(4915, 4916, 2),
		new TaskConversationConfigItem(4916, 0, 1),		
		
		new TaskConversationConfigItem(5211, 5212, 2),
		new TaskConversationConfigItem(5212, 0, 1),
		new TaskConversationConfigItem(5213, 5214, 2),
		new TaskConversationConfigItem(5214, 0, 1),			
		
		new TaskConversationConfigItem(5521, 5522, 2),
		new TaskConversationConfigItem(5522, 0, 1),
		new TaskConversationConfigItem(5523, 5524, 2),
		new TaskConversationConfigItem(5524, 0, 1),			
		
		new TaskConversationConfigItem(5911, 5912, 2),
		new TaskConversationConfigItem(5912, 0, 1),
		new TaskConversationConfigItem(5913, 5914, 2),
		new TaskConversationConfigItem(5914, 0, 1)			
		
	};
	
	/**
	 * Hands out the static array itself, so all readers share one instance of the table.
	 */
	@Override
	protected TaskConversationConfigItem[] internalItems() {		
		return _items;
	}

	/**
	 * Gives the base class the runtime Class of the item type, which the generic parameter alone
	 * cannot provide after erasure.
	 */
	@Override
	protected Class<TaskConversationConfigItem> getItemClass() {
		return TaskConversationConfigItem.class;
	}

}
