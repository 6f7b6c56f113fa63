/*
 * Draws the base map each frame from the model's Map and turns MapController's world-space touches
 * into model calls, by _state. Build places a new or warehoused facility, move and sell pick, drag
 * and sell placed ones, unlock picks a block, and normal harvests or opens views. map() chooses
 * the player's or a visited friend's map on every call. Textures load lazily, on the first
 * texture() call, into one Component added to the UI's component manager, and are looked up by
 * name through _textures. showBar puts the Menu's bars back after touches, because the Menu hides
 * them.
 */
package com.melverio.game.dinosaur.map;

import android.graphics.BitmapFactory;

import com.melverio.D;
import com.melverio.game.dinosaur.asset.file.FileManager;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.SettingPreferences;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.common.Map;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;
import com.melverio.game.dinosaur.ui.CommonConfirmView;
import com.melverio.game.dinosaur.ui.Menu;
import com.melverio.game.dinosaur.ui.UIController;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.Component;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.PlistTexture;
import com.melverio.game.textures.Texture;
import com.melverio.game.utils.GLUtilities;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the base map from the model (ground blocks, facilities and scenery, status icons) and runs
 * its modes: normal (a tap harvests a facility or opens its panel), build, move/sell and unlock.
 * It works in world space (see MapController), where the top corner of cell (row, col) lies at
 * ((col - row) * HALF_W, -(row + col) * HALF_H). A facility's picture is drawn as wide as its
 * footprint, at the picture's own aspect, its bottom centre on the footprint's bottom corner.
 */
public class MapManager {

	/** Map states; the Menu shows the move hint for 4 and the sell hint for 5. */
	public static final int STATE_NORMAL = 0;
	public static final int STATE_BUILD = 1;
	public static final int STATE_UNLOCK = 2;
	/** Edit mode, nothing selected. */
	public static final int STATE_MOVE = 4;
	/** Edit mode with a facility selected, which the Menu's sell button sells. */
	public static final int STATE_SELL = 5;

	/** Half the width and half the height of a cell's diamond, in design units. */
	static final float HALF_W = 16, HALF_H = 8;
	/** The land: rows and cols LAND_START to LAND_END - 1, in 6 x 6 blocks of BLOCK cells. */
	static final int LAND_START = 30, BLOCK = 15, LAND_END = LAND_START + Map.MAP_CONTENT_SIZE;

	/**
	 * Views a tap opens (the ids UIController.showView takes): the main city, nest, arena and
	 * production panels, the equipment store and the miracle.
	 */
	static final int VIEW_MAIN_CITY = 3, VIEW_NEST = 4, VIEW_ARENA = 5, VIEW_PRODUCE = 6;
	static final int VIEW_EQUIPMENT_STORE = 29, VIEW_MIRACLE = 40;

	/** How long the harvest feedback rises, in ms of game time. */
	private static final long FEEDBACK_TIME = 1000;
	private static final String[] IMAGES = { "grid/map", "additional/unlock_grid",
			"additional/unlock_selected", "additional/selected_green", "additional/selected_red",
			"additional/resource_idle", "additional/resource_dinosaur", "additional/icon",
			"additional/harvest_box", "additional/harvest_xp", "additional/effect/build_effect",
			"additional/effect/produce_effect", "additional/shop_new" };

	/** Back to front, by the depth of the footprint's centre. */
	private static final Comparator<Facility> DEPTH = new Comparator<Facility>() {
		@Override
		public int compare(Facility a, Facility b) {
			// Compares row + col + size, the sum of the centre's row and col doubled. Larger sums
			// lie lower on screen and are drawn later. A 3-cell facility at (40, 40) scores 83 and
			// is drawn before a 1-cell one at (41, 42), which scores 84.
			return a.getRow() + a.getCol() + a.getConfigItem().size - b.getRow() - b.getCol()
					- b.getConfigItem().size;
		}
	};

