/*
 * Event ids for the record game-mode fade-out animation; Count equals three.
 */
package app.highscore;

public enum FadeOutEventId {
    ERecordGameModeAnimationEventIdFadeOut_Kill1,
    ERecordGameModeAnimationEventIdFadeOut_Kill2,
    ERecordGameModeAnimationEventIdFadeOut_End,
    ERecordGameModeAnimationEventIdFadeOut_Count;
}
