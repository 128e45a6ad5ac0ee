/*
 * Enumerates the on-screen element slots of the result display, one constant each, with a trailing
 * Count marker. Numbered constants sit next to each other, so their ordinals run consecutively
 * within each group. Inserting or reordering a constant shifts every later ordinal.
 */
package app.result;

public enum ResultOnScreenData {
   EResultOnScreenData_ResultScoreWindow,
   EResultOnScreenData_MusicFrame,
   EResultOnScreenData_Banner,
   EResultOnScreenData_MusicFrameLeftAnim,
   EResultOnScreenData_MusicFrameRightAnim,
   /**
    * Five stage slots take ordinals 5 to 9.
    */
   EResultOnScreenData_1stStage,
   EResultOnScreenData_2ndStage,
   EResultOnScreenData_3rdStage,
   EResultOnScreenData_4thStage,
   EResultOnScreenData_FinalStage,
   EResultOnScreenData_NewRecord,
   EResultOnScreenData_DifficultyScoreWindow,
   /**
    * Four difficulty slots take ordinals 12 to 15.
    */
   EResultOnScreenData_Beginner,
   EResultOnScreenData_Basic,
   EResultOnScreenData_Difficult,
   EResultOnScreenData_Expert,
   /**
    * Seven consecutive Score slots take ordinals 16 to 22, and the two Coma slots follow at 23 and
    * 24.
    */
   EResultOnScreenData_Score1,
   EResultOnScreenData_Score2,
   EResultOnScreenData_Score3,
   EResultOnScreenData_Score4,
   EResultOnScreenData_Score5,
   EResultOnScreenData_Score6,
   EResultOnScreenData_Score7,
   EResultOnScreenData_Coma1,
   EResultOnScreenData_Coma2,
   /**
    * Nine judgement names take four numbered slots each, 36 constants running from ordinal 25
    * through 60 and ending with ComboNum4.
    */
   EResultOnScreenData_MarvelousNum1,
   EResultOnScreenData_MarvelousNum2,
   EResultOnScreenData_MarvelousNum3,
   EResultOnScreenData_MarvelousNum4,
   EResultOnScreenData_PerfectNum1,
   EResultOnScreenData_PerfectNum2,
   EResultOnScreenData_PerfectNum3,
   EResultOnScreenData_PerfectNum4,
   EResultOnScreenData_GreatNum1,
   EResultOnScreenData_GreatNum2,
   EResultOnScreenData_GreatNum3,
   EResultOnScreenData_GreatNum4,
   EResultOnScreenData_GoodNum1,
   EResultOnScreenData_GoodNum2,
   EResultOnScreenData_GoodNum3,
   EResultOnScreenData_GoodNum4,
   EResultOnScreenData_AlmostNum1,
   EResultOnScreenData_AlmostNum2,
   EResultOnScreenData_AlmostNum3,
   EResultOnScreenData_AlmostNum4,
   EResultOnScreenData_BooNum1,
   EResultOnScreenData_BooNum2,
   EResultOnScreenData_BooNum3,
   EResultOnScreenData_BooNum4,
   EResultOnScreenData_OkNum1,
   EResultOnScreenData_OkNum2,
   EResultOnScreenData_OkNum3,
   EResultOnScreenData_OkNum4,
   EResultOnScreenData_NgNum1,
   EResultOnScreenData_NgNum2,
   EResultOnScreenData_NgNum3,
   EResultOnScreenData_NgNum4,
   EResultOnScreenData_ComboNum1,
   EResultOnScreenData_ComboNum2,
   EResultOnScreenData_ComboNum3,
   EResultOnScreenData_ComboNum4,
   /**
    * RankAlpha directly follows Rank at ordinal 62.
    */
   EResultOnScreenData_Rank,
   EResultOnScreenData_RankAlpha,
   EResultOnScreenData_CourseGaugeBase,
   EResultOnScreenData_CourseGauge,
   EResultOnScreenData_CourseGaugeBar,
   EResultOnScreenData_CourseStageNum1,
   EResultOnScreenData_CourseStageNum2,
   /**
    * Six CourseTime slots take ordinals 68 to 73, and the two colon slots follow at 74 and 75.
    */
   EResultOnScreenData_CourseTime1,
   EResultOnScreenData_CourseTime2,
   EResultOnScreenData_CourseTime3,
   EResultOnScreenData_CourseTime4,
   EResultOnScreenData_CourseTime5,
   EResultOnScreenData_CourseTime6,
   EResultOnScreenData_CourseTimeColon1,
   EResultOnScreenData_CourseTimeColon2,
   EResultOnScreenData_ChallengePer1,
   EResultOnScreenData_ChallengePer2,
   EResultOnScreenData_ChallengePer3,
   EResultOnScreenData_ChallengePer4,
   EResultOnScreenData_ChallengeDot,
   EResultOnScreenData_ChallengePercent,
   /**
    * Each Alpha constant from here to ordinal 87 pairs with one of the six challenge slots above
    * it, in the same order.
    */
   EResultOnScreenData_ChallengePer1Alpha,
   EResultOnScreenData_ChallengePer2Alpha,
   EResultOnScreenData_ChallengePer3Alpha,
   EResultOnScreenData_ChallengePer4Alpha,
   EResultOnScreenData_ChallengeDotAlpha,
   EResultOnScreenData_ChallengePercentAlpha,
   EResultOnScreenData_CourseNormal1,
   EResultOnScreenData_CourseNormal2,
   EResultOnScreenData_OKNGFilter,
   /**
    * Count's ordinal, 91, equals the number of slots above it only while it stays last, so new
    * slots go before it.
    */
   EResultOnScreenData_Count;

   private ResultOnScreenData() {
   }
}
