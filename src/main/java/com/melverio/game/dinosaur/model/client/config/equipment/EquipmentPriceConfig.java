/*
 * Holds a fixed table of stone prices for random equipment, one row per required level 1 to 60 and
 * colour level 1 to 4, 240 rows in all. Rows are keyed by requiredLevel × 10 + colorLevel, a
 * formula used both by the item constructor and by getEquipmentPriceConfigItem, so the two must
 * stay identical. The rows follow a pattern: shopPrice is 20 × requiredLevel × colorLevel², and
 * gainStone is a quarter of shopPrice, so level 7, colour 3 costs 20 × 7 × 9 = 1260 and returns
 * 315. internalItems and getItemClass are the overrides through which the generic AConfig base
 * receives the table and its item type.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

/**
 * Stone prices of random equipment: shopPrice in the store, gainStone when sold. configId is
 * requiredLevel × 10 + colorLevel.
 */
public class EquipmentPriceConfig extends AConfig<EquipmentPriceConfig.EquipmentPriceConfigItem> {

	/**
	 * requiredLevel, colorLevel, shopPrice, gainStone.
	 */
	private static final EquipmentPriceConfigItem[] _items = {
		new EquipmentPriceConfigItem(1, 1, 20, 5),
		new EquipmentPriceConfigItem(1, 2, 80, 20),
		new EquipmentPriceConfigItem(1, 3, 180, 45),
		new EquipmentPriceConfigItem(1, 4, 320, 80),
		new EquipmentPriceConfigItem(2, 1, 40, 10),
		new EquipmentPriceConfigItem(2, 2, 160, 40),
		new EquipmentPriceConfigItem(2, 3, 360, 90),
		new EquipmentPriceConfigItem(2, 4, 640, 160),
		new EquipmentPriceConfigItem(3, 1, 60, 15),
		new EquipmentPriceConfigItem(3, 2, 240, 60),
		new EquipmentPriceConfigItem(3, 3, 540, 135),
		new EquipmentPriceConfigItem(3, 4, 960, 240),
		new EquipmentPriceConfigItem(4, 1, 80, 20),
		new EquipmentPriceConfigItem(4, 2, 320, 80),
		new EquipmentPriceConfigItem(4, 3, 720, 180),
		new EquipmentPriceConfigItem(4, 4, 1280, 320),
		new EquipmentPriceConfigItem(5, 1, 100, 25),
		new EquipmentPriceConfigItem(5, 2, 400, 100),
		new EquipmentPriceConfigItem(5, 3, 900, 225),
		new EquipmentPriceConfigItem(5, 4, 1600, 400),
		new EquipmentPriceConfigItem(6, 1, 120, 30),
		new EquipmentPriceConfigItem(6, 2, 480, 120),
		new EquipmentPriceConfigItem(6, 3, 1080, 270),
		new EquipmentPriceConfigItem(6, 4, 1920, 480),
		new EquipmentPriceConfigItem(7, 1, 140, 35),
		new EquipmentPriceConfigItem(7, 2, 560, 140),
		new EquipmentPriceConfigItem(7, 3, 1260, 315),
		new EquipmentPriceConfigItem(7, 4, 2240, 560),
		new EquipmentPriceConfigItem(8, 1, 160, 40),
		new EquipmentPriceConfigItem(8, 2, 640, 160),
		new EquipmentPriceConfigItem(8, 3, 1440, 360),
		new EquipmentPriceConfigItem(8, 4, 2560, 640),
		new EquipmentPriceConfigItem(9, 1, 180, 45),
		new EquipmentPriceConfigItem(9, 2, 720, 180),
		new EquipmentPriceConfigItem(9, 3, 1620, 405),
		new EquipmentPriceConfigItem(9, 4, 2880, 720),
		new EquipmentPriceConfigItem(10, 1, 200, 50),
		new EquipmentPriceConfigItem(10, 2, 800, 200),
		new EquipmentPriceConfigItem(10, 3, 1800, 450),
		new EquipmentPriceConfigItem(10, 4, 3200, 800),
		new EquipmentPriceConfigItem(11, 1, 220, 55),
		new EquipmentPriceConfigItem(11, 2, 880, 220),
		new EquipmentPriceConfigItem(11, 3, 1980, 495),
		new EquipmentPriceConfigItem(11, 4, 3520, 880),
		new EquipmentPriceConfigItem(12, 1, 240, 60),
		new EquipmentPriceConfigItem(12, 2, 960, 240),
		new EquipmentPriceConfigItem(12, 3, 2160, 540),
		new EquipmentPriceConfigItem(12, 4, 3840, 960),
		new EquipmentPriceConfigItem(13, 1, 260, 65),
		new EquipmentPriceConfigItem(13, 2, 1040, 260),
		new EquipmentPriceConfigItem(13, 3, 2340, 585),
		new EquipmentPriceConfigItem(13, 4, 4160, 1040),
		new EquipmentPriceConfigItem(14, 1, 280, 70),
		new EquipmentPriceConfigItem(14, 2, 1120, 280),
		new EquipmentPriceConfigItem(14, 3, 2520, 630),
		new EquipmentPriceConfigItem(14, 4, 4480, 1120),
		new EquipmentPriceConfigItem(15, 1, 300, 75),
		new EquipmentPriceConfigItem(15, 2, 1200, 300),
		new EquipmentPriceConfigItem(15, 3, 2700, 675),
		new EquipmentPriceConfigItem(15, 4, 4800, 1200),
		new EquipmentPriceConfigItem(16, 1, 320, 80),
		new EquipmentPriceConfigItem(16, 2, 1280, 320),
		new EquipmentPriceConfigItem(16, 3, 2880, 720),
		new EquipmentPriceConfigItem(16, 4, 5120, 1280),
		new EquipmentPriceConfigItem(17, 1, 340, 85),
		new EquipmentPriceConfigItem(17, 2, 1360, 340),
		new EquipmentPriceConfigItem(17, 3, 3060, 765),
		new EquipmentPriceConfigItem(17, 4, 5440, 1360),
		new EquipmentPriceConfigItem(18, 1, 360, 90),
		new EquipmentPriceConfigItem(18, 2, 1440, 360),
		new EquipmentPriceConfigItem(18, 3, 3240, 810),
		new EquipmentPriceConfigItem(18, 4, 5760, 1440),
		new EquipmentPriceConfigItem(19, 1, 380, 95),
		new EquipmentPriceConfigItem(19, 2, 1520, 380),
		new EquipmentPriceConfigItem(19, 3, 3420, 855),
		new EquipmentPriceConfigItem(19, 4, 6080, 1520),
		new EquipmentPriceConfigItem(20, 1, 400, 100),
		new EquipmentPriceConfigItem(20, 2, 1600, 400),
		new EquipmentPriceConfigItem(20, 3, 3600, 900),
		new EquipmentPriceConfigItem(20, 4, 6400, 1600),
		new EquipmentPriceConfigItem(21, 1, 420, 105),
		new EquipmentPriceConfigItem(21, 2, 1680, 420),
		new EquipmentPriceConfigItem(21, 3, 3780, 945),
		new EquipmentPriceConfigItem(21, 4, 6720, 1680),
		new EquipmentPriceConfigItem(22, 1, 440, 110),
		new EquipmentPriceConfigItem(22, 2, 1760, 440),
		new EquipmentPriceConfigItem(22, 3, 3960, 990),
		new EquipmentPriceConfigItem(22, 4, 7040, 1760),
		new EquipmentPriceConfigItem(23, 1, 460, 115),
		new EquipmentPriceConfigItem(23, 2, 1840, 460),
		new EquipmentPriceConfigItem(23, 3, 4140, 1035),
		new EquipmentPriceConfigItem(23, 4, 7360, 1840),
		new EquipmentPriceConfigItem(24, 1, 480, 120),
		new EquipmentPriceConfigItem(24, 2, 1920, 480),
		new EquipmentPriceConfigItem(24, 3, 4320, 1080),
		new EquipmentPriceConfigItem(24, 4, 7680, 1920),
		new EquipmentPriceConfigItem(25, 1, 500, 125),
		new EquipmentPriceConfigItem(25, 2, 2000, 500),
		new EquipmentPriceConfigItem(25, 3, 4500, 1125),
		new EquipmentPriceConfigItem(25, 4, 8000, 2000),
		new EquipmentPriceConfigItem(26, 1, 520, 130),
		new EquipmentPriceConfigItem(26, 2, 2080, 520),
		new EquipmentPriceConfigItem(26, 3, 4680, 1170),
		new EquipmentPriceConfigItem(26, 4, 8320, 2080),
		new EquipmentPriceConfigItem(27, 1, 540, 135),
		new EquipmentPriceConfigItem(27, 2, 2160, 540),
		new EquipmentPriceConfigItem(27, 3, 4860, 1215),
		new EquipmentPriceConfigItem(27, 4, 8640, 2160),
		new EquipmentPriceConfigItem(28, 1, 560, 140),
		new EquipmentPriceConfigItem(28, 2, 2240, 560),
		new EquipmentPriceConfigItem(28, 3, 5040, 1260),
		new EquipmentPriceConfigItem(28, 4, 8960, 2240),
		new EquipmentPriceConfigItem(29, 1, 580, 145),
		new EquipmentPriceConfigItem(29, 2, 2320, 580),
		new EquipmentPriceConfigItem(29, 3, 5220, 1305),
		new EquipmentPriceConfigItem(29, 4, 9280, 2320),
		new EquipmentPriceConfigItem(30, 1, 600, 150),
		new EquipmentPriceConfigItem(30, 2, 2400, 600),
		new EquipmentPriceConfigItem(30, 3, 5400, 1350),
		new EquipmentPriceConfigItem(30, 4, 9600, 2400),
		new EquipmentPriceConfigItem(31, 1, 620, 155),
		new EquipmentPriceConfigItem(31, 2, 2480, 620),
		new EquipmentPriceConfigItem(31, 3, 5580, 1395),
		new EquipmentPriceConfigItem(31, 4, 9920, 2480),
		new EquipmentPriceConfigItem(32, 1, 640, 160),
		new EquipmentPriceConfigItem(32, 2, 2560, 640),
		new EquipmentPriceConfigItem(32, 3, 5760, 1440),
		new EquipmentPriceConfigItem(32, 4, 10240, 2560),
		new EquipmentPriceConfigItem(33, 1, 660, 165),
		new EquipmentPriceConfigItem(33, 2, 2640, 660),
		new EquipmentPriceConfigItem(33, 3, 5940, 1485),
		new EquipmentPriceConfigItem(33, 4, 10560, 2640),
		new EquipmentPriceConfigItem(34, 1, 680, 170),
		new EquipmentPriceConfigItem(34, 2, 2720, 680),
		new EquipmentPriceConfigItem(34, 3, 6120, 1530),
		new EquipmentPriceConfigItem(34, 4, 10880, 2720),
		new EquipmentPriceConfigItem(35, 1, 700, 175),
		new EquipmentPriceConfigItem(35, 2, 2800, 700),
		new EquipmentPriceConfigItem(35, 3, 6300, 1575),
		new EquipmentPriceConfigItem(35, 4, 11200, 2800),
		new EquipmentPriceConfigItem(36, 1, 720, 180),
		new EquipmentPriceConfigItem(36, 2, 2880, 720),
		new EquipmentPriceConfigItem(36, 3, 6480, 1620),
		new EquipmentPriceConfigItem(36, 4, 11520, 2880),
		new EquipmentPriceConfigItem(37, 1, 740, 185),
		new EquipmentPriceConfigItem(37, 2, 2960, 740),
		new EquipmentPriceConfigItem(37, 3, 6660, 1665),
		new EquipmentPriceConfigItem(37, 4, 11840, 2960),
		new EquipmentPriceConfigItem(38, 1, 760, 190),
		new EquipmentPriceConfigItem(38, 2, 3040, 760),
		new EquipmentPriceConfigItem(38, 3, 6840, 1710),
		new EquipmentPriceConfigItem(38, 4, 12160, 3040),
		new EquipmentPriceConfigItem(39, 1, 780, 195),
		new EquipmentPriceConfigItem(39, 2, 3120, 780),
		new EquipmentPriceConfigItem(39, 3, 7020, 1755),
		new EquipmentPriceConfigItem(39, 4, 12480, 3120),
		new EquipmentPriceConfigItem(40, 1, 800, 200),
		new EquipmentPriceConfigItem(40, 2, 3200, 800),
		new EquipmentPriceConfigItem(40, 3, 7200, 1800),
		new EquipmentPriceConfigItem(40, 4, 12800, 3200),
		new EquipmentPriceConfigItem(41, 1, 820, 205),
		new EquipmentPriceConfigItem(41, 2, 3280, 820),
		new EquipmentPriceConfigItem(41, 3, 7380, 1845),
		new EquipmentPriceConfigItem(41, 4, 13120, 3280),
		new EquipmentPriceConfigItem(42, 1, 840, 210),
		new EquipmentPriceConfigItem(42, 2, 3360, 840),
		new EquipmentPriceConfigItem(42, 3, 7560, 1890),
		new EquipmentPriceConfigItem(42, 4, 13440, 3360),
		new EquipmentPriceConfigItem(43, 1, 860, 215),
		new EquipmentPriceConfigItem(43, 2, 3440, 860),
		new EquipmentPriceConfigItem(43, 3, 7740, 1935),
		new EquipmentPriceConfigItem(43, 4, 13760, 3440),
		new EquipmentPriceConfigItem(44, 1, 880, 220),
		new EquipmentPriceConfigItem(44, 2, 3520, 880),
		new EquipmentPriceConfigItem(44, 3, 7920, 1980),
		new EquipmentPriceConfigItem(44, 4, 14080, 3520),
		new EquipmentPriceConfigItem(45, 1, 900, 225),
		new EquipmentPriceConfigItem(45, 2, 3600, 900),
		new EquipmentPriceConfigItem(45, 3, 8100, 2025),
		new EquipmentPriceConfigItem(45, 4, 14400, 3600),
		new EquipmentPriceConfigItem(46, 1, 920, 230),
		new EquipmentPriceConfigItem(46, 2, 3680, 920),
		new EquipmentPriceConfigItem(46, 3, 8280, 2070),
		new EquipmentPriceConfigItem(46, 4, 14720, 3680),
		new EquipmentPriceConfigItem(47, 1, 940, 235),
		new EquipmentPriceConfigItem(47, 2, 3760, 940),
		new EquipmentPriceConfigItem(47, 3, 8460, 2115),
		new EquipmentPriceConfigItem(47, 4, 15040, 3760),
		new EquipmentPriceConfigItem(48, 1, 960, 240),
		new EquipmentPriceConfigItem(48, 2, 3840, 960),
		new EquipmentPriceConfigItem(48, 3, 8640, 2160),
		new EquipmentPriceConfigItem(48, 4, 15360, 3840),
		new EquipmentPriceConfigItem(49, 1, 980, 245),
		new EquipmentPriceConfigItem(49, 2, 3920, 980),
		new EquipmentPriceConfigItem(49, 3, 8820, 2205),
		new EquipmentPriceConfigItem(49, 4, 15680, 3920),
		new EquipmentPriceConfigItem(50, 1, 1000, 250),
		new EquipmentPriceConfigItem(50, 2, 4000, 1000),
		new EquipmentPriceConfigItem(50, 3, 9000, 2250),
		new EquipmentPriceConfigItem(50, 4, 16000, 4000),
		new EquipmentPriceConfigItem(51, 1, 1020, 255),
		new EquipmentPriceConfigItem(51, 2, 4080, 1020),
		new EquipmentPriceConfigItem(51, 3, 9180, 2295),
		new EquipmentPriceConfigItem(51, 4, 16320, 4080),
		new EquipmentPriceConfigItem(52, 1, 1040, 260),
		new EquipmentPriceConfigItem(52, 2, 4160, 1040),
		new EquipmentPriceConfigItem(52, 3, 9360, 2340),
		new EquipmentPriceConfigItem(52, 4, 16640, 4160),
		new EquipmentPriceConfigItem(53, 1, 1060, 265),
		new EquipmentPriceConfigItem(53, 2, 4240, 1060),
		new EquipmentPriceConfigItem(53, 3, 9540, 2385),
		new EquipmentPriceConfigItem(53, 4, 16960, 4240),
		new EquipmentPriceConfigItem(54, 1, 1080, 270),
		new EquipmentPriceConfigItem(54, 2, 4320, 1080),
		new EquipmentPriceConfigItem(54, 3, 9720, 2430),
		new EquipmentPriceConfigItem(54, 4, 17280, 4320),
		new EquipmentPriceConfigItem(55, 1, 1100, 275),
		new EquipmentPriceConfigItem(55, 2, 4400, 1100),
		new EquipmentPriceConfigItem(55, 3, 9900, 2475),
		new EquipmentPriceConfigItem(55, 4, 17600, 4400),
		new EquipmentPriceConfigItem(56, 1, 1120, 280),
		new EquipmentPriceConfigItem(56, 2, 4480, 1120),
		new EquipmentPriceConfigItem(56, 3, 10080, 2520),
		new EquipmentPriceConfigItem(56, 4, 17920, 4480),
		new EquipmentPriceConfigItem(57, 1, 1140, 285),
		new EquipmentPriceConfigItem(57, 2, 4560, 1140),
		new EquipmentPriceConfigItem(57, 3, 10260, 2565),
		new EquipmentPriceConfigItem(57, 4, 18240, 4560),
		new EquipmentPriceConfigItem(58, 1, 1160, 290),
		new EquipmentPriceConfigItem(58, 2, 4640, 1160),
		new EquipmentPriceConfigItem(58, 3, 10440, 2610),
		new EquipmentPriceConfigItem(58, 4, 18560, 4640),
		new EquipmentPriceConfigItem(59, 1, 1180, 295),
		new EquipmentPriceConfigItem(59, 2, 4720, 1180),
		new EquipmentPriceConfigItem(59, 3, 10620, 2655),
		new EquipmentPriceConfigItem(59, 4, 18880, 4720),
		new EquipmentPriceConfigItem(60, 1, 1200, 300),
		new EquipmentPriceConfigItem(60, 2, 4800, 1200),
		new EquipmentPriceConfigItem(60, 3, 10800, 2700),
		new EquipmentPriceConfigItem(60, 4, 19200, 4800)
	};

