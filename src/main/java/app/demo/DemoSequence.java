/*
 * Runs the demo loop as a Task that creates one mode task at a time and steps it once per update.
 * When that mode finishes, its counter is read as a return code. The code either advances to the
 * next mode in DemoModeType order, jumps to the tutorial demo, or hands off to a game mode by
 * setting counter and parent and returning false. initialize picks the first mode and must run
 * before update.
 */
package app.demo;

import app.information.InformationMenu;
import app.option.OptionFlowController;
import app.highscore.RecordScene;
import app.result.SingleMode;
import app.sprite.GameMode;
import app.sprite.GameState;
import app.sprite.Task;
import app.stage.SoundManager;

public class DemoSequence extends Task {
    /**
     * True while attract mode is off, when no mode is stepped.
     */
    private boolean waiting;
    /**
     * Null between a finished mode and the next one, and whenever createMode returned null.
     */
    private Task currentMode = null;
    /**
     * Ordinal of the current DemoModeType, kept in 0 to 4 by the modulo in update.
     */
    private int demoType = 0;

    /**
     * Switches on the DemoSwitchMaps case number, not the ordinal; TitleMainA and TitleMainB both
     * build a DemoTutorialScene. Count maps to 0 and falls to default, which returns null; the
     * assert fires only when assertions are enabled. A null modeType throws NullPointerException.
     */
    Task createMode(DemoModeType modeType) {
        Task mode = null;
        switch (DemoSwitchMaps.modeOrdinals[modeType.ordinal()]) {
            case 1:
                mode = new DemoLogoMode();
                break;
            case 2:
            case 3:
                mode = new DemoTutorialScene();
                break;
            case 4:
                mode = new DemoTutorialMode();
                break;
            case 5:
                mode = new PlaydemoScene();
                break;
            default:
                assert false;
                break;
        }
        return mode;
    }

    @Override
    public boolean update() {
        // The task keeps running, returning true, but the current mode is paused until attract
        // mode is back on.
        if (!GameState.getInstance().getAttractMode()) {
            this.waiting = true;
            return true;
        }
        this.waiting = false;
        if (this.currentMode != null) {
            // A false return from step means the mode has ended, and its counter then holds a
            // DemoModeReturnCode ordinal.
            if (!this.currentMode.step()) {
                int code = this.currentMode.getCounter();
                this.currentMode = null;
                switch (DemoSwitchMaps.returnCodeOrdinals[DemoModeReturnCode.fromOrdinal(code).ordinal()]) {
                    case 1:
                        // Wraps around: from PlayDemo, ordinal 4, (4 + 1) % 5 gives 0, which is
                        // Logo.
                        this.demoType = (this.demoType + 1) % DemoModeType.EDemoModeType_Count.ordinal();
                        break;
                    case 2:
                        // Hand-off cases set counter to the next game mode and parent to its task,
                        // then return false to end this task. Only SingleMode and
                        // OptionFlowController are initialized here.
                        this.counter = GameMode.EGamemode_Single.getValue();
                        this.parent = new SingleMode();
                        this.parent.initialize();
                        return false;
                    case 3:
                        this.counter = GameMode.EGamemode_Records.getValue();
                        this.parent = new RecordScene();
                        return false;
                    case 4:
                        this.counter = GameMode.EGamemode_Option.getValue();
                        this.parent = new OptionFlowController();
                        this.parent.initialize();
                        return false;
                    case 5:
                        this.counter = GameMode.EGamemode_Information.getValue();
                        this.parent = new InformationMenu();
                        return false;
                    case 6:
                        // Jumps to ordinal 2, which startMode below then creates like any other
                        // next mode.
                        this.demoType = DemoModeType.EDemoModeType_TutorialDemo.ordinal();
                        break;
                }
                // Reached for cases 1 and 6, and also for an unmapped code, case 0, which restarts
                // the same demoType.
                startMode(this.demoType);
            }
        }
        return true;
    }

    void startMode(int index) {
        this.currentMode = createMode(DemoModeType.fromOrdinal(index));
    }

    @Override
    public boolean initialize() {
        SoundManager sm = SoundManager.getInstance();
        sm.play(74);
        sm.play(67);
        GameState gs = GameState.getInstance();
        // A set ready flag starts the sequence at Logo. Clearing it makes the next initialize
        // start at TitleMainA unless the flag is set again.
        this.demoType = gs.getReady() ? DemoModeType.EDemoModeType_Logo.ordinal() : DemoModeType.EDemoModeType_TitleMainA.ordinal();
        gs.setReady(false);
        startMode(this.demoType);
        this.waiting = false;
        return true;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void lateUpdate() {
    }
}
