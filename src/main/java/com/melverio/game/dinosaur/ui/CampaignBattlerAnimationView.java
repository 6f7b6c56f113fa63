package com.melverio.game.dinosaur.ui;

import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.model.AbstractContext;

/**
 * The "VS" screen before a campaign battle (campaign_battle_animation and its dinosaurs). It is a
 * child of CampaignView, shown and hidden through _visiable.
 */
public class CampaignBattlerAnimationView extends DialogContainer {

	public CampaignBattlerAnimationView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}

	/**
	 * Starts the animation for the battle of a grid of the container's campaign.
	 */
	public void setData(BattleResult result, CampaignMapContainer container) {
		throw new UnsupportedOperationException("campaign battle animation");
	}

	@Override
	public void update() {
		throw new UnsupportedOperationException("campaign battle animation");
	}

	@Override
	protected void hide() {
		_visiable = false;
	}
}
