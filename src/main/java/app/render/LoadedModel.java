/*
 * Holds the record ModelManager keeps for each model: handle, asset name, reference count, parsed
 * mesh, scene, texture binding, and a matrix that starts as identity.
 */
package app.render;

import app.math.Matrix4;
import app.math.MatrixUtils;
import app.render.scene.Mesh;
import app.render.scene.SceneModel;

public class LoadedModel {
   public int handle;
   SceneModel pose;
   Mesh data;
   double time;
   boolean looping;
   FrameSet binding;
   public String name;
   public int refCount = 0;
   Matrix4 state = new Matrix4();

   LoadedModel() {
      MatrixUtils.setIdentity(this.state);
   }
}
