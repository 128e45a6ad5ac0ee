/*
 * Indexes the start and end columns of CommonMenu's fade tables; Count is 2.
 */
package app.game;

public enum FadeId {
    EFadeId_Start,
    EFadeId_End,
    EFadeId_Count,
}
