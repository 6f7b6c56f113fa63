/*
 * Saved social state made of _battleTimeMap, which maps strings to longs, and a counter named
 * _ramdonAccessTimes. initNewGameData creates an empty map and zeroes the counter, and
 * clearRamdonAccessTimes resets the counter. Loading rebuilds nothing, and verify always returns
 * true.
 */
package com.melverio.game.dinosaur.model.client.runtime.social;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ISavedData;

import java.util.HashMap;

public class SocialData implements ISavedData {

	private static final long serialVersionUID = 1L;

	protected HashMap<String, Long> _battleTimeMap;
	protected int _ramdonAccessTimes;

	public void clearRamdonAccessTimes() {
		_ramdonAccessTimes = 0;
	}

	@Override
	public void initNewGameData() {
		_battleTimeMap = new HashMap<String, Long>();
		_ramdonAccessTimes = 0;
	}

	@Override
	public void castToLocalVersion(Archive archive) {
	}

	@Override
	public void buildDataAfterLoad(Archive archive) {
	}

	@Override
	public boolean verify(Archive archive) {
		return true;
	}
}
