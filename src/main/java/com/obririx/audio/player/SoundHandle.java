/*
 * Record for one playing SoundPool stream. It holds the stream id, the volume, rate, priority and
 * looping it was started or last changed with, and a state code that SoundPoolPlayer sets: 3
 * playing, 4 stopped or 5 paused.
 */
package com.obririx.audio.player;

public class SoundHandle {
	final SoundPoolPlayer owner;

	protected float volumeLeft = 1.0f;
	protected float volumeRight = 1.0f;
	protected float rate = 1.0f;
	protected int priority = 0;
	protected int streamId = 0;
	protected boolean looping = false;

	protected int state = 3;

	SoundHandle(SoundPoolPlayer soundPlayer, int streamId, float volumeLeft, float volumeRight, int priority,
			float rate, boolean looping) {
		this.owner = soundPlayer;

		this.streamId = streamId;
		this.volumeLeft = volumeLeft;
		this.volumeRight = volumeRight;
		this.rate = rate;
		this.priority = priority;
		this.looping = looping;
	}

}
