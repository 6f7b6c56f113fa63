package com.melverio.game.drawable;

import javax.microedition.khronos.opengles.GL10;

/**
 * Something that draws itself and can serve as the reference box of {@link LayoutUtil}.
 */
public interface IDrawAble {

	/** Draws in the current GL matrix. */
	public void drawing(GL10 gl);

	/** The parent-space x of fraction p of the drawn rectangle (0 left, 1 right). */
	public float toWorldX_p(float p);

	/** The parent-space y of fraction p of the drawn rectangle (0 bottom, 1 top). */
	public float toWorldY_p(float p);
}
