/*
 * Base for step-timed animations. After start, each update call that finds _deltaTime ms elapsed,
 * and any start delay over, calls the subclass's updateTo with the current step and then advances
 * it. The run ends after _step such calls. Subclasses read getPercent to interpolate between
 * _startPoint and _stopPoint, and setOffset and reverse keep their difference in _offset.
 */
package com.melverio.game.dinosaur.ui.sprites;

import com.melverio.game.drawable.AbstractDrawable;

public abstract class Sprite {

    /**
     * start sets this and it stays true until resetStarted, unlike _start, which clears when the
     * run ends.
     */
    protected boolean _started = false;

    protected float _stopPoint = 1;
    protected float _startPoint = 1;
    protected float _offset;

    protected boolean _start = false;

    protected int _currentStep;

    protected long _oldTime;
    protected long _time;

    protected int _deltaTime = 20;

    protected int _step = 10;
    private long _startOffsetTime = 0;
    private long _startTime = 0;


    protected AbstractDrawable _obj;

    public Sprite() {
        super();
    }

    public Sprite(AbstractDrawable obj) {
        this();
        _obj = obj;
    }

    public void setObj(AbstractDrawable obj) {
        _obj = obj;
    }

    public void setOffset(float startAlpha, float targetAlpha) {
        _startPoint = startAlpha;
        _stopPoint = targetAlpha;
        _offset = _stopPoint - _startPoint;
    }

    public void resetStarted() {
        _started = false;
    }

    public boolean isStarted() {
        return _started;
    }

    public void reverse() {
        float temp = _startPoint;
        _startPoint = _stopPoint;
        _stopPoint = temp;
        _offset = _stopPoint - _startPoint;
    }

    public void stop() {
        _start = false;
    }

    public boolean isStart() {
        return _start;
    }

    public void setStep(int steps) {
        _step = steps;
    }

    public void setDeltaTime(int deltaTime) {
        _deltaTime = deltaTime;
    }
    
    public void setTotalTime(int totalTime){
    	// This is integer division by the current _step, so call setStep first: 300 ms over 10
    	// steps gives 30 ms.
    	_deltaTime = totalTime / _step;
    }

    public void setStartOffsetTime(long startOffsetTime) {
        _startOffsetTime = startOffsetTime;
    }

    public void start() {
        _currentStep = 0;
        _oldTime = System.currentTimeMillis();
        _time = _oldTime;
        _startTime = _oldTime;
        _start = true;
        _started = true;
    }

    public void update() {
        if (!_start) {
            return;
        }

        _time = System.currentTimeMillis();
        if(_time < (_startTime + _startOffsetTime)) {
        	return;
        }

        if ((_time - _oldTime >= _deltaTime) && (_time >= _oldTime)) {
            updateTo(_currentStep);
            _currentStep++;
            _oldTime = _time;

            // updateTo is called for steps 0 through _step-1, and then the run stops.
            _start = _step > _currentStep;
        } else if ((_time < _oldTime) || (_time < _startTime)) {
            // clock went backwards: restart the timing
            _oldTime = System.currentTimeMillis();
            _time = _oldTime;
            _startTime = _oldTime;
        }
    }

    public int getCurrentStep() {
        return _currentStep;
    }

    protected float getPercent() {
        // With 10 steps, step 0 gives 0 and step 9 gives 1, so both ends are reached exactly.
        // _step must be greater than 1.
        return (float) _currentStep / (_step - 1);
    }

    protected abstract void updateTo(int currentStep);

}
