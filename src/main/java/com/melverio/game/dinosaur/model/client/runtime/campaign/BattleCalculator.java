/*
 * Simulates a turn-based fight between two three-slot armies, the player's attacking army (a) and
 * the defending army (d), and records each attack as a replay item in the BattleResult. init must
 * run first to store the configs and the Random. Each calc or calcGuide call starts by resetting
 * the static per-slot time and leftover-damage arrays, because every call overwrites them. It then
 * fills the starting HP and loops while both armies have a living slot. Each turn, the troop with
 * the most accumulated time attacks, a target slot is chosen, and damage is computed from type
 * matchup, rank, attack against defense and stack size. Whole units are then removed from the
 * target. After the loop, losses are summed per slot, the pass flag is set, arena losses may be
 * scaled, and experience is derived.
 */
package com.melverio.game.dinosaur.model.client.runtime.campaign;

import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.campaign.CampaignEquipmentEffectConfig;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityOutputConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.DinosaurPropertiesManager;
import com.melverio.game.dinosaur.model.client.runtime.equipment.OnBodyEquipments;
import com.melverio.game.dinosaur.model.client.runtime.potion.Potion;

import java.util.Arrays;
import java.util.Random;

public class BattleCalculator {
	/**
	 * Hit outcome stored in each replay item's type. calcBase gives a miss zero base damage, a
	 * normal hit a base plus a roll-dependent bonus, and a critical (CS) hit a fixed larger base.
	 */
	public static final int ATTACK_TYPE_MISS = 1;
	public static final int ATTACK_TYPE_NORMAL = 2;
	public static final int ATTACK_TYPE_CS = 3;

	/**
	 * Loss multiplier for protected arena battles. calc applies it after experience is computed,
	 * so every occupied loss slot becomes 0 (25 × 0.00 → 0) while experience still counts the
	 * unscaled losses.
	 */
	private static final float ARENA_DISCOUNT = 0.00f;

	public static final int KE_RATE = 15;

	/**
	 * Base damage for normal hits, chosen by getOvermaster: SAME for 0, KE for 1, BEI_KE for -1.
	 * calcBase adds (r - dEVA) × 0.1, so a normal KE hit ranges from 120.1 to 130 before
	 * truncation.
	 */
	private static final int DAMAGE_SAME = 105;
	private static final int DAMAGE_KE = 120;
	private static final int DAMAGE_BEI_KE = 90;
	/**
	 * Critical-hit bases for the same three getOvermaster outcomes; no roll bonus is added to
	 * these.
	 */
	private static final int DAMAGE_CS_SAME = 220;
	private static final int DAMAGE_CS_KE = 270;
	private static final int DAMAGE_CS_BEI_KE = 170;

    /**
     * Indexed by rank, the smaller of (configId - 1) % 6 for attacker and defender. For config ids
     * of 1 or more this stays within 0..5; ids 8 and 3 give ranks 1 and 2, so 1.4 applies.
     */
    private static final float[] DAMAGE_RATE= new float[]{1.0f,1.4f,1.9f,2.5f,3.2f,4.0f};
    
	private static final float CS_EVA_BASE_VALUE = 10.0f;
	/**
	 * A troop may act only once its accumulated time reaches this value, and calc charges it this
	 * amount plus three times its speed after each attack.
	 */
	private static final int TIME_THRESHOLD = 200;
	/**
	 * Scale used by discount: the troop count is divided by it, reshaped, then multiplied back.
	 */
	public static final double NUMBER_DISCOUNT_ADJUST_COEFFICIENT = 300.0;
	public static final double BASE_DAMAGE_RATE = 1.1;
    public static final double ARENA_LEVEL_DIFF_EXP_RATE = 0.5;

	/**
	 * Slopes calc passes to calcCad: each point of attack above defense adds 4.5% damage, and each
	 * point below removes 1.5%.
	 */
	private static final float ATTACK_RATE = 0.045f;
	private static final float DEFEND_RATE = 0.015f;

	/**
	 * Set by init and read by every calculation, so init must run before calc or calcGuide.
	 */
	private static ConfigManager _configManager;
	private static DinosaurConfig _dinosaurConfig;
	private static FacilityConfig _facilityConfig;
	private static FacilityOutputConfig _facilityOutputConfig;
	private static CampaignEquipmentEffectConfig _campaignEquipmentEffectConfig;

	/**
	 * Only calc draws from it, with one nextInt per attack.
	 */
	private static Random _random;

	/**
	 * Difficulty values calcExp reads for battleType -5: easy halves the bonus experience, hard
	 * multiplies it by 1.5, and normal leaves it unchanged.
	 */
	public static final int CHALLENGE_EASY_BOSS = 0;
	public static final int CHALLENGE_NORMAL_BOSS = 1;
	public static final int CHALLENGE_HARD_BOSS = 2;

