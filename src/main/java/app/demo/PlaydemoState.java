/*
 * Playdemo states in order; Count, ordinal 3, gives the number of real states.
 */
package app.demo;

public enum PlaydemoState {
    EPlaydemoState_Init,
    EPlaydemoState_Playing,
    EPlaydemoState_End,
    EPlaydemoState_Count;
}
