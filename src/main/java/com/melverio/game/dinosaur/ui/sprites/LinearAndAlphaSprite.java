/*
 * Moves a drawable by a tenth of a stored offset on each timed tick, while building up an alpha
 * value that only shows once it passes the separator point. setOffset stores each axis as a
 * magnitude plus a sign, resets the step budget to 1 and derives the tick interval. start stamps
 * the clock, and update, called every frame, applies one tick per interval until the budget, cut
 * by 0.1 each tick, is spent.
 */
package com.melverio.game.dinosaur.ui.sprites;

import com.melverio.game.drawable.AbstractDrawable;

public class LinearAndAlphaSprite {
	private boolean _isstart = false;
	private int _signX = 1;
	private int _signY = 1;
	private int _sign = 1;
	private float _percent = 0.1f;
	private float _alpha = 0f;
	private float _seperator_point = 0.6f;
	
	private float _step;
	private float _offsetX;
	private float _offsetY;
	
	private long _oldTime;
	private long _time;
	private boolean _started = false;
	private AbstractDrawable _obj;
	
	private float _delta_Time = 20;
	
	public LinearAndAlphaSprite(AbstractDrawable obj) {
		super();
		_obj = obj;
		_alpha = 0;
		_step=0;
		_offsetY=0;
		_offsetX=0;
	}

	public void setOffset(float offsetX, float offsetY) {
		if(offsetX < 0)
		{
			_signX = -1;
		}
		else
		{
			_signX = 1;
		}
		
		_step=1;
		_offsetX = offsetX;
		_offsetX= _signX * _offsetX;
		
		if(offsetY < 0)
		{
			_signY = -1;
		}
		else
		{
			_signY = 1;
		}
		
		_offsetY = offsetY;
		_offsetY = _signY * _offsetY;
		
		// The interval is the larger of |offset|*0.1/_speed over both axes: offsets 100 and 50 at
		// speed 20 give 0.5 and 0.25, so 0.5 ms. setSpeed only has an effect if it is called
		// before this.
		float deltaxT = (_offsetX * _percent) / _speed;// = _percent * T
		float deltayT = (_offsetY * _percent) / _speed;
		_delta_Time = (deltaxT > deltayT ? deltaxT : deltayT);
		
	}

	public float getDeltaT() {
		return _delta_Time;
	}
	
	public void start()
	{
		_oldTime = System.currentTimeMillis();
		_time = _oldTime;
		_isstart = true;
		// Alpha grows when both offsets share a sign and shrinks when exactly one of them is
		// negative.
		_sign = _signX*_signY;
		
		if(!_started ){
			_started = true;
		}
	}
	
	public void stop() {
		_isstart = false;
	}
	
	public boolean isStart() {
		return _isstart;
	}
	
	public boolean isStarted() {
		return _started;
	}
	
	public void resetStarted() {
		_started = false;
	}
	
	public void setSeperatorPoint(float point)
	{
		_seperator_point = point;
	}
	
	private float _speed = 20f;
	
	public void setSpeed(float speed)
	{
		_speed = speed;
	}
	
	public void update()
	{
		_time = System.currentTimeMillis();
		if(!_isstart)
			return;
		
		if(_time - _oldTime >= _delta_Time ){
			_obj._x += _offsetX * _percent * _signX ;
			_obj._y += _offsetY * _percent * _signY ;
			
			// Neither start nor setOffset resets _alpha, so it carries on from earlier runs.
			_alpha += _sign * _percent;
			if(_alpha > _seperator_point )
			{
				_obj._alpha = getScaleAlpha();
			}
			else
			{
				_obj._alpha = 0;
			}
			
			
			
			_step -= _percent;
			_oldTime = _time;
			_isstart = _step > 0;
		}
		
	}
	
	// alpha above the separator point, mapped into 0-1
	private float getScaleAlpha()
	{
		float value = (_alpha - _seperator_point)/(1f - _seperator_point);
		return value > 1 ? 1 : value;
	}
}
