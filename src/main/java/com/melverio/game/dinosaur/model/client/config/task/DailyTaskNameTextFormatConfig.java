/*
 * Holds the five built-in daily-task name texts in English, Simplified Chinese and Korean, each
 * with an integer type, and supplies them and their item class to the ATextFormatConfig base.
 */
package com.melverio.game.dinosaur.model.client.config.task;

import com.melverio.game.dinosaur.model.client.config.ATextFormatConfig;

import java.util.HashMap;

public class DailyTaskNameTextFormatConfig extends ATextFormatConfig<DailyTaskNameTextFormatConfig.DailyTaskNameTextFormatConfigItem> {

	/**
	 * Rows use configId 1 to 5, and each type equals its id. None of these names holds a format
	 * placeholder.
	 */
	private static final DailyTaskNameTextFormatConfigItem[] _items = {
			new DailyTaskNameTextFormatConfigItem(1, "Sweep all", "过关斩将", "관문을 통과하고 적장을 베기", 1),
			new DailyTaskNameTextFormatConfigItem(2, "Sharp weapons", "神兵利器", "신병이기", 2),
			new DailyTaskNameTextFormatConfigItem(3, "The conquerer", "征战四方", "사방으로 출정", 3),
			new DailyTaskNameTextFormatConfigItem(4, "God of war", "战神再世", "군신 부활", 4),
			new DailyTaskNameTextFormatConfigItem(5, "Share", "分享成就", "성과 나누기", 5)
	};
	
	@Override
	protected DailyTaskNameTextFormatConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<DailyTaskNameTextFormatConfigItem> getItemClass() {
		return DailyTaskNameTextFormatConfigItem.class;
	}
	
	public static class DailyTaskNameTextFormatConfigItem extends ATextFormatConfigItem {

		protected DailyTaskNameTextFormatConfigItem(int configId, String en_us,
				String zh_cn, String ko, int type) {
			super(configId, en_us, zh_cn, ko, type);
		}

		/**
		 * Builds a row from a string map, using whatever keys the ATextFormatConfigItem
		 * constructor reads.
		 */
		protected DailyTaskNameTextFormatConfigItem(HashMap<String, String> values) {
			super(values);
		}
		
	}

}
