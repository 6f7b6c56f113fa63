/*
 * Builds a fixed panel of ArenaManager.MAX_REPORT_COUNT rows once in the constructor; setData then
 * fills and shows as many rows as ArenaManager has reports and hides the rest. Touches go through
 * a UITouchChecker over the Go buttons and the close button. buttonClick either closes the panel
 * together with the battle view below, or hides only the panel, puts the battle view in arena mode
 * and shows view 28 with ArenaManager.openBattle's result for that row.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.arena.ArenaManager;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.dinosaur.ui.util.UIUtil;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;

/**
 * The arena's rival list (view 38), opened over the battle view once ArenaManager has downloaded
 * the rivals' reports: per rival the avatar, name and level, and a Go button that starts the
 * battle against that rival. Closing the list closes the battle view too.
 */
public class ArenaChoiceView extends DialogContainer implements TouchChecker.ClickListener {

	/** The Go buttons take the rival's index as id. */
	private static final int CLOSE_BUTTON = -1;
	/**
	 * Vertical distance between rows: row i sits i * 58 below row 0, so row 2 is 116 lower.
	 */
	private static final int ROW_HEIGHT = 58;

	private Frame _bg;
	private Frame[] _avatars = new Frame[ArenaManager.MAX_REPORT_COUNT];
	private PlainText[] _names = new PlainText[ArenaManager.MAX_REPORT_COUNT];
	private PlainText[] _levels = new PlainText[ArenaManager.MAX_REPORT_COUNT];
	private Button[] _goButtons = new Button[ArenaManager.MAX_REPORT_COUNT];
	private PlainText[] _goTexts = new PlainText[ArenaManager.MAX_REPORT_COUNT];
	private Button _close;
	private UITouchChecker _checker;

	public ArenaChoiceView(AbstractContext context, UIController uiController) {
		super(context.getGLTexture(0xf0006));
		_context = context;
		_uiController = uiController;
		_priority = 1;
		_bg = new Frame(_context.getGLTexture(0xf0006));
		Frame top = new Frame(_context.getGLTexture(0xf0005));
		Frame bottom = new Frame(_context.getGLTexture(0xf0002));
		Frame left = new Frame(_context.getGLTexture(0xf0003));
		Frame right = new Frame(_context.getGLTexture(0xf0004));
		addChild(_bg);
		addChild(top);
		addChild(bottom);
		addChild(left);
		addChild(right);
		PlainText title = _context.getTextPool().getPlainText(new FontStyle("arlrdbd", 35, true, 0xff5a3d13),
				GlobalSession.getApplicationContext().getString(R.string.arena));
		addChild(title);
		LayoutUtil.layout(top, 0.5f, 0.5f, _bg, 0.5f, 1f);
		LayoutUtil.layout(bottom, 0.5f, 0.5f, _bg, 0.5f, 0);
		LayoutUtil.layout(left, 0, 1f, top, 0, 1f, 1f, 0);
		LayoutUtil.layout(right, 1f, 1f, top, 1f, 1f, -1f, 0f);
		LayoutUtil.layout(title, 0.5f, 1f, _bg, 0.5f, 1, 0f, -15f);

		// One slot per Go button plus one for close, which goes last.
		AbstractButton[] buttons = new AbstractButton[_goButtons.length + 1];
		for (int i = 0; i < _goButtons.length; i++) {
			_avatars[i] = new Frame(_context.getGLTexture(TextureIDUtil.getAvatarTextureId(0)));
			_names[i] = _context.getTextPool().getPlainText(new FontStyle("arial", 20, true, 0xff5a3d13));
			_levels[i] = _context.getTextPool().getPlainText(new FontStyle("arial", 18, true, 0xff462601));
			// Each Go button's id is its row index, which buttonClick passes to openBattle.
			_goButtons[i] = Button.createButton(_context.getGLTexture(D.arena.B_GO_01),
					_context.getGLTexture(D.arena.B_GO_02), i);
			_goTexts[i] = _context.getTextPool().getPlainText(new FontStyle("arlrdbd", 20, true, 0xffffffff),
					GlobalSession.getApplicationContext().getString(R.string.task_go));
			// Scales the avatar to 44 wide: a texture 88 wide gets scale 0.5.
			_avatars[i].setScale(44f / _avatars[i].getWidth());
			addChild(_avatars[i]);
			addChild(_names[i]);
			addChild(_levels[i]);
			addChild(_goButtons[i]);
			addChild(_goTexts[i]);
			buttons[i] = _goButtons[i];
		}
		// Id -1 cannot clash with a row index, which is 0 or more.
		_close = Button.createButton(_context.getGLTexture(0x22000a), CLOSE_BUTTON);
		addChild(_close);
		buttons[_goButtons.length] = _close;
		LayoutUtil.layout(_close, 1, 1, _bg, 1, 1, -10f, -5f);
		_checker = new UITouchChecker(buttons, this);
		_isFullScreen = false;
		_isNeedAnimation = true;
	}

