/*
 * Edits the attack army in place. setData first has the campaign manager fit the army to the
 * dinosaurs owned, then refresh rebuilds the child list from the army and the user's counts. Each
 * tap either changes army.configIds and counts directly or runs the auto arrange, then marks the
 * client data dirty and calls refresh again, so the view keeps no formation state of its own. hide
 * passes the change on to the guide and to whichever army screens are visible.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;

/**
 * The formation (view 16): the attack army's three slots on the left, the player's dinosaurs with
 * the units left free on the right. A tap on a dinosaur puts all its free units in the first
 * empty slot, a tap on a slot empties it, Auto arranges the strongest. Closing it refreshes the
 * troops of the screen it was opened from.
 */
public class FormationView extends DialogContainer implements TouchChecker.ClickListener {

	private static final int CLOSE = -1;
	private static final int AUTO = -2;
	/** Slot buttons have ids 0..2, dinosaur buttons DINOSAUR + config id. */
	private static final int DINOSAUR = 100;
	private static final int KINDS = 18;
	private static final int PER_ROW = 6;

	private Frame _bg;
	private Button _close;
	private Button _auto;
	private TroopContainer[] _slots = new TroopContainer[Army.DEFAULT_TROOP_COUNT];
	private TroopContainer[] _dinosaurs = new TroopContainer[KINDS];
	/**
	 * Holds the slot buttons at 0..2, then the dinosaur buttons, then close and auto last, which
	 * is the order the checker sees.
	 */
	private Button[] _buttons = new Button[Army.DEFAULT_TROOP_COUNT + KINDS + 2];
	private UITouchChecker _checker;

	public FormationView(AbstractContext context, UIController uiController) {
		super(context.getGLTexture(983046));
		_context = context;
		_uiController = uiController;
		_bg = new Frame(_context.getGLTexture(983046));
		addChild(_bg);
		for (int i = 0; i < _slots.length; i++) {
			_slots[i] = new TroopContainer(1441792, _context);
			_buttons[i] = new Button(_slots[i].troopContainer, i);
			// Each slot sits 85 lower than the one before: i = 0 at _height - 145, i = 2 at
			// _height - 315.
			addChild(_buttons[i], 30f, _height - 60f - (i + 1) * 85f);
		}
		for (int i = 0; i < KINDS; i++) {
			_dinosaurs[i] = new TroopContainer(1441792, _context);
			// Each dinosaur container keeps its kind for good; only its number changes in refresh.
			_dinosaurs[i].setTextureId(i + 1);
			Button button = new Button(_dinosaurs[i].troopContainer, DINOSAUR + i + 1);
			button.setScale(0.8f);
			_buttons[_slots.length + i] = button;
		}
		_close = Button.createButton(_context.getGLTexture(2228234), CLOSE);
		addChildRel(_close, 1f, 1f, 1f, 1f, -13f, -13f);
		Frame autoIcon = new Frame(_context.getGLTexture(393224));
		_auto = new Button(combinTwo(new Frame(_context.getGLTexture(393231)), autoIcon),
				combinTwo(new Frame(_context.getGLTexture(393232)), autoIcon), AUTO);
		addChildRel(_auto, 0f, 0f, 0f, 0f, 20f, 15f);
		_buttons[_buttons.length - 2] = _close;
		_buttons[_buttons.length - 1] = _auto;
		_checker = new UITouchChecker(_buttons, this);
		_isNeedAnimation = true;
		_priority = 1;
	}

	/** Shows the formation after fitting it to the dinosaurs owned now. */
	public void setData() {
		ClientDataManager.getInstance().getCampaignManager().beefUp();
		refresh();
	}

