/*
 * Mutable pair of float coordinates.
 */
package app.util;

public class PointF {

    public float x;
    public float y;

    public PointF() {
    }

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
