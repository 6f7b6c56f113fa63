/*
 * Lists the random-battle settings of each campaign: which dinosaurs fight, how many of each, the
 * exp given and a userLevel. Rows are fixed in a static array or built from a key-value map. troop
 * and amount are space-separated lists of equal length. Row 3 pairs 甲龙 with 55, 鸭嘴龙 with 102 and
 * 古巨蜥 with 92, and DinosaurNameConfig.getConfigIdByName turns these names into dinosaur ids 9, 8
 * and 2.
 */
package com.melverio.game.dinosaur.model.client.config.campaign;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

/**
 * Random battles of the campaign boards, one row per campaign id.
 */
public class RandomBattleConfig extends AConfig<RandomBattleConfig.RandomBattleConfigItem> {

	/**
	 * id, troop, amount, exp, userLevel. troop and amount pair by position as in EliteBattleConfig;
	 * the names are DinosaurNameConfig zh_cn names.
	 */
	private static final RandomBattleConfigItem[] _items = {
		new RandomBattleConfigItem(1, "鸭嘴龙 肿头龙", "25 35", 10, 4),
		new RandomBattleConfigItem(2, "古巨蜥 鸭嘴龙", "30 115", 20, 7),
		new RandomBattleConfigItem(3, "甲龙 鸭嘴龙 古巨蜥", "55 102 92", 35, 11),
		new RandomBattleConfigItem(4, "剑齿虎 剑齿虎 古巨蜥", "140 115 135", 60, 14),
		new RandomBattleConfigItem(5, "恐鳄 恐鳄 恐鳄", "150 137 135", 90, 17),
		new RandomBattleConfigItem(6, "角龙 剑齿虎 剑齿虎", "160 165 190", 120, 20),
		new RandomBattleConfigItem(7, "洞熊 雷兽 角龙", "136 441 252", 187, 23),
		new RandomBattleConfigItem(8, "翼龙 剑齿虎 角龙", "110 826 258", 250, 26),
		new RandomBattleConfigItem(9, "翼龙 翼龙 翼龙", "449 303 303", 375, 29),
		new RandomBattleConfigItem(10, "猛犸象 角龙 翼龙", "207 646 606", 525, 32),
		new RandomBattleConfigItem(11, "剑龙 恐鳄 翼龙", "508 1556 957", 700, 35),
		new RandomBattleConfigItem(12, "霸王龙 角龙 洞熊", "525 1540 886", 1000, 38),
		new RandomBattleConfigItem(13, "剑龙 猛犸象 霸王龙", "675 700 675", 1425, 41),
		new RandomBattleConfigItem(14, "金刚 霸王龙 剑龙", "605 800 785", 1975, 44),
		new RandomBattleConfigItem(15, "梁龙 猛犸象 翼龙", "810 1310 1525", 2650, 47),
		new RandomBattleConfigItem(16, "棘背龙 剑龙 金刚", "822 1713 1216", 3450, 50),
		new RandomBattleConfigItem(17, "金刚 梁龙 棘背龙", "2353 1596 1596", 4375, 53),
		new RandomBattleConfigItem(18, "棘背龙 梁龙 金刚", "2712 2712 2712", 5425, 56)
	};

	@Override
	protected RandomBattleConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<RandomBattleConfigItem> getItemClass() {
		return RandomBattleConfigItem.class;
	}

	public static class RandomBattleConfigItem extends AConfigItem {
		/**
		 * Rows 1 and 2 list two troops and the rest list three. A name may repeat within a row, as
		 * in row 9, which has three entries of one dinosaur.
		 */
		public final String troop;
		public final String amount;
		/**
		 * exp and userLevel both rise with the campaign id, from 10 and 4 in campaign 1 to 5425
		 * and 56 in campaign 18.
		 */
		public final int exp;
		public final int userLevel;

		protected RandomBattleConfigItem(int configId, String troop, String amount, int exp, int userLevel) {
			super(configId);
			this.troop = troop;
			this.amount = amount;
			this.exp = exp;
			this.userLevel = userLevel;
		}

		protected RandomBattleConfigItem(HashMap<String, String> values) {
			super(values);
			// troop and amount stay strings, so a missing key leaves them null instead of failing
			// here. exp and userLevel go through Integer.parseInt, which throws on a missing key.
			this.troop = values.get("troop");
			this.amount = values.get("amount");
			this.exp = Integer.parseInt(values.get("exp"));
			this.userLevel = Integer.parseInt(values.get("userLevel"));
		}
	}
}
