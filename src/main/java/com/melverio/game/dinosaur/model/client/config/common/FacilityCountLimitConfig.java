/*
 * Caps how many of each facility may stand on the map at a given user level, using fixed rows of
 * itemId, userLevel and count. getConfigItem scans all rows and keeps the count of the last
 * matching row at or below the user level. getNextLevel returns the first row above it, so
 * together they give the current cap and the level at which it next rises. Both depend on a
 * facility's rows being reached in rising userLevel, and both the array order and the derived
 * configIds follow that order. Items 2, 4, 5 and 6 grow from 1 to 5 every ten levels; every other
 * item has a single row.
 */
package com.melverio.game.dinosaur.model.client.config.common;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

/**
 * How many of a facility may stand on the map, rising with the user level. configId is itemId × 100
 * + userLevel.
 */
public class FacilityCountLimitConfig extends AConfig<FacilityCountLimitConfig.FacilityCountLimitConfigItem> {

	/**
	 * itemId, userLevel, count. Rows of one facility follow each other with rising userLevel and
	 * count.
	 */
	private static final FacilityCountLimitConfigItem[] _items = {
		new FacilityCountLimitConfigItem(2, 1, 1),
		new FacilityCountLimitConfigItem(2, 10, 2),
		new FacilityCountLimitConfigItem(2, 20, 3),
		new FacilityCountLimitConfigItem(2, 30, 4),
		new FacilityCountLimitConfigItem(2, 40, 5),
		new FacilityCountLimitConfigItem(4, 1, 1),
		new FacilityCountLimitConfigItem(4, 10, 2),
		new FacilityCountLimitConfigItem(4, 20, 3),
		new FacilityCountLimitConfigItem(4, 30, 4),
		new FacilityCountLimitConfigItem(4, 40, 5),
		new FacilityCountLimitConfigItem(5, 1, 1),
		new FacilityCountLimitConfigItem(5, 10, 2),
		new FacilityCountLimitConfigItem(5, 20, 3),
		new FacilityCountLimitConfigItem(5, 30, 4),
		new FacilityCountLimitConfigItem(5, 40, 5),
		new FacilityCountLimitConfigItem(6, 1, 1),
		new FacilityCountLimitConfigItem(6, 10, 2),
		new FacilityCountLimitConfigItem(6, 20, 3),
		new FacilityCountLimitConfigItem(6, 30, 4),
		new FacilityCountLimitConfigItem(6, 40, 5),
		new FacilityCountLimitConfigItem(101, 1, 1),
		new FacilityCountLimitConfigItem(102, 1, 1),
		new FacilityCountLimitConfigItem(103, 1, 1),
		new FacilityCountLimitConfigItem(104, 1, 1),
		new FacilityCountLimitConfigItem(105, 1, 1),
		new FacilityCountLimitConfigItem(106, 1, 1),
		new FacilityCountLimitConfigItem(1001, 1, 10),
		new FacilityCountLimitConfigItem(1002, 1, 10),
		new FacilityCountLimitConfigItem(1003, 1, 10),
		new FacilityCountLimitConfigItem(1004, 1, 10),
		new FacilityCountLimitConfigItem(1005, 1, 10),
		new FacilityCountLimitConfigItem(1006, 1, 10),
		new FacilityCountLimitConfigItem(1007, 1, 10),
		new FacilityCountLimitConfigItem(1008, 1, 10),
		new FacilityCountLimitConfigItem(1009, 1, 10),
		new FacilityCountLimitConfigItem(1010, 1, 10),
		new FacilityCountLimitConfigItem(1011, 1, 10),
		new FacilityCountLimitConfigItem(1012, 1, 10),
		new FacilityCountLimitConfigItem(1013, 1, 10),
		new FacilityCountLimitConfigItem(1014, 1, 10),
		new FacilityCountLimitConfigItem(1015, 1, 10),
		new FacilityCountLimitConfigItem(1016, 1, 10),
		new FacilityCountLimitConfigItem(1017, 1, 10),
		new FacilityCountLimitConfigItem(1018, 1, 10),
		new FacilityCountLimitConfigItem(1019, 1, 10),
		new FacilityCountLimitConfigItem(1020, 1, 10),
		new FacilityCountLimitConfigItem(1021, 1, 10),
		new FacilityCountLimitConfigItem(1022, 1, 10),
		new FacilityCountLimitConfigItem(1023, 1, 10),
		new FacilityCountLimitConfigItem(1024, 1, 10),
		new FacilityCountLimitConfigItem(1025, 1, 10),
		new FacilityCountLimitConfigItem(1026, 1, 10),
		new FacilityCountLimitConfigItem(1027, 1, 10),
		new FacilityCountLimitConfigItem(1028, 1, 10),
		new FacilityCountLimitConfigItem(1029, 1, 10),
		new FacilityCountLimitConfigItem(1030, 1, 10),
		new FacilityCountLimitConfigItem(1031, 1, 10),
		new FacilityCountLimitConfigItem(1032, 1, 10),
		new FacilityCountLimitConfigItem(1033, 1, 10),
		new FacilityCountLimitConfigItem(1034, 1, 10),
		new FacilityCountLimitConfigItem(1035, 1, 10),
		new FacilityCountLimitConfigItem(1036, 1, 10),
		new FacilityCountLimitConfigItem(1037, 1, 10),
		new FacilityCountLimitConfigItem(1038, 1, 10),
		new FacilityCountLimitConfigItem(1039, 1, 10),
		new FacilityCountLimitConfigItem(1040, 1, 10),
		new FacilityCountLimitConfigItem(1041, 1, 10),
		new FacilityCountLimitConfigItem(1042, 1, 10),
		new FacilityCountLimitConfigItem(1043, 1, 10),
		new FacilityCountLimitConfigItem(1044, 1, 10),
		new FacilityCountLimitConfigItem(1045, 1, 10),
		new FacilityCountLimitConfigItem(1046, 1, 10),
		new FacilityCountLimitConfigItem(1047, 1, 10),
		new FacilityCountLimitConfigItem(1048, 1, 10),
		new FacilityCountLimitConfigItem(1049, 1, 10),
		new FacilityCountLimitConfigItem(1050, 1, 10),
		new FacilityCountLimitConfigItem(1051, 1, 10),
		new FacilityCountLimitConfigItem(1052, 1, 10),
		new FacilityCountLimitConfigItem(1053, 1, 10),
		new FacilityCountLimitConfigItem(1054, 1, 10),
		new FacilityCountLimitConfigItem(1055, 1, 10),
		new FacilityCountLimitConfigItem(1056, 1, 10),
		new FacilityCountLimitConfigItem(1057, 1, 10),
		new FacilityCountLimitConfigItem(1058, 1, 10),
		new FacilityCountLimitConfigItem(1059, 1, 10),
		new FacilityCountLimitConfigItem(1060, 1, 10),
		new FacilityCountLimitConfigItem(1061, 1, 10),
		new FacilityCountLimitConfigItem(1062, 1, 10),
		new FacilityCountLimitConfigItem(1063, 1, 10),
		new FacilityCountLimitConfigItem(1064, 1, 10),
		new FacilityCountLimitConfigItem(1065, 1, 10),
		new FacilityCountLimitConfigItem(1066, 1, 10),
		new FacilityCountLimitConfigItem(1067, 1, 10),
		new FacilityCountLimitConfigItem(1068, 1, 10),
		new FacilityCountLimitConfigItem(1069, 1, 10),
		new FacilityCountLimitConfigItem(1070, 1, 10),
		new FacilityCountLimitConfigItem(1071, 1, 10),
		new FacilityCountLimitConfigItem(1072, 1, 10),
		new FacilityCountLimitConfigItem(1073, 1, 10),
		new FacilityCountLimitConfigItem(1074, 1, 10),
		new FacilityCountLimitConfigItem(10001, 1, 1),
		new FacilityCountLimitConfigItem(10002, 1, 1),
		new FacilityCountLimitConfigItem(10003, 1, 1),
		new FacilityCountLimitConfigItem(10004, 1, 1),
		new FacilityCountLimitConfigItem(10005, 1, 1),
		new FacilityCountLimitConfigItem(10006, 1, 1),
		new FacilityCountLimitConfigItem(10007, 1, 1),
		new FacilityCountLimitConfigItem(10008, 1, 1),
		new FacilityCountLimitConfigItem(10009, 1, 1),
		new FacilityCountLimitConfigItem(10010, 1, 1),
		new FacilityCountLimitConfigItem(10011, 1, 1),
		new FacilityCountLimitConfigItem(10012, 1, 1),
		new FacilityCountLimitConfigItem(10013, 1, 1),
		new FacilityCountLimitConfigItem(10014, 1, 1),
		new FacilityCountLimitConfigItem(10015, 1, 1),
		new FacilityCountLimitConfigItem(10016, 1, 1),
		new FacilityCountLimitConfigItem(10017, 1, 1),
		new FacilityCountLimitConfigItem(10018, 1, 1)
	};

