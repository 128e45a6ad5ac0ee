/*
 * Describes a joint by name, index, parent index, child count, actor, offset and weight.
 */
package app.render.scene;

public class Joint {
	
	String					name;
	int						index;
	int						parentIndex;
	int						childCount;
	Actor					actor;
	float[]					offset	= new float[3];
	float					weight;
	int						flags;

}
