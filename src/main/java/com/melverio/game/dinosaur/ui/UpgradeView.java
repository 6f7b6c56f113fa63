/*
 * Shows the upgrade dialog for one facility. setData looks up the construct config of the level
 * after the facility's current one and fills the title, cost line and tip from it; buttonClick
 * later acts on that same config. A missing next-level config means the top level is reached,
 * which hides both the cost line and the upgrade button. The upgrade button is also hidden while
 * the player's level is below the level the config requires. Touches are mapped into the dialog's
 * local space and passed to a checker over the two buttons, which calls back buttonClick.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConstructConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityOutputConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.dinosaur.util.CheckUtils;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.util.Utils;

/**
 * Building upgrade panel (view 7): a facility's next level, what it costs and takes, and what it
 * gives; the level it needs, or the top level reached. Upgrade pays and builds it (status 5);
 * short of resources → confirm 20, of crystals → the crystal shop (37).
 */
public class UpgradeView extends DialogContainer implements UITouchChecker.ClickListener {

	private static final int CLOSE = 0, UPGRADE = 1;

	private Facility _facility;
	private FacilityConstructConfig.FacilityConstructConfigItem _next;
	private PlainText _title;
	private PlainText _costs;
	private PlainText _tip;
	private Button _upgrade;
	private UITouchChecker _checker;

	public UpgradeView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		addPanel(520, 300);
		_title = addText(26, 0xFF513701, 400, 360);
		_costs = addText(20, 0xFF453114, 400, 280);
		_tip = addText(20, 0xFF453114, 400, 210);
		Button close = addButton(CLOSE, R.string.cancel, 150, 300, 140);
		_upgrade = addButton(UPGRADE, R.string.upgrade, 150, 500, 140);
		_checker = new UITouchChecker(new Button[] { close, _upgrade }, this);
	}

	/**
	 * Must run before the dialog is shown, because buttonClick reads the _facility and _next set
	 * here.
	 */
	public void setData(Facility facility) {
		_facility = facility;
		Context c = GlobalSession.getApplicationContext();
		_next = ConfigManager.getInstance().getFacilityConstructConfig().getConfigItem(facility.getConfigId(),
				facility.getLevel() + 1);
		// The level shown is the one the upgrade reaches. A level-3 facility with a level-4 config
		// reads level 4, while at the top level it stays at 3.
		_title.setText(c.getString(R.string.upgrade) + "  "
				+ ConfigManager.getInstance().getFacilityNameConfig().getText(facility.getConfigId()) + "  "
				+ c.getString(R.string.level_no, facility.getLevel() + (_next == null ? 0 : 1)));
		_upgrade._visiable = _next != null && CheckUtils.isLevelEnough(_next.satisfyLevel);
		_costs._visiable = _next != null;
		if (_next == null) {
			_tip.setText(c.getString(R.string.max_level));
			return;
		}
		// Stone, grass and meat always appear. The crystal amount is appended only when above
		// zero, and the build duration follows in short form.
		_costs.setText(c.getString(R.string.costs, c.getString(R.string.res_stone_name, _next.costStone) + " "
				+ c.getString(R.string.res_grass_name, _next.costGrass) + " "
				+ c.getString(R.string.res_meats_name, _next.costMeat)
				+ (_next.costCrystal > 0 ? " " + c.getString(R.string.plus_number, _next.costCrystal) : ""))
				+ "  " + Utils.getShortTime(_next.duration));
		FacilityOutputConfig.FacilityOutputConfigItem output = ConfigManager.getInstance().getFacilityOutputConfig()
				.getConfigItem(facility.getConfigId(), _next.level, 1);
		// With a next level present, the tip names the required player level when the button is
		// hidden. Otherwise it shows the output count of the next level, or nothing when that
		// level has no output config.
		_tip.setText(!_upgrade._visiable ? c.getString(R.string.need_upgrade_unlock, _next.satisfyLevel)
				: output == null ? "" : c.getString(R.string.plus_number, output.outputCount));
	}

	@Override
	public void buttonClick(AbstractButton button) {
		GameActivity.playSound(Sounds.Btn_Click);
		if (button.getId() == CLOSE) {
			hide();
		} else if (!CheckUtils.isStoneEnough(_next.costStone) || !CheckUtils.isGrassEnough(_next.costGrass)
				|| !CheckUtils.isMeatEnough(_next.costMeat)) {
			// Stone, grass and meat are checked before crystals, so a player short of both kinds
			// gets the resource confirm rather than the crystal shop.
			_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_RES_REDIRECT);
		} else if (!CheckUtils.isCrystalEnough(_next.costCrystal)) {
			_uiController.showView(37, null);
		} else {
			// Reached only when the stone, grass, meat and crystal held all cover the costs.
			_facility.upgrade();
			hide();
		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Always returns true, so a touch is consumed here and does not pass to what lies under
		// the dialog.
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}
}
