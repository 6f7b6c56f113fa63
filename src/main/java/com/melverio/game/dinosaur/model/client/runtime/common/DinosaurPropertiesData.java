/*
 * Saved list of per-dinosaur upgrade levels. For a new game it is filled with one zero-level
 * DinosaurPropertiesInfo per DinosaurConfig row, in the config's iteration order. The player's
 * DinosaurPropertiesManager instance reads _infoList directly through package access.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;

import java.util.ArrayList;

/**
 * The player's attribute upgrade levels, one entry per dinosaur (added in archive version 7).
 */
public class DinosaurPropertiesData implements ISavedData {

	private static final long serialVersionUID = 1L;

	/**
	 * There is no lookup index: DinosaurPropertiesManager finds an entry by scanning the list for
	 * its dinosaur id.
	 */
	ArrayList<DinosaurPropertiesInfo> _infoList;

	@Override
	public void initNewGameData() {
		_infoList = new ArrayList<DinosaurPropertiesInfo>();
		DinosaurConfig config = ConfigManager.getInstance().getDinosaurConfig();
		// Walks the config as a linked sequence, first() and then next(item) until null, so every
		// config row gets one entry.
		for (DinosaurConfig.DinosaurConfigItem item = config.first(); item != null; item = config.next(item)) {
			DinosaurPropertiesInfo info = new DinosaurPropertiesInfo();
			info.init(item.configId);
			_infoList.add(info);
		}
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
