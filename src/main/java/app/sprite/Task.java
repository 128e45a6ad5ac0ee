/*
 * Base for stepped tasks. step() calls initialize once, on the first step, and then update and
 * lateUpdate on every step. It calls onFinish once, the first time update returns false. counter
 * is copied into savedCounter right after initialization, so a subclass can set counter in
 * initialize and keep that starting value.
 */
package app.sprite;

public abstract class Task {
	protected int counter;
	protected int savedCounter;
	protected Task parent;
	private boolean initialized;
	private boolean finished;
	
	public Task()
	{
		parent = null;
		this.counter = 0;
		this.savedCounter = 0;
		this.initialized = false;
		this.finished = false;
	}
	public boolean step()
	{
		if (initialized == false)
		{
			initialize();
			savedCounter = counter;
			initialized = true;
		}
		// The task can still be stepped after finishing, and update keeps running each call.
		boolean updated = update();
		// lateUpdate runs even on the call where update returns false, before onFinish.
		lateUpdate();
		if (!updated && !finished)
		{
			onFinish();
			finished = true;
		}
		return updated;
	}
	/**
	 * step ignores the value returned.
	 */
	public abstract boolean initialize();
	public abstract boolean update();
	public abstract void lateUpdate();
	public abstract void onFinish();
	
	public void setCounter(int counter)
	{
		this.counter = counter;
	}
	
	public void setSavedCounter(int savedCounter)
	{
		this.savedCounter = savedCounter;
	}
	
	public int getCounter()
	{
		return this.counter;
	}
	
	public int getSavedCounter()
	{
		return this.savedCounter;
	}
	
	public Task getParent()
	{
		return parent;
	}
}
