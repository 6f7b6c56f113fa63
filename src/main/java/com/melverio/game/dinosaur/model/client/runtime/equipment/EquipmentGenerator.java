/*
 * Generates randomized equipment items and their names from static configuration tables, builds
 * fixed items from config rows, and recomputes the stats of stored items. init must run first,
 * because every other method reads the static config references and the shared Random that it
 * stores. genEquipmentNumeric rolls a color tier from weighted intervals. genRamdonEquipment then
 * picks a part, base and special attribute types, rolls a level for each, looks up that level's
 * value, derives the level back from the value, and averages the levels into a required level.
 * genEquipmentName later builds the icon and name from the attribute types, and resetValue
 * rebuilds values from the levels already stored.
 */
package com.melverio.game.dinosaur.model.client.runtime.equipment;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentFixedConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentNameFixedConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentNameQualityConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentNameSpecialConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentRandomConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.IncreaseValueConfig;

import java.util.Random;

/**
 * 随机装备生成器。
 */
public class EquipmentGenerator {
	
	// ========================================================================
	// Constants
	// ========================================================================
	
	public static final int METHOD_NORMAL = 1;
	/**
	 * Method codes select which weight set genEquipmentNumeric passes to genColorLevel;
	 * METHOD_GUIDE skips the roll and returns a fully preset item.
	 */
	public static final int METHOD_ELITE  = 2;
	public static final int METHOD_STORE  = 3;	// 商店
	public static final int METHOD_EGG    = 4;	// 起源蛋
	public static final int METHOD_EGG_GOLDEN    = 5;	// 黄金起源蛋
	public static final int METHOD_GUIDE = 6;
	
	/**
	 * Cap applied to the equipment buff before it shrinks the no-drop weight, so the shrink
	 * multiplier never falls below about one third.
	 */
	private static final int EQUIPMENT_BUFF_MAX = 90;
	private static final int VALUE_BASE_NORMAL  = 753;	// 普通方式不掉落装备的权重基数
	private static final int VALUE_BASE_ELITE   = 356;	// 精英方式不掉落装备的权重基数
	
	// 各颜色装备的掉落权重
	private static final int VALUE_GREEN     = 49;
	private static final int VALUE_BLUE      = 9;
	private static final int VALUE_PURPLE    = 3;
	private static final int VALUE_WHITE     = 99;
	
	/**
	 * Store, egg and golden egg weights are always paired with a no-drop weight of zero, so these
	 * methods always yield an item.
	 */
	private static final int VALUE_WHITE_IN_STORE  = 299;
	private static final int VALUE_BLUE_IN_STORE   = 9;
	private static final int VALUE_GREEN_IN_STORE  = 49;
	private static final int VALUE_PURPLE_IN_STORE = 3;
	
	private static final int VALUE_WHITE_EGG_GOLDEN  = 3;
	private static final int VALUE_BLUE_EGG_GOLDEN  = 299;
	private static final int VALUE_GREEN_EGG_GOLDEN  = 399;
	private static final int VALUE_PURPLE_EGG_GOLDEN  = 199;

	
	private static final int VALUE_WHITE_EGG  = 499;
	private static final int VALUE_GREEN_EGG  = 49;
	/**
	 * With blue and purple weights at zero, an ordinary egg can only yield white or green.
	 */
	private static final int VALUE_BLUE_EGG   = 0;
	private static final int VALUE_PURPLE_EGG = 0;
	
	/**
	 * Multiplier in the dinosaur-targeted special value formula ceil(raw × population^0.8 × 0.7).
	 */
	private static final float DISCOUNT_RATE = 0.7F;
	
	// ========================================================================
	// Fields
	// ========================================================================
	
	private static ConfigManager _configManager;
	private static EquipmentRandomConfig _randomConfig;
	private static EquipmentFixedConfig _fixedConfig;
	private static IncreaseValueConfig _valueConfig;
	/**
	 * Indexed by equipment part type 1 to 6; slot 0 stays null.
	 */
	private static ATextConfig<?>[] _nameBasicConfigs;	// 从 1 开始索引。
	private static Random _random;
	
	// ========================================================================
	// Init
	// ========================================================================
	
