/*
 * Pairs a dinosaur icon and a count label inside one DrawableContainer, which callers add and
 * place themselves. setTextureId swaps the icon by dinosaur config id, and setNumber writes the
 * label text.
 */
package com.melverio.game.dinosaur.ui;

import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.model.AbstractContext;

/**
 * One troop slot: a dinosaur icon with its count in the bottom-right corner. It is not drawn
 * itself; callers add and lay out troopContainer.
 */
public class TroopContainer {

	public DrawableContainer troopContainer;
	public PlainText troopNum;

	private AbstractContext _context;
	/** Texture of dinosaur 1; dinosaur n uses base + n - 1. */
	private int _baseTextureId;
	private Frame _icon;

	public TroopContainer(int baseTextureId, AbstractContext context) {
		_context = context;
		_baseTextureId = baseTextureId;
		// The icon starts on the base texture, that is dinosaur 1.
		_icon = new Frame(context.getGLTexture(baseTextureId));
		troopContainer = new DrawableContainer(_icon);
		troopNum = context.getTextPool().getPlainText(
				new FontStyle("arial", 18, true, 0xFFFFFFFF));
		troopNum.setAline(1f, 0f);
		troopContainer.addChild(_icon, 0f, 0f);
		// The label is right-aligned at the container's right edge, offset by -4 and 2.
		troopContainer.addChildRel(troopNum, 1f, 0f, 1f, 0f, -4f, 2f);
	}

	/**
	 * Shows the icon of a dinosaur config id; -1 (an empty slot) shows no icon.
	 */
	public void setTextureId(int configId) {
		// For example base B and config id 3 give texture B + 2; -1 only hides the icon and leaves
		// its old texture in place.
		_icon._visiable = configId != -1;
		if (configId != -1) {
			_icon.resetTexture(_context.getGLTexture(_baseTextureId + configId - 1));
		}
	}

	/**
	 * Count text; a negative number (a loss) keeps its minus sign.
	 */
	public void setNumber(int number) {
		// The number is written as is, with no limit on its length.
		troopNum.setText(String.valueOf(number));
	}
}
