/*
 * One shared queue passes key events from the UI thread to the game loop. ConcurrentLinkedQueue
 * lets both threads use it without locks, and poll returns events first in, first out.
 */
package com.melverio.game.events;

import android.view.KeyEvent;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Hands key-ups from the UI thread to the game thread: the activity queues them, the game loop
 * takes them one by one each frame.
 */
public class KeyDispatcher {

	private static final KeyDispatcher _instance = new KeyDispatcher();

	private final ConcurrentLinkedQueue<KeyEvent> _queue = new ConcurrentLinkedQueue<KeyEvent>();

	public static KeyDispatcher getInstance() {
		return _instance;
	}

	public void queueKeyEvent(KeyEvent event) {
		// The event itself is queued, not a copy.
		_queue.add(event);
	}

	/**
	 * The oldest queued key event, or null when none is left.
	 */
	public KeyEvent poll() {
		return _queue.poll();
	}
}
