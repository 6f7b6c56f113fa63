/*
 * Holds one kind of potion the player owns. The config id and count are saved, and the config
 * entry is looked up from ConfigManager on init and again after loading. The four stat getters
 * each check the entry's type and value. A getter returns value divided by 100 only when the type
 * matches its own, and zero otherwise.
 */
package com.melverio.game.dinosaur.model.client.runtime.potion;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.potion.PotionConfig;

public class Potion implements ISavedData {

	private static final long serialVersionUID = 1L;
	
	private int _configId;
	private int _count;
	/**
	 * Transient, so this is null after deserialization until buildDataAfterLoad reloads it, and
	 * every stat getter dereferences it.
	 */
	private transient PotionConfig.PotionConfigItem _configItem;
	
	public PotionConfig.PotionConfigItem getPotionConfigItem(){
		return _configItem;
	}
	
	public int getConfigId() {
		return _configId;
	}
	
	public int getCount() {
		return _count;
	}
	
	public void init(int configId) {
		_configId = configId;
		loadConfigItem();
	}
	
	/**
	 * There is no bounds check here. PotionManager removes the potion once its count drops to zero
	 * or below.
	 */
	protected void addCount(int count){
		_count += count;
	}

	private void loadConfigItem() {
		_configItem = ConfigManager.getInstance().getPotionConfig().getByConfigId(_configId);		
	}
	
	/**
	 * 加血
	 */
	public float getHp(){
		// Example: type 1 with value 25 gives 0.25, and any other type gives 0; the other three
		// getters follow the same pattern.
		return _configItem.type == 1 ? _configItem.value / 100f : 0f;
	}
	/**
	 * 加攻击
	 */
	public float getAtk(){
		return _configItem.type == 2 ? _configItem.value / 100f : 0f;
	}
	/**
	 * 加防御
	 */
	public float getDef(){
		return _configItem.type == 3 ? _configItem.value / 100f : 0f;
	}
	/**
	 * 加速度
	 */
	public float getSpd(){
		return _configItem.type == 4 ? _configItem.value / 100f : 0f;
	}

	@Override
	public void initNewGameData() {

	}

	@Override
	public void castToLocalVersion(Archive archive) {

	}

	@Override
	public void buildDataAfterLoad(Archive archive) {
		loadConfigItem();
	}

	@Override
	public boolean verify(Archive archive) {
		return true;
	}

	
	
}
