/*
 * Single mode types; Count's ordinal, 4, equals the number of types.
 */
package app.result;

public enum SingleModeType
{
    ESingleModeType_CharaModeSelect,
    ESingleModeType_Standard,
    ESingleModeType_Shake,
    ESingleModeType_Endless,
    ESingleModeType_Count
}
