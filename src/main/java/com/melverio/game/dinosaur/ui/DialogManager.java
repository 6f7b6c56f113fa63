/*
 * Drives the horizontal swipe between two campaign maps as a small state machine. onTouch goes
 * from idle to dragging once the finger passes DRAG_SLOP, and drag shifts both maps through the
 * target while loading the neighbour campaign on the side that opens up. On release, onTouch picks
 * either a slide to the neighbour or a snap back. update must then run each frame to ease the maps
 * toward _targetX, and at the end of a slide the target swaps the selection.
 */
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

	/** A move wider than this is a drag, not a tap. */
	private static final float DRAG_SLOP = 10f;
	/** Part of a map's width a drag must pass to change the campaign. */
	private static final float SWITCH_PART = 0.25f;
	/** Part of the way left that each frame of the slide covers. */
	private static final float SLIDE_PART = 0.3f;

	private CampaignMapContainer _current;
	private CampaignMapContainer _switchTo;
	private SlidetTarget _target;
	/** 0 idle, 1 dragging, 2 sliding to the other campaign, 3 snapping back. */
	private int _state;
	private float _downX;
	private float _lastX;
	/** Where the shown map stands when idle. */
	private float _homeX;
	/** Where the shown map slides to in states 2 and 3. */
	private float _targetX;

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

	SlidetTarget getTarget() {
		return _target;
	}

	/** Drags the maps; true when the touch is no drag and goes on to the map and buttons. */
	public boolean onTouch(float x, float y, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// A new touch during an animation is swallowed, so it cannot restart a drag halfway
			// through.
			if (_state != 0) {
				return false;
			}
			_downX = x;
			_lastX = x;
			// Home is taken from the shown map at each touch-down, and every later move and
			// decision is measured from it.
			_homeX = _current._x;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (_state == 0 && Math.abs(x - _downX) > DRAG_SLOP) {
				_state = 1;
			}
			if (_state == 1) {
				drag(x);
			}
			// Moves within the slop still return true, so a slightly shaky tap reaches the map and
			// its buttons.
			return _state == 0;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (_state != 1) {
				return _state == 0;
			}
			drag(x);
			float moved = _current._x - _homeX;
			// One map step is its width plus the gap. With a 400 wide map and a margin of 20 the
			// step is 420, so a release more than 105 from home switches the campaign.
			float width = _current.getRectWidth() + _target.getMargin();
			if (moved < -width * SWITCH_PART && _target.CanGotoNext()) {
				_targetX = _homeX - width;
				_state = 2;
			} else if (moved > width * SWITCH_PART && _target.CanGotoPrevious()) {
				_targetX = _homeX + width;
				_state = 2;
			} else {
				_targetX = _homeX;
				_state = 3;
			}
			// Returning false keeps the release of a drag from acting as a tap.
			return false;
		}
		return _state == 0;
	}

	/** Moves both maps with the finger, loading the neighbour on the side it uncovers. */
	private void drag(float x) {
		float offset = x - _lastX;
		_lastX = x;
		// moved is where the shown map would end up relative to home. With no neighbour on that
		// side, the offset instead pulls the map back to home exactly: at home + 20, a finger move
		// of -30 with no next campaign gives moved -10 and offset -20.
		float moved = _current._x + offset - _homeX;
		if (moved < 0 && _target.CanGotoNext()) {
			_target.setNext();
		} else if (moved > 0 && _target.CanGotoPrevious()) {
			_target.setPrevious();
		} else if (moved != 0) {
			// no campaign on that side: the map stays where it is
			offset = _homeX - _current._x;
		}
		_target.scrollTo(offset);
	}

	/** Runs the slide or snap-back animation. */
	public void update() {
		if (_state != 2 && _state != 3) {
			return;
		}
		float left = _targetX - _current._x;
		// Each frame covers 30% of the distance left, so a gap of 100 shrinks to 70, 49, 34.3 and
		// so on. Once it is within one unit, the last step lands exactly on _targetX.
		if (Math.abs(left) > 1f) {
			_target.scrollTo(left * SLIDE_PART);
			return;
		}
		_target.scrollTo(left);
		if (_state == 2) {
			_target.changeSelected();
			// the map switched to now stands where the shown one stood
			_current._x = _homeX;
		}
		_state = 0;
	}
}