	private MapController _controller;
	private int _state;
	/** The facility being built, or the one selected in edit mode. */
	private Facility _selected;
	/** Whether the facility being built is new; otherwise it comes from the warehouse. */
	private boolean _isNew;
	/** The selected facility's top-left cell less the grabbed cell. */
	private int _grabRow, _grabCol;
	/** The block picked in unlock mode; -1 for none. */
	private int _unlockRow = -1, _unlockCol = -1;
	/**
	 * Read from the preferences once, when the manager is made; switchProduceAnimationState flips
	 * it and stores it.
	 */
	private boolean _showStatus = SettingPreferences.isShowStatusEnabled();
	/**
	 * Together with _harvestTime, this drives the rising feedback that draw shows for
	 * FEEDBACK_TIME ms.
	 */
	private Facility _harvested;
	private long _harvestTime;

	private Component _component;
	/** Texture index by name: a file under map/ without ".png", or "dir/id" for a folder's picture. */
	private HashMap<String, Integer> _textures;
	/**
	 * Reused every frame, so sorting for the draw does not allocate a new list.
	 */
	private ArrayList<Facility> _drawList = new ArrayList<Facility>();
	/**
	 * 12 floats, the two triangles of three 2-D points that every quad is made of, reused by every
	 * drawQuad.
	 */
	private FloatBuffer _vertices = GLUtilities.newFloatBuffer(12);
	private FloatBuffer _texcoords = GLUtilities.newFloatBuffer(12);

	MapManager(MapController controller) {
		_controller = controller;
	}

	/**
	 * Gives the top corner of a cell, and fractional rows and cols give points inside it. Cell
	 * (40, 42) lies at x = 2 * 16 = 32 and y = -82 * 8 = -656.
	 */
	static float toWorldX(float row, float col) {
		return (col - row) * HALF_W;
	}

	static float toWorldY(float row, float col) {
		return -(row + col) * HALF_H;
	}

	/** Row of the cell under a world point. */
	static int toRow(float x, float y) {
		// Inverts toWorldX and toWorldY: -y / HALF_H is row + col and x / HALF_W is col - row, so
		// half their difference is the row. The point (32, -656) gives (82 - 2) / 2 = 40, and
		// floor puts points between corners into the cell they lie in.
		return (int) Math.floor((-y / HALF_H - x / HALF_W) / 2);
	}

	static int toCol(float x, float y) {
		// Half the sum instead: (82 + 2) / 2 = 42 for the same point.
		return (int) Math.floor((-y / HALF_H + x / HALF_W) / 2);
	}

	/** The player's map, or the visited village's while the Menu is in friend mode. */
	private static Map map() {
		// Without a UI controller there is no Menu to ask, so the player's map is used.
		if (GlobalSession.getUIController() != null && menu().isFriendHome()) {
			return SocialManager.getInstance().getSocailMapReport().getMap();
		}
		return ClientDataManager.getInstance().getMap();
	}

	private static Menu menu() {
		return GlobalSession.getUIController().getMenu();
	}

	/** Enters build mode with a new facility, or one taken from the warehouse when isNew is false. */
	public void createElement(int configId, int level, boolean isNew) {
		float x = _controller.getCenterX(), y = _controller.getCenterY();
		// The new facility's top-left cell is the cell under the centre of the screen.
		int row = toRow(x, y), col = toCol(x, y);
		_selected = isNew ? map().createFacility(configId, row, col)
				: map().takeFromWarehouseToMap(configId, level, row, col);
		_isNew = isNew;
		_state = STATE_BUILD;
		int size = _selected.getConfigItem().size;
		// Read back from the facility, because the model sets its cell. The camera is centred
		// between the footprint's bottom corner and the top of its picture, so the whole picture
		// is in view. A bottom of -700 and a top of -560 centre at -630.
		float bottom = toWorldY(_selected.getRow() + size, _selected.getCol() + size);
		_controller.lookAt(toWorldX(_selected.getRow() + size, _selected.getCol() + size),
				(bottom + pictureTop(_selected)) / 2);
		menu().setBuildMode(true);
		// Placed after the camera has moved, because the bar's position is in touch pixels of the
		// new view.
		showBar();
	}

	/** Ends build mode, keeping the new facility when ok (the model drops it if its square is taken). */
	public void confirmAddElement(boolean ok) {
		// Four outcomes, from ok and _isNew: the model commits or cancels either a new facility or
		// one taken from the warehouse.
		if (ok && _isNew) {
			map().commitCreateFacility(_selected);
		} else if (ok) {
			map().commitTakeFromWarehouseToMap(_selected);
		} else if (_isNew) {
			map().cancelCreateFacility(_selected);
		} else {
			map().cancelTakeFromWarehouseToMap(_selected);
		}
		_selected = null;
		_state = STATE_NORMAL;
		menu().setBuildMode(false);
	}

