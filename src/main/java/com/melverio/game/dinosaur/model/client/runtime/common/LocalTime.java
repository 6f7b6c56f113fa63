/*
 * Every game-time reading goes through getCurrentTimeMillis. It compares the wall clock with the
 * highest time seen so far and with a projection from a baseline taken in this process.
 * _latestTime and the hack count are saved, while the baseline and flag are transient, so after a
 * load the first reading takes a new baseline.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import android.os.SystemClock;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.util.FlurryHelper;

/**
 * The game clock: the device's wall clock, watched for being set back. A clock behind the latest
 * time the game saw (saved with the game) was set back out of process; a clock behind the
 * process's own monotonic clock was set back in process. Each detection is counted, logged and
 * raises the time-hack flag for the UI.
 */
public class LocalTime implements ISavedData {

	private static final long serialVersionUID = 1L;

	/**
	 * Smaller corrections, such as network time adjustments, are not counted.
	 */
	private static final long TOLERANCE = 60 * 1000L;

	private long _latestTime;
	private int _timeHackCount;

	/**
	 * Wall clock and SystemClock.elapsedRealtime() read at the same moment of this process.
	 */
	private transient boolean _marked;
	private transient long _markTime;
	private transient long _markElapsed;
	private transient boolean _timeHackFlag;

	public long getCurrentTimeMillis() {
		long now = System.currentTimeMillis();
		long elapsed = SystemClock.elapsedRealtime();
		// Example: with _latestTime 10:00:00, a reading of 9:58:30 is 90 s behind, past the 60 s
		// tolerance, so it counts; a reading of 9:59:30 does not.
		boolean outProcess = now < _latestTime - TOLERANCE;
		// Projects where the wall clock should be from the baseline plus the monotonic time
		// elapsed since. Example: marked at wall 1,000 s and elapsed 500 s, a reading at elapsed
		// 600 s should be near 1,100 s; a wall reading of 1,030 s is under 1,040 s and counts.
		boolean inProcess = _marked && now < _markTime + (elapsed - _markElapsed) - TOLERANCE;
		if (outProcess || inProcess) {
			_timeHackCount++;
			_timeHackFlag = true;
			// Accepting the set-back time as the new high mark and dropping the baseline means one
			// set-back is counted once, not again on every later reading.
			_latestTime = now;
			_marked = false;
			FlurryHelper.logTimeHackEvent(inProcess && outProcess ? FlurryHelper.WAY_TIME_ROLLBACK_BOTH
					: inProcess ? FlurryHelper.WAY_ROLLBACK_IN_PROCESS : FlurryHelper.WAY_ROLLBACK_OUT_PROCESS);
			ClientDataManager.getInstance().markDirty();
		} else if (now > _latestTime) {
			_latestTime = now;
		}
		// The baseline is taken on the first reading of the process and again after a detection or
		// a remark.
		if (!_marked) {
			_marked = true;
			_markTime = now;
			_markElapsed = elapsed;
		}
		return now;
	}

	public int getTimeHackCount() {
		return _timeHackCount;
	}

	/**
	 * True once a clock set back was detected, until resetTimeHackFlag.
	 */
	public boolean isTimeHackFlag() {
		return _timeHackFlag;
	}

	public void resetTimeHackFlag() {
		_timeHackFlag = false;
	}

	/**
	 * The in-process baseline is taken again at the next reading.
	 */
	public void remark() {
		_marked = false;
	}

	@Override
	public void initNewGameData() {
		_latestTime = 0;
		_timeHackCount = 0;
	}

	@Override
	public void castToLocalVersion(Archive archive) {
	}

	@Override
	public void buildDataAfterLoad(Archive archive) {
	}

	@Override
	public boolean verify(Archive archive) {
		return true;
	}
}
