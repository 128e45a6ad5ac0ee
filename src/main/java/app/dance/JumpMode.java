/*
 * Jump styles with a Count sentinel; fromIndex maps an index back to its constant.
 */
package app.dance;

public enum JumpMode
{
    Double,
    Single,
    Nothing,
    Count;
    /**
     * Linear search over values; an index with no match, including a negative one, returns null.
     */
    public static JumpMode fromIndex(int index)
    {
        JumpMode as[] = values();
        int j = as.length;
        for(int i = 0; i < j; i++)
        {
            JumpMode mode = as[i];
            if(mode.getIndex() == index)
                return mode;
        }

        return null;
    }

    JumpMode()
    {
        index = ordinal();
    }

    public int getIndex()
    {
        return index;
    }

    private int index;
}
