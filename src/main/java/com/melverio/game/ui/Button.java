/*
 * Completes AbstractButton by drawing one of three drawables, one per state. The static factories
 * wrap the textures in Frame objects first.
 */
package com.melverio.game.ui;

import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.textures.Texture;

import javax.microedition.khronos.opengles.GL10;

/**
 * A button drawn with one drawable per state. Its size is that of the normal drawable.
 */
public class Button extends AbstractButton {

	protected AbstractDrawable _normal;
	protected AbstractDrawable _pressed;
	protected AbstractDrawable _disabled;

	public Button(AbstractDrawable normal, AbstractDrawable pressed, AbstractDrawable disabled, int id) {
		// The size is read once, from the normal drawable only, so a larger pressed or disabled
		// drawable can draw beyond the hit area.
		super(normal.getWidth(), normal.getHeight());
		_normal = normal;
		_pressed = pressed;
		_disabled = disabled;
		_buttonId = id;
	}

	/**
	 * Without a disabled drawable the pressed one also serves as the disabled look.
	 */
	public Button(AbstractDrawable normal, AbstractDrawable pressed, int id) {
		this(normal, pressed, pressed, id);
	}

	public Button(AbstractDrawable normal, int id) {
		// Uses the same drawable for every state, so pressing or disabling the button shows no
		// change.
		this(normal, normal, normal, id);
	}

	public static Button createButton(Texture normal, Texture pressed, Texture disabled, int id) {
		// Each texture gets its own Frame object.
		return new Button(new Frame(normal), new Frame(pressed), new Frame(disabled), id);
	}

	public static Button createButton(Texture normal, Texture pressed, int id) {
		// Two-texture form: the pressed Frame is also used as the disabled look, through the
		// three-drawable constructor.
		return new Button(new Frame(normal), new Frame(pressed), id);
	}

	public static Button createButton(Texture normal, int id) {
		return new Button(new Frame(normal), id);
	}

	@Override
	protected void drawOutArea(GL10 gl) {
		_normal.drawing(gl);
	}

	@Override
	protected void drawInArea(GL10 gl) {
		_pressed.drawing(gl);
	}

	@Override
	protected void drawDisable(GL10 gl) {
		_disabled.drawing(gl);
	}
}
