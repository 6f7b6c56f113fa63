/*
 * Holds a fixed table of localized format strings, each row carrying an id, English, Chinese and
 * Korean text and an int type. It hands that table and its row class to the ATextFormatConfig base
 * class.
 */
package com.melverio.game.dinosaur.model.client.config.equipment;

import com.melverio.game.dinosaur.model.client.config.ATextFormatConfig;

import java.util.HashMap;

public class BasicAbilityTextFormatConfig extends
        ATextFormatConfig<BasicAbilityTextFormatConfig.BasicAbilityTextFormatConfigItem> {

    public static class BasicAbilityTextFormatConfigItem extends ATextFormatConfigItem {

        protected BasicAbilityTextFormatConfigItem(int configId, String en_us, String zh_cn, String ko,
                int type) {
            super(configId, en_us, zh_cn, ko, type);
        }

        protected BasicAbilityTextFormatConfigItem(HashMap<String, String> values) {
            super(values);
        }
    }

    /**
     * Under String.format, %% prints a literal percent sign. Rows with type 1 use %d and so need
     * an integral argument, while rows with type 2 use %s, which accepts any value.
     */
    private static final BasicAbilityTextFormatConfigItem[] _items = new BasicAbilityTextFormatConfigItem[] {
            // id,en_us,zh_cn,ko,type
            new BasicAbilityTextFormatConfigItem(1, "+%s%% Life", "+%s%%生命", "+%s%% 생명",2),
            new BasicAbilityTextFormatConfigItem(2, "+%d%% Attack", "+%d%%攻击", "+%d%% 공격",1),
            new BasicAbilityTextFormatConfigItem(3, "+%d%% Defense", "+%d%%防御", "+%d%% 방어",1),
            new BasicAbilityTextFormatConfigItem(4, "+%s Speed", "+%s点速度", "+%s 속도", 2)

    };

    @Override
    protected BasicAbilityTextFormatConfigItem[] internalItems() {
        return _items;
    }

    @Override
    protected Class<BasicAbilityTextFormatConfigItem> getItemClass() {
        return BasicAbilityTextFormatConfigItem.class;
    }

}
