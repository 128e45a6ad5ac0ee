/*
 * Four lane directions plus a Count sentinel; getIndex returns each constant's ordinal.
 */
package app.dance;

public enum ArrowDirection
{
    Left,
    Down,
    Up,
    Right,
    Count;
    ArrowDirection()
    {
        index = ordinal();
    }

    public int getIndex()
    {
        return index;
    }

    private int index;
}
