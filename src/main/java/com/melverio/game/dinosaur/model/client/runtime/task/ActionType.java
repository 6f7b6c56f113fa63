/*
 * Maps each task action id to a type that knows whether it is counted from the current state and
 * how its target is named in task text. getTaskType turns a table id into a type by scanning all
 * values, calculateCurrentCount reads live counts from ClientDataManager for owned types, and
 * getDesc formats the configured text with the count and the target's name.
 */
package com.melverio.game.dinosaur.model.client.runtime.task;

import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.campaign.CampaignConfig;
import com.melverio.game.dinosaur.model.client.config.task.TaskConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.Map;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.common.Warehouse;
import com.melverio.game.global.GlobalSession;

/**
 * The task action types, by the id used in the task tables and TaskManager. An owned type counts
 * what the player has now instead of adding up events; the target kind names the action target
 * in the task text.
 */
public enum ActionType {
	OWN_FACILITY(1, true, Target.FACILITY),
	HARVEST(2, false, Target.RESOURCE),
	RECRUIT(3, false, Target.DINOSAUR),
	DEFEAT_CAMPAIGN_BOSS(4, false, Target.CAMPAIGN_BOSS),
	UNLOCK_MAP(5, true, Target.NONE),
	DEFEAT_TROOP(6, false, Target.DINOSAUR),
	RESEARCH_TECH(8, false, Target.NONE),
	REACH_LEVEL(9, true, Target.NONE),
	REACH_POPULATION(10, true, Target.NONE),
	UPGRADE_FACILITY(11, false, Target.FACILITY),
	PRODUCE_TROOP(13, false, Target.DINOSAUR),
	BUILD_FACILITY(14, false, Target.FACILITY),
	HARVEST_TIMES(15, false, Target.RESOURCE),
	OPEN_CHEST(16, false, Target.NONE),
	OWN_TROOP(17, true, Target.DINOSAUR),
	TOTAL_POWER(18, true, Target.NONE),
	BATTLE_TIMES(19, false, Target.NONE),
	PRODUCE_DINOSAUR(20, false, Target.DINOSAUR),
	REACH_POPULATION_LIMIT(21, true, Target.NONE),
	WIN_BATTLE(22, false, Target.NONE),
	OWN_FACILITY_OVER_LV2(23, true, Target.FACILITY),
	INCREASE_POPULATION_LIMIT(24, false, Target.NONE),
	CHANGE_NAME(25, false, Target.NONE),
	CHANGE_PHOTO(26, false, Target.NONE),
	TAKE_PHOTO(27, false, Target.NONE),
	OWN_FACILITY_OVER_LV3(28, true, Target.FACILITY),
	OWN_FACILITY_OVER_LV4(29, true, Target.FACILITY),
	OWN_FACILITY_OVER_LV5(30, true, Target.FACILITY),
	OWN_FACILITY_OVER_LV6(31, true, Target.FACILITY),
	OWN_FACILITY_OVER_LV7(32, true, Target.FACILITY),
	OWN_FACILITY_OVER_LV8(33, true, Target.FACILITY),
	OWN_FACILITY_OVER_LV9(34, true, Target.FACILITY),
	OWN_FACILITY_OVER_LV10(35, true, Target.FACILITY),
	CHALLENGE_BOSS(36, false, Target.NONE),
	CHALLENGE_BOSS_NORMAL(37, false, Target.NONE),
	CHALLENGE_BOSS_HARD(38, false, Target.NONE),
	COLLECT_PROP(39, false, Target.PROP);

	/**
	 * What an action target is: facility, resource 1-3, dinosaur, campaign boss grid or prop id.
	 */
	private enum Target {
		NONE, FACILITY, RESOURCE, DINOSAUR, CAMPAIGN_BOSS, PROP
	}

	/**
	 * Indexed by resource target minus one: 1 stone, 2 grass, 3 meats.
	 */
	private static final int[] RESOURCE_NAMES = { R.string.res_stone_name, R.string.res_grass_name,
			R.string.res_meats_name };

	private final int _id;
	private final boolean _owned;
	private final Target _target;

	ActionType(int id, boolean owned, Target target) {
		_id = id;
		_owned = owned;
		_target = target;
	}

