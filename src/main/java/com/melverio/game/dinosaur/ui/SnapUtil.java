/*
 * Holds one static helper that writes a bitmap to a file as PNG.
 */
package com.melverio.game.dinosaur.ui;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes screenshots.
 */
public class SnapUtil {

	/** Saves the bitmap as a PNG file, making its folders first. */
	public static void saveBitmap(Bitmap bmp, File file) throws IOException {
		// The result of mkdirs is not checked; if the folders are missing, the FileOutputStream
		// constructor throws an IOException. The stream is closed in finally even when compress
		// throws.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}
}
