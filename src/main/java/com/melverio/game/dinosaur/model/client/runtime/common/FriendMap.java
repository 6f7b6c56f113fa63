/*
 * Reuses Map's load-time layout to show a friend's village: init installs the report's lists in
 * the inherited fields and runs buildDataAfterLoad without an archive.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import java.util.List;

/**
 * A friend's village rebuilt from an uploaded map report, for display only.
 */
public class FriendMap extends Map {

	private static final long serialVersionUID = 1L;

	/**
	 * Takes the report's facilities and unlocked blocks and lays them out on a fresh grid. The
	 * blocks are opened before any facility is placed, so no removal touches the player's data.
	 */
	public void init(List<Facility> inMapFacilityList, boolean[] unlockBlock) {
		_grid = null;
		// The lists are held by reference, not copied.
		_inMapFacilityList = inMapFacilityList;
		_unlockBlock = unlockBlock;
		buildDataAfterLoad(null);
	}
}
