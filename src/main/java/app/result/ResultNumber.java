/*
 * Ten result counters, from score (0) to combo (9); Count, at ordinal 10, gives how many there
 * are.
 */
package app.result;

public enum ResultNumber
{
    EResultNumber_Score, // *0
    EResultNumber_Marvelous, // *1
    EResultNumber_Perfect, // *2
    EResultNumber_Great, // *3
    EResultNumber_Good, // *4
    EResultNumber_Almost, // *5
    EResultNumber_Boo, // *6
    EResultNumber_Ok, // *7
    EResultNumber_Ng, // *8
    EResultNumber_Combo, // *9
    EResultNumber_Count
}
