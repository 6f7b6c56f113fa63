/*
 * Shortens a name on a PlainText to fit maxWidth, adding "..." and using the per-character widths
 * of the text's parsed style.
 */
package com.melverio.game.dinosaur.ui.util;

import com.melverio.game.font.ParsedStyle;
import com.melverio.game.font.frame.PlainText;

public class UIUtil {
	
	public static void limitName(PlainText text , String name, float maxWidth){
		text.setText(name);
		// The full name is set first so the style widths describe it; text that fits, or text with
		// no widths, keeps the full name.
		if(text.getWidth() > maxWidth){
			ParsedStyle ps = text.getParsedStyle();
			if(ps == null || ps._widths == null){
				return;
			}
			float [] ws = ps._widths;
			float total = 0f;
			int count = 0;
			for(int i = 0; i < ws.length; i++){
				// Summing stops before the width that would pass maxWidth minus a 5-unit margin.
				if((total + ws[i]) > (maxWidth - 5)){
					break;
				}
				total += ws[i];
				count = i;
			}
			if (count < name.length()) {
				text.setText(name.substring(0, count) + "...");
			}
		}
	}

}
