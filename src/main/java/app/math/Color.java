/*
 * Holds one color as four float channels (red, green, blue and alpha), all set together by the
 * constructor.
 */
package app.math;

public class Color {

	public float	red;
	public float	green;
	public float	blue;
	public float	alpha;
	
	public Color(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

}
