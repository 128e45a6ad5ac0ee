/*
 * Playing state of the demo: it draws nothing and stays current until 18 seconds have passed since
 * context.time.
 */
package app.demo;

import app.util.Stopwatch;

class PlayingState extends PlaydemoState2 {
    final PlaydemoScene owner3;

    PlayingState(final PlaydemoScene task) {
        super(task);
        this.owner3 = task;
    }

    @Override
    public boolean isFinished() {
        boolean result = true;
        double playtime = Stopwatch.secondsSince(context.time);
        // Example: at 17.9 seconds it returns true; at 18.0 seconds it returns false, and the
        // scene moves to End.
        if (playtime >= 18.0) {
            result = false;
        }
        return result;
    }

    @Override
    public void tick() {
    }
}
