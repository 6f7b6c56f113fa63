/*
 * Builds the card game dialog once and refills it for each game. setData deals a hand through
 * CardManager when no game is pending, puts each of the player's three dinosaurs into a Card and
 * the prize into the equipment card, then lays everything out from the title down. The static
 * block works out, per dinosaur, the scale and crop that make its unlock picture fill the card
 * window, and Card.setData reads these by dinosaurId - 1. Fire hands the battle opened by
 * CardManager to view 28 and closes the dialog; close only hides it.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.card.CardManager;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.drawable.frame.NinePatch;
import com.melverio.game.drawable.frame.PartialFrame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;

/**
 * The card game (view 66, from level 5): the Card Master's three cards face down, the player's
 * three dinosaur cards and the equipment card a win takes. Fire plays the hands in the battle view
 * (grid -3), which ends on CardResultView (67).
 * <p>
 * The static tables, indexed by dinosaurId - 1, crop each dinosaur's unlock picture
 * (TextureIDUtil.getUnlockDinosaurTextureID) to the 212x198 card window: the picture is scaled to
 * cover the window and the window is centred on the picture.
 */
public class DinosaurCardView extends DialogContainer implements TouchChecker.ClickListener {

	/** Layout size (width, height) of each unlock picture, from its texture entry in D. */
	private static final float[][] PIC_SIZE = { { 307, 238 }, { 385, 236 }, { 270, 377 },
			{ 565, 277 }, { 362, 377 }, { 300, 377 }, { 334, 377 }, { 334, 377 }, { 364, 377 },
			{ 411, 246 }, { 336, 377 }, { 591, 338 }, { 354, 377 }, { 297, 377 }, { 321, 377 },
			{ 275, 377 }, { 455, 377 }, { 298, 377 } };

	/** Origin of the shown window in the picture, in texture units. */
	public static final float[] start_x = new float[PIC_SIZE.length];
	public static final float[] start_y = new float[PIC_SIZE.length];
	/** Position of the picture inside the card window. */
	public static final float[] offset_x = new float[PIC_SIZE.length];
	public static final float[] offset_y = new float[PIC_SIZE.length];
	public static final float[] dinosaurPic_scale = new float[PIC_SIZE.length];

	static {
		// Worked for the first entry, 307 x 238: the scale is max(212/307 = 0.691, 198/238 =
		// 0.832) = 0.832, so the height just fits. The width kept is 212/0.832 = 254.8, which
		// leaves start_x = (307 - 254.8)/2 = 26.1 cut on each side and start_y = 0.
		for (int i = 0; i < PIC_SIZE.length; i++) {
			float scale = Math.max(212f / PIC_SIZE[i][0], 198f / PIC_SIZE[i][1]);
			dinosaurPic_scale[i] = scale;
			start_x[i] = (PIC_SIZE[i][0] - 212f / scale) / 2f;
			start_y[i] = (PIC_SIZE[i][1] - 198f / scale) / 2f;
		}
	}

	private static final int CLOSE_BUTTON = -1;
	private static final int FIRE_BUTTON = -2;
	/** Cards are shown 90 wide: a card back or equipment card is 120, a dinosaur card 270. */
	private static final float CARD_SCALE = 0.75f;

	private ColorFrame _black_bg;
	private Frame _title;
	private Frame _npc;
	private Frame[] _enemyCards = new Frame[3];
	private Card[] _cards = new Card[3];
	private EquipmentCardView _equipmentCard;
	private Button _closeButton;
	private Button _fireButton;
	private PlainText _fire;
	private UITouchChecker _checker;

