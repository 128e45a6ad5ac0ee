/*
 * Indexes the character select screen's elements by ordinal: faces with their frames and filters,
 * cursors, name plates, rail, OK, bust-up images and bloodstain images. Each numbered group is
 * consecutive, so adding an offset to a group's first ordinal reaches its later members.
 */
package app.result;

public enum CharaSelectOnScreenData {
	/**
	 * Example: Face1 through Face5 have ordinals 0 to 4, so Face1's ordinal plus 2 gives Face3.
	 */
	ECharaSelectOnScreenData_Face1, 
	ECharaSelectOnScreenData_Face2, 
	ECharaSelectOnScreenData_Face3, 
	ECharaSelectOnScreenData_Face4, 
	ECharaSelectOnScreenData_Face5, 
	ECharaSelectOnScreenData_ChoiceFrame, 
	ECharaSelectOnScreenData_NoChoiceFrame1, 
	ECharaSelectOnScreenData_NoChoiceFrame2, 
	ECharaSelectOnScreenData_NoChoiceFrame3, 
	ECharaSelectOnScreenData_NoChoiceFrame4, 
	ECharaSelectOnScreenData_NoChoiceFrame5, 
	ECharaSelectOnScreenData_NoChoiceFilter1, 
	ECharaSelectOnScreenData_NoChoiceFilter2, 
	ECharaSelectOnScreenData_NoChoiceFilter3, 
	ECharaSelectOnScreenData_NoChoiceFilter4, 
	ECharaSelectOnScreenData_NoChoiceFilter5, 
	ECharaSelectOnScreenData_ChoiceCursor,
	ECharaSelectOnScreenData_CharaName,
	ECharaSelectOnScreenData_CharaNameConcent, 
	ECharaSelectOnScreenData_CharaNameFrame, 
	ECharaSelectOnScreenData_Rail, 
	ECharaSelectOnScreenData_OK, 
	/**
	 * The bust-up entries run from ordinal 22 to 44, which is 23 images. Inserting or removing any
	 * entry above this point shifts every ordinal below it.
	 */
	ECharaSelectOnScreenData_BustUpAfro, 
	ECharaSelectOnScreenData_BustUpAlice1, 
	ECharaSelectOnScreenData_BustUpAlice2, 
	ECharaSelectOnScreenData_BustUpBabylon, 
	ECharaSelectOnScreenData_BustUpBonnie, 
	ECharaSelectOnScreenData_BustUpConcent, 
	ECharaSelectOnScreenData_BustUpEmi1, 
	ECharaSelectOnScreenData_BustUpEmi2, 
	ECharaSelectOnScreenData_BustUpGus, 
	ECharaSelectOnScreenData_BustUpJenny, 
	ECharaSelectOnScreenData_BustUpJulio, 
	ECharaSelectOnScreenData_BustUpRage, 
	ECharaSelectOnScreenData_BustUpRuby, 
	ECharaSelectOnScreenData_BustUpYuni1, 
	ECharaSelectOnScreenData_BustUpYuni2, 
	ECharaSelectOnScreenData_BustUpZero,
	ECharaSelectOnScreenData_BustUpZukin1, 
	ECharaSelectOnScreenData_BustUpZukin2, 
	ECharaSelectOnScreenData_BustUpRandomFemale, 
	ECharaSelectOnScreenData_BustUpRandomMale, 
	ECharaSelectOnScreenData_BustUpRandomAll, 
	ECharaSelectOnScreenData_BustUp2ColorBlue,
	ECharaSelectOnScreenData_BustUp2ColorYellow, 
	ECharaSelectOnScreenData_CursorLeft, 
	ECharaSelectOnScreenData_CursorLeftShadow, 
	ECharaSelectOnScreenData_CursorRight, 
	ECharaSelectOnScreenData_CursorRightShadow, 
	ECharaSelectOnScreenData_Bloodstained1, 
	ECharaSelectOnScreenData_Bloodstained2, 
	ECharaSelectOnScreenData_Bloodstained3, 
	/**
	 * Count has ordinal 52, equal to the number of entries above it, so it can size an array
	 * indexed by them.
	 */
	ECharaSelectOnScreenData_Count;
}
