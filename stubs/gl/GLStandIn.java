/*
 * Stand-in for OpenGL ES 1.1 (GL10 + GL11 + GL11Ext), which Robolectric lacks. It draws nothing:
 * it answers the queries the program makes, hands out names, and records which textures each
 * frame draws with. Test source only (stubs/), never part of the app.
 */
package gl;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Set;
import java.util.TreeSet;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

/**
 * Public API:
 * <ul>
 * <li>{@code new GLStandIn()}; {@link #gl} is one object implementing GL10, GL11 and GL11Ext, to
 * pass to GameRenderer.onSurfaceCreated/onSurfaceChanged/onDrawFrame (or to any drawer).</li>
 * <li>{@link #takeFrameTextures()}: the texture names that draw calls (glDrawArrays/glDrawElements
 * with GL_TEXTURE_2D enabled) used since the previous call, sorted; call it after each frame.
 * TextureManager ids are GL names, so TextureManager.getById(name).source gives the file.</li>
 * </ul>
 * Answers: glGetString(GL_EXTENSIONS) = "GL_OES_matrix_palette"; glGetIntegerv gives 2048 for
 * GL_MAX_TEXTURE_SIZE, 32 palette matrices, 4 vertex units, 0 otherwise; glGenTextures and
 * glGenBuffers give names from 1 up; glGetError is GL_NO_ERROR; other calls return 0/false/null.
 */
public class GLStandIn {
   public final GL10 gl;
   private final Set<Integer> drawn = new TreeSet<Integer>();
   private int bound;
   private boolean texturing;
   private int nextName = 1;

   public GLStandIn() {
      gl = (GL10) Proxy.newProxyInstance(GLStandIn.class.getClassLoader(),
            new Class<?>[] { GL10.class, GL11.class, GL11Ext.class },
            (proxy, method, args) -> answer(method.getName(), args, method.getReturnType()));
   }

   public synchronized Set<Integer> takeFrameTextures() {
      Set<Integer> frame = new TreeSet<Integer>(drawn);
      drawn.clear();
      return frame;
   }

   private synchronized Object answer(String name, Object[] args, Class<?> type) {
      switch (name) {
      case "glGetString":
         return (Integer) args[0] == GL10.GL_EXTENSIONS ? "GL_OES_matrix_palette" : "GLStandIn";
      case "glGetIntegerv":
         int value = query((Integer) args[0]);
         if (args[1] instanceof int[]) {
            ((int[]) args[1])[(Integer) args[2]] = value;
         } else {
            ((IntBuffer) args[1]).put(((IntBuffer) args[1]).position(), value);
         }
         return null;
      case "glGenTextures":
      case "glGenBuffers":
         for (int i = 0; i < (Integer) args[0]; i++) {
            if (args[1] instanceof int[]) {
               ((int[]) args[1])[(Integer) args[2] + i] = nextName++;
            } else {
               ((IntBuffer) args[1]).put(((IntBuffer) args[1]).position() + i, nextName++);
            }
         }
         return null;
      case "glBindTexture":
         bound = (Integer) args[1];
         return null;
      case "glEnable":
      case "glDisable":
         if ((Integer) args[0] == GL10.GL_TEXTURE_2D) {
            texturing = name.equals("glEnable");
         }
         return null;
      case "glDrawArrays":
      case "glDrawElements":
         if (texturing && bound != 0) {
            drawn.add(bound);
         }
         return null;
      default:
         if (type == boolean.class) {
            return false;
         }
         return type == int.class ? (Object) 0 : null;
      }
   }

   private static int query(int pname) {
      switch (pname) {
      case GL10.GL_MAX_TEXTURE_SIZE:
         return 2048;
      case GL11Ext.GL_MAX_PALETTE_MATRICES_OES:
         return 32;
      case GL11Ext.GL_MAX_VERTEX_UNITS_OES:
         return 4;
      default:
         return 0;
      }
   }
}
