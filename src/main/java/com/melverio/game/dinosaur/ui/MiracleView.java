/*
 * Extends the production panel with a miracle picture, an effect line and a resurrect button.
 * setData first lets ProductionView fill the title and choices, then picks the picture by the
 * config's imageId and writes the effect number for the function type into the inherited _info
 * line. The resurrect button is registered through addTouchButton so the inherited touch checker
 * sees it. buttonClick handles only that button's id and passes every other id to ProductionView.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;

import com.melverio.D;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.util.CheckUtils;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;

/**
 * Miracle panel (view 40, miracle_info), from a miracle on the map or the battle result's
 * Resurrect: what the miracle does and how much, working with the level it had when built or last
 * upgraded; the crystal miracle produces like a building; the resurrection miracle brings lost
 * dinosaurs back (confirm 16).
 */
public class MiracleView extends ProductionView {

	/**
	 * Negative like ProductionView's own ids (-1 to -4) and different from them, so it never
	 * collides with the choice ids 1 to 3.
	 */
	private static final int RESURRECT = -5;

	private Frame _icon;
	private PlainText _resurrectTip;
	private Button _resurrect;

	public MiracleView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_icon = new Frame(_context.getGLTexture(D.miracle_info.M1));
		_icon.setAline(0.5f, 0.5f);
		addChild(_icon, 140, 380);
		_resurrectTip = addText(18, 0xFF453114, 400, 300);
		_resurrect = addButton(RESURRECT, R.string.resourage, 170, 400, 250);
		addTouchButton(_resurrect);
	}

	@Override
	public void setData(Facility facility) {
		super.setData(facility);
		Context c = GlobalSession.getApplicationContext();
		UserData user = ClientDataManager.getInstance().getUserData();
		int type = facility.getConfigItem().functionType;
		// Miracle pictures are consecutive from M1, so imageId 1 gives M1 and imageId 3 gives M1 +
		// 2.
		_icon.resetTexture(_context.getGLTexture(D.miracle_info.M1 + facility.getConfigItem().imageId - 1));
		// The arena-loss miracle shows (1000 - rate) / 10, e.g. a rate of 800 shows 20. The
		// crystal miracle shows its output item's count. Every other type shows the user's buff
		// rate for that type.
		int effect = type == FacilityConfig.FUNCTION_MIRACLE_REDUCE_ARENA_LOSS ? (1000 - user.getReduceArenaLossBuffRate()) / 10
				: type == FacilityConfig.FUNCTION_MIRACLE_PRODUCE_CRYSTAL ? facility.getOutputConfigItem().outputCount
						: user.getMiracleBuffRate(type);
		// Only the crystal miracle's number is a count, so only it gets no % sign.
		_info.setText(c.getString(description(type)) + "  " + c.getString(R.string.plus_number, effect)
				+ (type == FacilityConfig.FUNCTION_MIRACLE_PRODUCE_CRYSTAL ? "" : "%"));
		// The tip shows for the resurrection miracle unless its status is 1. The button
		// additionally needs a cost above 0, and the tip's text says which of the two cases holds.
		_resurrectTip._visiable = type == FacilityConfig.FUNCTION_MIRACLE_RESURGE && facility.getStatus() != 1;
		_resurrect._visiable = _resurrectTip._visiable && resurgeCost() > 0;
		_resurrectTip.setText(_resurrect._visiable ? c.getString(R.string.resourage_tip_can, effect)
				: c.getString(R.string.resourage_tip_no_battle));
	}

	private static int description(int type) {
		switch (type) {
		case FacilityConfig.FUNCTION_MIRACLE_INCREASE_GAIN_EXP:
			return R.string.miracle_increase_exp_des;
		case FacilityConfig.FUNCTION_MIRACLE_INCREASE_GAIN_RES:
			return R.string.miracle_increase_res_des;
		case FacilityConfig.FUNCTION_MIRACLE_PRODUCE_CRYSTAL:
			return R.string.miracle_produce_crystal_des;
		case FacilityConfig.FUNCTION_MIRACLE_REDUCE_COST_RESOURCE:
			return R.string.miracle_reduce_res_cost_des;
		case FacilityConfig.FUNCTION_MIRACLE_REDUCE_ARENA_LOSS:
			return R.string.miracle_reduce_arena_loss_des;
		default:
			return R.string.miracle_resourage_des;
		}
	}

	/** Crystals for bringing back the last battle's losses; 0 without a battle or losses. */
	private static int resurgeCost() {
		ClientDataManager manager = ClientDataManager.getInstance();
		// A null wastage returns 0 without reading the cost, which also hides the resurrect button
		// in setData.
		return manager.getCampaignManager().getBattleResult().wastage == null ? 0
				: manager.getUserData().getResurgeCost();
	}

	@Override
	public void buttonClick(AbstractButton button) {
		if (button.getId() != RESURRECT) {
			super.buttonClick(button);
		} else if (CheckUtils.isCrystalEnough(resurgeCost())) {
			hide();
			_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_CRYSTAL_RESOURAGE, resurgeCost());
		} else {
			_uiController.showView(37, null);
		}
	}

	@Override
	public void loadComponent() {
		// super loads manufactureProducing; miracle_info is loaded in addition for the miracle
		// pictures.
		super.loadComponent();
		_context.loadComponent(D.miracle_info.__ID);
	}

	@Override
	public void unloadComponent() {
		super.unloadComponent();
		_context.unloadComponent(D.miracle_info.__ID);
	}
}
