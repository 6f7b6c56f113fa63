/*
 * Holds prop names in three languages, with both singular and plural forms in English. getText
 * picks the row by id and reads Configs.sLocale to return English, Chinese or Korean text.
 */
package com.melverio.game.dinosaur.model.client.config.task;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;
import com.melverio.game.global.Configs;

import java.util.HashMap;

public class PropNameConfig extends  ATextConfig<PropNameConfig.PropNameConfigItem> {

	/**
	 * Each Korean entry is the four-character text "null", not a null reference, so getText
	 * returns that text under locale 3.
	 */
	private static final PropNameConfigItem[] _items = {
		//id, single&en, plural&en, zh_cn, ko
		new PropNameConfigItem(1, "Olympic torch", "Olympic torches", "奥运火炬", "null"),
		new PropNameConfigItem(2, "Olive branch", "Olive branches", "橄榄枝", "null")
	};
	
	
	/**
	 * Walks the rows via first and next until null. Locale 1 honours plural, while locales 2 and 3
	 * ignore it; any other locale or an unknown id yields null.
	 */
	public final String getText(int id, boolean plural) {
		for(PropNameConfigItem item = first(); item != null ; item = next(item)) {
			if(item.configId == id) {
				if(Configs.sLocale == 1) {
					return plural ? item.plural : item.en_us;
				} else if(Configs.sLocale == 2) {
					return item.zh_cn;
				} else if(Configs.sLocale == 3) {
					return item.ko;
				}
			}
		}
		return null;
	}
	
	@Override
	protected PropNameConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<PropNameConfigItem> getItemClass() {
		return PropNameConfigItem.class;
	}
	
	public static class PropNameConfigItem extends ATextConfigItem {
		public final String plural;
		protected PropNameConfigItem(int configId, String single, String plural, String zh_cn, String ko) {
			super(configId, single, zh_cn, ko);
			this.plural = plural;
		}
		protected PropNameConfigItem(HashMap<String, String> values) {
			super(values);
			this.plural = values.get("plural");
		}
		
	}
}
