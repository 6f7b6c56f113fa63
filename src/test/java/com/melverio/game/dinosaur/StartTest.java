/*
 * Starts the game once with no save file and plays it to the main screen under Robolectric. It
 * then checks that the game is started at level 1, that the menu's two counters match the user's
 * crystal and stone amounts, and that the save file now exists.
 */
package com.melverio.game.dinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.global.GlobalSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The launcher starts GameActivity; after the logo and the title, Play shows the main screen
 * with the player's data. Run alone, it is the README's start command and prints what opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartReachesMainScreenWithNewGame() throws Exception {
		File save = new File(RuntimeEnvironment.getApplication().getFilesDir(), "archive.dat");
		// Precondition: no save may exist before the start, so the final existence check shows
		// that this run wrote it.
		assertFalse(save.exists());
		GameRunner game = GameRunner.start().toMainScreen().frames(20);
		assertTrue(GlobalSession.getGame().isStarted());
		UserData user = ClientDataManager.getInstance().getUserData();
		assertEquals(1, user.getLevel());
		// The menu's counters are read by the field names given as strings to GameRunner.get, so
		// renaming those fields breaks the test only when it runs.
		assertEquals(user.getCrystal(), GameRunner.get(GlobalSession.getUIController().getMenu(), "_moshiNum"));
		assertEquals(user.getStone(), GameRunner.get(GlobalSession.getUIController().getMenu(), "_stonesNum"));
		assertFalse(game.activity.isFinishing());
		assertTrue(save.exists());
	}
}
