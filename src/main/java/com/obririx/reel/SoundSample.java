package com.obririx.reel;

/**
 * One sound file of the table: its name keys the controller's cache, its source is the file name
 * given to the resolver, and its flag makes the players loop it.
 */
public class SoundSample
{
	private String	name;
	private String	source;
	private boolean	loop;

	public void init(String name, String source, boolean loop)
	{
		this.name = name;
		this.source = source;
		this.loop = loop;
	}

	public Object getId()
	{
		return name;
	}

	public String getSource()
	{
		return source;
	}

	public boolean getLoopCount()
	{
		return loop;
	}
}