	/** Enters edit mode: facilities are picked and dragged; the Menu has set its edit mode. */
	public void enterMSMode() {
		_state = STATE_MOVE;
		_selected = null;
	}

	/** Leaves edit mode, keeping the valid moves when ok and undoing all of them otherwise. */
	public void exitMSMode(boolean ok) {
		if (ok) {
			map().commitEditFacilities();
		} else {
			map().cancelEditFacilities();
		}
		_selected = null;
		_state = STATE_NORMAL;
	}

	/** Leaves edit mode as exitMSMode does, when the game exits in it. */
	public void exitEditMode(boolean ok) {
		exitMSMode(ok);
	}

	public void showSellConfirmViewOfSelectedElement() {
		GlobalSession.getUIController().showConfirmView(CommonConfirmView.DIALOG_TYPE_SELL_CANCEL, _selected);
	}

	/** Sells the selected facility: it leaves the map and its stone comes back. */
	public void confirmSellSelectedElement() {
		_selected.sell();
		_selected = null;
		// Edit mode continues, with nothing selected.
		_state = STATE_MOVE;
	}

	/** Enters unlock mode: the blocks that can be unlocked show, and a tap picks one. */
	public void enterUnlockMode() {
		_state = STATE_UNLOCK;
		// -1 marks no pick, so draw shows every unlockable block without the selected overlay.
		_unlockRow = -1;
		_unlockCol = -1;
	}

	public void exitUnlockMode() {
		_state = STATE_NORMAL;
		_unlockRow = -1;
		_unlockCol = -1;
	}

	/**
	 * The model has unlocked a block and dropped the facilities on it; the map draws from the
	 * model, so the block shows open from the next frame.
	 */
	public void confirmUnlockBlock() {
	}

	/** Shows or hides the production status icons over the facilities, and keeps the choice. */
	public void switchProduceAnimationState() {
		_showStatus = !_showStatus;
		SettingPreferences.setShowStatusEnabled(_showStatus);
	}

	/** The map's mode, one of the STATE_ values. */
	public int getMapState() {
		return _state;
	}

	/** The level-up view has been shown for the level reached. */
	public void confirmUpgradeLevel() {
		ClientDataManager.getInstance().getUserData().confirmUpgradeLevel();
	}

	/** Ends the timers that have run out: construction, production and upgrade. */
	void update() {
		// Only the in-map list is ticked; the fake facilities that draw also shows are not.
		List<Facility> facilities = map().getInMapFacilityList();
		for (int i = 0; i < facilities.size(); i++) {
			facilities.get(i).update();
		}
		ClientDataManager.getInstance().getEquipmentStore().updateNewFlag();
	}

	/**
	 * A finger went down at a world point. In build and edit modes it grabs the facility there to
	 * drag it; in edit mode this selects it, and a last move left on a taken square is undone.
	 * Returns whether it grabbed one.
	 */
	boolean onTouchDown(float x, float y) {
		int row = toRow(x, y), col = toCol(x, y);
		// A down picks a new facility only in edit mode and only outside the current selection, so
		// a down inside the selection keeps it and can drag it. Fake facilities and ones whose
		// config is not moveable are never picked.
		if ((_state == STATE_MOVE || _state == STATE_SELL) && !covers(_selected, row, col)) {
			Facility f = map().getFacilityInGrid(row, col);
			if (f != null && !f.isFake() && f.getConfigItem().moveable) {
				// The model rolls back its last invalid move before the selection changes.
				map().rollBackLastInvalidItem();
				_selected = f;
				_state = STATE_SELL;
			}
		}
		// In build mode the selection is the facility being built. Without a selection, or outside
		// its square, nothing is grabbed and the gesture can scroll.
		if (!covers(_selected, row, col)) {
			return false;
		}
		// The offset keeps the grabbed cell under the finger: grabbing cell (42, 41) of a facility
		// at (40, 40) stores (-2, -1).
		_grabRow = _selected.getRow() - row;
		_grabCol = _selected.getCol() - col;
		return true;
	}

