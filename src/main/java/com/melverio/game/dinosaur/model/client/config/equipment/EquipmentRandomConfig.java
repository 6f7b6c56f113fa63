/*
 * Holds the equipment random-bonus table as four built-in rows, one for each colorLevel from 1 to
 * 4. Each row pairs a count of basic types and a count of special types with an
 * increaseMin/increaseMax pair and a dropLevel. A row is built either from positional ints in
 * _items or by reading a string map by key. internalItems and getItemClass pass the array and the
 * item class to AConfig.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

/**
 * 装备随机属性加成表
 */
public class EquipmentRandomConfig extends AConfig<EquipmentRandomConfig.EquipmentRandomConfigItem> {

    /**
     * Immutable row: every field is final and is set exactly once by one of the two constructors.
     */
    public static class EquipmentRandomConfigItem extends AConfigItem {
    
        public final int colorLevel;
        public final int basicTypeCount;
        public final int specialTypeCount;
        public final int increaseMin;
        public final int increaseMax;
        public final int dropLevel;
    	
    	/**
    	 * The argument order must match the columns in _items; a swapped argument still compiles
    	 * but silently shifts values between fields.
    	 */
    	protected EquipmentRandomConfigItem(int configId, int colorLevel, int basicTypeCount, int specialTypeCount, int increaseMin, int increaseMax, int dropLevel) {
            super(configId);
            
            this.colorLevel = colorLevel;
        	this.basicTypeCount = basicTypeCount;
        	this.specialTypeCount = specialTypeCount;
        	this.increaseMin = increaseMin;
        	this.increaseMax = increaseMax;
            this.dropLevel = dropLevel;
    	}
    	
        /**
         * Every key must be present and hold a decimal integer, because HashMap.get returns null
         * for a missing key and Integer.parseInt then throws NumberFormatException, so one bad
         * cell stops the whole row.
         */
        public EquipmentRandomConfigItem(HashMap<String, String> values) {
            super(values);
            
            this.colorLevel = Integer.parseInt(values.get("colorLevel"));
            this.basicTypeCount = Integer.parseInt(values.get("basicTypeCount"));
            this.specialTypeCount = Integer.parseInt(values.get("specialTypeCount"));
            this.increaseMin = Integer.parseInt(values.get("increaseMin"));
            this.increaseMax = Integer.parseInt(values.get("increaseMax"));
            this.dropLevel = Integer.parseInt(values.get("dropLevel"));
        }
    
    }

    /**
     * Row 3, for example, reads colorLevel 3, basicTypeCount 2, specialTypeCount 1, increaseMin 1,
     * increaseMax 11 and dropLevel 18; colorLevel equals configId in each row, and dropLevel runs
     * 1, 9, 18, 27.
     */
    private static final EquipmentRandomConfigItem[] _items = new EquipmentRandomConfigItem[] {
        new EquipmentRandomConfigItem(1,	 1	,	 1	,	 0	,	1	,	 9	,	1	),
        new EquipmentRandomConfigItem(2,	 2	,	 1	,	 1	,	1	,	10	,	9	),
        new EquipmentRandomConfigItem(3,	 3	,	 2	,	 1	,	1	,	11	,	18	),
        new EquipmentRandomConfigItem(4,	 4	,	 2	,	 2	,	1	,	12	,	27	),
    };    


    @Override
    protected EquipmentRandomConfigItem[] internalItems() {
        // Returns the shared static array itself, so each call hands out the same instance.
        return _items;
    }

    @Override
    protected Class<EquipmentRandomConfigItem> getItemClass() {
        return EquipmentRandomConfigItem.class;
    }
	
}
