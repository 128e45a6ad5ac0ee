/*
 * Drives one playback slot, either through a handle on a shared SoundPoolPlayer or through its own
 * MusicPlayer when no pool is given. A request is bound by acquire or startReelWithTarget. The
 * request's volume is kept in stop, scaled by reelLength into offset, and sent to the player by
 * startMove, either at once or through a ValueInterpolator that update advances one step per call.
 * Stops and pauses with a fade are completed by update when the interpolator reaches its target.
 * Each successful start draws a new id from allocateId, which the controller packs into handles.
 */
package com.obririx.reel;

import com.obririx.sound.SoundInfo;
import com.obririx.sound.SoundMath;
import com.obririx.sound.SoundResolver;
import com.obririx.audio.player.MusicPlayer;
import com.obririx.audio.player.SoundHandle;
import com.obririx.audio.player.SoundPoolPlayer;
import java.util.Random;

public class SpinReel
{
	private int		index;
	private int		prevOffset;
	private int		offset;

	private int		stop;
	private int		reelLength;
	private int		targetStop;
	private int		targetFrame;
	private int		symbol		= 0;
	private SoundTrack	request		= null;

	private int		state		= STATE_UNINITIALIZED;
	private static final int	STATE_UNINITIALIZED	= 0x0;
	private static final int	STATE_PENDING		= 0x3;
	private static final int	STATE_STOPPED		= 0x4;
	private static final int	STATE_PAUSED		= 0x5;

	private SoundResolver		symbolTable	= null;
	private MusicPlayer		motor		= null;
	private SoundPoolPlayer		view		= null;
	private SoundHandle		handle		= null;
	private ValueInterpolator	interpolator	= null;

	private int				moveMode	= MODE_IDLE;
	private static final int	MODE_IDLE		= 0x0;
	private static final int	MODE_POSITION	= 0x1;
	private static final int	MODE_PAUSE		= 0x2;
	private static final int	MODE_STOP		= 0x3;

	private short			nextId		= 1;
	private short			currentId	= 0;

	/*
	 * Stores the target pitch values (optionally randomized) and applies the
	 * resulting rate to the sound pool stream.
	 */
	private int setTarget(int extentIndex, int fileIdLo, int playMode)
	{
		int error = 0;
		// 65535 and -1 are sentinels that take the pitch and range from the request.
		if (extentIndex == 65535)
			extentIndex = request.getPitch();
		if (fileIdLo == -1)
			fileIdLo = request.getPitchRange();
		if (!SoundMath.isValidPitchBend(extentIndex))
		{
			error = 2;
		}
		else if (!SoundMath.isPlayableKind(fileIdLo))
		{
			error = 2;
		}
		else
		{
			// playMode above 0 forces randomizing, 0 turns it off, and below 0 defers to the
			// request.
			boolean randomize = playMode > 0;
			if (playMode < 0)
				randomize = request.isRandomPitch();
			if (randomize)
			{
				int baseOffset;
				int pitchRange;
				// Builds a span around zero: for e of 0 or more the bounds are -e-1 and e, and for
				// negative e they are e and -e+1. These are clamped to -8192..8191 and nextInt
				// picks from the lower bound up to, but not including, the upper. Example: e=100
				// gives nextInt(201)-101, a value from -101 to 99.
				if (extentIndex < 0)
				{
					pitchRange = extentIndex;
					extentIndex = -extentIndex + 1;
				}
				else
				{
					pitchRange = -extentIndex - 1;
				}
				if (pitchRange < -8192)
					pitchRange = -8192;
				if (extentIndex > 8191)
					extentIndex = 8191;
				baseOffset = pitchRange;
				extentIndex = (new Random()).nextInt(extentIndex - baseOffset) + baseOffset;
			}
			targetStop = extentIndex;
			targetFrame = fileIdLo;
			// Only pool reels change rate here; MusicPlayer reels just store the target.
			if (view != null)
			{
				double ratio = SoundMath.toPitchRatio(targetStop, targetFrame);
				view.setSoundRate(handle, (float)ratio);
			}
		}
		return error;
	}

	/*
	 * Resolves the sample and loads it into the music player by the kind of
	 * source the resolver reports.
	 */
	private int applySymbol(SoundSample sample)
	{
		// Resolved with mode 0. A null result gives 5 and a type outside 0 to 2 gives 4; acquire
		// treats any nonzero result as failure.
		SoundInfo soundInfo = symbolTable.resolve(sample.getSource(), 0);
		int result;

		if (soundInfo == null)
		{
			result = 5;
		}
		else
		{
			switch (soundInfo.type)
			{
			case 0:
				result = motor.loadUri(soundInfo.context, soundInfo.uri);
				break;
			case 1:
				result = motor.loadResource(soundInfo.context, soundInfo.id);
				break;
			case 2:
				result = motor.loadUriToSurface(soundInfo.context, soundInfo.uri, soundInfo.surfaceHolder);
				break;
			default:
				result = 4;
				break;
			}

		}

		return result;
	}

