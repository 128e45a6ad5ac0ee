package app.game;

/**
 * Rows of CommonMenu.fadeAngles and fadeOffsets, in that order: two fade-ins, then two fade-outs.
 */
public enum MenuStatus {
	ECommonMenuStatus_FadeInAdvance,
	
	ECommonMenuStatus_FadeInBack,
	
	ECommonMenuStatus_FadeOutAdvance,
	
	ECommonMenuStatus_FadeOutBack,
}
