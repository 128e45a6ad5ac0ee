/*
 * Keeps a single registry of scene models keyed by integer handle, plus camera controllers keyed
 * by frame id. loadModel reads and parses an asset, loads its textures, puts it on unloadQueue and
 * publishes it in the map. releaseModel counts references down, and at zero it frees the textures
 * and puts the model on releaseQueue. Methods that take a GL11 drain this work: updateAll runs
 * drawPasses on newly loaded models, drawPending frees GL resources and drops the matching camera,
 * and drawRecorded renders the handles collected by recordDraw through the active camera. mapLock
 * guards the model map, and each queue has its own lock.
 */
package app.render;

import android.content.res.AssetManager;

import app.math.Matrix4;
import app.math.MatrixUtils;
import app.render.scene.CameraController;
import app.render.scene.Group;
import app.render.scene.Keyframe;
import app.render.scene.Mesh;
import app.render.scene.SceneModel;
import app.util.Rect;

import com.obririx.android.ddrs_android.DDRS_Android;

import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class ModelManager {
   /**
    * Created when the class loads. flushPending reads this field directly rather than through
    * getInstance.
    */
   static ModelManager instance = new ModelManager();
   private static IntBuffer scratchBuffer = IntBuffer.allocate(1);
   private static Matrix4 matrix = new Matrix4();
   private HashMap models;
   private HashMap frames;
   /**
    * Lists the handles collected by recordDraw since the last drawRecorded. It holds at most 128,
    * and modelCount is its fill level.
    */
   private int[] modelIds;
   private int modelCount;
   /**
    * Handles start at 1 and loadModel returns 0 on failure, so a valid handle is never 0.
    */
   private int nextSlot;
   private boolean paused;
   /**
    * -1 means there is no active camera, and drawRecorded then renders nothing.
    */
   private int activeFrameId;
   private CameraController activeFrame;
   private int screenWidth;
   private int screenHeight;
   /**
    * Guards models. unloadLock and releaseLock below guard their own queues.
    */
   Object mapLock;
   ArrayList unloadQueue;
   Object unloadLock;
   ArrayList releaseQueue;
   Object releaseLock;

   private ModelManager() {
      this.models = new HashMap();
      this.modelIds = new int[128];
      this.modelCount = 0;
      this.frames = new HashMap();
      this.mapLock = new Object();
      this.unloadQueue = new ArrayList();
      this.unloadLock = new Object();
      this.releaseQueue = new ArrayList();
      this.releaseLock = new Object();
      this.nextSlot = 1;
      this.paused = false;
      this.activeFrameId = -1;
      this.activeFrame = null;
   }

   public static ModelManager getInstance() {
      if(instance == null) {
         instance = new ModelManager();
      }

      return instance;
   }

   /**
    * Scans every entry by name while holding mapLock. The do-while tests hasNext before each
    * fetch, so an empty map returns null at once, and so does a map with no matching name.
    */
   private LoadedModel findModel(String baseUrl) {
      synchronized(this.mapLock) {
         Iterator iterator = this.models.entrySet().iterator();

         LoadedModel found;
         do {
            if(!iterator.hasNext()) {
               return null;
            }

            Map.Entry entry = (Map.Entry)iterator.next();
            found = (LoadedModel)entry.getValue();
         } while(!found.name.equals(baseUrl));

         return found;
      }
   }

   /**
    * Selects GL_PROJECTION, so the matrix from setPerspective replaces the projection matrix.
    */
   public static void setOrtho(float x, float y, float w, float h, GL11 gl) {
      scratchBuffer.position(0);
      gl.glMatrixMode(GL10.GL_PROJECTION);
      // Builds the matrix in the static scratch instance and then loads it as the current
      // projection.
      MatrixUtils.setPerspective(matrix, x, y, w, h);
      gl.glLoadMatrixf(matrix.toBuffer());
      scratchBuffer.position(0);
   }

   /**
    * Converts seconds to frames at 30 per second and wraps the result into the range between speed
    * and duration. Example: speed 10 and duration 70 give baseDrop 60. A nudge of 2.5 s gives
    * offset 75, which wraps to 15, so frame 25 is applied. With isReload, the time elapsed since
    * loaded.time is used instead of nudge.
    */
   private void advanceAnimation(int handle, double nudge, boolean isReload) {
      LoadedModel loaded = this.getModel(handle);
      if(loaded != null) {
         SceneModel pose = loaded.pose;
         float speed = pose.getSpeed();
         float baseDrop = pose.getDuration() - speed;
         float offset;
         if(isReload) {
            offset = (float)((nudge - loaded.time) * 30.0D);
         } else {
            offset = (float)(nudge * 30.0D);
         }

         if(offset < 0.0F) {
            offset = 0.0F;
         }

         // A duration no greater than speed leaves no range to wrap into, so the pose stays at
         // frame speed.
         if(baseDrop <= 0.0F) {
            offset = 0.0F;
         }

         // Repeated subtraction works as a modulo and takes one pass per full range in the offset.
         while(baseDrop > 0.0F && offset >= baseDrop) {
            offset -= baseDrop;
         }

         // The frame is truncated to an int. loaded.state is the per-model matrix that
         // setTranslate writes through MatrixUtils.setScale.
         pose.updateAnimation(loaded.state, (int)(speed + offset));
         // World matrices are recomputed only for models loaded with reset set to true.
         if(loaded.looping) {
            pose.computeWorldMatrices();
         }

         // Only the model whose handle equals the active frame id pushes its camera data into the
         // active controller.
         if(this.activeFrameId == handle && this.activeFrame != null) {
            pose.applyCamera(this.activeFrame);
            this.activeFrame.updateMatrices();
         }
      }

   }

   private void putModel(LoadedModel info, int handle) {
      synchronized(this.mapLock) {
         this.models.put(Integer.valueOf(handle), info);
      }

   }

   /**
    * Pops the most recently added task, last in first out, or returns null when the queue is
    * empty.
    */
   private RenderTask pollUnload() {
      synchronized(this.unloadLock) {
         RenderTask task = null;
         if(this.unloadQueue.size() != 0) {
            task = (RenderTask)this.unloadQueue.get(this.unloadQueue.size() - 1);
            this.unloadQueue.remove(task);
         }

         return task;
      }
   }

   private void removeModel(LoadedModel info) {
      synchronized(this.mapLock) {
         this.models.remove(Integer.valueOf(info.handle));
      }

   }

   /**
    * Does the same last-in pop as pollUnload, on the release queue.
    */
   private RenderTask pollRelease() {
      synchronized(this.releaseLock) {
         RenderTask task = null;
         if(this.releaseQueue.size() != 0) {
            task = (RenderTask)this.releaseQueue.get(this.releaseQueue.size() - 1);
            this.releaseQueue.remove(task);
         }

         return task;
      }
   }

   /**
    * updateAll later pops this task and runs drawPasses with a GL context.
    */
   private void queueUnload(LoadedModel loaded) {
      RenderTask task = new RenderTask(this);
      task.node = loaded;
      synchronized(this.unloadLock) {
         this.unloadQueue.add(task);
      }
   }

   /**
    * drawPending later pops this task to free GL resources and drop the model's camera.
    */
   private void queueRelease(LoadedModel loaded) {
      RenderTask task = new RenderTask(this);
      task.node = loaded;
      synchronized(this.releaseLock) {
         this.releaseQueue.add(task);
      }
   }

   /**
    * Draws the handles recorded since the last flush and clears the record.
    */
   public static void flushPending(GL11 gl) {
      instance.drawRecorded(gl);
   }

   private LoadedModel getModel(int handle) {
      synchronized(this.mapLock) {
         LoadedModel model = (LoadedModel)this.models.get(Integer.valueOf(handle));
         return model;
      }
   }

   /**
    * If the name is already loaded, bumps refCount and returns the existing handle. Otherwise it
    * tries each asset folder in order and uses the first one that opens. Returns 0 when no folder
    * has the file, or when reading or closing fails.
    */
   public int loadModel(String baseUrl, boolean reset, int flags) {
      LoadedModel result = this.findModel(baseUrl);
      if(result == null) {
         AssetManager manager = DDRS_Android.instance.getResources().getAssets();
         String[] prefixes = new String[]{"Scenes/", "Scenes/camera/", "Scenes/mesh/", "Scenes/motion/female/", "Scenes/motion/male/"};
         InputStream data = null;

         // An IOException from open moves on to the next prefix, and data stays null if all five
         // fail.
         for(int i = 0; i < prefixes.length; ++i) {
            try {
               String prefix = new String(prefixes[i]);
               data = manager.open(prefix + baseUrl);
               break;
            } catch (IOException e) {
               ;
            }
         }

         if(data == null) {
            return 0;
         }

         LoadedModel info;
         try {
            // Sizes the buffer from available() and fills it with a single read.
            int size = data.available();
            byte[] bytes = new byte[size];
            data.read(bytes, 0, bytes.length);
            info = new LoadedModel();
            info.name = new String(baseUrl);
            // The handle number is used up here, before parsing, so a later failure still advances
            // nextSlot.
            info.handle = this.nextSlot++;
            ++info.refCount;
            Mesh model = SceneModel.parseModel(bytes);
            info.data = model;
            SceneModel scene = new SceneModel();
            info.pose = scene;
            scene.setIndex(flags);
            scene.initModel(0, model);
            info.looping = reset;
            FrameSet binding = new FrameSet();
            info.binding = binding;
            // Loads one texture per label, with the count taken from boneCount. indices keeps the
            // ids, and unload checks them before releasing.
            if(info.data.boneCount != 0) {
               binding.textures = new Texture[info.data.boneCount];
               binding.indices = new int[info.data.boneCount];
               TextureManager textureManager = TextureManager.getInstance();

               for(int i = 0; i < info.data.boneCount; ++i) {
                  int index = TextureManager.load(info.data.labels[i].text);
                  binding.textures[i] = textureManager.findById(index);
                  binding.indices[i] = index;
               }

               binding.count = info.data.boneCount;
               info.pose.setTextureSet(binding);
            }
         } catch (IOException e) {
            try {
               data.close();
            } catch (IOException closeError) {
               return 0;
            }

            return 0;
         } catch (Throwable t) {
            try {
               data.close();
            } catch (IOException closeError) {
               return 0;
            }

            throw t;
         }

         try {
            data.close();
         } catch (IOException e) {
            return 0;
         }

         // The model is queued for updateAll before it is published in the map, and frame updates
         // are then turned on.
         this.queueUnload(info);
         DDRS_Android.setUpdateEnabled(true);
         this.putModel(info, info.handle);
         return info.handle;
      } else {
         ++result.refCount;
         return result.handle;
      }
   }

   /**
    * Searches the group chosen by the scene's index for a keyframe whose name matches exactly.
    * Returns null when nothing matches or the pose or group is missing; the asserts fail in runs
    * with assertions enabled.
    */
   public Keyframe findChannel(LoadedModel showModel, String channelName) {
      SceneModel pose = showModel.pose;
      if(pose == null) {
         assert !true;

         return null;
      } else {
         Group group = pose.getObjectGroup(pose.getIndex());
         if(group != null) {
            for(int i = 0; i < group.count; ++i) {
               Keyframe channel = group.keyframes[i];
               if(channel.name.compareTo(channelName) == 0) {
                  return channel;
               }
            }

            return null;
         } else {
            assert !true;

            return null;
         }
      }
   }

   /**
    * At zero references the model's textures are freed and it leaves the map; GL release waits for
    * drawPending.
    */
   public void releaseModel(int handle) {
      LoadedModel model = this.getModel(handle);
      --model.refCount;
      if(model.refCount == 0) {
         this.unload(model);
      }

   }

   public void advance(int handle, double nudge) {
      this.advanceAnimation(handle, nudge, false);
   }

   /**
    * The duration is the upper end of the range that advanceAnimation wraps into.
    */
   public void setTime(int handle, float numFrames) {
      LoadedModel loaded = this.getModel(handle);
      if(loaded != null) {
         loaded.pose.setDuration(numFrames);
      }
   }

   public void setTranslate(int handle, float v1, float v2, float v3) {
      LoadedModel loaded = this.getModel(handle);
      if(loaded != null) {
         MatrixUtils.setScale(loaded.state, v1, v2, v3);
      }
   }

   /**
    * Updates the aspect of every existing camera. ensureFrame applies the stored size to cameras
    * created later.
    */
   public void setScreenSize(int screenWidth, int screenHeight) {
      this.screenWidth = screenWidth;
      this.screenHeight = screenHeight;
      Collection frameValues = this.frames.values();
      Iterator iterator = frameValues.iterator();

      while(iterator.hasNext()) {
         CameraController frame = (CameraController)iterator.next();
         frame.setAspect((float)this.screenWidth / (float)this.screenHeight);
      }

   }

   public void setVisible(int handle, String channelName, boolean visible) {
      LoadedModel loaded = this.getModel(handle);
      if(loaded != null) {
         Keyframe channel = this.findChannel(loaded, channelName);
         if(channel != null) {
            // drawable becomes 1 when visible and 0 otherwise.
            channel.flags.drawable = !visible?0:1;
         }
      }

   }

   /**
    * Releases each texture whose id still resolves, drops the texture arrays, queues GL release
    * and removes the handle from the map. A null argument does nothing.
    */
   public void unload(LoadedModel info) {
      if(info != null) {
         assert info != null;

         FrameSet binding = info.binding;
         if(binding != null && binding.textures != null) {
            for(int i = 0; i < binding.count; ++i) {
               if(TextureManager.getById(binding.indices[i]) != null) {
                  TextureManager.release(binding.textures[i].glId);
               }
            }

            binding.textures = null;
            binding.indices = null;
         }

         this.queueRelease(info);
         this.removeModel(info);
      }
   }

   public void fillViewport(Rect out) {
      out.width = this.screenWidth;
      out.height = this.screenHeight;
   }

   public void setEnabled(boolean enable) {
   }

   /**
    * Appends to the list of handles to draw; drawRecorded consumes and resets it.
    */
   public void recordDraw(int handle) {
      this.modelIds[this.modelCount] = handle;
      ++this.modelCount;
   }

   /**
    * Speed is the first frame of the range that advanceAnimation plays.
    */
   public void setScale(int handle, float rotateScale) {
      LoadedModel loaded = this.getModel(handle);
      if(loaded != null) {
         loaded.pose.setSpeed(rotateScale);
      }
   }

   /**
    * Passes the three values to the pose's ambient light.
    */
   public void setRotation(int handle, float v1, float v2, float v3) {
      LoadedModel loaded = this.getModel(handle);
      if(loaded != null) {
         loaded.pose.setAmbientLight(v1, v2, v3);
      }
   }

   /**
    * Links the target scene to the template's scene. Nothing happens if either handle is unknown.
    */
   public void attach(int handle, int templateHandle) {
      LoadedModel target = this.getModel(handle);
      if(target != null) {
         LoadedModel template = this.getModel(templateHandle);
         if(template != null) {
            target.pose.linkTemplate(template.pose);
         }
      }

   }

   /**
    * Frees each queued model's GL resources. If a camera is stored under that model's handle, the
    * camera is removed, and the active frame is cleared when that camera was active.
    */
   public void drawPending(GL11 gl) {
      for(RenderTask task = this.pollRelease(); task != null; task = this.pollRelease()) {
         task.node.pose.release(gl);
         CameraController frame = (CameraController)this.frames.get(Integer.valueOf(task.node.handle));
         if(frame != null) {
            if(this.activeFrame == frame) {
               this.activeFrame = null;
               this.activeFrameId = -1;
            }

            this.frames.remove(Integer.valueOf(task.node.handle));
         }
      }

   }

   /**
    * Holds mapLock across every drawPasses call, so puts and removes wait until drawing ends.
    */
   public void drawAll(GL11 gl) {
      synchronized(this.mapLock) {
         Iterator iterator = this.models.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            LoadedModel loaded = (LoadedModel)entry.getValue();
            loaded.pose.drawPasses(gl);
         }

      }
   }

   public float getDuration(int handle) {
      LoadedModel loaded = this.getModel(handle);
      return loaded == null?0.0F:loaded.pose.getDuration();
   }

   public float getLength(int handle) {
      LoadedModel loaded = this.getModel(handle);
      // Reports the pose's speed, which advanceAnimation uses as the start frame.
      return loaded == null?0.0F:loaded.pose.getSpeed();
   }

   /**
    * Skips handles no longer in the map and draws nothing without an active camera. The list is
    * empty after every call.
    */
   void drawRecorded(GL11 gl) {
      if(this.modelCount != 0) {
         for(int i = 0; i < this.modelCount; ++i) {
            LoadedModel loaded = this.getModel(this.modelIds[i]);
            if(loaded != null) {
               SceneModel pose = loaded.pose;
               pose.setTwoSided(this.paused);
               if(this.activeFrameId != -1 && this.activeFrame != null) {
                  pose.render(gl, this.activeFrame);
               }
            }
         }

         this.modelCount = 0;
      }
   }

   /**
    * Creates and stores a reset camera with the current aspect when none exists. Returns the id
    * unchanged either way.
    */
   public int ensureFrame(int frameId) {
      CameraController frame = (CameraController)this.frames.get(Integer.valueOf(frameId));
      if(frame == null) {
         frame = new CameraController();
         frame.reset();
         frame.setAspect((float)this.screenWidth / (float)this.screenHeight);
         this.frames.put(Integer.valueOf(frameId), frame);
      }

      return frameId;
   }

   /**
    * Unknown ids are ignored, except -1, which clears the active camera.
    */
   public void setActiveFrame(int frameId) {
      CameraController frame = (CameraController)this.frames.get(Integer.valueOf(frameId));
      if(frame != null) {
         this.activeFrameId = frameId;
         this.activeFrame = frame;
      } else if(frameId == -1) {
         this.activeFrameId = frameId;
         this.activeFrame = null;
      }

   }

   /**
    * Drains the queue that loadModel fills, running drawPasses once for each newly loaded model.
    */
   public void updateAll(GL11 gl) {
      for(RenderTask task = this.pollUnload(); task != null; task = this.pollUnload()) {
         task.node.pose.drawPasses(gl);
      }

   }
}
