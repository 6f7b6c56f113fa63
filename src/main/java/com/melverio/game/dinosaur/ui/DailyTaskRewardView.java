/*
 * Shows a finished daily task's reward through RewardView: setData builds the message from the
 * task's name and either one egg or the resource amount, and ok grants the reward.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;

import com.melverio.D;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskConfig;
import com.melverio.game.dinosaur.model.client.runtime.task.DailyTask;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;

/**
 * Daily reward (view 39): a finished daily task and its reward, a task egg or resources; OK takes
 * it, once. Share sends message 3.
 */
public class DailyTaskRewardView extends RewardView {

	private DailyTask _task;

	public DailyTaskRewardView(AbstractContext context, UIController uiController) {
		super(context, uiController, D.dropEgg.DAILY_GOAL, D.dropEgg.__ID);
	}

	public void setData(DailyTask task) {
		_task = task;
		Context c = GlobalSession.getApplicationContext();
		String name = ConfigManager.getInstance().getDailyTaskNameTextFormatConfig().getText(task.getActionId());
		// Egg rewards read as one egg; any other reward type goes to resource together with its
		// amount.
		setTexts(c.getString(R.string.daily_goal_complete, name), task.getRewardType() == DailyTaskConfig.DAILY_TASK_REWARD_TYPE_EGG
				? plus(1, c.getString(R.string.egg)) : resource(task.getRewardType(), task.getRewardAmount()));
	}

	@Override
	protected void ok() {
		// Checked first, so a second OK gives nothing more.
		if (!_task.rewardReceived()) {
			_task.receiveReward();
		}
	}
}