	public static void init(ConfigManager configManager, Random random) {
		_configManager = configManager;
		_randomConfig = _configManager.getEquipmentRandomConfig();
		_fixedConfig = _configManager.getEquipmentFixedConfig();
		_valueConfig = _configManager.getIncreaseValueConfig();
		
		
		// Name tables come from ConfigManager.getInstance(), not from the configManager argument;
		// the array is sized 7 so that part type indexes it directly.
		_nameBasicConfigs = new ATextConfig[7];
		_nameBasicConfigs[1] = ConfigManager.getInstance().getEquipmentNameBasicHelmConfig();
		_nameBasicConfigs[2] = ConfigManager.getInstance().getEquipmentNameBasicArmorConfig();
		_nameBasicConfigs[3] = ConfigManager.getInstance().getEquipmentNameBasicGlovesConfig();
		_nameBasicConfigs[4] = ConfigManager.getInstance().getEquipmentNameBasicBootsConfig();
		_nameBasicConfigs[5] = ConfigManager.getInstance().getEquipmentNameBasicWeaponConfig();
		_nameBasicConfigs[6] = ConfigManager.getInstance().getEquipmentNameBasicAccessoriesConfig();
		
		// Every random draw in this class uses this instance, including the draws in helpers that
		// receive it as an argument.
		_random = random;
	}
	
	// ========================================================================
	// Exported
	// ========================================================================
	
	private static int genColorLevel(int method, int userLevel, int empty, int white, int green, int blue, int purple){
		
		
		// Only store and elite rolls scale the weights with player level. Each nonzero color
		// weight grows by the user's level excess over that color's configured drop level,
		// truncated. Example: drop level 10 and user level 20 add 30 to green, 8 to blue and 1 to
		// purple.
		if(method == METHOD_STORE || method==METHOD_ELITE){
			int dropLevel = _randomConfig.getByConfigId(2).dropLevel;
			if(green>0&&userLevel > dropLevel) {
				float radio = 3f;
				green += (int) ((userLevel - dropLevel) * radio);
			}
			
			dropLevel = _randomConfig.getByConfigId(3).dropLevel;
			if(blue>0 && userLevel > dropLevel) {
				float rateBlue = 0.8f;
				blue += (int) ((userLevel - dropLevel) * rateBlue);
			}
			
			dropLevel = _randomConfig.getByConfigId(4).dropLevel;
			if(purple>0 && userLevel > dropLevel) {
				float rateStore = 0.1f;
				purple += (int) ((userLevel - dropLevel) * rateStore);
			}
		}

		
		//概率求和 并依次划分区间的长度
		int rtotal = empty + white + green + blue + purple;
		int r0 = 0;
		int r1 = empty;
		int r2 = empty + white;
		int r3 = empty + white + green;
		int r4 = empty + white + green + blue;
		int r = _random.nextInt(rtotal);
		
		if (r>=r0&&r<r1) { 
			return 0;
		} else if (r>=r1&&r<r2) {
			return 1;
		} else if (r>=r2&&r<r3) {
			return 2;
		} else if (r>=r3&&r<r4) {
			return 3;
		} else if (r>=r4){
			return 4;
		} else {
			return 0;
		}
	}
	
