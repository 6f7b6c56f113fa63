/*
 * Interpolates the drawable's x and y scale from start to target values across the base step run.
 * setObj seeds the start from the current scale with no change. setOffset applies one pair to both
 * axes and snaps the drawable to the start.
 */
package com.melverio.game.dinosaur.ui.sprites;

import com.melverio.game.drawable.AbstractDrawable;

public class ScaleSprite extends Sprite {

	private float _offsetX;
	private float _offsetY;

	private float _startScaleX;
	private float _startScaleY;
	private float _endScaleX;
	private float _endScaleY;

	public void setOffset(float start, float target) {
		setOffsetX(start, target);
		setOffsetY(start, target);
		_obj.setScale(_startScaleX, _startScaleY);
	}

	public void setOffsetX(float start, float target) {
		_startScaleX = start;
		_endScaleX = target;
		// setOffsetX and setOffsetY leave the drawable's current scale untouched.
		_offsetX = _endScaleX - _startScaleX;
	}

	public void setOffsetY(float start, float target) {
		_startScaleY = start;
		_endScaleY = target;
		_offsetY = _endScaleY - _startScaleY;
	}

	public void setObj(AbstractDrawable obj) {
		super.setObj(obj);
		_startScaleX = _obj.getScalex();
		_startScaleY = _obj.getScaley();
		_offsetX = 0;
		_offsetY = 0;
	}

	protected void updateTo(int currentStep) {
		_obj.setScale(_startScaleX + getPercent() * _offsetX, _startScaleY + getPercent() * _offsetY);
	}
}
