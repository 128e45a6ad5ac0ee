/*
 * Result codes that the demo scenes store in their counter as ordinal() values; fromOrdinal maps
 * such an int back to a constant.
 */
package app.demo;

public enum DemoModeReturnCode {
    EDemoModeReturnCode_Continue,

    EDemoModeReturnCode_NextMode,
    EDemoModeReturnCode_TitleAMode,

    EDemoModeReturnCode_TutorialDemo,
    EDemoModeReturnCode_ChangeGameMode,
    EDemoModeReturnCode_ChangeShakeMode,
    EDemoModeReturnCode_ChangeTrainingMode,
    EDemoModeReturnCode_ChangeRecords,
    EDemoModeReturnCode_ChangeOptions,
    EDemoModeReturnCode_ChangeInformation,
    EDemoModeReturnCode_ChangeTouchKonami,

    EDemoModeReturnCode_Count,

    ;

    /**
     * Scans values() linearly, so any ordinal from 0 to 11 (Count included) returns a constant,
     * and a negative value or anything from 12 up returns null; fromOrdinal(4) gives
     * ChangeGameMode.
     */
    public static DemoModeReturnCode fromOrdinal(int ordinal) {
        DemoModeReturnCode[] codes = values();
        int length = codes.length;

        for (int i = 0; i < length; ++i) {
            DemoModeReturnCode code = codes[i];
            if (code.ordinal() == ordinal) {
                return code;
            }
        }
        return null;
    }
}
