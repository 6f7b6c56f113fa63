package com.melverio.game.dinosaur.map.war;

import javax.microedition.khronos.opengles.GL10;

import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;

/**
 * Shows a battle: replays a computed BattleResult, with the hit points of both sides.
 */
public class WarLayer {

	private float _width;
	private float _height;
	/** 0 paused, 1 running. */
	private int _state;

	public void setWidthHeight(float w, float h) {
		_width = w;
		_height = h;
	}

	public void setState(int state) {
		_state = state;
	}

	public int getState() {
		return _state;
	}

	public void initWar(BattleResult result) {
		throw new UnsupportedOperationException("battle replay");
	}

	public void draw(GL10 gl) {
		throw new UnsupportedOperationException("battle replay");
	}

	public void onTouch(float x, float y) {
		throw new UnsupportedOperationException("battle replay");
	}

	public int getPlayerCurHp() {
		throw new UnsupportedOperationException("battle replay");
	}

	public int getEnemyCurHp() {
		throw new UnsupportedOperationException("battle replay");
	}

	public int getPlayerTotalHp() {
		throw new UnsupportedOperationException("battle replay");
	}

	public int getEnemyTotalHp() {
		throw new UnsupportedOperationException("battle replay");
	}

	/** Ends the battle early: a retreat when flee. */
	public void exitWar(boolean flee) {
		throw new UnsupportedOperationException("battle replay");
	}
}
