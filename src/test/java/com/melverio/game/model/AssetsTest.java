/*
 * Decodes every image of every Component that D.createCompMgr builds from the app's resources. It
 * compares each bitmap's pixel size with the declared size, then checks how many images it saw.
 */
package com.melverio.game.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melverio.D;
import com.melverio.game.textures.OpenGLImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.io.InputStream;

/**
 * The placeholder art: every image of D's components is in the app's assets and decodes at the
 * size its OpenGLImage declares, which the texture regions are cut from.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetsTest {

	@Test
	public void everyImageOfDDecodesAtItsDeclaredSize() throws IOException {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		AssetManager am = res.getAssets();
		int n = 0;
		for (Component c : D.createCompMgr(res)._components) {
			for (OpenGLImage img : c._nativeImgs) {
				// A missing asset makes open throw and fails the test, while a file that is not an
				// image makes decodeStream return null, which the check below reports with its
				// path.
				InputStream in = am.open(img._path);
				Bitmap b = BitmapFactory.decodeStream(in);
				in.close();
				assertNotNull(img._path, b);
				assertEquals(img._path, (int) img._imgwidth, b.getWidth());
				assertEquals(img._path, (int) img._imgheight, b.getHeight());
				n++;
			}
		}
		// The total catches any image added to D or dropped from it.
		assertEquals(415, n);
	}
}
