/*
 * Adds an int type to each text row, saying which arguments its format string takes. The text
 * itself is still fetched with ATextConfig's getText, unchanged.
 */
package com.melverio.game.dinosaur.model.client.config;

import java.util.HashMap;

/**
 * A config of format strings for String.format, picked by locale like ATextConfig. Each row's
 * type tells which arguments its string takes.
 */
public abstract class ATextFormatConfig<T extends ATextFormatConfig.ATextFormatConfigItem> extends ATextConfig<T> {

	public static class ATextFormatConfigItem extends ATextConfig.ATextConfigItem {
		public final int type;

		protected ATextFormatConfigItem(int configId, String en_us, String zh_cn, String ko, int type) {
			super(configId, en_us, zh_cn, ko);
			this.type = type;
		}

		protected ATextFormatConfigItem(HashMap<String, String> values) {
			super(values);
			// Integer.parseInt throws NumberFormatException if the type key is missing or is not a
			// whole number.
			this.type = Integer.parseInt(values.get("type"));
		}
	}
}
