package app.result;

/** On-screen/UI texture buffers. */
public enum MusicSelectOnScreenData {

	/** Current music banner. */
	EMusicSelectOnScreenData_Banner,

	/** Current music banner frame. */
	EMusicSelectOnScreenData_BannerFrame,

	/** Music stage icon 1. */
	EMusicSelectOnScreenData_1stStage,

	/** Music stage icon 2. */
	EMusicSelectOnScreenData_2ndStage,

	/** Music stage icon 3. */
	EMusicSelectOnScreenData_3rdStage,

	/** Music stage icon 4. */
	EMusicSelectOnScreenData_4thStage,

	/** Music final stage icon. */
	EMusicSelectOnScreenData_FinalStage,

	/** Current music frame. */
	EMusicSelectOnScreenData_CurrentMusicFrame,

	/** Score-rank frame. */
	EMusicSelectOnScreenData_ScoreRankFrame,

	/** Circle base. */
	EMusicSelectOnScreenData_CircleBase,

	/** Difficulty and options text. */
	EMusicSelectOnScreenData_DifficultyAndOption,

	/** Scroll-bar base. */
	EMusicSelectOnScreenData_ScrollBarBase,

	/** Scroll-bar core. */
	EMusicSelectOnScreenData_ScrollBarCore,

	/** Yellow base left-top. */
	EMusicSelectOnScreenData_YellowBaseLeftTop,

	/** Yellow base right-top. */
	EMusicSelectOnScreenData_YellowBaseRightTop,

	/** Yellow base left-bottom. */
	EMusicSelectOnScreenData_YellowBaseLeftBottom,

	/** Yellow base right-bottom. */
	EMusicSelectOnScreenData_YellowBaseRightBottom,

	/** Difficulty frame left. */
	EMusicSelectOnScreenData_DifficultyFrameLeft,

	/** Difficulty frame right. */
	EMusicSelectOnScreenData_DifficultyFrameRight,

	/** Difficulty cursor left. */
	EMusicSelectOnScreenData_DifficultyCursorLeft,

	/** Difficulty cursor right. */
	EMusicSelectOnScreenData_DifficultyCursorRight,

	/** Foot bar 0. */
	EMusicSelectOnScreenData_FootBar0,

	/** Foot bar 1. */
	EMusicSelectOnScreenData_FootBar1,

	/** Foot bar 2. */
	EMusicSelectOnScreenData_FootBar2,

	/** Foot bar 3. */
	EMusicSelectOnScreenData_FootBar3,

	/** Foot bar 4. */
	EMusicSelectOnScreenData_FootBar4,

	/** Foot bar 5. */
	EMusicSelectOnScreenData_FootBar5,

	/** Foot bar 6. */
	EMusicSelectOnScreenData_FootBar6,

	/** Foot bar 7. */
	EMusicSelectOnScreenData_FootBar7,

	/** Foot bar 8. */
	EMusicSelectOnScreenData_FootBar8,

	/** Foot bar 9. */
	EMusicSelectOnScreenData_FootBar9,

	/** BPM color. */
	EMusicSelectOnScreenData_BpmColor,

	/** BPM shadow. */
	EMusicSelectOnScreenData_BpmShadow,

	/** Graph frame. */
	EMusicSelectOnScreenData_GraphFrame,

	/** Clear icon. */
	EMusicSelectOnScreenData_ClearIcon,

	/** Foot-digits 1. */
	EMusicSelectOnScreenData_FootDigits1,

	/** Foot-digits 2. */
	EMusicSelectOnScreenData_FootDigits2,

	/** Score-digits 1. */
	EMusicSelectOnScreenData_ScoreDigits1,

	/** Score-digits 2. */
	EMusicSelectOnScreenData_ScoreDigits2,

	/** Score-digits 3. */
	EMusicSelectOnScreenData_ScoreDigits3,

	/** Score-digits 4. */
	EMusicSelectOnScreenData_ScoreDigits4,

	/** Score-digits 5. */
	EMusicSelectOnScreenData_ScoreDigits5,

	/** Score-digits 6. */
	EMusicSelectOnScreenData_ScoreDigits6,

	/** Score-digits 7. */
	EMusicSelectOnScreenData_ScoreDigits7,

	/** BPM-digits 1. */
	EMusicSelectOnScreenData_BpmDigits1,

	/** BPM-digits 2. */
	EMusicSelectOnScreenData_BpmDigits2,

	/** BPM-digits 3. */
	EMusicSelectOnScreenData_BpmDigits3,

	/** Current rank Big. */
	EMusicSelectOnScreenData_CurrentRankBig,

	/** Current rank small. */
	EMusicSelectOnScreenData_CurrentRankSmall,

	/** Push icon. */
	EMusicSelectOnScreenData_PushIcon,

	/** Arrow up. */
	EMusicSelectOnScreenData_ArrowUp,

	/** Arrow frame up. */
	EMusicSelectOnScreenData_ArrowFrameUp,

	/** Arrow down. */
	EMusicSelectOnScreenData_ArrowDown,

	/** Arrow frame down. */
	EMusicSelectOnScreenData_ArrowFrameDown,

	/** Count. */
	EMusicSelectOnScreenData_Count
}
