/*
 * Runs one normal play stage frame by frame on top of PlaySession. enter builds the judge field,
 * step chart, character and gauge effects, and release2 drops them, so it must be the last call.
 * Each frame createFinalState, unless it ends with SystemEnd, advances timers, calls update and
 * draw, and returns stepResult, which update, tickLanes, processEvents and forceEnd all write.
 * Four LaneState countdowns show the Ready, HereWeGo, Cleared and Failed indicators, and while any
 * is active scene.update receives false. createWaitState consumes due chart events, which move the
 * judge's screen state and decide clear or fail, before judging steps.
 */
package app.dance;

import app.character.CharacterPlayer;
import app.character.EffectManager;
import app.character.FaceType;
import app.game.GamePlayType;
import app.game.ResultRank;
import app.game.SongData;
import app.option.OptionSettings;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.ssq.SsqBeat;
import app.ssq.SsqEvent;
import app.ssq.SsqStep;
import app.stage.SoundManager;
import app.util.Bytes;
import app.util.Stopwatch;
import com.obririx.android.ddrs_android.DDRS_Android;

public class NormalGameState extends PlaySession
{

    /**
     * Screen x,y per sprite row: rows 0-3 place the four status indicators by lane index, rows 4-9
     * the six blood pieces, row 10 the demo sprite.
     */
    private static final int iArrowPos[][] = {{3, 222}, {3, 222}, {11, 192}, {11, 192}, {80, 296}, {239, 168}, {169, 223}, {0, 226}, {222, 184}, {236, 236}, {37, 205}};
    /**
     * Per-indicator value passed to drawSprite in the argument that the other calls here set to
     * 0.0F; only rows 2 and 3 are nonzero.
     */
    private static float yArrowAdjust[] = {0.0F, 0.0F, 9.9F, 9.9F};
    /**
     * Indexed by StageStatus.getIndex(); a positive lifetime means that indicator is shown, and
     * each tickLanes call decrements it by one.
     */
    LaneState arrowState[] = new LaneState[4];
    CharacterPlayer charSprite;
    EffectManager gaugeSprite;
    double lastBeatTime;
    int demoTextureId;
    int demoSpriteId;
    /**
     * Replaced with all-false flags in enter; updateLifeSounds sets each flag after its cue plays.
     */
    ComboFlags comboFlags;
    /**
     * Demo sprite visibility, flipped once a second by blinkDemo and read by drawDemoSprite.
     */
    boolean bDemoSprite;
    double demoTimer;
    /**
     * Stage time limit armed once by createFinalState after play starts; lifeTimerStarted keeps it
     * from being re-armed every frame.
     */
    Stopwatch lifeTimer;
    boolean lifeTimerStarted;
    /**
     * Cleared by stop; drawLanes draws nothing while it is false.
     */
    boolean stageRunning;
    /**
     * Current face, its timer, and whether the next combo milestone may trigger a smile.
     */
    SpriteCell faceAnim;
    /**
     * Set in enter from the play type; when true, draw calls refreshChara every frame.
     */
    boolean needsRefresh;

    /**
     * Logs the eight judgement counts in index order 0-7 via the post-incremented i, then max
     * combo, score, paused as 1 or 0, and stepResult.
     */
    private void printResults()
    {
        int i = 0;
        String resultFmt = "%d";
        String resultFmtD = "%f";
        Bytes.log("Finish! mcount : %f  bcount : %f", Double.valueOf(currentTime), Double.valueOf(positionTime));
        Bytes.log("Marvelous : " + resultFmt, Integer.valueOf(playerState.judgeCounts[i++]));
        Bytes.log("Perfect : "+resultFmt, Integer.valueOf(playerState.judgeCounts[i++]));
        Bytes.log("Great : "+resultFmt, Integer.valueOf(playerState.judgeCounts[i++]));
        Bytes.log("Good : "+resultFmt, Integer.valueOf(playerState.judgeCounts[i++]));
        Bytes.log("Almost : "+resultFmt, Integer.valueOf(playerState.judgeCounts[i++]));
        Bytes.log("Boo : "+resultFmt, Integer.valueOf(playerState.judgeCounts[i++]));
        Bytes.log("Ok : "+resultFmt, Integer.valueOf(playerState.judgeCounts[i++]));
        Bytes.log("Ng : "+resultFmt, Integer.valueOf(playerState.judgeCounts[i++]));
        Bytes.log("MAXCOMBO : "+resultFmt, Integer.valueOf(playerState.maxCombo));
        Bytes.log("SCORE : "+resultFmtD, Double.valueOf(playerState.score));
        Bytes.log("FaileExit : "+resultFmt+", Result = %s", Integer.valueOf(paused?1:0), stepResult.toString());
    }

