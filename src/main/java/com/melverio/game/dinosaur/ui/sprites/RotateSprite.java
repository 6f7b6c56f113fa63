/*
 * Rotates the drawable linearly from _startPoint to _stopPoint over the base step run. setObj
 * takes its current degree as the start with zero offset, and setOffset snaps it to the new start.
 */
package com.melverio.game.dinosaur.ui.sprites;

import com.melverio.game.drawable.AbstractDrawable;

public class RotateSprite extends Sprite {

	protected void updateTo(int currentStep) {
		_obj._degree = _startPoint + getPercent() * _offset;
	}

	public void setOffset(float startDegree, float targetDegree) {
		super.setOffset(startDegree, targetDegree);
		if(_obj != null) {
			_obj._degree = _startPoint;
		}
	}

	public void setObj(AbstractDrawable obj) {
		super.setObj(obj);
		if(_obj != null) {
			_startPoint = _obj._degree;
		}
		_offset = 0;
	}

}
