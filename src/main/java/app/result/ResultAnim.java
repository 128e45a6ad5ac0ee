/*
 * Result animations by ordinal; Count's ordinal, 3, equals the number of animations.
 */
package app.result;

public enum ResultAnim {
        EResultAnim_SoundFrameLeft, 
        EResultAnim_SoundFrameRight, 
        EResultAnim_NewRecord, 
        EResultAnim_Count;
}
