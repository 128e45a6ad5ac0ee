/*
 * Plain holder of four edge values and a weight, all public floats; the empty constructor leaves
 * every field 0.
 */
package app.game;

public class Layout {

	public float left;
	public float top;
	public float right;
	public float bottom;
	
	public float weight;
	
	public Layout() {
		
	}
	
	public Layout(float left, float top, float right, float bottom, float weight) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.weight = weight;
	}
}
