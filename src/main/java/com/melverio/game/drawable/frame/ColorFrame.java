/*
 * Draws a flat or two-colour rectangle with untextured GL. setSize writes four triangle-strip
 * vertices around the origin into a direct buffer. Each draw refills the colour array from the top
 * and bottom ARGB values scaled by the inherited sAlpha, shifts to the centre and draws one strip.
 */
package com.melverio.game.drawable.frame;

import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.textures.utils.FrameFiller;
import com.melverio.game.textures.utils.TextureUtil;
import com.melverio.game.utils.GLUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A flat-coloured rectangle, or a vertical gradient. Its four strip vertices (x, y, z) are
 * centred on (_centerx, _centery).
 */
public class ColorFrame extends AbstractDrawable {

	/**
	 * 48 bytes hold four vertices of three 4-byte floats.
	 */
	protected ByteBuffer _verticesBytes = ByteBuffer.allocateDirect(48).order(ByteOrder.nativeOrder());
	protected float _centerx, _centery;
	/** ARGB of the top and bottom vertices. */
	protected int _top, _bottom;
	/**
	 * 16 floats hold RGBA for each of the four vertices, refilled on every draw.
	 */
	private FloatBuffer _colors = GLUtilities.newFloatBuffer(16);

	public ColorFrame(float width, float height) {
		setSize(width, height);
	}

	public ColorFrame(float width, float height, int argb) {
		this(width, height);
		setColor(argb);
	}

	public void setColor(int argb) {
		_top = argb;
		_bottom = argb;
	}

	/** A gradient from colors[0] at the top to colors[1] at the bottom. */
	public void setColor(int[] colors) {
		_top = colors[0];
		_bottom = colors[1];
	}

	public void setSize(float width, float height) {
		_width = width;
		_height = height;
		_centerx = width / 2;
		_centery = height / 2;
		FrameFiller filler = TextureUtil.getFillBuffer()._fFiller;
		filler.clear();
		// The order bottom-left, bottom-right, top-left, top-right is the order a triangle strip
		// needs to cover the quad.
		filler.addVector(-_centerx, -_centery, 0);
		filler.addVector(_centerx, -_centery, 0);
		filler.addVector(-_centerx, _centery, 0);
		filler.addVector(_centerx, _centery, 0);
		filler.appendStripV(_verticesBytes);
		// Rewinds the buffer so GL reads from the first vertex, whatever position the filler left
		// it at.
		_verticesBytes.position(0);
	}

	private void putColor(int argb) {
		// Colours are premultiplied. With 0x80FF0000 and sAlpha 1, a is 128/255 ≈ 0.502, red
		// becomes 0.502, and green and blue stay 0.
		float a = (argb >>> 24) / 255f * sAlpha;
		// The colour is written twice because each colour covers two vertices of the strip.
		for (int i = 0; i < 2; i++) {
			_colors.put((argb >> 16 & 0xff) / 255f * a).put((argb >> 8 & 0xff) / 255f * a)
					.put((argb & 0xff) / 255f * a).put(a);
		}
	}

	@Override
	protected void drawComponent(GL10 gl) {
		_colors.clear();
		// Bottom comes first because the first two strip vertices have y = -_centery.
		putColor(_bottom);
		putColor(_top);
		_colors.position(0);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		// The vertices are centred on the origin, so this shift makes the rectangle cover (0,0) to
		// (width,height) in local space.
		gl.glTranslatef(_centerx, _centery, 0);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, _verticesBytes);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, _colors);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		// Only the colour array is switched off again; texturing stays disabled as set above.
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}
}
