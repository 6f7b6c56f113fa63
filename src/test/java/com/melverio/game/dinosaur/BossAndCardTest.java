package com.melverio.game.dinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.card.CardManager;
import com.melverio.game.dinosaur.model.client.runtime.card.ChallengeBossManager;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.common.Warehouse;
import com.melverio.game.dinosaur.ui.CampaignBattleResultView;
import com.melverio.game.dinosaur.ui.CampaignBattleView;
import com.melverio.game.dinosaur.ui.CardResultView;
import com.melverio.game.dinosaur.ui.ChallengeBossRewardView;
import com.melverio.game.dinosaur.ui.ChallengeBossRouletteVIew;
import com.melverio.game.dinosaur.ui.ChallengeBossView;
import com.melverio.game.dinosaur.ui.CommonConfirmView;
import com.melverio.game.dinosaur.ui.DialogContainer;
import com.melverio.game.dinosaur.ui.DinosaurCardView;
import com.melverio.game.dinosaur.ui.EggLotteryView;
import com.melverio.game.dinosaur.ui.Menu;
import com.melverio.game.dinosaur.ui.UIController;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.ui.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The challenge boss and the card game, from GameActivity on the main screen: the Menu's
 * buttons and the views' buttons tapped where they are drawn. The model's clock follows
 * Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.melverio.game.dinosaur.model")
public class BossAndCardTest {

	/** A day of the challenge boss event (ClientDataManager.satisfyActivityConditions). */
	private static final long EVENT_DAY = 1350561600000L + 24 * 3600 * 1000L;

	private GameRunner _game;
	private UserData _user;
	private Menu _menu;

	@Before
	public void setUp() throws Exception {
		// a new process: the card game's state lives in memory only
		for (String name : new String[] { "_readyTime", "_equipmentCard" }) {
			Field f = CardManager.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(CardManager.getInstance(), name.equals("_readyTime") ? (Object) 0L : null);
		}
		_game = GameRunner.start().toMainScreen().pastTutorial();
		_user = ClientDataManager.getInstance().getUserData();
		_menu = GlobalSession.getUIController().getMenu();
		closeEgg();
	}

	/** The daily egg opens by itself on a new day; BACK closes it. */
	private void closeEgg() throws Exception {
		if (_game.frames(20).top() instanceof EggLotteryView) {
			_game.key(KeyEvent.KEYCODE_BACK).until(() -> _game.top() == null, 20);
		}
	}

	/** Experience up to that level; the level-up news is taken. */
	private void levelTo(int level) {
		while (_user.getLevel() < level) {
			_user.addExp(ConfigManager.getInstance().getUserLevelConfig().getByConfigId(_user.getLevel()).needExp
					- _user.getExp());
		}
		_user.confirmUpgradeLevel();
	}

	/** Level 10 on a day of the event: the Menu shows the turntable. */
	private AbstractDrawable turntable() throws Exception {
		levelTo(10);
		ShadowSystemClock.advanceBy(Duration.ofMillis(EVENT_DAY - ClientDataManager.getInstance().getTime()));
		closeEgg();
		return (AbstractDrawable) GameRunner.get(_menu, "_turntable");
	}

	/** Fire is tapped: the battle plays to its end, where its result view opens. */
	private DialogContainer fire(DialogContainer view, Class<?> resultView) throws Exception {
		_game.tap((AbstractDrawable) GameRunner.get(view, "_fireButton"), view);
		assertTrue(_game.top() instanceof CampaignBattleView);
		return _game.until(() -> resultView.isInstance(_game.top()), 1000).top();
	}

	/** The confirm of that type is on top; its left (NO) or right (YES) button is tapped. */
	private void confirm(int type, String button) throws Exception {
		CommonConfirmView confirm = (CommonConfirmView) _game.top();
		assertEquals(type, GameRunner.get(confirm, "_viewType"));
		_game.until(() -> confirm.getStatus() == 1, 100).tap((AbstractDrawable) GameRunner.get(confirm, button), confirm);
	}

	private int resources() {
		return _user.getStone() + _user.getGrass() + _user.getMeat();
	}

