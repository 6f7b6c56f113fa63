/*
 * Keeps the saved campaign progress: the campaigns in a TreeMap ordered by id, the elite wins, the
 * cached random enemies and the player's attack formation. commitBattleResult applies the shared
 * BattleResult to the player's dinosaurs, the formation, experience, SP and tasks; CampaignGrid
 * calls it on commit and undoes it in its rollback. The formation is kept in step with owned units
 * by beefUp or rebuilt by autoArrangeAttackArmy. Unlocking runs in id order, with the campaign
 * after the highest unlocked id opening next. A new game unlocks the lowest id, and loading an
 * older archive adds rows it lacked.
 */
package com.melverio.game.dinosaur.model.client.runtime.campaign;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.campaign.CampaignConfig;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.task.TaskManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;

/**
 * The campaigns (one per CampaignConfig row, the first unlocked in a new game), the player's
 * formation and the battle result shared by every kind of battle.
 */
public class CampaignManager implements ISavedData {

	private static final long serialVersionUID = 1L;

	/**
	 * Ordered by id, so iteration runs from lowest to highest and firstEntry is the lowest id.
	 */
	private TreeMap<Integer, Campaign> _campaigns;
	/**
	 * Elite battle ids ever won.
	 */
	private HashSet<Integer> _elitePassed;
	/**
	 * Random enemy of each grid id, so a retried cell meets the same army.
	 */
	private HashMap<Integer, Army> _armyMap;
	/**
	 * Parallel configIds and counts arrays, one entry per slot, with -1 marking an empty slot.
	 */
	private Army _attackArmy;
	private int _recentCampaignId;
	/**
	 * Not saved; getBattleResult creates it on first use and then hands the same instance to every
	 * battle, card games included.
	 */
	private transient BattleResult _battleResult;

	public Army getAttackArmy() {
		return _attackArmy;
	}

	public BattleResult getBattleResult() {
		if (_battleResult == null) {
			_battleResult = new BattleResult();
		}
		return _battleResult;
	}

	/**
	 * Makes a battle count for the player: the losses leave the player's dinosaurs and the
	 * formation, experience and SP are gained, and tasks progress.
	 */
	public void commitBattleResult(BattleResult result) {
		ClientDataManager manager = ClientDataManager.getInstance();
		UserData userData = manager.getUserData();
		TaskManager taskManager = manager.getTaskManager();
		// Losses are taken slot by slot from both the owned count and the same formation slot, so
		// the formation never lists units that were lost.
		for (int i = 0; i < result.wastage.configIds.length; i++) {
			int count = result.wastage.counts[i];
			if (result.wastage.configIds[i] != -1 && count > 0) {
				userData.addDinosaurCount(result.wastage.configIds[i], -count);
				_attackArmy.counts[i] -= count;
			}
		}
		// Each enemy dinosaur killed counts toward defeat-troop tasks by its config id and count.
		for (int i = 0; i < result.enemyWastage.configIds.length; i++) {
			if (result.enemyWastage.configIds[i] != -1 && result.enemyWastage.counts[i] > 0) {
				taskManager.defeatTroopAction(result.enemyWastage.configIds[i], result.enemyWastage.counts[i]);
			}
		}
		userData.calcPopulation();
		// A campaign battle's experience counts when its result shows (CampaignBattleResultView),
		// so a fled one has none to take back.
		if (result.gridId < 0) {
			userData.addGainedExp(result.exp);
		}
		userData.addSP(result.sp);
		// Counts every battle, won or lost; only a win goes on to the win counters below.
		taskManager.updateBattleTimes();
		if (result.passed) {
			taskManager.winBattleAction();
			manager.getDailyTaskManager().processAction(DailyTaskConfig.ACTION_ID_WIN_WAR_TIMES);
		}
		manager.markDirty();
	}

	/**
	 * Null for an unknown id.
	 */
	public Campaign getCampaign(int campaignId) {
		return _campaigns.get(campaignId);
	}

	/**
	 * Highest id of an unlocked campaign, 0 if none; read from the campaigns' own flags.
	 */
	public int getLastUnlockedCampaignId() {
		// Iterating upward, the last unlocked campaign seen is the highest one, even if a lower id
		// is still locked.
		int id = 0;
		for (Campaign campaign : _campaigns.values()) {
			if (campaign.hasUnlocked()) {
				id = campaign.getConfigId();
			}
		}
		return id;
	}

	public HashSet<Integer> getElitePassed() {
		return _elitePassed;
	}

	public HashMap<Integer, Army> getArmyMap() {
		return _armyMap;
	}

	/**
	 * Unlocks the campaign after the last unlocked one, if there is one.
	 */
	public void unlockNextCampaign() {
		// Looks up id + 1: after campaign 3 it looks for 4, and with nothing unlocked it looks for
		// 1; a missing id unlocks nothing.
		Campaign next = getCampaign(getLastUnlockedCampaignId() + 1);
		if (next != null) {
			next.unlock();
		}
		ClientDataManager.getInstance().markDirty();
	}

