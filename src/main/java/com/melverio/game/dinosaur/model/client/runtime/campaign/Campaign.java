/*
 * Tracks a player's progress through one campaign map: a grid of cells built from config, the
 * current and previous position, and unlocked and passed flags. moveTo dispatches on the target
 * cell's encounter type: route cells just record the position, chests pay out at once, and random
 * or elite battles are computed into the CampaignManager's shared BattleResult. The matching close
 * method later reads that result to grant drops, commit losses and advance. rollbackCampaign can
 * undo a won battle using the transient previous position and preliminary-passed flag. Winning the
 * last cell marks the campaign passed and unlocks the next one.
 */
package com.melverio.game.dinosaur.model.client.runtime.campaign;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.campaign.CampaignConfig;
import com.melverio.game.dinosaur.model.client.config.campaign.CampaignGridConfig;
import com.melverio.game.dinosaur.model.client.config.campaign.ChestConfig;
import com.melverio.game.dinosaur.model.client.config.campaign.EliteBattleConfig;
import com.melverio.game.dinosaur.model.client.config.campaign.RandomBattleConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.DinosaurPropertiesManager;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.potion.Potion;
import com.melverio.game.dinosaur.model.client.runtime.potion.PotionManager;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.util.FlurryHelper;

public class Campaign implements ISavedData {
	
	private static final long serialVersionUID = 1L;
	
	public static final int INVALID_POSITION = -1;

	/**
	 * all grids of the campaign, row by row (row * col cells)
	 */
	private CampaignGrid[] _grids;

	/**
	 * referencing index of {@link #_grids}
	 */
	private int _currentPosition;
	
	/**
	 * Position before the last savePosition; only one step is kept for rollbackCampaign.
	 */
	private transient int _previousPosition;

	private boolean _passed;
	
	/**
	 * Pass state as last confirmed; rollbackCampaign clears _passed only while this is false, so a
	 * confirmed pass is never undone.
	 */
	private transient boolean _preliminaryPassed;

	/**
	 * Selects the CampaignConfig entry that gives the grid size, entrance id and background.
	 */
	private int _configId;

	private boolean _unlocked;

	private CampaignConfig.CampaignConfigItem getCampaignItemConfig() {
		return ConfigManager.getInstance().getCampaignConfig().getByConfigId(_configId);
	}

	/**
	 * Does not check isReachable. Route cells, and encounter types outside 0 to 3, return null; an
	 * unknown type changes nothing but still marks data dirty.
	 */
	public BattleResult moveTo(int nextPosition) {
		CampaignGridConfig.CampaignGridConfigItem cgci = _grids[nextPosition].getCampaignGridConfigItem();

		BattleResult result = null;
		// encounter types: 0 route, 1 random battle, 2 chest, 3 elite battle
		switch (cgci.encounterType) {
		case 0:
			savePosition(nextPosition);
			break;
		case 1:
			result = openRandomBattle(nextPosition);
			break;
		case 2:
			result = openChest(nextPosition);
			break;
		case 3:
			result = openEliteBattle(nextPosition);
			break;
		}

		ClientDataManager.getInstance().markDirty();

		return result;
	}

