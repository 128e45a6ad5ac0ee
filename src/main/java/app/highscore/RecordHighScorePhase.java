/*
 * Phases of the high-score screen; the trailing Count ordinal, 4, counts them.
 */
package app.highscore;

/** phase for HighScore screen */
public enum RecordHighScorePhase {
	ERecordStateHighScorePhase_FadeIn, ERecordStateHighScorePhase_Main, ERecordStateHighScorePhase_FadeOut, ERecordStateHighScorePhase_FadeOut2,

	ERecordStateHighScorePhase_Count
}
