/*
 * Holds one battle's replay state: the starting attacker and defender armies, working copies
 * changed during the battle, per-slot hp arrays and the ordered list of rounds. Round objects are
 * pooled: getEmptyItem pops one from the recycle stack when it can, and clear moves every recorded
 * round back to that stack while resetting armies and hp in place. One replay instance can
 * therefore serve many battles without reallocating.
 */
package com.melverio.game.dinosaur.model.client.runtime.campaign;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public class BattleReplay {

    /**
     * attack's starting sequence
     */
    public Army        aInitArmy;

    /**
     * defence's starting sequence
     */
    public Army        dInitArmy;

    /**
     * armies during the battle, starting as copies of the initial ones
     */
    public Army        aArmy;

    public Army        dArmy;

    /**
     * hp of each troop slot
     */
    public int[]       aHps;
    public int[]       dHps;
    

    public ArrayList<BattleReplayItem> items = new ArrayList<BattleReplayItem>();
    
    private Stack<BattleReplayItem> _recycleItems = new Stack<BattleReplayItem>();
    
    protected BattleReplayItem getEmptyItem() {
    	if (!_recycleItems.empty()) {
    		return _recycleItems.pop();
    	}
    	return new BattleReplayItem();
    }
    
    private void recycleItems(){
    	_recycleItems.addAll(items);
    	items.clear();
    }

    protected void clear() {
        if (aArmy != null) {
            aArmy.clear();
        }
        if (dArmy != null) {
            dArmy.clear();
        }
        if (aInitArmy != null) {
            aInitArmy.clear();
        }
        if (dInitArmy != null) {
            dInitArmy.clear();
        }
        if (aHps != null) {
        	Arrays.fill(aHps, 0);
        }
        if (dHps != null) {
        	Arrays.fill(dHps, 0);
        }

        recycleItems();
    }
}
