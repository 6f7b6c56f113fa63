/*
 * Turns game events into numbered task action types and forwards them to each incomplete task in
 * the active list. It also keeps the ids of completed tasks and at most one holiday task.
 * Completion runs through closeTask, called from Task.receiveReward, which records the id and
 * activates the tasks whose prerequisites are now met. Nothing is activated until
 * enableTaskManager has seeded the first task. The holiday task is fed separately, by
 * challengeBoss, collectProp and the owned-facility recount, and genProp rolls prop drops for it.
 */
package com.melverio.game.dinosaur.model.client.runtime.task;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.task.HolidayTaskConfig;
import com.melverio.game.dinosaur.model.client.config.task.PropDropConfig;
import com.melverio.game.dinosaur.model.client.config.task.TaskConfig;
import com.melverio.game.dinosaur.model.client.runtime.card.ChallengeBossManager;
import com.melverio.game.global.GlobalSession;

import java.util.ArrayList;
import java.util.HashSet;

public class TaskManager implements ISavedData {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Active regular tasks only; the holiday task is held in _holidayTask and is never in this
	 * list.
	 */
	private ArrayList<Task> _activeTaskList;
	/**
	 * Stays false until enableTaskManager runs; while false, both activation methods do nothing.
	 */
	private boolean _enable;
	private HashSet<Integer> _completedTasks;
    private Task _holidayTask;
	
	/**
	 * Code 31 counts the harvested amount as action 3 and then refreshes the absolute troop and
	 * power counts. Codes 1 and 2 count the amount as action 2 and count the harvest itself once
	 * as action 15. Other codes are ignored.
	 */
	public void harvestAction(int fun, int resid, int count) {
			if (fun == 31) {
	            processAction(3, resid, count, true);
	            updateOwnedTroop(resid);
	            updateTotalPower();
	        } else if (fun == 1
	            		|| fun == 2) {
	            processAction(2, resid, count, true);
	            processAction(15, resid, 1, true);
	        } 
		}
		
		public void defeatCampaignBossAction(int gridId) {
		    processAction(4, gridId, 1, true);
		}
			
		public void defeatTroopAction(int troopId, int count) {
			processAction(6, troopId, count, true);
		}
		
		/**
		 * Reports like this one pass addOrSet false, so task progress is replaced by the absolute
		 * value given rather than accumulated.
		 */
		public void unlockMapAction(int unluckCount) {
			processAction(5, 0, unluckCount, false);
		}
		
		public void researchTechAction(int techId, int level) {
			processAction(8, techId, level, false);
		}
		
		public void reachLevelAction(int level) {
		    processAction(9, 0, level, false);
		}
		
		public void reachPopulationAction(int population) {
			processAction(10, 0, population, false);
		}
		
		public void reachPopulationLimitAction(int populationLimit) {
            processAction(21, 0, populationLimit, false);
        }
		
		/**
		 * Records the reached level, then recounts facilities of this id for task types that
		 * require a particular facility level.
		 */
		public void upgradeFacilityAction(int facilityId, int level) {
			 processAction(11, facilityId, level, false);
			 updateOwnedSpecifedLevelFacility(facilityId, level);
		}
		
		public void produceTroopAction(int troopId) {
			processAction(13, troopId, 1, true);
		}
		
		public void buildFacilityAction(int facilityId) {
			processAction(14, facilityId, 1, true);
			updateOwnedFacility(facilityId);
		}
		
		public void openChestAction(int chestId) {
		    processAction(16, chestId, 1, true);
		}
		
		/**
		 * Includes the holiday task, which the general processAction loop never reaches.
		 */
		public void updateOwnedFacility(int facilityId) {
			if (_holidayTask != null) {
				updateOwnFacilityTask(_holidayTask, facilityId);
			}
			int size = _activeTaskList.size();
	        for (int i = 0; i < size; i++) {
	        	updateOwnFacilityTask(_activeTaskList.get(i), facilityId);
	        }
		}
		
		/**
		 * Applies to tasks with action type 1 in either slot. The count is the total on the map
		 * plus the total in the warehouse, passed as an absolute value; Task.processAction still
		 * applies it only to a slot whose target is facilityId.
		 */
		private void updateOwnFacilityTask(Task task, int facilityId) {
			TaskConfig.TaskConfigItem tci = task.getTaskConfigItem();
            if (!task.isCompleted() && (tci.actionType1 == 1
                    || tci.actionType2 == 1)) {
            	// Count facilities placed on the map and those stored in the warehouse
            	int facilityCount = ClientDataManager.getInstance().getMap().getFacilityCount(facilityId);
                facilityCount += ClientDataManager.getInstance().getWarehouse().getInWarehouseFacilityCount(facilityId);
                
                task.processAction(1, facilityId, facilityCount, false);
            }
		}
		
