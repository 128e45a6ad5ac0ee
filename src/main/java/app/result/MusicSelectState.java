/*
 * Phases of music select; MusicSelectSwitchMaps numbers Init through Exit as cases 1 to 7.
 */
package app.result;

public enum MusicSelectState {
        EMusicSelectState_Init, 
        EMusicSelectState_Starting, 
        EMusicSelectState_MusicSelect, 
        EMusicSelectState_Option, 
        EMusicSelectState_ClosingOption, 
        EMusicSelectState_Ending, 
        EMusicSelectState_Exit, 
        EMusicSelectState_Count;
}
