/*
 * Holds the single loaded Archive for the client, exposes its sub-models, and queues requests made
 * anywhere in the game as flags that run once per frame. Callers set the archive once through
 * setArchive, after which isReady reports true; the getters reach a null archive before that.
 * Renames, photo requests and save requests only set fields, and checkModelEveryFrame later
 * applies them to the user account and writes the archive through ArchiveUtil, retrying until a
 * dump succeeds.
 */
package com.melverio.game.dinosaur.model.client;

import com.melverio.game.dinosaur.model.client.runtime.arena.ArenaManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.CampaignManager;
import com.melverio.game.dinosaur.model.client.runtime.card.ChallengeBossData;
import com.melverio.game.dinosaur.model.client.runtime.common.CrystalDiscountData;
import com.melverio.game.dinosaur.model.client.runtime.common.DinosaurPropertiesData;
import com.melverio.game.dinosaur.model.client.runtime.common.LocalTime;
import com.melverio.game.dinosaur.model.client.runtime.common.Map;
import com.melverio.game.dinosaur.model.client.runtime.common.UserAccount;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.common.Warehouse;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentManager;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentStore;
import com.melverio.game.dinosaur.model.client.runtime.guide.GuideManager;
import com.melverio.game.dinosaur.model.client.runtime.lottery.LotteryManager;
import com.melverio.game.dinosaur.model.client.runtime.potion.PotionManager;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialData;
import com.melverio.game.dinosaur.model.client.runtime.task.DailyTaskManager;
import com.melverio.game.dinosaur.model.client.runtime.task.TaskManager;

public class ClientDataManager {

    /**
     * Number of frame checks a dirty archive waits before a save is forced.
     */
    private static final int DELAY_COUNT_LIMIT = 10;

    public static int STATUS_NOT_READY = 0;
    public static int STATUS_READY = 1;

    /**
     * Read and written only inside the synchronized static methods setArchive and isReady.
     */
    private static int _status = STATUS_NOT_READY;
    
    private static final long serialVersionUID = 1L;
    
    private Archive _archive;
    private transient boolean _dirty = false;
    private transient boolean _immediatelySave = false;
    /**
     * Frame checks counted while dirty; it is reset only after a successful dump.
     */
    private transient int _delayCount = 0;
    /**
     * Pending user name; null means no rename is waiting.
     */
    private transient String _name = null;
    private transient boolean _takephoto = false;

    private ClientDataManager() {
    }
    
    public static ClientDataManager getInstance() {
        return SingletonHolder._instance;
    }
    
    /**
     * Only the first call takes effect, because it flips the status to ready, so a later call
     * cannot swap the archive.
     */
    public static synchronized void setArchive(Archive archive){
        if(_status == STATUS_NOT_READY){      
            ClientDataManager.getInstance()._archive = archive;
            _status = STATUS_READY;
        }
    }
    
    public Archive getArchive(){
    	return this._archive;
    }
    
    /**
     * Reads the time through the archive's LocalTime, so setArchive must have been called first.
     */
    public long getTime(){
        return this._archive._localTime.getCurrentTimeMillis();
    }
    
    public LocalTime getLocalTime(){
    	return this._archive._localTime;
    }
    
    public Map getMap(){
    	return this._archive._map;
    }
    
    public UserData getUserData(){
        return this._archive._userData;
    }
    
    public UserAccount getUserAccount(){
        return this._archive._userAccount;
    }
    
    public Warehouse getWarehouse(){
        return this._archive._warehouse;
    }
    
    public CampaignManager getCampaignManager(){
        return this._archive._campaignManager;
    }
    
    public TaskManager getTaskManager(){
        return this._archive._taskManager;
    }
    
    public EquipmentManager getEquipmentManager(){
        return this._archive._equipmentManager;
    }
    
    public EquipmentStore getEquipmentStore(){
        return this._archive._equipmentStore;
    }
    
    public LotteryManager getLotteryManager(){
        return this._archive._lotteryManager;
    }
    
    public GuideManager getGuideManager(){
        return this._archive._guideManager;
    }
    
    public ArenaManager getArenaManager() {
    	return this._archive._arenaManager;
    }
    
    public DailyTaskManager getDailyTaskManager(){
        return this._archive._dailyTaskManager;
    }
    
    public SocialData getSocialData(){
        return this._archive._socialData;
    }
    
    public DinosaurPropertiesData getDinosaurPropertiesData(){
        return this._archive._dinosaurPropertiesData;
    }
    
    public CrystalDiscountData getCrystalDiscountData(){
        return this._archive._crystalDiscountData;
    }
    
    public ChallengeBossData getChallengeBossData(){
        return this._archive._challengeBossData;
    }
    
    public PotionManager getPotionManager(){
        return this._archive._potionManager;
    }
    
    public void markDirty(){
        _dirty = true;
    }
    
    /**
     * Skips the dirty delay, so the next checkModelEveryFrame call attempts a dump.
     */
    public void markImmediatelySave(){
        _immediatelySave = true;
    }
    
    /**
     * Only stores the name, which reaches the account at the next frame check; a second call
     * before then replaces the first.
     */
    public void changeName(String name){
        _name = name;
    }
    
    public void takePhoto(){
        _takephoto = true;
    }
    
    /**
     * Must run once per frame, because queued renames, photos and saves are carried out only here.
     */
    public void checkModelEveryFrame(){
        if (_name != null) {
            getUserAccount().setUserName(_name);
            _name = null;
        }
        
        if(_takephoto){
        	getUserAccount().takePhoto();
        	_takephoto=false;
        }
        
        if(_dirty){
            _delayCount = _delayCount + 1;
            // Each call adds one while dirty, so with a limit of 10, a markDirty followed by ten
            // calls forces a save on the tenth. The equality test fires only once, so after a
            // failed dump the counter keeps rising while _immediatelySave stays set.
            if(_delayCount == DELAY_COUNT_LIMIT){
                _immediatelySave = true;
            }
        }
        
        if(_immediatelySave){
            boolean success = ArchiveUtil.getInstance().tryDump(_archive);
            // On failure all flags stay set, so the dump is retried on every following frame.
            if(success){
                _dirty = false;
                _immediatelySave = false;
                _delayCount = 0;
            }
        }
    }
    
    public static synchronized boolean isReady(){
        return _status == STATUS_READY;
    }
        
    /**
     * True only when the archive time lies within the fixed bounds, inclusive at both ends, and
     * the user is at level 10 or higher.
     */
    public boolean satisfyActivityConditions() {
        long now = ClientDataManager.getInstance().getTime();
        // activity period bounds, epoch milliseconds
        long beginTime = 1350561600000L;
        long endTime = 1351771200000L;
        return now >= beginTime && now <= endTime && 
                ClientDataManager.getInstance().getUserData().getLevel() >= 10;
    }
    
    /**
     * JVM class initialisation creates the single instance once, on first use of this holder.
     */
    public static class SingletonHolder{
        
        private static final ClientDataManager _instance = new ClientDataManager();
        
    }
    
}
