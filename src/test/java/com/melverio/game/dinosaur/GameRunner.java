/*
 * Drives the game as a scripted player under Robolectric. start puts the data and social
 * singletons back to a fresh-process state. The constructor builds the activity and hands its
 * renderer a StandInGL10. Every later step ends in frames, which moves the main looper on, draws
 * one frame and calls report. tap maps design-space points, through any containers, to screen
 * pixels before dispatching them. The static get reaches the private fields the tests read. The
 * instance remembers the last printed screen, open views and player line, so report prints only
 * what changed; calls chain from start through toMainScreen and onward.
 */
package com.melverio.game.dinosaur;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;
import com.melverio.game.dinosaur.ui.CommonConfirmView;
import com.melverio.game.dinosaur.ui.DialogContainer;
import com.melverio.game.dinosaur.ui.UIController;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.gl.StandInGL10;
import stubs.server.ArenaServer;
import stubs.server.SocialServer;

/**
 * Runs the game as a device does: a new process, the launcher starting GameActivity (create,
 * start, resume, window focus) on an 800 x 480 landscape screen, then frames through BaseGraphics'
 * renderer with the GL10 stand-in, each after FRAME_MS of the main looper's clock (the game clock)
 * and SLEEP_MS of the wall clock (the views' animations). Touches and keys go to the activity. It
 * prints each screen and view as it opens, and the player's level, resources and crystals when
 * they change. The looper's clock gains about 40 ms a frame on the wall clock: past about 1,400
 * frames in one start, LocalTime takes that for a clock set back.
 */
public class GameRunner {

	/**
	 * Looper time added per frame, so the game clock runs at about 1000 / 42, or roughly 24 frames
	 * a second.
	 */
	public static final long FRAME_MS = 42;
	/**
	 * Real time slept per frame, so animations timed on the wall clock move a little each frame;
	 * being far shorter than FRAME_MS, it is why the two clocks drift apart.
	 */
	public static final long SLEEP_MS = 2;

	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;
	/**
	 * The activity's renderer, read from its private graphics field; frames calls it on the test
	 * thread, as no GL thread runs here.
	 */
	private final BaseGraphics _graphics;
	/**
	 * One GL object shared by surface creation, the size change and every frame.
	 */
	private final StandInGL10 _gl = new StandInGL10();
	/**
	 * Last screen printed; it starts at logo because the constructor prints that line itself.
	 */
	private String _screen = "logo";
	/**
	 * Views open on the previous frame, so report prints only views that appeared since.
	 */
	private List<DialogContainer> _open = new ArrayList<DialogContainer>();
	/**
	 * Last player line printed; empty, so the first main-screen frame always prints one.
	 */
	private String _player = "";

