/*
 * Holds a fixed catalogue of placeable facilities: resource buildings, entry buildings, miracles,
 * decorations and nests. Each is an immutable item record, and the AConfig base class reaches the
 * catalogue through internalItems() and getItemClass(). Each record pairs a config id with a size,
 * an image directory and image id, a linked dinosaur id, a shop index, a function-type code and a
 * moveable flag. The integer FUNCTION_ constants are the function-type codes, and the static is*
 * predicates at the bottom group those codes into categories. getFacilityConfigId walks the
 * base-class iteration from first() through next() to map a dinosaur id to a moveable facility,
 * and items can also be built from string maps by parsing each field.
 */
package com.melverio.game.dinosaur.model.client.config.common;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

/**
 * The item table is static, so every FacilityConfig instance serves the same rows through the
 * overrides below.
 */
public class FacilityConfig extends AConfig<FacilityConfig.FacilityConfigItem> {

	/**
	 * The function codes are grouped by numeric band rather than numbered in order: resource 1-2,
	 * miracles 11-16, decor 21-22, nest 31, entry 41-43. The is* predicates compare against these
	 * exact values, so a new code matches no category until its predicate is extended, as codes
	 * 41-43 match none today.
	 */
	public static final int FUNCTION_PRODUCE_RESOURCE_RANGE = 1;
	public static final int FUNCTION_PRODUCE_RESOURCE_CHOOSE = 2;
	public static final int FUNCTION_PRODUCE_DINOSAUR = 31;
	public static final int FUNCTION_STATIC_ACCUMULATE = 21;
	public static final int FUNCTION_STATIC_ACCUMULATE_FESTIVAL = 22;
	public static final int FUNCTION_ENTRY_MAIN_CITY = 41;
	public static final int FUNCTION_ENTRY_EQUIPMENT_STORE = 42;
	public static final int FUNCTION_ENTRY_ARENA = 43;
	public static final int FUNCTION_MIRACLE_INCREASE_GAIN_EXP = 15;
	public static final int FUNCTION_MIRACLE_INCREASE_GAIN_RES = 14;
	public static final int FUNCTION_MIRACLE_PRODUCE_CRYSTAL = 13;
	public static final int FUNCTION_MIRACLE_REDUCE_COST_RESOURCE = 16;
	public static final int FUNCTION_MIRACLE_REDUCE_ARENA_LOSS = 11;
	public static final int FUNCTION_MIRACLE_RESURGE = 12;

	
	/**
	 * The output codes reuse numbers that the function codes also use (1, 2, 11, 12, 21, 31), so a
	 * bare int only has meaning together with the field it came from. The is* predicates take
	 * function codes only.
	 */
	public static final int OUTPUT_RESOURCE_STONE = 1;
	public static final int OUTPUT_RESOURCE_GRASS = 2;
	public static final int OUTPUT_RESOURCE_MEAT = 3;
	public static final int OUTPUT_POPULATION = 21;
	public static final int OUTPUT_DINOSAUR = 31;
	public static final int OUTPUT_CRYSTAL = 11;
	public static final int OUTPUT_BUFF_RATE = 12;

