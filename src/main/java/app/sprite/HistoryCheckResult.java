/*
 * Result of MusicManager.checkHistoryState, which returns only None or Initialize.
 */
package app.sprite;

public enum HistoryCheckResult {
	ECheckMusicHistoryReturnCode_None,
	ECheckMusicHistoryReturnCode_Initialize,
	ECheckMusicHistoryReturnCode_Count,
}
