package host;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import android.app.AlertDialog;
import android.app.Dialog;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.obririx.android.ddrs_android.DDRS_Android;

import app.render.Texture;
import app.render.TextureManager;
import gl.GLStandIn;

/**
 * Plays the device around the real program, for the start and for tests. Run the test class with
 * {@code @RunWith(HostRunner.class)} (it adds the shadows that see sounds start). Start one Host
 * per test class: the program keeps its state in statics and has one game thread per JVM (each
 * test class runs in a JVM of its own).
 * <ul>
 * <li>{@link #start()} / {@link #start(PrintStream)}: builds the real activity DDRS_Android
 * (onCreate, onStart, onResume; it is never destroyed, as onDestroy ends the JVM), which starts the
 * game thread, then plays the GL thread's part with the GL stand-in: onSurfaceCreated and
 * onSurfaceChanged with the display size. With a PrintStream, every event below is printed as it
 * happens.</li>
 * <li>{@link #frames(int)}: n frames; each waits (up to 20 s) for the frame the game thread
 * publishes and draws it with GameRenderer.onDrawFrame. A failure on another thread, or no frame,
 * throws here.</li>
 * <li>{@link #tap(float, float)}, {@link #drag(float, float, float, float, int)}: a finger on the
 * GameSurfaceView, in 320x480 game coordinates (mapped with DDRS_Android's scale and offset). A tap
 * is down, 2 frames, up, 2 frames; a drag is down, 2 frames, one move per frame, up, 2
 * frames.</li>
 * <li>{@link #pause()}: onPause and onStop. {@link #resume()}: onRestart, onStart, onResume, and the
 * GL surface made anew as on a device. Frames while paused draw nothing.</li>
 * <li>{@link #runUntil(BooleanSupplier, int)}: frames until the condition holds (true) or maxFrames
 * have run (false).</li>
 * <li>What the host sees: {@link #texturesDrawn()} (file names drawn in the last frame),
 * {@link #sounds()} (each sound started, by res/raw name, in order), {@link #playing()} (music
 * players now playing), {@link #dialogs()} (each dialog shown, as "title: message"),
 * {@link #savedFiles()} (the app's files), {@link #seen()} (all events, in order: "textures
 * [...]" when the set drawn changes, "sound NAME", "dialog TITLE: MESSAGE").</li>
 * </ul>
 */
public final class Host {

   private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
   private static PrintStream out;
   private static volatile Throwable failure;

   private final ActivityController<DDRS_Android> controller;
   private final GLSurfaceView.Renderer renderer;
   private final GLStandIn gl = new GLStandIn();
   private final View view;
   private Set<String> textures = new TreeSet<String>();
   private final Map<Integer, String> names = new HashMap<Integer, String>();
   private int dialogCount;
   private int frame;

   private Host(ActivityController<DDRS_Android> controller) throws ReflectiveOperationException {
      this.controller = controller;
      view = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
      Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
      field.setAccessible(true);
      renderer = (GLSurfaceView.Renderer) field.get(view);
      surface();
   }

   public static Host start() {
      return start(null);
   }

