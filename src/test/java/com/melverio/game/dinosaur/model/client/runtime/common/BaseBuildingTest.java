/*
 * Launches a fresh model before each test, keeps its Map and UserData, and drives facilities
 * through their life. createFacility and commitCreateFacility build and pay, update after a
 * Robolectric clock move recomputes the facility, and startProduce and harvest run production. The
 * speed-up calls trade crystals for time. As the tests use them, status 1 is under construction, 2
 * is built and idle, 3 is producing and 4 is ready to harvest. CheckUtils and the Map's count
 * limit are checked for a player short of stone or level.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ModelTestUtil;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.util.CheckUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The base: building, production, harvest and the checks made before a purchase.
 * The model is instrumented so that its wall clock follows Robolectric's SystemClock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.melverio.game.dinosaur.model")
public class BaseBuildingTest {

	/** Stone quarry (resource building), level 1: 100 stone, 50 grass, 1 minute, 10 exp. */
	private static final int QUARRY = 2;
	/** Nest of dinosaur 1, level 1: built from user level 3; a run takes 1 minute and 100 meat. */
	private static final int NEST = 10001;

	/**
	 * Taken from the archive setUp launches before each test.
	 */
	private Map _map;
	private UserData _user;

	@Before
	public void setUp() throws Exception {
		Archive archive = ModelTestUtil.launch();
		_map = archive.getMap();
		_user = archive.getUserData();
	}

	/**
	 * Creating and committing together make one purchase: stone and grass are already taken when
	 * build returns.
	 */
	private Facility build(int configId) {
		Facility facility = _map.createFacility(configId, 72, 69);
		_map.commitCreateFacility(facility);
		return facility;
	}

	@Test
	public void constructionIsPaidTimedAndSpedUpWithCrystals() {
		int stone = _user.getStone(), grass = _user.getGrass(), crystal = _user.getCrystal();
		Facility quarry = build(QUARRY);
		assertEquals(stone - 100, _user.getStone());
		assertEquals(grass - 50, _user.getGrass());
		// Half of the quarry's 1-minute build leaves it under construction, and the remaining 30
		// seconds cost 1 crystal to skip.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
		// The clock moves only on advanceBy, and the facility is examined through update after
		// each move.
		quarry.update();
		assertEquals(1, quarry.getStatus());
		assertEquals(1, quarry.getSpeedUpCrystals());
		quarry.speedUpBuild();
		assertEquals(2, quarry.getStatus());
		assertEquals(crystal - 1, _user.getCrystal());
	}

	@Test
	public void productionIsPaidTimedAndSpedUpWithCrystals() {
		Facility nest = build(NEST);
		// Two minutes cover the nest's 1-minute build, so the nest is built before startProduce.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
		nest.update();
		int meat = _user.getMeat(), crystal = _user.getCrystal();
		// The run takes 100 meat; its 20 dinosaurs count in getDinosaurPopulationInBuild until
		// harvest moves them to the player's count for dinosaur 1.
		nest.startProduce(1);
		assertEquals(3, nest.getStatus());
		assertEquals(meat - 100, _user.getMeat());
		assertEquals(20, _map.getDinosaurPopulationInBuild());
		nest.speedUpProduce();
		assertEquals(4, nest.getStatus());
		assertEquals(crystal - 1, _user.getCrystal());
		// harvest returns the number produced, 20, and puts the nest back to status 2 for another
		// run.
		assertEquals(20, nest.harvest());
		assertEquals(20, _user.getDinosaurCount(1));
		assertEquals(2, nest.getStatus());
	}

	@Test
	public void harvestGivesResourcesAndExperienceUpToTheNextLevel() {
		Facility quarry = build(QUARRY);
		ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
		quarry.update();
		// Duration id 3 ends within the 8 hours advanced and yields 3000 stone.
		quarry.startProduce(3);
		ShadowSystemClock.advanceBy(Duration.ofHours(8));
		quarry.update();
		assertEquals(4, quarry.getStatus());
		int stone = _user.getStone(), crystal = _user.getCrystal();
		quarry.harvest();
		// 10 exp from building and 40 from the run reach level 1's 50; level 2 gives 200 stone and 1 crystal.
		assertEquals(2, _user.getLevel());
		assertEquals(0, _user.getExp());
		assertEquals(stone + 3000 + 200, _user.getStone());
		assertEquals(crystal + 1, _user.getCrystal());
		// needUpgrade is still true after harvest has already raised the level.
		assertTrue(_user.needUpgrade());
	}

	@Test
	public void shortResourcesAndLevelLocksAreReported() {
		// Adding the difference sets stone to exactly 50, half the quarry's 100.
		_user.addStone(50 - _user.getStone());
		assertFalse(CheckUtils.isStoneEnough(100));
		assertTrue(CheckUtils.isGrassEnough(50));
		// The nest's required level is read from the table, so the check follows the data; a new
		// player is below it.
		int nestLevel = ConfigManager.getInstance().getFacilityConstructConfig().getConfigItem(NEST, 1).satisfyLevel;
		assertFalse(CheckUtils.isLevelEnough(nestLevel));
		assertFalse(_user.isUnlocked(1));
		// With 50 + 100 = 150 stone, one quarry can be paid for, and that one build takes the
		// quarry count from under its limit to the limit.
		assertFalse(_map.isFacilityCountLimitReached(QUARRY));
		_user.addStone(100);
		build(QUARRY);
		assertTrue(_map.isFacilityCountLimitReached(QUARRY));
	}

	@Test
	public void sceneryStandsOnLockedLandAndGoesWithIt() {
		// A non-empty list keeps the loop below from passing with nothing checked.
		assertFalse(_map.getInMapFakeFacilityList().isEmpty());
		for (Facility decor : _map.getInMapFakeFacilityList()) {
			// A grid position maps to a land block by floorDiv((position - 30), 15): row 47 gives
			// 17 / 15 = 1. floorDiv puts positions below 30 in block -1 instead of rounding them
			// to 0.
			assertFalse(_map.isUnlocked(Math.floorDiv(decor.getRow() - 30, 15), Math.floorDiv(decor.getCol() - 30, 15)));
		}
		// Grid (47, 62) lies in row block 1 and column block (62 - 30) / 15 = 2, which is block
		// index 1 * 6 + 2 = 8.
		Facility inBlock = _map.getFacilityInGrid(32 + 15, 32 + 30);
		assertTrue(inBlock.isFake());
		// Unlocking that block deletes the scenery on it and frees its grid.
		_map.unlockMapBlock(1 * 6 + 2);
		assertTrue(inBlock.isDeleted());
		assertTrue(_map.isValidGrid(32 + 15, 32 + 30));
	}
}
