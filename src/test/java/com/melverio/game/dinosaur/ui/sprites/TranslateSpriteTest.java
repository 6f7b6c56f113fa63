/*
 * Drives a TranslateSprite by hand on a drawable whose drawing does nothing. It checks that
 * repeated update calls carry the drawable's x from 0 to 100 in five steps, and that the sprite
 * then stops by itself.
 */
package com.melverio.game.dinosaur.ui.sprites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melverio.game.drawable.AbstractDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class TranslateSpriteTest {

	@Test
	public void runsItsStepsAndStopsOnTheTarget() {
		AbstractDrawable d = new AbstractDrawable() {
			@Override
			protected void drawComponent(GL10 gl) {
			}
		};
		TranslateSprite s = new TranslateSprite();
		s.setObj(d);
		s.setOffsetX(0, 100);
		s.setStep(5);
		s.setDeltaTime(0);
		s.start();
		// The cap of 50 updates only keeps the loop finite should the sprite never stop.
		for (int i = 0; i < 50 && s.isStart(); i++) {
			s.update();
		}
		assertFalse(s.isStart());
		assertEquals(5, s.getCurrentStep());
		assertEquals(100f, d._x, 0f);
	}
}
