/*
 * setData binds a Facility and fills the title and up to three choice lines from the output config
 * for its id and level, then calls update. update shows controls by the facility's status: choices
 * and upgrade at 2, progress and speed-up at 3 or 5, collect at 4. Clicks either open other views
 * through UIController or change the facility and call setData again, so the texts follow at once.
 * Subclasses fill _info after super.setData, may add buttons through addTouchButton, and may
 * refuse a run in canProduce.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityOutputConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.dinosaur.util.CheckUtils;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.util.Utils;

import java.util.Arrays;

/**
 * Production panel of a resource building (view 6; manufacturePurchase, manufactureProducing), and
 * the base of the nest and miracle panels: the facility's name and level, its production choices
 * with what they cost and give, the running production with its progress bar and crystal speed-up,
 * collecting a finished run, and the upgrade view (7).
 */
public class ProductionView extends DialogContainer implements UITouchChecker.ClickListener {

	/** Button ids; the production choices use their durationId, 1 to 3. */
	private static final int CLOSE = -1, UPGRADE = -2, SPEED_UP = -3, HARVEST = -4;

	/**
	 * Set by setData; update, buttonClick and produce all read it, so setData must run first.
	 */
	protected Facility _facility;
	/** The level shown; an upgrade started from here shows the new one. */
	private int _level;
	protected PlainText _title;
	/** A line the subclasses fill: the nest's dinosaurs, the miracle's effect. */
	protected PlainText _info;
	private Button[] _choices = new Button[3];
	private PlainText[] _choiceTexts = new PlainText[3];
	private Frame _barBg;
	private Frame _barFg;
	private PlainText _time;
	private Button _upgrade;
	private Button _speedUp;
	private Button _harvest;
	private Button[] _buttons;
	private UITouchChecker _checker;