   public static Host start(PrintStream printTo) {
      out = printTo;
      Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
         failure = e;
         e.printStackTrace();
      });
      // Music players get a length of 10 minutes (Robolectric's MediaPlayer needs one to play).
      ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
      try {
         return new Host(Robolectric.buildActivity(DDRS_Android.class).setup());
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   static void seen(String event) {
      events.add(event);
      if (out != null)
         out.println(event);
   }

   private void surface() {
      DisplayMetrics m = controller.get().getResources().getDisplayMetrics();
      renderer.onSurfaceCreated(gl.gl, null);
      renderer.onSurfaceChanged(gl.gl, m.widthPixels, m.heightPixels);
   }

   public DDRS_Android activity() {
      return controller.get();
   }

   /** Frames drawn so far. */
   public int frame() {
      return frame;
   }

   public Host frames(int n) {
      for (int i = 0; i < n; i++)
         oneFrame();
      return this;
   }

   private void oneFrame() {
      long end = System.currentTimeMillis() + 20000;
      while (!DDRS_Android.isPaused() && !DDRS_Android.areResourcesReady() && failure == null) {
         if (System.currentTimeMillis() > end)
            throw new AssertionError("no frame from the game thread in 20 s, after frame " + frame);
         sleep(1);
      }
      if (failure != null)
         throw new AssertionError("failed after frame " + frame, failure);
      if (DDRS_Android.isPaused())
         sleep(30);
      renderer.onDrawFrame(gl.gl);
      frame++;
      Set<String> drawn = new TreeSet<String>();
      for (int id : gl.takeFrameTextures()) {
         Texture t = TextureManager.getById(id);
         if (t != null && t.source != null)
            names.put(id, t.source);
         drawn.add(names.containsKey(id) ? names.get(id) : "#" + id);
      }
      if (!DDRS_Android.isPaused() && !drawn.equals(textures)) {
         textures = drawn;
         seen("textures " + drawn);
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
      List<Dialog> shown = ShadowDialog.getShownDialogs();
      for (; dialogCount < shown.size(); dialogCount++) {
         Dialog d = shown.get(dialogCount);
         seen("dialog " + (d instanceof AlertDialog
               ? shadowOf((AlertDialog) d).getTitle() + ": " + shadowOf((AlertDialog) d).getMessage() : d.toString()));
      }
   }

   private static void sleep(long ms) {
      try {
         Thread.sleep(ms);
      } catch (InterruptedException e) {
         throw new IllegalStateException(e);
      }
   }

   public boolean runUntil(BooleanSupplier condition, int maxFrames) {
      for (int i = 0; i < maxFrames; i++) {
         if (condition.getAsBoolean())
            return true;
         oneFrame();
      }
      return condition.getAsBoolean();
   }

   private void touch(int action, float x, float y) {
      long now = SystemClock.uptimeMillis();
      MotionEvent e = MotionEvent.obtain(now, now, action, x * DDRS_Android.scale + DDRS_Android.viewportOffsetX,
            y * DDRS_Android.scale + DDRS_Android.viewportOffsetY, 0);
      view.dispatchTouchEvent(e);
      e.recycle();
   }

   public Host tap(float x, float y) {
      touch(MotionEvent.ACTION_DOWN, x, y);
      frames(2);
      touch(MotionEvent.ACTION_UP, x, y);
      return frames(2);
   }

   public Host drag(float x0, float y0, float x1, float y1, int steps) {
      touch(MotionEvent.ACTION_DOWN, x0, y0);
      frames(2);
      for (int i = 1; i <= steps; i++) {
         touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
         oneFrame();
      }
      touch(MotionEvent.ACTION_UP, x1, y1);
      return frames(2);
   }

   public Host pause() {
      controller.pause().stop();
      return this;
   }

   public Host resume() {
      controller.restart().resume();
      surface();
      return this;
   }

   /** Texture files drawn in the last frame. */
   public Set<String> texturesDrawn() {
      return textures;
   }

   /** Sounds started so far, in order, by res/raw name. */
   public List<String> sounds() {
      List<String> sounds = new ArrayList<String>();
      for (String e : seen())
         if (e.startsWith("sound "))
            sounds.add(e.substring(6));
      return sounds;
   }

   /** Music players now playing, by res/raw name. */
   public List<String> playing() {
      return HostMediaPlayer.playing();
   }

   /** Dialogs shown so far, as "title: message". */
   public List<String> dialogs() {
      List<String> dialogs = new ArrayList<String>();
      for (String e : seen())
         if (e.startsWith("dialog "))
            dialogs.add(e.substring(7));
      return dialogs;
   }

   /** Everything seen so far, in order. */
   public List<String> seen() {
      synchronized (events) {
         return new ArrayList<String>(events);
      }
   }

   /** The app's saved files, by name. */
   public Map<String, byte[]> savedFiles() {
      Map<String, byte[]> files = new TreeMap<String, byte[]>();
      File[] list = controller.get().getFilesDir().listFiles();
      try {
         for (File f : list == null ? new File[0] : list)
            if (f.isFile())
               files.put(f.getName(), Files.readAllBytes(f.toPath()));
      } catch (java.io.IOException e) {
         throw new IllegalStateException(e);
      }
      return files;
   }

   /** Prints each saved file: name, size and its little-endian int32 values. */
   public void printSavedFiles(PrintStream printTo) {
      for (Map.Entry<String, byte[]> f : savedFiles().entrySet()) {
         ByteBuffer b = ByteBuffer.wrap(f.getValue()).order(ByteOrder.LITTLE_ENDIAN);
         int[] values = new int[b.remaining() / 4];
         b.asIntBuffer().get(values);
         printTo.println("file " + f.getKey() + " (" + f.getValue().length + " bytes) " + Arrays.toString(values));
      }
   }
}
