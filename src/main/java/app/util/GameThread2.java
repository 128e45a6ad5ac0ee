package app.util;

import com.obririx.android.ddrs_android.DDRS_Android;

import app.demo.DemoSequence;
import app.highscore.RecordScene;
import app.information.InformationMenu;
import app.option.OptionFlowController;
import app.result.SingleMode;
import app.sprite.GameMode;
import app.sprite.GameState;
import app.sprite.SaveManager;
import app.sprite.Task;

/**
 * The game loop run by GameThread. Each frame, paced by FrameLimiter, waits until the renderer has
 * taken the last one, takes the touches, steps the running task and hands the frame to the
 * renderer. A finished task names the next task through getParent() and its GameMode through
 * getCounter(); with no next task the loop makes the one for that GameMode.
 */
public class GameThread2 implements Runnable {

    private volatile boolean paused = false;
    private volatile boolean finished = false;

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public void run() {
        // Saved options first, so reset picks up the saved arrow colour.
        SaveManager.getInstance().loadSaveFile();
        GameState.getInstance().reset();

        int mode = GameMode.EGamemode_Demo.getValue();
        GameState.getInstance().setGameMode(mode);
        Task task = new DemoSequence();

        FrameLimiter limiter = FrameLimiter.getInstance();
        limiter.tick();
        while (!finished) {
            // The sprite queues are single-buffered, so a frame is made only after the renderer
            // has drawn the last one.
            if (paused || DDRS_Android.isPaused() || DDRS_Android.areResourcesReady()
                    || !limiter.shouldUpdate()) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            limiter.tick();

            TouchInput.getInstance().endFrame();
            if (!task.step()) {
                Task next = task.getParent();
                // Tasks that override step() and were initialized by their creator are finished
                // here; the others ran onFinish in Task.step.
                if (mode == GameMode.EGamemode_Single.getValue() || mode == GameMode.EGamemode_Option.getValue())
                    task.onFinish();
                mode = task.getCounter();
                GameState.getInstance().setGameMode(mode);
                task = next != null ? next : create(mode);
            }
            DDRS_Android.setResourcesReady(true);
        }
    }

    private static Task create(int mode) {
        Task task;
        if (mode == GameMode.EGamemode_Single.getValue()) {
            task = new SingleMode();
            task.initialize();
        } else if (mode == GameMode.EGamemode_Records.getValue()) {
            task = new RecordScene();
        } else if (mode == GameMode.EGamemode_Option.getValue()) {
            task = new OptionFlowController();
            task.initialize();
        } else if (mode == GameMode.EGamemode_Information.getValue()) {
            task = new InformationMenu();
        } else {
            task = new DemoSequence();
        }
        return task;
    }
}
