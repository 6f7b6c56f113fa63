/*
 * Runs a three-difficulty boss challenge: it builds easy, normal and hard enemy armies from the
 * boss config for the user's level, fights the selected one, and enforces an 8-hour cooldown that
 * each battle restarts. After a battle, genReward prepares one candidate reward of every type,
 * genRewardTarget picks a type by weight, spin charges crystals, and receiveReward grants the
 * picked one. _selectedEnemyIndex (0 easy, 1 normal, 2 hard) is shared state that drives the
 * battle target, the weights, reward scaling and spin prices. _spinTimes counts picks since the
 * last clearReward.
 */
package com.melverio.game.dinosaur.model.client.runtime.card;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.campaign.ChallengeBossConfig;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleCalculator;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.campaign.CampaignManager;
import com.melverio.game.dinosaur.model.client.runtime.common.DinosaurPropertiesManager;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentGenerator;
import com.melverio.game.dinosaur.model.client.runtime.lottery.LotteryManager;
import com.melverio.game.dinosaur.model.client.runtime.potion.Potion;
import com.melverio.game.dinosaur.model.client.runtime.potion.PotionManager;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.util.FlurryHelper;

import java.util.Arrays;
import java.util.Random;

public class ChallengeBossManager {
	
	/**
	 * Eight hours in milliseconds (28,800,000), the cooldown measured from the stored
	 * _refreshTime.
	 */
	public static final long REFRESH_TIME = 8L * 60 * 60 * 1000;
	
	public static final int REWARD_NORMAL_EQUIPMENT = 1;
	public static final int REWARD_CRYSTAL_DECOR = 2;
	public static final int REWARD_ORANGE_EQUIPMENT = 3;
	public static final int REWARD_STONE = 4;
	public static final int REWARD_GRASS = 5;
	public static final int REWARD_MEAT = 6;
	
	// reward type weights per difficulty (easy, normal, hard)
	private static final int[][] PROBABILITIES = new int[][]{
		{10 * 2, 9, 1, 30, 20, 20},
		{7 * 2, 14, 2, 30, 20, 20},
		{4 * 2, 19, 3, 30, 20, 20}
	};

	private static ChallengeBossManager _instance = null;
	public static ChallengeBossManager getInstance(){
		// Created lazily on the first call and then shared.
		if(_instance == null){
			_instance = new ChallengeBossManager();
		}
		return _instance;
	}

	private int _selectedEnemyIndex;
	public void selectEnemyIndex(int index){
		_selectedEnemyIndex = index;
	}
	public int getSelectedEnemyIndex(){
		return _selectedEnemyIndex;
	}
	
	
	private int _spinTimes = 0;
	
	private Army[] _armys;
	{
		// One army per difficulty, in index order easy, normal, hard, each with three troop slots.
		_armys = new Army[3];
		for(int i = 0; i < 3; ++ i){
			_armys[i] = new Army(3);
		}
	}
	
	public Army[] getArmys(){
		return _armys;
	}
	private void clearArmys(){
		for(int i = 0; i < _armys.length; ++ i){
			_armys[i].clear();
		}
	}
	
