package app.game;

/**
 * Large titles, in the order of the TitleStrL sprites of CommonMenu (ordinal = offset from
 * SelectCharacter). None sits after Count, as in CommonMenuTitle.
 */
public enum MenuTitle {
	ECommonMenuTitleStrLId_SelectCharacter,
	
	ECommonMenuTitleStrLId_Result,
	
	ECommonMenuTitleStrLId_Options,
	
	ECommonMenuTitleStrLId_SelectOptions,
	
	ECommonMenuTitleStrLId_Records,
	
	ECommonMenuTitleStrLId_SelectCourse,
	
	ECommonMenuTitleStrLId_SelectMusic,
	
	ECommonMenuTitleStrLId_SelectSong,
	
	ECommonMenuTitleStrLId_TrainingMode,
	
	ECommonMenuTitleStrLId_Information,
	
	ECommonMenuTitleStrLId_SelectMode,
	
	ECommonMenuTitleStrLId_TotalResults,
	
	ECommonMenuTitleStrLId_Count,
	
	ECommonMenuTitleStrLId_None,
}
