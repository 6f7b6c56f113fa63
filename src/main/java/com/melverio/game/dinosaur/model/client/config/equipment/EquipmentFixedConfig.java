/*
 * Keeps a fixed table of equipment rows, each a set of integer columns, and exposes it to the
 * AConfig base class through internalItems and getItemClass. A row can be built either from
 * explicit arguments, as the static table does, or from a map of column names to numeric strings.
 * getRandomFixedEquipmentByLevel walks the rows through the inherited size and
 * getBySequentialIndex. It returns a random row whose valid column is positive and whose
 * requiredLevel is the player's ten-level band or the band above, or null when the draw finds
 * none.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;
import java.util.Random;

public class EquipmentFixedConfig extends
        AConfig<EquipmentFixedConfig.EquipmentFixedConfigItem> {

    /**
     * All fields declared here are final ints, set exactly once in one of the two constructors.
     */
    public static class EquipmentFixedConfigItem extends AConfigItem {
        public final int colorLevel;
        public final int type;
        public final int basicType1;
        public final int basicLevel1;

        public final int basicValue1;
        public final int basicType2;
        public final int basicLevel2;
        public final int basicValue2;
        public final int specialType;
        public final int specialLevel;
        public final int specialTarget;
        public final int specialValue;

        public final int suitId;
        /**
         * Compared for exact equality with the player's level rounded down to a multiple of ten,
         * or with ten above that. A row whose value here is not a multiple of ten is therefore
         * never returned by getRandomFixedEquipmentByLevel.
         */
        public final int requiredLevel;
        public final int gainStone;
        public final int shopPrice;
        /**
         * Only rows with a positive value here can be returned by getRandomFixedEquipmentByLevel.
         * In the table, ids 1 to 136 carry 0 and ids 201 to 236 carry 1.
         */
        public final int valid;

        /**
         * Takes the columns in the same order as the header comment above the table. A table row
         * must list its arguments in exactly that order, because swapping two ints still compiles.
         */
        public EquipmentFixedConfigItem(int configId, int colorLevel, int type,
                int basicType1, int basicLevel1, int basicValue1, int basicType2,
                int basicLevel2, int basicValue2, int specialType, int specialLevel,
                int specialTarget, int specialValue, int suitId, int requiredLevel, int gainStone,
                int shopPrice, int valid) {
            // The id goes to the AConfigItem constructor; this class declares no field of its own
            // for it.
            super(configId);
            this.colorLevel = colorLevel;
            this.type = type;

            this.basicType1 = basicType1;
            this.basicLevel1 = basicLevel1;
            this.basicValue1 = basicValue1;
            this.basicType2 = basicType2;
            this.basicLevel2 = basicLevel2;
            this.basicValue2 = basicValue2;

            this.specialType = specialType;
            this.specialLevel = specialLevel;
            this.specialTarget = specialTarget;
            this.specialValue = specialValue;

            this.suitId = suitId;
            this.requiredLevel = requiredLevel;
            this.gainStone = gainStone;
            this.shopPrice = shopPrice;
            this.valid = valid;
        }

        /**
         * Reads each column by a key spelled exactly like the field name. A missing key yields
         * null, and Integer.parseInt throws NumberFormatException for null or for any text that is
         * not a plain decimal int, so one bad column aborts the whole row.
         */
        public EquipmentFixedConfigItem(HashMap<String, String> values) {
            // Runs before any column below is read, so a failure in the base constructor surfaces
            // first.
            super(values);
            this.colorLevel = Integer.parseInt(values.get("colorLevel"));
            this.type = Integer.parseInt(values.get("type"));

            this.basicType1 = Integer.parseInt(values.get("basicType1"));
            this.basicLevel1 = Integer.parseInt(values.get("basicLevel1"));
            this.basicValue1 = Integer.parseInt(values.get("basicValue1"));
            this.basicType2 = Integer.parseInt(values.get("basicType2"));
            this.basicLevel2 = Integer.parseInt(values.get("basicLevel2"));
            this.basicValue2 = Integer.parseInt(values.get("basicValue2"));
            this.specialType = Integer.parseInt(values.get("specialType"));
            this.specialLevel = Integer.parseInt(values.get("specialLevel"));
            this.specialTarget = Integer.parseInt(values.get("specialTarget"));
            this.specialValue = Integer.parseInt(values.get("specialValue"));

            this.suitId = Integer.parseInt(values.get("suitId"));
            this.requiredLevel = Integer.parseInt(values.get("requiredLevel"));
            this.gainStone = Integer.parseInt(values.get("gainStone"));
            this.shopPrice = Integer.parseInt(values.get("shopPrice"));
            this.valid = Integer.parseInt(values.get("valid"));

        }
    }

    /**
     * Returns one randomly chosen eligible row for the given level, or null when the draw lands
     * beyond the number of eligible rows met.
     */
    public EquipmentFixedConfigItem getRandomFixedEquipmentByLevel(Random random, int userLevel) {
        // Integer division truncates toward zero, so this rounds the level down to a multiple of
        // ten. For example, 37 gives 30, 60 gives 60, 9 gives 0, and -15 gives -10.
        int requiredLevel = userLevel / 10 * 10;

        // The draw picks among the first range eligible rows only. With this table, band 60
        // matches the six valid rows at 60 and none at 70, and any band of 70 or more matches no
        // row, so the result there is null.
        int range = 8;
        if (requiredLevel >= 60) {
            range = 4;
        }

        // nextInt returns 0 to range - 1, so an index of 3 asks for the fourth eligible row met in
        // scan order.
        int index = random.nextInt(range);
        int num = 0;
        // num advances only on eligible rows, so only the first range eligible rows in scan order
        // can ever be returned. Example with userLevel 35, taking array order: the band is 30 and
        // the eligible rows are 213 to 224, twelve in all. An index of 7 returns 220, and rows 221
        // to 224 are never reached.
        for (int i = 0; i < size(); i++) {
            EquipmentFixedConfigItem item = getBySequentialIndex(i);
            // A row is skipped when valid is zero or negative, or when its requiredLevel is
            // neither the band nor the band plus ten. The band below is never included.
            if ((item.valid <= 0)
                    || (item.requiredLevel != requiredLevel && item.requiredLevel != requiredLevel + 10)) {
                continue;
            }

            // Incremented before the comparison so that the first eligible row counts as 1.
            num++;
            // num is the 1-based count of eligible rows seen so far, hence the comparison with
            // index + 1.
            if (num == index + 1) {
                return item;
            }
        }

        // Reached when fewer than index + 1 rows are eligible, so callers must handle null. With
        // this table a level below 10 falls in band 0, which matches only the six valid rows at
        // level 10. A draw of 6 or 7 out of 0 to 7 therefore ends here.
        return null;
    }

    /**
     * Rows come in three id groups. Ids 1 to 24 form sets of four that share suitId and
     * requiredLevel, with type running 1 to 4. Ids 101 to 136 and 201 to 236 form sets of six,
     * with type running 1 to 6. Only the 201 to 236 group has valid set to 1, so the random pick
     * can return rows from that group alone.
     */
    private static final EquipmentFixedConfigItem[] _items = new EquipmentFixedConfigItem[] {
            // id,colorLevel,type,basicType1,basicLevel1,basicValue1,basicType2,basicLevel2,basicValue2,specialType,specialLevel,specialTarget,specialValue,suitId,requiredLevel,gainStone,shopPrice,valid
            new EquipmentFixedConfigItem(1, 5, 1, 1, 10, 32, 2, 99, 6, 4, 10, 0, 4, 1, 10, 5000, 500,
                    0),
            new EquipmentFixedConfigItem(2, 5, 2, 2, 99, 4, 3, 10, 6, 4, 10, 0, 4, 1, 10, 5000, 500, 0),

            new EquipmentFixedConfigItem(3, 5, 3, 3, 10, 6, 4, 10, 8, 4, 10, 0, 4, 1, 10, 5000, 500,
                    0),
            new EquipmentFixedConfigItem(4, 5, 4, 1, 10, 32, 4, 10, 8, 4, 10, 0, 4, 1, 10, 5000, 500,
                    0),

            new EquipmentFixedConfigItem(5, 5, 1, 1, 99, 55, 2, 21, 17, 1, 21, 0, 32, 2, 20, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(6, 5, 2, 2, 21, 17, 3, 21, 17, 2, 21, 0, 21, 2, 20, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(7, 5, 3, 3, 21, 17, 4, 21, 11, 3, 21, 0, 20, 2, 20, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(8, 5, 4, 1, 99, 55, 4, 21, 11, 4, 28, 0, 12, 2, 20, 5000,
                    500, 0),

            new EquipmentFixedConfigItem(9, 5, 1, 1, 31, 120, 2, 31, 27, 1, 35, 0, 60, 3, 30, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(10, 5, 2, 2, 31, 27, 3, 99, 26, 2, 35, 0, 35, 3, 30, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(11, 5, 3, 3, 99, 23, 4, 31, 15, 3, 35, 0, 27, 3, 30, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(12, 5, 4, 1, 31, 120, 4, 31, 15, 4, 38, 0, 16, 3, 30, 5000,
                    500, 0),

            new EquipmentFixedConfigItem(13, 5, 1, 1, 41, 240, 2, 99, 40, 1, 99, 0, 130, 4, 40, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(14, 5, 2, 2, 99, 40, 3, 41, 31, 3, 99, 0, 60, 4, 40, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(15, 5, 3, 3, 41, 31, 4, 41, 18, 7, 45, 2, 16, 4, 40, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(16, 5, 4, 1, 41, 240, 4, 41, 18, 8, 45, 2, 11, 4, 40, 5000,
                    500, 0),

            new EquipmentFixedConfigItem(17, 5, 1, 1, 51, 480, 2, 99, 60, 1, 99, 0, 140, 5, 50, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(18, 5, 2, 2, 99, 60, 3, 51, 42, 3, 99, 0, 70, 5, 50, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(19, 5, 3, 3, 51, 42, 4, 51, 21, 7, 55, 3, 22, 5, 50, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(20, 5, 4, 1, 51, 480, 4, 51, 21, 8, 55, 3, 14, 5, 50, 5000,
                    500, 0),

            new EquipmentFixedConfigItem(21, 5, 1, 1, 61, 840, 2, 99, 95, 1, 99, 0, 220, 6, 60, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(22, 5, 2, 2, 99, 95, 3, 61, 62, 3, 99, 0, 80, 6, 60, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(23, 5, 3, 3, 61, 62, 4, 61, 25, 7, 65, 1, 28, 6, 60, 5000,
                    500, 0),
            new EquipmentFixedConfigItem(24, 5, 4, 1, 61, 840, 4, 61, 25, 8, 65, 1, 17, 6, 60, 5000,
                    500, 0),

            // id,colorLevel,type,basicType1,basicLevel1,basicValue1,basicType2,basicLevel2,basicValue2,specialType,specialLevel,specialTarget,specialValue,suitId,requiredLevel,gainStone,shopPrice,valid
            new EquipmentFixedConfigItem(101, 5, 1, 1, 10, 32, 2, 99, 6, 4, 10, 0, 4, 11, 10, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(102, 5, 2, 2, 99, 6, 3, 10, 6, 4, 10, 0, 4, 11, 10, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(103, 5, 3, 3, 10, 6, 4, 10, 8, 4, 10, 0, 4, 11, 10, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(104, 5, 4, 1, 10, 32, 4, 10, 8, 4, 10, 0, 4, 11, 10, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(105, 5, 5, 1, 10, 32, 3, 10, 6, 4, 10, 0, 4, 11, 10, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(106, 5, 6, 2, 99, 6, 4, 10, 8, 4, 10, 0, 4, 11, 10, 6000,
                    600, 0),

            new EquipmentFixedConfigItem(107, 5, 1, 1, 99, 55, 2, 21, 17, 1, 21, 0, 32, 12, 20, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(108, 5, 2, 2, 21, 17, 3, 21, 17, 2, 21, 0, 21, 12, 20, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(109, 5, 3, 3, 21, 17, 4, 21, 11, 3, 21, 0, 20, 12, 20, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(110, 5, 4, 1, 99, 55, 4, 21, 11, 4, 28, 0, 12, 12, 20, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(111, 5, 5, 1, 99, 55, 3, 21, 17, 1, 21, 0, 32, 12, 20, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(112, 5, 6, 2, 21, 17, 4, 21, 11, 2, 21, 0, 21, 12, 20, 6000,
                    600, 0),

            new EquipmentFixedConfigItem(113, 5, 1, 1, 31, 120, 2, 31, 27, 1, 35, 0, 60, 13, 30, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(114, 5, 2, 2, 31, 27, 3, 99, 26, 2, 35, 0, 35, 13, 30, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(115, 5, 3, 3, 99, 23, 4, 31, 15, 3, 35, 0, 27, 13, 30, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(116, 5, 4, 1, 31, 120, 4, 31, 15, 4, 38, 0, 16, 13, 30, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(117, 5, 5, 1, 31, 120, 3, 99, 26, 1, 35, 0, 60, 13, 30, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(118, 5, 6, 2, 31, 27, 4, 31, 15, 2, 35, 0, 35, 13, 30, 6000,
                    600, 0),

            new EquipmentFixedConfigItem(119, 5, 1, 1, 41, 240, 2, 99, 40, 1, 99, 0, 130, 14, 40, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(120, 5, 2, 2, 99, 40, 3, 41, 31, 3, 99, 0, 60, 14, 40, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(121, 5, 3, 3, 41, 31, 4, 41, 18, 7, 45, 2, 16, 14, 40, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(122, 5, 4, 1, 41, 240, 4, 41, 18, 8, 45, 2, 11, 14, 40, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(123, 5, 5, 1, 41, 240, 3, 41, 31, 7, 45, 1, 16, 14, 40, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(124, 5, 6, 2, 99, 40, 4, 41, 18, 8, 45, 1, 11, 14, 40, 6000,
                    600, 0),

            new EquipmentFixedConfigItem(125, 5, 1, 1, 51, 480, 2, 99, 60, 1, 99, 0, 140, 15, 50, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(126, 5, 2, 2, 99, 60, 3, 51, 42, 3, 99, 0, 70, 15, 50, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(127, 5, 3, 3, 51, 42, 4, 51, 21, 7, 55, 3, 22, 15, 50, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(128, 5, 4, 1, 51, 480, 4, 51, 21, 8, 55, 3, 14, 15, 50, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(129, 5, 5, 1, 51, 480, 3, 51, 42, 7, 55, 2, 22, 15, 50, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(130, 5, 6, 2, 99, 60, 4, 41, 21, 8, 55, 2, 14, 15, 50, 6000,
                    600, 0),

            new EquipmentFixedConfigItem(131, 5, 1, 1, 61, 840, 2, 99, 95, 1, 99, 0, 220, 16, 60, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(132, 5, 2, 2, 99, 95, 3, 61, 62, 3, 99, 0, 80, 16, 60, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(133, 5, 3, 3, 61, 62, 4, 61, 25, 7, 65, 1, 28, 16, 60, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(134, 5, 4, 1, 61, 840, 4, 61, 25, 8, 65, 1, 17, 16, 60, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(135, 5, 5, 1, 51, 840, 3, 61, 62, 7, 65, 3, 28, 16, 60, 6000,
                    600, 0),
            new EquipmentFixedConfigItem(136, 5, 6, 2, 99, 95, 4, 61, 25, 8, 65, 3, 17, 16, 60, 6000,
                    600, 0),

            new EquipmentFixedConfigItem(201, 5, 1, 1, 10, 32, 2, 99, 8, 4, 10, 0, 4, 21, 10, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(202, 5, 2, 2, 99, 8, 3, 10, 6, 4, 10, 0, 4, 21, 10, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(203, 5, 3, 3, 10, 6, 4, 10, 8, 4, 99, 0, 5, 21, 10, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(204, 5, 4, 1, 10, 32, 4, 10, 8, 4, 99, 0, 5, 21, 10, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(205, 5, 5, 1, 10, 32, 3, 10, 6, 4, 99, 0, 5, 21, 10, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(206, 5, 6, 2, 99, 8, 4, 10, 8, 4, 10, 0, 4, 21, 10, 6000,
                    600, 1),

            new EquipmentFixedConfigItem(207, 5, 1, 1, 99, 57, 2, 21, 17, 1, 21, 0, 32, 22, 20, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(208, 5, 2, 2, 21, 17, 3, 21, 17, 2, 99, 0, 22, 22, 20, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(209, 5, 3, 3, 21, 17, 4, 21, 11, 3, 99, 0, 21, 22, 20, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(210, 5, 4, 1, 99, 57, 4, 21, 11, 4, 28, 0, 12, 22, 20, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(211, 5, 5, 1, 99, 57, 3, 21, 17, 1, 21, 0, 32, 22, 20, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(212, 5, 6, 2, 21, 17, 4, 21, 11, 2, 99, 0, 22, 22, 20, 6000,
                    600, 1),

            new EquipmentFixedConfigItem(213, 5, 1, 1, 31, 120, 2, 31, 27, 1, 99, 0, 61, 23, 30, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(214, 5, 2, 2, 31, 27, 3, 99, 28, 2, 35, 0, 35, 23, 30, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(215, 5, 3, 3, 99, 28, 4, 31, 15, 3, 35, 0, 27, 23, 30, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(216, 5, 4, 1, 31, 120, 4, 31, 15, 4, 99, 0, 17, 23, 30, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(217, 5, 5, 1, 31, 120, 3, 99, 28, 1, 35, 0, 60, 23, 30, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(218, 5, 6, 2, 31, 27, 4, 31, 15, 2, 99, 0, 36, 23, 30, 6000,
                    600, 1),

            new EquipmentFixedConfigItem(219, 5, 1, 1, 41, 240, 2, 99, 42, 1, 99, 0, 132, 24, 40, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(220, 5, 2, 2, 99, 42, 3, 41, 31, 3, 99, 0, 62, 24, 40, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(221, 5, 3, 3, 41, 31, 4, 41, 18, 7, 45, 2, 16, 24, 40, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(222, 5, 4, 1, 41, 240, 4, 41, 18, 8, 45, 2, 11, 24, 40, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(223, 5, 5, 1, 41, 240, 3, 41, 31, 7, 45, 1, 16, 24, 40, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(224, 5, 6, 2, 99, 42, 4, 41, 18, 8, 45, 1, 11, 24, 40, 6000,
                    600, 1),

            new EquipmentFixedConfigItem(225, 5, 1, 1, 51, 480, 2, 99, 63, 1, 99, 0, 142, 25, 50, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(226, 5, 2, 2, 99, 63, 3, 51, 42, 3, 99, 0, 72, 25, 50, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(227, 5, 3, 3, 51, 42, 4, 51, 21, 7, 55, 3, 22, 25, 50, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(228, 5, 4, 1, 51, 480, 4, 51, 21, 8, 55, 3, 14, 25, 50, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(229, 5, 5, 1, 51, 480, 3, 51, 42, 7, 55, 2, 22, 25, 50, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(230, 5, 6, 2, 99, 63, 4, 41, 21, 8, 55, 2, 14, 25, 50, 6000,
                    600, 1),

            new EquipmentFixedConfigItem(231, 5, 1, 1, 61, 840, 2, 99, 99, 1, 99, 0, 222, 26, 60, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(232, 5, 2, 2, 99, 99, 3, 61, 62, 3, 99, 0, 82, 26, 60, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(233, 5, 3, 3, 61, 62, 4, 61, 25, 7, 65, 1, 28, 26, 60, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(234, 5, 4, 1, 61, 840, 4, 61, 25, 8, 65, 1, 17, 26, 60, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(235, 5, 5, 1, 51, 840, 3, 61, 62, 7, 65, 3, 28, 26, 60, 6000,
                    600, 1),
            new EquipmentFixedConfigItem(236, 5, 6, 2, 99, 99, 4, 61, 25, 8, 65, 3, 17, 26, 60, 6000,
                    600, 1) };

    /**
     * Returns the shared static array itself, not a copy. Writing an element into it changes the
     * table for every instance and every later lookup.
     */
    @Override
    protected EquipmentFixedConfigItem[] internalItems() {
        return _items;
    }

    /**
     * Supplies the concrete row class to the base class, typed to match the generic parameter and
     * the element type of the array from internalItems.
     */
    @Override
    protected Class<EquipmentFixedConfigItem> getItemClass() {
        return EquipmentFixedConfigItem.class;
    }

}
