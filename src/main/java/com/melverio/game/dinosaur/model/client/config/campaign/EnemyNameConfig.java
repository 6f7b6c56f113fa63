/*
 * Holds the enemy names shown in campaign battles, looked up by id through ATextConfig.getText. Id
 * 0 is one shared name for every random enemy. Ids 1 to 70 are grouped by campaign in campaign
 * order, and each group ends with that campaign's Warlord after its Guards. Groups grow from one
 * row in each of the first two campaigns to eight in the last. So id 9 is the Warlord of the fifth
 * campaign after Guards 7 and 8, and ids 63 to 70 belong to the eighteenth. Every row holds the
 * same string in all three language columns, so locales 1 to 3 give identical text.
 */
package com.melverio.game.dinosaur.model.client.config.campaign;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

/**
 * Enemy names: id 0 for every random enemy, 1 to 70 for the EliteBattleConfig rows.
 */
public class EnemyNameConfig extends ATextConfig<EnemyNameConfig.EnemyNameConfigItem> {

	/**
	 * id, en_us, zh_cn, ko.
	 */
	private static final EnemyNameConfigItem[] _items = {
		new EnemyNameConfigItem(0, "Wild Troop", "Wild Troop", "Wild Troop"),
		new EnemyNameConfigItem(1, "Green Valley Warlord", "Green Valley Warlord", "Green Valley Warlord"),
		new EnemyNameConfigItem(2, "Fern Meadow Warlord", "Fern Meadow Warlord", "Fern Meadow Warlord"),
		new EnemyNameConfigItem(3, "Misty Plains Guard", "Misty Plains Guard", "Misty Plains Guard"),
		new EnemyNameConfigItem(4, "Misty Plains Warlord", "Misty Plains Warlord", "Misty Plains Warlord"),
		new EnemyNameConfigItem(5, "Ash Slopes Guard", "Ash Slopes Guard", "Ash Slopes Guard"),
		new EnemyNameConfigItem(6, "Ash Slopes Warlord", "Ash Slopes Warlord", "Ash Slopes Warlord"),
		new EnemyNameConfigItem(7, "Lava Ridge Guard", "Lava Ridge Guard", "Lava Ridge Guard"),
		new EnemyNameConfigItem(8, "Lava Ridge Guard", "Lava Ridge Guard", "Lava Ridge Guard"),
		new EnemyNameConfigItem(9, "Lava Ridge Warlord", "Lava Ridge Warlord", "Lava Ridge Warlord"),
		new EnemyNameConfigItem(10, "Fire Mountain Guard", "Fire Mountain Guard", "Fire Mountain Guard"),
		new EnemyNameConfigItem(11, "Fire Mountain Guard", "Fire Mountain Guard", "Fire Mountain Guard"),
		new EnemyNameConfigItem(12, "Fire Mountain Warlord", "Fire Mountain Warlord", "Fire Mountain Warlord"),
		new EnemyNameConfigItem(13, "Frost Field Guard", "Frost Field Guard", "Frost Field Guard"),
		new EnemyNameConfigItem(14, "Frost Field Guard", "Frost Field Guard", "Frost Field Guard"),
		new EnemyNameConfigItem(15, "Frost Field Warlord", "Frost Field Warlord", "Frost Field Warlord"),
		new EnemyNameConfigItem(16, "Glacier Pass Guard", "Glacier Pass Guard", "Glacier Pass Guard"),
		new EnemyNameConfigItem(17, "Glacier Pass Guard", "Glacier Pass Guard", "Glacier Pass Guard"),
		new EnemyNameConfigItem(18, "Glacier Pass Warlord", "Glacier Pass Warlord", "Glacier Pass Warlord"),
		new EnemyNameConfigItem(19, "Ice Cave Guard", "Ice Cave Guard", "Ice Cave Guard"),
		new EnemyNameConfigItem(20, "Ice Cave Guard", "Ice Cave Guard", "Ice Cave Guard"),
		new EnemyNameConfigItem(21, "Ice Cave Warlord", "Ice Cave Warlord", "Ice Cave Warlord"),
		new EnemyNameConfigItem(22, "Reed Lake Guard", "Reed Lake Guard", "Reed Lake Guard"),
		new EnemyNameConfigItem(23, "Reed Lake Guard", "Reed Lake Guard", "Reed Lake Guard"),
		new EnemyNameConfigItem(24, "Reed Lake Guard", "Reed Lake Guard", "Reed Lake Guard"),
		new EnemyNameConfigItem(25, "Reed Lake Warlord", "Reed Lake Warlord", "Reed Lake Warlord"),
		new EnemyNameConfigItem(26, "Deep Marsh Guard", "Deep Marsh Guard", "Deep Marsh Guard"),
		new EnemyNameConfigItem(27, "Deep Marsh Guard", "Deep Marsh Guard", "Deep Marsh Guard"),
		new EnemyNameConfigItem(28, "Deep Marsh Guard", "Deep Marsh Guard", "Deep Marsh Guard"),
		new EnemyNameConfigItem(29, "Deep Marsh Warlord", "Deep Marsh Warlord", "Deep Marsh Warlord"),
		new EnemyNameConfigItem(30, "Dragon Lake Guard", "Dragon Lake Guard", "Dragon Lake Guard"),
		new EnemyNameConfigItem(31, "Dragon Lake Guard", "Dragon Lake Guard", "Dragon Lake Guard"),
		new EnemyNameConfigItem(32, "Dragon Lake Guard", "Dragon Lake Guard", "Dragon Lake Guard"),
		new EnemyNameConfigItem(33, "Dragon Lake Warlord", "Dragon Lake Warlord", "Dragon Lake Warlord"),
		new EnemyNameConfigItem(34, "Dune Sea Guard", "Dune Sea Guard", "Dune Sea Guard"),
		new EnemyNameConfigItem(35, "Dune Sea Guard", "Dune Sea Guard", "Dune Sea Guard"),
		new EnemyNameConfigItem(36, "Dune Sea Guard", "Dune Sea Guard", "Dune Sea Guard"),
		new EnemyNameConfigItem(37, "Dune Sea Guard", "Dune Sea Guard", "Dune Sea Guard"),
		new EnemyNameConfigItem(38, "Dune Sea Warlord", "Dune Sea Warlord", "Dune Sea Warlord"),
		new EnemyNameConfigItem(39, "Sand Canyon Guard", "Sand Canyon Guard", "Sand Canyon Guard"),
		new EnemyNameConfigItem(40, "Sand Canyon Guard", "Sand Canyon Guard", "Sand Canyon Guard"),
		new EnemyNameConfigItem(41, "Sand Canyon Guard", "Sand Canyon Guard", "Sand Canyon Guard"),
		new EnemyNameConfigItem(42, "Sand Canyon Guard", "Sand Canyon Guard", "Sand Canyon Guard"),
		new EnemyNameConfigItem(43, "Sand Canyon Guard", "Sand Canyon Guard", "Sand Canyon Guard"),
		new EnemyNameConfigItem(44, "Sand Canyon Warlord", "Sand Canyon Warlord", "Sand Canyon Warlord"),
		new EnemyNameConfigItem(45, "Sun Desert Guard", "Sun Desert Guard", "Sun Desert Guard"),
		new EnemyNameConfigItem(46, "Sun Desert Guard", "Sun Desert Guard", "Sun Desert Guard"),
		new EnemyNameConfigItem(47, "Sun Desert Guard", "Sun Desert Guard", "Sun Desert Guard"),
		new EnemyNameConfigItem(48, "Sun Desert Guard", "Sun Desert Guard", "Sun Desert Guard"),
		new EnemyNameConfigItem(49, "Sun Desert Guard", "Sun Desert Guard", "Sun Desert Guard"),
		new EnemyNameConfigItem(50, "Sun Desert Warlord", "Sun Desert Warlord", "Sun Desert Warlord"),
		new EnemyNameConfigItem(51, "Barren Land Guard", "Barren Land Guard", "Barren Land Guard"),
		new EnemyNameConfigItem(52, "Barren Land Guard", "Barren Land Guard", "Barren Land Guard"),
		new EnemyNameConfigItem(53, "Barren Land Guard", "Barren Land Guard", "Barren Land Guard"),
		new EnemyNameConfigItem(54, "Barren Land Guard", "Barren Land Guard", "Barren Land Guard"),
		new EnemyNameConfigItem(55, "Barren Land Guard", "Barren Land Guard", "Barren Land Guard"),
		new EnemyNameConfigItem(56, "Barren Land Warlord", "Barren Land Warlord", "Barren Land Warlord"),
		new EnemyNameConfigItem(57, "Bone Wastes Guard", "Bone Wastes Guard", "Bone Wastes Guard"),
		new EnemyNameConfigItem(58, "Bone Wastes Guard", "Bone Wastes Guard", "Bone Wastes Guard"),
		new EnemyNameConfigItem(59, "Bone Wastes Guard", "Bone Wastes Guard", "Bone Wastes Guard"),
		new EnemyNameConfigItem(60, "Bone Wastes Guard", "Bone Wastes Guard", "Bone Wastes Guard"),
		new EnemyNameConfigItem(61, "Bone Wastes Guard", "Bone Wastes Guard", "Bone Wastes Guard"),
		new EnemyNameConfigItem(62, "Bone Wastes Warlord", "Bone Wastes Warlord", "Bone Wastes Warlord"),
		new EnemyNameConfigItem(63, "Doom Plateau Guard", "Doom Plateau Guard", "Doom Plateau Guard"),
		new EnemyNameConfigItem(64, "Doom Plateau Guard", "Doom Plateau Guard", "Doom Plateau Guard"),
		new EnemyNameConfigItem(65, "Doom Plateau Guard", "Doom Plateau Guard", "Doom Plateau Guard"),
		new EnemyNameConfigItem(66, "Doom Plateau Guard", "Doom Plateau Guard", "Doom Plateau Guard"),
		new EnemyNameConfigItem(67, "Doom Plateau Guard", "Doom Plateau Guard", "Doom Plateau Guard"),
		new EnemyNameConfigItem(68, "Doom Plateau Guard", "Doom Plateau Guard", "Doom Plateau Guard"),
		new EnemyNameConfigItem(69, "Doom Plateau Guard", "Doom Plateau Guard", "Doom Plateau Guard"),
		new EnemyNameConfigItem(70, "Doom Plateau Warlord", "Doom Plateau Warlord", "Doom Plateau Warlord")
	};

