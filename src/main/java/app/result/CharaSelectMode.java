/*
 * Runs the character-select flow as a task built from one scene state per phase. initialize
 * creates a single SceneContext, builds the Init state and enters it. Each step then draws the
 * cloud background, updates the current state and, in the two selection phases, the common menu.
 * When a state's update returns false, step exits and drops it, moves to the phase that
 * switchState stored in secondaryLayer, and builds and enters the next state. Once the Exit phase
 * finishes, step returns false; getChara reads the CharaId left in the shared context.
 */
package app.result;

import app.character.CharaId;
import app.game.CloudBackground;
import app.game.CommonMenu;
import app.game.CommonMenuTitle;
import app.game.MenuStatus;
import app.game.MenuTitle;
import app.sprite.GameMode;
import app.sprite.GameState;
import app.sprite.Task;
import app.stage.SoundManager;
import app.util.Bytes;
import app.util.FadeOverlay;

public class CharaSelectMode extends Task
{
    static GameMode defaultGamemode = GameMode.EGamemode_Standard;
    /**
     * Each id is passed to SoundManager.getStatus during initialize.
     */
    static int[] presetIds =
    {
        59, 64, 67, 58, 60, 66, 75, 76, 77
    };

    /**
     * The one context handed to every state that switchState builds; primaryLayer is the live
     * phase and secondaryLayer the phase that follows it.
     */
    SceneContext modeContext;
    /**
     * One slot per phase, indexed by CharaSelectModeState ordinal; step nulls each finished state,
     * so only the live phase's slot holds an object between hand-offs.
     */
    SceneState[] states;
    CloudBackground menu;

    @Override
    public void lateUpdate()
    {

    }

    /**
     * Builds a new state object for the given phase, stores it in that phase's slot, records the
     * following phase in secondaryLayer (Init to CharaSelect, both selection phases to Exit, Exit
     * to itself) and gives the state the shared context. The caller must call enter afterwards.
     * state must be one of the four real phases, because Count's ordinal lies past the end of the
     * array.
     */
    public void switchState(CharaSelectModeState state)
    {
        switch (state)
        {
            case ECharaSelectModeState_Init:
                this.states[CharaSelectModeState.ECharaSelectModeState_Init.ordinal()] = new EndWaitState(this);
                if (GameState.getInstance().getPaused() == false)
                {
                    this.modeContext.secondaryLayer = CharaSelectModeState.ECharaSelectModeState_CharaSelect;
                } else
                {
                    GameState.getInstance().setPaused(false);
                    this.modeContext.secondaryLayer = CharaSelectModeState.ECharaSelectModeState_ModeSelect;
                }
                this.modeContext.secondaryLayer = CharaSelectModeState.ECharaSelectModeState_CharaSelect;
                Bytes.log("CharaSelectMode to Init");
                break;
            case ECharaSelectModeState_CharaSelect:
                this.states[CharaSelectModeState.ECharaSelectModeState_CharaSelect.ordinal()] = new CharaSelectHandler(this);
                this.modeContext.secondaryLayer = CharaSelectModeState.ECharaSelectModeState_Exit;
                Bytes.log("CharaSelectMode to CharaSelect");
                break;
            case ECharaSelectModeState_ModeSelect:
                this.states[CharaSelectModeState.ECharaSelectModeState_ModeSelect.ordinal()] = new ResultStateHandler(this);
                this.modeContext.secondaryLayer = CharaSelectModeState.ECharaSelectModeState_Exit;
                Bytes.log("CharaSelectMode to ModeSelect");
                break;
            case ECharaSelectModeState_Exit:
                this.states[CharaSelectModeState.ECharaSelectModeState_Exit.ordinal()] = new DemoState(this);
                // Exit points to itself; step stops by testing the finished ordinal, not this
                // value.
                this.modeContext.secondaryLayer = CharaSelectModeState.ECharaSelectModeState_Exit;
                Bytes.log("CharaSelectMode to Exit");
                break;
            default:
                break;
        }

        // Every state gets the same SceneContext object, so values one state leaves there are seen
        // by the next.
        this.states[state.ordinal()].stage = (modeContext);
    }


    /**
     * The per-frame work lives in step; this does nothing and returns true.
     */
    @Override
    public boolean update()
    {
        return true;
    }