	public static void init(ConfigManager configManager, Random random) {
		_configManager = configManager;
		_dinosaurConfig = _configManager.getDinosaurConfig();
		_facilityConfig = _configManager.getFacilityConfig();
		_facilityOutputConfig = _configManager.getFacilityOutputConfig();
		_campaignEquipmentEffectConfig = _configManager
				.getCampaignEquipmentEffectConfig();

		_random = random;
	}

	/**
	 * Per-slot action time for each side, indexed like the armies' three slots. updateTroopTime
	 * raises it by speed, and calc lowers it after that slot attacks.
	 */
	private static float[] aTimes = new float[3];
	private static float[] dTimes = new float[3];

	private static void clearTimes() {
		Arrays.fill(aTimes, 0.0f);
		Arrays.fill(dTimes, 0.0f);
	}

	/**
	 * Per-slot damage left over after whole units were killed. It stays below one unit's HP and is
	 * added to the next hit on the same slot.
	 */
	private static int[] aRemainedDamage = new int[3];
	private static int[] dRemainedDamage = new int[3];

	private static void clearHp() {
		Arrays.fill(aRemainedDamage, 0);
		Arrays.fill(dRemainedDamage, 0);
	}

	public static void calcGuide(Army attackArmy, Army defendArmy,
			BattleResult result,
			DinosaurPropertiesManager myPropertiesManager,
			DinosaurPropertiesManager enemyPropertiesManager
			) {

		// These static arrays keep values between calls, so they are reset before the result is
		// reinitialised from the two armies.
		clearTimes();
		clearHp();
		result.clear();
		result.init(attackArmy, defendArmy);

		// No HP buff and no potion in this variant.
		calcHps(result, 0, 0, myPropertiesManager,
				enemyPropertiesManager, null);

		while (!armyDead(result.replay.aArmy)
				&& !armyDead(result.replay.dArmy)) {

			int aMaxIndex = getMaxTimeTroopIndex(result.replay.aArmy, aTimes);
			int dMaxIndex = getMaxTimeTroopIndex(result.replay.dArmy, dTimes);
			// When no living troop on either side has reached TIME_THRESHOLD, both sides advance
			// by speed together until at least one troop does.
			while (aMaxIndex == -1 && dMaxIndex == -1) {

				updateTroopTime(result.replay.aArmy, aTimes, _dinosaurConfig,
						0,
						myPropertiesManager,
						null);

				updateTroopTime(result.replay.dArmy, dTimes, _dinosaurConfig,
						0,
						enemyPropertiesManager,
						null);

				aMaxIndex = getMaxTimeTroopIndex(result.replay.aArmy, aTimes);
				dMaxIndex = getMaxTimeTroopIndex(result.replay.dArmy, dTimes);
			}

			float aMaxTime = 0;
			float dMaxTime = 0;
			if (aMaxIndex >= 0) {
				aMaxTime = aTimes[aMaxIndex];
			}
			if (dMaxIndex >= 0) {
				dMaxTime = dTimes[dMaxIndex];
			}

			BattleReplayItem item = result.replay.getEmptyItem();
			// Ties go to the player. If only one side has a ready troop, the other side's time
			// stays 0, so the ready side attacks.
			if (aMaxTime >= dMaxTime) {
				item.playerAttack = true;
				item.aIndex = aMaxIndex;
				// Target is the first living slot of the other army, starting at the attacker's
				// own slot index and wrapping; attacker slot 2 checks slots 2, 0, then 1.
				item.dIndex = getDefendTroopIndex(result.replay.dArmy,
						aMaxIndex);
			} else {
				item.playerAttack = false;
				item.aIndex = dMaxIndex;
				item.dIndex = getDefendTroopIndex(result.replay.aArmy,
						dMaxIndex);
			}

			int aN;
			DinosaurConfig.DinosaurConfigItem aDinosaur;
			DinosaurConfig.DinosaurConfigItem dDinosaur;

			if (item.playerAttack) {
				aN = result.replay.aArmy.counts[item.aIndex];
				aDinosaur = _dinosaurConfig
						.getByConfigId(result.replay.aArmy.configIds[item.aIndex]);
				dDinosaur = _dinosaurConfig
						.getByConfigId(result.replay.dArmy.configIds[item.dIndex]);

			} else {
				aN = result.replay.dArmy.counts[item.aIndex];
				aDinosaur = _dinosaurConfig
						.getByConfigId(result.replay.dArmy.configIds[item.aIndex]);
				dDinosaur = _dinosaurConfig
						.getByConfigId(result.replay.aArmy.configIds[item.dIndex]);
			}
			int dEVA = dDinosaur.eva;

			float aBaseAtk = aDinosaur.atk;

			float dBaseDef = dDinosaur.def;
			float dBaseHp = dDinosaur.hp;

			float d_DEF;
			float dHP;
			float aATK;

			// Attack comes from the attacking side's properties manager, and defense and per-unit
			// HP from the defending side's.
			if (item.playerAttack) {

				aATK = myPropertiesManager
						.getAtk(aDinosaur.configId);

				d_DEF = enemyPropertiesManager.getDef(dDinosaur.configId);
				dHP = enemyPropertiesManager.getHp(dDinosaur.configId);
			} else {
				aATK = enemyPropertiesManager
						.getAtk(aDinosaur.configId);

				d_DEF = myPropertiesManager.getDef(dDinosaur.configId);
				dHP = myPropertiesManager.getHp(dDinosaur.configId);
			}

			int r;

			final int rMin = 50;

			// 剔除miss
			item.type = ATTACK_TYPE_NORMAL;

			// No random roll here: every hit is normal and r is fixed at dEVA + 51, so calcBase
			// adds 5.1. A same-type hit gets (int)(105 + 5.1) = 110 before the rank multiplier.
			r = dEVA + 1 + rMin;
			int dBase = calcBase(item, aDinosaur, dDinosaur, dEVA, r);
			// Softer curve than calc: 5% per point above defense, capped at 10×, and 2.5% per
			// point below, floored at 0.1×. Attack 120 against defense 100 gives 2.0.
			float cad = calcCad(aATK, d_DEF, 0.05f,
					0.025f, 0.1f, 10.0f);

			// The full stack size multiplies damage without discount, so 110 × 2.0 × 10 units =
			// 2200.
			int dFact = (int) (dBase * cad * aN);

			calcDamage(result, item, dHP, dFact);

			result.replay.items.add(item);

		}

		calcWastage(result);

		// passed is set only when the defending army is wiped out; otherwise this method leaves it
		// untouched.
		if (armyDead(result.replay.dArmy)) {
			result.passed = true;
		}

		// With no enemy equipment and battleType 0, a pass adds the defending army's exp and sets
		// sp from its strength.
		calcExp(defendArmy, result, null, 0,0,0,0,0);
	}

