/*
 * Lists the 24 option values whose text GameOptionText looks up. Declaration order is the column
 * index into its tables, so inserting or reordering here shifts every label and description.
 * EGameOptionString_Count has ordinal 24, which matches the length of each table row.
 */
package app.option;

public enum GameOptionString {
    EGameOptionString_Speed1,
    EGameOptionString_Speed1_5,
    EGameOptionString_Speed2,
    EGameOptionString_Speed3,
    EGameOptionString_BoostOff,
    EGameOptionString_BoostOn,
    EGameOptionString_Appear_Visible,
    EGameOptionString_Appear_Hidden,
    EGameOptionString_Appear_Sudden,
    EGameOptionString_Appear_Stealth,
    EGameOptionString_DarkOff,
    EGameOptionString_DarkOn,
    EGameOptionString_Arrow_Vivid,
    EGameOptionString_Arrow_Flat,
    EGameOptionString_Arrow_Rainbow,
    EGameOptionString_Arrow_Note,
    EGameOptionString_CutOff,
    EGameOptionString_CutOn,
    EGameOptionString_JumpDouble,
    EGameOptionString_JumpSingle,
    EGameOptionString_JumpOff,
    EGameOptionString_StepOn,
    EGameOptionString_StepOff,
    EGameOptionString_Character,

    EGameOptionString_Count,
}