	/** Whether the cell lies in the facility's square. */
	private static boolean covers(Facility f, int row, int col) {
		if (f == null) {
			return false;
		}
		int size = f.getConfigItem().size;
		return row >= f.getRow() && col >= f.getCol() && row < f.getRow() + size && col < f.getCol() + size;
	}

	/** Moves the grabbed facility with the finger, kept on the land; a square taken shows red. */
	void onDrag(float x, float y) {
		// Clamps the top-left between LAND_START and LAND_END - size, so the whole square stays on
		// the land. A finger over row 44 with a _grabRow of -2 asks for row 42.
		int end = LAND_END - _selected.getConfigItem().size;
		int row = Math.max(LAND_START, Math.min(end, toRow(x, y) + _grabRow));
		int col = Math.max(LAND_START, Math.min(end, toCol(x, y) + _grabCol));
		// The model is called only when the cell changes, not on every pixel the finger moves.
		if (row != _selected.getRow() || col != _selected.getCol()) {
			map().moveFacilityTo(_selected, row, col);
		}
	}

	/**
	 * A finger went up at a world point, after a tap or a drag, having grabbed a facility or not.
	 * The Menu hides its bars on touches that miss them, so they are shown again here.
	 */
	void onTouchUp(float x, float y, boolean tap, boolean grabbed) {
		int row = toRow(x, y), col = toCol(x, y);
		if (_state == STATE_BUILD) {
			showBar();
		} else if (_state == STATE_MOVE || _state == STATE_SELL) {
			// A tap that grabbed nothing drops the selection and rolls back its invalid move,
			// returning to edit mode with nothing selected.
			if (tap && !grabbed) {
				map().rollBackLastInvalidItem();
				_selected = null;
				_state = STATE_MOVE;
			} else if (_selected != null) {
				showBar();
			}
		} else if (_state == STATE_UNLOCK) {
			// floorDiv makes cells above or left of the land give negative blocks, where plain
			// division would round them to block 0. Row 28 gives floorDiv(-2, 15) = -1.
			int blockRow = Math.floorDiv(row - LAND_START, BLOCK);
			int blockCol = Math.floorDiv(col - LAND_START, BLOCK);
			if (tap && blockRow >= 0 && blockRow < Map.UNLOCK_BLOCK_SIZE && blockCol >= 0
					&& blockCol < Map.UNLOCK_BLOCK_SIZE && map().unlockable(blockRow, blockCol)) {
				_unlockRow = blockRow;
				_unlockCol = blockCol;
				menu().setUnlockIndex(blockRow, blockCol);
			}
		} else if (tap && !menu().isFriendHome()) {
			Facility f = map().getFacilityInGrid(row, col);
			if (f != null && !f.isFake()) {
				open(f);
			}
		}
	}

	/**
	 * The OK/cancel bar of the facility being built, or the sell button of the selected one: the
	 * bar's top at the footprint's lowest corner, so it hangs below the facility.
	 */
	private void showBar() {
		int size = _selected.getConfigItem().size;
		// The footprint's bottom corner, turned into touch pixels, because the Menu places its
		// bars in those.
		float x = _controller.toTouchX(toWorldX(_selected.getRow() + size, _selected.getCol() + size));
		float y = _controller.toTouchY(toWorldY(_selected.getRow() + size, _selected.getCol() + size));
		if (_state == STATE_BUILD) {
			// The build bar is also told whether the model accepts the facility's current square.
			menu().setBuildBarPosition(x, y, map().checkFacilityPostionValid(_selected));
		} else {
			menu().setEditLittleBarPosition(x, y);
		}
	}

