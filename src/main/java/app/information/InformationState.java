/*
 * Lists three information states followed by a Count constant, and maps an ordinal back to its
 * state.
 */
package app.information;

public enum InformationState
{
    EInformationState_SelectCategory,
    EInformationState_SelectInformation,
    EInformationState_DetailInformation,
    EInformationState_Count;

    /**
     * Scans values() linearly: ordinals 0 to 2 give the three states, 3 gives Count, and any other
     * value gives null.
     */
    public static InformationState fromOrdinal(int ordinal)
    {
        InformationState result = null;
        for(InformationState informationState : values())
        {
            if (informationState.ordinal() == ordinal)
            {
                result = informationState;
                break;
            }
        }
        return result;
    }
}