	/**
	 * The price row of random equipment of this required level (1 to 60) and colour (1 to 4).
	 */
	public EquipmentPriceConfigItem getEquipmentPriceConfigItem(int requiredLevel, int colorLevel) {
		// Uses the same key formula as the item constructor: level 12, colour 3 becomes 12 × 10 +
		// 3 = 123, the row with shopPrice 2160 and gainStone 540. The formula is one-to-one only
		// while colorLevel stays within 0 to 9; colour 12 at level 1 would give 22 and land on the
		// level 2, colour 2 row instead. Levels above 60 or colours above 4 give keys with no row
		// in the table, and what comes back then is up to getByConfigId.
		return getByConfigId(requiredLevel * 10 + colorLevel);
	}

	/**
	 * Rows are listed level by level with colours 1 to 4 in order, so their configIds ascend as
	 * 11, 12, 13, 14, 21 and so on up to 604, with no key repeated.
	 */
	@Override
	protected EquipmentPriceConfigItem[] internalItems() {
		// The static array is handed out by reference, not copied, so all instances share one
		// table and a write to any element would be seen by every instance.
		return _items;
	}

	/**
	 * A Class object is needed because the type argument of AConfig is erased at run time, so the
	 * base cannot name the item type by itself.
	 */
	@Override
	protected Class<EquipmentPriceConfigItem> getItemClass() {
		// Must name the same class as the elements of the array from internalItems and the type
		// argument of AConfig.
		return EquipmentPriceConfigItem.class;
	}

