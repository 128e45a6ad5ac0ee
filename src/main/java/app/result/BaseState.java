/*
 * Shared flags, a phase counter and two stopwatches for a state, with empty hooks for subclasses
 * to override. Call init before using the timers, because only init creates them; dispose sets
 * them back to null. By default a state reports itself finished and not blocking.
 */
package app.result;

import app.util.Stopwatch;

//基本的状态（组件）
public class BaseState {
	public boolean isActive;
	public boolean isPaused;
	public int frameCount;

	protected int phase;
	protected Stopwatch timer;//定时器
	protected Stopwatch totalTimer;

	public boolean init() {
		this.timer = new Stopwatch();
		this.totalTimer = new Stopwatch();
		return true;
	}

	public void onEnter() {
	}

	public void onExit() {
	}

	public void onUpdate() {
	}

	public void dispose() {
		this.totalTimer = null;
		this.timer = null;
	}

	public boolean isFinished() {
		return true;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public boolean isBlocking() {
		return false;
	}
}
