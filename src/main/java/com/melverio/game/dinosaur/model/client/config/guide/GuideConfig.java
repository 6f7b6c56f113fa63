/*
 * Lists nine guide steps, each naming a conversation to show when the step starts and one when it
 * finishes, and passes the table and item class to the AConfig base. Every nonzero id here matches
 * a config id in GuideConversationConfig.
 */
package com.melverio.game.dinosaur.model.client.config.guide;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class GuideConfig extends AConfig<GuideConfig.GuideConfigItem> {

	/**
	 * No conversation config uses id 0, so a 0 links to nothing; only step 9 has a finish
	 * conversation (91), and steps 3, 4 and 6 have neither.
	 */
	private static final GuideConfigItem[] _items = { 
			new GuideConfigItem(1, 11, 0),
			new GuideConfigItem(2, 21, 0),
			new GuideConfigItem(3, 0, 0),
			new GuideConfigItem(4, 0, 0),
			new GuideConfigItem(5, 51, 0),
			new GuideConfigItem(6, 0, 0),
			new GuideConfigItem(7, 71, 0),
			new GuideConfigItem(8, 81, 0),
			new GuideConfigItem(9, 0, 91),
	};

	@Override
	protected GuideConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<GuideConfigItem> getItemClass() {
		return GuideConfigItem.class;
	}

	public static class GuideConfigItem extends AConfigItem {

		public final int startConversationId, finishConversationId;

		public GuideConfigItem(int configId, int startDialogId, int finishDialogId) {
			super(configId);
			this.startConversationId = startDialogId;
			this.finishConversationId = finishDialogId;
		}

		public GuideConfigItem(HashMap<String, String> values) {
			super(values);
			// The map keys use the field names, not the constructor's dialog parameter names; a
			// missing or non-numeric value makes Integer.parseInt throw NumberFormatException.
			startConversationId = Integer.parseInt(values.get("startConversationId"));
			finishConversationId = Integer.parseInt(values.get("finishConversationId"));
		}
	}

}
