/*
 * Keeps the player's equipment package (capped at PACKAGE_SIZE_LIMIT), the set of worn equipments,
 * and one overflow equipment that waits while the package is full. The generation methods build an
 * equipment through EquipmentGenerator and give it a name; most then pass it to addNewEquipment,
 * which sends it to the overflow slot when the package is full. Selling unwears an item, marks it
 * with status 3, credits stones and swaps the overflow item into its slot; clearRemovedEquipments
 * later drops status-3 entries. The comparator, worn set and overflow slot are transient and are
 * rebuilt in buildDataAfterLoad, which re-wears the status-1 items, so it must run before wear,
 * sort or the suit queries. Most mutating calls end with markDirty.
 */
package com.melverio.game.dinosaur.model.client.runtime.equipment;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentFixedConfig;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EquipmentManager implements ISavedData {

	private static final long serialVersionUID = 1L;
	/**
	 * The package counts as full only at exactly this size; addNewEquipment then parks the next
	 * equipment in _additionalEquipment.
	 */
	public static final int PACKAGE_SIZE_LIMIT = 36;

	/**
	 * Sold entries (status 3) stay in this list until clearRemovedEquipments removes them.
	 */
	private ArrayList<Equipment> _inPackageEquipments;
	private boolean _hasNewEquipment;

	/* transient fields */
	private transient EquipmentComparator _equipmentComparator;
	private transient OnBodyEquipments _onBodyEquipments;
	/**
	 * Holds at most one equipment; buildDataAfterLoad sets it to null, so it does not survive a
	 * reload.
	 */
	private transient Equipment _additionalEquipment;

	public ArrayList<Equipment> getInPackageEquipments() {
		return _inPackageEquipments;
	}

	public OnBodyEquipments getOnBodyEquipments() {
		return _onBodyEquipments;
	}

	public boolean isPackageFull() {
		return _inPackageEquipments.size() == PACKAGE_SIZE_LIMIT;
	}

	public void clearRemovedEquipments() {
		// The index advances only when nothing was removed, because remove shifts the later
		// elements left and an increment would skip the one that moved into slot i.
		for (int i = 0; i < _inPackageEquipments.size();) {
			Equipment eq = _inPackageEquipments.get(i);

			// status 3 marks a sold equipment
			if (eq._status == 3) {
				_inPackageEquipments.remove(eq);
				continue;
			} else {
				i++;
			}
		}

		// discard additional equipment
		_additionalEquipment = null;
		// Recomputed after the overflow slot is cleared, so the flag now reflects only the package
		// items.
		updateNewEquipment();

		// update profile
		ClientDataManager.getInstance().markDirty();
	}

	public boolean hasAdditionalEquipment() {
		return _additionalEquipment != null;
	}

	public void discardAdditionalEquipment() {
		_additionalEquipment = null;
		updateNewEquipment();
	}

	/**
	 * True when an overflow equipment is waiting, otherwise when any package item reports isNew;
	 * an empty package with no overflow gives false.
	 */
	public void updateNewEquipment() {
		_hasNewEquipment = false;
		if (_additionalEquipment == null) {
			int size = _inPackageEquipments.size();
			for (int i = 0; i < size; i++) {
				if (_inPackageEquipments.get(i).isNew()) {
					_hasNewEquipment = true;
					break;
				}
			}
		} else {
			_hasNewEquipment = true;
		}
	}

	public void sell(Equipment e) {

		if (null != e) {
			// take it off first, then mark it as sold
			unwear(e);
			e._status = 3;
			// The price comes from colour and level, not from status, so computing it after status
			// 3 is set does not change it.
			int gainStone = getSellPrice(e);
			ClientDataManager.getInstance().getUserData().addStone(gainStone);
			// get additional equipment if any
			if (null != _additionalEquipment) {
				// The overflow equipment takes the sold item's slot, so the package size stays the
				// same and the sold item leaves the list at once.
				int index = _inPackageEquipments.indexOf(e);
				_inPackageEquipments.set(index, _additionalEquipment);
				_additionalEquipment = null;
			}
			updateNewEquipment();
		}
		// update profile
		ClientDataManager.getInstance().markDirty();
	}

	/**
	 * Colour level 5 prices from the fixed-equipment config by config id; other colours look up
	 * the price table by required level and colour.
	 */
	public int getSellPrice(Equipment e) {
		// get price based on equipment color
		int gainStone = 0;
		if (e._colorLevel == 5) {
			// fixed equipment
			EquipmentFixedConfig equipmentFixedConfig = ConfigManager.getInstance().getEquipmentFixedConfig();
			EquipmentFixedConfig.EquipmentFixedConfigItem item = equipmentFixedConfig
					.getByConfigId(e.getConfigId());
			gainStone = item.gainStone;
		} else {
			// random generated equipment
			gainStone = ConfigManager.getInstance().getEquipmentPriceConfig()
					.getEquipmentPriceConfigItem(e._requiredLevel, e._colorLevel).gainStone;
		}
		return gainStone;
	}

	public void wear(Equipment e) {
		// Before ClientDataManager is ready, the level check, the army upload signal and markDirty
		// are all skipped. After that, the item is worn only if the user level is at least the
		// required level.
		if (!ClientDataManager.isReady() || ClientDataManager.getInstance().getUserData().getLevel() >= e._requiredLevel) {
			_onBodyEquipments.wear(e);
			if (ClientDataManager.isReady()) {
				SocialManager.getInstance().signUploadArmy();
				ClientDataManager.getInstance().markDirty();
			}
		}
	}

	public void unwear(Equipment e) {
		_onBodyEquipments.unwear(e);
		if (ClientDataManager.isReady()) {
			SocialManager.getInstance().signUploadArmy();
			ClientDataManager.getInstance().markDirty();
		}
	}

	public Equipment[] getOnBodyEquipmentList() {
		return _onBodyEquipments.getOnBodyEquipmentList();
	}

	/**
	 * The result is not added to the package, and null is returned when an equal equipment is
	 * already in it, so callers must handle null and add the item themselves.
	 */
	public Equipment genEquipment(boolean elite, int userLevel, int campaignProgress) {
		Equipment equipment;
		// During the guide, METHOD_GUIDE is used and the elite flag is ignored.
		if (ClientDataManager.getInstance().getGuideManager().inGuide()) {
			equipment = EquipmentGenerator.genEquipmentNumeric(EquipmentGenerator.METHOD_GUIDE, userLevel,
					campaignProgress, getOnBodyEquipments().getEquipmemntBuff());
		} else {
			equipment = EquipmentGenerator.genEquipmentNumeric(elite ? EquipmentGenerator.METHOD_ELITE : EquipmentGenerator.METHOD_NORMAL, userLevel,
					campaignProgress, getOnBodyEquipments().getEquipmemntBuff());
		}
		EquipmentGenerator.genEquipmentName(equipment);
		if (_inPackageEquipments.contains(equipment)) {
			equipment = null;
		}
		return equipment;
	}


	public Equipment genEquipmentFromChest(int userLevel, int campaignProgress, int equipmentLevel, int category) {
		Equipment equipment = EquipmentGenerator.genRamdonEquipment(equipmentLevel, userLevel,
				campaignProgress);
		EquipmentGenerator.genEquipmentName(equipment);
		// Unlike genEquipment, the equipment goes straight into the package or the overflow slot.
		addNewEquipment(equipment);
		return equipment;
	}

	public Equipment genEquipmentFromEgg(int userLevel, int campaignProgress) {
		Equipment equipment = EquipmentGenerator.genEquipmentNumeric(EquipmentGenerator.METHOD_EGG, userLevel,
				campaignProgress, 0);

		// The generator may return null; the same call is repeated until it yields an equipment.
		while (null == equipment) {
			equipment = EquipmentGenerator.genEquipmentNumeric(EquipmentGenerator.METHOD_EGG, userLevel,
					campaignProgress, 0);
		}

		EquipmentGenerator.genEquipmentName(equipment);
		addNewEquipment(equipment);
		return equipment;
	}

	public Equipment genEquipmentFromEggGolden(int userLevel, int campaignProgress) {
		Equipment equipment = EquipmentGenerator.genEquipmentNumeric(EquipmentGenerator.METHOD_EGG_GOLDEN, userLevel,
				campaignProgress, 0);

		while (null == equipment) {
			equipment = EquipmentGenerator.genEquipmentNumeric(EquipmentGenerator.METHOD_EGG_GOLDEN, userLevel,
					campaignProgress, 0);
		}

		EquipmentGenerator.genEquipmentName(equipment);
		addNewEquipment(equipment);
		return equipment;
	}

	/**
	 * The equipment is only generated and named; it is not added to the package.
	 */
	public Equipment genFixLevelRamdonEquipment(int equipmentType, int equipmentNeedLevel, int equipmentLevel) {
		Equipment equipment = EquipmentGenerator.genFixLevelRamdonEquipment(equipmentType, equipmentNeedLevel,
				equipmentLevel);
		EquipmentGenerator.genEquipmentName(equipment);
		return equipment;
	}

	/**
	 * Null is ignored. An earlier overflow equipment is replaced, and the daily-task counter
	 * counts every non-null equipment, including one sent to overflow.
	 */
	public void addNewEquipment(Equipment e) {
		if (null != e) {
			if (isPackageFull()) {
				_additionalEquipment = e;
			} else {
				_inPackageEquipments.add(e);
			}
			_hasNewEquipment = true;

			ClientDataManager.getInstance().getDailyTaskManager().gainEquipment();
		}
	}

	public boolean hasNewEquipment() {
		return _hasNewEquipment;
	}

	public void sort() {
		// This depends on _equipmentComparator, which exists only after buildDataAfterLoad.
		Collections.sort(_inPackageEquipments, _equipmentComparator);
	}

	class EquipmentComparator implements Comparator<Equipment> {

		@Override
		public int compare(Equipment equipment1, Equipment equipment2) {
			// The comparator sorts in descending order of colour*10000 + (10-type)*1000 +
			// requiredLevel. For example, colour 3, type 2, level 15 gives 38015, and colour 2,
			// type 1, level 40 gives 29040, so the first one comes earlier.
			int pRaw1 = equipment1.getColorLevel() * 10000 + (10 - equipment1.getType()) * 1000
					+ equipment1._requiredLevel;
			int pRaw2 = equipment2.getColorLevel() * 10000 + (10 - equipment2.getType()) * 1000
					+ equipment2._requiredLevel;

			return pRaw2 - pRaw1;
		}
	}

	public int getSuitElementCount(int suitClass) {
		return _onBodyEquipments.getSuitElementCount(suitClass);
	}

	@Override
	public void initNewGameData() {
		_inPackageEquipments = new ArrayList<Equipment>(3);
	}

	@Override
	public void castToLocalVersion(Archive localArchive) {
		// Archives older than version 5 have each non-null package item's values reset.
		if (localArchive.getVersionNumber() < 5) {
			for (int i = 0; i < _inPackageEquipments.size(); i++) {
				Equipment equipment = _inPackageEquipments.get(i);
				if (null != equipment) {
					EquipmentGenerator.resetValue(equipment);
				}
			}
		}
	}

	@Override
	public void buildDataAfterLoad(Archive localArchive) {
		_additionalEquipment = null;
		_equipmentComparator = new EquipmentComparator();
		_onBodyEquipments = new OnBodyEquipments(ConfigManager.getInstance().getEquipmentSuitConfig());
		// Worn state is rebuilt from the saved status 1, because _onBodyEquipments is transient
		// and starts empty here.
		for (int i = 0; i < _inPackageEquipments.size(); i++) {
			Equipment e = _inPackageEquipments.get(i);
			// status 1 marks a worn equipment
			if (e._status == 1) {
				wear(e);
			}
		}
		// Names are regenerated for every package item after loading.
		for (int i = 0; i < _inPackageEquipments.size(); i++) {
			Equipment e = _inPackageEquipments.get(i);
			EquipmentGenerator.genEquipmentName(e);
		}
	}

	@Override
	public boolean verify(Archive localArchive) {
		return true;
	}


	/**
	 * Marks as new every item not already new whose required level equals level, then refreshes
	 * the saved flag.
	 */
	public void unLockEquipment(int level) {
		Equipment equipment;
		int size = _inPackageEquipments.size();
		for (int i = 0; i < size; i++) {
			equipment = _inPackageEquipments.get(i);
			if (!equipment.isNew() && level == equipment._requiredLevel) {
				equipment._new = true;
			}
		}
		ClientDataManager.getInstance().markDirty();
		updateNewEquipment();
	}
}
