/*
 * Holds an index array and a texture array with a separate count.
 */
package app.render;

public class FrameSet {
	
	public int indices[];
	public int count;
	public Texture textures[];

}
