/*
 * Tilts the drawable linearly to -48.96 degrees over steps 0 to 9. On steps 10 to 12 it swings
 * through 29.3, 10.65 and -8, then holds 0.
 */
package com.melverio.game.dinosaur.ui.sprites;

import com.melverio.game.drawable.AbstractDrawable;

public class HammerDropSprite extends Sprite{
	
	public void setOffset(int offset) {
		_offset=offset;
	}

	protected void updateTo(int currentStep) {
		if(currentStep<=9)
			_obj._degree = currentStep*5.44f*-1f;
		else if(currentStep<=12)
			_obj._degree = currentStep*-18.65f+215.8f;
		else
			_obj._degree=0;
	}

}
