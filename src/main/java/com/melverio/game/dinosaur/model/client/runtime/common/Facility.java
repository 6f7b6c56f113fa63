/*
 * Saved state of one facility: its identity, level, grid position and a timer that drives its
 * status machine. Actions such as startProduce, upgrade and the speed-ups set the status, start
 * time and duration, pay or credit UserData, notify TaskManager and analytics, and then call
 * update, which moves an expired timer to its next status. Construction and output rows are looked
 * up fresh from ConfigManager on each call using the current level and duration id. Changing
 * _level or _durationId therefore changes the row every later call sees.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConstructConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityOutputConfig;
import com.melverio.game.dinosaur.model.client.config.task.PropDropConfig;
import com.melverio.game.dinosaur.model.client.runtime.task.TaskManager;
import com.melverio.game.util.FlurryHelper;

/**
 * A facility on the map or in the warehouse. Real ids are above zero, fake (scenery) ids at most
 * -1001. The timer of the status runs from startTime for duration ms of game time.
 * <p>
 * Status: 0 taken from the warehouse, not yet placed; 1 under construction; 2 built and idle;
 * 3 producing; 4 production finished, waiting to be collected; 5 upgrading (the level is already
 * the new one).
 */
public class Facility implements ISavedData {

	private static final long serialVersionUID = 1L;

	/**
	 * Speed-ups cost one crystal per started half hour left.
	 */
	private static final long SPEED_UP_SLICE = 30 * 60 * 1000L;

	private int _id;
	private int _configId;
	private int _level;
	private int _status;
	private long _startTime;
	private int _durationId;
	private long _duration;
	private int _row;
	private int _col;
	private boolean _fake;
	/**
	 * Transient, so a loaded facility is never marked deleted.
	 */
	private transient boolean _deleted;

	/**
	 * A new level-1 facility; scenery is created built.
	 */
	public static Facility create(int id, int configId, boolean fake) {
		Facility facility = new Facility();
		facility._id = id;
		facility._configId = configId;
		facility._level = 1;
		facility._fake = fake;
		// Scenery starts idle, so it never passes through placement or construction.
		facility._status = fake ? 2 : 0;
		return facility;
	}

	/**
	 * Rebuilds a facility of an uploaded map as plain data.
	 */
	public static Facility create(int id, int configId, int level, int status, long startTime, int durationId,
			long duration, int row, int col) {
		// Copies every field as given, with no payment, task or analytics side effect; _fake stays
		// false.
		Facility facility = new Facility();
		facility._id = id;
		facility._configId = configId;
		facility._level = level;
		facility._status = status;
		facility._startTime = startTime;
		facility._durationId = durationId;
		facility._duration = duration;
		facility._row = row;
		facility._col = col;
		return facility;
	}

	public int getId() {
		return _id;
	}

	public int getConfigId() {
		return _configId;
	}

	public int getLevel() {
		return _level;
	}

	public int getStatus() {
		return _status;
	}

	public void setStatus(int status) {
		_status = status;
	}

	public int getRow() {
		return _row;
	}

	public int getCol() {
		return _col;
	}

	public void setPosition(int row, int col) {
		_row = row;
		_col = col;
	}

	public long getStartTime() {
		return _startTime;
	}

	public int getDurationId() {
		return _durationId;
	}

	public long getDuration() {
		return _duration;
	}

	public void setBuildTimeFields(long startTime, int durationId, long duration) {
		// Sets only the timer: the status is changed separately through setStatus, and update is
		// not called here.
		_startTime = startTime;
		_durationId = durationId;
		_duration = duration;
	}

	public FacilityConfig.FacilityConfigItem getConfigItem() {
		return ConfigManager.getInstance().getFacilityConfig().getByConfigId(_configId);
	}

	/**
	 * The construction row of the current level.
	 */
	public FacilityConstructConfig.FacilityConstructConfigItem getConstructConfigItem() {
		// Uses the current level, so once upgrade has incremented _level this is the new level's
		// row.
		return ConfigManager.getInstance().getFacilityConstructConfig().getConfigItem(_configId, _level);
	}

	/**
	 * The output row of the current level and chosen duration.
	 */
	public FacilityOutputConfig.FacilityOutputConfigItem getOutputConfigItem() {
		return ConfigManager.getInstance().getFacilityOutputConfig().getConfigItem(_configId, _level, _durationId);
	}

	public boolean isFake() {
		return _fake;
	}

	public boolean isDecor() {
		return FacilityConfig.isDecor(getConfigItem().functionType);
	}

	/**
	 * Marks a facility removed from the map, so its view can drop it.
	 */
	public void setDeleted() {
		_deleted = true;
	}