	/**
	 * A tap on a facility: harvests a finished production, offers to finish a running timer with
	 * crystals, or opens the facility's panel.
	 */
	private void open(Facility f) {
		UIController ui = GlobalSession.getUIController();
		int type = f.getConfigItem().functionType;
		// As this code tests them, status 4 is ready to harvest and status 2 is idle. Any other
		// status offers the speed-up, and only an idle facility opens a view.
		if (f.getStatus() == 4) {
			f.harvest();
			_harvested = f;
			// Measured in game time, the clock that draw uses to run the feedback.
			_harvestTime = GlobalSession.getGame().getGameTime();
			if (ui.getGuideView().getGuideID() == 4 && ui.getGuideView().getStep() == 1) {
				ui.getGuideView().addStep();
			}
		} else if (f.getStatus() != 2) {
			ui.showSpeedUp(f);
		} else if (type == FacilityConfig.FUNCTION_ENTRY_MAIN_CITY) {
			ui.showView(VIEW_MAIN_CITY, null);
		} else if (type == FacilityConfig.FUNCTION_ENTRY_EQUIPMENT_STORE) {
			ui.showView(VIEW_EQUIPMENT_STORE, null);
		} else if (type == FacilityConfig.FUNCTION_ENTRY_ARENA) {
			ui.showView(VIEW_ARENA, null);
		} else if (FacilityConfig.isMiracle(type)) {
			// Miracle is tested before nest and resource building, so a type that matches more
			// than one opens the first of these views.
			ui.showView(VIEW_MIRACLE, f);
		} else if (FacilityConfig.isNest(type)) {
			ui.showView(VIEW_NEST, f);
		} else if (FacilityConfig.isResourceBuilding(type)) {
			ui.showView(VIEW_PRODUCE, f);
		}
	}

	/** Ground, unlock overlay, facilities back to front, status icons and harvest feedback. */
	void draw(GL10 gl) {
		Map map = map();
		// The ground is drawn block by block, shaded to 0.6 where a block is locked. Block (1, 2)
		// covers rows 45 to 59 and cols 60 to 74.
		for (int r = 0; r < Map.UNLOCK_BLOCK_SIZE; r++) {
			for (int c = 0; c < Map.UNLOCK_BLOCK_SIZE; c++) {
				int row = LAND_START + r * BLOCK, col = LAND_START + c * BLOCK;
				drawDiamond(gl, "grid/map", row, col, BLOCK, map.isUnlocked(r, c) ? 1 : 0.6f);
				if (_state == STATE_UNLOCK && map.unlockable(r, c)) {
					drawDiamond(gl, r == _unlockRow && c == _unlockCol ? "additional/unlock_selected"
							: "additional/unlock_grid", row, col, BLOCK, 1);
				}
			}
		}
		_drawList.clear();
		_drawList.addAll(map.getInMapFacilityList());
		_drawList.addAll(map.getInMapFakeFacilityList());
		// Real and fake facilities are sorted together, so each one overlaps its neighbours in
		// depth order whichever list it came from.
		Collections.sort(_drawList, DEPTH);
		for (int i = 0; i < _drawList.size(); i++) {
			Facility f = _drawList.get(i);
			FacilityConfig.FacilityConfigItem item = f.getConfigItem();
			if (f == _selected) {
				// The footprint's highlight is drawn just before the facility's picture, so the
				// picture covers it and the facilities behind it do not.
				drawDiamond(gl, map.checkFacilityPostionValid(f) ? "additional/selected_green"
						: "additional/selected_red", f.getRow(), f.getCol(), item.size, 1);
			}
			// The picture is 2 * size * HALF_W wide, centred on the footprint's bottom corner and
			// running from pictureTop down to that corner. Size 3 at (40, 40) has its corner at
			// (0, -688) and spans x from -48 to 48.
			float x = toWorldX(f.getRow() + item.size, f.getCol() + item.size), w = item.size * HALF_W;
			float y = toWorldY(f.getRow() + item.size, f.getCol() + item.size), top = pictureTop(f);
			drawQuad(gl, texture(pictureName(f)), x - w, top, x + w, top, x + w, y, x - w, y, 1, 1);
		}
		List<Facility> facilities = map.getInMapFacilityList();
		// Icons are drawn after every picture, so no facility covers them. Fake facilities get
		// none.
		for (int i = 0; i < facilities.size(); i++) {
			String icon = statusIcon(facilities.get(i));
			// Watch switches the production status; the store's "new" mark shows either way.
			if (icon != null && (_showStatus || icon.equals("additional/shop_new"))) {
				drawIcon(gl, icon, facilities.get(i), 0, 0, 1);
			}
		}
		// With nothing harvested the time counts as FEEDBACK_TIME, so nothing is drawn. 250 ms
		// after a harvest the icons have risen 15 units at alpha 0.75.
		long time = _harvested == null ? FEEDBACK_TIME : GlobalSession.getGame().getGameTime() - _harvestTime;
		if (time < FEEDBACK_TIME) {
			float rise = 60f * time / FEEDBACK_TIME;
			drawIcon(gl, "additional/harvest_box", _harvested, -24, rise, 1 - (float) time / FEEDBACK_TIME);
			drawIcon(gl, "additional/harvest_xp", _harvested, 24, rise, 1 - (float) time / FEEDBACK_TIME);
		}
	}