		/**
		 * TaskConfig.getSpecifiedLevel returns a level above zero for action types tied to a
		 * facility level. When both slots have one, only slot 1 is recounted. The holiday task is
		 * not checked.
		 */
		public void updateOwnedSpecifedLevelFacility(int facilityId, int level) {
            int size = _activeTaskList.size();
            for (int i = 0; i < size; i++) {
                Task task = _activeTaskList.get(i);
                TaskConfig.TaskConfigItem tci = task.getTaskConfigItem();
                int specifiedLevel1 = TaskConfig.getSpecifiedLevel(tci.actionType1);
                int specifiedLevel2 = TaskConfig.getSpecifiedLevel(tci.actionType2);
                if (!task.isCompleted() 
                		&& (specifiedLevel1 > 0 || specifiedLevel2 > 0)) {

                    if (specifiedLevel1 > 0) {
                        int facilityCount = ClientDataManager.getInstance().getMap().getSpecifedLevelFacilityCount(facilityId, specifiedLevel1);
                        facilityCount += ClientDataManager.getInstance().getWarehouse().getInWarehouseSpecifedLevelFacilityCount(facilityId, specifiedLevel1);
                        
                        task.processAction(tci.actionType1, facilityId, facilityCount, false);
                    } else {
                        int facilityCount = ClientDataManager.getInstance().getMap().getSpecifedLevelFacilityCount(facilityId, specifiedLevel2);
                        facilityCount += ClientDataManager.getInstance().getWarehouse().getInWarehouseSpecifedLevelFacilityCount(facilityId, specifiedLevel2);
                        task.processAction(tci.actionType2, facilityId, facilityCount, false);
                    }
                }
            }
        }
		
		public void increasePopulationLimit(int count) {
			processAction(24
					      , 0, count, true);
		}
		
		/**
		 * Set to 1 rather than added, so changing the photo repeatedly still counts once.
		 */
		public void changePhotoAction() {
			processAction(26, 0, 1, false);
		}
		
        public void changeNameAction() {
            processAction(25, 0, 1, false);
        }
        
		public void takePhotoAction() {
		    processAction(27, 0, 1, true);
        }
		
		/**
		 * Reports the absolute number of that dinosaur type now owned.
		 */
		public void updateOwnedTroop(int troopId) {
			int troopCount = ClientDataManager.getInstance().getUserData().getDinosaurCount(troopId);
			processAction(17, troopId, troopCount, false);
		}
		
		public void updateTotalPower() {
			int totalPower = ClientDataManager.getInstance().getUserData().getTotalStrength();
			processAction(18, 0, totalPower, false);
		}
		
		public void updateBattleTimes() {
	        processAction(19, 0, 1, true);
        }
		
	    public void produceDinosaurAction(int dinosaurId, int count) {
            processAction(20
            		          , dinosaurId, count, true);
        }
	    
        public void winBattleAction() {
            processAction(22, 0, 1, true);
        }
        
        /**
         * Holiday task only. Every challenge counts as action 36, a selected enemy index of 1 or
         * more also counts as 37, and index 2 also counts as 38, so index 2 advances all three.
         */
        public void challengeBoss() {
            if (_holidayTask != null && !_holidayTask.isCompleted()) {
                _holidayTask.processAction(36, 0, 1, true);
                int status = ChallengeBossManager.getInstance().getSelectedEnemyIndex();
                
                if (status >= 1) {
                    _holidayTask.processAction(37, 0, 1, true);
                }
                
                if (status == 2) {
                    _holidayTask.processAction(38, 0, 1, true);
                }
            }
        }
        
