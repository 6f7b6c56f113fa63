/*
 * Gives each thread its own FillBuffers, created on first access and kept for the life of that
 * thread, so scratch state is never shared between threads.
 */
package com.melverio.game.textures.utils;

/**
 * Helpers for building vertex buffers.
 */
public class TextureUtil {

	private static final ThreadLocal<FillBuffers> sFillBuffers = new ThreadLocal<FillBuffers>() {
		@Override
		protected FillBuffers initialValue() {
			return new FillBuffers();
		}
	};

	/** The calling thread's scratch objects. */
	public static FillBuffers getFillBuffer() {
		return sFillBuffers.get();
	}
}