	/**
	 * Returns null when the roll gives no drop, or when method matches none of the handled codes,
	 * because colorLevel then stays 0.
	 */
	public static Equipment genEquipmentNumeric(int method, int userLevel, int campaignLevel, int equipmentBuff) {
		Equipment equipment=null;
		// Guide items are preset: color 1, part type 5, one base attribute of type 2 with level
		// and value 1, no special attribute, and required level 1.
		if(method == METHOD_GUIDE){
			equipment = new Equipment();
			equipment._new = true;
			equipment._status = 2;
			equipment._colorLevel = 1;
			equipment._type = 5;
			equipment._suitId = Equipment.NO_SUIT_ID;
			equipment._configId = equipment._colorLevel;
			equipment.init(1, 0);
			equipment._baseTypes[0]=2;
			equipment._baseLevels[0]=1;
			equipment._baseValues[0]=1;
			equipment._requiredLevel = 1;
			return equipment;
		}
		int ebuff;
		// Buffs above 90 are clamped; negative buffs pass through unchanged.
		if (equipmentBuff>EQUIPMENT_BUFF_MAX) {
			ebuff = EQUIPMENT_BUFF_MAX;
		} else {
			ebuff = equipmentBuff;
		}
		
		
		
		// 装备加成越高，不掉落装备的权重越小
		double x = ebuff/100D;
		double a = Math.sqrt(1D-(0.9*Math.sin(90*x/180*Math.PI)));
		
		int value=0, colorLevel=0;
		if (method == METHOD_NORMAL) {
			value =(int)(VALUE_BASE_NORMAL*a);
			colorLevel = genColorLevel(method,userLevel,value,VALUE_WHITE,VALUE_GREEN,VALUE_BLUE,VALUE_PURPLE);
		} else if (method == METHOD_ELITE) {
			value =(int)(VALUE_BASE_ELITE*a);
			colorLevel = genColorLevel(method,userLevel,value,VALUE_WHITE,VALUE_GREEN,VALUE_BLUE,VALUE_PURPLE);
		} else if (method == METHOD_STORE) {
			colorLevel = genColorLevel(method,userLevel,0,VALUE_WHITE_IN_STORE, VALUE_GREEN_IN_STORE, VALUE_BLUE_IN_STORE, VALUE_PURPLE_IN_STORE);
		} else if (method == METHOD_EGG) {
			colorLevel = genColorLevel(method,userLevel,0,VALUE_WHITE_EGG, VALUE_GREEN_EGG, VALUE_BLUE_EGG, VALUE_PURPLE_EGG);
		} else if (method == METHOD_EGG_GOLDEN) {
			colorLevel = genColorLevel(method,userLevel,0,VALUE_WHITE_EGG_GOLDEN, VALUE_GREEN_EGG_GOLDEN, VALUE_BLUE_EGG_GOLDEN, VALUE_PURPLE_EGG_GOLDEN);
		}
		
		if (colorLevel==0) {	// 0 代表不掉落装备
			return null;
		}	
		
		int dropLevel = _randomConfig.getByConfigId(colorLevel).dropLevel;
		if (userLevel<dropLevel) {	//如果当前级别达不到 掉率等级 则为白色等级
			colorLevel = 1;
		}
	
		equipment = genRamdonEquipment(colorLevel, userLevel, campaignLevel);
		
		// Store items must be wearable. The item is regenerated while its required level exceeds
		// the user level, and the campaign level drops by one per retry, never below 1. Each step
		// lowers standardLevel by 2 or 3. The first retry still uses the original campaign level.
		if(method == METHOD_STORE){
			int atCampaignLevel = campaignLevel;
			while(equipment._requiredLevel > userLevel){
				equipment = genRamdonEquipment(colorLevel, userLevel, atCampaignLevel);
				if((--atCampaignLevel) < 1) atCampaignLevel = 1;
			}
		}
		
		return equipment;
	}
	
	// ========================================================================
	// Basic
	// ========================================================================
	
	private static void fillBaseTypes(int[] baseTypes, Random random) {
		if (baseTypes.length==1) {
			//比例为(1/1) * (1/4) =1/4
			baseTypes[0] = random.nextInt(4)+1;
		} else if (baseTypes.length==2) {
			int lottoryLevel = 6;
			int lottery = random.nextInt(lottoryLevel)+1;
			if (lottery==1) {
				baseTypes[0] = 1;baseTypes[1] = 2;
			} else if (lottery==2) {
				baseTypes[0] = 1;baseTypes[1] = 3;
			} else if (lottery==3) {
				baseTypes[0] = 1;baseTypes[1] = 4;
			} else if (lottery==4) {
				baseTypes[0] = 2;baseTypes[1] = 3;
			} else if (lottery==5) {
				baseTypes[0] = 2;baseTypes[1] = 4;
			} else if (lottery==6) {
				baseTypes[0] = 3;baseTypes[1] = 4;
			}
		}
	}
	
