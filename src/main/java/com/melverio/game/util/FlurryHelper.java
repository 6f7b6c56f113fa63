/*
 * Sends game analytics events to Flurry through FlurryAgent.logEvent, each with a new map of
 * string parameters. Every public method starts from genBaseParams, which always adds the install
 * referrer string and, when asked, the current user level read from ClientDataManager. Battle and
 * resource methods go through getBattleParams or getBattleResourceParams, which add shared fields
 * on top of that base. Many different actions report under the one EVENT_SPEND_CRYSTAL name and
 * are told apart by their KEY_DEST value, while some battle event names are built by appending a
 * battle id. The class keeps no state, so the calls need no order.
 */
package com.melverio.game.util;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.SettingPreferences;
import com.melverio.game.dinosaur.ui.UIController;
import com.melverio.game.global.GlobalSession;
import com.flurry.android.FlurryAgent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

public class FlurryHelper {

	/**
	 * Parameter key present on every event sent from this class, filled from
	 * SettingPreferences.getReferrerString().
	 */
	public static final String KEY_REFFERER_STRING = "referrerString";

	public static final String EVENT_NONE = "none";

	public static final String EVENT_INSTALLED = "installed";

	public static final String EVENT_NEWBIE_GUIDE = "newbie_guide";
	public static final String EVENT_LEVELUP = "levelup";

	/**
	 * Added by genBaseParams(true); logArenaChooseEvent sets it from its own argument instead.
	 */
	public static final String KEY_USER_LEVEL = "userLevel";
	public static final String KEY_TIME_INTERVAL = "timeInterval";

	/**
	 * Event for detected clock changes; the WAY_ROLLBACK values below are passed to
	 * logTimeHackEvent and stored under KEY_WAY.
	 */
	public static final String EVENT_TIME_HACK = "timeHack";
	public static final String KEY_WAY = "way";
	public static final String WAY_ROLLBACK_IN_PROCESS = "rollbackInProcess";
	public static final String WAY_ROLLBACK_OUT_PROCESS = "rollbackOutProcess";
	public static final String WAY_TIME_ROLLBACK_BOTH = "rollbackBoth";

	/**
	 * Shared event name for crystal spending, sent by logCrystalSpendEvent,
	 * logFacilitySpeedUpEvent, logTaskSkipEvent, logResourceBuyEvent, logDinosaurUpgradeEvent and
	 * the crystal branch of logEquipmentBuyEvent.
	 */
	public static final String EVENT_SPEND_CRYSTAL = "spend_crystal";

	/**
	 * Key whose DEST_ values below separate the kinds of crystal spending within
	 * EVENT_SPEND_CRYSTAL.
	 */
	public static final String KEY_DEST = "dest";
	public static final String DEST_ARENA_REFRESH = "arenaRefresh";
	public static final String DEST_BOSS_REFRESH = "bossRefresh";
	public static final String DEST_BUILD_FACILITY = "buildFacility";
	public static final String DEST_UPGRADE_DINOSAUR = "upgradeDinosaur";
	public static final String DEST_RESURGE = "resurge";
	public static final String DEST_UPGRADE_FACILITY = "upgradeFacility";
	public static final String DEST_EQUIPMENT_STORE_REFRESH = "equipmentStoreRefresh";
	public static final String DEST_SKIP_TASK = "skipTask";
	public static final String DEST_BUY_RESOURCE = "buyResource";
	public static final String DEST_SPEEDUP_BUILDING = "speedUpBuilding";
	public static final String DEST_SPEEDUP_PRODUCING = "speedUpProducing";
	public static final String DEST_SPEEDUP_PRODUCING_RESOURCE = "speedUpProducingResource";
	public static final String DEST_SPEEDUP_PRODUCING_DINOSAUR = "speedUpProducingDinosuar";
	public static final String DEST_HOLIDAY_BOSS_REFRESH = "holidayBossRefresh";
	public static final String DEST_BUY_POTION = "buyPotion";
	public static final String DEST_BUY_EGG = "buyEgg";
	public static final String DEST_SPIN_HARD = "spinHard";
	public static final String DEST_SPIN_NORMAL = "spinNormal";
	public static final String DEST_SPIN_EASY = "spinEasy";

	/**
	 * Holds the crystal amount in spending events and the bought amount in logCrystalBuyEvent.
	 */
	public static final String KEY_COUNT = "count";

