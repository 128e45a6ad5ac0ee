/*
 * Indices into InformationScreenState.spriteIds for loaded sprite handles. They cover new marks,
 * digits, the big percent sign, panels, cursors, frames, and scroll icons in their inactive and
 * active forms.
 */
package app.information;

public enum LoadSpriteId {
	/**
	 * updateAnimation swaps NewYellow and NewRed every 5 frames to blink the new marks.
	 */
	ELoadSpriteIdInformation_NewYellow,
	ELoadSpriteIdInformation_NewRed,
	ELoadSpriteIdInformation_NumD_0,
	ELoadSpriteIdInformation_NumD_1,
	ELoadSpriteIdInformation_NumD_2,
	ELoadSpriteIdInformation_NumD_3,
	ELoadSpriteIdInformation_NumD_4,
	ELoadSpriteIdInformation_NumD_5,
	ELoadSpriteIdInformation_NumD_6,
	ELoadSpriteIdInformation_NumD_7,
	ELoadSpriteIdInformation_NumD_8,
	ELoadSpriteIdInformation_NumD_9,
	ELoadSpriteIdInformation_NumG_PercentBig,
	ELoadSpriteIdInformation_ColorPanel,
	ELoadSpriteIdInformation_FrameCursor,
	ELoadSpriteIdInformation_InformationFrame,
	ELoadSpriteIdInformation_LeftScrollFrame,
	ELoadSpriteIdInformation_RightScrollFrame,
	ELoadSpriteIdInformation_LeftScrollIconNonActive,
	ELoadSpriteIdInformation_RightScrollIconNonActive,
	ELoadSpriteIdInformation_LeftScrollIconActive,
	ELoadSpriteIdInformation_RightScrollIconActive,
	ELoadSpriteIdInformation_UpScrollFrame,
	ELoadSpriteIdInformation_DownScrollFrame,
	ELoadSpriteIdInformation_UpScrollIconNonActive,
	ELoadSpriteIdInformation_DownScrollIconNonActive,
	ELoadSpriteIdInformation_UpScrollIconActive,
	ELoadSpriteIdInformation_DownScrollIconActive,
	ELoadSpriteIdInformation_t28_Kurowak,
	ELoadSpriteIdInformation_t28_ColorPanel,
	ELoadSpriteIdInformation_t28_FrameCursor,
	ELoadSpriteIdInformation_t28_EffectFrame,
	/**
	 * Count's ordinal is the number of sprite ids, and SpriteIdRange.spriteIdCount exposes it.
	 */
	ELoadSpriteIdInformation_Count
}
