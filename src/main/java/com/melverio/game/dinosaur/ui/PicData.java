/*
 * Holds a direct byte buffer that GL fills through getBuffer. toBitmap turns those bytes into an
 * Android bitmap, flipping the row order and repacking RGBA bytes into ARGB ints.
 */
package com.melverio.game.dinosaur.ui;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A screen capture: w*h RGBA pixels as glReadPixels writes them, bottom row first.
 */
public class PicData {

	private final int _width;
	private final int _height;
	private final ByteBuffer _buffer;

	public PicData(int width, int height) {
		_width = width;
		_height = height;
		// Four bytes per pixel, so a 100 × 50 capture takes 20000 bytes.
		_buffer = ByteBuffer.allocateDirect(width * height * 4);
	}

	public Buffer getBuffer() {
		return _buffer;
	}

	/** The pixels as an upright ARGB bitmap. */
	public Bitmap toBitmap() {
		int[] colors = new int[_width * _height];
		for (int y = 0; y < _height; y++) {
			// Source row y becomes bitmap row height-1-y: with height 50, the first row read lands
			// at row 49.
			int row = (_height - 1 - y) * _width;
			for (int x = 0; x < _width; x++) {
				int i = (y * _width + x) * 4;
				int r = _buffer.get(i) & 0xff, g = _buffer.get(i + 1) & 0xff;
				int b = _buffer.get(i + 2) & 0xff, a = _buffer.get(i + 3) & 0xff;
				// Bytes are masked to 0–255 before shifting because ByteBuffer.get returns signed
				// bytes.
				colors[row + x] = a << 24 | r << 16 | g << 8 | b;
			}
		}
		return Bitmap.createBitmap(colors, _width, _height, Bitmap.Config.ARGB_8888);
	}
}
