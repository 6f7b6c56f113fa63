/*
 * Groups a point collector and a transform so that one thread can reuse them across draws instead
 * of allocating new ones; both keep their state between uses.
 */
package com.melverio.game.textures.utils;

/**
 * Scratch objects for filling vertex buffers, one set per thread (TextureUtil.getFillBuffer).
 */
public class FillBuffers {
	public final FrameFiller _fFiller = new FrameFiller();
	public final TranslateMatrix _simpleTm = new TranslateMatrix();
}
