/*
 * Wraps a ByteBuffer of vertex data with its offset, stride, count, handle, usage and format.
 */
package app.render.scene;

import java.nio.ByteBuffer;

public class VertexBuffer {
	int				offset;
	int				stride;
	int				vertexCount;
	ByteBuffer		data;
	int				handle;
	int				usage;
	int				format;
}