	/**
	 * The turntable opens the boss view; Fire plays the battle; the won result opens the
	 * roulette, whose stop opens the reward, paid on OK. Leaving the roulette unspun asks first.
	 */
	@Test
	public void challengeBossFromTurntableToReward() throws Exception {
		_game.tap(turntable());
		ChallengeBossView boss = (ChallengeBossView) _game.top();
		for (int id : new int[] { 6, 12, 18 }) {
			_user.addDinosaurCount(id, 1000);
		}
		_game.tap((AbstractDrawable) GameRunner.get(boss, "_autoFormationButton"), boss);
		CampaignBattleResultView result = (CampaignBattleResultView) fire(boss, CampaignBattleResultView.class);
		assertEquals(-5, ((BattleResult) GameRunner.get(result, "_result")).gridId);
		assertTrue(((BattleResult) GameRunner.get(result, "_result")).passed);
		assertTrue(ChallengeBossManager.getInstance().getLeftTime() > 0);
		_game.until(() -> result.getStatus() == 1, 100).tap((AbstractDrawable) GameRunner.get(result, "_okButton"), result);

		ChallengeBossRouletteVIew roulette = (ChallengeBossRouletteVIew) _game.top();
		_game.key(KeyEvent.KEYCODE_BACK);
		confirm(CommonConfirmView.DIALOG_TYPE_UNOPEN_CARD_TIP, "_leftButton");
		assertSame(roulette, _game.frames(1).top());
		Button start = (Button) GameRunner.get(roulette, "_startButton");
		_game.tap(start, roulette).until(() -> !start.isDisable(), 200).tap(start, roulette);
		ChallengeBossRewardView reward = (ChallengeBossRewardView) _game
				.until(() -> _game.top() instanceof ChallengeBossRewardView, 400).top();
		ChallengeBossManager manager = ChallengeBossManager.getInstance();
		int type = manager.getRewardType(), resources = resources();
		int bag = ClientDataManager.getInstance().getEquipmentManager().getInPackageEquipments().size();
		_game.tap((AbstractDrawable) GameRunner.get(reward, "_okButton"), reward);
		if (type >= ChallengeBossManager.REWARD_STONE) {
			assertEquals(resources + manager.getRewardCount(type), resources());
		} else if (type == ChallengeBossManager.REWARD_CRYSTAL_DECOR) {
			boolean stored = false;
			for (Warehouse.WarehouseItem item : ClientDataManager.getInstance().getWarehouse().getInWarehouseDecorContent()) {
				stored |= item.configId == manager.getDecorConfigId();
			}
			assertTrue(stored);
		} else {
			assertEquals(bag + 1, ClientDataManager.getInstance().getEquipmentManager().getInPackageEquipments().size());
		}
		assertSame(roulette, _game.frames(1).top());
		_game.key(KeyEvent.KEYCODE_BACK).frames(1);
		assertFalse(UIController.isVisible(roulette));
	}

	/** The cool-down: the turntable offers to skip the wait for a crystal a half hour; then the boss view opens. */
	@Test
	public void turntableDuringCoolDownSkipsTheWaitForCrystals() throws Exception {
		AbstractDrawable turntable = turntable();
		ChallengeBossManager.getInstance().resetRefreshTime();
		_user.addCrystal(100);
		int crystals = _user.getCrystal();
		_game.tap(turntable);
		confirm(CommonConfirmView.DIALOG_TYPE_CRYSTAL_CHALLENGE_BOSS_CD, "_rightButton");
		assertEquals(crystals - 16, _user.getCrystal());
		_game.frames(1).tap(turntable);
		assertTrue(_game.top() instanceof ChallengeBossView);
	}

	/** Leaving the roulette before the first spin and confirming takes no reward. */
	@Test
	public void leavingTheRouletteUnspunTakesNoReward() throws Exception {
		levelTo(10);
		GlobalSession.getUIController().showView(75, null);
		int resources = resources();
		_game.frames(1).key(KeyEvent.KEYCODE_BACK);
		confirm(CommonConfirmView.DIALOG_TYPE_UNOPEN_CARD_TIP, "_rightButton");
		_game.frames(1);
		assertNull(_game.top());
		assertEquals(resources, resources());
	}

	/**
	 * From level 5 the card button opens the game with the dealt hands; Fire plays them; the
	 * result shows the reward paid; the button then waits an hour.
	 */
	@Test
	public void cardGameFromMenuToResult() throws Exception {
		Button button = (Button) GameRunner.get(_menu, "_cardGame");
		assertFalse(button._visiable);
		levelTo(5);
		_game.frames(1).tap(button);
		DinosaurCardView view = (DinosaurCardView) _game.top();
		CardManager cards = CardManager.getInstance();
		assertNotNull(cards.getEquipmentCard());
		// a hand that wins
		for (int i = 0; i < 3; i++) {
			cards.getPlayerCards().counts[i] *= 10;
		}
		int resources = resources(), crystals = _user.getCrystal();
		CardResultView result = (CardResultView) fire(view, CardResultView.class);
		assertEquals(-3, result.getBattleResult().gridId);
		assertTrue(result.getBattleResult().passed);
		assertEquals(resources + crystals + cards.getRewardAmount(), resources() + _user.getCrystal());
		assertTrue(ClientDataManager.getInstance().getEquipmentManager().getInPackageEquipments()
				.contains(result.getBattleResult().equipment));
		_game.tap((AbstractDrawable) GameRunner.get(result, "_okButton"), result);
		assertNull(_game.top());
		assertTrue(button.isDisable());
		ShadowSystemClock.advanceBy(Duration.ofMillis(CardManager.COOL_DOWN));
		_game.frames(1);
		assertFalse(button.isDisable());
	}
}
