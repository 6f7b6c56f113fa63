/*
 * Defines guide conversations as singly linked chains, where each item's nextId points at another
 * item's config id in the same table. The table and item class reach the AConfig base through the
 * two overrides.
 */
package com.melverio.game.dinosaur.model.client.config.guide;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class GuideConversationConfig extends AConfig<GuideConversationConfig.GuideConversationConfigItem> {

	/**
	 * Following nextId from 51 gives 51, 52, then 0. No item has id 0, so that value ends a chain,
	 * and items 11, 21 and 91 each form a one-item chain.
	 */
	private static final GuideConversationConfigItem[] _items = {
			new GuideConversationConfigItem(11, 0),
			new GuideConversationConfigItem(21, 0),
			new GuideConversationConfigItem(51, 52),
			new GuideConversationConfigItem(52, 0),
			new GuideConversationConfigItem(71, 72),
			new GuideConversationConfigItem(72, 0),
			new GuideConversationConfigItem(81, 82),
			new GuideConversationConfigItem(82, 0),
			new GuideConversationConfigItem(91, 0),
	};

	@Override
	protected GuideConversationConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<GuideConversationConfigItem> getItemClass() {
		return GuideConversationConfigItem.class;
	}

	public static class GuideConversationConfigItem extends AConfigItem {

		public final int nextId;

		public GuideConversationConfigItem(int configId, int nextId) {
			super(configId);
			this.nextId = nextId;
		}

		public GuideConversationConfigItem(HashMap<String, String> values) {
			super(values);
			// A missing or non-numeric nextId makes Integer.parseInt throw NumberFormatException.
			nextId = Integer.parseInt(values.get("nextId"));
		}
	}

}
