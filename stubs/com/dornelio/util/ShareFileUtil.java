// Stand-in for the DorneLio library's share-file helper: copies an asset to a file other apps can
// read.
package com.dornelio.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShareFileUtil {

	/** Copies the named asset into the external cache; null when that fails. */
	public static File getShareFileFromAsset(Context context, String assetName) {
		File file = new File(context.getExternalCacheDir(), assetName);
		try (InputStream in = context.getAssets().open(assetName);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
