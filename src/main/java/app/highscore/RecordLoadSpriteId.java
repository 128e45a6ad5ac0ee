/*
 * Enumerates every sprite the records screen loads, in groups: number glyph sets, score tables,
 * frames, cursors, combo and rank art, scroll icons, frame animations, course names and hidden
 * markers. Ordinals follow declaration order from 0, so the trailing Count, at 132, equals the
 * number of sprites. Adding or moving an entry shifts every later ordinal and Count with it.
 */
package app.highscore;

/** load sprite list for RecordScreen */
public enum RecordLoadSpriteId {
	// common
	ELoadSpriteIdRecord_NumberA_Colon, ELoadSpriteIdRecord_NumberA_ColorShadow,

	// numbers
	ELoadSpriteIdRecord_NumberB_0, ELoadSpriteIdRecord_NumberB_1, ELoadSpriteIdRecord_NumberB_2, ELoadSpriteIdRecord_NumberB_3, ELoadSpriteIdRecord_NumberB_4, ELoadSpriteIdRecord_NumberB_5, ELoadSpriteIdRecord_NumberB_6, ELoadSpriteIdRecord_NumberB_7, ELoadSpriteIdRecord_NumberB_8, ELoadSpriteIdRecord_NumberB_9, ELoadSpriteIdRecord_NumberB_0Shadow, ELoadSpriteIdRecord_NumberB_Comma, ELoadSpriteIdRecord_NumberB_CommaShadow,
	/**
	 * Each digit set lists 0 to 9 contiguously, so digit d is the _0 ordinal plus d. NumberB,
	 * above, runs 2 to 11 with its shadow and two comma entries at 12 to 14, so NumberC_0 is 15
	 * and NumberC_7 is 15 + 7 = 22, with its shadow right after digit 9 at 25.
	 */
	ELoadSpriteIdRecord_NumberC_0, ELoadSpriteIdRecord_NumberC_1, ELoadSpriteIdRecord_NumberC_2, ELoadSpriteIdRecord_NumberC_3, ELoadSpriteIdRecord_NumberC_4, ELoadSpriteIdRecord_NumberC_5, ELoadSpriteIdRecord_NumberC_6, ELoadSpriteIdRecord_NumberC_7, ELoadSpriteIdRecord_NumberC_8, ELoadSpriteIdRecord_NumberC_9, ELoadSpriteIdRecord_NumberC_0Shadow,
	/**
	 * NumberD runs 26 to 35 with its shadow at 36.
	 */
	ELoadSpriteIdRecord_NumberD_0, ELoadSpriteIdRecord_NumberD_1, ELoadSpriteIdRecord_NumberD_2, ELoadSpriteIdRecord_NumberD_3, ELoadSpriteIdRecord_NumberD_4, ELoadSpriteIdRecord_NumberD_5, ELoadSpriteIdRecord_NumberD_6, ELoadSpriteIdRecord_NumberD_7, ELoadSpriteIdRecord_NumberD_8, ELoadSpriteIdRecord_NumberD_9, ELoadSpriteIdRecord_NumberD_0Shadow,
	/**
	 * NumberE runs 37 to 46 with its shadow at 47.
	 */
	ELoadSpriteIdRecord_NumberE_0, ELoadSpriteIdRecord_NumberE_1, ELoadSpriteIdRecord_NumberE_2, ELoadSpriteIdRecord_NumberE_3, ELoadSpriteIdRecord_NumberE_4, ELoadSpriteIdRecord_NumberE_5, ELoadSpriteIdRecord_NumberE_6, ELoadSpriteIdRecord_NumberE_7, ELoadSpriteIdRecord_NumberE_8, ELoadSpriteIdRecord_NumberE_9, ELoadSpriteIdRecord_NumberE_0Shadow,

	/**
	 * NumberF runs 48 to 57, then its shadow at 58 and Slash at 59, one more entry than sets C to
	 * E.
	 */
	ELoadSpriteIdRecord_NumberF_0, ELoadSpriteIdRecord_NumberF_1, ELoadSpriteIdRecord_NumberF_2, ELoadSpriteIdRecord_NumberF_3, ELoadSpriteIdRecord_NumberF_4, ELoadSpriteIdRecord_NumberF_5, ELoadSpriteIdRecord_NumberF_6, ELoadSpriteIdRecord_NumberF_7, ELoadSpriteIdRecord_NumberF_8, ELoadSpriteIdRecord_NumberF_9, ELoadSpriteIdRecord_NumberF_0Shadow, ELoadSpriteIdRecord_NumberF_Slash,

