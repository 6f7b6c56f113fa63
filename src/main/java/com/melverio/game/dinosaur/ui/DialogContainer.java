/*
 * Gives every view its open and close cycle, plus helpers to build its content. show and hide set
 * _status and _visiable, and either start the ScaleAndAlphaSprite or jump straight to the end
 * state. updateAnimation must be called each tick for that animation to advance. Subclasses
 * override loadComponent, unloadComponent and update to hook into the view's life.
 */
package com.melverio.game.dinosaur.ui;

import android.view.KeyEvent;

import com.melverio.game.dinosaur.ui.sprites.ScaleAndAlphaSprite;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.drawable.frame.NinePatch;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.textures.Texture;
import com.melverio.game.ui.Button;

/**
 * Base of every view. _status is 0 while opening, 1 shown, 2 closing and 3 hidden; with
 * _isNeedAnimation the view scales and fades in and out, otherwise it opens and closes at once.
 */
public class DialogContainer extends DrawableContainer {

	protected AbstractContext _context;
	protected UIController _uiController;
	/** 1 for modal views: while the top view has it, Menu opens nothing by itself. */
	protected int _priority;
	/**
	 * Every view starts hidden.
	 */
	protected int _status = 3;
	/** A full-screen view covers everything below it, which is then not drawn. */
	protected boolean _isFullScreen;
	protected boolean _isNeedAnimation;

	/**
	 * One sprite per view, reused by every show and hide.
	 */
	private final ScaleAndAlphaSprite _sprite = new ScaleAndAlphaSprite(this);

	/** A screen-sized view. */
	public DialogContainer(AbstractContext context, UIController uiController) {
		// Screen-sized, with the size taken from the context.
		super(context.getWidth(), context.getHeight());
		_context = context;
		_uiController = uiController;
	}

	/**
	 * This constructor and the texture one leave _context and _uiController unset, so subclasses
	 * that use them set them themselves.
	 */
	public DialogContainer(float width, float height) {
		super(width, height);
	}

	/** A view of the texture's size. */
	public DialogContainer(Texture texture) {
		super(texture._width, texture._height);
	}

	/** Starts showing: status 0, then 1 when the animation ends (at once without one). */
	void show() {
		// A sprite that is still running, such as a close in progress, is ended before the new
		// state is set.
		if (_sprite.isStart()) {
			_sprite.endSprite();
		}
		_visiable = true;
		_status = 0;
		if (_isNeedAnimation) {
			_sprite.show();
		} else {
			_status = 1;
		}
	}

	/** Starts closing: status 2, then 3 when the animation ends (at once without one). */
	protected void hide() {
		// Only an opening or shown view starts closing; a second hide while it is closing or
		// hidden does nothing.
		if (_status != 0 && _status != 1) {
			return;
		}
		_status = 2;
		if (_isNeedAnimation) {
			_sprite.hide();
		} else {
			// Without animation, the view is hidden straight away.
			_status = 3;
			_visiable = false;
		}
	}

	/** Runs the open or close animation one tick. */
	void updateAnimation() {
		if (_sprite.isStart()) {
			_sprite.update();
		}
	}

	public int getStatus() {
		return _status;
	}

	public void setStatus(int status) {
		_status = status;
	}

	/** True while the opening animation runs. */
	public boolean isPlayingStartAnimation() {
		return _status == 0;
	}

	/** Marks the components the view draws with as wanted; called when it opens. */
	public void loadComponent() {
	}

	/** Releases the components of the view; called when it has closed. */
	public void unloadComponent() {
	}

	/** Called every frame while the view is open. */
	public void update() {
	}

	/** BACK closes the view. */
	public boolean OnKeyUp(int keyCode, KeyEvent event) {
		// Returning true consumes BACK; other keys are passed back to the caller.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hide();
			return true;
		}
		return false;
	}

	/** A box of bg's size holding bg with fg centred on it. */
	public DrawableContainer combinTwo(AbstractDrawable bg, AbstractDrawable fg) {
		return combinTwo(bg, fg, 0, 0);
	}

	/** A box of bg's size holding bg with fg centred on it, moved by (dx,dy). */
	public DrawableContainer combinTwo(AbstractDrawable bg, AbstractDrawable fg, float dx, float dy) {
		// Sized to bg, so fg may overhang it.
		DrawableContainer result = new DrawableContainer(bg);
		result.addChild(bg);
		result.addChildRel(fg, 0.5f, 0.5f, 0.5f, 0.5f, dx, dy);
		return result;
	}

	/** A box of bg's size holding bg, then fg and top centred on it. */
	public DrawableContainer combinThree(AbstractDrawable bg, AbstractDrawable fg, AbstractDrawable top) {
		// top is added after fg, so it draws over it.
		DrawableContainer result = combinTwo(bg, fg);
		result.addChildRel(top, 0.5f, 0.5f, 0.5f, 0.5f);
		return result;
	}

	public DrawableContainer combineTwo(Texture bg, Texture fg) {
		return combinTwo(new Frame(bg), new Frame(fg));
	}

	/** Dims the screen under the view and adds a plain panel of this size in its middle. */
	protected void addPanel(float width, float height) {
		// The dim layer covers the whole view in translucent black; the panel is an opaque colour.
		addChild(new ColorFrame(_width, _height, 0x78000000));
		addChildRel(new ColorFrame(width, height, 0xFFE8D5A8), 0.5f, 0.5f, 0.5f, 0.5f);
	}

	/** Adds a text of the size and colour centred on (x,y), whatever it later says. */
	protected PlainText addText(int size, int argb, float x, float y) {
		PlainText text = _context.getTextPool().getPlainText(new FontStyle("arial", size, true, argb));
		// Centre alignment keeps any later text centred on (x,y).
		text.setAline(0.5f, 0.5f);
		addChild(text, x, y);
		return text;
	}

	/** Adds the common button, width x 50 with the string labelId on it, centred on (x,y). */
	protected Button addButton(int id, int labelId, float width, float x, float y) {
		NinePatch patch = NinePatch.create9P(_context.getGLTexture(2228232));
		// The nine-patch is stretched to width by 50.
		patch.setStretch(2, 2);
		patch.setSize(width, 50);
		PlainText label = _context.getTextPool().getPlainText(new FontStyle("arial", 20, true, 0xFFFFFFFF),
				GlobalSession.getApplicationContext().getString(labelId));
		Button button = new Button(combinTwo(patch, label), id);
		// Centred, so (x,y) is the button's middle.
		button.setAline(0.5f, 0.5f);
		addChild(button, x, y);
		return button;
	}
}
