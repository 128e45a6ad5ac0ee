package app.render;

/**
 * Integer rectangle given by its top-left corner and its size.
 */
public class Rect {
   public int left;
   public int top;
   public int width;
   public int height;

   public Rect() {
   }

   public Rect(int left, int top, int width, int height) {
      this.left = left;
      this.top = top;
      this.width = width;
      this.height = height;
   }

   public void reset() {
      this.left = 0;
      this.top = 0;
      this.width = 0;
      this.height = 0;
   }
}
