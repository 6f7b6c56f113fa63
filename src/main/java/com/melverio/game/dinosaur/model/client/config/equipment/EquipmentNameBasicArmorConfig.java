/*
 * Holds ten armor names keyed 1 to 10 and hands them to the ATextConfig base through
 * internalItems, with getItemClass naming the row type. The en_us, zh_cn and ko fields carry
 * identical English text in every row. The material order Hide, Fang, Shell, Feather, Bone, Scale,
 * Vine, Horn, Claw, Stone matches the other basic name tables, so one id gives the same material
 * across equipment types.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

/**
 * Names of random equipment of type 2 (armor) by iconId 1 to 10.
 */
public class EquipmentNameBasicArmorConfig extends ATextConfig<EquipmentNameBasicArmorConfig.EquipmentNameBasicArmorConfigItem> {

	/**
	 * id, en_us, zh_cn, ko.
	 */
	private static final EquipmentNameBasicArmorConfigItem[] _items = {
		new EquipmentNameBasicArmorConfigItem(1, "Hide Armor", "Hide Armor", "Hide Armor"),
		new EquipmentNameBasicArmorConfigItem(2, "Fang Armor", "Fang Armor", "Fang Armor"),
		new EquipmentNameBasicArmorConfigItem(3, "Shell Armor", "Shell Armor", "Shell Armor"),
		new EquipmentNameBasicArmorConfigItem(4, "Feather Armor", "Feather Armor", "Feather Armor"),
		new EquipmentNameBasicArmorConfigItem(5, "Bone Armor", "Bone Armor", "Bone Armor"),
		new EquipmentNameBasicArmorConfigItem(6, "Scale Armor", "Scale Armor", "Scale Armor"),
		new EquipmentNameBasicArmorConfigItem(7, "Vine Armor", "Vine Armor", "Vine Armor"),
		new EquipmentNameBasicArmorConfigItem(8, "Horn Armor", "Horn Armor", "Horn Armor"),
		new EquipmentNameBasicArmorConfigItem(9, "Claw Armor", "Claw Armor", "Claw Armor"),
		new EquipmentNameBasicArmorConfigItem(10, "Stone Armor", "Stone Armor", "Stone Armor")
	};

	@Override
	protected EquipmentNameBasicArmorConfigItem[] internalItems() {
		// Returns the one static array shared by every instance of this config.
		return _items;
	}

	@Override
	protected Class<EquipmentNameBasicArmorConfigItem> getItemClass() {
		return EquipmentNameBasicArmorConfigItem.class;
	}

	public static class EquipmentNameBasicArmorConfigItem extends ATextConfigItem {

		/**
		 * Parameters follow the table's column order, so the first string is the en_us text.
		 */
		protected EquipmentNameBasicArmorConfigItem(int configId, String en_us, String zh_cn, String ko) {
			super(configId, en_us, zh_cn, ko);
		}

		protected EquipmentNameBasicArmorConfigItem(HashMap<String, String> values) {
			super(values);
		}
	}
}
