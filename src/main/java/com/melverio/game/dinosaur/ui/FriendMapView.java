/*
 * Shows a paged list of villages and turns a tap into a visit that loads asynchronously. refresh
 * rebuilds _entries as the random tribe followed by SocialManager's friends, then fills the four
 * slots for _page. update runs every frame: it asks once for the friends after sign-in, refreshes
 * when the manager's list changes, and polls a visit that has started. buttonClick only starts the
 * work; update later either reports a failure or hides the map and passes the loaded report to the
 * Menu. setData must run on each opening to reset the page and the flags.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.runtime.social.Friend;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;
import com.melverio.game.dinosaur.ui.util.FacebookUtil;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend map (view 68, friend_map): a random tribe and the player's Facebook friends who uploaded
 * a village, each with a house by level, avatar, name and level, four to a page. A tap downloads
 * that village and shows it in the Menu's friend mode (Menu.goToFriendView). Invite (message 45),
 * Facebook login when signed out (message 43), and Home while visiting.
 */
public class FriendMapView extends DialogContainer implements UITouchChecker.ClickListener {

	/**
	 * Slots take button ids 0 to 3, so the other buttons' ids start right after them.
	 */
	private static final int SLOTS = 4;
	private static final int PREVIOUS = SLOTS, NEXT = SLOTS + 1, CLOSE = SLOTS + 2, INVITE = SLOTS + 3,
			LOGIN = SLOTS + 4, HOME = SLOTS + 5;
	private static final int[] HOUSES = { D.friend_map.FRIENDS_HOME_LV1, D.friend_map.FRIENDS_HOME_LV2,
			D.friend_map.FRIENDS_HOME_LV3, D.friend_map.FRIENDS_HOME_LV4 };

	/**
	 * Indexed by button id, with HOME last, so the whole array can be given to the UITouchChecker.
	 */
	private Button[] _buttons = new Button[HOME + 1];
	private Frame[] _houses = new Frame[SLOTS];
	private Frame[] _avatars = new Frame[SLOTS];
	private PlainText[] _names = new PlainText[SLOTS];
	private PlainText[] _levels = new PlainText[SLOTS];
	private PlainText _status;
	private UITouchChecker _checker;

	/** The random tribe (null) and then the friends shown; the page shows four from _page * 4. */
	private List<Friend> _entries = new ArrayList<Friend>();
	private List<Friend> _shownFriends;
	private int _page;
	private boolean _visiting;
	private boolean _friendsAsked;

