/*
 * Holds one thread that runs a GameThread2 loop and maps start, pause and stop onto it. The thread
 * is started only on the first start; later calls just set flags on the loop.
 */
package app.util;

/**
 * Owns the main game thread and its loop.
 */
public class GameThread {

    private static GameThread instance = new GameThread();

    /**
     * Runnable game loop.
     */
    private GameThread2 loop;

    private Thread thread;

    /**
     * @return singleton instance
     */
    public static GameThread getInstance() {
        return instance;
    }

    private boolean running = false;

    private GameThread() {
        loop = new GameThread2();
        thread = new Thread(loop, "MainGameThread");
        // Built with a priority one above normal, but not started until start is called.
        thread.setPriority(Thread.NORM_PRIORITY + 1);
    }

    private boolean startThread(Thread other) {
        if (other == null)
            return false;
        // A Java Thread can be started only once, so after the first start, running is true and
        // later calls unpause the loop instead.
        if (!running)
            other.start();
        else
            loop.setPaused(false);

        return true;
    }

    private boolean pauseThread(Thread other) {
        if (other == null)
            return false;
        loop.setPaused(true);
        return true;
    }

    private boolean stopThread(Thread other) {
        if (other == null)
            return false;
        // Only flags the loop as finished; the thread is not joined here.
        loop.setFinished(true);
        return true;
    }

    public void start() {
        if (startThread(thread))
            running = true;
    }

    public void pause() {
        pauseThread(thread);
    }

    public void stop() {
        stopThread(thread);
    }
}
