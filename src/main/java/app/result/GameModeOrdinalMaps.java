/*
 * Both tables are filled once by the static initializer when the class first loads. Any entry it
 * does not assign keeps Java's default of 0.
 */
package app.result;

/**
 * Case numbers for the switches over GameManageModeType (GameManageMode.changeMode) and over the
 * music select's state (CharaSelectPhase), indexed by ordinal; 0 means no case.
 */
class GameModeOrdinalMaps {
    /**
     * The table's size follows GameManageModeType, so a constant added there maps to 0 unless a
     * line below assigns it.
     */
    static final int[] gameModeMap = new int[GameManageModeType.values().length];
    static final int[] selectStateMap = new int[MusicSelectState.values().length];

    static {
        // The case numbers 1 to 7 follow this listed order, not the enum's ordinals. For example,
        // Exit maps to 7 wherever it sits in the enum.
        gameModeMap[GameManageModeType.EGameManageModeType_Init.ordinal()] = 1;
        gameModeMap[GameManageModeType.EGameManageModeType_MusicSelect.ordinal()] = 2;
        gameModeMap[GameManageModeType.EGameManageModeType_BeforePlay.ordinal()] = 3;
        gameModeMap[GameManageModeType.EGameManageModeType_Playing.ordinal()] = 4;
        gameModeMap[GameManageModeType.EGameManageModeType_Result.ordinal()] = 5;
        gameModeMap[GameManageModeType.EGameManageModeType_ResultTotal.ordinal()] = 6;
        gameModeMap[GameManageModeType.EGameManageModeType_Exit.ordinal()] = 7;
        // Only these three select states get numbers, 1 to 3. Every other MusicSelectState stays
        // 0.
        selectStateMap[MusicSelectState.EMusicSelectState_MusicSelect.ordinal()] = 1;
        selectStateMap[MusicSelectState.EMusicSelectState_Option.ordinal()] = 2;
        selectStateMap[MusicSelectState.EMusicSelectState_Exit.ordinal()] = 3;
    }
}
