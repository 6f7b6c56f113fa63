/*
 * Keeps a table of components indexed by id and a lazily filled map of components that wrap
 * Android drawables, and sends each texture lookup to one or the other by the id's top byte. Other
 * threads mark components wanted or unwanted with loadComponent and unloadComponent. The GL thread
 * then calls load(GL10) to carry out the pending uploads and deletions, and refresh after the
 * context is lost. The methods that replace the array or walk both collections synchronize on the
 * manager, so the GL thread's pass never sees them half-changed.
 */
package com.melverio.game.model;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melverio.game.global.GlobalSession;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.Texture;

import java.util.Arrays;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the components by id: the static ones from init, run-time ones from addComponent. Load and
 * unload only mark what is wanted; load(GL10) does the GL work on the GL thread.
 */
public class ComponentManager {

	/**
	 * Starts empty so the loops and addComponent work before init. A slot is null where no
	 * component has that id.
	 */
	protected Component[] _components = new Component[0];
	/** Android drawables (resource ids 0x7f...) used as textures, one component each, by id. */
	protected HashMap<Integer, Component> _drawables = new HashMap<Integer, Component>();

	/** Registers components whose slot is their id. */
	public void init(Component[] components) {
		// The given array is stored as it is, so slot i must hold the component whose _id is i. A
		// later addComponent may swap it for a larger copy.
		_components = components;
	}

	/** Registers a run-time component under its id, replacing one with the same id. */
	public synchronized void addComponent(Component component) {
		// Grows to exactly id + 1 slots. For example, id 7 on a 5-slot array gives 8 slots, with
		// slots 5 and 6 null.
		if (component._id >= _components.length) {
			_components = Arrays.copyOf(_components, component._id + 1);
		}
		_components[component._id] = component;
	}

	/**
	 * The texture of a packed id: component in the high 16 bits, texture in the low 16; or of an
	 * Android drawable's resource id.
	 */
	public Texture getGLTexture(int id) {
		// Resource ids of the app package carry 0x7f in their top byte; for example, 0x7f020003
		// >>> 24 is 0x7f.
		if (id >>> 24 == 0x7f) {
			return getDrawableTexture(id);
		}
		// The whole packed id is passed on unchanged; for example, 0x00030002 goes to component 3.
		return _components[id >>> 16].getGLTexture(id);
	}

	/** The drawable of a resource id as a texture of its size, made on first use. */
	private synchronized Texture getDrawableTexture(final int resId) {
		Component c = _drawables.get(resId);
		if (c == null) {
			final Resources res = GlobalSession.getResources();
			// Decodes only the header, so width and height are known without allocating pixels;
			// the full decode is left to perseBitmap below.
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(res, resId, bounds);
			// A null asset path is fine here because perseBitmap is overridden to read the
			// resource instead.
			OpenGLImage img = new OpenGLImage(null, bounds.outWidth, bounds.outHeight) {
				@Override
				public Bitmap perseBitmap(AssetManager am) {
					return BitmapFactory.decodeResource(res, resId);
				}
			};
			// The texture is as large as the image, so its coordinates span 0 to 1.
			Texture t = new Texture(img, bounds.outWidth, bounds.outHeight);
			c = new Component(res, this, resId, new OpenGLImage[] { img }, new Texture[] { t });
			_drawables.put(resId, c);
		}
		// Index 0 because the component was built with this single texture.
		return c.getGLTexture(0);
	}

	/** Marks every texture of the component wanted. */
	public void loadComponent(int id) {
		// Throws if no component has this id, either because the slot is null or because it is out
		// of range.
		_components[id].flagAll(1);
	}

	/** Marks every texture of the component unwanted, so load(GL10) releases its images. */
	public void unloadComponent(int id) {
		_components[id].flagAll(0);
	}

	/**
	 * Marks every registered component unwanted. Drawable components in _drawables are left as
	 * they are.
	 */
	public synchronized void unloadAllComponents() {
		for (Component c : _components) {
			if (c != null) {
				c.flagAll(0);
			}
		}
	}

	/** After the GL context was lost: every component uploads its wanted images again. */
	public synchronized void refresh() {
		for (Component c : _components) {
			if (c != null) {
				c.refresh();
			}
		}
		// No null check is needed because getDrawableTexture only ever puts non-null components
		// into the map.
		for (Component c : _drawables.values()) {
			c.refresh();
		}
	}

	/** Does the pending uploads and deletions of every component (GL thread). */
	public synchronized void load(GL10 gl) {
		for (Component c : _components) {
			if (c != null) {
				c.load(gl);
			}
		}
		for (Component c : _drawables.values()) {
			c.load(gl);
		}
	}
}
