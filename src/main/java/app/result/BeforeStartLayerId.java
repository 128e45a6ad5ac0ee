/*
 * Names layers by ordinal; Count's ordinal, 4, equals the number of layers.
 */
package app.result;

public enum BeforeStartLayerId
{
    EBeforeStartLayerId_Title,
    EBeforeStartLayerId_FrameLeft,
    EBeforeStartLayerId_FrameRight,
    EBeforeStartLayerId_Default,
    EBeforeStartLayerId_Count
}
