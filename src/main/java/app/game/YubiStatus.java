package app.game;

/**
 * Phases of YubiController.
 */
public enum YubiStatus {
	EYubiStatus_Wait,
	
	EYubiStatus_Push,
	
	EYubiStatus_Move,
	
	EYubiStatus_MoveWait,
}
