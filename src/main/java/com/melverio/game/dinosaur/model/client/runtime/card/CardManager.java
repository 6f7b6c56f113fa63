/*
 * Runs the card mini-game as an eager singleton that is not saved, so its cool-down and last
 * reward last only while the process runs. dealCards must come before openBattle: it fills both
 * hands and the equipment card. openBattle plays them through BattleCalculator into
 * CampaignManager's shared BattleResult, pays any reward, consumes the equipment card and starts
 * the cool-down. The reward fields then describe the last game until resetGameReady clears them.
 */
package com.melverio.game.dinosaur.model.client.runtime.card;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleCalculator;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.common.DinosaurPropertiesManager;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentGenerator;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.util.FlurryHelper;

import java.util.Random;

/**
 * State of the card game, kept in memory: when the next game may start and the reward of the
 * last one (type 1 resource with target 1 stone, 2 grass, 3 meat; type 2 crystals). Each game
 * deals both sides three dinosaur cards of equal strength from the dinosaurs the player has
 * unlocked, and the player an equipment card that a win adds to the bag.
 */
public class CardManager {

	/** One hour between two card games (a guess; no table holds it). */
	public static final long COOL_DOWN = 60 * 60 * 1000L;
	/** Strength of each dinosaur card per player level (a guess, as are the rewards below). */
	private static final int CARD_STRENGTH_PER_LEVEL = 20;
	/** Resources won per player level; one win in ten pays crystals instead. */
	private static final int RESOURCE_PER_LEVEL = 50;
	/**
	 * Crystals paid on the one win in ten that pays crystals.
	 */
	private static final int CRYSTAL_REWARD = 2;

	private static final CardManager _instance = new CardManager();

	/**
	 * Both hands are reused on every deal rather than replaced.
	 */
	private final Army _playerCards = new Army(Army.DEFAULT_TROOP_COUNT);
	private final Army _enemyCards = new Army(Army.DEFAULT_TROOP_COUNT);
	/**
	 * Null before the first deal and again after each openBattle.
	 */
	private Equipment _equipmentCard;

	/**
	 * Game time from which a new card game may start.
	 */
	private long _readyTime;
	private int _rewardType;
	private int _rewardTarget;
	private int _rewardAmount;

	private CardManager() {
	}

	public static CardManager getInstance() {
		return _instance;
	}

	public boolean canOpenBattle() {
		// Also true before any game, since _readyTime starts at 0.
		return getRemainTime() <= 0;
	}

	/**
	 * Milliseconds until a new card game may start.
	 */
	public long getRemainTime() {
		return _readyTime - ClientDataManager.getInstance().getTime();
	}

	public int getRewardType() {
		return _rewardType;
	}

	public int getRewardTarget() {
		return _rewardTarget;
	}

	public int getRewardAmount() {
		return _rewardAmount;
	}

	public Army getPlayerCards() {
		return _playerCards;
	}

	public Army getEnemyCards() {
		return _enemyCards;
	}

	public Equipment getEquipmentCard() {
		return _equipmentCard;
	}

	/** Deals a new game: both hands and the equipment card, kept until openBattle plays them. */
	public void dealCards() {
		UserData user = ClientDataManager.getInstance().getUserData();
		dealHand(_playerCards, user);
		dealHand(_enemyCards, user);
		_equipmentCard = EquipmentGenerator.genRamdonEquipment(2, user.getLevel(),
				ClientDataManager.getInstance().getCampaignManager().getLastUnlockedCampaignId());
		EquipmentGenerator.genEquipmentName(_equipmentCard);
	}

	private void dealHand(Army hand, UserData user) {
		DinosaurConfig config = ConfigManager.getInstance().getDinosaurConfig();
		Random random = GlobalSession.getRandom();
		hand.clear();
		hand.totalStrength = 0;
		for (int i = 0; i < hand.configIds.length; i++) {
			int id;
			do {
				// Draws rows at random until one the player has unlocked turns up; the same
				// dinosaur can fill several slots.
				id = config.getBySequentialIndex(random.nextInt(config.size())).configId;
			} while (!user.isUnlocked(id));
			int strength = config.getByConfigId(id).strength;
			hand.configIds[i] = id;
			// Count is strength budget over card strength: at level 5 the budget is 100, so
			// strength 30 gives 3 units (90) and strength 200 gives 0, raised to 1.
			hand.counts[i] = Math.max(1, user.getLevel() * CARD_STRENGTH_PER_LEVEL / strength);
			hand.totalStrength += hand.counts[i] * strength;
		}
	}

	/**
	 * Plays the dealt hands (grid -3, no potion) and commits the game at once: on a win the
	 * reward is paid and the equipment card added to the bag. The next game waits COOL_DOWN and
	 * gets a new deal.
	 */
	public BattleResult openBattle() {
		ClientDataManager data = ClientDataManager.getInstance();
		UserData user = data.getUserData();
		// The result object is the one CampaignManager shares with all other battles, so it is
		// overwritten here.
		BattleResult result = data.getCampaignManager().getBattleResult();
		BattleCalculator.calc(_playerCards, _enemyCards, result,
				data.getEquipmentManager().getOnBodyEquipments(), null, false, 0, 0, 0,
				user.getLevel(), user.getLevel(), DinosaurPropertiesManager.getInstance(),
				DinosaurPropertiesManager.getNullInstance(), -3, 0, null);
		result.elite = false;
		result.position = -1;
		result.gridId = -3;
		result.backgroundId = 1;
		// Clears the old reward first, so a loss leaves all three reward fields at 0 and a crystal
		// win leaves the target at 0.
		resetGameReady();
		if (result.passed) {
			Random random = GlobalSession.getRandom();
			if (random.nextInt(10) == 0) {
				_rewardType = 2;
				_rewardAmount = CRYSTAL_REWARD;
				user.addCrystal(_rewardAmount);
			} else {
				_rewardType = 1;
				_rewardTarget = random.nextInt(3) + 1;
				// At level 5 this gives 5 × 50 = 250 of the chosen resource.
				_rewardAmount = user.getLevel() * RESOURCE_PER_LEVEL;
				if (_rewardTarget == 1) {
					user.addStone(_rewardAmount);
				} else if (_rewardTarget == 2) {
					user.addGrass(_rewardAmount);
				} else {
					user.addMeat(_rewardAmount);
				}
			}
			result.equipment = _equipmentCard;
			data.getEquipmentManager().addNewEquipment(_equipmentCard);
		}
		FlurryHelper.logCardBattleEvent(result.passed ? "win" : "fail");
		// The card is used up either way; openBattle without a new deal would find it null.
		_equipmentCard = null;
		// The cool-down starts now, whether the game was won or lost.
		_readyTime = data.getTime() + COOL_DOWN;
		data.markDirty();
		return result;
	}

	/**
	 * Called when the result of a card game was shown: its reward is done with.
	 */
	public void resetGameReady() {
		_rewardType = 0;
		_rewardTarget = 0;
		_rewardAmount = 0;
	}
}