	public static void calc(Army attackArmy, Army defendArmy,
			BattleResult result, OnBodyEquipments myOnBodyEquipments,
			OnBodyEquipments enemyOnBodyEquipments, boolean needProtected,
			float reduceArenaLossBuff,int excessLevels, int campaignId,
			int myLevel, int enemyLevel,
			DinosaurPropertiesManager myPropertiesManager,
			DinosaurPropertiesManager enemyPropertiesManager,
			int battleType, int difficulty,
			Potion potion) {

		clearTimes();
		clearHp();
		result.clear();
		result.init(attackArmy, defendArmy);

		final int SPEED_PER_ONE = 3;

		// myOnBodyEquipments is used without a null check, so the player's equipment is required.
		int my_csBuff = myOnBodyEquipments.getCsBuff();
		int my_atkBuff = myOnBodyEquipments.getAtkBuff();
		int my_evaBuff = myOnBodyEquipments.getEvaBuff();
		int my_defBuff = myOnBodyEquipments.getDefBuff();
		int my_hpBuff = myOnBodyEquipments.getHpBuff();
		int my_spdBuff = myOnBodyEquipments.getSpdBuff();

		int enemy_csBuff = 0;
		int enemy_atkBuff = 0;
		int enemy_evaBuff = 0;
		int enemy_defBuff = 0;
		int enemy_hpBuff = 0;
		int enemy_spdBuff = 0;

		// The enemy gets campaign buffs only when campaignId is positive and a config item exists;
		// otherwise they stay 0.
		if (campaignId > 0) {
			CampaignEquipmentEffectConfig.CampaignEquipmentEffectConfigItem cEquipmentEffectConfigItem = _campaignEquipmentEffectConfig
					.getByConfigId(campaignId);
			if (cEquipmentEffectConfigItem != null) {
				enemy_csBuff = cEquipmentEffectConfigItem.cs;
				enemy_atkBuff = cEquipmentEffectConfigItem.atk;
				enemy_evaBuff = cEquipmentEffectConfigItem.eva;
				enemy_defBuff = cEquipmentEffectConfigItem.def;
				enemy_hpBuff = cEquipmentEffectConfigItem.hp;
				enemy_spdBuff = cEquipmentEffectConfigItem.spd;
			}
		}

		// Enemy equipment, when given, replaces all six campaign values rather than adding to
		// them.
		if (enemyOnBodyEquipments != null) {
			enemy_csBuff = enemyOnBodyEquipments.getCsBuff();
			enemy_atkBuff = enemyOnBodyEquipments.getAtkBuff();
			enemy_evaBuff = enemyOnBodyEquipments.getEvaBuff();
			enemy_defBuff = enemyOnBodyEquipments.getDefBuff();
			enemy_hpBuff = enemyOnBodyEquipments.getHpBuff();
			enemy_spdBuff = enemyOnBodyEquipments.getSpdBuff();
		}

		calcHps(result, my_hpBuff, enemy_hpBuff, myPropertiesManager,
				enemyPropertiesManager, potion);

		while (!armyDead(result.replay.aArmy)
				&& !armyDead(result.replay.dArmy)) {

			int aMaxIndex = getMaxTimeTroopIndex(result.replay.aArmy, aTimes);
			int dMaxIndex = getMaxTimeTroopIndex(result.replay.dArmy, dTimes);
			while (aMaxIndex == -1 && dMaxIndex == -1) {

				updateTroopTime(result.replay.aArmy, aTimes, _dinosaurConfig,
						my_spdBuff,  myPropertiesManager,
						potion);

				// The potion only speeds up the player's side.
				updateTroopTime(result.replay.dArmy, dTimes, _dinosaurConfig,
						enemy_spdBuff,  enemyPropertiesManager,
						null);

				aMaxIndex = getMaxTimeTroopIndex(result.replay.aArmy, aTimes);
				dMaxIndex = getMaxTimeTroopIndex(result.replay.dArmy, dTimes);
			}

			float aMaxTime = 0;
			float dMaxTime = 0;
			if (aMaxIndex >= 0) {
				aMaxTime = aTimes[aMaxIndex];
			}
			if (dMaxIndex >= 0) {
				dMaxTime = dTimes[dMaxIndex];
			}

			BattleReplayItem item = result.replay.getEmptyItem();
			if (aMaxTime >= dMaxTime) {
				item.playerAttack = true;
				item.aIndex = aMaxIndex;
				item.dIndex = getDefendTroopIndex(result.replay.dArmy,
						aMaxIndex);
			} else {
				item.playerAttack = false;
				item.aIndex = dMaxIndex;
				item.dIndex = getDefendTroopIndex(result.replay.aArmy,
						dMaxIndex);
			}

			int aN;
			DinosaurConfig.DinosaurConfigItem aDinosaur;
			DinosaurConfig.DinosaurConfigItem dDinosaur;

			if (item.playerAttack) {
				aN = result.replay.aArmy.counts[item.aIndex];
				aDinosaur = _dinosaurConfig
						.getByConfigId(result.replay.aArmy.configIds[item.aIndex]);
				dDinosaur = _dinosaurConfig
						.getByConfigId(result.replay.dArmy.configIds[item.dIndex]);

			} else {
				aN = result.replay.dArmy.counts[item.aIndex];
				aDinosaur = _dinosaurConfig
						.getByConfigId(result.replay.dArmy.configIds[item.aIndex]);
				dDinosaur = _dinosaurConfig
						.getByConfigId(result.replay.aArmy.configIds[item.dIndex]);
			}

			int aCS = aDinosaur.cs;
			int dEVA = dDinosaur.eva;

			float aBaseAtk = aDinosaur.atk;
			float dBaseDef = dDinosaur.def;
			float dBaseHp = dDinosaur.hp;

			float d_DEF;
			float dHP;
			float aATK;

			/**
			 * 加上 buff
			 */
			if (item.playerAttack) {

				aATK = myPropertiesManager
						.getAtk(aDinosaur.configId);

				d_DEF = enemyPropertiesManager.getDef(dDinosaur.configId);
				dHP = enemyPropertiesManager.getHp(dDinosaur.configId);

				// The crit buff adds a tenth of its value, and the compound assignment truncates
				// to int, so a buff of 15 adds 1, not 1.5.
				aCS += 10.0f * my_csBuff / 100.0f;
				// The attack buff is a percentage and the potion adds its fraction; buff 20 with
				// potion 0.1 gives ×1.32. The per-config flat bonus is added afterwards, so it is
				// not scaled.
				aATK = aATK * (1.0f + 1.0f * my_atkBuff / 100.0f)
						* ((potion != null) ? (1 + potion.getAtk()) : 1.0f);

				aATK += myOnBodyEquipments.getTargetAtkBuff(aDinosaur.configId);

				dEVA += 10.0f * enemy_evaBuff / 100.0f;

				d_DEF *= (1.0f + 1.0f * enemy_defBuff / 100.0f);

				// HP buff is per mille, so 200 gives ×1.2. dHP is one unit's HP and decides how
				// much damage kills one unit.
				dHP *= (1.0f + 1.0f * enemy_hpBuff / 1000.0f);

				if (enemyOnBodyEquipments != null) {
					d_DEF += enemyOnBodyEquipments
							.getTargetDefBuff(dDinosaur.configId);
				}

			} else {

				aATK = enemyPropertiesManager
						.getAtk(aDinosaur.configId);

				d_DEF = myPropertiesManager.getDef(dDinosaur.configId);
				dHP = myPropertiesManager.getHp(dDinosaur.configId);

				aCS += 10.0f * enemy_csBuff / 100.0f;

				aATK *= (1.0f + 1.0f * enemy_atkBuff / 100.0f);

				if (enemyOnBodyEquipments != null) {
					aATK += enemyOnBodyEquipments
							.getTargetAtkBuff(aDinosaur.configId);
				}

				dEVA += 10.0f * my_evaBuff / 100.0f;

				// Player defense is scaled by its percentage buff and the potion before the flat
				// per-config bonus is added.
				d_DEF = d_DEF * (1.0f + 1.0f * my_defBuff / 100.0f)
						* ((potion != null) ? (1 + potion.getDef()) : 1.0f);

				d_DEF += myOnBodyEquipments.getTargetDefBuff(dDinosaur.configId);

				dHP = dHP * (1.0f + 1.0f * my_hpBuff / 1000.0f)
						* ((potion != null) ? (1 + potion.getHp()) : 1.0f);
			}

			int r;

			// r is uniform on 1..rMax: the first dEVA values miss, the next 100 are normal, and
			// the last aCS values are critical. With dEVA 10 and aCS 20: 1–10 miss, 11–110 normal,
			// 111–130 critical. rMax must be positive or nextInt throws IllegalArgumentException.
			int rMax = aCS + 100 + dEVA;

			r = _random.nextInt(rMax) + 1;

			if (r >= 1 && r <= dEVA) {
				item.type = ATTACK_TYPE_MISS;
			} else if (r >= dEVA + 1 && r <= dEVA + 100) {
				item.type = ATTACK_TYPE_NORMAL;
			} else if (r >= dEVA + 101 && r <= rMax) {
				item.type = ATTACK_TYPE_CS;
			}

			// For normal hits, r - dEVA lies in 1..100, adding 0.1 to 10 to the base.
			int dBase = calcBase(item, aDinosaur, dDinosaur, dEVA, r);
			float cad = calcCad(aATK, d_DEF, ATTACK_RATE,
					DEFEND_RATE, 0.3f, 20.0f);

			// Stack size raises damage sub-linearly: 300 units count as 262. One unit works out to
			// 0.886, truncates to 0 and is raised to 1.
			int n = discount(aN);
			float dFact = dBase * cad * n;

			// Type modifier in percent: the attacker's increase against the defender's type minus
			// the defender's decrease against the attacker's type. +20 and -30 give ×0.9, and the
			// factor never drops below 0.05.
			if (item.playerAttack) {
				int demageBuff = myOnBodyEquipments
						.getTypeDemageIncreaseBuff(dDinosaur.type);
				if (enemyOnBodyEquipments != null) {
					demageBuff -= enemyOnBodyEquipments
							.getTypeDemageDecreaseBuff(aDinosaur.type);
				}
				float damageFactor = (1.0f + demageBuff / 100.0f);
				if (damageFactor < 0.05f) {
					damageFactor = 0.05f;
				}
				dFact *= damageFactor;

				// Critical hits get the attacker's extra critical-damage percentage on top.
				if (item.type == ATTACK_TYPE_CS) {
					dFact *= (1.0f + myOnBodyEquipments.getCsDamageBuff() / 100.0f);
				}
			} else {
				int demageBuff = 0;
				if (enemyOnBodyEquipments != null) {
					demageBuff = enemyOnBodyEquipments
							.getTypeDemageIncreaseBuff(dDinosaur.type);
				}
				// The player's decrease applies even when the enemy has no equipment.
				demageBuff -= myOnBodyEquipments
						.getTypeDemageDecreaseBuff(aDinosaur.type);
				float damageFactor = (1.0f + demageBuff / 100.0f);
				if (damageFactor < 0.05f) {
					damageFactor = 0.05f;
				}
				dFact *= damageFactor;

				if (enemyOnBodyEquipments != null) {
					if (item.type == ATTACK_TYPE_CS) {
						dFact *= (1.0f + enemyOnBodyEquipments
								.getCsDamageBuff() / 100.0f);
					}
				}
			}

			calcDamage(result, item, dHP, dFact);

			// The attacker spends (speed + buff/10) × SPEED_PER_ONE + TIME_THRESHOLD, with the
			// potion factor scaling only the speed part. Time may go negative, and updateTroopTime
			// refills it.
			if (item.playerAttack) {
				aTimes[item.aIndex] -= ((potion != null) ? (1 + potion.getSpd()) : 1.0f)
						* (my_spdBuff / 10.0f + myPropertiesManager.getSpd(result.replay.aArmy.configIds[item.aIndex]))
						* SPEED_PER_ONE + TIME_THRESHOLD;
			} else {
				dTimes[item.aIndex] -= (enemyPropertiesManager.getSpd(result.replay.dArmy.configIds[item.aIndex])
						+ enemy_spdBuff / 10.0f) * SPEED_PER_ONE + TIME_THRESHOLD;
			}

			result.replay.items.add(item);
		}

		calcWastage(result);

		if (armyDead(result.replay.dArmy)) {
			result.passed = true;
		}

		// In arena battles (enemy equipment present), unprotected losses are scaled by
		// reduceArenaLossBuff before experience, so experience sees the reduced count.
		if (enemyOnBodyEquipments != null && !needProtected) {
			calcDiscountWastage(result, reduceArenaLossBuff);
		}

		calcExp(defendArmy, result, enemyOnBodyEquipments, excessLevels,
				myLevel, enemyLevel, battleType, difficulty);

		// Protected arena losses enter experience unscaled and only afterwards are multiplied by
		// ARENA_DISCOUNT.
		if (enemyOnBodyEquipments != null && needProtected) {
			calcDiscountWastage(result, ARENA_DISCOUNT);
		}
	}

