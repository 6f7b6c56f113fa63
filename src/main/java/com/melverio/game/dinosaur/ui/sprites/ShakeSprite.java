/*
 * Jitters every target by half the down-to-up range, moving negative on even steps and positive on
 * odd steps, along x or, when set, along y.
 */
package com.melverio.game.dinosaur.ui.sprites;

import com.melverio.game.drawable.AbstractDrawable;

public class ShakeSprite extends Sprite {
	
	private float _upOffset;
	private float _downOffset;
	
	private boolean _horizontal = true;
	
	private int[] behaviour = { -1 , 1 };
	
	private AbstractDrawable[] _targets;
	
	public ShakeSprite(AbstractDrawable[] targets) {
		_targets = targets;
	}

	public void setOffset(float downOffset, float upOffset) {
		_upOffset = upOffset;
		_downOffset = downOffset;
		// This resets the axis to horizontal, so setIsHorizontal must be called afterwards.
		_horizontal = true;
		// -4 and 4 give 4, and the default 10 steps cancel out to no net shift.
		_offset = (_upOffset - _downOffset)*0.5f;
	}
	
	public void setIsHorizontal(boolean horizontal){
		_horizontal = horizontal;
	}
	
	protected void updateTo(int currentStep) {
		for(int i = 0; i < _targets.length; i++) {
			if (_horizontal) {
				_targets[i]._x += behaviour[currentStep%2] * _offset;
			} else {
				_targets[i]._y += behaviour[currentStep%2] * _offset;
			}
		}
	}

}
