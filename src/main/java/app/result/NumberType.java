/*
 * Kinds of displayed number, each numbered in numberTypeMap.
 */
package app.result;

public enum NumberType {
        ENumberType_Foot, 
        ENumberType_Bpm, 
        ENumberType_CurrentScore;
}
