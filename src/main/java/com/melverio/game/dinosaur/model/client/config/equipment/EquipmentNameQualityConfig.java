/*
 * Keeps four quality words, with ids 1 to 4, in one static array with no icon data, returned by
 * internalItems.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

public class EquipmentNameQualityConfig extends ATextConfig<EquipmentNameQualityConfig.EquipmentNameQualityConfigItem> {


	public static class EquipmentNameQualityConfigItem extends ATextConfig.ATextConfigItem {
		
		/**
		 * Protected, so rows can only be built in this package or by subclasses.
		 */
		protected EquipmentNameQualityConfigItem(int configId, String en_us, String zh_cn, String ko) {
			super(configId, en_us, zh_cn, ko);
		}
		
		protected EquipmentNameQualityConfigItem(java.util.HashMap<String, String> values) {
			super(values);			
		}
	}
	
	@Override
	protected EquipmentNameQualityConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<EquipmentNameQualityConfigItem> getItemClass()
	{
		return EquipmentNameQualityConfigItem.class;
	}
	
	/**
	 * The English and Korean texts end with a space but the Chinese ones do not, so a word joined
	 * straight after them is spaced only in those two languages.
	 */
	private static final EquipmentNameQualityConfigItem[] _items =
	{
		new EquipmentNameQualityConfigItem(1,"Ordinary ","普通的", "일반의 "),
		new EquipmentNameQualityConfigItem(2,"Good ","优质的", "양질의 "),
		new EquipmentNameQualityConfigItem(3,"Rare ","稀有的", "희소의 "),
		new EquipmentNameQualityConfigItem(4,"Legendary ","传奇的", "전기의 "),
	};
}
