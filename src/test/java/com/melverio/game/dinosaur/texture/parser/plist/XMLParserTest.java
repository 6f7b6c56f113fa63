/*
 * Parses a texture sheet plist with XMLParser after making it reachable through FileManager, then
 * checks the sheet size and the frames read from it. The test packs its resource into a temporary
 * zip and adds that zip to the application's AssetManager through the reflective addAssetPath
 * call. It then hands that manager to FileManager and parses the handle FileManager returns for
 * the name.
 */
package com.melverio.game.dinosaur.texture.parser.plist;

import static org.junit.Assert.assertEquals;

import android.content.res.AssetManager;

import com.melverio.game.dinosaur.asset.file.FileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class XMLParserTest {

	@Test
	public void readsTheSheetSizeAndEveryFrame() throws Exception {
		// The game has no plist asset, so the test sheet (a resource next to this class) is packed
		// as assets/sheet.plist into a zip that the app's AssetManager takes as an asset path.
		File zip = File.createTempFile("sheet", ".zip");
		// The zip is removed when the JVM exits rather than at the end of the test, since the
		// asset manager has it open as an asset path.
		zip.deleteOnExit();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
				InputStream in = getClass().getResourceAsStream("sheet.plist")) {
			out.putNextEntry(new ZipEntry("assets/sheet.plist"));
			// transferTo copies the whole resource into the open entry; try-with-resources closes
			// the zip before the asset manager reads it.
			in.transferTo(out);
		}
		AssetManager am = RuntimeEnvironment.getApplication().getAssets();
		// addAssetPath is reached by reflection because it is not part of AssetManager's public
		// API.
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(am, zip.getPath());
		FileManager.getInstance().setAssetManager(am);

		Textures ts = XMLParser.parse(FileManager.getInstance().getFileHandle("sheet.plist"));
		assertEquals(64, ts._width);
		assertEquals(128, ts._height);
		ArrayList<Frame> frames = ts.getFrames();
		assertEquals(2, frames.size());
		// Frames keep the sheet's order, and a dotted name is kept whole.
		assertEquals("a.b", frames.get(0)._name);
		Frame hero = ts.getFrame("hero");
		assertEquals(2f, hero._x, 0f);
		assertEquals(4f, hero._y, 0f);
		assertEquals(30f, hero._width, 0f);
		assertEquals(40f, hero._height, 0f);
		// Offsets may be fractional and negative; the untrimmed size of 32 by 44 is larger than
		// the trimmed 30 by 40.
		assertEquals(1.5f, hero._offsetX, 0f);
		assertEquals(-2f, hero._offsetY, 0f);
		assertEquals(32f, hero._orgWidth, 0f);
		assertEquals(44f, hero._orgHeight, 0f);
	}
}
