/*
 * Process-wide singleton holding the parsed SoundTableData and routing cue calls to the
 * ReelController that owns each track or channel. load parses the byte table and reapplies the
 * stored master volume; start then launches a background thread calling updateAll every
 * updateIntervalMs when auto-update was requested. Calls taking a track id index the tracks array
 * directly; calls taking a channel handle get the event index from ReelController.decodeGroup.
 * With no table loaded, status methods return 1 and handle-returning methods return -1.
 */
package com.obririx.sound;

import com.obririx.reel.ReelController;
import com.obririx.reel.SoundTrack;

public class SoundEngine implements Runnable 
{
  /**
   * Created when the class loads; getInstance returns this one object.
   */
  private static SoundEngine s_instance = new SoundEngine();
  private SoundTableData tableData = null;
  private int masterVolume = 127;
  private SoundResolver resolver = null;
  private int updateIntervalMs = 50;
  private volatile boolean running = false;
  private Thread updateThread = null;
  private boolean autoUpdate;
  
  private SoundEngine()
  {
  }
  
  public static SoundEngine getInstance()
  {
    return s_instance;
  }
  
  private void startThread()
  {
    // The null check lets at most one update thread be created; running is set before start so run
    // enters its loop.
    if (updateThread == null)
    {
      running = true;
      updateThread = new Thread(this);
      updateThread.start();
    }
  }

  public int getCueStatus(int handle)
  {
    // Codes: 1 means no table, 2 means no track at that id, otherwise the controller's
    // registerSymbol result.
    if (tableData == null)
    {
      return 1;
    }
    
    SoundTrack track = tableData.getTrack(handle);
    if (track == null)
    {
      return 2;
    }
    
    ReelController ctrl = track.getController();
    return ctrl.registerSymbol(track);
  }
  
  public int setChannelVolume(int channel, int volume)
  {
    if (tableData == null)
    {
      return 1;
    }
	    
    // The channel handle encodes its event index, which decodeGroup extracts; getEvent yields null
    // only when that index is at or past the events length.
    int index = ReelController.decodeGroup(channel);
    ReelController ctrl = tableData.getEvent(index);
    if (ctrl == null)
    {
      return 2;
    }

    return ctrl.stopReelAt(channel, volume);
  }

  public int playCue(int id, int channel, int priority, int group, int volume, int loop, int offset)
  {
    if (tableData == null)
    {
      return -1;
    }
    
    // id indexes the tracks array directly; the result is the controller's startSpin value, or -1
    // when there is no table or track.
    SoundTrack track = tableData.getTrack(id);
    if (track == null)
    {
      return -1;
    }
    else
    {
      ReelController ctrl = track.getController();
      return ctrl.startSpin(track, channel, priority, group, volume, loop, offset);
    }
  }
  
  public int setResolver(SoundResolver r)
  {
    // Returns 1 without storing the resolver when there is no table; otherwise every event
    // controller gets it as listener.
    if (tableData == null || tableData.events == null)
    {
      return 1;
    }
    
    resolver = r;
    for (int i = 0; i < tableData.events.length; i++)
    {
      tableData.events[i].setListener(r);
    }
    return 0;
  }

  public synchronized int load(byte[] data, boolean useAutoUpdate, int updateIntervalMs)
  {
    autoUpdate = useAutoUpdate;
    this.updateIntervalMs = updateIntervalMs;
    tableData = new SoundTableData();
    // A nonzero status discards the table, so later calls take their no-table branch.
    int status = tableData.parse(data, updateIntervalMs);
    if (status != 0)
    {
      tableData = null;
    }
    // Reapplies the stored master volume (127 by default) to every bank with duration 0; with no
    // table this returns 1, and that result is ignored.
    setMasterVolume(masterVolume, 0);
    return status;
  }

  public int start()
  {
    if (tableData == null)
    {
      return 1;
    }
    else
    {
      // Without auto-update no thread runs, and controllers update only when updateAll is called.
      if (autoUpdate)
      {
        startThread();    
      }
      return 0;
    }
  }

  public int stopCue(int index)
  {
    if (tableData == null)
    {
      return -1;
    }

    SoundTrack track = tableData.getTrack(index);
    if (track == null)
    {
      return -1;
    }
    
    ReelController ctrl = track.getController();
    return ctrl.acquireReel(track);
  }
  
  public int setMasterVolume(int volume, int duration)
  {
    if (tableData == null)
    {
      return 1;
    }

    // Volumes outside 0 to 127 return 2 and leave masterVolume unchanged.
    if (!SoundMath.isValidVolume(volume))
    {
      return 2;
    }
    
    masterVolume = volume;
    for (int i = 0; i < tableData.banks.length; i++)
    {
      tableData.banks[i].setPosition(volume, duration);
    }
    return 0;
  }

  public int queryCue(int channel)
  {
    if (tableData == null)
    {
      return 1;
    }
    
    int index = ReelController.decodeGroup(channel);
    ReelController ctrl = tableData.getEvent(index);
    if (ctrl == null)
    {
      return 2;
    }
    
    return ctrl.settleReel(channel);
  }

  /**
   * Shares the engine lock with load, so load cannot replace the table while this loop walks the
   * controllers.
   */
  public synchronized void updateAll()
  {
    if (tableData == null || tableData.events == null)
    {
      return;
    }
    for (int i = 0; i < tableData.events.length; i++)
    {
      tableData.events[i].updateAll();
    }
  }
  
  public int applyToAll(int status)
  {
    if (tableData == null)
    {
      return 1;
    }
    for (int i = 0; i < tableData.events.length; i++)
    {
      tableData.events[i].stopAll(status);
    }
    return 0;
  }

  @Override
  public void run()
  {
    while (running)
    {
      updateAll();
      try
      {
        // An interrupt during sleep is swallowed, and the loop keeps going while running is true.
        Thread.sleep(updateIntervalMs);
      }
      catch (Exception e)
      {
      }
    }
  }
}
