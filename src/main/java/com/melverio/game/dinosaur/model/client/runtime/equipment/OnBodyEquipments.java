/*
 * Keeps the seven worn equipment slots and running totals of every stat bonus they give, so totals
 * are read without rescanning the gear. wear and unwear are the only entry points; each calls a
 * private add or subtract routine that walks the piece's base stats, special stats and suit
 * membership in the same order. Because totals are changed by adding on wear and subtracting the
 * same values on unwear, a piece must be removed through unwear with the same stat arrays it was
 * worn with, or the sums drift.
 */
package com.melverio.game.dinosaur.model.client.runtime.equipment;

import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentSuitConfig;

import java.util.Arrays;
import java.util.HashMap;

public class OnBodyEquipments{
	// one slot per equipment type
	private Equipment[] 	_onBodyEquipments = new Equipment[7];
	/**
	 * Running sums of base stat values from worn pieces plus any granted suit bonuses; only
	 * updateBuffWear, updateBuffUnwear and the suit routines change them.
	 */
	private int 			_hpBuff;	
	private int 			_atkBuff;
	private int 			_defBuff;
	private int 			_spdBuff;
	
	private int 			_csBuff;
	private int 			_evaBuff;
	private int 			_csDamageBuff;
	private int 			_equipmentBuff;
	
	/**
	 * Indexed by the piece's _specialTargets entry, so targets must fall in 0-18 for the two
	 * target arrays and 0-3 for the two damage-type arrays.
	 */
	private int[] 			_targetAtkBuff = new int[19];
	private int[] 			_targetDefBuff = new int[19];
	private int[] 			_typeDamageIncreaseBuff = new int[4];
	private int[] 			_typeDamageDecreaseBuff = new int[4];
	
	/**
	 * Number of currently worn pieces per suit id; a suit never worn has no entry and reads as 0.
	 */
	private HashMap<Integer, Integer> _suitCount = new HashMap<Integer, Integer>();
	
	private EquipmentSuitConfig _equipmentSuitConfig;

	private static final long serialVersionUID = 1L;


	public OnBodyEquipments(EquipmentSuitConfig equipmentSuitConfig){
		_equipmentSuitConfig = equipmentSuitConfig;
	}
	

	public Equipment[] getOnBodyEquipmentList(){
		return _onBodyEquipments;
	}
	
	/**
	 * Frees the slot through unwear first so the old piece's bonuses are subtracted before the new
	 * piece's are added.
	 */
	public void wear(Equipment e){
		Equipment onBodyE = _onBodyEquipments[e.getType()];
		if (onBodyE != null){
			unwear(onBodyE);
		}
		
		_onBodyEquipments[e.getType()] = e;
		// 1: dressed
		e._status = 1;
		updateBuffWear(e);
	}
	
	/**
	 * _baseValues and _specialValues are read at the same index as their type arrays, so each pair
	 * must have matching length; types outside the handled codes add nothing.
	 */
	private void updateBuffWear(Equipment e){
		// The basic buff: 1 HP, 2 ATK, 3 DEF, 4 SPD
		for (int i = 0; i < e._baseTypes.length; i++){
			int type = e._baseTypes[i];
			if (type == 1){
				_hpBuff += e._baseValues[i];
			} else if (type == 2){
				_atkBuff += e._baseValues[i];
			} else if (type == 3){
				_defBuff += e._baseValues[i];
			} else if (type == 4){
				_spdBuff += e._baseValues[i];
			}
		}
		
		// The special buff
		if (e._specialTypes != null){
			for (int i = 0; i < e._specialTypes.length; i++){
				int type = e._specialTypes[i];
				if (type == 1){
					_csBuff += e._specialValues[i];
				} else if (type == 2){
					_evaBuff += e._specialValues[i];
				} else if (type == 3){
					_csDamageBuff += e._specialValues[i];
				} else if (type == 4){
					_equipmentBuff += e._specialValues[i];
				} else if (type == 5){
					// Types 5-8 also read _specialTargets at the same index, choosing which array
					// cell receives the value.
					_targetAtkBuff[e._specialTargets[i]] += e._specialValues[i];
				} else if (type == 6){
					_targetDefBuff[e._specialTargets[i]] += e._specialValues[i];
				} else if (type == 7){
					_typeDamageIncreaseBuff[e._specialTargets[i]] += e._specialValues[i];
				} else if (type == 8){
					_typeDamageDecreaseBuff[e._specialTargets[i]] += e._specialValues[i];
				}
			}
		}
		
		// Suit id 0 or below means the piece belongs to no suit.
		if (e._suitId > 0){
			addSuitElement(e._suitId);
		}
	}
	
