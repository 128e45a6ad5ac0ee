/*
 * Game play modes, including Demo, followed by a Count entry.
 */
package app.game;

public enum GamePlayType {
	EGamePlayType_Standard,
	EGamePlayType_Course,
	EGamePlayType_Challenge,
	EGamePlayType_Endless,
	EGamePlayType_Shake,
	EGamePlayType_Demo,
	EGamePlayType_Count,
	;
}
