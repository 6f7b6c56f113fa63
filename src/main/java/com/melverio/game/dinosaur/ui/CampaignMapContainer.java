package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Campaign;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.model.AbstractContext;

/**
 * The grid map of one campaign inside CampaignView. Two of them slide side by side under a
 * DialogManager; its size comes from the campaign shown.
 */
public class CampaignMapContainer extends DrawableContainer {

	private AbstractContext _context;
	private UIController _uiController;
	private DialogManager _manager;
	private Campaign _campaign;

	public CampaignMapContainer(AbstractContext context, UIController uiController) {
		super(0f, 0f);
		_context = context;
		_uiController = uiController;
	}

	public void setManager(DialogManager manager) {
		_manager = manager;
	}

	/**
	 * Builds the grid map of a campaign.
	 */
	public void setData(Campaign campaign) {
		_campaign = campaign;
		throw new UnsupportedOperationException("campaign grid map");
	}

	public int getCampaignConfigId() {
		return _campaign.getConfigId();
	}

	/**
	 * Marks the grid at position as passed after its battle or chest.
	 */
	public void setPassedIcon(int position, BattleResult result) {
		throw new UnsupportedOperationException("campaign grid map");
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		throw new UnsupportedOperationException("campaign grid map");
	}

	public void update() {
		throw new UnsupportedOperationException("campaign grid map");
	}
}
