/*
 * Draws each frame on the GL thread once the game side flags it ready. Each frame clears to the
 * game's colour, runs any pending model and texture update, and draws the sprite, model and
 * texture-cache layers inside the centred game viewport. It then paints the screen margins black.
 * The surface callbacks recompute the screen metrics held in DDRS_Android. The first time only,
 * they also create the texture cache and probe GL limits and compression extensions for
 * TextureManager. Every surface creation re-uploads textures and models.
 */
package com.obririx.android.ddrs_android;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

import app.render.ModelManager;
import app.render.Rect2;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.sprite.GameState;

public class GameRenderer implements GLSurfaceView.Renderer {

	public static boolean renderReady = true;
	/**
	 * Created in onSurfaceCreated, and it must exist before onSurfaceChanged sizes it.
	 */
	public static TextureCache textureCache = null;

	/**
	 * Set after the first onSurfaceCreated, so the capability checks and cache creation run once
	 * per process while texture uploads repeat on every new surface.
	 */
	private static boolean texturesLoaded = false;
	private static Object texturesLock = new Object();

	private boolean firstFrame = true;

	ByteBuffer vertexBuffer;
	ByteBuffer colorBuffer;

	public GameRenderer(Context context) {
		// The 32 bytes hold four 2D float vertices. The strip order (0,1),(0,0),(1,1),(1,0) covers
		// the unit square.
		vertexBuffer = ByteBuffer.allocateDirect(32);
		vertexBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer b = vertexBuffer.asFloatBuffer();
		float[] letterboxRect = { 0, 1, 0, 0, 1, 1, 1, 0 };
		b.put(letterboxRect, 0, letterboxRect.length);
		vertexBuffer.position(0);

		// Four RGBA byte colours, one per vertex, all opaque black.
		colorBuffer = ByteBuffer.allocateDirect(16);
		colorBuffer.order(ByteOrder.nativeOrder());
		byte[] color = { 0, 0, 0, (byte) 0xff, 0, 0, 0, (byte) 0xff, 0, 0, 0,
				(byte) 0xff, 0, 0, 0, (byte) 0xff };
		colorBuffer.put(color, 0, color.length);
		colorBuffer.position(0);
	}

