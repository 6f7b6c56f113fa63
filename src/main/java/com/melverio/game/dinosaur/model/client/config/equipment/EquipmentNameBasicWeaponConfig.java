/*
 * Provides ten weapon names for configIds 1 to 10 to the ATextConfig base through internalItems,
 * with getItemClass supplying the row class the base cannot learn from its erased type argument.
 * Every weapon name uses Spear, and each row repeats that English text in its en_us, zh_cn and ko
 * fields. The material word per id follows the order shared by all six basic name tables.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

/**
 * Names of random equipment of type 5 (weapon) by iconId 1 to 10.
 */
public class EquipmentNameBasicWeaponConfig extends ATextConfig<EquipmentNameBasicWeaponConfig.EquipmentNameBasicWeaponConfigItem> {

	/**
	 * id, en_us, zh_cn, ko.
	 */
	private static final EquipmentNameBasicWeaponConfigItem[] _items = {
		new EquipmentNameBasicWeaponConfigItem(1, "Hide Spear", "Hide Spear", "Hide Spear"),
		new EquipmentNameBasicWeaponConfigItem(2, "Fang Spear", "Fang Spear", "Fang Spear"),
		new EquipmentNameBasicWeaponConfigItem(3, "Shell Spear", "Shell Spear", "Shell Spear"),
		new EquipmentNameBasicWeaponConfigItem(4, "Feather Spear", "Feather Spear", "Feather Spear"),
		new EquipmentNameBasicWeaponConfigItem(5, "Bone Spear", "Bone Spear", "Bone Spear"),
		new EquipmentNameBasicWeaponConfigItem(6, "Scale Spear", "Scale Spear", "Scale Spear"),
		new EquipmentNameBasicWeaponConfigItem(7, "Vine Spear", "Vine Spear", "Vine Spear"),
		new EquipmentNameBasicWeaponConfigItem(8, "Horn Spear", "Horn Spear", "Horn Spear"),
		new EquipmentNameBasicWeaponConfigItem(9, "Claw Spear", "Claw Spear", "Claw Spear"),
		new EquipmentNameBasicWeaponConfigItem(10, "Stone Spear", "Stone Spear", "Stone Spear")
	};

	@Override
	protected EquipmentNameBasicWeaponConfigItem[] internalItems() {
		// Every call and every instance gets this same static array, not a copy.
		return _items;
	}

	@Override
	protected Class<EquipmentNameBasicWeaponConfigItem> getItemClass() {
		return EquipmentNameBasicWeaponConfigItem.class;
	}

	public static class EquipmentNameBasicWeaponConfigItem extends ATextConfigItem {

		/**
		 * String arguments go to the base in column order: en_us, then zh_cn, then ko.
		 */
		protected EquipmentNameBasicWeaponConfigItem(int configId, String en_us, String zh_cn, String ko) {
			super(configId, en_us, zh_cn, ko);
		}

		/**
		 * Adds nothing to the base item; the map is read entirely by ATextConfigItem.
		 */
		protected EquipmentNameBasicWeaponConfigItem(HashMap<String, String> values) {
			super(values);
		}
	}
}