	/**
	 * Null for 0 (an unused task target) and unknown ids.
	 */
	public static ActionType getTaskType(int actionType) {
		// A linear scan over all values; ids 7 and 12 have no type, so they give null as well.
		for (ActionType type : values()) {
			if (type._id == actionType) {
				return type;
			}
		}
		return null;
	}

	public boolean isOwnedType() {
		return _owned;
	}

	/**
	 * The current count of an owned type for the given target.
	 */
	public int calculateCurrentCount(int actionTarget) {
		ClientDataManager manager = ClientDataManager.getInstance();
		UserData userData = manager.getUserData();
		Map map = manager.getMap();
		Warehouse warehouse = manager.getWarehouse();
		// Only owned types have a case here; every other type falls to the default and throws.
		switch (this) {
		case OWN_FACILITY:
			// Placed facilities and those in the warehouse both count, e.g. 2 on the map and 1
			// stored give 3.
			return map.getFacilityCount(actionTarget) + warehouse.getInWarehouseFacilityCount(actionTarget);
		case OWN_FACILITY_OVER_LV2:
		case OWN_FACILITY_OVER_LV3:
		case OWN_FACILITY_OVER_LV4:
		case OWN_FACILITY_OVER_LV5:
		case OWN_FACILITY_OVER_LV6:
		case OWN_FACILITY_OVER_LV7:
		case OWN_FACILITY_OVER_LV8:
		case OWN_FACILITY_OVER_LV9:
		case OWN_FACILITY_OVER_LV10:
			// The required level comes from TaskConfig by this type's own id, not from the target.
			int level = TaskConfig.getSpecifiedLevel(_id);
			return map.getSpecifedLevelFacilityCount(actionTarget, level)
					+ warehouse.getInWarehouseSpecifedLevelFacilityCount(actionTarget, level);
		case UNLOCK_MAP:
			return map.getExpandCount();
		case REACH_LEVEL:
			return userData.getLevel();
		case REACH_POPULATION:
			return userData.getPopulation();
		case OWN_TROOP:
			return userData.getDinosaurCount(actionTarget);
		case TOTAL_POWER:
			return userData.getTotalStrength();
		case REACH_POPULATION_LIMIT:
			return userData.getPopulationLimit();
		default:
			throw new IllegalStateException(name() + " is counted from events");
		}
	}

	/**
	 * The task text of the action: its TaskActionTextFormatConfig entry formatted with the count
	 * and the target's name.
	 */
	public String getDesc(int actionType, int targetObj, int targetCount) {
		String text = ConfigManager.getInstance().getTaskActionTextFormatConfig().getText(actionType);
		// The text gets the count as its first argument and the target's name as its second; a
		// count above 1 asks for the plural name, so 3 gives the plural and 1 the singular.
		return String.format(text, targetCount, getTargetName(targetObj, targetCount > 1));
	}

	private String getTargetName(int targetObj, boolean plural) {
		ConfigManager configManager = ConfigManager.getInstance();
		switch (_target) {
		case FACILITY:
			return configManager.getFacilityNameConfig().getText(targetObj, plural);
		case RESOURCE:
			// Targets outside 1-3 fall outside the array and throw.
			return GlobalSession.getApplicationContext().getString(RESOURCE_NAMES[targetObj - 1]);
		case DINOSAUR:
			return configManager.getDinosaurNameConfig().getText(targetObj);
		case CAMPAIGN_BOSS:
			// A boss target is a grid id, so it is first mapped to the campaign that holds it.
			return configManager.getCampaignNameConfig().getText(getCampaignId(targetObj));
		case PROP:
			return configManager.getPropNameConfig().getText(targetObj, plural);
		default:
			// A type without a target names nothing.
			return null;
		}
	}

	/**
	 * The campaign whose board holds the grid id, 0 if none.
	 */
	private static int getCampaignId(int gridId) {
		CampaignConfig config = ConfigManager.getInstance().getCampaignConfig();
		for (CampaignConfig.CampaignConfigItem item = config.first(); item != null; item = config.next(item)) {
			// A campaign's grids run from entranceId over row * col ids: entranceId 100 with 3
			// rows of 4 covers 100 to 111, so 112 lies outside.
			if (gridId >= item.entranceId && gridId < item.entranceId + item.row * item.col) {
				return item.configId;
			}
		}
		return 0;
	}
}
