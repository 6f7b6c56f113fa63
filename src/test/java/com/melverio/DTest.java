package com.melverio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melverio.game.model.ComponentManager;
import com.melverio.game.textures.PlistTexture;
import com.melverio.game.textures.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DTest {

	private final ComponentManager _mgr = D.createCompMgr(RuntimeEnvironment.getApplication().getResources());

	/** Every constant of every id group resolves into the component whose images the group names. */
	@Test
	public void everyGroupIdResolvesInItsComponent() throws Exception {
		int groups = 0;
		for (Class<?> group : D.class.getClasses()) {
			for (Field f : group.getFields()) {
				if (!f.getName().equals("__ID")) {
					String path = _mgr.getGLTexture(f.getInt(null))._nativeRef._path;
					assertTrue(group.getSimpleName() + "." + f.getName() + " -> " + path,
							path.matches(".*/" + group.getSimpleName() + "[/_.].*"));
				}
			}
			groups++;
		}
		assertEquals(D.COMPONENTS, groups);
	}

	@Test
	public void packedIdsResolveToTheirTextures() {
		Texture shop = _mgr.getGLTexture(D.EquipmentStore.JURASSIC_SHOP);
		assertEquals("images/EquipmentStore/Jurassic_Shop.png", shop._nativeRef._path);
		assertEquals(252f, shop._width, 0);
		assertEquals(44f, shop._height, 0);
		assertEquals(252f / 256, shop._u1, 1e-6);

		// arena[4] = (-8,-6,236,236, 9,7,221,221) in 512x256: pixels at (1,1,221,221), drawn 9 from
		// the left and 236-7-221 = 8 from the bottom of its 236x236 box.
		Texture flash = _mgr.getGLTexture(D.arena.ARENA_FLASH);
		assertTrue(flash instanceof PlistTexture);
		assertEquals("images/plist/arena_2.png", flash._nativeRef._path);
		assertEquals(236f, flash._width, 0);
		assertEquals(236f, flash._height, 0);
		assertEquals(1f / 512, flash._u0, 1e-6);
		assertEquals(1f / 256, flash._v0, 1e-6);
		assertEquals(222f / 512, flash._u1, 1e-6);
		assertEquals(222f / 256, flash._v1, 1e-6);
		assertEquals(9f, flash._ox, 0);
		assertEquals(8f, flash._oy, 0);
	}
}
