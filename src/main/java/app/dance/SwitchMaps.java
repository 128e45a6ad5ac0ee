package app.dance;

/**
 * Case numbers of ArrowPlayField's switches, indexed by the enum's ordinal; 0 takes the default
 * case.
 */
class SwitchMaps {
    /** ArrowDirection: Left, Down, Up, Right, Count. */
    static final int[] direction = {1, 2, 3, 4, 0};
    /** GamePlayType: Standard, Course, Challenge, Endless, Shake, Demo, Count. */
    static final int[] playType = {1, 0, 0, 2, 3, 4, 0};
    /** LaneCover: Visible, Hidden, Sudden, Stealth, Count. */
    static final int[] visibility = {1, 2, 3, 4, 0};
    /** SpeedRate: _1, _1_5, _2, _3, Count. */
    static final int[] speed = {1, 2, 3, 4, 0};
    /** JumpMode: Double, Single, Nothing, Count. */
    static final int[] jumpMode = {0, 1, 2, 0};
    /** TouchPhase: Nothing, Began, Hold, Ended. */
    static final int[] touchPhase = {1, 2, 3, 4};
    /** Judgement: Marvelous, Perfect, Great, Good, Almost, Boo, Ok, Ng, Nothing. */
    static final int[] judgement = {1, 2, 3, 0, 0, 0, 4, 0, 0};
    /** NoteDivision: _4, _8, _16, _32, _etc, Count. */
    static final int[] division = {1, 2, 3, 4, 5, 0};
}
