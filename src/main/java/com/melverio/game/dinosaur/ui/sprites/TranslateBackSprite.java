/*
 * Moves the drawable from start to target and back within one run. setStep doubles the count so
 * each half gets the requested number of steps, and getPercent restarts from 0 at the midpoint.
 */
package com.melverio.game.dinosaur.ui.sprites;

import com.melverio.game.drawable.AbstractDrawable;

public class TranslateBackSprite extends Sprite {
	
	private float _offsetX;
	private float _offsetY;
	
	private float _startX;
	private float _startY;
	private float _endX;
	private float _endY;
	
	public TranslateBackSprite() {
		super();
	}
	
	public void setOffset(float start, float target) {
		setOffsetX(start, target);
		setOffsetY(start, target);
	}
	
	public void setStep(int steps){
		_step = steps*2;
	}
	
	public void setObj(AbstractDrawable obj) {
		super.setObj(obj);
		_startX = _obj._x;
		_startY = _obj._y;
		_offsetX = 0;
		_offsetY = 0;
	}
	
	protected float getPercent() {
		// With setStep(5), steps 0 to 4 and steps 5 to 9 both give 0, 0.25 … 1, going out and then
		// back.
		return (float) (_currentStep % (_step/2)) / (_step/2 - 1);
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
		_obj._x = _startX + getPercent() * _offsetX;
		_obj._y = _startY + getPercent() * _offsetY;
		// The second half overwrites the forward position with the return leg measured from _endX.
		if(currentStep>=_step/2){
			_obj._x = _endX - getPercent() * _offsetX;
			_obj._y = _endY - getPercent() * _offsetY;
		}
	}

}
