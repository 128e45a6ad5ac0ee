package app.render;

public class SpriteInstance extends Node {
   /**
    * Arguments land in shifted slots: right goes to transform.top, bottom to transform.right, and
    * top to transform.bottom. flags becomes layer.
    */
   public void set(int spriteId, float x, float y, float left, float right, float bottom, float top, Texture texture, int flags) {
      this.id = spriteId;
      this.x = x;
      this.y = y;
      this.transform.left = left;
      this.transform.top = right;
      this.transform.right = bottom;
      this.transform.bottom = top;
      this.texture = texture;
      this.layer = flags;
   }

   /**
    * Zeroes the bounds and clears the texture, for a sprite without an image.
    */
   public void set(int spriteId, float x, float y, int flags) {
      this.id = spriteId;
      this.x = x;
      this.y = y;
      this.transform.left = 0.0F;
      this.transform.top = 0.0F;
      this.transform.right = 0.0F;
      this.transform.bottom = 0.0F;
      this.texture = null;
      this.layer = flags;
   }
}
