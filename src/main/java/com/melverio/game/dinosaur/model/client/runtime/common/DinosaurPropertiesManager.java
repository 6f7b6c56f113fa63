/*
 * All stat, cost and preview queries resolve a level through getLevel, which treats a dinosaur
 * without an entry as level 0, and then combine the DinosaurConfig base with DinosaurUpgradeConfig
 * rows whose ids are levels. An instance with an empty list therefore yields plain base stats.
 * Only upgradeDinosaurPropertiesInfo changes state: it charges crystals, increments a level on the
 * found entry, marks the save dirty, logs the event and signals an army upload.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurUpgradeConfig;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;
import com.melverio.game.util.FlurryHelper;

import java.util.ArrayList;

/**
 * Battle stats of the dinosaurs: the DinosaurConfig base raised by the attribute upgrades, each
 * upgrade level adding its DinosaurUpgradeConfig percentage of the base. Three instances: the
 * player's (levels saved in DinosaurPropertiesData), one without upgrades for scripted enemies,
 * and one refilled by each parsed arena or friend report.
 * <p>
 * Attribute types: 1 hp, 2 atk, 3 def, any other spd.
 */
public class DinosaurPropertiesManager {

	private static final int TYPE_HP = 1;
	private static final int TYPE_ATK = 2;
	private static final int TYPE_DEF = 3;

	private static final DinosaurPropertiesManager _instance = new DinosaurPropertiesManager(null);
	private static final DinosaurPropertiesManager _nullInstance = new DinosaurPropertiesManager(
			new ArrayList<DinosaurPropertiesInfo>());
	private static final DinosaurPropertiesManager _enemyInstance = new DinosaurPropertiesManager(
			new ArrayList<DinosaurPropertiesInfo>());

	/**
	 * Null for the player's instance, which reads the saved list.
	 */
	private final ArrayList<DinosaurPropertiesInfo> _infoList;

	private DinosaurPropertiesManager(ArrayList<DinosaurPropertiesInfo> infoList) {
		_infoList = infoList;
	}

	public static DinosaurPropertiesManager getInstance() {
		return _instance;
	}

	public static DinosaurPropertiesManager getNullInstance() {
		return _nullInstance;
	}

	public static DinosaurPropertiesManager getEnemyInstance() {
		return _enemyInstance;
	}

	public ArrayList<DinosaurPropertiesInfo> getDinosaurPropertiesInfoList() {
		// The list is resolved on every call rather than cached, so the player's instance always
		// sees the list of the currently loaded save, even after DinosaurPropertiesData is
		// replaced by a new game or a reload.
		return _infoList != null ? _infoList : ClientDataManager.getInstance().getDinosaurPropertiesData()._infoList;
	}

	public void clear() {
		// On the player's instance this empties the saved list itself.
		getDinosaurPropertiesInfoList().clear();
	}

