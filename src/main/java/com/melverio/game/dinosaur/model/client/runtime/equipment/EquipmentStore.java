/*
 * Runs a six-slot equipment shop that restocks every REFRESH_TIME milliseconds. getEquipmentList
 * fills an empty list on demand. refresh may put one fixed equipment in a random slot when
 * activity conditions hold, swaps in an extra generated item when every random slot came out
 * colour 1, and records the highest non-fixed colour, whose items cost crystals. buyEquipment
 * nulls the bought slot, charges crystals or stones via getShopPrice, and hands the item to
 * EquipmentManager.addNewEquipment. autoRefresh restocks for free when the timer runs out;
 * manualRefresh charges crystals from costMojo while time is left.
 */
package com.melverio.game.dinosaur.model.client.runtime.equipment;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentFixedConfig;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.util.FlurryHelper;

import java.util.ArrayList;

public class EquipmentStore implements ISavedData {

	private final static int EQUIPMENT_COUNT_LIMIT = 6;

	/**
	 * Four hours in milliseconds, 14,400,000.
	 */
	public final static long REFRESH_TIME = 1000 * 60 * 60 * 4;
	private static final long serialVersionUID = 1L;
	private ArrayList<Equipment> _equipmentList;
	private long _refreshTime;
	private int _highestColor;
	private boolean _new;

	public ArrayList<Equipment> getEquipmentList() {
		// The list is empty only before the first refresh; bought slots become null instead of
		// being removed.
		if (_equipmentList.isEmpty()) {
			refresh();
		}
		return _equipmentList;
	}

	public void buyEquipment(Equipment eq) {
		for (int i = 0; i < _equipmentList.size(); i++) {
			// Matching is by identity, and the slot is nulled rather than removed so the other
			// items keep their positions.
			if (eq == _equipmentList.get(i)) {
				_equipmentList.set(i, null);
				break;
			}
		}

		int price = getShopPrice(eq);
		// _highestColor is fixed at refresh time, so the currency choice matches what getShopPrice
		// showed.
		boolean isCryctal = requireCrystalInsteadStone(eq);
		if (isCryctal) {
			ClientDataManager.getInstance().getUserData().addCrystal(-price);
		} else {
			ClientDataManager.getInstance().getUserData().addStone(-price);
		}

		if (eq._colorLevel == 5) {
			FlurryHelper.logOrangeEquipmentEvent("buy", eq._type, eq._requiredLevel, price, -1);
		}

		ClientDataManager.getInstance().getEquipmentManager().addNewEquipment(eq);

		// for statistics
		FlurryHelper.logEquipmentBuyEvent(eq._colorLevel, eq._requiredLevel, price, isCryctal);
	}

	private void refresh() {
		// Stays true only if every randomly generated slot (not the fixed one) has colour 1.
		boolean all = true;
		_equipmentList.clear();

		int spOrange = -1;
		ClientDataManager clientDataManager = ClientDataManager.getInstance();
		int level = clientDataManager.getUserData().getLevel();
		int progress = clientDataManager.getCampaignManager().getLastUnlockedCampaignId();
		if (clientDataManager.satisfyActivityConditions()) {
			// A slot index from 0 to 5 receives the fixed equipment; -1 means no slot does.
			spOrange = GlobalSession.getRandom().nextInt(EQUIPMENT_COUNT_LIMIT);
		}

		for (int i = 0; i < EQUIPMENT_COUNT_LIMIT; i++) {
			Equipment e;
			if (i == spOrange) {
				e = EquipmentGenerator.genFixedEquipment(level);
			} else {
				e = EquipmentGenerator.genEquipmentNumeric(EquipmentGenerator.METHOD_STORE, level, progress, 0);
				if (e._colorLevel != 1) {
					all = false;
				}
			}
			EquipmentGenerator.genEquipmentName(e);
			_equipmentList.add(e);
		}

		if (all) {
			Equipment e = null;
			int p = progress;
			// Retries with the progress lowered by one each time (never below 1) until the item's
			// required level is no higher than the user level.
			while (null == e) {
				e = EquipmentGenerator.genRamdonEquipment(2, level, p);
				p--;
				if (p < 1) {
					p = 1;
				}
				if (level < e._requiredLevel) {
					e = null;
				}
			}
			
			EquipmentGenerator.genEquipmentName(e);
			int index = GlobalSession.getRandom().nextInt(EQUIPMENT_COUNT_LIMIT);
			// The fixed slot is never overwritten; the index moves to the next one and wraps, so 5
			// becomes 0.
			if (index == spOrange) {
				index = (index + 1) % EQUIPMENT_COUNT_LIMIT;
			}
			_equipmentList.set(index, e);
		}

		// the highest non-fixed color is sold for crystals
		_highestColor = 0;
		for (int i = 0; i < _equipmentList.size(); i++) {
			Equipment e = _equipmentList.get(i);
			if (e != null && e._colorLevel > _highestColor && e._colorLevel != 5) {
				_highestColor = e._colorLevel;
			}
		}
		// With 0, colour-1 items are sold for stones even when nothing higher was stocked.
		if (_highestColor == 1) {
			// all of the lowest color
			_highestColor = 0;
		}
	}

