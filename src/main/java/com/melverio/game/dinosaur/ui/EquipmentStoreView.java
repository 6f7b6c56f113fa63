package com.melverio.game.dinosaur.ui;

import com.melverio.game.model.AbstractContext;

/**
 * Secret equipment store (view 29, EquipmentStore): equipment for crystals, refresh.
 */
public class EquipmentStoreView extends DialogContainer {

	public EquipmentStoreView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}

	public void setData() {
		throw new UnsupportedOperationException("equipment store");
	}
}
