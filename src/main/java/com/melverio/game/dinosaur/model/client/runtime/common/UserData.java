/*
 * Saved state of the player's economy and progress. Every resource, experience and dinosaur change
 * goes through the add methods, which mark the save dirty. Level-ups, population and miracle buffs
 * are derived values, kept in step by addExp, calcPopulation and the facility callbacks. Miracle
 * rates live in a map keyed by function type: setMiracleBuffRate fills it when a miracle is
 * committed built or finishes building, and Facility and battle code read the rates as
 * percentages. checkForNewDay rolls the daily login state when the local date has advanced.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityOutputConfig;
import com.melverio.game.dinosaur.model.client.config.common.ResourcePurchaseConfig;
import com.melverio.game.dinosaur.model.client.config.common.UserLevelConfig;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.task.TaskManager;
import com.melverio.game.util.FlurryHelper;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The player's level, experience, resources, dinosaurs, population and daily login state.
 * Resources are spent by adding negative amounts; callers check them first (CheckUtils).
 */
public class UserData implements ISavedData {

	private static final long serialVersionUID = 1L;

	/**
	 * Resources of a new game (no table holds them).
	 */
	private static final int START_STONE = 1000;
	private static final int START_GRASS = 1000;
	private static final int START_MEAT = 1000;
	private static final int START_CRYSTAL = 20;

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	int _level;
	/**
	 * Experience gained within the current level; UserLevelConfig.needExp of a level is what it
	 * takes to reach the next one.
	 */
	private int _exp;
	private int _stone;
	private int _grass;
	private int _meat;
	private int _crystal;
	private int _sp;
	/**
	 * Owned dinosaurs, indexed by dinosaur id.
	 */
	private int[] _dinosaurCounts;
	/**
	 * This is a cached value that only calcPopulation recomputes, so it lags addDinosaurCount
	 * until that runs.
	 */
	private int _population;
	/**
	 * Population limit added by the facilities on the map (decor).
	 */
	private int _populationLimitBonus;
	/**
	 * outputCount of each working miracle, by function type.
	 */
	private HashMap<Integer, Integer> _miracleBuffRates;
	/**
	 * Random per save, generated once for a new game.
	 */
	private String _uuid;
	private int _continuouslyLoginDays;
	/**
	 * Local calendar day (days since 1970) of the last login.
	 */
	private long _lastLoginDay;
	/**
	 * Game time of the last level-up, used to log how long each level took.
	 */
	private long _levelUpTime;
	/**
	 * Transient UI flags; they are false again after a load.
	 */
	private transient boolean _showEggViewFlag;
	private transient boolean _needUpgrade;

	public int getLevel() {
		return _level;
	}

	public int getExp() {
		return _exp;
	}

	/**
	 * Levels up while the experience covers the current level's needExp and a next level exists.
	 */
	public void addExp(int exp) {
		_exp += exp;
		UserLevelConfig config = ConfigManager.getInstance().getUserLevelConfig();
		UserLevelConfig.UserLevelConfigItem item = config.getByConfigId(_level);
		// Example: at level 1 needing 100 with 90 exp, adding 130 gives 220; one level-up leaves
		// 120 at level 2, and if level 2 needs 150 the loop stops. At the top level the loop stops
		// and experience keeps accumulating.
		while (_exp >= item.needExp && config.getByConfigId(_level + 1) != null) {
			// The needExp of the level being left is subtracted before moving on, so the
			// carried-over experience counts toward the next level.
			_exp -= item.needExp;
			_level++;
			item = config.getByConfigId(_level);
			levelUp(item);
		}
		ClientDataManager.getInstance().markDirty();
	}

	/**
	 * Grants the new level's rewards and tells tasks and equipment about it.
	 */
	private void levelUp(UserLevelConfig.UserLevelConfigItem item) {
		// Rewards come from the row of the level just reached and are added to the fields
		// directly, without markDirty; addExp marks the save dirty after the loop.
		_stone += item.stone;
		_grass += item.grass;
		_meat += item.meat;
		_crystal += item.crystal;
		_needUpgrade = true;
		ClientDataManager manager = ClientDataManager.getInstance();
		TaskManager taskManager = manager.getTaskManager();
		taskManager.reachLevelAction(_level);
		// The limit is reported again because the new level's basePopulation raises it.
		taskManager.reachPopulationLimitAction(getPopulationLimit());
		taskManager.activateNewTasks();
		manager.getEquipmentManager().unLockEquipment(_level);
		long now = manager.getTime();
		// This is the game time elapsed since the previous level-up, or since the new game started
		// for the first one.
		FlurryHelper.logLevelUpEvent(now - _levelUpTime);
		_levelUpTime = now;
	}

