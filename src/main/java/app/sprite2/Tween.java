package app.sprite2;

import app.util.Stopwatch;

/**
 * Sprite that animates its tint, scale and rotation over a Stopwatch while running is true. Mode
 * -1, the default, interpolates linearly from the start arguments to their targets. Mode 0, chosen
 * through setMode, runs a fixed sequence. The scale first grows 0 to 1.5, then shrinks to 1 over 2
 * seconds, then holds. Rotation rises by 10 on each update the whole time. stop copies looping
 * into enabled, so a non-looping tween is skipped by Container.draw once it stops.
 */
public class Tween extends Sprite {
	/**
	 * Shared by all instances, and each constructor rewrites its single slot to 3. setMode uses it
	 * as the timer duration indexed by mode.
	 */
	static int[] durations = new int[1];
	
	private Stopwatch timer;
	public boolean running;
	private boolean looping;
	private int delay;
	private int fromColor;
	private int toColor;
	private float fromScaleY;
	private float fromScaleX;
	private float toScaleY;
	private float toScaleX;
	private float fromRotation;
	private float toRotation;
	private int mode;
	private int phase;
	private boolean finished;

	public Tween() {
		this.timer = new Stopwatch();
		this.running = false;
		this.looping = true;
		this.delay = 0;
		this.fromColor = 0;
		this.toColor = 0;
		this.fromScaleX = 1.0f;
		this.fromScaleY = 1.0f;
		this.toScaleX = 1.0f;
		this.toScaleY = 1.0f;
		this.fromRotation = 0.0f;
		this.toRotation = 0.0f;
		this.mode = -1;
		this.phase = 0;
		this.finished = false;
		
		for (int i = 0; i < 1; i++) {
			durations[i] = 3;
		}
	}
	
	private void startTween(boolean running, boolean looping, double duration, int fromColor, int toColor, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY, float fromRotation, float toRotation) {
		// Passing false does not stop a tween that is already running.
		if (running) {
			this.play();
		}
		this.looping = looping;
		this.delay = (int) duration;
		this.fromColor = fromColor;
		this.color = fromColor;
		this.toColor = toColor;
		this.fromScaleX = fromScaleX;
		this.scaleX = fromScaleX;
		this.fromScaleY = fromScaleY;
		this.scaleY = fromScaleY;
		this.toScaleX = toScaleX;
		this.toScaleY = toScaleY;
		this.fromRotation = fromRotation;
		this.rotation = fromRotation;
		this.toRotation = toRotation;
		this.finished = false;
		this.timer.setDurationSeconds(duration);
	}
	
	public void start(boolean running, boolean looping, double duration, int fromColor, int toColor, float fromScale, float toScale, float fromRotation, float toRotation) {
		// One scale value drives both axes.
		startTween(running, looping, duration, fromColor, toColor, fromScale, toScale, fromScale, toScale, fromRotation, toRotation);
	}
	
	public void start(boolean running, boolean looping, double duration, int fromColor, int toColor, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY, float fromRotation, float toRotation) {
		startTween(running, looping, duration, fromColor, toColor, fromScaleX, toScaleX, fromScaleY, toScaleY, fromRotation, toRotation);
	}
	
	@Override
	public void update() {
		if (running) {
			if (mode == -1) {
				interpolateColor();
			} else if (mode == 0) {
				updateSequence();
			}
		}
	}
	
	private void interpolateColor() {
		float progress = timer.progress();
		// Stops on the update after the one where the timer finished. The values from the
		// finishing frame are written once more before it stops.
		if (finished) {
			this.stop();
			finished = false;
		}
		// Interpolates each channel separately. For example, alpha from 0 to 255 at progress 0.5
		// gives 127.5, truncated to 127.
		this.color = (((int) (getAlpha(fromColor) + ((getAlpha(toColor) - getAlpha(fromColor)) * progress)) << 24)) |
					 (((int) (getRed(fromColor) + ((getRed(toColor) - getRed(fromColor)) * progress)) << 16)) |
					 (((int) (getGreen(fromColor) + ((getGreen(toColor) - getGreen(fromColor)) * progress)) << 8)) |
					 ((int) (getBlue(fromColor) + ((getBlue(toColor) - getBlue(fromColor)) * progress)));
		this.scaleX = fromScaleX + (toScaleX - fromScaleX) * progress;
		this.scaleY = fromScaleY + (toScaleY - fromScaleY) * progress;
		this.rotation = fromRotation + (toRotation - fromRotation) * progress;
		if (timer.isFinished()) {
			this.finished = true;
		}
	}
	
	private void updateSequence() {
		// Counted per update call, not per second, and it keeps rising in phase 2.
		this.rotation += 10.0f;
		float progress = timer.progress();
		if (phase == 0) {
			this.scaleX = fromScaleX + (toScaleX - fromScaleX) * progress;
			this.scaleY = fromScaleY + (toScaleY - fromScaleY) * progress;
			if (timer.isFinished()) {
				// Phase 1 restarts the timer with its own 2-second span, starting from 1.5.
				phase = 1;
				fromScaleX = 1.5f;
				fromScaleY = 1.5f;
				toScaleX = 1.0f;
				toScaleY = 1.0f;
				timer.setDurationSeconds(2.0);
			}
		} else if (phase == 1) {
			this.scaleX = fromScaleX + (toScaleX - fromScaleX) * progress;
			this.scaleY = fromScaleY + (toScaleY - fromScaleY) * progress;
			if (timer.isFinished()) {
				phase = 2;
			}
		} else if (phase == 2) {
			// Nothing
		}
	}
	
	public void play() {
		this.running = true;
	}
	
	public boolean isActive() {
		return this.running;
	}
	
	public void stop() {
		// A looping tween stays enabled after stopping; a one-shot one is hidden.
		this.enabled = this.looping;
		this.running = false;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
		// Mode 0 restarts the sequence at phase 0 with zero scale before the timer is reset.
		if (this. mode == 0) {
			reset2();
		}
		this.timer.setDurationSeconds(durations[mode]);
	}
	
	private void reset2() {
		phase = 0;
		this.scaleX = this.fromScaleX = 0.0f;
		this.scaleY = this.fromScaleY = 0.0f;
		this.toScaleX = 1.5f;
		this.toScaleY = 1.5f;
		this.rotation = 0.0f;
	}
	
	public void setAlpha(int alpha) {
		// Keeps the RGB bytes and replaces only alpha, which should be 0..255.
		this.color = (getRed(color) << 16) + (alpha << 24) + (getGreen(color) << 8) + getBlue(color);
	}
	
	private int getAlpha(int color) {
		// An unsigned shift, so a set top bit gives 255 rather than a negative value.
		return (color >>> 24) & 0xff;
	}
	
	private int getRed(int color) {
		return (color >>> 16) & 0xff;
	}
	
	private int getGreen(int color) {
		return (color >>> 8) & 0xff;
	}
	
	private int getBlue(int color) {
		return color & 0xff;
	}
}
