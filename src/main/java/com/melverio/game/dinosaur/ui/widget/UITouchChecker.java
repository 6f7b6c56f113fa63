/*
 * Touch checker that forwards a click to its listener but ignores nested clicks on this checker
 * while the listener is still running.
 */
package com.melverio.game.dinosaur.ui.widget;

import com.melverio.game.ui.AbstractButton;
import com.melverio.game.widget.TouchChecker;

public class UITouchChecker extends TouchChecker {
	
	private boolean isClicked = false;

	public UITouchChecker(AbstractButton button, ClickListener listener) {
		super(button, listener);
	}

	public UITouchChecker(AbstractButton[] buttons, ClickListener listener) {
		super(buttons, listener);
	}

	public UITouchChecker(AbstractButton[] buttons, int start, int count, ClickListener listener){
		super(buttons, start, count, listener);
	}

	@Override
	protected void buttonClicked(AbstractButton button) {
		// The flag is set only for the length of the listener call, so a click raised from inside
		// buttonClick does not reach the listener again.
		if(!isClicked){
			isClicked = true;
			_listener.buttonClick(button);
			isClicked = false;
		}
		
	}
}
