/*
 * Names the standard and shake active modes, with a trailing count at ordinal 2.
 */
package app.result;

public enum GameManageActiveMode {

	/** 標準モード */
	EGameManageActiveMode_Standard,

	/** シェイクモード */
	EGameManageActiveMode_Shake,

	/** COUNT */
	EGameManageActiveMode_Count
}
