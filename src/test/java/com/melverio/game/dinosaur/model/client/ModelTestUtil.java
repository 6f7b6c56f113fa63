/*
 * Gives the tests one way to start the model and one way to compare saved games. launch resets
 * GlobalSession's context and random source and ClientDataManager's status through setStatic,
 * points FileManager at the application's assets, then calls ArchiveUtil.load, so each call acts
 * like a fresh start reading archiveFile. assertSameState walks two object graphs in step, through
 * arrays, lists, maps and the fields of every class up to Object. Each assertion message carries
 * the path to the value that differed.
 */
package com.melverio.game.dinosaur.model.client;

import android.app.Application;

import com.melverio.game.dinosaur.asset.file.FileManager;
import com.melverio.game.global.GlobalSession;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Starts the model as the game does at launch (ArchiveUtil.load), in the test's application.
 * GlobalSession is normally filled by the activity and ClientDataManager takes one archive per
 * process, so both are set here by reflection.
 */
public class ModelTestUtil {

	/** The save file ArchiveUtil writes. */
	public static File archiveFile() {
		// Built the same way on every call, so a test can overwrite the very file the next launch
		// reads.
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "archive.dat");
	}

	/** A launch: loads the saved game, or starts a new one. */
	public static Archive launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		setStatic(GlobalSession.class, "_context", app);
		// A Random seeded with 1 always yields the same sequence, so anything a new game draws
		// from it is the same across launches.
		setStatic(GlobalSession.class, "_random", new Random(1));
		// Putting the status back to STATUS_NOT_READY lets ClientDataManager take another archive
		// in the same process, so one test can launch twice.
		setStatic(ClientDataManager.class, "_status", ClientDataManager.STATUS_NOT_READY);
		// Set before load, so whatever load reads through FileManager comes from the application's
		// assets.
		FileManager.getInstance().setAssetManager(app.getAssets());
		return ArchiveUtil.getInstance().load();
	}

	/**
	 * Asserts that two object graphs hold the same saved state: every non-static, non-transient
	 * field, followed through arrays, lists, maps and the game's own classes.
	 */
	public static void assertSameState(String path, Object expected, Object actual) throws Exception {
		// Nulls, numbers, strings, booleans and sets are compared with equals and end the
		// recursion. A null on either side passes only when both are null. Sets are compared
		// whole, by their elements' equals, since they have no index to recurse by.
		if (expected == null || actual == null || expected instanceof Number || expected instanceof String
				|| expected instanceof Boolean || expected instanceof Set) {
			assertEquals(path, expected, actual);
			return;
		}
		// The runtime classes must match before descending, so a different subclass fails here
		// with its path.
		assertEquals(path, expected.getClass(), actual.getClass());
		if (expected.getClass().isArray()) {
			assertEquals(path, Array.getLength(expected), Array.getLength(actual));
			for (int i = 0; i < Array.getLength(expected); i++) {
				assertSameState(path + "[" + i + "]", Array.get(expected, i), Array.get(actual, i));
			}
		} else if (expected instanceof List) {
			// Lists become arrays and reuse the array branch: size first, then each element with
			// its index in the path, as in path[0].
			assertSameState(path, ((List<?>) expected).toArray(), ((List<?>) actual).toArray());
		} else if (expected instanceof Map) {
			// Key sets must be equal first; each value is then found by the expected key, and the
			// key goes into the path.
			assertEquals(path, ((Map<?, ?>) expected).keySet(), ((Map<?, ?>) actual).keySet());
			for (Object key : ((Map<?, ?>) expected).keySet()) {
				assertSameState(path + "[" + key + "]", ((Map<?, ?>) expected).get(key), ((Map<?, ?>) actual).get(key));
			}
		} else {
			// Every class from the runtime class up to but not including Object is visited, so
			// inherited fields are compared too; static and transient fields are skipped.
			for (Class<?> type = expected.getClass(); type != Object.class; type = type.getSuperclass()) {
				for (Field field : type.getDeclaredFields()) {
					if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
						// Needed to read private fields.
						field.setAccessible(true);
						assertSameState(path + "." + field.getName(), field.get(expected), field.get(actual));
					}
				}
			}
		}
	}

	/**
	 * Sets a static field by name whatever its access; the null target makes field.set act on the
	 * class. Throws NoSuchFieldException if the class declares no such field.
	 */
	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
