/*
 * Gives the bonuses added to the enemies of each of the 18 campaigns, as one fixed row per
 * campaign id. Campaign c has cs, atk, eva, def and spd all equal to 2 × (c − 1), and hp equal to
 * 20 × (c − 1). Campaign 1 therefore adds nothing, and each later campaign adds the same step
 * again. The map constructor reads the same six fields by name.
 */
package com.melverio.game.dinosaur.model.client.config.campaign;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

/**
 * Enemy bonuses per campaign id: cs and eva add a tenth to the weights, atk and def are percent, hp
 * is per mille and spd adds a tenth to the speed.
 */
public class CampaignEquipmentEffectConfig extends AConfig<CampaignEquipmentEffectConfig.CampaignEquipmentEffectConfigItem> {

	/**
	 * id, cs, atk, eva, def, hp, spd.
	 */
	private static final CampaignEquipmentEffectConfigItem[] _items = {
		new CampaignEquipmentEffectConfigItem(1, 0, 0, 0, 0, 0, 0),
		new CampaignEquipmentEffectConfigItem(2, 2, 2, 2, 2, 20, 2),
		new CampaignEquipmentEffectConfigItem(3, 4, 4, 4, 4, 40, 4),
		new CampaignEquipmentEffectConfigItem(4, 6, 6, 6, 6, 60, 6),
		new CampaignEquipmentEffectConfigItem(5, 8, 8, 8, 8, 80, 8),
		new CampaignEquipmentEffectConfigItem(6, 10, 10, 10, 10, 100, 10),
		new CampaignEquipmentEffectConfigItem(7, 12, 12, 12, 12, 120, 12),
		new CampaignEquipmentEffectConfigItem(8, 14, 14, 14, 14, 140, 14),
		new CampaignEquipmentEffectConfigItem(9, 16, 16, 16, 16, 160, 16),
		new CampaignEquipmentEffectConfigItem(10, 18, 18, 18, 18, 180, 18),
		new CampaignEquipmentEffectConfigItem(11, 20, 20, 20, 20, 200, 20),
		new CampaignEquipmentEffectConfigItem(12, 22, 22, 22, 22, 220, 22),
		new CampaignEquipmentEffectConfigItem(13, 24, 24, 24, 24, 240, 24),
		new CampaignEquipmentEffectConfigItem(14, 26, 26, 26, 26, 260, 26),
		new CampaignEquipmentEffectConfigItem(15, 28, 28, 28, 28, 280, 28),
		new CampaignEquipmentEffectConfigItem(16, 30, 30, 30, 30, 300, 30),
		new CampaignEquipmentEffectConfigItem(17, 32, 32, 32, 32, 320, 32),
		new CampaignEquipmentEffectConfigItem(18, 34, 34, 34, 34, 340, 34)
	};

	@Override
	protected CampaignEquipmentEffectConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<CampaignEquipmentEffectConfigItem> getItemClass() {
		return CampaignEquipmentEffectConfigItem.class;
	}

	public static class CampaignEquipmentEffectConfigItem extends AConfigItem {
		/**
		 * cs and eva are kept in tenths, so campaign 5 stores 8, which adds 0.8 to those weights.
		 */
		public final int cs;
		public final int atk;
		public final int eva;
		public final int def;
		/**
		 * hp is kept in per mille while atk and def are in percent. Campaign 18's hp of 340 is
		 * therefore a 34 percent bonus, the same share as its atk of 34.
		 */
		public final int hp;
		public final int spd;

		protected CampaignEquipmentEffectConfigItem(int configId, int cs, int atk, int eva, int def, int hp, int spd) {
			super(configId);
			this.cs = cs;
			this.atk = atk;
			this.eva = eva;
			this.def = def;
			this.hp = hp;
			this.spd = spd;
		}

		/**
		 * A missing or non-numeric key makes Integer.parseInt throw NumberFormatException, so a
		 * row is built whole or not at all.
		 */
		protected CampaignEquipmentEffectConfigItem(HashMap<String, String> values) {
			super(values);
			this.cs = Integer.parseInt(values.get("cs"));
			this.atk = Integer.parseInt(values.get("atk"));
			this.eva = Integer.parseInt(values.get("eva"));
			this.def = Integer.parseInt(values.get("def"));
			this.hp = Integer.parseInt(values.get("hp"));
			this.spd = Integer.parseInt(values.get("spd"));
		}
	}
}
