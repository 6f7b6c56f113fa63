/*
 * Keeps the player's potion inventory as a saved list with one Potion per config id, re-sorted by
 * shop index whenever an entry is added or removed. Potions come in through buy, which charges
 * crystals, or through genPotion, which adds one level-1 potion of a random type and sets the
 * got-potion flag. A potion is selected by config id and consumed by clearUsedPotion, which drops
 * the entry when it runs out. The selection and the comparator are transient, so
 * buildDataAfterLoad must run after loading: it resets the selection, reloads each potion's config
 * entry and creates the comparator.
 */
package com.melverio.game.dinosaur.model.client.runtime.potion;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.potion.PotionConfig;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.util.FlurryHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PotionManager implements ISavedData {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until initNewGameData or deserialization fills it. getPotion scans it linearly by
	 * config id.
	 */
	private ArrayList<Potion> _inPackagePotions;
	
	private transient Potion selected;
	
	/**
	 * Set to true by addPotion; nothing in this class clears it.
	 */
	private boolean _gotPotion;
	
	private transient PotionComparator _potionComparator;

	
	public PotionManager(){

	}

	public ArrayList<Potion> getInPackagePotions(){
		return _inPackagePotions;
	}
	
	public boolean getPotionFlag(){
		return _gotPotion;
	}

	/**
	 * Finds or creates the entry, adds the count, then charges shopPrice times count in crystals;
	 * for example, price 30 and count 2 subtracts 60. No balance check happens here, so callers
	 * must confirm the player can afford it.
	 */
	public void buy(int configId, int buyPotionCount){
		Potion potion = getPotion(configId);
		if(potion == null){
			potion = new Potion();
			potion.init(configId);
			_inPackagePotions.add(potion);
			sort();
		}
		
		potion.addCount(buyPotionCount);
		
		PotionConfig.PotionConfigItem item = ConfigManager.getInstance().getPotionConfig().getByConfigId(configId);
		
		int spent = item.shopPrice * buyPotionCount;
		ClientDataManager.getInstance().getUserData().addCrystal(-spent);

		FlurryHelper.logCrystalSpendEvent("buyPotion", spent);
		FlurryHelper.logGetPotionEvent("buy", potion.getPotionConfigItem().type, potion.getPotionConfigItem().level,spent);
	}
	
	/**
	 * Adds one unit, sets the flag, marks client data dirty and logs the gain as an elite-battle
	 * win. genPotion is its only caller.
	 */
	private Potion addPotion(int configId){
		Potion potion = getPotion(configId);
		if(potion == null){
			potion = new Potion();
			potion.init(configId);
			_inPackagePotions.add(potion);
			sort();
		}
		
		potion.addCount(1);
		
		_gotPotion = true;
		
		ClientDataManager.getInstance().markDirty();
		
		FlurryHelper.logGetPotionEvent("winEliteBattle", potion.getPotionConfigItem().type, potion.getPotionConfigItem().level,0);
		
		return potion;
	}

	public Potion getPotion(int configId) {
		for(int i=0; i<_inPackagePotions.size(); i++){
			if(configId == _inPackagePotions.get(i).getConfigId()){
				return  _inPackagePotions.get(i);
			}
		}
		return null;
	}

	public void clearUsedPotion() {
		if(selected != null){
			// Consumes one unit. At zero the entry leaves the list, so getPotion stops finding it,
			// but selected still refers to it until cleared.
			selected.addCount(-1); 
			if(selected.getCount() <= 0){
				_inPackagePotions.remove(selected);
				sort();
			}
			ClientDataManager.getInstance().markDirty();
		}
	}

	public void setSelectedToNull(){
		selected = null;
	}

	public Potion getSelected() {
		return selected;
	}

	public void setSelected(int configId) {
		this.selected = getPotion(configId);
	}

	public Potion genPotion() {
		PotionConfig config = ConfigManager.getInstance().getPotionConfig();
		
		// nextInt(4) + 1 picks a type from 1 to 4 with equal chance.
		int type = GlobalSession.getRandom().nextInt(4) + 1;
		
		PotionConfig.PotionConfigItem item = config.first();
		int configId  = -1;
		
		// Walks the config in first/next order and takes the first level-1 entry of that type. If
		// there is none, configId stays -1 and null is returned without adding anything.
		while(item != null){
			if(item.level == 1 && item.type == type){
				configId = item.configId;
				break;
			}
			item = config.next(item);
		}
		
		Potion potion = null;
		if(configId >= 0){
			potion = addPotion(configId);
		}
		return potion;
	}
	
	public void sort(){ 
		// The comparator exists only after buildDataAfterLoad has run.
		Collections.sort(_inPackagePotions, _potionComparator);
	}
	
	class PotionComparator implements Comparator<Potion> {

		@Override
		public int compare(Potion p1, Potion p2) {
			// Ascending by indexInShop, so the potion with the lower shop index comes first.
			return p1.getPotionConfigItem().indexInShop - p2.getPotionConfigItem().indexInShop;
		}
	}
	
	@Override
	public void initNewGameData() {

		_inPackagePotions = new ArrayList<Potion>();
		int typeCount = 4;//四种道具类型
		
		// The new game starts with one potion each of config ids 1 to 4, and the list is not
		// sorted here.
		int[] configIds = new int[]{1, 2, 3, 4};

		for (int i = 0; i < typeCount; i++) {
			Potion potion = new Potion();

			potion.init(configIds[i]);
			potion.addCount(1);
			_inPackagePotions.add(potion);
		}
	}

	@Override
	public void castToLocalVersion(Archive archive) {

	}

	@Override
	public void buildDataAfterLoad(Archive archive) {
		// The selection is not saved, so every load clears it.
		selected = null;
		for (int i = 0; i < _inPackagePotions.size(); i++) {
			_inPackagePotions.get(i).buildDataAfterLoad(archive);
		}
		
		_potionComparator = new PotionComparator();
		
	}

	@Override
	public boolean verify(Archive archive) {
		return true;
	}

	
	
}
