/*
 * Per-entry record owned by a TextureCache. It starts with key -1, no bitmap and ready set to
 * false.
 */
package com.obririx.android.ddrs_android;

import android.graphics.Bitmap;

class TextureEntry {
	final TextureCache owner;
	public int key;
	public Bitmap bitmap;
	public boolean ready;

	public TextureEntry(TextureCache owner) {
		this.owner = owner;
		this.key = -1;
		this.bitmap = null;
		this.ready = false;
	}
}
