package app.result;

/**
 * Three modes and no count constant; values().length gives 3.
 */
enum SelectMode {

	/** 標準モード */
	ESelectMode_Standard,

	/** コースモード */
	ESelectMode_Course,

	/** エンドレスモード */
	ESelectMode_Endless
}