        /**
         * Config id 0 means no prop, which is what genProp returns when nothing drops.
         */
        public void collectProp(int configId) {
            if (configId != 0 && _holidayTask != null && !_holidayTask.isCompleted()) {
                _holidayTask.processAction(39, configId, 1, true);
            }
        }
	    
        
	/**
	 * Does nothing until ClientDataManager reports ready. Completed tasks are skipped, and the
	 * holiday task is not included.
	 */
	private void processAction(int actionType, int actionTarget
	                             , int actionTargetCount, boolean addOrSet) {
	    if (ClientDataManager.isReady()) {
	        int size = _activeTaskList.size();
            for (int i = 0; i < size; i++) {
                Task task = _activeTaskList.get(i); 
                if (!task.isCompleted()) {
                    task.processAction(actionType, actionTarget
                            , actionTargetCount, addOrSet);
                } 
            }
	    }
	}
	
    /**
     * Rolls only when the holiday task's first action is type 39, using that action's target as
     * the prop config id. Returns 0 when there is no such task or nothing drops.
     */
    public int genProp(int type) {
        int configId = 0;
        if (_holidayTask != null && _holidayTask.getHolidayTaskConfigItem().actionType1 == 39) {
            int targetId = _holidayTask.getHolidayTaskConfigItem().actionTarget1;
            configId = genProp(type, targetId);
        }
        
        System.err.println("configId:" + configId);
        return configId;
    }
    
	/**
	 * For each drop config item with the given id, rolls the chance stored for the drop type as a
	 * percentage. nextInt(100) yields 0 to 99, so a value of 30 succeeds on 30 of the 100
	 * outcomes. A chance of 0 or below, or an unknown type, never drops. The first success returns
	 * at once; a failed roll moves on to any later item with the same id.
	 */
	private int genProp(int type, int targetId) {
		System.err.println("type:" + type + "  targetId:" +targetId);
		PropDropConfig propDropConfig = ConfigManager.getInstance().getPropDropConfig();
		for (PropDropConfig.PropDropConfigItem item = propDropConfig.first(); item != null; item = propDropConfig.next(item)) {
			if (item.configId == targetId) {
				switch (type) {
				case PropDropConfig.TYPE_HARVEST_RESOURCE:
					if (item.resource > 0 && GlobalSession.getRandom().nextInt(100) < item.resource) { return item.configId;}
					break;
				case PropDropConfig.TYPE_HARVEST_DINOSAUR:
					if (item.dinosaur > 0 && GlobalSession.getRandom().nextInt(100) < item.dinosaur) { return item.configId; }
					break;
				case PropDropConfig.TYPE_MAP_BATTLE:
					if (item.mapBattle > 0 && GlobalSession.getRandom().nextInt(100) < item.mapBattle) { return item.configId; }
					break;
				case PropDropConfig.TYPE_CAMPAIGN_BATTLE:
					if (item.campaignBattle > 0 && GlobalSession.getRandom().nextInt(100) < item.campaignBattle) { return item.configId; }
					break;
				case PropDropConfig.TYPE_SOCIAL_BATTLE:
					if (item.socialBattle > 0 && GlobalSession.getRandom().nextInt(100) < item.socialBattle) { return item.configId; }
					break;
				case PropDropConfig.TYPE_ARENA_BATTLE:
					if (item.arenaBattle > 0 && GlobalSession.getRandom().nextInt(100) < item.arenaBattle) { return item.configId; }
					break;
				default: break;
				}
			}
		}
		return 0;
	}
	
	public ArrayList<Task> getActiveTaskes() {
		return _activeTaskList;
	}
	
	/**
	 * The id enters the completed set before activation so that tasks waiting on it qualify.
	 * Closing the holiday task only looks for a new holiday task; closing a regular one removes it
	 * and activates only regular tasks.
	 */
	protected void closeTask(int taskId) {
	    _completedTasks.add(taskId);
	    if (_holidayTask != null && _holidayTask.getConfigId() == taskId) {
	        _holidayTask = null;
	        acitvateNewHolidayTask();
	    } else {
	        int size = _activeTaskList.size();
	        for (int i = 0; i < size; i++) {
	        	Task task = _activeTaskList.get(i);
	            if (task.getConfigId() == taskId) {
	                // Breaks right after removing, because the cached size and the index are no
	                // longer valid.
	                _activeTaskList.remove(task);
	                break;
	            }
	        }
	        activateNewTasks();
	    }
	}
	
