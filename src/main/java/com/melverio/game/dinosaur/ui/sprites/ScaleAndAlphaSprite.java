/*
 * Animates a dialog in or out by stepping its scale 0.1 at a time between startPoint and 1, and
 * derives its alpha from that scale. show or hide stamps the clock and snaps the starting values,
 * but is ignored while a run is active. update advances one step every _deltaTime ms and sets the
 * dialog's status once the range is crossed.
 */
package com.melverio.game.dinosaur.ui.sprites;

import com.melverio.game.dinosaur.ui.DialogContainer;

public class ScaleAndAlphaSprite {
	private boolean _start = false;
	private boolean _isShow = true;
	private float _delta = 0.1f;
	private float _scale = 0;
	private int _totalTime = 40;
	private int _steps = 10;
	private int _deltaTime = 4;
	private float startPoint = 0.7f;

	private long _oldTime;
	private long _time;

	private DialogContainer _obj;

	public ScaleAndAlphaSprite() {
	}

	public ScaleAndAlphaSprite(DialogContainer obj) {
		_obj = obj;
	}

	public void setTotalTime(int _totalTime) {
		this._totalTime = _totalTime;
	}
	
	public void setSteps(int _steps) {
		this._steps = _steps;
		// The interval is rounded: a total of 40 over 10 steps gives 4 ms, while 47 gives 5
		// because the remainder 7 exceeds 5. setTotalTime must come first.
		this._deltaTime = _totalTime / _steps;
		if(_totalTime % _steps > _steps/2) {
			this._deltaTime++;
		}
	}

	public void show() {
		if (!_start) {
			_isShow = true;
			_start = true;
			init();
		}
	}

	// scale the dialog starts from when shown (and ends at when hidden); full size is 1.0f
	public void setStartPoint(float startp) {
		startPoint = startp;
	}

	private void init() {
		_oldTime = System.currentTimeMillis();
		_time = _oldTime;
		if(_isShow) {
			_scale = startPoint;
		} else {
			_scale = 1;
		}
		_obj._alpha = _isShow?0:1;
		_obj.setScale(_scale);
	}

	public void hide() {
		if (!_start) {
			_isShow = false;
			_start = true;
			init();
		}
	}

	public boolean isStart() {
		return _start;
	}

	public boolean isShow() {
		return _isShow;
	}

	public void update() {
		_time = System.currentTimeMillis();
		if (!_start) {
			return;
		}
		
		if (_time - _oldTime >= _deltaTime) {
			if(_isShow) {
				_scale += _delta;
				_start = _scale <= 1.0f;
			} else {
				_scale -= _delta;
				_start = _scale >= startPoint;
			}
			_obj.setScale(getPercent());
			// Maps scale startPoint..1 onto alpha 1-startPoint..1. With a startPoint of 0.7, scale
			// 0.85 gives 0.5*0.7+0.3 = 0.65.
			_obj._alpha = (getPercent() - startPoint)/(1.0f - startPoint) * startPoint + (1.0f - startPoint);
			_oldTime = _time;
			if(!_start) {
				setObjEndStatus();
			}
		}
	}
	
	private float getPercent() {
		float retValue = 1.0f;
		if(_isShow) {
			retValue =  _scale <= 1.0f ? _scale : 1.0f;
		} else {
			retValue =  _scale >= startPoint ? _scale : startPoint;
		}
		return retValue;
	}

	public void setObj(DialogContainer obj) {
		// A running animation is finished on the old dialog before switching.
		if (_start)
			endSprite();

		_obj = obj;
	}

	public void endSprite() {
		if(_isShow) {
			_obj._alpha = 1.0f;
			_obj.setScale(1.0f);
		} else {
			_obj._alpha = startPoint;
			_obj.setScale(startPoint);
		}
		_start = false;
		setObjEndStatus();
	}
	
	private void setObjEndStatus() {
		if(_obj != null) {
			// A hide that ends on status 2 moves to 3, and a show that ends on status 0 moves to
			// 1. Any other combination becomes 3.
			if (!_isShow && _obj.getStatus() == 2) {
				_obj.setStatus(3);
			} else if (_isShow && _obj.getStatus() == 0) {
				_obj.setStatus(1);
			} else {
				_obj.setStatus(3);
			}
		}
	}

}