	public FriendMapView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		_isFullScreen = true;
		addChildRel(new Frame(_context.getGLTexture(D.friend_map.FRIEND_BG_1)), 0.5f, 0.5f, 0.5f, 0.5f);
		for (int i = 0; i < SLOTS; i++) {
			// Each slot is one container wrapped in a button, so a tap anywhere on its house,
			// avatar or texts picks that slot.
			DrawableContainer slot = new DrawableContainer(193, 165);
			_houses[i] = new Frame(_context.getGLTexture(HOUSES[0]));
			slot.addChildRel(_houses[i], 0.5f, 1, 0.5f, 1);
			slot.addChildRel(new Frame(_context.getGLTexture(D.friend_map.INFO_BG_01)), 0.5f, 0, 0.5f, 0);
			_avatars[i] = new Frame(_context.getGLTexture(TextureIDUtil.getAvatarTextureId(0)));
			_avatars[i].setAline(0.5f, 0.5f);
			slot.addChild(_avatars[i], 36, 35);
			_names[i] = text(slot, 18, 70, 47);
			_levels[i] = text(slot, 16, 70, 22);
			_buttons[i] = new Button(slot, i);
			// Centres the four slots around x 400, 195 apart: slot 0 sits at 107.5 and slot 3 at
			// 692.5.
			addChild(_buttons[i], 400 + (i - 1.5f) * 195, 250);
			_buttons[i].setAline(0.5f, 0.5f);
		}
		_buttons[PREVIOUS] = Button.createButton(_context.getGLTexture(D.friend_map.PREVIOUS_01),
				_context.getGLTexture(D.friend_map.PREVIOUS_02), PREVIOUS);
		addChildRel(_buttons[PREVIOUS], 0, 0.5f, 0, 0.5f, 2, 0);
		_buttons[NEXT] = Button.createButton(_context.getGLTexture(D.friend_map.NEXT_01),
				_context.getGLTexture(D.friend_map.NEXT_02), NEXT);
		addChildRel(_buttons[NEXT], 1, 0.5f, 1, 0.5f, -2, 0);
		_buttons[CLOSE] = Button.createButton(_context.getGLTexture(2228234), CLOSE);
		_buttons[CLOSE].setTouchPadding(5.0f);
		addChildRel(_buttons[CLOSE], 1, 1, 1, 1, -10, -10);
		_buttons[INVITE] = Button.createButton(_context.getGLTexture(D.friend_map.INVITE), INVITE);
		addChildRel(_buttons[INVITE], 0, 0, 0, 0, 20, 20);
		PlainText invite = text(this, 18, 0, 0);
		invite.setText(string(R.string.invite_friend));
		LayoutUtil.layout(invite, 0, 0.5f, _buttons[INVITE], 1, 0.5f, 6, 0);
		_buttons[LOGIN] = addButton(LOGIN, R.string.login, 140, 400, 45);
		_buttons[HOME] = addButton(HOME, R.string.home, 140, 700, 45);
		_status = addText(20, 0xFFFFFFFF, 400, 100);
		_checker = new UITouchChecker(_buttons, this);
	}

	/** A white text whose left end stays at (x,y) of parent. */
	private PlainText text(DrawableContainer parent, int size, float x, float y) {
		PlainText text = _context.getTextPool().getPlainText(new FontStyle("arial", size, true, 0xFFFFFFFF));
		text.setAline(0, 0.5f);
		parent.addChild(text, x, y);
		return text;
	}

	private static String string(int id) {
		return GlobalSession.getApplicationContext().getString(id);
	}

	/** Opens on the first page. */
	public void setData() {
		_page = 0;
		_visiting = false;
		// Resetting this lets update ask for the friends again on each opening if they are still
		// not loaded.
		_friendsAsked = false;
		// Home appears only when the Menu is already at a friend's home.
		_buttons[HOME]._visiable = _uiController.getMenu().isFriendHome();
		_shownFriends = null;
		refresh();
	}

	/** Fills the page's slots from the random tribe and the loaded friends. */
	private void refresh() {
		// The list reference is kept so that update can tell, by identity, when SocialManager
		// holds a different list.
		_shownFriends = SocialManager.getInstance().getFriends();
		_entries.clear();
		// The null entry stands for the random tribe and always takes slot 0 of page 0.
		_entries.add(null);
		if (_shownFriends != null) {
			_entries.addAll(_shownFriends);
		}
		for (int i = 0; i < SLOTS; i++) {
			// For example, page 1 with the tribe and five friends (6 entries): indices 4 and 5
			// fill slots 0 and 1, and slots 2 and 3 are hidden.
			int index = _page * SLOTS + i;
			_buttons[i]._visiable = index < _entries.size();
			if (!_buttons[i]._visiable) {
				continue;
			}
			Friend friend = _entries.get(index);
			_avatars[i].resetTexture(_context.getGLTexture(friend == null ? D.friend_map.RANDOM_STAR
					: TextureIDUtil.getAvatarTextureId(friend.iconId)));
			_avatars[i].setScale(52f / _avatars[i].getWidth());
			// One house per ten levels, capped at the last: level 25 gives index 2, and level 47
			// gives 4, which is clamped to 3.
			_houses[i].resetTexture(_context.getGLTexture(HOUSES[friend == null ? 0
					: Math.min(HOUSES.length - 1, friend.level / 10)]));
			_names[i].setText(friend == null ? string(R.string.random_tribe) : friend.fbName);
			_levels[i].setText(friend == null ? "" : GlobalSession.getApplicationContext().getString(R.string.level_no,
					friend.level));
		}
		_buttons[PREVIOUS]._visiable = _page > 0;
		// Next shows only if entries remain past this page: with 6 entries, page 0 checks 4 < 6
		// (shown) and page 1 checks 8 < 6 (hidden).
		_buttons[NEXT]._visiable = (_page + 1) * SLOTS < _entries.size();
	}

	/** Once signed in, the friends are asked for once while open (message 44). */
	@Override
	public void update() {
		SocialManager sm = SocialManager.getInstance();
		boolean signedIn = FacebookUtil.getId() != null;
		// The flag stops a request going out every frame before the manager reports loading. After
		// a load that leaves the friends null, no request is sent again until setData runs.
		if (signedIn && sm.getFriends() == null && !sm.isLoadingFriends() && !_friendsAsked) {
			_friendsAsked = true;
			GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_GETFRIENDS_OF_FACEBOOK);
		}
		_buttons[LOGIN]._visiable = !signedIn;
		// Reference comparison: a new or replaced list, such as the first one loaded, triggers one
		// refresh.
		if (_shownFriends != sm.getFriends()) {
			refresh();
		}
		Context c = GlobalSession.getApplicationContext();
		// One status line with a fixed precedence: a visit in progress, then friends loading, then
		// the signed-out notice, else empty.
		_status.setText(_visiting ? c.getString(R.string.connecting)
				: sm.isLoadingFriends() ? c.getString(R.string.loading_friends_info)
				: !signedIn ? c.getString(R.string.facebook_unconnect) : "");
		// A visit ends when SocialManager stops loading the map or army; a failure leaves the map
		// open so another slot can be tried.
		if (_visiting && !sm.isLoadingMapOrArmy()) {
			_visiting = false;
			if (sm.isLoadFailed()) {
				_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_FACEBOOK_ERROR,
						c.getString(R.string.network_faceword_error));
			} else {
				hide();
				_uiController.getMenu().goToFriendView(sm.getSocailMapReport());
			}
		}
	}

	@Override
	public void buttonClick(AbstractButton button) {
		int id = button.getId();
		GameActivity.playSound(id == CLOSE ? Sounds.Btn_Close : Sounds.Btn_Click);
		SocialManager sm = SocialManager.getInstance();
		// Slot taps are ignored while a visit loads, so only one visit runs at a time; such taps
		// match none of the later branches either.
		if (id < SLOTS && !_visiting) {
			// The slot id plus the page offset gives the entry, matching refresh's indexing.
			Friend friend = _entries.get(_page * SLOTS + id);
			if (friend == null) {
				sm.visitRamdonTribe();
			} else {
				sm.visitFriend(friend);
			}
			_visiting = true;
		} else if (id == PREVIOUS || id == NEXT) {
			// Moves the page by one; Previous and Next are shown only where a page exists in that
			// direction.
			_page += id == NEXT ? 1 : -1;
			refresh();
		} else if (id == CLOSE) {
			hide();
		} else if (id == INVITE) {
			GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_INVITE_FACEBOOK);
		} else if (id == LOGIN) {
			GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_LOGIN_FACEBOOK);
		} else if (id == HOME) {
			// Turns the Menu's visit mode off before closing the map.
			_uiController.getMenu().changeVisitFriendMode(false);
			hide();
		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(D.friend_map.__ID);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.friend_map.__ID);
	}
}
