/*
 * Plays a short automatic gameplay demo as a task through three states, Init, Playing and End.
 * Each state has a PlaydemoState2 handler, found by the state's ordinal, and all handlers share
 * one SpriteSlot context. That context holds the game state, the fade overlay, the song settings
 * and the start time. On each update the current handler's isFinished returns true to stay, and
 * false makes advanceState move on. A touch can end the demo at any point with NextMode.
 * initialize must run before update or lateUpdate, and onFinish tears everything down.
 */
package app.demo;

import app.sprite.SaveManager;
import app.sprite.Task;
import app.dance.NormalGameState;
import app.dance.SongInfo;
import app.game.GamePlayType;
import app.game.MusicLevel;
import app.option.GameConfig;
import app.util.FadeOverlay;
import app.util.Stopwatch;
import app.util.TouchInput;
import app.util.TouchState;
import app.stage.SoundManager;

public final class PlaydemoScene extends Task {

    //-----------------------------------------------------------------
    // フィールド
    //-----------------------------------------------------------------
    PlaydemoState state;
    /**
     * Shared by reference with every handler through the loop in initialize; onFinish sets it to
     * null.
     */
    SpriteSlot context;
    /**
     * Indexed by PlaydemoState ordinal, with length equal to EPlaydemoState_Count's ordinal.
     */
    PlaydemoState2[] stateHandlers;


    //=================================================================
    //
    //  毎フレーム処理
    //
    //=================================================================
    /**
     * 描画用.
     */
    @Override
    public void lateUpdate() {
        // Drawing is handed to whichever state's handler is current.
        stateHandlers[state.ordinal()].tick();
    }

    // タッチされたらデモを終了して次のモードへ進む
    public boolean checkMode(boolean update) {
        TouchInput touchInput = TouchInput.getInstance();
        if (touchInput.touchCount != 0) {
            // Only the first touch is examined, and only its phases 1 and 4 end the demo; any
            // other phase is ignored.
            TouchState touch = touchInput.getTouch(0);
            if ((touch.phase == 1) || (touch.phase == 4)) {
                counter = DemoModeReturnCode.EDemoModeReturnCode_NextMode.ordinal();
                // Overrides a true from the state machine, so a touch ends the task even in the
                // middle of Playing.
                update = false;
            }
        }
        return update;
    }

    /**
     * 更新用
     */
    @Override
    public boolean update() {
        boolean update = stateHandlers[state.ordinal()].isFinished();
        if (!update) {
            // advanceState returns false only from End, so a step out of Init or Playing keeps the
            // task running this frame.
            update = advanceState();
        }

        // The touch check runs after the state step, so a touch wins over whatever the state
        // machine decided.
        update = checkMode(update);
        if (update) {
            // Called only on frames where the task continues, never on the frame that ends it.
            context.texture.createFinalState();
        }
        return update;
    }

    //------------------------------------------------------------------

    /**
     * 初期化処理
     */
    @Override
    public boolean initialize() {
        // Starts at Continue (0) until a touch, the End state or onFinish sets NextMode.
        counter = DemoModeReturnCode.EDemoModeReturnCode_Continue.ordinal();

        state = PlaydemoState.EPlaydemoState_Init;
        context = new SpriteSlot(this);
        context.texture = new NormalGameState();
        context.bounds = FadeOverlay.getInstance();
        context.tint = new SongInfo();

        context.tint.width = 1;
        context.tint.height = 3;
        context.tint.noteStyle = MusicLevel.EMusicLevel_Basic;
        context.tint.playerState = GamePlayType.EGamePlayType_Demo;
        SaveManager saveManager = SaveManager.getInstance();
        GameConfig config = saveManager.getConfig();
        context.tint.preview = config.difficulty;
        context.tint.level = 1;
        context.tint.locked = true;
        context.tint.hidden = true;
        // All tint fields are set before tint is passed to enter.
        context.texture.enter(this.context.tint);
        // The handler constructors take only the scene, so the loop below is what gives each
        // handler its context; without it, isFinished and tick would throw NullPointerException on
        // context.
        stateHandlers = new PlaydemoState2[PlaydemoState.EPlaydemoState_Count.ordinal()];
        stateHandlers[PlaydemoState.EPlaydemoState_Init.ordinal()] = new DemoLoadStep(this);
        stateHandlers[PlaydemoState.EPlaydemoState_Playing.ordinal()] = new PlayingState(this);
        stateHandlers[PlaydemoState.EPlaydemoState_End.ordinal()] = new EndState(this);

        for (int i = 0; i < PlaydemoState.EPlaydemoState_Count.ordinal(); ++i) {
            stateHandlers[i].context = context;
        }

        // PlayingState measures its 18 seconds from this value, so time spent in Init counts
        // toward that limit.
        context.time = Stopwatch.nowSeconds();
        context.bounds.fade(20, 1); //フェードイン
        return true;
    }

    /**
     * 解放処理
     */
    @Override
    public void onFinish() {
        // forceEnd runs before release2, and the game state is released only when it is present.
        if (context.texture != null) {
            context.texture.forceEnd();
            context.texture.release2();
            context.texture = null;
        }
        context.bounds = null;
        context.tint = null;

        for (int i = 0; i < PlaydemoState.EPlaydemoState_Count.ordinal(); ++i) {
            if (stateHandlers[i] != null) {
                stateHandlers[i] = null;
            }
        }

        stateHandlers = null;

        SoundManager.getInstance().stopAll();

        context = null;
        // Every way out of the demo, by touch, by the End state or by teardown, leaves counter at
        // NextMode.
        counter = DemoModeReturnCode.EDemoModeReturnCode_NextMode.ordinal();
    }


    //=================================================================
    //
    //  モード固有処理
    //
    //=================================================================

    //-----------------------------------------------------------------
    public boolean advanceState() {
        // Init moves straight to Playing. Playing starts the fade-out and moves to End, whose
        // isFinished then polls that fade. End sets NextMode and returns false, which ends the
        // task.
        boolean update = true;

        switch (state) {
            case EPlaydemoState_Init:
                state = PlaydemoState.EPlaydemoState_Playing;
                break;
            case EPlaydemoState_Playing:
                context.bounds.fade(20, 0); //フェードアウト
                context.bounds.begin();
                state = PlaydemoState.EPlaydemoState_End;
                break;
            case EPlaydemoState_End:
                counter = DemoModeReturnCode.EDemoModeReturnCode_NextMode.ordinal();
                update = false;
                break;
            default:
                break;
        }
        return update;
    }
}
