/*
 * Status values for a result move; None has ordinal 0.
 */
package app.result;

public enum ResultMoveStatus
{
    EResultMoveStatus_None,
    EResultMoveStatus_Moving,
    EResultMoveStatus_End
}
