/*
 * Intersects two line segments with a perpendicular dot-product test. It writes the crossing
 * point, and that point moved back by the second segment's vector, into the caller's vectors. The
 * return value reports whether both segment parameters lie in 0 to 1.
 */
package com.melverio.game.dinosaur.math;

public class LineUtil {

	/**
	 * @param resultEye
	 *            set to result - (l2p2 - l2p1)
	 * @return true if the point exists
	 */
	public static boolean getCrossPoint(Vector2f l1p1, Vector2f l1p2,
			Vector2f l2p1, Vector2f l2p2, Vector2f result, Vector2f resultEye) {
		// 线段的向量
		Vector2f e1 = Vector2f.getTemp();
		l1p2.subtract(l1p1, e1);
		Vector2f e2 = Vector2f.getTemp();
		l2p2.subtract(l2p1, e2);

		Vector2f start2From1 = Vector2f.getTemp();
		l2p1.subtract(l1p1, start2From1);

		Vector2f e1Perp = Vector2f.getTemp();
		e1.prep(e1Perp);

		float num = start2From1.dot(e1Perp);

		float den = e2.dot(e1Perp);

		// 要相交的两线段的向量跟第一条线段的两点的向量的点积
		float r = -(num / den);
		if (r > 1 || r < 0) {
			return false;
		}
		Vector2f e2Perp = Vector2f.getTemp();
		e2.prep(e2Perp);

		num = start2From1.dot(e2Perp);
		float s = num / e1.dot(e2Perp);
		if (r > 1 || r < 0) {
			return false;
		}
		Vector2f offset = Vector2f.getTemp();
		// s is the fraction along the first segment: with l1p1 (0,0), l1p2 (4,0) and s 0.25,
		// result becomes (1,0).
		e1.scale(s, offset);
		l1p1.add(offset, result);
		result.subtract(e2, resultEye);

		// Temporaries taken from Vector2f.getTemp are handed back here.
		Vector2f.releaseTemp(e1);
		Vector2f.releaseTemp(e2);
		Vector2f.releaseTemp(start2From1);
		Vector2f.releaseTemp(e1Perp);
		Vector2f.releaseTemp(e2Perp);
		Vector2f.releaseTemp(offset);
		// 要相交的两线段的向量跟第一条线段的两点的向量的点积大于0小于1，表示可以相交
		return r >= 0 && r <= 1 && s >= 0 && s <= 1;
	}

}