	/**
	 * Over a facility: building or upgrading, producing, finished (dinosaurs or other output),
	 * a nest or resource building standing idle, or the store with new goods.
	 */
	private static String statusIcon(Facility f) {
		int type = f.getConfigItem().functionType;
		// Statuses not listed give no icon.
		switch (f.getStatus()) {
		case 1:
		case 5:
			return "additional/effect/build_effect";
		case 3:
			return "additional/effect/produce_effect";
		case 4:
			return FacilityConfig.isNest(type) ? "additional/resource_dinosaur" : "additional/icon";
		case 2:
			if (type == FacilityConfig.FUNCTION_ENTRY_EQUIPMENT_STORE) {
				return ClientDataManager.getInstance().getEquipmentStore().isNew() ? "additional/shop_new" : null;
			}
			return FacilityConfig.isNest(type) || FacilityConfig.isResourceBuilding(type)
					? "additional/resource_idle" : null;
		}
		return null;
	}

	private Texture texture(String name) {
		if (_component == null) {
			loadTextures();
		}
		// The first lookup builds every texture. A name that loadTextures did not register has no
		// index here, and its null cannot unbox to an int.
		return _component.getGLTexture(_textures.get(name));
	}

	/** A facility's picture: a construction site while it is being built. */
	private static String pictureName(Facility f) {
		FacilityConfig.FacilityConfigItem item = f.getConfigItem();
		// Footprints under 3 use the size-3 site, since only the sites of sizes 3 to 11 are
		// loaded.
		return f.getStatus() == 1 ? "status/building_" + Math.max(3, item.size) : item.imageDir + "/" + item.imageId;
	}

	/** World y of the top of a facility's picture. */
	private float pictureTop(Facility f) {
		Texture t = texture(pictureName(f));
		int size = f.getConfigItem().size;
		// The picture is 2 * size * HALF_W units wide at its own aspect. A size-3 footprint with a
		// 200 x 150 texture is 96 wide and 72 high, so its top is 72 above the bottom corner.
		return toWorldY(f.getRow() + size, f.getCol() + size) + 2 * size * HALF_W * t._height / t._width;
	}

	/** Draws a 40 x 40 icon centred dx to the side of and rise above the top of f's picture. */
	private void drawIcon(GL10 gl, String name, Facility f, float dx, float rise, float alpha) {
		int size = f.getConfigItem().size;
		float x = toWorldX(f.getRow() + size, f.getCol() + size) + dx, y = pictureTop(f) + rise;
		// The quad reaches 20 units each way from the icon's centre.
		drawQuad(gl, texture(name), x - 20, y + 20, x + 20, y + 20, x + 20, y - 20, x - 20, y - 20, alpha, alpha);
	}

	/** Draws a texture over the diamond of the n x n cells from (row, col), shaded. */
	private void drawDiamond(GL10 gl, String name, int row, int col, int n, float shade) {
		// Corners in order: top (row, col), right (row, col + n), bottom (row + n, col + n) and
		// left (row + n, col).
		drawQuad(gl, texture(name), toWorldX(row, col), toWorldY(row, col), toWorldX(row, col + n),
				toWorldY(row, col + n), toWorldX(row + n, col + n), toWorldY(row + n, col + n),
				toWorldX(row + n, col), toWorldY(row + n, col), shade, 1);
	}

