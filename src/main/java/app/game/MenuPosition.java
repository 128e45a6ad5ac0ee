package app.game;

/**
 * Indexes CommonMenu.position, in the order of its rows.
 */
public enum MenuPosition {
	EPositionIdCommonMenu_GrayFrame_Upper,
	EPositionIdCommonMenu_GrayFrame_Lower,
	EPositionIdCommonMenu_TitleOrangeFrame,
	EPositionIdCommonMenu_TitleStrL,
	EPositionIdCommonMenu_TitleStrS,
	EPositionIdCommonMenu_BackOK_Frame,
	EPositionIdCommonMenu_Back,
	EPositionIdCommonMenu_OK,
	EPositionIdCommonMenu_BackButtonMain,
	EPositionIdCommonMenu_BackButtonCircle,
}
