/*
 * Holds the fixed chest rewards of the campaign boards, two chests per campaign. The first chest
 * of campaign c gives 200 × c of a resource that cycles stone, grass, meat by campaign, so
 * campaign 4 gives 800 stone. The second chest gives one piece of equipment whose colour rises
 * every five campaigns: colour 1 for campaigns 1 to 5, 2 for 6 to 10, 3 for 11 to 15 and 4 for 16
 * to 18.
 */
package com.melverio.game.dinosaur.model.client.config.campaign;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

/**
 * Chest rewards. rewardType 1 resource (rewardId 1 stone, 2 grass, 3 meat; amount added), 2
 * facility (rewardId a FacilityConfig id, put in the warehouse), 3 equipment (rewardId its colour 1
 * to 4).
 */
public class ChestConfig extends AConfig<ChestConfig.ChestConfigItem> {

	/**
	 * id, rewardType, rewardId, amount. Campaign c has chests 10c+1 and 10c+2.
	 */
	private static final ChestConfigItem[] _items = {
		new ChestConfigItem(11, 1, 1, 200),
		new ChestConfigItem(12, 3, 1, 1),
		new ChestConfigItem(21, 1, 2, 400),
		new ChestConfigItem(22, 3, 1, 1),
		new ChestConfigItem(31, 1, 3, 600),
		new ChestConfigItem(32, 3, 1, 1),
		new ChestConfigItem(41, 1, 1, 800),
		new ChestConfigItem(42, 3, 1, 1),
		new ChestConfigItem(51, 1, 2, 1000),
		new ChestConfigItem(52, 3, 1, 1),
		new ChestConfigItem(61, 1, 3, 1200),
		new ChestConfigItem(62, 3, 2, 1),
		new ChestConfigItem(71, 1, 1, 1400),
		new ChestConfigItem(72, 3, 2, 1),
		new ChestConfigItem(81, 1, 2, 1600),
		new ChestConfigItem(82, 3, 2, 1),
		new ChestConfigItem(91, 1, 3, 1800),
		new ChestConfigItem(92, 3, 2, 1),
		new ChestConfigItem(101, 1, 1, 2000),
		new ChestConfigItem(102, 3, 2, 1),
		new ChestConfigItem(111, 1, 2, 2200),
		new ChestConfigItem(112, 3, 3, 1),
		new ChestConfigItem(121, 1, 3, 2400),
		new ChestConfigItem(122, 3, 3, 1),
		new ChestConfigItem(131, 1, 1, 2600),
		new ChestConfigItem(132, 3, 3, 1),
		new ChestConfigItem(141, 1, 2, 2800),
		new ChestConfigItem(142, 3, 3, 1),
		new ChestConfigItem(151, 1, 3, 3000),
		new ChestConfigItem(152, 3, 3, 1),
		new ChestConfigItem(161, 1, 1, 3200),
		new ChestConfigItem(162, 3, 4, 1),
		new ChestConfigItem(171, 1, 2, 3400),
		new ChestConfigItem(172, 3, 4, 1),
		new ChestConfigItem(181, 1, 3, 3600),
		new ChestConfigItem(182, 3, 4, 1)
	};

	@Override
	protected ChestConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<ChestConfigItem> getItemClass() {
		return ChestConfigItem.class;
	}

	/**
	 * As an example, campaign 12's chests are ids 121 and 122, giving 2400 meat and one piece of
	 * colour 3 equipment.
	 */
	public static class ChestConfigItem extends AConfigItem {
		public final int rewardType;
		public final int rewardId;
		/**
		 * amount is 1 in every equipment row; only the resource rows carry larger numbers.
		 */
		public final int amount;

		protected ChestConfigItem(int configId, int rewardType, int rewardId, int amount) {
			super(configId);
			this.rewardType = rewardType;
			this.rewardId = rewardId;
			this.amount = amount;
		}

		/**
		 * Each key must be present and numeric, or Integer.parseInt throws NumberFormatException.
		 */
		protected ChestConfigItem(HashMap<String, String> values) {
			super(values);
			this.rewardType = Integer.parseInt(values.get("rewardType"));
			this.rewardId = Integer.parseInt(values.get("rewardId"));
			this.amount = Integer.parseInt(values.get("amount"));
		}
	}
}
