/*
 * Shows a dialog where the player picks one of three boss armies by difficulty and starts a fight
 * against the chosen one. The constructor builds and positions every drawable once. setData then
 * refreshes the player's troop slots, the chosen potion and three newly generated enemy armies,
 * and marks the first boss as selected. Two TouchChecker instances forward taps to buttonClick:
 * one for the command buttons, whose ids are negative, and one for the three boss touch areas,
 * whose ids 0 to 2 equal the card index. The chosen index is stored in ChallengeBossManager before
 * the fire button asks that manager for a battle.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.card.ChallengeBossManager;
import com.melverio.game.dinosaur.model.client.runtime.potion.Potion;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.drawable.frame.NinePatch;
import com.melverio.game.drawable.frame.PartialFrame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.ui.TouchArea;
import com.melverio.game.widget.TouchChecker;

public class ChallengeBossView extends DialogContainer implements TouchChecker.ClickListener {

	/**
	 * Ids reported by the boss touch areas; they match the indexes of _bossView and _bossArea, so
	 * selectBoss uses the id directly as an array index.
	 */
	public static final int EASY_BOSS = 0;
	public static final int NORMAL_BOSS = 1;
	public static final int HARD_BOSS = 2;
	/** 关闭按钮. **/
	private static final int CLOSE_BUTTON = -1;
	/** 开火按钮. **/
	private static final int FIRE_BUTTON = -2;
	/** 编排按钮 */
	private final int FORMATION = -3;
	/** 自动编排 */
	private final int AUTOFORMATION = -4;
	/** 装备 */
	private final int EQUIP = -5;
	/** 已经存在的道具 */
	private final int POTION_BUTTON = -6;
	/** 空药瓶按钮 */
	private final int EMPTY_POTION_BUTTON = -7;

	/** 半透明黑色背景. **/
	private ColorFrame _black_bg;
	/** 背景. **/
	private Frame _bg;

	// 四条边框.
	private Frame _border_bottom;
	private Frame _border_top;
	private Frame _border_left;
	private Frame _border_right;

	/**
	 * Starts hidden and is hidden again whenever the dialog is hidden.
	 */
	private Frame _arrow;//箭头
	private Frame _potion;//已经存在的道具
	private Frame _potion_bg;//已经存在的道具背景
	// 标题.
	private PlainText _title;
	//标题提示
	private PlainText _tip;
	// 开火文字
	private PlainText _fire;
	//使用已经存在的药剂
	private Button _potionButton;
	//编排按钮
	private Button _formationButton;
	//自动编排按钮
	private Button _autoFormationButton;
	//装备按钮
	private Button _equipButton;
	//阵型
	private TroopContainer[] _troops;

	/**
	 * Three boss cards; card i shows the army at index i of ChallengeBossManager.getArmys().
	 */
	private BossView[] _bossView;
	// 关闭按钮.
	private Button _closeButton;
	private Button _fireButton;
	private Button _emptyPotion;//空药瓶

	/**
	 * One touch area per boss card, sized to the card and centred on it in layout, so a tap
	 * anywhere on a card selects that card.
	 */
	private TouchArea[] _bossArea;
	private TouchChecker _bossChecker;
	
	/**
	 * Handles taps on the seven command buttons; both checkers report to this object's
	 * buttonClick.
	 */
	private TouchChecker _checker;
	
	public ChallengeBossView(AbstractContext context, UIController uiController) {
		super(context, uiController);

		// A black layer with alpha 0x78 over the whole view dims the screen behind the dialog, and
		// the background is centred on it.
		_black_bg = new ColorFrame(_width, _height, 0x78000000);

		_bg = new Frame(_context.getGLTexture(0x000f0006));
		_bg.setScale(1.1201353f, 1.115903f);
		_border_bottom = new Frame(_context
				.getGLTexture(0x000c0003));
		_border_top = new Frame(_context
				.getGLTexture(0x000c0003));
		_border_left = new Frame(_context
				.getGLTexture(0x000c0001));
		_border_right = new Frame(_context
				.getGLTexture(0x000c0002));
		_arrow = new Frame(_context.getGLTexture(0x001D0000));
		_arrow._visiable = false;
		_emptyPotion = Button.createButton(_context.getGLTexture(0x00240006), EMPTY_POTION_BUTTON);
		_potion = new Frame(_context.getGLTexture(0x00240000));
		_potion_bg = new Frame(_context.getGLTexture(0x0024000e));

		_arrow.setAline(0.5f, 0f);
		
		_title = _context.getTextPool().getPlainText(
				new FontStyle("arlrdbd", 24, true, 0xFF5A3C11));
		_title.setText(GlobalSession.getApplicationContext().getString(
				R.string.turntable_title));
		_tip = _context.getTextPool().getPlainText(
				new FontStyle("arial", 18, false, 0xFF5A3C11));
		_tip.setAline(0,1f);
		_tip.setText(GlobalSession.getApplicationContext().getString(
				R.string.turntable_tip_1));
		_fire = _context.getTextPool().getPlainText(
				new FontStyle("arlrdbd", 22, true, 0xFFFFFFFF));
		_fire.setAline(0.5f,0.5f);
		_fire.setText(GlobalSession.getApplicationContext().getString(
				R.string.fire));
		
		Frame icon_a = new Frame(_context.getGLTexture(0x0006000F));
		Frame icon_b = new Frame(_context.getGLTexture(0x00060010));
		Frame formation = new Frame(_context.getGLTexture(0x00060017));
		Frame auto = new Frame(_context.getGLTexture(0x00060008));
		Frame equip = new Frame(_context.getGLTexture(0x00250019));
		Frame potion = new Frame(_context.getGLTexture(0x00240010));
		
		// Each command button gets a normal and a pressed image, built with combinTwo from the
		// same icon on one of two different backings.
		_potionButton = new Button(combinTwo(icon_a, potion),combinTwo(icon_b, potion), POTION_BUTTON);
		_formationButton = new Button(combinTwo(icon_a, formation),combinTwo(icon_b, formation), FORMATION);
		_autoFormationButton = new Button(combinTwo(icon_a, auto),combinTwo(icon_b, auto), AUTOFORMATION);
		_equipButton = new Button(combinTwo(icon_a, equip),combinTwo(icon_b, equip), EQUIP);
		_formationButton.setScale(0.9f);
		_equipButton.setScale(0.9f);
		_autoFormationButton.setScale(0.9f);
		_potionButton.setScale(0.9f);
		// Troop slots start scaled by the context width scale; setForce later replaces this with a
		// fixed 0.9.
		_troops = new TroopContainer[3];
		for (int i = 0; i < _troops.length; i++) {
			_troops[i] = new TroopContainer(0x00160000,_context);
			_troops[i].troopContainer.setScale(_context.getWidthScale());
		}
		_bossView = new BossView[3];
		for (int i = 0; i < _bossView.length; i++) {
			_bossView[i] = new BossView(_context, _uiController);
		}
		_closeButton = Button.createButton(_context
				.getGLTexture(0x0022000a),
				_context.getGLTexture(0x0022000a), CLOSE_BUTTON);
		_closeButton.setTouchPadding(2f);
		// The fire button comes from the controller, and its caption is the separate _fire text,
		// added after it and centred on it.
		_fireButton = _uiController.getButton01(FIRE_BUTTON);
		
		
		// Areas take their size from the boss views, so they must be built after _bossView is
		// filled.
		_bossArea = new TouchArea[_bossView.length];
		for (int i = 0; i < _bossArea.length; i++) {
			_bossArea[i] = new TouchArea(_bossView[i].getWidth(), _bossView[i].getHeight(), i);
		}
		_bossChecker = new TouchChecker(_bossArea,this);
		_checker = new TouchChecker(new Button[] { _closeButton, _fireButton
				,_equipButton,_formationButton,_autoFormationButton,_potionButton,_emptyPotion },this);
		_isFullScreen = false;
		_isNeedAnimation = false;
		// Children must exist before layout, because layout places items relative to one another.
		addChildItems();
		layout();
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(6);
		_context.unloadComponent(12);
		_context.unloadComponent(15);
		_context.unloadComponent(22);
	}
	
	private void addChildItems() {

		addChild(_black_bg);
		addChild(_bg);
		addChild(_border_bottom);
		addChild(_border_left);
		addChild(_border_right);
		addChild(_border_top);

		addChild(_title);
		addChild(_tip);
		addChild(_fireButton);
		addChild(_fire);
		addChild(_closeButton);
		for (int i = 0; i < _bossView.length; i++) {
			addChild(_bossView[i]);
			addChild(_bossArea[i]);
		}
		addChild(_troops[0].troopContainer);
		addChild(_troops[1].troopContainer);
		addChild(_troops[2].troopContainer);
		addChild(_formationButton);
		addChild(_autoFormationButton);
		addChild(_equipButton);
		addChild(_arrow);
		addChild(_potionButton);
		addChild(_emptyPotion);
		addChild(_potion_bg);
		addChild(_potion);
	}

	private void layout() {

		// Positions form a chain: background centred on the dim layer, borders on the background,
		// then each control relative to an earlier one, so moving _bg moves the whole dialog.
		LayoutUtil.layout(_bg, 0.5f, 0.5f, _black_bg, 0.5f, 0.5f);

		LayoutUtil.layout(_border_bottom, 0.5f, 0.5f, _bg, 0.5f, 0.0f);
		LayoutUtil.layout(_border_top, 0.5f, 0.5f, _bg, 0.5f, 1.0f);
		// The side borders hang from the two ends of the top border, each shifted by one unit
		// horizontally.
		LayoutUtil.layout(_border_left, 1f, 1f, _border_top, 0f, 1f, 1f, 0f);
		LayoutUtil.layout(_border_right, 0f, 1f, _border_top, 1f, 1f, -1f, 0f);
		
		// Close button sits at the background's top-right corner, pulled 10 to the left and 15
		// down.
		LayoutUtil.layout(_closeButton, 1.0f, 1.0f, _bg, 1.0f, 1.0f, -10,
				-15);
		// 布局标题.
		LayoutUtil.layout(_title, 0.5f, 1.0f, _bg, 0.5f, 1.0f, 0f, -15f);
		LayoutUtil.layout(_tip, 0.0f, 1.0f, _bg, 0.0f, 1.0f, 57f, -60f);
		
		// Fire button is centred horizontally, 20 above the background's bottom edge; the command
		// button row is chained from its right side leftwards, each button 10 apart.
		LayoutUtil.layout(_fireButton, 0.5f, 0f, _bg, 0.5f, 0f, 0, 20);
		LayoutUtil.layout(_fire, 0.5f, 0.5f, _fireButton, 0.5f, 0.5f);
		
		// The first card hangs 10 below the tip's bottom-left corner, and each following card
		// starts 60 past the previous card's right edge, so with 147-wide cards the row is 3 × 147
		// + 2 × 60 = 561 wide.
		LayoutUtil.layout(_bossView[0], 0f, 1f, _tip,0f, 0f, 0,-10);
		LayoutUtil.layout(_bossView[1], 0f, 0.5f, _bossView[0], 1f, 0.5f, 60, 0);
		LayoutUtil.layout(_bossView[2], 0f, 0.5f, _bossView[1], 1f, 0.5f, 60, 0);
		for (int i = 0; i < _bossView.length; i++) {
			LayoutUtil.layout(_bossArea[i], 0.5f, 0.5f, _bossView[i], 0.5f, 0.5f);
		}
		// 布局装备按钮
		LayoutUtil.layout(_equipButton, 1f, 0f,	_fireButton, 1.0f, 1.0f,185,5);
		// 布局已经存在的道具.
		LayoutUtil.layout(_potionButton, 1f, 0.5f,_equipButton, 0f, 0.5f,-10,0);
		// 布局自动编排.
		LayoutUtil.layout(_autoFormationButton, 1f, 0.5f,_potionButton, 0f, 0.5f,-10,0);
		// 布局编排
		LayoutUtil.layout(_formationButton, 1f, 0.5f,_autoFormationButton, 0f, 0.5f,-10,0);
		// 布局阵型
		layoutTroops();
		//空药瓶
		LayoutUtil.layout(_emptyPotion, 0.5f, 1f, _troops[0].troopContainer, 0.5f, 0f,0,-5);
		// 已经存在的道具
		LayoutUtil.layout(_potion,0.5f, 0.5f, _emptyPotion, 0.5f, 0.5f);
		// 已经存在道具的背景
		LayoutUtil.layout(_potion_bg, 0.5f, 0.5f,_emptyPotion, 0.5f, 0.5f);
	}

	/**
	 * Public so it can run again after slot scales change; slot 0 sits 222 left of the formation
	 * button, and each next slot centre is 75 times the width scale to the right, e.g. 112.5 apart
	 * at a width scale of 1.5.
	 */
	public void layoutTroops() {
		// 布局阵型
		LayoutUtil.layout(_troops[0].troopContainer, 0.5f, 0.5f,
				_formationButton, 0f, 0.5f, -222.0f, 0f);
		LayoutUtil.layout(_troops[1].troopContainer, 0.5f, 0.5f,
				_troops[0].troopContainer, 0.5f, 0.5f,
				75.0f * _context.getWidthScale(), 0f);
		LayoutUtil.layout(_troops[2].troopContainer, 0.5f, 0.5f,
				_troops[1].troopContainer, 0.5f, 0.5f,
				75.0f * _context.getWidthScale(), 0f);
	}

	/**
	 * Refreshes the whole dialog; genArmys must run before getArmys below, since the cards read
	 * the armies it produces.
	 */
	public void setData() {
		ClientDataManager.getInstance().getCampaignManager()
		.beefUp();
		//开启组队
		setForce();
		//开启道具
		setPotion();
		//生成三个难度的敌方军队
		ChallengeBossManager.getInstance().genArmys();
		//提示框
		_tip.setText(GlobalSession.getApplicationContext().getString(
				R.string.turntable_tip_1));
		_bossView[0].setDifficulty(R.string.easy, R.string.easy_guard);
		_bossView[1].setDifficulty(R.string.normal, R.string.normal_guard);
		_bossView[2].setDifficulty(R.string.difficult, R.string.hard_guard);
		
		// Expects at least three armies; card i shows the first config id in army i that is not
		// -1, so config ids {-1, 5, 7} show dinosaur 5, while an army of only -1 leaves that
		// card's previous picture.
		Army[] armies = ChallengeBossManager.getInstance().getArmys();
		for (int i = 0; i < _bossView.length; i++) {
			int[] id = armies[i].configIds;
			for (int j = 0; j < id.length; j++) {
				if(id[j] != -1){
					_bossView[i].setDate(id[j]);
					break;
				}
			}
		}
		
		// Every refresh resets the selection to the easy boss, both on screen and in the manager.
		for (int i = 0; i < _bossView.length; i++) {
			_bossView[i]._selected._visiable = false;
		}
		_bossView[0]._selected._visiable = true;
		ChallengeBossManager.getInstance().selectEnemyIndex(0);
	}
	
	@Override
	protected void hide() {
		super.hide();
		_arrow._visiable = false;
	}

	// 按钮点击事件.
	@Override
	public void buttonClick(AbstractButton button) {
		// Command ids are negative and boss ids are 0 to 2, so one switch serves both checkers;
		// Java requires the case labels to be distinct.
		switch (button.getId()) {
			case CLOSE_BUTTON: {
				hide();
				break;
			}
			case FORMATION: {
				_uiController.showView(16, null);
				break;
			}
			case AUTOFORMATION: {
				ClientDataManager.getInstance().getCampaignManager().autoArrangeAttackArmy();
				setForce();
				break;
			}
			case EQUIP: {
				_uiController.showView(24, null);
				break;
			}
			// Both potion buttons open the same view, whether or not a potion is chosen.
			case POTION_BUTTON:{
				_uiController.showView(76,null);
				break;
			}
			case EMPTY_POTION_BUTTON:{
				_uiController.showView(76, null);
				break;
			}
			// Fighting requires a positive total strength in the attack army. Otherwise a no-troop
			// confirm dialog appears and this dialog stays open. On success the result of
			// openBattle is passed to view 28, the refresh time is reset and this dialog closes.
			case FIRE_BUTTON: {
				if (ClientDataManager.getInstance().getCampaignManager()
						.getAttackArmy().getTotalStrength() > 0) {
					_uiController.showView(28,
							ChallengeBossManager.getInstance().openBattle());
					ChallengeBossManager.getInstance().resetRefreshTime();
					hide();
				} else {
					_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_OK_NO_TROOP);
				}
				break;
			}
			case EASY_BOSS:{
				//选择回收之前的纹理
				_context.getTextPool().resign();
				selectBoss(button.getId());
				break;
			}
			case NORMAL_BOSS:{
				_context.getTextPool().resign();
				selectBoss(button.getId());
				break;
			}
			case HARD_BOSS:{
				_context.getTextPool().resign();
				selectBoss(button.getId());
				break;
			}
		}
	}
	
	/**
	 * id must be 0 to 2 because it indexes _bossView; afterwards exactly one card's highlight is
	 * visible.
	 */
	public void selectBoss(int id){
		for (int i = 0; i < _bossView.length; i++) {
			_bossView[i]._selected._visiable = false;
		}
		_bossView[id]._selected._visiable = true;
		ChallengeBossManager.getInstance().selectEnemyIndex(id);
	}

	/**
	 * Shows the selected potion's icon over the empty-potion slot, or hides both icon and backing
	 * when no potion is selected.
	 */
	public void setPotion(){
		Potion potion = ClientDataManager.getInstance().getPotionManager().getSelected();
		if (potion != null) {
			// The texture table is read at config id minus one, so potion config ids start at 1.
			_potion.resetTexture(_context.getGLTexture(MarketView.PotionTextureID[potion.getConfigId() - 1]));
			_potion_bg.setScale(0.65f);
			_potion.setScale(0.65f);
			_potion._visiable = true;
			_potion_bg._visiable = true;
		} else {
			_potion._visiable = false;
			_potion_bg._visiable = false;
		}
		//布局
		LayoutUtil.layout(_potion_bg, 0.5f, 0.5f, _emptyPotion, 0.5f, 0.5f);
		// The icon is centred on its backing, which is centred on the empty-potion button, so all
		// three share one centre.
		LayoutUtil.layout(_potion, 0.5f, 0.5f, _potion_bg, 0.5f, 0.5f);
	}
	
	/**
	 * Only the first three entries of the attack army's configIds and counts are shown, one per
	 * slot, and a count of 0 hides that slot's number. Runs from setData and again after
	 * auto-arranging.
	 */
	public void setForce(){
		Army army = ClientDataManager.getInstance().getCampaignManager().getAttackArmy();
		int[] configids = army.configIds;
		int[] counts = army.counts;
		for (int i = 0; i < _troops.length; i++) {
			_troops[i].setTextureId(configids[i]);
			_troops[i].setNumber(counts[i]);
			_troops[i].troopNum._visiable = counts[i] == 0 ? false : true;
			_troops[i].troopContainer.setScale(0.9f);
		}
		// Slot scales were just changed, so the slots are laid out again.
		layoutTroops();
	}
	
	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Both checkers receive every event in local coordinates, and the view reports every touch
		// as handled.
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		_bossChecker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}
	
	/**
	 * One boss card: a frame, a name strip, a highlight shown when selected, a difficulty label
	 * and a cropped dinosaur picture inside a fixed 212 by 195 container.
	 */
	class BossView extends DialogContainer{
		
		private Frame _boss_bg;//方框背景图片
		private NinePatch _red;//恐龙名字的背景
		private NinePatch _selected;
		private PartialFrame _dinosaurPic;
		private PlainText _name;
		private PlainText _difficulty;
		private DrawableContainer dinosaurContainer;
		/**
		 * Width and height of the name strip; the width equals the card width passed to super.
		 */
		private final int[] NAME_BG_SIZE = new int[]{147,31};
		
		public BossView(AbstractContext context, UIController uiController) {
			super(147,164);
			_context = context;
			_uiController = uiController;
			
			_boss_bg = new Frame(_context.getGLTexture(0x000c0004));
			
			_red = NinePatch.create9P(_context.getGLTexture(0x0015000a));
			_red.setStretch(1f, 1f);
			_red.setSize(NAME_BG_SIZE[0], NAME_BG_SIZE[1]);
			
			_selected = NinePatch.create9P(_context.getGLTexture(0x000c0005));
			_selected.setStretch(1f, 1f);
			_selected.setSize(147f, 133f);
			_selected._visiable = false;
			
			_dinosaurPic = new PartialFrame(_context.getGLTexture(0x00110000));
			_name = _context.getTextPool().getPlainText(
					new FontStyle("arial", 17, false, 0xFFFFFFFF));
			_name.setAline(0.5f, 0.5f);
			_difficulty = _context.getTextPool().getPlainText(
					new FontStyle("arial", 24, true, 0xFFFFFFFF));
			_difficulty.setAline(1f,0.0f);
			dinosaurContainer = new DrawableContainer(212,195);
			dinosaurContainer.addChild(_dinosaurPic);
			
			addChildItems();
			layout();
		}
		
		private void addChildItems(){
			addChild(_boss_bg,0,0);
			addChildRel(_red, 0, 1, 0, 1);
			addChild(dinosaurContainer);
			addChild(_name);
			addChild(_difficulty);
			addChild(_selected);
		}
		
		/**
		 * Runs again from setDate after the container's scale changes.
		 */
		private void layout(){
			LayoutUtil.layout(_name, 0.5f, 0.5f, _red, 0.5f, 0.5f, 0, -1f);
			LayoutUtil.layout(dinosaurContainer, 0, 0,_boss_bg, 0, 0, 2, 2);
			LayoutUtil.layout(_selected, 0.5f, 0.5f, _boss_bg,0.5f, 0.5f);
			LayoutUtil.layout(_difficulty,1f,0f,_boss_bg, 1f, 0f, -8, 5);
		}
		
		/**
		 * dinosaurId starts at 1, since every DinosaurCardView table is read at dinosaurId - 1.
		 * The picture is cropped from start_x and start_y to 212 by 198 divided by the picture
		 * scale, then scaled by that factor. A negative offset_y lengthens the crop: scale 0.5 and
		 * offset_y -10 give 198 / 0.5 + 10 = 406.
		 */
		public void setDate(int dinosaurId){
			_dinosaurPic.resetTexture(_context.getGLTexture(TextureIDUtil.getUnlockDinosaurTextureID(dinosaurId)));
			if (DinosaurCardView.offset_y[dinosaurId-1] < 0) {
				_dinosaurPic.setRect(DinosaurCardView.start_x[dinosaurId-1], DinosaurCardView.start_y[dinosaurId-1], 212f/DinosaurCardView.dinosaurPic_scale[dinosaurId-1], 198f/DinosaurCardView.dinosaurPic_scale[dinosaurId-1]- DinosaurCardView.offset_y[dinosaurId-1]);
			}else {
				_dinosaurPic.setRect(DinosaurCardView.start_x[dinosaurId-1], DinosaurCardView.start_y[dinosaurId-1], 212f/DinosaurCardView.dinosaurPic_scale[dinosaurId-1], 198f/DinosaurCardView.dinosaurPic_scale[dinosaurId-1]);
			}
			// Id 17 replaces either crop with a height of 195 divided by its scale, without the
			// offset_y correction.
			if (dinosaurId == 17) {
				_dinosaurPic.setRect(DinosaurCardView.start_x[dinosaurId-1], DinosaurCardView.start_y[dinosaurId-1], 212f/DinosaurCardView.dinosaurPic_scale[dinosaurId-1], 195f/DinosaurCardView.dinosaurPic_scale[dinosaurId-1]);
			}
			_dinosaurPic.setScale(DinosaurCardView.dinosaurPic_scale[dinosaurId-1]);
			// The container shrinks to 0.65 and the card layout reruns before the picture is
			// placed at the container's corner, shifted by the table offsets.
			dinosaurContainer.setScale(0.65f);
			layout();
			LayoutUtil.layout(_dinosaurPic, 0, 0,dinosaurContainer,0, 0, DinosaurCardView.offset_x[dinosaurId-1], DinosaurCardView.offset_y[dinosaurId-1]);
		}
		
		/**
		 * Both arguments are string resource ids: difficultyId fills the corner label and guardId
		 * the name strip.
		 */
		public void setDifficulty(int difficultyId,int guardId){
			_difficulty.setText(GlobalSession.getApplicationContext().getString(difficultyId));
			_name.setText(GlobalSession.getApplicationContext().getString(guardId));
		}
	}
	
}
