/*
 * The flow's modes in chain order; Count's ordinal, 7, sizes GameManageMode's handler array.
 */
package app.result;

public enum GameManageModeType {
    EGameManageModeType_Init, 
    EGameManageModeType_MusicSelect, 
    EGameManageModeType_BeforePlay, 
    EGameManageModeType_Playing, 
    EGameManageModeType_Result, 
    EGameManageModeType_ResultTotal, 
    EGameManageModeType_Exit, 
    EGameManageModeType_Count;
}