	public static final String KEY_FACILITY_ID = "facilityId";
	public static final String KEY_DINOSAUR_ID = "dinosaurId";
	public static final String KEY_ATTR = "attr";
	public static final String KEY_LEVEL = "level";
	public static final String KEY_TASK_ID = "taskId";
	public static final String KEY_ITEM_ID = "itemId";

	public static final String EVENT_BUY_CRYSTAL = "buy_crystal";

	public static final String EVENT_HAVEST_CRYSTAL = "havest_crystal";
	public static final String EVENT_OFFERWALL_CRYSTAL = "offerwall_crystal";

	public static final String EVENT_VISIT_FRIEND = "visitFriend";

	public static final String KEY_STRENGTH = "strength";
	public static final String KEY_LOSS = "loss";
	public static final String KEY_MODE = "mode";
	public static final String KEY_BATTLE_ID = "battleId";
	public static final String KEY_GRID_ID = "gridId";
	/**
	 * The constant name and key name differ; the value stored under it is the user's population
	 * limit divided by 1000.
	 */
	public static final String KEY_POPULATION = "popLimit";
	public static final String KEY_MAP_EXPAND_LEVEL = "mapExpandLevel";
	/**
	 * The values below are plain strings for logUsePotionEvent's battleType argument; nothing in
	 * this class checks them.
	 */
	public static final String KEY_BATTLE_TYPE = "battleType";
	public static final String BATTLE_TYPE_RANDOM = "random";
	public static final String BATTLE_TYPE_ARENA = "arena";
	public static final String BATTLE_TYPE_ELITE = "elite";
	public static final String BATTLE_TYPE_BOSS = "boss";
	public static final String BATTLE_TYPE_EXPAND = "expand";
	public static final String BATTLE_TYPE_BOSS_REFRESH = "bossRefresh";
	public static final String BATTLE_TYPE_HOLIDAY_BOSS = "holidayBoss";

	/**
	 * The values below describe a battle outcome and are passed as the result argument of the
	 * battle and potion methods.
	 */
	public static final String KEY_RESULT = "result";
	public static final String BATTLE_RESULT_WIN = "win";
	public static final String BATTLE_RESULT_FAIL = "fail";
	public static final String BATTLE_RESULT_ESCAPE = "escape";
	public static final String BATTLE_RESULT_NO_LOSS_ESCAPE = "noLossEscape";

	/**
	 * EVENT_BATTLE, EVENT_BOSS_BATTLE and EVENT_BOSS_BATTLE_REPEAT are used as prefixes:
	 * logBattleEvent appends the battle id to form the event name.
	 */
	public static final String EVENT_BATTLE = "battle";
	public static final String EVENT_FRIEND_BATTLE = "friendBattle";
	public static final String EVENT_EXPAND_BATTLE = "expand_battle";
	public static final String EVENT_ARENA_BATTLE = "arena_battle";
	public static final String EVENT_ARENA_CHOOSE = "arenaChoose";
	public static final String EVENT_BOSS_BATTLE = "boss_battle";
	public static final String EVENT_BOSS_BATTLE_REPEAT = "boss_battle_repeat";
	public static final String EVENT_CARD_BATTLE = "cardBattle";

	public static final String EVENT_TASK_COMPLETE = "task_complete";

	public static final String KEY_LEVEL_DIFF = "levelDiff";

	public static final String KEY_RESOURCE_TYPE = "resourceType";
	public static final String KEY_RESOURCE_COUNT = "resourceCount";
	public static final String EVENT_BATTLE_RESOURCE_DROP = "battleResourceDrop";
	public static final String EVENT_BATTLE_RESOURCE_PICK_UP = "battleResourcePickUp";

	public static final String KEY_PRICE = "price";
	public static final String EVENT_BUY_EQUIPMENT = "buyEquipment";
	public static final String KEY_RIVAL_LEVEL = "rivalLevel";
	public static final String KEY_LOAD_FILE_FAIL_DETAIL = "loadFileFailDetail";
	public static final String EVENT_LOAD_FILE_FAIL = "loadFileFail";
	public static final String KEY_LOAD_FILE_FAIL_TYPE = "loadFileFailType";