    void refreshChara()
    {
        charSprite.update();
    }

    void setLaneState(StageStatus status)
    {
        // frames each status indicator stays on screen
        LaneState lane = arrowState[status.getIndex()];
        int index = status.getIndex();
        // Lifetimes by index are 75, 60, 60 and 140 ticks; calling again for an active status
        // restarts its count.
        lane.lifetime = (new int[]{75, 60, 60, 140})[index];
    }

    public boolean enter(SongInfo songInfo)
    {
        super.start(songInfo);

        for(int i = 0; i < 4; i++)
            arrowState[i] = new LaneState();
        // Copies the play type from the passed songInfo; every later play-type check reads
        // playerState.playType.
        playerState.playType = songInfo.playerState;

        lifeTimerStarted = false;
        stageRunning = true;
        lifeTimer = new Stopwatch();
        // The judge field is rebuilt on each enter, synced to the current and position times, then
        // loaded with the notes of the step chart matching this.songInfo.noteStyle.
        judge = new ArrowPlayField();
        judge.setTimeBase(currentTime, positionTime);
        judge.initPlay(this.songInfo, playerState, bpm, false, 1.0F, false);
        // The lookup result is dereferenced directly, so a chart must exist for the selected
        // style.
        SsqStep ssqStep = chartReader.findStepForLevel(this.songInfo.noteStyle);
        judge.loadNotes(ssqStep.getNotes(), ssqStep.count);
        judge.setSpeedScale(offsetX);
        judge.setScreenState(GameState.Start);
        // Starts the one-second blink period used in demo play.
        demoTimer = Stopwatch.nowSeconds();
        gaugeSprite  = new EffectManager();
        gaugeSprite.setOpacity(OptionSettings.getInstance().getScale());
        gaugeSprite.populate(4);
        faceAnim = new SpriteCell();
        faceAnim.face = FaceType.eSKCharaFace_Usual;
        if(charSprite != null)
        {
        }
        charSprite = new CharacterPlayer();
        // The character comes from the shared display settings, not from the passed songInfo.
        GameSettings gameSettings = app.sprite.GameState.getInstance().getDisplayInfo();
        charSprite.playRandom(gameSettings.charaId, 3);
        charSprite.setSpeed(1.0F);
        charSprite.finish();
        charSprite.setAlpha(OptionSettings.getInstance().getScale());
        charSprite.setFace(FaceType.eSKCharaFace_Usual);
        faceAnim.smileReady = true;
        // The cast truncates the double, so male characters get 86 and others 116; this value is
        // later passed to setDurationSeconds for the usual face.
        faceAnim.durationMs = (int)(charSprite.isMaleCharacter(gameSettings.charaId) ? 86.400000095367432D : 116.400000095367432D);
        faceAnim.timer = new Stopwatch();
        faceAnim.timer.setDurationSeconds(faceAnim.durationMs);
        // Fresh flags let each stage replay its elapsed-time cues.
        comboFlags = new ComboFlags();
        comboFlags.warned10 = false;
        comboFlags.warned30 = false;
        comboFlags.warned50 = false;
        // The demo texture and sprite are created only in demo play, and release2
        // releases them under the same check.
        if(playerState.playType == GamePlayType.EGamePlayType_Demo)
        {
            demoTextureId = TextureManager.load("t_30_demonstration.pvr");
            DDRS_Android.setUpdateEnabled(true);
            demoSpriteId = SpriteTable.drawSprite(demoTextureId, SpriteUV.ESpriteUV_t_30_demonstration__string, "NormalGame");
        }
        SoundManager soundControl = SoundManager.getInstance();

        applyOptions();
        soundControl.getStatus(13);
        stepResult = PlayResult.Continue;
        // Endless, Standard and Shake copy the song's locked flag, demo play always refreshes, and
        // any other play type leaves needsRefresh as it was.
        switch(songInfo.playerState)
        {
            case EGamePlayType_Endless:
                needsRefresh = this.songInfo.locked;
                break;
            case EGamePlayType_Standard:
            case EGamePlayType_Shake:
                needsRefresh = this.songInfo.locked;
                break;
            case EGamePlayType_Demo:
                needsRefresh = true;
                break;
        }
        return true;
    }

