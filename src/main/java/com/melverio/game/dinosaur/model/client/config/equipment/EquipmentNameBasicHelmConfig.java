/*
 * Lists ten helm names under configIds 1 to 10 for the ATextConfig base, which reaches them
 * through internalItems and learns their class from getItemClass. The English name is repeated
 * unchanged in all three language fields. Ids follow the material order shared by every basic name
 * table, so id 1 is the Hide variant of each equipment type.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

/**
 * Names of random equipment of type 1 (helm) by iconId 1 to 10.
 */
public class EquipmentNameBasicHelmConfig extends ATextConfig<EquipmentNameBasicHelmConfig.EquipmentNameBasicHelmConfigItem> {

	/**
	 * id, en_us, zh_cn, ko.
	 */
	private static final EquipmentNameBasicHelmConfigItem[] _items = {
		new EquipmentNameBasicHelmConfigItem(1, "Hide Helm", "Hide Helm", "Hide Helm"),
		new EquipmentNameBasicHelmConfigItem(2, "Fang Helm", "Fang Helm", "Fang Helm"),
		new EquipmentNameBasicHelmConfigItem(3, "Shell Helm", "Shell Helm", "Shell Helm"),
		new EquipmentNameBasicHelmConfigItem(4, "Feather Helm", "Feather Helm", "Feather Helm"),
		new EquipmentNameBasicHelmConfigItem(5, "Bone Helm", "Bone Helm", "Bone Helm"),
		new EquipmentNameBasicHelmConfigItem(6, "Scale Helm", "Scale Helm", "Scale Helm"),
		new EquipmentNameBasicHelmConfigItem(7, "Vine Helm", "Vine Helm", "Vine Helm"),
		new EquipmentNameBasicHelmConfigItem(8, "Horn Helm", "Horn Helm", "Horn Helm"),
		new EquipmentNameBasicHelmConfigItem(9, "Claw Helm", "Claw Helm", "Claw Helm"),
		new EquipmentNameBasicHelmConfigItem(10, "Stone Helm", "Stone Helm", "Stone Helm")
	};

	@Override
	protected EquipmentNameBasicHelmConfigItem[] internalItems() {
		// Returns the shared static array by reference rather than a fresh copy.
		return _items;
	}

	@Override
	protected Class<EquipmentNameBasicHelmConfigItem> getItemClass() {
		// The erased type argument leaves the base no other way to get this class.
		return EquipmentNameBasicHelmConfigItem.class;
	}

	public static class EquipmentNameBasicHelmConfigItem extends ATextConfigItem {

		protected EquipmentNameBasicHelmConfigItem(int configId, String en_us, String zh_cn, String ko) {
			super(configId, en_us, zh_cn, ko);
		}

		/**
		 * Passes the map straight to ATextConfigItem, which reads the id and texts from it.
		 */
		protected EquipmentNameBasicHelmConfigItem(HashMap<String, String> values) {
			super(values);
		}
	}
}
