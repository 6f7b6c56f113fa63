package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.model.AbstractContext;

/**
 * The reward of a campaign chest (campaign_chestopen). It is a child of CampaignView, shown
 * through _visiable; a tap closes it.
 */
public class CampaignChestOpenView extends DialogContainer {

	private BattleResult _result;

	public CampaignChestOpenView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}

	/**
	 * Shows the reward of an opened chest (result of Campaign.moveTo).
	 */
	public void setData(BattleResult result, CampaignMapContainer container) {
		_result = result;
		throw new UnsupportedOperationException("campaign chest");
	}

	public BattleResult getBattleResult() {
		return _result;
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		throw new UnsupportedOperationException("campaign chest");
	}

	@Override
	public void update() {
		throw new UnsupportedOperationException("campaign chest");
	}
}
