/*
 * Builds the title screen and puts it on screen from its own constructor, since it has no
 * UIController. update polls each frame whether the game has started and only then reveals Play,
 * which closes the screen. The music and sound switches flip SettingPreferences and redraw from
 * the saved values through showSwitches; music also starts or stops the background track through a
 * handler message. BACK ends the activity.
 */
package com.melverio.game.dinosaur.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dornelio.util.RateUtil;
import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.model.client.SettingPreferences;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;

/**
 * The title screen (loading group), shown after the logo while the model loads. Play, there once
 * the game has started, closes it for the main screen; More shows more games, Rate the store page;
 * the switches turn music and sounds on and off.
 */
public class LoadingView extends DialogContainer implements TouchChecker.ClickListener {

	/**
	 * Ids match the order of the buttons given to the TouchChecker and the cases in buttonClick.
	 */
	private static final int PLAY = 0;
	private static final int MORE = 1;
	private static final int RATE = 2;
	private static final int MUSIC = 3;
	private static final int SOUND = 4;

	private Button _play;
	private Frame _music, _sound;
	private TouchChecker _checker;

	public LoadingView(AbstractContext context) {
		// No UIController is passed, so this view's actions go through GlobalSession, the handler
		// or RateUtil.
		super(context, null);
		Frame cover = new Frame(context.getGLTexture(D.loading.COVER));
		context.fitScreen(cover);
		_play = Button.createButton(context.getGLTexture(D.loading.B_PLAY_01), context.getGLTexture(D.loading.B_PLAY_02), PLAY);
		// Hidden until update sees that the game has started, so Play cannot be pressed before
		// then.
		_play._visiable = false;
		Button more = Button.createButton(context.getGLTexture(D.loading.B_MORE_01), context.getGLTexture(D.loading.B_MORE_02), MORE);
		Button rate = Button.createButton(context.getGLTexture(D.loading.B_RATE_01), context.getGLTexture(D.loading.B_RATE_02), RATE);
		_music = new Frame(context.getGLTexture(D.loading.LOADING_MUSIC_01));
		_sound = new Frame(context.getGLTexture(D.loading.LOADING_SOUND_01));
		Button music = new Button(_music, MUSIC);
		Button sound = new Button(_sound, SOUND);
		addChild(cover);
		addChildRel(_play, 0.5f, 0, 0.5f, 0, 0, 40);
		addChildRel(more, 0, 0, 0, 0, 20, 20);
		addChildRel(rate, 1, 0, 1, 0, -20, 20);
		addChildRel(sound, 1, 1, 1, 1, -20, -20);
		// Music sits 64 px beside the sound switch, both inset 20 from the same corner.
		addChildRel(music, 1, 1, 1, 1, -84, -20);
		_checker = new TouchChecker(new Button[] { _play, more, rate, music, sound }, this);
		// The switch textures start from the saved settings, not the _01 textures the frames were
		// built with.
		showSwitches();
		loadComponent();
		show();
	}

	/** The switches show the settings: _01 on, _02 off. */
	private void showSwitches() {
		_music.resetTexture(_context.getGLTexture(SettingPreferences.isMusicEnabled() ? D.loading.LOADING_MUSIC_01
				: D.loading.LOADING_MUSIC_02));
		_sound.resetTexture(_context.getGLTexture(SettingPreferences.isSoundEnabled() ? D.loading.LOADING_SOUND_01
				: D.loading.LOADING_SOUND_02));
	}

	@Override
	public void update() {
		// Re-checked every frame, so Play appears as soon as the game reports that it has started.
		_play._visiable = GlobalSession.getGame().isStarted();
	}

	@Override
	public void buttonClick(AbstractButton button) {
		GameActivity.playSound(Sounds.Btn_Click);
		switch (button.getId()) {
		case PLAY:
			hide();
			break;
		case MORE:
			GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_SHOW_MORE);
			break;
		case RATE:
			RateUtil.Rate(GlobalSession.getActivity());
			break;
		case MUSIC:
			SettingPreferences.setMusicEnabled(!SettingPreferences.isMusicEnabled());
			// The setting is flipped first, so the message sent matches the new value.
			GlobalSession.getHandler().sendEmptyMessage(SettingPreferences.isMusicEnabled()
					? GameActivity.MSG_PLAY_BACKGROUND : GameActivity.MSG_STOP_BACKGROUND);
			showSwitches();
			break;
		case SOUND:
			SettingPreferences.setSoundEnabled(!SettingPreferences.isSoundEnabled());
			// Sound sends no message here; only the setting and the switch change.
			showSwitches();
			break;
		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}

	/** BACK on the title leaves the game. */
	@Override
	public boolean OnKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consumes BACK and ends the activity; other keys return false so they pass on.
			GlobalSession.getActivity().finish();
			return true;
		}
		return false;
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(D.loading.__ID);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.loading.__ID);
	}
}