	/**
	 * Null if the dinosaur has no entry.
	 */
	public DinosaurPropertiesInfo getDinosaurPropertiesInfo(int dinosaurId) {
		ArrayList<DinosaurPropertiesInfo> list = getDinosaurPropertiesInfoList();
		// Linear scan; if ids repeat, the first matching entry wins.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getDinosaurId() == dinosaurId) {
				return list.get(i);
			}
		}
		return null;
	}

	public float getHp(int dinosaurId) {
		return getProperty(dinosaurId, TYPE_HP);
	}

	public float getAtk(int dinosaurId) {
		return getProperty(dinosaurId, TYPE_ATK);
	}

	public float getDef(int dinosaurId) {
		return getProperty(dinosaurId, TYPE_DEF);
	}

	public float getSpd(int dinosaurId) {
		return getProperty(dinosaurId, 0);
	}

	/**
	 * What the next upgrade of the attribute adds.
	 */
	public float getImprovePropertyPoint(int dinosaurId, int type) {
		DinosaurUpgradeConfig.DinosaurUpgradeConfigItem next = getNextLevel(dinosaurId, type);
		// Example: a base atk of 40 and a next-level row giving atk 25 add 40 * 25 / 100 = 10
		// points. Float division keeps any fraction.
		return getBase(dinosaurId, type) * getPercent(next, type) / 100f;
	}

	/**
	 * Crystal price of the next upgrade of the attribute.
	 */
	public int getNextLevelPropertyCost(int dinosaurId, int type) {
		return getNextLevel(dinosaurId, type).cost;
	}

	/**
	 * Pays the next upgrade of the player's attribute with crystals and applies it.
	 */
	public void upgradeDinosaurPropertiesInfo(int dinosaurId, int type) {
		// The price is read before the level is incremented, so it is the price of the level being
		// bought. Reversing these steps would charge the price of the level after it.
		int cost = getNextLevelPropertyCost(dinosaurId, type);
		ClientDataManager.getInstance().getUserData().addCrystal(-cost);
		DinosaurPropertiesInfo info = getDinosaurPropertiesInfo(dinosaurId);
		int level;
		if (type == TYPE_HP) {
			// Pre-increment hands the new level to the analytics event.
			level = ++info.hpLevel;
		} else if (type == TYPE_ATK) {
			level = ++info.atkLevel;
		} else if (type == TYPE_DEF) {
			level = ++info.defLevel;
		} else {
			level = ++info.spdLevel;
		}
		ClientDataManager.getInstance().markDirty();
		FlurryHelper.logDinosaurUpgradeEvent(cost, dinosaurId, type, level);
		SocialManager.getInstance().signUploadArmy();
	}

	private float getProperty(int dinosaurId, int type) {
		DinosaurUpgradeConfig config = ConfigManager.getInstance().getDinosaurUpgradeConfig();
		int percent = 0;
		// Level n adds the percentage of upgrade row n, so the sum covers rows 1 through the
		// current level. Example: an hp base of 200 at level 2, with rows giving 10 and 15, sums
		// to 25 percent, so 200 * 1.25 = 250.
		for (int level = 1; level <= getLevel(dinosaurId, type); level++) {
			percent += getPercent(config.getByConfigId(level), type);
		}
		// percent / 100f is float division; integer division would drop any total under 100
		// percent to zero.
		return getBase(dinosaurId, type) * (1 + percent / 100f);
	}

	private int getLevel(int dinosaurId, int type) {
		DinosaurPropertiesInfo info = getDinosaurPropertiesInfo(dinosaurId);
		if (info == null) {
			// A dinosaur without an entry is treated as unupgraded rather than failing.
			return 0;
		}
		return type == TYPE_HP ? info.hpLevel : type == TYPE_ATK ? info.atkLevel
				: type == TYPE_DEF ? info.defLevel : info.spdLevel;
	}

	private DinosaurUpgradeConfig.DinosaurUpgradeConfigItem getNextLevel(int dinosaurId, int type) {
		// The next level's row has id current level + 1, matching how getProperty indexes rows.
		return ConfigManager.getInstance().getDinosaurUpgradeConfig().getByConfigId(getLevel(dinosaurId, type) + 1);
	}

	private static int getBase(int dinosaurId, int type) {
		DinosaurConfig.DinosaurConfigItem item = ConfigManager.getInstance().getDinosaurConfig().getByConfigId(dinosaurId);
		// Base stats are ints from the dinosaur's config row, chosen with the same type dispatch
		// as getLevel and getPercent.
		return type == TYPE_HP ? item.hp : type == TYPE_ATK ? item.atk : type == TYPE_DEF ? item.def : item.spd;
	}

	private static int getPercent(DinosaurUpgradeConfig.DinosaurUpgradeConfigItem item, int type) {
		return type == TYPE_HP ? item.hp : type == TYPE_ATK ? item.atk : type == TYPE_DEF ? item.def : item.spd;
	}
}
