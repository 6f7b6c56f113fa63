/*
 * Tracks one player task with up to two action targets, each with a saved progress count that
 * processAction caps at the configured target count. The config item is rebuilt from the config id
 * by loadConfigItem, both in init and after a save is loaded. Ids missing from the regular task
 * config are read from the holiday config and converted into a regular item. Game events reach
 * processAction through TaskManager, and owned-type targets are refreshed from live game state
 * whenever progress is read. receiveReward pays both awards and then asks TaskManager to close the
 * task.
 */
package com.melverio.game.dinosaur.model.client.runtime.task;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.task.HolidayTaskConfig;
import com.melverio.game.dinosaur.model.client.config.task.TaskConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.util.FlurryHelper;

public class Task implements ISavedData{

    public static final int TARGET_NO_1 = 1;
    public static final int TARGET_NO_2 = 2;

	private static final long serialVersionUID = 1L;
	private int _configId;
	/**
	 * Player level recorded at init and saved with the task, so holiday awards scaled by level
	 * come out the same after a reload.
	 */
	private int _level;
    private int _currentCount1;
    private int _currentCount2;
    private boolean _taskDescShowed;
    private boolean _taskRewardShowed;
    
    /**
     * Not serialized; rebuilt by loadConfigItem from _configId, so buildDataAfterLoad has to run
     * before a loaded task is used.
     */
    private transient TaskConfig.TaskConfigItem _configItem;
    private transient boolean _isHoliday;
    private transient HolidayTaskConfig.HolidayTaskConfigItem _holidayConfigItem;
    
    
    public Task() {
    }
    
    /**
     * Clears progress and display flags and records the player level before loading the config,
     * because holiday award scaling reads _level.
     */
    public void init(int configId) {
    	_configId = configId;
    	_currentCount1 = 0;
    	_currentCount2 = 0;
    	_taskDescShowed = false;
    	_taskRewardShowed = false;
    	_level = ClientDataManager.getInstance().getUserData().getLevel();
    	loadConfigItem(configId);
    }
    
    /**
     * A hit in the regular task config is used as is. Otherwise the id is treated as a holiday
     * task, and a regular item is built from the holiday item so the rest of the class reads one
     * shape. With award method 1 the award count is multiplied by the saved level, e.g. a count of
     * 50 at level 12 becomes 600; any other method uses the count unchanged.
     */
    private void loadConfigItem(int configId) {
    	_isHoliday = false;
    	_configItem = ConfigManager.getInstance().getTaskConfig().getByConfigId(configId);
    	if (_configItem == null) {
    		// Holiday tasks are wrapped in a regular config item; award method 1 scales the award by the player's level
    		_isHoliday = true;
    		_holidayConfigItem = ConfigManager.getInstance().getHolidayTaskConfig().getByConfigId(configId);
    		
    		int awardTargetCount1;
    		if ( _holidayConfigItem.awardMethod1 == 1) {
    			awardTargetCount1 = _holidayConfigItem.awardTargetCount1 * _level;
    		} else {
    			awardTargetCount1 = _holidayConfigItem.awardTargetCount1;
    		}
    		int awardTargetCount2;
    		if ( _holidayConfigItem.awardMethod2 == 1) {
    			awardTargetCount2 = _holidayConfigItem.awardTargetCount2 * _level;
    		} else {
    			awardTargetCount2 = _holidayConfigItem.awardTargetCount2;
    		}
    		_configItem = new TaskConfig.TaskConfigItem(configId, _holidayConfigItem.iconId
    				, _holidayConfigItem.startConversationId, _holidayConfigItem.finishConversationId
    				, _holidayConfigItem.preTaskId1, _holidayConfigItem.preTaskId2
    				, 0, _holidayConfigItem.actionType1, _holidayConfigItem.actionTarget1
    				, _holidayConfigItem.actionTargetCount1, _holidayConfigItem.useCrystalInstead1
    				, _holidayConfigItem.actionType2, _holidayConfigItem.actionTarget2
    				, _holidayConfigItem.actionTargetCount2, _holidayConfigItem.useCrystalInstead2
    				, _holidayConfigItem.awardType1, _holidayConfigItem.awardTarget1
    				, awardTargetCount1, _holidayConfigItem.awardType2
    				, _holidayConfigItem.awardTarget2, awardTargetCount2);
    	}
    }
    
