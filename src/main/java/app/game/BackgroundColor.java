/*
 * Background color choices, closed by a final Count entry.
 */
package app.game;

public enum BackgroundColor {
	EBGCoundColor_Blue,
	
	EBGCoundColor_Purple,
	
	EBGCoundColor_Black,
	
	EBGCoundColor_Sunset,
	
	EBGCoundColor_Count,
}
