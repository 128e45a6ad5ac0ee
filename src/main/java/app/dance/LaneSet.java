/*
 * Lane state for one play field, with fixed-size arrays of two judge records, four cells and four
 * flags.
 */
package app.dance;

public class LaneSet {

    final ArrowPlayField owner;

    public int lanes;
    public int maxLanes;
    public JudgeRecord[] judges;
    public JudgeCell[] cells;
    public boolean flags[];

    public LaneSet(ArrowPlayField owner) {
        this.owner = owner;
        this.judges = new JudgeRecord[2];
        this.cells = new JudgeCell[4];
        // Array slots stay null or false until filled. lanes and maxLanes are not tied to these
        // array lengths.
        this.flags = new boolean[4];
    }
};
