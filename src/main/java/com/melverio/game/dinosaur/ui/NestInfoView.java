/*
 * Reuses ProductionView for a nest and changes three things: the info line, the population check
 * before a run, and guide progress after a click. setData relies on super.setData to set
 * _facility, which canProduce and buttonClick both read.
 */
package com.melverio.game.dinosaur.ui;

import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.FacilityOutputConfig;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;

/**
 * Nest panel (view 4, nest_info): a nest's dinosaurs and the population, producing dinosaurs for
 * resources; a full population offers the market's decor (confirm 21).
 */
public class NestInfoView extends ProductionView {

	public NestInfoView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}

	@Override
	public void setData(Facility facility) {
		super.setData(facility);
		UserData user = ClientDataManager.getInstance().getUserData();
		// Fills the info line with the dinosaur count for the nest's dinosaurId, then population
		// over limit, e.g. "... 12/20".
		_info.setText(GlobalSession.getApplicationContext().getString(R.string.dinosaour_num,
				user.getDinosaurCount(facility.getConfigItem().dinosaurId)) + "   "
				+ GlobalSession.getApplicationContext().getString(R.string.int_int, user.getPopulation(),
						user.getPopulationLimit()));
	}

	/** The run's dinosaurs must fit in the population with those the nests are producing. */
	@Override
	protected boolean canProduce(FacilityOutputConfig.FacilityOutputConfigItem output) {
		ClientDataManager manager = ClientDataManager.getInstance();
		// The population the run would add is the dinosaur's population per head times
		// outputCount, e.g. 2 × 3 = 6.
		int population = ConfigManager.getInstance().getDinosaurConfig()
				.getByConfigId(_facility.getConfigItem().dinosaurId).population * output.outputCount;
		// Dinosaurs still in production count too, so runs started in several nests cannot
		// together pass the limit. For example, 14 now, 2 in production and 6 more makes 22, which
		// is above a limit of 20 and is refused.
		if (manager.getUserData().getPopulation() + manager.getMap().getDinosaurPopulationInBuild()
				+ population > manager.getUserData().getPopulationLimit()) {
			_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_POP_LIMIT_GO_TO_MARKET);
			return false;
		}
		return true;
	}

	/** Guide 4 goes on as the nest starts producing (step 0) and as its dinosaurs are collected (step 1). */
	@Override
	public void buttonClick(AbstractButton button) {
		// Read before super.buttonClick because harvest and produce change the status. The guide
		// advances only when the status changed, so a refused run or a close leaves it where it
		// is.
		int status = _facility.getStatus();
		super.buttonClick(button);
		GuideView guide = _uiController.getGuideView();
		if (guide.getGuideID() == 4 && _facility.getStatus() != status) {
			guide.addStep();
		}
	}

}
