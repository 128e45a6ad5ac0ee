/*
 * Holds one node's drawing state: position, size, flags, scale, rotation, a bounds rectangle and
 * one or four colours. set fills every field in one call. It copies the colours into the four
 * Color objects the constructor preallocates, so the caller's colour array is not kept.
 */
package app.render;

public class KeyFrame {
   Bounds transform = new Bounds();
   Color[] colors = new Color[4];
   Node node;
   float x;
   float y;
   float z;
   float width;
   float height;
   int flags;
   float scaleX;
   float scaleY;
   float rotation;
   int count;

   KeyFrame() {
      for(int i = 0; i < 4; ++i) {
         this.colors[i] = new Color();
      }

   }

   /**
    * Parameters map to fields in order. permission, amount, key and fadeOut fill the transform's
    * left, top, right and bottom, and alpha becomes the colour count.
    */
   void set(Node target, float attr, float linestr, float start, float origin, float scale, int actions, float family, float type, float y, float permission, float amount, float key, float fadeOut, int alpha, Color[] time) {
      this.node = target;
      this.x = attr;
      this.y = linestr;
      this.z = start;
      this.width = origin;
      this.height = scale;
      this.flags = actions;
      this.scaleX = family;
      this.scaleY = type;
      this.rotation = y;
      this.transform.left = permission;
      this.transform.top = amount;
      this.transform.right = key;
      this.transform.bottom = fadeOut;
      this.count = alpha;

      // The count must be 1 or 4, and time must hold at least that many colours, because colors
      // has exactly four slots.
      assert this.count == 1 || this.count == 4;

      for(int i = 0; i < alpha; ++i) {
         this.colors[i].copyFrom(time[i]);
      }

   }
}
