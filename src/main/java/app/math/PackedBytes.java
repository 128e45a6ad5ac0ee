/*
 * Holds four byte fields and an int count, with no behavior.
 */
package app.math;

public class PackedBytes {
    public byte byte0;
    public byte byte1;
    public byte byte2;
    public byte byte3;
    public int count;
}
