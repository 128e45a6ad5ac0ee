/*
 * Single-constant enum whose getIndex returns the ordinal, here zero.
 */
package app.dance;

public enum ArrowAnim
{
    EArrowAnim_Max;

    ArrowAnim()
    {
        index = ordinal();
    }

    public int getIndex()
    {
        return index;
    }

    private int index;
}
