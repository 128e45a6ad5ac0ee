package app.util;

/** Primitive byte array */
public class ByteData {

    /** Raw byte data array */
    public byte[] data = null;
    /** Total length of the data in bytes */
    public int length = 0;
}