	public static final String EVENT_GET_ORANGE_EQUIPMENT = "getOrangeEquipment";
	public static final String KEY_EQUIPMENT_TYPE = "equipmentType";
	public static final String KEY_REQUIRED_LEVEL = "requiredLevel";
	/**
	 * Values for KEY_WAY in logOrangeEquipmentEvent and logGetPotionEvent, like the WAY_ constants
	 * further down.
	 */
	public static final String WAY_WIN_ELITE_BATTLE = "winEliteBattle";
	public static final String WAY_BUY = "buy";

	public static final String EVENT_BUY_CRYSTAL_DECOR = "buyCrystalDecor";
	public static final String EVENT_GET_POTION = "getPotion";
	public static final String EVENT_GET_REQUEST = "getRequest";
	public static final String EVENT_POST_REQUEST = "postRequest";

	public static final String KEY_POTION_TYPE = "potionType";
	public static final String KEY_POTION_LEVEL = "potionLevel";

	public static final String KEY_EQUIPMENT_COLOR = "equipmentColor";
	public static final String KEY_EQUIPMENT_LEVEL = "equipmentLevel";

	public static final String WAY_SPIN_WITH_CRYSTAL = "spinWithCrystal";
	public static final String WAY_FORWARD = "forward";
	public static final String WAY_SPIN = "spin";
	public static final String EVENT_USE_POTION = "usePotion";

	public static final String KEY_EQUIPMENTS_LEVEL = "equipmentsLevel";
	public static final String KEY_EQUIPMENTS_COLOR_LEVEL = "equipmentsColorLevel";
	public static final String KEY_EQUIPMENTS_COUNT = "equipmentsCount";

	public static final String EVENT_CARD_ICON_CLICK = "cardIconClick";

	/**
	 * Picked by the mode argument of logHolidayBattleEvent.
	 */
	public static final String EVENT_HOLIDAY_BATTLE_EASY = "holidayBattleEasy";
	public static final String EVENT_HOLIDAY_BATTLE_NORMAL = "holidayBattleNormal";
	public static final String EVENT_HOLIDAY_BATTLE_HARD = "holidayBattleHard";

	/**
	 * Builds a new mutable HashMap on each call, so each caller can add keys without touching
	 * other events. The user level is read only when needUserLevel is true, and then
	 * ClientDataManager must already hold user data.
	 */
	private static Map<String, String> genBaseParams(boolean needUserLevel) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(KEY_REFFERER_STRING,
				SettingPreferences.getReferrerString());

