/*
 * Enumerates the position ids of the records screen, grouped by menu, cursor, high score, hidden
 * level and rank, course and endless views; the trailing Count, at 95, equals the number of ids.
 */
package app.highscore;

/**
 * Ordinals follow declaration order from 0, so inserting an entry moves every later ordinal and
 * Count; the nine menu ids take 0 to 8 and the two cursor ids 9 and 10.
 */
public enum RecordPositionId {
	// Menu
	EPositionIdRecord_MenuFrame_HighScores, EPositionIdRecord_MenuFrame_MenuOffset, EPositionIdRecord_MenuFrame_StrOffset, EPositionIdRecord_MenuFrame_CursorOffset, EPositionIdRecord_MenuFrame_TutorialWindowLeft, EPositionIdRecord_MenuFrame_TutorialWindowRight, EPositionIdRecord_MenuFrame_TutorialStr, EPositionIdRecord_MenuFrame_TutorialWindowAnimLeft, EPositionIdRecord_MenuFrame_TutorialWindowAnimRight,
	// Cursor
	EPositionIdRecord_CursorAnimOffsetLeft, EPositionIdRecord_CursorAnimOffsetRight,

	// High score
	EPositionIdRecord_ScoreTable, EPositionIdRecord_Difficulty, EPositionIdRecord_RankLarge, EPositionIdRecord_CursorLeft, EPositionIdRecord_CursorRight, EPositionIdRecord_CursorOffset, EPositionIdRecord_MaxComboStr, EPositionIdRecord_MaxComboFrame, EPositionIdRecord_PlateFrame, EPositionIdRecord_PlateRing,

	/**
	 * Continues the high-score group at 21 to 25, after ScoreTable to PlateRing at 11 to 20.
	 */
	EPositionIdRecord_ScoreStr, EPositionIdRecord_MaxComboLeft, EPositionIdRecord_MaxComboRight, EPositionIdRecord_MaxComboSlash, EPositionIdRecord_Score,

	/**
	 * Ordinals 26 to 33; the hidden-level and rank ids after this line take 34 to 37.
	 */
	EPositionIdRecord_HighScoreRankS, EPositionIdRecord_HighScoreRankSOffset, EPositionIdRecord_HighScoreMusicName, EPositionIdRecord_HighScoreArtistName, EPositionIdRecord_ScrollIconUp, EPositionIdRecord_ScrollIconDown, EPositionIdRecord_ScrollIconUpFrame, EPositionIdRecord_ScrollIconDownFrame,

	// Hidden Level and Rank
	EPositionIdRecord_HiddenBegLevel, EPositionIdRecord_HiddenBegRank, EPositionIdRecord_HiddenExpLevel, EPositionIdRecord_HiddenExpRank,

	// Course
	EPositionIdRecord_CourseMenuOffset, EPositionIdRecord_CourseLine,

	/**
	 * Course group: MenuOffset and CourseLine are 38 and 39, so this line spans 40 to 46.
	 */
	EPositionIdRecord_CourseScoreTable, EPositionIdRecord_CourseRankL, EPositionIdRecord_CourseRankS, EPositionIdRecord_CourseCursorLeft, EPositionIdRecord_CourseCursorRight, EPositionIdRecord_CourseChallengeCursorLeft, EPositionIdRecord_CourseChallengeCursorRight,

	/**
	 * Ordinals 47 to 55, with the three course time ids at 49 to 51.
	 */
	EPositionIdRecord_CourseGaugeFrame, EPositionIdRecord_CourseGaugeMain, EPositionIdRecord_CourseTimeM, EPositionIdRecord_CourseTimeS, EPositionIdRecord_CourseTimeMS, EPositionIdRecord_CourseCoronLeft, EPositionIdRecord_CourseCoronRight, EPositionIdRecord_CourseClearstageCount, EPositionIdRecord_CourseScore,

	EPositionIdRecord_CourseClearedStr,

	/**
	 * Ordinals 57 to 62, after ClearedStr at 56.
	 */
	EPositionIdRecord_CourseCleared, EPositionIdRecord_CourseMaxComboStr, EPositionIdRecord_CourseMaxComboFrame, EPositionIdRecord_CourseMaxComboLeft, EPositionIdRecord_CourseMaxComboRight, EPositionIdRecord_CourseMaxComboSlash,

	/**
	 * Ordinals 63 to 73, ending the course group with CourseOffset.
	 */
	EPositionIdRecord_CourseClearStage, EPositionIdRecord_CourseProgressLarge, EPositionIdRecord_CourseProgressSmall, EPositionIdRecord_CourseProgressSmallOffset, EPositionIdRecord_CourseScrollIconUp, EPositionIdRecord_CourseScrollIconDown, EPositionIdRecord_CourseScrollIconUpFrame, EPositionIdRecord_CourseScrollIconDownFrame, EPositionIdRecord_CourseNameMain, EPositionIdRecord_CourseNameLevel, EPositionIdRecord_CourseOffset,

	// Endless
	EPositionIdRecord_EndlessScoreTable, EPositionIdRecord_EndlessScore, EPositionIdRecord_EndlessScoreOffset, EPositionIdRecord_EndlessCursorLeft, EPositionIdRecord_EndlessCursorRight,

	/**
	 * Endless ids resume here at 79, after the five on the line above at 74 to 78, and run to 89.
	 */
	EPositionIdRecord_EndlessStagesClearedStr, EPositionIdRecord_EndlessStagesCleared, EPositionIdRecord_EndlessMaxComboStr, EPositionIdRecord_EndlessMaxComboFrame, EPositionIdRecord_EndlessMaxCombo, EPositionIdRecord_EndlessTimeStr, EPositionIdRecord_EndlessTimeH, EPositionIdRecord_EndlessTimeM, EPositionIdRecord_EndlessTimeS, EPositionIdRecord_EndlessCoronLeft, EPositionIdRecord_EndlessCoronRight,

	/**
	 * Ordinals 90 to 94; Count follows at 95.
	 */
	EPositionIdRecord_EndlessScoreLevel1, EPositionIdRecord_EndlessScoreLevel2, EPositionIdRecord_EndlessScoreLevel3, EPositionIdRecord_EndlessScoreLevel4, EPositionIdRecord_EndlessScoreAll,

	// Count
	EPositionIdRecord_Count
}