	/**
	 * Computes the battle into the shared result but grants no drop and does not move;
	 * closeEliteBattle must follow to finish the encounter. excessLevels is player level minus the
	 * config's userLevel, e.g. level 12 against 10 gives 2, and it may be negative.
	 */
	private BattleResult openEliteBattle(int position) {
		CampaignManager mgr = ClientDataManager.getInstance().getCampaignManager();
		BattleResult result = mgr.getBattleResult();

		Army defendArmy = getEnemyArmy(position);

		CampaignGridConfig.CampaignGridConfigItem item = _grids[position].getCampaignGridConfigItem();
		EliteBattleConfig.EliteBattleConfigItem config = ConfigManager.getInstance().getEliteBattleConfig()
				.getByConfigId(item.encounterId);
		int excessLevels = ClientDataManager.getInstance().getUserData().getLevel() - config.userLevel;

		PotionManager potionManager = ClientDataManager.getInstance().getPotionManager();
		Potion potion = potionManager.getSelected();
		
		BattleCalculator.calc(mgr.getAttackArmy(),
				defendArmy,
				result,
				ClientDataManager.getInstance().getEquipmentManager().getOnBodyEquipments(),
				null,
				false, 0, 

				excessLevels,
				_configId,
				0, 0,
			
				DinosaurPropertiesManager.getInstance(), DinosaurPropertiesManager.getNullInstance(),
				0, 0,
				
				potion
				);
		result.elite = true;
		// The last grid index is the boss cell; in a 5x5 map that is position 24.
		result.boss = position == _grids.length - 1;
		result.position = position;
		result.gridId = _grids[position].getId();
		result.backgroundId = getCampaignItemConfig().backgroundId;

		CampaignGridConfig.CampaignGridConfigItem cgc = ConfigManager.getInstance().getCampaignGridConfig()
				.getByConfigId(_grids[position].getId());
		// Membership of this id in the manager's passed-elite set decides between a first clear
		// and a repeat.
		int eliteId = cgc.encounterId;
		
		// eliteId可能已经打过，也可能是第一次打
		if (mgr.getElitePassed().contains(eliteId)) {
			result.eliteHavePassed = true;
		} else {
			result.eliteHavePassed = false;	
		}
		
		// A boss cell reports bossRefresh on repeat clears and boss on the first; other elites
		// report elite.
		if (potion != null) {
			String battleResult = "fail";
			if (result.passed) {
				battleResult = "win";
			}
			String battleType = "elite";
			if (result.boss) {
				if (result.eliteHavePassed) {
					battleType = "bossRefresh";
				} else {
					battleType = "boss";
				}
			}
			FlurryHelper.logUsePotionEvent(potion.getPotionConfigItem().type, potion.getPotionConfigItem().level,
					battleType, battleResult);
		}
		
		// Runs whether or not a potion was selected or the battle was won.
		potionManager.clearUsedPotion();

		return result;
	}

	/**
	 * Reads result.position set by openEliteBattle. On a win, a repeat clear rolls random loot; a
	 * first clear gives fixed-level equipment when the config sets both color and level above
	 * zero, else random loot. Losses are committed to the grid whatever the outcome, the position
	 * advances only on a win, and winning the last cell passes the campaign.
	 */
	public void closeEliteBattle() {
		CampaignManager mgr = ClientDataManager.getInstance().getCampaignManager();
		BattleResult result = mgr.getBattleResult();

		int position = result.position;

		CampaignGridConfig.CampaignGridConfigItem cgc = ConfigManager.getInstance().getCampaignGridConfig()
				.getByConfigId(_grids[position].getId());
		int eliteId = cgc.encounterId;

		if (result.passed) {
			if (mgr.getElitePassed().contains(eliteId)) {
				genRandomEquipmentAndPotion(result);
			}
			else {

				// 加精英怪攻打必出装备
				int equipmentColor = ConfigManager.getInstance().getEliteBattleConfig().getByConfigId(eliteId).equipmentColor;
				int equipmentLevel = ConfigManager.getInstance().getEliteBattleConfig().getByConfigId(eliteId).equipmentLevel;

				if (equipmentColor > 0 && equipmentLevel > 0) {
					result.equipment = ClientDataManager.getInstance().getEquipmentManager()
							.genFixLevelRamdonEquipment(equipmentColor,
									ClientDataManager.getInstance().getUserData().getLevel(), equipmentLevel);
				}
				else {
					genRandomEquipmentAndPotion(result);
				}

				// Recorded after the drop, so the first-clear branch runs once per elite id.
				mgr.getElitePassed().add(eliteId);
			}
		}

		_grids[position].commitResult(result, mgr.getAttackArmy());

		if (result.passed) {
			savePosition(position);

			// 通过当前场景的最终Boss怪物
			if (position == _grids.length - 1) {
				setPassed();
			}
		}
	}

