/*
 * Slot indices into YubiController's animator array; Count sizes that array.
 */
package app.game;

public enum YubiEffect {
	EYubiEffect_PositionX,
	
	EYubiEffect_PositionY,
	
	EYubiEffect_FrameCount,
	
	EYubiEffect_AnimeCount,
	
	EYubiEffect_Alpha,
	
	EYubiEffect_EndAlphaCount,
	
	EYubiEffect_Count,
}
