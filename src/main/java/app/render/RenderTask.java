/*
 * Queue entry that pairs a LoadedModel with the ModelManager that created it.
 */
package app.render;

public class RenderTask {
   public LoadedModel node;
   final ModelManager owner;

   public RenderTask(ModelManager outer) {
      this.owner = outer;
   }
}
