/*
 * Static holder for objects the whole game reaches by class instead of passing them around. init
 * fills in the activity, context, resources and Random and picks the text language. The handler,
 * game loop and the two controllers come through their setters and stay null until then. Every
 * field is static, so a later init or setter replaces the value for all callers.
 */
package com.melverio.game.global;

import java.util.Locale;
import java.util.Random;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import com.melverio.game.dinosaur.DinosaurGame;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.map.MapController;
import com.melverio.game.dinosaur.ui.UIController;

/**
 * What the whole game shares: the activity, its context and resources, one Random, the UI-thread
 * handler, the game loop and the controllers of the UI and the map.
 */
public class GlobalSession {

	private static GameActivity _activity;
	private static Context _context;
	private static Resources _resources;
	private static Random _random;
	private static Handler _handler;
	private static DinosaurGame _game;
	private static UIController _uiController;
	private static MapController _mapController;

	/**
	 * Stores the activity, its application context and resources and a new Random, and takes the
	 * text language from the device locale.
	 */
	public static boolean init(GameActivity activity) {
		_activity = activity;
		_context = activity.getApplicationContext();
		_resources = activity.getResources();
		// Each init makes a new Random, replacing the one earlier callers received.
		_random = new Random();
		// Only the language code is read, so any Chinese variant gives 2, "ko" gives 3 and
		// anything else gives 1.
		String language = Locale.getDefault().getLanguage();
		if ("zh".equals(language)) {
			Configs.sLocale = 2;
		} else if ("ko".equals(language)) {
			Configs.sLocale = 3;
		} else {
			Configs.sLocale = 1;
		}
		// Always returns true.
		return true;
	}

	public static GameActivity getActivity() {
		return _activity;
	}

	public static Context getApplicationContext() {
		return _context;
	}

	public static Resources getResources() {
		return _resources;
	}

	public static Random getRandom() {
		return _random;
	}

	public static Handler getHandler() {
		return _handler;
	}

	public static void setHandler(Handler handler) {
		_handler = handler;
	}

	public static DinosaurGame getGame() {
		return _game;
	}

	public static void setGame(DinosaurGame game) {
		_game = game;
	}

	/**
	 * Null until the game has built its views.
	 */
	public static UIController getUIController() {
		return _uiController;
	}

	public static void setUIController(UIController uiController) {
		_uiController = uiController;
	}

	public static MapController getMapController() {
		return _mapController;
	}

	public static void setMapController(MapController mapController) {
		_mapController = mapController;
	}
}
