package app.util;

/**
 * Raw pointer slot filled by TouchInput from MotionEvents.
 */
public class TouchState2 {

	/** Pointer id of the finger in this slot, -1 when free. */
	public int pointerId = -1;
	/** Phase code: 0 free, 1 down, 2 move, 4 up. */
	public int pointerCount;
	/** Event time at which the touch went down. */
	public long downTime;

	private Vec2 current = new Vec2();

	public void setCurrent(int x, int y) {
		current.set(x, y);
	}

	public Vec2 getCurrent() {
		return current;
	}

	/** Frees the slot. */
	public void reset() {
		pointerId = -1;
		pointerCount = 0;
	}
}
