/*
 * Builds two tables that turn enum ordinals into the fixed case numbers DemoSequence switches on:
 * modeOrdinals for DemoModeType and returnCodeOrdinals for DemoModeReturnCode. Each table is sized
 * by its enum's values(), so every ordinal is in range. Any entry never assigned, such as
 * EDemoModeType_Count, stays 0 and reaches the switch default. Each assignment sits in its own
 * try, so a NoSuchFieldError for one constant leaves only that slot at 0 and does not stop class
 * initialization.
 */
package app.demo;

class DemoSwitchMaps {
    static final int[] modeOrdinals;
    static final int[] returnCodeOrdinals;

    static {
        modeOrdinals = new int[DemoModeType.values().length];
        returnCodeOrdinals = new int[DemoModeReturnCode.values().length];
        try {
            // Case numbers need not follow enum order: TitleMainA, ordinal 1, maps to 2, and
            // TutorialDemo, ordinal 2, maps to 4.
            modeOrdinals[DemoModeType.EDemoModeType_Logo.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            modeOrdinals[DemoModeType.EDemoModeType_TitleMainA.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        try {
            modeOrdinals[DemoModeType.EDemoModeType_TitleMainB.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {
        }
        try {
            modeOrdinals[DemoModeType.EDemoModeType_TutorialDemo.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {
        }
        try {
            modeOrdinals[DemoModeType.EDemoModeType_PlayDemo.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {
        }
        // Return codes map to 1 to 6 in the order DemoSequence.update tests them, from NextMode
        // through TutorialDemo.
        try {
            returnCodeOrdinals[DemoModeReturnCode.EDemoModeReturnCode_NextMode.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            returnCodeOrdinals[DemoModeReturnCode.EDemoModeReturnCode_ChangeGameMode.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        try {
            returnCodeOrdinals[DemoModeReturnCode.EDemoModeReturnCode_ChangeRecords.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {
        }
        try {
            returnCodeOrdinals[DemoModeReturnCode.EDemoModeReturnCode_ChangeOptions.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {
        }
        try {
            returnCodeOrdinals[DemoModeReturnCode.EDemoModeReturnCode_ChangeInformation.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {
        }
        try {
            returnCodeOrdinals[DemoModeReturnCode.EDemoModeReturnCode_TutorialDemo.ordinal()] = 6;
        } catch (NoSuchFieldError ex) {
        }
    }
}
