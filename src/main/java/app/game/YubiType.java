/*
 * Push gives a Wait-Push loop; any other type adds a slide first.
 */
package app.game;

public enum YubiType {
	EYubiType_Push,
	
	EYubiType_MovePush,
	
	EYubiType_Count,
}
