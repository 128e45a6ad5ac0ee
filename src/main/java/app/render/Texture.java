/*
 * Holds texture data as public fields: pixel buffers, size, palette, bitmap and handles. glId and
 * slot start at -1, and loaded starts false.
 */
package app.render;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Texture {
	
	public String	source			= null;
	
    public ByteBuffer buffers[];
    public int width;
    public int height;
    
    public int[] palette;

    public int flags = 0;
    public int glId = -1;
    public int slot = -1;

	public int handle;
	public Bitmap bitmap;
	public boolean loaded = false;
	public String label = null;
	public int	offsetX = 0;
	public int	offsetY = 0;
    
}
