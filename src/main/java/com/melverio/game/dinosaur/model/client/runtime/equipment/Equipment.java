/*
 * Holds one equipment item: its slot type, color level, required level, suit id and two sets of
 * parallel int arrays. Index i gives the type, value and level of one base attribute, or the type,
 * target, level and value of one special attribute. init sizes those arrays, copy makes an
 * independent duplicate, and the text methods turn an attribute into a display string using format
 * templates from ConfigManager. The suit methods combine the suit config with the count of suit
 * pieces reported by the equipment manager.
 */
package com.melverio.game.dinosaur.model.client.runtime.equipment;

import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.equipment.BasicAbilityTextFormatConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentSuitConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.SpecialAbilityTextFormatConfig;
import com.melverio.game.global.GlobalSession;

import java.util.Arrays;

public class Equipment  implements ISavedData{

	public static final int COLOR_LEVEL_NONE = 0;
	public static final int COLOR_LEVEL_WHITE = 1;//白
	public static final int COLOR_LEVEL_GREEN = 2;//绿
	public static final int COLOR_LEVEL_BLUE = 3;//蓝
	public static final int COLOR_LEVEL_PURPLE = 4;//紫
	public static final int COLOR_LEVEL_ORANGE = 5;//橙
	
	public static final int STATUS_ON_BODY = 1;//穿着
	public static final int STATUS_IN_PACK = 2;//锻造背包
	public static final int STATUS_REMOVED = 3;//卖掉
	
	public static final int BASE_ATK = 2;
	public static final int BASE_DEF = 3;
	public static final int BASE_HP = 1;
	public static final int BASE_SPD = 4;
	
	public static final int SPECIAL_CS = 1;//暴击
	public static final int SPECIAL_EVA = 2;//闪避
	public static final int SPECIAL_CS_DAMAGE = 3;//暴击伤害
	public static final int SPECIAL_EQUIPMENT = 4;//特技
	public static final int SPECIAL_TARGET_ATK = 5;//定向攻击
	public static final int SPECIAL_TARGET_DEF = 6;//定向防御
	public static final int SPECIAL_TYPE_DAMAGE_INCREASE = 7;//伤害加深
	public static final int SPECIAL_TYPE_DAMAGE_DECREASE = 8;//伤害减免
	
	public static final int TYPE_HELM = 1;//头盔
	public static final int TYPE_ARMOR = 2;//盔甲
	public static final int TYPE_GLOVES = 3;//手甲
	public static final int TYPE_BOOTS = 4;//鞋子
	public static final int TYPE_WEAPON = 5;//武器
	public static final int TYPE_ACCESSORIES = 6;//饰品
	
	public static final int RANDOM_SPECIAL_COUNT_PURPLE = 8;//紫色随机特技数量
	public static final int RANDOM_SPECIAL_COUNT_NORMAL = 6;//非紫色块数
	
	/**
	 * Sentinel checked by isSuitFull and getSuitAbilityText before any suit config lookup.
	 */
	public static final int NO_SUIT_ID = -1;//没套装id
	private static final long serialVersionUID = 1L;
	protected int _configId;
	protected boolean _new;
	protected int _iconId;
	//根据type设置能穿到不同部位
	protected int _type;
	//颜色级别
	protected int _colorLevel;
	//基础属性
	protected int[] _baseTypes;
	protected int[] _baseValues;
	protected int[] _baseLevels;
	
	//特殊属性
	protected int[] _specialTypes;
	//特技针对的目标类型
	protected int[] _specialTargets;
	protected int[] _specialLevels;
	protected int[] _specialValues;
	//所需要的级别
	protected int _requiredLevel;
	protected int _status;
	
	protected int _suitId;
	protected String _name;
	
	/**
	 * Allocates every base array with basicNum zero-filled entries and every special array with
	 * specialNum entries, so the index-based text getters can read any index below those counts.
	 */
	public void init(int basicNum,int specialNum){
		_baseTypes = new int[basicNum];
		_baseValues = new int[basicNum];
		_baseLevels = new int[basicNum];
		
		_specialTypes = new int[specialNum];
		_specialValues = new int[specialNum];
		_specialLevels = new int[specialNum];
		_specialTargets = new int[specialNum];
	}
	
