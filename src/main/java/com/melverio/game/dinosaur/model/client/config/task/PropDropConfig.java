/*
 * Declares prop-drop rows with six integer columns, resource, dinosaur, mapBattle, campaignBattle,
 * socialBattle and arenaBattle, in the same order as the TYPE_ constants 1 to 6. The built-in
 * table is empty, and the overrides hand it and the item class to the AConfig base.
 */
package com.melverio.game.dinosaur.model.client.config.task;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class PropDropConfig extends AConfig<PropDropConfig.PropDropConfigItem> {
	
	public static final int INVALID_ID = 0;
	
	public static final int TYPE_HARVEST_RESOURCE = 1;
	
	public static final int TYPE_HARVEST_DINOSAUR = 2;
	
	public static final int TYPE_MAP_BATTLE = 3;
	
	public static final int TYPE_CAMPAIGN_BATTLE = 4;
	
	public static final int TYPE_SOCIAL_BATTLE = 5;
	
	public static final int TYPE_ARENA_BATTLE = 6;
	
	private static final PropDropConfigItem[] _items = {};

	@Override
	protected PropDropConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<PropDropConfigItem> getItemClass() {
		return PropDropConfigItem.class;
	}

	public static class PropDropConfigItem extends AConfigItem {
		public final int resource;
		public final int dinosaur;
		public final int mapBattle;
		public final int campaignBattle;
		public final int socialBattle;
		public final int arenaBattle;
		/**
		 * The short parameter names map in order onto the six fields: res to resource, dino to
		 * dinosaur, map to mapBattle, and likewise for the rest.
		 */
		protected PropDropConfigItem(int id, int res, int dino, int map, int campaign, int social, int arena) {
			super(id);
			this.resource = res;
			this.dinosaur = dino;
			this.mapBattle = map;
			this.campaignBattle = campaign;
			this.socialBattle = social;
			this.arenaBattle = arena;
		}

		/**
		 * Map keys match the field names rather than the constructor parameters. Integer.parseInt
		 * throws NumberFormatException on a missing or non-numeric value.
		 */
		protected PropDropConfigItem(HashMap<String, String> values) {
			super(values);
			this.resource = Integer.parseInt(values.get("resource"));
			this.dinosaur = Integer.parseInt(values.get("dinosaur"));
			this.mapBattle = Integer.parseInt(values.get("mapBattle"));
			this.campaignBattle = Integer.parseInt(values.get("campaignBattle"));
			this.socialBattle = Integer.parseInt(values.get("socialBattle"));
			this.arenaBattle = Integer.parseInt(values.get("arenaBattle"));
		}
	}

}
