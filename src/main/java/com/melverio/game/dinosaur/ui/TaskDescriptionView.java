/*
 * Shows a task's two target rows and turns button presses into moves. UITouchChecker maps touches
 * to the close, Go and skip buttons and calls buttonClick with the pressed one, whose id tells
 * both the kind and the target. Go hides the view and leads to the place the target is done: the
 * expand or challenge-boss guide, the world map, or the market tab and slot holding the target
 * object. Skip opens the crystal confirm, or view 37 when crystals are short. Each row's parts
 * show or hide by whether its target is used and already done.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.task.TaskConfig;
import com.melverio.game.dinosaur.model.client.runtime.task.Task;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;

import java.util.ArrayList;

/**
 * Task description (view 10, task_descrip): the two targets of a task with their progress, "Go"
 * to where the target is done, and a crystal skip (confirm 8). Opening it marks the description
 * shown.
 */
public class TaskDescriptionView extends DialogContainer implements UITouchChecker.ClickListener {

	/**
	 * Button ids are close 0, Go 1 and 2, and skip 3 and 4, that is GO or SKIP plus the row index,
	 * so a range test on the id gives the kind and the target.
	 */
	private static final int CLOSE = 0;
	private static final int GO = 1;
	private static final int SKIP = 3;

	/** Rows of target 1 and target 2. */
	protected TargetItem[] _contain = new TargetItem[2];
	private Task _task;
	private UITouchChecker _checker;