	/**
	 * True after a level-up until confirmUpgradeLevel, once the level-up view has been shown.
	 */
	public boolean needUpgrade() {
		return _needUpgrade;
	}

	public void confirmUpgradeLevel() {
		_needUpgrade = false;
	}

	/**
	 * Experience from a harvest or a battle, raised by the experience miracle's rate.
	 */
	public void addGainedExp(int exp) {
		// Example: 50 exp with a 20 percent miracle gives 50 + 1000 / 100 = 60; fractions drop.
		addExp(exp + exp * getMiracleBuffRate(FacilityConfig.FUNCTION_MIRACLE_INCREASE_GAIN_EXP) / 100);
	}

	public int getStone() {
		return _stone;
	}

	public int getGrass() {
		return _grass;
	}

	public int getMeat() {
		return _meat;
	}

	public int getCrystal() {
		return _crystal;
	}

	public void addStone(int stone) {
		_stone += stone;
		ClientDataManager.getInstance().markDirty();
	}

	public void addGrass(int grass) {
		_grass += grass;
		ClientDataManager.getInstance().markDirty();
	}

	public void addMeat(int meat) {
		_meat += meat;
		ClientDataManager.getInstance().markDirty();
	}

	public void addCrystal(int crystal) {
		_crystal += crystal;
		ClientDataManager.getInstance().markDirty();
	}

	public void addSP(int sp) {
		_sp += sp;
		ClientDataManager.getInstance().markDirty();
	}

	/**
	 * Pays the row's crystals for its amount of stone (type 1), grass (2) or meat (3).
	 */
	public void buyRresource(int resourcePurchaseConfigId) {
		ResourcePurchaseConfig.ResourcePurchaseConfigItem item = ConfigManager.getInstance()
				.getResourcePurchaseConfig().getByConfigId(resourcePurchaseConfigId);
		if (item.type == 1) {
			addStone(item.amount);
		} else if (item.type == 2) {
			addGrass(item.amount);
		} else if (item.type == 3) {
			addMeat(item.amount);
		}
		// Crystals are charged after the resource is credited, using the row's costMojo.
		addCrystal(-item.costMojo);
		FlurryHelper.logResourceBuyEvent(FlurryHelper.DEST_BUY_RESOURCE, item.costMojo, resourcePurchaseConfigId);
	}

	public int getDinosaurCount(int dinosaurId) {
		// There is no bounds check, so ids must lie within the array sized in initNewGameData.
		return _dinosaurCounts[dinosaurId];
	}

	/**
	 * A negative count removes dinosaurs; calcPopulation follows.
	 */
	public void addDinosaurCount(int dinosaurId, int count) {
		_dinosaurCounts[dinosaurId] += count;
		ClientDataManager.getInstance().markDirty();
	}

	public int getTotalDinosaurCount() {
		int count = 0;
		// Sums every slot, including index 0.
		for (int i = 0; i < _dinosaurCounts.length; i++) {
			count += _dinosaurCounts[i];
		}
		return count;
	}

	public int getTotalStrength() {
		DinosaurConfig config = ConfigManager.getInstance().getDinosaurConfig();
		int strength = 0;
		for (int i = 0; i < _dinosaurCounts.length; i++) {
			// Only owned ids are looked up in the config, so empty slots such as index 0 need no
			// config row.
			if (_dinosaurCounts[i] > 0) {
				strength += _dinosaurCounts[i] * config.getByConfigId(i).strength;
			}
		}
		return strength;
	}

