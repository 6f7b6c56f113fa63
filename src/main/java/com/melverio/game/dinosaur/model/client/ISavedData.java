package com.melverio.game.dinosaur.model.client;

import java.io.Serializable;

/**
 * A part of the saved Archive. Parts are written with Java serialization, so derived state is kept
 * in transient fields and rebuilt by buildDataAfterLoad.
 */
public interface ISavedData extends Serializable {

	/**
	 * Fills a freshly constructed part for a new game. Runs before the archive is handed to
	 * ClientDataManager, so only ConfigManager may be used.
	 */
	void initNewGameData();

	/**
	 * Upgrades data read from an older archive; archive.getVersionNumber() is the version read.
	 */
	void castToLocalVersion(Archive archive);

	/**
	 * Rebuilds transient state after a load or a new game; may run more than once.
	 */
	void buildDataAfterLoad(Archive archive);

	/**
	 * False rejects the loaded archive.
	 */
	boolean verify(Archive archive);
}