	public void genArmys(){
		clearArmys();
		
		int level = ClientDataManager.getInstance().getUserData().getLevel();
		// Config is keyed by user level; with no entry the armies stay cleared but the selection
		// is still reset to easy.
		ChallengeBossConfig.ChallengeBossConfigItem item = ConfigManager.getInstance().getChallengeBossConfig().getByConfigId(level);
		if(item != null){
			genArmy(_armys[0], item.troopEasy, item.amountEasy);
			genArmy(_armys[1], item.troopNormal, item.amountNormal);
			genArmy(_armys[2], item.troopHard, item.amountHard);
		}
		
		this.selectEnemyIndex(0);

	}
	/**
	 * troop and amount are parallel space-separated lists; at most three entries are used, and
	 * amount needs at least as many entries as troop. For example troop "A B" with amount "5 3"
	 * fills two slots with counts 5 and 3 and adds 5×strength(A)+3×strength(B) to totalStrength.
	 */
	private void genArmy(Army army, String troop, String amount){
		int troopCount = 3;					// 兵种为3
		String[] troopType = troop.split(" ");
		String[] amounts = amount.split(" ");
		if(troopType.length < 3){
			troopCount = troopType.length;
		}
		for(int i = 0; i < troopCount; ++ i){
			DinosaurConfig.DinosaurConfigItem dci = ConfigManager.getInstance().getDinosaurConfig().getByConfigId(
					ConfigManager.getInstance().getDinosaurNameConfig().getConfigIdByName(troopType[i]));
			army.configIds[i] = dci.configId;
			army.counts[i] = Integer.parseInt(amounts[i]);
			army.totalStrength += army.counts[i] * dci.strength;
		}
	}


	
	/**
	 * Crystals are charged only while the cooldown is still running. Setting _refreshTime to 0
	 * makes getLeftTime return REFRESH_TIME minus the current time.
	 */
	public void manualRefresh(){
		if(this.getLeftTime() > 0){
			int costCrystal = this.costMojo();
			ClientDataManager.getInstance().getUserData().addCrystal(-costCrystal);
			FlurryHelper.logCrystalSpendEvent("holidayBossRefresh", costCrystal);
		}
		ClientDataManager.getInstance().getChallengeBossData()._refreshTime = 0;
		ClientDataManager.getInstance().markDirty();
	}

	public long getLeftTime(){
		// Goes negative once more than REFRESH_TIME has passed since the last battle or refresh.
		return REFRESH_TIME - (ClientDataManager.getInstance().getTime() - ClientDataManager.getInstance().getChallengeBossData()._refreshTime);
	}

	// one crystal per started half hour of remaining time
	public int costMojo(){
		// Rounds up to whole half hours: 1,800,000 ms left gives 1, one more millisecond gives 2,
		// and a full 8 hours gives 16. Only meaningful while getLeftTime is positive.
		return (int)((this.getLeftTime() - 1) / (30 * 60 * 1000)) + 1;
	}
	
	public void resetRefreshTime(){
		ClientDataManager.getInstance().getChallengeBossData()._refreshTime = ClientDataManager.getInstance().getTime();
		ClientDataManager.getInstance().markDirty();
	}


	public BattleResult openBattle(){
		
		int level = ClientDataManager.getInstance().getUserData().getLevel();
		// Unlike genArmys, this item is dereferenced below without a null check, so a config entry
		// must exist for the level.
		ChallengeBossConfig.ChallengeBossConfigItem item = ConfigManager.getInstance().getChallengeBossConfig().getByConfigId(level);
		
		
		CampaignManager mgr = ClientDataManager.getInstance().getCampaignManager();
		BattleResult result = mgr.getBattleResult();
				
		PotionManager potionManager = ClientDataManager.getInstance().getPotionManager(); 
		Potion potion = potionManager.getSelected();
		
		BattleCalculator.calc(mgr.getAttackArmy(), _armys[this.getSelectedEnemyIndex()], result,
			ClientDataManager.getInstance().getEquipmentManager().getOnBodyEquipments(), null,
			false, 0, 0, item.equipmentLevel, level, 0,
			DinosaurPropertiesManager.getInstance(), DinosaurPropertiesManager.getNullInstance(),
			-5, this.getSelectedEnemyIndex(), potion);

		// These fields are overwritten after calc so the result is marked as this boss battle
		// rather than a campaign grid; gridId matches the -5 passed to calc.
		result.elite = false;
		result.position = -1;
		result.gridId = -5;
		result.backgroundId = 1;

		if(potion != null){
			String battleResult = "fail";
			if(result.passed){
				battleResult = "win";
			}
			FlurryHelper.logUsePotionEvent(
				potion.getPotionConfigItem().type, potion.getPotionConfigItem().level,
				"holidayBoss", battleResult);
		}
		// The selected potion is consumed on every battle, win or lose.
		potionManager.clearUsedPotion();
		
		// Starts the cooldown whatever the outcome.
		resetRefreshTime();
		
		return result;
	}
	
	
	
	private ChallengeBossManager(){
		// One slot per reward type; type t is stored at index t-1.
		_rewardCounts = new int[REWARD_MEAT];
		clearReward();
	}
	