    @Override
    public void update()
    {
        super.update();
        if (!isEnded())
        {
            // On the first frame the Ready indicator starts counting and lastBeatTime is stamped;
            // updateGaugeAndFace and updateLifeSounds measure from it.
            if (justStarted)
            {
                setLaneState(StageStatus.Ready);
                lastBeatTime = Stopwatch.nowSeconds();
            }
            if(started)
            {
                // Input counts as live only when no indicator is counting down and the stage is
                // still Continue.
                boolean isPlaying = !prepareArrows();
                isPlaying = isPlaying && stepResult == PlayResult.Continue;
                // A false return from scene.update marks the stage as failed.
                boolean hasGameOver = scene.update(isPlaying);
                if(!hasGameOver)
                {
                    stepResult = PlayResult.Fail;
                }
                // Playback input is used while the scene is in its Wait state.
                judge.setUsesPlaybackInput(scene.state == PlayState.Wait);
                // paused guards this block, so failure logging, the E rank and the sound stop
                // happen once; the Failed indicator then counts 140 ticks.
                if(!paused && stepResult == PlayResult.Fail)
                {
                    printResults();
                    setLaneState(StageStatus.Failed);
                    playerState.resultRank = ResultRank.EResultRank_E;
                    SoundManager soundControl = SoundManager.getInstance();
                    soundControl.stopAll();
                    if(scene.scrollWire())
                        soundControl.preload(51);
                    paused = true;
                }
                // These run on every started frame, including after a failure, so indicators keep
                // counting down and the character keeps animating.
                tickLanes();
                blinkDemo();
                updateGaugeAndFace();
            }
        }
    }

    void draw()
    {
        gaugeSprite.signalReady();
        if(needsRefresh)
            refreshChara();
        resume();
        drawLanes();
        drawDemoSprite();
        scene.draw();
    }

    /**
     * Only hides the indicators; frames still update and the other sprites still draw.
     */
    public void stop()
    {
        stageRunning = false;
    }

    /**
     * Releases what enter created; afterwards update and draw would dereference the nulled fields,
     * so no frame may run after this call.
     */
    public void release2()
    {
        faceAnim.timer = null;
        faceAnim = null;
        lifeTimer = null;
        if(songInfo.hidden)
        {
        }
        if(playerState.playType == GamePlayType.EGamePlayType_Demo)
        {
            SpriteRenderer.releaseSprite(demoSpriteId);
            TextureManager.release(demoTextureId);
        }
        comboFlags = null;
        charSprite.clear();
        charSprite = null;
        gaugeSprite.destroy();
        gaugeSprite = null;
        for(int i = 0; i < 4; i++)
             arrowState[i] = null;

        arrowState = null;
        // The base release runs last, after this class has dropped its own objects.
        super.release();
    }

    @Override
    PlayResult createWaitState()
    {
        PlayResult mState = PlayResult.Continue;
        loadTimings();
        mState = processEvents();
        // judgeStep runs only when the events did not end or fail the stage. While the wire
        // is pulled down the result is forced back to Continue.
        if(mState != PlayResult.FailEnd && mState != PlayResult.ClearEnd && mState != PlayResult.Fail)
        {
            mState = judgeStep();
            if(scene.finished)
                mState = PlayResult.Continue;
        }
        return mState;
    }

