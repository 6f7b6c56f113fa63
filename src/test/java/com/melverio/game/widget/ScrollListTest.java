/*
 * Drives a horizontal ScrollList of ten 100-wide cells with synthetic MotionEvents and checks how
 * far it scrolls and what it selects, unselects and clicks. The listener records every callback as
 * a string in _events, so each test compares the whole sequence. The list sits at 50, 20, so a
 * touch's local point is its own less 50 in x and 20 in y. The second test also draws frames
 * through a GL10 that does nothing, to let an overscroll glide back.
 */
package com.melverio.game.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.model.Component;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.Texture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class ScrollListTest {

	/** A 100 x 100 element that knows its index. */
	static class Cell extends AbstractDrawable {
		final int _index;

		Cell(int index) {
			_index = index;
			_width = 100;
			_height = 100;
		}

		@Override
		protected void drawComponent(GL10 gl) {
		}
	}

	private final List<String> _events = new ArrayList<String>();
	private ScrollList<Cell> _list;
	private long _time;

	@Before
	public void setUp() {
		final Cell[] cells = new Cell[10];
		for (int i = 0; i < cells.length; i++) {
			cells[i] = new Cell(i);
		}
		Scrollable.LayoutParam p = ScrollList.getLayoutParam(400, 110, 100, 100, 1);
		p._horizontal = true;
		p._backinner = 400;
		p._backouter = 400;
		p._flipparam = 0.5f;
		OpenGLImage img = new OpenGLImage("bar.png", 128, 16);
		Texture under = new Texture(img, 72, 6);
		Texture above = new Texture(img, 72, 4);
		// No reference is kept, so the Component is built only for what its constructor does with
		// the bar image and its two textures.
		new Component(null, null, 0, new OpenGLImage[] { img }, new Texture[] { under, above });
		ListAdapter<Cell> adapter = new ListAdapter<Cell>() {
			public int getSize() {
				return cells.length;
			}

			public Cell getElement(int index) {
				return cells[index];
			}
		};
		ScrollList.IScrollListener<Cell> listener = new ScrollList.IScrollListener<Cell>() {
			public void onItemClick(Cell e, float x, float y, int index) {
				// Both the element's own _index and the list's index are recorded, so a click has
				// to name the same element both ways.
				_events.add("click " + e._index + " " + index + " " + x + " " + y);
			}

			public void onItemSelect(Cell e, float x, float y, int index) {
				_events.add("select " + index);
			}

			public void onItemUnSelect(Cell e, float x, float y, int index) {
				_events.add("unselect " + index);
			}
		};
		_list = new ScrollList<Cell>(adapter, listener, new ListProgressMsg(p, under, above), p);
		_list.layoutTo(0, 0, 50, 20);
		_list.setStickelement(false);
	}

	private void touch(int action, float x, float y) {
		// Each event comes 20 ms after the one before it.
		_time += 20;
		_list.onTouch(x, y, MotionEvent.obtain(0, _time, action, x, y, 0));
	}

	@Test
	public void dragScrollsAndATapPicksTheElementUnderIt() {
		// Local x 300 is the left edge of element 3, which is why it is selected on the down.
		touch(MotionEvent.ACTION_DOWN, 350, 70);
		touch(MotionEvent.ACTION_MOVE, 300, 70);
		touch(MotionEvent.ACTION_MOVE, 150, 70);
		touch(MotionEvent.ACTION_UP, 150, 70);
		assertEquals(-200f, _list.getScroll(), 0f);
		// the drag unselected what it went down on and clicked nothing
		assertEquals(List.of("select 3", "unselect 3"), _events);
		_events.clear();
		// local x 130 + 200 scrolled = 330: element 3, 30 into it; local y 50 is 40 above its bottom
		touch(MotionEvent.ACTION_DOWN, 180, 70);
		// A 1-unit move still counts as a tap, and the click reports the up point: 181 - 50 + 200
		// - 300 = 31 into element 3.
		touch(MotionEvent.ACTION_UP, 181, 70);
		assertEquals(List.of("select 3", "unselect 3", "click 3 3 31.0 40.0"), _events);
	}

	@Test
	public void releasedBeyondTheStartItGlidesBack() {
		touch(MotionEvent.ACTION_DOWN, 100, 70);
		touch(MotionEvent.ACTION_MOVE, 150, 70);
		touch(MotionEvent.ACTION_MOVE, 250, 70);
		touch(MotionEvent.ACTION_UP, 250, 70);
		// The drag pulled the list 250 - 100 = 150 past its start.
		assertEquals(150f, _list.getScroll(), 0f);
		// Every GL10 call does nothing and returns 0 where an int is due and null otherwise, so
		// drawing needs no OpenGL context.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, m, args) -> m.getReturnType() == int.class ? 0 : null);
		for (int i = 0; i < 30; i++) {
			// Under Robolectric SystemClock.sleep advances the simulated clock, so 30 frames 20 ms
			// apart give the glide 600 ms.
			SystemClock.sleep(20);
			_list.drawing(gl);
		}
		assertEquals(0f, _list.getScroll(), 0f);
	}
}
