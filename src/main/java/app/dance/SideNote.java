package app.dance;

/**
 * A note drawn beside the lanes for a rival field; moveNotes scrolls it and processMisses drops it
 * once it passes y -5.
 */
public class SideNote {
    public int posX;
    public double posY;
    public double speedX;
    public double speedY;
}
