package app.highscore;

/** font text IDs required for RecordScreen */
public enum RecordFontTextId {
	EROFontTextId_MenuHighScores,
	EROFontTextId_MenuShake,
	EROFontTextId_MenuEndless,
	EROFontTextId_TutorialHighScores,
	EROFontTextId_TutorialShake,
	EROFontTextId_TutorialEndless,
	/**
	 * Count's ordinal is six, the number of text IDs, as long as it stays last.
	 */
	EROFontTextId_Count
}