	/**
	 * When the activity conditions fail, the holiday task is cleared. Otherwise, if none is held,
	 * each config item that is not completed and has both prerequisites met is created in turn.
	 * The loop does not stop at the first match, so the last eligible item in config order becomes
	 * the holiday task.
	 */
	public void acitvateNewHolidayTask() {
		if (_enable) {
	            if (!ClientDataManager.getInstance().satisfyActivityConditions()) {
	                    _holidayTask = null;
	            } else {
	                    if (_holidayTask == null) {
	                            HolidayTaskConfig htcConfig = ConfigManager.getInstance().getHolidayTaskConfig();
	                            for (HolidayTaskConfig.HolidayTaskConfigItem item = htcConfig.first(); item != null; item = htcConfig.next(item)) {
	                                    if (!isTaskCompleted(item.configId) &&
	                                        isTaskCompleted(item.preTaskId1) &&
	                                        isTaskCompleted(item.preTaskId2)) {
	                                            _holidayTask = new Task();
	                                            _holidayTask.init(item.configId);
	                                    }
	                            }
	                    }
	            }
		}
	}

	/**
	 * In config order, activates each regular task that is neither completed nor active, has both
	 * prerequisites completed, and has a needLevel the player has reached; several can start in
	 * one pass.
	 */
	public void activateNewTasks() {
		if (_enable) {
			TaskConfig taskConfig = ConfigManager.getInstance().getTaskConfig();
		
	        for (TaskConfig.TaskConfigItem item = taskConfig.first(); item != null; item = taskConfig.next(item)) {
	            if (!isTaskCompleted(item.configId) 
	                && !isTaskActived(item.configId)
	                && isTaskCompleted(item.preTaskId1)
	                && isTaskCompleted(item.preTaskId2)
	                && ClientDataManager.getInstance().getUserData().getLevel() >= item.needLevel) {
	                Task newTask = new Task();
	                newTask.init(item.configId);
	                _activeTaskList.add(newTask);
	            }
	        }
		}
	  }
	
	// Task id 0 means "no prerequisite"
	private boolean isTaskCompleted(int taskId) {
	    if (taskId == 0) {
	        return true;
	    } else {
	        return _completedTasks.contains(taskId);
	    }
	}
	
	/**
	 * Searches only the regular active list.
	 */
	private boolean isTaskActived(int taskId) {
		int size = _activeTaskList.size();
	    for (int i = 0; i < size; i++) {
	    	Task task = _activeTaskList.get(i);
	        if (task.getConfigId() == taskId) {
	            return true;
	        }
	    }
	    return false;
	}
	

	/**
	 * The first call seeds task 11 and turns activation on; later calls change nothing, and no
	 * other task is activated here.
	 */
	public void enableTaskManager() {
	    if (!_enable) {
	        Task firstTask = new Task();
	        firstTask.init(11);
	        _activeTaskList.add(firstTask);
	        _enable = true;
	    }
	}
	
	public Task getHolidayTask() {
	        return _holidayTask;
	}

	/**
	 * Rebuilds the unsaved config of each loaded task, including the holiday one.
	 */
	@Override
	public void buildDataAfterLoad(Archive archive) {
		if (_holidayTask != null) {
			_holidayTask.buildDataAfterLoad(archive);
		}
		for (int i = 0; i < _activeTaskList.size(); i++) {
			Task task = _activeTaskList.get(i);
			task.buildDataAfterLoad(archive);
		}
	}
	
	/**
	 * New-game state: nothing active, nothing completed, activation off.
	 */
	@Override
	public void initNewGameData() {
		 _activeTaskList = new ArrayList<Task>(3);
		 _enable = false;
		 _completedTasks = new HashSet<Integer>();
		 _holidayTask = null;
	}
	
	@Override
	public void castToLocalVersion(Archive archive) {
		// Drop saved tasks whose config no longer exists in this version
		for (int i = _activeTaskList.size()-1; i >= 0; i--) {
			Task task = _activeTaskList.get(i);
			TaskConfig.TaskConfigItem tcItem = ConfigManager.getInstance().getTaskConfig().getByConfigId(task.getConfigId());
			if (tcItem == null) {
				_activeTaskList.remove(task);
			}
		}
		
		// The holiday task is dropped when its id is gone from the holiday config; it is not
		// checked against the regular config.
		if (_holidayTask != null) {
			HolidayTaskConfig.HolidayTaskConfigItem htcItem = ConfigManager.getInstance().getHolidayTaskConfig().getByConfigId(_holidayTask.getConfigId());
			if (htcItem == null) {
				_holidayTask = null;
			}
		}
	}

	@Override
	public boolean verify(Archive archive) {
		return true;
	}
}
