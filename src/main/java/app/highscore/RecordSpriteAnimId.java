package app.highscore;

/** sprite animation ID for RecordScreen */
public enum RecordSpriteAnimId {
	/** Tutorial window animation */
	ESpriteAnimIdRecord_TutorialWindowAnimLeft, ESpriteAnimIdRecord_TutorialWindowAnimRight,

	/** the number of sprite animation IDs */
	ESpriteAnimIdRecord_Count
}
