/*
 * Runs a tap-through conversation on a dialog. A subclass picks the first line with startTalk, and
 * each touch release or BACK press asks it through nextLine for the next line id, until it returns
 * 0 and talkEnded runs. The base class owns the layout, the click sound and the status check. The
 * layout is a dim backdrop, a text box, the speaker picture, the centred line text, a hint and a
 * down arrow. Subclasses only map a line id to a speaker and text in showLine and decide what
 * follows the last line.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;

/**
 * A talk (new_guide and talk art): a speaker says the lines of a conversation chain one by one,
 * each tap goes on ("tap to continue"), and the tap on the last line ends the talk. Base of the
 * tutorial's talks (GuideView) and of the task talk (view 25).
 */
public abstract class TalkView extends DialogContainer {

	private Frame _npc;
	private PlainText _text;
	/** The conversation id of the line shown. */
	protected int _line;

	public TalkView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		// A _priority of 1 is what UIController.getUIStackPriority reports while this talk is the
		// top view.
		_priority = 1;
		Frame box = new Frame(context.getGLTexture(D.new_guide.GUIDE_BG));
		_npc = new Frame(context.getGLTexture(D.new_guide.NPC));
		_text = context.getTextPool().getPlainText(new FontStyle("arial", 22, true, 0xFFFFFFFF));
		_text.setAline(0.5f, 0.5f);
		PlainText tip = context.getTextPool().getPlainText(new FontStyle("arial", 16, 0xFFFFFF80));
		tip.setAline(1f, 0f);
		tip.setText(GlobalSession.getApplicationContext().getString(R.string.tap_continue));
		addChild(new ColorFrame(_width, _height, 0x50000000));
		addChildRel(box, 1f, 0f, 1f, 0f, -10, 10);
		addChildRel(_npc, 0f, 0f, 0f, 0f, 10, 0);
		addChild(_text);
		// The line text is centred on the box at 55% of its height rather than on the dialog, so
		// the box must already be placed by addChildRel before this call.
		LayoutUtil.layout(_text, 0.5f, 0.5f, box, 0.5f, 0.55f);
		addChild(tip);
		LayoutUtil.layout(tip, 1f, 0f, box, 1f, 0f, -20, 15);
		addChild(new Frame(context.getGLTexture(D.talk.TALK_ARROW_DOWN)));
		// _children[_count - 1] is the arrow just added; it hangs from the top centre of the box,
		// offset by 0 and 12.
		LayoutUtil.layout(_children[_count - 1], 0.5f, 0f, box, 0.5f, 0f, 0, 12);
	}

	/** Shows a line: the speaker's picture and the text. */
	protected void say(int npcTexture, String text) {
		_npc.resetTexture(_context.getGLTexture(npcTexture));
		_text.setText(text);
	}

	/** The string resource named name, or null when there is none. */
	protected static String text(String name) {
		Context c = GlobalSession.getApplicationContext();
		// getIdentifier answers 0 when no string resource has that name, which becomes null here
		// so callers can fall back to other text.
		int id = c.getResources().getIdentifier(name, "string", c.getPackageName());
		return id == 0 ? null : c.getString(id);
	}

	/** Opens the talk at the line first. */
	protected void startTalk(int first) {
		// The view is opened before the first line is shown, and _line is set here because goOn
		// reads it on the first tap.
		_uiController.open(this);
		_line = first;
		showLine(first);
	}

	/** Shows the line of that conversation id. */
	protected abstract void showLine(int line);

	/** The conversation id after line in its chain, 0 at the end. */
	protected abstract int nextLine(int line);

	/** The last line has been tapped away. */
	protected abstract void talkEnded();

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Only the release goes on, so one tap advances exactly one line; every touch is consumed,
		// so nothing under the talk receives it.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			goOn();
		}
		return true;
	}

	/** BACK goes on like a tap. */
	@Override
	public boolean OnKeyUp(int keyCode, KeyEvent event) {
		// BACK is consumed like a tap; any other key returns false and is left to the caller.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goOn();
			return true;
		}
		return false;
	}

	/** The next line, or the end of the talk after the last. */
	private void goOn() {
		// Status 1 is the fully shown state; while the view is opening (status 0) or in any other
		// status, taps and BACK do nothing, not even the sound.
		if (_status != 1) {
			return;
		}
		GameActivity.playSound(Sounds.Btn_Click);
		// nextLine answering 0 ends the chain; hide runs before talkEnded, so a view that
		// talkEnded opens is stacked above a talk already on its way out.
		_line = nextLine(_line);
		if (_line == 0) {
			hide();
			talkEnded();
		} else {
			showLine(_line);
		}
	}

	@Override
	public void loadComponent() {
		// The talk draws from all three component sets, task_descrip included for the task
		// speakers' pictures; unloadComponent releases the same three.
		_context.loadComponent(D.new_guide.__ID);
		_context.loadComponent(D.talk.__ID);
		_context.loadComponent(D.task_descrip.__ID);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.new_guide.__ID);
		_context.unloadComponent(D.talk.__ID);
		_context.unloadComponent(D.task_descrip.__ID);
	}
}