    void updateGaugeAndFace()
    {
        Stopwatch.nowSeconds();
        gaugeSprite.start();

        SsqBeat beat = chartReader.getCurrentBar();
        if(beat != null)
        {
            // animation speed follows the tempo, damped around 120 BPM
            float gaugeUVCountY;
            // The current bar's BPM sets character animation speed: 180 BPM gives (120+60*0.4)/120
            // = 1.2, and 60 BPM gives (120-60*0.6)/120 = 0.7.
            if(beat.bpm >= 120F)
                gaugeUVCountY = (120F + (beat.bpm - 120F) * 0.4F) / 120F;
            else
                gaugeUVCountY = (120F + (beat.bpm - 120F) * 0.6F) / 120F;
            if(gaugeUVCountY < 0.25F)
                gaugeUVCountY = 0.25F;
            charSprite.setSpeed(gaugeUVCountY);
        }
        // The animation restarts once it has finished and 2.5 seconds have passed since
        // lastBeatTime.
        if(charSprite.isFinished() && Stopwatch.secondsSince(lastBeatTime) >= 2.5D)
        {
            charSprite.restart();
            if(songInfo.hidden)
                gaugeSprite.start();
        }
        // Guards the face logic after release2, which sets faceAnim to null.
        if(faceAnim == null)
            return;

        // Usual and Serious alternate each time the timer runs out: leaving Usual shows Serious
        // for about 3.6 seconds, and leaving Serious shows Usual for faceAnim.durationMs.
        if(faceAnim.face == FaceType.eSKCharaFace_Usual || faceAnim.face == FaceType.eSKCharaFace_Serious)
        {
            if(faceAnim.timer.isFinished())
            {
                FaceType face = faceAnim.face;
                faceAnim.face = face != FaceType.eSKCharaFace_Usual ? FaceType.eSKCharaFace_Usual : FaceType.eSKCharaFace_Serious;
                charSprite.setFace(faceAnim.face);
                faceAnim.timer.setDurationSeconds(face != FaceType.eSKCharaFace_Usual ? faceAnim.durationMs : 3.5999999046325684D);
            }
            // A positive combo that is a multiple of 50 shows the smile with 150 on the timer, and
            // smileReady blocks another trigger until the smile ends; this runs after the toggle,
            // so the smile wins in the same frame.
            int combo = judge.getCombo();
            if(combo > 0 && faceAnim.smileReady && combo % 50 == 0)
            {
                faceAnim.face = FaceType.eSKCharaFace_Smile;
                charSprite.setFace(faceAnim.face);
                faceAnim.timer.setDurationSeconds(150D);
                faceAnim.smileReady = false;
            }
        } else
        if(faceAnim.face == FaceType.eSKCharaFace_Smile && faceAnim.timer.isFinished())
        {
            // When the smile times out, the face returns to Usual and the next multiple of 50 can
            // smile again.
            faceAnim.face = FaceType.eSKCharaFace_Usual;
            charSprite.setFace(faceAnim.face);
            faceAnim.timer.setDurationSeconds(faceAnim.durationMs);
            faceAnim.smileReady = true;
        }
    }