	/**
	 * Recounts the population the owned dinosaurs take.
	 */
	public void calcPopulation() {
		DinosaurConfig config = ConfigManager.getInstance().getDinosaurConfig();
		// The total is rebuilt from scratch each time, so it never drifts from the counts;
		// negative counts are skipped.
		_population = 0;
		for (int i = 0; i < _dinosaurCounts.length; i++) {
			if (_dinosaurCounts[i] > 0) {
				_population += _dinosaurCounts[i] * config.getByConfigId(i).population;
			}
		}
		// The total is reported after every recount, so population tasks see the current value.
		ClientDataManager.getInstance().getTaskManager().reachPopulationAction(_population);
	}

	public int getPopulation() {
		return _population;
	}

	/**
	 * The level's base population plus what the facilities on the map add.
	 */
	public int getPopulationLimit() {
		return ConfigManager.getInstance().getUserLevelConfig().getByConfigId(_level).basePopulation
				+ _populationLimitBonus;
	}

	/**
	 * Called for every facility committed to the map: decor adds its population output, and a
	 * built miracle starts working.
	 */
	public void increasePopulationLimit(Facility facility) {
		int bonus = getPopulationBonus(facility);
		// Only decor with a population output changes the limit; other facilities skip the task
		// notifications.
		if (bonus > 0) {
			_populationLimitBonus += bonus;
			TaskManager taskManager = ClientDataManager.getInstance().getTaskManager();
			taskManager.increasePopulationLimit(bonus);
			taskManager.reachPopulationLimitAction(getPopulationLimit());
		}
		// Status 2 means built and idle, so a miracle still under construction starts working only
		// when Facility.update finishes it.
		if (facility.getStatus() == 2) {
			setMiracleBuffRate(facility);
		}
		ClientDataManager.getInstance().markDirty();
	}

	/**
	 * Called for every facility leaving the map.
	 */
	public void reducePopulationLimit(Facility facility) {
		// Mirrors increasePopulationLimit, subtracting the bonus computed from the facility's
		// current output row.
		_populationLimitBonus -= getPopulationBonus(facility);
		ClientDataManager.getInstance().markDirty();
	}

	private int getPopulationBonus(Facility facility) {
		if (facility.isDecor()) {
			FacilityOutputConfig.FacilityOutputConfigItem output = facility.getOutputConfigItem();
			if (output.outputType == FacilityConfig.OUTPUT_POPULATION) {
				return output.outputCount;
			}
		}
		return 0;
	}

	/**
	 * A miracle that finished building or upgrading works with its current level's output.
	 */
	void setMiracleBuffRate(Facility facility) {
		int functionType = facility.getConfigItem().functionType;
		if (FacilityConfig.isMiracle(functionType)) {
			// A later miracle of the same function type replaces the earlier rate rather than
			// adding to it.
			_miracleBuffRates.put(functionType, facility.getOutputConfigItem().outputCount);
		}
	}

	/**
	 * outputCount of the working miracle of this function type, 0 without one.
	 */
	public int getMiracleBuffRate(int functionType) {
		Integer rate = _miracleBuffRates.get(functionType);
		return rate == null ? 0 : rate;
	}

	public void clearMiracleBuffRate(Facility facility) {
		_miracleBuffRates.remove(facility.getConfigItem().functionType);
	}

	/**
	 * Per mille of arena losses that remain: 1000 without a working arena miracle.
	 */
	public int getReduceArenaLossBuffRate() {
		Integer rate = _miracleBuffRates.get(FacilityConfig.FUNCTION_MIRACLE_REDUCE_ARENA_LOSS);
		// Unlike the other rates, this one defaults to 1000 and is per mille: a miracle row with
		// 800 keeps 80 percent of losses.
		return rate == null ? 1000 : rate;
	}

	public boolean isUnlocked(int dinosaurId) {
		return ConfigManager.getInstance().isDinosaurUnlocked(_level, dinosaurId);
	}