	/*
	 * Applies the volume now, or fades from the previous volume over the given
	 * number of ticks.
	 */
	private void startMove(int durationTicks)
	{
		if (durationTicks <= 0)
		{
			if (handle != null && view != null)
			{
				// The handle path is used when present; otherwise a MusicPlayer reel is set, and a
				// pool reel without a handle gets nothing.
				float leftGain = SoundMath.toPanGain(offset, symbol);
				float rightGain = SoundMath.toPanGain(offset, symbol);
				view.setSoundVolume(handle, leftGain, rightGain);
			}
			else if (motor != null)
			{
				float leftGain = SoundMath.toPanGain(offset, symbol);
				float rightGain = SoundMath.toPanGain(offset, symbol);
				motor.setVolume(leftGain, rightGain);
			}
		}
		else
		{
			// A positive duration only arms the interpolator from prevOffset to offset; the player
			// is then updated step by step in update.
			interpolator.start(prevOffset, offset, durationTicks);
			moveMode = MODE_POSITION;
		}
	}

	private short allocateId()
	{
		// Ids start at 1 and rise by one per successful start; as a short, the counter wraps to
		// -32768 after 32767.
		currentId = nextId;
		nextId++;
		return currentId;
	}

	/**
	 * Stop current spin on this reel.
	 * 
	 * @param duration 0 = immediate, -1 = from the request, >0 = fade out over N ticks
	 * @return result of the player's stop call, or 0
	 */
	public int stop(int duration)
	{
		int rc = 0;
		int ticks;
		if (duration == -1)
			ticks = request.getFadeOutTicks();
		else
			ticks = duration;

		// A fade only arms MODE_STOP. The player call and STATE_STOPPED come later in update, so
		// the controller does not recycle the reel until the fade ends.
		if (ticks > 0)
		{
			/* fade out: interpolate to silence */
			interpolator.start(offset, 0.0f, ticks);
			moveMode = MODE_STOP;
		}
		else
		{
			if (handle != null && view != null)
				rc = view.stopSound(handle);
			else if (motor != null)
				rc = motor.stop();
			state = STATE_STOPPED;
		}
		return rc;
	}

	/**
	 * Set the reel position.
	 * 
	 * @param value -1 = use the request's value
	 * @return status code (2 on invalid input)
	 */
	public int setPosition(int value, int fadeTicks)
	{
		if (value == -1)
			value = request.getVolume();

		// --- validate input ---
		if (!SoundMath.isValidVolume(value))
			return 2;

		// When paused, prevOffset equals the new level, so a fade has nothing to cover; otherwise
		// it starts from the level of the previous stop.
		if (state == STATE_PAUSED)
		{
			prevOffset = SoundMath.scaleVelocity(reelLength, value);
		}
		else
		{
			prevOffset = SoundMath.scaleVelocity(reelLength, stop);
		}
		stop = value;
		// offset is the level sent to the player: stop scaled by reelLength, which the controller
		// sets through setReelLength.
		offset = SoundMath.scaleVelocity(reelLength, stop);
		startMove(fadeTicks);
		return (0);
	}

	public int init(int reelIndex, SoundPoolPlayer view, int interpolationRate)
	{
		this.index = reelIndex;
		this.view = view;
		// A null pool means this reel plays through its own MusicPlayer. The 0..127 range makes
		// the interpolator refuse any target outside it.
		if (this.view == null)
		{
			this.motor = new MusicPlayer();
		}
		this.interpolator = new ValueInterpolator();
		this.interpolator.setSpeed(interpolationRate);
		this.interpolator.setRange(0.0f, 127.0f);
		return 0;
	}

	public SoundTrack getRequest()
	{
		return request;
	}

	public short startReel(SoundTrack req, int ns, int fti, int sym)
	{
		short ai = this.acquire(req);
		if (ai == -1)
			return -1;
		int tt;
		if (ns == -1)
			tt = req.getFadeInTicks();
		else
			tt = ns;
		// With a fade-in, the level is set to 0 before settle starts playback, then faded to fti
		// over tt ticks.
		if (tt > 0)
		{
			setPosition(0, 0);
		}
		else if (setPosition(fti, 0) != 0)
		{
			return ai;
		}
		setSymbol(sym);
		// If playback fails to start, the reel is unbound and -1 returned, so the controller puts
		// it back in the ready queue.
		if (settle() != 0)
		{
			this.request = null;
			this.state = STATE_UNINITIALIZED;
			return -1;
		}
		if (tt > 0)
		{
			setPosition(fti, tt);
		}
		return ai;
	}

