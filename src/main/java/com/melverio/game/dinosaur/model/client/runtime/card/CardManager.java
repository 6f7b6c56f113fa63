package com.melverio.game.dinosaur.model.client.runtime.card;

import com.melverio.game.dinosaur.model.client.ClientDataManager;

/**
 * State of the card game, kept in memory: when the next game may start and the reward of the
 * last one (type 1 resource with target 1 stone, 2 grass, 3 meat; type 2 crystals).
 */
public class CardManager {

	private static final CardManager _instance = new CardManager();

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

	/**
	 * Called when the result of a card game was shown: its reward is done with.
	 */
	public void resetGameReady() {
		_rewardType = 0;
		_rewardTarget = 0;
		_rewardAmount = 0;
	}
}
