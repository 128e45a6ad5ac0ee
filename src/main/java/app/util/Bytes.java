package app.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Byte data reading.
 */
public class Bytes {

    /**
     * Read a 32-bit integer from the buffer, advancing position by 4 bytes.
     *
     * @param buf Source ByteBuffer
     * @return 32-bit signed integer (little-endian)
     */
    public static int readInt(ByteBuffer buf) {
        // Changes the buffer's own byte order, which stays little-endian for later reads. Fewer
        // than 4 remaining bytes throws BufferUnderflowException.
        buf.order(byteOrder());
        return buf.getInt();
    }

    public static ByteOrder byteOrder() {
        return ByteOrder.LITTLE_ENDIAN;
    }

    /**
     * Does nothing; all arguments are ignored.
     */
    public static void log(String str, Object... args) {

    }

    /**
     * Read a 16-bit integer from the buffer, advancing position by 2 bytes.
     *
     * @param buf Source ByteBuffer
     * @return 16-bit signed short (little-endian)
     */
    public static short readShort(ByteBuffer buf) {
        buf.order(byteOrder());
        return buf.getShort();
    }
}
