/*
 * Enumerates animation event ids as two consecutive runs in one ordinal space: fourteen
 * BeforeStart events ending in BeforeStart_End, then four BeforeStartEnd events ending in
 * BeforeStartEnd_End, then Count.
 */
package app.result;

public enum AnimationEventId
{
    EAnimationEventIdBeforeStart_FrameMainDown, // *0
    EAnimationEventIdBeforeStart_FrameStrVisible, // *1
    EAnimationEventIdBeforeStart_FrameStrScale1, // *2
    EAnimationEventIdBeforeStart_FrameStrScale2, // *3
    EAnimationEventIdBeforeStart_BannerFrameScale1, // *4
    EAnimationEventIdBeforeStart_BannerFrameScale2, // *5
    EAnimationEventIdBeforeStart_BannerFrameAnimStart, // *6
    EAnimationEventIdBeforeStart_StageFadeIn, // *7
    EAnimationEventIdBeforeStart_StageFadeInScale1, // *8
    EAnimationEventIdBeforeStart_StageFadeInScale2, // *9
    EAnimationEventIdBeforeStart_StageFadeInScale3, // *10
    EAnimationEventIdBeforeStart_BloodLeftVisible, // *11
    EAnimationEventIdBeforeStart_BloodRightVisible, // *12
    EAnimationEventIdBeforeStart_End, // *13
 
    /**
     * This run carries on the numbering instead of restarting at zero, so an ordinal alone tells
     * which run an event belongs to.
     */
    EAnimationEventIdBeforeStartEnd_Destoroy1, // *14
    EAnimationEventIdBeforeStartEnd_Destoroy2, // *15
    EAnimationEventIdBeforeStartEnd_Destoroy3, // *16
    EAnimationEventIdBeforeStartEnd_End, // *17
 
    /**
     * Equals 14 + 4, the size of both runs together, so it can size one array that covers every
     * event.
     */
    EAnimationEventIdBeforeStart_Count // *18
}
