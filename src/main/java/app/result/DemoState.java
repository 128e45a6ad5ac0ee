/*
 * Plays the stage graphic's fade as a scene state. enter starts the fade, and update advances and
 * draws it each frame. When the graphic goes inactive, update returns false; before that, it
 * points stageIndex at the Demo mode if the stage is active.
 */
package app.result;

import app.sprite.GameMode;

class DemoState extends SceneState
{
    final CharaSelectMode owner;

    DemoState(final CharaSelectMode charaSelectMode) {
        super(charaSelectMode);
        this.owner = charaSelectMode;
    }

    @Override
    public boolean enter() {
        this.stage.graphic.fade(10, 0);
        this.stage.graphic.begin();
        return true;
    }

    @Override
    public void exit() {
    }

    @Override
    public boolean update() {
        this.stage.graphic.update();
        this.stage.graphic.draw();
        boolean keepRunning = true;
        if (!this.stage.graphic.isActive()) {
            if (this.stage.isActive) {
                this.stage.stageIndex = GameMode.EGamemode_Demo.ordinal();
            }
            keepRunning = false;
        }
        return keepRunning;
    }
}
