/*
 * Names the sprites shown before play starts, one constant each, in three groups marked by the
 * prefix after EBeforeStartSprite_: t_03b_resident, t_05b_start_stage and t_12_soundframe.
 */
package app.result;

public enum BeforeStartSprite {

	/**
	 * The first group holds the mode title strings, the select titles and the orange frame, at
	 * ordinals 0 to 7.
	 */
	EBeforeStartSprite_t_03b_resident__TitleStrS_StandardMode,

	EBeforeStartSprite_t_03b_resident__TitleStrS_CourseMode,

	EBeforeStartSprite_t_03b_resident__TitleStrS_ShakeMode,

	EBeforeStartSprite_t_03b_resident__TitleStrS_EndlessMode,

	EBeforeStartSprite_t_03b_resident__TitleStrL_SelectCourse,

	EBeforeStartSprite_t_03b_resident__TitleStrL_SelectMusic,

	EBeforeStartSprite_t_03b_resident__TitleStrL_SelectSong,

	EBeforeStartSprite_t_03b_resident__TitleOrangeFrame,

	/**
	 * The start-stage group begins at ordinal 8. It holds the left and right blood, the stage
	 * window, the stage numbers and three mode labels.
	 */
	EBeforeStartSprite_t_05b_start_stage__Blood_Left,

	EBeforeStartSprite_t_05b_start_stage__Blood_Right,

	EBeforeStartSprite_t_05b_start_stage__StageWindow,

	EBeforeStartSprite_t_05b_start_stage__1st,

	EBeforeStartSprite_t_05b_start_stage__2nd,

	EBeforeStartSprite_t_05b_start_stage__3rd,

	EBeforeStartSprite_t_05b_start_stage__4th,

	EBeforeStartSprite_t_05b_start_stage__FinalStage,

	EBeforeStartSprite_t_05b_start_stage__CourseMode,

	EBeforeStartSprite_t_05b_start_stage__EndlessMode,

	EBeforeStartSprite_t_05b_start_stage__ShakeMode,

	EBeforeStartSprite_t_12_soundframe__Frame1,

	/**
	 * There are five right frame animations, numbered 1 to 5.
	 */
	EBeforeStartSprite_t_12_soundframe__FrameRightAnime1,

	EBeforeStartSprite_t_12_soundframe__FrameRightAnime2,

	EBeforeStartSprite_t_12_soundframe__FrameRightAnime3,

	EBeforeStartSprite_t_12_soundframe__FrameRightAnime4,

	EBeforeStartSprite_t_12_soundframe__FrameRightAnime5,

	/**
	 * The left frame animations are numbered from 11 to 15, not from 1.
	 */
	EBeforeStartSprite_t_12_soundframe__FrameLeftAnime11,

	EBeforeStartSprite_t_12_soundframe__FrameLeftAnime12,

	EBeforeStartSprite_t_12_soundframe__FrameLeftAnime13,

	EBeforeStartSprite_t_12_soundframe__FrameLeftAnime14,

	EBeforeStartSprite_t_12_soundframe__FrameLeftAnime15,

	/** COUNT */
	EBeforeStartSprite_Count
}