	// score table
	ELoadSpriteIdRecord_ScoreTable01, ELoadSpriteIdRecord_ScoreTable02, ELoadSpriteIdRecord_ScoreTable03,

	// frame
	ELoadSpriteIdRecord_BlackFrame, ELoadSpriteIdRecord_ColorPanel_no, ELoadSpriteIdRecord_FrameCursor, ELoadSpriteIdRecord_BorderLine,

	// difficulty
	ELoadSpriteIdRecord_Diffculty,

	// stage progress
	ELoadSpriteIdRecord_StageProgressFrame, ELoadSpriteIdRecord_StageProgressGauge,

	// cleared courses
	ELoadSpriteIdRecord_Course_Cleared,

	// stage and time data on Endless
	ELoadSpriteIdRecord_Endless_Stages, ELoadSpriteIdRecord_Endless_Time,

	// cursor
	ELoadSpriteIdRecord_RecordCursorLeft, ELoadSpriteIdRecord_RecordCursorRight,

	// high score
	ELoadSpriteIdRecord_HighScore_Score,

	// tutorial window
	ELoadSpriteIdRecord_TutorialWindow,

	// max combo
	ELoadSpriteIdRecord_MaxCombo, ELoadSpriteIdRecord_MaxComboHighScoreFrame, ELoadSpriteIdRecord_MaxComboCourseFrame, ELoadSpriteIdRecord_MaxComboEndlessFrame,

	// plate
	ELoadSpriteIdRecord_PlateFrame, ELoadSpriteIdRecord_PlateRing,
	// rank
	ELoadSpriteIdRecord_Rank1_AAA, ELoadSpriteIdRecord_Rank1_AA, ELoadSpriteIdRecord_Rank1_A, ELoadSpriteIdRecord_Rank1_B, ELoadSpriteIdRecord_Rank1_C, ELoadSpriteIdRecord_Rank1_D, ELoadSpriteIdRecord_Rank1_E,
	/**
	 * Both rank sets go AAA to E in seven entries, so a Rank2 entry is its Rank1 counterpart plus
	 * 7: Rank1_AAA is 83, Rank2_AAA is 90 and Rank2_E is 96.
	 */
	ELoadSpriteIdRecord_Rank2_AAA, ELoadSpriteIdRecord_Rank2_AA, ELoadSpriteIdRecord_Rank2_A, ELoadSpriteIdRecord_Rank2_B, ELoadSpriteIdRecord_Rank2_C, ELoadSpriteIdRecord_Rank2_D, ELoadSpriteIdRecord_Rank2_E,

	// scroll icon
	ELoadSpriteIdRecord_Scroll_Up1, ELoadSpriteIdRecord_Scroll_Down1, ELoadSpriteIdRecord_Scroll_Up2, ELoadSpriteIdRecord_Scroll_Down2, ELoadSpriteIdRecord_Scroll_UpFrame, ELoadSpriteIdRecord_Scroll_DownFrame,

	// right frame animation
	ELoadSpriteIdRecord_FrameRightAnime1, ELoadSpriteIdRecord_FrameRightAnime2, ELoadSpriteIdRecord_FrameRightAnime3, ELoadSpriteIdRecord_FrameRightAnime4, ELoadSpriteIdRecord_FrameRightAnime5,

	// left frame animation
	ELoadSpriteIdRecord_FrameLeftAnime11, ELoadSpriteIdRecord_FrameLeftAnime12, ELoadSpriteIdRecord_FrameLeftAnime13, ELoadSpriteIdRecord_FrameLeftAnime14, ELoadSpriteIdRecord_FrameLeftAnime15,

	// course name
	ELoadSpriteIdRecord_CourseName01, ELoadSpriteIdRecord_CourseName02, ELoadSpriteIdRecord_CourseName03, ELoadSpriteIdRecord_CourseName04, ELoadSpriteIdRecord_CourseName05, ELoadSpriteIdRecord_CourseName06, ELoadSpriteIdRecord_CourseName07, ELoadSpriteIdRecord_CourseName08, ELoadSpriteIdRecord_CourseName09, ELoadSpriteIdRecord_CourseName10, ELoadSpriteIdRecord_CourseName11, ELoadSpriteIdRecord_CourseName12,

	// Level
	ELoadSpriteIdRecord_LevelNormal, ELoadSpriteIdRecord_LevelDiffcult,

	// Border
	ELoadSpriteIdRecord_Kurowaku, ELoadSpriteIdRecord_ColorPanel, ELoadSpriteIdRecord_FuchiCursor,

	// hidden level and rank
	ELoadSpriteIdRecord_HiddenLevel, ELoadSpriteIdRecord_HiddenRank,

	// End
	ELoadSpriteIdRecord_Count
}
