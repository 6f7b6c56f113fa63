package com.melverio.game.dinosaur.map;

/**
 * The facilities on the base map and the map's modes: build, move/sell and unlock. The modes come
 * with the base map's touches.
 */
public class MapManager {

	/** Enters build mode with a new facility, or one taken from the warehouse when isNew is false. */
	public void createElement(int configId, int level, boolean isNew) {
		throw new UnsupportedOperationException("build mode");
	}

	/** Ends build mode, keeping the new facility when ok. */
	public void confirmAddElement(boolean ok) {
		throw new UnsupportedOperationException("build mode");
	}

	public void enterMSMode() {
		throw new UnsupportedOperationException("move/sell mode");
	}

	public void exitMSMode(boolean ok) {
		throw new UnsupportedOperationException("move/sell mode");
	}

	public void exitEditMode(boolean ok) {
		throw new UnsupportedOperationException("move/sell mode");
	}

	public void showSellConfirmViewOfSelectedElement() {
		throw new UnsupportedOperationException("move/sell mode");
	}

	public void confirmSellSelectedElement() {
		throw new UnsupportedOperationException("move/sell mode");
	}

	public void enterUnlockMode() {
		throw new UnsupportedOperationException("unlock mode");
	}

	public void exitUnlockMode() {
		throw new UnsupportedOperationException("unlock mode");
	}

	/** The model has unlocked a block: its scenery and facilities are gone. */
	public void confirmUnlockBlock() {
		throw new UnsupportedOperationException("unlock mode");
	}

	/** Shows or hides the production status over the facilities. */
	public void switchProduceAnimationState() {
		throw new UnsupportedOperationException("production status");
	}

	/** The map's mode: 4 while moving, 5 while selling. */
	public int getMapState() {
		throw new UnsupportedOperationException("map modes");
	}

	/** The player has reached a new level. */
	public void confirmUpgradeLevel() {
		throw new UnsupportedOperationException("level up");
	}
}