	/**
	 * 生成装备和材料。
	 * @param result
	 */
	private void genRandomEquipmentAndPotion(BattleResult result) {
		result.equipment = ClientDataManager.getInstance().getEquipmentManager().genEquipment(true,
				ClientDataManager.getInstance().getUserData().getLevel(), _configId);
		if (result.equipment != null) {
			// 有普通装备的时候假设掉材料的概率是10%
			if (GlobalSession.getRandom().nextInt(100) < 10) {
				result.equipment = null;
				result.potion = ClientDataManager.getInstance().getPotionManager().genPotion();
			}
		}
		else {
			// 没有普通装备时获得材料
			if (!ClientDataManager.getInstance().getPotionManager().getPotionFlag()) {
				result.potion = ClientDataManager.getInstance().getPotionManager().genPotion();
			}
		}
	}

	/**
	 * In the guide, calcGuide runs without equipment, level difference or potion, yet the selected
	 * potion is still logged and cleared afterwards. Outside it, the calculation matches the elite
	 * one but with the random-battle config's userLevel.
	 */
	private BattleResult openRandomBattle(int position) {
		CampaignManager mgr = ClientDataManager.getInstance().getCampaignManager();
		Army defendArmy = getEnemyArmy(position);

		BattleResult result = mgr.getBattleResult();
		PotionManager potionManager = ClientDataManager.getInstance().getPotionManager();
		Potion potion = potionManager.getSelected();
		
		if (ClientDataManager.getInstance().getGuideManager().inGuide()) {
			BattleCalculator.calcGuide(mgr.getAttackArmy(),
					defendArmy,
					result,
					DinosaurPropertiesManager.getInstance(),
					DinosaurPropertiesManager.getNullInstance()
					);
		}
		else {
			CampaignGridConfig.CampaignGridConfigItem item = _grids[position].getCampaignGridConfigItem();
			RandomBattleConfig.RandomBattleConfigItem config = ConfigManager.getInstance().getRandomBattleConfig()
					.getByConfigId(item.encounterId);
			int excessLevels = ClientDataManager.getInstance().getUserData().getLevel() - config.userLevel;
			BattleCalculator.calc(mgr.getAttackArmy(),
					defendArmy,
					result,
					ClientDataManager.getInstance().getEquipmentManager().getOnBodyEquipments(),
					null,
					false, 0,

					excessLevels,
					_configId,
					0, 0,
				
					DinosaurPropertiesManager.getInstance(), DinosaurPropertiesManager.getNullInstance(),
					0, 0,
					
					potion
					);
		}

		result.position = position;
		result.gridId = _grids[position].getId();
		result.backgroundId = getCampaignItemConfig().backgroundId;

		if (potion != null) {
			String battleResult = "fail";
			if (result.passed) {
				battleResult = "win";
			}
			FlurryHelper.logUsePotionEvent(potion.getPotionConfigItem().type, potion.getPotionConfigItem().level,
					"random", battleResult);
		}
		
		potionManager.clearUsedPotion();
		
		return result;
	}

	/**
	 * Equipment is rolled only on a win. Losses are committed either way, and the position
	 * advances only on a win.
	 */
	public void closeRandomBattle() {
		CampaignManager mgr = ClientDataManager.getInstance().getCampaignManager();
		BattleResult result = mgr.getBattleResult();

		int position = result.position;

		if (result.passed) {
			result.equipment = ClientDataManager.getInstance().getEquipmentManager().genEquipment(false,
					ClientDataManager.getInstance().getUserData().getLevel(), _configId);
		}

		_grids[position].commitResult(result, mgr.getAttackArmy());

		if (result.passed) {
			savePosition(position);
		}
	}
	
	/**
	 * Undoes a won random or elite battle from the shared result: grid losses are reverted and the
	 * position returns to the one before the last savePosition. If that was the boss cell and the
	 * pass was not confirmed, _passed is cleared and the next campaign is locked again. Chests,
	 * routes and lost battles are left as they are.
	 */
	protected void rollbackCampaign() {
		CampaignManager mgr = ClientDataManager.getInstance().getCampaignManager();
		BattleResult result = mgr.getBattleResult();
		
		CampaignGridConfig.CampaignGridConfigItem cgci = _grids[result.position].getCampaignGridConfigItem();
		
		switch (cgci.encounterType) {
		case 1:
		case 3:
			if (result.passed) {
				
				_grids[result.position].rollback(result, ClientDataManager.getInstance().getCampaignManager().getAttackArmy());

				_currentPosition = _previousPosition;
				
				if (result.position == _grids.length - 1 && !_preliminaryPassed) {
					_passed = false;
					
					int nextCampaignId = ClientDataManager.getInstance().getCampaignManager().getLastUnlockedCampaignId();
					// Skips an id of 0 and this campaign's own id.
					if (nextCampaignId != 0 && nextCampaignId != _configId) {
						Campaign nextCampaign = ClientDataManager.getInstance().getCampaignManager().getCampaign(nextCampaignId);
						if (nextCampaign._unlocked) {
							nextCampaign._unlocked = false;
						}
					}
				}
			}
			break;

		}
		
	}

