/*
 * Seven ordered constants; the last, EResultTotalMove_Count, has ordinal 6, the number of
 * constants before it.
 */
package app.result;

public enum ResultTotalMove {
    EResultTotalMove_BaseOpen,
    EResultTotalMove_DataIn1,
    EResultTotalMove_DataIn2,
    EResultTotalMove_DataIn3,
    EResultTotalMove_DataIn4,
    EResultTotalMove_DataIn5,
    EResultTotalMove_Count
}
