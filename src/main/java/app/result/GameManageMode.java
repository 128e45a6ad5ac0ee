/*
 * Runs the game flow as a task that holds one handler per mode type and swaps handlers in a fixed
 * chain. initialize builds the shared GameManageState, sets up the play configuration and starts
 * the Init handler. step then polls the running handler each frame. When that handler reports
 * done, step resets and drops it, then builds and runs the next one through changeMode.
 * Throughout, initialMode names the running mode and currentMode names the one to switch to next,
 * which changeMode sets as it builds each handler. onFinish releases the shared views and drops
 * all state, so no other call may follow it.
 */
package app.result;

import app.dance.PlayRecord;
import app.dance.SongInfo;
import app.game.CloudBackground;
import app.game.CommonMenu;
import app.game.DoorView;
import app.game.GamePlayType;
import app.game.MusicLevel;
import app.option.GameConfig;
import app.option.OptionSettings;
import app.sprite.GameMode;
import app.sprite.GameState;
import app.sprite.SaveManager;
import app.sprite.Task;
import app.stage.SoundManager;
import app.util.Bytes;
import app.util.FadeOverlay;

public class GameManageMode extends Task
{
    private ModeState[] handlers;
    private GameManageState state;
    
    /**
     * Asks the shared sound manager for the status of a fixed set of ids and keeps none of the
     * results, so any effect comes from the calls alone. It runs at start-up and again from
     * PlayingState.reset.
     */
    static void initChangeRequests() {
            final SoundManager soundManager = SoundManager.getInstance();
            soundManager.getStatus(37);
            soundManager.getStatus(40);
            soundManager.getStatus(44);
            soundManager.getStatus(45);
            soundManager.getStatus(46);
            soundManager.getStatus(47);
            soundManager.getStatus(56);
            soundManager.getStatus(57);
            soundManager.getStatus(63);
            soundManager.getStatus(64);
            soundManager.getStatus(67);
            soundManager.getStatus(58);
    }
    
    @Override
    public void lateUpdate() {
    }
    
    /**
     * Each case fills the handler slot of one mode type and sets currentMode to the mode that step
     * switches to when that handler finishes. This gives the chain Init, MusicSelect, BeforePlay,
     * Playing, Result, then either ResultTotal or MusicSelect.
     */
    public void changeMode(final GameManageModeType gameManageModeType) {
            switch (GameModeOrdinalMaps.gameModeMap[gameManageModeType.ordinal()]) {
            case 1: {
                    this.handlers[GameManageModeType.EGameManageModeType_Init.ordinal()] = new InitState(this);
                    this.state.currentMode = GameManageModeType.EGameManageModeType_MusicSelect;
                    Bytes.log("GameManage to init");
                    break;
            }
            case 2: {
                    this.handlers[GameManageModeType.EGameManageModeType_MusicSelect.ordinal()] = new CharaSelectPhase(this);
                    this.state.currentMode = GameManageModeType.EGameManageModeType_BeforePlay;
                    Bytes.log("GameManage to mselect");
                    break;
            }
            case 3: {
                    this.handlers[GameManageModeType.EGameManageModeType_BeforePlay.ordinal()] = new BeforeStartState2(this);
                    // BeforePlay runs with no common menu; the Result case fetches the menu again.
                    this.state.commonMenu = null;
                    this.state.currentMode = GameManageModeType.EGameManageModeType_Playing;
                    Bytes.log("GameManage to beforeplay");
                    break;
            }
            case 4: {
                    this.handlers[GameManageModeType.EGameManageModeType_Playing.ordinal()] = new PlayingState(this);
                    this.state.currentMode = GameManageModeType.EGameManageModeType_Result;
                    Bytes.log("GameManage to playing");
                    break;
            }
            case 5: {
                    this.handlers[GameManageModeType.EGameManageModeType_Result.ordinal()] = new ResultGameMode(this);
                    this.state.commonMenu = CommonMenu.getInstance();
                    // Example: with maxResults 3, a width of 1 or 2 sends the flow back to
                    // MusicSelect, and a width of 3 moves on to ResultTotal.
                    if (this.state.playConfig.width >= this.state.maxResults) {
                            this.state.currentMode = GameManageModeType.EGameManageModeType_ResultTotal;
                    }
                    else {
                            this.state.currentMode = GameManageModeType.EGameManageModeType_MusicSelect;
                    }
                    Bytes.log("GameManage to result");
                    break;
            }
            case 6: {
                    this.handlers[GameManageModeType.EGameManageModeType_ResultTotal.ordinal()] = new ResultTotalState(this);
                    this.state.currentMode = GameManageModeType.EGameManageModeType_MusicSelect;
                    Bytes.log("GameManage to ResultTotal");
                    break;
            }
            case 7: {
                    // Exit leaves currentMode unchanged. step handles Exit by setting counter
                    // rather than calling changeMode.
                    this.handlers[GameManageModeType.EGameManageModeType_Exit.ordinal()] = new StandbyState(this);
                    Bytes.log("GameManage to exit");
                    break;
            }
            }
            // Reads the slot of the requested type, so the lookup table must send each type to the
            // case that fills that same slot. Every handler then shares the one GameManageState.
            this.handlers[gameManageModeType.ordinal()].scene = this.state;
    }
    
