/*
 * Wraps one MediaPlayer for music or video. It can be loaded from a resource, a URI, or a URI onto
 * a surface, and then played, paused or stopped. Methods return 0 on success and a nonzero code
 * otherwise. The state field tracks progress: 0 empty, 2 ready, 3 playing, 4 stopped and 5 paused.
 * A load only works when there is no current player, so stop or completion has to release the old
 * one first.
 */
package com.obririx.audio.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

public class MusicPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
	private MediaPlayer player = null;
	private float volumeLeft = 1f;
	private float volumeRight = 1f;
	private boolean prepared = false;
	private int state = 0;

	private void reset() {
		player = null;
		volumeLeft = 1.0f;
		volumeRight = 1.0f;
		prepared = false;
		state = 0;
	}

	private int attachListeners() {
		int ret = 0;

		if (player == null) {
			state = 0;
			// MediaPlayer.create returns null on failure; this is reported as 1 << 16 and the
			// state is left at 0.
			return 1 << 16;
		}

		player.setOnCompletionListener(this);
		player.setOnPreparedListener(this);
		// create has already prepared the player, so it is ready to start at once.
		state = 2;

		return ret;
	}

	public int getState() {
		return this.state;
	}

	public int setVolume(float volumeLeft, float volumeRight) {
		if (player == null)
			return 1;
		// Each channel must lie in 0..1. Out-of-range values return 2 and leave the stored volumes
		// unchanged.
		if (volumeLeft < 0.0 || 1.0 < volumeLeft || volumeRight < 0.0 || 1.0 < volumeRight)
			return 2;

		this.volumeLeft = volumeLeft;
		this.volumeRight = volumeRight;

		player.setVolume(volumeLeft, volumeRight);
		return 0;
	}

	public int loadResource(Context context, int resId) {
		int ret = 0;

		// Loading while a player still exists returns 1.
		if (player != null)
			return 1;
		reset();

		player = MediaPlayer.create(context, resId);
		ret = attachListeners();

		return ret;
	}

	public int loadUri(Context context, Uri uri) {
		int ret = 0;

		if (player != null)
			return 1;
		reset();

		player = MediaPlayer.create(context, uri);
		ret = attachListeners();

		return ret;
	}

	public int loadUriToSurface(Context context, Uri uri, SurfaceHolder surfaceHolder) {
		int ret = 0;

		if (player != null)
			return 1;
		reset();

		player = MediaPlayer.create(context, uri, surfaceHolder);
		ret = attachListeners();

		return ret;
	}

	public int startPlayback(boolean loop) {
		// Only a ready player in state 2 can start, and looping is set before start is called.
		if (player == null || this.state != 2)
			return 1;

		player.setLooping(loop);
		player.start();
		this.state = 3;

		return 0;
	}

	public int stop() {
		if (player == null)
			return 1;

		player.stop();
		state = 4;

		// Releasing and clearing the player lets the next load create a new one.
		player.release();
		player = null;

		return 0;
	}

	public int pause() {
		if (player == null)
			return 1;

		player.pause();
		state = 5;

		return 0;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Called when non-looping playback ends. The player is released and cleared just as stop
		// does.
		state = 4;
		mp.release();
		player = null;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		state = 2;
	}
}
