/*
 * Lays out a six-wide grid of dinosaur buttons and an attribute panel, and routes every tap by id
 * through one UITouchChecker. setData marks each dinosaur locked or unlocked and shows dinosaur 1.
 * setDinosaurInfo refills the panel and re-ids the four upgrade buttons for the dinosaur shown, so
 * buttonClick can recover both dinosaur and attribute from the id alone. An upgrade tap checks
 * crystals against the next level's cost before asking for confirmation, and opens view 37
 * otherwise.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.runtime.common.DinosaurPropertiesInfo;
import com.melverio.game.dinosaur.model.client.runtime.common.DinosaurPropertiesManager;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.dinosaur.util.CheckUtils;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;

/**
 * Main-city panel (view 3, maincity): the 18 dinosaurs, locked ones greyed, and the attributes of
 * the one picked (hp, attack, defence, speed) with a crystal upgrade of each (confirm 25), for
 * unlocked dinosaurs below the top upgrade level.
 */
public class MainCityView extends DialogContainer implements UITouchChecker.ClickListener {

	private static final int DINOSAURS = 18;
	/** Button ids: the dinosaurs 1 to 18, the attribute upgrades UPGRADE_BASE + (dinosaurId << 3) + type, close. */
	private static final int UPGRADE_BASE = 100, CLOSE = 0;
	private static final int[] NAMES = { R.string.hp_noun, R.string.attack_noun, R.string.def_noun, R.string.spd_noun };

	private Frame[] _icons = new Frame[DINOSAURS];
	private Button[] _dinosaurs = new Button[DINOSAURS];
	private PlainText _name;
	private PlainText[] _attributes = new PlainText[4];
	private Button[] _upgrades = new Button[4];
	private UITouchChecker _checker;

	public MainCityView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		_isFullScreen = true;
		addChild(new ColorFrame(_width, _height, 0xFFE8D5A8));
		// Holds 18 dinosaurs, 4 upgrades and close, all in the one array the checker hit-tests.
		Button[] buttons = new Button[DINOSAURS + 5];
		for (int i = 0; i < DINOSAURS; i++) {
			_icons[i] = new Frame(_context.getGLTexture(D.dinosaur_icon.DINOSAUR_LOCKED));
			_dinosaurs[i] = new Button(_icons[i], i + 1);
			_dinosaurs[i].setAline(0.5f, 0.5f);
			// Six per row, with rows going down from y 380: dinosaur 8 (i = 7) sits in column 1,
			// row 1, at (150, 270).
			addChild(_dinosaurs[i], 70 + 80 * (i % 6), 380 - 110 * (i / 6));
			buttons[i] = _dinosaurs[i];
		}
		_name = addText(26, 0xFF513701, 640, 400);
		for (int i = 0; i < 4; i++) {
			_attributes[i] = addText(20, 0xFF453114, 600, 320 - 70 * i);
			// setDinosaurInfo replaces this id with one that encodes the dinosaur shown.
			_upgrades[i] = addButton(UPGRADE_BASE + i + 1, R.string.plus, 50, 740, 320 - 70 * i);
			buttons[DINOSAURS + i] = _upgrades[i];
		}
		buttons[DINOSAURS + 4] = addButton(CLOSE, R.string.ok, 150, 640, 40);
		_checker = new UITouchChecker(buttons, this);
	}

	/** Shows the dinosaurs as locked or unlocked at the player's level, the first one picked. */
	public void setData() {
		for (int i = 0; i < DINOSAURS; i++) {
			// Unlocked icons use DINOSAUR_01 + i, so the icon ids must run consecutively from
			// DINOSAUR_01.
			_icons[i].resetTexture(_context.getGLTexture(ClientDataManager.getInstance().getUserData().isUnlocked(i + 1)
					? D.dinosaur_icon.DINOSAUR_01 + i : D.dinosaur_icon.DINOSAUR_LOCKED));
		}
		setDinosaurInfo(1, ClientDataManager.getInstance().getUserData().isUnlocked(1));
	}

	/**
	 * Shows a dinosaur's attributes, and for an unlocked one the upgrades that are left with what
	 * they add.
	 */
	public void setDinosaurInfo(int dinosaurId, boolean unlocked) {
		Context c = GlobalSession.getApplicationContext();
		DinosaurPropertiesManager properties = DinosaurPropertiesManager.getInstance();
		DinosaurPropertiesInfo info = properties.getDinosaurPropertiesInfo(dinosaurId);
		float[] values = { properties.getHp(dinosaurId), properties.getAtk(dinosaurId), properties.getDef(dinosaurId),
				properties.getSpd(dinosaurId) };
		int[] levels = { info.hpLevel, info.atkLevel, info.defLevel, info.spdLevel };
		_name.setText(ConfigManager.getInstance().getDinosaurNameConfig().getText(dinosaurId));
		for (int i = 0; i < 4; i++) {
			// An upgrade is offered only for an unlocked dinosaur whose attribute has a config
			// entry for the next level; at the top level that lookup returns null.
			_upgrades[i]._visiable = unlocked
					&& ConfigManager.getInstance().getDinosaurUpgradeConfig().getByConfigId(levels[i] + 1) != null;
			// The "+gain" suffix reads the visibility just set, so it appears exactly when the
			// upgrade button does; the properties calls take attribute types as 1-based (i + 1).
			_attributes[i].setText(c.getString(NAMES[i]) + " " + DinosaurUnlockView.setPrint(values[i]) + "  "
					+ c.getString(R.string.level_no, levels[i]) + (_upgrades[i]._visiable ? "  +"
							+ DinosaurUnlockView.setPrint(properties.getImprovePropertyPoint(dinosaurId, i + 1)) : ""));
			// Re-ids the button every time the panel changes, so a tap acts on the dinosaur
			// currently shown.
			_upgrades[i].setId(UPGRADE_BASE + (dinosaurId << 3) + i + 1);
		}
	}

	@Override
	public void buttonClick(AbstractButton button) {
		GameActivity.playSound(Sounds.Btn_Click);
		int id = button.getId();
		// Close is id 0 and is checked before the dinosaur range 1 to 18; upgrade ids start above
		// 100, past that range.
		if (id == CLOSE) {
			hide();
		} else if (id <= DINOSAURS) {
			setDinosaurInfo(id, ClientDataManager.getInstance().getUserData().isUnlocked(id));
		} else {
			// Reverses the encoding: 143 - 100 = 43, then 43 >> 3 = 5 and 43 & 7 = 3.
			int dinosaurId = (id - UPGRADE_BASE) >> 3, type = (id - UPGRADE_BASE) & 7;
			// Only an affordable upgrade reaches the confirmation; without enough crystals, view
			// 37 opens instead.
			if (CheckUtils.isCrystalEnough(DinosaurPropertiesManager.getInstance().getNextLevelPropertyCost(dinosaurId, type))) {
				_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_CRYSTAL_UPGRADE_ATTRIBUTE, dinosaurId, type);
			} else {
				_uiController.showView(37, null);
			}
		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(D.dinosaur_icon.__ID);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.dinosaur_icon.__ID);
	}
}