	private static void calcDiscountWastage(BattleResult result,
			float reduceArenaLossBuff) {
		for (int i = 0; i < result.wastage.configIds.length; i++) {
			if (result.wastage.configIds[i] != -1) {
				// Truncates after multiplying, so 25 losses × 0.6 → 15.
				result.wastage.counts[i] = (int) (result.wastage.counts[i] * reduceArenaLossBuff);
			}
		}
	}

	private static void calcExp(Army defendArmy, BattleResult result,
			OnBodyEquipments enemyOnBodyEquipments, int excessLevels,
			int myLevel, int enemyLevel, int battleType, int difficulty) {
		result.exp = 0;
		// Base experience comes from the player's own losses: gainExp of each lost slot's facility
		// item × count / 30, with integer division. gainExp 12 and 40 lost gives 16, and this is
		// also earned on defeat.
		for (int i = 0; i < result.wastage.configIds.length; i++) {
			if (result.wastage.configIds[i] != -1) {
				int itemId = _facilityConfig
						.getFacilityConfigId(result.wastage.configIds[i]);

				int gainExp = _facilityOutputConfig
						.getConfigItem(itemId, 1, 1).gainExp;

				result.exp += gainExp * result.wastage.counts[i] / 30;
			}
		}

		// Arena pass bonus is level² + 5·level, plus 2.7% per level over 30. Level 40 gives 1800 +
		// 486 = 2286, halved to 1143 against a lower level or ×1.5 against a higher one. int
		// compound assignments truncate each step.
		if (enemyOnBodyEquipments != null) {
			if (result.passed) {
				int extraExp = (int) (Math.pow(myLevel, 2.0)
						+ 5 * myLevel);

				if (myLevel > 30) {
					extraExp += (myLevel - 30) * extraExp * 0.027;
				}

				if (myLevel > enemyLevel) {
					extraExp *= 0.5;
				} else if (myLevel < enemyLevel) {
					extraExp *= 1.5;
				}

				if (extraExp < 0) {
					extraExp = 0;
				}
				result.exp += extraExp;
			}
		} else if (result.passed) {
			// Passes with battleType -5 use the same level formula, scaled by difficulty instead
			// of level comparison.
			if (battleType == -5) {
			    int extraExp = (int) (Math.pow(myLevel, 2.0)
						+ 5 * myLevel);
				
			    if (myLevel > 30) {
					extraExp += (myLevel - 30) * extraExp * 0.027;
				}
			    
			    if (difficulty == CHALLENGE_EASY_BOSS) {
			    	extraExp *= 0.5;
				} else if (difficulty == CHALLENGE_HARD_BOSS) {
					extraExp *= 1.5;
				}
			    
				if (extraExp < 0) {
					extraExp = 0;
				}
				result.exp += extraExp;
			} else {
				// Any other pass adds the defending army's exp and sets sp to its totalStrength /
				// 60, truncated.
				result.exp += defendArmy.exp;
				result.sp = defendArmy.totalStrength / 60;
			}

		}
		// Each excess level removes 10%, compounding, so 100 with 2 levels → 81.
		if (excessLevels > 0) {
			result.exp = (int) (result.exp * Math.pow(0.9, excessLevels));
		}		
		// Experience never ends at 0.
		if (result.exp == 0) {
			result.exp = 1;
		}
	}

