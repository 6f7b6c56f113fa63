/*
 * A process-wide singleton holding the AssetManager. setAssetManager must run before
 * getFileHandle, because a handle keeps the manager it was given and cannot read without one.
 */
package com.melverio.game.dinosaur.asset.file;

import android.content.res.AssetManager;

/**
 * Opens the game's files from the assets that GameActivity hands in.
 */
public class FileManager {

	private static final FileManager sInstance = new FileManager();

	private AssetManager _assetManager;

	public static FileManager getInstance() {
		return sInstance;
	}

	public void setAssetManager(AssetManager assetManager) {
		_assetManager = assetManager;
	}

	/** A handle on the asset at path (relative to assets/). */
	public FileHandle getFileHandle(String path) {
		return new FileHandle(_assetManager, path);
	}
}