	private static void fillSpecialTypes(int colorLevel, int[] specialTypes, Random random) {
		//级别为4则8种特殊属性，否则为6种
		int count;
		if (colorLevel==4) {
			count=8;
		} else {
			count=6;
		}
		
		if (specialTypes.length == 1) {
			specialTypes[0] = random.nextInt(count)+1;
		} else if (specialTypes.length == 2) {
			specialTypes[0] = random.nextInt(count)+1;
			// The second type is drawn from count−1 values and shifted past the first, so the two
			// always differ and stay uniform. Example: count 6 and first type 3: r=3 becomes 4,
			// while r=2 stays 2.
			int r = random.nextInt(count-1)+1;
			specialTypes[1] = (r < specialTypes[0]) ? r:(r + 1);
		}
	}
	
	// ========================================================================
	// Ramdon
	// ========================================================================
	
	public static Equipment genRamdonEquipment(int colorLevel, int userLevel, int campaignLevel) {
		
		//随机部位
		int type = 1 + _random.nextInt(6);
		// Part type is uniform over 1 to 6, matching the slots of the name table.
		return genRamdonEquipment(type, colorLevel, userLevel, campaignLevel);
	}
	
	/**
	 * The color level also serves as the row id in the random config table and as the item's
	 * config id.
	 */
	public static Equipment genRamdonEquipment(int type, int colorLevel, int userLevel, int campaignLevel) {
		Equipment equipment = new Equipment();
		equipment._new = true;
		equipment._status = 2;
		equipment._colorLevel = colorLevel;
		equipment._type = type;
		equipment._suitId = Equipment.NO_SUIT_ID;
		equipment._configId = colorLevel;
		EquipmentRandomConfig.EquipmentRandomConfigItem configItem = _randomConfig.getByConfigId(colorLevel);
		// Attribute counts come from the color's config row, and init receives them before any
		// array below is filled.
		equipment.init(configItem.basicTypeCount, configItem.specialTypeCount);
		
		// standardLevel = (userLevel + 10·campaignLevel)/4 − 5. Example: user 20 and campaign 2
		// give 40/4 − 5 = 5, so each attribute level is 5 + increaseMin + a draw up to increaseMax
		// − increaseMin, clamped to 1 to 60.
		int standardLevel = (userLevel+campaignLevel*10)/4;
		standardLevel -= 5;
		fillBaseTypes(equipment._baseTypes,_random);
		for (int i = 0; i < equipment._baseTypes.length; i++) {
			int baseLvl = calcRandomLevel(standardLevel, configItem.increaseMin, configItem.increaseMax, _random);
			fillBaseValue(_valueConfig,equipment,i,baseLvl);
		}
		fillSpecialTypes(colorLevel, equipment._specialTypes,_random);
		for (int i = 0; i < equipment._specialTypes.length; i++) {
			int sptLvl = calcRandomLevel(standardLevel, configItem.increaseMin, configItem.increaseMax, _random);
			equipment._specialLevels[i]=sptLvl;
			// fillSpecialValue may overwrite the level just set with the level derived from the
			// looked-up value.
			fillSpecialValue(colorLevel,userLevel,_valueConfig,equipment,i,_random);
		}
		calcRequiredLevel(equipment);
		
		return equipment;
	}
	
	/**
	 * The required level is the truncated mean of all base and special levels, clamped to 1 to 60.
	 * Example: levels 7, 8 and 10 give 25/3 = 8. At least one attribute is needed, since a count
	 * of zero makes the integer division throw.
	 */
	private static void calcRequiredLevel(Equipment equipment) {
		int sum = 0; 
		int count = 0;
		for (int i = 0; i < equipment._baseTypes.length; i++) {
			sum += equipment._baseLevels[i];
			count++;
		}
		for (int i = 0; i < equipment._specialTypes.length; i++) {
			sum += equipment._specialLevels[i];
			count++;
		}
		int reqLvl = sum / count;
		 if (reqLvl<1) {
			reqLvl = 1;
		}
		 if (reqLvl>60) {
			reqLvl = 60;
		}
		 equipment._requiredLevel = reqLvl;
	}
	
