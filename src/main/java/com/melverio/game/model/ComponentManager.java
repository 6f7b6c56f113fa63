package com.melverio.game.model;

import com.melverio.game.textures.Texture;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the components by id: the static ones from init, run-time ones from addComponent. Load and
 * unload only mark what is wanted; load(GL10) does the GL work on the GL thread.
 */
public class ComponentManager {

	protected Component[] _components = new Component[0];

	/** Registers components whose slot is their id. */
	public void init(Component[] components) {
		_components = components;
	}

	/** Registers a run-time component under its id, replacing one with the same id. */
	public synchronized void addComponent(Component component) {
		if (component._id >= _components.length) {
			_components = Arrays.copyOf(_components, component._id + 1);
		}
		_components[component._id] = component;
	}

	/** The texture of a packed id: component in the high 16 bits, texture in the low 16. */
	public Texture getGLTexture(int id) {
		return _components[id >>> 16].getGLTexture(id);
	}

	/** Marks every texture of the component wanted. */
	public void loadComponent(int id) {
		_components[id].flagAll(1);
	}

	/** Marks every texture of the component unwanted, so load(GL10) releases its images. */
	public void unloadComponent(int id) {
		_components[id].flagAll(0);
	}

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
	}

	/** Does the pending uploads and deletions of every component (GL thread). */
	public synchronized void load(GL10 gl) {
		for (Component c : _components) {
			if (c != null) {
				c.load(gl);
			}
		}
	}
}
