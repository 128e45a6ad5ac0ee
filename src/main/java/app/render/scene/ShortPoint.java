/*
 * Stores a 2D point as two 16-bit shorts; track nodes use it.
 */
package app.render.scene;

public class ShortPoint {
	
	short x;
	short y;
	
}
