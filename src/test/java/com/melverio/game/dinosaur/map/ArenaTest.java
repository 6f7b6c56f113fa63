/*
 * Plays arena battles from the main screen against an ArenaServer, whose base address is written
 * to ArenaManager.SERVER_PROPERTY before the game starts. setUp uploads a rival report through
 * FileUploadRequest, starts the game past the tutorial, closes the egg and adds dinosaurs so an
 * army can be formed. tearDown restores the property's earlier value and stops the server. fire()
 * is the shared entry point: it finds the arena building, forms the army automatically and taps
 * OK. The tests cover a full battle with its result and the crystal cost that follows, a port with
 * no listener, and a report served only through the retry path.
 */
package com.melverio.game.dinosaur.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.melverio.game.dinosaur.GameRunner;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskConfig;
import com.melverio.game.dinosaur.model.client.runtime.arena.ArenaManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.lottery.LotteryManager;
import com.melverio.game.dinosaur.model.client.runtime.task.DailyTask;
import com.melverio.game.dinosaur.ui.ArenaChoiceView;
import com.melverio.game.dinosaur.ui.ArenaConfirmView;
import com.melverio.game.dinosaur.ui.ArenaResultView;
import com.melverio.game.dinosaur.ui.CampaignBattleView;
import com.melverio.game.dinosaur.ui.CommonConfirmView;
import com.melverio.game.dinosaur.ui.EggLotteryView;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.net.FileUploadRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

import stubs.server.ArenaServer;

