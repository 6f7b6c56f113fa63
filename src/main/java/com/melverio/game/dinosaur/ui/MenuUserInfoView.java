/*
 * Builds a fixed layout once in the constructor, then refreshes it from either the player's own
 * account data or a visited friend's report. Both setData variants pass name, photo, level and
 * experience through show. show compares each value with the cached _shown* fields and only
 * touches textures and texts when one differs. update is meant to be called repeatedly: it
 * re-reads the player's data while no friend is shown and does nothing otherwise, so a friend's
 * panel stays as it is until setData() is called again.
 */
package com.melverio.game.dinosaur.ui;

import android.graphics.Color;

import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.social.SocailMapReport;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.dinosaur.ui.util.UIUtil;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.widget.ProgressBar;

/**
 * The player panel at the top left of the main screen: avatar, name, level, experience and
 * population of the player, or of the friend whose village is visited.
 */
public class MenuUserInfoView extends DrawableContainer {

	/**
	 * Room given to UIUtil.limitName for the name between the avatar and the right-aligned level
	 * text.
	 */
	private static final float NAME_WIDTH = 100;

	private AbstractContext _context;
	private Frame _avatar;
	private PlainText _name, _level, _exp, _population;
	private ProgressBar _expBar;
	private Frame _popIcon;

	/** True while a visited friend is shown; update then leaves the panel as it is. */
	private boolean _isFriend;
	/** What is shown, so texts are only set again when a value changed. */
	private String _shownName;
	/**
	 * The -1 starting values make the first show differ from every real value and set every text.
	 * _shownName starts null, and name.equals(null) is false, so the name is set on the first call
	 * as well.
	 */
	private int _shownPhoto = -1, _shownLevel = -1, _shownExp = -1, _shownPop = -1, _shownLimit = -1;

	public MenuUserInfoView(AbstractContext context) {
		// The background Frame is made before super runs so the same object is both handed to
		// super and added as the first child in the private constructor.
		this(context, new Frame(context.getGLTexture(0x25002b)));
	}

	private MenuUserInfoView(AbstractContext context, Frame bg) {
		super(bg);
		_context = context;
		// Starts with the texture for photo id 0; show replaces it and rescales it once a real
		// photo id differs from the -1 start value.
		_avatar = new Frame(_context.getGLTexture(TextureIDUtil.getAvatarTextureId(0)));
		_avatar.setAline(0.5f, 0.5f);
		Frame border = new Frame(_context.getGLTexture(0x25002c));
		border.setAline(0.5f, 0.5f);
		_name = _context.getTextPool().getPlainText(new FontStyle("arlrdbd", 18, true, Color.WHITE));
		_name.setAline(0, 0.5f);
		_level = _context.getTextPool().getPlainText(new FontStyle("arial", 16, true, Color.WHITE));
		_level.setAline(1, 0.5f);
		_expBar = new ProgressBar(_context.getGLTexture(0x25002e), _context.getGLTexture(0x25002f), 0,
				_context.getGLTexture(0x25002f)._width);
		_expBar.setAline(0, 0.5f);
		_exp = _context.getTextPool().getPlainText(new FontStyle("arial", 12, true, Color.WHITE));
		_exp.setAline(0.5f, 0.5f);
		_popIcon = new Frame(_context.getGLTexture(0x25002d));
		_popIcon.setAline(0, 0.5f);
		_population = _context.getTextPool().getPlainText(new FontStyle("arial", 14, true, Color.WHITE));
		_population.setAline(0, 0.5f);

		addChild(bg);
		addChild(_avatar, 40, 40);
		addChild(border, 40, 40);
		addChild(_name, 76, 62);
		// The level text is anchored by its right edge (aline x 1) at 10 in from the panel's
		// right, while the name starts at 76 and is cut to NAME_WIDTH.
		addChild(_level, _width - 10, 62);
		addChild(_expBar, 76, 40);
		addChild(_exp);
		addChild(_popIcon, 76, 17);
		addChild(_population);
		// _exp and _population were added without positions and are placed here relative to the
		// bar and the icon, with an extra offset of 4 before the population text.
		LayoutUtil.layout(_exp, 0.5f, 0.5f, _expBar, 0.5f, 0.5f);
		LayoutUtil.layout(_population, 0, 0.5f, _popIcon, 1, 0.5f, 4, 0);
	}

	/** Shows the player. */
	public void setData() {
		_isFriend = false;
		UserData user = ClientDataManager.getInstance().getUserData();
		show(ClientDataManager.getInstance().getUserAccount().getUserName(), ClientDataManager.getInstance()
				.getUserAccount().getPhotoId(), user.getLevel(), user.getExp());
		// Population is handled outside show because a friend has none. Both numbers are compared,
		// so a change in either rewrites the text, e.g. population 12 with limit 20 gives "12/20".
		if (_shownPop != user.getPopulation() || _shownLimit != user.getPopulationLimit()) {
			_shownPop = user.getPopulation();
			_shownLimit = user.getPopulationLimit();
			_population.setText(_shownPop + "/" + _shownLimit);
		}
		// Made visible again on every call because setData(report) hides them.
		_popIcon._visiable = true;
		_population._visiable = true;
	}

	/** Shows the friend whose village is visited; the population is not known for a friend. */
	public void setData(SocailMapReport report) {
		// With this flag set, update skips setData(), so the player's values never overwrite the
		// friend's.
		_isFriend = true;
		show(report.getUserName(), report.getPhotoId(), report.getLevel(), report.getExp());
		_popIcon._visiable = false;
		_population._visiable = false;
	}

	/** Follows the player's values while they are shown. */
	public void update() {
		if (!_isFriend) {
			setData();
		}
	}

	private void show(String name, int photoId, int level, int exp) {
		// name must not be null; equals is called on it.
		if (!name.equals(_shownName)) {
			_shownName = name;
			UIUtil.limitName(_name, name, NAME_WIDTH);
		}
		if (photoId != _shownPhoto) {
			_shownPhoto = photoId;
			_avatar.resetTexture(_context.getGLTexture(TextureIDUtil.getAvatarTextureId(photoId)));
			// Scales the avatar to 46 units wide whatever its texture size, e.g. a 92-wide texture
			// gets scale 0.5.
			_avatar.setScale(46f / _avatar.getWidth());
		}
		if (level != _shownLevel || exp != _shownExp) {
			_shownLevel = level;
			_shownExp = exp;
			// The level's needExp is the divisor of both the text and the bar: exp 30 with needExp
			// 120 shows "30/120" and sets the bar to 0.25.
			int need = ConfigManager.getInstance().getUserLevelConfig().getByConfigId(level).needExp;
			_level.setText(GlobalSession.getApplicationContext().getString(R.string.level_no, level));
			_exp.setText(exp + "/" + need);
			_expBar.setPercent((float) exp / need);
		}
	}
}
