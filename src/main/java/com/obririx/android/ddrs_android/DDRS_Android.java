/*
 * Hosts the game in a full-screen OpenGL view and keeps the screen metrics and thread-shared flags
 * as static state that GameRenderer and other code read. onCreate sets up the rendering and sound
 * singletons, measures the screen and attaches GameRenderer to the view. onStart starts the game
 * thread and onStop pauses it. onPause stops all sound and records the time. onResume then either
 * shows the interrupted dialog or restores attract mode and the saved sound, and it checks the
 * clock against the recorded time.
 */
package com.obririx.android.ddrs_android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import app.util.GameThread;
import app.render.AnimationManager;
import app.render.ModelManager;
import app.render.Renderer;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.stage.SoundManager;
import app.sprite.GameState;

public class DDRS_Android extends Activity {

	/**
	 * Screen size in pixels, plus the scale, game size and centring offsets that updateScreenSize
	 * derives from it. GameRenderer reads these for its viewports and for the letterbox.
	 */
	public static int screenWidth;
	public static int screenHeight;
	public static int viewportOffsetX;
	public static int viewportOffsetY;
	public static float scale;

	private static Resources resources = null;

	/**
	 * These start at 480x720 and are overwritten by updateScreenSize with the scaled size of the
	 * 320x480 logical area.
	 */
	public static int gameWidth = 480;
	public static int gameHeight = 720;
	/**
	 * Set in onCreate. showInterruptedDialog builds its dialog on this context.
	 */
	public static Context instance = null;

	/**
	 * Each flag has its own lock, so the game thread, the GL thread and the UI thread read and
	 * write each one under a common monitor.
	 */
	private static Object resourcesLock = new Object();
	/**
	 * Raised elsewhere when a frame is ready. onDrawFrame waits for it and lowers it after
	 * drawing.
	 */
	private static boolean resourcesReady = false;

	private static Object updateLock = new Object();
	/**
	 * When true, the next onDrawFrame runs the model and texture update step once and then clears
	 * this flag.
	 */
	private static boolean updateEnabled = false;

	private static Object backgroundLock = new Object();
	private static boolean backgroundFlag = false;

	private static Object sessionLock = new Object();
	/**
	 * Checked in onResume. When false, the interrupted dialog is shown instead of restoring
	 * attract mode and sound.
	 */
	private static boolean sessionValid = true;

	private static Object pausedLock = new Object();
	private static boolean paused = false;

	private static Object clockLock = new Object();
	private static boolean clockChecked = false;

	private GameViewHolder gameView = null;

	/**
	 * The sound that was current at the last pause, replayed on resume. -1 means there is nothing
	 * to replay.
	 */
	private int savedSoundSession = -1;

	/**
	 * Wall-clock time of the last pause. onResume compares it with the current time.
	 */
	private long pauseTimeMillis = 0L;

	public static void updateScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;

		// Fits the 320x480 logical area inside the screen by using the smaller axis scale, which
		// keeps the aspect ratio. For example, 720x1280 gives scaleX 2.25 and scaleY about 2.67,
		// so scale is 2.25, the game size is 720x1080 and the offsets are 0 and 100.
		final float scaleX = screenWidth / 320.f;
		final float scaleY = screenHeight / 480.f;

		if (scaleX < scaleY) {
			scale = scaleX;
		} else {
			scale = scaleY;
		}

