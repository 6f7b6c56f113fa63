/*
 * Each test starts the game twice. It relies on GameRunner.start's reset to load the model again
 * from archive.dat, and compares the file's bytes to see exactly when a save happens.
 */
package com.melverio.game.dinosaur;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The game saves progress on the tenth frame after a change, and the next start continues from
 * the save; an unreadable save starts a new game.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {

	/**
	 * The save in the app's files dir; the file outlives stop and new starts within a test.
	 */
	private final File _save = new File(RuntimeEnvironment.getApplication().getFilesDir(), "archive.dat");

	private static UserData user() {
		return ClientDataManager.getInstance().getUserData();
	}

	@Test
	public void savedOnTenthDirtyFrameAndContinuedNextStart() throws Exception {
		GameRunner game = GameRunner.start().toMainScreen();
		// Waits until the start's own pending save is done, so the frame count below measures this
		// change alone.
		game.until(() -> !(Boolean) GameRunner.get(ClientDataManager.getInstance(), "_dirty"), 20);
		user().addStone(-123);
		int stone = user().getStone();
		// The change is marked dirty: after nine frames the file is byte-equal, and the tenth
		// rewrites it.
		ClientDataManager.getInstance().markDirty();
		byte[] before = Files.readAllBytes(_save.toPath());
		game.frames(9);
		assertArrayEquals(before, Files.readAllBytes(_save.toPath()));
		game.frames(1);
		assertFalse(Arrays.equals(before, Files.readAllBytes(_save.toPath())));
		// After stop, the next start resets the data manager and reads the stone count back from
		// the file.
		game.stop();

		GameRunner.start().toMainScreen();
		assertEquals(stone, user().getStone());
	}

	@Test
	public void unreadableSaveStartsNewGame() throws Exception {
		GameRunner game = GameRunner.start().toMainScreen();
		int newGameStone = user().getStone();
		user().addStone(-123);
		// Saved at once on the next frame, so the file holds this change before it is overwritten.
		ClientDataManager.getInstance().markImmediatelySave();
		game.frames(1).stop();
		FileOutputStream out = new FileOutputStream(_save);
		// A valid header followed by three bytes of body; the game must fall back to a new game.
		out.write(Archive.getHeader());
		out.write(new byte[] { 1, 2, 3 });
		out.close();

		GameRunner.start().toMainScreen();
		assertEquals(newGameStone, user().getStone());
		// Level 1 and the new-game stone count show that nothing from the save was kept.
		assertEquals(1, user().getLevel());
	}
}
