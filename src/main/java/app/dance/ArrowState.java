package app.dance;

/**
 * Mutable per-arrow record; all fields are public and unvalidated.
 */
public class ArrowState
{
    public int state;
    public int frame;
    public int count;
    public ArrowDirection direction;
}
