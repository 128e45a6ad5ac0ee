/*
 * Drum states for music select; Count's ordinal, 2, equals the number of states.
 */
package app.result;

public enum MusicSelectDrumState {
        EMusicSelectDrumState_Stop, 
        EMusicSelectDrumState_Spining, 
        EMusicSelectDrumState_Count;
}
