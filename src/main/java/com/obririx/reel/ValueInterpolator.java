/*
 * Moves a float in a straight line from a start value to a target inside [min, max], one step per
 * advance call, and flags when the target is reached.
 */
package com.obririx.reel;

class ValueInterpolator
{
	private float	max			= 0.0f;
	private float	min			= 0.0f;
	private float	target		= 0.0f;
	private float	current		= 0.0f;
	private float	step		= 0.0f;
	private int		speed		= 1;
	private boolean	finished	= false;

	/**
	 * Advance one tick.
	 * 
	 * @return current value
	 */
	public float advance()
	{
		current += step;

		// --- clamp to target ---
		if (current == target || (step < 0 && current <= target) || (step > 0 && current >= target))
		{
			current = target;
			finished = true;
		}
		return current;
	}

	public void setRange(float minVal, float maxVal)
	{
		if (minVal < maxVal)
		{
			this.min = minVal;
			this.max = maxVal;
		}
		else
		{
			this.max = minVal;
			this.min = maxVal;
		}
		finished = false;
	}

	public void setSpeed(int r)
	{
		speed = r;
	}

	public boolean start(float start, float target, int duration)
	{
		// --- validate trajectory ---
		if (target < min || max < target)
		{
			return false;
		}

		// --- compute step = (target - current) / duration * speed ---
		current = start;
		this.target = target;
		// speed multiplies the step, so speed 2 reaches the target in half the ticks. If start
		// equals target, the step is 0 and the first advance finishes.
		step = (this.target - current) / duration * speed;
		finished = false;
		return true;
	}

	public boolean isFinished()
	{
		return finished;
	}
}
