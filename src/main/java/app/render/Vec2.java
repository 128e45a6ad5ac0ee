/*
 * Stores a mutable 2D float point, with static cross and subtract helpers that write into vectors
 * the caller supplies.
 */
package app.render;

public class Vec2 {

	public float x;
	public float y;

	public float[] coords = new float[] { 0.f, 0.f };

	public Vec2() {
	}
	
	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vec2(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * This is the z of the 3D cross product: (1,0)x(0,1) gives 1, and the reversed order gives -1.
	 */
	public static float cross(Vec2 v1, Vec2 v2) {
		return v1.x * v2.y - v1.y * v2.x;
	}

	public static void subtract(Vec2 dest, Vec2 v1, Vec2 v2) {
		dest.x = v1.x - v2.x;
		dest.y = v1.y - v2.y;
	}
	
	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Returns the same coords array on every call, overwritten each time.
	 */
	public float[] toArray() {
		this.coords[0] = this.x;
		this.coords[1] = this.y;
		return this.coords;
	}

}
