/*
 * A ColorFrame drawn as a diamond: setSize replaces the inherited geometry with four vertices
 * centered on the origin at the top, left, right and bottom points. The center fields are set to
 * half the width and height.
 */
package com.melverio.game.dinosaur.ui.widget;

import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.textures.utils.FillBuffers;
import com.melverio.game.textures.utils.FrameFiller;
import com.melverio.game.textures.utils.TextureUtil;

import java.nio.Buffer;

public class DiamondColorFrame extends ColorFrame{

	public DiamondColorFrame(float width, float height) {
		super(width, height);
	}
	
	public DiamondColorFrame(float width, float height, int argb) {
		this(width, height);
		setColor(argb);
	}

	@Override
	public void setSize(float width, float height) {
		_width = width;
		_height = height;
		
		
		_centerx = _width / 2;
		_centery = _height / 2;

		// The fill buffer comes from TextureUtil, which is why it is cleared before use. Points go
		// in top, left, right, bottom order and are appended to _verticesBytes, whose position is
		// then rewound to 0.
		FillBuffers flocal = TextureUtil.getFillBuffer();
		FrameFiller filler = flocal._fFiller;
		filler.clear();
		filler.addVector(0, _height / 2, 0);
		filler.addVector(-_width / 2, 0, 0);
		filler.addVector(_width / 2, 0, 0);
		filler.addVector(0, -_height / 2, 0);
		filler.appendStripV(_verticesBytes);
		((Buffer) _verticesBytes).position(0);
	}
}
