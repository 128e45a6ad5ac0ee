/*
 * Plain holder for an arrow's position, length and direction.
 */
package app.dance;

public class ArrowState
{
    public int x;
    public int y;
    public int length;
    public ArrowDirection direction;
}
