/*
 * Feeds synthetic down, move and up events to a UITouchChecker over two Buttons and checks which
 * ids its ClickListener reports. A click needs both the down and the up on the same enabled
 * button. onTouch answers true for touches on a button and false at 10, 10, where there is none.
 */
package com.melverio.game.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.Texture;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TouchCheckerTest {

	private final List<Integer> _clicks = new ArrayList<Integer>();
	private Button _button;
	private UITouchChecker _checker;

	@Before
	public void setUp() {
		Texture t = new Texture(new OpenGLImage("b.png", 64, 32), 40, 20);
		_button = Button.createButton(t, t, 7);
		// Laid out at 100, 50, this button takes the touches at 110, 60 and 120, 65.
		_button.layoutTo(0, 0, 100, 50);
		Button other = Button.createButton(t, 8);
		other.layoutTo(0, 0, 300, 50);
		_checker = new UITouchChecker(new AbstractButton[] { other, _button }, new TouchChecker.ClickListener() {
			@Override
			public void buttonClick(AbstractButton button) {
				_clicks.add(button.getId());
			}
		});
	}

	private boolean touch(int action, float x, float y) {
		return _checker.onTouch(x, y, MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void upOnThePressedButtonClicksIt() {
		assertTrue(touch(MotionEvent.ACTION_DOWN, 110, 60));
		assertTrue(touch(MotionEvent.ACTION_UP, 120, 65));
		assertEquals(List.of(7), _clicks);
	}

	@Test
	public void noClickWhenReleasedElsewhereOrDisabledOrOnNothing() {
		touch(MotionEvent.ACTION_DOWN, 110, 60);
		// Leaving the button before the up loses the click.
		touch(MotionEvent.ACTION_MOVE, 200, 60);
		touch(MotionEvent.ACTION_UP, 200, 60);
		// A disabled button gives no click, even for a down and an up right on it.
		_button.setDisable(true);
		touch(MotionEvent.ACTION_DOWN, 110, 60);
		touch(MotionEvent.ACTION_UP, 110, 60);
		assertFalse(touch(MotionEvent.ACTION_DOWN, 10, 10));
		assertTrue(_clicks.isEmpty());
	}
}
