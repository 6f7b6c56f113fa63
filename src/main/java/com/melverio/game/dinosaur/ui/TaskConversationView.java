/*
 * Feeds TalkView one of a task's conversation chains from the task conversation config. setData
 * picks the start or the finish chain by whether the task is complete. showLine looks up the
 * line's text resource and speaker icon, and nextLine follows the config's nextId. The end of the
 * chain opens the task description or the task reward for the same task.
 */
package com.melverio.game.dinosaur.ui;

import com.melverio.D;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.runtime.task.Task;
import com.melverio.game.model.AbstractContext;

/**
 * Task talk (view 25): the task's start conversation before its description (view 10), or its
 * finish conversation before its reward (view 12), a TaskConversationConfig chain whose iconId
 * names the speaker (NPC_01, NPC_02). A line with no text of its own shows what the task asks.
 */
public class TaskConversationView extends TalkView {

	private Task _task;
	private boolean _finish;

	public TaskConversationView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}

	/** The finish conversation once the task is complete, else the start conversation. */
	public void setData(Task task) {
		_task = task;
		// _finish is fixed when the talk starts, so talkEnded opens the view matching the chain
		// that was shown.
		_finish = task.isCompleted();
		startTalk(_finish ? task.getTaskConfigItem().finishConversationId : task.getTaskConfigItem().startConversationId);
	}

	@Override
	protected void showLine(int line) {
		// The text comes from the string named task_conversation_ plus the id; for example id 12
		// reads task_conversation_12, and a missing resource falls back to target 1's action text.
		String text = text("task_conversation_" + line);
		// An iconId of 1 picks NPC_01; any other value picks NPC_02.
		say(ConfigManager.getInstance().getTaskConversationConfig().getByConfigId(line).iconId == 1 ? D.task_descrip.NPC_01
				: D.task_descrip.NPC_02, text != null ? text : _task.getTaskActionText(Task.TARGET_NO_1));
	}

	@Override
	protected int nextLine(int line) {
		// nextId of 0 ends the chain in TalkView.goOn.
		return ConfigManager.getInstance().getTaskConversationConfig().getByConfigId(line).nextId;
	}

	/** On to the description or to the reward. */
	@Override
	protected void talkEnded() {
		if (_finish) {
			_uiController.showView(12, _task);
		} else {
			_uiController.showView(10, _task);
		}
	}
}
