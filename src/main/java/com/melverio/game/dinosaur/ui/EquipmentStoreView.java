/*
 * Shows six store slots and a refresh countdown, and turns taps into purchases or confirm dialogs.
 * setData refreshes the store if due, clears its new flag and redraws every slot from the store
 * list, where a null entry is a piece already bought; update repeats the redraw when the timer
 * runs out. Slot buttons carry their list index as id, so buttonClick reads the piece straight
 * from the list. buy then runs the currency check and the bag check, and ends in a confirm or an
 * immediate stone purchase.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentStore;
import com.melverio.game.dinosaur.ui.util.EquipmentInfoUtil;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.dinosaur.util.CheckUtils;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.util.Utils;

/**
 * Secret equipment store (view 29, EquipmentStore): six pieces of equipment for stone, or for
 * crystals (the best colour and the fixed pieces) through confirm 23; the time to the
 * automatic refresh, and a refresh for crystals (confirm 11). Short of crystals → the crystal shop
 * (37), of stone → confirm 20, a full bag → confirm 6. It opens from OPEN_LEVEL (confirm 14 below).
 */
public class EquipmentStoreView extends DialogContainer implements UITouchChecker.ClickListener {

	/** The player level the store opens at (a guess: no table holds it). */
	public static final int OPEN_LEVEL = 5;

	private static final int SLOTS = 6, CLOSE = -1, REFRESH = -2;

	private Frame[] _icons = new Frame[SLOTS];
	private PlainText[] _names = new PlainText[SLOTS];
	private PlainText[] _prices = new PlainText[SLOTS];
	private Frame[] _currencies = new Frame[SLOTS];
	private PlainText _time;
	private UITouchChecker _checker;

	public EquipmentStoreView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		_isFullScreen = true;
		addChild(new ColorFrame(_width, _height, 0xFFE8D5A8));
		// Six slot buttons plus refresh and close, all handed to one checker.
		Button[] buttons = new Button[SLOTS + 2];
		for (int i = 0; i < SLOTS; i++) {
			// Slots fill a 3 x 2 grid by index: i = 4 is column 1, row 1, at (400, 160).
			float x = 160 + 240 * (i % 3), y = 320 - 160 * (i / 3);
			buttons[i] = new Button(new ColorFrame(200, 140, 0xFFC9A46A), i);
			buttons[i].setAline(0.5f, 0.5f);
			addChild(buttons[i], x, y);
			_icons[i] = new Frame(_context.getGLTexture(D.EquipmentStore.EMPTY_SLOT));
			_icons[i].setAline(0.5f, 0.5f);
			addChild(_icons[i], x, y + 20);
			_names[i] = addText(16, 0xFF453114, x, y - 35);
			_currencies[i] = new Frame(_context.getGLTexture(D.EquipmentStore.EQUIPMENT_STONE));
			_currencies[i].setAline(0.5f, 0.5f);
			addChild(_currencies[i], x - 40, y - 58);
			_prices[i] = addText(16, 0xFF453114, x + 10, y - 58);
		}
		addText(26, 0xFF513701, 300, 440).setText(GlobalSession.getApplicationContext().getString(R.string.secret_store));
		_time = addText(18, 0xFF453114, 300, 30);
		buttons[SLOTS] = addButton(REFRESH, R.string.now_refresh, 150, 560, 30);
		buttons[SLOTS + 1] = addButton(CLOSE, R.string.ok, 120, 720, 30);
		_checker = new UITouchChecker(buttons, this);
	}

	private static EquipmentStore store() {
		return ClientDataManager.getInstance().getEquipmentStore();
	}

	/** Shows the store's pieces, a bought one as an empty slot, and clears the map's "new" mark. */
	public void setData() {
		EquipmentStore store = store();
		// autoRefresh runs before the list is read. get(i) needs at least SLOTS entries, or it
		// throws.
		store.autoRefresh();
		store.setNewFlag(false);
		for (int i = 0; i < SLOTS; i++) {
			Equipment e = store.getEquipmentList().get(i);
			// A null piece hides its name, price and currency, and shows the empty slot icon.
			_names[i]._visiable = e != null;
			_prices[i]._visiable = e != null;
			_currencies[i]._visiable = e != null;
			_icons[i].resetTexture(_context.getGLTexture(e == null ? D.EquipmentStore.EMPTY_SLOT
					: TextureIDUtil.getTextureID(e.getType(), e.getIconId())));
			if (e != null) {
				EquipmentInfoUtil.setEquipmentName(e, _names[i]);
				_prices[i].setText(String.valueOf(store.getShopPrice(e)));
				_currencies[i].resetTexture(_context.getGLTexture(store.requireCrystalInsteadStone(e)
						? D.EquipmentStore.EQUIPMENT_CRYSTAL : D.EquipmentStore.EQUIPMENT_STONE));
			}
		}
	}

	/** The time left to the refresh; at its end the store refreshes itself. */
	@Override
	public void update() {
		// Checked every frame: once the time is used up, the store is refreshed and redrawn before
		// the countdown text is set.
		if (store().getLeftTime() <= 0) {
			store().autoRefresh();
			setData();
		}
		_time.setText(GlobalSession.getApplicationContext().getString(R.string.remaining_time,
				Utils.getShortTime(store().getLeftTime())));
	}

	@Override
	public void buttonClick(AbstractButton button) {
		GameActivity.playSound(Sounds.Btn_Click);
		int id = button.getId();
		if (id == CLOSE) {
			hide();
		} else if (id == REFRESH) {
			if (CheckUtils.isCrystalEnough(store().costMojo())) {
				_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_CRYSTAL_REFRESH);
			} else {
				_uiController.showView(37, null);
			}
		} else if (store().getEquipmentList().get(id) != null) {
			buy(store().getEquipmentList().get(id));
		}
	}

	private void buy(Equipment e) {
		int price = store().getShopPrice(e);
		// Currency is checked first, then the bag, so a player short of both is sent for the
		// currency.
		if (store().requireCrystalInsteadStone(e) && !CheckUtils.isCrystalEnough(price)) {
			_uiController.showView(37, null);
		} else if (!store().requireCrystalInsteadStone(e) && !CheckUtils.isStoneEnough(price)) {
			_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_RES_REDIRECT);
		} else if (ClientDataManager.getInstance().getEquipmentManager().isPackageFull()) {
			_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_OK_CANCEL_EAUIPMENT);
		} else if (store().requireCrystalInsteadStone(e)) {
			_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_CRYSTAL_BUY_EQUIPMENT, e);
		} else {
			store().buyEquipment(e);
			setData();
		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}

	@Override
	public void loadComponent() {
		// The store and equipment textures are loaded and unloaded together.
		_context.loadComponent(D.EquipmentStore.__ID);
		_context.loadComponent(D.equipment.__ID);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.EquipmentStore.__ID);
		_context.unloadComponent(D.equipment.__ID);
	}
}
