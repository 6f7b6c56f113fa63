/*
 * Registers one file with the media scanner. The constructor connects, the connected callback asks
 * for a scan of the file's absolute path as PNG, and the completion callback disconnects.
 */
package com.melverio.game.dinosaur.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.MediaScannerConnectionClient;
import android.net.Uri;

import java.io.File;

/**
 * Hands a saved screenshot to the media scanner so it shows in the gallery. Connects on creation
 * and disconnects once the file is scanned.
 */
public class MelverioMediaScanner implements MediaScannerConnectionClient {

	private final MediaScannerConnection _connection;
	private final File _file;

	public MelverioMediaScanner(Context context, File file) {
		_file = file;
		_connection = new MediaScannerConnection(context, this);
		// Because the connection is made here, the scan starts on its own once the service
		// answers, and no further call is needed.
		_connection.connect();
	}

	@Override
	public void onMediaScannerConnected() {
		_connection.scanFile(_file.getAbsolutePath(), "image/png");
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		_connection.disconnect();
	}
}
