/*
 * Keeps the player's base map: a 150×150 grid of cell values, the placed facilities, fake
 * facilities on locked ground, and a 6×6 set of unlockable blocks. Each cell holds GRID_INVALID
 * for locked ground, GRID_EMPTY for free unlocked ground, or the id of the facility covering it.
 * Real facilities take rising ids from a saved counter, and fake ones take falling ids below
 * -1000. Creating, moving or taking a facility out of the warehouse first writes the grid
 * tentatively; a commit then charges costs and updates counts, or a cancel undoes it, with moves
 * kept on a stack for rollback. Only the facility list, the id counter and the unlock flags are
 * saved, so buildDataAfterLoad rebuilds the grid, counts and fake list from them.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import com.melverio.game.dinosaur.map.parser.MapParser;
import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConstructConfig;
import com.melverio.game.dinosaur.model.client.config.common.MapUnlockBattleConfig;
import com.melverio.game.dinosaur.model.client.config.common.MapUnlockInfoConfig;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleCalculator;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.campaign.CampaignManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.TroopGenerator;
import com.melverio.game.dinosaur.model.client.runtime.potion.Potion;
import com.melverio.game.dinosaur.model.client.runtime.potion.PotionManager;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.util.FlurryHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Map implements ISavedData {
    public static final int MAP_CONTENT_SIZE = 90;
    /**
     * Side length of the square cell grid; every bounds check here compares row and col against
     * it.
     */
    public static final int MAP_SIZE = 150;
    /**
     * Fixed cell positions used by initNewGameData for the three starting facilities; the castle
     * position is also the fallback result of findBestPosition.
     */
    protected static final int ARENA_ROW = 69;
    protected static final int ARENA_COL = 78;
    protected static final int CASTLE_ROW = 72;
    protected static final int CASTLE_COL = 69;
    protected static final int STORE_ROW = 78;
    protected static final int STORE_COL = 78;

    /**
     * Values of the direction field, which findBestPosition uses to pick the first side to try.
     */
    protected static final int DIRECTION_UP = 1;
    protected static final int DIRECTION_RIGHT = 2;
    protected static final int DIRECTION_DOWN = 3;
    protected static final int DIRECTION_LEFT = 4;

    protected static final long serialVersionUID = 1L;

    /**
     * Cell sentinels. Real ids count up from at least 1 and fake ids count down from -1001 after a
     * load, so neither sentinel is met by a facility id in that case.
     */
    public static final int GRID_INVALID = -1;
    public static final int GRID_EMPTY = -2;
    /**
     * Number of blocks unlocked in a new game; it matches the four flags set in initBlock and is
     * the base for getExpandCount and getNextMapNumber.
     */
    public static final int INIT_UNLOCK_MAP_COUNT = 4;

    /**
     * Blocks form a 6×6 layout, stored row-major in _unlockBlock as row * 6 + col.
     */
    public static final int UNLOCK_BLOCK_SIZE = 6;

    /**
     * Saved id counter for real facilities. It is incremented before use, so after
     * castToLocalVersion clamps it to 0 the first id is 1.
     */
    protected int _autoIncrementFacilityNumber;
    /**
     * Not saved; reset to -1000 on load and decremented before use, so fake ids start at -1001.
     */
    protected transient int _autoDecrementFakeFacilityNumber;

    /**
     * Not saved; built by initGrid and filled in buildDataAfterLoad from the unlock flags, the
     * decor parser and the facility list.
     */
    public transient int[][] _grid;

    /**
     * Saved list of real facilities on the map. Tentative placements are in it until cancelled,
     * and entries with status 0 are dropped on load.
     */
    protected List<Facility> _inMapFacilityList;
    /**
     * Fakes are kept apart from real facilities, so they are not saved and are not counted by the
     * facility count map.
     */
    protected transient List<Facility> _inMapFakeFacilityList;

    /**
     * One undo record per move: the facility id and the top-left cell it held before the move.
     */
    protected class MoveOperationStackItem {
        protected final int _id;
        protected final int _fromRow;
        protected final int _fromCol;

        protected MoveOperationStackItem(int id, int fromRow, int fromCol) {
            super();
            this._id = id;
            this._fromRow = fromRow;
            this._fromCol = fromCol;
        }
    }

    /**
     * Moves since the last commit or cancel, in order. cancelEditFacilities replays it backwards;
     * the commit methods clear it.
     */
    protected transient List<MoveOperationStackItem> _moveOperationStack;

    /**
     * Number of in-map real facilities per config id, rebuilt on load. A missing key or a null
     * value means zero.
     */
    protected transient HashMap<Integer, Integer> _facilityCountMap;

    /**
     * Saved row-major unlock flags for the 6×6 blocks.
     */
    protected boolean[] _unlockBlock;
    /**
     * Not saved; recounted on load because unlockMapBlock increments it for each flag replayed.
     */
    protected transient int _unlockCount;

    /**
     * Top-left cell of the last committed placement and the direction of travel from the one
     * before it, both used to suggest where the next facility goes.
     */
    protected transient int preCol;
    protected transient int preRow;
    protected transient int direction;

    public int getUnlockCount() {
        return this._unlockCount;
    }

    public boolean[] getUnlockBlock() {
        return this._unlockBlock;
    }

    /**
     * Blocks unlocked beyond the four starting ones; e.g. 6 unlocked gives 2.
     */
    public int getExpandCount() {
        return this.getUnlockCount() - Map.INIT_UNLOCK_MAP_COUNT;
    }

    /**
     * A cell is usable when it is inside the grid and not locked, and it is either free or holds a
     * real facility. A grid value with no matching facility also counts as usable.
     */
    public boolean isValidGrid(int row, int col) {
        if (row < 0 || row >= Map.MAP_SIZE || col < 0 || col >= Map.MAP_SIZE) {
            return false;
        }
        int gridValue = this._grid[row][col];
        if (gridValue == Map.GRID_INVALID) {
            return false;
        }
        if (gridValue == Map.GRID_EMPTY) {
            return true;
        }
        Facility facility = this.getInMapFacilityById(gridValue);
        return facility == null || !facility.isFake();
    }

    /**
     * Only free unlocked cells count; occupied, locked and out-of-range cells all fail.
     */
    protected boolean isEmptyGrid(int row, int col) {
        return row >= 0 && row < Map.MAP_SIZE && col >= 0 && col < Map.MAP_SIZE
                && this._grid[row][col] == Map.GRID_EMPTY;
    }

    /**
     * Checks the size×size square whose top-left is (row, col). Out-of-range cells fail through
     * isEmptyGrid, so a square crossing the grid edge is never placeable.
     */
    protected boolean isPlaceable(int row, int col, int size) {
        for (int r = row; r < row + size; r++) {
            for (int c = col; c < col + size; c++) {
                if (!this.isEmptyGrid(r, c)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Suggests a top-left cell for a new size×size facility near (fromRow, fromCol). It first
     * tries the square directly beside the origin on the side given by direction, then all four
     * sides in the order up, right, down, left. Failing those, it scans rows and columns 30 to 119
     * for the free square nearest the origin by row-plus-column distance. When nothing is free it
     * returns the castle cell, even though that cell is not free.
     */
    protected Vector2d findBestPosition(int fromRow, int fromCol, int size) {
        if (this.direction == Map.DIRECTION_UP) {
            if (this.isPlaceable(fromRow - size, fromCol, size)) {
                return Vector2d.of(fromRow - size, fromCol);
            }
        } else if (this.direction == Map.DIRECTION_RIGHT) {
            if (this.isPlaceable(fromRow, fromCol + size, size)) {
                return Vector2d.of(fromRow, fromCol + size);
            }
        } else if (this.direction == Map.DIRECTION_DOWN) {
            if (this.isPlaceable(fromRow + size, fromCol, size)) {
                return Vector2d.of(fromRow + size, fromCol);
            }
        } else if (this.direction == Map.DIRECTION_LEFT) {
            if (this.isPlaceable(fromRow, fromCol - size, size)) {
                return Vector2d.of(fromRow, fromCol - size);
            }
        }

        if (this.isPlaceable(fromRow - size, fromCol, size)) {
            return Vector2d.of(fromRow - size, fromCol);
        }
        if (this.isPlaceable(fromRow, fromCol + size, size)) {
            return Vector2d.of(fromRow, fromCol + size);
        }
        if (this.isPlaceable(fromRow + size, fromCol, size)) {
            return Vector2d.of(fromRow + size, fromCol);
        }
        if (this.isPlaceable(fromRow, fromCol - size, size)) {
            return Vector2d.of(fromRow, fromCol - size);
        }

        int minRow = CASTLE_ROW;// init as castle
        int minCol = CASTLE_COL;
        int totalOffset = Integer.MAX_VALUE;
        // min(30, 72) is 30, so the scan covers cells 30 to 119 in each axis.
        int checkOffsetTotalFromGrid = Math.min(30, CASTLE_ROW);
        int step = 1;
        // Step is reset to 1 for every row and after every column, so only a blocked check can
        // make the column jump more than one.
        for (int r = checkOffsetTotalFromGrid; r < 120; r++, step = 1) {
            boolean preIsPlaceable = false;
            for (int c = checkOffsetTotalFromGrid; c < 120; c = c + step, step = 1) {
                boolean isPlaceable = true;
                // When the window one column to the left was free, shifting it right by one adds
                // only the column c + size - 1, so only that column is checked. With size 3 at c =
                // 41 that is column 43 for rows r to r + 2.
                if (preIsPlaceable) {
                    for (int i = r; isPlaceable && i < r + size; i++) {
                        if (!this.isEmptyGrid(i, c + size - 1)) {
                            step = 1;
                            isPlaceable = false;
                        }
                    }
                } else {
                    // The full window is scanned. On the first occupied cell at column j, every
                    // window starting between c and j would still cover it, so the next start is j
                    // + 1. With c = 40 and a block at j = 41, step becomes 2 and c jumps to 42.
                    LOOP: for (int i = r; isPlaceable && i < r + size; i++) {
                        for (int j = c; isPlaceable && j < c + size; j++) {
                            if (!this.isEmptyGrid(i, j)) {
                                step = j - c + 1;
                                isPlaceable = false;
                                break LOOP;
                            }
                        }
                    }
                }
                preIsPlaceable = isPlaceable;
                if (preIsPlaceable) {
                    step = 1;
                    // Ties keep the earlier square in row-then-column order, because only a
                    // strictly smaller distance replaces the best one.
                    int total = Math.abs(r - fromRow) + Math.abs(c - fromCol);
                    if (total < totalOffset) {
                        minRow = r;
                        minCol = c;
                        totalOffset = total;
                    }
                }
            }
        }
        return Vector2d.of(minRow, minCol);
    }


    /**
     * Creates a real facility and places it tentatively at the suggested spot. The caller must
     * then call commitCreateFacility or cancelCreateFacility. If the suggested square is not free,
     * putFacilityInGrid sets the position but writes no cells, and the commit then discards the
     * facility.
     */
    public Facility createFacility(int configId, int fromRow, int fromCol) {
        FacilityConfig.FacilityConfigItem config = ConfigManager.getInstance()
                .getFacilityConfig().getByConfigId(configId);
        Vector2d best = this.findBestPosition(fromRow, fromCol, config.size);
        ++this._autoIncrementFacilityNumber;
        Facility facility = Facility.create(this._autoIncrementFacilityNumber, configId, false);
        this._inMapFacilityList.add(facility);
        this.putFacilityInGrid(facility, best.row, best.col);
        return facility;
    }

    /**
     * Only takes the next id and builds the facility; it is not added to the list or the grid.
     */
    public Facility createFacility(int configId) {
        ++this._autoIncrementFacilityNumber;
        Facility facility = Facility.create(this._autoIncrementFacilityNumber, configId, false);
        return facility;
    }

    /**
     * Fake facilities may only cover locked cells. The method returns null when any cell of the
     * square is not GRID_INVALID. The cells are written without a placeability check, because
     * isPlaceable would reject locked ground. There is no bounds check, so the square must lie
     * inside the grid.
     */
    public Facility createFakeFacility(int configId, int fromRow, int fromCol) {
        FacilityConfig.FacilityConfigItem config = ConfigManager.getInstance()
                .getFacilityConfig().getByConfigId(configId);
        for (int r = fromRow; r < config.size + fromRow; r++) {
            for (int c = fromCol; c < config.size + fromCol; c++) {
                if (this._grid[r][c] != Map.GRID_INVALID) {
                    return null;
                }
            }
        }
        --this._autoDecrementFakeFacilityNumber;
        Facility facility = Facility.create(this._autoDecrementFakeFacilityNumber, configId, true);
        this._inMapFakeFacilityList.add(facility);
        this.putFacilityInGrid(facility, fromRow, fromCol, false);
        return facility;
    }

    /**
     * Moves a warehouse facility onto the map tentatively with status 0. It stays in the warehouse
     * until the commit, so a cancel or a load discards only the map copy.
     */
    public Facility takeFromWarehouseToMap(int configId, int level, int fromRow, int fromCol) {
        Facility facility = ClientDataManager.getInstance().getWarehouse().findFacility(configId, level);
        FacilityConfig.FacilityConfigItem config = facility.getConfigItem();
        Vector2d best = this.findBestPosition(fromRow, fromCol, config.size);
        this._inMapFacilityList.add(facility);
        this.putFacilityInGrid(facility, best.row, best.col);
        facility.setStatus(0);
        return facility;
    }

    /**
     * On a valid position it sets status and build time from the construct duration (status 2 when
     * the duration is 0, else 1), records the placement direction, raises the population limit and
     * moves the facility out of the warehouse. Otherwise it drops the map copy and leaves the
     * warehouse untouched.
     */
    public void commitTakeFromWarehouseToMap(Facility facility) {
        if (this.checkFacilityPostionValid(facility)) {
            FacilityConstructConfig.FacilityConstructConfigItem constructConfigItem = facility.getConstructConfigItem();
            long duration = constructConfigItem.duration;
            if (duration == 0) {
                facility.setStatus(2);
                duration = 0L;
                facility.setBuildTimeFields(0, 1, duration);
            } else {
                facility.setStatus(1);
                facility.setBuildTimeFields(0, 1, duration);
            }
            facility.update();
            this.updatePreLocation(facility.getRow(), facility.getCol(), facility.getConfigItem().size);
            ClientDataManager.getInstance().getUserData().increasePopulationLimit(facility);
            ClientDataManager.getInstance().getWarehouse().remove(facility);
            ClientDataManager.getInstance().getMap().increaseFacilityCount(facility.getConfigId());
            ClientDataManager.getInstance().getTaskManager().buildFacilityAction(facility.getConfigId());
        } else {
            this.removeFacilityFromGrid(facility);
            this._inMapFacilityList.remove(facility);
        }
        this._moveOperationStack.clear();
        ClientDataManager.getInstance().markDirty();
    }

    /**
     * Passes false so the facility is not added to the warehouse again or counted down, since the
     * commit that would have removed it never ran.
     */
    public void cancelTakeFromWarehouseToMap(Facility facility) {
        this.takeFromMapToWarehouse(facility, false);
        this._moveOperationStack.clear();
    }

    public void takeFromMapToWarehouse(Facility facility) {
        this.takeFromMapToWarehouse(facility, true);
        ClientDataManager.getInstance().markDirty();
    }

    /**
     * Always clears the grid cells, removes the facility from the map list and clears its miracle
     * buff rate. Only with isReducePopulation does it put the facility into the warehouse, lower
     * the population limit and drop the facility count.
     */
    protected void takeFromMapToWarehouse(Facility facility, boolean isReducePopulation) {
        this.removeFacilityFromGrid(facility);
        this._inMapFacilityList.remove(facility);
        ClientDataManager.getInstance().getUserData().clearMiracleBuffRate(facility);
        if (isReducePopulation) {
            ClientDataManager.getInstance().getWarehouse().add(facility);
            ClientDataManager.getInstance().getUserData().reducePopulationLimit(facility);
            this.reduceFacilityCount(facility.getConfigId());
        }
    }

    protected void putFacilityInGrid(Facility facility, int row, int col) {
        this.putFacilityInGrid(facility, row, col, true);
    }

    /**
     * The position is set even when the square is not free. In that case no cells are written,
     * which is how checkFacilityPostionValid later detects a failed placement or move.
     */
    protected void putFacilityInGrid(Facility facility, int row, int col, boolean checkPlaceable) {
        FacilityConfig.FacilityConfigItem config = facility.getConfigItem();
        if (config != null) {
            facility.setPosition(row, col);
            if (!checkPlaceable || checkPlaceable && this.isPlaceable(row, col, config.size)) {
                for (int r = row; r < config.size + row; r++) {
                    for (int c = col; c < config.size + col; c++) {
                        this._grid[r][c] = facility.getId();
                    }
                }
            }
        }
    }

    /**
     * True only when every cell of the facility's square holds its id. A failed placement or move
     * leaves the cells unwritten, so this returns false for it.
     */
    public boolean checkFacilityPostionValid(Facility facility) {
        int row = facility.getRow();
        int col = facility.getCol();
        FacilityConfig.FacilityConfigItem config = facility.getConfigItem();
        for (int r = row; r < config.size + row; r++) {
            for (int c = col; c < config.size + col; c++) {
                if (this._grid[r][c] != facility.getId()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Allows cells that are free or already owned by facilityId, so a facility can be checked
     * against a square that overlaps its own current one. There is no bounds check, so the square
     * must lie inside the grid.
     */
    public boolean checkMovePostionValid(int facilityId, int row, int col, int size) {
        for (int r = row; r < row + size; r++) {
            for (int c = col; c < col + size; c++) {
                if (this._grid[r][c] != Map.GRID_EMPTY && this._grid[r][c] != facilityId) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Clears only cells still holding this facility's id, so calling it for a facility whose cells
     * were never written changes nothing. Fake squares go back to locked and real ones to free.
     */
    protected void removeFacilityFromGrid(Facility facility) {
        int row = facility.getRow();
        int col = facility.getCol();
        FacilityConfig.FacilityConfigItem config = facility.getConfigItem();
        for (int r = row; r < config.size + row; r++) {
            for (int c = col; c < config.size + col; c++) {
                if (this._grid[r][c] == facility.getId()) {
                    if (facility.isFake()) {
                        this._grid[r][c] = Map.GRID_INVALID;
                    } else {
                        this._grid[r][c] = Map.GRID_EMPTY;
                    }
                }
            }
        }
    }

    /**
     * Finalizes a tentative createFacility. A valid facility gets its status and build time, moves
     * the direction heuristic, earns exp, pays grass, meat, stone and any crystal, raises the
     * population limit and is counted. With a zero duration it gets status 2, and decor and other
     * types differ only in the second build-time argument. An invalid one is simply removed.
     */
    public void commitCreateFacility(Facility facility) {
        if (this.checkFacilityPostionValid(facility)) {
            FacilityConstructConfig.FacilityConstructConfigItem constructConfigItem = facility.getConstructConfigItem();
            long duration = constructConfigItem.duration;
            if (duration == 0) {
                facility.setStatus(2);
                int functionType = facility.getConfigItem().functionType;
                if (FacilityConfig.isDecor(functionType)) {
                    facility.setBuildTimeFields(ClientDataManager.getInstance().getTime(), 1, 0L);
                } else {
                    facility.setBuildTimeFields(ClientDataManager.getInstance().getTime(), 0, 0L);
                }
            } else {
                facility.setStatus(1);
                facility.setBuildTimeFields(ClientDataManager.getInstance().getTime(), 1, duration);
            }
            this.updatePreLocation(facility.getRow(), facility.getCol(), facility.getConfigItem().size);
            UserData userData = ClientDataManager.getInstance().getUserData();
            userData.addExp(constructConfigItem.gainExp);
            userData.addGrass(-constructConfigItem.costGrass);
            userData.addMeat(-constructConfigItem.costMeat);
            userData.addStone(-constructConfigItem.costStone);
            // Crystal is charged and logged only when the cost is non-zero; decor bought with
            // crystal gets its own log event.
            if (constructConfigItem.costCrystal != 0) {
                userData.addCrystal(-constructConfigItem.costCrystal);
                int facilityConfigId = facility.getConfigId();
                FlurryHelper.logFacilitySpeedUpEvent("buildFacility", constructConfigItem.costCrystal, facilityConfigId);
                if (facility.isDecor()) {
                    FlurryHelper.logBuyCrystalDecorEvent(facilityConfigId, constructConfigItem.costCrystal);
                }
            }
            userData.increasePopulationLimit(facility);

            ClientDataManager.getInstance().getMap().increaseFacilityCount(facility.getConfigId());
            ClientDataManager.getInstance().getTaskManager().buildFacilityAction(facility.getConfigId());
        } else {
            this.removeFacilityFromGrid(facility);
            this._inMapFacilityList.remove(facility);
        }
        this._moveOperationStack.clear();
        ClientDataManager.getInstance().markDirty();
    }

    /**
     * If the new top-left shares a row or column with the previous one, the direction of travel
     * becomes the side findBestPosition tries first. E.g. a commit at (72, 69) then (72, 75) sets
     * RIGHT. A diagonal step or the same cell keeps the old direction.
     */
    protected void updatePreLocation(int currentRow, int currentCol, int size) {
        if (this.preRow == currentRow) {
            if (currentCol > this.preCol) {
                this.direction = Map.DIRECTION_RIGHT;
            } else if (currentCol < this.preCol) {
                this.direction = Map.DIRECTION_LEFT;
            }
        } else if (this.preCol == currentCol) {
            if (currentRow > this.preRow) {
                this.direction = Map.DIRECTION_DOWN;
            } else if (currentRow < this.preRow) {
                this.direction = Map.DIRECTION_UP;
            }
        }
        this.preRow = currentRow;
        this.preCol = currentCol;
    }

    public void cancelCreateFacility(Facility facility) {
        this.removeFacilityFromGrid(facility);
        this._inMapFacilityList.remove(facility);
        this._moveOperationStack.clear();
    }

    /**
     * A new move first undoes the previous move if that one left its facility unplaced, so at most
     * the last stack entry can be invalid. The origin is recorded before the grid changes so a
     * rollback can return the facility there.
     */
    public void moveFacilityTo(Facility facility, int toRow, int toCol) {
        this.rollBackLastInvalidItem();
        int fromRow = facility.getRow();
        int fromCol = facility.getCol();
        this.removeFacilityFromGrid(facility);
        this.putFacilityInGrid(facility, toRow, toCol);
        this._moveOperationStack.add(this.new MoveOperationStackItem(facility.getId(), fromRow, fromCol));
    }

    /**
     * Undoes the last move only if its facility is no longer fully in the grid, and drops that
     * record. Valid moves stay on the stack so cancelEditFacilities can still undo them.
     */
    public void rollBackLastInvalidItem() {
        if (this._moveOperationStack.size() > 0) {
            MoveOperationStackItem lastItem = this._moveOperationStack.get(this._moveOperationStack.size() - 1);
            Facility lastFacility = this.getInMapFacilityById(lastItem._id);
            if (lastFacility != null && !this.checkFacilityPostionValid(lastFacility)) {
                this.rollBackMoveAction(lastItem);
                this._moveOperationStack.remove(lastItem);
            }
        }
    }

    protected void rollBackMoveAction(MoveOperationStackItem item) {
        Facility facility = this.getInMapFacilityById(item._id);
        if (facility != null) {
            this.removeFacilityFromGrid(facility);
            this.putFacilityInGrid(facility, item._fromRow, item._fromCol);
        }
    }

    /**
     * Linear search over real facilities first, then fakes; returns null for an id not on the map,
     * including GRID_EMPTY and GRID_INVALID in the usual id ranges.
     */
    protected Facility getInMapFacilityById(int id) {
        int i;
        Facility facility;
        if (this._inMapFacilityList != null) {
            for (i = 0; i < this._inMapFacilityList.size(); ++i) {
                facility = this._inMapFacilityList.get(i);
                if (facility.getId() == id) {
                    return facility;
                }
            }
        }
        if (this._inMapFakeFacilityList != null) {
            for (i = 0; i < this._inMapFakeFacilityList.size(); ++i) {
                facility = this._inMapFakeFacilityList.get(i);
                if (facility.getId() == id) {
                    return facility;
                }
            }
        }
        return null;
    }

    /**
     * Keeps every valid move, undoes only a trailing invalid one, and then forgets the history.
     */
    public void commitEditFacilities() {
        this.rollBackLastInvalidItem();
        this._moveOperationStack.clear();
        ClientDataManager.getInstance().markDirty();
    }

    /**
     * Undoes moves newest first, so a facility moved twice ends at its first origin. E.g. moves
     * A→B then B→C restore B and then A.
     */
    public void cancelEditFacilities() {
        for (int i = this._moveOperationStack.size() - 1; i >= 0; --i) {
            MoveOperationStackItem item = this._moveOperationStack.get(i);
            this.rollBackMoveAction(item);
        }
        this._moveOperationStack.clear();
    }

    public boolean hasFacilityMoved() {
        return !this._moveOperationStack.isEmpty();
    }

    public List<Facility> getInMapFacilityList() {
        return this._inMapFacilityList;
    }

    public List<Facility> getInMapFakeFacilityList() {
        return this._inMapFakeFacilityList;
    }

    /**
     * Removes a real or fake facility entirely. Only real facilities adjust counts, buff rate and
     * population. The facility is marked deleted rather than sent to the warehouse.
     */
    void removeFacility(Facility facility) {
        this.removeFacilityFromGrid(facility);
        this._inMapFacilityList.remove(facility);
        this._inMapFakeFacilityList.remove(facility);
        if (!facility.isFake()) {
            ClientDataManager.getInstance().getMap().reduceFacilityCount(facility.getConfigId());
            ClientDataManager.getInstance().getUserData().clearMiracleBuffRate(facility);
            ClientDataManager.getInstance().getUserData().reducePopulationLimit(facility);
        }
        facility.setDeleted();
    }

    /**
     * The limit comes from config for this config id at the user's current level; reaching it
     * exactly counts as reached. E.g. a limit of 3 with 3 on the map returns true.
     */
    public boolean isFacilityCountLimitReached(int configId) {
        int limit = ConfigManager.getInstance().getFacilityCountLimitConfig()
                .getConfigItem(configId, ClientDataManager.getInstance().getUserData()._level);
        int val = this.getFacilityCount(configId);
        return val >= limit;
    }

    public int getFacilityCount(int configId) {
        Integer value = this._facilityCountMap.get(configId);
        if (value == null) {
            value = 0;
        }
        return value;
    }

    /**
     * Counts in-map facilities of the config id at or above the level; e.g. levels 1, 2 and 3 with
     * level 2 give 2.
     */
    public int getSpecifedLevelFacilityCount(int configId, int level) {
        int count = 0;
        int size = this._inMapFacilityList.size();
        for (int i = 0; i < size; i++) {
            Facility facility = this._inMapFacilityList.get(i);
            if (facility.getConfigId() == configId) { //need config id equals
                if (facility.getLevel() >= level) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Returns the first match in list order. Action types 3 and 13 look for a nest of the given
     * dinosaur id, types 2 and 15 a resource building with that output type, and type 11 the exact
     * config id. Any other type returns null.
     */
    public Facility findFacilityByActionInfo(int actionType, int actionTarget) {
        if (this._inMapFacilityList != null) {
            for (int i = 0; i < this._inMapFacilityList.size(); i++) {
                Facility facility = this._inMapFacilityList.get(i);
                FacilityConfig.FacilityConfigItem config = facility.getConfigItem();
                if (actionType == 3 || actionType == 13) {
                    if (FacilityConfig.isNest(config.functionType) && config.dinosaurId == actionTarget) {
                        return facility;
                    }
                } else if (actionType == 2 || actionType == 15) {
                    if (FacilityConfig.isResourceBuilding(config.functionType)
                            && facility.getOutputConfigItem().outputType == actionTarget) {
                        return facility;
                    }
                } else if (actionType == 11) {
                    if (facility.getConfigId() == actionTarget) {
                        return facility;
                    }
                }
            }
        }
        return null;
    }

    void increaseFacilityCount(int configId) {
        Integer value = this._facilityCountMap.get(configId);
        value = (value == null) ? 1 : (value + 1);
        this._facilityCountMap.put(configId, value);
    }

    /**
     * A count reaching zero is stored as null, which getFacilityCount reads as zero.
     */
    void reduceFacilityCount(int configId) {
        Integer value = this._facilityCountMap.get(configId);
        value = value - 1;
        if (value == 0) {
            value = null;
        }
        this._facilityCountMap.put(configId, value);
    }

    /**
     * Moves a fake facility within locked ground. The target square must lie inside the grid and
     * each cell must be locked or already its own, so overlapping its old square is allowed. The
     * old square is reset to locked before the new one is written; a non-fake facility or an
     * invalid target leaves everything unchanged.
     */
    public void moveFakeFacility(Facility facility, int row, int col) {
        if (facility.isFake()) {
            int size = facility.getConfigItem().size;
            if (row >= 0 && row + size < Map.MAP_SIZE && col >= 0
                    && col + size < Map.MAP_SIZE) {
                boolean flag = true;
                int r, c;
                for (r = row; r < row + size; r++) {
                    for (c = col; c < col + size; c++) {
                        if (this._grid[r][c] != Map.GRID_INVALID && this._grid[r][c] != facility.getId()) {
                            flag = false;
                            break;
                        }
                    }
                }
                if (flag) {
                    for (r = facility.getRow(); r < facility.getRow() + size; r++) {
                        for (c = facility.getCol(); c < facility.getCol() + size; c++) {
                            this._grid[r][c] = Map.GRID_INVALID;
                        }
                    }
                    for (r = row; r < row + size; r++) {
                        for (c = col; c < col + size; c++) {
                            this._grid[r][c] = facility.getId();
                        }
                    }
                    facility.setPosition(row, col);
                }
            }
        }
    }

    /**
     * Out-of-range cells give null, as do free and locked cells, since no facility is looked up
     * for those values; fakes are returned too.
     */
    public Facility getFacilityInGrid(int row, int col) {
        return row >= 0 && row < Map.MAP_SIZE && col >= 0 && col < Map.MAP_SIZE ? this
                .getInMapFacilityById(this._grid[row][col]) : null;
    }

    /**
     * Raw cell value with no bounds check.
     */
    public int getGridValue(int row, int col) {
        return this._grid[row][col];
    }

    /**
     * Sums dinosaur population times output count over nest facilities with status 3 or 4. E.g. a
     * nest whose dinosaur has population 2 and output count 3 adds 6.
     */
    public int getDinosaurPopulationInBuild() {
        int population = 0;
        DinosaurConfig dc = ConfigManager.getInstance().getDinosaurConfig();
        Facility f;
        FacilityConfig.FacilityConfigItem fci;

        for (int i = 0; i < this._inMapFacilityList.size(); i++) {
            f = this._inMapFacilityList.get(i);
            fci = f.getConfigItem();
            if (fci != null) {
                int status = f.getStatus();
                int type = fci.functionType;
                if (FacilityConfig.isNest(type)
                        && (status == 3 || status == 4)) {
                    DinosaurConfig.DinosaurConfigItem dinaurItem = dc
                            .getByConfigId(f.getConfigItem().dinosaurId);
                    int count = f.getOutputConfigItem().outputCount;
                    population += dinaurItem.population * count;
                }
            }
        }
        return population;
    }

    /**
     * Returns the first in-map facility with the function type, or null when none has it.
     */
    public Facility getMiracleByFunctionType(int functionType) {
        Facility found = null;
        for (int i = 0; i < this._inMapFacilityList.size(); i++) {
            Facility f = this._inMapFacilityList.get(i);
            if (f.getConfigItem().functionType == functionType) {
                found = f;
                break;
            }
        }
        return found;
    }

    @Override
    public void buildDataAfterLoad(Archive archive) {
        this.initGrid();
        this._unlockCount = 0;
        this._autoDecrementFakeFacilityNumber = -1000;
        List<Facility> remove = new ArrayList<Facility>();
        int i;
        for (i = 0; i < this._inMapFacilityList.size(); i++) {
            Facility f = this._inMapFacilityList.get(i);
            if (f.getStatus() == 0) {
                remove.add(f);
            }
        }
        for (i = 0; i < remove.size(); i++) {
            this._inMapFacilityList.remove(remove.get(i));
        }
        this._inMapFakeFacilityList = new ArrayList<Facility>();
        this._moveOperationStack = new ArrayList<MoveOperationStackItem>();
        this._facilityCountMap = new HashMap<Integer, Integer>();
        for (i = 0; i < this._unlockBlock.length; i++) {
            if (this._unlockBlock[i]) {
                this.unlockMapBlock(i);
            }
        }

        MapParser parser = MapParser.getInstance();
        parser.parse();
        parser.fillDecor(this);

        Facility facility;
        for (i = 0; i < this._inMapFacilityList.size(); ++i) {
            facility = this._inMapFacilityList.get(i);
            this.putFacilityInGrid(facility, facility.getRow(), facility.getCol());
            this.increaseFacilityCount(facility.getConfigId());
        }

        // A fresh session starts with LEFT and origin (0, 0), so placement first tries the square
        // to the left of the requested cell.
        this.direction = DIRECTION_LEFT;
        this.preRow = 0;
        this.preCol = 0;
    }

    /**
     * A block can be unlocked when it is still locked and shares an edge with an unlocked one.
     * From the starting blocks (2,2), (2,3), (3,2) and (3,3), block (1,2) qualifies but diagonal
     * (1,1) does not.
     */
    public boolean unlockable(int addRow, int addCol) {
        if (this.isUnlocked(addRow, addCol)) {
            return false;
        }
        if (this.isUnlocked(addRow + 1, addCol) || this.isUnlocked(addRow - 1, addCol)
                || this.isUnlocked(addRow, addCol + 1) || this.isUnlocked(addRow, addCol - 1)) {
            return true;
        }

        return false;
    }

    /**
     * Out-of-range block coordinates count as locked, so neighbour checks at the layout edge need
     * no special case.
     */
    public boolean isUnlocked(int row, int col) {
        if (row >= 0 && row < UNLOCK_BLOCK_SIZE && col >= 0 && col < UNLOCK_BLOCK_SIZE) {
            return this._unlockBlock[row * UNLOCK_BLOCK_SIZE + col];
        }
        return false;
    }

    /**
     * The block's cell rectangle comes from the unlock info config for this index. Any facility
     * found in it is removed first, then every cell becomes free.
     */
    protected void unlockMapBlock(int index) {
        this._unlockBlock[index] = true;
        ++this._unlockCount;
        MapUnlockInfoConfig.MapUnlockInfoConfigItem mapUnlockInfo = ConfigManager
                .getInstance().getMapUnlockInfoConfig().getByConfigId(index);
        Facility f;
        int gridValue;
        for (int i = mapUnlockInfo.top; i < mapUnlockInfo.top + mapUnlockInfo.height; i++) {
            for (int j = mapUnlockInfo.left; j < mapUnlockInfo.left + mapUnlockInfo.width; j++) {
                gridValue = this._grid[i][j];

                f = this.getInMapFacilityById(gridValue);
                if (f != null) {
                    this.removeFacility(f);
                }
                this._grid[i][j] = Map.GRID_EMPTY;
            }
        }
    }

    /**
     * Converts block coordinates to the row-major index, e.g. (1, 2) gives 8. It unlocks that
     * block, then reports the new expand count to the task manager and asks for a map upload and a
     * map-side confirmation.
     */
    public void setUnlockPosition(int row, int col) {
        int unlockIndex = row * UNLOCK_BLOCK_SIZE + col;

        this.unlockMapBlock(unlockIndex);

        ClientDataManager.getInstance().markDirty();
        ClientDataManager.getInstance().getTaskManager().unlockMapAction(this.getExpandCount());

        // upload when unlockMap
        SocialManager.getInstance().signUploadMap();
        GlobalSession.getMapController().getMapManager().confirmUnlockBlock();

    }

    /**
     * Status 4 comes first when the next map number exceeds the battle config size; otherwise the
     * level and dinosaur count decide among 1, 2 and 3. A null config item or user data shows up
     * as a NullPointerException, which is rethrown with the map number and level for context.
     */
    public int unlockable() {
        int unlockStatus;
        int nextMapNum = this.getNextMapNumber();

        // 1: unlockable, 2: level too low, 3: no dinosaurs, 4: no more maps to unlock
        if (nextMapNum > ConfigManager.getInstance().getMapUnlockBattleConfig().size()) {
            unlockStatus = 4;
        } else {

            MapUnlockBattleConfig.MapUnlockBattleConfigItem mapUnlock = ConfigManager.getInstance()
                    .getMapUnlockBattleConfig().getByConfigId(nextMapNum);
            UserData userData = ClientDataManager.getInstance().getUserData();
            int userLvl = userData.getLevel();
            int population = userData.getTotalDinosaurCount();

            try {
                if (userLvl >= mapUnlock.needLevel && population > 0) {
                    unlockStatus = 1;
                } else if (userLvl >= mapUnlock.needLevel && population <= 0) {
                    unlockStatus = 3;
                } else {
                    unlockStatus = 2;
                }
            } catch (NullPointerException ex) {
                throw new RuntimeException("MapUnlockBattleConfig: " + nextMapNum + ", userLevel: " + userLvl, ex);
            }

        }
        return unlockStatus;
    }

    /**
     * Level required for the next expansion battle, read from the battle config entry of the next
     * map number.
     */
    public int getUnlockLevel() {
        MapUnlockBattleConfig.MapUnlockBattleConfigItem mapUnlock = ConfigManager.getInstance()
                .getMapUnlockBattleConfig()
                .getByConfigId(this.getNextMapNumber());
        return mapUnlock.needLevel;
    }

    /**
     * Runs the expansion battle: a defending army is generated for the next map number and fought
     * by the campaign's attack army with worn equipment, the selected potion and the campaign
     * level from config. The shared result object is stamped with fixed fields. Potion use is
     * logged as win or fail, and the used potion is cleared.
     */
    public BattleResult openBattle() {
        Army defendArmy = TroopGenerator.genMapBattleArmy(this.getNextMapNumber(),
                ConfigManager.getInstance().getMapUnlockBattleConfig(), ConfigManager.getInstance().getDinosaurConfig(),
                ConfigManager.getInstance().getDinosaurNameConfig());
        CampaignManager manager = ClientDataManager.getInstance().getCampaignManager();
        BattleResult result = manager.getBattleResult();
        PotionManager pm = ClientDataManager.getInstance().getPotionManager();
        Potion p = pm.getSelected();

        BattleCalculator.calc(manager.getAttackArmy(), defendArmy, result, ClientDataManager
                        .getInstance().getEquipmentManager().getOnBodyEquipments(), null, false,
                0f,
                0, ConfigManager.getInstance()
                        .getMapUnlockBattleConfig().getByConfigId(this.getNextMapNumber()).campaignLevel, 0, 0,
                DinosaurPropertiesManager.getInstance(), DinosaurPropertiesManager.getNullInstance(),
                0, 0, p);
        result.elite = false;
        result.position = -1;
        result.gridId = Map.GRID_EMPTY;
        result.backgroundId = 1;
        if (p != null) {
            String battleResult = "fail";
            if (result.passed) {
                battleResult = "win";
            }
            FlurryHelper.logUsePotionEvent(p.getPotionConfigItem().type, p.getPotionConfigItem().level,
                    "expand", battleResult);
        }
        pm.clearUsedPotion();
        return result;
    }

    /**
     * How to get next map number ?
     * <p>
     * new map number = unlock count - init unlock count + 1 <br>
     * default any place has 4 unlocked places, so init unlock count is 4
     * <p>
     * if unlock count = 5, next map number = 5 - 4 + 1 = 2
     */
    protected int getNextMapNumber() {
        return this._unlockCount - Map.INIT_UNLOCK_MAP_COUNT + 1;
    }

    @Override
    public void initNewGameData() {
        this.initBlock();
        this._inMapFacilityList = new ArrayList<Facility>();
        this.createInitialFacility(8, Map.CASTLE_ROW, Map.CASTLE_COL);
        this.createInitialFacility(9, Map.STORE_ROW, Map.STORE_COL);
        this.createInitialFacility(10, Map.ARENA_ROW, Map.ARENA_COL);
    }

    /**
     * Takes the next id and adds the facility to the list at a given position without touching the
     * grid.
     */
    private Facility createInitialFacility(int configId, int row, int col) {
        ++this._autoIncrementFacilityNumber;
        Facility facility = Facility.create(this._autoIncrementFacilityNumber, configId, false);
        facility.setPosition(row, col);
        facility.setStatus(2);
        this._inMapFacilityList.add(facility);
        return facility;
    }

    /**
     * Allocates only when no grid exists yet, filling every cell as locked.
     */
    protected void initGrid() {
        if (this._grid == null) {
            this._grid = new int[Map.MAP_SIZE][Map.MAP_SIZE];
            for (int i = 0; i < Map.MAP_SIZE; i++) {
                for (int j = 0; j < Map.MAP_SIZE; j++) {
                    this._grid[i][j] = Map.GRID_INVALID;
                }
            }
        }
    }

    /**
     * Flags 14, 15, 20 and 21 are blocks (2,2), (2,3), (3,2) and (3,3), the central 2×2 of the 6×6
     * layout.
     */
    private void initBlock() {
        this._unlockBlock = new boolean[Map.UNLOCK_BLOCK_SIZE * Map.UNLOCK_BLOCK_SIZE];
        Arrays.fill(this._unlockBlock, false);

        this._unlockBlock[14] = true;
        this._unlockBlock[15] = true;
        this._unlockBlock[20] = true;
        this._unlockBlock[21] = true;
    }

    @Override
    public void castToLocalVersion(Archive archive) {
        if (this._autoIncrementFacilityNumber < 0) {
            this._autoIncrementFacilityNumber = 0;
        }
    }

    @Override
    public boolean verify(Archive archive) {
        return true;
    }

    /**
     * Mutable row and column pair returned by findBestPosition.
     */
    protected static class Vector2d {
        public int row;
        public int col;

        public static Vector2d of(int row, int col) {
            Vector2d v = new Vector2d();
            v.row = row;
            v.col = col;
            return v;
        }
    }
}