	/** Slots from the attack army; the dinosaurs owned, each with its units not in a slot. */
	private void refresh() {
		Army army = ClientDataManager.getInstance().getCampaignManager().getAttackArmy();
		UserData user = ClientDataManager.getInstance().getUserData();
		for (int i = 0; i < _slots.length; i++) {
			_slots[i].setTextureId(army.configIds[i]);
			_slots[i].setNumber(army.counts[i]);
			// An empty slot, with count 0, hides its number.
			_slots[i].troopNum._visiable = army.counts[i] != 0;
		}
		// The children are cleared and added again so that only owned dinosaurs are in the tree
		// and they pack without gaps. The background goes first so it draws below everything else.
		clear();
		addChild(_bg);
		for (int i = 0; i < _slots.length; i++) {
			addChild(_buttons[i]);
		}
		int shown = 0;
		for (int i = 0; i < KINDS; i++) {
			// Free units are the owned count minus those already placed in slots.
			int free = user.getDinosaurCount(i + 1);
			for (int j = 0; j < _slots.length; j++) {
				if (army.configIds[j] == i + 1) {
					free -= army.counts[j];
				}
			}
			Button button = _buttons[_slots.length + i];
			button._visiable = user.getDinosaurCount(i + 1) > 0;
			if (button._visiable) {
				_dinosaurs[i].setNumber(free);
				// Owned kinds are packed six per row by their shown index: the eighth (shown = 7)
				// goes to column 1, row 1, at (210, _height - 200).
				addChild(button, 140f + (shown % PER_ROW) * 70f, _height - 130f - (shown / PER_ROW) * 70f);
				shown++;
			}
		}
		addChild(_close);
		addChild(_auto);
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		if (!isPlayingStartAnimation()) {
			_checker.onTouch(toLocalX(x), toLocalY(y), event);
		}
		return true;
	}

	@Override
	public void buttonClick(AbstractButton button) {
		Army army = ClientDataManager.getInstance().getCampaignManager().getAttackArmy();
		int id = button.getId();
		if (id == CLOSE) {
			GameActivity.playSound(Sounds.Btn_Close);
			hide();
			return;
		}
		GameActivity.playSound(Sounds.Btn_Click);
		// AUTO must be tested before id < DINOSAUR, because its id of -2 would pass that test;
		// CLOSE returns above for the same reason.
		if (id == AUTO) {
			ClientDataManager.getInstance().getCampaignManager().autoArrangeAttackArmy();
		} else if (id < DINOSAUR) {
			army.configIds[id] = -1;
			army.counts[id] = 0;
		} else {
			int dinosaur = id - DINOSAUR;
			for (int i = 0; i < army.configIds.length; i++) {
				if (army.configIds[i] == dinosaur) {
					// A kind already in a slot is left alone, and nothing is marked dirty or
					// redrawn.
					return;
				}
			}
			for (int i = 0; i < army.configIds.length; i++) {
				if (army.configIds[i] == -1) {
					army.configIds[i] = dinosaur;
					// The slot takes every owned unit, which equals the free count because the
					// kind was in no slot. With no empty slot nothing changes, but the view still
					// redraws.
					army.counts[i] = ClientDataManager.getInstance().getUserData().getDinosaurCount(dinosaur);
					break;
				}
			}
		}
		ClientDataManager.getInstance().markDirty();
		refresh();
	}

	/** The screen below shows the new formation. */
	@Override
	protected void hide() {
		super.hide();
		// Guide 5 at step 4 moves on to its next step when the formation closes.
		if (_uiController.getGuideView().getGuideID() == 5 && _uiController.getGuideView().getStep() == 4) {
			_uiController.getGuideView().addStep();
		}
		// Each screen that shows the army is refreshed through setForce, but only while it is
		// visible.
		if (UIController.isVisible(_uiController.getCampaignView())) {
			_uiController.getCampaignView().setForce();
		}
		if (UIController.isVisible(_uiController.getArenaConfirmView())) {
			_uiController.getArenaConfirmView().setForce();
		}
		if (UIController.isVisible(_uiController.getExpandView())) {
			_uiController.getExpandView().setForce();
		}
		if (UIController.isVisible(_uiController.getChallengeBossView())) {
			_uiController.getChallengeBossView().setForce();
		}
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(15);
		_context.loadComponent(22);
	}
}
