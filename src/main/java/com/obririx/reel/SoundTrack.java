/*
 * Holds one cue's playback settings, set once through init and read back only through its getters;
 * the cue itself plays nothing.
 */
package com.obririx.reel;

/**
 * One cue of the table: a sample played on an event's reels with the cue's own settings. A lower
 * priority value keeps a reel from being taken by another cue.
 */
public class SoundTrack
{
	/**
	 * Supplies the source file and the loop flag; the sample's name, not this cue, keys the
	 * controller's cache.
	 */
	private SoundSample		sample;
	private ReelController	controller;
	private int				volume;
	/**
	 * Compared between cues when they compete for a reel, where the lower value holds its reel.
	 */
	private int				priority;
	private int				maxInstances;
	private int				instancePolicy;
	private int				fadeInTicks;
	private int				fadeOutTicks;
	private int				pitch;
	private int				pitchRange;
	/**
	 * Stored apart from fadeOutTicks; nothing here ties the flag to the tick count.
	 */
	private boolean			fadeOutOnStop;
	private boolean			randomPitch;

	public void init(String name, int volume, SoundSample sample, ReelController controller, int priority,
			int maxInstances, int instancePolicy, int fadeInTicks, int fadeOutTicks, int pitch, int pitchRange,
			boolean fadeOutOnStop, boolean randomPitch)
	{
		// Each field is a plain assignment with no range check, so volume, tick counts and pitch
		// values are kept exactly as given, including zero or negative ones.
		this.volume = volume;
		this.sample = sample;
		this.controller = controller;
		this.priority = priority;
		this.maxInstances = maxInstances;
		this.instancePolicy = instancePolicy;
		this.fadeInTicks = fadeInTicks;
		this.fadeOutTicks = fadeOutTicks;
		this.pitch = pitch;
		this.pitchRange = pitchRange;
		this.fadeOutOnStop = fadeOutOnStop;
		// init is the only setter, so calling it again replaces every setting at once.
		this.randomPitch = randomPitch;
	}

	public ReelController getController()
	{
		return controller;
	}

	public SoundSample getSample()
	{
		return sample;
	}

	public int getVolume()
	{
		return volume;
	}

	public int getPriority()
	{
		return priority;
	}

	public int getMaxInstances()
	{
		return maxInstances;
	}

	public int getInstancePolicy()
	{
		return instancePolicy;
	}

	public boolean isFadeOutOnStop()
	{
		return fadeOutOnStop;
	}

	public int getFadeInTicks()
	{
		return fadeInTicks;
	}

	public int getFadeOutTicks()
	{
		return fadeOutTicks;
	}

	public int getPitch()
	{
		return pitch;
	}

	public int getPitchRange()
	{
		return pitchRange;
	}

	public boolean isRandomPitch()
	{
		return randomPitch;
	}
}
