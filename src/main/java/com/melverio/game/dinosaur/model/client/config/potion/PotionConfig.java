/*
 * Defines twelve potions by config id with icon, type, level, effect value, shop price and shop
 * position, and hands the table and item class to the AConfig base. Items come either from literal
 * constructor arguments or from a string map parsed field by field.
 */
package com.melverio.game.dinosaur.model.client.config.potion;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class PotionConfig extends AConfig<PotionConfig.PotionConfigItem> {

	/**
	 * The rows cross four types with three levels, and value and shopPrice rise with level (5/5,
	 * 10/15, 15/30), while iconId equals configId. indexInShop equals (type - 1) * 3 + level, so
	 * type 2 level 2 (item 6) sits at index 5; the shop thus groups each type's levels together
	 * even though this table is ordered by level.
	 */
	private static final PotionConfigItem[] _items = {
			new PotionConfigItem(1, 1, 1, 1, 5, 5, 1),
			new PotionConfigItem(2, 2, 2, 1, 5, 5, 4),
			new PotionConfigItem(3, 3, 3, 1, 5, 5, 7),
			new PotionConfigItem(4, 4, 4, 1, 5, 5, 10),
			new PotionConfigItem(5, 5, 1, 2, 10, 15, 2),
			new PotionConfigItem(6, 6, 2, 2, 10, 15, 5),
			new PotionConfigItem(7, 7, 3, 2, 10, 15, 8),
			new PotionConfigItem(8, 8, 4, 2, 10, 15, 11),
			new PotionConfigItem(9, 9, 1, 3, 15, 30, 3),
			new PotionConfigItem(10, 10, 2, 3, 15, 30, 6),
			new PotionConfigItem(11, 11, 3, 3, 15, 30, 9),
			new PotionConfigItem(12, 12, 4, 3, 15, 30, 12),};

	@Override
	protected PotionConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<PotionConfigItem> getItemClass() {
		return PotionConfigItem.class;
	}

	public static class PotionConfigItem extends AConfigItem {

		public final int iconId, type, level, value, shopPrice, indexInShop;

		protected PotionConfigItem(int configId, int iconId, int type, int level, int value, int shopPrice, int indexInShop) {
			super(configId);
			this.iconId = iconId;
			this.type = type;
			this.level = level;
			this.value = value;
			this.shopPrice = shopPrice;
			this.indexInShop = indexInShop;
		}

		protected PotionConfigItem(HashMap<String, String> values) {
			super(values);
			// Each key must be present and numeric, or Integer.parseInt throws
			// NumberFormatException and the item is not built.
			iconId = Integer.parseInt(values.get("iconId"));
			type = Integer.parseInt(values.get("type"));
			level = Integer.parseInt(values.get("level"));
			value = Integer.parseInt(values.get("value"));
			shopPrice = Integer.parseInt(values.get("shopPrice"));
			indexInShop = Integer.parseInt(values.get("indexInShop"));
		}
	}
}
