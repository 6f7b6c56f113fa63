/*
 * Fills PlainText widgets with an equipment's name, ability lines and suit text; each method reads
 * one part of the Equipment and sets one text.
 */
package com.melverio.game.dinosaur.ui.util;

import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.font.frame.PlainText;

/**
 * Fills the texts that describe a piece of equipment.
 */
public class EquipmentInfoUtil {

	public static void setEquipmentName(Equipment e, PlainText text) {
		text.setText(e.getName());
	}

	/** One line per base ability, then one per special ability. */
	public static void setEquipmentFunctionInfo(Equipment e, PlainText text) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < e.getBaseTypes().length; i++) {
			sb.append(e.getBaseAbilityText(i)).append('\n');
		}
		for (int i = 0; i < e.getSpecialTypes().length; i++) {
			sb.append(e.getSpecialAbilityText(i)).append('\n');
		}
		if (sb.length() > 0) {
			// Drops the last newline so that no empty line ends the text. With no abilities at
			// all, the text becomes empty.
			sb.setLength(sb.length() - 1);
		}
		text.setText(sb.toString());
	}

	/** The suit bonus; the text is hidden for equipment of no suit. */
	public static void setEquipmentSuitDes(Equipment e, PlainText text) {
		String suit = e.getSuitAbilityText();
		// When the suit text is null, the widget is hidden and its old text is left unchanged.
		text._visiable = suit != null;
		if (suit != null) {
			text.setText(suit);
		}
	}
}
