/*
 * Key frames of a result move; Count after End equals three, the number of real key frames.
 */
package app.result;

public enum ResultMoveKeyFrame {
    EResultMoveKeyFrame_BaseOpen,
    EResultMoveKeyFrame_SoundFrame,
    EResultMoveKeyFrame_End,
    EResultMoveKeyFrame_Count,
}
