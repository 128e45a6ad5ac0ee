/*
 * Records a group id with its keyframes, a count and an index array.
 */
package app.render.scene;

public class Group {
	public int 			id;
	public Keyframe[] 	keyframes;
	public int 			count;
	public int[] 		indices;
}
