/*
 * Launches a fresh model before each test and works UserData, the daily task manager, LocalTime
 * and DinosaurPropertiesManager while Robolectric's clock is moved by hand. checkForNewDay is
 * called after each move: it counts consecutive login days, raises the egg-view flag and renews
 * the daily tasks only when the day has changed. The clock test dumps the archive, puts the clock
 * back and launches again, so the first time read after launch is earlier than the one saved.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ArchiveUtil;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ModelTestUtil;
import com.melverio.game.dinosaur.model.client.runtime.task.DailyTask;
import com.melverio.game.dinosaur.model.client.runtime.task.DailyTaskManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The player's days, clock and dinosaur attributes.
 * The model is instrumented so that its wall clock follows Robolectric's SystemClock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.melverio.game.dinosaur.model")
public class PlayerTest {

	private Archive _archive;
	private UserData _user;

	@Before
	public void setUp() throws Exception {
		_archive = ModelTestUtil.launch();
		_user = _archive.getUserData();
	}

	/** Today's "gain equipment" task (action 2, 8 items). */
	private DailyTask equipmentTask() {
		// Scans today's list for action id 2 and gives null when no such task was drawn.
		for (DailyTask task : _archive.getDailyTaskManager().getDailyTaskList()) {
			if (task.getActionId() == 2) {
				return task;
			}
		}
		return null;
	}

	@Test
	public void aNewDayGivesTheDailyEggAndFreshDailyTasks() {
		DailyTaskManager daily = _archive.getDailyTaskManager();
		// 36 hours cross at least one day boundary, whatever hour the launch started at.
		ShadowSystemClock.advanceBy(Duration.ofHours(36));
		_user.checkForNewDay();
		assertEquals(1, _user.getContinuouslyLoginDays());
		assertEquals(4, daily.getDailyTaskList().size());
		// Eight gains meet the task's count, completing it.
		for (int i = 0; i < 8; i++) {
			daily.gainEquipment();
		}
		assertTrue(equipmentTask().isCompleted());
		// With the flag cleared, a second check on the same day must leave it down, so the egg
		// view shows once a day.
		_user.resetShowEggViewFlag();
		_user.checkForNewDay();
		assertFalse(_user.isShowEggViewFlag());

		// One more day makes the logins consecutive at 2, brings back the egg flag and the daily
		// egg, and renews the tasks, so the equipment task is no longer completed.
		ShadowSystemClock.advanceBy(Duration.ofDays(1));
		_user.checkForNewDay();
		assertEquals(2, _user.getContinuouslyLoginDays());
		assertTrue(_user.isShowEggViewFlag());
		assertTrue(_archive.getLotteryManager().hasDailyEgg());
		assertFalse(equipmentTask().isCompleted());
	}

	@Test
	public void aClockSetBackWhileTheGameWasClosedIsDetected() throws Exception {
		ShadowSystemClock.advanceBy(Duration.ofHours(2));
		// A forward jump of 2 hours counts no hack.
		ClientDataManager.getInstance().getTime();
		assertEquals(0, _archive.getLocalTime().getTimeHackCount());
		assertTrue(ArchiveUtil.getInstance().tryDump(_archive));

		// reset puts the clock back to its start, 2 hours before the time in the saved archive, as
		// if the device clock had been set back while the game was closed.
		ShadowPausedSystemClock.reset();
		LocalTime time = ModelTestUtil.launch().getLocalTime();
		// The first time read after the launch raises the flag and counts the hack once.
		ClientDataManager.getInstance().getTime();
		assertTrue(time.isTimeHackFlag());
		assertEquals(1, time.getTimeHackCount());
	}

	@Test
	public void anAttributeUpgradeIsPaidWithCrystals() {
		DinosaurPropertiesManager properties = DinosaurPropertiesManager.getInstance();
		int crystal = _user.getCrystal();
		// Arguments are dinosaur 1 and property 1, the property whose level shows as hpLevel
		// below; its first level costs 5 crystals.
		assertEquals(5, properties.getNextLevelPropertyCost(1, 1));
		properties.upgradeDinosaurPropertiesInfo(1, 1);
		assertEquals(crystal - 5, _user.getCrystal());
		// Dinosaur 1 has 30 hp; the first level adds 3 percent.
		assertEquals(30.9f, properties.getHp(1), 0.001f);
		// The null instance gives the base 30, untouched by the upgrade just bought.
		assertEquals(30f, DinosaurPropertiesManager.getNullInstance().getHp(1), 0.001f);
		assertEquals(1, properties.getDinosaurPropertiesInfo(1).hpLevel);
	}
}
