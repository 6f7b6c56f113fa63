/*
 * Sets the drawable, and each entry of _objs up to the first null, to one alpha interpolated from
 * _startPoint by _offset. Each time the step run ends it calls start() again, so the fade repeats.
 */
package com.melverio.game.dinosaur.ui.sprites;

import com.melverio.game.drawable.AbstractDrawable;

public class NewSprite extends AlphaSprite {
	
	AbstractDrawable _objs[];
	
	@Override
	public void update() {
		_time = System.currentTimeMillis();
		if (!_start) {
			return;
		}

		if (_time - _oldTime >= _deltaTime) {
			updateTo(_currentStep);
			_currentStep++;
			_oldTime = _time;

			_start = _step > _currentStep;
			if (!_start) {
				start();
			}
		}
	}
	
	@Override
	public void updateTo(int currentStep) {
		
		if (_obj != null) {
			_obj._alpha = _startPoint + getPercent() * _offset;
		}
		if (_objs != null) {
			for (int i = 0; i < _objs.length; i++) {
				if (_objs[i] == null) {
					break;
				}
				_objs[i]._alpha = (_startPoint + getPercent() * _offset);
			}
		}
	}
	
	public void setObjs(AbstractDrawable[] _objs) {
		this._objs = _objs;
	}
	
}