    PlayResult processEvents()
    {
        // Returns Continue without consuming any event while the gauge is negative or the wire
        // is pulled down.
        PlayResult mState = PlayResult.Continue;
        if(judge.currentGauge() < 0.0F)
            return mState;
        if(scene.finished)
            return mState;
        SsqEvent ssq = chartReader.getCurrentEvent();
        // no events left: the chart has ended
        if(ssq == null)
            return PlayResult.ClearEnd;
        // Each event that isBeforePosition accepts is handled and advanced; the first later event
        // stops the loop and stays current for the next call.
        for(; ssq != null; ssq = chartReader.getCurrentEvent())
        {
            if(!isBeforePosition(ssq.time))
                return mState;
            switch(ssq.code)
            {
            // Codes other than 2 are only advanced past.
            case 1:
            case 3:
            default:
                break;

            // stage progress events
            case 2:
                // Progress 1 and 2 switch the judge to Ready and GameMain, 3 decides clear or
                // fail, and 4 ends the stage with ClearEnd.
                switch(ssq.progress)
                {
                case 3:
                    // A failed judge at the clear event yields Fail, skipping the clear screen,
                    // the indicator and the rank.
                    if(judge.isFailed())
                    {
                        mState = PlayResult.Fail;
                        break;
                    }
                    judge.setScreenState(GameState.GameClear);
                    mState = PlayResult.Clear;
                    setLaneState(StageStatus.Cleared);
                    scene.bounceWire();
                    if(playerState.playType == GamePlayType.EGamePlayType_Standard || playerState.playType == GamePlayType.EGamePlayType_Shake)
                    {
                    } else
                    if(playerState.playType == GamePlayType.EGamePlayType_Endless)
                    {
                    }
                    // The rank uses the score truncated to int and the stored difficulty.
                    playerState.resultRank = SongData.rankFor((int)playerState.score, playerState.difficulty);
                    SoundManager.getInstance().preload(73);
                    break;

                case 2:
                    judge.setScreenState(GameState.GameMain);
                    break;

                case 1:
                    judge.setScreenState(GameState.Ready);
                    break;

                case 4:
                    // offsetX is reset to the song level's BPM value plus offsetY before the stage
                    // ends.
                    offsetX = SongData.getBpmValue(songInfo.level) + offsetY;
                    mState = PlayResult.ClearEnd;
                    printResults();
                    break;
                }
                break;

            case 0:
                break;
            }
            // Advancing after every handled event, including a Fail, keeps it from being processed
            // twice; a later progress 3 or 4 event in the same batch overwrites mState.
            chartReader.advanceEvent();
        }

        return mState;
    }

    /**
     * True while any status indicator still has ticks left; update negates it to decide whether
     * input is live.
     */
    boolean prepareArrows()
    {
        for(int i = 0; i < 4; i++)
            if(arrowState[i].lifetime > 0)
                return true;

        return false;
    }

    void tickLanes()
    {
        for(int i = 0; i < 4; i++)
            if(arrowState[i].lifetime > 0)
            {
                arrowState[i].lifetime--;
                // When lane 0 runs out, the HereWeGo indicator starts and the method returns, so
                // higher lanes skip their decrement in that frame.
                if(arrowState[i].lifetime <= 0 && i == 0)
                {
                    setLaneState(StageStatus.HereWeGo);
                    return;
                }
                // Any tick of indicator 3 once the wire has stopped moving ends the stage with
                // FailEnd.
                if(i == 3 && !scene.wire.moving)
                {
                    stepResult = PlayResult.FailEnd;
                }
            }
    }

    void drawLanes()
    {
        // Nothing is drawn in demo play or after stop.
        if(playerState.playType == GamePlayType.EGamePlayType_Demo)
            return;
        if(!stageRunning)
            return;
        for(int i = 0; i < 4; i++)
            if(arrowState[i].lifetime > 0)
            {
                // Lane 2 also draws six blood pieces: j 0 and 1 both use Blood_1 (ordinal 4), j
                // 2-5 use ordinals 5-8, and they are placed at iArrowPos rows 4-9.
                if(i == 2)
                {
                    for(int j = 0; j < 6; j++)
                    {
                        int index = GameIndicatorSprite.EGameBaseIndicatorSprite_Blood_1.ordinal();
                        if(j >= 2)
                            index += -1 + j;
                        SpriteRenderer.drawSprite(spriteIds[index], 0, iArrowPos[NormalGameSprite.ENormalGameSprite_Blood1.ordinal() + j][0], iArrowPos[NormalGameSprite.ENormalGameSprite_Blood1.ordinal() + j][1], 1.0F, 1, 1.0F, 1.0F, 0.0F, 11);
                    }

                }
                // The indicator itself uses spriteIds[i], iArrowPos row i and the yArrowAdjust
                // value for that row.
                SpriteRenderer.drawSprite(spriteIds[i], 0, iArrowPos[i][0], iArrowPos[i][1], 1.0F, 1, 1.0F, 1.0F, yArrowAdjust[i], 11);
            }

    }

