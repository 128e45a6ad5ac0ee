/*
 * Three-float vector. toArray copies x, y and z into one reused array, so each call overwrites the
 * array an earlier call returned.
 */
package app.render;

public class Vec3 {
   public float[] array = new float[]{0.0F, 0.0F, 0.0F};
   public float x = 0.0F;
   public float y = 0.0F;
   public float z = 0.0F;

   public void set(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public float[] toArray() {
      this.array[0] = this.x;
      this.array[1] = this.y;
      this.array[2] = this.z;
      return this.array;
   }
}