	/**
	 * Brings back the resurrection miracle's percentage of the troops lost in the last battle,
	 * for getResurgeCost() crystals.
	 */
	public void commitResurge() {
		// The cost is taken before the loop, because the loop shrinks wastage.counts and
		// getResurgeCost would then price only what remains.
		int cost = getResurgeCost();
		Army wastage = ClientDataManager.getInstance().getCampaignManager().getBattleResult().wastage;
		int rate = getMiracleBuffRate(FacilityConfig.FUNCTION_MIRACLE_RESURGE);
		for (int i = 0; i < wastage.configIds.length; i++) {
			// Slots holding -1 are empty and are skipped.
			if (wastage.configIds[i] != -1) {
				// Example: 25 lost at a 30 percent rate returns 7. The 18 left stay in the
				// wastage, so a second call brings back 30 percent of those.
				int count = wastage.counts[i] * rate / 100;
				addDinosaurCount(wastage.configIds[i], count);
				wastage.counts[i] -= count;
			}
		}
		calcPopulation();
		addCrystal(-cost);
		FlurryHelper.logCrystalSpendEvent(FlurryHelper.DEST_RESURGE, cost);
	}

	/**
	 * Crystals asked by commitResurge: one per started ten units it brings back (a guess; no table
	 * holds the price).
	 */
	public int getResurgeCost() {
		Army wastage = ClientDataManager.getInstance().getCampaignManager().getBattleResult().wastage;
		int rate = getMiracleBuffRate(FacilityConfig.FUNCTION_MIRACLE_RESURGE);
		int count = 0;
		for (int i = 0; i < wastage.configIds.length; i++) {
			if (wastage.configIds[i] != -1) {
				count += wastage.counts[i] * rate / 100;
			}
		}
		// Rounds up: 7 units cost 1 crystal, 10 cost 1, 11 cost 2, and none cost 0.
		return (count + 9) / 10;
	}

	/**
	 * On the first call of a new local calendar day of game time: counts the login days (reset
	 * after a missed day), gives the daily egg and starts the day's tasks.
	 */
	public void checkForNewDay() {
		ClientDataManager manager = ClientDataManager.getInstance();
		long time = manager.getTime();
		// Adds the default zone's offset at that instant before dividing, so days turn at local
		// midnight. With a +8 h offset, for example, 20:00 UTC already counts toward the next day.
		long day = (time + TimeZone.getDefault().getOffset(time)) / DAY_MILLIS;
		// A clock set back to an earlier day does nothing here, since only a later day passes this
		// check.
		if (day > _lastLoginDay) {
			// Example: with last day 100, today 101 adds one to the streak and today 103 resets it
			// to 1. A new game's zeros give a streak of 1 on the first check either way.
			_continuouslyLoginDays = day == _lastLoginDay + 1 ? _continuouslyLoginDays + 1 : 1;
			_lastLoginDay = day;
			_showEggViewFlag = true;
			manager.getLotteryManager().genEgg();
			manager.getDailyTaskManager().refresh(_continuouslyLoginDays);
			manager.getSocialData().clearRamdonAccessTimes();
			manager.getTaskManager().acitvateNewHolidayTask();
			manager.markDirty();
		}
	}

	public int getContinuouslyLoginDays() {
		return _continuouslyLoginDays;
	}

	/**
	 * Set by a new day, so the menu opens the daily egg once.
	 */
	public boolean isShowEggViewFlag() {
		return _showEggViewFlag;
	}

	public void resetShowEggViewFlag() {
		_showEggViewFlag = false;
	}

	public String getUUID() {
		return _uuid;
	}

	@Override
	public void initNewGameData() {
		_level = 1;
		_exp = 0;
		_stone = START_STONE;
		_grass = START_GRASS;
		_meat = START_MEAT;
		_crystal = START_CRYSTAL;
		_sp = 0;
		// One slot per config row plus one, so ids up to the config size index directly.
		_dinosaurCounts = new int[ConfigManager.getInstance().getDinosaurConfig().size() + 1];
		_population = 0;
		_populationLimitBonus = 0;
		_miracleBuffRates = new HashMap<Integer, Integer>();
		_uuid = UUID.randomUUID().toString();
		_continuouslyLoginDays = 0;
		_lastLoginDay = 0;
		// The wall clock, not game time, seeds the first level-up duration.
		_levelUpTime = System.currentTimeMillis();
	}

	@Override
	public void castToLocalVersion(Archive archive) {
	}

	@Override
	public void buildDataAfterLoad(Archive archive) {
	}

	@Override
	public boolean verify(Archive archive) {
		return true;
	}
}
