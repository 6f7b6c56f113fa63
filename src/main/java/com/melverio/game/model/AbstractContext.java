/*
 * Bundles a Camera, a ComponentManager and a TextPool for a screen and forwards texture lookups,
 * component loading and touch mapping to them. As an IDrawAble it stands for the whole screen.
 * toWorldX_p and toWorldY_p turn fractions into design coordinates, so LayoutUtil can pin
 * drawables to screen edges or the centre.
 */
package com.melverio.game.model;

import com.melverio.D;
import com.melverio.game.Camera;
import com.melverio.game.dinosaur.ui.widget.GrayComponent;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.drawable.IDrawAble;
import com.melverio.game.font.TextPool;
import com.melverio.game.textures.Texture;

import javax.microedition.khronos.opengles.GL10;

/**
 * What a screen draws with: its camera's design space, the textures of a component manager and
 * a text pool. As an IDrawAble it is the whole screen box, for LayoutUtil.
 */
public class AbstractContext implements IDrawAble {

	protected Camera _camera;
	protected ComponentManager _compMgr;
	protected TextPool _textPool;
	/** Grey copies of textures, made on first use. */
	protected GrayComponent _gray;

	public AbstractContext(Camera camera, ComponentManager compMgr, TextPool textPool) {
		_camera = camera;
		_compMgr = compMgr;
		_textPool = textPool;
	}

	/** The texture of a packed id (component << 16 | index). */
	public Texture getGLTexture(int id) {
		return _compMgr.getGLTexture(id);
	}

	/** A grey copy of the texture of a packed id. */
	public Texture getGrayGLTexture(int id) {
		Texture t = getGLTexture(id);
		if (_gray == null) {
			// Made once, on the resources of the first requested texture's component (its id's
			// high 16 bits), and added to the manager.
			_gray = new GrayComponent(_compMgr._components[id >>> 16]._resource, _compMgr,
					D.genComponentId(1), null, null);
			_compMgr.addComponent(_gray);
		}
		// Each request registers t with the grey component and runs init again, not only on the
		// first call.
		int slot = _gray.getTextureId(t, 1f);
		_gray.init();
		return _gray.getGLTexture(slot);
	}

	public TextPool getTextPool() {
		return _textPool;
	}

	public float getWidth() {
		return _camera.getWidth();
	}

	public float getHeight() {
		return _camera.getHeight();
	}

	/** UI scale: the design width over 800. */
	public float getWidthScale() {
		return _camera.getWidth() / Camera.DESIGN_WIDTH;
	}

	public void loadComponent(int id) {
		_compMgr.loadComponent(id);
	}

	public void unloadComponent(int id) {
		_compMgr.unloadComponent(id);
	}

	/** Design x of a surface pixel x. */
	public float mapTouchX(float x) {
		return _camera.mapX(x);
	}

	/** Design y (up) of a surface pixel y (down). */
	public float mapTouchY(float y) {
		return _camera.mapY(y);
	}

	/** Stretches a drawable to cover the whole screen box. */
	public void fitScreen(AbstractDrawable d) {
		// Example: an 800 x 480 screen and a 400 x 240 drawable give scale (2, 2); the aspect
		// ratio is not kept.
		d.setScale(getWidth() / d.getWidth(), getHeight() / d.getHeight());
	}

	/** Stretches a drawable's width to the screen's. */
	public void fillScreenWidth(AbstractDrawable d) {
		// The current y scale is kept, so the height may not fill the screen.
		d.setScale(getWidth() / d.getWidth(), d.getScaley());
	}

	/** The screen box draws nothing itself. */
	public void drawing(GL10 gl) {
	}

	public float toWorldX_p(float p) {
		// The screen box starts at 0, so a fraction times the size is the world position: 0.5 on
		// an 800-wide screen gives 400.
		return p * getWidth();
	}

	public float toWorldY_p(float p) {
		return p * getHeight();
	}
}
