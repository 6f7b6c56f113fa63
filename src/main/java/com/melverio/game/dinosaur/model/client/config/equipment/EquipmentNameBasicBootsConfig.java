/*
 * Maps configIds 1 to 10 to boots names and passes them to the ATextConfig base through
 * internalItems, while getItemClass tells the base which item type to expect. All three language
 * fields of a row hold the same English text. The materials run in the same order as in the other
 * basic name tables, so a given id means the same material whatever the equipment type.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

/**
 * Names of random equipment of type 4 (boots) by iconId 1 to 10.
 */
public class EquipmentNameBasicBootsConfig extends ATextConfig<EquipmentNameBasicBootsConfig.EquipmentNameBasicBootsConfigItem> {

	/**
	 * id, en_us, zh_cn, ko.
	 */
	private static final EquipmentNameBasicBootsConfigItem[] _items = {
		new EquipmentNameBasicBootsConfigItem(1, "Hide Boots", "Hide Boots", "Hide Boots"),
		new EquipmentNameBasicBootsConfigItem(2, "Fang Boots", "Fang Boots", "Fang Boots"),
		new EquipmentNameBasicBootsConfigItem(3, "Shell Boots", "Shell Boots", "Shell Boots"),
		new EquipmentNameBasicBootsConfigItem(4, "Feather Boots", "Feather Boots", "Feather Boots"),
		new EquipmentNameBasicBootsConfigItem(5, "Bone Boots", "Bone Boots", "Bone Boots"),
		new EquipmentNameBasicBootsConfigItem(6, "Scale Boots", "Scale Boots", "Scale Boots"),
		new EquipmentNameBasicBootsConfigItem(7, "Vine Boots", "Vine Boots", "Vine Boots"),
		new EquipmentNameBasicBootsConfigItem(8, "Horn Boots", "Horn Boots", "Horn Boots"),
		new EquipmentNameBasicBootsConfigItem(9, "Claw Boots", "Claw Boots", "Claw Boots"),
		new EquipmentNameBasicBootsConfigItem(10, "Stone Boots", "Stone Boots", "Stone Boots")
	};

	@Override
	protected EquipmentNameBasicBootsConfigItem[] internalItems() {
		// Hands out the shared static array itself; no copy is made per call.
		return _items;
	}

	@Override
	protected Class<EquipmentNameBasicBootsConfigItem> getItemClass() {
		return EquipmentNameBasicBootsConfigItem.class;
	}

	public static class EquipmentNameBasicBootsConfigItem extends ATextConfigItem {

		protected EquipmentNameBasicBootsConfigItem(int configId, String en_us, String zh_cn, String ko) {
			super(configId, en_us, zh_cn, ko);
		}

		/**
		 * This constructor leaves all reading of the map to ATextConfigItem; the item adds no
		 * fields of its own.
		 */
		protected EquipmentNameBasicBootsConfigItem(HashMap<String, String> values) {
			super(values);
		}
	}
}
