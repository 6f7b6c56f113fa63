package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.model.client.runtime.campaign.Campaign;

/**
 * Slides two campaign maps side by side when the player swipes: the shown one and the one it is
 * switching to. State 0 is idle.
 */
public class DialogManager {

	/** The screen whose campaigns are swiped. */
	public interface SlidetTarget {

		/** Moves both maps by offsetx. */
		void scrollTo(float offsetx);

		/** The map switched to becomes the shown one. */
		void changeSelected();

		boolean CanGotoNext();

		boolean CanGotoPrevious();

		/** Gap between the two maps. */
		float getMargin();

		/** Loads the next campaign into the map switched to. */
		void setNext();

		/** Loads the previous campaign into the map switched to. */
		void setPrevious();

		void showBattleAnimation(Campaign campaign, int id);

		void showOpenChestAnimation(Campaign campaign, int id);

		/** Shows the recent campaign. */
		void setData();
	}

	private CampaignMapContainer _current;
	private CampaignMapContainer _switchTo;
	private SlidetTarget _target;
	private int _state;

	public DialogManager(CampaignMapContainer current, CampaignMapContainer switchTo, SlidetTarget target) {
		_current = current;
		_switchTo = switchTo;
		_target = target;
	}

	/** Takes the two maps again after they swapped roles. */
	public void setManager(CampaignMapContainer current, CampaignMapContainer switchTo) {
		_current = current;
		_switchTo = switchTo;
	}

	public int getState() {
		return _state;
	}

	/** Drags the maps; true when the touch is no drag and goes on to the map and buttons. */
	public boolean onTouch(float x, float y, MotionEvent event) {
		throw new UnsupportedOperationException("campaign swipe");
	}

	/** Runs the slide or snap-back animation. */
	public void update() {
		throw new UnsupportedOperationException("campaign swipe");
	}
}
