/*
 * A button drawn from up to three Frames. drawOutArea shows the normal frame, drawInArea draws the
 * click frame then the normal frame, and drawDisable shows the disable frame. The size comes from
 * the normal frame, and AbstractButton chooses which draw method runs.
 */
package com.melverio.game.dinosaur.ui.widget;

import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.textures.Texture;
import com.melverio.game.ui.AbstractButton;

import javax.microedition.khronos.opengles.GL10;

public class FrameButton extends AbstractButton {

	protected Frame _normalt;
	protected Frame _clickt;
	protected Frame _disablet;


    public FrameButton(Frame normal, Frame click, int id) {
		super(normal.getWidth(), normal.getHeight());
		_normalt = normal;
		_clickt = click;
		// With no separate disable frame, the click frame doubles as the disabled look.
		_disablet = click;
		_visiable = true;

		_width = _normalt.getWidth();
		_height = _normalt.getHeight();

		_buttonId = id;
	}
	
	public FrameButton(Frame normal, Frame click, Frame disable, int id) {
		super(normal.getWidth(), normal.getHeight());
		_normalt = normal;
		_clickt = click;
		_disablet = disable;
		_visiable = true;

		_width = _normalt.getWidth();
		_height = _normalt.getHeight();

		_buttonId = id;
	}
	
	/**
	 * Sets no button id, so _buttonId keeps whatever AbstractButton gives it.
	 */
	public FrameButton(Frame normal, Frame click) {
		super(normal.getWidth(), normal.getHeight());
		_normalt = normal;
		_clickt = click;
		_disablet = click;
		_visiable = true;

		_width = _normalt.getWidth();
		_height = _normalt.getHeight();
	}


	/**
	 * One frame serves as normal, click and disable at once.
	 */
	public FrameButton(Frame normal, int id) {
		this(normal, normal , id);
	}
	

	public void setPosition(float fromx, float fromy, float destx, float desty, float offsetx, float offsety) {
		LayoutUtil.layout(_clickt, fromx, fromy, _normalt, destx, desty, offsetx, offsety);
	}

	/**
	 * Constructors can share one Frame across states, so resetting one state's texture also
	 * changes every state using that Frame object.
	 */
	public void resetNomalTexture(Texture t){
		_normalt.resetTexture(t);
	}
	
	public void resetDisableTexture(Texture t){
		_disablet.resetTexture(t);
	}
	
	public void resetClickTexture(Texture t){
		_clickt.resetTexture(t);
	}

	@Override
	protected void drawOutArea(GL10 gl) {
		_normalt.drawing(gl);
	}

	@Override
	protected void drawInArea(GL10 gl) {
		// Click frame first, then the normal frame drawn after it.
		_clickt.drawing(gl);
		_normalt.drawing(gl);
	}

	@Override
	protected void drawDisable(GL10 gl) {
		_disablet.drawing(gl);
	}

}
