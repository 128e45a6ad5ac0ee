/*
 * One step note as decoded by SsqStep.readNotes: position plus key bits.
 */
package app.ssq;

public class SsqNote{
    public int time;
    public int value;
    public int bits;
    public boolean hasTrailer;
    public boolean connected;
    public boolean unused;
}
