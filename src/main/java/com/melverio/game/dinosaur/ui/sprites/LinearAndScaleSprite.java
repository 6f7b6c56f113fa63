/*
 * Each update call that finds _deltaTime ms passed moves the drawables by one _percent slice of
 * the offset. It also grows the scale by the same slice of the distance from 1 to the target,
 * until _step ticks have run. Set up a run with setOffset, setStep and setDeltaTime, call start to
 * stamp the clock, then call update every frame.
 */
package com.melverio.game.dinosaur.ui.sprites;

import com.melverio.game.drawable.AbstractDrawable;

/**
 * Moves _obj, and _obj_2 when set, by the full offset split over _step ticks, with optional
 * scaling of both.
 */
public class LinearAndScaleSprite {
	private boolean _start = false;
	private float _scale = 1;
	private float _currentScale = 1;
	
	private int _deltaTime = 20;
	private int _signX = 1;
	private int _signY = 1;
	private float _percent = 0.1f;
	
	private float _step;
	private float _offsetX;
	private float _offsetY;
	
	private long _oldTime;
	private long _time;
	private AbstractDrawable _obj;
	private AbstractDrawable _obj_2;
	private boolean _needScale = false;
	
	public LinearAndScaleSprite() {
		_obj = null;
		_obj_2 = null;
		_step=0;
		_offsetY=0;
		_offsetX=0;
	}

	public LinearAndScaleSprite(AbstractDrawable obj, AbstractDrawable obj_2) {
		_obj = obj;
		_obj_2 = obj_2;
		_step=0;
		_offsetY=0;
		_offsetX=0;
	}
	
	public LinearAndScaleSprite(AbstractDrawable obj) {
		this(obj,null);
	}
	
	public void setObj(AbstractDrawable obj, AbstractDrawable obj_2)
	{
		_obj = obj;
		_obj_2 = obj_2;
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
		
		// These reset the run to 10 ticks of 20 ms, so setStep and setDeltaTime must be called
		// after setOffset.
		_step = 10;
		_percent = 1.0f/_step;
		_deltaTime = 20;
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
		
	}
	
	public void start()
	{
		// start does not restore _step, so setOffset or setStep has to come before each run.
		_oldTime = System.currentTimeMillis();
		_time = _oldTime;
		_start = true;
	}
	
	public boolean isStart()
	{
		return _start;
	}
	
	public void setStep(int steps)
	{
		_step = steps;
		_percent = 1.0f/_step;
	}
	
	public void setIsNeedScale(boolean isNeedScale)
	{
		_needScale = isNeedScale;
	}
	
	public void setTargetScale(float scale)
	{
		_scale = scale;
		_currentScale = 1;
	}
	
	public void setDeltaTime(int deltaTime)
	{
		_deltaTime = deltaTime;
	}
	
	public void update()
	{
		_time = System.currentTimeMillis();
		if(!_start)
			return;
		
		if(_time - _oldTime >= _deltaTime ){
		
			// _obj must be set by this point, because the no-argument constructor leaves it null.
			_obj._x += _offsetX * _percent * _signX ;
			_obj._y += _offsetY * _percent * _signY ;
			// Scale always climbs from 1: a target of 1.5 over 10 ticks adds 0.05 per tick and
			// reaches 1.5 on the last. It advances even when scaling is off.
			_currentScale += _percent*(_scale - 1);
			if(_needScale)
			{
				_obj.setScale(_currentScale);
			}
			
			if(_obj_2 != null)
			{
				_obj_2._x += _offsetX * _percent * _signX ;
				_obj_2._y += _offsetY * _percent * _signY ;
				if(_needScale)
				{
					_obj_2.setScale(_currentScale);

				}

			}
			
			
			
			_step--;
			_oldTime = _time;
			_start = _step > 0;
		}
		
	}
}
