/*
 * Holds the current day's list of DailyTask objects: refresh rebuilds it, and processAction
 * advances every task whose action id matches. Both need the list that initNewGameData creates,
 * and both mark the saved data dirty.
 */
package com.melverio.game.dinosaur.model.client.runtime.task;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskConfig;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskContentConfig;

import java.util.ArrayList;

/**
 * The day's tasks. A new day offers every DailyTaskConfig row whose intervalDay divides the
 * count of consecutive login days, with the target of the player's level.
 */
public class DailyTaskManager implements ISavedData {

	private static final long serialVersionUID = 1L;

	private ArrayList<DailyTask> _dailyTaskList;

	public ArrayList<DailyTask> getDailyTaskList() {
		return _dailyTaskList;
	}

	public void gainEquipment() {
		processAction(DailyTaskConfig.ACTION_ID_GAIN_EQUIPMENT_COUNT);
	}

	/**
	 * Counts one action of the given DailyTaskConfig action id for today's tasks.
	 */
	public void processAction(int actionId) {
		// Every matching task advances, so two rows with the same action both count; the data is
		// marked dirty even when none matched.
		for (int i = 0; i < _dailyTaskList.size(); i++) {
			DailyTask task = _dailyTaskList.get(i);
			if (task.getActionId() == actionId) {
				task.addCount();
			}
		}
		ClientDataManager.getInstance().markDirty();
	}

	/**
	 * Replaces the tasks at the start of a day.
	 */
	public void refresh(int loginDays) {
		// The old tasks go, with any reward not yet received.
		_dailyTaskList.clear();
		ConfigManager configManager = ConfigManager.getInstance();
		DailyTaskConfig config = configManager.getDailyTaskConfig();
		DailyTaskContentConfig contentConfig = configManager.getDailyTaskContentConfig();
		int level = ClientDataManager.getInstance().getUserData().getLevel();
		for (DailyTaskConfig.DailyTaskConfigItem item = config.first(); item != null; item = config.next(item)) {
			// Example: intervalDay 3 offers the task on login days 3, 6 and 9 but not on 7;
			// intervalDay 1 offers it every day. intervalDay must not be 0.
			if (loginDays % item.intervalDay == 0) {
				DailyTask task = new DailyTask();
				// The target comes from the content table for this row at the player's current
				// level.
				task.init(item.configId, contentConfig.getDailyTaskContentConfigItem(item.configId, level).amount);
				_dailyTaskList.add(task);
			}
		}
		ClientDataManager.getInstance().markDirty();
	}

	@Override
	public void initNewGameData() {
		_dailyTaskList = new ArrayList<DailyTask>();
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
