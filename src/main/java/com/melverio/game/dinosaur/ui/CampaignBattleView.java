/*
 * Shows a full-screen battle dialog with both sides' avatars, names, health bars and an optional
 * potion icon. It also holds a WarLayer that plays a battle replay, and a loading/error panel used
 * while an arena match is fetched. There are two entry paths: setData takes a BattleResult and
 * starts the animation, while setLoadingData and setViewData start an arena refresh and show a
 * spinner. In loading mode, update polls the arena manager each frame until loading finishes, then
 * hands off to another view or shows retry and cancel. The showBattleAnimation flag is the shared
 * state that decides what is drawn, what the back key does and whether polling runs.
 */
package com.melverio.game.dinosaur.ui;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.map.war.WarLayer;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.campaign.CampaignGridConfig;
import com.melverio.game.dinosaur.model.client.runtime.arena.ArenaManager;
import com.melverio.game.dinosaur.model.client.runtime.arena.Report;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.card.ChallengeBossManager;
import com.melverio.game.dinosaur.model.client.runtime.potion.Potion;
import com.melverio.game.dinosaur.model.client.runtime.social.SocailMapReport;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;
import com.melverio.game.dinosaur.ui.sprites.LoadingRotateSprites;
import com.melverio.game.dinosaur.ui.util.FacebookUtil;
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
import com.melverio.game.widget.ProgressBar;
import com.melverio.game.widget.TouchChecker;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class CampaignBattleView extends DialogContainer implements TouchChecker.ClickListener {

	private Frame _bg;
	private Frame _myIcon;
	private Frame _myIconBorder;
	private Frame _enemyIcon;
	private Frame _hisIconBorder;
	private Frame _title;
	private Button _fleeButton;
	private ProgressBar _myBar;
	private ProgressBar _enemyBar;
	private PlainText _myName;
	private PlainText _enemyName;
	private UITouchChecker _checker;
	private WarLayer _warLayer;
	/**
	 * The battle given to setData; showResultView passes it on to the result view.
	 */
	private BattleResult _result;
	private int _photo_Id;

	/**
	 * Button ids passed to each Button and compared in buttonClick.
	 */
	private final int RETRY_BUTTON = 0;
	private final int FLEE_BUTTON = 1;
	private final int CANCEL_BUTTON = 2;
	/**
	 * Child index returned by addChild for the flee button; drawComponent uses it to slot the
	 * battle drawing into the child sequence.
	 */
	private int fleeId;

	private Frame _loading;
	private Frame _conecting;
	private Frame _connectionError;
	private Button _retryButton;
	private PlainText _retry;
	private Button _cancelButton;
	private PlainText _cancel;
	private LoadingRotateSprites _loadingSprites;
	/**
	 * True after setData and false in loading mode; it gates war drawing, back-key handling, pause
	 * and arena polling.
	 */
	private boolean showBattleAnimation = false;
	/**
	 * Result view id chosen by the enemy setup for each kind of battle and opened by
	 * showResultView.
	 */
	private int resultViewId = 0;

	private Frame _potion;
	private Frame _potion_bg;

	/**
	 * Last hit points copied from the WarLayer, so update touches the bars only when a value has
	 * changed.
	 */
	private int Player_currentHP = 0;
	private int Enemy_currentHP = 0;
	
	/**
	 * Latches once arena loading succeeds, so setArenaData runs once per load; setViewData clears
	 * it for the next load.
	 */
	private boolean LoadingEnd = false;

	/**
	 * Builds every frame, bar and text once; later calls only swap textures, text and visibility,
	 * then lay out again.
	 */
	public CampaignBattleView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		_bg = new Frame(_context.getGLTexture(458752));
		_myIcon = new Frame(_context.getGLTexture(3014661));
		_myIcon.setAline(0.5f, 0.5f);
		_myIconBorder = new Frame(_context.getGLTexture(720896));
		_myIconBorder.setAline(0.5f, 0.5f);
		_hisIconBorder = new Frame(_context.getGLTexture(720896));
		_hisIconBorder.setAline(0.5f, 0.5f);
		_enemyIcon = new Frame(_context.getGLTexture(1441792));
		_enemyIcon.setAline(0.5f, 0.5f);
		_title = new Frame(_context.getGLTexture(393227));
		// The background and title are sized first because layout anchors everything else to them.
		_context.fitScreen(_bg);
		_context.fillScreenWidth(_title);
		
		_potion = new Frame(_context.getGLTexture(2359296));
		_potion_bg = new Frame(_context.getGLTexture(2359310));
		_potion_bg.setScale(0.35f);
		_potion.setScale(0.35f);

		initArenaLoadingView();
		
		Frame icon_big = new Frame(_context.getGLTexture(393231));
		Frame icon_big_b_2 = new Frame(_context.getGLTexture(393232));
		Frame fleeFrame = new Frame(_context.getGLTexture(393237));
		// The flee glyph is combined with both the normal and pressed backgrounds, so it shows in
		// either button state.
		_fleeButton = new Button(combinTwo(icon_big, fleeFrame), combinTwo(icon_big_b_2, fleeFrame), FLEE_BUTTON);

		_myBar = new ProgressBar(_context.getGLTexture(393235), _context
				.getGLTexture(393236), 0, _context
				.getGLTexture(393236)._width);
		_enemyBar = new ProgressBar(_context.getGLTexture(393235), _context
				.getGLTexture(393236), 0, _context
				.getGLTexture(393236)._width);
		// the enemy bar is mirrored so it drains toward the enemy icon
		_enemyBar.setScale(-1, 1);

		FontStyle fontStyle = new FontStyle("arial", 18, Color.BLACK);
		_myName = _context.getTextPool().getPlainText(fontStyle);
		_enemyName = _context.getTextPool().getPlainText(fontStyle);
		_enemyName.setAline(1.0f, 0.0f);

		// The retry and cancel buttons must already exist here, which the earlier
		// initArenaLoadingView call ensures; clicks on all three reach buttonClick.
		_checker = new UITouchChecker(new Button[] { _fleeButton, _retryButton, _cancelButton }, this);
		addChildItems();
		layout();
		// The war layer is not added as a child; it is sized to the dialog and drawn by hand in
		// drawComponent.
		_warLayer = new WarLayer();
		_warLayer.setWidthHeight(getWidth(), getHeight());
		_isFullScreen = true;
		_isNeedAnimation = false;
	}

	private void initArenaLoadingView() {
		_conecting = new Frame(_context.getGLTexture(196610));
		_connectionError = new Frame(_context.getGLTexture(196611));
		_loading = new Frame(_context.getGLTexture(196613));
		_loading.setAline(0.5f, 0.5f);
		_retryButton = Button.createButton(_context.getGLTexture(2162688),
				_context.getGLTexture(2162689), RETRY_BUTTON);
		_retry = _context.getTextPool().getPlainText(
				new FontStyle("arial", 20, true, 1f, false, Color.WHITE), GlobalSession.getApplicationContext()
						.getString(R.string.retry));
		_cancelButton = Button.createButton(_context.getGLTexture(2162688),
				_context.getGLTexture(2162689), CANCEL_BUTTON);
		_cancel = _context.getTextPool().getPlainText(
				new FontStyle("arial", 20, true, 1f, false, Color.WHITE), GlobalSession.getApplicationContext()
						.getString(R.string.cancel));

		_loadingSprites = new LoadingRotateSprites();
		_loadingSprites.setObj(_loading);
		_loadingSprites.setOffset(0, -360);
		_loadingSprites.setStep(120);
		_loadingSprites.setDeltaTime(50);
	}

	@Override
	protected void drawComponent(GL10 gl) {
		for (int i = 0; i < _count; i++) {
			// the battle is drawn beneath the flee button and the loading items
			if (i == fleeId && showBattleAnimation) {
				_warLayer.draw(gl);
			}
			_children[i].drawing(gl);
		}
	}

	/**
	 * Children are drawn in the order they are added, so later items paint over earlier ones.
	 */
	private void addChildItems() {
		addChild(_bg);
		addChild(_title);
		addChild(_myIcon);
		addChild(_myIconBorder);
		addChild(_enemyIcon);
		addChild(_hisIconBorder);
		addChild(_myBar);
		addChild(_enemyBar);
		addChild(_myName);
		addChild(_enemyName);
		
		addChild(_potion_bg);
		addChild(_potion);
		fleeId = addChild(_fleeButton);
		
		addChildItemsArenaLoading();

	}

	private void addChildItemsArenaLoading() {
		addChild(_conecting);
		addChild(_connectionError);
		addChild(_loading);
		addChild(_retryButton);
		addChild(_retry);
		addChild(_cancelButton);
		addChild(_cancel);
	}

	/**
	 * Each item is placed relative to one already placed, so this order must hold; e.g. the bars
	 * and names hang off the icons, which hang off the title.
	 */
	private void layout() {
		LayoutUtil.layout(_title, 0.5f, 1, _bg, 0.5f, 1);
		LayoutUtil.layout(_myIcon, 0.5f, 0.5f, _title, 0, 0.5f, 50, 10);
		LayoutUtil.layout(_myBar, 0, 0, _myIcon, 1, 0, 5, 5);

		LayoutUtil.layout(_myIconBorder, 0.5f, 0.5f, _myIcon, 0.5f, 0.5f);
		LayoutUtil.layout(_myName, 0, 0, _myIcon, 1, 0, 5, 25);

		LayoutUtil.layout(_enemyIcon, 0.5f, 0.5f, _title, 1, 0.5f, -50, 10);
		LayoutUtil.layout(_enemyBar, 0, 0, _enemyIcon, 0, 0, -5, 5);
		LayoutUtil.layout(_enemyName, 1, 0, _enemyIcon, 0, 0, -5, 25);
		LayoutUtil.layout(_hisIconBorder, 0.5f, 0.5f, _enemyIcon, 0.5f, 0.5f);

		LayoutUtil.layout(_fleeButton, 0, 0, _bg, 0, 0, 10, 10);
		
		// The potion background sits just right of the player's bar, and the potion is centred on
		// it.
		LayoutUtil.layout(_potion_bg, 0, 0.5f, _myBar, 1, 0, 8, 5);
		LayoutUtil.layout(_potion, 0.5f, 0.5f, _potion_bg, 0.5f, 0.5f);

	}

	private void layoutArenaLoading() {
		LayoutUtil.layout(_conecting, 0.5f, 0.5f, _bg, 0.5f, 0.5f, 0, -30);
		LayoutUtil.layout(_loading, 0.5f, 0.5f, _bg, 0.5f, 0.5f, -10, 30);
		LayoutUtil.layout(_connectionError, 0.5f, 0.5f, _bg, 0.5f, 0.5f);
		LayoutUtil.layout(_retryButton, 0, 1, _connectionError, 0.5f, 0, 10, -4);
		LayoutUtil.layout(_cancelButton, 1, 1, _connectionError, 0.5f, 0, -10, -4);
		LayoutUtil.layout(_retry, 0.5f, 0.5f, _retryButton, 0.5f, 0.5f);
		LayoutUtil.layout(_cancel, 0.5f, 0.5f, _cancelButton, 0.5f, 0.5f);
	}

	/**
	 * Passing true shows the error text with retry and cancel and hides the spinner; false does
	 * the reverse.
	 */
	private void setLoadingVisiability(boolean isLoadingError) {
		_conecting._visiable = !isLoadingError;
		_loading._visiable = !isLoadingError;
		_connectionError._visiable = isLoadingError;
		_retryButton._visiable = isLoadingError;
		_retry._visiable = isLoadingError;
		_cancelButton._visiable = isLoadingError;
		_cancel._visiable = isLoadingError;
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		x = toLocalX(x);
		y = toLocalY(y);
		if (!_uiController.isNeedGuide()) {
			_checker.onTouch(x, y, event);
		}

		int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_UP) {
			_warLayer.onTouch(x, y);
		}
		return true;
	}

	public void setLoadingViewItemsInVisiable() {
		_conecting._visiable = false;
		_connectionError._visiable = false;
		_loading._visiable = false;
		_retryButton._visiable = false;
		_retry._visiable = false;
		_cancelButton._visiable = false;
		_cancel._visiable = false;
	}

	private boolean isArenaFight = false;

	/**
	 * Order matters: the potion and loading items are cleared, then setMyInformation may show the
	 * potion again. The enemy setup picks the result view, and only then is the war started and
	 * its hit points read.
	 */
	public void setData(BattleResult battleResult) {
		_result = battleResult;

		_potion._visiable = false ;
		_potion_bg._visiable = false ;
		setLoadingViewItemsInVisiable();
		setMyInformation();

		showBattleAnimation = true;

		if (isArenaFight) {
			setEnemyInformationInArena();
		} else {
			setEnemyInformationInNormalBattle(battleResult);
		}

		_warLayer.initWar(battleResult);
		// Recording the starting hit points means the first update sees no change and leaves the
		// bars as set here.
		Player_currentHP = _warLayer.getPlayerCurHp();
		Enemy_currentHP = _warLayer.getEnemyCurHp();
		// Each bar shows current over total as a float, e.g. 30 of 120 hit points gives 0.25.
		_myBar.setPercent((float) _warLayer.getPlayerCurHp() / _warLayer.getPlayerTotalHp());
		_enemyBar.setPercent((float) _warLayer.getEnemyCurHp() / _warLayer.getEnemyTotalHp());
		
		// The selected potion is cleared once it has been shown, so a later battle shows one only
		// if another is selected.
		ClientDataManager.getInstance().getPotionManager().setSelectedToNull();
		// Grid ids -3 and -4 hide the potion icon even when one was selected.
		if(_result.gridId == -3 || _result.gridId == -4){
			_potion._visiable = false ;
			_potion_bg._visiable = false ;
		}
		
		
		_context.getTextPool().resign();
		// Laying out again is needed because new textures and names change item sizes.
		layout();
	}

	/**
	 * Takes the enemy from the arena report at the selected index and hides the flee button. It
	 * also clears the arena flag, so setArenaFighting(true) is needed again before the next arena
	 * setData.
	 */
	private void setEnemyInformationInArena() {
		ArenaManager arenaManager = ClientDataManager.getInstance().getArenaManager();
		Report report = arenaManager.getReport()[arenaManager.getSelectedIndex()];
		setLimitWidthEnemyName(report.getUserName());
		_enemyIcon.resetTexture(_context.getGLTexture(TextureIDUtil.getAvatarTextureId(report.getPhotoId())));
		_enemyIcon.setScale(52f / _enemyIcon.getWidth());
		_fleeButton._visiable = false;
		resultViewId = 35;
		isArenaFight = false;
	}

	/**
	 * Grid id -3 and -4 use fixed or social enemies with no flee button. Any other id shows the
	 * flee button and names the enemy from config: the grid's encounter for elite battles,
	 * otherwise entry 0.
	 */
	private void setEnemyInformationInNormalBattle(BattleResult battleResult) {
		if (battleResult.gridId == -3) {
			_fleeButton._visiable = false;
			setLimitWidthEnemyName(GlobalSession.getApplicationContext().getString(R.string.card_game_enemyName));
			resultViewId = 67;

			_enemyIcon.resetTexture(_context.getGLTexture(1376256));
			_enemyIcon.setScale(52f / _enemyIcon.getWidth());
		} else if (battleResult.gridId == -4) {

			_fleeButton._visiable = false;

			SocailMapReport report = SocialManager.getInstance().getSocailMapReport();
			// The social enemy's name comes from a random friend or from the report's account id,
			// but the avatar always comes from the report.
			if (SocialManager.getInstance().isRomdonAccess()) {
				setLimitWidthEnemyName(SocialManager.getInstance().getRamdonFriend().fbName);
			} else {
				setLimitWidthEnemyName(FacebookUtil.getFacebookFriendName(report.getFacebookId()));
			}
			_enemyIcon.resetTexture(_context.getGLTexture(TextureIDUtil.getAvatarTextureId(report.getPhotoId())));
			_enemyIcon.setScale(52f / _enemyIcon.getWidth());
			resultViewId = 70;
		} else {

			_fleeButton._visiable = true;
			if (battleResult.elite) {
				setLimitWidthEnemyName(ConfigManager
						.getInstance()
						.getEnemyNameConfig()
						.getText(
								ConfigManager.getInstance().getCampaignGridConfig()
										.getByConfigId(battleResult.gridId).encounterId));
			} else {
				setLimitWidthEnemyName(ConfigManager.getInstance().getEnemyNameConfig()
						.getText(0));
			}
			// Grid id -5 overrides the config name by the selected boss index: 0 gives easy, 1
			// gives normal and any other index gives hard.
			if (battleResult.gridId == -5) {
				if (ChallengeBossManager.getInstance().getSelectedEnemyIndex() == 0) {
					setLimitWidthEnemyName(GlobalSession.getApplicationContext().getString(
							R.string.easy_guard));
				} else if (ChallengeBossManager.getInstance().getSelectedEnemyIndex() == 1) {
					setLimitWidthEnemyName(GlobalSession.getApplicationContext().getString(
							R.string.normal_guard));
				} else {
					setLimitWidthEnemyName(GlobalSession.getApplicationContext().getString(
							R.string.hard_guard));
				}
			}

			resultViewId = 17;

			// the enemy icon shows the first unit in the defending army
			for (int i = 0; i < battleResult.replay.dInitArmy.configIds.length; i++) {
				// Empty slots are marked -1 and skipped; if every slot is -1, the icon keeps
				// whatever texture it had before.
				if (battleResult.replay.dInitArmy.configIds[i] == -1) {
					continue;
				}
				// The texture id is the base plus the unit config id minus one, so config id 1
				// maps to the base texture itself.
				_enemyIcon.resetTexture(_context.getGLTexture(1441792
						+ battleResult.replay.dInitArmy.configIds[i] - 1));
				break;
			}
		}

		// Scaling by 52 over the width makes any avatar 52 wide, e.g. a 104-wide texture gets a
		// scale of 0.5.
		_enemyIcon.setScale(52f / _enemyIcon.getWidth());

		_bg.resetTexture(_context.getGLTexture(TextureIDUtil
				.getCampaignBackground(battleResult.backgroundId)));
	}
	
	/**
	 * Enemy names are clipped to a limit of 140, slightly narrower than the 150 used for the
	 * player's name.
	 */
	private void setLimitWidthEnemyName(String name) {
		UIUtil.limitName(_enemyName, name, 140);
	}
	
	/**
	 * Reads the avatar and name from the user account. It also shows the currently selected
	 * potion, if any, beside the player's bar.
	 */
	private void setMyInformation() {
		_photo_Id = ClientDataManager.getInstance().getUserAccount().getPhotoId();
		_myIcon.resetTexture(_context.getGLTexture(TextureIDUtil.getAvatarTextureId(_photo_Id)));
		_myIcon.setScale(52f / _myIcon.getWidth());
		_myName.setText(ClientDataManager.getInstance().getUserAccount().getUserName());
		UIUtil.limitName(_myName, ClientDataManager.getInstance().getUserAccount().getUserName(), 150);
		
		Potion potion  = ClientDataManager.getInstance().getPotionManager().getSelected() ;
		if(potion != null){
			_potion._visiable = true ;
			_potion_bg._visiable = true ;
			// The potion texture table is indexed by config id minus one, so potion config ids
			// start at 1.
			_potion.resetTexture(_context.getGLTexture(MarketView.PotionTextureID[potion.getConfigId() - 1]));
			_potion_bg.setScale(0.35f);
			_potion.setScale(0.35f);
			// The potion is laid out again here because it has just become visible with a new
			// texture.
			LayoutUtil.layout(_potion_bg, 0, 0.5f, _myBar, 1, 0, 8, 5);
			LayoutUtil.layout(_potion, 0.5f, 0.5f, _potion_bg, 0.5f, 0.5f);
		}else{
			_potion._visiable = false ;
			_potion_bg._visiable = false ;
		}

	}

	/**
	 * Asks the arena manager to retry, then resets the view to its spinner state.
	 */
	public void retrySetData() {
		ClientDataManager.getInstance().getArenaManager().retryToRefresh();
		setViewData();
	}

	/**
	 * Puts the dialog in loading mode: the player's bar is full, the enemy's bar is empty, and the
	 * enemy has a placeholder icon and a blank name. The spinner is started and LoadingEnd is
	 * cleared so update resumes polling.
	 */
	public void setViewData() {
		showBattleAnimation = false;
		_myBar.setPercent(1.0f);
		_enemyBar.setPercent(0.0f);
		setMyInformation();
		LoadingEnd = false;
		isArenaFight = false;
		_fleeButton._visiable = false;
		_enemyIcon.resetTexture(_context.getGLTexture(65539));
		_enemyIcon.setScale(52f / _enemyIcon.getWidth());
		_enemyName.setText("");
		_loadingSprites.start();
		setLoadingVisiability(false);
		layout();
		layoutArenaLoading();
	}

	/**
	 * Starts a manual arena refresh and picks a random background: nextInt(6) gives 0 to 5, so
	 * background ids 1 to 6.
	 */
	public void setLoadingData() {
		ClientDataManager.getInstance().getArenaManager().manualRefresh();
		int id = new Random().nextInt(6);
		_bg.resetTexture(_context.getGLTexture(TextureIDUtil.getCampaignBackground(id + 1)));
		setViewData();
	}

	/**
	 * Runs once arena loading succeeds; it hides the loading items and opens another view through
	 * the controller, passing no data.
	 */
	public void setArenaData() {
		showBattleAnimation = false;
		setLoadingViewItemsInVisiable();
		_uiController.showView(38, null);
	}

	public void setArenaFighting(boolean arenaFighting) {
		isArenaFight = arenaFighting;
	}

	@Override
	public void unloadComponent() {
		// Releases each of these component ids through the context when the view unloads.
		_context.unloadComponent(7);
		_context.unloadComponent(1);
		_context.unloadComponent(46);
		_context.unloadComponent(6);
		_context.unloadComponent(33);
		_context.unloadComponent(3);
		_context.unloadComponent(11);
		_context.unloadComponent(21);
	}

	/** Public: the war layer closes the view on a flee. */
	@Override
	public void hide() {
		// Besides closing, this marks the controller as out of battle, posts the background-music
		// message and clears the arena flag.
		super.hide();
		_uiController.setIsInBattle(false);
		GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_PLAY_BACKGROUND);
		isArenaFight = false;
	}

	/**
	 * During a battle, the back key flees when the flee button is shown and no guide is needed.
	 * Otherwise it closes the dialog only while the spinner or error panel is visible.
	 */
	@Override
	public boolean OnKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (!showBattleAnimation) {
				if (_connectionError._visiable || _loading._visiable) {
					hide();
				}
			} else {
				if (_fleeButton._visiable) {
					if (!_uiController.isNeedGuide()) {
						flee();
					}
				} else {
					if (_connectionError._visiable || _loading._visiable) {
						hide();
					}
				}
			}
			break;
		}
		return true;
	}

	@Override
	public void update() {
		// A change in the player's hit points refreshes both bars, while a change in the enemy's
		// refreshes only the enemy bar.
		if (Player_currentHP != _warLayer.getPlayerCurHp()) {
			_myBar.setPercent((float) _warLayer.getPlayerCurHp() / _warLayer.getPlayerTotalHp());
			_enemyBar.setPercent((float) _warLayer.getEnemyCurHp() / _warLayer.getEnemyTotalHp());
			Player_currentHP = _warLayer.getPlayerCurHp();
		}
		if (Enemy_currentHP != _warLayer.getEnemyCurHp()) {
			_enemyBar.setPercent((float) _warLayer.getEnemyCurHp() / _warLayer.getEnemyTotalHp());
			Enemy_currentHP = _warLayer.getEnemyCurHp();
		}
		// The spinner advances only while the connecting text is shown, so it stops on the error
		// panel.
		if (_loadingSprites.isStart() && _conecting._visiable) {
			_loadingSprites.update();
		}

		isCorrectConnectedArena();
	}

	/**
	 * Acts only in loading mode, before success has latched, and after the manager has begun and
	 * then finished loading. Error code 0 latches success and hands off; any other code shows
	 * retry and cancel, and this repeats every frame until one of them is pressed.
	 */
	private boolean isCorrectConnectedArena() {
		if(!LoadingEnd && !showBattleAnimation && ClientDataManager.getInstance().getArenaManager().isLoadingBegin() && !ClientDataManager.getInstance().getArenaManager().isLoading()) {
			if(ClientDataManager.getInstance().getArenaManager().getErrorCode() == 0) {
				LoadingEnd = true;
				setArenaData();
			} else {
				setLoadingVisiability(true);
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public void buttonClick(AbstractButton button) {
		if (button.getId() == FLEE_BUTTON) {
			flee();
		} else if (button.getId() == RETRY_BUTTON) {
			GameActivity.playSound(Sounds.Btn_Click);
			retrySetData();
		} else if (button.getId() == CANCEL_BUTTON) {
			GameActivity.playSound(Sounds.Btn_Cancel);
			hide();
		}
	}

	/**
	 * Sets the war layer's state to 0, as pause also does, before asking the player to confirm the
	 * flee.
	 */
	private void flee() {
		GameActivity.playSound(Sounds.Btn_Cancel_2);
		_warLayer.setState(0);
		_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_CAMPAIGN_FLEE);

	}
	
	public boolean isShowBattleAnimation(){
		return  showBattleAnimation;
	}
	
	/**
	 * Only acts during a battle. If the flee button is shown and no guide is needed, it asks for
	 * the same confirmation as flee. Otherwise it ends the war through exitWar(false) unless the
	 * war state is already 0.
	 */
	public void pause() {
		if (showBattleAnimation) {
			if(_fleeButton._visiable) {
				if (!_uiController.isNeedGuide()) {
					_warLayer.setState(0);
					_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_CAMPAIGN_FLEE);
				} else if (_warLayer.getState() != 0) {
					_warLayer.exitWar(false);
				}
			} else {
				if (_warLayer.getState() != 0) {
					_warLayer.exitWar(false);
				}
			}
		}
	}
	
	public WarLayer getWarLayer() {
		return _warLayer;
	}
	
	/**
	 * Opens the result view chosen during setData with the stored battle result.
	 */
	public void showResultView() {
		_uiController.showView(resultViewId, _result);
		// guide 6 waits for its campaign battle to end
		if (_uiController.getGuideView().getGuideID() == 6 && _uiController.getGuideView().getStep() == 2) {
			_uiController.getGuideView().addStep();
		}
	}
}