	/** Shows the rivals ArenaManager has downloaded. */
	public void setData() {
		ArenaManager arena = ClientDataManager.getInstance().getArenaManager();
		for (int i = 0; i < _goButtons.length; i++) {
			// Rows past the report count are hidden, e.g. 3 reports with 5 rows leave rows 3 and 4
			// invisible; they are still laid out below.
			boolean shown = i < arena.getReportCount();
			_avatars[i]._visiable = shown;
			_names[i]._visiable = shown;
			_levels[i]._visiable = shown;
			_goButtons[i]._visiable = shown;
			_goTexts[i]._visiable = shown;
			if (shown) {
				_avatars[i].resetTexture(_context.getGLTexture(TextureIDUtil.getAvatarTextureId(arena.getPhotoIds()[i])));
				// Rescaled after the texture change, since photo textures can differ in width.
				_avatars[i].setScale(44f / _avatars[i].getWidth());
				// The name is cut to fit a width of 220.
				UIUtil.limitName(_names[i], arena.getNames()[i], 220);
				_levels[i].setText(GlobalSession.getApplicationContext().getString(R.string.level_no,
						arena.getLevels()[i]));
			}
			LayoutUtil.layout(_avatars[i], 0, 1, _bg, 0.08f, 0.82f, 0, -i * ROW_HEIGHT);
			LayoutUtil.layout(_names[i], 0, 0.5f, _avatars[i], 1, 0.5f, 15, 0);
			LayoutUtil.layout(_levels[i], 0, 0.5f, _avatars[i], 1, 0.5f, 260, 0);
			LayoutUtil.layout(_goButtons[i], 1, 0.5f, _avatars[i], 0, 0.5f, _bg.getWidth() * 0.84f, 0);
			LayoutUtil.layout(_goTexts[i], 0.5f, 0.5f, _goButtons[i], 0.5f, 0.5f);
		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		// Always returns true, so touches never reach the views below the panel.
		return true;
	}

	/** A Go starts the battle against that rival in the battle view below; close ends the arena. */
	@Override
	public void buttonClick(AbstractButton button) {
		if (button.getId() == CLOSE_BUTTON) {
			GameActivity.playSound(Sounds.Btn_Close);
			hide();
			return;
		}
		GameActivity.playSound(Sounds.Btn_Click);
		// super.hide closes only this panel; the overridden hide would also close the battle view
		// that is about to show the fight.
		super.hide();
		CampaignBattleView battle = _uiController.getCampaignBattleView();
		// Set before showView so the battle view is in arena mode when it gets the result.
		battle.setArenaFighting(true);
		_uiController.showView(28, ClientDataManager.getInstance().getArenaManager().openBattle(button.getId()));
	}

	/** Closing the list leaves the arena: the battle view below closes as well. */
	@Override
	protected void hide() {
		super.hide();
		_uiController.getCampaignBattleView().hide();
	}

	@Override
	public void loadComponent() {
		// Loads the arena component whose textures the Go buttons use; unloadComponent frees the
		// same component.
		_context.loadComponent(D.arena.__ID);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.arena.__ID);
	}
}
