package com.melverio.game.dinosaur.ui;

import com.melverio.game.model.AbstractContext;

/**
 * Reward panel of a finished task (task_reward): rewards and experience, share.
 */
public class TaskRewardView extends DialogContainer {

	public TaskRewardView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}
}
