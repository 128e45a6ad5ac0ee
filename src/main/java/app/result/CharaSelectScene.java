/*
 * Runs a character-select screen in which a strip of five faces slides along a rail, driven by
 * arrow taps or horizontal drags, while the selected character's large portrait and name slide in
 * beside it. init builds the choice list from the characters InformationManager marks as special,
 * loads textures and sprite handles, and arranges Tween layers under two Containers; release frees
 * them again. Each frame tick calls updateRail, which steps the intro, name, portrait, end and
 * rail animations and then advances the state machine from StartDirection through CharaSelect and
 * EndDirection to End, and then calls drawAll. Choosing a character by tap or through
 * requestDecide starts the end animation, and once it finishes updateRail returns false. Float
 * frame counters, plus key arrays that are static and so shared by every instance, set the timing.
 */
package app.result;

import app.sprite.GameState;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.character.CharaId;
import app.dance.GameSettings;
import app.game.GameUtil;
import app.game.YubiController;
import app.game.YubiType;
import app.information.InformationManager;
import app.util.CurveEvaluator;
import app.util.CurvePoint;
import app.util.Rect;
import app.util.Stopwatch;
import app.util.TouchInput;
import app.util.TouchState;
import app.container.Container;
import app.sprite2.Tween;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.render.Vec2;
import app.stage.SoundManager;

import com.obririx.android.ddrs_android.DDRS_Android;

import java.util.Random;

/**
 * Keeps all scene state in package-private fields; an instance owns its Containers, sprite handles
 * and textures from init until release, and tick must not be called outside that span.
 */
