package com.melverio.game.dinosaur.ui;

import com.melverio.game.model.AbstractContext;

import java.text.DecimalFormat;

/**
 * Dinosaur information and unlock panel (view 23): picture, type and attributes of a dinosaur.
 */
public class DinosaurUnlockView extends DialogContainer {

	/** Market type icons by DinosaurConfig type - 1: carnivore, herbivore, beast. */
	private static final int[] TYPE_TEXTURE_IDS = { 0x00220002, 0x00220003, 0x00220001 };

	public DinosaurUnlockView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}

	/**
	 * Icon of a dinosaur type (1 carnivore, 2 herbivore, 3 beast).
	 */
	public static int getDinosaurTypeTextureId(int dinosaurType) {
		return TYPE_TEXTURE_IDS[dinosaurType - 1];
	}

	/**
	 * An attribute value for display, with at most two decimals, e.g. 0.18, 1.5, 3.
	 */
	public static String setPrint(float value) {
		return new DecimalFormat("0.##").format(value);
	}
}
