/*
 * Last demo state: isFinished advances the fade overlay and returns true while the fade is still
 * active, and tick draws it.
 */
package app.demo;

public class EndState extends PlaydemoState2 {
    final PlaydemoScene owner4;

    public EndState(final PlaydemoScene task) {
        super(task);
        this.owner4 = task;
    }

    @Override
    public boolean isFinished() {
        context.bounds.update();
        return context.bounds.isActive();
    }

    @Override
    public void tick() {
        context.bounds.draw();
    }
}
