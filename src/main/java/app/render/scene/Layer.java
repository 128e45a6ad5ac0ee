/*
 * Groups vertex buffers and index buffers, each with its own count, together with materials,
 * flags, depth, order and names.
 */
package app.render.scene;

import app.math.Matrix4;

public class Layer {
	int				id;	
	VertexBuffer[]	vertexBuffers;
	int				vertexBufferCount;
	VertexBuffer[]	indexBuffers;
	int				indexBufferCount;
	int				count;
	Matrix4[]		materials;
	int				flags;
	int				depth;
	String			name;
	String[]		names;
	int				order;
}
