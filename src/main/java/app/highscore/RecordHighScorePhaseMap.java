/*
 * Maps each high-score phase ordinal to a case number from 1 to 4, filled once when the class
 * loads.
 */
package app.highscore;

/** switch map for RecordHighScorePhase. */
class RecordHighScorePhaseMap
{
    static final int[] phaseOrdinals = new int[RecordHighScorePhase.values().length];

    static
    {
        // A swallowed NoSuchFieldError leaves that slot at 0 instead of failing class
        // initialization.
        try { phaseOrdinals[RecordHighScorePhase.ERecordStateHighScorePhase_FadeIn.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { phaseOrdinals[RecordHighScorePhase.ERecordStateHighScorePhase_Main.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        try { phaseOrdinals[RecordHighScorePhase.ERecordStateHighScorePhase_FadeOut.ordinal()] = 3; } catch (NoSuchFieldError e) {}
        try { phaseOrdinals[RecordHighScorePhase.ERecordStateHighScorePhase_FadeOut2.ordinal()] = 4; } catch (NoSuchFieldError e) {}
    }
}
