package com.melverio.game.dinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.ui.CommonConfirmView;
import com.melverio.game.dinosaur.ui.EggLotteryView;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.global.GlobalSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * BACK closes the top view; on the main screen it asks whether to exit (confirm 3), and Exit
 * drops a pending build and finishes the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	@Test
	public void backOnMainScreenConfirmsExitDroppingPendingBuild() throws Exception {
		GameRunner game = GameRunner.start().toMainScreen().pastTutorial();
		game.until(() -> game.top() instanceof EggLotteryView, 20).key(KeyEvent.KEYCODE_BACK);
		game.until(() -> game.top() == null, 20);
		int count = ClientDataManager.getInstance().getMap().getInMapFacilityList().size();
		GlobalSession.getMapController().getMapManager().createElement(2, 1, true);

		game.key(KeyEvent.KEYCODE_BACK);
		CommonConfirmView confirm = (CommonConfirmView) game.top();
		assertEquals(CommonConfirmView.DIALOG_TYPE_EXIT_CANCEL, GameRunner.get(confirm, "_viewType"));
		game.until(() -> confirm.getStatus() == 1, 100).tap((AbstractDrawable) GameRunner.get(confirm, "_rightButton"), confirm);
		assertTrue(game.activity.isFinishing());
		assertFalse(GlobalSession.getUIController().getMenu().isBuildMode());
		assertEquals(count, ClientDataManager.getInstance().getMap().getInMapFacilityList().size());
	}
}
