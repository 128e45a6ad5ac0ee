/*
 * Remaining tick count for one stage status indicator in NormalGameState.
 */
package app.dance;

public class LaneState
{

    public LaneState()
    {
    }

    public int lifetime;
}