	private void drawLetterbox(GL10 gl) {
		GL11 gl11 = (GL11) gl;

		// A 0..1 orthographic projection makes the unit quad fill whatever viewport is set, so
		// each glViewport below paints exactly one margin band.
		gl11.glMatrixMode(GL10.GL_PROJECTION);
		gl11.glLoadIdentity();
		gl11.glOrthof(0, 1, 0, 1, -1, 1);
		gl11.glMatrixMode(GL10.GL_MODELVIEW);
		gl11.glLoadIdentity();

		gl11.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
		gl11.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl11.glColorPointer(4, GL10.GL_UNSIGNED_BYTE, 0, colorBuffer);
		gl11.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl11.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl11.glDisable(GL10.GL_TEXTURE_2D);

		// 下
		gl11.glViewport(0, 0, DDRS_Android.screenWidth,
				DDRS_Android.viewportOffsetY);
		// For example, on 720x1280 with offsets 0 and 100, the bottom band is 720x100 at y 0 and
		// the top band starts at y 1180. The side bands have zero width.
		gl11.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		// 上
		gl11.glViewport(0, DDRS_Android.viewportOffsetY
				+ DDRS_Android.gameHeight, DDRS_Android.screenWidth,
				DDRS_Android.viewportOffsetY);
		gl11.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		// 左
		gl11.glViewport(0, 0, DDRS_Android.viewportOffsetX,
				DDRS_Android.screenHeight);
		gl11.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		// 右
		gl11.glViewport(DDRS_Android.viewportOffsetX
				+ DDRS_Android.gameWidth, 0, DDRS_Android.viewportOffsetX,
				DDRS_Android.screenHeight);
		gl11.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	public static void setTexturesLoaded(boolean loaded) {
		synchronized (texturesLock) {
			texturesLoaded = loaded;
		}
	}

	public static boolean isTextureCacheSized() {
		if (textureCache == null)
			return false;
		return textureCache.isSized();
	}

	public static TextureCache getTextureCache() {
		return textureCache;
	}

	public static boolean areTexturesLoaded() {
		synchronized (texturesLock) {
			return texturesLoaded;
		}
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GL11 gl11 = (GL11) gl;

		// Sleeps in 1 ms steps until a frame is flagged ready. If the activity is paused
		// meanwhile, it returns without drawing.
		while (!DDRS_Android.areResourcesReady()) {
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (DDRS_Android.isPaused())
				return;
		}

		// The four Rect2 fields are used as red, green, blue and alpha.
		Rect2 clearColor = GameState.getInstance().audio;
		gl11.glClearColor(clearColor.left, clearColor.top, clearColor.right,
				clearColor.bottom);
		// Depth writes must be on for the depth-buffer clear to take effect.
		gl11.glDepthMask(true);
		gl11.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		// Game content is confined to the centred game area, so the margins keep the clear colour
		// until drawLetterbox paints them.
		gl11.glViewport(DDRS_Android.viewportOffsetX, DDRS_Android.viewportOffsetY,
				DDRS_Android.gameWidth, DDRS_Android.gameHeight);

		// The update step runs at most once per request, because the flag is cleared right after
		// it.
		if (DDRS_Android.isUpdateEnabled()) {
			ModelManager.getInstance().updateAll(gl11);
			TextureManager.uploadPending(gl11);
			DDRS_Android.setUpdateEnabled(false);
		}

		SpriteRenderer.flushFrame(gl11);
		ModelManager.flushPending(gl11);
		SpriteRenderer.flushSprites(gl11);

		if (textureCache != null)
			textureCache.drawAll(gl11);

		// Paints the margins black after the game layers are drawn.
		drawLetterbox(gl11);
		TextureManager.flushDeletes(gl11);
		ModelManager.getInstance().drawPending(gl11);

		// Lowering the flag makes the next frame wait for a new signal.
		DDRS_Android.setResourcesReady(false);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GL11 gl11 = (GL11) gl;

		DDRS_Android.updateScreenSize(width, height);
		// The texture cache works in scaled game pixels, while sprites and models keep the 320x480
		// logical size. GLSurfaceView calls onSurfaceCreated first, so textureCache already exists
		// here.
		textureCache.setScreenSize(DDRS_Android.gameWidth, DDRS_Android.gameHeight);
		SpriteRenderer.setScreenSize(320, 480);
		ModelManager.getInstance().setScreenSize(320, 480);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GL11 gl11 = (GL11) gl;
		gl11.glClearDepthf(1.0f);

		if (!areTexturesLoaded()) {
			textureCache = new TextureCache();

			gl11.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
					GL10.GL_MODULATE);

			int[] palParams = new int[1];
			// A maximum texture size below 1024 logs an error. The assert only stops execution
			// when assertions are enabled.
			gl11.glGetIntegerv(GL11.GL_MAX_TEXTURE_SIZE, palParams, 0);
			if (palParams[0] < 1024) {
				Log.e(getClass().getName(), "テクスチャの最低Maxサイズは1024です。");
				assert false;
			}

			String extensions = gl11.glGetString(GL11.GL_EXTENSIONS);
			// The extension string is separated by spaces, and each name is matched exactly.
			String[] ext = extensions.split(" ");

			boolean hasAMD = false;
			boolean hasIMG = false;
			boolean hasOES = false;
			boolean hasPalette = false;
			boolean hasMatrixPal = false;

			for (int i = 0; i < ext.length; i++) {
				if (!hasMatrixPal
						&& ext[i].equals("GL_OES_matrix_palette")) {
					hasMatrixPal = true;
				}
				if (!hasAMD
						&& ext[i].equals("GL_AMD_compressed_ATC_texture")) {
					hasAMD = true;
				}
				if (!hasIMG
						&& ext[i].equals("GL_IMG_texture_compression_pvrtc")) {
					hasIMG = true;
				}
				if (!hasOES
						&& ext[i].equals("GL_EXT_texture_compression_s3tc")) {
					hasOES = true;
				}
				if (!hasPalette
						&& ext[i].equals("GL_OES_compressed_paletted_texture")) {
					hasPalette = true;
				}
			}

			// When matrix palettes are available, at least 9 palette matrices and 3 vertex units
			// are expected; both are checked only by assertion.
			if (hasMatrixPal) {
				gl11.glGetIntegerv(GL11Ext.GL_MAX_PALETTE_MATRICES_OES, palParams, 0);
				if (palParams[0] < 9) {
					assert false;
				}

				gl11.glGetIntegerv(GL11Ext.GL_MAX_VERTEX_UNITS_OES,
						palParams, 0);
				if (palParams[0] < 3) {
					assert false;
				}
			}

			// Passes the ATC, PVRTC and S3TC flags in that order.
			TextureManager.getInstance().setFormats(hasAMD, hasIMG, hasOES);

			setTexturesLoaded(true);
		}

		// Runs on every surface creation, because a new GL context does not keep previously
		// uploaded textures.
		TextureManager.uploadAll(gl11);
		ModelManager.getInstance().drawAll(gl11);
	}
}
