/*
 * One shared lock-free queue passes copies of motion events from the UI thread to the game loop,
 * which polls them in arrival order and recycles each copy.
 */
package com.melverio.game.events;

import android.view.MotionEvent;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Hands touches from the UI thread to the game thread: the activity queues them, the game loop
 * takes them one by one each frame.
 */
public class TouchDispatcher {

	private static final TouchDispatcher _instance = new TouchDispatcher();

	private final ConcurrentLinkedQueue<MotionEvent> _queue = new ConcurrentLinkedQueue<MotionEvent>();

	public static TouchDispatcher getInstance() {
		return _instance;
	}

	/**
	 * Queues a copy, because Android recycles the event after the callback returns.
	 */
	public void queueMotionEvent(MotionEvent event) {
		// obtain makes a separate event, so the queued one stays valid after the original is
		// reused.
		_queue.add(MotionEvent.obtain(event));
	}

	/**
	 * The oldest queued touch, or null when none is left. The caller recycles it when done.
	 */
	public MotionEvent poll() {
		return _queue.poll();
	}
}