	public boolean isNew() {
		return _new;
	}

	public void setNewFlag(boolean newFlag) {
		_new = newFlag;

		ClientDataManager.getInstance().markDirty();
	}

	public void updateNewFlag() {
		// The flag is only raised, and only when the timer has expired and no guide is running.
		if (getLeftTime() <= 0 && !ClientDataManager.getInstance().getGuideManager().inGuide()) {
			_new = true;
		}
	}

	public void autoRefresh() {
		long time = getLeftTime();
		if (time <= 0) {
			_new = false;
			refresh();
			resetRefreshTime();

			// Here time is zero or negative, so the remainder is the overrun, and subtracting it
			// keeps the schedule. For example, refreshing 5 hours late gives left -1h;
			// _refreshTime becomes now minus 1h, so the next refresh comes in 3h.
			_refreshTime += time % REFRESH_TIME;
			ClientDataManager.getInstance().markDirty();
		}
	}

	public void manualRefresh() {
		// The charge applies only while the timer is still running; once it has expired the manual
		// refresh is free.
		if (getLeftTime() > 0) {
			int cost = costMojo();
			ClientDataManager.getInstance().getUserData().addCrystal(-cost);
			FlurryHelper.logCrystalSpendEvent("equipmentStoreRefresh", cost);
		}
		_new = false;
		refresh();
		resetRefreshTime();
		ClientDataManager.getInstance().markDirty();
	}

	public long getLeftTime() {
		return REFRESH_TIME - (ClientDataManager.getInstance().getTime() - _refreshTime);
	}

	public int costMojo() {
		// Cost is the remaining time rounded up to half-hour units (REFRESH_TIME/8). For example,
		// 31 minutes left costs 2 and exactly 30 minutes costs 1, giving 1 to 8 for any remaining
		// time up to 4 hours.
		return (int) ((getLeftTime() - 1) / (REFRESH_TIME / 8)) + 1;
	}

	public boolean requireCrystalInsteadStone(Equipment eq) {
		return (eq._colorLevel == _highestColor) || (eq._colorLevel == 5);
	}

	public int getShopPrice(Equipment eq) {
		int price = 0;
		if (eq.getColorLevel() == 5) {
			EquipmentFixedConfig equipmentFixedConfig = ConfigManager.getInstance().getEquipmentFixedConfig();
			EquipmentFixedConfig.EquipmentFixedConfigItem item = equipmentFixedConfig
					.getByConfigId(eq.getConfigId());
			price = item.shopPrice;
		} else {
			price = ConfigManager.getInstance().getEquipmentPriceConfig()
					.getEquipmentPriceConfigItem(eq._requiredLevel, eq._colorLevel).shopPrice;
			if (requireCrystalInsteadStone(eq)) {
				// The crystal price is 1.5 times the table price divided by 500, truncated, with a
				// minimum of 1. A table price of 1000 gives 3, and 200 gives 0.6, which becomes 1.
				price = (int) (1.5F * price / 500.0F);
				if (price < 1) {
					price = 1;
				}
			}
		}
		return price;
	}

	public boolean hasFixedEquipment(Equipment eq) {
		// Items with no suit (NO_SUIT_ID) never match.
		if (eq._suitId != Equipment.NO_SUIT_ID) {
			for (int i = 0; i < _equipmentList.size(); i++) {
				// bought slots are null
				if (_equipmentList.get(i) != null && (_equipmentList.get(i)._suitId == eq._suitId)
						&& (_equipmentList.get(i)._configId == eq._configId)) {
					return true;
				}
			}
		}
		return false;
	}

	private void resetRefreshTime() {
		// The timer starts from the client's current time.
		_refreshTime = ClientDataManager.getInstance().getTime();
	}

	public void initNewGameData() {
		// An empty list makes the first getEquipmentList call stock the shop.
		_equipmentList = new ArrayList<Equipment>();
		_refreshTime = 0;
	}

	public void castToLocalVersion(Archive localArchive) {
	}

	public void buildDataAfterLoad(Archive localArchive) {
	}


	public boolean verify(Archive localArchive) {
		return true;
	}
}
