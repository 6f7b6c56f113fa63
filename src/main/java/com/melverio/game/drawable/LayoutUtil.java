/*
 * Moves one drawable so that a fractional point of it lands on a fractional point of another
 * drawable. The target point is turned into a world position first.
 */
package com.melverio.game.drawable;

/**
 * The layout primitive: puts a point of one drawable onto a point of another in the same space.
 */
public class LayoutUtil {

	public static void layout(AbstractDrawable a, float ax, float ay, IDrawAble b, float bx, float by) {
		layout(a, ax, ay, b, bx, by, 0, 0);
	}

	/**
	 * Moves a so that its point at fractions (ax,ay) of its drawn rectangle lies on b's point at
	 * (bx,by), plus (ox,oy).
	 */
	public static void layout(AbstractDrawable a, float ax, float ay, IDrawAble b, float bx, float by,
			float ox, float oy) {
		// Only b's point is converted to world space. a receives that position directly, so the
		// two drawables are expected to share one coordinate space.
		a.layoutTo(ax, ay, b.toWorldX_p(bx) + ox, b.toWorldY_p(by) + oy);
	}
}
