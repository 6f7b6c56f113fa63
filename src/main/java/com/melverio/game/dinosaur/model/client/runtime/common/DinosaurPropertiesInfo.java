/*
 * Serialized record of one dinosaur's four attribute upgrade levels. The id is fixed by init,
 * while the levels are public so DinosaurPropertiesManager can increment them in place.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import java.io.Serializable;

/**
 * Attribute upgrade levels of one dinosaur.
 */
public class DinosaurPropertiesInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int _dinosaurId;
	public int hpLevel;
	public int atkLevel;
	public int defLevel;
	public int spdLevel;

	public DinosaurPropertiesInfo() {
	}

	/**
	 * Starts the dinosaur with no upgrades.
	 */
	public void init(int dinosaurId) {
		_dinosaurId = dinosaurId;
		hpLevel = 0;
		atkLevel = 0;
		defLevel = 0;
		spdLevel = 0;
	}

	public int getDinosaurId() {
		return _dinosaurId;
	}
}
