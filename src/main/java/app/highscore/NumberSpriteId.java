/*
 * Names every number sprite on the record screens in three blocks: high score at ordinals 0 to 2,
 * course at 3 to 18, and endless at 19 to 28. Count, ordinal 29, is the total and can size arrays
 * indexed by these ids.
 */
package app.highscore;

public enum NumberSpriteId {
    ENumberSpriteId_HighScoreMaxCombo1,
    ENumberSpriteId_HighScoreMaxCombo2,
    ENumberSpriteId_HighScoreScore,
    /**
     * The course block runs up to CourseProgressS7, ordinal 18.
     */
    ENumberSpriteId_CourseNormalM,
    ENumberSpriteId_CourseNormalS,
    ENumberSpriteId_CourseNormalMS,
    ENumberSpriteId_CourseStage,
    ENumberSpriteId_CourseScore,
    ENumberSpriteId_CourseCreared,
    ENumberSpriteId_CourseMaxComboLeft,
    ENumberSpriteId_CourseMaxComboRight,
    ENumberSpriteId_CourseProgressL,
    ENumberSpriteId_CourseProgressS1,
    ENumberSpriteId_CourseProgressS2,
    ENumberSpriteId_CourseProgressS3,
    ENumberSpriteId_CourseProgressS4,
    ENumberSpriteId_CourseProgressS5,
    ENumberSpriteId_CourseProgressS6,
    ENumberSpriteId_CourseProgressS7,
    /**
     * The endless block starts here at ordinal 19 and ends with the three time fields, ordinals 26
     * to 28.
     */
    ENumberSpriteId_EndlessScoreLv1,
    ENumberSpriteId_EndlessScoreLv2,
    ENumberSpriteId_EndlessScoreLv3,
    ENumberSpriteId_EndlessScoreLv4,
    ENumberSpriteId_EndlessScoreAll,
    ENumberSpriteId_EndlessStagesCleard,
    ENumberSpriteId_EndlessMaxCombo,
    ENumberSpriteId_EndlessTimeH,
    ENumberSpriteId_EndlessTimeM,
    ENumberSpriteId_EndlessTimeS,
    ENumberSpriteId_Count;
    
    /**
     * Linear scan over values. Any ordinal outside 0 to 29 returns null, so callers that convert
     * stored ints must check for null.
     */
    public static NumberSpriteId fromOrdinal(int ordinal) {
        for (NumberSpriteId value : values()) {
            if (value.ordinal() == ordinal) {
                return value;
            }
        }
        return null;
    }
}