/**
 * The arena, from GameActivity on the main screen against the arena server's stand-in on
 * 127.0.0.1, which dinosaur.arena.server points the game at. A rival exists because the test
 * uploads a plain report (rival_report.json) first, as another player's game would.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaTest {

	private ArenaServer _server;
	/**
	 * This holds the property's value from before the test so that tearDown can put it back.
	 */
	private String _setting;
	private GameRunner _game;
	private ArenaManager _arena;

	@Before
	public void setUp() throws Exception {
		// This is called before the property is read, so _setting captures whatever value is in
		// place after it.
		ArenaServer.startUnlessSet();
		_setting = System.getProperty(ArenaManager.SERVER_PROPERTY);
		// The server is built with port 0, and its address is then taken from getBase() rather
		// than assumed.
		_server = new ArenaServer(0);
		System.setProperty(ArenaManager.SERVER_PROPERTY, _server.getBase());
		Map<String, String> params = new HashMap<String, String>();
		// These are the form fields sent with the upload. The uuid rival-tribe is the key the
		// mirror test later reads back with getReport.
		params.put("function", "2");
		params.put("uuid", "rival-tribe");
		params.put("version", "5");
		params.put("level", "3");
		try (InputStream in = getClass().getResourceAsStream("/com/melverio/game/dinosaur/rival_report.json")) {
			// Only the path of REPORT_URL is used, joined to this server's base, so the upload
			// reaches this server whatever host the constant names.
			new FileUploadRequest(_server.getBase() + URI.create(ArenaManager.REPORT_URL).getPath(), in.readAllBytes(),
					params).sendRequest();
		}

		// The game starts only after the property is set and the rival is stored, so the first
		// fetch finds one report.
		_game = GameRunner.start().toMainScreen().pastTutorial();
		// An egg view is expected here and closed with Back. The stack must then be empty before
		// fire() taps the map.
		_game.until(() -> _game.top() instanceof EggLotteryView, 20).key(KeyEvent.KEYCODE_BACK);
		_game.until(() -> _game.top() == null, 20);
		ClientDataManager.getInstance().getUserData().addDinosaurCount(6, 20);
		_arena = ClientDataManager.getInstance().getArenaManager();
	}

	/** Back to the run's own stand-in, where uploads still under way go. */
	@After
	public void tearDown() {
		// System.setProperty throws a NullPointerException for a null value, so this relies on a
		// value having been set before setUp read it.
		System.setProperty(ArenaManager.SERVER_PROPERTY, _setting);
		_server.stop();
	}

	/** Taps the arena building, arranges the army and taps Fire. */
	private void fire() throws Exception {
		// The last facility whose function type is the arena entry is used. If there is none,
		// building stays null.
		Facility building = null;
		for (Facility f : ClientDataManager.getInstance().getMap().getInMapFacilityList()) {
			if (f.getConfigItem().functionType == FacilityConfig.FUNCTION_ENTRY_ARENA) {
				building = f;
			}
		}
		PanelsTest.tapOn(_game, building);
		ArenaConfirmView confirm = (ArenaConfirmView) _game.top();
		// Buttons are tapped only after the confirm view reaches status 1.
		_game.until(() -> confirm.getStatus() == 1, 100);
		_game.tap((AbstractDrawable) GameRunner.get(confirm, "_autoFormationButton"), confirm);
		_game.tap((AbstractDrawable) GameRunner.get(confirm, "_ok_button"), confirm);
	}

	/**
	 * Building → Fire → rivals from the stand-in → battle → result with the egg; own report
	 * kept. Past the beginners' protection (level 10), the losses, experience and daily arena task count.
	 */
	@Test
	public void arenaBattleAgainstUploadedRivalGivesEggAndUploadsOwnReport() throws Exception {
		// Right after Fire, the battle view is on top while the rivals load, and the choice view
		// follows within the bound.
		fire();
		assertTrue(_game.top() instanceof CampaignBattleView);
		_game.until(() -> _game.top() instanceof ArenaChoiceView, 200);
		ArenaChoiceView choice = (ArenaChoiceView) _game.top();
		assertEquals(1, _arena.getReportCount());
		assertEquals("Rival Tribe", _arena.getNames()[0]);
		assertEquals(3, _arena.getLevels()[0]);

		_game.until(() -> choice.getStatus() == 1, 100);
		UserData user = ClientDataManager.getInstance().getUserData();
		// _level is set to 10 by reflection to get past the beginners' protection, so this battle
		// counts losses, experience and the daily arena task.
		Field level = UserData.class.getDeclaredField("_level");
		level.setAccessible(true);
		level.set(user, 10);
		// The totals are read after the level change and just before Go, so the differences belong
		// to this battle alone.
		int dinosaurs = user.getTotalDinosaurCount(), exp = user.getExp();
		DailyTask defeatArena = null;
		for (DailyTask task : ClientDataManager.getInstance().getDailyTaskManager().getDailyTaskList()) {
			if (task.getActionId() == DailyTaskConfig.ACTION_ID_DEFEAT_ARENA_TIMES) {
				defeatArena = task;
			}
		}
		// The daily task's private _count is compared before and after the battle, and one win
		// must add exactly 1.
		int defeats = (Integer) GameRunner.get(defeatArena, "_count");
		_game.tap(((AbstractDrawable[]) GameRunner.get(choice, "_goButtons"))[0], choice);
		CampaignBattleView battle = (CampaignBattleView) _game.top();
		BattleResult result = (BattleResult) GameRunner.get(battle, "_result");
		assertEquals(-1, result.gridId);
		assertTrue(battle.isShowBattleAnimation());

		_game.until(() -> _game.top() instanceof ArenaResultView, 1000);
		LotteryManager lottery = ClientDataManager.getInstance().getLotteryManager();
		assertTrue(result.passed);
		// Losses are checked by subtraction. For example, 120 dinosaurs with a wastage total of 15
		// must leave 105.
		assertEquals(dinosaurs - result.wastage.getTotalCount(), user.getTotalDinosaurCount());
		assertEquals(exp + result.exp, user.getExp());
		assertTrue(lottery.hasEgg());
		assertFalse(lottery.hasDailyEgg());
		assertEquals(defeats + 1, GameRunner.get(defeatArena, "_count"));
		// The game's own report is read back from the server under the user's UUID. Its first
		// troop id must match the 6 added in setUp.
		JSONObject own = new JSONObject(new String(_server.getReport(ClientDataManager.getInstance().getUserData()
				.getUUID()), "UTF-8"));
		assertEquals(6, own.getJSONObject("armys").getJSONArray("troopIds").getInt(0));

		ArenaResultView view = (ArenaResultView) _game.top();
		_game.tap((AbstractDrawable) GameRunner.get(view, "_okButton"), view);
		_game.until(() -> _game.top() instanceof EggLotteryView, 20).key(KeyEvent.KEYCODE_BACK);

		// within the hour the next arena costs crystals, after confirm 15
		_game.until(() -> _game.top() == null, 20);
		// costMojo() is read before the second fire(). Confirming DIALOG_TYPE_INTO_ARENA must then
		// take exactly that many crystals.
		int crystals = user.getCrystal(), cost = _arena.costMojo();
		fire();
		_game.confirm(CommonConfirmView.DIALOG_TYPE_INTO_ARENA);
		assertEquals(crystals - cost, user.getCrystal());
		_game.until(() -> _game.top() instanceof ArenaChoiceView, 200);
	}

	/** With no server at the setting, the battle view offers retry and cancel; retry reaches the stand-in. */
	@Test
	public void unreachableServerOffersRetryAndCancel() throws Exception {
		// A ServerSocket on port 0 gets a free port, and the try block closes it again, leaving a
		// port with nothing listening.
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		System.setProperty(ArenaManager.SERVER_PROPERTY, "http://127.0.0.1:" + port);
		fire();
		CampaignBattleView battle = (CampaignBattleView) _game.top();
		AbstractDrawable retry = (AbstractDrawable) GameRunner.get(battle, "_retryButton");
		_game.until(() -> retry._visiable, 200);
		assertEquals(-2, _arena.getErrorCode());
		// Cancel empties the stack, so fire() can be called again from the map.
		_game.tap((AbstractDrawable) GameRunner.get(battle, "_cancelButton"), battle);
		_game.until(() -> _game.top() == null, 20);

		fire();
		_game.until(() -> retry._visiable, 200);
		// The property is switched to the working server after the failure and before Retry, so
		// the retry has to read the setting again to succeed.
		System.setProperty(ArenaManager.SERVER_PROPERTY, _server.getBase());
		_game.tap(retry, battle);
		// The retry button hides as soon as it is tapped, before the choice view arrives.
		assertFalse(retry._visiable);
		_game.until(() -> _game.top() instanceof ArenaChoiceView, 200);
		assertEquals(0, _arena.getErrorCode());
	}

	/** A report file the main host does not give comes from the mirror (DOWNLOAD_REPORT_RETRY_URL). */
	@Test
	public void reportMissingOnTheMainHostComesFromTheMirror() throws Exception {
		// The rival's stored bytes are copied from ArenaServer so a second server can serve them.
		byte[] rival = _server.getReport("rival-tribe");
		HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		host.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// REPORT_URL's path gets a list naming one report, r1. Any path under
			// DOWNLOAD_REPORT_RETRY_URL's path gets the rival bytes, and anything else gets an
			// empty 404, so only the retry path can deliver the report.
			byte[] body = path.equals(URI.create(ArenaManager.REPORT_URL).getPath())
					? "{\"errorCode\":0,\"reportInfos\":[{\"reportId\":\"r1\"}]}".getBytes("UTF-8")
					: path.startsWith(URI.create(ArenaManager.DOWNLOAD_REPORT_RETRY_URL).getPath()) ? rival : new byte[0];
			// Passing -1 as the length to sendResponseHeaders means no body is sent with the 404.
			exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		host.start();
		try {
			System.setProperty(ArenaManager.SERVER_PROPERTY, "http://127.0.0.1:" + host.getAddress().getPort());
			fire();
			_game.until(() -> _game.top() instanceof ArenaChoiceView, 200);
			assertEquals("Rival Tribe", _arena.getNames()[0]);
		} finally {
			// The host is stopped in finally so that a failed assertion does not leave it bound.
			// tearDown still restores the property.
			host.stop(0);
		}
	}
}