	/**
	 * Hits the player made add to enemyWastage, and hits received add to wastage, each at the slot
	 * that was hit.
	 */
	private static void calcWastage(BattleResult result) {
		for (int i = 0; i < result.replay.items.size(); i++) {
			BattleReplayItem item = result.replay.items.get(i);
			if (item.loss > 0) {
				if (item.playerAttack) {
					result.enemyWastage.counts[item.dIndex] += item.loss;
				} else {
					result.wastage.counts[item.dIndex] += item.loss;
				}
			}
		}
	}

	private static void calcDamage(BattleResult result, BattleReplayItem item,
			float dHP, float dFact) {

		item.damage = (int) (dFact);

		int dieCount;
		int liveCount;
		if (item.playerAttack) {

			// Leftover damage joins the new damage, and whole unit HPs become kills with the
			// remainder carried. dHP 100, leftover 30, damage 250 → 2 killed, 80 carried. dHP is
			// truncated to int, so per-unit HP must be at least 1 or the division throws
			// ArithmeticException.
			dieCount = ((int) dFact + dRemainedDamage[item.dIndex])
					/ (int) (dHP);
			dRemainedDamage[item.dIndex] = ((int) dFact + dRemainedDamage[item.dIndex])
					% (int) (dHP);

			liveCount = result.replay.dArmy.counts[item.dIndex];
			// Kills are capped at the units still alive.
			if (dieCount > liveCount) {
				dieCount = liveCount;
			}

			result.replay.dArmy.counts[item.dIndex] -= dieCount;
			// An emptied slot is marked -1 so the target, turn and army-dead checks skip it.
			if (result.replay.dArmy.counts[item.dIndex] == 0) {
				result.replay.dArmy.configIds[item.dIndex] = -1;
			}
		} else {

			dieCount = ((int) dFact + aRemainedDamage[item.dIndex])
					/ (int) (dHP);
			aRemainedDamage[item.dIndex] = ((int) dFact + aRemainedDamage[item.dIndex])
					% (int) (dHP);

			liveCount = result.replay.aArmy.counts[item.dIndex];
			if (dieCount > liveCount) {
				dieCount = liveCount;
			}

			result.replay.aArmy.counts[item.dIndex] -= dieCount;
			if (result.replay.aArmy.counts[item.dIndex] == 0) {
				result.replay.aArmy.configIds[item.dIndex] = -1;
			}
		}

		item.loss = dieCount;
	}

