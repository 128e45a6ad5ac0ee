/*
 * Two lookup tables are filled once when the class loads, turning each listed enum constant into a
 * small case number so a switch can branch on plain ints.
 */
package app.result;

import app.game.GamePlayType;

/**
 * Case numbers for BeforeStartState's switches, indexed by ordinal; 0 means no case.
 */
class StepSwitchMap {
    /**
     * Sized from values().length, so a constant added to GamePlayType gets a slot that reads 0
     * until it is listed below.
     */
    static final int[] gameTypeMap = new int[GamePlayType.values().length];
    static final int[] beforeStartMap = new int[BeforeStart.values().length];

    static {
        // Case numbers follow the order listed here, not the enum's own ordinals.
        gameTypeMap[GamePlayType.EGamePlayType_Standard.ordinal()] = 1;
        gameTypeMap[GamePlayType.EGamePlayType_Endless.ordinal()] = 2;
        gameTypeMap[GamePlayType.EGamePlayType_Shake.ordinal()] = 3;
        beforeStartMap[BeforeStart.EBeforeStart_Animation.ordinal()] = 1;
        beforeStartMap[BeforeStart.EBeforeStart_Wait.ordinal()] = 2;
        beforeStartMap[BeforeStart.EBeforeStart_EndDirection.ordinal()] = 3;
        beforeStartMap[BeforeStart.EBeforeStart_End.ordinal()] = 4;
    }
}
