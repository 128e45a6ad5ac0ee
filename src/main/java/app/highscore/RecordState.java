package app.highscore;

/** view phases in Record screen */
public enum RecordState {
	/** mode is not selected */
	ERecordState_None,
	/** Select the record menu */
	ERecordState_SelectRecord,
	/** View Records for GameMode */
	ERecordState_RecordGameMode,
	/** View Records for Shake */
	ERecordState_RecordSheke,
	/** View Records for Endless */
	ERecordState_RecordEndless,

	/** the number of phases */
	ERecordState_Count
}