	/**
	 * The coefficient is linear in the attack–defense difference and clamped to [lowReduce,
	 * highBuff]. With calc's rates, attack 80 against defense 100 gives 1 - 20 × 0.015 = 0.7.
	 */
	private static float calcCad(float a_ATK, float d_DEF, float attackRate,
			float defendRate, float lowReduce, float highBuff) {

		float cad;
		if (a_ATK >= d_DEF) {
			cad = 1.0f + (a_ATK - d_DEF) * attackRate;
			if (cad > highBuff) {
				cad = highBuff;
			}
		} else {
			cad = 1.0f - (d_DEF - a_ATK) * defendRate;
			if (cad < lowReduce) {
				cad = lowReduce;
			}
		}

		return cad;
	}

	private static int calcBase(BattleReplayItem item,
			DinosaurConfig.DinosaurConfigItem aDinosaur, DinosaurConfig.DinosaurConfigItem dDinosaur,
			int dEVA, int r) {
		int dBase = 0;;

		// Picks the base from the hit type and matchup; any other type keeps 0.
		if (item.type == ATTACK_TYPE_MISS) {
			dBase = 0;
		} else if (item.type == ATTACK_TYPE_NORMAL) {

			int val = getOvermaster(aDinosaur.type, dDinosaur.type);
			if (val == 1) {
				dBase = (int) ((float) DAMAGE_KE + (r - dEVA) * 10.0f / 100.0f);
			} else if (val == -1) {
				dBase = (int) ((float) DAMAGE_BEI_KE + (r - dEVA) * 10.0f
						/ 100.0f);
			} else {
				dBase = (int) ((float) DAMAGE_SAME + (r - dEVA) * 10.0f / 100.0f);
			}

		} else if (item.type == ATTACK_TYPE_CS) {
			int val = getOvermaster(aDinosaur.type, dDinosaur.type);
			if (val == 1) {
				dBase = DAMAGE_CS_KE;
			} else if (val == -1) {
				dBase = DAMAGE_CS_BEI_KE;
			} else {
				dBase = DAMAGE_CS_SAME;
			}
		}

        // Rank comes from the config id modulo 6. The lower-ranked participant limits the
        // multiplier, and the product is truncated.
        int aRank = (aDinosaur.configId - 1) % 6;
        int dRank = (dDinosaur.configId - 1) % 6;
        int rank = (aRank < dRank) ? aRank : dRank;

		
		return (int) (dBase*DAMAGE_RATE[rank]);
	}