	/**
	 * 获取某一级的装备，属性、等级
	 */
	static Equipment genFixLevelRamdonEquipment(int equipmentColor, int userLevel, int equipmentLevel){
		// Same build as random generation, but every attribute starts at equipmentLevel instead of
		// a rolled level; the fill methods may still change that level when they derive it back
		// from the value.
		Equipment equipment = new Equipment();
		equipment._new = true;
		equipment._status = 2;
		equipment._colorLevel = equipmentColor;
		
		//随机部位
		int type = 1 + _random.nextInt(6);
		equipment._type = type;
		
		equipment._suitId = Equipment.NO_SUIT_ID;
		equipment._configId = equipmentColor;
		EquipmentRandomConfig.EquipmentRandomConfigItem configItem = _randomConfig.getByConfigId(equipmentColor);
		equipment.init(configItem.basicTypeCount, configItem.specialTypeCount);
		
		fillBaseTypes(equipment._baseTypes,_random);
		for (int i = 0; i < equipment._baseTypes.length; i++) {
			fillBaseValue(_valueConfig,equipment,i,equipmentLevel);
		}
		fillSpecialTypes(equipmentColor, equipment._specialTypes,_random);
		for (int i = 0; i < equipment._specialTypes.length; i++) {
			equipment._specialLevels[i]=equipmentLevel;
			fillSpecialValue(equipmentColor,userLevel,_valueConfig,equipment,i,_random);
		}
		calcRequiredLevel(equipment);
		return equipment;
	}
	
	// ========================================================================
	// Basic Value
	// ========================================================================
	
	private static int calcRealLevelFromBaseValue(IncreaseValueConfig valueConfig, int type, int value) {
		for (IncreaseValueConfig.IncreaseValueConfigItem item = valueConfig.first(); item != null; item = valueConfig.next(item)) {
			int oValue = 0;
			if (type==2) {
				oValue = item.atk;
			} else if (type==3) {
				oValue = item.def;
			} else if (type==1) {
				oValue = item.hp;
			} else if (type==4) {
				oValue = item.spd;
			}
			if (oValue >= value) {
				return item.configId;
			} 
		}
		return 0;
	}
	
	// ========================================================================
	// Special Values
	// ========================================================================

	private static int calcRealLevelFromSpecialValue(IncreaseValueConfig valueConfig, int type, int value) {
		for (IncreaseValueConfig.IncreaseValueConfigItem item = valueConfig.first(); item != null; item = valueConfig.next(item)) {
			int oValue = 0;
			if (type==1) {
				oValue = item.cs;
			} else if (type==2) {
				oValue = item.eva;
			} else if (type==3) {
				oValue = item.csDamage;
			} else if (type==4) {
				oValue = item.equipment;
			} else if (type==5) {
				oValue = item.targetAtk;
			} else if (type==6) {
				oValue = item.targetDef;
			} else if (type==7) {
				oValue = item.typeDemageIncrease;
			} else if (type==8) {
				oValue = item.typeDemageDecrease;
			}
			if (oValue >= value) {
				return item.configId;
			} 
		}
		return 0;
	}
	
	/**
	 * The draw is uniform over min to max and is added to standardLevel; max must be at least min,
	 * or nextInt throws.
	 */
	private static int calcRandomLevel(int standardLevel, int min, int max, Random random) {
		int level = standardLevel +  min + random.nextInt(max-min+1);
		if (level>60) {
			level = 60;
		}
		if (level<1) {
			level = 1;
		}
		return level;
	}
	
	/**
	 * If the lookup for baseLevel or a field read throws NullPointerException, it is rethrown with
	 * that level in the message.
	 */
	private static void fillBaseValue(IncreaseValueConfig valueConfig, Equipment equipment, int index, int baseLevel) {
		int value = 0;
		int type = equipment._baseTypes[index];
		try {
			IncreaseValueConfig.IncreaseValueConfigItem configItem = valueConfig.getByConfigId(baseLevel);
			if (type==2) {
				value = configItem.atk;
			} else if (type==3) {
				value = configItem.def;
			} else if (type==1) {
				value = configItem.hp;
			} else if (type==4) {
				value = configItem.spd;		
			}
		} catch (NullPointerException e) {
			throw new RuntimeException("cannot find config from baseLevel: "+baseLevel, e);
		}
		equipment._baseValues[index] = value;
		// The stored level is derived again from the value, so it can differ from the level that
		// was rolled.
		equipment._baseLevels[index] = calcRealLevelFromBaseValue(_valueConfig,type,value);
	}
	