	public boolean isDeleted() {
		return _deleted;
	}

	/**
	 * Ends the running timer once its time is up: construction and upgrade give a built facility
	 * (a miracle starts working), production waits to be collected.
	 */
	public void update() {
		// Only the three timed statuses are checked; statuses 0, 2 and 4 stay until an action
		// moves them. A negative left time counts as expired, so a timer that ran out while the
		// game was closed ends on the first call.
		if ((_status == 1 || _status == 3 || _status == 5) && getLeftTime() <= 0) {
			if (_status == 3) {
				_status = 4;
			} else {
				_status = 2;
				// This runs for both construction and upgrade endings; setMiracleBuffRate ignores
				// facilities that are not miracles.
				ClientDataManager.getInstance().getUserData().setMiracleBuffRate(this);
			}
			ClientDataManager.getInstance().markDirty();
		}
	}

	private long getLeftTime() {
		// The result is negative once the timer is over: with startTime 1000 and duration 500,
		// game time 1700 gives -200.
		return _startTime + _duration - ClientDataManager.getInstance().getTime();
	}

	/**
	 * Stone given back when the facility is sold: its construction stone cost.
	 */
	public int getSellValue() {
		// This is the full stone cost of the current level's row, so an upgraded facility sells
		// for its latest level's stone cost.
		return getConstructConfigItem().costStone;
	}

	/**
	 * Takes the facility off the map and gives its sell value back as stone.
	 */
	public void sell() {
		// Removal runs before the refund, and both happen with no status check.
		ClientDataManager.getInstance().getMap().removeFacility(this);
		ClientDataManager.getInstance().getUserData().addStone(getSellValue());
	}

	/**
	 * Price of finishing the running timer now.
	 */
	public int getSpeedUpCrystals() {
		long left = getLeftTime();
		// Ceiling division by the half-hour slice: 1 ms left costs 1, exactly 30 minutes costs 1,
		// and 30 minutes plus 1 ms costs 2. An expired timer is free.
		return left > 0 ? (int) ((left - 1) / SPEED_UP_SLICE) + 1 : 0;
	}

	/**
	 * Pays and finishes construction or upgrade.
	 */
	public void speedUpBuild() {
		int crystals = speedUp();
		FlurryHelper.logFacilitySpeedUpEvent(FlurryHelper.DEST_SPEEDUP_BUILDING, crystals, _configId);
	}

	/**
	 * Pays and finishes production.
	 */
	public void speedUpProduce() {
		int crystals = speedUp();
		int functionType = getConfigItem().functionType;
		String dest = FlurryHelper.DEST_SPEEDUP_PRODUCING;
		// Nests take precedence over resource buildings; any other facility logs the generic
		// producing destination.
		if (FacilityConfig.isNest(functionType)) {
			dest = FlurryHelper.DEST_SPEEDUP_PRODUCING_DINOSAUR;
		} else if (FacilityConfig.isResourceBuilding(functionType)) {
			dest = FlurryHelper.DEST_SPEEDUP_PRODUCING_RESOURCE;
		}
		FlurryHelper.logFacilitySpeedUpEvent(dest, crystals, _configId);
	}

	private int speedUp() {
		// The price is taken before the start time moves, because moving it makes the left time
		// zero.
		int crystals = getSpeedUpCrystals();
		ClientDataManager.getInstance().getUserData().addCrystal(-crystals);
		// Backdates the start so that start plus duration equals now, leaving zero time left;
		// update then ends the timer as if it had run out.
		_startTime = ClientDataManager.getInstance().getTime() - _duration;
		update();
		return crystals;
	}

	/**
	 * Starts a production run of the chosen duration on an idle facility (status 2 to 3) and pays
	 * its resources, less the cost miracle's percentage. The caller checks resources and
	 * population first.
	 */
	public void startProduce(int durationId) {
		ClientDataManager manager = ClientDataManager.getInstance();
		UserData userData = manager.getUserData();
		// Stored first because getOutputConfigItem selects its row by _durationId.
		_durationId = durationId;
		FacilityOutputConfig.FacilityOutputConfigItem output = getOutputConfigItem();
		// Example: a 20 percent cost miracle keeps 80, so a stone cost of 250 pays 250 * 80 / 100
		// = 200. Negating before dividing truncates toward zero, so fractional payments round
		// down: a cost of 3 at keep 50 pays 1.
		int keep = 100 - userData.getMiracleBuffRate(FacilityConfig.FUNCTION_MIRACLE_REDUCE_COST_RESOURCE);
		userData.addStone(-output.costStone * keep / 100);
		userData.addGrass(-output.costGrass * keep / 100);
		userData.addMeat(-output.costMeat * keep / 100);
		if (output.outputType == FacilityConfig.OUTPUT_DINOSAUR) {
			int dinosaurId = getConfigItem().dinosaurId;
			// Dinosaur task actions are reported when production starts, using the output count.
			manager.getTaskManager().produceTroopAction(dinosaurId);
			manager.getTaskManager().produceDinosaurAction(dinosaurId, output.outputCount);
		}
		_status = 3;
		_startTime = manager.getTime();
		_duration = output.duration;
		// A zero-duration run finishes at once and goes straight to status 4.
		update();
	}