		gameWidth = (int) (320.f * scale);
		gameHeight = (int) (480.f * scale);
		// Halving the spare pixels centres the game area. The margins left on each side are what
		// drawLetterbox fills.
		viewportOffsetX = (screenWidth - gameWidth) / 2;
		viewportOffsetY = (screenHeight - gameHeight) / 2;
	}

	public static void setUpdateEnabled(boolean enabled) {
		synchronized (updateLock) {
			updateEnabled = enabled;
		}
	}

	public static void showInterruptedDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(instance);

		builder.setTitle("エラー");
		builder.setMessage("ゲームが中断されたため、スタートに戻ります。");
		builder.setIcon(R.drawable.icon);
		// Confirming the dialog puts the game back into attract mode.
		builder.setPositiveButton("はい", new ResumeClickListener());

		AlertDialog alert = builder.create();
		alert.show();
	}

	public static void setResourcesReady(boolean ready) {
		synchronized (resourcesLock) {
			resourcesReady = ready;
		}
	}

	public static void setSessionValid(boolean valid) {
		synchronized (sessionLock) {
			sessionValid = valid;
		}
	}

	public static boolean isUpdateEnabled() {
		synchronized (updateLock) {
			return updateEnabled;
		}
	}

	public static void setPaused(boolean paused) {
		synchronized (pausedLock) {
			DDRS_Android.paused = paused;
		}
	}

	public static boolean areResourcesReady() {
		synchronized (resourcesLock) {
			return resourcesReady;
		}
	}

	public static boolean isPaused() {
		synchronized (pausedLock) {
			return paused;
		}
	}

	public static Resources getAppResources() {
		return resources;
	}

	public void showInvalidTimeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("エラー");
		builder.setMessage("日時情報が不正なため、アプリを終了します。");
		builder.setIcon(R.drawable.icon);
		// Confirming runs the exit listener, which drives the activity through pause, stop and
		// destroy and so ends the process.
		builder.setPositiveButton("はい", new ExitClickListener(this));

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		instance = this;
		// The rendering, texture, animation, model and sound singletons are set up before the GL
		// view and its renderer are created.
		SpriteRenderer.getInstance().allocateLayers(20);
		TextureManager.getInstance();
		AnimationManager.getInstance();
		ModelManager.getInstance();
		Renderer.getInstance();
		SoundManager.getInstance().load(this, getResources());

		super.onCreate(savedInstanceState);
		resources = getResources();

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android requires requestWindowFeature to be called before setContentView adds any
		// content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// These metrics are provisional; onSurfaceChanged recomputes them from the real surface
		// size.
		updateScreenSize(display.getWidth(), display.getHeight());

		setPaused(false);

		// The renderer is attached before the surface view becomes the content view.
		gameView = new GameViewHolder(this);
		gameView.attachRenderer(new GameRenderer(this));

		setContentView(gameView.getSurfaceView());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		gameView = null;
		// Stops the game thread and then ends the whole process, so no static state carries over
		// to a later launch.
		GameThread.getInstance().stop();
		System.exit(0);
	}

	@Override
	public void onPause() {
		super.onPause();

		setPaused(true);

		// Pausing the GL view can drop its context, and onSurfaceCreated re-uploads textures when
		// the view comes back.
		gameView.getSurfaceView().onPause();

		SoundManager soundManager = SoundManager.getInstance();
		// Remembers the current sound before stopping everything, so that onResume can restart it.
		savedSoundSession = soundManager.getCurrent();

		soundManager.stopAll();

		pauseTimeMillis = System.currentTimeMillis();

		GameState.getInstance().setAttractMode(false);

	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();

		setPaused(false);

		gameView.getSurfaceView().onResume();

		boolean valid;
		// Reads sessionValid once under its lock, so the branch below acts on a single value.
		synchronized (sessionLock) {
			valid = sessionValid;
		}
		if (!valid) {
			showInterruptedDialog();
		} else {
			GameState.getInstance().setAttractMode(true);

			// Resetting to -1 after playing means a later resume does not replay the same sound.
			if (savedSoundSession != -1) {
				SoundManager.getInstance().play(savedSoundSession);
				savedSoundSession = -1;
			}
		}

		// A clock earlier than the time of the last pause is treated as invalid
		if (pauseTimeMillis > System.currentTimeMillis()) {
			showInvalidTimeDialog();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		GameThread.getInstance().start();
	}

	@Override
	public void onStop() {
		super.onStop();
		GameThread.getInstance().pause();
	}
}
