/*
 * Measures and wraps text through a TextPool built on the test application's assets and a 512 x
 * 512 text buffer texture. Native graphics mode gives real font widths, which the width
 * comparisons depend on. The tests cover measuring at setText, wrapping at spaces under a
 * DrawPrefference width, and UIUtil.limitName shortening a name to fit a width.
 */
package com.melverio.game.font.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melverio.game.dinosaur.ui.util.UIUtil;
import com.melverio.game.font.DrawPrefference;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.ParsedStyle;
import com.melverio.game.font.TextPool;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.Texture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlainTextTest {

	private TextPool _pool;
	private FontStyle _style = new FontStyle("arial", 20, 0xff000000);

	@Before
	public void setUp() {
		_pool = new TextPool(RuntimeEnvironment.getApplication().getAssets(),
				new Texture(new OpenGLImage("images/framework/textbuffer.png", 512, 512), 512, 512));
	}

	@Test
	public void measuresAtSetText() {
		PlainText narrow = _pool.getPlainText(_style, "iiii");
		PlainText wide = _pool.getPlainText(_style);
		wide.setText("WWWW");
		// wide only gets its text after it is made, so this passes only if setText measures again.
		assertTrue(wide.getWidth() > narrow.getWidth() && narrow.getWidth() > 0);
		assertEquals(wide.getParsedStyle()._lineHeight, wide.getHeight(), 0);
	}

	@Test
	public void wrapsAtSpacesWithinTheWidth() {
		DrawPrefference pref = new DrawPrefference();
		pref.setLineWrap(true);
		pref.setWrapedWidth(100);
		String text = "aaaa bbbb cccc dddd eeee ffff";
		PlainText t = _pool.getPlainText(_style, text, pref);
		ParsedStyle ps = t.getParsedStyle();
		assertTrue(ps._lineCount > 1);
		assertTrue(t.getWidth() <= 100);
		// A wrapped text is as tall as its lines stacked at the line height.
		assertEquals(ps._lineCount * ps._lineHeight, t.getHeight(), 0);
		StringBuilder joined = new StringBuilder();
		for (int i = 0; i < ps._lineCount; i++) {
			// _lines holds a start and end index per line, so rejoining with single spaces gives
			// the text back only if each break drops exactly one space and no letter.
			joined.append(i > 0 ? " " : "").append(text, ps._lines[2 * i], ps._lines[2 * i + 1]);
		}
		assertEquals(text, joined.toString());
		// Without the preference the same text stays on one line.
		assertEquals(1, _pool.getPlainText(_style, text).getParsedStyle()._lineCount);
	}

	@Test
	public void limitNameCutsByMeasuredWidths() {
		PlainText t = _pool.getPlainText(_style);
		UIUtil.limitName(t, "Tyrannosaurus the Great", 90);
		// The full name has 23 characters, and the message shows the result when the check fails.
		assertTrue(t._text, t._text.endsWith("...") && t._text.length() < 23);
		UIUtil.limitName(t, "Rex", 90);
		assertEquals("Rex", t._text);
	}
}