	/**
	 * random is drawn only for types 7 and 8, which pick a target from 1 to 3. Types 5 and 6 get a
	 * dinosaur target and a scaled value from fillSpecialTargetValue.
	 */
	private static void fillSpecialValue(int colorLevel,int userLevel, IncreaseValueConfig valueConfig, Equipment equipment, int index, Random random) {
		int type = equipment._specialTypes[index];
		int value = 0;
		IncreaseValueConfig.IncreaseValueConfigItem configItem = valueConfig.getByConfigId(equipment._specialLevels[index]);
		if (type==1) {
			value = configItem.cs;equipment._specialValues[index] = value;
		} else if (type==2) {
			value = configItem.eva;equipment._specialValues[index] = value;
		} else if (type==3) {
			value = configItem.csDamage;equipment._specialValues[index] = value;
		} else if (type==4) {
			value = configItem.equipment;equipment._specialValues[index] = value;
		} else if (type==5) {
			value = configItem.targetAtk;
			fillSpecialTargetValue(colorLevel,equipment,userLevel,index,value);
		} else if (type==6) {
			value = configItem.targetDef;
			fillSpecialTargetValue(colorLevel,equipment,userLevel,index,value);
		} else if (type==7) {
			equipment._specialTargets[index] = 1+random.nextInt(3);
			value = configItem.typeDemageIncrease;
			equipment._specialValues[index] = value;
		} else if (type==8) {
			equipment._specialTargets[index] = 1+random.nextInt(3);
			value = configItem.typeDemageDecrease;equipment._specialValues[index] = value;
		}
		// Uses the raw table value even for types 5 and 6, whose stored value was scaled.
		equipment._specialLevels[index] = calcRealLevelFromSpecialValue(_valueConfig,equipment._specialTypes[index],value);
	}
	
	private static void fillSpecialTargetValue(int colorLevel,Equipment equipment, int userLevel, int index, int ivalue) {
		
		//紫色从最后解锁恐龙之前 3 个起取，其他颜色从之前 6 个起取
		
		int maxLimit = colorLevel==4 ? -3 : -6;
		int dinosaurId = getRandomUnlockedDinosaurId(userLevel, _random, maxLimit, 3);
		
		//恐龙
		equipment._specialTargets[index]=dinosaurId;

		//原随机值 * 数量^0.8 * 0.7
		double rateAtk = DISCOUNT_RATE;
		DinosaurConfig.DinosaurConfigItem dinoItem = _configManager.getDinosaurConfig().getByConfigId(dinosaurId);
		double populationFactor = Math.pow(dinoItem.population , 0.8);
		
		// Example: raw value 10 and population 4 give 4^0.8 ≈ 3.03, then ×0.7 ≈ 2.12, then ×10 =
		// 21.2, which rounds up to 22. Results below 1 are raised to 1.
		ivalue = (int) Math.ceil(ivalue*(populationFactor*rateAtk));
		if (ivalue < 1) {
			ivalue = 1;
		}
		equipment._specialValues[index]=ivalue;
	}
	
	/**
	 * @param min	//负 (~,0)	
	 * @param max	//正 (0,~)
	 */
	private static int getRandomUnlockedDinosaurId(int userLevel, Random random, int min, int max) {
		
		//当前获得最大 恐龙排序编号：
		int[] sorts=ConfigManager.getInstance().getSortedDinosaurIds();
		int maxUnlockedSortIndex = 0;
		// Scans the first 18 sorted ids and keeps the highest index unlocked at userLevel (0 if
		// none is); the ids array must hold at least 18 entries.
		for(int i=0;i<18;i++){
			if(ConfigManager.getInstance().isDinosaurUnlocked(userLevel,sorts[i])){
				maxUnlockedSortIndex = i;
			}
		}
		
		int rmax = (maxUnlockedSortIndex+1+max);
		if(rmax>18) rmax = 18;
		int rmin = (maxUnlockedSortIndex+1+min);
		if(rmin<0) rmin = 0;
		
		// Picks uniformly from sorted indexes rmin inclusive to rmax exclusive. With nothing
		// unlocked and max 3, this covers indexes 0 to 3.
		int r = random.nextInt(rmax-rmin);
		
		return sorts[rmin+r];
	}
	
