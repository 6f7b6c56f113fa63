package com.melverio.game.dinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.common.Warehouse;
import com.melverio.game.dinosaur.model.client.runtime.lottery.LotteryManager;
import com.melverio.game.dinosaur.ui.DialogContainer;
import com.melverio.game.dinosaur.ui.DropEggRewardView;
import com.melverio.game.dinosaur.ui.EggLotteryView;
import com.melverio.game.dinosaur.ui.MoshiMarketView;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From GameActivity: the first start of the day shows the daily egg.
 */
@RunWith(RobolectricTestRunner.class)
public class EggTest {

	/**
	 * The daily egg is smashed, its reward added and shown; the reward view shows its
	 * textures again when it reopens. Without an egg, crystals buy one (confirm 12); short of
	 * them, the crystal shop opens.
	 */
	@Test
	public void eggIsSmashedAndBought() throws Exception {
		GameRunner game = GameRunner.start().toMainScreen().pastTutorial();
		game.until(() -> game.top() instanceof EggLotteryView, 20);
		UserData user = ClientDataManager.getInstance().getUserData();
		LotteryManager lottery = ClientDataManager.getInstance().getLotteryManager();
		assertTrue(lottery.hasEgg());
		int[] held = holdings();
		game.tap(400, 240);
		assertFalse(lottery.hasEgg());
		int type = lottery.getLotteryType();
		assertEquals(held[type - 1] + lottery.getAmount(), holdings()[type - 1]);
		game.until(() -> game.top() instanceof DropEggRewardView, 20);
		DialogContainer reward = game.top();
		game.key(KeyEvent.KEYCODE_BACK).until(() -> game.top() == null, 20);
		assertFalse(loaded(game, 15));
		GlobalSession.getUIController().showView(32, null);
		game.frames(1);
		assertTrue(loaded(game, 15));
		assertSame(reward, game.top());
		game.key(KeyEvent.KEYCODE_BACK);
		user.addCrystal(-user.getCrystal());
		GlobalSession.getUIController().showView(31, null);
		game.tap(400, 240);
		assertTrue(game.top() instanceof MoshiMarketView);
		game.key(KeyEvent.KEYCODE_BACK);
		user.addCrystal(100);
		int crystals = user.getCrystal() - lottery.shopPrice();
		game.tap(400, 240);
		game.confirm(12);
		assertTrue(lottery.hasEgg());
		assertEquals(crystals, user.getCrystal());
	}

	/** What an egg's reward of type 1 to 4 adds to: resources, decor in the warehouse, equipment, dinosaurs. */
	private static int[] holdings() {
		ClientDataManager data = ClientDataManager.getInstance();
		UserData user = data.getUserData();
		int decor = 0;
		for (Warehouse.WarehouseItem item : data.getWarehouse().getInWarehouseDecorContent()) {
			decor += item.getCount();
		}
		return new int[] { user.getStone() + user.getGrass() + user.getMeat(), decor,
				data.getEquipmentManager().getInPackageEquipments().size(), user.getTotalDinosaurCount() };
	}

	/** Whether a texture of the component is wanted (its images uploaded). */
	private static boolean loaded(GameRunner game, int component) throws Exception {
		ComponentManager manager = (ComponentManager) game.game("_compMgr");
		Object c = ((Object[]) GameRunner.get(manager, "_components"))[component];
		int[] flags = (int[]) GameRunner.get(c, "_textureflag");
		return flags[0] == 1;
	}
}
