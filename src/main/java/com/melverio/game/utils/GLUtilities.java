/*
 * Offers two unrelated sets of GL 1.x helpers. The first is a stencil mask that draws a shape into
 * the stencil only and then limits drawing to it; enableMask and disableMask must bracket the
 * masked drawing. The second fills vertex and texture-coordinate buffers from newFloatBuffer with
 * quads through putQuad, and drawTriangles hands them to GL.
 */
package com.melverio.game.utils;

import com.melverio.game.drawable.AbstractDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * GL helpers: clipping masks and textured triangles.
 */
public class GLUtilities {

	/**
	 * Clips what is drawn until disableMask to the shape of mask, drawn in the current matrix
	 * into the stencil buffer (the surface needs stencil bits).
	 */
	public static void enableMask(GL10 gl, AbstractDrawable mask) {
		// Clears the whole stencil to 0, so only pixels of this mask end up as 1.
		gl.glClear(GL10.GL_STENCIL_BUFFER_BIT);
		gl.glEnable(GL10.GL_STENCIL_TEST);
		gl.glStencilFunc(GL10.GL_ALWAYS, 1, 1);
		// Every fragment of the mask writes 1, whether the stencil or depth test passes or not.
		gl.glStencilOp(GL10.GL_REPLACE, GL10.GL_REPLACE, GL10.GL_REPLACE);
		// Color writes are off, so the mask shape changes only stencil values and no visible
		// pixels.
		gl.glColorMask(false, false, false, false);
		mask.drawing(gl);
		gl.glColorMask(true, true, true, true);
		// From here on a pixel is drawn only where the stencil holds 1, and KEEP leaves the mask
		// intact for later draws.
		gl.glStencilFunc(GL10.GL_EQUAL, 1, 1);
		gl.glStencilOp(GL10.GL_KEEP, GL10.GL_KEEP, GL10.GL_KEEP);
	}

	public static void disableMask(GL10 gl) {
		// Only switches the test off; the stencil keeps its values until the next enableMask
		// clears it.
		gl.glDisable(GL10.GL_STENCIL_TEST);
	}

	/** A direct, native-order buffer of n floats. */
	public static FloatBuffer newFloatBuffer(int n) {
		// GL 1.x on Android reads client arrays from direct buffers, which is why the buffer is
		// direct and in native order. At 4 bytes per float, 12 floats allocate 48 bytes.
		return ByteBuffer.allocateDirect(n * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/**
	 * Appends the two triangles of the rectangle (x0,y0)-(x1,y1) to v, and its texture
	 * coordinates (u0,v0 at x0,y0; u1,v1 at x1,y1) to t.
	 */
	public static void putQuad(FloatBuffer v, FloatBuffer t, float x0, float y0, float x1, float y1,
			float u0, float v0, float u1, float v1) {
		// Writes 12 floats (6 vertices) to each buffer: triangles (x0,y0),(x1,y0),(x0,y1) and
		// (x1,y0),(x1,y1),(x0,y1). Each quad needs 12 floats of room in both buffers, or put
		// throws.
		v.put(x0).put(y0).put(x1).put(y0).put(x0).put(y1).put(x1).put(y0).put(x1).put(y1).put(x0).put(y1);
		t.put(u0).put(v0).put(u1).put(v0).put(u0).put(v1).put(u1).put(v0).put(u1).put(v1).put(u0).put(v1);
	}

	/** Draws the first count vertices of v/t as triangles with the bound texture. */
	public static void drawTriangles(GL10 gl, FloatBuffer v, FloatBuffer t, int count) {
		// Rewinds both buffers because GL reads from their current position. count is in vertices,
		// 6 per quad.
		v.position(0);
		t.position(0);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, v);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, t);
		// The texture and client states stay enabled afterwards.
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, count);
	}
}
