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
		// e1 and e2 run from the first point to the second point of each segment. Their lengths
		// scale r and s, so r and s are fractions along each segment.
		l1p2.subtract(l1p1, e1);
		Vector2f e2 = Vector2f.getTemp();
		l2p2.subtract(l2p1, e2);

		Vector2f tmp = Vector2f.getTemp();
		l2p1.subtract(l1p1, tmp);

		Vector2f e = Vector2f.getTemp();
		e1.prep(e);

		float ss1 = tmp.dot(e);

		float ss2 = e2.dot(e);

		// 要相交的两线段的向量跟第一条线段的两点的向量的点积
		float r = -(ss1 / ss2);
		// r is taken along the second segment. Outside 0..1 the crossing lies past its ends, and
		// result is left untouched.
		if (r > 1 || r < 0) {
			return false;
		}
		Vector2f e_1 = Vector2f.getTemp();
		e2.prep(e_1);

		ss1 = tmp.dot(e_1);
		float s = ss1 / e1.dot(e_1);
		if (r > 1 || r < 0) {
			return false;
		}
		Vector2f temp = Vector2f.getTemp();
		e1.scale(s, temp);
		// result is l1p1 moved the fraction s along the first segment.
		l1p1.add(temp, result);
		result.subtract(e2, resultEye);

		Vector2f.releaseTemp(e1);
		Vector2f.releaseTemp(e2);
		Vector2f.releaseTemp(tmp);
		Vector2f.releaseTemp(e);
		Vector2f.releaseTemp(e_1);
		Vector2f.releaseTemp(temp);
		// 要相交的两线段的向量跟第一条线段的两点的向量的点积大于0小于1，表示可以相交
		return r >= 0 && r <= 1 && s >= 0 && s <= 1;
	}

}