	/**
	 * Fits the formation to the dinosaurs owned now: each slot takes every owned unit of its
	 * dinosaur not used by an earlier slot; a slot left without units is emptied.
	 */
	public void beefUp() {
		UserData userData = ClientDataManager.getInstance().getUserData();
		for (int i = 0; i < _attackArmy.configIds.length; i++) {
			int id = _attackArmy.configIds[i];
			if (id != -1) {
				int count = userData.getDinosaurCount(id);
				// Earlier slots of the same dinosaur have already been refilled, so this slot gets
				// only what they left. With 10 owned and two slots of that dinosaur, slot 0 takes
				// 10 and slot 1 gets 0.
				for (int j = 0; j < i; j++) {
					if (_attackArmy.configIds[j] == id) {
						count -= _attackArmy.counts[j];
					}
				}
				_attackArmy.counts[i] = count;
				// Zero or a negative remainder, when fewer are owned than earlier slots took,
				// empties the slot.
				if (count <= 0) {
					_attackArmy.configIds[i] = -1;
					_attackArmy.counts[i] = 0;
				}
			}
		}
		ClientDataManager.getInstance().markDirty();
	}

	/**
	 * Fills the formation with all units of the strongest owned dinosaurs, strongest first.
	 */
	public void autoArrangeAttackArmy() {
		UserData userData = ClientDataManager.getInstance().getUserData();
		DinosaurConfig config = ConfigManager.getInstance().getDinosaurConfig();
		_attackArmy.clear();
		for (int slot = 0; slot < _attackArmy.configIds.length; slot++) {
			DinosaurConfig.DinosaurConfigItem best = null;
			// The strict > keeps the first dinosaur in config order among equally strong ones.
			// isInAttackArmy skips any already placed, so each dinosaur fills at most one slot.
			for (DinosaurConfig.DinosaurConfigItem item = config.first(); item != null; item = config.next(item)) {
				if (userData.getDinosaurCount(item.configId) > 0 && !isInAttackArmy(item.configId)
						&& (best == null || item.strength > best.strength)) {
					best = item;
				}
			}
			// Stops once no owned dinosaur is left outside the formation, leaving the remaining
			// slots as clear() left them.
			if (best == null) {
				break;
			}
			_attackArmy.configIds[slot] = best.configId;
			_attackArmy.counts[slot] = userData.getDinosaurCount(best.configId);
		}
		ClientDataManager.getInstance().markDirty();
	}

	private boolean isInAttackArmy(int dinosaurId) {
		for (int i = 0; i < _attackArmy.configIds.length; i++) {
			if (_attackArmy.configIds[i] == dinosaurId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The campaign last looked at, or the last unlocked one.
	 */
	public Campaign getRecentCampaign() {
		Campaign campaign = getCampaign(_recentCampaignId);
		// Falls back when the stored id is not, or no longer, a campaign.
		return campaign != null ? campaign : getCampaign(getLastUnlockedCampaignId());
	}

	public void setRecentCampaignId(int campaignId) {
		_recentCampaignId = campaignId;
		ClientDataManager.getInstance().markDirty();
	}

	/**
	 * Abandons the battle just fought on the recent campaign's board (a flee from the replay); a
	 * won battle is taken back.
	 */
	public void rollbackRecentCampaign() {
		getRecentCampaign().rollbackCampaign();
	}

	private void addCampaign(int campaignId) {
		Campaign campaign = new Campaign();
		campaign.init(campaignId);
		_campaigns.put(campaignId, campaign);
	}

	@Override
	public void initNewGameData() {
		_campaigns = new TreeMap<Integer, Campaign>();
		CampaignConfig config = ConfigManager.getInstance().getCampaignConfig();
		for (CampaignConfig.CampaignConfigItem item = config.first(); item != null; item = config.next(item)) {
			addCampaign(item.configId);
		}
		// Only the lowest campaign id starts unlocked; it is also the first recent campaign.
		_campaigns.firstEntry().getValue().unlock();
		_elitePassed = new HashSet<Integer>();
		_armyMap = new HashMap<Integer, Army>();
		_attackArmy = new Army(Army.DEFAULT_TROOP_COUNT);
		_recentCampaignId = _campaigns.firstKey();
	}

	/**
	 * Adds campaigns for rows new in this version; one following a passed campaign is unlocked.
	 */
	@Override
	public void castToLocalVersion(Archive archive) {
		CampaignConfig config = ConfigManager.getInstance().getCampaignConfig();
		for (CampaignConfig.CampaignConfigItem item = config.first(); item != null; item = config.next(item)) {
			if (!_campaigns.containsKey(item.configId)) {
				addCampaign(item.configId);
				// Rows come in id order, so of several new rows only the first can follow a passed
				// campaign; those after it follow a campaign just added, which is not passed.
				Campaign previous = getCampaign(item.configId - 1);
				if (previous != null && previous.isPassed()) {
					getCampaign(item.configId).unlock();
				}
			}
		}
	}

	@Override
	public void buildDataAfterLoad(Archive archive) {
		// Each campaign rebuilds its own derived data after loading.
		for (Campaign campaign : _campaigns.values()) {
			campaign.buildDataAfterLoad(archive);
		}
	}

	@Override
	public boolean verify(Archive archive) {
		return true;
	}
}
