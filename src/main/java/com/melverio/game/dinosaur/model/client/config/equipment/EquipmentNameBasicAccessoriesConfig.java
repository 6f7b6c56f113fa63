/*
 * Supplies the ten fixed accessory names to the ATextConfig base, which receives the rows through
 * internalItems and their runtime type through getItemClass. Every row holds the same English text
 * in all three language fields. IDs pick the material word in one shared order across the six
 * basic name tables, so id 4 is the Feather variant here and also in the armor, boots, gloves,
 * helm and weapon tables.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

/**
 * Names of random equipment of type 6 (accessories) by iconId 1 to 10.
 */
public class EquipmentNameBasicAccessoriesConfig extends ATextConfig<EquipmentNameBasicAccessoriesConfig.EquipmentNameBasicAccessoriesConfigItem> {

	/**
	 * id, en_us, zh_cn, ko.
	 */
	private static final EquipmentNameBasicAccessoriesConfigItem[] _items = {
		new EquipmentNameBasicAccessoriesConfigItem(1, "Hide Amulet", "Hide Amulet", "Hide Amulet"),
		new EquipmentNameBasicAccessoriesConfigItem(2, "Fang Amulet", "Fang Amulet", "Fang Amulet"),
		new EquipmentNameBasicAccessoriesConfigItem(3, "Shell Amulet", "Shell Amulet", "Shell Amulet"),
		new EquipmentNameBasicAccessoriesConfigItem(4, "Feather Amulet", "Feather Amulet", "Feather Amulet"),
		new EquipmentNameBasicAccessoriesConfigItem(5, "Bone Amulet", "Bone Amulet", "Bone Amulet"),
		new EquipmentNameBasicAccessoriesConfigItem(6, "Scale Amulet", "Scale Amulet", "Scale Amulet"),
		new EquipmentNameBasicAccessoriesConfigItem(7, "Vine Amulet", "Vine Amulet", "Vine Amulet"),
		new EquipmentNameBasicAccessoriesConfigItem(8, "Horn Amulet", "Horn Amulet", "Horn Amulet"),
		new EquipmentNameBasicAccessoriesConfigItem(9, "Claw Amulet", "Claw Amulet", "Claw Amulet"),
		new EquipmentNameBasicAccessoriesConfigItem(10, "Stone Amulet", "Stone Amulet", "Stone Amulet")
	};

	@Override
	protected EquipmentNameBasicAccessoriesConfigItem[] internalItems() {
		// The static array is returned by reference, not copied, so all instances share these ten
		// rows.
		return _items;
	}

	/**
	 * Type arguments are erased at run time, so the base needs this Class object to know the item
	 * type.
	 */
	@Override
	protected Class<EquipmentNameBasicAccessoriesConfigItem> getItemClass() {
		return EquipmentNameBasicAccessoriesConfigItem.class;
	}

	public static class EquipmentNameBasicAccessoriesConfigItem extends ATextConfigItem {

		protected EquipmentNameBasicAccessoriesConfigItem(int configId, String en_us, String zh_cn, String ko) {
			super(configId, en_us, zh_cn, ko);
		}

		protected EquipmentNameBasicAccessoriesConfigItem(HashMap<String, String> values) {
			super(values);
		}
	}
}
