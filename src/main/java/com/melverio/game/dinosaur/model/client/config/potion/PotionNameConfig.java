/*
 * Gives display names for the twelve potions, keyed by the same config ids as PotionConfig, in
 * English singular and plural, Chinese and Korean. The table and item class go to the ATextConfig
 * base. Names depend only on type: ids 1, 5 and 9 (type 1 in PotionConfig) share one name, and
 * likewise for the other three types.
 */
package com.melverio.game.dinosaur.model.client.config.potion;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

public class PotionNameConfig extends ATextConfig<PotionNameConfig.PotionNameConfigItem> {

	/**
	 * The argument order is id, English, English plural, Chinese, Korean, so the plural sits
	 * between English and Chinese here.
	 */
	private static final PotionNameConfigItem[] _items = {
			new PotionNameConfigItem(1, "Elixir of Life", "Elixirs of Life", "生命药水", "생명의 비약"),
			new PotionNameConfigItem(2, "Elixir of Attack", "Elixirs of Attack", "攻击药水", "공격의 비약"),
			new PotionNameConfigItem(3, "Elixir of Defense", "Elixirs of Defense", "防御药水", "방어의 비약"),
			new PotionNameConfigItem(4, "Elixir of Speed", "Elixirs of Speed", "速度药水", "속도의 비약"),
			new PotionNameConfigItem(5, "Elixir of Life", "Elixirs of Life", "生命药水", "생명의 비약"),
			new PotionNameConfigItem(6, "Elixir of Attack", "Elixirs of Attack", "攻击药水", "공격의 비약"),
			new PotionNameConfigItem(7, "Elixir of Defense", "Elixirs of Defense", "防御药水", "방어의 비약"),
			new PotionNameConfigItem(8, "Elixir of Speed", "Elixirs of Speed", "速度药水", "속도의 비약"),
			new PotionNameConfigItem(9, "Elixir of Life", "Elixirs of Life", "生命药水", "생명의 비약"),
			new PotionNameConfigItem(10, "Elixir of Attack", "Elixirs of Attack", "攻击药水", "공격의 비약"),
			new PotionNameConfigItem(11, "Elixir of Defense", "Elixirs of Defense", "防御药水", "방어의 비약"),
			new PotionNameConfigItem(12, "Elixir of Speed", "Elixirs of Speed", "速度药水", "속도의 비약"),};

	@Override
	protected PotionNameConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<PotionNameConfigItem> getItemClass() {
		return PotionNameConfigItem.class;
	}

	public static class PotionNameConfigItem extends ATextConfigItem {

		public final String plural;

		protected PotionNameConfigItem(int configId, String en_us, String plural, String zh_cn, String ko) {
			// The plural is kept in this subclass's own field, since the base item constructor
			// takes only id and the three language strings.
			super(configId, en_us, zh_cn, ko);
			this.plural = plural;
		}

		protected PotionNameConfigItem(HashMap<String, String> values) {
			super(values);
			// The plural is read as a raw string without parsing, so a map lacking the key leaves
			// it null rather than throwing.
			this.plural = values.get("plural");
		}
	}
}
