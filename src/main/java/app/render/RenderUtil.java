/*
 * Provides static helpers that build rectangles, interpolate them, and fill colours from floats.
 */
package app.render;

public class RenderUtil {
   /**
    * Builds a Rect, not a colour: width and height fill left and top, and r and g fill width and
    * height.
    */
   public static Rect createColor(int width, int height, int r, int g) {
      Rect tag = new Rect();
      tag.left = width;
      tag.top = height;
      tag.width = r;
      tag.height = g;
      return tag;
   }

   public static Rect2 createRect(float left, float top, float right, float bottom) {
      Rect2 rect = new Rect2();
      rect.left = left;
      rect.top = top;
      rect.right = right;
      rect.bottom = bottom;
      return rect;
   }

   /**
    * Allocates a new Rect2 on each call, while lerpRectInto writes into dst instead. Each edge is
    * from*(1-blend)+to*blend, so blend 0.5 between left 0 and left 10 gives 5.
    */
   public static Rect2 lerpRect(float blend, Rect2 from, Rect2 to) {
      Rect2 result = new Rect2();
      float inv = 1.0F - blend;
      result.left = from.left * inv + to.left * blend;
      result.top = from.top * inv + to.top * blend;
      result.right = from.right * inv + to.right * blend;
      result.bottom = from.bottom * inv + to.bottom * blend;
      return result;
   }

   public static void lerpRectInto(Rect2 dst, float blend, Rect2 from, Rect2 to) {
      float inv = 1.0F - blend;
      dst.left = from.left * inv + to.left * blend;
      dst.top = from.top * inv + to.top * blend;
      dst.right = from.right * inv + to.right * blend;
      dst.bottom = from.bottom * inv + to.bottom * blend;
   }

   /**
    * Scales floats from 0 to 1 by 255.99 and truncates, so 1.0 maps to 255 and 0.5 to 127.
    * Color.set then masks each result to 8 bits.
    */
   public static void setColorFloats(Color dst, float r, float g, float b, float a) {
      dst.set((int)(r * 255.99F), (int)(g * 255.99F), (int)(b * 255.99F), (int)(a * 255.99F));
   }

   public static void lerpColor(Color dst, float blend, Color from, Color to) {
      dst.lerp(blend, from, to);
   }
}
