/*
 * Describes a mutable float rectangle by its four edges. set and copyFrom overwrite every edge in
 * place, so an existing instance can be refilled without allocating. The no-argument constructor
 * leaves all edges at zero.
 */
package app.render;

public class Rect2 {
   public float left;
   public float top;
   public float right;
   public float bottom;

   public Rect2() {
   }

   public Rect2(float left, float top, float right, float bottom) {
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

   public void copyFrom(Rect2 other) {
      this.left = other.left;
      this.top = other.top;
      this.right = other.right;
      this.bottom = other.bottom;
   }
}
