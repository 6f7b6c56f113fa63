/*
 * Fills RewardView with a finished task's texts and its OK action. setData marks the reward shown
 * and builds one line from the task config's two awards. ok hands the rewards out through the task
 * and moves guide 9 on. The title texture and component set come from task_reward through the
 * super constructor.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;

import com.melverio.D;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.task.TaskConfig;
import com.melverio.game.dinosaur.model.client.runtime.task.Task;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;

/**
 * Reward panel of a finished task (view 12, task_reward): its rewards and experience; OK takes
 * them (Task.receiveReward), Share sends message 3. Opening it marks the reward shown.
 */
public class TaskRewardView extends RewardView {

	private Task _task;

	public TaskRewardView(AbstractContext context, UIController uiController) {
		super(context, uiController, D.task_reward.TASK_COMPLETE_TITLE, D.task_reward.__ID);
	}

	public void setData(Task task) {
		_task = task;
		task.setTaskRewardShowed();
		TaskConfig.TaskConfigItem item = task.getTaskConfigItem();
		// The two awards are joined by three spaces; a type no case handles yields an empty
		// string, leaving the other award and the spaces.
		setTexts(GlobalSession.getApplicationContext().getString(R.string.task_complete),
				award(item.awardType1, item.awardTarget1, item.awardTargetCount1) + "   "
						+ award(item.awardType2, item.awardTarget2, item.awardTargetCount2));
	}

	/** One award as Task.receiveReward gives it; "" for none. */
	private static String award(int type, int target, int count) {
		Context c = GlobalSession.getApplicationContext();
		ConfigManager configs = ConfigManager.getInstance();
		// Type 1 is a resource, 2 sp, 3 dinosaurs named by target, 4 one facility with count
		// ignored, 5 crystals and 6 xp; for example type 5 with count 20 gives plus(20, crystals).
		switch (type) {
		case 1:
			return resource(target, count);
		case 2:
			return plus(count, c.getString(R.string.sp));
		case 3:
			return plus(count, configs.getDinosaurNameConfig().getText(target));
		case 4:
			return plus(1, configs.getFacilityNameConfig().getText(target));
		case 5:
			return plus(count, c.getString(R.string.crystals));
		case 6:
			return plus(count, c.getString(R.string.xp));
		default:
			return "";
		}
	}

	/** Takes the rewards; guide 9 ends with the first task's reward. */
	@Override
	protected void ok() {
		_task.receiveReward();
		GuideView guide = _uiController.getGuideView();
		// The step is read once and counted locally, while the guide id is checked on every pass:
		// guide 9 at step 0 gets two addStep calls, at step 1 one, and at step 2 or under another
		// guide none.
		for (int step = guide.getStep(); guide.getGuideID() == 9 && step < 2; step++) {
			guide.addStep();
		}
	}
}
