/*
 * Phases of a result sequence, as ordinals 0 through 4.
 */
package app.result;

public enum ResultState
{
     EResultState_StartDirection,
    EResultState_Dialog,
    EResultState_Wait,
       EResultState_EndDirection,
    EResultState_End
}
