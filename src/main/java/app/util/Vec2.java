/*
 * Mutable float 2D vector whose components are set directly or copied in place from another Vec2.
 */
package app.util;

public class Vec2 {

    public float x = 0;
    public float y = 0;

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void copyFrom(Vec2 v) {
        x = v.x;
        y = v.y;
    }
}
