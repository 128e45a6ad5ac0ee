package app.result;

import app.game.GamePlayType;
import app.game.MusicLevel;

/**
 * Case numbers for ResultScene's switches, indexed by ordinal; 0 means no case.
 */
class OrdinalMaps {
    static final int[] resultNumberMap = new int[ResultNumber.values().length];
    static final int[] playTypeMap = new int[GamePlayType.values().length];
    static final int[] musicLevelMap = new int[MusicLevel.values().length];
    static final int[] resultStateMap = new int[ResultState.values().length];

    static {
        // Marvelous to Ng take cases 1 to 8 and Combo 9; Score has no case.
        for (int i = ResultNumber.EResultNumber_Marvelous.ordinal(); i <= ResultNumber.EResultNumber_Combo.ordinal(); i++) {
            resultNumberMap[i] = i;
        }
        playTypeMap[GamePlayType.EGamePlayType_Standard.ordinal()] = 1;
        playTypeMap[GamePlayType.EGamePlayType_Shake.ordinal()] = 2;
        playTypeMap[GamePlayType.EGamePlayType_Endless.ordinal()] = 3;
        for (int i = 0; i < MusicLevel.EMusicLevel_Count.ordinal(); i++) {
            musicLevelMap[i] = i + 1;
        }
        for (int i = 0; i < ResultState.values().length; i++) {
            resultStateMap[i] = i + 1;
        }
    }
}