    void setActiveMode(final GameManageActiveMode activeMode) {
            this.state.activeMode = activeMode;
    }
    
    /**
     * Maps Shake to Shake and every other value, null included, to Standard, because only ==
     * comparisons are made.
     */
    GamePlayType toPlayType(final GameManageActiveMode gameManageActiveMode) {
            return gameManageActiveMode == GameManageActiveMode.EGameManageActiveMode_Standard ? GamePlayType.EGamePlayType_Standard : ((gameManageActiveMode == GameManageActiveMode.EGameManageActiveMode_Shake) ? GamePlayType.EGamePlayType_Shake : GamePlayType.EGamePlayType_Standard);
    }
    
    @Override
    public boolean update() {
            return true;
    }
    
    @Override
    public boolean initialize() {
            Bytes.log("GameManageMode Init!");
            this.state = new GameManageState(this);
            this.state.fadeOverlay = FadeOverlay.getInstance();
            this.state.commonMenu = CommonMenu.getInstance();
            this.state.cloudBackground = CloudBackground.getInstance();
            this.state.doorView = DoorView.getInstance();
            this.state.initialMode = GameManageModeType.EGameManageModeType_Init;
            this.state.currentMode = GameManageModeType.EGameManageModeType_MusicSelect;
            
            final OptionSettings options = OptionSettings.getInstance();
            // maxResults is one more than the options count. It also becomes the config height and
            // is the width at which Result leads to ResultTotal.
            this.state.maxResults = options.getCountPlusOne();
            this.state.isDemo = false;
            final GameState gameState = GameState.getInstance();
            this.state.settings = gameState.getDisplayInfo();
            (this.state.playConfig = new SongInfo()).width = 1;
            this.state.playConfig.height = this.state.maxResults;
            this.state.playConfig.noteStyle = ((GameManageActiveMode.EGameManageActiveMode_Shake == this.state.activeMode) ? MusicLevel.EMusicLevel_Basic : MusicLevel.EMusicLevel_Basic);
            // activeMode is still null here because the new state's constructor sets only its
            // owner, so toPlayType gives Standard.
            this.state.playConfig.playerState = this.toPlayType(this.state.activeMode);
            final GameConfig config = SaveManager.getInstance().getConfig();
            this.state.playConfig.preview = config.difficulty;
            this.state.playConfig.level = 0;
            this.state.playConfig.locked = options.isOptionTwoOn();
            this.state.playConfig.hidden = (options.getScale() != 0.0f);
            this.state.isPaused = false;
            // Five records, indexed by width minus one in PlayingState.reset, so width must stay
            // between 1 and 5.
            this.state.records = new PlayRecord[5];
            for (int i = 0; i < 5; ++i) {
                    this.state.records[i] = new PlayRecord();
                    this.state.records[i].cleared = false;
            }
            this.state.soundManager = SoundManager.getInstance();
            initChangeRequests();
            GameManageModeType.EGameManageModeType_Count.ordinal();
            // One slot per mode type before Count, seven in all; changeMode fills slots and step
            // empties them.
            this.handlers = new ModeState[GameManageModeType.EGameManageModeType_Count.ordinal()];
            // Building the Init handler also sets currentMode to MusicSelect; run then starts its
            // fade.
            this.changeMode(this.state.initialMode);
            this.handlers[this.state.initialMode.ordinal()].run();
            return true;
    }
    
