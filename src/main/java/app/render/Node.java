/*
 * Holds a drawable entry: id, position, bounds, texture, four preallocated colours, and a layer
 * that starts at -1.
 */
package app.render;

public class Node {
   public int id;
   public float x;
   public float y;
   public Bounds transform = new Bounds();
   public Texture texture;
   public Color[] colors = new Color[4];
   public int layer = -1;

   public Node() {
      for(int i = 0; i < this.colors.length; ++i) {
         this.colors[i] = new Color();
      }

   }
}
