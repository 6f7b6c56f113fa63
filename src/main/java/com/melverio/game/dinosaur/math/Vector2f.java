/*
 * Mutable 2-D vector with a scratch pool: callers take a vector with getTemp, use it as an out
 * argument and hand it back with releaseTemp.
 */
package com.melverio.game.dinosaur.math;

import java.util.ArrayList;

/**
 * Mutable 2-D vector. The operations with an out argument write the result into it and return it.
 */
public class Vector2f {

	/**
	 * Pool of scratch vectors. Vectors that are never released are simply replaced by new ones.
	 */
	private static final ArrayList<Vector2f> _temps = new ArrayList<Vector2f>();

	public float x, y;

	public static Vector2f getTemp() {
		int n = _temps.size();
		// Returns the most recently released vector with its old value still in it, or a zero
		// vector when the pool is empty.
		return n == 0 ? new Vector2f() : _temps.remove(n - 1);
	}

	public static void releaseTemp(Vector2f v) {
		_temps.add(v);
	}

	public Vector2f set(Vector2f v) {
		return set(v.x, v.y);
	}

	public Vector2f set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	/**
	 * Scales this vector to unit length in place. A zero vector stays zero.
	 */
	public Vector2f normalize() {
		// (3, 4) has length 5 and becomes (0.6, 0.8).
		float len = (float) Math.sqrt(x * x + y * y);
		if (len != 0) {
			x /= len;
			y /= len;
		}
		return this;
	}

	/** out = this - v */
	public Vector2f subtract(Vector2f v, Vector2f out) {
		// out may be this or v, because both results are computed before set writes them.
		return out.set(x - v.x, y - v.y);
	}

	/** out = this + v */
	public Vector2f add(Vector2f v, Vector2f out) {
		return out.set(x + v.x, y + v.y);
	}

	/** out = this * s */
	public Vector2f scale(float s, Vector2f out) {
		return out.set(x * s, y * s);
	}

	/**
	 * out = this turned 90 degrees counter-clockwise.
	 */
	public Vector2f prep(Vector2f out) {
		return out.set(-y, x);
	}

	public float dot(Vector2f v) {
		return x * v.x + y * v.y;
	}
}
