package com.melverio.game.dinosaur.ui;

import com.melverio.game.model.AbstractContext;

/**
 * Task description (view 10, task_descrip): the two targets of a task with their progress, "Go"
 * and crystal skip.
 */
public class TaskDescriptionView extends DialogContainer {

	/** Rows of target 1 and target 2. */
	protected TargetItem[] _contain = { new TargetItem(), new TargetItem() };

	public TaskDescriptionView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}

	/**
	 * One target row.
	 */
	static class TargetItem {

		/** Shows the target as done (after a crystal skip). */
		void targetComplete() {
			throw new UnsupportedOperationException("task description");
		}
	}
}
