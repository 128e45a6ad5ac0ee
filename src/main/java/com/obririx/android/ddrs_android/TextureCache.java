/*
 * Keeps a fixed pool of texture slots and draws each ready one as a textured quad at its pixel
 * position in the game area, using alpha blending. GameRenderer calls drawAll every frame, and
 * drawAll also advances slot states, so slot changes made elsewhere take effect on the next pass.
 * setScreenSize must run before drawing so that the projection matches the game area.
 */
package com.obririx.android.ddrs_android;

import app.render.Texture;
import app.render.TextureManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class TextureCache {
	/**
	 * There are 32 entries and 32 slots, all allocated up front and reused.
	 */
	private final int maxEntries = 32;
	private TextureEntry[] entries = new TextureEntry[maxEntries];
	private final int maxSlots = 32;
	private TextureSlot[] slots = new TextureSlot[maxSlots];

	private boolean sized = false;

	/**
	 * The quad runs from (0,0) to (1,-1), extending right and down from its origin. The texture
	 * coordinates are paired in the same order, so t grows as y goes down.
	 */
	private float[] vertexCoords = { 0.f, 0.f, 0.f, -1f, 1f, 0.f, 1f, -1f };
	private float[] texCoords = { 0.f, 0.f, 0.f, 1f, 1f, 0.f, 1f, 1f };

	private FloatBuffer vertexBuffer;
	private FloatBuffer texCoordBuffer;

	private int screenWidth = 0;
	private int screenHeight = 0;

	public TextureCache() {
		super();

		sized = false;
		for (int i = 0; i < maxEntries; i++) {
			entries[i] = new TextureEntry(this);
		}
		for (int i = 0; i < maxSlots; i++) {
			slots[i] = new TextureSlot(this);
		}

		vertexBuffer = createFloatBuffer(vertexCoords);
		texCoordBuffer = createFloatBuffer(texCoords);
	}

	private FloatBuffer createFloatBuffer(float[] array) {
		ByteBuffer buffer = ByteBuffer.allocateDirect(array.length * 4);
		buffer.order(ByteOrder.nativeOrder());
		FloatBuffer floatBuffer = buffer.asFloatBuffer();
		floatBuffer.put(array);
		floatBuffer.position(0);
		return floatBuffer;
	}

	private void drawTexture(GL11 gl, Texture texture, float x, float y) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.glId);
		gl.glPushMatrix();
		// Negating y turns the downward pixel offset into GL's upward axis. Scaling the unit quad
		// by the texture's offsetX and offsetY gives its drawn size.
		gl.glTranslatef(x, -y, 0.f);
		gl.glScalef(texture.offsetX, texture.offsetY, 1.f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}

	public void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		sized = true;
	}

	public void drawAll(GL11 gl) {
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// A centred projection shifted by half the size puts the origin at the top-left corner.
		// The halving uses integer division, so a width of 721 gives -360..360.
		gl.glOrthof(-screenWidth / 2, screenWidth / 2, -screenHeight / 2,
				screenHeight / 2, -100, 100);
		gl.glTranslatef(-screenWidth / 2, screenHeight / 2, 0);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);

		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_BLEND);
		gl.glEnable(GL10.GL_ALPHA_TEST);

		for (int i = 0; i < maxSlots; i++) {
			// A LOADING slot becomes OK without being drawn, so it first appears one pass later. A
			// DELETE slot has its texture released and is freed. WAITING and UNVISIBLE slots are
			// skipped.
			if (slots[i].loadState == LoadState.LOADING) {
				slots[i].loadState = LoadState.OK;
			} else if (slots[i].loadState == LoadState.OK) {
				drawTexture(gl, slots[i].textureInfo, slots[i].offsetX,
						slots[i].offsetY);
			} else if (slots[i].loadState == LoadState.DELETE) {
				TextureManager.release(slots[i].textureId);
				slots[i].textureId = 0;
				slots[i].textureInfo = null;
				slots[i].bitmap = null;
				slots[i].loadState = LoadState.WAITING;
			}
		}
	}

	public boolean isSized() {
		return sized;
	}

	public boolean allLoaded() {
		// Returns true when no slot is LOADING, including when every slot is empty.
		for (int i = 0; i < maxSlots; i++) {
			if (slots[i].loadState == LoadState.LOADING)
				return false;
		}

		return true;
	}
}