	/**
	 * Adds the suit bonus once for every piece worn while the count is at or above the configured
	 * threshold, so with equipmentCount 3 the third and a fourth piece each add basicValue; an
	 * unknown suit id only updates the count.
	 */
	private void addSuitElement(int suitId){
		int suitCount = 0; 
		if (_suitCount.get(suitId) != null){
			suitCount = _suitCount.get(suitId);
		}
		suitCount++;
		_suitCount.put(suitId, suitCount);
		
		EquipmentSuitConfig.EquipmentSuitConfigItem esc = _equipmentSuitConfig.getEquipmentSuitConfigItem(suitId);
		if (esc != null && suitCount >= esc.equipmentCount){
			int buffType = esc.basicType;
			if (buffType == 2){
				_atkBuff += esc.basicValue;
			} else if (buffType == 3){
				_defBuff += esc.basicValue;
			} else if (buffType == 4){
				_spdBuff += esc.basicValue;
			} else if (buffType == 1){
				_hpBuff += esc.basicValue;
			}
		}
	}

	/**
	 * A null argument is ignored.
	 */
	public void unwear(Equipment e){
		if (e == null){
			return;
		}
		
		// Identity check: a piece that is not the one in its slot changes nothing, which keeps its
		// bonuses from being subtracted twice.
		if (_onBodyEquipments[e.getType()] == e){
			_onBodyEquipments[e.getType()] = null;
			// 2: in bag
			e._status = 2;
			updateBuffUnwear(e);
		}
	}
	
	private void updateBuffUnwear(Equipment e){
		// The basic buff: 1 HP, 2 ATK, 3 DEF, 4 SPD
		for (int i = 0; i < e._baseTypes.length; i++){
			int type = e._baseTypes[i];
			if (type == 1){
				_hpBuff -= e._baseValues[i];
			} else if (type == 2){
				_atkBuff -= e._baseValues[i];
			} else if (type == 3){
				_defBuff -= e._baseValues[i];
			} else if (type == 4){
				_spdBuff -= e._baseValues[i];
			}
		}
		
		// The special buff
		if (e._specialTypes != null){
			for (int i = 0; i < e._specialTypes.length; i++){
				int type = e._specialTypes[i];
				if (type == 1){
					_csBuff -= e._specialValues[i];
				} else if (type == 2){
					_evaBuff -= e._specialValues[i];
				} else if (type == 3){
					_csDamageBuff -= e._specialValues[i];
				} else if (type == 4){
					_equipmentBuff -= e._specialValues[i];
				} else if (type == 5){
					_targetAtkBuff[e._specialTargets[i]] -= e._specialValues[i];
				} else if (type == 6){
					_targetDefBuff[e._specialTargets[i]] -= e._specialValues[i];
				} else if (type == 7){
					_typeDamageIncreaseBuff[e._specialTargets[i]] -= e._specialValues[i];
				} else if (type == 8){
					_typeDamageDecreaseBuff[e._specialTargets[i]] -= e._specialValues[i];
				}
			}
		}
		
		if (e._suitId > 0){
			reduceSuitElement(e._suitId);
		}
	}
	
