package com.melverio.game.dinosaur.ui;

import com.melverio.game.model.AbstractContext;

/**
 * Building upgrade panel: cost and effect of a facility's next level.
 */
public class UpgradeView extends DialogContainer {

	public UpgradeView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}
}