	/** Starts the game in a new process: no views yet, the model loaded again from the save file. */
	public static GameRunner start() throws Exception {
		// the arena and social servers' stand-ins on 127.0.0.1, unless their properties name servers
		ArenaServer.startUnlessSet();
		SocialServer.startUnlessSet();
		// Clears the controllers left by an earlier start; report and views rely on a null UI
		// controller until the new activity builds one.
		GlobalSession.setUIController(null);
		GlobalSession.setMapController(null);
		// Static fields other than _status keep their values. _status goes back to not ready, so
		// the model is loaded again, and every instance field of the singleton is cleared.
		for (Field f : ClientDataManager.class.getDeclaredFields()) {
			f.setAccessible(true);
			if (f.getName().equals("_status")) {
				f.set(null, ClientDataManager.STATUS_NOT_READY);
			} else if (!Modifier.isStatic(f.getModifiers())) {
				// Booleans become false, ints 0 and every other type null.
				f.set(ClientDataManager.getInstance(), f.getType() == boolean.class ? (Object) false
						: f.getType() == int.class ? (Object) 0 : null);
			}
		}
		// Same reset for the social manager's instance fields: booleans false, the rest null; its
		// static fields are left alone.
		for (Field f : SocialManager.class.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers())) {
				f.setAccessible(true);
				f.set(SocialManager.getInstance(), f.getType() == boolean.class ? (Object) false : null);
			}
		}
		// Construction comes after both resets, so the new activity starts from the cleared state.
		return new GameRunner();
	}

	private GameRunner() throws Exception {
		// Set before the activity is built; at mdpi one dp is one pixel, so the view lays out at
		// 800 by 480 pixels.
		RuntimeEnvironment.setQualifiers("w800dp-h480dp-land-mdpi");
		// setup runs create, start, postCreate and resume and makes the activity visible.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// Focus is a separate callback; the idle then runs what the lifecycle posted to the main
		// looper before the renderer is touched.
		controller.windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		_graphics = (BaseGraphics) get(activity, "graphics");
		// Surface callbacks are called by hand in GLSurfaceView's order, created then changed with
		// the laid-out view size, and both come before any onDrawFrame.
		_graphics.onSurfaceCreated(_gl, null);
		_graphics.onSurfaceChanged(_gl, _graphics.getView().getWidth(), _graphics.getView().getHeight());
		// Matches the initial _screen, so report does not print logo a second time.
		System.out.println("screen: logo");
	}

	/** Runs n frames. */
	public GameRunner frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			// The looper moves first, so messages and timers due within the frame run before the
			// draw sees their results.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
			Thread.sleep(SLEEP_MS);
			_graphics.onDrawFrame(_gl);
			// Called after every frame, so any screen, view or player change shows in the output
			// on the frame it happened.
			report();
		}
		return this;
	}

	/** Runs frames until done says so; fails after max frames. */
	public GameRunner until(Callable<Boolean> done, int max) throws Exception {
		// done is checked before each frame, so a condition already true runs no frame. With max
		// 3, frames run after checks 0, 1 and 2, and the fourth check (i == 3) throws if done is
		// still false.
		for (int i = 0; !done.call(); i++) {
			if (i == max) {
				throw new AssertionError("not reached in " + max + " frames");
			}
			frames(1);
		}
		return this;
	}

	/** Runs frames until the title offers Play, taps it, and runs until the main screen shows. */
	public GameRunner toMainScreen() throws Exception {
		// Up to 300 frames for the loading view to exist and its play button to become visible;
		// the null check comes first because get needs an object.
		until(() -> game("_loadingView") != null && ((AbstractDrawable) get(game("_loadingView"), "_play"))._visiable, 300);
		// The play button is given the loading view as its container, so its centre is mapped
		// through that view's transform.
		tap((AbstractDrawable) get(game("_loadingView"), "_play"), (AbstractDrawable) game("_loadingView"));
		// The game clears its loading view when the title closes; report switches to main on the
		// same frame.
		return until(() -> game("_loadingView") == null, 10);
	}

	/**
	 * Marks the tutorial done through GuideManager's saved progress (guide 0, as a player who
	 * finished it has it) and runs a frame: the guide closes and touches reach the main screen.
	 * Call it after toMainScreen in tests of other jobs than the tutorial.
	 */
	public GameRunner pastTutorial() throws Exception {
		ClientDataManager.getInstance().getGuideManager().setGuideId(0);
		return frames(1);
	}

	/** Taps the middle of d, inside the containers outer (innermost first) in design space. */
	public GameRunner tap(AbstractDrawable d, AbstractDrawable... outer) throws Exception {
		// Starts at d's centre: the _p methods take a fraction of d's size, and 0.5 gives the
		// middle.
		float x = d.toWorldX_p(0.5f), y = d.toWorldY_p(0.5f);
		for (AbstractDrawable o : outer) {
			// Each container maps a point from its own space into its parent's: subtract its
			// anchor offset (_alinex * _width), scale, then add its position. With _x 400, _alinex
			// 0.5, _width 200, scale 1 and x 150, the result is 400 + (150 - 100) * 1 = 450.
			// Because the containers are applied in order, the innermost must come first.
			x = o._x + (x - o._alinex * o._width) * o.getScalex();
			y = o._y + (y - o._aliney * o._height) * o.getScaley();
		}
		return tap(x, y);
	}

	/** Taps a point of design space (y up) and runs a frame. */
	public GameRunner tap(float x, float y) throws Exception {
		AbstractContext context = (AbstractContext) game("_context");
		// Scales design x to pixels, e.g. with a design width of 960 on an 800 pixel view, x 480
		// becomes 400.
		float px = x * _graphics.getWidth() / context.getWidth();
		// Design y grows upward and screen y downward, so y is flipped: design y 0 lands on the
		// bottom pixel row.
		float py = _graphics.getHeight() - y * _graphics.getHeight() / context.getHeight();
		// Down and up share one timestamp, so the gesture reads as a tap with no hold time.
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Meta state 0; each event goes back to the pool once the activity has dispatched it.
			MotionEvent e = MotionEvent.obtain(t, t, action, px, py, 0);
			activity.dispatchTouchEvent(e);
			e.recycle();
		}
		// The frame lets the game loop act on the touch before the caller checks the result.
		return frames(1);
	}

	/** Presses and releases a key and runs a frame. */
	public GameRunner key(int keyCode) throws Exception {
		// Down then up through the activity's own dispatch, as a hardware key would arrive; the
		// tests use the back key this way to close views.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		return frames(1);
	}

	/** The open views of the UI, bottom first. */
	@SuppressWarnings("unchecked")
	public List<DialogContainer> views() throws Exception {
		// Needs the UI controller, which exists only once the main screen is up; get fails on a
		// null object.
		UIController ui = GlobalSession.getUIController();
		List<DialogContainer> open = new ArrayList<DialogContainer>();
		// The private list's order is kept, so the last visible entry is the top view.
		for (DialogContainer v : (List<DialogContainer>) get(ui, "_views")) {
			if (UIController.isVisible(v)) {
				open.add(v);
			}
		}
		return open;
	}

	/** The top open view, or null on the bare main screen. */
	public DialogContainer top() throws Exception {
		List<DialogContainer> open = views();
		return open.isEmpty() ? null : open.get(open.size() - 1);
	}

	/** Taps YES on the confirm dialog once it has opened, after checking its type. */
	public GameRunner confirm(int type) throws Exception {
		// The confirm view is one shared instance; status 1 is the shown state the other helpers
		// also wait for, and the type is read only once it has opened.
		CommonConfirmView view = GlobalSession.getUIController().getCommonConfirmView();
		until(() -> view.getStatus() == 1, 100);
		if (type != (Integer) get(view, "_viewType")) {
			throw new AssertionError("confirm " + get(view, "_viewType") + " instead of " + type);
		}
		// The right button is YES, tapped with the view as its container.
		return tap((AbstractDrawable) get(view, "_rightButton"), view);
	}

	/** Leaves the game as the system does when the player goes away for good. */
	public void stop() {
		// After destroy the activity cannot be driven again; a further run needs a new start.
		controller.pause().stop().destroy();
	}

	/** A field of the game loop. */
	public Object game(String name) throws Exception {
		return get(GlobalSession.getGame(), name);
	}

	/** A field of o, declared in its class or a superclass. */
	public static Object get(Object o, String name) throws Exception {
		// Walks up from the runtime class, and the first declaration found wins, so a subclass
		// field hides a superclass field of the same name; a null o throws at getClass.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// declared higher up
			}
		}
		// Reached only when no class up to Object declares the name.
		throw new NoSuchFieldException(name);
	}

	private void report() throws Exception {
		UIController ui = GlobalSession.getUIController();
		// The loading view is checked first, so the screen counts as title while it exists even if
		// a UI controller is already up.
		String screen = game("_loadingView") != null ? "title" : ui != null ? "main (Menu)" : "logo";
		if (!screen.equals(_screen)) {
			_screen = screen;
			System.out.println("screen: " + screen);
		}
		// Views and player data are read only on the main screen, where the UI controller exists.
		if (!screen.startsWith("main")) {
			return;
		}
		List<DialogContainer> open = views();
		for (DialogContainer v : open) {
			// A view that closes and opens again is printed again, because _open is replaced every
			// frame.
			if (!_open.contains(v)) {
				System.out.println("view: " + v.getClass().getSimpleName());
			}
		}
		_open = open;
		UserData user = ClientDataManager.getInstance().getUserData();
		// All values in one string, so any one of them changing prints the whole line once.
		String player = "player: level " + user.getLevel() + ", stone " + user.getStone() + ", grass "
				+ user.getGrass() + ", meat " + user.getMeat() + ", crystals " + user.getCrystal();
		if (!player.equals(_player)) {
			_player = player;
			System.out.println(player);
		}
	}
}