public class CharaSelectScene {
    /**
     * Start of each band in CharaSelectSprite: face (kao), character 11a, character 11b and name;
     * init's handle loop uses these starts to map a sprite index to its texture and UV entry.
     */
    public static final int afroKaoSprite          = CharaSelectSprite.ECharaSelectSprite_t_10_kao__Afro.ordinal();
    public static final int afroCharacterSprite    = CharaSelectSprite.ECharaSelectSprite_t_11a_character__Afro.ordinal();
    public static final int babylonCharacterSprite = CharaSelectSprite.ECharaSelectSprite_t_11b_character__Babylon.ordinal();
    public static final int afroNameSprite         = CharaSelectSprite.ECharaSelectSprite_t_14_name__Afro.ordinal();
    /**
     * Key curves read by CurveEvaluator with a frame counter as time, each key holding a frame and
     * a value; railKeys takes the rail's scaleY from 0 at frame 0 to 1 at frame 4 of the intro.
     * The arrays are static and init and updateBustUp rewrite some values, so two live instances
     * would overwrite each other's curves.
     */
    private static CurvePoint[] railKeys              = new CurvePoint[] {new CurvePoint(0.0f,0.0f,2, 0.0f,0.0f), new CurvePoint(4.0f,1.0f,2, 0.0f,0.0f)};
    /**
     * Intro slides for the face slots, staggered so each slot starts later than the last: face4
     * moves from -130 to 233 over frames 4 to 7, face3 to 112 over 6 to 9, and face2 to -9 over 8
     * to 11.
     */
    private static CurvePoint[] face2Keys             = new CurvePoint[] {new CurvePoint(8.0f,-130.0f,2, 0.0f,0.0f), new CurvePoint(11.0f,-9.0f,2, 0.0f,0.0f)};
    private static CurvePoint[] face3Keys             = new CurvePoint[] {new CurvePoint(6.0f,-130.0f,2, 0.0f,0.0f), new CurvePoint(9.0f,112.0f,2, 0.0f,0.0f)};
    private static CurvePoint[] face4Keys             = new CurvePoint[] {new CurvePoint(4.0f,-130.0f,2, 0.0f,0.0f), new CurvePoint(7.0f,233.0f,2, 0.0f,0.0f)};
    /**
     * The portrait and name curves run over intro frames 8 to 12; their zero values are
     * overwritten in init from the selected character's position before the first frame is
     * sampled.
     */
    private static CurvePoint[] bustUpKeys            = new CurvePoint[] {new CurvePoint(8.0f,0.0f,2, 0.0f,0.0f), new CurvePoint(12.0f,0.0f,2, 0.0f,0.0f)};
    private static CurvePoint[] charaNameKeys         = new CurvePoint[] {new CurvePoint(8.0f,0.0f,2, 0.0f,0.0f), new CurvePoint(12.0f,0.0f,2, 0.0f,0.0f)};
    private static CurvePoint[] charaNameFrameKeys    = new CurvePoint[] {new CurvePoint(8.0f,0.0f,2, 0.0f,0.0f), new CurvePoint(12.0f,0.0f,2, 0.0f,0.0f)};
    /**
     * Cursor bob offset from -5 to 5 over frames 0 to 10; handleCursorInput subtracts it from the
     * left arrow and adds it to the right, so the two arrows move in opposite directions.
     */
    private static CurvePoint[] cursorKeys            = new CurvePoint[] {new CurvePoint(0.0f,-5.0f,2, 0.0f,0.0f), new CurvePoint(10.0f,5.0f,2, 0.0f,0.0f)};
    /**
     * Arrow press pulse: the scale drops from 1 to 0.4 at frame 3 and returns to 1 at frame 6.
     */
    private static CurvePoint[] arrowKeys             = new CurvePoint[] {new CurvePoint(0.0f,1.0f,2, 0.0f,0.0f), new CurvePoint(3.0f,0.4f,2, 0.0f,0.0f), new CurvePoint(6.0f,1.0f,2, 0.0f,0.0f)};
    /**
     * Name swap curve: full width at frame 4, zero at 7, full again at 10; the label is swapped at
     * the frame where the value is exactly zero.
     */
    private static CurvePoint[] nameFadeKeys          = new CurvePoint[] {new CurvePoint(4.0f,1.0f,2, 0.0f,0.0f), new CurvePoint(7.0f,0.0f,2, 0.0f,0.0f), new CurvePoint(10.0f,1.0f,2, 0.0f,0.0f)};
    /**
     * Outgoing portrait fade from 1 to 0 over frames 0 to 5, turned into an alpha byte in
     * updateBustUp.
     */
    private static CurvePoint[] bustUpAlphaKeys       = new CurvePoint[] {new CurvePoint(0.0f,1.0f,2, 0.0f,0.0f), new CurvePoint(5.0f,0.0f,2, 0.0f,0.0f)};
    /**
     * Incoming portrait slide; updateBustUp fills in the values, so the portrait holds off-screen
     * until frame 4 and reaches its place at frame 8.
     */
    private static CurvePoint[] bustUpSlideKeys       = new CurvePoint[] {new CurvePoint(0.0f,0.0f,0, 0.0f,0.0f), new CurvePoint(4.0f,0.0f,2, 0.0f,0.0f), new CurvePoint(8.0f,0.0f,2, 0.0f,0.0f)};
    /**
     * Despite its name this curve drives the OK sprite's rotation, from 0 to 720 over end frames 2
     * to 8.
     */
    private static CurvePoint[] okScaleKeys           = new CurvePoint[] {new CurvePoint(2.0f,0.0f,1, 0.0f,0.0f), new CurvePoint(8.0f,720.0f,1, 0.0f,0.0f)};
    /**
     * Despite its name this curve drives the OK sprite's scale, shrinking from 4 to 1 over end
     * frames 2 to 8.
     */
    private static CurvePoint[] okAlphaKeys           = new CurvePoint[] {new CurvePoint(2.0f,4.0f,2, 0.0f,0.0f), new CurvePoint(8.0f,1.0f,2, 0.0f,0.0f)};
    /**
     * End-of-scene shrink for the face slots, staggered by one frame each: face4 over frames 15 to
     * 21, face3 over 16 to 22, face2 over 17 to 23.
     */
    private static CurvePoint[] face4FadeKeys         = new CurvePoint[] {new CurvePoint(15.0f,1.0f,2, 0.0f,0.0f), new CurvePoint(21.0f,0.0f,2, 0.0f,0.0f)};
    private static CurvePoint[] face3FadeKeys         = new CurvePoint[] {new CurvePoint(16.0f,1.0f,2, 0.0f,0.0f), new CurvePoint(22.0f,0.0f,2, 0.0f,0.0f)};
    private static CurvePoint[] face2FadeKeys         = new CurvePoint[] {new CurvePoint(17.0f,1.0f,2, 0.0f,0.0f), new CurvePoint(23.0f,0.0f,2, 0.0f,0.0f)};
    /**
     * Shrinks the rail's scaleY from 1 to 0 over end frames 19 to 23.
     */
    private static CurvePoint[] railFadeKeys          = new CurvePoint[] {new CurvePoint(19.0f,1.0f,2, 0.0f,0.0f), new CurvePoint(23.0f,0.0f,2, 0.0f,0.0f)};
    /**
     * Only a single touch whose point lies in this Rect, as tested by GameUtil.isPointInRect,
     * holds or drags the rail.
     */
    private static Rect  touchArea       = new Rect(0,70,320,458);
    /**
     * Base x and y for each layer, indexed by CharaSelectOnScreenData ordinal; init copies them
     * into the Tweens, and later code reads the x values back as rest positions for the cursors,
     * portraits and names, so rows must stay in layer order.
     */
    static int[][] spritePositions       = {{-130,380},{233,380},{112,380},{-9,380},{354,380},{101,370},{354,380},{233,380},{112,380},{-9,380},{-130,380},{354,380},{233,380},{112,380},{-9,380},{-130,380},{101,370},{19,88},{17,88},{14,71},{0,389},{57,277},{36,67},{69,91},{69,91},{47,114},{42,52},{21,82},{32,83},{32,83},{58,64},{61,68},{50,79},{20,95},{51,92},{21,91},{21,91},{57,78},{21,73},{21,73},{34,80},{67,80},{24,95},{9,124},{9,124},{10,220},{10,220},{263,220},{263,220},{0,70},{37,100},{94,68}};
    /**
     * Frames spent with the rail stopped; a tap on the centre face is accepted only once this
     * reaches 10, and any spin resets it to 0.
     */
    float stopTimer;
    /**
     * Intro frame counter from 0 to 21; past 20 the intro stops being evaluated.
     */
    float introTimer;
    /**
     * True while the end animation runs; updateRail moves EndDirection to End only after this
     * clears.
     */
    boolean ending;
    float endTimer;
    /**
     * Holds a ChangeReqMode ordinal that records whether the arrows or a drag last moved the rail;
     * a slot crossing only starts the name and portrait changes itself when the mode is Rail,
     * because an arrow press has already started them.
     */
    int changeReqMode;
    /**
     * ArrowDirection ordinal of the arrow whose pulse is playing, or EArrow_None.
     */
    int arrowDirection;
    float arrowTimer;
    /**
     * Frame counter for the cursor bob, wrapped back to 0 after it passes the last cursorKeys
     * frame.
     */
    float cursorBlinkTimer;
    /**
     * Set by an arrow press and cleared once the rail comes to rest; while set, drags are ignored.
     */
    boolean arrowActive;
    boolean nameFading;
    float nameFadeTimer;
    /**
     * Choice whose name is shown when the name swap curve reaches zero.
     */
    int fadeChoice;
    boolean bustUpActive;
    float bustUpTimer;
    boolean bustUpRight;
    /**
     * Portrait transition endpoints as CharaSelectChoice ordinals; adding the BustUpAfro ordinal
     * gives each one's layer.
     */
    int bustUpTargetChoice;
    int bustUpFromChoice;
    /**
     * Idle timer restarted for 22 seconds whenever the rail comes to rest; once it runs out a
     * character-specific sound is requested a single time.
     */
    Stopwatch tempo;
    boolean sePlayed;
    YubiController touchInput;
    Random random;
    /**
     * Set only by requestDecide; it skips the OK animation in updateEndDirection.
     */
    boolean decided;
    /**
     * True only during the frame in which a character was picked; reset at the start of every
     * state step.
     */
    boolean charaSelected;
    /**
     * Texture ids indexed by ResultResourceGroup ordinal.
     */
    int[] spriteIds;
    Container stageGroup;
    Container cursorGroup;
    SoundManager sound;
    /**
     * Number of special characters found in init; it bounds the valid part of charaList and
     * choiceOrder.
     */
    int choiceCount;
    /**
     * Current CharaSelectChoice ordinal; it indexes avatars and, offset by BustUpAfro, the
     * portrait layers.
     */
    int selectedChoice;
    /**
     * Choices shown in the five face slots, with the selected one in the middle at index 2.
     */
    int[] slotChoices;
    /**
     * Special characters in CharaId order, padded with eSKChara_Num after the first choiceCount
     * entries.
     */
    CharaId[] charaList;
    /**
     * Rail order of choices; entries from choiceCount onward stay -1.
     */
    int[] choiceOrder;
    /**
     * Per-choice table of CharaId, face sprite and name sprite, indexed by CharaSelectChoice
     * ordinal.
     */
    PositionedLayer[] avatars;
    /**
     * One Tween per on-screen layer, indexed by CharaSelectOnScreenData ordinal.
     */
    Tween[] sprites;
    /**
     * Renderer handles indexed by CharaSelectSprite ordinal; several layers share one handle.
     */
    int[] spriteHandles;
    CharaSelectState state;
    CharaSelectRailState railState;
    /**
     * Pixels the rail moves per frame; positive moves it right, toward the previous choice.
     */
    float railSpeed;
    /**
     * Rail shift within the current slot in pixels; it is wrapped by 121 on each crossing and
     * returns to 0 at rest.
     */
    float railOffset;
    /**
     * True while a single touch stays inside touchArea.
     */
    boolean touchHeld;
    /**
     * Set once a held touch has moved more than 2 px in one frame; from then on the drag sets
     * railSpeed directly.
     */
    boolean railStarted;
    float touchStartX;
    /**
     * touchPos is the held touch's position from the previous frame, touchTemp the raw position
     * this frame; their difference is the drag distance per frame.
     */
    Vec2 touchPos = new Vec2();
    Vec2 touchTemp = new Vec2();

    /**
     * Returns the neighbour of selectedChoice in choiceOrder, wrapping at both ends, or -1 when
     * selectedChoice is not among the first choiceCount entries. For example, with choiceOrder
     * starting [4, 7, 9] and choiceCount 3, a selection of 9 gives 4 going forward and 7 going
     * back.
     */
    public int getAdjacentChoice(boolean forward) {
        int result = -1;
        // The loop stops as soon as result is set, so only the first match counts.
        for (int i = 0; i < choiceCount && result < 0; i++) {
            if (selectedChoice == choiceOrder[i]) {
                if (forward) {
                    if (i == choiceCount - 1) {
                        result = choiceOrder[0];
                    } else {
                        result = choiceOrder[i + 1];
                    }
                } else if (i == 0) {
                    result = choiceOrder[choiceCount - 1];
                } else {
                    result = choiceOrder[i - 1];
                }
            }
        }
        return result;
    }