	public TaskDescriptionView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		_isNeedAnimation = true;
		addChild(new ColorFrame(_width, _height, 0x78000000));
		addChildRel(new Frame(context.getGLTexture(D.task_descrip.TASK_BG_02)), 0.5f, 0.5f, 0.5f, 0.5f);
		addChildRel(new Frame(context.getGLTexture(D.task_descrip.NPC_01)), 0f, 0f, 0f, 0f, 10, 0);
		Button close = Button.createButton(context.getGLTexture(2228234), CLOSE);
		close.setTouchPadding(5.0f);
		addChildRel(close, 1f, 1f, 0.85f, 0.9f);
		// The array slots equal the button ids: 0 close, 1 and 2 Go, 3 and 4 skip.
		AbstractButton[] buttons = new AbstractButton[5];
		buttons[0] = close;
		for (int i = 0; i < 2; i++) {
			// The rows sit at 60% and 35% of the height.
			_contain[i] = new TargetItem(i, 0.6f - 0.25f * i);
			buttons[1 + i] = _contain[i]._go;
			buttons[3 + i] = _contain[i]._skip;
		}
		_checker = new UITouchChecker(buttons, this);
	}

	/** Shows the task's targets; a target of action type 0 is not used. */
	public void setData(Task task) {
		_task = task;
		// The description is marked shown on every setData, that is each time this view is opened
		// with a task.
		task.setTaskDescShowed();
		_contain[0].setData(task.isTargetCompleted1());
		_contain[1].setData(task.isTargetCompleted2());
	}

	@Override
	public void buttonClick(AbstractButton button) {
		GameActivity.playSound(Sounds.Btn_Click);
		int id = button.getId();
		if (id == CLOSE) {
			hide();
		} else if (id >= SKIP) {
			int cost = id == SKIP ? _task.skipTargetCost1() : _task.skipTargetCost2();
			// With crystals at least equal to the cost, the confirm dialog carries out the skip;
			// otherwise view 37 opens and the task is untouched.
			if (ClientDataManager.getInstance().getUserData().getCrystal() >= cost) {
				_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_CRYSTAL_SPEEDUP_TASK, _task, id - SKIP + 1);
			} else {
				_uiController.showView(37, null);
			}
		} else {
			// The view hides before leading away; id - GO + 1 gives the target, for example id 2
			// gives target 2.
			hide();
			go(_task.getTaskConfigItem(), id - GO + 1);
		}
	}

	/**
	 * Leads to where the target is done: the market at the facility to build, the expand or the
	 * challenge-boss button with the Menu's arrow, or the world map for a campaign boss.
	 */
	private void go(TaskConfig.TaskConfigItem item, int targetNo) {
		int type = item.getActionType(targetNo);
		Menu menu = _uiController.getMenu();
		// Any arrow the Menu is showing is cleared before one is shown for this target.
		menu.hideGuide();
		GuideView guide = _uiController.getGuideView();
		// Guide 8 waiting at step 2 advances here, so pressing Go counts as that step of the
		// tutorial.
		if (guide.getGuideID() == 8 && guide.getStep() == 2) {
			guide.addStep();
		}
		// Action type 5 shows the expand guide, 36 to 38 the challenge-boss guide with type - 36
		// (0 to 2) passed to needContinueGuide, 4 the world map (view 18), and any other type
		// looks for the target object in the market.
		if (type == 5) {
			menu.showExpandGuide();
		} else if (type >= 36 && type <= 38) {
			menu.showChallengeBossGuide();
			menu.needContinueGuide(type - 36);
		} else if (type == 4) {
			_uiController.showView(18, null);
		} else {
			ConfigManager configs = ConfigManager.getInstance();
			// The array index is the tab number passed to changeTab and setGuideTab: nest 0,
			// building 1, decor 2, miracle 3.
			@SuppressWarnings("unchecked")
			ArrayList<Integer>[] tabs = new ArrayList[] { configs.getTabContentNest(), configs.getTabContentBuilding(),
					configs.getTabContentDecor(), configs.getTabContentMiracle() };
			for (int tab = 0; tab < tabs.length; tab++) {
				// The first tab whose list holds the target object wins, and its index there is
				// the slot scrolled to; when no tab holds it nothing opens, though the description
				// is already hidden.
				int index = tabs[tab].indexOf(item.getTargetObj(targetNo));
				if (index >= 0) {
					MarketView market = _uiController.getMarketView();
					market.changeTab(tab);
					market.scrollTo(index);
					market.setGuideTab(tab);
					// Tab, scroll position and guide tab are set before showView(0) opens the
					// market.
					_uiController.showView(0, null);
					return;
				}
			}
		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Touches arrive in the controller's coordinates and are turned into this view's local
		// ones, in which the buttons are laid out; every touch is consumed.
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(D.task_descrip.__ID);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.task_descrip.__ID);
	}

	/**
	 * One target row: what to do, the progress, Go and the crystal skip, or the done mark.
	 */
	class TargetItem {

		private final int _targetNo;
		private final PlainText _text;
		private final PlainText _progress;
		private final Button _go;
		private final Button _skip;
		private final Frame _done;

		TargetItem(int index, float y) {
			// Row index 0 or 1 gives target number 1 or 2 and button ids GO + index and SKIP +
			// index.
			_targetNo = index + 1;
			_text = _context.getTextPool().getPlainText(new FontStyle("arial", 20, true, 0xFFFFFFFF));
			_text.setAline(0f, 0.5f);
			_progress = _context.getTextPool().getPlainText(new FontStyle("arial", 20, true, 0xFFFFE080));
			_progress.setAline(0.5f, 0.5f);
			_go = Button.createButton(_context.getGLTexture(D.task_descrip.B_GO_01), _context.getGLTexture(D.task_descrip.B_GO_02),
					GO + index);
			_skip = Button.createButton(_context.getGLTexture(D.task_descrip.SPEED_MOSHI_ICON), SKIP + index);
			_done = new Frame(_context.getGLTexture(D.task_descrip.TASK_COMPLETE));
			// The widgets are added to the outer view at the row's height y, not to a container of
			// their own.
			addChildRel(_text, 0f, 0.5f, 0.2f, y);
			addChildRel(_progress, 0.5f, 0.5f, 0.6f, y);
			addChildRel(_go, 0.5f, 0.5f, 0.7f, y);
			addChildRel(_skip, 0.5f, 0.5f, 0.8f, y);
			// _done takes the space between Go and skip; setData shows either it or those two
			// buttons, never both.
			addChildRel(_done, 0.5f, 0.5f, 0.75f, y);
		}

		void setData(boolean completed) {
			// A target whose action type is 0 is unused, and every part of its row is hidden.
			boolean used = _task.getTaskConfigItem().getActionType(_targetNo) != 0;
			_text._visiable = used;
			_progress._visiable = used;
			if (used) {
				// Progress reads done/needed, for example 3 of 5 shows 3/5.
				int count = _targetNo == Task.TARGET_NO_1 ? _task.getTargetCount1() : _task.getTargetCount2();
				_text.setText(_task.getTaskActionText(_targetNo));
				_progress.setText(count + "/" + _task.getTaskConfigItem().getTargetCount(_targetNo));
			}
			// Go and skip stay only for a used target not yet completed; the done mark only for a
			// used, completed one.
			_go._visiable = used && !completed;
			_skip._visiable = used && !completed;
			_done._visiable = used && completed;
		}

		/** Shows the target as done (after a crystal skip). */
		void targetComplete() {
			setData(true);
		}
	}
}
