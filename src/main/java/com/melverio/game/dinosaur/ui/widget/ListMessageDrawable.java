/*
 * List message drawable that draws highlights only for rows up to the last real element.
 */
package com.melverio.game.dinosaur.ui.widget;

import com.melverio.game.drawable.IDrawAble;
import com.melverio.game.textures.Texture;
import com.melverio.game.widget.ListProgressMsg;
import com.melverio.game.widget.Scrollable;

import javax.microedition.khronos.opengles.GL10;

public class ListMessageDrawable extends ListProgressMsg{
	/**
	 * Last index allowed a highlight. At -1, no row with a non-negative index gets one.
	 */
	private int _elementindex = -1;
	public ListMessageDrawable(Scrollable.LayoutParam param, IDrawAble hightlight, Texture under, Texture above) {
		super(param, hightlight, under, above);
	}

	public ListMessageDrawable(Scrollable.LayoutParam param, Texture under, Texture above) {
		super(param, under, above);
	}
	
	@Override
	public void drawHightLight(int index, GL10 gl) {
		if(index <= _elementindex){
			super.drawHightLight(index, gl);
		}
	}

	/**
	 * For example, 3 real elements sets the limit to 2, so rows 0 to 2 can be highlighted.
	 */
	public void setRealElement(int realelement){
		_elementindex = realelement -1;
	}
}