	// ========================================================================
	// Fixed
	// ========================================================================
	
	public static Equipment genFixedEquipment(int userLevel) {
		
		//找库中1个随机装备
		EquipmentFixedConfig.EquipmentFixedConfigItem fixedConfig = _fixedConfig.getRandomFixedEquipmentByLevel(_random,userLevel);
		
		// Color level 5 marks fixed equipment, which genEquipmentName and resetValue handle
		// separately. The stats, target and required level are copied from the config row as they
		// are, not computed.
		Equipment equipment = new Equipment();
		equipment._new = true;
		equipment._status = 2;
		equipment._colorLevel = 5;
		equipment._type = fixedConfig.type;
		equipment._suitId = fixedConfig.suitId;
		equipment._configId = fixedConfig.configId;
		equipment.init(2, 1);
		
		equipment._baseTypes[0] = fixedConfig.basicType1;
		equipment._baseLevels[0] = fixedConfig.basicLevel1;
		equipment._baseValues[0] = fixedConfig.basicValue1;
		equipment._baseTypes[1] = fixedConfig.basicType2;
		equipment._baseLevels[1] = fixedConfig.basicLevel2;
		equipment._baseValues[1] = fixedConfig.basicValue2;
		
		equipment._specialTypes[0] = fixedConfig.specialType;
		equipment._specialLevels[0] = fixedConfig.specialLevel;
		equipment._specialTargets[0] = fixedConfig.specialTarget;
		equipment._specialValues[0] = fixedConfig.specialValue;
		
		equipment._requiredLevel = fixedConfig.requiredLevel;
		return equipment;
	}
	
	
	/**
	 * The name is the quality text for the color, then the text for the special attribute
	 * combination, then the part text from the table for the item's type, keyed by icon id. A null
	 * equipment is ignored.
	 */
	public static void genEquipmentName(Equipment equipment) {
		EquipmentNameQualityConfig nameQualityConfig = ConfigManager.getInstance().getEquipmentNameQualityConfig();
		EquipmentNameSpecialConfig nameSpecialConfig = ConfigManager.getInstance().getEquipmentNameSpecialConfig();
		EquipmentNameFixedConfig nameFixedConfig = ConfigManager.getInstance().getEquipmentNameFixedConfig();
		
		
		if(equipment!=null){
			if (equipment._colorLevel==5) {	// 如果是固定的装备
				equipment._name = nameFixedConfig.getText(equipment._configId);
				equipment._iconId = nameFixedConfig.getByConfigId(equipment._configId).iconId;
			} else {
				
				// The icon id encodes the base types: a single type uses 1 to 4 directly, a pair
				// maps to 5 to 10 regardless of order, and any other count gets 1.
				if(equipment._baseTypes.length==1) {	
					//----------------------------------------------------------------------
					// -------equipment iconId (1-10)--------------------------------------
					//----------------------------------------------------------------------
					// 一条
					equipment._iconId = equipment._baseTypes[0];
				} else if (equipment._baseTypes.length==2) {
					int t1 = equipment._baseTypes[0];
					int t2 = equipment._baseTypes[1];
					if (t1>t2) {
						int t = t1; t1 = t2; t2 = t;
					}
					if (t1==1 && t2==2) { equipment._iconId = 5;} 
					else if (t1==1 && t2==3) { equipment._iconId = 6;} 
					else if (t1==1 && t2==4) { equipment._iconId = 7;} 
					else if (t1==2 && t2==3) { equipment._iconId = 8;} 
					else if (t1==2 && t2==4) { equipment._iconId = 9;} 
					else if (t1==3 && t2==4) { equipment._iconId = 10;} 
					
				} else {
					equipment._iconId = 1;
					
				}
				
				//品质 + 特性 + 部位
				StringBuilder sb = new StringBuilder();
				sb.append(nameQualityConfig.getText(equipment._colorLevel));
				
				//----------------------------------------------------------------------
				// -------equipment特性 range--------------------------------------------
				//----------------------------------------------------------------------
				//单项
				int sindex=0;
				// The special index follows the same pair encoding. Example: specials {6,2} are
				// not a listed pair, so the smaller one, 2, is used; {5,7} gives 5, which maps to
				// 0.
				if (equipment._specialTypes.length==1) {
					sindex = equipment._specialTypes[0];
					if (sindex>4) {	// 大于 4 的特殊属性使用 0 号名称
						sindex=0;
					}
				} else if (equipment._specialTypes.length==2) {
					int t1 = equipment._specialTypes[0];
					int t2 = equipment._specialTypes[1];
					if (t1>t2) {
						int t = t1; t1 = t2; t2 = t;
					}
					if (t1==1 && t2==2) { sindex = 5;} 
					else if (t1==1 && t2==3) { sindex = 6;} 
					else if (t1==1 && t2==4) { sindex = 7;} 
					else if (t1==2 && t2==3) { sindex = 8;} 
					else if (t1==2 && t2==4) { sindex = 9;} 
					else if (t1==3 && t2==4) { sindex = 10;}
					else {sindex = t1;if (sindex>4) {	// 大于 4 的特殊属性使用 0 号名称
						sindex=0;
					}}
				}
				
				// When the special text is missing, nothing is appended for it.
				String range = nameSpecialConfig.getText(sindex);
					if(range==null){
						range = "";
					}
					sb.append(range);
				
				try {
					// equipment._type must be 1 to 6 to hit a loaded table. A NullPointerException
					// is rethrown with the type and icon id.
					sb.append(_nameBasicConfigs[equipment._type].getText(equipment._iconId));	
				} catch(NullPointerException e) {
					throw new RuntimeException("type: "+equipment._type+", iconId: "+ equipment._iconId,e);
				}
				equipment._name = sb.toString();
			}
		}
	}
	
