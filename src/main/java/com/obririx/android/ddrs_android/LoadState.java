/*
 * Lifecycle of a TextureCache slot: LOADING becomes OK on the next draw pass, OK slots are drawn,
 * and DELETE slots are released back to WAITING.
 */
package com.obririx.android.ddrs_android;

enum LoadState {
	WAITING, LOADING, OK, UNVISIBLE, DELETE,
}