    public boolean isHolidayTask() {
    	return _isHoliday;
    }
    
	public int getConfigId() {
		return _configId;
	}

    public TaskConfig.TaskConfigItem getTaskConfigItem() {
        return _configItem;
    }
    
    public HolidayTaskConfig.HolidayTaskConfigItem getHolidayTaskConfigItem() {
        return _holidayConfigItem;
    }
    
    /**
     * Applies an event to each target whose action type is non-zero, is not yet complete, and
     * matches the event in both type and target, so one event can advance both targets. With
     * addOrSet true the count is added; otherwise it replaces progress as an absolute value. The
     * result is capped: target 10, progress 7, add 5 gives 12, which is stored as 10. Returns
     * whether both targets are now complete.
     */
    protected boolean processAction(int actionType, int actionTarget
                                    , int actionTargetCount, boolean addOrSet ) {

    	TaskConfig.TaskConfigItem tci = getTaskConfigItem();
        if (tci.actionType1 != 0
                && !isTargetCompleted1() && tci.actionType1 == actionType 
                && tci.actionTarget1 == actionTarget) {
            if (addOrSet) {
                _currentCount1 += actionTargetCount;
            } else {
                _currentCount1 = actionTargetCount;
            }
            if (_currentCount1 >= tci.actionTargetCount1) {
                _currentCount1 = tci.actionTargetCount1;
            } 
        }
        if (tci.actionType2 != 0 
                && !isTargetCompleted2() && tci.actionType2 == actionType 
                && tci.actionTarget2 == actionTarget) {
            if (addOrSet) {
                _currentCount2 += actionTargetCount;
            } else {
                _currentCount2 = actionTargetCount;
            }
            if (_currentCount2 >= tci.actionTargetCount2) {
                _currentCount2 = tci.actionTargetCount2;
            }
        }
        return isCompleted();
    }
    
    public void skipToCompleteTarget1() {
        skipActionImpl(TARGET_NO_1);        
    }
    
    public void skipToCompleteTarget2() {
        skipActionImpl(TARGET_NO_2);
    }
    
    /**
     * The cost is computed before progress is set, because a filled target leaves nothing missing
     * and would cost zero. setCurrentCount leaves a target that is already complete untouched.
     */
    private void skipActionImpl(int targetNo) {
        int crystal = calcCrystalCost(targetNo);
        ClientDataManager.getInstance().getUserData().addCrystal(-crystal);
        TaskConfig.TaskConfigItem tci = getTaskConfigItem();
        setCurrentCount(targetNo, tci.getTargetCount(targetNo));
        FlurryHelper.logTaskSkipEvent("skipTask", crystal, _configId);
    }
    
    public int skipTargetCost1() {
        return calcCrystalCost(TARGET_NO_1);
    }
    
    public int skipTargetCost2() {
        return calcCrystalCost(TARGET_NO_2);
    }
    
    /**
     * Twice the configured skip crystals, scaled by the fraction still missing and rounded up.
     * Example: target 10, progress 4, skip crystal 5 gives 6/10 × 5 × 2 = 6; with progress 7 it
     * gives 3.
     */
    private int calcCrystalCost(int targetNo) {
        TaskConfig.TaskConfigItem tci = getTaskConfigItem();
        return (int)Math.ceil(
                (((double)tci.getTargetCount(targetNo) - getCurrentCount(targetNo))
                 / tci.getTargetCount(targetNo)
                 * tci.getSkipCrystal(targetNo) * 2.0));
    }
    
