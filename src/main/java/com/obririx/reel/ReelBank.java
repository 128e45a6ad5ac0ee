/*
 * Holds a fixed array of ReelController slots and pushes one shared position value to each filled
 * slot. initControllers must run first, since registerController and setPosition index the array
 * it creates. setPosition validates the value, stores it, and sends scaleVelocity(position,
 * baseOffset) to every registered controller as its offset.
 */
package com.obririx.reel;

import com.obririx.sound.SoundMath;

public class ReelBank
{
	
	private ReelController	controllers[]	= null;
	private int				groupId;
	private int				baseOffset;
	private int				position;

	private void applyPosition(int fadeTime)
	{
		// Empty slots are skipped.
		for (int i = 0; i < controllers.length; i++)
		{
			if (controllers[i] != null)
				controllers[i].setOffset(SoundMath.scaleVelocity(position, baseOffset), fadeTime);
		}
	}

	public int setGroupId(int gi)
	{
		if (!SoundMath.isValidVolume(gi))
		{
			return (2);
		}
		groupId = gi;
		// baseOffset changes here without a push to the controllers; they see the new value only
		// on the next setPosition.
		baseOffset = gi;
		return 0;
	}

	public int setPosition(int p, int fadeTime)
	{
		if (!SoundMath.isValidVolume(p))
		{
			return (2);
		}
		this.position = p;
		applyPosition(fadeTime);
		return 0;
	}
	
	/*
	 * Puts the controller into the first free slot; 196608 when all slots are
	 * taken.
	 */
	public int registerController(ReelController reelController)
	{
		boolean result = false;
		for (int i = 0; i < controllers.length; i++)
		{
			if (controllers[i] == null)
			{
				controllers[i] = reelController;
				result = true;
				break;
			}
		}
		return (result ? 0 : 196608);
	}

	public int initControllers(int max)
	{
		if (controllers == null)
		{
			controllers = new ReelController[max];
			for (int i = 0; i < max; i++)
				controllers[i] = null;
			// A second call returns 1 and keeps the existing array and every controller already
			// registered in it.
			return 0;
		}
		else
			return 1;
	}

}