	/**
	 * Copies every field into a new instance; the arrays go through copyOf, so changing the copy's
	 * attribute values leaves this object's arrays untouched.
	 */
	public Equipment copy(){
		Equipment newEquipment = new Equipment();
		newEquipment._iconId = _iconId;
		newEquipment._type = _type;
		newEquipment._colorLevel = _colorLevel;
		newEquipment._configId = _configId;
		newEquipment._baseTypes = copyOf(_baseTypes);
		newEquipment._baseLevels = copyOf(_baseLevels);
		newEquipment._baseValues = copyOf(_baseValues);
		newEquipment._specialTypes = copyOf(_specialTypes);
		newEquipment._specialTargets = copyOf(_specialTargets);
		newEquipment._specialLevels = copyOf(_specialLevels);
		newEquipment._specialValues = copyOf(_specialValues);
		newEquipment._status = _status;
		newEquipment._suitId = _suitId;
		newEquipment._name = _name;
		newEquipment._new = _new;
		newEquipment._requiredLevel = _requiredLevel;
		return newEquipment;
	}
	
	/**
	 * 用来拷贝数组
	 */
	private int[] copyOf(int[] source){
		// Stays null for a null source, so an array never set by init or a setter is still null in
		// the copy.
		int[] dest = null;
		if( source != null ) {
			dest = new int[source.length];
			for(int i = 0; i < source.length; i++) {
				dest[i] = source[i];
			}
		} 
		return dest;
	}

	public int getConfigId() {
		return _configId;
	}

	public void setConfigId(int configId) {
		_configId = configId;
	}

	public boolean isNew() {
		return _new;
	}

	/**
	 * Clears the new flag, then has the equipment manager refresh its new-equipment state.
	 */
	public void setToOld() {
		_new = false;
		ClientDataManager.getInstance().getEquipmentManager().updateNewEquipment();
	}
	
	public int getIconId() {
		return _iconId;
	}

	public void setIconId(int iconId) {
		_iconId = iconId;
	}
	
	public int getSuitId() {
		return _suitId;
	}

