/*
 * State of one TextureCache slot: the bitmap and texture it shows, the GL id released on delete,
 * its load state, and its top-left pixel position used by drawAll.
 */
package com.obririx.android.ddrs_android;

import android.graphics.Bitmap;

import app.render.Texture;

class TextureSlot {
	final TextureCache owner;
	public Bitmap bitmap;
	public Texture textureInfo;
	public int textureId;
	public LoadState loadState;
	public int offsetX;
	public int offsetY;

	public TextureSlot(TextureCache owner) {
		this.owner = owner;
		this.bitmap = null;
		this.loadState = LoadState.WAITING;
		this.offsetX = 0;
		this.offsetY = 0;
	}
}
