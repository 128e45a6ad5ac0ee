/*
 * Enumerates twenty-two information entries, one introduction entry and twenty-one game play
 * entries, followed by a Count constant, and maps an ordinal back to its constant.
 */
package app.information;

public enum InformationEntry
{
    EInformation_Intoroduction_01,          //0x0
    EInformation_GamePlay_01,               //0x1
    EInformation_GamePlay_02,               //0x2
    EInformation_GamePlay_03,               //0x3
    EInformation_GamePlay_04,               //0x4
    EInformation_GamePlay_05,               //0x5
    EInformation_GamePlay_06,               //0x6
    EInformation_GamePlay_07,               //0x7
    EInformation_GamePlay_08,               //0x8
    EInformation_GamePlay_09,               //0x9
    EInformation_GamePlay_10,               //0xa
    EInformation_GamePlay_11,               //0xb
    EInformation_GamePlay_12,               //0xc
    EInformation_GamePlay_13,               //0xd
    EInformation_GamePlay_14,               //0xe
    EInformation_GamePlay_15,               //0xf
    EInformation_GamePlay_16,               //0x10
    EInformation_GamePlay_17,               //0x11
    EInformation_GamePlay_18,               //0x12
    EInformation_GamePlay_19,               //0x13
    EInformation_GamePlay_20,               //0x14
    EInformation_GamePlay_21,               //0x15
    /**
     * Its ordinal, 0x16 or 22, equals the number of entries above it, so it can bound loops over
     * them.
     */
    EInformation_Count;                     //0x16

    /**
     * Scans values() linearly. fromOrdinal(5) returns EInformation_GamePlay_05, and
     * fromOrdinal(22) returns EInformation_Count instead of null. A negative or larger ordinal
     * returns null, so callers must check the result before use.
     */
    public static InformationEntry fromOrdinal(int ordinal)
    {
        InformationEntry result = null;
        for(InformationEntry entry : values())
        {
            if (entry.ordinal() == ordinal)
            {
                result = entry;
                break;
            }
        }
        return result;
    }
}
