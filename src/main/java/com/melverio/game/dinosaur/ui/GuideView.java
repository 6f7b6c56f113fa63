package com.melverio.game.dinosaur.ui;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.model.AbstractContext;

/**
 * The tutorial overlay. Guide and step are the saved progress of GuideManager; the views advance
 * the step at the places each guide waits for.
 */
public class GuideView extends DialogContainer {

	public GuideView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}

	public int getGuideID() {
		return ClientDataManager.getInstance().getGuideManager().getGuideId();
	}

	public int getStep() {
		return ClientDataManager.getInstance().getGuideManager().getStepId();
	}

	/** Goes on to the next step of the guide, or to the next guide after its last step. */
	public void addStep() {
		throw new UnsupportedOperationException("tutorial guides");
	}
}
