/*
 * Note colouring styles plus a Count sentinel, with the ordinal exposed as an index.
 */
package app.dance;

public enum NoteStyle {
    Vivid,
    Flat,
    Rainbow,

    Note,

    Count;

    public int getIndex() {
        return _index;
    }

    private int _index = ordinal();
}
