package app.information;

/**
 * Indexes InformationScene.spriteSizes: the first category panel and the step to the next one.
 */
public enum PositionId {
	EPositionId_MenuColorPanel,
	EPositionId_MenuOffset
}
