/*
 * Builds two ordinal-to-case tables when the class is initialised, one for ResultTotalState2 and
 * one for MusicLevel. Listed constants are numbered from 1, and any other ordinal stays 0. Each
 * store is wrapped separately, so a missing constant leaves the rest filled.
 */
package app.result;

import app.game.MusicLevel;

// Ordinal lookup tables for switches over the result total enums.
class ResultTotalSwitchMaps {
    static final int[] resultTotalStateMap = new int[ResultTotalState2.values().length];
    static final int[] musicLevelMap;

    static {
        try {
            resultTotalStateMap[ResultTotalState2.EResultTotalState_StartDirection.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            resultTotalStateMap[ResultTotalState2.EResultTotalState_Wait.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            resultTotalStateMap[ResultTotalState2.EResultTotalState_EndDirection.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            resultTotalStateMap[ResultTotalState2.EResultTotalState_End.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        // Example: musicLevelMap[EMusicLevel_Basic.ordinal()] is 2, the case a switch on that
        // level takes.
        musicLevelMap = new int[MusicLevel.values().length];
        try {
            musicLevelMap[MusicLevel.EMusicLevel_Beginner.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            musicLevelMap[MusicLevel.EMusicLevel_Basic.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            musicLevelMap[MusicLevel.EMusicLevel_Difficult.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            musicLevelMap[MusicLevel.EMusicLevel_Expert.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
