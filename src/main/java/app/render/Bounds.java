/*
 * Mutable rectangle of four float edges, set through the constructor or set(); SpriteRenderer uses
 * one as texture-coordinate bounds for a quad.
 */
package app.render;

public class Bounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
    
    public Bounds() {
        super();
    }
    
    public Bounds(float left, float top, float right, float bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    public void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
