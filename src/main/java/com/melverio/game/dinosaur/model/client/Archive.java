/*
 * Holds every section of a saved game in one object and runs each lifecycle step over those
 * sections by reflection. initNewGameData creates empty sections, castToLocalVersion upgrades data
 * loaded from an older version, buildDataAfterLoad forwards to each section after loading, and
 * verify checks completeness and stamps the current version. Each step walks the declared fields
 * and passes the same call, with the archive argument, to every non-null field that is an
 * ISavedData. getHeader builds a fixed 32-byte header carrying the header size and version
 * numbers.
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

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class Archive implements ISavedData{
	
	/**
	 * Bumped when a section is added; castToLocalVersion compares a loaded archive's number
	 * against each past value to fill in missing sections.
	 */
	public static final int VERSION_NUMBER = 10;
	public static final int COMPATIBLE_VERSION_NUMBER = 1;
	public static final int SERVER_SOCIAL_VERSION_NUMBER = 4;
	public static final int SERVER_ARENA_VERSION_NUMBER = 5;
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The header is always this many bytes, and the size is also written as its first int.
	 */
	private static final int HRADER_SIZE = 32;
	/**
	 * One shared array backs the header, so every getHeader call returns and overwrites the same
	 * bytes.
	 */
	private static final byte[] buffer = new byte[HRADER_SIZE];
	private static final ByteBuffer header = ByteBuffer.wrap(buffer);

	/**
	 * Writes three big-endian ints (size 32, version, compatible version) into bytes 0 to 11 and
	 * leaves bytes 12 to 31 zero.
	 */
	public static byte[] getHeader(){
		Arrays.fill(buffer, (byte)0);
		header.order(ByteOrder.BIG_ENDIAN);
		// Resets the write position to 0; without it the third call would reach byte 36 and
		// overflow the 32-byte buffer.
		header.clear();
		header.putInt(HRADER_SIZE);
		header.putInt(VERSION_NUMBER);
		header.putInt(COMPATIBLE_VERSION_NUMBER);
		return buffer;
	}
	
	/**
	 * Each SaveField gives the name the field is stored under; every name here equals the Java
	 * field name.
	 */
	@SaveField(name="_versionNumber")
	int _versionNumber;
	
	@SaveField(name="_localTime")
	LocalTime _localTime;
	public int getVersionNumber(){
		return _versionNumber;
	}
	public LocalTime getLocalTime(){
		return _localTime;
	}
	
	@SaveField(name="_userData")
	UserData _userData;
	public UserData getUserData(){
		return _userData;
	}
	@SaveField(name="_userAccount")
	UserAccount _userAccount;
	public UserAccount getUserAccount(){
		return _userAccount;
	}
	
	@SaveField(name="_map")
	Map _map;
	public Map getMap(){
		return _map;
	}
	
	@SaveField(name="_warehouse")
	Warehouse _warehouse;
	public Warehouse getWarehouse(){
		return _warehouse;
	}
	
	@SaveField(name="_campaignManager")
	CampaignManager _campaignManager;
	public CampaignManager getCampaignManager(){
		return _campaignManager;
	}
	
	@SaveField(name="_taskManager")
	TaskManager _taskManager;
	public TaskManager getTaskManager(){
		return _taskManager;
	}
	
	@SaveField(name="_equipmentManager")
	EquipmentManager _equipmentManager;
	public EquipmentManager getEquipmentManager(){
		return _equipmentManager;
	}
	
	@SaveField(name="_equipmentStore")
	EquipmentStore _equipmentStore;
	public EquipmentStore getEquipmentStore(){
		return _equipmentStore;
	}
	
	@SaveField(name="_lotteryManager")
	LotteryManager _lotteryManager;
	public LotteryManager getLotteryManager(){
		return _lotteryManager;
	}
	
	@SaveField(name="_guideManager")
	GuideManager _guideManager;
	public GuideManager getGuideManager(){
		return _guideManager;
	}
	
	@SaveField(name="_arenaManager")
	ArenaManager _arenaManager;
	public ArenaManager getArenaManager(){
		return _arenaManager;
	}
	
	@SaveField(name="_dailyTaskManager")
	DailyTaskManager _dailyTaskManager;
	public DailyTaskManager getDailyTaskManager(){
		return _dailyTaskManager;
	}
	
	//added since v6
	@SaveField(name = "_socialData")
	SocialData _socialData;
	public SocialData getSocialData(){
		return _socialData;
	}
	
	@SaveField(name = "_dinosaurPropertiesData")
	DinosaurPropertiesData _dinosaurPropertiesData;
	public DinosaurPropertiesData getDinosaurPropertiesData() {
		return _dinosaurPropertiesData;
	}
	
	//added since v8
	@SaveField(name = "_crystalDiscountData")
	CrystalDiscountData _crystalDiscountData;
	public CrystalDiscountData getCrystalDiscountData(){
		return _crystalDiscountData;
	}
	
	//added since v9
	@SaveField(name = "_challengeBossData")
	ChallengeBossData _challengeBossData;
	public ChallengeBossData getChallengeBossData(){
		return _challengeBossData;
	}
	
	//added since v10
	@SaveField(name = "_potionManager")
	PotionManager _potionManager;
	public PotionManager getPotionManager() {
		return _potionManager;
	}
	
	/**
	 * Builds a fresh game by filling each null field with a new instance and initializing it when
	 * it is an ISavedData.
	 */
	@Override
	public void initNewGameData() {
		Class<?> clz = this.getClass();
		Field[] fields = clz.getDeclaredFields();
		try {
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				// Fields typed ExternalConfigInfo are skipped in all four reflective walks, never
				// created or recursed into.
				if(field.getType().equals(ExternalConfigInfo.class)){
					continue;
				}
				field.setAccessible(true);
				Object value = field.get(this);
				// Static fields and the int _versionNumber read back as non-null (boxed or already
				// set), so only null object sections get built.
				if(value == null){
					// Requires a public no-argument constructor; a section type without one makes
					// the whole call fail with a RuntimeException.
					Constructor<?> constructor = field.getType().getConstructor();
					constructor.setAccessible(true);
					value = constructor.newInstance();
					if(ISavedData.class.isInstance(value)){
						((ISavedData)value).initNewGameData();
					}
					field.set(this, value);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Set after the loop because the loop leaves primitive fields untouched.
		_versionNumber = VERSION_NUMBER;
	}
	
	/**
	 * Replaces sections newer than the loaded data's version with fresh ones, then forwards the
	 * upgrade. For example, data at version 7 gets new crystal discount, challenge boss and potion
	 * sections, while its social and dinosaur properties sections are kept. The version number
	 * itself is not changed here; verify stamps it.
	 */
	@Override
	public void castToLocalVersion(Archive data) {
		//added since v6
		if(data.getVersionNumber() < 6){
			_socialData = new SocialData();
			_socialData.initNewGameData();
		}
		//added since v7
		if (data.getVersionNumber() < 7) {
			_dinosaurPropertiesData = new DinosaurPropertiesData();
			_dinosaurPropertiesData.initNewGameData();
		}
		//added since v8
		if(data.getVersionNumber() < 8){
			_crystalDiscountData = new CrystalDiscountData();
			_crystalDiscountData.initNewGameData();
		}
		//added since v9
		if(data.getVersionNumber() < 9){
			_challengeBossData = new ChallengeBossData();
			_challengeBossData.initNewGameData();
		}
		//added since v10
		if(data.getVersionNumber() < 10){
			_potionManager = new PotionManager();
			_potionManager.initNewGameData();
		}
		// Runs after the fresh sections are created, so they also receive castToLocalVersion with
		// the old data.
		Class<?> clz = this.getClass();
		Field[] fields = clz.getDeclaredFields();
		try {
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				if(field.getType().equals(ExternalConfigInfo.class)){
					continue;
				}
				field.setAccessible(true);
				Object value = field.get(this);
				if(value != null && ISavedData.class.isInstance(value)){
					((ISavedData)value).castToLocalVersion(data);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Forwards the loaded archive to each non-null section; unlike initNewGameData, it creates
	 * nothing for null fields.
	 */
	@Override
	public void buildDataAfterLoad(Archive data) {
		Class<?> clz = this.getClass();
		Field[] fields = clz.getDeclaredFields();
		try {
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				if(field.getType().equals(ExternalConfigInfo.class)){
					continue;
				}
				field.setAccessible(true);
				Object value = field.get(this);
				if(value != null && ISavedData.class.isInstance(value)){
					((ISavedData)value).buildDataAfterLoad(data);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Returns true only when no section field is null and every section's own verify passes, and
	 * only then marks the archive as the current version.
	 */
	@Override
	public boolean verify(Archive data) {
		boolean verifyResult = checkNotNull();
		Class<?> clz = this.getClass();
		Field[] fields = clz.getDeclaredFields();
		try {
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				if(field.getType().equals(ExternalConfigInfo.class)){
					continue;
				}
				field.setAccessible(true);
				Object value = field.get(this);
				if(value != null && ISavedData.class.isInstance(value)){
					// The && short-circuits, so after the first false result the remaining
					// sections' verify is not called.
					verifyResult = verifyResult && ((ISavedData)value).verify(data); 
				}
			}
			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// A passing archive is stamped with VERSION_NUMBER; a version-7 archive that passes
		// becomes version 10.
		if(verifyResult){
			_versionNumber = VERSION_NUMBER;
			return true;
		}else{
			return false;
		}
		
	}
	
	/**
	 * Lists each section field except _versionNumber; a newly added section must be added here too
	 * or a null value of it will not fail verify.
	 */
	private boolean checkNotNull(){
		return _localTime != null
				&& _userData != null
				&& _userAccount != null
				&& _map != null
				&& _warehouse != null
				&& _campaignManager != null
				&& _taskManager != null
				&& _equipmentManager != null
				&& _equipmentStore != null
				&& _lotteryManager != null
				&& _guideManager != null
				&& _arenaManager != null
				&& _dailyTaskManager !=null
				&& _socialData != null
				&& _dinosaurPropertiesData != null
				&& _crystalDiscountData != null
				&& _challengeBossData != null
				&& _potionManager != null;
	}
}
