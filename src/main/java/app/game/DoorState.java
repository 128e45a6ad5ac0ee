/*
 * Lists the four door phases: opening, open, closing and closed.
 */
package app.game;

public enum DoorState {
    EDoorState_Opening,
    EDoorState_Open,
    EDoorState_Closing,
    EDoorState_Close, 
}
