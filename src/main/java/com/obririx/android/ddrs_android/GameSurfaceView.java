/*
 * GL view that takes input focus and forwards key and touch events to the input singletons. All
 * drawing is left to the attached renderer.
 */
package com.obririx.android.ddrs_android;

import android.content.Context;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.util.KeyInput;
import app.util.TouchInput;

class GameSurfaceView extends GLSurfaceView {
	public static int mode = 0;
	private KeyInput inputHandler = KeyInput.getInstance();
	private TouchInput touchHandler = TouchInput.getInstance();

	public GameSurfaceView(Context context) {
		super(context);

		// Being focusable in touch mode lets key events reach this view.
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();

		// Clears any touch state left over from an earlier view.
		touchHandler.clearStates();
	}

	@Override
	protected void onDraw(Canvas canvas) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		inputHandler.onKeyEvent(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// -1 marks a key release
		inputHandler.onKeyEvent(-1, event);
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns true to consume every touch event, so the view keeps receiving the rest of each
		// gesture.
		touchHandler.onTouchEvent(event);
		return true;
	}

	@Override
	public void setRenderer(Renderer renderer) {
		super.setRenderer(renderer);
	}
}
