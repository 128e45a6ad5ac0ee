/*
 * Process-wide singleton that holds run-time flags (ready, paused, demo, attract, full screen),
 * the current mode as an int, display settings, song options and device-model flags. reset() fills
 * most of these in. It takes the shared GameSettings object, applies default play options,
 * switches to character select and loads the music history through MusicManager. It also stores
 * that manager, which SaveManager later reads back through getMusicManager when it reads or writes
 * the record file.
 */
package app.sprite;

import app.dance.GameSettings;
import app.dance.JumpMode;
import app.dance.LaneCover;
import app.dance.SongInfo;
import app.dance.SpeedRate;
import app.option.OptionSettings;
import app.render.Rect2;

import android.os.Build;

public class GameState {
	public static boolean debugEnabled = false;
	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static GameState instance = new GameState();
	public boolean ready;
	public boolean paused;
	public boolean demoMode;
	public boolean attractMode;
	public boolean fullScreen;
	public Rect2 audio;
	public int gameMode;
	public boolean continueAvailable;
	public int selectedIndex;
	public GameSettings displayInfo;
	public boolean isSh03c;
	public boolean isT01c;
	public boolean isOtherModel;
	public boolean isSC02c;
	public SongInfo options;
	MusicManager musicManager;
	public boolean initialized;
	
	private GameState() {
		audio = new Rect2();
		displayInfo = new GameSettings();
		isSh03c = false;
		isT01c = false;
		isOtherModel = false;
		isSC02c = false;
		options = new SongInfo();
	}
	
	public static GameState getInstance() {
		return instance;
	}
	
	public void setGameMode(int mode)
	{
		gameMode = mode;
	}
	
	public void setReady(boolean ready) {
		this.ready = ready;
	}
	
	/**
	 * attractMode is set false here and true near the end of this call, so it leaves as true.
	 * continueAvailable and selectedIndex are always reset, but the model flags are only ever set
	 * to true.
	 */
	public void reset()
	{
		ready = true;
		demoMode = false;
		attractMode = false;
		selectedIndex = 0;
		
		// Replaces the GameSettings made in the constructor with the shared instance, so the
		// options below change that shared object for every holder of it.
		displayInfo = GameSettings.getInstance();
		displayInfo.faceType = SpeedRate._1;
		displayInfo.visibility = LaneCover.Visible;
		displayInfo.playMode = JumpMode.Double;
		displayInfo.rate = OptionSettings.getInstance().getColorStyle();
		displayInfo.mirror = false;
		displayInfo.autoJudge = false;
		displayInfo.noFail = false;
		displayInfo.fastMode = false;
		
		paused = false;
		gameMode = GameMode.EGamemode_CharaSelect.getValue();
		
		// Must be assigned before loadMusicHistory runs, because that call can reach
		// SaveManager.loadRecordFile, which gets this manager through
		// GameState.getInstance().getMusicManager().
		musicManager = MusicManager.getInstance();
		musicManager.loadMusicHistory();
		initialized = true;
		continueAvailable = false;
		attractMode = true;
		
		// compareTo returning 0 means an exact match, and at most one flag is set per call because
		// the branches are exclusive. isOtherModel is not touched here.
		if(Build.MODEL.compareTo("SH-03C") == 0)
		{
			isSh03c = true;
		}
		else if(Build.MODEL.compareTo("T-01C") == 0)
		{
			isT01c = true;
		}
		else if(Build.MODEL.compareTo("SC-02C") == 0)
		{
			isSC02c = true;
		}
	}
	
	public void setDemoMode(boolean mode)
	{
		demoMode = mode;
	}
	
	public void setAttractMode(boolean mode)
	{
		attractMode = mode;
	}
	
	public boolean getReady()
	{
		return ready;
	}
	
	public void setPaused(boolean mode)
	{
		paused = mode;
	}
	
	public boolean getDemoMode()
	{
		return demoMode;
	}
	
	public void setFullScreen(boolean mode)
	{
		fullScreen = mode;
	}
	
	public boolean getAttractMode()
	{
		return attractMode;
	}
	
	public GameSettings getDisplayInfo()
	{
		return displayInfo;
	}
	
	public boolean getPaused()
	{
		return paused;
	}
	
	public int getGameMode()
	{
		return gameMode;
	}
	
	public boolean getFullScreen()
	{
		return fullScreen;
	}
	
	public MusicManager getMusicManager() {
		return musicManager;
	}
}
