/*
 * Spins a wheel using the game's last span time. It accelerates linearly to maxSpeed and cruises
 * there. After setEndDegree it brakes at a constant rate chosen to stop on the requested angle.
 * The angle builds up in _totalDegreeF and is written to the drawable, negated when clockwise.
 */
package com.melverio.game.dinosaur.ui.sprites;

import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.global.GlobalSession;

public class RouletteSprite extends Sprite{
	double currentSpeed = 0;
	double maxSpeed = 0;
	double deceleration = 0;
	double acceleration = 0;
	boolean hasSetEndDegree = false;
	boolean _isCW = false;
	float count = 0;
	private float _totalDegreeF = 0;
	
	public void start() {
		_start = true;
		_started = true;
		hasSetEndDegree = false;
		// Picks _totalDegreeF so that its negation matches the current degree mod 360: a degree of
		// 30 gives 330, and -30 gives 30. A clockwise spin therefore starts without a jump.
		if((_obj._degree % 360 ) < 0) {
			_totalDegreeF = (-(_obj._degree % 360));
		} else {
			_totalDegreeF = (360 - (_obj._degree % 360));
		}
		count = 0;

	}

	public void setIsCW(boolean cw) {
		_isCW = cw;
	}

	public void setMaxSpeed(double speed, int time) {
		currentSpeed = 0;
		maxSpeed = speed;
		acceleration = maxSpeed / time;
	}

	public boolean hasReachMaxSpeed() {
		return !(currentSpeed < maxSpeed);
	}

	public void update() {
		if (!_start) {
			return;
		}

		long deltaTime = GlobalSession.getGame().getLastSpanTime();
		double newSpeed = maxSpeed;
		if (!hasReachMaxSpeed() && !hasSetEndDegree) {
			newSpeed = currentSpeed + deltaTime * acceleration;
			if (newSpeed > maxSpeed) {
				newSpeed = maxSpeed;
			}
		} else if (hasSetEndDegree) {
			newSpeed = currentSpeed - deltaTime * deceleration;
			if (newSpeed < 0) {
				newSpeed = 0;
			}
		}
		// Trapezoid rule: the average of the old and new speed, times the elapsed time.
		_totalDegreeF += (currentSpeed + newSpeed) * 0.5 * deltaTime;
		currentSpeed = newSpeed;
		
		if (currentSpeed == 0) {
			_start = false;
		}

		_obj._degree = _isCW ? -_totalDegreeF : _totalDegreeF;
	}

	
	public void setEndDegree(float endDegree) {
		
		int round = ((int)(_totalDegreeF / 360) + 1) ;
		
		// This is the distance to endDegree on the next full turn: a total of 400 and an end of 90
		// give 720+90-400 = 410. The braking rate maxSpeed²/(2·distance) lands exactly there only
		// if the wheel is already at maxSpeed.
		float distance = round * 360 + endDegree - _totalDegreeF;
		deceleration = maxSpeed * maxSpeed / (2 * distance);
		hasSetEndDegree = true;
	}

	@Override
	protected void updateTo(int currentStep) {
	}
	
	public boolean hasSetEndDegree() {
		return hasSetEndDegree;
	}
	
}
