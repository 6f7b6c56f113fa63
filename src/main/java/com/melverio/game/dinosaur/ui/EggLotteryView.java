package com.melverio.game.dinosaur.ui;

import com.melverio.game.model.AbstractContext;

/**
 * Egg lottery (view 31, dropEgg): the day's egg to smash, or an egg to buy.
 */
public class EggLotteryView extends DialogContainer {

	public EggLotteryView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}

	public void setData() {
		throw new UnsupportedOperationException("egg lottery");
	}
}
