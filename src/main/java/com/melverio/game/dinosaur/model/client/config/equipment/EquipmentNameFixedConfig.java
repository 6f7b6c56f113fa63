/*
 * Holds a fixed table of equipment names built into the code. Each row has an id, three texts
 * passed as en_us, zh_cn and ko, and an icon number. The rows are created once, when the class
 * initializes, into one static array that every instance shares. internalItems returns that array
 * and getItemClass returns the row type, both as overrides of ATextConfig hooks. A second row
 * constructor builds a row from string key/value pairs and parses the icon number from the
 * "iconId" entry.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

/**
 * The type argument ties the base class to the row type below, so the overridden hooks must return
 * that exact row type rather than plain ATextConfigItem.
 */
public class EquipmentNameFixedConfig extends ATextConfig<EquipmentNameFixedConfig.EquipmentNameFixedConfigItem> {


	/**
	 * One row of the table: the texts and id handled by ATextConfigItem, plus an iconId that only
	 * this row type adds. iconId is final and is set exactly once in whichever constructor runs.
	 */
	public static class EquipmentNameFixedConfigItem extends ATextConfig.ATextConfigItem {
		
		/**
		 * Used by every literal row below. The id and the three texts go to the base constructor
		 * first, because Java requires the super call before any field is assigned.
		 */
		public EquipmentNameFixedConfigItem(int configId, String en_us, String zh_cn, String ko, int iconId) {
			super(configId, en_us, zh_cn, ko);
			this.iconId = iconId;
		}
		
		/**
		 * Builds a row from a map of field names to string values, which is first passed whole to
		 * the base constructor. "iconId" must then hold a plain decimal int: "12" gives 12, but a
		 * missing key (null), "12.0" or " 12" makes Integer.parseInt throw NumberFormatException,
		 * and no row is created.
		 */
		public EquipmentNameFixedConfigItem(java.util.HashMap<String, String> values) {
			super(values);
			this.iconId = Integer.parseInt(values.get("iconId"));
		}
		
		/**
		 * One icon number covers a whole block of rows: every id from 1 to 24 uses 11, 101 to 136
		 * use 12, and 201 to 236 use 13.
		 */
		public final int iconId;
	}
	
