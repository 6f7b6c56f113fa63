/*
 * Draws a repeated texture as a line between two points. setStartPoint places the frame at the
 * start using its current alignment. setEndPoint then sets the rotation and length from the two
 * points and rebinds the geometry. setEndPoint reads startX and startY, so the start must be set
 * first.
 */
package com.melverio.game.dinosaur.ui.widget;

import android.util.FloatMath;

import com.melverio.game.drawable.frame.RepeatFrame;
import com.melverio.game.textures.Texture;
import com.melverio.game.textures.utils.FillBuffers;
import com.melverio.game.textures.utils.TextureUtil;
import com.melverio.game.textures.utils.TranslateMatrix;
import com.melverio.game.utils.MathUtil;

public class LineFrame extends RepeatFrame{
	
	float startX;
	float startY;
	
	
	float endX;
	float endY;

	public LineFrame(Texture glTexture) {
		super(glTexture, glTexture._width, glTexture._height);
	}
	
	
	public void setStartPoint(float startx,float starty){
		this.startX = startx;
		this.startY = starty;
	
		layoutTo(_alinex, _aliney,startX, startY);
		
	}
	
	public void setEndPoint(float endx,float endy){
		this.endX = endx;
		this.endY = endy;
		
		
		this._degree = MathUtil.toDegrees(MathUtil
				.getDegreeX(startX, startY, endX, endY));
		
		
		// The length is the distance between the points. For example, (0,0) to (3,4) gives a width
		// of 5.
		_width = FloatMath.sqrt((startX - endX) * (startX - endX) + (endY - startY)
				* (endY - startY));

		FillBuffers fillBuffer = TextureUtil.getFillBuffer();
		TranslateMatrix tm = fillBuffer._simpleTm;
		tm.identity();
		tm.translatef(0, 0, 0);
		// Rebinds at the origin with an identity transform so the new _width takes effect.
		bind(0, 0, _width, _height, tm);
		
		
	}

}
