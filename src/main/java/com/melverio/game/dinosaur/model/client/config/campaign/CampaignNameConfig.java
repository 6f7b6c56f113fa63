/*
 * Supplies the display name of each campaign through ATextConfig.getText, keyed by the same ids 1
 * to 18 as CampaignConfig. Every row here holds the same string in all three language columns.
 * Locales 1, 2 and 3 therefore all give the same name, and any other locale gives null.
 */
package com.melverio.game.dinosaur.model.client.config.campaign;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

/**
 * Campaign names by campaign id.
 */
public class CampaignNameConfig extends ATextConfig<CampaignNameConfig.CampaignNameConfigItem> {

	/**
	 * id, en_us, zh_cn, ko.
	 */
	private static final CampaignNameConfigItem[] _items = {
		new CampaignNameConfigItem(1, "Green Valley", "Green Valley", "Green Valley"),
		new CampaignNameConfigItem(2, "Fern Meadow", "Fern Meadow", "Fern Meadow"),
		new CampaignNameConfigItem(3, "Misty Plains", "Misty Plains", "Misty Plains"),
		new CampaignNameConfigItem(4, "Ash Slopes", "Ash Slopes", "Ash Slopes"),
		new CampaignNameConfigItem(5, "Lava Ridge", "Lava Ridge", "Lava Ridge"),
		new CampaignNameConfigItem(6, "Fire Mountain", "Fire Mountain", "Fire Mountain"),
		new CampaignNameConfigItem(7, "Frost Field", "Frost Field", "Frost Field"),
		new CampaignNameConfigItem(8, "Glacier Pass", "Glacier Pass", "Glacier Pass"),
		new CampaignNameConfigItem(9, "Ice Cave", "Ice Cave", "Ice Cave"),
		new CampaignNameConfigItem(10, "Reed Lake", "Reed Lake", "Reed Lake"),
		new CampaignNameConfigItem(11, "Deep Marsh", "Deep Marsh", "Deep Marsh"),
		new CampaignNameConfigItem(12, "Dragon Lake", "Dragon Lake", "Dragon Lake"),
		new CampaignNameConfigItem(13, "Dune Sea", "Dune Sea", "Dune Sea"),
		new CampaignNameConfigItem(14, "Sand Canyon", "Sand Canyon", "Sand Canyon"),
		new CampaignNameConfigItem(15, "Sun Desert", "Sun Desert", "Sun Desert"),
		new CampaignNameConfigItem(16, "Barren Land", "Barren Land", "Barren Land"),
		new CampaignNameConfigItem(17, "Bone Wastes", "Bone Wastes", "Bone Wastes"),
		new CampaignNameConfigItem(18, "Doom Plateau", "Doom Plateau", "Doom Plateau")
	};

	/**
	 * Returns the static array itself, so every instance of this config reads the same 18 rows.
	 */
	@Override
	protected CampaignNameConfigItem[] internalItems() {
		return _items;
	}

	/**
	 * Gives the row class, which is the same type as the elements of internalItems().
	 */
	@Override
	protected Class<CampaignNameConfigItem> getItemClass() {
		return CampaignNameConfigItem.class;
	}

	/**
	 * Adds no fields of its own; all text lives in the inherited en_us, zh_cn and ko.
	 */
	public static class CampaignNameConfigItem extends ATextConfigItem {

		protected CampaignNameConfigItem(int configId, String en_us, String zh_cn, String ko) {
			super(configId, en_us, zh_cn, ko);
		}

		/**
		 * The map should carry en_us, zh_cn and ko keys; a missing one leaves that language null.
		 */
		protected CampaignNameConfigItem(HashMap<String, String> values) {
			super(values);
		}
	}
}