	/**
	 * Draws a texture stretched over a quad, given by the points of its top-left, top-right,
	 * bottom-right and bottom-left corners.
	 */
	private void drawQuad(GL10 gl, Texture t, float x0, float y0, float x1, float y1, float x2, float y2,
			float x3, float y3, float shade, float alpha) {
		_vertices.clear();
		// Two triangles share the top-left and bottom-right corners, so any four-point shape, a
		// diamond included, is covered.
		_vertices.put(x0).put(y0).put(x1).put(y1).put(x2).put(y2).put(x0).put(y0).put(x2).put(y2).put(x3).put(y3);
		_texcoords.clear();
		_texcoords.put(t._u0).put(t._v0).put(t._u1).put(t._v0).put(t._u1).put(t._v1).put(t._u0).put(t._v0)
				.put(t._u1).put(t._v1).put(t._u0).put(t._v1);
		// Colours are multiplied by alpha to match the premultiplied blending that Camera sets,
		// and shade darkens the colour without changing what is covered.
		gl.glColor4f(shade * alpha, shade * alpha, shade * alpha, alpha);
		t.bind(gl);
		GLUtilities.drawTriangles(gl, _vertices, _texcoords, 6);
	}

	/**
	 * Makes the map's component: the images IMAGES names, the construction sites of sizes 3 to
	 * 11, the pictures that building/building.json cuts from building.png, and the merge.png of
	 * every other facility folder. It goes into the UI's component manager, which uploads what
	 * is drawn.
	 */
	private void loadTextures() {
		ArrayList<OpenGLImage> images = new ArrayList<OpenGLImage>();
		ArrayList<Texture> textures = new ArrayList<Texture>();
		_textures = new HashMap<String, Integer>();
		try {
			for (String name : IMAGES) {
				addImage(name, "map/" + name + ".png", images, textures);
			}
			for (int size = 3; size <= 11; size++) {
				addImage("status/building_" + size, "map/status/building_" + size + "/merge.png", images, textures);
			}
			OpenGLImage atlas = image("map/building/building.png");
			images.add(atlas);
			InputStream in = FileManager.getInstance().getFileHandle("map/building/building.json").read();
			// The \A delimiter makes next() return the whole stream as one string.
			JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			for (Iterator<String> ids = json.keys(); ids.hasNext();) {
				String id = ids.next();
				JSONObject r = json.getJSONObject(id);
				// The index is the texture's place in the list, which is also its place in the
				// Component's texture array.
				_textures.put("building/" + id, textures.size());
				// Each entry cuts an x, y, w, h rectangle out of the atlas, with no offset.
				textures.add(new PlistTexture(atlas, r.getInt("x"), r.getInt("y"), r.getInt("w"), r.getInt("h"), 0, 0,
						r.getInt("w"), r.getInt("h")));
			}
			FacilityConfig config = ConfigManager.getInstance().getFacilityConfig();
			for (int i = 0; i < config.size(); i++) {
				String name = config.getBySequentialIndex(i).imageDir + "/" + config.getBySequentialIndex(i).imageId;
				// Names already registered from building.json or earlier entries are skipped, so
				// each name gets one texture.
				if (!_textures.containsKey(name)) {
					addImage(name, "map/" + name + "/merge.png", images, textures);
				}
			}
		} catch (IOException e) {
			// A missing or unreadable file stops the whole load with an unchecked exception,
			// thrown from inside draw.
			throw new RuntimeException("cannot read the map's images", e);
		} catch (JSONException e) {
			throw new RuntimeException("cannot read map/building/building.json", e);
		}
		// Made only after every file has been read, so a failure leaves _component null, and the
		// next texture() call starts the load over with a new name table.
		_component = new Component(GlobalSession.getResources(), GlobalSession.getUIController()
				.getComponentManager(), D.genComponentId(4), images.toArray(new OpenGLImage[0]),
				textures.toArray(new Texture[0]));
		GlobalSession.getUIController().getComponentManager().addComponent(_component);
	}

	private void addImage(String name, String path, ArrayList<OpenGLImage> images, ArrayList<Texture> textures)
			throws IOException {
		OpenGLImage image = image(path);
		images.add(image);
		_textures.put(name, textures.size());
		textures.add(new Texture(image, image._imgwidth, image._imgheight));
	}

	/** An image of the map at its file's size. */
	public static OpenGLImage image(String path) throws IOException {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// Only the bounds are decoded, so no pixels are read here; the OpenGLImage gets the path
		// and the file's size.
		bounds.inJustDecodeBounds = true;
		InputStream in = FileManager.getInstance().getFileHandle(path).read();
		BitmapFactory.decodeStream(in, null, bounds);
		in.close();
		return new OpenGLImage(path, bounds.outWidth, bounds.outHeight);
	}
}
