/*
 * Hosts the single-player flow as a task that runs one sub-task at a time, held in modes at the
 * slot for modeType. initialize starts with character and mode selection. step forwards each frame
 * to the active sub-task; when that sub-task finishes, step reads its counter as the next game
 * mode and builds that sub-task in its place. A counter outside the handled modes ends the flow
 * and hands over to a demo sequence, and onFinish drops every sub-task and releases the shared
 * singletons.
 */
package app.result;

import app.character.CharaId;
import app.demo.DemoSequence;
import app.game.CloudBackground;
import app.game.CommonMenu;
import app.information.InformationManager;
import app.sprite.GameMode;
import app.sprite.GameState;
import app.sprite.Task;
import app.stage.SoundManager;
import app.util.Bytes;
import app.util.FadeOverlay;

public class SingleMode extends Task {
    Task[] modes;
    SingleModeType modeType;
    CharaId lastCharaSelect;

    @Override
    public void lateUpdate() {
    }

    /**
     * Maps a GameMode ordinal to a sub-task type; any other value, such as the Course ordinal,
     * falls back to CharaModeSelect.
     */
    public void selectModeType(int n) {
        if (n == GameMode.EGamemode_CharaSelect.ordinal()) {
            modeType = SingleModeType.ESingleModeType_CharaModeSelect;
        } else if (n == GameMode.EGamemode_Standard.ordinal()) {
            modeType = SingleModeType.ESingleModeType_Standard;
        } else if (n == GameMode.EGamemode_Shake.ordinal()) {
            modeType = SingleModeType.ESingleModeType_Shake;
        } else if (n == GameMode.EGamemode_Endless.ordinal()) {
            modeType = SingleModeType.ESingleModeType_Endless;
        } else {
            modeType = SingleModeType.ESingleModeType_CharaModeSelect;
        }
    }

    /**
     * Only types that the map sends to case 1 or 2 get a new task, placed in the fixed
     * CharaModeSelect or Standard slot; other types leave modes unchanged.
     */
    public void createMode(SingleModeType type) {
        switch (SingleModeOrdinalMap.singleModeMap[type.ordinal()]) {
            case 1:
                modes[SingleModeType.ESingleModeType_CharaModeSelect.ordinal()] = new CharaSelectMode();
                break;
            case 2:
                modes[SingleModeType.ESingleModeType_Standard.ordinal()] = new GameManageMode();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean update() {
        return true;
    }

    @Override
    public boolean initialize() {
        Bytes.log("SingleMode Init!");
        // One slot per SingleModeType before Count; slots stay null until createMode fills them.
        modes = new Task[SingleModeType.ESingleModeType_Count.ordinal()];
        GameState gameState = GameState.getInstance();
        selectModeType(gameState.getGameMode());
        gameState.setGameMode(GameMode.EGamemode_CharaSelect.ordinal());
        InformationManager.getInstance();
        for (int i = 0; i < SingleModeType.ESingleModeType_Count.ordinal(); i++) {
        }
        FadeOverlay.getInstance();
        CommonMenu.getInstance();
        CloudBackground.getInstance();
        modeType = SingleModeType.ESingleModeType_CharaModeSelect;
        createMode(modeType);
        modes[modeType.ordinal()].initialize();
        return true;
    }

    @Override
    public void onFinish() {
        SoundManager.getInstance().stopAll();
        for (int i = 0; i < SingleModeType.ESingleModeType_Count.ordinal(); i++) {
            modes[i] = null;
        }
        modes = null;
        FadeOverlay.destroy();
        CommonMenu.release();
        CloudBackground.release();
    }

    @Override
    public boolean step() {
        boolean result = modes[modeType.ordinal()].step();
        if (!result) {
            modes[modeType.ordinal()].onFinish();
            int n2 = modes[modeType.ordinal()].getCounter();
            // The chosen character is saved before the slot is cleared, since the cast needs the
            // finished task.
            if (modeType == SingleModeType.ESingleModeType_CharaModeSelect) {
                lastCharaSelect = ((CharaSelectMode) modes[modeType.ordinal()]).getChara();
            }
            modes[modeType.ordinal()] = null;
            // Course and Single pass this check, but selectModeType maps them to CharaModeSelect,
            // so a Course counter, for example, reopens character selection.
            if (n2 == GameMode.EGamemode_CharaSelect.ordinal() ||
                    n2 == GameMode.EGamemode_Standard.ordinal() || n2 == GameMode.EGamemode_Course.ordinal()
                    || n2 == GameMode.EGamemode_Shake.ordinal() || n2 == GameMode.EGamemode_Single.ordinal()
                    || n2 == GameMode.EGamemode_Endless.ordinal()) {
                selectModeType(n2);
                createMode(modeType);
                modes[modeType.ordinal()].initialize();
                switch (SingleModeOrdinalMap.singleModeMap[modeType.ordinal()]) {
                    case 2:
                        ((GameManageMode) modes[SingleModeType.ESingleModeType_Standard.ordinal()]).setActiveMode(GameManageActiveMode.EGameManageActiveMode_Standard);
                        break;
                }
                // result was false here, so this sets it true and SingleMode keeps running with
                // the new sub-task.
                result = !result;
            } else {
                // Any other counter, Demo included, ends this task with its own counter set to
                // Demo and a DemoSequence as its parent.
                counter = GameMode.EGamemode_Demo.ordinal();
                parent = new DemoSequence();
            }
            Bytes.log("single exit!");
        }
        return result;
    }
}
