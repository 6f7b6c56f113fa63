/*
 * Supplies eleven name words, ids 0 to 10, to the ATextConfig base through internalItems and
 * getItemClass. Unlike the basic name tables, ids start at 0, and that row's three language fields
 * are all empty strings, so it contributes no text wherever it is used. Every other word keeps its
 * trailing space, so text placed right after it needs no separator.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

/**
 * Name words for the special abilities of random equipment, ids 0 to 10; each ends in a space, id 0
 * is empty.
 */
public class EquipmentNameSpecialConfig extends ATextConfig<EquipmentNameSpecialConfig.EquipmentNameSpecialConfigItem> {

	/**
	 * id, en_us, zh_cn, ko.
	 */
	private static final EquipmentNameSpecialConfigItem[] _items = {
		new EquipmentNameSpecialConfigItem(0, "", "", ""),
		new EquipmentNameSpecialConfigItem(1, "Keen ", "Keen ", "Keen "),
		new EquipmentNameSpecialConfigItem(2, "Nimble ", "Nimble ", "Nimble "),
		new EquipmentNameSpecialConfigItem(3, "Brutal ", "Brutal ", "Brutal "),
		new EquipmentNameSpecialConfigItem(4, "Lucky ", "Lucky ", "Lucky "),
		new EquipmentNameSpecialConfigItem(5, "Deadly ", "Deadly ", "Deadly "),
		new EquipmentNameSpecialConfigItem(6, "Savage ", "Savage ", "Savage "),
		new EquipmentNameSpecialConfigItem(7, "Fortunate ", "Fortunate ", "Fortunate "),
		new EquipmentNameSpecialConfigItem(8, "Shadow ", "Shadow ", "Shadow "),
		new EquipmentNameSpecialConfigItem(9, "Phantom ", "Phantom ", "Phantom "),
		new EquipmentNameSpecialConfigItem(10, "Treasure ", "Treasure ", "Treasure ")
	};

	@Override
	protected EquipmentNameSpecialConfigItem[] internalItems() {
		// Returns the shared static array itself; all instances see the same eleven rows.
		return _items;
	}

	@Override
	protected Class<EquipmentNameSpecialConfigItem> getItemClass() {
		// The base needs this Class object because its type argument is erased at run time.
		return EquipmentNameSpecialConfigItem.class;
	}

	public static class EquipmentNameSpecialConfigItem extends ATextConfigItem {

		/**
		 * Strings are passed to the base unchanged, so the trailing space is part of each stored
		 * word.
		 */
		protected EquipmentNameSpecialConfigItem(int configId, String en_us, String zh_cn, String ko) {
			super(configId, en_us, zh_cn, ko);
		}

		protected EquipmentNameSpecialConfigItem(HashMap<String, String> values) {
			super(values);
		}
	}
}
