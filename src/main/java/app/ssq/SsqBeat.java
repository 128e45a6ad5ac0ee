/*
 * One tempo-table entry filled by SsqChart.readBars, with its computed bpm.
 */
package app.ssq;

public class SsqBeat {
    public int tickCount = 0;
    public int measureCount = 0;
    public int bpm = 0;

    public SsqBeat() {
    }
}