	private int[] _rewardCounts;
	private int _rewardType;
	
	private Equipment _equipment;
	private Equipment _orangeEquipment;
	private int _decorConfigId;

	
	public int[] getRewardCounts(){
		return _rewardCounts;
	}
	
	public int getRewardType(){
		return _rewardType;
	}
	
	public int getRewardCount(int type){
		// Types outside 1..6 return 0 instead of throwing.
		return (type <= 0 || type > _rewardCounts.length)? 0 : _rewardCounts[type - 1];
	}
	
	public int getDecorConfigId(){
		return _decorConfigId;
	}
	
	public Equipment getEqupment(){
		return _equipment;
	}
	
	public Equipment getOrangeEquipment(){
		return _orangeEquipment;
	}
	
	public int getMode(){
		return _selectedEnemyIndex;
	}
	
	private void clearReward(){
		Arrays.fill(_rewardCounts, 0);
		_rewardType = 0;
		_equipment = null;
		_orangeEquipment = null;
		_decorConfigId = 0;
		// Resetting _spinTimes here means each genReward starts a fresh sequence of paid spins.
		_spinTimes = 0;
	}
	
	public void receiveReward(){
				
		// When no type has been picked (_rewardType 0) nothing is granted. Equipment is granted as
		// a copy, so the prepared instance stays held here.
		switch(_rewardType){
			case REWARD_STONE:
				ClientDataManager.getInstance().getUserData().addStone(getRewardCount(_rewardType));
				break;
			case REWARD_GRASS:
				ClientDataManager.getInstance().getUserData().addGrass(getRewardCount(_rewardType));
				break;
			case REWARD_MEAT:
				ClientDataManager.getInstance().getUserData().addMeat(getRewardCount(_rewardType));
				break;
			
			case REWARD_NORMAL_EQUIPMENT:
				ClientDataManager.getInstance().getEquipmentManager().addNewEquipment(_equipment.copy());
				break;
			case REWARD_CRYSTAL_DECOR:
				Facility facility = ClientDataManager.getInstance().getMap().createFacility(_decorConfigId);
				ClientDataManager.getInstance().getWarehouse().add(facility);
				break;
			case REWARD_ORANGE_EQUIPMENT:
				// A count of 1 means the first pick, which getSpinCost prices at 0.
				if(_spinTimes == 1){
					FlurryHelper.logOrangeEquipmentEvent("spin", _orangeEquipment.getType(), _orangeEquipment.getRequiredLevel(), 0, _selectedEnemyIndex);
				}else{
					FlurryHelper.logOrangeEquipmentEvent("spinWithCrystal", _orangeEquipment.getType(), _orangeEquipment.getRequiredLevel(), getSpinCost(), _selectedEnemyIndex);
				}
				ClientDataManager.getInstance().getEquipmentManager().addNewEquipment(_orangeEquipment.copy());
				break;
		}
		
		ClientDataManager.getInstance().markDirty();
	}
	
	// first spin is free, later ones cost more with difficulty and spin count
	public int getSpinCost(){
		// Returns 0 when _spinTimes is 0 or 1, otherwise (index+1)×_spinTimes. Hard with three
		// picks costs 3×3 = 9. Because genRewardTarget increments _spinTimes, the price depends on
		// whether spin is called before or after the pick.
		int step = _selectedEnemyIndex + 1;
		int cost = step * _spinTimes;
		if(_spinTimes == 1){
			cost = 0;
		}
		return cost;
	}
	
	
	public void spin(){
		int crystal = getSpinCost();
		if(crystal > 0){
			ClientDataManager.getInstance().getUserData().addCrystal(- crystal);
			// Any index other than 0 or 1 is logged as hard.
			if(_selectedEnemyIndex == 0){
				FlurryHelper.logCrystalSpendEvent("spinEasy", crystal);
			}else if(_selectedEnemyIndex == 1){
				FlurryHelper.logCrystalSpendEvent("spinNormal", crystal);
			}else{
				FlurryHelper.logCrystalSpendEvent("spinHard", crystal);
			}
		}
	}
	
	
	public int genRewardTarget(){
		Random random = GlobalSession.getRandom();
		
		int[] probability = PROBABILITIES[_selectedEnemyIndex];
		
		int sum = 0;
		int i;
		for(i = 0; i < probability.length; ++ i){
			sum += probability[i];
		}
		// value is in 0..sum-1, so the second loop always finds a type. For easy: 0–19 gives type
		// 1, 20–28 type 2, 29 type 3, 30–59 type 4, 60–79 type 5, and 80–99 type 6.
		int value = random.nextInt(sum);
		
		int area = 0;
		for(i = 0; i < probability.length; ++ i){
			area += probability[i];
			if(value < area){
				_rewardType = i + 1;
				break;
			}
		}
		++ _spinTimes;
		
		return _rewardType;
	}
	