    void blinkDemo()
    {
        if(playerState.playType == GamePlayType.EGamePlayType_Demo)
        {
            double timer = Stopwatch.nowSeconds();
            // Flips at most once per call, so a flip lands on the first frame at or past one
            // second; demoTimer takes the time read before the check.
            if(Stopwatch.secondsSince(demoTimer) >= 1.0D)
            {
                bDemoSprite = !bDemoSprite;
                demoTimer = timer;
            }
        }
    }

    void drawDemoSprite()
    {
        if(playerState.playType != GamePlayType.EGamePlayType_Demo)
            return;
        if(!bDemoSprite)
        {
            return;
        } else
        {
            // Drawn at iArrowPos row 10, the Demonstration ordinal.
            SpriteRenderer.drawSprite(demoSpriteId, 0, iArrowPos[NormalGameSprite.ENormalGameSprite_Demonstration.ordinal()][0], iArrowPos[NormalGameSprite.ENormalGameSprite_Demonstration.ordinal()][1], 1.0F, 1, 1.0F, 1.0F, 0.0F, 9);
            return;
        }
    }

    void updateLifeSounds()
    {
        if(loaded)
            return;
        // offsetX is offsetY plus the time measured from lastBeatTime. The thresholds 10, 30 and 50
        // are relative to offsetY.
        offsetX = (float)(offsetY + Stopwatch.difference(lastBeatTime, Stopwatch.nowSeconds()));
        SoundManager soundControl = SoundManager.getInstance();
        // From 50 onward, cue 49 plays whenever the nonzero combo reaches a multiple of 40, for
        // example 40 and then 80; any non-multiple re-arms warned50, and a zero combo leaves it
        // unchanged.
        if(offsetX >= 50F + offsetY)
        {
            if(judge.getCombo() != 0)
                if(!comboFlags.warned50 && judge.getCombo() % 40 == 0)
                {
                    soundControl.preload(49);
                    comboFlags.warned50 = true;
                } else
                if(judge.getCombo() % 40 != 0)
                    comboFlags.warned50 = false;
        }
        else if(!comboFlags.warned30 && offsetX >= 30F + offsetY)
        {
            // This cue and the 10 cue below each play at most once per stage, since their flags
            // are only reset when enter creates new ComboFlags.
            soundControl.preload(72);
            comboFlags.warned30 = true;
        } else
        if(!comboFlags.warned10 && offsetX >= 10F + offsetY)
        {
            soundControl.preload(71);
            comboFlags.warned10 = true;
        }
    }

    @Override
    public PlayResult  createFinalState()
    {
        // Outside attract mode the result becomes SystemEnd and the frame is skipped; nothing here
        // resets it except enter, so later calls skip as well.
        if(!app.sprite.GameState.getInstance().getAttractMode())
            stepResult = PlayResult.SystemEnd;
        if(stepResult != PlayResult.SystemEnd)
        {
            if(started)
            {
                // Armed once, on the first started frame, with 120000 passed to
                // setDurationSeconds.
                if(!lifeTimerStarted)
                {
                    lifeTimer.setDurationSeconds(120000D);
                    lifeTimerStarted = true;
                }
                // Timers only move once play has started, while tempo, update and draw run on
                // every frame that is not SystemEnd.
                advanceTime();
                accumulateTime();
                updateLifeSounds();
            }
            updateTempo();
            update();
            draw();
        }
        // Reaching the time limit ends the stage with ClearEnd and stops all sound, overriding
        // what this frame set.
        if(lifeTimerStarted)
            if(lifeTimer.isFinished())
            {
                stepResult = PlayResult.ClearEnd;
                SoundManager.getInstance().stopAll();
            }
        return stepResult;
    }

    /**
     * createFinalState returns this ClearEnd unless that same frame writes stepResult again.
     */
    public void forceEnd()
    {
        stepResult = PlayResult.ClearEnd;
    }
}
