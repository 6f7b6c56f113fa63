/*
 * Checks with worked numbers where LayoutUtil.layout, DrawableContainer.addChildRel and
 * FrameButton.setPosition place a Frame. Each call matches a point, given as fractions of one
 * drawable's box, with a point of another, so the scale and the setAline anchor both shift the
 * result.
 */
package com.melverio.game.drawable;

import static org.junit.Assert.assertEquals;

import com.melverio.game.dinosaur.ui.widget.FrameButton;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutUtilTest {

	/**
	 * The 256 x 256 image only backs the texture, and the frame's size is the w x h region.
	 */
	private static Frame frame(float w, float h) {
		return new Frame(new Texture(new OpenGLImage("t.png", 256, 256), w, h));
	}

	@Test
	public void alignsDrawnPointsOfScaledAnchoredDrawables() {
		Frame bg = frame(200, 100);
		bg._x = 10;
		bg._y = 20;
		Frame line = frame(100, 40);
		line.setAline(0.5f, 0.5f);
		line.setScale(2);
		// Right edge of the line on the background's left edge, 310 up.
		LayoutUtil.layout(line, 1, 0.5f, bg, 0, 0, 0, 310);
		// Scaled by 2 the line is 200 wide, and with its anchor at its middle its right edge is _x
		// + 100, so _x = 10 - 100 = -90.
		assertEquals(-90, line._x, 1e-4);
		// 20 + 310 = 330, and the line's vertical point 0.5 is its anchor, so _y is 330 itself.
		assertEquals(330, line._y, 1e-4);
		// The right edge maps back to the background's x of 10, and the centre 330 maps to 20,
		// half the unscaled height of 40.
		assertEquals(10, line.toWorldX_p(1), 1e-4);
		assertEquals(20, line.toLocalY(330), 1e-4);
	}

	@Test
	public void containerLaysChildOutAgainstItsOwnBox() {
		DrawableContainer box = new DrawableContainer(300, 200);
		box._x = 1000;
		Frame icon = frame(20, 10);
		box.addChildRel(icon, 1, 1, 1, 1, -5, -5);
		// 300 - 20 - 5 = 275 and 200 - 10 - 5 = 185 are counted in the box's own coordinates, so
		// its _x of 1000 plays no part.
		assertEquals(275, icon._x, 1e-4);
		assertEquals(185, icon._y, 1e-4);
	}

	@Test
	public void frameButtonCentresItsClickFrameOnTheNormalOne() {
		Frame normal = frame(80, 60);
		Frame click = frame(40, 20);
		new FrameButton(normal, click, 1).setPosition(0.5f, 0.5f, 0.5f, 0.5f, 0, 0);
		// (80 - 40) / 2 = 20 and (60 - 20) / 2 = 20 centre the click frame on the normal one.
		assertEquals(20, click._x, 1e-4);
		assertEquals(20, click._y, 1e-4);
	}
}
