package app.render;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obririx.android.ddrs_android.DDRS_Android;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Loads textures by asset name on the game thread and hands the GL work to the GL thread. One
 * number serves as the manager id, the GL texture name, Texture.glId and Texture.slot, so load
 * returns at once with the size known while the upload waits for uploadPending.
 */
public class TextureManager {
   static TextureManager instance = null;
   static final Object lock = new Object();
   static HashMap textures = new HashMap();
   static ArrayList pending = new ArrayList();
   static ArrayList deletes = new ArrayList();
   static int nextId = 1;
   // PVR (legacy 52-byte header) pixel types uploaded as compressed data.
   static final int PVRTC2 = 0x18;
   static final int PVRTC4 = 0x19;
   public boolean hasAtc;
   public boolean hasPvrtc;
   public boolean hasS3tc;

   public static TextureManager getInstance() {
      if(instance == null) {
         instance = new TextureManager();
      }

      return instance;
   }

   /**
    * Order as GameRenderer passes them: ATC, PVRTC, S3TC.
    */
   public void setFormats(boolean atc, boolean pvrtc, boolean s3tc) {
      this.hasAtc = atc;
      this.hasPvrtc = pvrtc;
      this.hasS3tc = s3tc;
   }

   public Texture findById(int id) {
      return getById(id);
   }

   public static Texture getById(int id) {
      synchronized(lock) {
         return (Texture)textures.get(Integer.valueOf(id));
      }
   }

   /**
    * Reads the asset of that name (a PNG, or a .pvr by its header) and returns its id, or -1 when
    * the asset can't be read.
    */
   public static int load(String fileName) {
      AssetManager manager = DDRS_Android.instance.getResources().getAssets();
      Texture texture = new Texture();
      try {
         InputStream data = manager.open(fileName);
         try {
            if(fileName.endsWith(".pvr")) {
               readPvr(data, texture);
            } else {
               texture.bitmap = BitmapFactory.decodeStream(data);
               texture.width = texture.bitmap.getWidth();
               texture.height = texture.bitmap.getHeight();
            }
         } finally {
            data.close();
         }
      } catch (IOException e) {
         return -1;
      }

      texture.source = fileName;
      return register(texture, texture.width, texture.height);
   }

   /**
    * Registers a bitmap drawn in memory; format 1 is ALPHA_8. texW and texH are the texture size
    * the UVs divide by.
    */
   public static int loadBitmap(String key, int format, int texW, int texH, Bitmap bmp) {
      Texture texture = new Texture();
      texture.source = key;
      texture.flags = format;
      texture.bitmap = bmp;
      texture.width = bmp.getWidth();
      texture.height = bmp.getHeight();
      return register(texture, texW, texH);
   }

   static int register(Texture texture, int texW, int texH) {
      synchronized(lock) {
         int id = nextId++;
         texture.glId = id;
         texture.slot = id;
         texture.offsetX = texW;
         texture.offsetY = texH;
         textures.put(Integer.valueOf(id), texture);
         pending.add(texture);
         return id;
      }
   }

   /**
    * Header: +0 header length, +4 height, +8 width, +16 flags (low byte = pixel type), +20 data
    * length, +24 bits per pixel. Only the top level is kept.
    */
   static void readPvr(InputStream data, Texture texture) throws IOException {
      byte[] bytes = new byte[data.available()];
      data.read(bytes, 0, bytes.length);
      ByteBuffer file = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
      int headerLength = file.getInt(0);
      texture.height = file.getInt(4);
      texture.width = file.getInt(8);
      texture.flags = file.getInt(16) & 0xFF;
      int size = texture.width * texture.height * file.getInt(24) / 8;
      ByteBuffer pixels = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
      pixels.put(bytes, headerLength, size);
      pixels.position(0);
      texture.buffers = new ByteBuffer[]{pixels};
   }

   /**
    * Unknown ids (and -1) are ignored. The GL texture is deleted by the next flushDeletes.
    */
   public static void release(int id) {
      synchronized(lock) {
         Texture texture = (Texture)textures.remove(Integer.valueOf(id));
         if(texture != null) {
            pending.remove(texture);
            deletes.add(Integer.valueOf(id));
         }
      }
   }

   public static void uploadPending(GL11 gl) {
      synchronized(lock) {
         for(int i = 0; i < pending.size(); ++i) {
            upload(gl, (Texture)pending.get(i));
         }

         pending.clear();
      }
   }

   /**
    * A new GL context holds no textures: every registered one is uploaded again.
    */
   public static void uploadAll(GL11 gl) {
      synchronized(lock) {
         for(Object texture : textures.values()) {
            upload(gl, (Texture)texture);
         }

         pending.clear();
      }
   }

   public static void flushDeletes(GL11 gl) {
      synchronized(lock) {
         if(deletes.size() != 0) {
            int[] names = new int[deletes.size()];
            for(int i = 0; i < names.length; ++i) {
               names[i] = ((Integer)deletes.get(i)).intValue();
            }

            gl.glDeleteTextures(names.length, names, 0);
            deletes.clear();
         }
      }
   }

   static void upload(GL11 gl, Texture texture) {
      gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.glId);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
      if(texture.bitmap == null) {
         ByteBuffer pixels = texture.buffers[0];
         if(texture.flags == PVRTC4 || texture.flags == PVRTC2) {
            // GL_COMPRESSED_RGBA_PVRTC_4BPPV1_IMG / _2BPPV1_IMG
            int format = texture.flags == PVRTC4 ? 0x8C02 : 0x8C03;
            gl.glCompressedTexImage2D(GL10.GL_TEXTURE_2D, 0, format, texture.width, texture.height, 0, pixels.capacity(), pixels);
         } else {
            gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, texture.width, texture.height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
         }
      } else {
         // Pixels are read as ARGB ints and written as GL bytes: alpha only for ALPHA_8, else RGBA.
         Bitmap bmp = texture.bitmap;
         boolean alpha = bmp.getConfig() == Bitmap.Config.ALPHA_8;
         int format = alpha ? GL10.GL_ALPHA : GL10.GL_RGBA;
         int[] argb = new int[bmp.getWidth() * bmp.getHeight()];
         bmp.getPixels(argb, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
         ByteBuffer pixels = ByteBuffer.allocateDirect(argb.length * (alpha ? 1 : 4));
         for(int i = 0; i < argb.length; ++i) {
            int c = argb[i];
            if(alpha) {
               pixels.put((byte)(c >>> 24));
            } else {
               pixels.put((byte)(c >> 16)).put((byte)(c >> 8)).put((byte)c).put((byte)(c >>> 24));
            }
         }

         pixels.position(0);
         gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, format, bmp.getWidth(), bmp.getHeight(), 0, format, GL10.GL_UNSIGNED_BYTE, pixels);
      }
   }
}
