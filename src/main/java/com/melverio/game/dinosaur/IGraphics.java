/*
 * Graphics surface contract: current, previous and designed dimensions, plus pause/resume hooks.
 */
package com.melverio.game.dinosaur;

public interface IGraphics {
	float getWidth();
	float getHeight();

	float getOldWidth();
	float getOldHeight();

	float getDesignedWidth();
	float getDesignedHeight();
	
	void resume();
	void pause();
}
