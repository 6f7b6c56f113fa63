/*
 * Gives the name of each dinosaur id through ATextConfig.getText, and maps a troop name from the
 * battle tables back to an id. In every row, en_us and ko hold the same string while zh_cn holds a
 * different one, so locales 1 and 3 show the same text. The ids line up with DinosaurConfig.
 */
package com.melverio.game.dinosaur.model.client.config.common;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

/**
 * Dinosaur names by dinosaur id. The zh_cn names are the troop names of the battle tables.
 */
public class DinosaurNameConfig extends ATextConfig<DinosaurNameConfig.DinosaurNameConfigItem> {

	/**
	 * id, en_us, zh_cn, ko.
	 */
	private static final DinosaurNameConfigItem[] _items = {
		new DinosaurNameConfigItem(1, "Velociraptor", "迅猛龙", "Velociraptor"),
		new DinosaurNameConfigItem(2, "Megalania", "古巨蜥", "Megalania"),
		new DinosaurNameConfigItem(3, "Deinosuchus", "恐鳄", "Deinosuchus"),
		new DinosaurNameConfigItem(4, "Pterosaur", "翼龙", "Pterosaur"),
		new DinosaurNameConfigItem(5, "Tyrannosaurus", "霸王龙", "Tyrannosaurus"),
		new DinosaurNameConfigItem(6, "Spinosaurus", "棘背龙", "Spinosaurus"),
		new DinosaurNameConfigItem(7, "Pachycephalosaurus", "肿头龙", "Pachycephalosaurus"),
		new DinosaurNameConfigItem(8, "Hadrosaurus", "鸭嘴龙", "Hadrosaurus"),
		new DinosaurNameConfigItem(9, "Ankylosaurus", "甲龙", "Ankylosaurus"),
		new DinosaurNameConfigItem(10, "Triceratops", "角龙", "Triceratops"),
		new DinosaurNameConfigItem(11, "Stegosaurus", "剑龙", "Stegosaurus"),
		new DinosaurNameConfigItem(12, "Diplodocus", "梁龙", "Diplodocus"),
		new DinosaurNameConfigItem(13, "Terror Bird", "恐鸟", "Terror Bird"),
		new DinosaurNameConfigItem(14, "Brontotherium", "雷兽", "Brontotherium"),
		new DinosaurNameConfigItem(15, "Sabertooth", "剑齿虎", "Sabertooth"),
		new DinosaurNameConfigItem(16, "Cave Bear", "洞熊", "Cave Bear"),
		new DinosaurNameConfigItem(17, "Mammoth", "猛犸象", "Mammoth"),
		new DinosaurNameConfigItem(18, "Gigantopithecus", "金刚", "Gigantopithecus")
	};

	/**
	 * The id whose zh_cn name is this troop name, whatever the locale; 0 if none.
	 */
	public int getConfigIdByName(String name) {
		// Walks every row with first() and next() and stops at the first zh_cn match, so
		// getConfigIdByName("角龙") returns 10. The locale plays no part, because only zh_cn is
		// compared.
		for (DinosaurNameConfigItem item = first(); item != null; item = next(item)) {
			// name is the argument of equals, so a null name matches nothing and the method
			// returns 0. Every zh_cn here is non-null.
			if (item.zh_cn.equals(name)) {
				return item.configId;
			}
		}
		// 0 belongs to no dinosaur here, since the ids start at 1.
		return 0;
	}

	@Override
	protected DinosaurNameConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<DinosaurNameConfigItem> getItemClass() {
		return DinosaurNameConfigItem.class;
	}

	public static class DinosaurNameConfigItem extends ATextConfigItem {

		protected DinosaurNameConfigItem(int configId, String en_us, String zh_cn, String ko) {
			super(configId, en_us, zh_cn, ko);
		}

		protected DinosaurNameConfigItem(HashMap<String, String> values) {
			super(values);
		}
	}
}
