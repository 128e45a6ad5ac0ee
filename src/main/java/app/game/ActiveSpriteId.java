/*
 * Package-private list of sprite slots for the common menu's frames, title strings and back
 * button, closed by a Count entry.
 */
package app.game;

enum ActiveSpriteId {
	EActiveSpriteIdCommonMenu_GrayFrame_Upper,
	
	EActiveSpriteIdCommonMenu_GrayFrame_Lower,
	
	EActiveSpriteIdCommonMenu_TitleOrangeFrame,
	
	EActiveSpriteIdCommonMenu_TitleStrL,
	
	EActiveSpriteIdCommonMenu_TitleStrS,
	
	EActiveSpriteIdCommonMenu_BackButtonMain,
	
	EActiveSpriteIdCommonMenu_BackButtonCircle,
	
	EActiveSpriteIdCommonMenu_BackButtonMainShadow,
	
	EActiveSpriteIdCommonMenu_Count,
}
