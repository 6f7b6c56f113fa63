/*
 * Lists the 18 campaign boards as fixed rows, each giving the board size, the first grid id and a
 * background. A board's cells take consecutive grid ids from entranceId. Campaign 3 has 3 × 4
 * cells, so it uses grids 300 to 311, and its cell in row 1, column 2 is index 1 × 4 + 2 = 6,
 * which is grid 306. Each row can also be built from a key-value map through the second
 * constructor.
 */
package com.melverio.game.dinosaur.model.client.config.campaign;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

/**
 * Campaign boards. A campaign is row × col cells stored row by row, and cell i is grid id
 * entranceId + i in CampaignGridConfig. backgroundId 1 to 6 picks the battle background.
 */
public class CampaignConfig extends AConfig<CampaignConfig.CampaignConfigItem> {

	/**
	 * id, row, col, entranceId, backgroundId. Ids 1 to 18 follow each other; three campaigns share
	 * a background.
	 */
	private static final CampaignConfigItem[] _items = {
		new CampaignConfigItem(1, 3, 4, 100, 1),
		new CampaignConfigItem(2, 3, 4, 200, 1),
		new CampaignConfigItem(3, 3, 4, 300, 1),
		new CampaignConfigItem(4, 3, 4, 400, 2),
		new CampaignConfigItem(5, 3, 4, 500, 2),
		new CampaignConfigItem(6, 3, 4, 600, 2),
		new CampaignConfigItem(7, 3, 4, 700, 3),
		new CampaignConfigItem(8, 3, 4, 800, 3),
		new CampaignConfigItem(9, 3, 4, 900, 3),
		new CampaignConfigItem(10, 3, 4, 1000, 4),
		new CampaignConfigItem(11, 3, 4, 1100, 4),
		new CampaignConfigItem(12, 3, 4, 1200, 4),
		new CampaignConfigItem(13, 3, 4, 1300, 5),
		new CampaignConfigItem(14, 3, 4, 1400, 5),
		new CampaignConfigItem(15, 3, 4, 1500, 5),
		new CampaignConfigItem(16, 3, 4, 1600, 6),
		new CampaignConfigItem(17, 3, 4, 1700, 6),
		new CampaignConfigItem(18, 3, 4, 1800, 6)
	};

	@Override
	protected CampaignConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<CampaignConfigItem> getItemClass() {
		return CampaignConfigItem.class;
	}

	public static class CampaignConfigItem extends AConfigItem {
		public final int row;
		public final int col;
		/**
		 * The entranceIds step by 100 while a board here has only 12 cells, so the grid id ranges
		 * of two campaigns never overlap.
		 */
		public final int entranceId;
		/**
		 * backgroundId equals (configId + 2) / 3 in integer division, so campaign 7 gives 9 / 3 =
		 * 3 and campaign 18 gives 20 / 3 = 6.
		 */
		public final int backgroundId;

		protected CampaignConfigItem(int configId, int row, int col, int entranceId, int backgroundId) {
			super(configId);
			this.row = row;
			this.col = col;
			this.entranceId = entranceId;
			this.backgroundId = backgroundId;
		}

		/**
		 * Each numeric key must be present and hold a whole number, or Integer.parseInt throws
		 * NumberFormatException.
		 */
		protected CampaignConfigItem(HashMap<String, String> values) {
			super(values);
			this.row = Integer.parseInt(values.get("row"));
			this.col = Integer.parseInt(values.get("col"));
			this.entranceId = Integer.parseInt(values.get("entranceId"));
			this.backgroundId = Integer.parseInt(values.get("backgroundId"));
		}
	}
}
