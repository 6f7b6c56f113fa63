/*
 * Pairs an AssetManager with a path, and each read() opens a new InputStream on that asset, which
 * the caller must close.
 */
package com.melverio.game.dinosaur.asset.file;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * One asset file; read() opens it.
 */
public class FileHandle {

	private final AssetManager _assetManager;
	private final String _path;

	public FileHandle(AssetManager assetManager, String path) {
		_assetManager = assetManager;
		_path = path;
	}

	/** A new stream on the file; IOException if it is missing. */
	public InputStream read() throws IOException {
		// Each call opens a new stream, so one handle can be read many times.
		return _assetManager.open(_path);
	}
}