	/**
	 * Columns run configId, size, imageDir, imageId, dinosaurId, indexInShop, functionType,
	 * moveable. For example, row 10003 has size 7, directory "nest", image 3, dinosaur 3, shop
	 * index 9, the nest function, and is moveable. In rows 10001-10018 the dinosaurId equals both
	 * imageId and configId minus 10000. Rows 11001-11018 repeat dinosaur ids 1-18 with size 2,
	 * shop index 0 and moveable false. Every non-nest row has dinosaurId 0.
	 */
	private static final FacilityConfigItem[] _items = {

			new FacilityConfigItem(2, 6, "building", 2, 0, 1,
					FUNCTION_PRODUCE_RESOURCE_CHOOSE, true), // germ

			new FacilityConfigItem(4, 6, "building", 4, 0, 2,
					FUNCTION_PRODUCE_RESOURCE_CHOOSE, true),

			new FacilityConfigItem(5, 6, "building", 5,0, 3,
					FUNCTION_PRODUCE_RESOURCE_CHOOSE, true), // oil

			new FacilityConfigItem(6, 6, "building", 6, 0, 4,
					FUNCTION_PRODUCE_RESOURCE_CHOOSE, true), // quarry


				new FacilityConfigItem(8,  7, "building", 8,  0, -1, FUNCTION_ENTRY_MAIN_CITY, false), // imperial city

			new FacilityConfigItem(9,  6, "building", 9, 0, -1, FUNCTION_ENTRY_EQUIPMENT_STORE, true), // equipment
																						// store

			new FacilityConfigItem(10,  7, "building", 10, 0, -1, FUNCTION_ENTRY_ARENA, true), // Ring
			new FacilityConfigItem(101, 11, "miracle", 1, 0, 3, FUNCTION_MIRACLE_INCREASE_GAIN_EXP, true),
			new FacilityConfigItem(102, 8, "miracle", 2, 0, 6, FUNCTION_MIRACLE_REDUCE_COST_RESOURCE, true),
			new FacilityConfigItem(103, 11, "miracle", 3, 0, 5, FUNCTION_MIRACLE_INCREASE_GAIN_RES, true),
			new FacilityConfigItem(104, 10, "miracle", 4, 0, 2, FUNCTION_MIRACLE_RESURGE, true),
			new FacilityConfigItem(105, 6, "miracle", 5, 0, 1,FUNCTION_MIRACLE_REDUCE_ARENA_LOSS, true),
			new FacilityConfigItem(106, 10, "miracle", 6, 0, 4, FUNCTION_MIRACLE_PRODUCE_CRYSTAL,true),



			new FacilityConfigItem(1001,  2, "decor", 1, 0, 23, FUNCTION_STATIC_ACCUMULATE, true), // Apatosaurus
																						// resting
			new FacilityConfigItem(1002,  3, "decor", 2, 0, 15, FUNCTION_STATIC_ACCUMULATE, true), // NickFury
			new FacilityConfigItem(1003,  2, "decor", 3, 0, -1, FUNCTION_STATIC_ACCUMULATE, true), // Tower
																						// red
			new FacilityConfigItem(1004,  3, "decor", 4, 0, 20, FUNCTION_STATIC_ACCUMULATE, true), // Iron
																						// safe
			new FacilityConfigItem(1005,  2, "decor", 5, 0, 19, FUNCTION_STATIC_ACCUMULATE, true), // Solar
																						// panels
			new FacilityConfigItem(1006,  2, "decor", 6, 0, 17, FUNCTION_STATIC_ACCUMULATE, true), // Power
																						// generators
			new FacilityConfigItem(1007,  3, "decor", 7, 0, 16, FUNCTION_STATIC_ACCUMULATE, true), // Altar
			new FacilityConfigItem(1008,  3, "decor", 8, 0, 18, FUNCTION_STATIC_ACCUMULATE, true), // Dinosaur
																						// Statue
			new FacilityConfigItem(1009, 3, "decor", 9, 0, 21, FUNCTION_STATIC_ACCUMULATE, true), // Statue
			new FacilityConfigItem(1010,  2, "decor", 10, 0, -1, FUNCTION_STATIC_ACCUMULATE, true), // Palm
																						// trees
			new FacilityConfigItem(1011, 2, "decor", 11, 0, 22, FUNCTION_STATIC_ACCUMULATE, true), // Bar
			new FacilityConfigItem(1012, 2, "decor", 12, 0, 25, FUNCTION_STATIC_ACCUMULATE, true), // Stone
																						// -
																						// Omen
			new FacilityConfigItem(1013, 2, "decor", 13, 0, 14, FUNCTION_STATIC_ACCUMULATE, true), // lamp
			new FacilityConfigItem(1014, 2, "decor", 14, 0, -1, FUNCTION_STATIC_ACCUMULATE, true), // dumpster
			new FacilityConfigItem(1015, 2, "decor", 15, 0, 27, FUNCTION_STATIC_ACCUMULATE, true), // Pine
																						// North
			new FacilityConfigItem(1016, 2, "decor", 16, 0, 29, FUNCTION_STATIC_ACCUMULATE, true), // nitro
			new FacilityConfigItem(1017,  3, "decor", 17, 0, 26,FUNCTION_STATIC_ACCUMULATE, true), // Stone
																						// ring
			new FacilityConfigItem(1018, 6, "decor", 18, 0, 28, FUNCTION_STATIC_ACCUMULATE, true),// Artillery
			new FacilityConfigItem(1019,  3, "decor", 19, 0, 30, FUNCTION_STATIC_ACCUMULATE, true),// helicopter

			new FacilityConfigItem(1020, 2, "decor", 20, 0, 32,FUNCTION_STATIC_ACCUMULATE, true),
			new FacilityConfigItem(1021, 2, "decor", 21, 0, 35, FUNCTION_STATIC_ACCUMULATE, true),// spiders
																						// web
			new FacilityConfigItem(1022, 3, "decor", 22, 0, 33,FUNCTION_STATIC_ACCUMULATE, true),// hub
			new FacilityConfigItem(1023, 3, "decor", 23, 0, 36,FUNCTION_STATIC_ACCUMULATE, true),
			new FacilityConfigItem(1024, 4, "decor", 24, 0, 38,FUNCTION_STATIC_ACCUMULATE, true),
			new FacilityConfigItem(1025,  3, "decor", 25, 0, 41,FUNCTION_STATIC_ACCUMULATE, true),
			new FacilityConfigItem(1026,  2, "decor", 26, 0, -1,FUNCTION_STATIC_ACCUMULATE, true),
			new FacilityConfigItem(1027,  3, "decor", 27, 0, 34,FUNCTION_STATIC_ACCUMULATE, true),
			new FacilityConfigItem(1028,  3, "decor", 28, 0, 37, FUNCTION_STATIC_ACCUMULATE, true),
			new FacilityConfigItem(1029,  4, "decor", 29, 0, 39, FUNCTION_STATIC_ACCUMULATE, true),
			new FacilityConfigItem(1030, 4, "decor", 30, 0, 40, FUNCTION_STATIC_ACCUMULATE, true),
			new FacilityConfigItem(1031, 4, "decor", 31, 0, 24, FUNCTION_STATIC_ACCUMULATE, true),
			new FacilityConfigItem(1032, 4, "decor", 32, 0, 31, FUNCTION_STATIC_ACCUMULATE, true),
			new FacilityConfigItem(1033,  5, "decor", 33, 0, 42, FUNCTION_STATIC_ACCUMULATE, true),// Fountain
			new FacilityConfigItem(1034,  5, "decor", 34, 0, 43,FUNCTION_STATIC_ACCUMULATE, true),

			new FacilityConfigItem(1035,  3, "decor", 35, 0, -1,	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // machine
																						// German
			new FacilityConfigItem(1036,  3, "decor", 36, 0, -1,FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // machine
																						// German

			new FacilityConfigItem(1037,  4, "decor", 37, 0, -1, FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // motorized German
			new FacilityConfigItem(1038,  7, "decor", 38, 0, -1, FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // water
																						// House
																						// German
			new FacilityConfigItem(1039,  7, "decor", 39, 0, -1,FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // Ferris
																						// Wheel
																						// German
			new FacilityConfigItem(1040,  3, "decor", 40, 0, -1,FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // machine
																						// German
			new FacilityConfigItem(1041,  3, "decor", 41, 0, -1, FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // machine
																						// German
			new FacilityConfigItem(1042, 3, "decor", 42, 0, -1,FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // lamp
																						// German
			new FacilityConfigItem(1043, 5, "decor", 43, 0, -1,	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // lamp
																						// German
			new FacilityConfigItem(1044,  7, "decor", 44, 0, -1,FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // Carousel
																						// German
			new FacilityConfigItem(1045, 3, "decor", 45, 0, -1, FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // fence
																						// German
			new FacilityConfigItem(1046, 7, "decor", 46, 0, -1, FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // shrine
																						// German
			new FacilityConfigItem(1047, 8, "decor", 47, 0, -1, FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // barn
																						// German
			new FacilityConfigItem(1048, 5, "decor", 48, 0, -1,	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // fence
																						// German

			new FacilityConfigItem(1049, 5, "decor", 49, 0, -1,FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // Mill
																						// German
			new FacilityConfigItem(1050, 6, "decor", 50, 0, -1,	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // vegetable
																						// garden
																						// German

			new FacilityConfigItem(1051,  8, "decor", 51, 0, -1, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // Dragon
																						// Statue
																						// German
																						// special
			new FacilityConfigItem(1052,  5, "decor", 52, 0, -1,	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // fence
																						// German

			new FacilityConfigItem(1053, 4, "decor", 53, 0, -1,	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // Greenhouse
																						// German
			new FacilityConfigItem(1054,  5, "decor", 54, 0, -1, FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // fence
																						// German
			new FacilityConfigItem(1055,  5, "decor", 55, 0, -1, FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // fence
																						// German
			new FacilityConfigItem(1056,  8, "decor", 56, 0, -1, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // Dragon
																						// Statue
																						// German
																						// special
			new FacilityConfigItem(1057,  5, "decor", 57, 0, -1, FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // fence
																						// German
			new FacilityConfigItem(1058, 5, "decor", 58, 0, -1, FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // fence
																						// German
			new FacilityConfigItem(1059, 5, "decor", 59, 0, -1, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // fence
																						// German
			new FacilityConfigItem(1060,  5, "decor", 60, 0, -1,FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // Villa
																						// German
			new FacilityConfigItem(1061,  5, "decor", 61, 0, -1, FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true), // fence
																						// German

			new FacilityConfigItem(1062,  2, "decor", 62, 0, 1, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true),
			new FacilityConfigItem(1063,  3, "decor", 63, 0, 2, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true),
			new FacilityConfigItem(1064,  3, "decor", 64, 0, 3, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true),
			new FacilityConfigItem(1065,  3, "decor", 65, 0, 4, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true),
			new FacilityConfigItem(1066,  3, "decor", 66, 0, 5, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true),
			new FacilityConfigItem(1067,  3, "decor", 67, 0, 7, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true),
			new FacilityConfigItem(1068,  3, "decor", 68, 0, 8, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true),
			new FacilityConfigItem(1069,  4, "decor", 69, 0, 9, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true),
			new FacilityConfigItem(1070,  4, "decor", 70, 0, 10, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true),
			new FacilityConfigItem(1071,  4, "decor", 71, 0, 11, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true),
			new FacilityConfigItem(1072,  4, "decor", 72, 0, 6, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true),
			new FacilityConfigItem(1073,  8, "decor", 73, 0, 13, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true),
			new FacilityConfigItem(1074,  9, "decor", 74, 0, 12, 	FUNCTION_STATIC_ACCUMULATE_FESTIVAL, true),

			new FacilityConfigItem(5001,  10, "decor", 10001, 0, -1, FUNCTION_STATIC_ACCUMULATE, true),
			new FacilityConfigItem(5002,  11, "decor", 10002, 0, -1,FUNCTION_STATIC_ACCUMULATE, true),
			
			new FacilityConfigItem(10001,  6, "nest", 1, 1, 3, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10002, 7, "nest", 2, 2, 6, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10003, 7, "nest", 3, 3, 9, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10004,  8, "nest", 4, 4, 12, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10005, 9, "nest", 5, 5, 15, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10006, 11, "nest", 6, 6, 18, FUNCTION_PRODUCE_DINOSAUR, true),
			
			new FacilityConfigItem(10007, 6, "nest", 7, 7, 2, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10008, 7, "nest", 8, 8, 5, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10009, 8, "nest", 9, 9, 8, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10010, 7, "nest", 10, 10, 11, FUNCTION_PRODUCE_DINOSAUR, true),			
			new FacilityConfigItem(10011, 8, "nest", 11, 11, 14, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10012, 9, "nest", 12, 12, 17, FUNCTION_PRODUCE_DINOSAUR, true),
			
			new FacilityConfigItem(10013, 6, "nest", 13, 13, 1, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10014, 7, "nest", 14, 14, 4, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10015, 7, "nest", 15, 15, 7, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10016, 7, "nest", 16, 16, 10, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10017, 6, "nest", 17, 17, 13, FUNCTION_PRODUCE_DINOSAUR, true),
			new FacilityConfigItem(10018, 9, "nest", 18, 18, 16, FUNCTION_PRODUCE_DINOSAUR, true),


		new FacilityConfigItem(11001, 2, "nest", 1, 1, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11002, 2, "nest", 2, 2, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11003, 2, "nest", 3, 3, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11004, 2, "nest", 4, 4, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11005, 2, "nest", 5, 5, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11006, 2, "nest", 6, 6, 0, FUNCTION_PRODUCE_DINOSAUR, false),

		new FacilityConfigItem(11007, 2, "nest", 7, 7, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11008, 2, "nest", 8, 8, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11009, 2, "nest", 9, 9, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11010, 2, "nest", 10, 10, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11011, 2, "nest", 11, 11, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11012, 2, "nest", 12, 12, 0, FUNCTION_PRODUCE_DINOSAUR, false),

		new FacilityConfigItem(11013, 2, "nest", 13, 13, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11014, 2, "nest", 14, 14, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11015, 2, "nest", 15, 15, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11016, 2, "nest", 16, 16, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11017, 2, "nest", 17, 17, 0, FUNCTION_PRODUCE_DINOSAUR, false),
		new FacilityConfigItem(11018, 2, "nest", 18, 18, 0, FUNCTION_PRODUCE_DINOSAUR, false),


	};

	// Config id of the first moveable facility for the given dinosaur, or 0 if none.
	public int getFacilityConfigId(int dinosaurId){
		// Performs a linear scan of the whole table on every call, with no index, stepping until
		// next() yields null.
		for(FacilityConfigItem item = first(); item != null; item = next(item)){
			// Both tests are needed, because dinosaur 3 appears in rows 10003 and 11003. The
			// moveable check rules out 11003, so 10003 is the only row that can match.
			if(item.moveable && item.dinosaurId == dinosaurId) return item.configId;
		}
		// 0 means no match and cannot be confused with a real result, because no row uses configId
		// 0. For example, dinosaur 19 has no row and gets 0. Passing 0 itself matches any moveable
		// non-nest row, such as 2 or 1001.
		return 0;
	}

	@Override
	protected FacilityConfigItem[] internalItems() {
		// Returns the static array itself, so writing into it changes the table for every
		// FacilityConfig.
		return _items;
	}

	@Override
	protected Class<FacilityConfigItem> getItemClass() {
		// Gives the base class the concrete item type that goes with the array from
		// internalItems().
		return FacilityConfigItem.class;
	}

	/**
	 * An immutable record: every field is final and is assigned once, in whichever constructor
	 * runs.
	 */
	public static class FacilityConfigItem extends AConfigItem {

		/**
		 * Across the table, size values range from 2 to 11.
		 */
		public final int size;
		/**
		 * In the table this is one of "building", "miracle", "decor" or "nest".
		 */
		public final String imageDir;
		/**
		 * Image numbers restart within each directory, so image 1 exists under miracle, decor and
		 * nest. configId, not imageId, identifies a row.
		 */
		public final int imageId;
		/**
		 * This value is non-zero only on nest rows, and it is the field getFacilityConfigId
		 * matches against.
		 */
		public final int dinosaurId;
		/**
		 * In the table this holds -1, 0 or a positive number. The positive values in rows
		 * 10001-10018 form a permutation of 1-18, and those in rows 1062-1074 a permutation of
		 * 1-13.
		 */
		public final int indexInShop;
		/**
		 * Holds one of the FUNCTION_ constants, and it is the value passed to the static is*
		 * predicates.
		 */
		public final int functionType;
		/**
		 * This is false only for row 8 and rows 11001-11018, which keeps those nests out of
		 * getFacilityConfigId.
		 */
		public final boolean moveable;

		/**
		 * The table uses this positional constructor, so arguments must follow the column order.
		 * Swapping two adjacent ints, such as dinosaurId and indexInShop, still compiles and
		 * quietly corrupts the row.
		 */
		public FacilityConfigItem(int configId, int size, String imageDir,
				int imageId, int dinosaurId, int indexInShop, int functionType, boolean moveable) {
			// Hands the id to the base class, and getFacilityConfigId later reads it back as
			// item.configId.
			super(configId);
			this.size = size;
			this.imageDir = imageDir;
			this.imageId = imageId;
			this.dinosaurId = dinosaurId;
			this.indexInShop = indexInShop;
			this.functionType = functionType;
			this.moveable = moveable;
		}

		/**
		 * Builds an item from string values keyed by field name. Each numeric key must be present
		 * and hold a decimal integer, because Integer.parseInt throws NumberFormatException on
		 * null or on text like "abc", which aborts construction.
		 */
		public FacilityConfigItem(HashMap<String, String> values) {
			super(values);
			this.size = Integer.parseInt(values.get("size"));
			// This is the only field taken without parsing, so it stays null when the key is
			// absent.
			this.imageDir = values.get("imageDir");
			this.imageId = Integer.parseInt(values.get("imageId"));
			this.dinosaurId = Integer.parseInt(values.get("dinosaurId"));
			this.indexInShop = Integer.parseInt(values.get("indexInShop"));
			this.functionType = Integer.parseInt(values.get("functionType"));
			// Boolean.parseBoolean returns true only for "true" in any letter case. A missing key,
			// "yes" or "1" all give false, which would hide the item from getFacilityConfigId.
			this.moveable = Boolean.parseBoolean(values.get("moveable"));
		}

	}

	/**
	 * Tests the six miracle codes one by one instead of as a range 11-16. Rows 101-106 each use a
	 * different one of the six.
	 */
	public static boolean isMiracle(int functionType) {
		return functionType == FUNCTION_MIRACLE_INCREASE_GAIN_EXP
				|| functionType == FUNCTION_MIRACLE_REDUCE_ARENA_LOSS
				|| functionType == FUNCTION_MIRACLE_INCREASE_GAIN_RES
				|| functionType == FUNCTION_MIRACLE_PRODUCE_CRYSTAL
				|| functionType == FUNCTION_MIRACLE_REDUCE_COST_RESOURCE
				|| functionType == FUNCTION_MIRACLE_RESURGE;
	}

	/**
	 * Accepts both decor codes: 21 covers rows 1001-1034, 5001 and 5002, and 22 covers rows
	 * 1035-1074.
	 */
	public static boolean isDecor(int functionType) {
		return functionType == FUNCTION_STATIC_ACCUMULATE
				|| functionType == FUNCTION_STATIC_ACCUMULATE_FESTIVAL;
	}

	/**
	 * Accepts the RANGE code even though every resource row in the table uses CHOOSE.
	 */
	public static boolean isResourceBuilding(int functionType) {
		return functionType == FUNCTION_PRODUCE_RESOURCE_CHOOSE
				|| functionType == FUNCTION_PRODUCE_RESOURCE_RANGE;
	}

	/**
	 * Returns true for both the 10001 and 11001 nest series, so callers that need only placeable
	 * nests must check moveable separately.
	 */
	public static boolean isNest(int functionType) {
		return functionType == FUNCTION_PRODUCE_DINOSAUR;
	}

}