	/**
	 * Returns the static array itself rather than a copy, so the 71 rows with ids 0 to 70 are the
	 * same for every instance.
	 */
	@Override
	protected EnemyNameConfigItem[] internalItems() {
		return _items;
	}

	/**
	 * Gives the row class, which is the same type as the elements of internalItems().
	 */
	@Override
	protected Class<EnemyNameConfigItem> getItemClass() {
		return EnemyNameConfigItem.class;
	}

	/**
	 * By campaign, the group sizes are 1, 1, 2, 2, 3, 3, 3, 3, 3, 4, 4, 4, 5, 6, 6, 6, 6 and 8,
	 * which add up to the 70 elite ids. A campaign's first elite id is one more than the sum of
	 * the sizes before it; for campaign 10 that is 21 + 1 = 22. The Guards of one campaign share
	 * an identical name, so a name here cannot be traced back to a single id. Unlike
	 * DinosaurNameConfig, this config offers no lookup by name.
	 */
	public static class EnemyNameConfigItem extends ATextConfigItem {

		/**
		 * Used by the static rows. The id is passed in directly and may be 0, the shared id of
		 * random enemies.
		 */
		protected EnemyNameConfigItem(int configId, String en_us, String zh_cn, String ko) {
			super(configId, en_us, zh_cn, ko);
		}

		/**
		 * Used when rows come from a key-value map. The texts are read by ATextConfigItem, and a
		 * missing language key leaves that text null, so getText returns null for that locale.
		 */
		protected EnemyNameConfigItem(HashMap<String, String> values) {
			super(values);
		}
	}
}