	/**
	 * How many of this facility the user level allows: the count of its last row at or below
	 * userLevel, 0 if none.
	 */
	public int getConfigItem(int facilityConfigId, int userLevel) {
		// Starts at 0, so an unknown facility, or a user level below the facility's first row,
		// allows none; getConfigItem(2, 0) returns 0.
		int count = 0;
		for (FacilityCountLimitConfigItem item = first(); item != null; item = next(item)) {
			// Keeps overwriting instead of stopping, so the highest qualifying row wins. For
			// facility 2 at user level 25, the rows for levels 1, 10 and 20 match in turn and the
			// result is 3; the row for level 30 is skipped.
			if (item.itemId == facilityConfigId && item.userLevel <= userLevel) {
				count = item.count;
			}
		}
		// Levels above the last row keep its count. Facility 2 stays at 5 from level 40 on, and
		// items 1001 to 1074 stay at 10 from level 1.
		return count;
	}

	/**
	 * The lowest user level above userLevel that raises the limit, or -1 if none does.
	 */
	public int getNextLevel(int facilityConfigId, int userLevel) {
		// Returns at the first row above userLevel, which is the lowest such level only because
		// the rows rise. getNextLevel(2, 25) gives 30 and getNextLevel(2, 10) gives 20.
		for (FacilityCountLimitConfigItem item = first(); item != null; item = next(item)) {
			if (item.itemId == facilityConfigId && item.userLevel > userLevel) {
				return item.userLevel;
			}
		}
		// -1 means the cap never rises again. This holds for any single-row facility such as 101,
		// and for facility 2 at level 40 or above. An unknown facility also gives -1.
		return -1;
	}

