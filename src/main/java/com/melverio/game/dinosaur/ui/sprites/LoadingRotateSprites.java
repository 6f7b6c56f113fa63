/*
 * Spins the drawable endlessly in 45-degree steps counting down from _stopPoint. Unlike the base
 * update, the step counter wraps to 0 after _step ticks instead of ending the run, and the start
 * delay is ignored.
 */
package com.melverio.game.dinosaur.ui.sprites;

import com.melverio.game.drawable.AbstractDrawable;

public class LoadingRotateSprites extends Sprite {

	private final int ROTATE_DEGREE = 45;

	protected void updateTo(int currentStep) {
		// With _stopPoint 0 and 10 steps this gives 0, -45 … -405, then 0 again.
		_obj._degree = _stopPoint - (currentStep * ROTATE_DEGREE);
	}

	@Override
	public void setOffset(float startDegree, float targetDegree) {
		super.setOffset(startDegree, targetDegree);
		if (_obj != null) {
			_obj._degree = _startPoint;
		}
	}

	@Override
	public void setObj(AbstractDrawable obj) {
		super.setObj(obj);
		if (_obj != null) {
			_startPoint = _obj._degree;
		}
		_offset = 0;
	}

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
			
			if (_step <= _currentStep) {
				_currentStep = 0;
			}
		}
	}
}
