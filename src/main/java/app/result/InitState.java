/*
 * Opens the flow with a fade. run starts the shared fade overlay, and each isComplete call
 * advances and draws it, returning true until the overlay goes inactive.
 */
package app.result;

class InitState extends ModeState
{
    final GameManageMode owner;

    InitState(final GameManageMode gameManageMode) {
        super(gameManageMode);
        this.owner = gameManageMode;
    }

    @Override
    public boolean run() {
        this.scene.fadeOverlay.fade(10, 1);
        this.scene.fadeOverlay.begin();
        return true;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isComplete() {
        this.scene.fadeOverlay.update();
        this.scene.fadeOverlay.draw();
        return this.scene.fadeOverlay.isActive();
    }
}
