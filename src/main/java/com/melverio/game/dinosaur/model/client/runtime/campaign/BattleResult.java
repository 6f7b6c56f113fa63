/*
 * Carries the outcome of one campaign encounter: pass flag, grid position, resource and sp
 * rewards, chest reward fields, dropped equipment or potion, elite and boss flags, losses on both
 * sides and the replay. init prepares a result for a battle: it allocates the replay armies, hp
 * arrays and wastage armies the first time only, then refills them from the two input armies.
 * clear resets values between battles and keeps those objects.
 */
package com.melverio.game.dinosaur.model.client.runtime.campaign;

import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.model.client.runtime.potion.Potion;

public class BattleResult {

    public boolean passed;
    public int position;
    public int gridId;
    public int meat;
    public int grass;
    public int stone;
    public int sp;
    /**
     * category of reward, see ChestConfig
     */
    public int rewardType;
    public int rewardId;
    public int amount;

    public Equipment equipment;
    public Potion potion;
    public boolean elite;
    public boolean eliteHavePassed;
    public boolean boss;
    public int backgroundId;

    public Army wastage;
    public Army enemyWastage;

    public int exp;

    public BattleReplay replay;

    /**
     * resets the values, reusing the armies and the replay instead of dropping them
     */
    protected void clear() {
        meat = 0;
        grass = 0;
        stone = 0;
        sp = 0;
        exp = 0;
        passed = false;
        elite = false;
        boss = false;
        eliteHavePassed = false;
        // Uses -1, the same value as Campaign.INVALID_POSITION.
        position = -1;

        gridId = 0;
        if (wastage != null) {
            wastage.clear();
        }
        if (enemyWastage != null) {
            enemyWastage.clear();
        }

        // clear but not delete references
        if (replay != null) {
            replay.clear();
        }
        // Dropping these references means a reused result starts the next battle with no drop.
        equipment = null;
        potion = null;
    }

    protected void init(Army attackArmy, Army defendArmy) {
        if (replay == null) {
            replay = new BattleReplay();
        }

        if (replay.aInitArmy == null) {
            replay.aInitArmy = new Army(Army.DEFAULT_TROOP_COUNT);
        }
        // Every allocation uses DEFAULT_TROOP_COUNT, so the input armies may have at most three
        // slots or copy throws.
        replay.aInitArmy.copy(attackArmy);

        if (replay.dInitArmy == null) {
            replay.dInitArmy = new Army(Army.DEFAULT_TROOP_COUNT);
        }
        replay.dInitArmy.copy(defendArmy);

        if (replay.aArmy == null) {
            replay.aArmy = new Army(Army.DEFAULT_TROOP_COUNT);
        }
        replay.aArmy.copy(attackArmy);

        if (replay.dArmy == null) {
            replay.dArmy = new Army(Army.DEFAULT_TROOP_COUNT);
        }
        replay.dArmy.copy(defendArmy);

        if (replay.aHps == null) {
            replay.aHps = new int[Army.DEFAULT_TROOP_COUNT];
        }
        if (replay.dHps == null) {
            replay.dHps = new int[Army.DEFAULT_TROOP_COUNT];
        }

        if (wastage == null) {
            wastage = new Army(Army.DEFAULT_TROOP_COUNT);
        }
        // Wastage armies get only the slot config ids here; their counts are left untouched for
        // the battle to fill with losses.
        for (int i = 0; i < replay.aArmy.configIds.length; i++) {
            wastage.configIds[i] = replay.aArmy.configIds[i];
        }

        if (enemyWastage == null) {
            enemyWastage = new Army(Army.DEFAULT_TROOP_COUNT);
        }
        for (int i = 0; i < replay.dArmy.configIds.length; i++) {
            enemyWastage.configIds[i] = replay.dArmy.configIds[i];
        }
    }

    @Override
    public String toString() {
        // Needs init to have run, since wastage is null until then.
        return "exp:" + exp + ", sp:" + sp + ", passed:" + passed + ", wastage:" + wastage.toString();
    }
}
