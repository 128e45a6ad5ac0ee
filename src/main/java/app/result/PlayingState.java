/*
 * Runs one game as a mode of GameManageMode. run opens the doors, isComplete advances a phase
 * counter each frame and returns false when the mode is done, and reset, which step calls
 * afterwards, stores the player's record and releases the game. isComplete needs scene.normalGame
 * to be set, because it asks the game for its final state on every call before checking the phase.
 */
package app.result;

import com.obririx.android.ddrs_android.DDRS_Android;
import app.dance.PlayResult;
import app.game.DoorState;
import app.sprite.GameState;
import app.stage.SoundManager;
import app.util.Bytes;

class PlayingState extends ModeState
{
    int phase;
    boolean exitRequested;
    final GameManageMode owner;

    PlayingState(final GameManageMode gameManageMode) {
        super(gameManageMode);
        this.owner = gameManageMode;
    }

    @Override
    public boolean run() {
        this.scene.doorView.startOpening(10);
        this.phase = 0;
        this.exitRequested = false;
        return true;
    }

    @Override
    public void reset() {
        // Writes into the slot for the current width, so width must lie between 1 and the five
        // records that GameManageMode allocates.
        this.scene.records[this.scene.playConfig.width - 1] = this.scene.normalGame.playerState;
        this.scene.isPaused = this.scene.normalGame.isReady();
        this.scene.normalGame.release2();
        this.scene.normalGame = null;
        System.gc();
        GameManageMode.initChangeRequests();
    }

    @Override
    public boolean isComplete() {
        final PlayResult defaultResult = PlayResult.Continue;
        final PlayResult result = this.scene.normalGame.createFinalState();
        switch (this.phase) {
            default: {
                return true;
            }
            case 0: {
                // A clear or fail ending keeps the result and closes the doors with sound, passing
                // 10. The next mode stays Result, as changeMode set it.
                if (result == PlayResult.FailEnd || result == PlayResult.ClearEnd) {
                    this.scene.playResult = result;
                    this.scene.doorView.startClosingWithSound(10);
                    ++this.phase;
                    return true;
                }
                if (result != PlayResult.SystemEnd) {
                    return true;
                }
                // A system ending closes the doors with argument 1, stops all sound and flags the
                // exit for phase 1.
                this.scene.doorView.startClosingWithSound(1);
                SoundManager.getInstance().stopAll();
                this.exitRequested = true;
                ++this.phase;
                return true;
            }
            case 1: {
                // Outside attract mode, phase 1 never advances, so the mode keeps running.
                if (GameState.getInstance().getAttractMode()) {
                    if (this.exitRequested) {
                        this.phase = 0;
                        // Overrides the Result mode that changeMode chose, so step moves to
                        // BeforePlay instead.
                        this.scene.currentMode = GameManageModeType.EGameManageModeType_BeforePlay;
                        return false;
                    }
                    if (this.scene.doorView.state == DoorState.EDoorState_Close) {
                        ++this.phase;
                        this.scene.resultCount = 60;
                        DDRS_Android.setSessionValid(true);
                        Bytes.log("playing exit");
                        return true;
                    }
                    return true;
                }
                else {
                    return true;
                }
            }
            case 2: {
                // Example: starting from 60, the 59th call brings the count to 1 and stops the
                // game, and the 60th call brings it to 0 and ends the mode.
                --this.scene.resultCount;
                if (this.scene.resultCount == 1) {
                    this.scene.normalGame.stop();
                }
                if (this.scene.resultCount <= 0) {
                    SoundManager.getInstance().stopAll();
                    return false;
                }
                return true;
            }
        }
    }
}
