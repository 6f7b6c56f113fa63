package com.melverio.game.dinosaur.ui;

import com.melverio.game.model.AbstractContext;

/**
 * Nest panel (nest_info): a nest's dinosaurs and population, producing dinosaurs for resources.
 */
public class NestInfoView extends DialogContainer {

	public NestInfoView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}
}
