/*
 * Wraps one game surface view with GL error checking switched on. The surface is static, so each
 * new holder replaces the surface used by any earlier one.
 */
package com.obririx.android.ddrs_android;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GameViewHolder {
	private static GameSurfaceView surface = null;

	public GameViewHolder(Context context) {
		surface = new GameSurfaceView(context);

		// DEBUG_CHECK_GL_ERROR makes every GL call check glGetError and throw if an error is
		// found.
		surface.setDebugFlags(GLSurfaceView.DEBUG_CHECK_GL_ERROR);
	}

	public GLSurfaceView getSurfaceView() {
		if (surface == null)
			return null;
		return surface;
	}

	public void attachRenderer(GLSurfaceView.Renderer renderer) {
		if (surface != null) {
			surface.setRenderer(renderer);
		}
	}
}
