/*
 * Drives the tutorial from GuideManager's saved guide and step. updateGuide runs every frame and,
 * whenever no talk is on screen, starts the guide's start or finish talk, moves to the next guide,
 * or takes one of the two steps that need no tap. Other views call addStep when their action is
 * done, and talkEnded calls it too, so each talk also counts as one step. For example, in guide 2,
 * step 0 plays the start talk, and its end sets step 1, which equals END_STEP. The finish talk
 * then plays if there is one, and step 2 moves on to guide 3 at step 3.
 */
package com.melverio.game.dinosaur.ui;

import com.melverio.D;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.guide.GuideConfig;
import com.melverio.game.dinosaur.model.client.runtime.guide.GuideManager;
import com.melverio.game.model.AbstractContext;

/**
 * The tutorial: guides 1 to 9 of GuideConfig, each with the talk of its start conversation at
 * step 0 and of its finish conversation after its last step (GuideConversationConfig chains).
 * The steps between are actions that the views advance with addStep where each guide waits:
 * <ul>
 * <li>1: 1 Build (Menu), 2 a market pick (MarketView), 3 the build bar's OK (Menu);</li>
 * <li>2: its talk only; 3: starts at 3, the crystal speed-up's OK (confirm 7); 4: 0 a run started
 * in the nest's panel, 1 its dinosaurs collected there or by a tap on the map (NestInfoView,
 * MapManager), so that guide 6 has troops;</li>
 * <li>5: 1 Battle (Menu), 2 a campaign picked on the world map, 3 the formation button
 * (CampaignView), 4 the formation closed;</li>
 * <li>6: −1 Battle (Menu), 0 a campaign picked, 1 a grid's battle started, 2 the battle over, 3 the
 * result's OK (CampaignBattleResultView);</li>
 * <li>7: 1 the equipment open (seen here), 2 the first bag cell, 3 Wear, 4 and 5 closing the
 * equipment and the campaign (EquipmentView, CampaignView);</li>
 * <li>8: 1 a task's icon (Menu), 2 its Go (TaskDescriptionView), 3 the market pick, 4 the OK; with
 * the task done already, nothing to do;</li>
 * <li>9: 0 a task's icon (Menu), 1 its reward taken (TaskRewardView), then the last talk.</li>
 * </ul>
 * A step whose screen is not built stays until it is. Guide and step are GuideManager's saved
 * progress, so a restart goes on where it stopped; a talk starts again from its first line.
 */
public class GuideView extends TalkView {

	private static final int LAST_GUIDE = 9;
	/** The step each guide starts at: guide 3 only waits for the speed-up, guide 6 first for Battle (−1). */
	private static final int[] FIRST_STEP = { 0, 0, 0, 3, 0, 0, -1, 0, 0, 0 };
	/** The step past each guide's last action: the finish talk, if any, then the next guide. */
	private static final int[] END_STEP = { 0, 4, 1, 4, 2, 5, 4, 6, 5, 2 };

	public GuideView(AbstractContext context, UIController uiController) {
		super(context, uiController);
	}

	private static GuideManager guides() {
		return ClientDataManager.getInstance().getGuideManager();
	}

	public int getGuideID() {
		return guides().getGuideId();
	}

	public int getStep() {
		return guides().getStepId();
	}

	/** Goes on to the next step; past the guide's end the next frame starts the next guide. */
	public void addStep() {
		// Only the saved step changes here; updateGuide reacts on its next run.
		guides().setStepId(guides().getStepId() + 1);
	}

	/**
	 * Every frame: opens the talk the guide is at, moves on past a guide's end, and takes the
	 * steps that wait for a view to open (guide 7's bag) or for a task already done (guide 8);
	 * closes when no guide runs.
	 */
	void updateGuide() {
		GuideManager guides = guides();
		// When no guide runs, the view hides itself on every frame.
		if (!guides.inGuide()) {
			hide();
			return;
		} else if (UIController.isVisible(this)) {
			return;
		}
		int guide = guides.getGuideId();
		int step = guides.getStepId();
		GuideConfig.GuideConfigItem item = ConfigManager.getInstance().getGuideConfig().getByConfigId(guide);
		// Step 0 plays the start talk only when the guide has one; otherwise step 0 is itself an
		// action the views wait for.
		if (step == 0 && item.startConversationId != 0) {
			startTalk(item.startConversationId);
		} else if (step == END_STEP[guide] && item.finishConversationId != 0) {
			startTalk(item.finishConversationId);
		} else if (step >= END_STEP[guide]) {
			// After guide 9, both guide and step are set to 0; otherwise the next guide begins at
			// its FIRST_STEP, so guide 5 ends into guide 6 at step −1.
			guides.setGuideId(guide < LAST_GUIDE ? guide + 1 : 0);
			guides.setStepId(guide < LAST_GUIDE ? FIRST_STEP[guide + 1] : 0);
		} else if (guide == 7 && step == 1 && UIController.isVisible(_uiController.getEquipmentView())) {
			addStep();
		} else if (guide == 8 && (step == 1 || step == 2)
				&& ClientDataManager.getInstance().getTaskManager().getActiveTaskes().get(0).isCompleted()) {
			// the task is done already (guide 1 may have built its facility): guide 9 takes its reward
			guides.setStepId(END_STEP[guide]);
		}
	}

	@Override
	protected void showLine(int line) {
		say(D.new_guide.NPC, text("guide_conversation_" + line));
	}

	@Override
	protected int nextLine(int line) {
		// Each line names the next one through GuideConversationConfig's nextId, which TalkView
		// follows.
		return ConfigManager.getInstance().getGuideConversationConfig().getByConfigId(line).nextId;
	}

	@Override
	protected void talkEnded() {
		// Every talk ends by moving one step: a start talk goes from 0 to 1, and a finish talk
		// goes past END_STEP, so the next updateGuide changes guide.
		addStep();
	}
}
