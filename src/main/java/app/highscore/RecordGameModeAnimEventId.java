/*
 * Lists the fade-in animation events of the game-mode record view; the final Count entry's
 * ordinal, 8, equals the number of events.
 */
package app.highscore;

/** Event list for RecordGameMode animation */
public enum RecordGameModeAnimEventId {
	/** FadeIn */
	ERecordGameModeAnimationEventIdFadeIn_MainFrame,
	ERecordGameModeAnimationEventIdFadeIn_UnderPlate,
	ERecordGameModeAnimationEventIdFadeIn_Level,
	ERecordGameModeAnimationEventIdFadeIn_MusicRank1,
	ERecordGameModeAnimationEventIdFadeIn_MaxCombo,
	ERecordGameModeAnimationEventIdFadeIn_Score,
	ERecordGameModeAnimationEventIdFadeIn_RankCursor,
	/**
	 * End is ordinal 7, the last real event.
	 */
	ERecordGameModeAnimationEventIdFadeIn_End,

	/** count */
	ERecordGameModeAnimationEventIdFadeIn_Count
}
