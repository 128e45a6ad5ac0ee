/*
 * Drives the play of one song. start resets per-song state, reads and parses the chart asset and
 * builds the scene. update then runs a 90-frame countdown that cues the music and fixes the play
 * start time. advanceTime derives currentTime from that start time, and either loadTimings, by
 * walking bar records, or accumulateTime, by scaling elapsed time by bpm, turns it into a chart
 * position. updateTempo splits that position into segment, measure and beat counters, which
 * judgeStep hands to the play field. release frees the scene, play field, chart, sprites and
 * textures.
 */
package app.dance;

import android.content.res.AssetManager;

import app.sprite.GameState;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.game.GamePlayType;
import app.game.MusicIndex;
import app.game.SongId;
import app.ssq.ShakeNameTable;
import app.ssq.SsqBeat;
import app.ssq.SsqChart;
import app.util.ByteData;
import app.util.Stopwatch;
import app.util.TouchInput;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.stage.SoundManager;

import com.obririx.android.ddrs_android.DDRS_Android;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PlaySession
{

    /**
     * Sound ids that applyOptions queries in this order, one call each, before the current song's
     * own index.
     */
    static final int[] laneOrder = {48, 49, 71, 72, 73, 51, 37, 38, 61, 52, 50, 53};
    
    // Offsets added to the play start time, chosen by the game state flags.
    protected static double defaultSpeed   = 0.060;
    protected static double fastSpeed      = 0.200;
    protected static double slowSpeed      = 0.180;
    protected static double halfSpeed      = 0.090;

    protected int  beat;
    protected boolean  valid;

    protected byte[]  chartData;
    protected double  startTime;
    protected double  bpm;
    
    protected float      speed;
    protected int        countdown;
    protected boolean    started;
    /**
     * Set only in loadTimings, once every bar record has been consumed.
     */
    protected boolean    loaded;
    /**
     * True only during the single update in which the countdown reaches zero; the next update
     * clears it.
     */
    protected boolean    justStarted;
    protected boolean    ended;
    protected boolean    paused;
    /**
     * Volatile, so a write from another thread is seen here; start clears it.
     */
    protected volatile boolean    abortRequested;

    protected ArrowPlayField  judge;
    public PlayRecord         playerState;
    /**
     * Added to the clock reading in update to form playtime. start overwrites it only when one of
     * three game state flags is set, so otherwise it keeps its previous value.
     */
    protected double         speedFactor = defaultSpeed;
    
    protected int     bpmCount;
    protected int     tempoSegment;
    protected int     measure;
    protected int     noteTime;

    /**
     * Sized by StartCue.Count. start fills only slot 0, and release frees every slot.
     */
    protected int  []   textureIds = new int  [StartCue.Count.ordinal()];
    /**
     * Holds one sprite per indicator, all drawn from texture slot 0 with consecutive UV indices.
     */
    protected int  []   spriteIds  = new int  [GameIndicatorSprite.EGameBaseIndicatorSprite_Max.ordinal()];
    protected float       offsetX;
    protected float       offsetY;
    
    protected double  previousTime;
    protected double  currentTime;
    protected double  playtime;
    protected double  positionTime;
    
    protected SsqChart chartReader = null;

    /**
     * Volatile, so another thread that reads the step result sees the latest assignment.
     */
    protected volatile PlayResult stepResult;
    protected WireScene  scene;
    protected SongInfo    songInfo;
    
    /**
     * True once the chart time has reached the given time; a time equal to currentTime counts as
     * reached.
     */
    boolean isBeforeTime(int time)
    {
        return time <= currentTime;
    }
    
    public void update()
    {
        if (!isEnded())
        {
            justStarted = false;
            if (countdown > 0)
            {
                // start sets countdown to 90. The first update leaves 89 and cues the song, and
                // the 90th update reaches 0 and starts play.
                --countdown;
                if (countdown == 0)
                {
                    // Stops the cued track and drops any touches made during the countdown before
                    // the start time is fixed.
                    SoundManager.getInstance().stopCurrent();
                    TouchInput.getInstance().resetTouches();
                    // playtime is the clock reading in seconds plus speedFactor, so fastSpeed
                    // moves the start 0.200 later where defaultSpeed moves it 0.060.
                    playtime = Stopwatch.nowSeconds() + speedFactor;
                    judge.setPlayTime(playtime);
                    started = true;
                    justStarted = true;
                }
                else if (countdown == 89)
                {
                    SoundManager.getInstance().setCurrent(MusicIndex.getSongIndex(playerState.level));
                }
            }
            if (started)
            {
                stepResult = createWaitState();
            }
        }
    }

    /**
     * Same test as isBeforeTime, but against the chart position instead of the time.
     */
    boolean isBeforePosition(int time)
    {
        return time <= positionTime;
    }
    
    /**
     * Resets per-song state, reads the chart asset for the song level into memory, parses it and
     * builds the scene. Returns false if the chart cannot be read, otherwise true.
     */
    public boolean start(SongInfo songInfo)
    {

        chartData = null;
        
        this.songInfo = songInfo;

        loaded = false;
        
        playerState = new PlayRecord(); 
        playerState.level = this.songInfo.level;
        
        noteTime = 0;

        speed = 1.0f / 75.0f;

        countdown = 90;
        
        startTime = System.currentTimeMillis();

        started = false;
        justStarted = false;

        offsetX = 0.0f;
        offsetY = 0.0f;

        // Segment counting starts at 1, so updateTempo subtracts one full 4096 span from the
        // position before comparing.
        tempoSegment = 1;
        
        textureIds[0] = TextureManager.load("t_05_play_start.png");
        DDRS_Android.setUpdateEnabled(true);

        // Sprite i uses UV index Ready + i, so the indicator UV entries must stay contiguous and
        // in the same order as GameIndicatorSprite.
        for (int i = 0; i < GameIndicatorSprite.EGameBaseIndicatorSprite_Max.ordinal(); ++i)
        {
            int spriteId = SpriteUV.ESpriteUV_t_DanceGame__Ready.getIndex() + i;
            spriteIds[i] = SpriteTable.drawSprite(textureIds[0], SpriteUV.findByIndex(spriteId), "GameBase");
        }
        
        chartReader = SsqChart.getInstance();
        
        ByteData readData = new ByteData();
        // The chart path is Ssq/ plus the shake name of the song id for this level plus .ssq.
        String fileName = "Ssq/" + ShakeNameTable.getShakeName(SongId.fromOrdinal(songInfo.level)) + ".ssq"; 

        AssetManager assets = DDRS_Android.instance.getAssets();

        InputStream ins = null;
        try
        {
            ins = assets.open(fileName);
            if (ins != null)
            {
                BufferedInputStream buf = new BufferedInputStream(ins);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                // Copies the asset in reads of up to 4096 bytes until read returns -1, so a chart
                // of any length ends up in one array.
                while ((n = buf.read(chunk, 0, chunk.length)) != -1)
                {
                    out.write(chunk, 0, n);
                }
                readData.data = out.toByteArray();
                readData.length = readData.data.length;
                out.close();
                buf.close();
                ins.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // A missing or unreadable asset ends start here with false, before any parsing or
            // scene building.
            return false;
        }

        chartReader.parseChunks(readData.data, readData.length);
        
        // Drops this reference to the raw bytes once parsing has returned.
        readData.data = null;
        
        chartReader.dumpBars();
        // Seeds time and position from the first bar and reads the first tempo slope with noteTime
        // 0.
        SsqBeat currentBeat = chartReader.getCurrentBar();
        if (currentBeat != null)
        {
            currentTime = currentBeat.measureCount;
            positionTime= currentBeat.tickCount;
            bpmCount = chartReader.getNextBpm();

            bpm = chartReader.getTempoSlope(noteTime);
        }
        else
        {
            assert(false);
        }

        stepResult = PlayResult.Continue;
        
        if (songInfo.playerState == GamePlayType.EGamePlayType_Shake)
        {
        }

        abortRequested = false;
        
        scene = WireScene.getInstance();
        scene.build(textureIds[0]);
        
        paused = false;
        ended  = false;
        
        // The flags are checked in order, so isSh03c wins over isT01c and isT01c wins over
        // isSC02c. When none is set, speedFactor keeps its previous value.
        if(GameState.getInstance().isSh03c)
        {
            speedFactor = fastSpeed;
        }
        else if(GameState.getInstance().isT01c)
        {
            speedFactor = slowSpeed;
        }
        else if(GameState.getInstance().isSC02c)
        {
            speedFactor = halfSpeed;
        }
                
        return true;
    }

    PlayResult createWaitState()
    {
        assert(false);
        return null;
    }

    PlayResult createFinalState()
    {
        assert(false);
        return null;
    }

    /**
     * Sprites are released before the texture they were drawn from, and the id arrays are nulled
     * only after both loops.
     */
    public void release()
    {
        if (songInfo.playerState == GamePlayType.EGamePlayType_Shake)
        {
        }
        WireScene.release();
        scene = null;
        judge.release();
        SsqChart.release();
        playerState = null;
        judge = null;
        chartReader = null;
        for (int i = 0; i < GameIndicatorSprite.EGameBaseIndicatorSprite_Max.ordinal(); ++i)
        {
            SpriteRenderer.releaseSprite(spriteIds[i]);
        }
        
        for (int i = 0; i < StartCue.Count.ordinal(); ++i)
        {
            TextureManager.release(textureIds[i]);
        }

        spriteIds = null;
        textureIds = null;

        TouchInput.getInstance().resetTouches();

        if (chartData != null)
        {
            chartData = null;
        }
    }

    
    public void resume()
    {
        judge.draw();
    }
    
    /**
     * Passes the current time, position, measure and beat to the play field and returns its result
     * unchanged.
     */
    public PlayResult judgeStep()
    {
        
        PlayResult finalResult = judge.updateFrame(currentTime, positionTime, measure, beat);
        
        return finalResult;
    }

    
    // Segments span 4096 position units, measures 1024 and beats 256.
    boolean updateTempo()
    {
        boolean changed = false;

        // The counters move only while a tempo is known.
        if (bpmCount != 0)
        {
            // Example: with tempoSegment 1 and positionTime 9000, nextPosTime is 4904, which
            // exceeds 4096. The segment becomes 2 and nextPosTime is recomputed as 808. Measure
            // stays 1, and beat rises to 2 because 808 % 1024 / 256 is about 3.16.
            float nextPosTime = (float)(positionTime - (4096.0 * tempoSegment));
            if (nextPosTime > 4096.0)
            {
                // Entering a new segment resets measure and beat to 1, and this is the only case
                // that returns true.
                ++tempoSegment;
                measure = 1;
                beat = 1;

                nextPosTime = (float)(positionTime - (4096.0 * tempoSegment));
                changed = true;
            }
            
            // Each call moves measure and beat forward by at most one, so after a large jump they
            // catch up over later calls.
            if (nextPosTime > (1024.0 * measure))
            {
                ++measure;
                beat = 1;
            }
            if (((float)(nextPosTime % 1024.0) / 256.0) > beat)
            {
                ++beat;
            }
        }
    
        return changed;
    }

    
    void advanceTime()
    {
        previousTime = currentTime;
        // currentTime comes from playtime, the start time fixed in update, through
        // TimingUtil.toMillis. The difference between frames goes to the play field.
        currentTime = TimingUtil.toMillis(playtime); 
        judge.setAmplitude(currentTime - previousTime);        
    }
    
    void accumulateTime()
    {
        // While a tempo is known, the position grows by elapsed time times bpm; for example, 16
        // time units at bpm 0.5 add 8.
        if (bpmCount > 0)
        {
            double delta = currentTime - previousTime;
            positionTime += delta * bpm;
        }
    }
    
    /**
     * Walks the bars whose start time has been reached and rebuilds position and tempo from each
     * one. It stops at the first future bar and leaves loaded false, so it must be called again as
     * time advances.
     */
    void loadTimings()
    {
        SsqBeat currentBeat = chartReader.getCurrentBar();
        if (currentBeat == null)
        {
            return;
        }
        
        do
        {
            if (!isBeforeTime(currentBeat.measureCount))
            {
                return;
            }
                  
            // -1 means no new tempo, so the previous bpmCount is kept.
            int tempoIndex = chartReader.getNextBpm();
            if (tempoIndex != -1)
            {
                bpmCount = tempoIndex;
            }
            
            positionTime = currentBeat.tickCount;
            
            
            SsqBeat nextBeat = chartReader.getNextBar();
            if (nextBeat != null)
            {
                // Interpolates within the bar. A bar at time 1000 and tick 0, followed by one at
                // time 2000 and tick 4096, read at currentTime 1500, gives ratio 0.5 and position
                // 2048. A zero or negative span skips interpolation.
                int duration = nextBeat.measureCount - currentBeat.measureCount; 
                if (duration > 0)
                {
                    double beatRatio = (currentTime - currentBeat.measureCount) / duration;
                    positionTime += ((nextBeat.tickCount - currentBeat.tickCount) * beatRatio);
                }
            }
            
            // -1.0 means no slope for this noteTime. When a slope is found, noteTime advances so
            // the next bar reads the following entry.
            double tempoValue = chartReader.getTempoSlope(noteTime);
            if (tempoValue != -1.0)
            {
                bpm = tempoValue;
                
                ++noteTime;
            }

            judge.setBeatLength(bpm);
            
            judge.updateScrollOffset();
            
            judge.setTimeBase(currentBeat.measureCount, positionTime);
            
            // Advancing before re-reading the current bar is what moves the loop forward; without
            // it, the same bar would repeat.
            chartReader.advanceBar();
            currentBeat = chartReader.getCurrentBar();
        } while(currentBeat != null);
        
        // Reached only when the loop runs out of bars, not on the early returns.
        loaded = true;                   
    }

    void applyOptions()
    {
        SoundManager soundMgr = SoundManager.getInstance();

        for (int i = 0, length = laneOrder.length; i < length; ++i)
        {
            soundMgr.getStatus(laneOrder[i]);
        }

        soundMgr.getStatus(MusicIndex.getSongIndex(playerState.level));
    }

    /**
     * Ready once the scene built in start reports finished.
     */
    public boolean isReady()
    {
        return scene.finished;
    }
    
    public boolean isEnded()
    {
        return ended;
    }

}
