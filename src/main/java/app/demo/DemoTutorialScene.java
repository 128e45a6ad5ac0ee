/*
 * Runs a title menu as a demo task and turns the menu's choice into a DemoModeReturnCode ordinal
 * in counter. update moves through the phases INIT, LOADING and MAIN. It waits until the texture
 * cache is sized and fully loaded, and only then starts driving the menu. Returning false from
 * update ends the task once counter holds the chosen code. initialize builds the menu and
 * stopwatch before the first update, and onFinish releases them and stops all sound.
 */
package app.demo;

import app.sprite.Task;
import com.obririx.android.ddrs_android.GameRenderer;
import app.util.Stopwatch;
import app.stage.SoundManager;

public class DemoTutorialScene extends Task {

    //-----------------------------------------------------------------
    // 静的フィールド
    //-----------------------------------------------------------------
    // Sound IDs
    static int[] tutorialSteps = new int[]{
            74,
            59,
            67,
            58
    };


    //-----------------------------------------------------------------
    // フィールド
    //-----------------------------------------------------------------
    private DemoPhase phase = DemoPhase.INIT;    // デモモードの進行状況
    /**
     * Created in initialize and rendered on every lateUpdate; onFinish releases it and sets it to
     * null.
     */
    TitleScreen menu;  // デモ版タイトルメニュー
    /**
     * Given a 180-second duration on the frame loading completes; MAIN checks it to fire the
     * one-time intro preload.
     */
    Stopwatch timer;
    /**
     * Keeps the preload of sound 74 to a single time per initialize, which resets it to false.
     */
    boolean introPlayed;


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
        // Renders in every phase, including INIT and LOADING, so menu must already exist; a call
        // after onFinish would throw NullPointerException.
        menu.render();
    }

    /**
     * 更新用
     */
    @Override
    public boolean update() {
        switch (this.phase) {
            case INIT: {
                if (GameRenderer.isTextureCacheSized()) {
                    // moving to loading phase
                    this.phase = DemoPhase.LOADING;
                }
                break;
            }

            case LOADING: {
                // The sized check is repeated and comes first, so getTextureCache() is queried
                // only after the cache is sized.
                if (GameRenderer.isTextureCacheSized() && GameRenderer.getTextureCache().allLoaded()) {
                    // moving to main phase
                    this.phase = DemoPhase.MAIN;

                    // Runs only on the LOADING to MAIN transition, because phase changes in the
                    // same block, so the timer starts counting only once textures are ready.
                    SoundManager.getInstance().preload(8);
                    timer.setDurationSeconds(180.0);
                }
                break;
            }

            case MAIN: {
                SoundManager soundManager = SoundManager.getInstance();
                // The menu advances on every MAIN frame, including the frame whose result ends the
                // task.
                int result = menu.update();

                if (!introPlayed && timer.isFinished()) {
                    soundManager.preload(74);
                    introPlayed = true;
                }

                // 0 means no choice yet, so the task keeps running.
                if (result == 0) {
                    return true;
                }
                // 選択1〜6はゲームモード変更系のコードへ順に対応する
                if (result >= 1 && result <= 6) {
                    // Example: result 1 gives 0 + 4 = ChangeGameMode, and result 6 gives 5 + 4 = 9
                    // = ChangeInformation.
                    counter = result - 1 + DemoModeReturnCode.EDemoModeReturnCode_ChangeGameMode.ordinal();
                    return false;
                }
                if (result == 7) {
                    counter = DemoModeReturnCode.EDemoModeReturnCode_TutorialDemo.ordinal();
                    return false;
                }
                // Any result not handled here, such as 8, reaches the break; the task keeps
                // running and counter stays unchanged.
                if (result == 9 || result == 10) {
                    counter = DemoModeReturnCode.EDemoModeReturnCode_NextMode.ordinal();
                    return false;
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    //------------------------------------------------------------------

    /**
     * 初期化処理
     */
    @Override
    public boolean initialize() {
        SoundManager soundManager = SoundManager.getInstance();
        // Queries the status of each of the four sound ids in tutorialSteps before the menu is
        // built.
        for (int soundStep : tutorialSteps) {
            soundManager.getStatus(soundStep);
        }

        menu = new TitleScreen();
        menu.initialize();
        menu.enter(true);
        timer = new Stopwatch();
        // Reset so that a re-initialized task can preload the intro sound again.
        introPlayed = false;
        return true;
    }

    /**
     * 解放処理
     */
    @Override
    public void onFinish() {
        // The null check lets onFinish run even when the menu was never built or was already
        // released.
        if (menu != null) {
            menu.release();
            menu = null;
        }
        timer = null;
        SoundManager.getInstance().stopAll();
    }
}