	@Override
	protected FacilityCountLimitConfigItem[] internalItems() {
		// Returns the shared static array, so every instance sees the same rows.
		return _items;
	}

	@Override
	protected Class<FacilityCountLimitConfigItem> getItemClass() {
		return FacilityCountLimitConfigItem.class;
	}

	public static class FacilityCountLimitConfigItem extends AConfigItem {
		public final int itemId;
		public final int userLevel;
		public final int count;

		/**
		 * The configId is derived as itemId × 100 + userLevel, so row (2, 20, 3) gets id 220 and
		 * row (1001, 1, 10) gets id 100101. While userLevel stays below 100, no two rows collide
		 * and a facility's ids rise with its levels.
		 */
		protected FacilityCountLimitConfigItem(int itemId, int userLevel, int count) {
			super(itemId * 100 + userLevel);
			this.itemId = itemId;
			this.userLevel = userLevel;
			this.count = count;
		}

		/**
		 * Here the configId is not derived from itemId and userLevel; it comes from super(values).
		 * The three fields go through Integer.parseInt, which throws on a missing or non-numeric
		 * key.
		 */
		protected FacilityCountLimitConfigItem(HashMap<String, String> values) {
			super(values);
			this.itemId = Integer.parseInt(values.get("itemId"));
			this.userLevel = Integer.parseInt(values.get("userLevel"));
			this.count = Integer.parseInt(values.get("count"));
		}
	}
}
