package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.runtime.common.CrystalDiscountManager;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.drawable.frame.NinePatch;
import com.melverio.game.font.FontStyle;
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
	public static String[] new_item_ids = { "crystals_1_discount", "crystals_2_discount", "crystals_3_discount" };
	public static int[] crystals = { 100, 550, 1200 };
	private static final String[] PRICES = { "0.99", "4.99", "9.99" };
	private static final int[] PICTURES = { D.moshi_market.MOSHI_01, D.moshi_market.MOSHI_02,
			D.moshi_market.MOSHI_03 };

	/** Button ids: the packs are 0 to 2. */
	private static final int FREE = 3, MORE = 4, CLOSE = 5;

	/** The extra-crystals badge of each pack, shown while a discount runs. */
	private DrawableContainer[] _extras = new DrawableContainer[PICTURES.length];
	private PlainText[] _extraTexts = new PlainText[PICTURES.length];
	private UITouchChecker _checker;

	public MoshiMarketView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		_isNeedAnimation = true;
		Context c = GlobalSession.getApplicationContext();
		NinePatch bg = NinePatch.create9P(_context.getGLTexture(131072));
		bg.setStretch(2, 2);
		bg.setSize(680, 380);
		addChild(new ColorFrame(_width, _height, 0x78000000));
		addChildRel(bg, 0.5f, 0.5f, 0.5f, 0.5f);
		addChildRel(new Frame(_context.getGLTexture(D.moshi_market.TITLE)), 0.5f, 1, 0.5f, 0.5f, 0, 178);
		Button[] buttons = new Button[PICTURES.length + 3];
		for (int i = 0; i < PICTURES.length; i++) {
			float dx = (i - 1) * 220;
			addChildRel(new Frame(_context.getGLTexture(PICTURES[i])), 0.5f, 0.5f, 0.5f, 0.5f, dx, 80);
			addChildRel(combinTwo(new Frame(_context.getGLTexture(D.moshi_market.ITEM_BG)),
					text(20, c.getString(R.string.number_crsytals, crystals[i]))), 0.5f, 0.5f, 0.5f, 0.5f, dx, 5);
			addChildRel(text(18, c.getString(R.string.dollars, PRICES[i])), 0.5f, 0.5f, 0.5f, 0.5f, dx, -30);
			buttons[i] = new Button(combinTwo(new Frame(_context.getGLTexture(D.moshi_market.BUY)),
					text(18, c.getString(R.string.buy))), i);
			addChildRel(buttons[i], 0.5f, 0.5f, 0.5f, 0.5f, dx, -70);
			_extraTexts[i] = text(16, "");
			_extras[i] = combinTwo(new Frame(_context.getGLTexture(D.moshi_market.EXTRA_BG)), _extraTexts[i]);
			addChildRel(_extras[i], 0.5f, 0.5f, 0.5f, 0.5f, dx + 70, 110);
		}
		buttons[FREE] = labelled(FREE, c.getString(R.string.freeCrystal));
		buttons[MORE] = labelled(MORE, c.getString(R.string.more_games));
		buttons[CLOSE] = Button.createButton(_context.getGLTexture(2228234), CLOSE);
		buttons[CLOSE].setTouchPadding(5.0f);
		addChildRel(buttons[FREE], 0.5f, 0.5f, 0.5f, 0.5f, -120, -145);
		addChildRel(buttons[MORE], 0.5f, 0.5f, 0.5f, 0.5f, 120, -145);
		addChildRel(buttons[CLOSE], 0.5f, 0.5f, 0.5f, 0.5f, 320, 170);
		_checker = new UITouchChecker(buttons, this);
	}

	private PlainText text(int size, String text) {
		PlainText t = _context.getTextPool().getPlainText(new FontStyle("arlrdbd", size, true, -1));
		t.setAline(0.5f, 0.5f);
		t.setText(text);
		return t;
	}

	private Button labelled(int id, String label) {
		return new Button(combinTwo(_uiController.getButton02(id, 200), text(20, label)), id);
	}

	/** Shows the extra crystals of the discount products while a discount runs. */
	public void setData() {
		int rate = CrystalDiscountManager.getInstance().getDiscountRate();
		for (int i = 0; i < _extras.length; i++) {
			_extras[i]._visiable = rate > 0;
			_extraTexts[i].setText(GlobalSession.getApplicationContext().getString(R.string.crystal_extra, rate));
		}
	}

	/** A pack buys its discount product while a discount runs. */
	@Override
	public void buttonClick(AbstractButton button) {
		GameActivity.playSound(Sounds.Btn_Click);
		int id = button.getId();
		if (id < PICTURES.length) {
			boolean discount = CrystalDiscountManager.getInstance().getDiscountRate() > 0;
			GlobalSession.getActivity().buyItem(discount ? new_item_ids[id] : item_ids[id]);
		} else if (id == FREE) {
			GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_SHOW_OFFERWALL_ACTIVITY);
		} else if (id == MORE) {
			GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_SHOW_MORE);
		} else {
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
		_context.loadComponent(D.moshi_market.__ID);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.moshi_market.__ID);
	}
}