    /**
     * closeTask records this id as completed, removes the task from the manager and activates any
     * follow-up tasks.
     */
    public void receiveReward() {
        TaskConfig.TaskConfigItem tci = getTaskConfigItem();
    	receiveRewardForOneTarget(tci.awardType1
    			, tci.awardTarget1, tci.awardTargetCount1);
    	
    	receiveRewardForOneTarget(tci.awardType2
    			, tci.awardTarget2, tci.awardTargetCount2);
    	
    	ClientDataManager.getInstance().getTaskManager().closeTask(_configId);
    	ClientDataManager.getInstance().markDirty();
        FlurryHelper.logTaskCompleteEvent(_configId);
    }
    
    /**
     * Award types: 5 is crystals; 4 is one new facility of that id put in the warehouse, with the
     * count unused; 3 is dinosaurs followed by a population recalculation; 1 is a resource picked
     * by target (1 stone, 2 grass, anything else meat); 2 is SP; 6 is experience. Any other type,
     * such as an unused slot, gives nothing, but the data is still marked dirty.
     */
    private void receiveRewardForOneTarget(int awardType, int awardTarget
    		                               , int awardTargetCount) {
        UserData userData = ClientDataManager.getInstance().getUserData();
    	if (awardType == 5) {
    		userData.addCrystal(awardTargetCount);
        } else if (awardType == 4) {
            Facility facility = ClientDataManager.getInstance().getMap().createFacility(awardTarget); 
            ClientDataManager.getInstance().getWarehouse().add(facility);
        } else if (awardType == 3) {
            userData.addDinosaurCount(awardTarget, awardTargetCount);
            userData.calcPopulation();
        } else if (awardType == 1) {
            if (awardTarget == 1) {
            	userData.addStone(awardTargetCount);
            } else if (awardTarget == 2) {
            	userData.addGrass(awardTargetCount);
            } else {
            	userData.addMeat(awardTargetCount);
            }
        } else if (awardType == 2) {
        	userData.addSP(awardTargetCount);
        } else if (awardType == 6) {
        	userData.addExp(awardTargetCount);
        }
    	
    	ClientDataManager.getInstance().markDirty();
    }

    public boolean isTargetCompleted1() {
    	return isActionCompleted(TARGET_NO_1);
    }
    
    public boolean isTargetCompleted2() {
    	return isActionCompleted(TARGET_NO_2);
    }
    
    /**
     * Overwrites progress with a count computed from game state, only for types ActionType reports
     * as owned. Unknown types are ignored, any targetNo other than 1 writes target 2, and the
     * value is not capped here.
     */
    private void calcOwnTypeTaskCurrentCount(int targetNo, int type
            , int target) {
        ActionType taskType = ActionType.getTaskType(type);
        if (taskType != null && taskType.isOwnedType()) {
            if (targetNo == TARGET_NO_1) {
                _currentCount1 = taskType.calculateCurrentCount(target);
            } else {
                _currentCount2 = taskType.calculateCurrentCount(target);
            }
        }
    }
    
    /**
     * Action type 0 marks an unused slot, which counts as complete so that a single-target task
     * can finish.
     */
    private boolean isActionCompleted(int targetNo) {
        TaskConfig.TaskConfigItem tci = getTaskConfigItem();
        if (tci.getActionType(targetNo) == 0) {
            return true;
        } else if (getCurrentCount(targetNo)
        		        >= tci.getTargetCount(targetNo)){
            return true;
        } else {
            return false;
        }
    }
    
    public boolean isCompleted() {
    	return isTargetCompleted1() && isTargetCompleted2();
    }
    
    /**
     * True when the first action type is owned and the second, if it resolves to an ActionType, is
     * owned as well.
     */
    public boolean isOwnTypeTask() {
        TaskConfig.TaskConfigItem tci = getTaskConfigItem();
        boolean result = ActionType.getTaskType(tci.actionType1).isOwnedType();
        ActionType actionType2 = ActionType.getTaskType(tci.actionType2);
        if (actionType2 != null) {
            result = result && actionType2.isOwnedType();
        }
        return result;
    }
    
