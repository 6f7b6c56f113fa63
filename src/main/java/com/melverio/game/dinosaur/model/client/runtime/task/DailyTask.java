/*
 * Keeps one daily task's progress and pays its reward. DailyTaskManager sets it up with init and
 * advances it with addCount; the view reads isCompleted and calls receiveReward, which looks up
 * the reward type in DailyTaskConfig by the stored action id.
 */
package com.melverio.game.dinosaur.model.client.runtime.task;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;

/**
 * One task of the day: an action of DailyTaskConfig (its row id) done a target number of times.
 */
public class DailyTask implements ISavedData {

	private static final long serialVersionUID = 1L;

	/**
	 * A DailyTaskConfig row id, used both to match counted actions and to look up the reward.
	 */
	private int _actionId;
	private int _count;
	private int _target;
	private boolean _rewardReceived;

	/**
	 * Starts the count at zero with the reward not yet taken.
	 */
	void init(int actionId, int target) {
		_actionId = actionId;
		_target = target;
		_count = 0;
		_rewardReceived = false;
	}

	public int getActionId() {
		return _actionId;
	}

	/**
	 * Counts one more action, up to the target.
	 */
	void addCount() {
		// Caps the count: with a target of 5 a sixth action leaves it at 5.
		if (_count < _target) {
			_count++;
		}
	}

	public boolean isCompleted() {
		// Uses >=, so a target of 0 is complete at once.
		return _count >= _target;
	}

	public boolean rewardReceived() {
		return _rewardReceived;
	}

	/** DailyTaskConfig's reward type: stone, grass, meat or an egg. */
	public int getRewardType() {
		return ConfigManager.getInstance().getDailyTaskConfig().getByConfigId(_actionId).rewardType;
	}

	/** The resources it gives: 100 per player level (a guess; no table holds the amount). */
	public int getRewardAmount() {
		// Example: a player at level 7 gets 700.
		return 100 * ClientDataManager.getInstance().getUserData().getLevel();
	}

	/**
	 * Gives the reward of the completed task (view 39): a task egg, or resources.
	 */
	public void receiveReward() {
		ClientDataManager manager = ClientDataManager.getInstance();
		UserData userData = manager.getUserData();
		int rewardType = getRewardType();
		int amount = getRewardAmount();
		// An egg ignores the amount; any type that is not egg, stone or grass pays meat.
		if (rewardType == DailyTaskConfig.DAILY_TASK_REWARD_TYPE_EGG) {
			manager.getLotteryManager().genRewardEgg(true);
		} else if (rewardType == DailyTaskConfig.DAILY_TASK_REWARD_TYPE_STONE) {
			userData.addStone(amount);
		} else if (rewardType == DailyTaskConfig.DAILY_TASK_REWARD_TYPE_GRASS) {
			userData.addGrass(amount);
		} else {
			userData.addMeat(amount);
		}
		// The reward mark is set and the data marked dirty only after the reward is given.
		_rewardReceived = true;
		manager.markDirty();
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
