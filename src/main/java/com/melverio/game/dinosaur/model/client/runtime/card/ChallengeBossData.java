/*
 * Persists the single cool-down timestamp of the challenge boss through the ISavedData hooks; a
 * new game starts with no cool-down.
 */
package com.melverio.game.dinosaur.model.client.runtime.card;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ISavedData;

/**
 * Saved state of the challenge boss, kept for ChallengeBossManager (added in archive version 9).
 */
public class ChallengeBossData implements ISavedData {

	private static final long serialVersionUID = 1L;

	/**
	 * Game time of the last challenge battle; 0 means no cool-down is running.
	 */
	long _refreshTime;

	@Override
	public void initNewGameData() {
		_refreshTime = 0;
	}

	@Override
	public void castToLocalVersion(Archive archive) {
	}

	@Override
	public void buildDataAfterLoad(Archive archive) {
	}

	@Override
	public boolean verify(Archive archive) {
		// No checks are made; every loaded state is accepted.
		return true;
	}
}
