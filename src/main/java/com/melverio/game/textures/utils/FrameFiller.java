/*
 * Accumulates x, y, z triples in a growing float array and copies them out as floats. clear resets
 * the count but keeps the array.
 */
package com.melverio.game.textures.utils;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Collects points, then writes them as triangle-strip vertices (x, y, z floats each).
 */
public class FrameFiller {

	/**
	 * Room for four points at first. The array doubles when a triple does not fit; for example,
	 * the fifth point grows it to 24 floats.
	 */
	private float[] _points = new float[12];
	private int _count;

	public void clear() {
		_count = 0;
	}

	public void addVector(float x, float y, float z) {
		if (_count + 3 > _points.length) {
			_points = Arrays.copyOf(_points, _points.length * 2);
		}
		_points[_count++] = x;
		_points[_count++] = y;
		_points[_count++] = z;
	}

	/** Puts the points, in the order added, at the buffer's position. */
	public void appendStripV(ByteBuffer buffer) {
		// Writes _count floats, 12 bytes per point. The buffer needs that much room left, and its
		// byte order decides how the floats are encoded.
		for (int i = 0; i < _count; i++) {
			buffer.putFloat(_points[i]);
		}
	}
}
