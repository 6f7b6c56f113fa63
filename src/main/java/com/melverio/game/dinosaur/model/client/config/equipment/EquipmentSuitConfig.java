/*
 * Defines equipment suit rows, each tying a suitId to an equipmentCount and a
 * basicType/basicLevel/basicValue triple. The eighteen built-in rows fall into three groups of
 * six, with ids 1–6, 11–16 and 21–26. A row comes either from positional ints or from a
 * key-to-string map. getEquipmentSuitConfigItem searches the items reachable through size() and
 * getBySequentialIndex for a matching suitId, while internalItems and getItemClass give AConfig
 * the static array and the item class.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class EquipmentSuitConfig extends  AConfig<EquipmentSuitConfig.EquipmentSuitConfigItem> {

	
	public static class EquipmentSuitConfigItem extends AConfigItem {	

        public final int suitId;
        public final int equipmentCount;
        public final int basicType;
        public final int basicLevel;
        public final int basicValue;
    	
        /**
         * Arguments follow the column order of _items: configId, suitId, equipmentCount,
         * basicType, basicLevel, basicValue; all are int, so a reordered call compiles and
         * silently swaps values.
         */
        public EquipmentSuitConfigItem(int configId, 
        		int suitId,
        		int equipmentCount,
        		int	basicType,
        		int	basicLevel,
        		int	basicValue
        		) {
            super(configId);
            this.suitId	=		suitId	;
            this.equipmentCount= equipmentCount	;
            this.basicType= basicType;
            this.basicLevel=basicLevel;
            this.basicValue=basicValue;

            
    	}
    	
        /**
         * A missing key yields null from get, and Integer.parseInt rejects null or non-numeric
         * text with NumberFormatException, so the row is not created.
         */
        public EquipmentSuitConfigItem(HashMap<String, String> values) {
            super(values);
    
            this.suitId= Integer.parseInt(values.get("suitId"));
            this.equipmentCount= Integer.parseInt(values.get("equipmentCount"));
            this.basicType= Integer.parseInt(values.get("basicType")); 
            this.basicLevel=Integer.parseInt(values.get("basicLevel")); 
            this.basicValue=Integer.parseInt(values.get("basicValue")); 
        }
    
    }
	
	

    /**
     * In every row suitId equals configId, and basicLevel is 99 throughout; equipmentCount is 4 in
     * the first group and 6 in the other two. For example, row 22 has basicType 1 and basicValue
     * 260.
     */
    private static final EquipmentSuitConfigItem[] _items = new EquipmentSuitConfigItem[]{   
        	new EquipmentSuitConfigItem(1,1,4,2,99,12	),
        	new EquipmentSuitConfigItem(2,2,4,1,99,220	),
        	new EquipmentSuitConfigItem(3,3,4,3,99,40	),
        	new EquipmentSuitConfigItem(4,4,4,2,99,75	),
        	new EquipmentSuitConfigItem(5,5,4,2,99,90	),
        	new EquipmentSuitConfigItem(6,6,4,2,99,110	),
                
        	new EquipmentSuitConfigItem(11,11,6,2,99,14		),
        	new EquipmentSuitConfigItem(12,12,6,1,99,240	),
        	new EquipmentSuitConfigItem(13,13,6,3,99,45		),
        	new EquipmentSuitConfigItem(14,14,6,2,99,82		),
        	new EquipmentSuitConfigItem(15,15,6,2,99,99		),
        	new EquipmentSuitConfigItem(16,16,6,2,99,120	),
               
        	new EquipmentSuitConfigItem(21,21,6,2,99,16		),
        	new EquipmentSuitConfigItem(22,22,6,1,99,260	),
        	new EquipmentSuitConfigItem(23,23,6,3,99,50		),
        	new EquipmentSuitConfigItem(24,24,6,2,99,90		),
        	new EquipmentSuitConfigItem(25,25,6,2,99,110	),
        	new EquipmentSuitConfigItem(26,26,6,2,99,132	),

	    };    
    
    
    /**
     * Scans by index from 0 up to size() minus 1 and returns the first item whose suitId matches.
     * If suitIds repeat, the lowest index wins; if nothing matches, the loop ends and the method
     * returns null, so callers must check for null. With the built-in rows, an id in the gap
     * between groups, such as 7, gives null. The cost grows linearly with the number of items.
     */
    public EquipmentSuitConfigItem getEquipmentSuitConfigItem(int suitId){
    	EquipmentSuitConfigItem item=null;
    	for(int i=0; i<this.size(); i++){
    		item=this.getBySequentialIndex(i);
    		if(suitId== item.suitId){
    			return item;
    		}
    	}
    	return null;
    }
    
	@Override
	protected EquipmentSuitConfigItem[] internalItems() {

		return _items;
	}

	@Override
	protected Class<EquipmentSuitConfigItem> getItemClass() {

		return EquipmentSuitConfigItem.class;
	}


}