    public boolean isTaskDescShowed() {
        return _taskDescShowed;
    }
    
    /**
     * Marks the save dirty only on the first change.
     */
    public void setTaskDescShowed() {
        if (!_taskDescShowed) {
            _taskDescShowed = true;
            ClientDataManager.getInstance().markDirty();
        }
    }
    
    public boolean isTaskRewardShowed() {
        return _taskRewardShowed;
    }
    
    public void setTaskRewardShowed() {
        _taskRewardShowed = true;
    }
 
    /**
     * Returns current progress for target 1, not the configured target count, after refreshing
     * owned-type progress.
     */
    public int getTargetCount1() {
        TaskConfig.TaskConfigItem tci = getTaskConfigItem();
        recalculate(TARGET_NO_1, tci.actionType1, tci.actionTarget1);
        return _currentCount1;
    }
     
    public int getTargetCount2() {
        TaskConfig.TaskConfigItem tci = getTaskConfigItem();
        recalculate(TARGET_NO_2, tci.actionType2, tci.actionTarget2);
        return _currentCount2;
     }
    
    /**
     * Owned-type progress is refreshed only while it is below the target count. Once reached, the
     * stored count stays, so completion is not lost if the owned amount later drops.
     */
    private int getCurrentCount(int targetNo) {
        TaskConfig.TaskConfigItem tci = getTaskConfigItem();
        if (targetNo == TARGET_NO_1 && _currentCount1 < tci.actionTargetCount1) {
            calcOwnTypeTaskCurrentCount(TARGET_NO_1, tci.actionType1
                    , tci.actionTarget1);
        } else if (targetNo == TARGET_NO_2 
                  && _currentCount2 < tci.actionTargetCount2) {
            calcOwnTypeTaskCurrentCount(TARGET_NO_2, tci.actionType2
                    , tci.actionTarget2);
        }
        return targetNo == TARGET_NO_1 ? _currentCount1 : _currentCount2;
    }
    
    /**
     * Ignored for a target that is already complete, so progress is never rewritten after
     * completion.
     */
    private void setCurrentCount(int targetNo, int count) {
        if (targetNo == TARGET_NO_1 && !isTargetCompleted1()) {
            _currentCount1 = count;
        } else if (targetNo == TARGET_NO_2 && !isTargetCompleted2()) {
            _currentCount2 = count;
        }
    }
    
    /**
     * Unlike calcOwnTypeTaskCurrentCount, this goes through setCurrentCount, so a completed target
     * keeps its stored count.
     */
    private void recalculate(int targetNo, int actionType, int actionTarget) {
        ActionType taskType = ActionType.getTaskType(actionType);
        if (taskType.isOwnedType()) {
            setCurrentCount(targetNo, taskType.calculateCurrentCount(actionTarget));
        }
    }
    
    public String getTaskActionText(int targetNo) {
        TaskConfig.TaskConfigItem tci = getTaskConfigItem();
        int actionType = tci.getActionType(targetNo);
        int targetObj = tci.getTargetObj(targetNo);
        int targetCount = tci.getTargetCount(targetNo);
        ActionType taskType = ActionType.getTaskType(actionType);
        return taskType.getDesc(actionType, targetObj, targetCount);
    }   
    

	@Override
	public void initNewGameData() {
		
	}

	/**
	 * Restores the unsaved config from the saved id and level; whether the task is regular or
	 * holiday is decided again here.
	 */
	@Override
	public void buildDataAfterLoad(Archive archive) {
		loadConfigItem(_configId);
	}

	@Override
	public void castToLocalVersion(Archive archive) {
		
	}

	@Override
	public boolean verify(Archive archive) {
		return true;
	}
}
