/*
 * Geometry, target direction, active flag and progress for one note bar on the owning play field.
 */
package app.dance;

public class NoteBar {

    final ArrowPlayField owner;

    public int startX;
    public int startY;
    public int length;
    public ArrowDirection target;
    public boolean active;
    public double progress;

    public NoteBar(ArrowPlayField owner) {
        this.owner = owner;
    }
};