	/**
	 * Random armies are generated once per grid id and cached in the manager's army map, so
	 * retrying a cell meets the same army. Elite armies are rebuilt from config on each call, and
	 * other encounter types return null.
	 */
	public Army getEnemyArmy(int position) {
		
		int gridId = _grids[position].getId();
		CampaignManager mgr = ClientDataManager.getInstance().getCampaignManager();
		CampaignGridConfig.CampaignGridConfigItem cgci = ConfigManager.getInstance().getCampaignGridConfig()
				.getByConfigId(gridId);
		
		Army defendArmy = null;
		if (cgci.encounterType == 1) {
			defendArmy = mgr.getArmyMap().get(gridId);
			if (defendArmy == null) {
				defendArmy = TroopGenerator.genRandomArmy(cgci.encounterId,
						ConfigManager.getInstance().getRandomBattleConfig(),
						ConfigManager.getInstance().getDinosaurConfig(),
						ConfigManager.getInstance().getDinosaurNameConfig(), GlobalSession.getRandom());
				mgr.getArmyMap().put(gridId, defendArmy);
			}
		}
		else if (cgci.encounterType == 3) {
			defendArmy = TroopGenerator.genEliteArmy(gridId, cgci.encounterId,
					ConfigManager.getInstance().getEliteBattleConfig(),
					ConfigManager.getInstance().getDinosaurConfig(),
					ConfigManager.getInstance().getDinosaurNameConfig());
		}
		
		return defendArmy;
	}

	/**
	 * Unlike battles, a chest uses a fresh result, always passes, pays at once and moves onto the
	 * cell. Type 1 adds a resource, 3 generates chest equipment and 2 puts a new facility in the
	 * warehouse; other types or resource ids grant nothing, but the reward fields are still
	 * copied.
	 */
	private BattleResult openChest(int position) {
		BattleResult result = new BattleResult();
		result.passed = true;
		result.position = position;

		CampaignGridConfig.CampaignGridConfigItem cgci = _grids[position].getCampaignGridConfigItem();
		ChestConfig.ChestConfigItem cci = ConfigManager.getInstance().getChestConfig().getByConfigId(cgci.encounterId);

		if (cci.rewardType == 1) {
			UserData data = ClientDataManager.getInstance().getUserData();
			// resource ids: 1 stone, 2 grass, 3 meat
			if (cci.rewardId == 1) {
				data.addStone(cci.amount);
			}
			else if (cci.rewardId == 2) {
				data.addGrass(cci.amount);
			}
			else if (cci.rewardId == 3) {
				data.addMeat(cci.amount);
			}
		}
		else if (cci.rewardType == 3) {

			int userLevel = ClientDataManager.getInstance().getUserData().getLevel();
			result.equipment = ClientDataManager.getInstance().getEquipmentManager().genEquipmentFromChest(
					userLevel, _configId, cci.rewardId, cci.amount);
		}
		else if (cci.rewardType == 2) {
			Facility facility = ClientDataManager.getInstance().getMap().createFacility((cci.rewardId));
			ClientDataManager.getInstance().getWarehouse().add(facility);
		}

		result.rewardType = cci.rewardType;
		result.rewardId = cci.rewardId;
		result.amount = cci.amount;

		savePosition(position);

		ClientDataManager.getInstance().getTaskManager().openChestAction(cci.configId);

		return result;
	}

