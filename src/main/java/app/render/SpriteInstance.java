/*
 * Extends Node with set overloads that overwrite id, position, bounds, texture and layer in one
 * call.
 */
package app.render;

public class SpriteInstance extends Node {
   /**
    * x and y hold the sprite's width and height. blendMode becomes layer.
    */
   public void set(int spriteId, float x, float y, float left, float top, float right, float bottom, Texture texture, int blendMode) {
      this.id = spriteId;
      this.x = x;
      this.y = y;
      this.transform.left = left;
      this.transform.top = top;
      this.transform.right = right;
      this.transform.bottom = bottom;
      this.texture = texture;
      this.layer = blendMode;
   }

   /**
    * Untextured form: zeroes the bounds and sets the texture to null. Colours are left as they
    * were.
    */
   public void set(int spriteId, float x, float y, int blendMode) {
      this.id = spriteId;
      this.x = x;
      this.y = y;
      this.transform.left = 0.0F;
      this.transform.top = 0.0F;
      this.transform.right = 0.0F;
      this.transform.bottom = 0.0F;
      this.texture = null;
      this.layer = blendMode;
   }
}
