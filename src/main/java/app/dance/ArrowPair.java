/*
 * Holds the two directions of a jump, as filled by pickArrows.
 */
package app.dance;

public class ArrowPair
{

    public ArrowPair()
    {
    }

    public ArrowDirection first;
    public ArrowDirection second;
}
