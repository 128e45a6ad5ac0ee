/*
 * Builds tables, once when the class is initialised, that turn an enum constant's ordinal into a
 * small case number so that a switch can branch on a plain int. Each table is as long as its
 * enum's values() array. Listed constants get numbers from 1 upward in listing order, and any
 * other ordinal keeps the default 0, which matches no case. Each store sits in its own try, so a
 * NoSuchFieldError for one missing constant still leaves the rest filled.
 */
package app.result;

import app.option.MusicSortTerm;

// Ordinal lookup tables for switches over the music select enums.
class MusicSelectSwitchMaps {
    static final int[] sortIconStepMap = new int[SortIconStep.values().length];
    static final int[] sortTermMap;
    static final int[] pageChangeStepMap;
    static final int[] numberTypeMap;
    static final int[] musicSelectStateMap;

    static {
        try {
            // Example: SORT_ICON_STEP_DISP gets 2, so a switch on sortIconStepMap[step.ordinal()]
            // takes case 2 for that step.
            sortIconStepMap[SortIconStep.SORT_ICON_STEP_IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortIconStepMap[SortIconStep.SORT_ICON_STEP_DISP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortIconStepMap[SortIconStep.SORT_ICON_STEP_FADEOUT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // Sized from MusicSortTerm's values, so any term not listed below reads 0.
        sortTermMap = new int[MusicSortTerm.values().length];
        try {
            sortTermMap[MusicSortTerm.EMusicSortTerm_ByID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortTermMap[MusicSortTerm.EMusicSortTerm_ByMusicName.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortTermMap[MusicSortTerm.EMusicSortTerm_ByArtistName.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // Only four steps are listed, so any other PageChangeStep ordinal reads 0.
        pageChangeStepMap = new int[PageChangeStep.values().length];
        try {
            pageChangeStepMap[PageChangeStep.EPageChangeStep_GotoOutside.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            pageChangeStepMap[PageChangeStep.EPageChangeStep_MovOutside.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            pageChangeStepMap[PageChangeStep.EPageChangeStep_PageChange.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            pageChangeStepMap[PageChangeStep.EPageChangeStep_MovInside.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        // NumberType has exactly three constants and all are listed, so every entry is nonzero:
        // Foot is 1, Bpm is 2 and CurrentScore is 3.
        numberTypeMap = new int[NumberType.values().length];
        try {
            numberTypeMap[NumberType.ENumberType_Foot.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            numberTypeMap[NumberType.ENumberType_Bpm.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            numberTypeMap[NumberType.ENumberType_CurrentScore.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // Count is not listed, so musicSelectStateMap[Count.ordinal()] stays 0, while Init through
        // Exit read 1 to 7.
        musicSelectStateMap = new int[MusicSelectState.values().length];
        try {
            musicSelectStateMap[MusicSelectState.EMusicSelectState_Init.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            musicSelectStateMap[MusicSelectState.EMusicSelectState_Starting.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            musicSelectStateMap[MusicSelectState.EMusicSelectState_MusicSelect.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            musicSelectStateMap[MusicSelectState.EMusicSelectState_Option.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            musicSelectStateMap[MusicSelectState.EMusicSelectState_ClosingOption.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            musicSelectStateMap[MusicSelectState.EMusicSelectState_Ending.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            musicSelectStateMap[MusicSelectState.EMusicSelectState_Exit.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
