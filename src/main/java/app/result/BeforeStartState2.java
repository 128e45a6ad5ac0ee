/*
 * Plays the pre-start sequence for a play mode, one frame per isComplete call, and shares state
 * with the mode through scene. run builds the sequence from the play config. At its wait phase a
 * NormalGameState is set up on scene and the sequence is told to end, and at its end phase
 * isComplete returns false. reset unloads the sequence, so run must be called first.
 */
package app.result;

import app.dance.NormalGameState;
import app.sprite.GameState;

class BeforeStartState2 extends ModeState {
    BeforeStartState beforeStartSequence;
    boolean finished;
    boolean waitStarted;
    final GameManageMode parent2;

    @Override
    public boolean run() {
        beforeStartSequence = new BeforeStartState();
        beforeStartSequence.startWithStage(scene.playConfig.level, scene.playConfig.width, getPlayType());
        finished = false;
        waitStarted = false;
        return true;
    }

    @Override
    public void reset() {
        beforeStartSequence.unload();
        beforeStartSequence = null;
    }

    @Override
    public boolean isComplete() {
        GameState gameState = GameState.getInstance();
        // Leaving attract mode cuts the sequence short; waitStarted tells whether scene.normalGame
        // holds a game built below that has to be released.
        if (!finished && !gameState.getAttractMode()) {
            finished = true;
            scene.doorView.startOpening(1);
            if (waitStarted) {
                scene.normalGame.release2();
                scene.normalGame = null;
            }
        }

        if (!finished) {
            beforeStartSequence.updateAndDraw();
            if (beforeStartSequence.getAnimPhase() == BeforeStart.EBeforeStart_Wait) {
                scene.normalGame = new NormalGameState();
                scene.normalGame.enter(scene.playConfig);
                waitStarted = true;
                beforeStartSequence.startEnd();
            } else if (beforeStartSequence.getAnimPhase() == BeforeStart.EBeforeStart_End) {
                return false;
            }
        } else if (gameState.getAttractMode()) {
            scene.currentMode = GameManageModeType.EGameManageModeType_BeforePlay;
            return false;
        }
        return true;
    }

    BeforeStartState2(GameManageMode parent) {
        super(parent);
        this.parent2 = parent;
    }
}
