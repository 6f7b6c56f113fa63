/*
 * Wraps Math.atan2 and Math.toDegrees for float callers; getDegreeX returns radians between -π and
 * π.
 */
package com.melverio.game.utils;

public class MathUtil {

	/** Angle of the vector from (x1,y1) to (x2,y2) against the x axis, in radians. */
	public static float getDegreeX(float x1, float y1, float x2, float y2) {
		return (float) Math.atan2(y2 - y1, x2 - x1);
	}

	public static float toDegrees(float radians) {
		return (float) Math.toDegrees(radians);
	}
}
