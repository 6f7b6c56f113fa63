/*
 * Plain record of one replay round: slot indices, side flag, damage, loss and type.
 */
package com.melverio.game.dinosaur.model.client.runtime.campaign;

/**
 * battle round
 */
public class BattleReplayItem {

    public int aIndex;
    public boolean playerAttack;
    public int dIndex;
    public int damage;
    public int loss;
    public int type;
}
