/*
 * A plain mutable holder for a lane number and three double timing values.
 */
package app.dance;

public class TimingNote
{
    public int lane;
    public double time;
    public double beatValue;
    public double duration;
}
