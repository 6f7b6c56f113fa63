/*
 * Tracks the facilities held in storage. A serialized list keeps every stored Facility, and three
 * transient lists group them into counts per config id and level, split into nests, decor and
 * other buildings by function type. initNewGameData creates the empty list for a new game, and
 * buildDataAfterLoad creates and refills the grouped lists. Because add and remove write to the
 * grouped lists, buildDataAfterLoad must run before either of them. Each add or remove updates the
 * facility list and one grouped list together, so their counts stay in step.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;

import java.util.ArrayList;
import java.util.List;

public class Warehouse implements ISavedData{
	private static final long serialVersionUID = 1L;
	/**
	 * Only this list is serialized; the three grouped lists below are rebuilt from it.
	 */
	private List<Facility> _inWarehouseFacilityList;//在仓库中的建筑
	
	public class WarehouseItem{
		public WarehouseItem(int configId, int level) {
			this.configId = configId;
			this.level = level;
		}
		public final int configId;
		public final int level;
		private int _count;
		public int getCount() {
			return _count;
		}
	}
	//由建筑生成的整理成相同建筑的列表
	private transient List<WarehouseItem> _inWarehouseBuildingContent;//在仓库中的建筑 分成同样等级和类型
	private transient List<WarehouseItem> _inWarehouseDecorContent;//在仓库中的装饰 分成同样等级和类型
	private transient List<WarehouseItem> _inWarehouseNestContent;//在仓库中的巢穴
	
	/**
	 * Appends the facility, then counts it in the group chosen by its function type; nest is
	 * tested before decor, so a type that passes both checks goes to the nest list.
	 */
	public void add(Facility facility){
		_inWarehouseFacilityList.add(facility);
		int funcType = facility.getConfigItem().functionType;
		if(FacilityConfig.isNest(funcType)) {
			addInner(_inWarehouseNestContent, facility);
		} else if(FacilityConfig.isDecor(funcType)) {
			addInner(_inWarehouseDecorContent, facility);
		} else {
			addInner(_inWarehouseBuildingContent, facility);
		}
	}
	/**
	 * Increments the matching (config id, level) entry, or inserts a new entry with count 1. The
	 * insert position counts entries with a smaller config id, plus same-id entries with a higher
	 * level, so the list stays sorted by config id ascending and then level descending. Example:
	 * in [(10,3),(10,1),(12,2)], adding (10,2) gives position 1, between (10,3) and (10,1).
	 */
	private void addInner(List<WarehouseItem> wiList, Facility facility) {
		boolean found = false;
		int size = wiList.size();
		for( int i = 0; i < size; i++) {
			WarehouseItem wi = wiList.get(i);
			if( wi.configId == facility.getConfigId() && wi.level == facility.getLevel()) {
				wi._count++;
				found = true;
				break;
			}
		}
		if( !found) {
			WarehouseItem wi = new WarehouseItem(facility.getConfigId(), facility.getLevel());
			wi._count++;
			int pos = 0;
			size = wiList.size();
			for( int i = 0; i < size; i++) {
				WarehouseItem w = wiList.get(i);
				if( facility.getConfigId() > w.configId ) 
					pos++;
				else if( facility.getConfigId() == w.configId) {
					if(facility.getLevel() < w.level) 
						pos++;
				}
			}
			wiList.add(pos, wi);
		}
	}
	
	void remove(Facility facility){
		_inWarehouseFacilityList.remove(facility);
		int funcType = facility.getConfigItem().functionType;
		if(FacilityConfig.isNest(funcType)) {
			removeInner(_inWarehouseNestContent, facility);
		} else if(FacilityConfig.isDecor(funcType)) {
			removeInner(_inWarehouseDecorContent, facility);
		} else {
			removeInner(_inWarehouseBuildingContent, facility);
		}
	}
	
	/**
	 * Decrements the first matching entry and drops it when its count reaches zero, so no
	 * zero-count entry is left listed; the break right after the removal stops reads of the shrunk
	 * list. With no match nothing changes.
	 */
	private void removeInner(List<WarehouseItem> wiList, Facility facility) {
		int size = wiList.size();
		for( int i = 0; i < size; i++) {
			WarehouseItem wi = wiList.get(i);
			if( wi.configId == facility.getConfigId() && wi.level == facility.getLevel()) {
				wi._count--;
				if( wi._count == 0) wiList.remove(wi);
				break;
			}
		}
	}
	
	/**
	 * Returns the first stored facility with this config id and level in insertion order, or null
	 * when none matches.
	 */
	Facility findFacility(int configId, int level){
		int size = _inWarehouseFacilityList.size();
		for(int i = 0; i < size; i++){
			Facility facility = _inWarehouseFacilityList.get(i);
			if(facility.getConfigId() == configId && facility.getLevel() == level){
				return facility;
			}
		}
		return null;
	}
	
	public List<WarehouseItem> getInWarehouseBuildingContent() {
		return _inWarehouseBuildingContent;
	}
	public List<WarehouseItem> getInWarehouseDecorContent() {
		return _inWarehouseDecorContent;
	}
	public List<WarehouseItem> getInWarehouseNestContent() {
		return _inWarehouseNestContent;
	}
	
	public int getInWarehouseFacilityCount(int configId){
		int count = 0;
		int size = _inWarehouseFacilityList.size();
		for(int i = 0; i < size; i++){
			Facility facility = _inWarehouseFacilityList.get(i);
			if(facility.getConfigId() == configId){
				count++;
			}
		}
		return count;
	}
	
	/**
	 * Counts facilities of this config id whose level is equal to or above the given level, unlike
	 * the overload below, which needs an exact level.
	 */
	public int getInWarehouseSpecifedLevelFacilityCount(int configId, int level){
		int count = 0;
		int size = _inWarehouseFacilityList.size();
		for(int i = 0; i < size; i++){
			Facility facility = _inWarehouseFacilityList.get(i);
			if(facility.getConfigId() == configId && facility.getLevel() >= level){
				count++;
			}
		}
		return count;
	}
	
	public int getInWarehouseFacilityCount(int configId, int level){
		int count = 0;
		int size = _inWarehouseFacilityList.size();
		for(int i = 0; i < size; i++){
			Facility facility = _inWarehouseFacilityList.get(i);
			if(facility.getConfigId() == configId && facility.getLevel() == level){
				count++;
			}
		}
		return count;
	}
	
	@Override
	public boolean verify(Archive archive) {
		return true;
	}
	@Override
	public void initNewGameData() {
		_inWarehouseFacilityList = new ArrayList<Facility>();
	}

	@Override
	public void buildDataAfterLoad(Archive archive) {
		// Fresh lists on every call, so running this again rebuilds the groups instead of adding
		// to old counts.
		_inWarehouseBuildingContent = new ArrayList<Warehouse.WarehouseItem>();
		_inWarehouseDecorContent = new ArrayList<Warehouse.WarehouseItem>();
		_inWarehouseNestContent = new ArrayList<Warehouse.WarehouseItem>();
		
		for (int i = 0; i < _inWarehouseFacilityList.size(); i++) {
			Facility facility = _inWarehouseFacilityList.get(i);
			int functionType = facility.getConfigItem().functionType;
			if (FacilityConfig.isNest(functionType)) {
				addInner(_inWarehouseNestContent, facility);
			} else if (FacilityConfig.isDecor(functionType)) {
				addInner(_inWarehouseDecorContent, facility);
			} else {
				addInner(_inWarehouseBuildingContent, facility);
			}
		}
	}
	@Override
	public void castToLocalVersion(Archive archive) {
	}
}