	public DinosaurCardView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		_black_bg = new ColorFrame(_width, _height, 0x78000000);
		_title = new Frame(_context.getGLTexture(D.dinosaur_card.DINOSAUR_CARDS));
		_npc = new Frame(_context.getGLTexture(D.dinosaur_card.NPC5));
		_npc.setScale(0.5f);
		for (int i = 0; i < _cards.length; i++) {
			_enemyCards[i] = new Frame(_context.getGLTexture(D.dinosaur_card.CARD_BACK));
			_enemyCards[i].setScale(CARD_SCALE);
			_cards[i] = new Card(_context, new Frame(_context.getGLTexture(D.dinosaur_card.DINOSAUR_CARD_BG)));
			// 0.75 * 120 / 270 = 0.333, so a 270 wide dinosaur card shows as 90, the same width as
			// a scaled card back, which keeps both rows on the same spacing.
			_cards[i].setScale(CARD_SCALE * 120f / 270f);
		}
		_equipmentCard = new EquipmentCardView(_context, _uiController);
		_equipmentCard.setScale(CARD_SCALE);
		_closeButton = Button.createButton(_context.getGLTexture(0x0022000a), CLOSE_BUTTON);
		_fireButton = _uiController.getButton01(FIRE_BUTTON);
		_fire = _context.getTextPool().getPlainText(new FontStyle("arlrdbd", 22, true, 0xFFFFFFFF));
		_fire.setAline(0.5f, 0.5f);
		_fire.setText(GlobalSession.getApplicationContext().getString(R.string.fire));
		// Only the close and fire buttons take touches; the cards are for display.
		_checker = new UITouchChecker(new Button[] { _closeButton, _fireButton }, this);
		_isFullScreen = false;
		_isNeedAnimation = false;
		addChild(_black_bg);
		addChild(_title);
		addChild(_npc);
		for (int i = 0; i < _cards.length; i++) {
			addChild(_enemyCards[i]);
			addChild(_cards[i]);
		}
		addChild(_equipmentCard);
		addChild(_closeButton);
		addChild(_fireButton);
		addChild(_fire);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(21);
		_context.unloadComponent(26);
	}

	/** Shows the hands of the pending game, dealing one first when none is. */
	public void setData() {
		CardManager cm = CardManager.getInstance();
		// A null equipment card means no game is pending, so a fresh hand is dealt. Otherwise the
		// hand already dealt is shown again.
		if (cm.getEquipmentCard() == null) {
			cm.dealCards();
		}
		Army hand = cm.getPlayerCards();
		for (int i = 0; i < _cards.length; i++) {
			// configIds must be dinosaur ids 1 to 18, because Card.setData indexes the static
			// tables by id - 1.
			_cards[i].setData(hand.configIds[i], hand.counts[i]);
		}
		_equipmentCard.setData(cm.getEquipmentCard());
		layout();
	}

	/** The rows are centred on the middle card: the Card Master's under the title, the player's below. */
	private void layout() {
		// Order matters: each call anchors to an item already placed, from the title down to the
		// middle cards, then the outer cards, the side pieces and the buttons.
		LayoutUtil.layout(_title, 0.5f, 1f, _black_bg, 0.5f, 1f, 0, -10);
		LayoutUtil.layout(_enemyCards[1], 0.5f, 1f, _title, 0.5f, 0f, 0, -10);
		LayoutUtil.layout(_cards[1], 0.5f, 1f, _enemyCards[1], 0.5f, 0f, 0, -20);
		for (int i = 0; i < _cards.length; i += 2) {
			// The step of 2 visits only the outer cards 0 and 2, placing them at -105 and +105
			// from the middle one. With 90 wide cards that leaves a gap of 15.
			LayoutUtil.layout(_enemyCards[i], 0.5f, 0.5f, _enemyCards[1], 0.5f, 0.5f, (i - 1) * 105, 0);
			LayoutUtil.layout(_cards[i], 0.5f, 0.5f, _cards[1], 0.5f, 0.5f, (i - 1) * 105, 0);
		}
		LayoutUtil.layout(_npc, 1f, 0.5f, _enemyCards[0], 0f, 0.5f, -30, 0);
		LayoutUtil.layout(_equipmentCard, 0f, 0.5f, _cards[2], 1f, 0.5f, 40, 0);
		LayoutUtil.layout(_closeButton, 1f, 1f, _black_bg, 1f, 1f, -10, -10);
		LayoutUtil.layout(_fireButton, 0.5f, 0f, _black_bg, 0.5f, 0f, 0, 15);
		LayoutUtil.layout(_fire, 0.5f, 0.5f, _fireButton, 0.5f, 0.5f);
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		// Returning true every time keeps touches from reaching whatever lies under the dialog.
		return true;
	}

	@Override
	public void buttonClick(AbstractButton button) {
		if (button.getId() == FIRE_BUTTON) {
			GameActivity.playSound(Sounds.Btn_Click);
			// The battle is opened before the dialog hides, and what openBattle returns is passed
			// to view 28.
			_uiController.showView(28, CardManager.getInstance().openBattle());
			hide();
		} else if (button.getId() == CLOSE_BUTTON) {
			GameActivity.playSound(Sounds.Btn_Close);
			hide();
		}
	}

	/**
	 * One dinosaur card, 270 x 381: the picture in its window, the name on the colour of the
	 * dinosaur's type (carnivore red, herbivore green, beast blue) and the count.
	 */
	private static class Card extends DrawableContainer {

		/**
		 * Indexed by the dinosaur type minus one; setData shows only the matching background.
		 */
		private static final int[] NAME_BGS = { D.dinosaur_card.DINOSAUR_CARD_NAME_BG_RED,
				D.dinosaur_card.DINOSAUR_CARD_NAME_BG_GREEN, D.dinosaur_card.DINOSAUR_CARD_NAME_BG_BLUE };

		private AbstractContext _context;
		private PartialFrame _picture;
		private DrawableContainer _window = new DrawableContainer(212, 198);
		private NinePatch[] _nameBgs = new NinePatch[NAME_BGS.length];
		private PlainText _name;
		private Frame _numBg;
		private PlainText _count;

		Card(AbstractContext context, Frame bg) {
			super(bg);
			_context = context;
			addChild(bg, 0, 0);
			_picture = new PartialFrame(context.getGLTexture(TextureIDUtil.getUnlockDinosaurTextureID(1)));
			_window.addChild(_picture, 0, 0);
			// The 212 x 198 window that holds the picture sits 29 below the card top.
			addChildRel(_window, 0.5f, 1f, 0.5f, 1f, 0, -29);
			for (int i = 0; i < _nameBgs.length; i++) {
				_nameBgs[i] = NinePatch.create9P(context.getGLTexture(NAME_BGS[i]));
				_nameBgs[i].setStretch(1f, 1f);
				_nameBgs[i].setSize(212, 44);
				addChild(_nameBgs[i]);
				// All three backgrounds share one spot under the window, so any of them can anchor
				// the name.
				LayoutUtil.layout(_nameBgs[i], 0.5f, 1f, _window, 0.5f, 0f, 0, -10);
			}
			_name = context.getTextPool().getPlainText(new FontStyle("arial", 30, true, 0xFFFFFFFF));
			_name.setAline(0.5f, 0.5f);
			addChild(_name);
			_numBg = new Frame(context.getGLTexture(D.dinosaur_card.DINOSAUR_CARD_NUM_BG));
			addChildRel(_numBg, 0.5f, 0f, 0.5f, 0f, 0, 30);
			_count = context.getTextPool().getPlainText(new FontStyle("arlrdbd", 36, true, 0xFFFFFFFF));
			_count.setAline(0.5f, 0.5f);
			addChild(_count);
		}

		void setData(int dinosaurId, int count) {
			int i = dinosaurId - 1;
			_picture.resetTexture(_context.getGLTexture(TextureIDUtil.getUnlockDinosaurTextureID(dinosaurId)));
			// The source rect is the window size divided by the scale, so scaling it back gives
			// exactly 212 x 198. For the first dinosaur that is 254.8 x 238, starting at (26.1,
			// 0).
			_picture.setRect(start_x[i], start_y[i], 212f / dinosaurPic_scale[i], 198f / dinosaurPic_scale[i]);
			_picture.setScale(dinosaurPic_scale[i]);
			_picture.layoutTo(0, 0, offset_x[i], offset_y[i]);
			int type = ConfigManager.getInstance().getDinosaurConfig().getByConfigId(dinosaurId).type;
			for (int t = 0; t < _nameBgs.length; t++) {
				// A type outside 1 to 3 leaves every name background hidden.
				_nameBgs[t]._visiable = t == type - 1;
			}
			_name.setText(ConfigManager.getInstance().getDinosaurNameConfig().getText(dinosaurId));
			// The name is centred again after each setText because the text changes.
			LayoutUtil.layout(_name, 0.5f, 0.5f, _nameBgs[0], 0.5f, 0.5f);
			_count.setText(String.valueOf(count));
			LayoutUtil.layout(_count, 0.5f, 0.5f, _numBg, 0.5f, 0.5f);
		}
	}
}
