/*
 * Phases of CharaSelectMode in order; Count (4) sizes its state array.
 */
package app.result;

public enum CharaSelectModeState
{
    ECharaSelectModeState_Init, // *0
    ECharaSelectModeState_CharaSelect, // *1 1
    ECharaSelectModeState_ModeSelect, // *2 2
    ECharaSelectModeState_Exit, // *3 3
    ECharaSelectModeState_Count // *4 4
}
