/*
 * Stores an RGBA colour as four 8-bit channel values and converts them to normalized floats or one
 * packed ARGB int. set and setAlpha mask each value to 0–255, and lerp goes through set. toFloats
 * reuses one internal array, so each call overwrites the array an earlier call returned.
 */
package app.render;

public class Color {
   private int r;
   private int g;
   private int b;
   private int alpha;
   /**
    * Reused by toFloats; a caller keeping the returned array sees it change on the next call.
    */
   private float[] floats;

   public Color() {
      this.floats = new float[]{0.0F, 0.0F, 0.0F, 0.0F};
   }

   public Color(int r, int g, int b, int alpha) {
      this.floats = new float[]{0.0F, 0.0F, 0.0F, 0.0F};
      this.set(r, g, b, alpha);
   }

   public void scaleRgb(float sr, float sg, float sb) {
      this.r = (int)((float)this.r * sr);
      this.g = (int)((float)this.g * sg);
      this.b = (int)((float)this.b * sb);
   }

   /**
    * Blends each channel as from*(1-blend)+to*blend and truncates. With blend 0.25, from.r 200 and
    * to.r 40 give 200*0.75+40*0.25 = 160. The result passes through set, so it is masked to 8
    * bits.
    */
   public void lerp(float blend, Color from, Color to) {
      float inv = 1.0F - blend;
      int newR = (int)((float)from.r * inv + (float)to.r * blend);
      int newG = (int)((float)from.g * inv + (float)to.g * blend);
      int newB = (int)((float)from.b * inv + (float)to.b * blend);
      int newA = (int)((float)from.alpha * inv + (float)to.alpha * blend);
      this.set(newR, newG, newB, newA);
   }

   public void setAlpha(int alpha) {
      this.alpha = alpha & 255;
   }

   public void set(int r, int g, int b, int alpha) {
      this.r = r & 255;
      this.g = g & 255;
      this.b = b & 255;
      this.alpha = alpha & 255;
   }

   public void copyFrom(Color other) {
      this.r = other.r;
      this.g = other.g;
      this.b = other.b;
      this.alpha = other.alpha;
   }

   public void writeFloats(float[] dst, int offset) {
      dst[offset + 0] = (float)this.r / 255.0F;
      dst[offset + 1] = (float)this.g / 255.0F;
      dst[offset + 2] = (float)this.b / 255.0F;
      dst[offset + 3] = (float)this.alpha / 255.0F;
   }

   public float[] toFloats() {
      this.floats[0] = (float)this.r / 255.0F;
      this.floats[1] = (float)this.g / 255.0F;
      this.floats[2] = (float)this.b / 255.0F;
      this.floats[3] = (float)this.alpha / 255.0F;
      return this.floats;
   }

   /**
    * Alpha goes in bits 24–31, red in 16–23, green in 8–15 and blue in 0–7. An alpha of 255 makes
    * the int negative.
    */
   public int toPacked() {
      return this.alpha << 24 | this.r << 16 | this.g << 8 | this.b;
   }
}