	/**
	 * A passed cell is reachable again only if it is an elite with a positive cooldown. An
	 * unpassed cell needs a passed orthogonal neighbour: with 5 columns, position 7 is row 1, col
	 * 2 and checks 8, 6, 12 and 2.
	 */
	public boolean isReachable(int position) {
		// 击败过的点可以原地停留
		boolean result = false;
		if (isPositionPassed(position)) {
			CampaignGridConfig.CampaignGridConfigItem cgci = _grids[position].getCampaignGridConfigItem();

			if (cgci.encounterType == 3) {
				EliteBattleConfig.EliteBattleConfigItem config = ConfigManager.getInstance().getEliteBattleConfig()
						.getByConfigId(cgci.encounterId);
				if (config.coolDownTime > 0) {
					return true;
				}
			}
		}
		else {
			CampaignConfig.CampaignConfigItem cci = getCampaignItemConfig();
			int row = position / cci.col;
			int col = position % cci.col;

			if (isPositionPassed(row, col + 1) || isPositionPassed(row, col - 1) || isPositionPassed(row + 1, col)
					|| isPositionPassed(row - 1, col)) {
				return true;
			}
		}
		return result;
	}

	private boolean isPositionPassed(int position) {
		return _grids[position].isPassed();
	}

	/**
	 * Rejecting out-of-range columns stops wrapping: at column 0, col - 1 is refused instead of
	 * reaching the previous row's last cell.
	 */
	private boolean isPositionPassed(int row, int col) {
		CampaignConfig.CampaignConfigItem cci = getCampaignItemConfig();
		if (row < 0 || row >= cci.row) {
			return false;
		}
		if (col < 0 || col >= cci.col) {
			return false;
		}
		return isPositionPassed(cci.col * row + col);
	}

	/**
	 * Marks the new cell both passed and opened and keeps just one previous position.
	 */
	private void savePosition(int position) {
		_previousPosition = _currentPosition;
		_currentPosition = position;
		_grids[_currentPosition].setPassed();
		_grids[_currentPosition].setOpened(true);
	}

	public void unlock() {
		_unlocked = true;
	}

	public boolean hasUnlocked() {
		return _unlocked;
	}

	/**
	 * Grid ids run on from entranceId, e.g. entranceId 100 in a 3x4 map gives 100 to 111. The
	 * entrance starts opened and passed, so its neighbours are reachable; the boss cell starts
	 * opened but not passed. The campaign starts locked and unpassed.
	 */
	public void init(int configId) {
		_configId = configId;
		_currentPosition = 0;
		_previousPosition = 0;

		CampaignConfig.CampaignConfigItem cci = getCampaignItemConfig();
		int count = cci.row * cci.col;

		_grids = new CampaignGrid[count];

		for (int i = 0; i < count; i++) {
			_grids[i] = new CampaignGrid();
			_grids[i].init(cci.entranceId + i);

		}
		_unlocked = false;
		_grids[0].setOpened(true);
		_grids[0].setPassed();
		_grids[count - 1].setOpened(true);
		_passed = false;
		_preliminaryPassed = false;
	}

	public int getConfigId() {
		return _configId;
	}

	public boolean isPassed() {
		return _passed;
	}
	
	/**
	 * Once called, a rollback of the boss battle no longer clears _passed.
	 */
	public void confirmPassed() {
		_preliminaryPassed = _passed;
	}
	
	/**
	 * Only the first call unlocks the next campaign.
	 */
	public void setPassed() {
		if (!_passed) {
			_passed = true;
			ClientDataManager.getInstance().getCampaignManager().unlockNextCampaign();
		}
	}
	
	/**
	 * Returns the internal array itself, so callers' changes affect this campaign.
	 */
	public CampaignGrid[] getCampaignGrid(){
		return _grids;
	}
	
	public boolean allGridPassed() {
		for (int i = 0; i < _grids.length; i++) {
			if (!_grids[i].isPassed()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void initNewGameData() {
		
	}

	/**
	 * Rebuilds the transient fields from saved state, making the loaded state the rollback
	 * baseline.
	 */
	@Override
	public void buildDataAfterLoad(Archive archive) {
		_previousPosition = _currentPosition;
		_preliminaryPassed = _passed;
	}

	@Override
	public void castToLocalVersion(Archive archive) {
		
	}

	@Override
	public boolean verify(Archive archive) {
		return true;
	}
}