	public short startReelWithTarget(SoundTrack req, int symRes, int mp, int initialOffset, int pan,
			int initialStop, int targetSymbol, int isi)
	{

		if (this.view == null)
		{
			this.state = STATE_UNINITIALIZED;
			this.request = null;
			return 1;
		}

		this.request = req;
		this.stop = req.getVolume();
		if (!SoundMath.isValidPan(pan))
		{
			return -1;
		}

		this.symbol = pan;

		if (this.setPosition(initialOffset, 0) == 0)
		{
			float leftVol;
			float rightVol;

			leftVol = SoundMath.toPanGain(offset, symbol);
			rightVol = SoundMath.toVolumeGain(offset, symbol);
			// With a fade-in, the interpolator is armed from 0 to the computed offset and the
			// sound starts at zero gain for update to raise.
			int ta = (mp == -1) ? req.getFadeInTicks() : mp;

			if (ta > 0)
			{
				interpolator.start(0, offset, ta);
				moveMode = MODE_POSITION;
				setPosition(0, 0);
				leftVol = 0;
				rightVol = 0;
			}
			if (setTarget(initialStop, targetSymbol, isi) != 0)
			{
				return -1;
			}

			// The rate comes from the targetStop and targetFrame that setTarget stored just above;
			// allocateId runs only when the pool returned a handle.
			float rate = (float)SoundMath.toPitchRatio(targetStop, targetFrame);

			this.handle = this.view.playSound(symRes, leftVol, rightVol, req.getPriority(),
					req.getSample().getLoopCount(), rate);
			if (this.handle != null)
			{
				this.allocateId();
			}

			return 0;
		}

		return -1;
	}

	public void setSymbolTable(SoundResolver resolver)
	{
		this.symbolTable = resolver;
	}

	public boolean isOwnedBy(SoundTrack req)
	{
		return request == req;
	}

	public int setSymbol(int s)
	{
		if (!SoundMath.isValidPan(s))
			return 2;
		this.symbol = s;
		startMove(0);
		return 0;

	}

	public int setReelLength(int vol, int ft)
	{
		if (!SoundMath.isValidVolume(vol))
			return 2;
		this.prevOffset = SoundMath.scaleVelocity(reelLength, stop);
		this.reelLength = vol;
		this.offset = SoundMath.scaleVelocity(reelLength, stop);
		startMove(ft);
		return 0;
	}

	public short acquire(SoundTrack req)
	{
		// Pool reels do no per-reel loading and return 1 without binding. MusicPlayer reels need a
		// resolver from setSymbolTable, otherwise they return 3.
		if (view != null)
			return 1;

		if (symbolTable == null)
		{
			return 3;
		}

		if (this.applySymbol(req.getSample()) != 0)
		{

			this.request = null;
			this.state = STATE_UNINITIALIZED;
			return -1;
		}

		this.request = req;
		this.stop = req.getVolume();
		// State comes from the player; getState later refreshes it only while it reads
		// STATE_PENDING.
		this.state = motor.getState();
		short aid = this.allocateId();
		this.setPosition(this.stop, 0);
		return aid;
	}

	public void release()
	{
		// Leaves the player, id counter and levels untouched; only the binding to the request and
		// handle is dropped.
		this.request = null;
		this.handle = null;
		this.state = STATE_UNINITIALIZED;
	}

	public int getIndex()
	{
		return index;
	}

	public short getCurrentId()
	{
		return currentId;
	}

	public int settle()
	{
		if (motor != null)
		{
			// Recomputes a fade-in from 0 to the current offset before playback starts. Pool reels
			// return 1, since they start in startReelWithTarget.
			int ft = this.request.getFadeInTicks();
			if (ft > 0)
			{
				this.interpolator.start(0.0f, this.offset, ft);
				this.moveMode = MODE_POSITION;

				this.setPosition(0, 0);

			}
			int result = motor.startPlayback(request.getSample().getLoopCount());
			state = motor.getState();
			return result;
		}
		else
		{
			return 1;
		}
	}

	public int getState()
	{
		// Only STATE_PENDING is polled again from the MusicPlayer, so the controller can see it
		// move on to a later state.
		if (motor != null && state == STATE_PENDING)
		{
			state = motor.getState();
		}
		return state;
	}

	public void update()
	{
		boolean shouldDecode = (handle != null) || (motor != null);

		// --- per-frame interpolation ---
		if ((shouldDecode && moveMode != MODE_IDLE))
		{

			// When the fade has ended, MODE_STOP and MODE_PAUSE make their player call and set the
			// state, while MODE_POSITION just returns to idle. Otherwise one step is taken and the
			// level, truncated to an int, is applied at once.
			if (interpolator.isFinished())
			{
				if (moveMode == MODE_STOP)
				{
					if (handle != null)
					{
						view.stopSound(handle);
					}
					else if (motor != null)
					{
						motor.stop();
					}
					this.state = STATE_STOPPED;
				}
				else if (moveMode == MODE_PAUSE)
				{
					if (handle != null)
					{
						view.pauseSound(handle);
					}
					else if (motor != null)
					{
						motor.pause();
					}
					this.state = STATE_PAUSED;
				}

				moveMode = MODE_IDLE;
			}
			else
			{
				int valueTemp = (int)interpolator.advance();
				this.offset = valueTemp;
				startMove(0);
			}
		}
	}
}