	/**
	 * Mirrors addSuitElement: suitCount + 1 is the count before removal, so with threshold 3,
	 * going from 4 to 3 or from 3 to 2 removes one basicValue, and going from 2 to 1 removes none.
	 */
	private void reduceSuitElement(int suitId){
		int suitCount = 0; 
		if (_suitCount.get(suitId) != null){
			suitCount = _suitCount.get(suitId);
		}
		suitCount--;
		_suitCount.put(suitId, suitCount);
		
		EquipmentSuitConfig.EquipmentSuitConfigItem esc = _equipmentSuitConfig.getEquipmentSuitConfigItem(suitId);
		// remove the suit buff only if it was granted for the removed piece
		if (esc != null && suitCount + 1 >= esc.equipmentCount){
			int buffType = esc.basicType;
			if (buffType == 2){
				_atkBuff -= esc.basicValue;
			} else if (buffType == 3){
				_defBuff -= esc.basicValue;
			} else if (buffType == 4){
				_spdBuff -= esc.basicValue;
			} else if (buffType == 1){
				_hpBuff -= esc.basicValue;
			}
		}
		
	}

	
	
	
	public int getHpBuff(){
		return _hpBuff;
	}
	
	public int getAtkBuff(){
		return _atkBuff;
	}
	
	public int getDefBuff(){
		return _defBuff;
	}
	
	public int getSpdBuff(){
		return _spdBuff;
	}
	
	public int getCsBuff(){
		return _csBuff;
	}
	
	public int getEvaBuff(){
		return _evaBuff;
	}
	
	public int getCsDamageBuff(){
		return _csDamageBuff;
	}
	
	public int getEquipmemntBuff(){
		return _equipmentBuff;
	}	
	

	/**
	 * The four indexed getters throw ArrayIndexOutOfBoundsException for an index outside their
	 * array's size.
	 */
	public int getTargetAtkBuff(int dinosaurId){
		return  _targetAtkBuff[dinosaurId];
	}
	
	public int getTargetDefBuff(int dinosaurId){
		return _targetDefBuff[dinosaurId];
	}
	
	public int getTypeDemageIncreaseBuff(int type){
		return _typeDamageIncreaseBuff[type];
	}
	
	public int getTypeDemageDecreaseBuff(int type){
		return _typeDamageDecreaseBuff[type];
	}
	
	/**
	 * Returns 0 for a suit with no entry.
	 */
	public int getSuitElementCount(int suitId){
		int suitCount = 0;
		if (_suitCount.get(suitId) != null){
			suitCount = _suitCount.get(suitId);
		}
		return suitCount;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("basic: ");
		sb.append("HP:");
		sb.append(_hpBuff);
		sb.append(" ");
		sb.append("ATK:");
		sb.append(_atkBuff);
		sb.append(" ");
		sb.append("DEF:");
		sb.append(_defBuff);
		sb.append(" ");
		sb.append("SPD:");
		sb.append(_spdBuff);
		sb.append("\n");
		
		sb.append("special: ");
		sb.append("CS:");
		sb.append(_csBuff);
		sb.append(" ");
		sb.append("EVA:");
		sb.append(_evaBuff);
		sb.append(" ");
		sb.append("CSD:");
		sb.append(_csDamageBuff);
		sb.append(" ");
		sb.append("EQ:");
		sb.append(_equipmentBuff);
		sb.append("\n");
		
		sb.append("_targetAtkBuff: ");
		sb.append(Arrays.toString(_targetAtkBuff));
		sb.append("\n");
		sb.append("_targetDefBuff: ");
		sb.append(Arrays.toString(_targetDefBuff));
		sb.append("\n");
		sb.append("_typeDamageIncreaseBuff: ");
		sb.append(Arrays.toString(_typeDamageIncreaseBuff));
		sb.append("\n");
		sb.append("_typeDamageDecreaseBuff: ");
		sb.append(Arrays.toString(_typeDamageDecreaseBuff));	
		sb.append("\n");
		
		sb.append("suit count: ");
		// HashMap gives no fixed key order, so the suit list order in the text can vary.
		Integer[] keys = _suitCount.keySet().toArray(new Integer[0]);
		for (int i = 0; i < keys.length; i++){
			if (i > 0){
				sb.append(", ");
			}
			sb.append(keys[i]);
			sb.append(":");
			sb.append(_suitCount.get(keys[i]));
		}
		
		return sb.toString();
	}
	
}