	/**
	 * Stores each occupied slot's starting total HP from the initial armies: per-unit HP × (1 +
	 * buff/1000) × potion, truncated, then × count. 50 HP, buff 200 and 10 units give 600. Only
	 * the player side uses the potion, and slots marked -1 are skipped.
	 */
	private static void calcHps(BattleResult result, int my_hpBuff,
			int enemy_hpBuff, DinosaurPropertiesManager myPropertiesManager,
			DinosaurPropertiesManager enemyPropertiesManager, Potion potion) {
		for (int i = 0; i < result.replay.aHps.length; i++) {
			int dinosaurId = result.replay.aInitArmy.configIds[i];
			if (dinosaurId != -1) {
				result.replay.aHps[i] = (int) (myPropertiesManager
						.getHp(dinosaurId)
						* (my_hpBuff * 1.0f / 1000.0f + 1)*((potion != null) ? (potion.getHp() + 1) : 1.0f))
						* result.replay.aInitArmy.counts[i];
			}
		}

		for (int i = 0; i < result.replay.dHps.length; i++) {
			int dinosaurId = result.replay.dInitArmy.configIds[i];
			if (dinosaurId != -1) {
				result.replay.dHps[i] = (int) (enemyPropertiesManager
						.getHp(dinosaurId)
						* (enemy_hpBuff * 1.0f / 1000.0f + 1))
						* result.replay.dInitArmy.counts[i];
			}
		}
	}

