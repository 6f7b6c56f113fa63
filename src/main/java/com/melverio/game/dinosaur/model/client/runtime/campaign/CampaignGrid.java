/*
 * Records the saved state of one board cell: whether it is revealed and passed, and when its boss
 * was last won. commitResult and rollback are opposite steps on the same BattleResult and
 * formation. The first applies a battle through CampaignManager, equipment, task and daily-task
 * updates. The second restores troops, SP, equipment and the passed flags. The cool-down is
 * derived from _winTime, the encounter's EliteBattleConfig coolDownTime and ClientDataManager
 * time; getRemainCDTime, costMojo and refresh all build on it.
 */
package com.melverio.game.dinosaur.model.client.runtime.campaign;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.campaign.CampaignGridConfig;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentManager;
import com.melverio.game.util.FlurryHelper;

/**
 * One cell of a campaign board, keyed by its CampaignGridConfig id. "Opened" cells are revealed
 * on the board, "passed" ones were won or visited. A won boss starts a cool-down before it can be
 * fought again.
 */
public class CampaignGrid implements ISavedData {

	private static final long serialVersionUID = 1L;

	/**
	 * A boss refresh costs one crystal per started half hour of cool-down left.
	 */
	private static final long REFRESH_SLICE = 30 * 60 * 1000L;

	/**
	 * Stays 0 until init sets it; every config lookup here keys on it.
	 */
	private int _id;
	private boolean _passed;
	private boolean _opened;
	/**
	 * Game time of the last boss win; 0 means no cool-down.
	 */
	private long _winTime;

	public CampaignGrid() {
	}

	public void init(int gridId) {
		_id = gridId;
	}

	public int getId() {
		return _id;
	}

	public CampaignGridConfig.CampaignGridConfigItem getCampaignGridConfigItem() {
		return ConfigManager.getInstance().getCampaignGridConfig().getByConfigId(_id);
	}

	public boolean isPassed() {
		return _passed;
	}

	/**
	 * Only sets the flag; rollback is the only place in this class that clears it.
	 */
	public void setPassed() {
		_passed = true;
	}

	public boolean isOpened() {
		return _opened;
	}

	public void setOpened(boolean opened) {
		_opened = opened;
	}

	/**
	 * Makes a battle fought on this cell count for the player (CampaignManager.commitBattleResult)
	 * with any dropped equipment. A won boss starts its cool-down.
	 */
	void commitResult(BattleResult result, Army attackArmy) {
		ClientDataManager manager = ClientDataManager.getInstance();
		// Troop losses, SP and task counters are handled inside commitBattleResult; only the
		// equipment drop and the boss cool-down are added here.
		manager.getCampaignManager().commitBattleResult(result);
		manager.getEquipmentManager().addNewEquipment(result.equipment);
		// A lost boss fight, or a won fight against a non-boss, leaves any running cool-down and
		// the boss counters untouched.
		if (result.passed && result.boss) {
			_winTime = manager.getTime();
			manager.getTaskManager().defeatCampaignBossAction(_id);
			manager.getDailyTaskManager().processAction(DailyTaskConfig.ACTION_ID_DEFEAT_BOSS_TIMES);
		}
		manager.markDirty();
	}

	/**
	 * Takes back a committed won battle (a flee): the lost troops return, its SP and equipment
	 * go (its experience was not counted yet), and a first win of the cell or elite no longer counts.
	 */
	void rollback(BattleResult result, Army attackArmy) {
		ClientDataManager manager = ClientDataManager.getInstance();
		UserData userData = manager.getUserData();
		// wastage slots line up with the formation slots, so each lost count goes back both to the
		// owned dinosaurs and to the same slot of attackArmy; -1 marks an empty slot.
		for (int i = 0; i < result.wastage.configIds.length; i++) {
			int count = result.wastage.counts[i];
			if (result.wastage.configIds[i] != -1 && count > 0) {
				userData.addDinosaurCount(result.wastage.configIds[i], count);
				attackArmy.counts[i] += count;
			}
		}
		// Recomputed only after all counts are restored, since population depends on them.
		userData.calcPopulation();
		userData.addSP(-result.sp);
		EquipmentManager equipmentManager = manager.getEquipmentManager();
		// When the dropped item is no longer among the packaged equipments,
		// discardAdditionalEquipment is called instead of a direct removal.
		if (result.equipment != null && !equipmentManager.getInPackageEquipments().remove(result.equipment)) {
			equipmentManager.discardAdditionalEquipment();
		}
		if (result.boss) {
			_winTime = 0;
		}
		// eliteHavePassed tells whether the cell had been won before this battle; only a first win
		// is undone, and for an elite encounter its id also leaves the set of elite battles won.
		if (!result.eliteHavePassed) {
			_passed = false;
			if (result.elite) {
				manager.getCampaignManager().getElitePassed().remove(getCampaignGridConfigItem().encounterId);
			}
		}
		manager.markDirty();
	}

	/**
	 * Milliseconds until the boss can be fought again; 0 or less when it can.
	 */
	public long getRemainCDTime() {
		// The encounter's elite row is read before the _winTime check, so it is looked up even
		// when no cool-down runs.
		int coolDownTime = ConfigManager.getInstance().getEliteBattleConfig()
				.getByConfigId(getCampaignGridConfigItem().encounterId).coolDownTime;
		if (_winTime == 0) {
			return 0;
		}
		// For example, a coolDownTime of 3600 s won 1000 s ago gives 3,600,000 - 1,000,000 =
		// 2,600,000 ms left.
		return coolDownTime * 1000L - (ClientDataManager.getInstance().getTime() - _winTime);
	}

	public int costMojo() {
		// One crystal per started 30-minute slice: 2,600,000 ms gives 2,599,999 / 1,800,000 = 1,
		// plus 1 = 2 crystals; exactly 1,800,000 ms gives 1. With nothing left, (-1) / 1,800,000
		// truncates to 0, so the result is still 1.
		return (int) ((getRemainCDTime() - 1) / REFRESH_SLICE) + 1;
	}

	/**
	 * Pays crystals to end the cool-down at once.
	 */
	public void refresh() {
		// Charges only while a cool-down runs, so the minimum of 1 from costMojo is never paid
		// when there is no cool-down.
		if (getRemainCDTime() > 0) {
			int cost = costMojo();
			ClientDataManager.getInstance().getUserData().addCrystal(-cost);
			FlurryHelper.logCrystalSpendEvent(FlurryHelper.DEST_BOSS_REFRESH, cost);
		}
		// Clears the cool-down whether or not anything was paid.
		_winTime = 0;
		ClientDataManager.getInstance().markDirty();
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
