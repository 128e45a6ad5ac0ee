/*
 * Manages a fixed set of SpinReel slots spread over four queues: ready, active, waiting (reels
 * still fading out) and reserve (spare reels beyond activeCount). startSpin and acquireReel take a
 * reel through dequeueReadyReel. That method first recycles stopped reels, then frees one reel if
 * the request is over its instance limit, then refills the ready queue from the reserve, the
 * waiting queue or by preempting an active reel. Each started reel is addressed by a handle
 * packing group, reel index and reel id; stop and settle decode it and check the id. With
 * cacheMode 1 all reels share one pool engine, and registerSymbol must load a sample before
 * startSpin can play it. init must run before any other call, and updateAll ticks fades on active
 * and waiting reels.
 */
package com.obririx.reel;

import com.obririx.sound.SoundInfo;
import com.obririx.sound.SoundMath;
import com.obririx.sound.SoundResolver;
import com.obririx.audio.player.SoundPoolPlayer;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class ReelController
{

	private int				groupId;
	private int				type;
	private ReelBank		bank;
	private int				activeCount;
	private int				stopMode;
	private int				extraCount;
	private int				cacheMode;
	private int				totalCount;
	private SpinReel[]		reels;
	private int				reelType;
	private int				offset;
	private SoundPoolPlayer	engine		= null;
	private Hashtable		symbolCache;
	private Vector			activeReels	= null;
	private Vector			waitingReels= null;
	private Vector			readyReels	= null;
	private Vector			reserveReels= null;
	private SoundResolver			listener	= null;

	/*
	 * Handle layout: group id in the top byte, reel index in the next byte, reel
	 * id in the low 16 bits.
	 */
	private int encodeHandle(int reelIndex, short idx)
	{
		// Worked example: groupId 2, reelIndex 5 and idx 7 give 0x02050007.
		return groupId << 24 | reelIndex << 16 | idx;
	}

	/*
	 * Resolves the sample and loads it into the shared engine by the kind of
	 * source the resolver reports; 0 means nothing was loaded.
	 */
	private int applySymbol(SoundSample sample)
	{
		// Needs setListener to have run first. The resolver is asked with mode 1 here, while
		// SpinReel asks with 0.
		SoundInfo soundInfo = listener.resolve(sample.getSource(), 1);
		int result;

		if (soundInfo == null)
		{
			result = 0;
		}
		else
		{
			// Only source types 3 to 6 are loaded into the pool engine. Any other type yields 0,
			// the same as a failed resolve, which registerSymbol reports as 5.
			switch (soundInfo.type)
			{
			case 5:
				result = engine.loadPath(soundInfo.path);
				break;
			case 6:
				result = engine.loadAsset(soundInfo.assetFd);
				break;
			case 4:
				result = engine.loadFileDescriptor(soundInfo.fileDescription, soundInfo.offset, soundInfo.length);
				break;
			case 3:
				result = engine.loadResource(soundInfo.context, soundInfo.id);
				break;
			default:
				result = 0;
				break;
			}

		}
		return result;
	}

	/*
	 * Moves reels that are stopped (4) or not started (0) out of the given queue,
	 * refilling the reserve up to its size before the ready queue.
	 */
	private void releaseIdleReels(Iterator itr)
	{
		while (itr.hasNext())
		{
			SpinReel slot = (SpinReel)itr.next();
			int state = slot.getState();
			if (state == 4 || state == 0)
			{
				// release() clears the reel's request before it is queued again.
				removeReel(itr, slot);
				// The reserve is refilled first until it holds extraCount reels; once it is full,
				// or when it is absent (extraCount 0), freed reels go to ready. With extraCount 2
				// and one reserve reel, the first freed reel goes to the reserve and the next to
				// ready.
				if (this.reserveReels == null || this.reserveReels.size() == extraCount)
					readyReels.addElement(slot);
				else
					this.reserveReels.addElement(slot);
			}
		}
	}

	private void removeReel(Iterator itr, SpinReel slot)
	{
		slot.release();
		// Removal goes through the iterator, so the Vector being walked is not changed behind it.
		itr.remove();
	}

	public static int decodeGroup(int channel)
	{
		// Reverses the top byte of encodeHandle; the 0xff mask drops the copies of the sign bit
		// that the arithmetic shift adds for group ids of 128 and above.
		return channel >> 24 & 0xff;
	}

	/**
	 * Load the request's sample into the shared engine once and cache its id.
	 * 
	 * @return 0 on success
	 */
	public int registerSymbol(SoundTrack req)
	{
		if (engine == null)
			return 1;
		// Cache is keyed by sample id, so a repeat call for the same sample returns 0 without
		// loading again. Only cacheMode 1 builds engine and symbolCache.
		Integer existing = (Integer)symbolCache.get(req.getSample().getId());
		if (existing != null)
		{
			return 0;
		}
		int resId = applySymbol(req.getSample());
		if (resId == 0)
		{
			return 5;
		}
		symbolCache.put(req.getSample().getId(), new Integer(resId));
		return 0;
	}

	private int validateStop(int channel, int reelIdx)
	{
		// A handle is accepted only while its low 16 bits equal the reel's current id. Once the
		// reel has started again with a new id, older handles get 2.
		if (reelIdx < 0 || reels.length <= reelIdx)
			return 2;
		int stop = decodeStopIndex(channel);
		if (stop != reels[reelIdx].getCurrentId())
			return 2;
		return 0;
	}

	private int dequeueReadyReel(SoundTrack req)
	{
		int result = -1;

		// Order matters: finished reels are recycled first, so the instance count and the
		// empty-ready check below see only live reels.
		releaseFinished();
		settleMatching(req);
		updateQueues(req);

		if (readyReels.size() != 0)
		{

			Iterator itr = readyReels.iterator();
			// Takes the head of the ready queue. Returns -1 when nothing could be freed, for
			// example when all activeCount reels are busy and stopMode is not 0.
			if (itr.hasNext())
			{
				SpinReel slot = (SpinReel)itr.next();
				itr.remove();
				result = slot.getIndex();
			}
		}
		return result;
	}

	private void promoteReserve()
	{
		// An unused reserve reel is preferred; only when the reserve is empty is the oldest fading
		// reel cut with stop(0) and reused.
		if (reserveReels != null && reserveReels.size() != 0)
		{
			Iterator itr = reserveReels.iterator();
			if (itr.hasNext())
			{
				SpinReel slot = (SpinReel)itr.next();
				itr.remove();
				readyReels.addElement(slot);
			}
		}
		else
		{
			if (waitingReels != null && waitingReels.size() != 0)
			{
				Iterator itr = waitingReels.iterator();
				if (itr.hasNext())
				{
					SpinReel slot = (SpinReel)itr.next();
					itr.remove();
					slot.stop(0);
					readyReels.addElement(slot);
				}
			}
		}
	}

	private void releaseFinished()
	{
		if (activeReels != null)
			releaseIdleReels(activeReels.iterator());
		if (waitingReels != null)
			releaseIdleReels(waitingReels.iterator());
	}

	private void applyOffsetToAll(int fadeTicks)
	{
		for (int i = 0; i < reels.length; i++)
		{
			if (reels[i] != null)
			{
				reels[i].setReelLength(SoundMath.scaleVelocity(offset, reelType), fadeTicks);
			}
		}
	}

	/*
	 * When the request already has its maximum number of reels, frees the first
	 * reel it owns.
	 */
	private void settleMatching(SoundTrack req)
	{
		int match = 0;
		Iterator it = activeReels.iterator();
		while (it.hasNext())
		{
			SpinReel e = (SpinReel)it.next();
			match = e.isOwnedBy(req) ? match + 1 : match;
		}
		// Example: a limit of 2 with two reels already owned by req gives match+1 = 3 > 2, so the
		// first owned reel is freed; with any policy other than 0, nothing is freed. A fading reel
		// moves to waitingReels and keeps sounding until its fade ends in updateAll. Without a
		// waiting queue, the reel is stopped at once and made ready.
		if (req.getMaxInstances() < match + 1 && req.getInstancePolicy() == 0)
		{
			it = activeReels.iterator();
			while (it.hasNext())
			{
				SpinReel slot = (SpinReel)it.next();
				if (slot.isOwnedBy(req))
				{
					if (req.isFadeOutOnStop() && waitingReels != null)
					{
						slot.stop(-1);
						removeReel(it, slot);
						waitingReels.addElement(slot);
						return;
					}
					slot.stop(0);
					removeReel(it, slot);
					readyReels.addElement(slot);
					return;
				}
			}
		}
	}

	private int decodeReelIndex(int channel)
	{
		return channel >> 16 & 0xff;
	}

	/*
	 * Frees the first active reel whose priority is not lower than the request's.
	 */
	private void preemptSpin(SoundTrack req)
	{
		Iterator it = activeReels.iterator();
		while (it.hasNext())
		{
			SpinReel slot = (SpinReel)it.next();
			SoundTrack current = slot.getRequest();
			// Reels whose priority value is below the request's are skipped; the first reel with
			// an equal or higher value is taken.
			if (current.getPriority() < req.getPriority())
			{
				continue;
			}
			else
			{
				// There are three cases. In the first, the reel fades into waiting and one reserve
				// reel moves to ready. If the reserve is empty, the oldest waiting reel is cut and
				// made ready while this reel fades. Otherwise, this reel stops at once and becomes
				// ready. Each case puts exactly one reel into readyReels.
				if (current.isFadeOutOnStop() && reserveReels != null && reserveReels.size() != 0)
				{
					slot.stop(-1);
					removeReel(it, slot);
					waitingReels.addElement(slot);
					Iterator itr = reserveReels.iterator();
					if (itr.hasNext())
					{
						SpinReel reserve = (SpinReel)itr.next();
						itr.remove();
						readyReels.addElement(reserve);
					}
				}
				else
				{
					if (current.isFadeOutOnStop() && waitingReels != null && waitingReels.size() != 0)
					{
						Iterator itr = waitingReels.iterator();
						if (itr.hasNext())
						{
							SpinReel waiting = (SpinReel)itr.next();
							waiting.stop(0);
							itr.remove();
							readyReels.addElement(waiting);
						}
						slot.stop(-1);
						removeReel(it, slot);
						waitingReels.addElement(slot);
					}
					else
					{
						slot.stop(0);
						removeReel(it, slot);
						readyReels.addElement(slot);
					}
				}
				return;
			}
		}
	}

	private int decodeStopIndex(int channel)
	{
		return channel & 0xffff;
	}

	private void updateQueues(SoundTrack req)
	{
		// Acts only when no reel is ready. Below activeCount active reels, a reserve or waiting
		// reel is promoted; at the limit, stopMode 0 allows preempting, and any other stopMode
		// leaves ready empty so the start fails.
		if (readyReels.size() == 0)
		{
			if (activeReels.size() != activeCount)
			{
				promoteReserve();
			}
			else
			{
				if (stopMode == 0)
				{
					preemptSpin(req);
				}
			}
		}
	}

	/**
	 * Stop every active reel.
	 * 
	 * @param duration fade-out ticks, -1 = from each reel's request
	 * @return 0
	 */
	public int stopAll(int duration)
	{
		int rc = 0;
		Iterator itr = activeReels.iterator();
		while (itr.hasNext())
		{
			((SpinReel)itr.next()).stop(duration);
		}
		return rc;
	}

	public int setOffset(int o, int fadeTicks)
	{
		if (!SoundMath.isValidVolume(o))
		{
			return 2;
		}
		this.offset = o;
		applyOffsetToAll(fadeTicks);
		return 0;
	}

	public int init(int i, int t, ReelBank b, int a, int c, int ca, int e, int s)
	{
		if (!SoundMath.isValidVolume(t))
		{
			return (2);
		}
		this.groupId = i;
		this.type = t;
		this.activeCount = a;
		this.stopMode = c;
		this.extraCount = ca;
		this.cacheMode = e;
		this.bank = b;
		reelType = t;
		// Reels 0 to a-1 start ready and the rest start in the reserve; for example, a=3 and ca=2
		// give five reels, with indexes 3 and 4 in the reserve.
		totalCount = activeCount + extraCount;
		reels = new SpinReel[totalCount];
		activeReels = new Vector();
		readyReels = new Vector();
		if (extraCount != 0)
		{
			waitingReels = new Vector();
			reserveReels = new Vector();
		}
		if (cacheMode == 1)
		{
			engine = new SoundPoolPlayer();
			// All reels share one pool engine sized for totalCount. With any other cacheMode,
			// engine stays null and each reel builds its own MusicPlayer in SpinReel.init.
			engine.initialize(totalCount);
			symbolCache = new Hashtable();
		}
		for (int t2 = 0; t2 < reels.length; t2++)
		{
			reels[t2] = new SpinReel();
			reels[t2].init(t2, engine, s);
			if (t2 < activeCount)
			{
				readyReels.addElement(reels[t2]);
			}
			else
			{
				reserveReels.addElement(reels[t2]);
			}
		}
		return (0);
	}

	/**
	 * Spin a reel.
	 * 
	 * @return handle of the started reel, or -1 if none could be started
	 */
	public int startSpin(SoundTrack req, int stopMode, int psi, int symbol, int signal, int callbackData,
			int finalSymbol)
	{

		int ri = dequeueReadyReel(req);
		if (ri < 0)
			return -1;
		short rid = -1;
		// Uncached mode loads and plays on the reel itself. Cached mode needs the sample preloaded
		// by registerSymbol; otherwise the reel is put back and -1 returned.
		if (cacheMode == 0)
		{
			rid = reels[ri].startReel(req, stopMode, psi, symbol);
		}
		else
		{
			Integer resId = (Integer)symbolCache.get(req.getSample().getId());
			if (resId == null)
			{
				readyReels.addElement(reels[ri]);
				return -1;
			}
			rid = reels[ri].startReelWithTarget(req, resId.intValue(), stopMode, psi, symbol, signal, callbackData,
					finalSymbol);
		}
		// Putting the reel back to ready on failure keeps it from dropping out of every queue.
		if (rid == -1)
		{
			readyReels.addElement(reels[ri]);
			return -1;
		}
		int channel = encodeHandle(ri, rid);
		activeReels.addElement(reels[ri]);
		return channel;
	}

	public void registerWithBank()
	{
		bank.registerController(this);
	}

	public void setListener(SoundResolver l)
	{
		this.listener = l;

		for (int i = 0; i < reels.length; i++)
		{
			reels[i].setSymbolTable(l);
		}
	}

	public int settleReel(int channel)
	{
		int reelIdx = decodeReelIndex(channel);
		int rc = validateStop(channel, reelIdx);
		if (rc == 0)
		{
			rc = reels[reelIdx].settle();
			if (rc == 0)
			{
				// acquireReel leaves a reel in no queue; it joins the active queue only here, once
				// playback has started.
				activeReels.addElement(reels[reelIdx]);
			}
		}
		return rc;
	}

	/**
	 * Stop the reel addressed by the handle.
	 * 
	 * @return 0 on success
	 */
	public int stopReelAt(int channel, int duration)
	{
		int reelIdx = decodeReelIndex(channel);
		int result = validateStop(channel, reelIdx);
		if (result != 0)
			return result;
		return reels[reelIdx].stop(duration);
	}

	public int acquireReel(SoundTrack req)
	{
		int ri = dequeueReadyReel(req);
		if (ri < 0)
		{
			return -1;
		}
		if (cacheMode == 0)
		{
			short rid = reels[ri].acquire(req);
			if (rid == -1)
			{
				readyReels.addElement(reels[ri]);
				return -1;
			}
			return encodeHandle(ri, rid);
		}
		else
		{
			// In cached mode acquiring is refused: the reel goes back to ready and -1 is returned.
			readyReels.addElement(reels[ri]);
			return -1;
		}
	}

	public void updateAll()
	{
		// Only active and waiting reels are ticked, so a reel that is ready or only acquired does
		// not advance its fade.
		for (int i = 0; i < activeReels.size(); i++)
			((SpinReel)activeReels.get(i)).update();

		if (waitingReels != null)
		{
			for (int i = 0; i < waitingReels.size(); i++)
				((SpinReel)waitingReels.get(i)).update();
		}
	}

}
