/*
 * Holds the five built-in daily-task action texts, each with an English, Simplified Chinese and
 * Korean string plus an integer type. The two overrides hand these rows and their item class to
 * the ATextFormatConfig base, and rows can also be built from a string map.
 */
package com.melverio.game.dinosaur.model.client.config.task;

import com.melverio.game.dinosaur.model.client.config.ATextFormatConfig;

import java.util.HashMap;

public class DailyTaskActionTextFormatConfig extends ATextFormatConfig<DailyTaskActionTextFormatConfig.DailyTaskActionTextFormatConfigItem> {
	
	/**
	 * Rows use configId 1 to 5, and each type equals its id. Rows 1 to 4 each hold one %d
	 * placeholder for an integer; row 5 holds none.
	 */
	private static final DailyTaskActionTextFormatConfigItem[] _items = {
			new DailyTaskActionTextFormatConfigItem(1, "Beat boss %d times", "击败%d次关卡boss", "관문boss %d번 격파", 1),
			new DailyTaskActionTextFormatConfigItem(2, "Collect %d pieces of equipment", "获得%d个装备", "%d개 장비 획득", 2),
			new DailyTaskActionTextFormatConfigItem(3, "Win %d battles", "获得%d场战斗的胜利", "전투의 승리를 %d회 거둠", 3),
			new DailyTaskActionTextFormatConfigItem(4, "Beat rivals at arena %d times", "去竞技场击败%d次对手", "경기장에 가서 적수를 %d번 격파", 4),
			new DailyTaskActionTextFormatConfigItem(5, "Take a snapshot to share with friends", "拍照分享", "사진 함께 나누기", 5),
	};
	
	@Override
	protected DailyTaskActionTextFormatConfigItem[] internalItems() {
		return _items;
	}
	
	@Override
	protected Class<DailyTaskActionTextFormatConfigItem> getItemClass() {
		return DailyTaskActionTextFormatConfigItem.class;
	}
	
	public static class DailyTaskActionTextFormatConfigItem extends ATextFormatConfigItem{
		
		protected DailyTaskActionTextFormatConfigItem(int configId, String en_us, String zh_cn, String ko, int type) {
			super(configId, en_us, zh_cn, ko, type);
		}

		protected DailyTaskActionTextFormatConfigItem(HashMap<String, String> values) {
			super(values);
		}
	}
	
}