	public void genReward(){
		clearReward();
		
		int userLevel = ClientDataManager.getInstance().getUserData().getLevel();
		int campaignLevel = ClientDataManager.getInstance().getCampaignManager().getLastUnlockedCampaignId();
		
		// Every type gets a prepared reward, so whichever type genRewardTarget lands on already
		// has its count or object ready.
		for(int i = 0; i < _rewardCounts.length; ++ i){
			genReward(i, userLevel, campaignLevel);
		}
	}
	
	private void genReward(int index, int userLevel, int campaignLevel){
		Random random = GlobalSession.getRandom();
		
		int type = index + 1;
		
		switch(type){
			case REWARD_STONE:
				// Level 10 gives 200 + nextInt(100 + 200), so 200..499 stone before scaling, then
				// ×2 on normal and ×4 on hard.
				this._rewardCounts[index] =  (userLevel * 20 + random.nextInt(userLevel * 10 + (int)((userLevel / 10.0f + 1) * 100))) ;
				if(_selectedEnemyIndex == 1){
					this._rewardCounts[index] *= 2;
				}else if(_selectedEnemyIndex == 2){
					this._rewardCounts[index] *= 4;
				}
				break;
			case REWARD_GRASS:
				// Level 10 gives 50 + nextInt(250 + 60), so 50..359 before scaling.
				this._rewardCounts[index] =  (userLevel * 5 + random.nextInt(userLevel * 25 + (int)((userLevel / 10.0f + 1) * 30))) ;
				if(_selectedEnemyIndex == 1){
					this._rewardCounts[index] *= 2;
				}else if(_selectedEnemyIndex == 2){
					this._rewardCounts[index] *= 4;
				}
				break;
			case REWARD_MEAT:
				this._rewardCounts[index] =  (userLevel * 5 + random.nextInt(userLevel * 25 + (int)((userLevel / 10.0f + 1) * 30))) ;
				if(_selectedEnemyIndex == 1){
					this._rewardCounts[index] *= 2;
				}else if(_selectedEnemyIndex == 2){
					// Meat scales only ×3 on hard, where grass and stone scale ×4.
					this._rewardCounts[index] *= 3;
				}
				break;
			case REWARD_CRYSTAL_DECOR:
				this._decorConfigId = LotteryManager.genGoldenDecor();
				break;
			case REWARD_NORMAL_EQUIPMENT:
				// equipment color grows with difficulty, capped by user level
				int color = 2;
				if(_selectedEnemyIndex == 1){
					color = 3;
				}else if(_selectedEnemyIndex == 2){
					color = 4;
				}
				
				// Below level 18 the color is always 2. From 18 to 26 hard is capped at 3, so hard
				// at level 20 yields 3, and from 27 the difficulty color applies unchanged.
				if(userLevel < 18){
					color = 2;
				}else if(userLevel < 27){
					if(color == 4){
						color = 3;
					}
				}
				
				this._equipment = EquipmentGenerator.genRamdonEquipment(color, userLevel, campaignLevel);
				EquipmentGenerator.genEquipmentName(_equipment);

				break;
			case REWARD_ORANGE_EQUIPMENT:
				this._orangeEquipment = EquipmentGenerator.genFixedEquipment(userLevel);
				EquipmentGenerator.genEquipmentName(_orangeEquipment);
				break;
		}
	}
}
