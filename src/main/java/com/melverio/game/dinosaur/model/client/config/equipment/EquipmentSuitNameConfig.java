/*
 * Supplies display names for equipment suits, with each row holding an id plus an English, a
 * Chinese and a Korean string that go unchanged to ATextConfigItem. The ids 1–6, 11–16 and 21–26
 * are the same set that EquipmentSuitConfig uses for its rows. A row comes either from the
 * positional constructor or from a string map passed straight to the superclass. internalItems and
 * getItemClass give ATextConfig the static array and the item class.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;

import java.util.HashMap;

/**
 * equipment set name
 *
 */
public class EquipmentSuitNameConfig extends ATextConfig<EquipmentSuitNameConfig.EquipmentSuitNameConfigItem> {

    /**
     * Declares no fields of its own, so everything it holds is passed to the superclass
     * constructors.
     */
    public static class EquipmentSuitNameConfigItem extends ATextConfigItem {

        /**
         * The strings go in en_us, zh_cn, ko order, matching each row of _items; a string in the
         * wrong slot would show under the wrong language for that id.
         */
        protected EquipmentSuitNameConfigItem(int configId, String en_us, String zh_cn, String ko) {
            super(configId,en_us,zh_cn,ko);
        }
        
        /**
         * Passes the whole map to the superclass without reading any key here.
         */
        protected EquipmentSuitNameConfigItem(HashMap<String, String> values){
        	super(values);
        	
        }
    }

 
    /**
     * Eighteen rows in three blocks of six; for example, id 12 carries "Brewdrinker Set" as its
     * English string.
     */
    private static final EquipmentSuitNameConfigItem[] _items = new EquipmentSuitNameConfigItem[]{
    	new EquipmentSuitNameConfigItem(		1	,	"Flamewake's Set",	"火痕套装",	"화흔의 슈트"),
    	new EquipmentSuitNameConfigItem(		2	,	"Firehawk Set",		"火鹰套装"	,"파이어호크의 슈트"),
    	new EquipmentSuitNameConfigItem(		3	,	"Volcanic Set"	,	"火山套装"	,"화산의 슈트"),
    	new EquipmentSuitNameConfigItem(		4	,	"Phoenix Set"	,	"凤凰套装"	,"봉황의 슈트"),
    	new EquipmentSuitNameConfigItem(		5	,	"Sunstrider's Set",	"逐日者套装"	,"선스트라이더의 슈트"),
    	new EquipmentSuitNameConfigItem(		6	,	"Firelord's Set",	"火王套装"	,"화왕의 슈트"),
    	new EquipmentSuitNameConfigItem(		11	,	"Aledrinker Set",	"酒徒套装"	,"맥주애호가 슈트"),
    	new EquipmentSuitNameConfigItem(		12	,	"Brewdrinker Set",	"酒鬼套装"	,"음주가 슈트"),
    	new EquipmentSuitNameConfigItem(		13	,	"Mixologist's Set",	"调酒师套装"	,"칵테일제조사의 슈트"),
    	new EquipmentSuitNameConfigItem(		14	,	"Brewtaster Set",	"品酒师套装"	,"맥주시음가 슈트"),
    	new EquipmentSuitNameConfigItem(		15	,	"Alemental Set",	"酒灵套装"	,"양조장이 슈트"),
    	new EquipmentSuitNameConfigItem(		16	,	"Brewmaster Set",	"酒仙套装"	,"판다렌의 슈트"),
    	
    	new EquipmentSuitNameConfigItem(		21	,	"Skeletal Set",	"骷髅套装"	,"해골 슈트"),
    	new EquipmentSuitNameConfigItem(		22	,	"Spectral Set",	"幽灵套装"	,"유령 슈트"),
    	new EquipmentSuitNameConfigItem(		23	,	"Wizard's Set",	"巫师套装"	,"마법사 슈트"),
    	new EquipmentSuitNameConfigItem(		24	,	"Vampiric Set",	"吸血鬼套装"	,"흡혈의  슈트"),
    	new EquipmentSuitNameConfigItem(		25	,	"Demon Set",	"恶魔套装"	,"악마의 슈트"),
    	new EquipmentSuitNameConfigItem(		26	,	"Deathbringer's Set",	"死神套装"	,"죽음인도자의 슈트"),
	    };    




	@Override
	protected EquipmentSuitNameConfigItem[] internalItems() {

		// Returns the same static array instance on every call.
		return _items;
	}

	@Override
	protected Class<EquipmentSuitNameConfigItem> getItemClass() {

		return EquipmentSuitNameConfigItem.class;
	}

   
}
