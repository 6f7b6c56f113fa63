/*
 * Adds a view that fills its parent and records that view's pixel size in Screen.CURRENT_SCREEN
 * after it is laid out.
 */
package com.melverio.game.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts the game's views into the activity's layout.
 */
public class GameLayout {

	public GameLayout(Activity activity) {
	}

	/**
	 * Adds child filling parent; its size, whenever laid out, becomes Screen.CURRENT_SCREEN.
	 */
	public void addFullSizeChild(ViewGroup parent, View child) {
		parent.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Runs when layout changes the view's bounds; r - l and b - t are the new width and
		// height.
		child.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) ->
				Screen.CURRENT_SCREEN = new Screen(r - l, b - t));
	}
}
