/*
 * Integer rectangle given by its four edges. The no-argument constructor leaves all four at 0.
 */
package app.sprite;

public class Rect {
	public int left;
	public int top;
	public int right;
	public int bottom;
	
	public Rect()
	{
	}
	
	public Rect(int left, int top, int right, int bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
