/*
 * Launches the model through ModelTestUtil.launch, changes the archive, writes it either through
 * ClientDataManager's per-frame save or directly with ArchiveUtil.tryDump, then launches again so
 * that load reads the file back. The round trip is judged over the whole object graph with
 * ModelTestUtil.assertSameState. The upgrade is judged by the version number and by the parts
 * nulled before saving. The unreadable file is judged by the stone and level a new game starts
 * with. Each test relies on the write coming before the second launch.
 */
package com.melverio.game.dinosaur.model.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.melverio.game.dinosaur.model.client.runtime.common.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Saving and continuing: the save file round trip, older archives and unreadable files.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveUtilTest {

	@Test
	public void newGameSavedAndLoadedBackEqual() throws Exception {
		Archive archive = ModelTestUtil.launch();
		// Moving stone away from a new game's value means a load that quietly started a new game
		// would fail the comparison.
		archive.getUserData().addStone(-123);
		Map map = archive.getMap();
		map.commitCreateFacility(map.createFacility(2, 72, 69));
		// markImmediatelySave only asks for a save; the frame check that follows is what the test
		// relies on to write the file the second launch reads.
		ClientDataManager.getInstance().markImmediatelySave();
		ClientDataManager.getInstance().checkModelEveryFrame();

		Archive loaded = ModelTestUtil.launch();
		// A different object shows load built a new graph from the file instead of handing back
		// the archive already in memory.
		assertNotSame(archive, loaded);
		ModelTestUtil.assertSameState("archive", archive, loaded);
	}

	@Test
	public void olderArchiveIsUpgraded() throws Exception {
		Archive archive = ModelTestUtil.launch();
		archive.getUserData().addStone(-123);
		// Version 5 with these parts nulled makes the saved file look like an older archive; load
		// must raise the number to VERSION_NUMBER and create each part while keeping the stone.
		archive._versionNumber = 5;
		archive._socialData = null;
		archive._dinosaurPropertiesData = null;
		archive._crystalDiscountData = null;
		archive._challengeBossData = null;
		archive._potionManager = null;
		// Asserting the dump succeeded keeps a failed write from passing as a failed upgrade.
		assertTrue(ArchiveUtil.getInstance().tryDump(archive));

		Archive loaded = ModelTestUtil.launch();
		assertEquals(Archive.VERSION_NUMBER, loaded.getVersionNumber());
		assertEquals(archive.getUserData().getStone(), loaded.getUserData().getStone());
		assertNotNull(loaded.getSocialData());
		assertNotNull(loaded.getDinosaurPropertiesData());
		assertNotNull(loaded.getCrystalDiscountData());
		assertNotNull(loaded.getChallengeBossData());
		assertNotNull(loaded.getPotionManager());
	}

	@Test
	public void unreadableFileStartsNewGame() throws Exception {
		Archive archive = ModelTestUtil.launch();
		// Read before the change, so it holds the value a new game starts with.
		int startStone = archive.getUserData().getStone();
		archive.getUserData().addStone(-123);
		// A good save is written first, then overwritten with the archive's own header followed by
		// a short body that is not a saved archive.
		assertTrue(ArchiveUtil.getInstance().tryDump(archive));
		FileOutputStream out = new FileOutputStream(ModelTestUtil.archiveFile());
		out.write(Archive.getHeader());
		out.write(new byte[] { 1, 2, 3, 4, 5 });
		out.close();

		Archive loaded = ModelTestUtil.launch();
		// Stone back at startStone and level 1 show load fell back to a new game instead of
		// keeping the -123 change.
		assertEquals(startStone, loaded.getUserData().getStone());
		assertEquals(1, loaded.getUserData().getLevel());
	}
}