	public void setSuitId(int suitId) {
		_suitId = suitId;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	@Override
	public boolean verify(Archive archive) {
		return true;
	}

	@Override
	public void initNewGameData() {

	}

	@Override
	public void castToLocalVersion(Archive archive) {

	}

	@Override
	public void buildDataAfterLoad(Archive archive) {
	}

	public int getStatus() {
		return _status;
	}

	public void setStatus(int status) {
		_status = status;
	}
	
	public int[] getSpecialTargets() {
		return _specialTargets;
	}

	public void setSpecialTargets(int[] specialTargets) {
		_specialTargets = specialTargets;
	}

	public int[] getBaseTypes() {
		return _baseTypes;
	}

	public void setBaseTypes(int[] baseTypes) {
		_baseTypes = baseTypes;
	}

	public int[] getBaseValues() {
		return _baseValues;
	}

	public void setBaseValues(int[] baseValues) {
		_baseValues = baseValues;
	}

	public int[] getBaseLevels() {
		return _baseLevels;
	}

	public void setBaseLevels(int[] baseLevels) {
		_baseLevels = baseLevels;
	}

	public int[] getSpecialTypes() {
		return _specialTypes;
	}

	public void setSpecialTypes(int[] specialTypes) {
		_specialTypes = specialTypes;
	}

	public int[] getSpecialLevels() {
		return _specialLevels;
	}

	public void setSpecialLevels(int[] specialLevels) {
		_specialLevels = specialLevels;
	}

	public int[] getSpecialValues() {
		return _specialValues;
	}

	public void setSpecialValues(int[] specialValues) {
		_specialValues = specialValues;
	}

	public int getType() {
		return _type;
	}

	public void setType(int type) {
		_type = type;
	}

	public int getColorLevel() {
		return _colorLevel;
	}

	public void setColorLevel(int colorLevel) {
		_colorLevel = colorLevel;
	}
	
	public int getRequiredLevel() {
		return _requiredLevel;
	}

	public void setRequiredLevel(int requiredLevel) {
		_requiredLevel = requiredLevel;
	}

	/**
	 * Reads the type and value at the same index of the base arrays; an index at or past the array
	 * length throws ArrayIndexOutOfBoundsException.
	 */
	public String getBaseAbilityText(int index){
		int type = _baseTypes[index];
		int value = _baseValues[index];
		return getBaseAbilityText(type, value);
	}
	
	/**
	 * The config item's type for this attribute picks the layout: type 1 puts the raw value into
	 * the template, and type 2 treats the value as tenths. Any other type leaves the result null.
	 */
	private String getBaseAbilityText(int type, int value){
		BasicAbilityTextFormatConfig config = ConfigManager.getInstance().getBasicAbilityTextFormatConfig();
		String format = null;
		if(config.getByConfigId(type).type == 1){
			format = String.format(config.getText(type), value);
		} else if(config.getByConfigId(type).type == 2){
			//数值以十分之一为单位，显示为一位小数
			int integerPart = value / 10;
			int fractionalPart = value % 10;
			StringBuilder sb = new StringBuilder();
			sb.append(integerPart);
			if(fractionalPart != 0){
				sb.append(".");
				sb.append(fractionalPart);
			}
			String f = sb.toString();
			format = String.format(config.getText(type), f);
		}
		return format;
	}
	
	public String getSpecialAbilityText(int index){
		int type = _specialTypes[index];
		int value = _specialValues[index];
		int target = _specialTargets[index];
		return getSpecialAbilityText(type, value, target);
	}
	/**
	 * The config item's type picks the template arguments. Type 1 takes the value only, and type 2
	 * takes the dinosaur name for the target followed by the value. Every other type takes the
	 * value followed by a group name chosen from the target.
	 */
	private String getSpecialAbilityText(int type, int value, int target){
		SpecialAbilityTextFormatConfig config = ConfigManager.getInstance().getSpecialAbilityTextFormatConfig();
		SpecialAbilityTextFormatConfig.SpecialAbilityTextFormatConfigItem item = config.getByConfigId(type);
		String format = null;
		if(item.type == 1){
			format = String.format(config.getText(item.configId), value);
		}else if(item.type == 2){
			// The template text is fetched by item.configId, and the target id is passed straight
			// to the dinosaur name config as its key.
			format = String.format(config.getText(item.configId), ConfigManager.getInstance().getDinosaurNameConfig().getText(target), value);
		}else{
			String text = null;
			// Target 1 maps to the carnivorous string and 2 to the herbivorous string; any other
			// target, including 0, falls to the wild animal string.
			if(target == 1){
				text = GlobalSession.getApplicationContext().getString(R.string.carnivorous_dinosaur);
			}else if(target == 2){
				text = GlobalSession.getApplicationContext().getString(R.string.herbivorous_dinosaur);
			}else{
				text = GlobalSession.getApplicationContext().getString(R.string.wild_animal);
			}
			
			format = String.format(config.getText(item.configId), value, text);
		}
		return format;
	}
	
	/**
	 * False when the item has no suit or the suit id has no config entry. True once the manager's
	 * piece count for this suit reaches the config's equipment count, for example 5 pieces against
	 * a count of 5.
	 */
	public boolean isSuitFull(){
		boolean isFull = false;
		if(_suitId != Equipment.NO_SUIT_ID){
			EquipmentSuitConfig config = ConfigManager.getInstance().getEquipmentSuitConfig();
			EquipmentSuitConfig.EquipmentSuitConfigItem item = config.getEquipmentSuitConfigItem(_suitId);
			if(item != null){
				int suitElementCount = ClientDataManager.getInstance().getEquipmentManager().getSuitElementCount(_suitId);
				if(suitElementCount >= item.equipmentCount){
					isFull = true;
				}
			}
		}
		return isFull;
	}
	
	/**
	 * Returns null without a suit, and an empty string when the suit id has no config entry.
	 * Otherwise builds the suit's base ability text followed by the suit name and progress, so
	 * with 3 of 5 pieces the tail reads " (name 3/5)".
	 */
	public String getSuitAbilityText(){
		if(_suitId == Equipment.NO_SUIT_ID){
			return null;
		}
		int suitElementCount = ClientDataManager.getInstance().getEquipmentManager().getSuitElementCount(_suitId);
		StringBuilder sb = new StringBuilder();
		EquipmentSuitConfig config = ConfigManager.getInstance().getEquipmentSuitConfig();
		EquipmentSuitConfig.EquipmentSuitConfigItem item = config.getEquipmentSuitConfigItem(_suitId);
		if(item != null){
			String str = getBaseAbilityText(item.basicType, item.basicValue);
			sb.append(str).append(' ').append('(').append(ConfigManager.getInstance().getEquipmentSuitNameConfig().getText(_suitId)).append(' ').append(suitElementCount).append('/').append(item.equipmentCount).append(')');
		}
		return sb.toString();
	}
	
	
	/**
	 * Lists only the base and special types and values; levels, targets and the scalar fields are
	 * left out.
	 */
	@Override
	public String toString() {
		return "baseTypes:" + Arrays.toString(_baseTypes) +
				", baseValues:" + Arrays.toString(_baseValues) + 
				", specialTypes:" + Arrays.toString(_specialTypes) + 
				", specialValues:" + Arrays.toString(_specialValues) ;
	}
}
