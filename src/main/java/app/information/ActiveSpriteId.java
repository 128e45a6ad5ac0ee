/*
 * Names the slots of the information screen's active sprite table. The slots cover the completion
 * digits and the percent sign, the cursors, the scroll frames and icons, the colour panel, the
 * information frame and the detail sprite.
 */
package app.information;

public enum ActiveSpriteId {
	EActiveSpriteIdInformation_Complete1,
	EActiveSpriteIdInformation_Complete2,
	EActiveSpriteIdInformation_Complete3,
	EActiveSpriteIdInformation_Percent,
	EActiveSpriteIdInformation_SC_FrameCursor,
	EActiveSpriteIdInformation_SI_FrameCursor,
	EActiveSpriteIdInformation_SI_UpScrollFrame,
	EActiveSpriteIdInformation_SI_DownScrollFrame,
	EActiveSpriteIdInformation_SI_UpScrollIcon,
	EActiveSpriteIdInformation_SI_DownScrollIcon,
	EActiveSpriteIdInformation_DI_ColorPanel,
	EActiveSpriteIdInformation_DI_FrameCursor,
	EActiveSpriteIdInformation_DI_InformationFrame,
	EActiveSpriteIdInformation_DI_LeftScrollFrame,
	EActiveSpriteIdInformation_DI_RightScrollFrame,
	EActiveSpriteIdInformation_DI_LeftScrollIcon,
	EActiveSpriteIdInformation_DI_RightScrollIcon,
	EActiveSpriteIdInformation_Kurowak,
	EActiveSpriteIdInformation_DetailInfo,
	/**
	 * Not a sprite. Because it comes last, its ordinal equals the number of ids above it.
	 */
	EActiveSpriteIdInformation_Count
}
