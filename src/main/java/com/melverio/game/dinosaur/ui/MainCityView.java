package com.melverio.game.dinosaur.ui;

import com.melverio.game.model.AbstractContext;

/**
 * Main-city panel (maincity): the 18 dinosaurs with their attributes and the formation.
 */
public class MainCityView extends DialogContainer {

	public MainCityView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}

	/**
	 * Shows a dinosaur's attributes and upgrade costs.
	 */
	public void setDinosaurInfo(int dinosaurId, boolean unlocked) {
		throw new UnsupportedOperationException("main-city panel");
	}
}