    /**
     * Fills slotChoices with five consecutive rail entries centred on desiredChoice. With
     * choiceCount 18 and the choice at index 0, the slots take indices 16, 17, 0, 1 and 2.
     */
    public void scrollToChoice(int desiredChoice) {
        int centerIndex = -1;
        int i;
        // This search runs over the full choice count, not just choiceCount; if nothing matches,
        // centerIndex stays -1.
        for (i = 0; i < CharaSelectChoice.ECharaSelectChoice_Count.ordinal(); i++) {
            if (choiceOrder[i] == desiredChoice) {
                centerIndex = i;
                break;
            }
        }
        // Five visible slots, centered on the desired choice, wrapping around the list.
        for (i = 0; i < 5; i++) {
            // A single add or subtract of choiceCount wraps the index, which is enough when
            // choiceCount is at least 3.
            int slot = i + (centerIndex - 2);
            if (slot < 0) {
                slot += choiceCount;
            } else if (slot >= choiceCount) {
                slot -= choiceCount;
            }
            slotChoices[i] = choiceOrder[slot];
        }
    }

    /**
     * Starts the name swap; forward starts at frame 0, so the name stays full until frame 4 and
     * swaps at 7, while the rail path starts at frame 4 so shrinking begins at once and the swap
     * comes three frames later.
     */
    public void startNameFade(boolean forward, int newChoice) {
        if (forward) {
            nameFadeTimer = 0.0f;
        } else {
            nameFadeTimer = 4.0f;
        }
        nameFading = true;
        fadeChoice = newChoice;
    }

