/*
 * Builds three pack columns side by side, plus free-crystals, more-games and close buttons, and
 * routes touches through one UITouchChecker. The checker's button array is indexed by button id.
 * setData shows or hides the discount badges from CrystalDiscountManager's current rate.
 * buttonClick reads the rate again, so the product bought matches the rate at the moment of the
 * tap. Purchases, the offer wall and more games go out through the activity and its handler; only
 * close hides this view.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.runtime.common.CrystalDiscountManager;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;

/**
 * Crystal shop (view 37, moshi_market): crystal packs bought through billing, free crystals
 * through the offer wall (message 21) and more games (message 5).
 */
public class MoshiMarketView extends DialogContainer implements UITouchChecker.ClickListener {

	/**
	 * Billing product ids of the crystal packs, the discount variants of the same packs, and the
	 * crystals pack i pays (parallel arrays), one pack per moshi_market picture.
	 */
	public static String[] item_ids = { "crystals_1", "crystals_2", "crystals_3" };
	/**
	 * Index i of item_ids, new_item_ids, crystals, PRICES and PICTURES must describe the same
	 * pack; adding a pack needs an entry in every one of them.
	 */
	public static String[] new_item_ids = { "crystals_1_discount", "crystals_2_discount", "crystals_3_discount" };
	public static int[] crystals = { 100, 550, 1200 };
	/**
	 * Shown as text only; what is actually bought is decided by the product id.
	 */
	private static final String[] PRICES = { "0.99", "4.99", "9.99" };
	private static final int[] PICTURES = { D.moshi_market.MOSHI_01, D.moshi_market.MOSHI_02,
			D.moshi_market.MOSHI_03 };

	/** Button ids: the packs are 0 to 2. */
	private static final int FREE = 3, MORE = 4, CLOSE = 5;

	/** The extra-crystals badge of each pack and its text, shown while a discount runs. */
	private Frame[] _extras = new Frame[PICTURES.length];
	private PlainText[] _extraTexts = new PlainText[PICTURES.length];
	private UITouchChecker _checker;

	public MoshiMarketView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		_isNeedAnimation = true;
		Context c = GlobalSession.getApplicationContext();
		// Texts take absolute positions from this centre point, while the frames use relative
		// offsets dx from the centre, so both land in the same column.
		float x = _width / 2, y = _height / 2;
		addPanel(680, 380);
		addChildRel(new Frame(_context.getGLTexture(D.moshi_market.TITLE)), 0.5f, 1, 0.5f, 0.5f, 0, 178);
		// Slots 0 to 2 hold the packs and 3 to 5 hold FREE, MORE and CLOSE, so every button sits
		// at the index of its own id.
		Button[] buttons = new Button[PICTURES.length + 3];
		for (int i = 0; i < PICTURES.length; i++) {
			// Gives dx = -220, 0 and 220 for packs 0, 1 and 2, so the middle pack is centred.
			float dx = (i - 1) * 220;
			addChildRel(new Frame(_context.getGLTexture(PICTURES[i])), 0.5f, 0.5f, 0.5f, 0.5f, dx, 80);
			addChildRel(new Frame(_context.getGLTexture(D.moshi_market.ITEM_BG)), 0.5f, 0.5f, 0.5f, 0.5f, dx, 5);
			addText(20, -1, x + dx, y + 5).setText(c.getString(R.string.number_crsytals, crystals[i]));
			addText(18, 0xFF513701, x + dx, y - 30).setText(c.getString(R.string.dollars, PRICES[i]));
			buttons[i] = Button.createButton(_context.getGLTexture(D.moshi_market.BUY), i);
			addChildRel(buttons[i], 0.5f, 0.5f, 0.5f, 0.5f, dx, -70);
			addText(18, -1, x + dx, y - 70).setText(c.getString(R.string.buy));
			// Every pack gets a badge here; setData decides whether it shows.
			_extras[i] = new Frame(_context.getGLTexture(D.moshi_market.EXTRA_BG));
			addChildRel(_extras[i], 0.5f, 0.5f, 0.5f, 0.5f, dx + 70, 110);
			_extraTexts[i] = addText(16, -1, x + dx + 70, y + 110);
		}
		buttons[FREE] = addButton(FREE, R.string.freeCrystal, 200, x - 120, y - 145);
		buttons[MORE] = addButton(MORE, R.string.more_games, 200, x + 120, y - 145);
		buttons[CLOSE] = Button.createButton(_context.getGLTexture(2228234), CLOSE);
		buttons[CLOSE].setTouchPadding(5.0f);
		addChildRel(buttons[CLOSE], 0.5f, 0.5f, 0.5f, 0.5f, 320, 170);
		_checker = new UITouchChecker(buttons, this);
	}

	/** Shows the extra crystals of the discount products while a discount runs. */
	public void setData() {
		// A rate of 0 or less hides every badge. The text is set either way, e.g. rate 20 fills
		// crystal_extra with 20.
		int rate = CrystalDiscountManager.getInstance().getDiscountRate();
		for (int i = 0; i < _extras.length; i++) {
			_extras[i]._visiable = rate > 0;
			_extraTexts[i]._visiable = rate > 0;
			_extraTexts[i].setText(GlobalSession.getApplicationContext().getString(R.string.crystal_extra, rate));
		}
	}

	/** A pack buys its discount product while a discount runs. */
	@Override
	public void buttonClick(AbstractButton button) {
		GameActivity.playSound(Sounds.Btn_Click);
		int id = button.getId();
		// Ids below PICTURES.length are packs, so the id indexes the product arrays directly.
		if (id < PICTURES.length) {
			boolean discount = CrystalDiscountManager.getInstance().getDiscountRate() > 0;
			GlobalSession.getActivity().buyItem(discount ? new_item_ids[id] : item_ids[id]);
		} else if (id == FREE) {
			GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_SHOW_OFFERWALL_ACTIVITY);
		} else if (id == MORE) {
			GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_SHOW_MORE);
		} else {
			// The only id left is CLOSE.
			hide();
		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Coordinates are made local to the panel, and returning true consumes every touch, so
		// nothing below the dialog receives it.
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(D.moshi_market.__ID);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.moshi_market.__ID);
	}
}