	/**
	 * One price row; all four fields are final and set once in whichever constructor builds it.
	 */
	public static class EquipmentPriceConfigItem extends AConfigItem {
		/**
		 * Required level, 1 to 60 in the table; it supplies the tens part of configId.
		 */
		public final int requiredLevel;
		/**
		 * Colour level, 1 to 4 in the table and the units digit of configId; within one level the
		 * price grows with its square, so colour 4 costs 16 times colour 1.
		 */
		public final int colorLevel;
		/**
		 * Store price in stones, 20 × requiredLevel × colorLevel² in every table row, for example
		 * 20 × 30 × 4 = 2400 at level 30, colour 2; the largest, 19200 at level 60, colour 4, is
		 * far inside int range.
		 */
		public final int shopPrice;
		/**
		 * Stones returned on sale, always shopPrice / 4 in the table, which divides exactly
		 * because every shopPrice is a multiple of 20; level 30, colour 2 gives 2400 / 4 = 600.
		 */
		public final int gainStone;

		/**
		 * The id is derived from the two levels rather than passed in, so a table row cannot carry
		 * a key that disagrees with its own levels.
		 */
		protected EquipmentPriceConfigItem(int requiredLevel, int colorLevel, int shopPrice, int gainStone) {
			// The call to super must come first in a Java constructor, so the key is computed from
			// the parameters directly; the fields are not yet set at this point.
			super(requiredLevel * 10 + colorLevel);
			this.requiredLevel = requiredLevel;
			this.colorLevel = colorLevel;
			this.shopPrice = shopPrice;
			this.gainStone = gainStone;
		}

		/**
		 * Builds a row from named string values. Here configId is whatever the base constructor
		 * takes from the map, not requiredLevel × 10 + colorLevel, so getEquipmentPriceConfigItem
		 * finds such a row only if the map's id agrees with that formula.
		 */
		protected EquipmentPriceConfigItem(HashMap<String, String> values) {
			super(values);
			// Each of the four keys must be present and hold a plain decimal integer:
			// Integer.parseInt throws NumberFormatException on a missing (null) value or on text
			// such as "12.5" or " 12", and the row is then never built.
			this.requiredLevel = Integer.parseInt(values.get("requiredLevel"));
			this.colorLevel = Integer.parseInt(values.get("colorLevel"));
			// shopPrice and gainStone are parsed independently, so the map form does not enforce
			// the quarter relation the built-in table follows.
			this.shopPrice = Integer.parseInt(values.get("shopPrice"));
			this.gainStone = Integer.parseInt(values.get("gainStone"));
		}
	}
}
