/*
 * Draws and drives the grid map of one campaign. setData rebuilds every cell from the campaign
 * model and its configured column count. setPassedIcon then recomputes each cell's icon, highlight
 * and cover from the model after every change. Taps go through a UITouchChecker to buttonClick,
 * which acts only when the DialogManager's state is 0 and the cell is reachable, and which hands
 * chests and battles to the manager's target. update refreshes the boss cool-down and must not run
 * before setData, because it reads the last cell.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Campaign;
import com.melverio.game.dinosaur.model.client.runtime.campaign.CampaignGrid;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.util.Utils;
import com.melverio.game.widget.TouchChecker;

/**
 * The grid map of one campaign inside CampaignView. Two of them slide side by side under a
 * DialogManager; its size comes from the campaign shown. Each cell is a button with the cell's
 * background, its encounter icon (battle, chest or boss) once it is opened or reachable, a
 * highlight while it is reachable and a cover once it is passed; a won boss shows its cool-down.
 */
public class CampaignMapContainer extends DrawableContainer implements TouchChecker.ClickListener {

	/** Gap between two cells. */
	private static final float GAP = 4f;

	private AbstractContext _context;
	private UIController _uiController;
	private DialogManager _manager;
	private Campaign _campaign;

	/**
	 * Empty until setData, so the map has no cells before then.
	 */
	private Button[] _cells = new Button[0];
	private Frame[] _icons;
	private Frame[] _reachable;
	private Frame[] _passed;
	private Frame _bossCD;
	private PlainText _bossCDTime;
	private UITouchChecker _checker;

	public CampaignMapContainer(AbstractContext context, UIController uiController) {
		super(0f, 0f);
		_context = context;
		_uiController = uiController;
		_bossCD = new Frame(_context.getGLTexture(393220));
		_bossCDTime = _context.getTextPool().getPlainText(new FontStyle("arial", 16, true, 0xFFFFFFFF));
		_bossCDTime.setAline(0.5f, 0.5f);
	}

	public void setManager(DialogManager manager) {
		_manager = manager;
	}

	/**
	 * Builds the grid map of a campaign: row 0 at the top, cells row by row.
	 */
	public void setData(Campaign campaign) {
		_campaign = campaign;
		CampaignGrid[] grids = campaign.getCampaignGrid();
		int col = ConfigManager.getInstance().getCampaignConfig().getByConfigId(campaign.getConfigId()).col;
		// The grid count divided by the columns: 25 grids in 5 columns make 5 rows.
		int row = grids.length / col;
		// The cell size is the background texture's width: with 80 and 5 columns, the map is
		// 5*80+4*4 = 416 wide.
		float size = _context.getGLTexture(393225)._width;
		_width = col * size + (col - 1) * GAP;
		_height = row * size + (row - 1) * GAP;

		// The container is reused for another campaign, so the old cells are removed first.
		clear();
		_cells = new Button[grids.length];
		_icons = new Frame[grids.length];
		_reachable = new Frame[grids.length];
		_passed = new Frame[grids.length];
		for (int i = 0; i < grids.length; i++) {
			Frame bg = new Frame(_context.getGLTexture(393225));
			DrawableContainer cell = new DrawableContainer(bg);
			cell.addChild(bg);
			_reachable[i] = new Frame(_context.getGLTexture(393239));
			cell.addChildRel(_reachable[i], 0.5f, 0.5f, 0.5f, 0.5f);
			// A default icon; setPassedIcon swaps the texture only for the boss cell and the chest
			// cells.
			_icons[i] = new Frame(_context.getGLTexture(393216));
			cell.addChildRel(_icons[i], 0.5f, 0.5f, 0.5f, 0.5f);
			_passed[i] = new Frame(_context.getGLTexture(393226));
			cell.addChildRel(_passed[i], 0.5f, 0.5f, 0.5f, 0.5f);
			_cells[i] = new Button(cell, i);
			// y counts up from the bottom, so row 0 goes on top: with 5 columns, 5 rows and a size
			// of 80, cell 7 lands at x 168, y 252.
			addChild(_cells[i], (i % col) * (size + GAP), (row - 1 - i / col) * (size + GAP));
		}
		// Rebuilt over the new cell array, so taps reach only the current cells; each button's id
		// is its index.
		_checker = new UITouchChecker(_cells, this);
		// the boss is the last cell
		addChild(_bossCD);
		addChild(_bossCDTime);
		// Placed after the cells so their positions exist; the time sits 10 below the cool-down
		// frame.
		_bossCD.layoutTo(0.5f, 0.5f, _cells[grids.length - 1].toWorldX_p(0.5f),
				_cells[grids.length - 1].toWorldY_p(0.5f));
		_bossCDTime.layoutTo(0.5f, 0.5f, _bossCD.toWorldX_p(0.5f), _bossCD.toWorldY_p(0f) - 10f);
		// Every cell gets its state before the first draw.
		for (int i = 0; i < grids.length; i++) {
			setPassedIcon(i, null);
		}
		update();
	}