    /**
     * Builds the whole scene and returns true; the order matters, because choice data must exist
     * before the curves and face slots are set, handles before layers, and layers before the
     * Containers.
     */
    public boolean init() {
        introTimer = 0.0f;
        endTimer = 0.0f;
        changeReqMode = ChangeReqMode.EChangeReqMode_None.ordinal();
        charaSelected = false;
        touchHeld = false;
        slotChoices = new int[5];
        random = new Random();
        sound = SoundManager.getInstance();
        tempo = new Stopwatch();
        sePlayed = false;
        // One row per CharaSelectChoice in enum order, giving CharaId, face sprite, name sprite
        // and portrait layer; the three random choices carry eSKChara_Num, so they never match a
        // real character id.
        PositionedLayer[] layers = {
            new PositionedLayer(CharaId.eSKChara_Afro01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Afro.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Afro.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAfro.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Alice01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Alice1.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Alice1.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAlice1.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Alice02, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Alice2.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Alice2.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAlice2.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Babylon01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Babylon.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Babylon.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpBabylon.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Bonnie01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Bonnie.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Bonnie.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpBonnie.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Concent01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Concent3.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Concent3.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpConcent.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Emi01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Emi1.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Emi1.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpEmi1.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Emi02, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Emi2.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Emi2.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpEmi2.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Gus01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Gus.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Gus.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpGus.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Jenny01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Jenny.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Jenny.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpJenny.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Julio01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Julio.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Julio.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpJulio.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Rage01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Rage.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Rage.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRage.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Ruby01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Ruby.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Ruby.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRuby.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Yuni01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Yuni1.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Yuni1.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpYuni1.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Yuni02, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Yuni2.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Yuni2.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpYuni2.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Zero01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Zero.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Zero.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpZero.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Zukin01, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Zukin1.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Zukin1.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpZukin1.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Zukin02, CharaSelectSprite.ECharaSelectSprite_t_10_kao__Zukin2.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__Zukin2.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpZukin2.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Num, CharaSelectSprite.ECharaSelectSprite_t_10_kao__RandomFemale.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__RandomFemale.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRandomFemale.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Num, CharaSelectSprite.ECharaSelectSprite_t_10_kao__RandomMale.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__RandomMale.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRandomMale.ordinal()),
            new PositionedLayer(CharaId.eSKChara_Num, CharaSelectSprite.ECharaSelectSprite_t_10_kao__RandomAll.ordinal(), CharaSelectSprite.ECharaSelectSprite_t_14_name__RandomAll.ordinal(), CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRandomAll.ordinal())
        };
        // Only the first ECharaSelectChoice_Count rows are copied into avatars.
        int choiceTotal = CharaSelectChoice.ECharaSelectChoice_Count.ordinal();
        avatars = new PositionedLayer[choiceTotal];
        for (int i = 0; i < choiceTotal; i++) {
            avatars[i] = layers[i];
        }
        // Every slot starts as eSKChara_Num, which later loops treat as the end marker.
        int charaCount = CharaId.eSKChara_Num.ordinal();
        charaList = new CharaId[charaCount];
        for (int i = 0; i < charaCount; i++) {
            charaList[i] = CharaId.eSKChara_Num;
        }
        choiceCount = 0;
        // Finds the choice that matches the character already stored in the display settings; if
        // none matches, selectedChoice stays -1.
        GameSettings settings = GameState.getInstance().getDisplayInfo();
        selectedChoice = -1;
        for (int i = 0; i < CharaSelectChoice.ECharaSelectChoice_Count.ordinal(); i++) {
            if (avatars[i].charaId == settings.charaId) {
                selectedChoice = i;
                break;
            }
        }
        if (selectedChoice == -1) {
        }
        InformationManager info = InformationManager.getInstance();
        int charaIndex = -1;
        // Collects every character that isSpecialCharacter accepts, in CharaId order, into the
        // front of charaList.
        for (int i = 0; i < CharaId.eSKChara_Num.ordinal(); i++) {
            CharaId chara = CharaId.fromOrdinal(i);
            if (info.isSpecialCharacter(chara)) {
                if (settings.charaId == chara) {
                    charaIndex = i;
                }
                charaList[choiceCount] = chara;
                choiceCount++;
            }
        }
        choiceOrder = new int[choiceTotal];
        for (int i = 0; i < choiceTotal; i++) {
            choiceOrder[i] = -1;
        }
        // Maps each collected character to its CharaSelectChoice, in the same order, so rail order
        // follows CharaId order; a character without a case here leaves -1 in its slot.
        for (int i = 0; i < CharaId.eSKChara_Num.ordinal(); i++) {
            if (charaList[i] == CharaId.eSKChara_Num) {
                break;
            }
            switch (charaList[i]) {
                case eSKChara_Afro01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Afro.ordinal();
                    break;
                case eSKChara_Babylon01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Babylon.ordinal();
                    break;
                case eSKChara_Concent01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Concent.ordinal();
                    break;
                case eSKChara_Gus01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Gus.ordinal();
                    break;
                case eSKChara_Julio01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Julio.ordinal();
                    break;
                case eSKChara_Rage01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Rage.ordinal();
                    break;
                case eSKChara_Zero01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Zero.ordinal();
                    break;
                case eSKChara_Alice01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Alice1.ordinal();
                    break;
                case eSKChara_Alice02:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Alice2.ordinal();
                    break;
                case eSKChara_Bonnie01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Bonnie.ordinal();
                    break;
                case eSKChara_Emi01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Emi1.ordinal();
                    break;
                case eSKChara_Emi02:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Emi2.ordinal();
                    break;
                case eSKChara_Jenny01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Jenny.ordinal();
                    break;
                case eSKChara_Ruby01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Ruby.ordinal();
                    break;
                case eSKChara_Yuni01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Yuni1.ordinal();
                    break;
                case eSKChara_Yuni02:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Yuni2.ordinal();
                    break;
                case eSKChara_Zukin01:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Zukin1.ordinal();
                    break;
                case eSKChara_Zukin02:
                    choiceOrder[i] = CharaSelectChoice.ECharaSelectChoice_Zukin2.ordinal();
                    break;
                default:
                    break;
            }
        }
        // With the rail filled in, centres the face strip on the current choice.
        scrollToChoice(selectedChoice);
        // The selected portrait slides in from 320 px to the left of its rest x; for a rest x of
        // 57 the keys become -263 and 57.
        int bustUpIndex = selectedChoice + CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAfro.ordinal();
        bustUpKeys[0].value = (float)spritePositions[bustUpIndex][0] - 320.0f;
        bustUpKeys[1].value = (float)spritePositions[bustUpIndex][0];
        // The Concent name has its own layer and rest position, so its slide keys come from that
        // row; the name and frame start 150 px left of rest.
        if (selectedChoice == CharaSelectChoice.ECharaSelectChoice_Concent.ordinal()) {
            charaNameKeys[0].value = (float)spritePositions[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameConcent.ordinal()][0] - 150.0f;
            charaNameKeys[1].value = (float)spritePositions[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameConcent.ordinal()][0];
        } else {
            charaNameKeys[0].value = (float)spritePositions[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()][0] - 150.0f;
            charaNameKeys[1].value = (float)spritePositions[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()][0];
        }
        charaNameFrameKeys[0].value = (float)spritePositions[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameFrame.ordinal()][0] - 150.0f;
        charaNameFrameKeys[1].value = (float)spritePositions[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameFrame.ordinal()][0];
        // Loads one texture per resource group, using the group's name plus ".png".
        int groupCount = ResultResourceGroup.Count.ordinal();
        spriteIds = new int[groupCount];
        for (int i = 0; i < groupCount; i++) {
            spriteIds[i] = TextureManager.load(ResultResourceGroup.fromOrdinal(i) + ".png");
        }
        DDRS_Android.setUpdateEnabled(true);
        int kaoTexture = spriteIds[ResultResourceGroup.t_10_kao.ordinal()];
        int spriteCount = CharaSelectSprite.ECharaSelectSprite_Count.ordinal();
        spriteHandles = new int[spriteCount];
        // Maps each sprite index to a texture and a UV entry by band, testing the highest band
        // first; this relies on CharaSelectSprite listing the bands in face, 11a, 11b, name order
        // and on SpriteUV keeping the same order inside each band. For example, afroNameSprite + 2
        // uses the name texture and the UV two entries after ESpriteUV_t_14_name__Afro.
        for (int i = 0; i < spriteCount; i++) {
            int texture;
            int uvIndex;
            if (i >= afroNameSprite) {
                texture = spriteIds[ResultResourceGroup.t_14_name.ordinal()];
                uvIndex = SpriteUV.ESpriteUV_t_14_name__Afro.ordinal() + (i - afroNameSprite);
            } else if (i >= babylonCharacterSprite) {
                texture = spriteIds[ResultResourceGroup.t_11b_character.ordinal()];
                uvIndex = SpriteUV.ESpriteUV_t_11b_character__Babylon.ordinal() + (i - babylonCharacterSprite);
            } else if (i >= afroCharacterSprite) {
                texture = spriteIds[ResultResourceGroup.t_11a_character.ordinal()];
                uvIndex = SpriteUV.ESpriteUV_t_11a_character__Afro.ordinal() + (i - afroCharacterSprite);
            } else {
                texture = spriteIds[ResultResourceGroup.t_10_kao.ordinal()];
                uvIndex = SpriteUV.ESpriteUV_t_10_kao__Afro.ordinal() + (i - afroKaoSprite);
            }
            app.sprite.Rect rect = SpriteTable.getSpriteRect(SpriteUV.findByIndex(uvIndex));
            // Each handle is queued under the "CharaSelect" label and freed one by one in release.
            spriteHandles[i] = SpriteRenderer.queueHalfSizeSprite(texture,rect.left,rect.top,rect.right,rect.bottom,"CharaSelect");
        }
        int layerCount = CharaSelectOnScreenData.ECharaSelectOnScreenData_Count.ordinal();
        sprites = new Tween[layerCount];
        // Each layer starts at its row in spritePositions with state 5; this fills every layer
        // before handles are assigned.
        for (int i = 0; i < layerCount; i++) {
            sprites[i] = new Tween();
            sprites[i].state = 5;
            sprites[i].setPosition(spritePositions[i][0], spritePositions[i][1], 0);
        }
        // The five plain frames and five filters share one handle each, and Alice, Emi, Yuni and
        // Zukin pairs share portrait handles, so any change to a shared sprite shows in every
        // layer using it.
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame1.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__NoChoiceFrame.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame2.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__NoChoiceFrame.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame3.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__NoChoiceFrame.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame4.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__NoChoiceFrame.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame5.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__NoChoiceFrame.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_ChoiceFrame.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__ChoiceFrame.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter1.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__NoChoiceFilter.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter2.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__NoChoiceFilter.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter3.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__NoChoiceFilter.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter4.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__NoChoiceFilter.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter5.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__NoChoiceFilter.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_ChoiceCursor.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__ChoiceCursor.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameConcent.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_14_name__Concent3.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameFrame.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__Name.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_14_name__Afro.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Rail.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__Rail.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_OK.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__Ok.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAfro.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__Afro.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAlice1.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__Alice.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAlice2.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__Alice.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpBabylon.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11b_character__Babylon.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpBonnie.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__Bonnie.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpConcent.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11b_character__Concent3.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpEmi1.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__Emi.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpEmi2.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__Emi.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpGus.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__Gus.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpJenny.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__Jenny.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpJulio.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__Julio.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRage.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11b_character__Rage.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRuby.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__Ruby.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpYuni1.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__Yuni.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpYuni2.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__Yuni.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpZero.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__Zero.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpZukin1.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__zukin.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpZukin2.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__zukin.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRandomFemale.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__RandomFemale.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRandomMale.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11a_character__RandomMale.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRandomAll.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_11b_character__RandomAll.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeft.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__ChoiceCursorLeft.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeftShadow.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__ChoiceCursorLeftShadow.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRight.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__ChoiceCursorLeft.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRightShadow.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__ChoiceCursorLeftShadow.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained1.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__Bloodstained1.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained2.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__Bloodstained2.ordinal()]);
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained3.ordinal()].setHandle(spriteHandles[CharaSelectSprite.ECharaSelectSprite_t_10_kao__Bloodstained3.ordinal()]);
        // Gives the five face slots their handles from slotChoices, which scrollToChoice set
        // above.
        updateFaceSprites();
        // The right cursor reuses the left cursor sprite, turned around.
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRight.ordinal()].rotation = 180.0f;
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRightShadow.ordinal()].rotation = 180.0f;
        // Both name layers are tilted by 11.
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()].rotation = 11.0f;
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameConcent.ordinal()].rotation = 11.0f;
        // The rail starts flat and is raised by railKeys during the intro.
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Rail.ordinal()].scaleY = 0.0f;
        // Only the selected portrait starts visible; updateBustUp enables the others when they
        // slide in.
        for (int choice = CharaSelectChoice.ECharaSelectChoice_Afro.ordinal(); choice < CharaSelectChoice.ECharaSelectChoice_Count.ordinal(); choice++) {
            int layer = CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAfro.ordinal() + choice;
            if (selectedChoice == choice) {
                sprites[layer].enabled = true;
            } else {
                sprites[layer].enabled = false;
            }
        }
        if (selectedChoice == CharaSelectChoice.ECharaSelectChoice_Concent.ordinal()) {
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()].enabled = false;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameConcent.ordinal()].enabled = true;
        } else {
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()].enabled = true;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameConcent.ordinal()].enabled = false;
            // avatars.y holds the name sprite index, which picks the handle for the shared name
            // layer.
            int nameSprite = avatars[selectedChoice].y;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()].setHandle(spriteHandles[nameSprite]);
        }
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameFrame.ordinal()].enabled = true;
        // The blood layers, OK sprite and arrows stay hidden until the intro or end animation
        // turns them on.
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained1.ordinal()].enabled = false;
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained2.ordinal()].enabled = false;
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained3.ordinal()].enabled = false;
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_OK.ordinal()].enabled = false;
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeft.ordinal()].enabled = false;
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRight.ordinal()].enabled = false;
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeftShadow.ordinal()].enabled = false;
        sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRightShadow.ordinal()].enabled = false;
        // stageGroup holds layers that stay put, and cursorGroup holds the face strip that
        // updateTouchRail shifts by railOffset; drawAll draws stageGroup first.
        stageGroup = new Container();
        cursorGroup = new Container();
        stageGroup.setPosition(0, 0);
        cursorGroup.setPosition(0, 0);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Rail.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAfro.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAlice1.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAlice2.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpBabylon.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpBonnie.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpConcent.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpEmi1.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpEmi2.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpGus.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpJenny.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpJulio.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRage.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRuby.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpYuni1.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpYuni2.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpZero.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpZukin1.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpZukin2.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRandomFemale.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRandomMale.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpRandomAll.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained1.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained2.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained3.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameFrame.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameConcent.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_OK.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeft.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeftShadow.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRight.ordinal()]);
        stageGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRightShadow.ordinal()]);
        cursorGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame1.ordinal()]);
        cursorGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame2.ordinal()]);
        cursorGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame3.ordinal()]);
        cursorGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame4.ordinal()]);
        cursorGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame5.ordinal()]);
        cursorGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_ChoiceFrame.ordinal()]);
        // Adds the five face slots, assuming Face1 to Face5 are consecutive layers.
        for (int i = 0; i < 5; i++) {
            cursorGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Face1.ordinal() + i]);
        }
        cursorGroup.addChild(sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_ChoiceCursor.ordinal()]);
        // Leaves the scene in the intro state, sets up the YubiController with fixed move and push
        // points, starts sound 6 and arms the 22-second idle timer.
        state = CharaSelectState.ECharaSelectState_StartDirection;
        sound.preload(59);
        touchInput = YubiController.getInstance();
        touchInput.setMovePosition(19, 410, 259, 410);
        touchInput.setPushPosition(177, 410);
        touchInput.setType(YubiType.EYubiType_MovePush);
        sound.play(6);
        tempo.setDurationSeconds(22.0);
        return true;
    }

    /**
     * Undoes init: frees the controller instance, Containers, renderer handles and textures, after
     * which no other method may run until init is called again.
     */
    public void release() {
        YubiController.releaseInstance();
        touchInput = null;
        stageGroup.dispose();
        cursorGroup.dispose();
        stageGroup = null;
        cursorGroup = null;
        for (int i = 0; i < CharaSelectOnScreenData.ECharaSelectOnScreenData_Count.ordinal(); i++) {
            sprites[i] = null;
        }
        sprites = null;
        for (int i = 0; i < CharaSelectSprite.ECharaSelectSprite_Count.ordinal(); i++) {
            SpriteRenderer.releaseSprite(spriteHandles[i]);
        }
        spriteHandles = null;
        for (int i = 0; i < ResultResourceGroup.Count.ordinal(); i++) {
            TextureManager.release(spriteIds[i]);
        }
        spriteIds = null;
        tempo = null;
        random = null;
    }

    /**
     * Starts a portrait change from selectedChoice to newChoice, so it must be called before
     * selectedChoice moves on. A transition still running is cut short: its outgoing layer is
     * hidden and its color reset to -1, so that portrait comes back opaque next time.
     */
    public void startBustUpTransition(boolean right, int newChoice) {
        if (bustUpActive) {
            int layer = bustUpFromChoice + CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAfro.ordinal();
            sprites[layer].color = -1;
            sprites[layer].enabled = false;
        }
        bustUpActive = true;
        bustUpTimer = 0;
        bustUpRight = right;
        bustUpTargetChoice = newChoice;
        bustUpFromChoice = selectedChoice;
    }

    /**
     * One frame: update then draw.
     */
    public void tick() {
        updateRail();
        drawAll();
    }

    public CharaSelectState getState() {
        return state;
    }

    /**
     * Decides the current choice from outside; it works only in CharaSelect and returns whether it
     * did, and it sets decided so that the end animation skips the OK sprite.
     */
    public boolean requestDecide() {
        boolean result = false;
        if (state == CharaSelectState.ECharaSelectState_CharaSelect) {
            decided = true;
            sound.stopIfCurrent(6);
            sound.preload(64);
            startEndDirection();
            touchInput.setEnabled(false);
            result = true;
        }
        return result;
    }

    /**
     * Steps one frame and returns false only once the state is End; the animations run before the
     * state machine, so a state set here first shows its effects on the next frame.
     */
    public boolean updateRail() {
        stageGroup.update();
        cursorGroup.update();
        // The intro runs for introTimer 0 to 20 and samples every intro curve at the same frame.
        if (introTimer <= 20.0f) {
            float railScale = CurveEvaluator.evaluate(railKeys, 2, introTimer);
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Rail.ordinal()].scaleY = railScale;
            // Each face slot's frame and filter follow its face x, so the three slide as one.
            int face2X = (int) CurveEvaluator.evaluate(face2Keys, 2, introTimer);
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Face2.ordinal()].x = face2X;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame2.ordinal()].x = face2X;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter2.ordinal()].x = face2X;
            int face3X = (int) CurveEvaluator.evaluate(face3Keys, 2, introTimer);
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Face3.ordinal()].x = face3X;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame3.ordinal()].x = face3X;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter3.ordinal()].x = face3X;
            int face4X = (int) CurveEvaluator.evaluate(face4Keys, 2, introTimer);
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Face4.ordinal()].x = face4X;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame4.ordinal()].x = face4X;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter4.ordinal()].x = face4X;
            int bustUpX = (int) CurveEvaluator.evaluate(bustUpKeys, 2, introTimer);
            // Only the selected portrait layer slides in.
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAfro.ordinal() + selectedChoice].x = bustUpX;
            int nameX = (int) CurveEvaluator.evaluate(charaNameKeys, 2, introTimer);
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()].x = nameX;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameConcent.ordinal()].x = nameX;
            int nameFrameX = (int) CurveEvaluator.evaluate(charaNameFrameKeys, 2, introTimer);
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameFrame.ordinal()].x = nameFrameX;
            // Blood layer 1 appears at frame 12 and layer 3 at 16; layer 2 is not turned on here.
            if (introTimer >= 12.0f) {
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained1.ordinal()].enabled = true;
            }
            if (introTimer >= 16.0f) {
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained3.ordinal()].enabled = true;
            }
            introTimer++;
            // After frame 20 the counter stands at 21, so this block no longer runs, the state
            // becomes CharaSelect and the arrows appear.
            if (introTimer > 20.0f) {
                state = CharaSelectState.ECharaSelectState_CharaSelect;
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeft.ordinal()].enabled = true;
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRight.ordinal()].enabled = true;
            }
        }
        // Animation steps run in this order every frame; updateTouchRail runs before
        // handleCursorInput, so a speed set by an arrow press first moves the rail on the next
        // frame.
        updateCharaName();
        updateBustUp();
        updateEndDirection();
        updateTouchRail();
        handleCursorInput();
        charaSelected = false;
        boolean handled;
        switch (state) {
            case ECharaSelectState_StartDirection:
                handled = true;
                break;
            case ECharaSelectState_CharaSelect:
                // A pick is accepted only while the rail is at rest.
                if (railState == CharaSelectRailState.ECharaSelectRailState_Stop) {
                    stopTimer++;
                    boolean picked;
                    // Face3 shows slotChoices[2], the centred choice, so either the Face3
                    // contains(4) test or a touch in phase 4 inside x 80..240 and y 80..335 after
                    // at least 10 stopped frames picks it.
                    if (sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Face3.ordinal()].contains(4)) {
                        picked = true;
                    } else {
                        TouchInput input = TouchInput.getInstance();
                        if (input.touchCount != 0) {
                            TouchState touch = input.getTouch(0);
                            if (touch.phase == 4 && stopTimer >= 10.0f && touch.position.x >= 80.0f && touch.position.x <= 240.0f && touch.position.y >= 80.0f && touch.position.y <= 335.0f) {
                                picked = true;
                            } else {
                                picked = false;
                            }
                        } else {
                            picked = false;
                        }
                    }
                    charaSelected = picked;
                    if (picked) {
                        // Random female: draws an index in 0 to choiceCount-4 and retries until
                        // the character falls in the Alice01 to Zukin02 ordinal range, then finds
                        // that character's choice. With choiceCount 18, nextInt(15) gives 0 to 14.
                        if (selectedChoice == CharaSelectChoice.ECharaSelectChoice_RandomFemale.ordinal()) {
                            int pick;
                            do {
                                pick = random.nextInt(choiceCount - 3);
                            } while (charaList[pick] == CharaId.eSKChara_Num || charaList[pick].ordinal() < CharaId.eSKChara_Alice01.ordinal() || charaList[pick].ordinal() > CharaId.eSKChara_Zukin02.ordinal());
                            for (int i = 0; i < CharaSelectChoice.ECharaSelectChoice_Count.ordinal(); i++) {
                                if (avatars[i].charaId == charaList[pick]) {
                                    selectedChoice = i;
                                    break;
                                }
                            }
                        } else if (selectedChoice == CharaSelectChoice.ECharaSelectChoice_RandomMale.ordinal()) {
                            int pick;
                            do {
                                pick = random.nextInt(choiceCount - 3);
                            } while (charaList[pick] == CharaId.eSKChara_Num || charaList[pick].ordinal() < CharaId.eSKChara_Afro01.ordinal() || charaList[pick].ordinal() > CharaId.eSKChara_Zero01.ordinal());
                            for (int i = 0; i < CharaSelectChoice.ECharaSelectChoice_Count.ordinal(); i++) {
                                if (avatars[i].charaId == charaList[pick]) {
                                    selectedChoice = i;
                                    break;
                                }
                            }
                        } else if (selectedChoice == CharaSelectChoice.ECharaSelectChoice_RandomAll.ordinal()) {
                            // Random all takes a single draw with no range test.
                            int pick = random.nextInt(choiceCount - 3);
                            for (int i = 0; i < CharaSelectChoice.ECharaSelectChoice_Count.ordinal(); i++) {
                                if (avatars[i].charaId == charaList[pick]) {
                                    selectedChoice = i;
                                    break;
                                }
                            }
                        }
                        // Stores the final character in the shared display settings, then starts
                        // the end animation with decided still false, so the OK sprite plays.
                        GameState.getInstance().getDisplayInfo().charaId = avatars[selectedChoice].charaId;
                        sound.stopIfCurrent(6);
                        sound.preload(67);
                        startEndDirection();
                    }
                    // When the idle timer runs out while at rest, a sound is requested for Afro01,
                    // Emi01 or Zukin01 only; sePlayed keeps it to once per rest, and
                    // updateTouchRail clears it when the rail next comes to rest.
                    if (!sePlayed && tempo.isFinished()) {
                        if (avatars[selectedChoice].charaId == CharaId.eSKChara_Afro01) {
                            sound.preload(75);
                        } else if (avatars[selectedChoice].charaId == CharaId.eSKChara_Emi01) {
                            sound.preload(76);
                        } else if (avatars[selectedChoice].charaId == CharaId.eSKChara_Zukin01) {
                            sound.preload(77);
                        }
                        sePlayed = true;
                        handled = true;
                    } else {
                        handled = true;
                    }
                } else {
                    stopTimer = 0.0f;
                    handled = true;
                }
                break;
            case ECharaSelectState_EndDirection:
                // Stays in EndDirection until updateEndDirection clears ending, then moves to End,
                // and the next frame returns false.
                if (!ending) {
                    state = CharaSelectState.ECharaSelectState_End;
                }
                handled = true;
                break;
            case ECharaSelectState_End:
                handled = false;
                break;
            default:
                handled = true;
                break;
        }
        // The controller updates after the state step in every state.
        touchInput.update();
        return handled;
    }

    /**
     * Handles arrow presses while the rail is at rest, then animates the arrows. A left press sets
     * speed +12 toward the previous choice and a right press -12 toward the next; both start the
     * name and portrait changes at once. At 12 px per frame held at 11.9 after decay, the rail
     * crosses 121 px on the eleventh frame (130.9 px) and stops there.
     */
    public void handleCursorInput() {
        boolean cursorIdle;
        if (state == CharaSelectState.ECharaSelectState_CharaSelect && railState == CharaSelectRailState.ECharaSelectRailState_Stop && !ending) {
            if (sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeft.ordinal()].contains(4)) {
                arrowDirection = ArrowDirection.EArrow_L.ordinal();
                arrowTimer = 0.0f;
                arrowActive = true;
                railSpeed = 12.0f;
                int adjacent = getAdjacentChoice(false);
                startNameFade(true, adjacent);
                startBustUpTransition(false, adjacent);
                cursorIdle = false;
            } else if (sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRight.ordinal()].contains(4)) {
                arrowDirection = ArrowDirection.EArrow_R.ordinal();
                arrowTimer = 0.0f;
                arrowActive = true;
                railSpeed = -12.0f;
                int adjacent = getAdjacentChoice(true);
                startNameFade(true, adjacent);
                startBustUpTransition(true, adjacent);
                cursorIdle = false;
            } else {
                // cursorIdle is true only when input was possible but no arrow was hit; while the
                // rail is moving it is false.
                cursorIdle = true;
            }
        } else {
            cursorIdle = false;
        }
        if (state == CharaSelectState.ECharaSelectState_CharaSelect) {
            // In CharaSelect an idle frame re-enables the touch controller and hides the arrow
            // shadows, and a busy frame disables the controller and shows them.
            if (cursorIdle) {
                if (!touchInput.isEnabled()) {
                    touchInput.setEnabled(true);
                }
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeftShadow.ordinal()].enabled = false;
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRightShadow.ordinal()].enabled = false;
            } else {
                touchInput.setEnabled(false);
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeftShadow.ordinal()].enabled = true;
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRightShadow.ordinal()].enabled = true;
            }
        }
        // The bob only runs on idle frames, so the arrows freeze while the rail moves.
        if (cursorIdle) {
            float cursorOffset = CurveEvaluator.evaluate(cursorKeys, 2, cursorBlinkTimer);
            int cursorLeftX = spritePositions[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeft.ordinal()][0] - (int) cursorOffset;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeft.ordinal()].x = cursorLeftX;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeftShadow.ordinal()].x = cursorLeftX;
            int cursorRightX = (int) cursorOffset + spritePositions[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRight.ordinal()][0];
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRight.ordinal()].x = cursorRightX;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRightShadow.ordinal()].x = cursorRightX;
            cursorBlinkTimer++;
            // The timer wraps once it passes 10, so the bob repeats every 11 frames.
            if (cursorBlinkTimer > cursorKeys[1].time) {
                cursorBlinkTimer = 0;
            }
        }
        // While a pulse plays, changeReqMode is kept at Button so the coming slot crossing does
        // not start a second name and portrait change.
        if (arrowDirection != ArrowDirection.EArrow_None.ordinal()) {
            changeReqMode = ChangeReqMode.EChangeReqMode_Button.ordinal();
            float arrowScale = CurveEvaluator.evaluate(arrowKeys, 3, arrowTimer);
            if (arrowDirection == ArrowDirection.EArrow_L.ordinal()) {
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeft.ordinal()].scaleX = arrowScale;
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeft.ordinal()].scaleY = arrowScale;
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeftShadow.ordinal()].scaleX = arrowScale;
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeftShadow.ordinal()].scaleY = arrowScale;
            } else {
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRight.ordinal()].scaleX = arrowScale;
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRight.ordinal()].scaleY = arrowScale;
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRightShadow.ordinal()].scaleX = arrowScale;
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRightShadow.ordinal()].scaleY = arrowScale;
            }
            arrowTimer++;
            // Seven frames, 0 through 6, cover the whole pulse curve.
            if (arrowTimer >= 7.0f) {
                arrowDirection = ArrowDirection.EArrow_None.ordinal();
            }
        }
    }

    /**
     * Turns touch into rail speed, moves the rail and steps selectedChoice each time it crosses a
     * 121 px slot. A nonzero speed decays by 5% per frame but is held at ±11.9 once below 12, so
     * it never reaches zero by itself; only a crossing at under 12 px per frame, or a still drag,
     * stops it.
     */
    public void updateTouchRail() {
        TouchInput input = TouchInput.getInstance();
        if (input.touchCount >= 1) {
            // touchTemp keeps its last value when no finger is down.
            touchTemp.x = (int)input.getPosition(0).x;
            touchTemp.y = (int)input.getPosition(0).y;
        }
        if (Math.abs(railSpeed) > 0.0f) {
            railSpeed *= 0.95f;
            if (Math.abs(railSpeed) < 12.0f) {
                if (railSpeed > 0.0f) {
                    railSpeed =  11.9f;
                } else {
                    railSpeed = -11.9f;
                }
            }
        }
        // A drag counts only in CharaSelect with no arrow move running, and only from the second
        // frame of a single held touch inside touchArea, since touchHeld is set further down.
        if (state == CharaSelectState.ECharaSelectState_CharaSelect && !arrowActive && input.touchCount == 1 && GameUtil.isPointInRect(touchTemp, touchArea) && touchHeld) {
            if (!railStarted) {
                // The drag must move more than 2 px in one frame before the rail follows; below
                // that the rail is held still.
                float dragDelta = touchPos.x - touchTemp.x;
                if (dragDelta < -2.0 || dragDelta > 2.0) {
                    railStarted = true;
                } else {
                    railSpeed = 0.0f;
                }
            }
            if (railStarted) {
                // Speed is 0.3 times the finger's movement since the last frame: a move from x 100
                // to 110 gives +3.
                railSpeed = (touchPos.x - touchTemp.x) * -1.0f * 0.3f;
            }
            changeReqMode = ChangeReqMode.EChangeReqMode_Rail.ordinal();
        }
        // Speed is clamped to ±40, which is under one slot width, so at most one crossing happens
        // per frame.
        if (railSpeed > 40.0f) {
            railSpeed = 40.0f;
        }
        if (railSpeed < -40.0f) {
            railSpeed = -40.0f;
        }
        // touchPos is updated after the drag test so the test above compares against the previous
        // frame; lifting or leaving the area ends the drag.
        if (input.touchCount == 1 && GameUtil.isPointInRect(touchTemp, touchArea)) {
            if (!touchHeld) {
                touchHeld = true;
                touchStartX = touchTemp.x;
            }
            touchPos.x = touchTemp.x;
            touchPos.y = touchTemp.y;
        } else {
            railStarted = false;
            touchHeld = false;
        }
        float abs = Math.abs(railSpeed);
        // At rest only when both speed and offset are zero; entering rest restarts the idle timer
        // and allows its sound again.
        if (abs == 0.0f && railOffset == 0.0f) {
            if (railState != CharaSelectRailState.ECharaSelectRailState_Stop) {
                tempo.setDurationSeconds(22.0);
                sePlayed = false;
            }
            railState = CharaSelectRailState.ECharaSelectRailState_Stop;
        } else {
            railState = CharaSelectRailState.ECharaSelectRailState_Spining;
        }
        // A rail released with zero speed but off centre is nudged at 6 px, then held at 11.9 on
        // later frames: toward the next crossing on the right for offsets 0 to 121, and to the
        // left otherwise. An offset of 50 goes +6, then +11.9 per frame, until it passes 121.
        if (railState == CharaSelectRailState.ECharaSelectRailState_Spining && input.touchCount == 0 && abs == 0.0f && railOffset != 0.0f) {
            if (railOffset >= 0.0f && railOffset < 121.0f) {
                railSpeed = 6.0f;
            } else {
                railSpeed = 6.0f * -1.0f;
            }
        }
        if (railSpeed != 0.0f) {
            // One face slot on the rail is 121 px wide.
            railOffset += railSpeed;
            cursorGroup.x = (int)railOffset;
            int laps;
            // laps is the number of whole slots in the offset; any nonzero value means a crossing
            // this frame.
            if (railOffset != 0.0f && railSpeed != 0.0f) {
                laps = (int)(Math.abs(railOffset) / 121.0f);
            } else {
                laps = 0;
            }
            int choiceIdx = -1;
            // Finds the current choice's rail index; the crossing moves it one step, wrapping at
            // either end.
            for (int i = 0; i < choiceCount; i++) {
                if (choiceOrder[i] == selectedChoice) {
                    choiceIdx = i;
                    break;
                }
            }
            boolean crossed;
            if (railSpeed > 0.0f) {
                if (laps == 0) {
                    crossed = false;
                } else {
                    choiceIdx--;
                    if (choiceIdx < 0) {
                        choiceIdx += choiceCount;
                    }
                    // Keeps only the remainder past the slot, so with speed 40 an offset of 150
                    // steps one choice and continues from 29.
                    while (railOffset > 121.0f) {
                        railOffset -= 121.0f;
                    }
                    crossed = true;
                }
            } else if (laps == 0) {
                crossed = false;
            } else {
                choiceIdx++;
                if (choiceIdx >= choiceCount) {
                    choiceIdx -= choiceCount;
                }
                while (railOffset < -121.0f) {
                    railOffset += 121.0f;
                }
                crossed = true;
            }
            if (crossed) {
                int newChoice = choiceOrder[choiceIdx];
                // Only a drag starts the name and portrait change here, with the name starting
                // mid-curve; arrow presses have already started theirs.
                if (changeReqMode == ChangeReqMode.EChangeReqMode_Rail.ordinal()) {
                    startNameFade(false, newChoice);
                    startBustUpTransition(railSpeed < 0.0f, newChoice);
                }
                // A crossing at under 12 px per frame stops the rail dead, centred on the new
                // slot; faster spins carry on.
                if (Math.abs(railSpeed) < 12.0f) {
                    railOffset = 0.0f;
                    railSpeed = 0.0f;
                }
                cursorGroup.x = (int)railOffset;
                if (railSpeed == 0.0f) {
                    arrowActive = false;
                }
                // Recentres the strip on the new choice and reloads the face handles, so the
                // shifted cursorGroup shows the right faces, then requests sound 58.
                selectedChoice = newChoice;
                scrollToChoice(newChoice);
                updateFaceSprites();
                sound.preload(58);
            }
            return;
        }
    }

    /**
     * Points each face slot at the face sprite of the choice in slotChoices, using avatars.x as
     * the sprite index.
     */
    public void updateFaceSprites() {
        for (int i = 0; i < 5; i++) {
            int choice = slotChoices[i];
            int spriteIndex = avatars[choice].x;
            int handle = spriteHandles[spriteIndex];
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Face1.ordinal() + i].setHandle(handle);
        }
    }

    /**
     * Draws stageGroup, then cursorGroup, then the touch controller on top.
     */
    public void drawAll() {
        stageGroup.draw();
        cursorGroup.draw();
        touchInput.draw();
    }

    /**
     * Plays the name swap by driving the scaleX of the name and its frame from nameFadeKeys. The
     * timer moves in whole frames, so it lands on frame 7 where the value is exactly 0; at that
     * frame the label switches to fadeChoice, using the Concent layer for Concent and the shared
     * name layer for the rest.
     */
    public void updateCharaName() {
        if (nameFading) {
            float nameAlpha = CurveEvaluator.evaluate(nameFadeKeys, 3, nameFadeTimer);
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()].scaleX = nameAlpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameFrame.ordinal()].scaleX = nameAlpha;
            if (nameAlpha == 0.0f) {
                int nameSprite = avatars[fadeChoice].y;
                if (fadeChoice == CharaSelectChoice.ECharaSelectChoice_Concent.ordinal()) {
                    sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()].enabled = false;
                    sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameConcent.ordinal()].enabled = true;
                } else {
                    sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()].enabled = true;
                    sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameConcent.ordinal()].enabled = false;
                    sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()].setHandle(spriteHandles[nameSprite]);
                }
            }
            nameFadeTimer++;
            // The curve ends at frame 10, so the swap stops at 11 and resets the timer.
            if (nameFadeTimer >= 11.0f) {
                nameFading = false;
                nameFadeTimer = 0.0f;
            }
        }
    }

    /**
     * Plays one portrait change over nine frames: the old layer fades out over frames 0 to 5 while
     * the new one waits 320 px off-screen and slides to its rest x over frames 4 to 8.
     */
    public void updateBustUp() {
        if (bustUpActive) {
            int fromLayer = bustUpFromChoice + CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAfro.ordinal();
            int toLayer = bustUpTargetChoice + CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAfro.ordinal();
            // On the first frame the slide keys are filled in for the target: bustUpRight starts
            // the portrait 320 px right of rest, otherwise 320 px left. The arrow to the right and
            // a leftward drag both pass right.
            if (bustUpTimer == 0.0f) {
                float startX;
                if (bustUpRight) {
                    startX = spritePositions[toLayer][0] + 320.0f;
                } else {
                    startX = spritePositions[toLayer][0] - 320.0f;
                }
                bustUpSlideKeys[0].value = startX;
                bustUpSlideKeys[1].value = startX;
                bustUpSlideKeys[2].value = spritePositions[toLayer][0];
                sprites[toLayer].enabled = true;
                sprites[toLayer].color = -1;
            }
            // Fade out the previous bust-up through the alpha byte of its color.
            int alpha = (int)(CurveEvaluator.evaluate(bustUpAlphaKeys, 2, bustUpTimer) * 255.0f);
            sprites[fromLayer].color = alpha << 24 | 0xFFFFFF;
            float slideX = CurveEvaluator.evaluate(bustUpSlideKeys, 3, bustUpTimer);
            sprites[toLayer].x = (int)slideX;
            bustUpTimer++;
            // After frame 8 the old portrait is hidden, but its color stays at the last alpha
            // until startBustUpTransition resets it.
            if (bustUpTimer >= 9.0f) {
                bustUpActive = false;
                bustUpTimer = 0.0f;
                sprites[fromLayer].enabled = false;
            }
        }
    }

    /**
     * Enters EndDirection, disables touch and restarts the end frame counter; updateEndDirection
     * then runs the animation and updateRail finishes it.
     */
    public void startEndDirection() {
        state = CharaSelectState.ECharaSelectState_EndDirection;
        touchInput.setEnabled(false);
        ending = true;
        endTimer = 0.0f;
    }

    /**
     * Plays the 30-frame exit: hides the arrows each frame, spins in the OK sprite unless decided,
     * shrinks the face slots one after another, and from frame 15 slides the portraits 50 px and
     * the names 20 px left per frame while the rail folds away.
     */
    public void updateEndDirection() {
        if (ending) {
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeft.ordinal()].enabled = false;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorLeftShadow.ordinal()].enabled = false;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRight.ordinal()].enabled = false;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CursorRightShadow.ordinal()].enabled = false;
            if (!decided) {
                Tween okSprite = sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_OK.ordinal()];
                // OK appears at frame 2, spins and shrinks until frame 8, and from frame 15 slides
                // left 20 px per frame.
                okSprite.enabled = endTimer >= 2.0f;
                if (endTimer >= 15.0f) {
                    okSprite.x = (int)(okSprite.x - 20.0f);
                }
                okSprite.rotation = CurveEvaluator.evaluate(okScaleKeys, 2, endTimer);
                okSprite.scaleY = okSprite.scaleX = CurveEvaluator.evaluate(okAlphaKeys, 2, endTimer);
            }
            // Each face slot's frame and filter shrink with it, and the centre frame and cursor
            // follow face3.
            float face4Alpha = CurveEvaluator.evaluate(face4FadeKeys, 2, endTimer);
            float face3Alpha = CurveEvaluator.evaluate(face3FadeKeys, 2, endTimer);
            float face2Alpha = CurveEvaluator.evaluate(face2FadeKeys, 2, endTimer);
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Face2.ordinal()].scaleX = face2Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Face2.ordinal()].scaleY = face2Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame2.ordinal()].scaleX = face2Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame2.ordinal()].scaleY = face2Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter2.ordinal()].scaleX = face2Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter2.ordinal()].scaleY = face2Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Face3.ordinal()].scaleX = face3Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Face3.ordinal()].scaleY = face3Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame3.ordinal()].scaleX = face3Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame3.ordinal()].scaleY = face3Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter3.ordinal()].scaleX = face3Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter3.ordinal()].scaleY = face3Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Face4.ordinal()].scaleX = face4Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Face4.ordinal()].scaleY = face4Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame4.ordinal()].scaleX = face4Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFrame4.ordinal()].scaleY = face4Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter4.ordinal()].scaleX = face4Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_NoChoiceFilter4.ordinal()].scaleY = face4Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_ChoiceFrame.ordinal()].scaleX = face3Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_ChoiceFrame.ordinal()].scaleY = face3Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_ChoiceCursor.ordinal()].scaleX = face3Alpha;
            sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_ChoiceCursor.ordinal()].scaleY = face3Alpha;
            if (endTimer >= 15.0f) {
                float railFade = CurveEvaluator.evaluate(railFadeKeys, 2, endTimer);
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Rail.ordinal()].scaleY = railFade;
                // Every portrait layer moves, visible or not, so a portrait mid-slide also leaves.
                for (int choice = 0; choice < CharaSelectChoice.ECharaSelectChoice_Count.ordinal(); choice++) {
                    int layer = CharaSelectOnScreenData.ECharaSelectOnScreenData_BustUpAfro.ordinal() + choice;
                    Tween bustUp = sprites[layer];
                    bustUp.x = (int)(bustUp.x - 50.0f);
                }
                Tween nameSprite = sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaName.ordinal()];
                nameSprite.x = (int)(nameSprite.x - 20.0f);
                Tween nameConcentSprite = sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameConcent.ordinal()];
                nameConcentSprite.x = (int)(nameConcentSprite.x - 20.0f);
                Tween nameFrameSprite = sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_CharaNameFrame.ordinal()];
                nameFrameSprite.x = (int)(nameFrameSprite.x - 20.0f);
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained1.ordinal()].enabled = false;
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained2.ordinal()].enabled = false;
                sprites[CharaSelectOnScreenData.ECharaSelectOnScreenData_Bloodstained3.ordinal()].enabled = false;
            }
            endTimer++;
            // Clearing ending after frame 29 lets updateRail move to End on this same frame.
            if (endTimer >= 30.0f) {
                ending = false;
            }
        }
    }
}
