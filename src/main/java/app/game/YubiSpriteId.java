package app.game;

/**
 * Ordinals index YubiController.spriteIds; icon02 directly follows icon01, and Count stays last.
 */
public enum YubiSpriteId {
	EYubiSpriteID_t_33_icon_icon01,
	
	EYubiSpriteID_t_33_icon_icon02,
	
	EYubiSpriteID_Count,
}