	public int getCampaignConfigId() {
		return _campaign.getConfigId();
	}

	/**
	 * Shows the grid at position as the model has it now: passed after its battle or chest, and
	 * its neighbours reachable.
	 */
	public void setPassedIcon(int position, BattleResult result) {
		CampaignGrid[] grids = _campaign.getCampaignGrid();
		for (int i = 0; i < grids.length; i++) {
			int type = grids[i].getCampaignGridConfigItem().encounterType;
			boolean passed = grids[i].isPassed();
			// Nothing is reachable while the campaign is locked.
			boolean reachable = _campaign.hasUnlocked() && _campaign.isReachable(i);
			_passed[i]._visiable = passed;
			// A passed cell shows its cover and never the highlight.
			_reachable[i]._visiable = reachable && !passed;
			// Type 0 cells never show an icon; other cells show one once they are opened,
			// reachable or passed.
			_icons[i]._visiable = type != 0 && (grids[i].isOpened() || reachable || passed);
			// The last cell is the boss and takes the boss icons whatever its type; type 2 is the
			// chest.
			if (i == grids.length - 1) {
				_icons[i].resetTexture(_context.getGLTexture(passed ? 393229 : 393228));
			} else if (type == 2) {
				_icons[i].resetTexture(_context.getGLTexture(passed ? 393234 : 393233));
			}
		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		return _checker.onTouch(toLocalX(x), toLocalY(y), event);
	}

	/**
	 * A reachable cell: a boss still cooling down asks to pay for the wait (confirm 17, or the
	 * crystal shop when crystals are short), a chest opens, a route is walked and a battle starts
	 * with its VS screen. Battles need troops.
	 */
	@Override
	public void buttonClick(AbstractButton button) {
		int position = button.getId();
		// Ignored while the manager's state is not 0, while the campaign is locked, and for cells
		// out of reach.
		if (_manager.getState() != 0 || !_campaign.hasUnlocked() || !_campaign.isReachable(position)) {
			return;
		}
		CampaignGrid grid = _campaign.getCampaignGrid()[position];
		int type = grid.getCampaignGridConfigItem().encounterType;
		// A type 0 cell is walked onto at once and the map is refreshed.
		if (type == 0) {
			_campaign.moveTo(position);
			setPassedIcon(position, null);
		} else if (type == 2) {
			_manager.getTarget().showOpenChestAnimation(_campaign, position);
		} else if (grid.isPassed() && grid.getRemainCDTime() > 0) {
			// With enough crystals for costMojo, the pay confirm opens with the grid; otherwise
			// view 37 opens.
			if (ClientDataManager.getInstance().getUserData().getCrystal() >= grid.costMojo()) {
				_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_CRYSTAL_SPEED_UP_CDTIME, grid);
			} else {
				_uiController.showView(37, null);
			}
		} else if (ClientDataManager.getInstance().getCampaignManager().getAttackArmy().getTotalStrength() <= 0) {
			_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_OK_NO_TROOP);
		} else {
			// a flee takes back the win of this battle, but not a campaign passed before it
			_campaign.confirmPassed();
			_manager.getTarget().showBattleAnimation(_campaign, position);
			// When guide 6 is at step 1, it moves on as the battle starts.
			if (_uiController.getGuideView().getGuideID() == 6 && _uiController.getGuideView().getStep() == 1) {
				_uiController.getGuideView().addStep();
			}
		}
	}

	/** Counts down the boss's cool-down. */
	public void update() {
		CampaignGrid boss = _campaign.getCampaignGrid()[_cells.length - 1];
		// An unpassed boss counts as 0 left, so the clock stays hidden.
		long left = boss.isPassed() ? boss.getRemainCDTime() : 0;
		_bossCD._visiable = left > 0;
		_bossCDTime._visiable = left > 0;
		if (left > 0) {
			// The text is only set while the clock is shown.
			_bossCDTime.setText(Utils.getShortTime(left));
		}
	}
}
