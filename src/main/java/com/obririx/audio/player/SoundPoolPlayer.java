/*
 * Wraps one SoundPool for short sounds. initialize creates it, the load methods turn resources,
 * assets, file descriptors or paths into sound ids, and playSound starts a stream and returns a
 * SoundHandle. The stop, pause, rate and volume methods act on that handle and return 0 on
 * success, 1 when not initialized, and 2 for a null handle or an out-of-range value.
 */
package com.obririx.audio.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.FileDescriptor;

public class SoundPoolPlayer {
	private SoundPool soundPool = null;
	private int maxStreams;

	// Returns 0 on success, 1 if already initialized, 1 << 17 if the SoundPool could not be created.
	public int initialize(int max) {
		int ret = 0;

		if (soundPool != null)
			return 1;

		// Creates one SoundPool on the music stream with at most max simultaneous streams; the
		// last argument is the sample-rate quality setting.
		soundPool = new SoundPool(max, AudioManager.STREAM_MUSIC, 0);

		if (soundPool == null)
			ret = 1 << 17;
		else
			maxStreams = max;

		return ret;
	}

	public int loadResource(Context context, int resId) {
		// Each load method returns a SoundPool sound id, or 0 when the pool has not been
		// initialized.
		if (soundPool == null)
			return 0;

		return soundPool.load(context, resId, 1);
	}

	public int loadAsset(AssetFileDescriptor afd) {
		if (soundPool == null)
			return 0;

		return soundPool.load(afd, 1);
	}

	public int stopSound(SoundHandle handle) {
		if (soundPool == null)
			return 1;

		if (handle == null)
			return 2;

		// A stopped stream can't be resumed, so its handle is marked as state 4.
		soundPool.stop(handle.streamId);
		handle.state = 4;

		return 0;
	}

	public int setSoundRate(SoundHandle handle, float rate) {
		if (soundPool == null)
			return 1;

		if (handle == null)
			return 2;
		// SoundPool accepts rates from 0.5 to 2.0. Values outside that range return 2, the same
		// code as a null handle.
		if (rate < 0.5 || 2.0 < rate)
			return 2;

		soundPool.setRate(handle.streamId, rate);
		handle.rate = rate;

		return 0;
	}

	public int setSoundVolume(SoundHandle handle, float volumeLeft, float volumeRight) {
		if (soundPool == null)
			return 1;

		if (handle == null)
			return 2;
		if (volumeLeft < 0.0 || 1.0 < volumeLeft || volumeRight < 0.0 || 1.0 < volumeRight)
			return 2;

		soundPool.setVolume(handle.streamId, volumeLeft, volumeRight);
		handle.volumeLeft = volumeLeft;
		handle.volumeRight = volumeRight;

		return 0;
	}

	public int loadFileDescriptor(FileDescriptor fd, long offset, long length) {
		if (soundPool == null)
			return 0;

		return soundPool.load(fd, offset, length, 1);
	}

	public int loadPath(String path) {
		if (soundPool == null)
			return 0;

		return soundPool.load(path, 1);
	}

	public SoundHandle playSound(int soundId, float volumeLeft, float volumeRight, int priority, boolean loop,
			float rate) {
		if (soundPool == null)
			return null;

		// A loop count of -1 repeats until stopped and 0 plays once. A stream id of 0 means
		// playback did not start, and null is returned.
		int streamId = soundPool.play(soundId, volumeLeft, volumeRight, priority, (loop) ? -1 : 0, rate);

		if (streamId == 0)
			return null;

		SoundHandle handle = new SoundHandle(this, streamId, volumeLeft, volumeRight, priority, rate, loop);
		handle.state = 3;
		return handle;
	}

	public int pauseSound(SoundHandle handle) {
		if (soundPool == null)
			return 1;
		if (handle == null)
			return 2;
		// Only a playing handle can be paused; a stopped or already paused handle returns 1.
		if (handle.state != 3)
			return 1;

		soundPool.pause(handle.streamId);
		handle.state = 5;

		return 0;
	}
}
