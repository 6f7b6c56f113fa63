/*
 * Lays out 36 equal 15 by 15 cells as a six-by-six grid in row-major order and gives them to the
 * AConfig base as its item array. Config id n sits in row n / 6 and column n % 6, with raw top =
 * row * 15 and raw left = column * 15. Both constructors then add MARGIN_SIZE to top and left
 * only. For id 8, row 1 and column 2 give raw values 15 and 30, stored as top 45 and left 60.
 */
package com.melverio.game.dinosaur.model.client.config.common;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class MapUnlockInfoConfig extends AConfig<MapUnlockInfoConfig.MapUnlockInfoConfigItem> {

	/**
	 * Offset in the same units as the cell sizes. With it the grid covers 30 to 120 on each axis,
	 * since the last cell starts at raw 75, lands at 105 and is 15 wide.
	 */
	public final static int MARGIN_SIZE = 30;

	public static class MapUnlockInfoConfigItem extends AConfig.AConfigItem {

		public final int top;
		public final int left;
		public final int width;
		public final int height;

		/**
		 * Callers pass positions without the margin; passing values that already include it would
		 * shift the cell by a second 30.
		 */
		public MapUnlockInfoConfigItem(int configId, int top, int left, int width, int height){
			super(configId);
			this.top = top + MARGIN_SIZE;
			this.left = left + MARGIN_SIZE;
			this.width = width;
			this.height = height;
		}

		public MapUnlockInfoConfigItem(HashMap<String, String> values) {
			super(values);
			// Map-loaded rows get the same shift as literal rows, so both paths give equal
			// positions. A missing or non-numeric key throws NumberFormatException.
			top = Integer.parseInt(values.get("top")) + MARGIN_SIZE;
			left = Integer.parseInt(values.get("left")) + MARGIN_SIZE;
			width = Integer.parseInt(values.get("width"));
			height = Integer.parseInt(values.get("height"));
		}
	}

	private static final MapUnlockInfoConfigItem[] _items = new MapUnlockInfoConfigItem[]{
			new MapUnlockInfoConfigItem(0, 0, 0, 15, 15),
			new MapUnlockInfoConfigItem(1, 0, 15, 15, 15),
			new MapUnlockInfoConfigItem(2, 0, 30, 15, 15),
			new MapUnlockInfoConfigItem(3, 0, 45, 15, 15),
			new MapUnlockInfoConfigItem(4, 0, 60, 15, 15),
			new MapUnlockInfoConfigItem(5, 0, 75, 15, 15),
			new MapUnlockInfoConfigItem(6, 15, 0, 15, 15),
			new MapUnlockInfoConfigItem(7, 15, 15, 15, 15),
			new MapUnlockInfoConfigItem(8, 15, 30, 15, 15),
			new MapUnlockInfoConfigItem(9, 15, 45, 15, 15),
			new MapUnlockInfoConfigItem(10, 15, 60, 15, 15),
			new MapUnlockInfoConfigItem(11, 15, 75, 15, 15),
			new MapUnlockInfoConfigItem(12, 30, 0, 15, 15),
			new MapUnlockInfoConfigItem(13, 30, 15, 15, 15),
			new MapUnlockInfoConfigItem(14, 30, 30, 15, 15),
			new MapUnlockInfoConfigItem(15, 30, 45, 15, 15),
			new MapUnlockInfoConfigItem(16, 30, 60, 15, 15),
			new MapUnlockInfoConfigItem(17, 30, 75, 15, 15),
			new MapUnlockInfoConfigItem(18, 45, 0, 15, 15),
			new MapUnlockInfoConfigItem(19, 45, 15, 15, 15),
			new MapUnlockInfoConfigItem(20, 45, 30, 15, 15),
			new MapUnlockInfoConfigItem(21, 45, 45, 15, 15),
			new MapUnlockInfoConfigItem(22, 45, 60, 15, 15),
			new MapUnlockInfoConfigItem(23, 45, 75, 15, 15),
			new MapUnlockInfoConfigItem(24, 60, 0, 15, 15),
			new MapUnlockInfoConfigItem(25, 60, 15, 15, 15),
			new MapUnlockInfoConfigItem(26, 60, 30, 15, 15),
			new MapUnlockInfoConfigItem(27, 60, 45, 15, 15),
			new MapUnlockInfoConfigItem(28, 60, 60, 15, 15),
			new MapUnlockInfoConfigItem(29, 60, 75, 15, 15),
			new MapUnlockInfoConfigItem(30, 75, 0, 15, 15),
			new MapUnlockInfoConfigItem(31, 75, 15, 15, 15),
			new MapUnlockInfoConfigItem(32, 75, 30, 15, 15),
			new MapUnlockInfoConfigItem(33, 75, 45, 15, 15),
			new MapUnlockInfoConfigItem(34, 75, 60, 15, 15),
			new MapUnlockInfoConfigItem(35, 75, 75, 15, 15),
	};

	@Override
	protected MapUnlockInfoConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<MapUnlockInfoConfigItem> getItemClass() {
		return MapUnlockInfoConfigItem.class;
	}

}