    /**
     * Must run before step or getChara, because it creates the context, the state array and the
     * Init state. The order matters: the array must exist before switchState fills a slot, and
     * switchState must build the state before enter is called on it.
     */
    @Override
    public boolean initialize()
    {     
        SoundManager soundManager = SoundManager.getInstance();
        
        // Queries each preset id through the SoundManager singleton; the returned values are not
        // kept.
        for (int id : presetIds) {
            soundManager.getStatus(id);
        }
        
        this.modeContext = new SceneContext(this);
        // Length 4, the Count ordinal, which gives one slot per real phase.
        this.states = new SceneState[CharaSelectModeState.ECharaSelectModeState_Count.ordinal()];
        this.menu = CloudBackground.getInstance();
        this.modeContext.musicInfo = CommonMenu.getInstance();

        this.modeContext.primaryLayer = CharaSelectModeState.ECharaSelectModeState_Init;
        this.modeContext.graphic = FadeOverlay.getInstance();

        // Both fields hold enum ordinals as ints; stageIndex is copied into counter when the Exit
        // phase finishes.
        this.modeContext.frameCounter = SelectMode.ESelectMode_Standard.ordinal();
        this.modeContext.stageIndex = GameMode.EGamemode_Standard.ordinal();
        this.modeContext.isPaused = true;
        this.switchState(this.modeContext.primaryLayer);
        this.states[this.modeContext.primaryLayer.ordinal()].enter();
        this.modeContext.isActive = false;
        return true;
    }

    /**
     * Drops the overlay, common menu and background references; step uses menu and musicInfo, so
     * it must not run after this.
     */
    @Override
    public void onFinish()
    {
        Bytes.log("CHARASELECTMODE EXIT");
        this.modeContext.graphic = null;
        this.modeContext.musicInfo = null;
        this.menu = null;
    }

    @Override
    public boolean step()
    {
        // The background is updated and drawn on every step, before the current state is updated.
        this.menu.update();
        this.menu.draw();
        
        boolean running = states[modeContext.primaryLayer.ordinal()].update();
        // Only CharaSelect (1) and ModeSelect (2) lie strictly between Init (0) and Exit (3), so
        // the common menu is updated and drawn only in those two phases.
        if (modeContext.primaryLayer.ordinal() > CharaSelectModeState.ECharaSelectModeState_Init.ordinal() && modeContext.primaryLayer.ordinal() < CharaSelectModeState.ECharaSelectModeState_Exit.ordinal())
        {
            modeContext.musicInfo.update();
            modeContext.musicInfo.draw();
        }
        
        if (!running)
        {
            // Saved because primaryLayer is overwritten below, and the Exit test needs the phase
            // that just finished.
            int ordinal = this.modeContext.primaryLayer.ordinal();
            this.states[this.modeContext.primaryLayer.ordinal()].exit();
            
            // Nulling the slot stops the finished state from being updated again; a phase that is
            // reached again gets a new object from switchState.
            this.states[this.modeContext.primaryLayer.ordinal()] = null;
            // secondaryLayer was set when this state was built; after Init finishes, for example,
            // this gives CharaSelect.
            this.modeContext.primaryLayer = this.modeContext.secondaryLayer;
            
            // The state that just finished was the exit state
            if (ordinal == CharaSelectModeState.ECharaSelectModeState_Exit.ordinal())
            {
                // Copies stageIndex into the inherited counter; running stays false on this path,
                // so step returns false.
                this.counter = this.modeContext.stageIndex;
                if (this.counter == GameMode.EGamemode_Demo.ordinal())
                {
                    this.counter = GameMode.EGamemode_Demo.ordinal();
                }
                
                Bytes.log("CharaSelectMode exit!");
            } else
            {
                // Builds and enters the next phase's state; after Init, for example, this creates
                // the CharaSelect handler.
                this.switchState(this.modeContext.primaryLayer);
                this.states[this.modeContext.primaryLayer.ordinal()].enter();
                
                if (this.modeContext.primaryLayer == CharaSelectModeState.ECharaSelectModeState_CharaSelect)
                {
                    // Starts the common menu with the select-character title; FadeInAdvance is
                    // used when isPaused is true, FadeInBack otherwise. isPaused starts true from
                    // initialize.
                    this.modeContext.musicInfo.start(this.modeContext.isPaused ? MenuStatus.ECommonMenuStatus_FadeInAdvance : MenuStatus.ECommonMenuStatus_FadeInBack,
                                                     8,
                                                    MenuTitle.ECommonMenuTitleStrLId_SelectCharacter,
                                                     CommonMenuTitle.ECommonMenuTitleStrSId_None);
                } else if (this.modeContext.primaryLayer == CharaSelectModeState.ECharaSelectModeState_ModeSelect)
                {
                    // Same start for ModeSelect, with the select-mode title.
                    this.modeContext.musicInfo.start(this.modeContext.isPaused ? MenuStatus.ECommonMenuStatus_FadeInAdvance : MenuStatus.ECommonMenuStatus_FadeInBack, 8, MenuTitle.ECommonMenuTitleStrLId_SelectMode, CommonMenuTitle.ECommonMenuTitleStrSId_None);
                }
                
                // This branch is reached only with running false, so step returns true and the
                // task goes on in the new phase.
                if (!running)
                {
                    running = true;
                } else
                {
                    running = false;
                }
            }
        }
        return running;
    }
    
    /**
     * Reads sceneData from the shared context; the context exists only once initialize has run.
     */
    public CharaId getChara()
    {
        return this.modeContext.sceneData;
    }
}