	// ========================================================================
	// Reset
	// ========================================================================
	
	public static void resetValue(Equipment equipment) {
		// Fixed items keep the stats copied from their config row.
		if(equipment._colorLevel == 5) //固定装备 不用重置
		{
			return;
		}
		
		
		for (int i=0; i<equipment._baseTypes.length; i++) {
			// Base values are read again at the stored levels, and each level is then derived back
			// from its value.
			fillBaseValue(_valueConfig,equipment,i,equipment._baseLevels[i]);
		}
		for (int i=0; i<equipment._specialTypes.length; i++) {
			int sptype = equipment._specialTypes[i];
			// Types 5 and 6 keep their dinosaur target and level and only rescale the value; types
			// 7 and 8 keep their value, target and level.
			if (sptype==5 || sptype==6 ) {
				//针对恐龙，恐龙重新计算
				resetSpecialTargetValue(equipment,i);
			} else if (sptype==7 || sptype==8) {		
				//不重新计算
			} else {
				// A null Random works here because only special types 1 to 4 reach this call, and
				// fillSpecialValue draws nothing for them.
				fillSpecialValue(equipment._colorLevel,0,_valueConfig,equipment,i,null);
			}
		}
		calcRequiredLevel(equipment);
	}

	/**
	 * Unlike fillSpecialTargetValue, this does not derive the level again, and it leaves the
	 * stored value untouched when the raw table value is zero or less.
	 */
	private static void resetSpecialTargetValue(Equipment e, int i) {
		IncreaseValueConfig.IncreaseValueConfigItem specialItem = _valueConfig.getByConfigId(e._specialLevels[i]);
		int value = -1;
		
		// value orign
		int t = e._specialTypes[i];
		if (t==5) {
			value=specialItem.targetAtk;
		} else if (t==6) {
			value=specialItem.targetDef;
		} 
		
		
		if (value>0) {
			int dinosaurId=e._specialTargets[i];
			//原随机值 * 数量^0.8 * 0.7
			double rateAtk = DISCOUNT_RATE;
			DinosaurConfig.DinosaurConfigItem dinoItem = _configManager.getDinosaurConfig().getByConfigId(dinosaurId);
			double populationFactor = Math.pow(dinoItem.population , 0.8);
			
			value = (int) Math.ceil(value*(populationFactor*rateAtk));
			
			if (value < 1) {
				value = 1;
			}
			e._specialValues[i] = value;
		}
	}
}
