/*
 * Shows the egg the player holds now and reacts to a tap on it. With an egg, LotteryManager.bomb
 * smashes it and the reward view 32 follows. Without one, the player is offered an egg for
 * crystals, or is sent to view 37 when short of them. The egg frame is wrapped in a button, so
 * when setData swaps its texture it changes what is shown and tapped.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.lottery.LotteryManager;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.dinosaur.util.CheckUtils;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;

/**
 * Egg lottery (view 31, dropEgg): the egg the player has, smashed with the hammer for a reward
 * (DropEggRewardView, view 32), or without one an egg shadow that offers to buy an egg (confirm 12).
 */
public class EggLotteryView extends DialogContainer implements UITouchChecker.ClickListener {

	private static final int EGG = 0;
	private static final int CLOSE = 1;

	private Frame _egg;
	private Frame _hammer;
	private UITouchChecker _checker;

	public EggLotteryView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_priority = 1;
		_isNeedAnimation = true;
		Frame bg = new Frame(_context.getGLTexture(D.dropEgg.DROPEGG_FG));
		_egg = new Frame(_context.getGLTexture(D.dropEgg.DROPEGG_EGG));
		_hammer = new Frame(_context.getGLTexture(D.dropEgg.DROPEGG_HAMMER));
		Button egg = new Button(_egg, EGG);
		Button close = Button.createButton(_context.getGLTexture(2228234), CLOSE);
		close.setTouchPadding(5.0f);
		addChild(new ColorFrame(_width, _height, 0x78000000));
		addChildRel(bg, 0.5f, 0.5f, 0.5f, 0.5f);
		addChildRel(egg, 0.5f, 0.5f, 0.5f, 0.5f);
		addChildRel(_hammer, 0, 0, 0.5f, 0.5f, 40, 0);
		// The close button's centre is placed 20 in from the background's top right corner.
		addChildRel(close, 0.5f, 0.5f, 0.5f, 0.5f, bg.getWidth() / 2 - 20, bg.getHeight() / 2 - 20);
		_checker = new UITouchChecker(new Button[] { egg, close }, this);
	}

	/** Shows the egg the player has now (normal, golden, or the shadow of none). */
	public void setData() {
		int type = ClientDataManager.getInstance().getLotteryManager().getEggType();
		_egg.resetTexture(_context.getGLTexture(type == LotteryManager.EGG_TYPE_GOLDEN ? D.dropEgg.DROPEGG_GOLDENEGG
				: type == LotteryManager.EGG_TYPE_NORMAL ? D.dropEgg.DROPEGG_EGG : D.dropEgg.DROPEGG_SHADOWEGG));
		// The hammer shows only when the egg type is not NONE.
		_hammer._visiable = type != LotteryManager.EGG_TYPE_NONE;
	}

	@Override
	public void buttonClick(AbstractButton button) {
		// Every button, close included, plays the click sound.
		GameActivity.playSound(Sounds.Btn_Click);
		LotteryManager lm = ClientDataManager.getInstance().getLotteryManager();
		if (button.getId() == CLOSE) {
			hide();
		} else if (lm.hasEgg()) {
			lm.bomb();
			hide();
			_uiController.showView(32, null);
		} else if (CheckUtils.isCrystalEnough(lm.shopPrice())) {
			// The price is checked here and then passed on to the confirm dialog.
			_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_CRYSTAL_BUY_EGG, lm.shopPrice());
		} else {
			_uiController.showView(37, null);
		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}

	@Override
	public void loadComponent() {
		// Loaded and unloaded as a pair, for the dropEgg textures used above.
		_context.loadComponent(D.dropEgg.__ID);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.dropEgg.__ID);
	}
}