		if (needUserLevel) {
			params.put(KEY_USER_LEVEL, String
					.valueOf(ClientDataManager.getInstance().getUserData()
							.getLevel()));
		}
		return params;
	}

	/**
	 * Leaves out the user level and sends only the referrer string.
	 */
	public static void onInstalled() {
		Map<String, String> params = genBaseParams(false);

		FlurryAgent.logEvent(EVENT_INSTALLED, params);
	}

	public static void logEvent(String eventId) {
		Map<String, String> params = genBaseParams(true);

		FlurryAgent.logEvent(eventId, params);
	}

	/**
	 * The extra pair is put after the base entries, so a key equal to KEY_USER_LEVEL or
	 * KEY_REFFERER_STRING replaces the base value.
	 */
	public static void logEvent(String eventId, String key, String value) {
		Map<String, String> params = genBaseParams(true);

		params.put(key, value);

		FlurryAgent.logEvent(eventId, params);
	}

	public static void logTimeHackEvent(String way) {
		Map<String, String> params = genBaseParams(true);
		params.put(KEY_WAY, way);

		FlurryAgent.logEvent(EVENT_TIME_HACK, params);
	}

	/**
	 * The interval is sent as its decimal string, for example 3600000 becomes "3600000"; the unit
	 * is whatever the caller measured.
	 */
	public static void logLevelUpEvent(long timeInterval) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_TIME_INTERVAL, String.valueOf(timeInterval));

		FlurryAgent.logEvent(EVENT_LEVELUP, params);
	}

	/**
	 * General crystal spending: dest is expected to be one of the DEST_ constants, and count is
	 * the crystal amount.
	 */
	public static void logCrystalSpendEvent(String dest, int count) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_DEST, dest);
		params.put(KEY_COUNT, String.valueOf(count));

		FlurryAgent.logEvent(EVENT_SPEND_CRYSTAL, params);
	}

	public static void logCrystalBuyEvent(String itemId, int count) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_ITEM_ID, itemId);
		params.put(KEY_COUNT, String.valueOf(count));

		FlurryAgent.logEvent(EVENT_BUY_CRYSTAL, params);

	}

	/**
	 * Logs nothing while a UI controller exists and reports that the guide is needed; when no
	 * controller is registered, the event is still sent.
	 */
	public static void logFacilitySpeedUpEvent(String dest, int count,
			int facilityId) {
		UIController uiController = GlobalSession.getUIController();
		if (uiController != null && uiController.isNeedGuide()) {
			return;
		}
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_DEST, dest);
		params.put(KEY_COUNT, String.valueOf(count));
		params.put(KEY_FACILITY_ID, String.valueOf(facilityId));

		FlurryAgent.logEvent(EVENT_SPEND_CRYSTAL, params);

	}

	/**
	 * Same event and keys as logCrystalSpendEvent, plus the task id as a string.
	 */
	public static void logTaskSkipEvent(String dest, int count, int taskId) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_DEST, dest);
		params.put(KEY_COUNT, String.valueOf(count));
		params.put(KEY_TASK_ID, String.valueOf(taskId));

		FlurryAgent.logEvent(EVENT_SPEND_CRYSTAL, params);

	}

	/**
	 * The item id here is an int, unlike the String item id taken by logCrystalBuyEvent, but both
	 * are stored under KEY_ITEM_ID.
	 */
	public static void logResourceBuyEvent(String dest, int count, int itemId) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_DEST, dest);
		params.put(KEY_COUNT, String.valueOf(count));
		params.put(KEY_ITEM_ID, String.valueOf(itemId));

		FlurryAgent.logEvent(EVENT_SPEND_CRYSTAL, params);

	}

	/**
	 * The destination is fixed to DEST_UPGRADE_DINOSAUR, so callers pass only the crystal count
	 * and the upgrade details.
	 */
	public static void logDinosaurUpgradeEvent(int count, int dinosaurId,
			int attr, int level) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_DEST, DEST_UPGRADE_DINOSAUR);
		params.put(KEY_COUNT, String.valueOf(count));
		params.put(KEY_DINOSAUR_ID, String.valueOf(dinosaurId));
		params.put(KEY_ATTR, String.valueOf(attr));
		params.put(KEY_LEVEL, String.valueOf(level));

		FlurryAgent.logEvent(EVENT_SPEND_CRYSTAL, params);

	}

	public static void logFriendVisitEvent() {
		Map<String, String> params = genBaseParams(true);

		FlurryAgent.logEvent(EVENT_VISIT_FRIEND, params);
	}

	/**
	 * Collects the fields shared by the arena, expand, holiday and regular battle events; callers
	 * add their own keys to the returned map before logging.
	 */
	private static Map<String, String> getBattleParams(String result, int loss,
			int equipmentsLevel, int equipmentsColorLevel, int strength) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_RESULT, result);
		params.put(KEY_LOSS, String.valueOf(loss));

		params.put(KEY_EQUIPMENTS_LEVEL, String.valueOf(equipmentsLevel));
		params.put(KEY_EQUIPMENTS_COLOR_LEVEL,
				String.valueOf(equipmentsColorLevel));
		params.put(KEY_STRENGTH, String.valueOf(strength));
		return params;
	}

	public static void logArenaBattleEvent(String result, int loss,
			int equipmentsLevel, int equipmentsColorLevel, int strength) {
		Map<String, String> params = getBattleParams(result, loss,
				equipmentsLevel, equipmentsColorLevel, strength);

		FlurryAgent.logEvent(EVENT_ARENA_BATTLE, params);

	}

	public static void logExpandBattleEvent(String result, int loss,
			int equipmentsLevel, int equipmentsColorLevel, int strength,
			int mapExpandLevel) {

		Map<String, String> params = getBattleParams(result, loss,
				equipmentsLevel, equipmentsColorLevel, strength);

		params.put(KEY_MAP_EXPAND_LEVEL, String.valueOf(mapExpandLevel));

		FlurryAgent.logEvent(EVENT_EXPAND_BATTLE, params);
	}

	/**
	 * Card and friend battles carry only the result, with no loss or equipment fields.
	 */
	public static void logCardBattleEvent(String result) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_RESULT, result);

		FlurryAgent.logEvent(EVENT_CARD_BATTLE, params);
	}

	public static void logFriendBattleEvent(String result) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_RESULT, result);

		FlurryAgent.logEvent(EVENT_FRIEND_BATTLE, params);
	}

	/**
	 * The event name depends on the flags. For battleId 12, a non-boss battle sends "battle12", a
	 * first boss fight sends "boss_battle12", and a boss already passed sends
	 * "boss_battle_repeat12", so each battle id becomes its own event name.
	 */
	public static void logBattleEvent(String result, int loss,
			int equipmentsLevel, int equipmentsColorLevel, int strength,
			int battleId, int gridId, boolean boss, boolean havePassed) {
		Map<String, String> params = getBattleParams(result, loss,
				equipmentsLevel, equipmentsColorLevel, strength);

		params.put(KEY_BATTLE_ID, String.valueOf(battleId));
		params.put(KEY_GRID_ID, String.valueOf(gridId));

		if (boss) {
			if (havePassed) {
				FlurryAgent.logEvent(EVENT_BOSS_BATTLE_REPEAT + battleId,
						params);
			} else {
				// Only first boss attempts carry the population field; integer division drops the
				// remainder, so a limit of 4500 is sent as "4".
				params.put(
						KEY_POPULATION,
						String.valueOf(ClientDataManager.getInstance()
								.getUserData().getPopulationLimit() / 1000));
				FlurryAgent.logEvent(EVENT_BOSS_BATTLE + battleId, params);
			}
		} else {
			FlurryAgent.logEvent(EVENT_BATTLE + battleId, params);
		}
	}

	public static void logHolidayBattleEvent(String result, int loss,
			int equipmentsLevel, int equipmentsColorLevel, int strength,
			int mode) {
		Map<String, String> params = getBattleParams(result, loss,
				equipmentsLevel, equipmentsColorLevel, strength);

		params.put(
				KEY_POPULATION,
				String.valueOf(ClientDataManager.getInstance().getUserData()
						.getPopulationLimit() / 1000));

		// Mode 0 is easy and 1 is normal; any other value, negatives included, is reported as
		// hard.
		if (mode == 0) {
			FlurryAgent.logEvent(EVENT_HOLIDAY_BATTLE_EASY, params);
		} else if (mode == 1) {
			FlurryAgent.logEvent(EVENT_HOLIDAY_BATTLE_NORMAL, params);
		} else {
			FlurryAgent.logEvent(EVENT_HOLIDAY_BATTLE_HARD, params);
		}

	}

	public static void logTaskCompleteEvent(int taskId) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_TASK_ID, String.valueOf(taskId));

		FlurryAgent.logEvent(EVENT_TASK_COMPLETE, params);
	}

	/**
	 * Uses genBaseParams(false) because the user level comes from the argument. levelDiff is rival
	 * minus user, so user 10 and rival 13 give "3", and a weaker rival gives a negative value.
	 */
	public static void logArenaChooseEvent(int userLevel, int rivalLevel) {
		Map<String, String> params = genBaseParams(false);

		params.put(KEY_USER_LEVEL, String.valueOf(userLevel));
		params.put(KEY_RIVAL_LEVEL, String.valueOf(rivalLevel));
		params.put(KEY_LEVEL_DIFF, String.valueOf(rivalLevel - userLevel));

		FlurryAgent.logEvent(EVENT_ARENA_CHOOSE, params);
	}

	/**
	 * The resource id is stored under KEY_RESOURCE_TYPE; drop and pick-up events carry no user
	 * level.
	 */
	private static Map<String, String> getBattleResourceParams(int resourceId,
			int resourceCount) {
		Map<String, String> params = genBaseParams(false);

		params.put(KEY_RESOURCE_TYPE, String.valueOf(resourceId));
		params.put(KEY_RESOURCE_COUNT, String.valueOf(resourceCount));

		return params;
	}

	public static void logBattleResourceDrop(int resourceId, int resourceCount) {
		Map<String, String> params = getBattleResourceParams(resourceId,
				resourceCount);

		FlurryAgent.logEvent(EVENT_BATTLE_RESOURCE_DROP, params);
	}

	public static void logBattleResourcePickUp(int resourceId, int resourceCount) {
		Map<String, String> params = getBattleResourceParams(resourceId,
				resourceCount);

		FlurryAgent.logEvent(EVENT_BATTLE_RESOURCE_PICK_UP, params);
	}

	/**
	 * requireLevel is stored under KEY_EQUIPMENT_LEVEL, and colorLevel under KEY_EQUIPMENT_COLOR.
	 */
	public static void logEquipmentBuyEvent(int colorLevel, int requireLevel,
			int price, boolean crystal) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_EQUIPMENT_COLOR, String.valueOf(colorLevel));
		params.put(KEY_EQUIPMENT_LEVEL, String.valueOf(requireLevel));

		// Crystal purchases go to the shared spending event, with EVENT_BUY_EQUIPMENT's value as
		// the dest and the price as the count; other purchases use their own event with KEY_PRICE.
		if (crystal) {
			// 宝石购买
			params.put(KEY_DEST, EVENT_BUY_EQUIPMENT);
			params.put(KEY_COUNT, String.valueOf(price));
			FlurryAgent.logEvent(EVENT_SPEND_CRYSTAL, params);
		} else {
			params.put(KEY_PRICE, String.valueOf(price));
			FlurryAgent.logEvent(EVENT_BUY_EQUIPMENT, params);
		}

	}

	/**
	 * t must be non-null, since its stack trace is printed into an in-memory stream.
	 */
	public static void logLoadFileFailEvent(String type, Throwable t){
		
		Map<String, String> params = genBaseParams(false);
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		t.printStackTrace(new PrintStream(baos));
		// The bytes are decoded with the platform default charset, the same one the PrintStream
		// used to write them.
		String trace = new String(baos.toByteArray());
		
		// Keeps only the first 200 characters, so a 350-character trace is cut to its opening 200,
		// which holds the exception line and the top frames.
		if(trace.length() > 200){
			trace = trace.substring(0, 200);
		}	

		params.put(KEY_LOAD_FILE_FAIL_TYPE, type);
		params.put(KEY_LOAD_FILE_FAIL_DETAIL, trace);
		
		
		FlurryAgent.logEvent(EVENT_LOAD_FILE_FAIL, params);
		
	}

	/**
	 * The crystal argument is sent under KEY_COUNT, next to the way, equipment type and required
	 * level.
	 */
	public static void logOrangeEquipmentEvent(String way, int equipmentType,
			int requiredLevel, int crystal, int mode) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_WAY, way);

		params.put(KEY_EQUIPMENT_TYPE, String.valueOf(equipmentType));
		params.put(KEY_REQUIRED_LEVEL, String.valueOf(requiredLevel));
		params.put(KEY_COUNT, String.valueOf(crystal));
		// Modes 0, 1 and 2 map to "easy", "normal" and "hard"; any other value is sent as "none".
		if (mode == 0) {
			params.put(KEY_MODE, "easy");
		} else if (mode == 1) {
			params.put(KEY_MODE, "normal");
		} else if (mode == 2) {
			params.put(KEY_MODE, "hard");
		} else {
			params.put(KEY_MODE, "none");
		}

		FlurryAgent.logEvent(EVENT_GET_ORANGE_EQUIPMENT, params);
	}

	/**
	 * The facility id and crystal amount are sent as decimal strings under KEY_FACILITY_ID and
	 * KEY_COUNT.
	 */
	public static void logBuyCrystalDecorEvent(int facilityId, int crystal) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_FACILITY_ID, String.valueOf(facilityId));
		params.put(KEY_COUNT, String.valueOf(crystal));

		FlurryAgent.logEvent(EVENT_BUY_CRYSTAL_DECOR, params);
	}

	/**
	 * way is stored as given, and crystal goes under KEY_COUNT.
	 */
	public static void logGetPotionEvent(String way, int potionType,
			int potionLevel, int crystal) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_WAY, way);

		params.put(KEY_POTION_TYPE, String.valueOf(potionType));
		params.put(KEY_POTION_LEVEL, String.valueOf(potionLevel));
		params.put(KEY_COUNT, String.valueOf(crystal));

		FlurryAgent.logEvent(EVENT_GET_POTION, params);
	}

	/**
	 * battleType and battleResult are meant to be BATTLE_TYPE_ and BATTLE_RESULT_ values, but they
	 * are stored exactly as passed.
	 */
	public static void logUsePotionEvent(int potionType, int potionLevel,
			String battleType, String battleResult) {
		Map<String, String> params = genBaseParams(true);

		params.put(KEY_POTION_TYPE, String.valueOf(potionType));
		params.put(KEY_POTION_LEVEL, String.valueOf(potionLevel));
		params.put(KEY_BATTLE_TYPE, battleType);
		params.put(KEY_RESULT, battleResult);

		FlurryAgent.logEvent(EVENT_USE_POTION, params);
	}

}
