package com.melverio.game.dinosaur.map;

/**
 * Owns the base map's view: the MapManager that the UI and the model reach through
 * GlobalSession.getMapController().
 */
public class MapController {

	private MapManager _mapManager = new MapManager();

	public MapManager getMapManager() {
		return _mapManager;
	}
}
