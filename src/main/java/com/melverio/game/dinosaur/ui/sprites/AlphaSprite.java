/*
 * Sets alpha linearly: the start point plus the completed fraction times the offset.
 */
package com.melverio.game.dinosaur.ui.sprites;

/**
 * Fades _obj's alpha from the start point to the stop point.
 */
public class AlphaSprite extends Sprite {

	@Override
	protected void updateTo(int currentStep) {
		_obj._alpha = _startPoint + getPercent() * _offset;
	}
}
