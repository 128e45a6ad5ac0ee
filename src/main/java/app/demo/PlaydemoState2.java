/*
 * Base for PlaydemoScene's per-state handlers: isFinished returns true to keep the state, and tick
 * draws; the scene assigns context after construction.
 */
package app.demo;

abstract class PlaydemoState2 {
    SpriteSlot context;
    final PlaydemoScene owner;

    PlaydemoState2(final PlaydemoScene task) {
        this.owner = task;
    }

    public abstract boolean isFinished();

    public abstract void tick();
}
