package app.util;

/**
 * Current state of a single touch point.
 */
public class TouchState {

	/** Touch position. */
	public Vec2 position;
	/** Touch phase. */
	public int phase;
	/** Event time at which the touch went down. */
	public long timestamp;

	public TouchState() {
		// Allocated once. TouchInput copies into it in place on every frame.
		position = new Vec2();
	}
}
