/*
 * Wraps a 16-float matrix in android.opengl.Matrix's column-major layout and maps 2D points
 * through it, ignoring z.
 */
package com.melverio.game.textures.utils;

import android.opengl.Matrix;

/**
 * A 4x4 transform (column-major, as GL) applied to points while filling vertex buffers.
 */
public class TranslateMatrix {

	public final float[] _m = new float[16];

	public TranslateMatrix() {
		identity();
	}

	public void identity() {
		Matrix.setIdentityM(_m, 0);
	}

	public void translatef(float x, float y, float z) {
		// translateM post-multiplies, so the shift is applied in the space of the current
		// transform.
		Matrix.translateM(_m, 0, x, y, z);
	}

	/** x of the transformed point (x, y, 0). */
	public float mapX(float x, float y) {
		// Column-major layout: _m[0] and _m[4] are the first row and _m[12] is the x shift. After
		// translatef(5, 0, 0) on the identity, mapX(1, 2) is 6.
		return _m[0] * x + _m[4] * y + _m[12];
	}

	/** y of the transformed point (x, y, 0). */
	public float mapY(float x, float y) {
		return _m[1] * x + _m[5] * y + _m[13];
	}
}
