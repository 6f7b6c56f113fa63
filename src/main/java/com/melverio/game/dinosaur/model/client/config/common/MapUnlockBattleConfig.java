/*
 * Supplies a fixed table of 26 map-unlock battle rows to the AConfig base class, which gets the
 * array through internalItems and the row type through getItemClass. Each row pairs a required
 * level with a lineup of troop names, a matching list of amounts, an exp value and a campaign
 * level. Rows can also be built from a string map keyed by field name: the numeric fields are
 * parsed and the text fields are kept as given. The status and error constants are declared here
 * but nothing in this class reads them.
 */
package com.melverio.game.dinosaur.model.client.config.common;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class MapUnlockBattleConfig extends AConfig<MapUnlockBattleConfig.MapUnlockBattleConfigItem> {

    /**
     * CAN_UNLOCK_MAP and BACKGROUND_ID both hold 1, so a caller cannot tell them apart by value;
     * the error codes continue at 2, 3 and 4.
     */
    public final static int CAN_UNLOCK_MAP = 1;
    public final static int BACKGROUND_ID = 1;
    public final static int ERROR_CODE_LOW_LEVEL = 2;
    public final static int ERROR_CODE_DINOSAUR_SCARCITY = 3;
    public final static int ERROR_CODE_UPPER_LIMIT = 4;

    public static class MapUnlockBattleConfigItem extends AConfig.AConfigItem {
        public final int needLevel;
        /**
         * Space-separated troop names; amount holds one count per name in the same order. Every
         * row of _items gives the two lists the same length, for example three names with "367 357
         * 357".
         */
        public final String troop;
        public final String amount;
        public final int exp;
        public final int campaignLevel;

        public MapUnlockBattleConfigItem(int configId, int needLevel, String troop, String amount, int exp, int campaignLevel) {
            super(configId);
            this.needLevel = needLevel;
            this.troop = troop;
            this.amount = amount;
            this.exp = exp;
            this.campaignLevel = campaignLevel;
        }

        public MapUnlockBattleConfigItem(HashMap<String, String> values) {
            super(values);

            // Integer.parseInt throws NumberFormatException when a key is missing (values.get
            // returns null) or its text is not a whole number, so a bad map fails construction.
            // troop and amount are stored without checks and may be null.
            needLevel = Integer.parseInt(values.get("needLevel"));
            troop = values.get("troop");
            amount = values.get("amount");
            exp = Integer.parseInt(values.get("exp"));
            campaignLevel = Integer.parseInt(values.get("campaignLevel"));
        }
    }

    /**
     * Rows run by configId from 1 to 26, and needLevel climbs by 2 from 10 to 60. exp rises on
     * every row, and campaignLevel never falls, moving from 1 to 18.
     */
    private static final MapUnlockBattleConfigItem[] _items = new MapUnlockBattleConfigItem[]{
            new MapUnlockBattleConfigItem(1, 10, "迅猛龙 恐鸟", "500 500", 50, 1),
            new MapUnlockBattleConfigItem(2, 12, "肿头龙 迅猛龙", "850 880", 80, 2),
            new MapUnlockBattleConfigItem(3, 14, "雷兽 鸭嘴龙", "500 480", 120, 3),
            new MapUnlockBattleConfigItem(4, 16, "古巨蜥 雷兽", "700 700", 150, 3),
            new MapUnlockBattleConfigItem(5, 18, "鸭嘴龙 古巨蜥", "840 840", 200, 4),
            new MapUnlockBattleConfigItem(6, 20, "剑齿虎 甲龙 恐鳄", "367 357 357", 300, 5),
            new MapUnlockBattleConfigItem(7, 22, "甲龙 恐鳄 剑齿虎", "577 546 546", 400, 5),
            new MapUnlockBattleConfigItem(8, 24, "恐鳄 剑齿虎 甲龙", "714 682 682", 500, 6),
            new MapUnlockBattleConfigItem(9, 26, "洞熊 剑齿虎 恐鳄", "396 1058 1058", 600, 7),
            new MapUnlockBattleConfigItem(10, 28, "翼龙 甲龙 恐鳄", "441 1102 1102", 800, 7),
            new MapUnlockBattleConfigItem(11, 30, "角龙 恐鳄 甲龙", "561 1303 1280", 1000, 8),
            new MapUnlockBattleConfigItem(12, 32, "翼龙 洞熊 角龙", "924 843 819", 1200, 9),
            new MapUnlockBattleConfigItem(13, 34, "角龙 翼龙 洞熊", "1069 1069 1069", 1500, 9),
            new MapUnlockBattleConfigItem(14, 36, "洞熊 角龙 翼龙", "1425 1306 1306", 1900, 10),
            new MapUnlockBattleConfigItem(15, 38, "猛犸象 翼龙 角龙", "307 1969 1969", 2400, 11),
            new MapUnlockBattleConfigItem(16, 40, "霸王龙 角龙 洞熊", "369 2216 2216", 3000, 11),
            new MapUnlockBattleConfigItem(17, 42, "剑龙 洞熊 翼龙", "1019 2548 2676", 3700, 12),
            new MapUnlockBattleConfigItem(18, 44, "霸王龙 剑龙 猛犸象", "1401 1401 1401", 4500, 13),
            new MapUnlockBattleConfigItem(19, 46, "猛犸象 霸王龙 剑龙", "1878 1878 1878", 5400, 13),
            new MapUnlockBattleConfigItem(20, 48, "剑龙 猛犸象 霸王龙", "2147 2013 2013", 6400, 14),
            new MapUnlockBattleConfigItem(21, 50, "金刚 猛犸象 霸王龙", "498 3049 3326", 7500, 15),
            new MapUnlockBattleConfigItem(22, 52, "梁龙 剑龙 猛犸象", "1108 4019 4019", 8700, 15),
            new MapUnlockBattleConfigItem(23, 54, "棘背龙 霸王龙 剑龙", "1287 4576 4576", 10000, 16),
            new MapUnlockBattleConfigItem(24, 56, "金刚 棘背龙 梁龙", "2948 2948 3095", 11400, 17),
            new MapUnlockBattleConfigItem(25, 58, "梁龙 金刚 棘背龙", "3339 3339 3491", 12900, 18),
            new MapUnlockBattleConfigItem(26, 60, "棘背龙 梁龙 金刚", "4373 3905 3748", 14500, 18)
    };

    /**
     * Returns the static array itself rather than a copy, so every instance shares one table.
     */
    @Override
    protected MapUnlockBattleConfigItem[] internalItems() {
        return _items;
    }

    @Override
    protected Class<MapUnlockBattleConfigItem> getItemClass() {
        return MapUnlockBattleConfigItem.class;
    }
}
