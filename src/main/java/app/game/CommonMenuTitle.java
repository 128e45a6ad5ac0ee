/*
 * Title string ids for the common menu screens; Count sits before None, so None's ordinal lies
 * past Count and outside any Count-sized range.
 */
package app.game;

public enum CommonMenuTitle {
	ECommonMenuTitleStrSId_StandardMode,
	
	ECommonMenuTitleStrSId_CourseMode,
	
	ECommonMenuTitleStrSId_ShakeMode,
	
	ECommonMenuTitleStrSId_EndlessMode,
	
	ECommonMenuTitleStrSId_HighScores,
	
	ECommonMenuTitleStrSId_CourseNormal,
	
	ECommonMenuTitleStrSId_CourseChallenge,
	
	ECommonMenuTitleStrSId_Endless,
	
	ECommonMenuTitleStrSId_RecordShake,
	
	ECommonMenuTitleStrSId_Count,
	
	ECommonMenuTitleStrSId_None,
}