    @Override
    public void onFinish() {
            CommonMenu.release();
            DoorView.releaseInstance();
            FadeOverlay.destroy();
            CloudBackground.release();
            this.state.cloudBackground = null;
            this.state.commonMenu = null;
            this.state.doorView = null;
            this.state.fadeOverlay = null;
            this.state.normalGame = null;
            this.state.playConfig = null;
            for (int i = 0; i < GameManageModeType.EGameManageModeType_Count.ordinal(); ++i) {
                    this.handlers[i] = null;
            }
            this.handlers = null;
            this.state = null;
            System.gc();
    }
    
    @Override
    public boolean step() {
            // The cloud background is drawn only in MusicSelect, Result and ResultTotal, the same
            // modes that draw the common menu below.
            if (this.state.initialMode == GameManageModeType.EGameManageModeType_MusicSelect || this.state.initialMode == GameManageModeType.EGameManageModeType_Result || this.state.initialMode == GameManageModeType.EGameManageModeType_ResultTotal) {
                    this.state.cloudBackground.update();
                    this.state.cloudBackground.draw();
            }
            boolean keepRunning;
            // While a game that has ended is still attached, the handler is not polled and the
            // task keeps running.
            if (this.state.normalGame != null && this.state.normalGame.isEnded()) {
                    keepRunning = true;
            }
            else {
                    // A handler's isComplete returns true while it still has work and false once
                    // it is done. InitState, for example, returns whether its fade is still
                    // active.
                    keepRunning = this.handlers[this.state.initialMode.ordinal()].isComplete();
                    this.state.doorView.update();
                    this.state.doorView.stop();
                    if (this.state.initialMode == GameManageModeType.EGameManageModeType_MusicSelect || this.state.initialMode == GameManageModeType.EGameManageModeType_Result || this.state.initialMode == GameManageModeType.EGameManageModeType_ResultTotal) {
                            this.state.commonMenu.update();
                            this.state.commonMenu.draw();
                    }
                    if (!keepRunning) {
                            // Saved before initialMode advances, so the Exit check below tests the
                            // mode that just finished.
                            final int ordinal = this.state.initialMode.ordinal();
                            this.handlers[this.state.initialMode.ordinal()].reset();
                            this.handlers[this.state.initialMode.ordinal()] = null;
                            // currentMode was set when the finished handler was built, so this
                            // picks the next mode in the chain.
                            this.state.initialMode = this.state.currentMode;
                            // After Exit no handler is built, keepRunning stays false, and
                            // counter chooses Single (with GameState paused) in demo or Demo
                            // otherwise.
                            if (ordinal == GameManageModeType.EGameManageModeType_Exit.ordinal()) {
                                    if (this.state.isDemo) {
                                            GameState.getInstance().setPaused(true);
                                            this.counter = GameMode.EGamemode_Single.ordinal();
                                    }
                                    else {
                                            this.counter = GameMode.EGamemode_Demo.ordinal();
                                    }
                                    Bytes.log("GameManage exit!");
                            }
                            else {
                                    // Example: when Init finishes, initialMode becomes
                                    // MusicSelect, changeMode builds its handler and sets
                                    // currentMode to BeforePlay, and run starts it.
                                    this.changeMode(this.state.initialMode);
                                    this.handlers[this.state.initialMode.ordinal()].run();
                                    // keepRunning is false on this path, so it becomes true and
                                    // the task continues in the new mode. Only the Exit branch
                                    // returns false.
                                    if (!keepRunning) {
                                            keepRunning = true;
                                    }
                                    else {
                                            keepRunning = false;
                                    }
                            }
                    }
            }
            return keepRunning;
    }
}