	@Override
	protected EquipmentNameFixedConfigItem[] internalItems() {
		// Returns the shared static array itself, not a copy, so every instance and caller reads
		// the same rows. Storing into an element of it would change the table for all of them.
		return _items;
	}

	
	/**
	 * Ids come in three blocks with gaps between them, since 25 to 100 and 137 to 200 have no
	 * rows, so an id is not an array index: id 101 sits at index 24, after the 24 rows of the
	 * first block. Ids 1 to 24 run in sets of four (Helmet, Armor, Gauntlets, Boots). Ids 101 to
	 * 136 and 201 to 236 run in sets of six that add Sword and Necklace, or Spear and Ring. For
	 * example, id 107 starts the second set of its block, since (107 - 101) / 6 = 1 with slot 0 a
	 * Helmet. Adding a row means picking an id outside every used range and keeping the
	 * constructor's argument order.
	 */
	private static final EquipmentNameFixedConfigItem [] _items =
	{
		new EquipmentNameFixedConfigItem(1, "Flamewake's Helmet", "火痕之盔", "화흔의 헬멧", 11),
		new EquipmentNameFixedConfigItem(2, "Flamewake's Armor", "火痕之甲", "화흔의 아머", 11),
		new EquipmentNameFixedConfigItem(3, "Flamewake's Gauntlets", "火痕护手", "화흔의 장갑", 11),
		new EquipmentNameFixedConfigItem(4, "Flamewake's Boots", "火痕之靴", "화흔의 부츠", 11),
		new EquipmentNameFixedConfigItem(5, "Firehawk Helmet", "火鹰之盔", "파이어호크의 헬멧", 11),
		new EquipmentNameFixedConfigItem(6, "Firehawk Armor", "火鹰之甲", "파이어호크의 아머", 11),
		new EquipmentNameFixedConfigItem(7, "Firehawk Gauntlets", "火鹰护手", "파이어호크의 장갑", 11),
		new EquipmentNameFixedConfigItem(8, "Firehawk Boots", "火鹰之靴", "파이어호크의 부츠", 11),
		new EquipmentNameFixedConfigItem(9, "Volcanic Helmet", "火山之盔", "화산의 헬멧", 11),
		new EquipmentNameFixedConfigItem(10, "Volcanic Armor", "火山之甲", "화산의 아머", 11),
		new EquipmentNameFixedConfigItem(11, "Volcanic Gauntlets", "火山护手", "화산의 장갑", 11),
		new EquipmentNameFixedConfigItem(12, "Volcanic Boots", "火山之靴", "화산의 부츠", 11),
		new EquipmentNameFixedConfigItem(13, "Phoenix Helmet", "凤凰之盔", "봉황의 헬멧", 11),
		new EquipmentNameFixedConfigItem(14, "Phoenix Armor", "凤凰之甲", "봉황의 아머", 11),
		new EquipmentNameFixedConfigItem(15, "Phoenix Gauntlets", "凤凰护手", "봉황의 장갑", 11),
		new EquipmentNameFixedConfigItem(16, "Phoenix Boots", "凤凰之靴", "봉황의 부츠", 11),
		new EquipmentNameFixedConfigItem(17, "Sunstrider's Helmet", "逐日者之盔", "선스트라이더의 헬멧", 11),
		new EquipmentNameFixedConfigItem(18, "Sunstrider's Armor", "逐日者之甲", "선스트라이더의 아머", 11),
		new EquipmentNameFixedConfigItem(19, "Sunstrider's Gauntlets", "逐日者护手", "선스트라이더의 장갑", 11),
		new EquipmentNameFixedConfigItem(20, "Sunstrider's Boots", "逐日者之靴", "선스트라이더의 부츠", 11),
		new EquipmentNameFixedConfigItem(21, "Firelord's Helmet", "火王之盔", "화왕의 헬멧", 11),
		new EquipmentNameFixedConfigItem(22, "Firelord's Armor", "火王之甲", "화왕의 아머", 11),
		new EquipmentNameFixedConfigItem(23, "Firelord's Gauntlets", "火王护手", "화왕의 장갑", 11),
		new EquipmentNameFixedConfigItem(24, "Firelord's Boots", "火王之靴", "화왕의 부츠", 11),
		
		
		new EquipmentNameFixedConfigItem(101, "Aledrinker Helmet", "酒徒之盔", "맥주애호가 헬멧", 12),
		new EquipmentNameFixedConfigItem(102, "Aledrinker Armor", "酒徒之甲", "맥주애호가 아머", 12),
		new EquipmentNameFixedConfigItem(103, "Aledrinker Gauntlets", "酒徒护手", "맥주애호가 장갑", 12),
		new EquipmentNameFixedConfigItem(104, "Aledrinker Boots", "酒徒之靴", "맥주애호가 부츠", 12),
		new EquipmentNameFixedConfigItem(105, "Aledrinker Sword", "酒徒之剑", "맥주애호가 검", 12),
		new EquipmentNameFixedConfigItem(106, "Aledrinker Necklace", "酒徒项链", "맥주애호가 네크리스", 12),
		new EquipmentNameFixedConfigItem(107, "Brewdrinker Helmet", "酒鬼之盔", "음주가 헬멧", 12),
		new EquipmentNameFixedConfigItem(108, "Brewdrinker Armor", "酒鬼之甲", "음주가 아머", 12),
		new EquipmentNameFixedConfigItem(109, "Brewdrinker Gauntlets", "酒鬼护手", "음주가 장갑", 12),
		new EquipmentNameFixedConfigItem(110, "Brewdrinker Boots", "酒鬼之靴", "음주가 부츠", 12),
		new EquipmentNameFixedConfigItem(111, "Brewdrinker Sword", "酒鬼之剑", "음주가 검", 12),
		new EquipmentNameFixedConfigItem(112, "Brewdrinker Necklace", "酒鬼项链", "음주가 네크리스", 12),
		new EquipmentNameFixedConfigItem(113, "Mixologist's Helmet", "调酒师之盔", "칵테일제조사의 헬멧", 12),
		new EquipmentNameFixedConfigItem(114, "Mixologist's Armor", "调酒师之甲", "칵테일제조사의 아머", 12),
		new EquipmentNameFixedConfigItem(115, "Mixologist's Gauntlets", "调酒师护手", "칵테일제조사의 장갑", 12),
		new EquipmentNameFixedConfigItem(116, "Mixologist's Boots", "调酒师之靴", "칵테일제조사의 부츠", 12),
		new EquipmentNameFixedConfigItem(117, "Mixologist's Sword", "调酒师之剑", "칵테일제조사의 검", 12),
		new EquipmentNameFixedConfigItem(118, "Mixologist's Necklace", "调酒师项链", "칵테일제조사의 네크리스", 12),
		new EquipmentNameFixedConfigItem(119, "Brewtaster Helmet", "品酒师之盔", "맥주시음가 헬멧", 12),
		new EquipmentNameFixedConfigItem(120, "Brewtaster Armor", "品酒师之甲", "맥주시음가 아머", 12),
		new EquipmentNameFixedConfigItem(121, "Brewtaster Gauntlets", "品酒师护手", "맥주시음가 장갑", 12),
		new EquipmentNameFixedConfigItem(122, "Brewtaster Boots", "品酒师之靴", "맥주시음가 부츠", 12),
		new EquipmentNameFixedConfigItem(123, "Brewtaster Sword", "品酒师之剑", "맥주시음가 검", 12),
		new EquipmentNameFixedConfigItem(124, "Brewtaster Necklace", "品酒师项链", "맥주시음가 네크리스", 12),
		new EquipmentNameFixedConfigItem(125, "Alemental Helmet", "酒灵之盔", "양조장이 헬멧", 12),
		new EquipmentNameFixedConfigItem(126, "Alemental Armor", "酒灵之甲", "양조장이 아머", 12),
		new EquipmentNameFixedConfigItem(127, "Alemental Gauntlets", "酒灵护手", "양조장이 장갑", 12),
		new EquipmentNameFixedConfigItem(128, "Alemental Boots", "酒灵之靴", "양조장이 부츠", 12),
		new EquipmentNameFixedConfigItem(129, "Alemental Sword", "酒灵之剑", "양조장이 검", 12),
		new EquipmentNameFixedConfigItem(130, "Alemental Necklace", "酒灵项链", "양조장이 네크리스", 12),
		new EquipmentNameFixedConfigItem(131, "Brewmaster Helmet", "酒仙之盔", "판다렌의 헬멧", 12),
		new EquipmentNameFixedConfigItem(132, "Brewmaster Armor", "酒仙之甲", "판다렌의 아머", 12),
		new EquipmentNameFixedConfigItem(133, "Brewmaster Gauntlets", "酒仙护手", "판다렌의 장갑", 12),
		new EquipmentNameFixedConfigItem(134, "Brewmaster Boots", "酒仙之靴", "판다렌의 부츠", 12),
		new EquipmentNameFixedConfigItem(135, "Brewmaster Sword", "酒仙之剑", "판다렌의 검", 12),
		new EquipmentNameFixedConfigItem(136, "Brewmaster Necklace", "酒仙项链", "판다렌의 네크리스", 12),
		
		
		new EquipmentNameFixedConfigItem(201, "Skeletal Helmet", "骷髅之盔", "해골 헬멧", 13),
		new EquipmentNameFixedConfigItem(202, "Skeletal Armor", "骷髅之甲", "해골 아머", 13),
		new EquipmentNameFixedConfigItem(203, "Skeletal Gauntlets", "骷髅护手", "해골 장갑", 13),
		new EquipmentNameFixedConfigItem(204, "Skeletal Boots", "骷髅之靴", "해골 부츠", 13),
		new EquipmentNameFixedConfigItem(205, "Skeletal Spear", "骷髅之矛", "해골 창", 13),
		new EquipmentNameFixedConfigItem(206, "Skeletal Ring", "骷髅戒指", "해골 반지", 13),
		new EquipmentNameFixedConfigItem(207, "Spectral Helmet", "幽灵之盔", "유령 헬멧", 13),
		new EquipmentNameFixedConfigItem(208, "Spectral Armor", "幽灵之甲", "유령 아머", 13),
		new EquipmentNameFixedConfigItem(209, "Spectral Gauntlets", "幽灵护手", "유령 장갑", 13),
		new EquipmentNameFixedConfigItem(210, "Spectral Boots", "幽灵之靴", "유령 부츠", 13),
		new EquipmentNameFixedConfigItem(211, "Spectral Spear", "幽灵之矛", "유령 창", 13),
		new EquipmentNameFixedConfigItem(212, "Spectral Ring", "幽灵戒指", "유령 반지", 13),
		new EquipmentNameFixedConfigItem(213, "Wizard's Helmet", "巫师之盔", "마법사 헬멧", 13),
		new EquipmentNameFixedConfigItem(214, "Wizard's Armor", "巫师之甲", "마법사 아머", 13),
		new EquipmentNameFixedConfigItem(215, "Wizard's Gauntlets", "巫师护手", "마법사 장갑", 13),
		new EquipmentNameFixedConfigItem(216, "Wizard's Boots", "巫师之靴", "마법사 부츠", 13),
		new EquipmentNameFixedConfigItem(217, "Wizard's Spear", "巫师之矛", "마법사 창", 13),
		new EquipmentNameFixedConfigItem(218, "Wizard's Ring", "巫师戒指", "마법사 반지", 13),
		new EquipmentNameFixedConfigItem(219, "Vampiric Helmet", "吸血鬼的盔", "흡혈의  헬멧", 13),
		new EquipmentNameFixedConfigItem(220, "Vampiric Armor", "吸血鬼的甲", "흡혈의  아머", 13),
		new EquipmentNameFixedConfigItem(221, "Vampiric Gauntlets", "吸血鬼的护手", "흡혈의  장갑", 13),
		new EquipmentNameFixedConfigItem(222, "Vampiric Boots", "吸血鬼的靴", "흡혈의  부츠", 13),
		new EquipmentNameFixedConfigItem(223, "Vampiric Spear", "吸血鬼的矛", "흡혈의  창", 13),
		new EquipmentNameFixedConfigItem(224, "Vampiric Ring", "吸血鬼的戒指", "흡혈의  반지", 13),
		new EquipmentNameFixedConfigItem(225, "Demon Helmet", "恶魔之盔", "악마의 헬멧", 13),
		new EquipmentNameFixedConfigItem(226, "Demon Armor", "恶魔之甲", "악마의 아머", 13),
		new EquipmentNameFixedConfigItem(227, "Demon Gauntlets", "恶魔护手", "악마의 장갑", 13),
		new EquipmentNameFixedConfigItem(228, "Demon Boots", "恶魔之靴", "악마의 부츠", 13),
		new EquipmentNameFixedConfigItem(229, "Demon Spear", "恶魔之矛", "악마의 창", 13),
		new EquipmentNameFixedConfigItem(230, "Demon Ring", "恶魔戒指", "악마의 반지", 13),
		new EquipmentNameFixedConfigItem(231, "Deathbringer's Helmet", "死神之盔", "죽음인도자의 헬멧", 13),
		new EquipmentNameFixedConfigItem(232, "Deathbringer's Armor", "死神之甲", "죽음인도자의 아머", 13),
		new EquipmentNameFixedConfigItem(233, "Deathbringer's Gauntlets", "死神护手", "죽음인도자의 장갑", 13),
		new EquipmentNameFixedConfigItem(234, "Deathbringer's Boots", "死神之靴", "죽음인도자의 부츠", 13),
		new EquipmentNameFixedConfigItem(235, "Deathbringer's Spear", "死神之矛", "죽음인도자의 창", 13),
		new EquipmentNameFixedConfigItem(236, "Deathbringer's Ring", "死神戒指", "죽음인도자의 반지", 13)
		
	};

	/**
	 * Supplies the row type as a runtime Class object, which the generic type argument alone does
	 * not provide once erasure removes it.
	 */
	@Override
	protected Class<EquipmentNameFixedConfigItem> getItemClass()
	{
		return EquipmentNameFixedConfigItem.class;
	}
}
