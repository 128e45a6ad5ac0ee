/*
 * Pairs a KeyFrame with an index; both are fixed at construction, and the public dirty flag starts
 * false.
 */
package app.render;

public class ModelRef {
   private KeyFrame layout;
   private int index;
   public boolean dirty;

   public ModelRef(KeyFrame layout, int index) {
      this.layout = layout;
      this.index = index;
      this.dirty = false;
   }

   public KeyFrame getLayout() {
      return this.layout;
   }

   public int getIndex() {
      return this.index;
   }
}