	/**
	 * Computes sqrt(atan(x + 1) · x · ln(1 + x)) · 300 with x = count / 300. A count of 0 gives 0.
	 */
	private static int discount(int number) {
		double x = number / NUMBER_DISCOUNT_ADJUST_COEFFICIENT;
		int n = (int) (Math.sqrt(Math.atan(x + 1) * x * Math.log(1 + x)) * NUMBER_DISCOUNT_ADJUST_COEFFICIENT);
		if (number > 0 && n == 0) {
			n = 1;
		}

		return n;
	}

	/**
	 * Returns 0 when no slot lives; the battle loop calls it only while the target army still has
	 * a living slot.
	 */
	private static int getDefendTroopIndex(Army army, int begin) {
		for (int i = begin; i < begin + 3; i++) {
			int index = i % 3;
			if (army.configIds[index] != -1 && army.counts[index] > 0) {
				return index;
			}
		}

		return 0;
	}

	/**
	 * Strict > lets the lowest index win ties and ignores times of 0 or less. The result is -1
	 * when the best time is below TIME_THRESHOLD.
	 */
	private static int getMaxTimeTroopIndex(Army army, float[] times) {
		int index = -1;
		float max = 0;
		for (int i = 0; i < army.configIds.length; i++) {
			if (army.configIds[i] != -1 && army.counts[i] > 0
					&& times[i] > max) {
				max = times[i];
				index = i;
			}
		}

		if (max < TIME_THRESHOLD) {
			index = -1;
		}

		return index;
	}

	/**
	 * Each living slot gains speed + buff/10, times the potion factor; speed 20 with buff 50 adds
	 * 25 per round.
	 */
	private static void updateTroopTime(Army army, float[] times,
			DinosaurConfig dinosaurConfig, int spdBuff,
			DinosaurPropertiesManager propertiesManager, Potion potion) {
		for (int i = 0; i < army.configIds.length; i++) {
			if (army.configIds[i] != -1 && army.counts[i] > 0) {
				times[i] += (propertiesManager
						.getSpd(army.configIds[i]) + spdBuff / 10.0f)*((potion != null) ? (1 + potion.getSpd()) : 1.0f);
			}
		}
	}

	/**
	 * An army with no occupied, non-empty slot counts as dead.
	 */
	private static boolean armyDead(Army army) {
		for (int i = 0; i < army.configIds.length; i++) {
			if (army.configIds[i] != -1 && army.counts[i] > 0) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Matchups are cyclic: 3 beats 1, 1 beats 2, 2 beats 3. The same type returns 0, and every
	 * other pair, including types outside 1..3, returns -1.
	 */
	private static int getOvermaster(int attackType, int defendType) {
		if (attackType == defendType) {
			return 0;
		} else if (attackType == 3 && defendType == 1) {
			return 1;
		} else if (attackType == 1 && defendType == 2) {
			return 1;
		} else if (attackType == 2 && defendType == 3) {
			return 1;
		}
		return -1;
	}
}
