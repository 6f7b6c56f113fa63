/*
 * Checks ConfigManager's lookups against values in the game's tables: shop tab lists and dinosaur
 * order, construct rows by facility and level, output rows by facility, level and duration, null
 * for ids with no row, and names that follow Configs.sLocale. It runs as a plain JUnit test
 * without the Robolectric runner and uses the singleton directly.
 */
package com.melverio.game.dinosaur.model.client.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melverio.game.dinosaur.model.client.config.common.DinosaurNameConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConstructConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityOutputConfig;
import com.melverio.game.global.Configs;

import java.util.Arrays;

import org.junit.Test;

public class ConfigManagerTest {

	/**
	 * The singleton is shared by every test, so global state one test changes must be put back.
	 */
	private final ConfigManager _cm = ConfigManager.getInstance();

	@Test
	public void shopTabsAndDinosaursFollowTheTables() {
		// assertEquals on lists checks order as well as members, so a reordered table fails.
		assertEquals(Arrays.asList(2, 4, 5, 6), _cm.getTabContentBuilding());
		assertEquals(Arrays.asList(105, 104, 101, 106, 103, 102), _cm.getTabContentMiracle());
		// Only the nest tab's first three entries are pinned; the decor tab is pinned by its size
		// of 30 and its first three.
		assertEquals(Arrays.asList(10013, 10007, 10001), _cm.getTabContentNest().subList(0, 3));
		assertEquals(30, _cm.getTabContentDecor().size());
		assertEquals(Arrays.asList(1013, 1002, 1007), _cm.getTabContentDecor().subList(0, 3));
		// The expected order steps through ids in threes: 13, 7, 1, then each plus one, up to 18,
		// 12, 6.
		assertArrayEquals(new int[] {13, 7, 1, 14, 8, 2, 15, 9, 3, 16, 10, 4, 17, 11, 5, 18, 12, 6},
				_cm.getSortedDinosaurIds());
	}

	@Test
	public void constructRowByFacilityAndLevel() {
		// Arguments are facility then level; the row found echoes the facility id and asks for
		// satisfyLevel 11 and 900 stone.
		FacilityConstructConfig.FacilityConstructConfigItem item = _cm.getFacilityConstructConfig().getConfigItem(2, 3);
		assertEquals(2, item.itemId);
		assertEquals(11, item.satisfyLevel);
		assertEquals(900, item.costStone);
		// Facility 2 has no level-11 row, and a missing row gives null rather than an exception.
		assertNull(_cm.getFacilityConstructConfig().getConfigItem(2, 11));
	}

	@Test
	public void outputRowByFacilityLevelAndDuration() {
		// Arguments are facility, level and duration id; the row for duration 3 yields 6000 grass.
		FacilityOutputConfig.FacilityOutputConfigItem item = _cm.getFacilityOutputConfig().getConfigItem(5, 2, 3);
		assertEquals(3, item.durationId);
		assertEquals(FacilityConfig.OUTPUT_RESOURCE_GRASS, item.outputType);
		assertEquals(6000, item.outputCount);
	}

	@Test
	public void unknownIdGivesNull() {
		// Neither id 0 nor 4045 has a row, so both lookups give null.
		assertNull(_cm.getDinosaurConfig().getByConfigId(0));
		assertNull(_cm.getTaskConfig().getByConfigId(4045));
	}

	@Test
	public void textFollowsLocale() {
		DinosaurNameConfig names = _cm.getDinosaurNameConfig();
		// sLocale is a global static, so finally puts it back to 1 even when an assertion fails,
		// leaving other tests in locale 1.
		try {
			Configs.sLocale = 2;
			assertEquals("古巨蜥", names.getText(2));
			Configs.sLocale = 1;
			assertEquals("Megalania", names.getText(2));
			// The locale-2 name is found while sLocale is 1, so getConfigIdByName is not limited
			// to the current locale.
			assertEquals(2, names.getConfigIdByName("古巨蜥"));
		} finally {
			Configs.sLocale = 1;
		}
	}
}
