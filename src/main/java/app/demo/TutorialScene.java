/*
 * Runs one tutorial step as a SceneState. initialize shows bodies 0 and 2, hides bodies 1 and 3,
 * and sets a 300-second timer. Each update stores the code from stepTutorial in result. Until the
 * first touch, stepTutorial only waits, and it yields 9 if the timer finishes first. The first
 * touch starts arrow tweens 2 and 3 and preloads sound 67. Afterwards, whenever tween 3 is
 * inactive, it sets data.index to 2 and preloads sound 59.
 */
package app.demo;

import app.util.TouchInput;
import app.sprite2.Tween;
import app.stage.SoundManager;

//チュートリアル
public class TutorialScene extends SceneState {

    //-----------------------------------------------------------------
    // フィールド
    //-----------------------------------------------------------------
    boolean started;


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
    }

    /**
     * 更新用
     */
    @Override
    public boolean update() {
        result = stepTutorial();
        // Returns false on every frame, so the outcome is carried only by result.
        return false;
    }

    //------------------------------------------------------------------

    /**
     * 初期化処理
     */
    @Override
    public boolean initialize() {
        data.bodies[0].drawing = true;
        data.bodies[1].drawing = false;
        data.bodies[2].drawing = true;
        data.bodies[3].drawing = false;
        // This is the idle limit before the first touch; if it runs out, stepTutorial returns 9.
        data.timer.setDurationSeconds(300.0);
        started = false;
        return true;
    }

    /**
     * 解放処理
     */
    @Override
    public void onFinish() {
    }


    //=================================================================
    //
    //  モード固有処理
    //
    //=================================================================
    public int stepTutorial() {
        SoundManager soundManager = SoundManager.getInstance();
        int result = 0;//return value

        if (started) {
            // Nothing latches this branch, so while tween 3 stays inactive the index assignment
            // and the preload repeat on every frame.
            if (!data.arrowSets[3].isActive()) {
                data.index = 2;
                soundManager.preload(59);
            }
        } else {
            TouchInput touchInput = TouchInput.getInstance();//入力タッチ操作
            // Any touch count of one or more starts the tutorial; touch phases are not checked.
            if (touchInput.touchCount >= 1) {
                Tween arrowSet = data.arrowSets[2];
                arrowSet.start(true,
                        true,
                        3.0,
                        -1,
                        16777215, // 白色
                        1.3f,
                        2.0f,
                        0.0f,
                        0.0f
                );

                arrowSet = data.arrowSets[3];
                arrowSet.start(true,
                        true,
                        5.0,
                        -1,
                        872415231, // 半透明の白
                        1.3f,
                        2.5f,
                        0.0f,
                        0.0f
                );
                // Only tween 3 is made visible here; tween 2 is started without a visibility
                // change.
                arrowSet.visible = true;

                started = true;
                // Restarted on start, but this method reads the timer only before started is set.
                data.timer.setDurationSeconds(300.0);
                soundManager.preload(67);
            } else if (data.timer.isFinished()) {
                // 9 comes only from a timeout before any touch; every other path returns 0.
                result = 9;
            }
        }
        return result;
    }
}
