/*
 * Holds a fixed table of eight format strings for special equipment abilities, each in English,
 * Chinese and Korean plus a type number. The two overrides hand that table and its item class to
 * the ATextFormatConfig base. The nested item class only forwards either the literal fields or a
 * key/value map to the base item constructor.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.ATextFormatConfig;

import java.util.HashMap;

public class SpecialAbilityTextFormatConfig extends ATextFormatConfig<SpecialAbilityTextFormatConfig.SpecialAbilityTextFormatConfigItem> {

	/**
	 * The type number tracks the argument order the strings expect: type 1 takes one integer, type
	 * 2 a string then an integer, and type 3 an integer then a string. So with arguments 15 and a
	 * name N, item 7 renders as "Damage to N +15%", since %% prints a literal percent sign.
	 */
	private static final SpecialAbilityTextFormatConfigItem[] _items = {
			new SpecialAbilityTextFormatConfigItem(1, "Critical strike rating +%d%%", "+%d%%暴击率", "크리티컬 히트 +%d%%", 1),
			new SpecialAbilityTextFormatConfigItem(2, "Dodge rating +%d%%", "+%d%%闪避率", "회피율 +%d%%", 1),
			new SpecialAbilityTextFormatConfigItem(3, "Critical strike damage +%d%%", "+%d%%暴击伤害", "크리티컬 데미지 +%d%%", 1),
			new SpecialAbilityTextFormatConfigItem(4, "Chance of finding equipment +%d%%", "+%d%%装备掉落率", "장비 탈락율 +%d%%", 1),
			new SpecialAbilityTextFormatConfigItem(5, "Attack of %1$s +%2$d", "+%1$s%2$d点攻击", "%1$s 공격력 +%2$d", 2),
			new SpecialAbilityTextFormatConfigItem(6, "Defense of %1$s +%2$d", "+%1$s%2$d点防御", "%1$s 방어력 +%2$d", 2),
			new SpecialAbilityTextFormatConfigItem(7, "Damage to %2$s +%1$d%%", "+%1$d%%对%2$s的伤害", "%2$s에 대한 데미지 +%1$d%%", 3),
			new SpecialAbilityTextFormatConfigItem(8, "Damage caused by %2$s -%1$d%%", "-%1$d%%受到%2$s的伤害", "%2$s한테서 받는 데미지 -%1$d%%", 3),
	};

	@Override
	protected SpecialAbilityTextFormatConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<SpecialAbilityTextFormatConfigItem> getItemClass() {
		return SpecialAbilityTextFormatConfigItem.class;
	}

	public static class SpecialAbilityTextFormatConfigItem extends ATextFormatConfigItem {

		protected SpecialAbilityTextFormatConfigItem(int configId, String en_us, String zh_cn, String ko, int type) {
			super(configId, en_us, zh_cn, ko, type);
		}

		protected SpecialAbilityTextFormatConfigItem(HashMap<String, String> values) {
			super(values);
		}
	}

}
