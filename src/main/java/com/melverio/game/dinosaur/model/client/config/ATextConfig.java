/*
 * Returns localised text rows by id. getText finds the row through getByConfigId and then picks
 * one of its three language columns by Configs.sLocale. Subclasses supply the rows, and every row
 * carries all three languages.
 */
package com.melverio.game.dinosaur.model.client.config;

import com.melverio.game.global.Configs;

import java.util.HashMap;

/**
 * A config of texts, one row per id with English, Chinese and Korean strings.
 */
public abstract class ATextConfig<T extends ATextConfig.ATextConfigItem> extends AConfig<T> {

	/**
	 * The text of the row in the language of Configs.sLocale (1 en_us, 2 zh_cn, 3 ko); null for
	 * an unknown id or locale.
	 */
	public String getText(int configId) {
		T item = getByConfigId(configId);
		if (item == null) {
			return null;
		}
		// Configs.sLocale is read anew on every call, so changing it switches the language of the
		// next lookup without rebuilding the config.
		if (Configs.sLocale == 1) {
			return item.en_us;
		} else if (Configs.sLocale == 2) {
			return item.zh_cn;
		} else if (Configs.sLocale == 3) {
			return item.ko;
		}
		return null;
	}

	public static class ATextConfigItem extends AConfig.AConfigItem {
		public final String en_us;
		public final String zh_cn;
		public final String ko;

		protected ATextConfigItem(int configId, String en_us, String zh_cn, String ko) {
			super(configId);
			this.en_us = en_us;
			this.zh_cn = zh_cn;
			this.ko = ko;
		}

		/**
		 * A missing language key leaves that field null, and getText then returns null for that
		 * locale.
		 */
		protected ATextConfigItem(HashMap<String, String> values) {
			super(values);
			this.en_us = values.get("en_us");
			this.zh_cn = values.get("zh_cn");
			this.ko = values.get("ko");
		}
	}
}
