/*
 * Holds a 60-row level table for the AConfig base, one row per configId from 1 to 60. Each row
 * gives an experience threshold, per-resource amounts and a base population. Rows come either from
 * the literal array or from a string map whose six numeric fields are parsed by name. needExp and
 * basePopulation rise on every row, so each higher level gets larger values for both.
 */
package com.melverio.game.dinosaur.model.client.config.common;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class UserLevelConfig extends AConfig<UserLevelConfig.UserLevelConfigItem> {

    public static class UserLevelConfigItem extends AConfig.AConfigItem {
        /**
         * needExp runs from 50 at level 1 to 840300 at level 60, well inside int range.
         */
        public final int needExp;
        public final int stone;
        public final int grass;
        public final int meat;
        public final int crystal;
        /**
         * From level 15 on, each step in basePopulation is 20 more than the last: 2266 to 2576 is
         * +310, then +330 to 2906, reaching +1210 from 36016 to 37226 at level 60. Lower levels
         * follow no such rule.
         */
        public final int basePopulation;

        /**
         * Values are stored exactly as passed; nothing checks that they are non-negative or in
         * order.
         */
        public UserLevelConfigItem(int configId, int needExp, int stone, int grass, int meat, int crystal, int basePopulation) {
            super(configId);
            this.needExp = needExp;
            this.stone = stone;
            this.grass = grass;
            this.meat = meat;
            this.crystal = crystal;
            this.basePopulation = basePopulation;
        }

        public UserLevelConfigItem(HashMap<String, String> values) {
            super(values);

            // Each key must be present and hold a whole number. A missing key hands null to
            // Integer.parseInt, which throws NumberFormatException, so a partial map fails to
            // build an item.
            needExp = Integer.parseInt(values.get("needExp"));
            stone = Integer.parseInt(values.get("stone"));
            grass = Integer.parseInt(values.get("grass"));
            meat = Integer.parseInt(values.get("meat"));
            crystal = Integer.parseInt(values.get("crystal"));
            basePopulation = Integer.parseInt(values.get("basePopulation"));
        }
    }

    /**
     * In every row grass and meat are 0. crystal is 0 at level 1 and 1 after that. stone is 0 at
     * level 1 and then 100 times the level, so level 10 has 1000 and level 60 has 6000.
     */
    private static final UserLevelConfigItem[] _items = new UserLevelConfigItem[]{
            new UserLevelConfigItem(1, 50, 0, 0, 0, 0, 50),
            new UserLevelConfigItem(2, 120, 200, 0, 0, 1, 100),
            new UserLevelConfigItem(3, 300, 300, 0, 0, 1, 140),
            new UserLevelConfigItem(4, 500, 400, 0, 0, 1, 250),
            new UserLevelConfigItem(5, 1000, 500, 0, 0, 1, 375),
            new UserLevelConfigItem(6, 1400, 600, 0, 0, 1, 543),
            new UserLevelConfigItem(7, 1800, 700, 0, 0, 1, 711),
            new UserLevelConfigItem(8, 2600, 800, 0, 0, 1, 879),
            new UserLevelConfigItem(9, 3200, 900, 0, 0, 1, 1047),
            new UserLevelConfigItem(10, 3800, 1000, 0, 0, 1, 1238),
            new UserLevelConfigItem(11, 4600, 1100, 0, 0, 1, 1474),
            new UserLevelConfigItem(12, 5600, 1200, 0, 0, 1, 1737),
            new UserLevelConfigItem(13, 6800, 1300, 0, 0, 1, 1976),
            new UserLevelConfigItem(14, 8000, 1400, 0, 0, 1, 2266),
            new UserLevelConfigItem(15, 9400, 1500, 0, 0, 1, 2576),
            new UserLevelConfigItem(16, 11000, 1600, 0, 0, 1, 2906),
            new UserLevelConfigItem(17, 13000, 1700, 0, 0, 1, 3256),
            new UserLevelConfigItem(18, 15000, 1800, 0, 0, 1, 3626),
            new UserLevelConfigItem(19, 17000, 1900, 0, 0, 1, 4016),
            new UserLevelConfigItem(20, 19200, 2000, 0, 0, 1, 4426),
            new UserLevelConfigItem(21, 22500, 2100, 0, 0, 1, 4856),
            new UserLevelConfigItem(22, 26000, 2200, 0, 0, 1, 5306),
            new UserLevelConfigItem(23, 30000, 2300, 0, 0, 1, 5776),
            new UserLevelConfigItem(24, 34500, 2400, 0, 0, 1, 6266),
            new UserLevelConfigItem(25, 39500, 2500, 0, 0, 1, 6776),
            new UserLevelConfigItem(26, 45040, 2600, 0, 0, 1, 7306),
            new UserLevelConfigItem(27, 51160, 2700, 0, 0, 1, 7856),
            new UserLevelConfigItem(28, 57900, 2800, 0, 0, 1, 8426),
            new UserLevelConfigItem(29, 65300, 2900, 0, 0, 1, 9016),
            new UserLevelConfigItem(30, 73400, 3000, 0, 0, 1, 9626),
            new UserLevelConfigItem(31, 82240, 3100, 0, 0, 1, 10256),
            new UserLevelConfigItem(32, 91860, 3200, 0, 0, 1, 10906),
            new UserLevelConfigItem(33, 102300, 3300, 0, 0, 1, 11576),
            new UserLevelConfigItem(34, 113600, 3400, 0, 0, 1, 12266),
            new UserLevelConfigItem(35, 125800, 3500, 0, 0, 1, 12976),
            new UserLevelConfigItem(36, 138940, 3600, 0, 0, 1, 13706),
            new UserLevelConfigItem(37, 153060, 3700, 0, 0, 1, 14456),
            new UserLevelConfigItem(38, 168200, 3800, 0, 0, 1, 15226),
            new UserLevelConfigItem(39, 184400, 3900, 0, 0, 1, 16016),
            new UserLevelConfigItem(40, 201700, 4000, 0, 0, 1, 16826),
            new UserLevelConfigItem(41, 220140, 4100, 0, 0, 1, 17656),
            new UserLevelConfigItem(42, 239760, 4200, 0, 0, 1, 18506),
            new UserLevelConfigItem(43, 260600, 4300, 0, 0, 1, 19376),
            new UserLevelConfigItem(44, 282700, 4400, 0, 0, 1, 20266),
            new UserLevelConfigItem(45, 306100, 4500, 0, 0, 1, 21176),
            new UserLevelConfigItem(46, 330840, 4600, 0, 0, 1, 22106),
            new UserLevelConfigItem(47, 356960, 4700, 0, 0, 1, 23056),
            new UserLevelConfigItem(48, 384500, 4800, 0, 0, 1, 24026),
            new UserLevelConfigItem(49, 413500, 4900, 0, 0, 1, 25016),
            new UserLevelConfigItem(50, 444000, 5000, 0, 0, 1, 26026),
            new UserLevelConfigItem(51, 476040, 5100, 0, 0, 1, 27056),
            new UserLevelConfigItem(52, 509660, 5200, 0, 0, 1, 28106),
            new UserLevelConfigItem(53, 544900, 5300, 0, 0, 1, 29176),
            new UserLevelConfigItem(54, 581800, 5400, 0, 0, 1, 30266),
            new UserLevelConfigItem(55, 620400, 5500, 0, 0, 1, 31376),
            new UserLevelConfigItem(56, 660740, 5600, 0, 0, 1, 32506),
            new UserLevelConfigItem(57, 702860, 5700, 0, 0, 1, 33656),
            new UserLevelConfigItem(58, 746800, 5800, 0, 0, 1, 34826),
            new UserLevelConfigItem(59, 792600, 5900, 0, 0, 1, 36016),
            new UserLevelConfigItem(60, 840300, 6000, 0, 0, 1, 37226)};

    /**
     * Returns the shared static array, not a copy, so writing into it would change the table for
     * every instance.
     */
    @Override
    protected UserLevelConfigItem[] internalItems() {

        return _items;
    }

    @Override
    protected Class<UserLevelConfigItem> getItemClass() {
        return UserLevelConfigItem.class;
    }
}
