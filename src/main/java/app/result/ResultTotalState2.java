/*
 * Four result-total state constants, declared as StartDirection, Wait, EndDirection, End.
 */
package app.result;

public enum ResultTotalState2 {
    EResultTotalState_StartDirection,
    EResultTotalState_Wait,
    EResultTotalState_EndDirection,
    EResultTotalState_End
}