	/**
	 * Collects a finished run (status 4 to 2): dinosaurs, crystals or resources (plus the resource
	 * miracle's percentage), and the run's experience (plus the exp miracle's percentage).
	 * Returns the amount collected.
	 */
	public int harvest() {
		ClientDataManager manager = ClientDataManager.getInstance();
		UserData userData = manager.getUserData();
		TaskManager taskManager = manager.getTaskManager();
		FacilityOutputConfig.FacilityOutputConfigItem output = getOutputConfigItem();
		int functionType = getConfigItem().functionType;
		// The returned count is raw for dinosaurs and crystals; only resource outputs get the
		// miracle bonus added.
		int count = output.outputCount;
		if (output.outputType == FacilityConfig.OUTPUT_DINOSAUR) {
			int dinosaurId = getConfigItem().dinosaurId;
			userData.addDinosaurCount(dinosaurId, count);
			// Population is recounted right after the dinosaurs are added, so task checks see the
			// new total.
			userData.calcPopulation();
			taskManager.harvestAction(functionType, dinosaurId, count);
			taskManager.collectProp(taskManager.genProp(PropDropConfig.TYPE_HARVEST_DINOSAUR));
		} else if (output.outputType == FacilityConfig.OUTPUT_CRYSTAL) {
			userData.addCrystal(count);
			FlurryHelper.logEvent(FlurryHelper.EVENT_HAVEST_CRYSTAL, FlurryHelper.KEY_COUNT, String.valueOf(count));
		} else {
			// Example: 100 stone with a 15 percent gain miracle becomes 100 + 15 = 115. Integer
			// division drops fractions, so 10 at 15 percent gains 1.
			count += count * userData.getMiracleBuffRate(FacilityConfig.FUNCTION_MIRACLE_INCREASE_GAIN_RES) / 100;
			if (output.outputType == FacilityConfig.OUTPUT_RESOURCE_STONE) {
				userData.addStone(count);
			} else if (output.outputType == FacilityConfig.OUTPUT_RESOURCE_GRASS) {
				userData.addGrass(count);
			} else {
				// Any resource output other than stone or grass is credited as meat.
				userData.addMeat(count);
			}
			taskManager.harvestAction(functionType, output.outputType, count);
			taskManager.collectProp(taskManager.genProp(PropDropConfig.TYPE_HARVEST_RESOURCE));
		}
		// The status returns to idle without checking that it was 4. Experience is added last and
		// may trigger level-ups.
		_status = 2;
		userData.addGainedExp(output.gainExp);
		return count;
	}

	/**
	 * Starts the upgrade of an idle facility to the next level (status 2 to 5), paying that
	 * level's construction row and gaining its experience. A miracle keeps its old effect until
	 * the upgrade ends. The caller checks resources and the row's satisfyLevel first.
	 */
	public void upgrade() {
		ClientDataManager manager = ClientDataManager.getInstance();
		UserData userData = manager.getUserData();
		// The level is raised first so getConstructConfigItem returns the target level's row; the
		// cost, experience and duration are therefore the new level's.
		_level++;
		FacilityConstructConfig.FacilityConstructConfigItem item = getConstructConfigItem();
		userData.addStone(-item.costStone);
		userData.addGrass(-item.costGrass);
		userData.addMeat(-item.costMeat);
		// Only a crystal price is logged.
		if (item.costCrystal != 0) {
			userData.addCrystal(-item.costCrystal);
			FlurryHelper.logFacilitySpeedUpEvent(FlurryHelper.DEST_UPGRADE_FACILITY, item.costCrystal, _configId);
		}
		// This uses addExp, not addGainedExp, so the experience miracle does not raise upgrade
		// experience.
		userData.addExp(item.gainExp);
		_status = 5;
		_startTime = manager.getTime();
		_duration = item.duration;
		manager.getTaskManager().upgradeFacilityAction(_configId, _level);
		// As in startProduce, a zero duration ends the upgrade immediately and starts the miracle
		// effect.
		update();
	}

	@Override
	public void initNewGameData() {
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
