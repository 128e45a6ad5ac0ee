/*
 * Lists two information categories followed by a Count constant, and finds a category from its
 * ordinal.
 */
package app.information;

public enum InformationCategory
{
    EInformationCategoryId_Introduction,
    EInformationCategoryId_GamePlay,
    EInformationCategoryId_Count;

    /**
     * Scans values() for a matching ordinal: 1 gives GamePlay, 2 gives Count, and any other value
     * gives null.
     */
    public static InformationCategory fromOrdinal(int ordinal)
    {
        InformationCategory result = null;
        for(InformationCategory category : values())
        {
            if (category.ordinal() == ordinal)
            {
                result = category;
                break;
            }
        }
        return result;
    }
}
