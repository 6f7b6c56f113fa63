/*
 * Interpolates the drawable's position from start to target across the base step run. setOffset
 * uses one pair for both axes, and setOffsetX and setOffsetY snap the drawable to the start.
 * setObj seeds the start from the current position with no movement.
 */
package com.melverio.game.dinosaur.ui.sprites;

import com.melverio.game.drawable.AbstractDrawable;

public class TranslateSprite extends Sprite{
	
	private float _offsetX;
	private float _offsetY;
	
	private float _startX;
	private float _startY;
	private float _endX;
	private float _endY;
	
	public void setOffset(float start, float target) {
		setOffsetX(start, target);
		setOffsetY(start, target);
	}
	
	public void setObj(AbstractDrawable obj) {
		super.setObj(obj);
		_startX = _obj._x;
		_startY = _obj._y;
		_offsetX = 0;
		_offsetY = 0;
	}
	
	public void setOffsetX(float start, float target) {
		_startX = start;
		_endX = target;
		_offsetX = _endX - _startX;
		_obj._x = _startX;
	}
	
	public void setOffsetY(float start, float target) {
		_startY = start;
		_endY = target;
		_offsetY = _endY - _startY;
		_obj._y = _startY;
	}
	
	protected void updateTo(int currentStep) {
		// Going from 0 to 90 over 10 steps puts step 3 at 30.
		_obj._x = _startX + getPercent() * _offsetX;
		_obj._y = _startY + getPercent() * _offsetY;
	}

}