	public ProductionView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		addPanel(640, 380);
		Button close = Button.createButton(_context.getGLTexture(2228234), CLOSE);
		close.setAline(0.5f, 0.5f);
		close.setTouchPadding(5.0f);
		addChild(close, 700, 410);
		_title = addText(26, 0xFF513701, 400, 400);
		_info = addText(20, 0xFF453114, 400, 355);
		for (int i = 0; i < 3; i++) {
			_choiceTexts[i] = addText(18, 0xFF453114, 200 + 200 * i, 300);
			_choices[i] = addButton(i + 1, R.string.produce, 170, 200 + 200 * i, 250);
		}
		_barBg = new Frame(_context.getGLTexture(D.manufactureProducing.PB_BG));
		_barFg = new Frame(_context.getGLTexture(D.manufactureProducing.PB_FG));
		addChildRel(_barBg, 0.5f, 0.5f, 0.5f, 0.5f, 0, 20);
		addChildRel(_barFg, 0, 0.5f, 0.5f, 0.5f, -_barBg.getWidth() / 2, 20);
		_time = addText(18, 0xFF453114, 400, 200);
		_upgrade = addButton(UPGRADE, R.string.upgrade, 170, 250, 110);
		_speedUp = addButton(SPEED_UP, R.string.speed_up, 170, 550, 110);
		_harvest = addButton(HARVEST, R.string.finish, 170, 550, 110);
		// This array is the list the touch checker tests; addTouchButton appends to it.
		_buttons = new Button[] { close, _choices[0], _choices[1], _choices[2], _upgrade, _speedUp, _harvest };
		_checker = new UITouchChecker(_buttons, this);
	}

	/** Makes a subclass's button answer touches too. */
	protected void addTouchButton(Button button) {
		// The array grows by one, and the checker is built again over the new array.
		_buttons = Arrays.copyOf(_buttons, _buttons.length + 1);
		_buttons[_buttons.length - 1] = button;
		_checker = new UITouchChecker(_buttons, this);
	}

	/** Shows the facility, idle or producing. */
	public void setData(Facility facility) {
		_facility = facility;
		_level = facility.getLevel();
		Context c = GlobalSession.getApplicationContext();
		_title.setText(ConfigManager.getInstance().getFacilityNameConfig().getText(facility.getConfigId()) + "  "
				+ c.getString(R.string.level_no, facility.getLevel()));
		// Cleared on every call, so a subclass writes its line after super.setData and a plain
		// resource building shows nothing.
		_info.setText("");
		for (int i = 0; i < 3; i++) {
			FacilityOutputConfig.FacilityOutputConfigItem output = ConfigManager.getInstance()
					.getFacilityOutputConfig().getConfigItem(facility.getConfigId(), facility.getLevel(), i + 1);
			// A choice is offered only when the config has an item for durationId i+1 at this
			// level with a duration above 0.
			_choices[i]._visiable = output != null && output.duration > 0;
			_choiceTexts[i]._visiable = _choices[i]._visiable;
			if (_choices[i]._visiable) {
				_choiceTexts[i].setText(describe(output));
			}
		}
		update();
	}

	/** What a run gives and how long it takes, then its costs. */
	private String describe(FacilityOutputConfig.FacilityOutputConfigItem output) {
		Context c = GlobalSession.getApplicationContext();
		String text = c.getString(R.string.plus_number, output.outputCount) + "  "
				+ Utils.getShortTime(output.duration);
		// The cost line is added only when some cost is above 0.
		if (output.costStone + output.costGrass + output.costMeat > 0) {
			text += "\n" + c.getString(R.string.costs, c.getString(R.string.res_grass_name, output.costGrass) + " "
					+ c.getString(R.string.res_meats_name, output.costMeat));
		}
		return text;
	}

	/** The choices while idle, the progress and speed-up while producing, collect when done. */
	@Override
	public void update() {
		// After an upgrade completes while the panel is open, setData reloads the choices for the
		// new level. It then calls update again, which finds the levels equal and goes on.
		if (_level != _facility.getLevel()) {
			setData(_facility);
		}
		int status = _facility.getStatus();
		boolean producing = status == 3 || status == 5;
		for (int i = 0; i < 3; i++) {
			// A choice shows only if setData found it in the config and the status is 2.
			_choices[i]._visiable = _choiceTexts[i]._visiable && status == 2;
		}
		_barBg._visiable = producing;
		_barFg._visiable = producing;
		_time._visiable = producing;
		_speedUp._visiable = producing;
		_harvest._visiable = status == 4;
		_upgrade._visiable = status == 2;
		if (producing) {
			// Time left is start plus duration minus the client clock: duration 600 with 150 left
			// scales the bar to 0.75. The scale is clamped to 0..1 and the time to 0 or more, so
			// an overdue run shows a full bar and no negative time.
			long left = _facility.getStartTime() + _facility.getDuration() - ClientDataManager.getInstance().getTime();
			_barFg.setScale(Math.max(0, Math.min(1, 1 - (float) left / _facility.getDuration())), 1);
			_time.setText(GlobalSession.getApplicationContext().getString(R.string.remaining_time,
					Utils.getShortTime(Math.max(0, left))));
		}
	}

	@Override
	public void buttonClick(AbstractButton button) {
		GameActivity.playSound(Sounds.Btn_Click);
		int id = button.getId();
		if (id == CLOSE) {
			hide();
		} else if (id == UPGRADE) {
			_uiController.showView(7, _facility);
		} else if (id == SPEED_UP) {
			_uiController.showSpeedUp(_facility);
		} else if (id == HARVEST) {
			// After harvest, and after produce below, setData rebuilds the panel, so the status
			// controls switch at once.
			_facility.harvest();
			setData(_facility);
		} else {
			produce(id);
			setData(_facility);
		}
	}

	/**
	 * Starts the run of this durationId when the resources (less the cost miracle's share, which
	 * startProduce takes off) and the population allow it; otherwise confirm 20 offers resources.
	 */
	protected void produce(int durationId) {
		FacilityOutputConfig.FacilityOutputConfigItem output = ConfigManager.getInstance().getFacilityOutputConfig()
				.getConfigItem(_facility.getConfigId(), _facility.getLevel(), durationId);
		// keep is the percentage still paid: a 20% miracle gives keep 80, so a cost of 150 is
		// checked as 120. Integer division rounds the result down.
		int keep = 100 - ClientDataManager.getInstance().getUserData()
				.getMiracleBuffRate(FacilityConfig.FUNCTION_MIRACLE_REDUCE_COST_RESOURCE);
		if (!CheckUtils.isStoneEnough(output.costStone * keep / 100) || !CheckUtils.isGrassEnough(output.costGrass * keep / 100)
				|| !CheckUtils.isMeatEnough(output.costMeat * keep / 100)) {
			_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_RES_REDIRECT);
		} else if (canProduce(output)) {
			_facility.startProduce(durationId);
		}
	}

	/** Whether a run may start once paid for; the nest checks its population here. */
	protected boolean canProduce(FacilityOutputConfig.FacilityOutputConfigItem output) {
		return true;
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Coordinates are made local to the panel, and every touch is consumed.
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(D.manufactureProducing.__ID);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.manufactureProducing.__ID);
	}
}
