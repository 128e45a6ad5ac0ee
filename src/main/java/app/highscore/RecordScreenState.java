/*
 * Plain holder for the record screen's mutable state: selection and pause flags, step containers,
 * per-item tween and actor arrays, item lists and counters. Its fields are package-visible and it
 * has no methods, so code in the package reads and writes them directly.
 */
package app.highscore;

import app.container.Container;
import app.game.CommonMenu;
import app.number.NumberSpriteManager;
import app.sprite2.ImageActor;
import app.sprite2.TextActor;
import app.sprite2.Tween;
import java.util.ArrayList;

public class RecordScreenState {
    boolean paused;
    boolean modeChanged;
    int selectedIndex;
    CommonMenu currentScene;
    RecordState loader;
    /**
     * Every array field starts as null and must be allocated before it is indexed.
     */
    Container[] demoSteps;
    Container[] backSteps;
    Container currentStep;
    Container[] endSteps;
    Tween[] recordCursors;
    ImageActor[] cursorStates;
    TextActor[] layerIcons;
    Tween[] leftAnimations;
    Tween[] rightAnimations;
    Tween[] scrollAnimations;
    Tween[] hiddenAnimations;
    Tween[] levelAnimations;
    Tween[] rankAnimations;
    Tween[] progressAnimations;
    Tween[] comboAnimations;
    Tween[] scoreAnimations;
    Tween[] plateAnimations;
    ArrayList<Integer> recordItems = new ArrayList<>();
    /**
     * Only recordItems is typed; this list and the next two are raw, so their elements come back
     * as Object and must be cast.
     */
    ArrayList sceneItems = new ArrayList();
    ArrayList pendingItems = new ArrayList();
    ArrayList doneItems = new ArrayList();
    NumberSpriteManager spriteState;
    int[] animOffsets;
    int[] scoreOffsets;
    int totalCount;
    int frameCounter;
}
