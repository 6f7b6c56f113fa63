/*
 * Produces, buys and opens reward eggs. The egg type and source are kept and saved; the result of
 * opening (reward category, target, amount, equipment) is transient and is read back through the
 * getters after bomb. bomb runs the private generators in a fixed order, since the amount depends
 * on both the category and the target, then pays the reward and clears the egg. Random rolls come
 * from GlobalSession's shared Random, and player level, unlocks and currencies come from
 * ClientDataManager.
 */
package com.melverio.game.dinosaur.model.client.runtime.lottery;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConstructConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.util.FlurryHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class LotteryManager implements ISavedData {
	public static final int EGG_SOURCE_DAILY = 1;
	public static final int EGG_SOURCE_BUY = 2;
	public static final int EGG_SOURCE_ARENA = 3;
	public static final int EGG_SOURCE_TASK = 4;

	public static final int EGG_TYPE_NONE = 0;
	public static final int EGG_TYPE_NORMAL = 1;
	public static final int EGG_TYPE_GOLDEN = 2;

	/**
	 * Multiplier applied to normal-egg resource and dinosaur amounts; at 1 it leaves them
	 * unchanged.
	 */
	private static final float DISCOUNT = 1f;
	public static final int VALUE_RES = 40;
	public static final int VALUE_DECOR = 30;
	public static final int VALUE_EQUIPMENT = 10;
	public static final int VALUE_DINOSAUR = 20;
	public static final int VALUE_STONE = 30;
	public static final int VALUE_GRASS = 20;
	public static final int VALUE_MEAT = 10;

	/**
	 * Weights for a random egg roll out of 100: 95 normal, 5 golden before any first-golden boost.
	 */
	public static final int VALUE_BUY_NORMAL = 95;
	public static final int VALUE_BUY_GOLDEN = 5;

	private static final int[] normalDecorIds = {
			1013,
			1002,
			1006,
			1005,
			1004,
			1011,
			1001,
			1031,
			1012,
			1015,
			1016,
			1032,
			1022,
			1021,
			1023,
			1024,
			1030,
			1025,
			1033,
	};

	private static final int[] goldenDecorIds = {
			1007,
			1008,
			1009,
			1017,
			1019,
			1020,
			1027,
			1028,
	};

	public static final int GEN_GOLDEN_EGG_DAYS = 5;

	public static final int LOTTERY_TYPE_RES = 1;
	public static final int LOTTERY_TYPE_DECOR = 2;
	public static final int LOTTERY_TYPE_EQUIPMENT = 3;
	public static final int LOTTERY_TYPE_DINOSAUR = 4;

	private int _eggSource;
	private int _eggType;
	/**
	 * Transient fields hold only the last opening's outcome and are not part of the saved state.
	 */
	private transient int _lotteryType;
	private transient int _target;
	private transient int _amount;
	/**
	 * Set once a golden egg has come from buying or from the arena; until then that source gets a
	 * better golden chance.
	 */
	private boolean _gotBuyGolden;
	private boolean _gotArenaGolden;

	private transient Equipment _equipment;
	private transient ArrayList<DinosaurConfig.DinosaurConfigItem> _unlockedDinosaurConfigItems = null;
	private transient DinosaurComparator _dinosaurComparator = null;

	private static final long serialVersionUID = 1L;

	public int getEggType() {
		return _eggType;
	}

	public int getLotteryType() {
		return _lotteryType;
	}

	public int getTarget() {
		return _target;
	}

	public int getAmount() {
		return _amount;
	}

	public Equipment getEquipment() {
		return _equipment;
	}

	public boolean hasEgg() {
		return _eggType != EGG_TYPE_NONE;
	}

	public boolean hasDailyEgg() {
		return _eggType != EGG_TYPE_NONE && _eggSource == EGG_SOURCE_DAILY;
	}

	/**
	 * A login streak divisible by 5 gives a golden egg, for example days 5 and 10; days 1-4 give
	 * normal. Any unopened egg is replaced.
	 */
	public void genEgg() {// daily egg
		int d = ClientDataManager.getInstance().getUserData()
				.getContinuouslyLoginDays()
				% GEN_GOLDEN_EGG_DAYS;
		if (d == 0) {
			_eggType = EGG_TYPE_GOLDEN;
		} else {
			_eggType = EGG_TYPE_NORMAL;
		}
		_eggSource = EGG_SOURCE_DAILY;
		ClientDataManager.getInstance().markDirty();
	}

	public void genRewardEgg(boolean isDailyTask) {// task or arena egg
		if (isDailyTask) {
			_eggType = EGG_TYPE_NORMAL;
			_eggSource = EGG_SOURCE_TASK;
		} else {
			genRandomEgg(EGG_SOURCE_ARENA);
		}
		ClientDataManager.getInstance().markDirty();
	}

	/**
	 * Charges shopPrice crystals before rolling.
	 */
	public void buyEgg() {
		int cost = shopPrice();
		ClientDataManager.getInstance().getUserData().addCrystal(-cost);

		genRandomEgg(EGG_SOURCE_BUY);

		ClientDataManager.getInstance().markDirty();

		FlurryHelper.logCrystalSpendEvent("buyEgg", cost);
	}

	/**
	 * A bought egg without a previous bought golden rolls 70 normal to 30 golden, and an arena egg
	 * without a previous arena golden rolls 80 to 20; after the first golden from that source it
	 * is 95 to 5. Other sources always use 95 to 5.
	 */
	private void genRandomEgg(int eggSource) {
		int valueNormal = VALUE_BUY_NORMAL;
		int valueGolden = VALUE_BUY_GOLDEN;

		if (eggSource == EGG_SOURCE_BUY) {
			if (!_gotBuyGolden) {
				valueNormal -= 25;
				valueGolden += 25;
			}
		} else if (eggSource == EGG_SOURCE_ARENA) {
			if (!_gotArenaGolden) {
				valueNormal -= 15;
				valueGolden += 15;
			}
		}

		int rand = GlobalSession.getRandom().nextInt(valueNormal + valueGolden);

		if (rand < valueNormal) {
			_eggType = EGG_TYPE_NORMAL;
		} else {
			_eggType = EGG_TYPE_GOLDEN;
			if (eggSource == EGG_SOURCE_BUY) {
				_gotBuyGolden = true;
			} else if (eggSource == EGG_SOURCE_ARENA) {
				_gotArenaGolden = true;
			}
		}
		_eggSource = eggSource;
	}

	public int shopPrice() {
		return 2;
	}

	/**
	 * Does nothing when no egg is held; otherwise the order is needed because genTarget reads
	 * _lotteryType and genAmount reads both _lotteryType and _target.
	 */
	public void bomb() {
		if (hasEgg()) {
			genLotteryType();
			genTarget();
			genAmount();
			acceptReward();
			_eggType = EGG_TYPE_NONE;
			ClientDataManager.getInstance().markDirty();
		}
	}

	/**
	 * Roll 0-99: 0-39 resources, 40-69 decoration, 70-79 equipment, 80-99 dinosaur.
	 */
	private void genLotteryType() {
		int rand = GlobalSession.getRandom().nextInt(
				VALUE_RES + VALUE_DECOR + VALUE_EQUIPMENT + VALUE_DINOSAUR);
		if (rand >= VALUE_RES && rand < VALUE_RES + VALUE_DECOR) {
			_lotteryType = LOTTERY_TYPE_DECOR;
		} else if (rand >= VALUE_RES + VALUE_DECOR
				&& rand < VALUE_RES + VALUE_DECOR + VALUE_EQUIPMENT) {
			_lotteryType = LOTTERY_TYPE_EQUIPMENT;
		} else if (rand >= VALUE_RES + VALUE_DECOR + VALUE_EQUIPMENT
				&& rand < VALUE_RES + VALUE_DECOR + VALUE_EQUIPMENT
						+ VALUE_DINOSAUR) {
			_lotteryType = LOTTERY_TYPE_DINOSAUR;
		} else {
			_lotteryType = LOTTERY_TYPE_RES;
		}
	}

	private void genTarget() {
		if (_lotteryType == LOTTERY_TYPE_RES) {
			genRes();
		} else if (_lotteryType == LOTTERY_TYPE_DECOR) {
			genDecor();
		} else if (_lotteryType == LOTTERY_TYPE_EQUIPMENT) {
			genEquipment();
		} else {
			genDinosaur();
		}
	}

	/**
	 * Decorations and equipment always give 1. Resource and dinosaur amounts grow with player
	 * level, and golden eggs give more.
	 */
	private void genAmount() {
		int level = ClientDataManager.getInstance().getUserData().getLevel();
		if (_lotteryType == LOTTERY_TYPE_RES) {
			// resource target: 1 stone, 2 grass, 3 meat
			if (_eggType == EGG_TYPE_NORMAL) {
				if (_target == 1) {
					// Example at level 12 for stone: base 240, random bound 10*12 + 100*(12/10 +
					// 1) = 320, so a normal egg gives 240 to 559.
					int base = 20 * level;
					float rand = GlobalSession.getRandom().nextInt(
							10 * level + 100 * (level / 10 + 1));
					if (_eggSource == EGG_SOURCE_ARENA) {
						rand *= DISCOUNT;
					}
					_amount = base + (int) (rand * DISCOUNT);
				} else if (_target == 2
						|| _target == 3) {
					int base = 5 * level;
					float rand = GlobalSession.getRandom().nextInt(
							5 * level + 30 * (level / 10 + 1));
					if (_eggSource == EGG_SOURCE_ARENA) {
						rand *= DISCOUNT;
					}
					_amount = base + (int) (rand * DISCOUNT);
				}
			} else {
				if (_target == 1) {
					int base = 20 * level;
					int randomBound = (10 * level + 100 * (level / 10 + 1));
					// A golden egg multiplies base plus roll by 4, so the level 12 stone range
					// becomes 960 to 2236.
					_amount = (base + GlobalSession.getRandom().nextInt(randomBound)) * 4;
				} else if (_target == 2
						|| _target == 3) {
					int base = 5 * level;
					int randomBound = (5 * level + 30 * (level / 10 + 1));
					_amount = (base + GlobalSession.getRandom().nextInt(randomBound)) * 4;
				}
			}
		} else if (_lotteryType == LOTTERY_TYPE_DECOR) {
			_amount = 1;
		} else if (_lotteryType == LOTTERY_TYPE_EQUIPMENT) {
			_amount = 1;
		} else {
			// Dinosaur amount has no random part: 4 per level for a normal egg (48 at level 12)
			// and 12 per level for a golden egg.
			if (_eggType == EGG_TYPE_NORMAL) {
				int base = 4 * level;
				float rand = base;
				if (_eggSource == EGG_SOURCE_ARENA) {
					rand *= DISCOUNT;
				}
				_amount = (int) (rand * DISCOUNT);
			} else {
				_amount = 12 * level;
			}
		}
	}

	/**
	 * A roll of 0-29 gives stone (1), 30-49 grass (2), and 50-59 meat (3).
	 */
	private void genRes() {
		int rand = GlobalSession.getRandom().nextInt(
				VALUE_STONE + VALUE_GRASS
						+ VALUE_MEAT);
		if (rand >= VALUE_STONE && rand < VALUE_STONE + VALUE_GRASS) {
			_target = 2;
		} else if (rand >= VALUE_STONE + VALUE_GRASS
				&& rand < VALUE_STONE
						+ VALUE_GRASS
						+ VALUE_MEAT) {
			_target = 3;
		} else {
			_target = 1;
		}
	}

	private void genDecor() {
		int[] decorIds = normalDecorIds;
		if (_eggType == EGG_TYPE_GOLDEN) {
			decorIds = goldenDecorIds;
		}
		// Golden eggs draw from the golden decoration list and all other egg types from the normal
		// list.
		_target = genDecor(decorIds);
	}

	/**
	 * Scans ids in list order and stops at the first whose level-1 construction config needs a
	 * higher player level, then picks uniformly among the ids before it. If 5 ids qualify before a
	 * locked one, the pick is from index 0-4. If the first id is already locked, pos is 0 and the
	 * first id is returned. If none is locked, pos stays at the list length and any id can be
	 * picked.
	 */
	private static int genDecor(int[] decorIds) {
		Random random = GlobalSession.getRandom();

		int pos = decorIds.length;
		FacilityConstructConfig fcc = ConfigManager.getInstance()
				.getFacilityConstructConfig();
		int level = ClientDataManager.getInstance().getUserData().getLevel();
		for (int i = 0; i < decorIds.length; i++) {
			FacilityConstructConfig.FacilityConstructConfigItem fccItem = fcc.getConfigItem(
					decorIds[i], 1);
			if (fccItem.satisfyLevel > level) {
				pos = i;
				break;
			}
		}
		if (pos < 0) {
			pos = 0;
		}

		int index = pos;
		if (pos > 0) {
			index = random.nextInt(pos);
		}
		return decorIds[index];
	}

	public static int genGoldenDecor() {
		return genDecor(goldenDecorIds);
	}

	private void genEquipment() {
		int level = ClientDataManager.getInstance().getUserData().getLevel();
		int campaignLevel = ClientDataManager.getInstance()
				.getCampaignManager().getLastUnlockedCampaignId();

		if (_eggType == EGG_TYPE_NORMAL) {
			_equipment = ClientDataManager.getInstance().getEquipmentManager()
					.genEquipmentFromEgg(level, campaignLevel);
		} else {
			_equipment = ClientDataManager.getInstance().getEquipmentManager()
					.genEquipmentFromEggGolden(level, campaignLevel);
		}
	}

	/**
	 * Collects the unlocked dinosaurs, sorts them strongest first and picks uniformly among the
	 * top three, or fewer if fewer are unlocked. nextInt rejects 0, so at least one dinosaur must
	 * be unlocked.
	 */
	private void genDinosaur() {
		if (null == _unlockedDinosaurConfigItems) {
			_unlockedDinosaurConfigItems = new ArrayList<DinosaurConfig.DinosaurConfigItem>(
					18);
		}
		_unlockedDinosaurConfigItems.clear();

		int count = ConfigManager.getInstance().getDinosaurConfig().size();
		for (int i = 0; i < count; i++) {
			DinosaurConfig.DinosaurConfigItem item = ConfigManager.getInstance()
					.getDinosaurConfig().getBySequentialIndex(i);
			if (ClientDataManager.getInstance().getUserData()
					.isUnlocked(item.configId)) {
				_unlockedDinosaurConfigItems.add(item);
			}
		}

		if (null == _dinosaurComparator) {
			_dinosaurComparator = new DinosaurComparator();
		}
		// 仅对已解开的恐龙排序
		Collections.sort(_unlockedDinosaurConfigItems, _dinosaurComparator);

		int size = _unlockedDinosaurConfigItems.size();
		if (size > 3) {
			size = 3;
		}
		int sample = GlobalSession.getRandom().nextInt(size);
		_target = _unlockedDinosaurConfigItems.get(sample).configId;
	}

	class DinosaurComparator implements Comparator<DinosaurConfig.DinosaurConfigItem> {

		/**
		 * Descending by strength, so index 0 holds the strongest unlocked dinosaur.
		 */
		@Override
		public int compare(DinosaurConfig.DinosaurConfigItem d0, DinosaurConfig.DinosaurConfigItem d1) {
			// high strength at head
			return d1.strength - d0.strength;
		}

	}

	/**
	 * Any resource target other than 1 or 2 is paid as meat. Equipment has no branch here; the
	 * generated piece stays in _equipment for getEquipment.
	 */
	private void acceptReward() {
		UserData userData = ClientDataManager.getInstance().getUserData();
		if (_lotteryType == LOTTERY_TYPE_RES) {
			if (_target == 1) {
				userData.addStone(_amount);
			} else if (_target == 2) {
				userData.addGrass(_amount);
			} else {
				userData.addMeat(_amount);
			}
		} else if (_lotteryType == LOTTERY_TYPE_DECOR) {
			Facility fc = ClientDataManager.getInstance().getMap()
					.createFacility(_target);
			ClientDataManager.getInstance().getWarehouse().add(fc);
		} else if (_lotteryType == LOTTERY_TYPE_DINOSAUR) {
			userData.addDinosaurCount(_target, _amount);
			ClientDataManager.getInstance().getUserData().calcPopulation();
		}
		ClientDataManager.getInstance().markDirty();
	}

	/**
	 * Clears the egg; the golden-egg flags keep their default false on a new object.
	 */
	@Override
	public void initNewGameData() {
		_eggType = EGG_TYPE_NONE;
		_equipment = null;
		_eggSource = 0;
	}

	@Override
	public void castToLocalVersion(Archive peer) {

	}

	@Override
	public void buildDataAfterLoad(Archive peer) {

	}

	@Override
	public boolean verify(Archive peer) {
		return true;
	}

}
