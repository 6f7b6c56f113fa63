/*
 * Gives the ATextConfig base ten gloves names keyed 1 to 10: internalItems returns the rows and
 * getItemClass names their class. Each row repeats one English name in its en_us, zh_cn and ko
 * fields. Because all six basic name tables list materials in the same order, id 9 is Claw here
 * just as it is for armor, boots, helm, weapon and accessories.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

/**
 * Names of random equipment of type 3 (gloves) by iconId 1 to 10.
 */
public class EquipmentNameBasicGlovesConfig extends ATextConfig<EquipmentNameBasicGlovesConfig.EquipmentNameBasicGlovesConfigItem> {

	/**
	 * id, en_us, zh_cn, ko.
	 */
	private static final EquipmentNameBasicGlovesConfigItem[] _items = {
		new EquipmentNameBasicGlovesConfigItem(1, "Hide Gloves", "Hide Gloves", "Hide Gloves"),
		new EquipmentNameBasicGlovesConfigItem(2, "Fang Gloves", "Fang Gloves", "Fang Gloves"),
		new EquipmentNameBasicGlovesConfigItem(3, "Shell Gloves", "Shell Gloves", "Shell Gloves"),
		new EquipmentNameBasicGlovesConfigItem(4, "Feather Gloves", "Feather Gloves", "Feather Gloves"),
		new EquipmentNameBasicGlovesConfigItem(5, "Bone Gloves", "Bone Gloves", "Bone Gloves"),
		new EquipmentNameBasicGlovesConfigItem(6, "Scale Gloves", "Scale Gloves", "Scale Gloves"),
		new EquipmentNameBasicGlovesConfigItem(7, "Vine Gloves", "Vine Gloves", "Vine Gloves"),
		new EquipmentNameBasicGlovesConfigItem(8, "Horn Gloves", "Horn Gloves", "Horn Gloves"),
		new EquipmentNameBasicGlovesConfigItem(9, "Claw Gloves", "Claw Gloves", "Claw Gloves"),
		new EquipmentNameBasicGlovesConfigItem(10, "Stone Gloves", "Stone Gloves", "Stone Gloves")
	};

	@Override
	protected EquipmentNameBasicGlovesConfigItem[] internalItems() {
		// The same static array is returned on every call, so every instance reads identical rows.
		return _items;
	}

	@Override
	protected Class<EquipmentNameBasicGlovesConfigItem> getItemClass() {
		// Needed because the generic base cannot recover its erased type argument at run time.
		return EquipmentNameBasicGlovesConfigItem.class;
	}

	public static class EquipmentNameBasicGlovesConfigItem extends ATextConfigItem {

		protected EquipmentNameBasicGlovesConfigItem(int configId, String en_us, String zh_cn, String ko) {
			super(configId, en_us, zh_cn, ko);
		}

		/**
		 * Only forwards the map; ATextConfigItem does all parsing of the named values.
		 */
		protected EquipmentNameBasicGlovesConfigItem(HashMap<String, String> values) {
			super(values);
		}
	}
}
