/*
 * Slots of InformationSceneBase.positions, one per constant before Count. The table must therefore
 * hold 24 entries, in this order.
 */
package app.information;

public enum PositionId2 {
	EPositionId_CommonNumber1,
	EPositionId_CommonNumber2,
	EPositionId_CommonNumber3,
	EPositionId_CommonNumberPercent,
	EPositionId_MenuColorPanel,
	EPositionId_MenuCursor,
	EPositionId_MenuNewIcon,
	EPositionId_MenuText,
	EPositionId_MenuOffset,
	EPositionId_Achievement,
	EPositionId_TitleColorPanel,
	EPositionId_TitleCursor,
	EPositionId_MainFrame,
	EPositionId_LeftScrollFrame,
	EPositionId_RightScrollFrame,
	EPositionId_LeftScrollIcon,
	EPositionId_RightScrollIcon,
	EPositionId_UpScrollFrame,
	EPositionId_DownScrollFrame,
	EPositionId_UpScrollIcon,
	EPositionId_DownScrollIcon,
	EPositionId_TitleStr,
	EPositionId_MainStr,
	EPositionId_DetailSprite,
	EPositionId_Count
}
