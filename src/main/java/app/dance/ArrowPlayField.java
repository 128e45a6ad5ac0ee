/*
 * Runs one player's four-lane arrow play field. It turns a chart into note objects and scrolls
 * them from a waiting list into an on-screen list. It maps panel touches to per-lane input, judges
 * taps, jumps and held freezes against timing windows, and keeps the life gauge, combo and score
 * that the HUD drawing methods show. initPlay loads textures and sprites and calls loadSettings;
 * it has to run before loadNotes, which reads the sprite ids, visibility mode and scroll rate set
 * up there. Each frame updateFrame runs effects, tint animation, touch sampling, judgement for the
 * play type, scrolling, movement, misses and scoring in that order, and draw then renders; release
 * frees everything. The static scratch arrays are shared by every instance and reused each frame.
 */
package app.dance;

import app.sprite.GameState;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.game.GamePlayType;
import app.game.GameUtil;
import app.game.MusicLevel;
import app.game.ResultRank;
import app.game.SongData;
import app.option.Difficulty;
import app.option.OptionSettings;
import app.ssq.SsqNote;
import app.util.Stopwatch;
import app.util.TouchState;
import app.render.Rect;
import app.render.Rect2;
import app.render.RenderUtil;
import app.render.Node;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.render.Vec2;
import app.stage.SoundManager;

import com.obririx.android.ddrs_android.DDRS_Android;

import java.util.ArrayList;

public class ArrowPlayField {
   /**
    * Sized from the Count entry of SoundId; it sets the length of imageIds and of the texture load
    * and release loops, so each SoundId below Count gets one texture.
    */
   private static final int IMAGE_COUNT = SoundId.Count.getIndex();
   // Color cycles used to tint the flowing arrows
   private static Rect2[] ARROW_TINTS = {new Rect2(0.1F, 0.1F, 1.0F, 1.0F), new Rect2(0.1F, 0.95F, 0.95F, 1.0F),
         new Rect2(0.1F, 0.9F, 0.9F, 1.0F), new Rect2(0.55F, 0.95F, 0.5F, 1.0F), new Rect2(1.0F, 1.0F, 0.1F, 1.0F),
         new Rect2(1.0F, 0.55F, 0.1F, 1.0F), new Rect2(1.0F, 0.1F, 0.1F, 1.0F), new Rect2(0.55F, 0.1F, 0.55F, 1.0F)};
   /**
    * Each four-entry cycle runs out and back, its last entry repeating the second, so stepping
    * through the rows initArrowTables builds returns smoothly to the start. updateAnimFrame2 uses
    * this one for the first tint set. The fourth Rect2 value is the alpha, read and written
    * elsewhere as bottom.
    */
   private static Rect2[] SHOCK_TINTS = {new Rect2(0.94F, 0.04F, 0.06F, 1.0F), new Rect2(0.94F, 0.49F, 0.05F, 1.0F),
         new Rect2(0.94F, 0.94F, 0.04F, 1.0F), new Rect2(0.94F, 0.49F, 0.05F, 1.0F)};
   /**
    * Four-step cycle that updateAnimFrame2 uses, through holdTintTable, for the second tint set.
    */
   private static Rect2[] HOLD_TINTS = {new Rect2(0.03F, 0.21F, 0.75F, 1.0F), new Rect2(0.25F, 0.45F, 0.83F, 1.0F),
         new Rect2(0.48F, 0.69F, 0.9F, 1.0F), new Rect2(0.25F, 0.45F, 0.83F, 1.0F)};
   /**
    * Four-step cycle that updateAnimFrame2 uses for both the third and the fourth tint set.
    */
   private static Rect2[] ROLL_TINTS = {new Rect2(0.43F, 0.02F, 0.56F, 1.0F), new Rect2(0.77F, 0.2F, 0.75F, 1.0F),
         new Rect2(1.0F, 0.39F, 0.94F, 1.0F), new Rect2(0.77F, 0.2F, 0.75F, 1.0F)};
   /**
    * The red, blue, yellow and green cycles feed updateAnimFrameB, one per tint set in that order,
    * each pulsing from full color through a paler step to white and back.
    */
   private static Rect2[] RED_TINTS = {new Rect2(1.0F, 0.0F, 0.0F, 1.0F), new Rect2(1.0F, 0.5F, 0.5F, 1.0F),
         new Rect2(1.0F, 1.0F, 1.0F, 1.0F), new Rect2(1.0F, 0.5F, 0.5F, 1.0F)};
   private static Rect2[] BLUE_TINTS = {new Rect2(0.0F, 0.0F, 1.0F, 1.0F), new Rect2(0.5F, 0.5F, 1.0F, 1.0F),
         new Rect2(1.0F, 1.0F, 1.0F, 1.0F), new Rect2(0.5F, 0.5F, 1.0F, 1.0F)};
   private static Rect2[] YELLOW_TINTS = {new Rect2(1.0F, 1.0F, 0.0F, 1.0F), new Rect2(1.0F, 1.0F, 0.5F, 1.0F),
         new Rect2(1.0F, 1.0F, 1.0F, 1.0F), new Rect2(1.0F, 1.0F, 0.5F, 1.0F)};
   private static Rect2[] GREEN_TINTS = {new Rect2(0.0F, 1.0F, 0.0F, 1.0F), new Rect2(0.5F, 1.0F, 0.5F, 1.0F),
         new Rect2(1.0F, 1.0F, 1.0F, 1.0F), new Rect2(0.5F, 1.0F, 0.5F, 1.0F)};
   /**
    * Reused by hitTestPanel for every lookup so touch testing allocates nothing; being static, it
    * is shared by all instances.
    */
   private static Vec2 scratchPoint = new Vec2();
   /**
    * Single-element tint array for the white flash overlay in drawFlowNote, filled lazily on first
    * use.
    */
   private static Rect2[] singleTint = new Rect2[1];
   /**
    * Filled by assignTints with references into tintSetTable for each arrow of a jump note, so its
    * contents change on every assignTints call.
    */
   private static Rect2[] freezeTints = new Rect2[4];
   /**
    * Digit scratch for drawCombo, cleared before each split.
    */
   private static int[] comboDigits = {0, 0, 0, 0};
   /**
    * Scratch pair for updateNoteColors: the A array receives a copied tint set and the B array the
    * direction-rotated result, both reset to white per note by resetTempTints.
    */
   private static Rect2[] tempTintsA = new Rect2[4];
   private static Rect2[] tempTintsB = new Rect2[4];
   // Touch types in the order in which one may take over a lane
   private static int[] judgeOrder = {0, 3, 4, 2, 1};
   /**
    * Per-lane touch type that won the priority contest in updateTouches this frame; zeroed at the
    * start of every sample.
    */
   private static int[] judgeState = new int[4];
   /**
    * Timestamp of the touch stored in judgeState for the same lane, used to date the lane's input.
    */
   private static long[] judgeTime = new long[4];
   /**
    * Screen positions of the seven score places, rightmost first: drawDifficulty puts digits[i] at
    * entry i, so entry 0 holds the ones digit and entry 3 the thousands.
    */
   private static int[][] bigNumberPos = {{122, 462}, {105, 462}, {88, 462}, {66, 462}, {49, 462}, {32, 462}, {10, 462}};
   /**
    * Comma positions: the first sits between the hundreds and thousands places (x 88 and 66), the
    * second between the hundred-thousands and millions places (x 32 and 10).
    */
   private static int[][] commaPos = {{83, 462}, {27, 462}};
   /**
    * Combo digit positions, ones digit first, drawn right to left.
    */
   private static int[][] comboPos = {{126, 191}, {94, 191}, {62, 191}, {30, 191}};
   /**
    * Top-left positions of the per-lane hit effect, one per lane in Left, Down, Up, Right order.
    */
   private static int[][] effectPos = {{5, 50}, {84, 50}, {165, 50}, {245, 50}};
   /**
    * Clip rectangles for the two pieces of the wrapping gauge texture, rewritten on every
    * drawGauge call.
    */
   private static Rect clipTop = new Rect();
   private static Rect clipBottom = new Rect();
   /**
    * Score digit scratch for drawDifficulty, one slot per place.
    */
   private static int[] scoreDigits = {0, 0, 0, 0, 0, 0, 0};
   /**
    * Starts as the chart length from loadNotes and is lowered each time a filter removes a note
    * from noteList; the judging paths pass it to computeScore as the note total.
    */
   protected int noteCount;
   /**
    * Rival mode: judgements are also written to per-note HitSlot records, life is floored at 1,
    * updateFrame does not report Fail, and loadSettings forces fixed options.
    */
   protected boolean isRival;
   /**
    * True for the Shake play type: touches are cleared instead of read, and the pad panels and the
    * step-zone white overlay are not drawn.
    */
   protected boolean isShakeMode;
   /**
    * Scales both the touch time and the current play time in updateTouches.
    */
   protected float speedRate;
   protected boolean hasBonusFlag;
   /**
    * Screen phase compared with Ready and GameMain to decide whether the combo is drawn and
    * whether the gauge sprite may change.
    */
   protected app.dance.GameState screenState;
   protected SongInfo stageInfo;
   /**
    * Every note built from the chart, indexed by chart position; the lists below hold references
    * to these same objects, and note.index equals the array position.
    */
   protected GameContext[] notes;
   /**
    * Rival records, one per chart note, each also appended to judgedNotes so that
    * judgedNotes.get(note.index) finds a note's record.
    */
   protected HitSlot[] judgeInfos;
   protected int judgeTotal;
   /**
    * Current row of the tint animation cycle; wraps at 8 for arrowTintTable and at 4 for the
    * four-row tables.
    */
   protected int frameIndex;
   /**
    * Height of one whole freeze body segment, 136 after initPlay; each full segment moves the
    * drawing position down by this much.
    */
   protected float noteSpacing;
   /**
    * Full-size clip for a body segment (64 by 136); the next field is the one for the tail (64 by
    * 200).
    */
   protected Rect clipTopRect;
   protected Rect clipBottomRect;
   /**
    * Set to 32 in initPlay; the vertical gap between a freeze head and its end when they enter the
    * screen, and the part of the tail height left out of computeFreezeLength's threshold.
    */
   protected int hiddenOffset;
   protected double playTime;
   /**
    * Maximum point total for updateScore: twice the step count plus twice the freeze count, from
    * setComboScale.
    */
   protected int totalNotesScale;
   protected float speedScale;
   /**
    * Previous frame's time, stored at the end of updateFrame.
    */
   protected double lastTime;
   /**
    * Position in JudgmentTable for judgeTap; advanced once per note it grades.
    */
   protected int judgeIndex;
   /**
    * When false, updateTouches only snapshots and clears the lane input and reads no touches.
    */
   protected boolean usesPlaybackInput;
   /**
    * Difficulty index; computeScore uses level + 1 as the rank that weights gauge gain and loss.
    */
   protected int level;
   /**
    * When true life may fall to 0 and updateFrame can report Fail; when false judgeNote,
    * judgeHold, processFreezes and processMisses floor life at 1 and set hasFailed instead.
    */
   protected boolean allowSkipFail;
   protected boolean hasFailed;
   /**
    * Chooses the tint animation in updateByMode: 0 eight-step cycle with offset sets, 1 eight-step
    * cycle shared by all sets, 2 four-step shock, hold and roll, 3 four-step red, blue, yellow and
    * green.
    */
   protected int visualType;
   /**
    * Scroll speed factor of 1, 1.5, 2 or 3 from loadSettings; it scales freeze lengths, the scroll
    * step and how early notes appear.
    */
   protected float scoreRate;
   /**
    * Lane visibility option: loadNotes reads it for the starting alpha and updateNoteAlpha for the
    * fade direction.
    */
   protected LaneCover visibilityMode;
   /**
    * Any value other than Double makes loadNotes pass the chart through convertNotes.
    */
   protected JumpMode lineType;
   protected boolean hideStepZone;
   /**
    * When set, loadNotes drops every note that is not on a quarter beat through removeNotes.
    */
   protected boolean hasFreezeFlag;
   /**
    * When set, loadNotes turns freezes into plain steps through removeFreezeStarts.
    */
   protected boolean autoLoop;
   protected SideNote[] sideNotes;
   /**
    * Track height in pixels, 426 after initPlay; with scoreRate it fixes how far a note travels
    * between appearing and reaching the receptors.
    */
   protected int trackLength;
   /**
    * 86 after initPlay, the receptor row's center (54 + 32), the same y the freeze code treats as
    * the hold line.
    */
   protected int trackMid;
   /**
    * Set to 426 / 64 / 4 = 1.6640625; multiplied by 4096 it gives the 6816-unit span used for
    * look-ahead and scroll speed.
    */
   protected double pixelsPerBeat;
   protected int currentStep;
   /**
    * Row of the flashing arrow overlay, 0 to 3, set from keyFlag each frame; overlay sprite
    * indices step by four per row.
    */
   protected int animFrame;
   protected int keyFlag;
   /**
    * Factor applied to every judgement window count and to the look-ahead span; a window of n
    * counts spans n * beatLength chart time units.
    */
   protected double beatLength;
   /**
    * Multiplied into scrollOffset by moveNotes for each frame's movement.
    */
   protected double speedMul;
   /**
    * Per-update y step from scrollOffsetValue, negative for a positive beatLength so notes move up
    * the screen.
    */
   protected double scrollOffset;
   /**
    * With baseOffset, maps a touch time into chart time: touchX = baseOffset + (touchY -
    * timeOffset) * beatLength.
    */
   protected double timeOffset;
   protected double baseOffset;
   protected Rect2 whiteTint;
   /**
    * Current combo, reset on any judgement worse than Great, on any miss and on any failed freeze.
    */
   protected int comboCount;
   /**
    * Tail height minus hiddenOffset, 200 - 32 = 168 after initPlay; computeFreezeLength compares a
    * freeze's remaining length with it to decide whether body segments are needed.
    */
   protected float gaugeRectHeightDelta;
   /**
    * Texture ids indexed by SoundId, loaded in initPlay and released in release.
    */
   private int[] imageIds = new int[IMAGE_COUNT];
   private final int laneCount;
   private final int laneCountCopy;
   /**
    * Lane indices Left 0, Down 1, Up 2, Right 3, the same order the code uses for stepZones,
    * effect cells and the lane bits 1, 2, 4 and 8.
    */
   public final int laneLeft;
   public final int laneDown;
   public final int laneUp;
   public final int laneRight;
   public final int noteWidth;
   public final int noteHeight;
   public final int freezeLaneLeft;
   public final int freezeLaneDown;
   /**
    * Receptor positions; the same x values 9, 88, 169 and 248 appear as literals in note placement
    * and jump drawing.
    */
   public final int leftArrowX;
   public final int leftArrowY;
   public final int downArrowX;
   public final int downArrowY;
   public final int upArrowX;
   public final int upArrowY;
   public final int rightArrowX;
   public final int rightArrowY;
   /**
    * Pad panel positions, equal to the holdZones values set in initPlay.
    */
   public final int leftPanelX;
   public final int leftPanelY;
   public final int downPanelX;
   public final int downPanelY;
   public final int upPanelX;
   public final int upPanelY;
   public final int rightPanelX;
   public final int rightPanelY;
   /**
    * Equal to the rollZones values that drawPanels uses as panel sprite positions.
    */
   public final int leftFreezeX;
   public final int leftFreezeY;
   public final int downFreezeX;
   public final int downFreezeY;
   public final int upFreezeX;
   public final int upFreezeY;
   public final int rightFreezeX;
   public final int rightFreezeY;
   /**
    * Sprite handles indexed by ArrowSprite; -1 marks slots with no sprite, which release skips.
    */
   protected int[] effectSprites;
   /**
    * HUD sprite handles indexed by ItemSpriteId; -1 marks unused slots.
    */
   protected int[] hudSprites;
   protected int[] numberSprites;
   /**
    * Receptor state per lane; active is set by input or by the table-driven judging and cleared by
    * drawPanels after drawing, and drawStepZones reads it for the press scale.
    */
   protected NoteBar[] stepZones;
   protected ArrowState[] holdZones;
   /**
    * Their x, y and length give the pad panel sprite positions in drawPanels.
    */
   protected ArrowState[] rollZones;
   /**
    * Notes still waiting to appear, in chart order; scrollNotes moves them from the front into
    * activeNotes, and the load-time filters remove entries while noteCount follows.
    */
   protected ArrayList noteList;
   /**
    * Notes on screen. The judging methods scan it front to back for the first unjudged note, and
    * notes leave it when a tap path judges them, when a freeze completes, or once judged notes
    * scroll past the top.
    */
   protected ArrayList activeNotes;
   /**
    * Rival HitSlot records indexed by chart note index.
    */
   protected ArrayList judgedNotes;
   protected ArrayList pendingNotes;
   /**
    * Rival side notes moved by moveNotes and dropped by processMisses once posY reaches -5 or
    * less.
    */
   protected ArrayList sideNoteList;
   /**
    * Life gauge: life runs 0 to 1000 and starts at 500, displayLife chases it, and timingDiff and
    * missCount carry the last hit's error and the miss streak into computeScore.
    */
   protected SpriteInfo gauge;
   /**
    * Results shared with the caller, since initPlay stores the caller's record here: judgeCounts
    * is indexed by Judgement index, with slot 6 counting completed freezes.
    */
   protected PlayRecord scoreBoard;
   /**
    * Four animated tint sets of four colors each; updateByMode rewrites them every frame, and
    * tintSetTable and updateNoteColors pick a set by note division, not by lane.
    */
   protected Rect2[] tintLeft;
   protected Rect2[] tintDown;
   protected Rect2[] tintUp;
   protected Rect2[] tintRight;
   protected app.sprite.Rect sourceRect;
   /**
    * One triangular touch region per lane, built in initPlay.
    */
   protected ScoreSet[] judgeAreas;
   /**
    * Small square at the pad center where touches belong to no lane.
    */
   protected app.util.Rect touchArea;
   /**
    * This frame's input per lane, written by updateTouches or cleared by clearTouches; touchY
    * carries the touch time.
    */
   private TouchInput[] touchStates;
   /**
    * Per-lane freeze pieces from initPlay: A plain tail, B plain body, C held tail, D held body.
    */
   protected int[] spriteIdsA;
   protected int[] spriteIdsB;
   protected int[] spriteIdsC;
   protected int[] spriteIdsD;
   protected Rect gaugeRect;
   /**
    * Effect counters: judges[0] shows step judgements and judges[1] freeze results, cells and
    * flags drive the per-lane hit effects, lanes times the combo zoom and maxLanes the receptor
    * flash.
    */
   protected LaneSet effectState;
   /**
    * Rows of four colors per animation step, filled with references to the static cycles by
    * initArrowTables.
    */
   protected Rect2[][] arrowTintTable;
   protected Rect2[][] shockTintTable;
   protected Rect2[][] holdTintTable;
   protected Rect2[][] rollTintTable;
   protected Rect2[][] redTintTable;
   protected Rect2[][] blueTintTable;
   protected Rect2[][] yellowTintTable;
   protected Rect2[][] greenTintTable;
   /**
    * Indexed by NoteDivision index; its rows alias the tint set arrays, with the last two rows
    * sharing tintRight.
    */
   protected Rect2[][] tintSetTable;
   /**
    * Per-lane views of this frame's input built by updateJudgement: lastTouch holds new touches
    * only, lastTouchB new or held ones, endedTouch released ones, and prevTouch last frame's
    * touchStates.
    */
   TouchInput[] lastTouch;
   TouchInput[] lastTouchB;
   TouchInput[] endedTouch;
   TouchInput[] prevTouch;
   /**
    * Judgement window counts from Marvelous to Almost before scaling; lifeBase gives how late a
    * touch may be and lifeBaseB how early, as judgeSimple applies them.
    */
   private int[] lifeBase;
   private int[] lifeBaseB;
   private int lifeDefault;
   /**
    * 1.5 when GameState's isSh03c or isT01c flag is set, otherwise 1.0; it widens the judgement
    * windows, and computeScore divides the timing error back by it.
    */
   private float layoutScale;
   /**
    * Scaled late and early windows, built in the constructor from the tables above.
    */
   private int[] judgeWindowsA;
   private int[] judgeWindowsB;
   private float scaledDefault;

   /**
    * Fixes the layout constants and allocates empty containers; sprites, notes and touch objects
    * are created later by initPlay and loadNotes.
    */
   public ArrowPlayField() {
      laneCount = 2;
      laneCountCopy = 2;
      laneLeft = 0;
      laneDown = 1;
      laneUp = 2;
      laneRight = 3;
      noteWidth = 64;
      noteHeight = 64;
      freezeLaneLeft = 2;
      freezeLaneDown = 2;
      leftArrowX = 9;
      leftArrowY = 54;
      downArrowX = 88;
      downArrowY = 54;
      upArrowX = 169;
      upArrowY = 54;
      rightArrowX = 248;
      rightArrowY = 54;
      leftPanelX = 31;
      leftPanelY = 316;
      downPanelX = 128;
      downPanelY = 372;
      upPanelX = 128;
      upPanelY = 259;
      rightPanelX = 225;
      rightPanelY = 316;
      leftFreezeX = 9;
      leftFreezeY = 302;
      downFreezeX = 99;
      downFreezeY = 361;
      upFreezeX = 99;
      upFreezeY = 246;
      rightFreezeX = 196;
      rightFreezeY = 302;
      effectSprites = new int[ArrowSprite.EArrowSprite_Max.getIndex()];
      hudSprites = new int[ItemSpriteId.ENormalModeItemSprite_Max.getIndex()];
      numberSprites = new int[ArrowAnim.EArrowAnim_Max.getIndex()];
      stepZones = new NoteBar[4];
      holdZones = new ArrowState[4];
      rollZones = new ArrowState[4];
      noteList = new ArrayList<>(512);
      activeNotes = new ArrayList<>(512);
      judgedNotes = new ArrayList<>(512);
      pendingNotes = new ArrayList<>(512);
      sideNoteList = new ArrayList<>(512);
      gauge = new SpriteInfo(this);
      scoreBoard = new PlayRecord();
      tintLeft = new Rect2[4];
      tintDown = new Rect2[4];
      tintUp = new Rect2[4];
      tintRight = new Rect2[4];
      sourceRect = new app.sprite.Rect(0, 0, 0, 0);
      judgeAreas = new ScoreSet[4];
      touchArea = new app.util.Rect();
      touchStates = new TouchInput[4];
      spriteIdsA = new int[4];
      spriteIdsB = new int[4];
      spriteIdsC = new int[4];
      spriteIdsD = new int[4];
      gaugeRect = new Rect();
      effectState = new LaneSet(this);
      arrowTintTable = new Rect2[8][4];
      shockTintTable = new Rect2[4][4];
      holdTintTable = new Rect2[4][4];
      rollTintTable = new Rect2[4][4];
      redTintTable = new Rect2[4][4];
      blueTintTable = new Rect2[4][4];
      yellowTintTable = new Rect2[4][4];
      greenTintTable = new Rect2[4][4];
      tintSetTable = new Rect2[5][4];
      lastTouch = new TouchInput[4];
      lastTouchB = new TouchInput[4];
      endedTouch = new TouchInput[4];
      prevTouch = new TouchInput[4];
      lifeBase = new int[]{2, 5, 16, 20, 23};
      lifeBaseB = new int[]{2, 6, 15, 21, 28};
      lifeDefault = 30;
      layoutScale = !GameState.getInstance().isSh03c && !GameState.getInstance().isT01c ? 1.0F : 1.5F;
      // The casts truncate. Example: with layoutScale 1.5 the late windows 2, 5, 16, 20, 23 become
      // 3, 7, 24, 30, 34, and the early windows 2, 6, 15, 21, 28 become 3, 9, 22, 31, 42.
      judgeWindowsA = new int[]{(int) (lifeBase[0] * layoutScale), (int) (lifeBase[1] * layoutScale), (int) (lifeBase[2] * layoutScale), (int) (lifeBase[3] * layoutScale),
            (int) (lifeBase[4] * layoutScale)};
      judgeWindowsB = new int[]{(int) (lifeBaseB[0] * layoutScale), (int) (lifeBaseB[1] * layoutScale), (int) (lifeBaseB[2] * layoutScale), (int) (lifeBaseB[3] * layoutScale),
            (int) (lifeBaseB[4] * layoutScale)};
      scaledDefault = lifeDefault * layoutScale;
   }

   /**
    * Draws the four pad panels outside Shake mode, using the white version for lanes stepped on
    * this frame, then clears each lane's active flag so the next frame starts unpressed; draw
    * calls drawStepZones first so both see the same flag.
    */
   private void drawPanels() {
      if(!isShakeMode) {
         for(int i = 0; i < 4; i++) {
            if(stepZones[i].active) {
               SpriteRenderer.drawSprite(effectSprites[ArrowSprite.EArrowSprite_WhitePanelLeft.getIndex() + i], 0, rollZones[i + 0].x, rollZones[i + 0].y, rollZones[i + 0].length, 1,
                     1.0F, 1.0F, 0.0F, 6);
            } else {
               SpriteRenderer.drawSprite(effectSprites[ArrowSprite.EArrowSprite_PanelLeft.getIndex() + i], 0, rollZones[i + 0].x, rollZones[i + 0].y, rollZones[i + 0].length, 1, 1.0F,
                     1.0F, 0.0F, 6);
            }
            stepZones[i].active = false;
         }
      }
   }

   /**
    * Draws each on-screen note by type; notes of type Shock have no branch here and are not drawn.
    */
   private void drawNotes() {
      int size = activeNotes.size();
      for(int i = 0; i < size; i++) {
         GameContext note = (GameContext) activeNotes.get(i);
         if(note.noteType == NoteType.Flow) {
            drawFlowNote(note);
         } else if(note.noteType == NoteType.FreezeStart) {
            drawFreezeStart(note);
         } else if(note.noteType == NoteType.FreezeEnd) {
            drawFreezeBody(note);
         }
      }
   }

   /**
    * Draws the difficulty and score window: the difficulty label, then the seven-place score with
    * each comma lit only when the score reaches its place.
    */
   private void drawDifficulty() {
      int[][] numberPos = bigNumberPos;
      int[][] commas = commaPos;
      SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_DifficultyScoreWindow.getIndex()], 0, -20.0F, 442.0F, 1.0F, 1, 1.0F, 1.0F, 0.0F, 6);
      // The label is centered on x 45 using half the width of its UV rectangle; noteStyle's value
      // selects both the UV entry and the sprite.
      app.sprite.Rect levelRect = SpriteTable.getSpriteRect(SpriteTable.findSpriteType(SpriteUV.ESpriteUV_t_03_resident__Beginner.getIndex() + stageInfo.noteStyle.getValue()));
      SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_Beginner.getIndex() + stageInfo.noteStyle.getValue()], 0, 45 - levelRect.right / 2, 445.0F, 1.0F, 1, 1.0F, 1.0F, 0.0F,
            6);
      int[] digits = scoreDigits;
      // splitDigits returns how many digits it wrote, least significant first. Example: score
      // 12345 gives five digits, so the first comma is lit, the second shows its shadow, and the
      // two remaining places are filled by the loop below.
      int digitCount = TimingUtil.splitDigits((int) scoreBoard.score, digits, 7);
      if(digitCount >= 4) {
         SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_Comma.getIndex()], 0, commas[0][0], commas[0][1], 1.0F, 1, 1.0F, 1.0F, 0.0F, 6);
      } else {
         SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_CommaShadow.getIndex()], 0, commas[0][0], commas[0][1], 1.0F, 1, 1.0F, 1.0F, 0.0F, 6);
      }
      if(digitCount >= 7) {
         SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_Comma.getIndex()], 0, commas[1][0], commas[1][1], 1.0F, 1, 1.0F, 1.0F, 0.0F, 6);
      } else {
         SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_CommaShadow.getIndex()], 0, commas[1][0], commas[1][1], 1.0F, 1, 1.0F, 1.0F, 0.0F, 6);
      }
      for(int i = 0; i < digitCount; i++) {
         SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_NumB_0.getIndex() + digits[i]], 0, numberPos[i][0], numberPos[i][1], 1.0F, 1, 1.0F, 1.0F, 0.0F,
               6);
      }
      // Leading places without a digit show a zero or its shadow
      for(; digitCount < 7; digitCount++) {
         int sprite = hudSprites[ItemSpriteId.ENormalModeItemSprite_NumB_0.getIndex()];
         // A lit zero appears only in place 0, which this loop reaches only when splitDigits
         // reported no digits; every other empty place gets the shadow zero.
         if(digitCount != 0) {
            sprite = hudSprites[ItemSpriteId.ENormalModeItemSprite_NumB_Shadow0.getIndex()];
         }
         SpriteRenderer.drawSprite(sprite, 0, numberPos[digitCount][0], numberPos[digitCount][1], 1.0F, 1, 1.0F, 1.0F, 0.0F, 6);
      }
   }

   /**
    * Allocates the shared scratch tints on first use, then resets them all to opaque white so each
    * plain step in updateNoteColors starts from the same state.
    */
   private static void resetTempTints() {
      if(tempTintsA[0] == null) {
         int length = tempTintsA.length;
         for(int i = 0; i < length; i++) {
            tempTintsA[i] = new Rect2(1.0F, 1.0F, 1.0F, 1.0F);
            tempTintsB[i] = new Rect2(1.0F, 1.0F, 1.0F, 1.0F);
         }
      }
      int length = tempTintsA.length;
      for(int i = 0; i < length; i++) {
         tempTintsA[i].set(1.0F, 1.0F, 1.0F, 1.0F);
         tempTintsB[i].set(1.0F, 1.0F, 1.0F, 1.0F);
      }
   }

   /**
    * Copies values into target's existing objects, so target keeps its own instances; source must
    * hold at least target.length entries.
    */
   private void copyTints(Rect2[] target, Rect2[] source) {
      int length = target.length;
      for(int i = 0; i < length; i++) {
         target[i].copyFrom(source[i]);
      }
   }

   /**
    * Rotates a tint set's four colors by the direction case from SwitchMaps, storing references
    * rather than copies, so the alpha written below also lands in the shared tint set objects.
    * Example: case 2 gives the source order 3, 0, 1, 2.
    */
   private void assignTints(Rect2[] target, Rect2[] source, ArrowDirection direction, float alpha) {
      switch(SwitchMaps.direction[direction.ordinal()]) {
      case 1:
         target[0] = source[0];
         target[1] = source[1];
         target[2] = source[2];
         target[3] = source[3];
         break;
      case 2:
         target[0] = source[3];
         target[1] = source[0];
         target[2] = source[1];
         target[3] = source[2];
         break;
      case 3:
         target[0] = source[1];
         target[1] = source[2];
         target[2] = source[3];
         target[3] = source[0];
         break;
      case 4:
         target[0] = source[2];
         target[1] = source[3];
         target[2] = source[0];
         target[3] = source[1];
         break;
      default:
         break;
      }
      for(int i = 0; i < 4; i++) {
         target[i].bottom = alpha;
      }
   }

   /**
    * Draws a plain step. Single-lane masks 1, 2, 4 and 8 use the note's own sprite and position;
    * two-bit masks are jumps drawn at the fixed lane x values, with each arrow's colors rotated by
    * assignTints. Until judged, each arrow also gets the flashing overlay for the current
    * animFrame.
    */
   private void drawFlowNote(GameContext note) {
      Rect2[] flashTint = singleTint;
      Rect2[] headTints = freezeTints;
      if(flashTint[0] == null) {
         flashTint[0] = new Rect2();
      }
      // The overlay is white but takes the note's current alpha from its first tint.
      flashTint[0].set(1.0F, 1.0F, 1.0F, note.tints[0].bottom);
      switch(note.laneMask) {
      case 1:
      case 2:
      case 4:
      case 8:
         SpriteRenderer.drawSpriteFrames(note.sprite, 0, note.x, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F, 5, 4, note.tints, null);
         if(!note.judged) {
            // Overlay sprites are laid out four per animation row in lane order. Example:
            // animFrame 2 on an Up note (direction index 2) picks AnimLeft0 + 8 + 2.
            int sprite = ArrowSprite.EArrowSprite_new__AnimLeft0.getIndex() + animFrame * 4 + note.direction.getIndex();
            SpriteRenderer.drawSpriteFrames(effectSprites[sprite], 0, note.x, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F, 5, 1, flashTint, null);
         }
         break;
      // Mask 3 is Left plus Down; every jump case draws its two lanes the same way, differing only
      // in sprites and x.
      case 3:
         assignTints(headTints, tintSetTable[note.division.getIndex()], ArrowDirection.Left, note.tints[0].bottom);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteLeft.getIndex()], 0, 9.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
               0.0F, 5, 4, headTints, null);
         assignTints(headTints, tintSetTable[note.division.getIndex()], ArrowDirection.Down, note.tints[0].bottom);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteDown.getIndex()], 0, 88.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
               0.0F, 5, 4, headTints, null);
         if(!note.judged) {
            SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__AnimLeft0.getIndex() + animFrame * 4], 0, 9.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
                  0.0F, 5, 1, flashTint, null);
            SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__AnimDown0.getIndex() + animFrame * 4], 0, 88.0F, (float) note.y, note.scale, 1, 1.0F,
                  1.0F, 0.0F, 5, 1, flashTint, null);
         }
         break;
      // Mask 5 is Left plus Up.
      case 5:
         assignTints(headTints, tintSetTable[note.division.getIndex()], ArrowDirection.Left, note.tints[0].bottom);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteLeft.getIndex()], 0, 9.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
               0.0F, 5, 4, headTints, null);
         assignTints(headTints, tintSetTable[note.division.getIndex()], ArrowDirection.Up, note.tints[0].bottom);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteUp.getIndex()], 0, 169.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
               0.0F, 5, 4, headTints, null);
         if(!note.judged) {
            SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__AnimLeft0.getIndex() + animFrame * 4], 0, 9.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
                  0.0F, 5, 1, flashTint, null);
            SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__AnimUp0.getIndex() + animFrame * 4], 0, 169.0F, (float) note.y, note.scale, 0, 1.0F, 1.0F,
                  0.0F, 5, 1, flashTint, null);
         }
         break;
      // Mask 6 is Down plus Up.
      case 6:
         assignTints(headTints, tintSetTable[note.division.getIndex()], ArrowDirection.Down, note.tints[0].bottom);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteDown.getIndex()], 0, 88.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
               0.0F, 5, 4, headTints, null);
         assignTints(headTints, tintSetTable[note.division.getIndex()], ArrowDirection.Up, note.tints[0].bottom);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteUp.getIndex()], 0, 169.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
               0.0F, 5, 4, headTints, null);
         if(!note.judged) {
            SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__AnimDown0.getIndex() + animFrame * 4], 0, 88.0F, (float) note.y, note.scale, 1, 1.0F,
                  1.0F, 0.0F, 5, 1, flashTint, null);
            SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__AnimUp0.getIndex() + animFrame * 4], 0, 169.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
                  0.0F, 5, 1, flashTint, null);
         }
         break;
      // Mask 9 is Left plus Right.
      case 9:
         assignTints(headTints, tintSetTable[note.division.getIndex()], ArrowDirection.Left, note.tints[0].bottom);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteLeft.getIndex()], 0, 9.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
               0.0F, 5, 4, headTints, null);
         assignTints(headTints, tintSetTable[note.division.getIndex()], ArrowDirection.Right, note.tints[0].bottom);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteRight.getIndex()], 0, 248.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
               0.0F, 5, 4, headTints, null);
         if(!note.judged) {
            SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__AnimLeft0.getIndex() + animFrame * 4], 0, 9.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
                  0.0F, 5, 1, flashTint, null);
            SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__AnimRight0.getIndex() + animFrame * 4], 0, 248.0F, (float) note.y, note.scale, 1, 1.0F,
                  1.0F, 0.0F, 5, 1, flashTint, null);
         }
         break;
      // Mask 10 is Down plus Right.
      case 10:
         assignTints(headTints, tintSetTable[note.division.getIndex()], ArrowDirection.Down, note.tints[0].bottom);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteDown.getIndex()], 0, 88.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
               0.0F, 5, 4, headTints, null);
         assignTints(headTints, tintSetTable[note.division.getIndex()], ArrowDirection.Right, note.tints[0].bottom);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteRight.getIndex()], 0, 248.0F, (float) note.y, note.scale, 0, 1.0F, 1.0F,
               0.0F, 5, 4, headTints, null);
         if(!note.judged) {
            SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__AnimDown0.getIndex() + animFrame * 4], 0, 88.0F, (float) note.y, note.scale, 1, 1.0F,
                  1.0F, 0.0F, 5, 1, flashTint, null);
            SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__AnimRight0.getIndex() + animFrame * 4], 0, 248.0F, (float) note.y, note.scale, 1, 1.0F,
                  1.0F, 0.0F, 5, 1, flashTint, null);
         }
         break;
      // Mask 12 is Up plus Right.
      case 12:
         assignTints(headTints, tintSetTable[note.division.getIndex()], ArrowDirection.Up, note.tints[0].bottom);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteUp.getIndex()], 0, 169.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
               0.0F, 5, 4, headTints, null);
         assignTints(headTints, tintSetTable[note.division.getIndex()], ArrowDirection.Right, note.tints[0].bottom);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteRight.getIndex()], 0, 248.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
               0.0F, 5, 4, headTints, null);
         if(!note.judged) {
            SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__AnimUp0.getIndex() + animFrame * 4], 0, 169.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F,
                  0.0F, 5, 1, flashTint, null);
            SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__AnimRight0.getIndex() + animFrame * 4], 0, 248.0F, (float) note.y, note.scale, 1, 1.0F,
                  1.0F, 0.0F, 5, 1, flashTint, null);
         }
         break;
      default:
         break;
      }
   }

   /**
    * Draws a freeze head; unlike drawFlowNote it passes one tint and no flash overlay, and jumps
    * use the plain freeze-start sprites at the fixed lane x values.
    */
   private void drawFreezeStart(GameContext note) {
      switch(note.laneMask) {
      case 1:
      case 2:
      case 4:
      case 8:
         SpriteRenderer.drawSpriteFrames(note.sprite, 0, note.x, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F, 5, 1, note.tints, null);
         break;
      case 3:
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartLeft.getIndex()], 0, 9.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F, 5,
               1, note.tints, null);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartDown.getIndex()], 0, 88.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F,
               5, 1, note.tints, null);
         break;
      case 5:
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartLeft.getIndex()], 0, 9.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F, 5,
               1, note.tints, null);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartUp.getIndex()], 0, 169.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F, 5,
               1, note.tints, null);
         break;
      case 6:
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartDown.getIndex()], 0, 88.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F,
               5, 1, note.tints, null);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartUp.getIndex()], 0, 169.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F, 5,
               1, note.tints, null);
         break;
      case 9:
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartLeft.getIndex()], 0, 9.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F, 5,
               1, note.tints, null);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartRight.getIndex()], 0, 248.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F,
               5, 1, note.tints, null);
         break;
      case 10:
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartDown.getIndex()], 0, 88.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F,
               5, 1, note.tints, null);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartRight.getIndex()], 0, 248.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F,
               5, 1, note.tints, null);
         break;
      case 12:
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartUp.getIndex()], 0, 169.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F, 5,
               1, note.tints, null);
         SpriteRenderer.drawSpriteFrames(effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartRight.getIndex()], 0, 248.0F, (float) note.y, note.scale, 1, 1.0F, 1.0F, 0.0F,
               5, 1, note.tints, null);
         break;
      default:
         break;
      }
   }

   /**
    * Draws a freeze end as a column of body segments followed by the tail. While held, the held
    * sprites are used and the column starts at y 86; if the end is already judged it starts
    * instead at note.y plus the consumed length (length - offset), with the head redrawn
    * hiddenOffset above. A freeze that is not held starts at its own y.
    */
   private void drawFreezeBody(GameContext note) {
      // The loop below draws segmentCount - 1 body pieces, counting down to 1, so a freeze with
      // segmentCount 1 has only its tail.
      int segment = note.freeze.segmentCount - 1;
      switch(note.laneMask) {
      case 1:
      case 2:
      case 4:
      case 8:
         {
            int bodySprite;
            int tailSprite;
            int y;
            if(note.freeze.active) {
               bodySprite = spriteIdsD[note.direction.getIndex()];
               tailSprite = spriteIdsC[note.direction.getIndex()];
               int headSprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteLeft.getIndex() + note.direction.getIndex()];
               if(note.judged) {
                  int length = (int) (note.freeze.length - note.freeze.offset);
                  y = (int) (note.y + length);
                  SpriteRenderer.drawSpriteFrames(headSprite, 0, note.x, (float) y - hiddenOffset, 1.0F, 1, 1.0F, 1.0F, 0.0F, 8, 1, note.tints, null);
               } else {
                  y = 86;
               }
            } else {
               bodySprite = spriteIdsB[note.direction.getIndex()];
               tailSprite = spriteIdsA[note.direction.getIndex()];
               y = (int) note.y;
            }
            // The first body segment is cut to the remaining length, the others are drawn whole
            for(; segment > 0; segment--) {
               if(segment == note.freeze.segmentCount - 1) {
                  Rect clip = new Rect();
                  clip.left = clipTopRect.left;
                  clip.width = clipTopRect.width;
                  // Keeps the bottom bottomY pixels of the body cut-out. Example: height 136 and
                  // bottomY 40 give a clip starting at 96 with height 40.
                  clip.top = (int) (clipTopRect.top + (clipTopRect.height - note.freeze.bottomY));
                  clip.height = (int) note.freeze.bottomY;
                  SpriteRenderer.drawSpriteFrames(bodySprite, 0, note.x, y, 1.0F, 1, 1.0F, 1.0F, 0.0F, 5, 1, note.tints, clip);
                  y = (int) (y + note.freeze.bottomY);
               } else {
                  SpriteRenderer.drawSpriteFrames(bodySprite, 0, note.x, y, 1.0F, 1, 1.0F, 1.0F, 0.0F, 5, 1, note.tints, clipTopRect);
                  y = (int) (y + noteSpacing);
               }
            }
            // With body segments present the tail is drawn whole; otherwise the tail itself is cut
            // to bottomY below.
            if(note.freeze.segmentCount > 1) {
               SpriteRenderer.drawSpriteFrames(tailSprite, 0, note.x, y, 1.0F, 1, 1.0F, 1.0F, 0.0F, 5, 1, note.tints, clipBottomRect);
               break;
            }
            Rect clip = new Rect();
            clip.left = clipBottomRect.left;
            clip.width = clipBottomRect.width;
            clip.top = (int) (clipBottomRect.top + (clipBottomRect.height - note.freeze.bottomY));
            clip.height = (int) note.freeze.bottomY;
            SpriteRenderer.drawSpriteFrames(tailSprite, 0, note.x, y, 1.0F, 1, 1.0F, 1.0F, 0.0F, 5, 1, note.tints, clip);
            break;
         }
      default:
         break;
      }
   }

   /**
    * Eight-step cycle: all four sets read arrowTintTable, with the second and third sets offset by
    * four and two steps so neighbouring divisions show different colors, each wrapped modulo 8.
    */
   private void updateAnimFrame8(double time) {
      double phase = time - (int) (time / 1024.0) * 1024.0;
      int frame = (int) (phase / 512.0);
      float rate = (int) (1.0 - ((frame + 1) * 512.0 - phase) / 512.0);
      if(frameIndex != frame) {
         frameIndex++;
         if(frameIndex >= 8) {
            frameIndex = 0;
         }
      }
      // Example: frameIndex 6 gives the Down set rows 2 and 3, the Up set rows 0 and 1, and the
      // Left and Right sets rows 6 and 7.
      int downFrame = frameIndex + 4;
      int upFrame = frameIndex + 2;
      int nextFrame = frameIndex + 1;
      int downNext = downFrame + 1;
      int upNext = upFrame + 1;
      if(downFrame >= 8) {
         downFrame -= 8;
      }
      if(upFrame >= 8) {
         upFrame -= 8;
      }
      if(nextFrame >= 8) {
         nextFrame -= 8;
      }
      if(downNext >= 8) {
         downNext -= 8;
      }
      if(upNext >= 8) {
         upNext -= 8;
      }
      for(int i = 0; i < 4; i++) {
         RenderUtil.lerpRectInto(tintLeft[i], rate, arrowTintTable[frameIndex][i], arrowTintTable[nextFrame][i]);
         RenderUtil.lerpRectInto(tintDown[i], rate, arrowTintTable[downFrame][i], arrowTintTable[downNext][i]);
         RenderUtil.lerpRectInto(tintUp[i], rate, arrowTintTable[upFrame][i], arrowTintTable[upNext][i]);
         RenderUtil.lerpRectInto(tintRight[i], rate, arrowTintTable[frameIndex][i], arrowTintTable[nextFrame][i]);
      }
   }

   /**
    * Same eight-step cycle as updateAnimFrame8, but every set uses the same row, so all divisions
    * share one color.
    */
   private void updateAnimFrame4(double time) {
      float phase = (float) (time - (int) (time / 1024.0) * 1024.0);
      int frame = (int) (phase / 512.0);
      float rate = (float) (1.0 - (float) ((frame + 1) * 512.0 - phase) / 512.0);
      if(frameIndex != frame) {
         frameIndex++;
         if(frameIndex >= 8) {
            frameIndex = 0;
         }
      }
      int nextFrame = frameIndex + 1;
      if(nextFrame >= 8) {
         nextFrame -= 8;
      }
      for(int i = 0; i < 4; i++) {
         RenderUtil.lerpRectInto(tintLeft[i], rate, arrowTintTable[frameIndex][i], arrowTintTable[nextFrame][i]);
         RenderUtil.lerpRectInto(tintDown[i], rate, arrowTintTable[frameIndex][i], arrowTintTable[nextFrame][i]);
         RenderUtil.lerpRectInto(tintUp[i], rate, arrowTintTable[frameIndex][i], arrowTintTable[nextFrame][i]);
         RenderUtil.lerpRectInto(tintRight[i], rate, arrowTintTable[frameIndex][i], arrowTintTable[nextFrame][i]);
      }
   }

   /**
    * Four-step cycle where the sets use separate tables: shock for the first, hold for the second,
    * roll for the third and fourth.
    */
   private void updateAnimFrame2(double time) {
      float phase = (float) (time - (int) (time / 1024.0) * 1024.0);
      int frame = (int) (phase / 1024.0);
      float rate = (float) (1.0 - (float) ((frame + 1) * 1024.0 - phase) / 1024.0);
      if(frameIndex != frame) {
         frameIndex++;
         if(frameIndex >= 4) {
            frameIndex = 0;
         }
      }
      int nextFrame = frameIndex + 1;
      if(nextFrame >= 4) {
         nextFrame -= 4;
      }
      for(int i = 0; i < 4; i++) {
         RenderUtil.lerpRectInto(tintLeft[i], rate, shockTintTable[frameIndex][i], shockTintTable[nextFrame][i]);
         RenderUtil.lerpRectInto(tintDown[i], rate, holdTintTable[frameIndex][i], holdTintTable[nextFrame][i]);
         RenderUtil.lerpRectInto(tintUp[i], rate, rollTintTable[frameIndex][i], rollTintTable[nextFrame][i]);
         RenderUtil.lerpRectInto(tintRight[i], rate, rollTintTable[frameIndex][i], rollTintTable[nextFrame][i]);
      }
   }

   /**
    * Touch judgement for play types 1 and 2, skipped entirely once life is 0. It splits
    * touchStates into began, held and ended views, lights the pressed step zones, converts new
    * touches to chart time, judges at most one note, handles a rival bonus cue, and finally
    * updates freezes.
    */
   private void updateJudgement(double time, double lastTime) {
      if(!(gauge.life <= 0.0F)) {
         for(int i = 0; i < 4; i++) {
            lastTouch[i].phase = TouchPhase.Nothing;
            lastTouch[i].touchY = 0.0;
            lastTouchB[i].phase = TouchPhase.Nothing;
            // 99999 is the touchY for lanes with no held input.
            lastTouchB[i].touchY = 99999.0;
            endedTouch[i].phase = TouchPhase.Nothing;
            endedTouch[i].touchY = 99999.0;
            if(touchStates[i].phase == TouchPhase.Began) {
               lastTouch[i].phase = TouchPhase.Began;
               lastTouch[i].touchY = touchStates[i].touchY;
               lastTouchB[i].phase = TouchPhase.Hold;
               lastTouchB[i].touchY = touchStates[i].touchY;
            } else if(touchStates[i].phase == TouchPhase.Hold) {
               lastTouchB[i].phase = TouchPhase.Hold;
               lastTouchB[i].touchY = touchStates[i].touchY;
            } else if(touchStates[i].phase == TouchPhase.Ended) {
               endedTouch[i].phase = TouchPhase.Ended;
               endedTouch[i].touchY = touchStates[i].touchY;
            }
         }
         for(int i = 0; i < 4; i++) {
            if(lastTouch[i].phase == TouchPhase.Began || lastTouchB[i].phase == TouchPhase.Hold) {
               stepZones[i].active = true;
            }
         }
         for(int i = 0; i < 4; i++) {
            if(lastTouch[i].phase == TouchPhase.Began) {
               // Example: baseOffset 1000, timeOffset 500, touchY 520 and beatLength 2 give touchX
               // 1040.
               lastTouch[i].touchX = baseOffset + (lastTouch[i].touchY - timeOffset) * beatLength;
            }
         }
         int size = activeNotes.size();
         for(int i = 0; i < size; i++) {
            GameContext note = (GameContext) activeNotes.get(i);
            // Stops either when judgeNote judges, and so removes, a note, or at the first unjudged
            // note still before its window. A note inside its window that was not hit, or one
            // already past its window, is passed over so a later note can take the touch and
            // processMisses can handle the late one.
            if(note.noteType != NoteType.FreezeEnd && !note.judged && (!isOutsideJudge(note.time, time) ? judgeNote(i, lastTime, time, lastTouch) : time < note.time)) {
               break;
            }
         }
         int triggered;
         // For a rival with the bonus flag, marks at most one untriggered note per frame once the
         // time is within five beatLength units before it, and preloads sound id 33 when that
         // happens.
         search: {
            if(isRival && hasBonusFlag) {
               for(int i = 0; i < noteCount; i++) {
                  if(!notes[i].triggered && notes[i].noteType != NoteType.FreezeEnd && notes[i].time - beatLength * 5.0 <= time) {
                     notes[i].triggered = true;
                     triggered = 1;
                     break search;
                  }
               }
            }
            triggered = 0;
         }
         if(triggered != 0) {
            SoundManager.getInstance().preload(33);
         }
         // Runs after tap judging, so a freeze whose head was hit this frame has already been
         // activated by linkFreezeNotes.
         processFreezes(time, lastTouch, lastTouchB, lastTime);
         return;
      }
   }

   /**
    * Four-step cycle giving each set one hue: red, blue, yellow and green.
    */
   private void updateAnimFrameB(double time) {
      float phase = (float) (time - (int) (time / 1024.0) * 1024.0);
      int frame = (int) (phase / 1024.0);
      float rate = (float) (1.0 - (float) ((frame + 1) * 1024.0 - phase) / 1024.0);
      if(frameIndex != frame) {
         frameIndex++;
         if(frameIndex >= 4) {
            frameIndex = 0;
         }
      }
      int nextFrame = frameIndex + 1;
      if(nextFrame >= 4) {
         nextFrame -= 4;
      }
      for(int i = 0; i < 4; i++) {
         RenderUtil.lerpRectInto(tintLeft[i], rate, redTintTable[frameIndex][i], redTintTable[nextFrame][i]);
         RenderUtil.lerpRectInto(tintDown[i], rate, blueTintTable[frameIndex][i], blueTintTable[nextFrame][i]);
         RenderUtil.lerpRectInto(tintUp[i], rate, yellowTintTable[frameIndex][i], yellowTintTable[nextFrame][i]);
         RenderUtil.lerpRectInto(tintRight[i], rate, greenTintTable[frameIndex][i], greenTintTable[nextFrame][i]);
      }
   }

   /**
    * Per-update y step: the track length divided by the look-ahead span, negated and scaled by
    * scoreRate. Example: beatLength 2 gives a span of 4096 * 1.6640625 / 2 = 3408, so -426 / 3408
    * = -0.125, and scoreRate 2 makes it -0.25. A zero beatLength returns 0 instead of dividing by
    * zero.
    */
   public double scrollOffsetValue() {
      double offset;
      if(beatLength != 0.0) {
         double span = 4096.0 * pixelsPerBeat / beatLength;
         offset = trackLength / span * -1.0;
      } else {
         offset = 0.0;
      }
      return offset * scoreRate;
   }

   /**
    * Weight from progress, which callers pass as lastTime / 150: 1.0 for 40 to 49, 0.96875 for 30
    * to 39 and 50 to 59, 0.875 for 20 to 29 and 60 to 69, 0.71875 for 10 to 19 and 70 to 79, and
    * 0.5 below 10 or from 80.
    */
   public float judgeScale(int value) {
      return value >= 10 && 80 > value
            ? value >= 20 && 70 > value ? value >= 30 && 60 > value ? value >= 40 && 50 > value ? 1.0F : 0.96875F : 0.875F : 0.71875F
            : 0.5F;
   }

   /**
    * Returns the first lane whose triangle holds the point and which lies outside the center
    * square, or -1; coordinates are truncated to whole pixels first.
    */
   int hitTestPanel(float x, float y) {
      Vec2 point = scratchPoint;
      point.set((int) x, (int) y);
      int lane;
      for(int i = 0; i < 4; i++) {
         if(GameUtil.isInsideTriangle(judgeAreas[i].upper, judgeAreas[i].middle, judgeAreas[i].lower, point) && !GameUtil.isPointInRect(point, touchArea)) {
            lane = i + 0;
            return lane;
         }
      }
      lane = -1;
      return lane;
   }

   /**
    * Returns the gauge life change for one judgement; only play types 1 to 4 compute it, others
    * return 0. The timing error picks gain (error below 9) or loss, and both are weighted by chart
    * level, current life and judgeScale(progress).
    */
   public int computeScore(float timing, int combo, int noteTotal, int life, int progress, int missCount, boolean isOk, boolean isNg, Judgement judgement) {
      float delta = 0.0F;
      switch(SwitchMaps.playType[stageInfo.playerState.ordinal()]) {
      case 1:
      case 2:
      case 3:
      case 4:
         {
            // With layoutScale 1.5 the timing is divided back, so errors compare as on unscaled
            // windows.
            float frames = !GameState.getInstance().isSh03c && !GameState.getInstance().isT01c ? timing : timing / layoutScale;
            if(GameState.getInstance().isSh03c) {}
            int rank = level + 1;
            float levelRate;
            // levelRate by chart difficulty. Example: a Difficult chart at rank 10 gives 6 * 9.5 -
            // 1 = 56; Beginner and Basic subtract 7 instead of 1, and other styles use (rank - 4)
            // * 10 + 16. Negative values clamp to 0, and rank 8 halves the rate and adds 50.
            if(stageInfo.noteStyle != MusicLevel.EMusicLevel_Beginner && stageInfo.noteStyle != MusicLevel.EMusicLevel_Basic) {
               if(stageInfo.noteStyle == MusicLevel.EMusicLevel_Difficult) {
                  levelRate = (float) ((rank - 4) * 9.5 - 1.0);
               } else {
                  levelRate = (rank - 4) * 10 + 16;
               }
            } else {
               levelRate = (float) ((rank - 4) * 9.5 - 7.0);
            }
            if(levelRate < 0.0F) {
               levelRate = 0.0F;
            }
            if(rank == 8) {
               levelRate = levelRate / 2.0F + 50.0F;
            }
            float error;
            // Timings beyond the widest early window count as error 15, others as half their
            // distance from 1. Example: processMisses passes 30, which exceeds the unscaled 28 and
            // gives 15, but with scale 1.5 the window is 42, so 30 / 1.5 = 20 gives 9.5.
            if(judgeWindowsB[4] < timing) {
               error = 15.0F;
            } else {
               error = Math.abs((frames - 1.0F) / 2.0F);
            }
            // A completed freeze forces error 0 (gain) and a failed one 9 (loss).
            if(isOk) {
               error = 0.0F;
            } else if(isNg) {
               error = 9.0F;
            }
            // Close hits raise the gauge, the rest lower it
            if(error < 9.0F) {
               float gain = (20.0F - error) / 2.0F;
               // Combo factor: (combo + 1) * combo / (noteTotal + 1) in integer math, compressed
               // to a tenth of the excess above 20, capped at 30, and set to 30 outright past
               // combo 1024. Example: combo 50 of 200 notes gives 51 * 50 / 201 = 12.
               int comboRate = (combo + 1) * combo / (noteTotal + 1);
               if(1024 < combo) {
                  comboRate = 30;
               }
               if(20 < comboRate) {
                  comboRate = (comboRate - 20) / 10 + 20;
               }
               if(30 < comboRate) {
                  comboRate = 30;
               }
               // Example: error 0 (gain 10), combo factor 12, life 500, levelRate 0, progress 40:
               // 10 * 544 / 500 * 2000 / 1500 = 14.5, times 3 gives 43. Gains below 2 are raised
               // to 2 before scaling.
               float value = gain * (comboRate * comboRate + 400) / 500.0F * 2000.0F / (life + 1000)
                     * (192.0F - levelRate * 64.0F / 100.0F * 2.0F) / 192.0F;
               delta = (value < 2.0F ? 2.0F : value) * judgeScale(progress) * 3.0F;
               break;
            }
            // Loss path: the note total, capped at 30 here, and the miss streak, capped at 8 then
            // plus 2, shape the damage.
            float loss = error * 4.0F;
            if(30 < noteTotal) {
               noteTotal = 30;
            }
            // Example: error 15, 30 notes, life 500, levelRate 0, first miss, progress 40: 60 *
            // 1600 / 700 * 2000 / 3000 = 91.4, times 3 / 3 stays 91.4, and times 0.8 gives -73.
            float value = loss * (noteTotal * noteTotal + 700) / 700.0F * (life * 2 + 1000) / 3000.0F
                  * (levelRate * 64.0F / 100.0F * 3.0F + 64.0F) / 64.0F;
            if(8 < missCount) {
               missCount = 8;
            }
            missCount += 2;
            float damage = value * 3.0F / missCount * judgeScale(progress);
            // When the damage would exceed a life above 125, the loss is fixed at 62.5, which is
            // -50 after the 0.8 factor.
            delta = (life < damage && 125.0 < life ? (float) (life - (life - 62.5)) : damage) * -1.0F * 0.8F;
            break;
         }
      default:
         break;
      }
      return (int) delta;
   }

   /**
    * Grades a touch by the narrowest window pair that contains it, checking Marvelous first; the
    * touch may trail the note by judgeWindowsA[k] * beatLength and lead it by judgeWindowsB[k] *
    * beatLength. Example unscaled with beatLength 1: a touch 3 units late fails the 2-unit
    * Marvelous window but fits the 5-unit Perfect one. Any hit also stores the difference in
    * gauge.timingDiff for computeScore.
    */
   Judgement judgeSimple(double noteTime, double touchTime) {
      Judgement result = Judgement.Nothing;
      if(touchTime - beatLength * judgeWindowsA[0] <= noteTime && beatLength * judgeWindowsB[0] + touchTime >= noteTime) {
         result = Judgement.Marvelous;
      } else if(touchTime - beatLength * judgeWindowsA[1] <= noteTime && beatLength * judgeWindowsB[1] + touchTime >= noteTime) {
         result = Judgement.Perfect;
      } else if(touchTime - beatLength * judgeWindowsA[2] <= noteTime && beatLength * judgeWindowsB[2] + touchTime >= noteTime) {
         result = Judgement.Great;
      } else if(touchTime - beatLength * judgeWindowsA[3] <= noteTime && beatLength * judgeWindowsB[3] + touchTime >= noteTime) {
         result = Judgement.Good;
      } else if(touchTime - beatLength * judgeWindowsA[4] <= noteTime && beatLength * judgeWindowsB[4] + touchTime >= noteTime) {
         result = Judgement.Almost;
      }
      if(result != Judgement.Nothing && beatLength > 0.0) {
         gauge.timingDiff = (int) ((touchTime - noteTime) / beatLength);
      }
      return result;
   }

   /**
    * Judges a jump, that is a two-bit lane mask. In the first pass (hitLane 0) the first lane bit
    * hit inside a window is stored, and a second lane hit in that same frame returns its
    * judgement; afterwards any other lane of the mask that hits returns. The judgement returned is
    * the second lane's.
    */
   Judgement judgeFreezeStart(GameContext note, TouchInput[] touches) {
      Judgement none = Judgement.Nothing;
      Judgement result;
      // A jump counts once the second of its two lanes is hit
      if(note.hitLane == 0) {
         if(touches[0].phase == TouchPhase.Began && (note.laneMask & 1) != 0 && judgeSimple(note.time, touches[0].touchX) != Judgement.Nothing) {
            note.hitLane = 1;
         }
         if(touches[1].phase == TouchPhase.Began && (note.laneMask & 2) != 0) {
            result = judgeSimple(note.time, touches[1].touchX);
            if(result != Judgement.Nothing) {
               if(note.hitLane != 0) {
                  return result;
               }
               note.hitLane = 2;
            }
         }
         if(touches[2].phase == TouchPhase.Began && (note.laneMask & 4) != 0) {
            result = judgeSimple(note.time, touches[2].touchX);
            if(result != Judgement.Nothing) {
               if(note.hitLane != 0) {
                  return result;
               }
               note.hitLane = 4;
            }
         }
         if(touches[3].phase == TouchPhase.Began && (note.laneMask & 8) != 0) {
            result = judgeSimple(note.time, touches[3].touchX);
            if(result != Judgement.Nothing) {
               if(note.hitLane != 0) {
                  return result;
               }
               note.hitLane = 8;
            }
         }
      } else {
         if(touches[0].phase == TouchPhase.Began && (note.laneMask & 1) != 0 && 1 != note.hitLane) {
            result = judgeSimple(note.time, touches[0].touchX);
            if(result != Judgement.Nothing) {
               return result;
            }
         }
         if(touches[1].phase == TouchPhase.Began && (note.laneMask & 2) != 0 && 2 != note.hitLane) {
            result = judgeSimple(note.time, touches[1].touchX);
            if(result != Judgement.Nothing) {
               return result;
            }
         }
         if(touches[2].phase == TouchPhase.Began && (note.laneMask & 4) != 0 && 4 != note.hitLane) {
            result = judgeSimple(note.time, touches[2].touchX);
            if(result != Judgement.Nothing) {
               return result;
            }
         }
         if(touches[3].phase == TouchPhase.Began && (note.laneMask & 8) != 0 && 8 != note.hitLane) {
            result = judgeSimple(note.time, touches[3].touchX);
            if(result != Judgement.Nothing) {
               return result;
            }
         }
         if(touches[0].phase != TouchPhase.Began && touches[1].phase != TouchPhase.Began && touches[2].phase != TouchPhase.Began && touches[3].phase != TouchPhase.Began) {}
      }
      result = Judgement.Nothing;
      return result;
   }

   /**
    * One game step, whose order matters: effect counters decay before this frame's judgements
    * restart them, touches are sampled before judging, new notes enter after judging so they are
    * first judged next frame, and misses are checked after movement. Returns Fail only when life
    * is 0, the field is not a rival's and allowSkipFail is set; otherwise Continue.
    */
   PlayResult updateFrame(double lastTime, double time, int step, int keyFlag) {
      updateEffects();
      updateByMode(time);
      if(isShakeMode) {
         clearTouches();
      } else {
         updateTouches();
      }
      currentStep = step;
      this.keyFlag = keyFlag;
      updateNoteColors();
      // Play types through SwitchMaps: 1 and 2 judge touches, 3 judges with the wider release
      // windows, and 4 plays judgements back from a table.
      switch(SwitchMaps.playType[stageInfo.playerState.ordinal()]) {
      case 1:
      case 2:
         updateJudgement(time, lastTime);
         break;
      case 3:
         judgeHold(time, lastTime);
         break;
      case 4:
         judgeTap(time, lastTime);
         break;
      default:
         break;
      }
      scrollNotes(time);
      moveNotes();
      processMisses(time, lastTime);
      this.lastTime = lastTime;
      PlayResult result = PlayResult.Continue;
      updateScore();
      PlayResult gaugeResult = gauge.life <= 0.0F ? PlayResult.Fail : result;
      return isRival || !allowSkipFail ? PlayResult.Continue : gaugeResult;
   }

   /**
    * Drops note lists, touch objects and tints and frees the sprites and textures; since many
    * fields become null, the object cannot be drawn or updated afterwards.
    */
   public void release() {
      if(notes != null) {
         notes = null;
      }
      if(judgeInfos != null) {
         judgeInfos = null;
      }
      if(sideNotes != null) {
         sideNotes = null;
      }
      noteList.clear();
      activeNotes.clear();
      pendingNotes.clear();
      judgedNotes.clear();
      noteList = null;
      activeNotes = null;
      pendingNotes = null;
      judgedNotes = null;
      for(int i = 0; i < 2; i++) {
         effectState.judges[i] = null;
      }
      for(int i = 0; i < 4; i++) {
         effectState.cells[i] = null;
      }
      effectState.judges = null;
      effectState.cells = null;
      effectState = null;
      for(int i = 0; i < 4; i++) {
         lastTouch[i] = null;
         lastTouchB[i] = null;
         endedTouch[i] = null;
         prevTouch[i] = null;
         touchStates[i] = null;
         judgeAreas[i] = null;
      }
      lastTouch = null;
      lastTouchB = null;
      endedTouch = null;
      prevTouch = null;
      touchStates = null;
      judgeAreas = null;
      whiteTint = null;
      for(int i = 0; i < 4; i++) {
         tintLeft[i] = null;
         tintDown[i] = null;
         tintUp[i] = null;
      }
      tintLeft = null;
      tintDown = null;
      tintUp = null;
      for(int i = 0; i < 4; i++) {
         SpriteRenderer.releaseSprite(spriteIdsA[i]);
         SpriteRenderer.releaseSprite(spriteIdsB[i]);
         SpriteRenderer.releaseSprite(spriteIdsC[i]);
         SpriteRenderer.releaseSprite(spriteIdsD[i]);
      }
      spriteIdsA = null;
      spriteIdsB = null;
      spriteIdsC = null;
      spriteIdsD = null;
      for(int i = 0; i < ItemSpriteId.ENormalModeItemSprite_Max.getIndex(); i++) {
         if(hudSprites[i] != -1) {
            SpriteRenderer.releaseSprite(hudSprites[i]);
         }
      }
      for(int i = 0; i < ArrowSprite.EArrowSprite_Max.getIndex(); i++) {
         if(effectSprites[i] != -1) {
            SpriteRenderer.releaseSprite(effectSprites[i]);
         }
      }
      for(int i = 0; i < IMAGE_COUNT; i++) {
         TextureManager.release(imageIds[i]);
      }
      hudSprites = null;
      effectSprites = null;
      imageIds = null;
   }

   public void setPlayTime(double playTime) {
      this.playTime = playTime;
   }

   /**
    * Updates held freezes in two passes. The first marks each active, unjudged freeze end as
    * holding when its lane has new or held input, lighting the lane effect and zeroing holdTime.
    * The second recomputes how much of each freeze remains, fails ends released too long, and
    * completes ends whose time has come.
    */
   void processFreezes(double time, TouchInput[] began, TouchInput[] held, double lastTime) {
      int size = activeNotes.size();
      for(int i = 0; i < size; i++) {
         GameContext note = (GameContext) activeNotes.get(i);
         if(note.noteType == NoteType.FreezeEnd && note.freeze.active && !note.judged) {
            if(held[note.direction.getIndex()].phase == TouchPhase.Nothing && began[note.direction.getIndex()].phase == TouchPhase.Nothing) {
               note.freeze.holding = false;
            } else {
               effectState.flags[note.direction.getIndex()] = true;
               note.freeze.holdTime = 0.0;
               note.freeze.holding = true;
            }
         }
      }
      for(int i = 0; i < size; i++) {
         if(i >= 0) {
            GameContext note = (GameContext) activeNotes.get(i);
            if(note.noteType == NoteType.FreezeEnd && note.freeze.active && !note.judged) {
               // Remaining length below y 86. Example: length 300 with the end at y 36 leaves 300
               // - 50 = 250; it clamps at 0 once the freeze has fully passed.
               note.freeze.offset = (float) (note.freeze.length - (86.0 - note.y));
               if(note.freeze.offset < 0.0F) {
                  note.freeze.offset = 0.0F;
               }
               computeFreezeLength(note);
               if(!note.freeze.holding) {
                  // holdTime grows by beatLength per released update and resets when held, so the
                  // freeze fails on the eighth released update in a row (8 reaches 7.5, 7 does
                  // not).
                  note.freeze.holdTime += beatLength;
                  // Released for too long: the freeze fails
                  if(note.freeze.holdTime >= beatLength * 7.5) {
                     note.judged = true;
                     effectState.judges[1].judge = Judgement.Ng;
                     effectState.judges[1].combo = 45;
                     effectState.flags[note.direction.getIndex()] = false;
                     comboCount = 0;
                     scoreBoard.judgeCounts[Judgement.Ng.getIndex()]++;
                     gauge.timingDiff = 9;
                     gauge.missCount++;
                     // The NG counts once and charges the gauge through the loss path, since isNg
                     // forces error 9.
                     int delta = computeScore(gauge.timingDiff, comboCount, noteCount, (int) gauge.life, (int) (lastTime / 150.0), gauge.missCount, false, true, Judgement.Ng);
                     gauge.life += delta;
                     if(isRival && gauge.life <= 1.0F) {
                        gauge.life = 1.0F;
                     }
                     if(!allowSkipFail && gauge.life <= 1.0F) {
                        gauge.life = 1.0F;
                        if(!hasFailed) {
                           hasFailed = true;
                        }
                     }
                     if(isRival) {
                        HitSlot slot = (HitSlot) judgedNotes.get(note.index);
                        slot.judge = Judgement.Ng;
                        slot.timing = HitTiming.Miss;
                     }
                     // A jump freeze fails as a whole: the partner end is marked judged and its
                     // lane effect cleared, without a second NG count.
                     if(note.freeze.partner != null) {
                        for(int j = 0; j < size; j++) {
                           GameContext other = (GameContext) activeNotes.get(j);
                           if(other.index == note.freeze.partner.index && other.freeze.active && !other.judged) {
                              effectState.flags[other.direction.getIndex()] = false;
                              other.judged = true;
                              if(isRival) {
                                 HitSlot slot = (HitSlot) judgedNotes.get(other.index);
                                 slot.judge = Judgement.Ng;
                                 slot.timing = HitTiming.Miss;
                              }
                           }
                        }
                     }
                     // Skips the completion check for the end just failed.
                     continue;
                  }
               }
               // Reaching the end's time completes it: the end leaves activeNotes, and size and i
               // step back so the next entry is not skipped.
               if(note.time <= time) {
                  activeNotes.remove(i);
                  size--;
                  i--;
                  effectState.judges[1].judge = Judgement.Ok;
                  effectState.judges[1].combo = 45;
                  effectState.flags[note.direction.getIndex()] = false;
                  effectState.cells[note.direction.getIndex()].judge = Judgement.Ok;
                  effectState.cells[note.direction.getIndex()].count = 6;
                  boolean finished = true;
                  // For a jump freeze the OK is scored only when the other end is no longer active
                  // and unjudged; because a finished end leaves the list, the second of the pair
                  // to finish scores it.
                  if(note.freeze.partner != null) {
                     for(int j = 0; j < size; j++) {
                        if(j >= 0) {
                           GameContext other = (GameContext) activeNotes.get(j);
                           if(other.index == note.freeze.partner.index && other.freeze.active && !other.judged) {
                              finished = false;
                              break;
                           }
                        }
                     }
                  }
                  if(finished) {
                     effectState.cells[note.direction.getIndex()].judge = Judgement.Ok;
                     effectState.cells[note.direction.getIndex()].count = 6;
                     // Slot 6 is the completed-freeze count that updateScore weights by 2; isOk
                     // forces the gain path with error 0.
                     scoreBoard.judgeCounts[6]++;
                     gauge.timingDiff = 0;
                     gauge.missCount = 0;
                     int delta = computeScore(gauge.timingDiff, comboCount, noteCount, (int) gauge.life, (int) (lastTime / 150.0), gauge.missCount, true, false, Judgement.Ok);
                     gauge.life += delta;
                     if(isRival && gauge.life <= 1.0F) {
                        gauge.life = 1.0F;
                     }
                     if(!allowSkipFail && gauge.life <= 1.0F) {
                        gauge.life = 1.0F;
                        if(!hasFailed) {
                           hasFailed = true;
                        }
                     }
                     // Life caps at 1000, where the shown gauge is snapped full and its wobble
                     // stopped.
                     if(1000.0 < gauge.life) {
                        gauge.life = 1000.0F;
                        gauge.displayLife = 1000.0F;
                        gauge.wobble = 0;
                     }
                     if(isRival) {
                        HitSlot slot = (HitSlot) judgedNotes.get(note.index);
                        slot.judge = Judgement.Ok;
                        slot.timing = HitTiming.Just;
                        if(note.freeze.partnerIndex != -1) {}
                     }
                  }
               }
            }
         }
      }
   }

   void setSpeedScale(float speedScale) {
      this.speedScale = speedScale;
   }

   /**
    * Sets the score denominator to twice the steps plus twice the freezes, matching the best
    * points per note in updateScore. Example: 300 steps and 20 freezes give 640, so top grades
    * everywhere with every freeze completed reach 640 * 1e6 / 640 = 1,000,000.
    */
   public void setComboScale(int noteTotal, int freezeTotal) {
      switch(SwitchMaps.playType[stageInfo.playerState.ordinal()]) {
      case 1:
      case 2:
      case 3:
      case 4:
         totalNotesScale = (noteTotal + freezeTotal) * 2;
         break;
      default:
         break;
      }
   }

   void setScreenState(app.dance.GameState screenState) {
      this.screenState = screenState;
   }

   /**
    * Prepares a play: stores the song and options, fixes lane and panel positions, loads the
    * textures and sprites, builds the freeze cut-outs, touch regions and gauge, resets the score
    * and effects, and finally reads options through loadSettings.
    */
   void initPlay(SongInfo info, PlayRecord record, double beatLength, boolean rival, float speedRate, boolean bonusFlag) {
      stageInfo = info;
      isRival = rival;
      this.speedRate = speedRate;
      hasBonusFlag = bonusFlag;
      isShakeMode = stageInfo.playerState == GamePlayType.EGamePlayType_Shake;
      trackMid = 86;
      trackLength = 426;
      pixelsPerBeat = trackLength / 64.0 / 4.0;
      // The rows alias the tint set arrays themselves, so the Rect2 objects created later in this
      // method are seen through tintSetTable.
      tintSetTable[0] = tintLeft;
      tintSetTable[1] = tintDown;
      tintSetTable[2] = tintUp;
      tintSetTable[3] = tintRight;
      tintSetTable[4] = tintRight;
      // The caller's record replaces the one built in the constructor and receives all later
      // counts.
      this.scoreBoard = record;
      this.scoreBoard.difficulty = info.noteStyle;
      for(int i = 0; i < 4; i++) {
         stepZones[i] = new NoteBar(this);
         holdZones[i] = new ArrowState();
         rollZones[i] = new ArrowState();
      }
      stepZones[0].startX = 9;
      stepZones[0].startY = 54;
      stepZones[0].length = 1;
      stepZones[0].target = ArrowDirection.Left;
      stepZones[0].active = false;
      stepZones[0].progress = 1.0;
      stepZones[1].startX = 88;
      stepZones[1].startY = 54;
      stepZones[1].length = 1;
      stepZones[1].target = ArrowDirection.Down;
      stepZones[1].active = false;
      stepZones[1].progress = 1.0;
      stepZones[2].startX = 169;
      stepZones[2].startY = 54;
      stepZones[2].length = 1;
      stepZones[2].target = ArrowDirection.Up;
      stepZones[2].active = false;
      stepZones[2].progress = 1.0;
      stepZones[3].startX = 248;
      stepZones[3].startY = 54;
      stepZones[3].length = 1;
      stepZones[3].target = ArrowDirection.Right;
      stepZones[3].active = false;
      stepZones[3].progress = 1.0;
      int zoneCount = 0 + 1 + 1 + 1 + 1;
      holdZones[2].x = 128;
      holdZones[2].y = 259;
      holdZones[2].length = 1;
      holdZones[2].direction = ArrowDirection.Up;
      holdZones[1].x = 128;
      holdZones[1].y = 372;
      holdZones[1].length = 1;
      holdZones[1].direction = ArrowDirection.Down;
      holdZones[0].x = 31;
      holdZones[0].y = 316;
      holdZones[0].length = 1;
      holdZones[0].direction = ArrowDirection.Left;
      holdZones[3].x = 225;
      holdZones[3].y = 316;
      holdZones[3].length = 1;
      holdZones[3].direction = ArrowDirection.Right;
      rollZones[2].x = 99;
      rollZones[2].y = 246;
      rollZones[2].length = 1;
      rollZones[2].direction = ArrowDirection.Up;
      rollZones[1].x = 99;
      rollZones[1].y = 361;
      rollZones[1].length = 1;
      rollZones[1].direction = ArrowDirection.Down;
      rollZones[0].x = 9;
      rollZones[0].y = 302;
      rollZones[0].length = 1;
      rollZones[0].direction = ArrowDirection.Left;
      rollZones[3].x = 196;
      rollZones[3].y = 302;
      rollZones[3].length = 1;
      rollZones[3].direction = ArrowDirection.Right;
      // One texture per SoundId entry below Count, named by the entry's text plus .png.
      for(int i = 0; i < IMAGE_COUNT; i++) {
         imageIds[i] = TextureManager.load(SoundId.fromValue(i).toString() + ".png");
      }
      DDRS_Android.setUpdateEnabled(true);
      SpriteUV[] arrowUVs = {SpriteUV.ESpriteUV_t_01a_arrow_new__StepZoneLeft, SpriteUV.ESpriteUV_t_01a_arrow_new__StepZoneDown,
            SpriteUV.ESpriteUV_t_01a_arrow_new__StepZoneUp, SpriteUV.ESpriteUV_t_01a_arrow_new__StepZoneRight,
            SpriteUV.ESpriteUV_t_01a_arrow_new__AllWhiteLeft, SpriteUV.ESpriteUV_t_01a_arrow_new__AllWhiteDown,
            SpriteUV.ESpriteUV_t_01a_arrow_new__AllWhiteUp, SpriteUV.ESpriteUV_t_01a_arrow_new__AllWhiteRight,
            SpriteUV.ESpriteUV_t_01a_arrow_new__AnimLeft0, SpriteUV.ESpriteUV_t_01a_arrow_new__AnimDown0,
            SpriteUV.ESpriteUV_t_01a_arrow_new__AnimUp0, SpriteUV.ESpriteUV_t_01a_arrow_new__AnimRight0,
            SpriteUV.ESpriteUV_t_01a_arrow_new__AnimLeft1, SpriteUV.ESpriteUV_t_01a_arrow_new__AnimDown1,
            SpriteUV.ESpriteUV_t_01a_arrow_new__AnimUp1, SpriteUV.ESpriteUV_t_01a_arrow_new__AnimRight1,
            SpriteUV.ESpriteUV_t_01a_arrow_new__AnimLeft2, SpriteUV.ESpriteUV_t_01a_arrow_new__AnimDown2,
            SpriteUV.ESpriteUV_t_01a_arrow_new__AnimUp2, SpriteUV.ESpriteUV_t_01a_arrow_new__AnimRight2,
            SpriteUV.ESpriteUV_t_01a_arrow_new__AnimLeft3, SpriteUV.ESpriteUV_t_01a_arrow_new__AnimDown3,
            SpriteUV.ESpriteUV_t_01a_arrow_new__AnimUp3, SpriteUV.ESpriteUV_t_01a_arrow_new__AnimRight3,
            SpriteUV.ESpriteUV_t_01a_arrow_new__BaseLeft, SpriteUV.ESpriteUV_t_01a_arrow_new__BaseDown,
            SpriteUV.ESpriteUV_t_01a_arrow_new__BaseUp, SpriteUV.ESpriteUV_t_01a_arrow_new__BaseRight,
            SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeStartLeft, SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeStartDown,
            SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeStartUp, SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeStartRight,
            SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeEndLeft, SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeEndDown,
            SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeEndUp, SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeEndRight,
            SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeStartWhiteLeft,
            SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeStartWhiteDown, SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeStartWhiteUp,
            SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeStartWhiteRight, SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeEndWhiteLeft,
            SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeEndWhiteDown, SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeEndWhiteUp,
            SpriteUV.ESpriteUV_t_01a_arrow_new__FreezeEndWhiteRight, SpriteUV.ESpriteUV_t_01a_arrow_new__EffectLeft,
            SpriteUV.ESpriteUV_t_01a_arrow_new__EffectDown, SpriteUV.ESpriteUV_t_01a_arrow_new__EffectUp,
            SpriteUV.ESpriteUV_t_01a_arrow_new__EffectRight, SpriteUV.ESpriteUV_t_01a_arrow_new__EffectOkMarvelous,
            SpriteUV.ESpriteUV_t_01c_frame__PanelLeft, SpriteUV.ESpriteUV_t_01c_frame__PanelDown,
            SpriteUV.ESpriteUV_t_01c_frame__PanelUp, SpriteUV.ESpriteUV_t_01c_frame__PanelRight,
            SpriteUV.ESpriteUV_t_01c_frame__WhitePanelLeft, SpriteUV.ESpriteUV_t_01c_frame__WhitePanelDown,
            SpriteUV.ESpriteUV_t_01c_frame__WhitePanelUp, SpriteUV.ESpriteUV_t_01c_frame__WhitePanelRight};
      // arrowUVs is read with the ArrowSprite index, so its order must follow ArrowSprite; sprites
      // up to EffectOkMarvelous come from the arrow texture, those from PanelLeft on from the
      // frame texture, and any between get -1.
      for(int i = 0; i < ArrowSprite.EArrowSprite_Max.getIndex(); i++) {
         if(i <= ArrowSprite.EArrowSprite_new__EffectOkMarvelous.getIndex()) {
            effectSprites[i] = SpriteTable.drawSprite(imageIds[SoundId.t_01a_arrow_new.getIndex()], arrowUVs[i], "ArrowControl");
         } else if(i >= ArrowSprite.EArrowSprite_PanelLeft.getIndex()) {
            effectSprites[i] = SpriteTable.drawSprite(imageIds[SoundId.t_01c_frame.getIndex()], arrowUVs[i], "ArrowControl");
         } else {
            effectSprites[i] = -1;
         }
      }
      for(int i = 0; i <= ArrowSprite.EArrowSprite_new__StepZoneRight.getIndex(); i++) {
         SpriteRenderer.setBlendMode(effectSprites[i], 2);
      }
      SpriteUV[] hudUVs = {SpriteUV.ESpriteUV_t_02_play__DanceGaugeTop, SpriteUV.ESpriteUV_t_02_play__DanceGaugeBottom,
            SpriteUV.ESpriteUV_t_02_play__GaugeGreen, SpriteUV.ESpriteUV_t_02_play__GaugeRainbow,
            SpriteUV.ESpriteUV_t_02_play__GaugeBlue, SpriteUV.ESpriteUV_t_02_play__GaugeRed,
            SpriteUV.ESpriteUV_t_02_play__StageNumWindow, SpriteUV.ESpriteUV_t_02_play__Marvellous,
            SpriteUV.ESpriteUV_t_02_play__Marvelous, SpriteUV.ESpriteUV_t_02_play__Perfect, SpriteUV.ESpriteUV_t_02_play__Greate,
            SpriteUV.ESpriteUV_t_02_play__Good, SpriteUV.ESpriteUV_t_02_play__Almost, SpriteUV.ESpriteUV_t_02_play__Boo,
            SpriteUV.ESpriteUV_t_02_play__OK, SpriteUV.ESpriteUV_t_02_play__NG, SpriteUV.ESpriteUV_t_02_play__Combo,
            SpriteUV.ESpriteUV_t_02_play__DangerGreen, SpriteUV.ESpriteUV_t_02_play__DangerRed,
            SpriteUV.ESpriteUV_t_02_play__NameWindow, SpriteUV.ESpriteUV_t_02_play__DifficultyScoreWindow,
            SpriteUV.ESpriteUV_t_02_play__DanceGaugeTopChallenge, SpriteUV.ESpriteUV_t_03_resident__Combo_0,
            SpriteUV.ESpriteUV_t_03_resident__Combo_1, SpriteUV.ESpriteUV_t_03_resident__Combo_2,
            SpriteUV.ESpriteUV_t_03_resident__Combo_3, SpriteUV.ESpriteUV_t_03_resident__Combo_4,
            SpriteUV.ESpriteUV_t_03_resident__Combo_5, SpriteUV.ESpriteUV_t_03_resident__Combo_6,
            SpriteUV.ESpriteUV_t_03_resident__Combo_7, SpriteUV.ESpriteUV_t_03_resident__Combo_8,
            SpriteUV.ESpriteUV_t_03_resident__Combo_9, SpriteUV.ESpriteUV_t_03_resident__NumA_0,
            SpriteUV.ESpriteUV_t_03_resident__NumA_1, SpriteUV.ESpriteUV_t_03_resident__NumA_2,
            SpriteUV.ESpriteUV_t_03_resident__NumA_3, SpriteUV.ESpriteUV_t_03_resident__NumA_4,
            SpriteUV.ESpriteUV_t_03_resident__NumA_5, SpriteUV.ESpriteUV_t_03_resident__NumA_6,
            SpriteUV.ESpriteUV_t_03_resident__NumA_7, SpriteUV.ESpriteUV_t_03_resident__NumA_8,
            SpriteUV.ESpriteUV_t_03_resident__NumA_9, SpriteUV.ESpriteUV_t_03_resident__NumA_Shadow0,
            SpriteUV.ESpriteUV_t_03_resident__Final, SpriteUV.ESpriteUV_t_03_resident__st, SpriteUV.ESpriteUV_t_03_resident__nd,
            SpriteUV.ESpriteUV_t_03_resident__rd, SpriteUV.ESpriteUV_t_03_resident__th, SpriteUV.ESpriteUV_t_03_resident__Hyphen,
            SpriteUV.ESpriteUV_t_03_resident__Colon, SpriteUV.ESpriteUV_t_03_resident__Colon_Shadow,
            SpriteUV.ESpriteUV_t_03_resident__Slash, SpriteUV.ESpriteUV_t_03_resident__NumB_0,
            SpriteUV.ESpriteUV_t_03_resident__NumB_1, SpriteUV.ESpriteUV_t_03_resident__NumB_2,
            SpriteUV.ESpriteUV_t_03_resident__NumB_3, SpriteUV.ESpriteUV_t_03_resident__NumB_4,
            SpriteUV.ESpriteUV_t_03_resident__NumB_5, SpriteUV.ESpriteUV_t_03_resident__NumB_6,
            SpriteUV.ESpriteUV_t_03_resident__NumB_7, SpriteUV.ESpriteUV_t_03_resident__NumB_8,
            SpriteUV.ESpriteUV_t_03_resident__NumB_9, SpriteUV.ESpriteUV_t_03_resident__NumB_Shadow0,
            SpriteUV.ESpriteUV_t_03_resident__Comma, SpriteUV.ESpriteUV_t_03_resident__CommaShadow,
            SpriteUV.ESpriteUV_t_03_resident__Beginner, SpriteUV.ESpriteUV_t_03_resident__Basic,
            SpriteUV.ESpriteUV_t_03_resident__Difficult, SpriteUV.ESpriteUV_t_03_resident__Expert,
            SpriteUV.ESpriteUV_t_03_resident__Options, SpriteUV.ESpriteUV_t_03_resident__1stStage,
            SpriteUV.ESpriteUV_t_03_resident__2ndStage, SpriteUV.ESpriteUV_t_03_resident__3rdStage,
            SpriteUV.ESpriteUV_t_03_resident__4thStage, SpriteUV.ESpriteUV_t_03_resident__FInalStage};
      // Same rule for HUD sprites: entries up to DanceGaugeTopChallenge come from the play
      // texture, those up to FInalStage from the resident texture, and the rest get -1.
      for(int i = 0; i < ItemSpriteId.ENormalModeItemSprite_Max.getIndex(); i++) {
         if(i <= ItemSpriteId.ENormalModeItemSprite_DanceGaugeTopChallenge.getIndex()) {
            hudSprites[i] = SpriteTable.drawSprite(imageIds[SoundId.t_02_play.getIndex()], hudUVs[i], "ArrowControl");
         } else if(i <= ItemSpriteId.ENormalModeItemSprite_FInalStage.getIndex()) {
            hudSprites[i] = SpriteTable.drawSprite(imageIds[SoundId.t_03_resident.getIndex()], hudUVs[i], "ArrowControl");
         } else {
            hudSprites[i] = -1;
         }
      }
      app.sprite.Rect nameRect = SongData.getSoundSprite(stageInfo.level);
      hudSprites[ItemSpriteId.ENormalModeItemSprite_MusicName.ordinal()] = SpriteRenderer.queueHalfSizeSprite(imageIds[SoundId.sound_name01_27.getIndex()], nameRect.left, nameRect.top, nameRect.right, nameRect.bottom,
            "ArrowControl");
      // The four plain panels are drawn at half alpha.
      SpriteRenderer.setSpriteRect(effectSprites[ArrowSprite.EArrowSprite_PanelLeft.getIndex()], 1.0F, 1.0F, 1.0F, 0.5F);
      SpriteRenderer.setSpriteRect(effectSprites[ArrowSprite.EArrowSprite_PanelDown.getIndex()], 1.0F, 1.0F, 1.0F, 0.5F);
      SpriteRenderer.setSpriteRect(effectSprites[ArrowSprite.EArrowSprite_PanelUp.getIndex()], 1.0F, 1.0F, 1.0F, 0.5F);
      SpriteRenderer.setSpriteRect(effectSprites[ArrowSprite.EArrowSprite_PanelRight.getIndex()], 1.0F, 1.0F, 1.0F, 0.5F);
      whiteTint = new Rect2(1.0F, 1.0F, 1.0F, 1.0F);
      for(int i = 0; i < 4; i++) {
         tintLeft[i] = new Rect2(1.0F, 1.0F, 1.0F, 1.0F);
         tintDown[i] = new Rect2(1.0F, 1.0F, 1.0F, 1.0F);
         tintUp[i] = new Rect2(1.0F, 1.0F, 1.0F, 1.0F);
         tintRight[i] = new Rect2(1.0F, 1.0F, 1.0F, 1.0F);
      }
      hiddenOffset = 32;
      // Freeze body and tail cut-outs: plain row on top, active row below
      app.sprite.Rect bodyRect = new app.sprite.Rect(0, 0, 64, 136);
      app.sprite.Rect tailRect = new app.sprite.Rect(0, 0, 64, 200);
      app.sprite.Rect activeBodyRect = new app.sprite.Rect(0, 201, 64, 136);
      app.sprite.Rect activeTailRect = new app.sprite.Rect(0, 201, 64, 200);
      for(int i = 0; i < 4; i++) {
         spriteIdsB[i] = SpriteRenderer.queueHalfSizeSprite(imageIds[SoundId.t_01a_arrow_new.getIndex()], bodyRect.left, bodyRect.top, bodyRect.right, bodyRect.bottom, "ArrowControl");
         spriteIdsA[i] = SpriteRenderer.queueHalfSizeSprite(imageIds[SoundId.t_01a_arrow_new.getIndex()], tailRect.left, tailRect.top, tailRect.right, tailRect.bottom, "ArrowControl");
         spriteIdsD[i] = SpriteRenderer.queueHalfSizeSprite(imageIds[SoundId.t_01a_arrow_new.getIndex()], activeBodyRect.left, activeBodyRect.top, activeBodyRect.right, activeBodyRect.bottom, "ArrowControl");
         spriteIdsC[i] = SpriteRenderer.queueHalfSizeSprite(imageIds[SoundId.t_01a_arrow_new.getIndex()], activeTailRect.left, activeTailRect.top, activeTailRect.right, activeTailRect.bottom, "ArrowControl");
         // Each lane's cut-outs sit 65 pixels right of the previous lane's, so lane 3 starts at x
         // 195; the third and fourth Rect values act as width and height.
         bodyRect.left += 65;
         tailRect.left += 65;
         activeBodyRect.left += 65;
         activeTailRect.left += 65;
      }
      gaugeRectHeightDelta = tailRect.bottom - hiddenOffset;
      noteSpacing = bodyRect.bottom;
      // Full-size clips for whole body segments and whole tails.
      clipTopRect = RenderUtil.createColor(0, 0, bodyRect.right, bodyRect.bottom);
      clipBottomRect = RenderUtil.createColor(0, 0, tailRect.right, tailRect.bottom);
      for(int i = 0; i < 4; i++) {
         judgeAreas[i] = new ScoreSet();
         touchStates[i] = new TouchInput();
         lastTouch[i] = new TouchInput();
         lastTouchB[i] = new TouchInput();
         endedTouch[i] = new TouchInput();
         prevTouch[i] = new TouchInput();
         touchStates[i].touchX = 0.0;
         touchStates[i].phase = TouchPhase.Nothing;
      }
      // A 4 by 4 square around the pad center (160, 348) belongs to no lane.
      touchArea.x = 158;
      touchArea.y = 346;
      touchArea.width = 4;
      touchArea.height = 4;
      // Each lane's touch area is a triangle from the pad center
      judgeAreas[0].upper.x = 160.0F;
      judgeAreas[0].upper.y = 348.0F;
      judgeAreas[0].middle.x = 160 - 160;
      judgeAreas[0].middle.y = 348 - 132;
      judgeAreas[0].lower.x = 160 - 160;
      judgeAreas[0].lower.y = 132 + 348;
      // Down lane: from the center to (0, 480) and (320, 480).
      judgeAreas[1].upper.x = 160.0F;
      judgeAreas[1].upper.y = 348.0F;
      judgeAreas[1].middle.x = 160 - 160;
      judgeAreas[1].middle.y = 132 + 348;
      judgeAreas[1].lower.x = 160 + 160;
      judgeAreas[1].lower.y = 132 + 348;
      // Up lane: from the center to (320, 216) and (0, 216).
      judgeAreas[2].upper.x = 160.0F;
      judgeAreas[2].upper.y = 348.0F;
      judgeAreas[2].middle.x = 160 + 160;
      judgeAreas[2].middle.y = 348 - 132;
      judgeAreas[2].lower.x = 160 - 160;
      judgeAreas[2].lower.y = 348 - 132;
      // Right lane: from the center to (320, 480) and (320, 216).
      judgeAreas[3].upper.x = 160.0F;
      judgeAreas[3].upper.y = 348.0F;
      judgeAreas[3].middle.x = 160 + 160;
      judgeAreas[3].middle.y = 132 + 348;
      judgeAreas[3].lower.x = 160 + 160;
      judgeAreas[3].lower.y = 348 - 132;
      this.beatLength = beatLength;
      this.scoreBoard.score = 0.0;
      this.scoreBoard.maxCombo = 0;
      for(int i = 0; i < 8; i++) {
         this.scoreBoard.judgeCounts[i] = 0;
      }
      this.scoreBoard.resultRank = ResultRank.EResultRank_E;
      comboCount = 0;
      gauge.scroll = 0.0F;
      gauge.displayLife = 0.0F;
      gauge.missCount = 0;
      gauge.wobblePhase = 0.0F;
      gauge.wobble = 0;
      gauge.dangerPhase = 0.0F;
      gauge.sprite = hudSprites[ItemSpriteId.ENormalModeItemSprite_GaugeGreen.getIndex()];
      // Life starts at 500, half of the 1000 cap, for play types 1 to 4.
      switch(SwitchMaps.playType[stageInfo.playerState.ordinal()]) {
      case 1:
      case 2:
      case 3:
      case 4:
         gauge.life = 500.0F;
         break;
      default:
         break;
      }
      app.sprite.Rect gaugeUV = SpriteTable.getSpriteRect(SpriteUV.ESpriteUV_t_02_play__GaugeGreen);
      gauge.clipRect = RenderUtil.createColor(0, 0, gaugeUV.right, gaugeUV.bottom);
      gaugeRect = RenderUtil.createColor(0, 0, 64, 64);
      for(int i = 0; i < 2; i++) {
         effectState.judges[i] = new JudgeRecord(this);
         effectState.judges[i].judge = Judgement.Nothing;
         effectState.judges[i].combo = 0;
      }
      for(int i = 0; i < 4; i++) {
         effectState.cells[i] = new JudgeCell(this);
         effectState.cells[i].judge = Judgement.Nothing;
         effectState.cells[i].count = 0;
         effectState.flags[i] = false;
      }
      effectState.maxLanes = 0;
      effectState.lanes = 0;
      lastTime = 0.0;
      usesPlaybackInput = true;
      // Runs last, since it needs stageInfo and GameState's display settings; it sets the options
      // that loadNotes reads.
      loadSettings();
   }

   /**
    * Called when a freeze head is judged: activates its one or two ends in activeNotes so
    * processFreezes starts tracking the hold, stopping once all are found. Heads with freezeMask 0
    * are ignored.
    */
   void linkFreezeNotes(GameContext note) {
      if(note.noteType == NoteType.FreezeStart && note.freezeMask != 0) {
         int remaining;
         if(note.freeze.mateB != null) {
            remaining = 1 + 1;
         } else {
            remaining = 1;
         }
         int mateIndex = note.freeze.mate.index;
         int mateBIndex = -1;
         if(remaining == 2) {
            mateBIndex = note.freeze.mateB.index;
         }
         int size = activeNotes.size();
         for(int i = 0; i < size; i++) {
            GameContext other = (GameContext) activeNotes.get(i);
            if(other.index == mateIndex || other.index == mateBIndex) {
               other.freeze.active = true;
               other.freeze.holding = true;
               other.freeze.holdTime = 0.0;
               remaining--;
            }
            if(remaining == 0) {
               return;
            }
         }
      }
   }

   void setUsesPlaybackInput(boolean usesPlaybackInput) {
      this.usesPlaybackInput = usesPlaybackInput;
   }

   /**
    * Turns every freeze head into a plain step and removes every freeze end, zeroing the freeze
    * count. Single-lane heads switch to the white step sprite; jump heads keep theirs, since
    * drawFlowNote draws jumps from fixed sprites.
    */
   void removeFreezeStarts(int[] freezeCounter) {
      for(int i = 0; i < noteCount; i++) {
         if(i >= 0) {
            GameContext note = (GameContext) noteList.get(i);
            if(note.noteType == NoteType.FreezeStart) {
               note.noteType = NoteType.Flow;
               if(!note.freeze.paired) {
                  note.sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteLeft.getIndex() + note.direction.getIndex()];
               }
            } else if(note.noteType == NoteType.FreezeEnd) {
               // Removing shifts later entries down, so i and noteCount step back together.
               noteList.remove(i);
               i--;
               noteCount--;
            }
         }
      }
      freezeCounter[0] = 0;
   }

   /**
    * Drops every note not on a quarter beat; freeze ends are handled through their head, which
    * removes its one or two ends from later in the list and lowers the freeze count by one.
    * Example: a step at time 1536 is an eighth and is removed.
    */
   void removeNotes(int[] noteCounter, int[] freezeCounter) {
      for(int i = 0; i < noteCount; i++) {
         if(i >= 0) {
            GameContext note = (GameContext) noteList.get(i);
            if(note.division != NoteDivision._4 && note.noteType != NoteType.FreezeEnd) {
               if(note.noteType == NoteType.FreezeStart) {
                  int remaining;
                  if(note.freeze.mateB != null) {
                     remaining = 1 + 1;
                  } else {
                     remaining = 1;
                  }
                  int mateIndex = note.freeze.mate.index;
                  int mateBIndex = -1;
                  if(remaining == 2) {
                     mateBIndex = note.freeze.mateB.index;
                  }
                  for(int j = i + 1; j < noteCount; j++) {
                     if(j >= 0) {
                        GameContext other = (GameContext) noteList.get(j);
                        if(other.index == mateIndex || other.index == mateBIndex) {
                           noteList.remove(j);
                           j--;
                           noteCount--;
                           remaining--;
                        }
                        if(remaining == 0) {
                           break;
                        }
                     }
                  }
                  freezeCounter[0]--;
               }
               noteList.remove(i);
               i--;
               noteCount--;
               noteCounter[0]--;
            }
         }
      }
   }

   /**
    * Judges the active note at index against this frame's new touches and returns true only when a
    * judgement was made, after which the note has left activeNotes. Single masks need a touch on
    * that lane; two-bit masks go through judgeFreezeStart.
    */
   public boolean judgeNote(int index, double lastTime, double time, TouchInput[] touches) {
      boolean judged;
      if(activeNotes.size() == 0) {
         judged = false;
      } else if(index >= 0 && activeNotes.size() > index) {
         GameContext note = (GameContext) activeNotes.get(index);
         boolean isJump = false;
         Judgement judgement = Judgement.Nothing;
         switch(note.laneMask) {
         case 1:
            if(touches[0].phase == TouchPhase.Began) {
               judgement = judgeSimple(note.time, touches[0].touchX);
            }
            break;
         case 2:
            if(touches[1].phase == TouchPhase.Began) {
               judgement = judgeSimple(note.time, touches[1].touchX);
            }
            break;
         case 3:
         case 5:
         case 6:
         case 9:
         case 10:
         case 12:
            judgement = judgeFreezeStart(note, touches);
            isJump = true;
            break;
         case 4:
            if(touches[2].phase == TouchPhase.Began) {
               judgement = judgeSimple(note.time, touches[2].touchX);
            }
            break;
         case 8:
            if(touches[3].phase == TouchPhase.Began) {
               judgement = judgeSimple(note.time, touches[3].touchX);
            }
            break;
         default:
            break;
         }
         if(judgement != Judgement.Nothing) {
            // Grades with index 2 or lower light the lane effects and extend the combo; worse
            // grades reset it.
            if(judgement.getIndex() <= 2) {
               if(isJump) {
                  ArrowPair pair = new ArrowPair();
                  TimingUtil.pickArrows(note.laneMask, pair);
                  effectState.cells[pair.first.getIndex()].judge = judgement;
                  effectState.cells[pair.first.getIndex()].count = 6;
                  effectState.cells[pair.second.getIndex()].judge = judgement;
                  effectState.cells[pair.second.getIndex()].count = 6;
               } else {
                  effectState.cells[note.direction.getIndex()].judge = judgement;
                  effectState.cells[note.direction.getIndex()].count = 6;
               }
               comboCount++;
               if(scoreBoard.maxCombo < comboCount) {
                  scoreBoard.maxCombo = comboCount;
               }
               // Starts the combo zoom countdown read by drawCombo.
               effectState.lanes = 10;
            } else {
               comboCount = 0;
            }
            // A judged freeze head activates its ends so the hold can begin.
            if(note.noteType == NoteType.FreezeStart) {
               linkFreezeNotes(note);
            }
            // Grades 0 to 4 show the judgement text for 45 updates.
            if(judgement.getIndex() >= 0 && judgement.getIndex() < 5) {
               effectState.judges[0].judge = judgement;
               effectState.judges[0].combo = 45;
            }
            // A hit ends the miss streak before the life change is computed.
            gauge.missCount = 0;
            int delta = computeScore(gauge.timingDiff, comboCount, noteCount, (int) gauge.life, (int) lastTime / 150, gauge.missCount, false, false, judgement);
            gauge.life += delta;
            if(isRival && gauge.life <= 1.0F) {
               gauge.life = 1.0F;
            }
            if(!allowSkipFail && gauge.life <= 1.0F) {
               gauge.life = 1.0F;
               if(!hasFailed) {
                  hasFailed = true;
               }
            }
            if(1000.0 < gauge.life) {
               gauge.life = 1000.0F;
               gauge.displayLife = 1000.0F;
               gauge.wobble = 0;
            }
            scoreBoard.judgeCounts[judgement.getIndex()]++;
            // Rivals also record just, early or late timing in the note's HitSlot.
            if(isRival) {
               HitTiming timing = HitTiming.Nothing;
               switch(note.laneMask) {
               case 1:
                  timing = judgeTimingFor(note.time, touches[0].touchX);
                  break;
               case 2:
                  timing = judgeTimingFor(note.time, touches[1].touchX);
                  break;
               case 3:
               case 5:
               case 6:
               case 9:
               case 10:
               case 12:
                  timing = judgeFreezeDetail(note, touches);
                  break;
               case 4:
                  timing = judgeTimingFor(note.time, touches[2].touchX);
                  break;
               case 8:
                  timing = judgeTimingFor(note.time, touches[3].touchX);
                  break;
               default:
                  break;
               }
               HitSlot slot = (HitSlot) judgedNotes.get(note.index);
               slot.judge = judgement;
               slot.timing = timing;
            }
            activeNotes.remove(index);
            judged = true;
         } else {
            judged = false;
         }
      } else {
         judged = false;
      }
      return judged;
   }

   /**
    * Builds one note per chart entry, links freeze heads with their ends, applies the chosen
    * option filters and sets the score denominator. Returns false without building anything when
    * count is 0 or less; chart must hold at least count entries.
    */
   boolean loadNotes(SsqNote[] chart, int count) {
      int[] noteCounter = new int[1];
      int[] freezeCounter = new int[1];
      noteCounter[0] = 0;
      freezeCounter[0] = 0;
      animFrame = 0;
      currentStep = 1;
      float alpha = 0.0F;
      // Visibility cases 1 and 2 start notes opaque; cases 3 and 4 start them invisible for
      // updateNoteAlpha to fade in.
      switch(SwitchMaps.visibility[visibilityMode.ordinal()]) {
      case 1:
      case 2:
         alpha = 1.0F;
         break;
      case 3:
      case 4:
         alpha = 0.0F;
         break;
      default:
         break;
      }
      boolean loaded;
      if(count <= 0) {
         loaded = false;
      } else {
         noteCount = count;
         notes = new GameContext[count];
         for(int i = 0; i < count; i++) {
            notes[i] = new GameContext(this);
            for(int j = 0; j < 4; j++) {
               notes[i].tints[j] = new Rect2(1.0F, 1.0F, 1.0F, alpha);
            }
            notes[i].index = i;
            // Notes start at the bottom edge, y 480, and scrollNotes places them when it activates
            // them.
            notes[i].y = 480.0;
            notes[i].scale = 1;
            notes[i].offsetX = 0.0;
            notes[i].velocity = 0.0;
            notes[i].alphaValue = alpha;
            notes[i].time = chart[i].time;
            notes[i].laneMask = chart[i].value;
            // Pixel position of the note's time at 1/16 scale.
            notes[i].startOffset = (float) toPixel((double) chart[i].time);
            notes[i].hitLane = 0;
            notes[i].freezeMask = chart[i].bits;
            notes[i].judged = false;
            notes[i].freeze.active = false;
            notes[i].freeze.holding = false;
            notes[i].freeze.startTime = 0.0;
            notes[i].freeze.holdTime = 0.0;
            notes[i].freeze.offset = 0.0F;
            notes[i].freeze.segmentCount = 0;
            notes[i].freeze.partnerIndex = -1;
            notes[i].freeze.mateIndex = -1;
            notes[i].freeze.mateBIndex = -1;
            notes[i].freeze.partner = null;
            notes[i].freeze.mate = null;
            notes[i].freeze.mateB = null;
            notes[i].freeze.paired = false;
            // Division from the time's alignment. Example: 1536 is not a multiple of 1024 but is
            // one of 512, so it is an eighth.
            if(notes[i].time % 1024 == 0) {
               notes[i].division = NoteDivision._4;
            } else if(notes[i].time % 512 == 0) {
               notes[i].division = NoteDivision._8;
            } else if(notes[i].time % 256 == 0) {
               notes[i].division = NoteDivision._16;
            } else if(notes[i].time % 128 == 0) {
               notes[i].division = NoteDivision._32;
            } else {
               notes[i].division = NoteDivision._etc;
            }
            // connected marks a freeze head, hasTrailer a freeze end, unused a Shock note, and
            // everything else a plain step; only heads and steps add to the step count, and jump
            // masks leave x, sprite and direction unset.
            if(chart[i].connected) {
               noteCounter[0]++;
               notes[i].noteType = NoteType.FreezeStart;
               switch(notes[i].laneMask) {
               case 1:
                  notes[i].x = 9;
                  notes[i].sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartLeft.getIndex()];
                  notes[i].direction = ArrowDirection.Left;
                  break;
               case 2:
                  notes[i].x = 88;
                  notes[i].sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartDown.getIndex()];
                  notes[i].direction = ArrowDirection.Down;
                  break;
               case 4:
                  notes[i].x = 169;
                  notes[i].sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartUp.getIndex()];
                  notes[i].direction = ArrowDirection.Up;
                  break;
               case 8:
                  notes[i].x = 248;
                  notes[i].sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartRight.getIndex()];
                  notes[i].direction = ArrowDirection.Right;
                  break;
               default:
                  break;
               }
            } else if(chart[i].hasTrailer) {
               notes[i].noteType = NoteType.FreezeEnd;
               freezeCounter[0]++;
               switch(notes[i].laneMask) {
               case 1:
                  notes[i].x = 9;
                  notes[i].sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeEndLeft.getIndex()];
                  notes[i].direction = ArrowDirection.Left;
                  break;
               case 2:
                  notes[i].x = 88;
                  notes[i].sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeEndDown.getIndex()];
                  notes[i].direction = ArrowDirection.Down;
                  break;
               case 4:
                  notes[i].x = 169;
                  notes[i].sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeEndUp.getIndex()];
                  notes[i].direction = ArrowDirection.Up;
                  break;
               case 8:
                  notes[i].x = 248;
                  notes[i].sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeEndRight.getIndex()];
                  notes[i].direction = ArrowDirection.Right;
                  break;
               default:
                  break;
               }
            } else if(chart[i].unused) {
               notes[i].noteType = NoteType.Shock;
            } else {
               noteCounter[0]++;
               notes[i].noteType = NoteType.Flow;
               switch(notes[i].laneMask) {
               case 1:
                  notes[i].x = 9;
                  notes[i].sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteLeft.getIndex()];
                  notes[i].direction = ArrowDirection.Left;
                  break;
               case 2:
                  notes[i].x = 88;
                  notes[i].sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteDown.getIndex()];
                  notes[i].direction = ArrowDirection.Down;
                  break;
               case 4:
                  notes[i].x = 169;
                  notes[i].sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteUp.getIndex()];
                  notes[i].direction = ArrowDirection.Up;
                  break;
               case 8:
                  notes[i].x = 248;
                  notes[i].sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteRight.getIndex()];
                  notes[i].direction = ArrowDirection.Right;
                  break;
               default:
                  break;
               }
            }
            noteList.add(notes[i]);
         }
         // Link each freeze start with its end (two ends for a jump freeze)
         for(int i = 0; i < count; i++) {
            if(notes[i].noteType == NoteType.FreezeStart) {
               if(notes[i].laneMask == 3 || notes[i].laneMask == 5 || notes[i].laneMask == 9 || notes[i].laneMask == 6 || notes[i].laneMask == 10 || notes[i].laneMask == 12) {
                  notes[i].freeze.paired = true;
               }
               GameContext start = notes[i];
               int found = 0;
               int firstEnd = 0;
               // Only the next two notes are searched for ends whose lane bit is in the head's
               // freezeMask.
               for(int j = i + 1; j < i + 3 && j < count; j++) {
                  GameContext end = notes[j];
                  if(end.noteType == NoteType.FreezeEnd && (end.laneMask & start.freezeMask) != 0) {
                     double duration = end.time - start.time;
                     end.freeze.segmentCount = 1;
                     // Freeze length in pixels: 64 per 1024 time units, times scoreRate. Example:
                     // 2048 units at scoreRate 1.5 give 192. offset starts equal to the full
                     // length.
                     end.freeze.offset = end.freeze.length = (float) (duration / 1024.0 * 64.0 * scoreRate);
                     computeFreezeLength(end);
                     found++;
                     // A single-lane head takes the first match as its mate and stops. A jump head
                     // takes the first match as mate and the second as mateB, makes the two ends
                     // partners, and lowers the freeze count so the pair counts once.
                     if(!start.freeze.paired) {
                        start.freeze.mateIndex = end.index;
                        end.freeze.mateIndex = start.index;
                        start.freeze.mate = end;
                        end.freeze.mate = start;
                        break;
                     }
                     if(found == 2) {
                        end.freeze.partnerIndex = notes[firstEnd].index;
                        notes[firstEnd].freeze.partnerIndex = end.index;
                        start.freeze.mateBIndex = end.index;
                        end.freeze.mateIndex = start.index;
                        end.freeze.partner = notes[firstEnd];
                        notes[firstEnd].freeze.partner = end;
                        start.freeze.mateB = end;
                        end.freeze.mate = start;
                        freezeCounter[0]--;
                        break;
                     }
                     start.freeze.mateIndex = notes[j].index;
                     notes[j].freeze.mateIndex = start.index;
                     start.freeze.mate = notes[j];
                     notes[j].freeze.mate = start;
                     firstEnd = j;
                  }
               }
            }
         }
         // Rival records are created here, so judgedNotes is filled only in rival mode.
         if(isRival) {
            judgeTotal = count;
            judgeInfos = new HitSlot[count];
            for(int i = 0; i < count; i++) {
               judgeInfos[i] = new HitSlot();
               judgeInfos[i].index = i;
               judgeInfos[i].judge = Judgement.Nothing;
               judgeInfos[i].timing = HitTiming.Nothing;
               judgedNotes.add(judgeInfos[i]);
            }
         }
         // The filters run in this order and adjust both counters before setComboScale uses them.
         if(hasFreezeFlag) {
            removeNotes(noteCounter, freezeCounter);
         }
         if(lineType != JumpMode.Double) {
            convertNotes(noteCounter, freezeCounter);
         }
         if(autoLoop) {
            removeFreezeStarts(freezeCounter);
         }
         setComboScale(noteCounter[0], freezeCounter[0]);
         loaded = true;
      }
      return loaded;
   }

   /**
    * Converts chart time to pixels at 1/16. Example: 1024 gives 64, the same 64 per 1024 that
    * freeze lengths use at scoreRate 1.
    */
   double toPixel(double time) {
      return 0.0625F * time;
   }

   /**
    * Coarse timing for rival records: Marvelous and Perfect are Just, a touch in no window is
    * Miss, and other grades are Early when the touch came before the note and Late otherwise. It
    * calls judgeSimple, so it also rewrites gauge.timingDiff.
    */
   HitTiming judgeTimingFor(double noteTime, double touchTime) {
      HitTiming none = HitTiming.Nothing;
      Judgement judgement = judgeSimple(noteTime, touchTime);
      return judgement != Judgement.Marvelous && judgement != Judgement.Perfect ? judgement == Judgement.Nothing ? HitTiming.Miss : touchTime - noteTime < 0.0 ? HitTiming.Early : HitTiming.Late
            : HitTiming.Just;
   }

   /**
    * Timing for the second lane of a jump, checked after judgeNote has stored hitLane; returns
    * Nothing when no lane was stored. Because judgeTimingFor returns Miss rather than Nothing, the
    * first other lane with a new touch decides.
    */
   HitTiming judgeFreezeDetail(GameContext note, TouchInput[] touches) {
      HitTiming none = HitTiming.Nothing;
      HitTiming timing;
      if(note.hitLane != 0) {
         if(touches[0].phase == TouchPhase.Began && (note.laneMask & 1) != 0 && 1 != note.hitLane) {
            timing = judgeTimingFor(note.time, touches[0].touchX);
            if(timing != HitTiming.Nothing) {
               return timing;
            }
         }
         if(touches[1].phase == TouchPhase.Began && (note.laneMask & 2) != 0 && 2 != note.hitLane) {
            timing = judgeTimingFor(note.time, touches[1].touchX);
            if(timing != HitTiming.Nothing) {
               return timing;
            }
         }
         if(touches[2].phase == TouchPhase.Began && (note.laneMask & 4) != 0 && 4 != note.hitLane) {
            timing = judgeTimingFor(note.time, touches[2].touchX);
            if(timing != HitTiming.Nothing) {
               return timing;
            }
         }
         if(touches[3].phase == TouchPhase.Began && (note.laneMask & 8) != 0 && 8 != note.hitLane) {
            timing = judgeTimingFor(note.time, touches[3].touchX);
            if(timing != HitTiming.Nothing) {
               return timing;
            }
         }
         if(touches[0].phase != TouchPhase.Began && touches[1].phase != TouchPhase.Began && touches[2].phase != TouchPhase.Began && touches[3].phase != TouchPhase.Began) {}
      }
      timing = HitTiming.Nothing;
      return timing;
   }

   /**
    * Sets level, fail handling, visuals and chart filters by play type, then applies the rival
    * overrides, then the scroll speed; faceType values outside the four cases leave scoreRate
    * unchanged. The tint tables are rebuilt at the end.
    */
   public void loadSettings() {
      GameSettings settings = GameState.getInstance().getDisplayInfo();
      switch(SwitchMaps.playType[stageInfo.playerState.ordinal()]) {
      case 1:
         level = stageInfo.preview.getIndex();
         allowSkipFail = OptionSettings.getInstance().isOptionOneOn();
         visualType = settings.rate;
         visibilityMode = settings.visibility;
         lineType = settings.playMode;
         hideStepZone = settings.autoJudge;
         hasFreezeFlag = settings.noFail;
         autoLoop = settings.fastMode;
         break;
      case 2:
         level = Difficulty.Normal.getIndex();
         allowSkipFail = true;
         visualType = settings.rate;
         visibilityMode = settings.visibility;
         lineType = JumpMode.Double;
         hideStepZone = settings.autoJudge;
         hasFreezeFlag = false;
         autoLoop = false;
         break;
      case 3:
         level = stageInfo.preview.getIndex();
         allowSkipFail = OptionSettings.getInstance().isOptionOneOn();
         visualType = settings.rate;
         visibilityMode = settings.visibility;
         lineType = settings.playMode;
         hideStepZone = settings.autoJudge;
         hasFreezeFlag = settings.noFail;
         autoLoop = true;
         break;
      case 4:
         level = Difficulty.Normal.getIndex();
         allowSkipFail = true;
         visualType = NoteStyle.Vivid.getIndex();
         visibilityMode = LaneCover.Visible;
         lineType = JumpMode.Double;
         hideStepZone = false;
         hasFreezeFlag = false;
         autoLoop = false;
         break;
      default:
         break;
      }
      // Rivals use fixed options whatever the play type chose.
      if(isRival) {
         level = Difficulty.Normal.getIndex();
         allowSkipFail = false;
         visualType = settings.rate;
         visibilityMode = settings.visibility;
         lineType = JumpMode.Double;
         hideStepZone = settings.autoJudge;
         hasFreezeFlag = false;
         autoLoop = false;
      }
      switch(SwitchMaps.speed[settings.faceType.ordinal()]) {
      case 1:
         scoreRate = 1.0F;
         break;
      case 2:
         scoreRate = 1.5F;
         break;
      case 3:
         scoreRate = 2.0F;
         break;
      case 4:
         scoreRate = 3.0F;
         break;
      default:
         break;
      }
      initArrowTables();
   }

   /**
    * Chooses the gauge color from the given life: red at 250 or below, rainbow at exactly 1000,
    * green otherwise. It changes only during GameMain, except in Endless play, where a width other
    * than 1 allows it on any screen.
    */
   public void setGaugeSprite(int life) {
      if(stageInfo.playerState == GamePlayType.EGamePlayType_Endless ? stageInfo.width != 1 || screenState == app.dance.GameState.GameMain : screenState == app.dance.GameState.GameMain) {
         if(life <= 250.0) {
            gauge.sprite = hudSprites[ItemSpriteId.ENormalModeItemSprite_GaugeRed.getIndex()];
         } else if(life == 1000.0) {
            gauge.sprite = hudSprites[ItemSpriteId.ENormalModeItemSprite_GaugeRainbow.getIndex()];
         } else {
            gauge.sprite = hudSprites[ItemSpriteId.ENormalModeItemSprite_GaugeGreen.getIndex()];
         }
      }
   }

   /**
    * Splits a freeze's remaining length into pieces for drawFreezeBody: segmentCount counts body
    * pieces plus the tail, and bottomY is the clipped height of the first piece. Example: offset
    * 500 leaves 332 past the 168 threshold; subtracting 136 gives 196, 60, then -76, so
    * segmentCount is 4 and bottomY 60 (60 + 136 + 136 + 168 = 500). Offset 100 gives bottomY 100 +
    * 32 = 132 for the lone tail.
    */
   void computeFreezeLength(GameContext note) {
      note.freeze.segmentCount = 1;
      if(note.freeze.offset > gaugeRectHeightDelta) {
         int rest;
         for(rest = (int) (note.freeze.offset - gaugeRectHeightDelta); rest >= 0; rest = (int) (rest - noteSpacing)) {
            note.freeze.segmentCount++;
         }
         note.freeze.bottomY = rest + noteSpacing;
      } else {
         int gap = (int) (gaugeRectHeightDelta - note.freeze.offset);
         note.freeze.bottomY = gaugeRectHeightDelta - gap + hiddenOffset;
      }
   }

   /**
    * Rewrites jumps according to lineType: case 1 keeps one arrow per jump and case 2 removes
    * jumps, with the counters and noteCount following each removal.
    */
   public void convertNotes(int[] noteCounter, int[] freezeCounter) {
      int[] laneX = {9, 88, 169, 248};
      switch(SwitchMaps.jumpMode[lineType.ordinal()]) {
      case 1:
         // Jumps become a single arrow
         for(int i = 0; i < noteCount; i++) {
            if(i >= 0) {
               GameContext note = (GameContext) noteList.get(i);
               ArrowDirection direction = ArrowDirection.Count;
               int newMask;
               int removedMask;
               // Kept lane per jump: 3 and 6 keep Down, 5 and 9 keep Left, 10 and 12 keep Right;
               // removedMask is the lane dropped.
               switch(note.laneMask) {
               case 3:
                  direction = ArrowDirection.Down;
                  newMask = 2;
                  removedMask = 1;
                  break;
               case 5:
                  direction = ArrowDirection.Left;
                  newMask = 1;
                  removedMask = 4;
                  break;
               case 6:
                  direction = ArrowDirection.Down;
                  newMask = 2;
                  removedMask = 4;
                  break;
               case 9:
                  direction = ArrowDirection.Left;
                  newMask = 1;
                  removedMask = 8;
                  break;
               case 10:
                  direction = ArrowDirection.Right;
                  newMask = 8;
                  removedMask = 2;
                  break;
               case 12:
                  direction = ArrowDirection.Right;
                  newMask = 8;
                  removedMask = 4;
                  break;
               default:
                  newMask = -1;
                  removedMask = -1;
                  break;
               }
               if(newMask != -1) {
                  // For a jump freeze the end on the dropped lane is removed and the freeze
                  // remains; for a single-end head whose end is on the dropped lane the end is
                  // removed and the head becomes a plain step.
                  if(note.noteType == NoteType.FreezeStart) {
                     boolean keepsFreeze;
                     int removeIndex;
                     if(note.freeze.mateB != null) {
                        if(note.freeze.mate.laneMask == removedMask) {
                           removeIndex = note.freeze.mate.index;
                           keepsFreeze = true;
                        } else {
                           removeIndex = note.freeze.mateB.index;
                           keepsFreeze = true;
                        }
                     } else if(note.freeze.mate.laneMask == removedMask) {
                        removeIndex = note.freeze.mate.index;
                        keepsFreeze = false;
                     } else {
                        removeIndex = 0;
                        keepsFreeze = true;
                     }
                     if(removeIndex != 0) {
                        int size = noteList.size();
                        for(int j = i + 1; j < size; j++) {
                           if(i >= 0 && ((GameContext) noteList.get(j)).index == removeIndex) {
                              noteList.remove(j);
                              noteCount--;
                              break;
                           }
                        }
                     }
                     if(!keepsFreeze) {
                        note.noteType = NoteType.Flow;
                        note.sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteLeft.getIndex() + direction.getIndex()];
                        freezeCounter[0]--;
                     } else {
                        note.sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartLeft.getIndex() + direction.getIndex()];
                     }
                  } else {
                     note.sprite = effectSprites[ArrowSprite.EArrowSprite_new__FreezeStartWhiteLeft.getIndex() + direction.getIndex()];
                  }
                  note.laneMask = newMask;
                  note.direction = direction;
                  // laneX is indexed by direction, giving the kept lane's x.
                  note.x = laneX[direction.getIndex()];
               }
            }
         }
         break;
      case 2:
         // Jumps are removed
         for(int i = 0; i < noteCount; i++) {
            if(i >= 0) {
               GameContext note = (GameContext) noteList.get(i);
               switch(note.laneMask) {
               case 3:
               case 5:
               case 6:
               case 9:
               case 10:
               case 12:
                  {
                     // Removing a jump freeze also removes its ends and counts one freeze less.
                     if(note.noteType == NoteType.FreezeStart) {
                        int remaining = 1;
                        if(note.freeze.mateB != null) {
                           remaining = 1 + 1;
                        }
                        int mateIndex = note.freeze.mate.index;
                        int mateBIndex = -1;
                        if(remaining == 2) {
                           mateBIndex = note.freeze.mateB.index;
                        }
                        int size = noteList.size();
                        for(int j = i + 1; j < size; j++) {
                           if(j >= 0) {
                              GameContext other = (GameContext) noteList.get(j);
                              if(other.index == mateIndex || other.index == mateBIndex) {
                                 noteList.remove(j);
                                 j--;
                                 noteCount--;
                                 size--;
                                 remaining--;
                              }
                              if(remaining == 0) {
                                 break;
                              }
                           }
                        }
                        freezeCounter[0]--;
                     }
                     noteList.remove(i);
                     i--;
                     noteCount--;
                     noteCounter[0]--;
                     break;
                  }
               default:
                  break;
               }
            }
         }
         break;
      default:
         break;
      }
   }

   /**
    * Returns Nothing unless all four lanes have a new touch this frame; then grades the note with
    * the release windows, using the Left lane's touch time.
    */
   Judgement judgeFreezeTail(GameContext note, TouchInput[] touches) {
      Judgement result;
      for(int i = 0; i < 4; i++) {
         if(touches[i].phase != TouchPhase.Began) {
            result = Judgement.Nothing;
            return result;
         }
      }
      result = judgeFreezeRelease(note.time, touches[ArrowDirection.Left.getIndex()].touchX);
      return result;
   }

   /**
    * Row k of each table holds colors k, k+1, k+1, k, wrapping at the end, so two of a set's four
    * colors lead into the next step. Entries are references to the static cycle objects.
    */
   public void initArrowTables() {
      arrowTintTable[0][0] = ARROW_TINTS[0];
      arrowTintTable[0][1] = ARROW_TINTS[1];
      arrowTintTable[0][2] = ARROW_TINTS[1];
      arrowTintTable[0][3] = ARROW_TINTS[0];
      arrowTintTable[1][0] = ARROW_TINTS[1];
      arrowTintTable[1][1] = ARROW_TINTS[2];
      arrowTintTable[1][2] = ARROW_TINTS[2];
      arrowTintTable[1][3] = ARROW_TINTS[1];
      arrowTintTable[2][0] = ARROW_TINTS[2];
      arrowTintTable[2][1] = ARROW_TINTS[3];
      arrowTintTable[2][2] = ARROW_TINTS[3];
      arrowTintTable[2][3] = ARROW_TINTS[2];
      arrowTintTable[3][0] = ARROW_TINTS[3];
      arrowTintTable[3][1] = ARROW_TINTS[4];
      arrowTintTable[3][2] = ARROW_TINTS[4];
      arrowTintTable[3][3] = ARROW_TINTS[3];
      arrowTintTable[4][0] = ARROW_TINTS[4];
      arrowTintTable[4][1] = ARROW_TINTS[5];
      arrowTintTable[4][2] = ARROW_TINTS[5];
      arrowTintTable[4][3] = ARROW_TINTS[4];
      arrowTintTable[5][0] = ARROW_TINTS[5];
      arrowTintTable[5][1] = ARROW_TINTS[6];
      arrowTintTable[5][2] = ARROW_TINTS[6];
      arrowTintTable[5][3] = ARROW_TINTS[5];
      arrowTintTable[6][0] = ARROW_TINTS[6];
      arrowTintTable[6][1] = ARROW_TINTS[7];
      arrowTintTable[6][2] = ARROW_TINTS[7];
      arrowTintTable[6][3] = ARROW_TINTS[6];
      arrowTintTable[7][0] = ARROW_TINTS[7];
      arrowTintTable[7][1] = ARROW_TINTS[0];
      arrowTintTable[7][2] = ARROW_TINTS[0];
      arrowTintTable[7][3] = ARROW_TINTS[7];
      shockTintTable[0][0] = SHOCK_TINTS[0];
      shockTintTable[0][1] = SHOCK_TINTS[1];
      shockTintTable[0][2] = SHOCK_TINTS[1];
      shockTintTable[0][3] = SHOCK_TINTS[0];
      shockTintTable[1][0] = SHOCK_TINTS[1];
      shockTintTable[1][1] = SHOCK_TINTS[2];
      shockTintTable[1][2] = SHOCK_TINTS[2];
      shockTintTable[1][3] = SHOCK_TINTS[1];
      shockTintTable[2][0] = SHOCK_TINTS[2];
      shockTintTable[2][1] = SHOCK_TINTS[3];
      shockTintTable[2][2] = SHOCK_TINTS[3];
      shockTintTable[2][3] = SHOCK_TINTS[2];
      shockTintTable[3][0] = SHOCK_TINTS[3];
      shockTintTable[3][1] = SHOCK_TINTS[0];
      shockTintTable[3][2] = SHOCK_TINTS[0];
      shockTintTable[3][3] = SHOCK_TINTS[3];
      holdTintTable[0][0] = HOLD_TINTS[0];
      holdTintTable[0][1] = HOLD_TINTS[1];
      holdTintTable[0][2] = HOLD_TINTS[1];
      holdTintTable[0][3] = HOLD_TINTS[0];
      holdTintTable[1][0] = HOLD_TINTS[1];
      holdTintTable[1][1] = HOLD_TINTS[2];
      holdTintTable[1][2] = HOLD_TINTS[2];
      holdTintTable[1][3] = HOLD_TINTS[1];
      holdTintTable[2][0] = HOLD_TINTS[2];
      holdTintTable[2][1] = HOLD_TINTS[3];
      holdTintTable[2][2] = HOLD_TINTS[3];
      holdTintTable[2][3] = HOLD_TINTS[2];
      holdTintTable[3][0] = HOLD_TINTS[3];
      holdTintTable[3][1] = HOLD_TINTS[0];
      holdTintTable[3][2] = HOLD_TINTS[0];
      holdTintTable[3][3] = HOLD_TINTS[3];
      rollTintTable[0][0] = ROLL_TINTS[0];
      rollTintTable[0][1] = ROLL_TINTS[1];
      rollTintTable[0][2] = ROLL_TINTS[1];
      rollTintTable[0][3] = ROLL_TINTS[0];
      rollTintTable[1][0] = ROLL_TINTS[1];
      rollTintTable[1][1] = ROLL_TINTS[2];
      rollTintTable[1][2] = ROLL_TINTS[2];
      rollTintTable[1][3] = ROLL_TINTS[1];
      rollTintTable[2][0] = ROLL_TINTS[2];
      rollTintTable[2][1] = ROLL_TINTS[3];
      rollTintTable[2][2] = ROLL_TINTS[3];
      rollTintTable[2][3] = ROLL_TINTS[2];
      rollTintTable[3][0] = ROLL_TINTS[3];
      rollTintTable[3][1] = ROLL_TINTS[0];
      rollTintTable[3][2] = ROLL_TINTS[0];
      rollTintTable[3][3] = ROLL_TINTS[3];
      redTintTable[0][0] = RED_TINTS[0];
      redTintTable[0][1] = RED_TINTS[1];
      redTintTable[0][2] = RED_TINTS[1];
      redTintTable[0][3] = RED_TINTS[0];
      redTintTable[1][0] = RED_TINTS[1];
      redTintTable[1][1] = RED_TINTS[2];
      redTintTable[1][2] = RED_TINTS[2];
      redTintTable[1][3] = RED_TINTS[1];
      redTintTable[2][0] = RED_TINTS[2];
      redTintTable[2][1] = RED_TINTS[3];
      redTintTable[2][2] = RED_TINTS[3];
      redTintTable[2][3] = RED_TINTS[2];
      redTintTable[3][0] = RED_TINTS[3];
      redTintTable[3][1] = RED_TINTS[0];
      redTintTable[3][2] = RED_TINTS[0];
      redTintTable[3][3] = RED_TINTS[3];
      blueTintTable[0][0] = BLUE_TINTS[0];
      blueTintTable[0][1] = BLUE_TINTS[1];
      blueTintTable[0][2] = BLUE_TINTS[1];
      blueTintTable[0][3] = BLUE_TINTS[0];
      blueTintTable[1][0] = BLUE_TINTS[1];
      blueTintTable[1][1] = BLUE_TINTS[2];
      blueTintTable[1][2] = BLUE_TINTS[2];
      blueTintTable[1][3] = BLUE_TINTS[1];
      blueTintTable[2][0] = BLUE_TINTS[2];
      blueTintTable[2][1] = BLUE_TINTS[3];
      blueTintTable[2][2] = BLUE_TINTS[3];
      blueTintTable[2][3] = BLUE_TINTS[2];
      blueTintTable[3][0] = BLUE_TINTS[3];
      blueTintTable[3][1] = BLUE_TINTS[0];
      blueTintTable[3][2] = BLUE_TINTS[0];
      blueTintTable[3][3] = BLUE_TINTS[3];
      yellowTintTable[0][0] = YELLOW_TINTS[0];
      yellowTintTable[0][1] = YELLOW_TINTS[1];
      yellowTintTable[0][2] = YELLOW_TINTS[1];
      yellowTintTable[0][3] = YELLOW_TINTS[0];
      yellowTintTable[1][0] = YELLOW_TINTS[1];
      yellowTintTable[1][1] = YELLOW_TINTS[2];
      yellowTintTable[1][2] = YELLOW_TINTS[2];
      yellowTintTable[1][3] = YELLOW_TINTS[1];
      yellowTintTable[2][0] = YELLOW_TINTS[2];
      yellowTintTable[2][1] = YELLOW_TINTS[3];
      yellowTintTable[2][2] = YELLOW_TINTS[3];
      yellowTintTable[2][3] = YELLOW_TINTS[2];
      yellowTintTable[3][0] = YELLOW_TINTS[3];
      yellowTintTable[3][1] = YELLOW_TINTS[0];
      yellowTintTable[3][2] = YELLOW_TINTS[0];
      yellowTintTable[3][3] = YELLOW_TINTS[3];
      greenTintTable[0][0] = GREEN_TINTS[0];
      greenTintTable[0][1] = GREEN_TINTS[1];
      greenTintTable[0][2] = GREEN_TINTS[1];
      greenTintTable[0][3] = GREEN_TINTS[0];
      greenTintTable[1][0] = GREEN_TINTS[1];
      greenTintTable[1][1] = GREEN_TINTS[2];
      greenTintTable[1][2] = GREEN_TINTS[2];
      greenTintTable[1][3] = GREEN_TINTS[1];
      greenTintTable[2][0] = GREEN_TINTS[2];
      greenTintTable[2][1] = GREEN_TINTS[3];
      greenTintTable[2][2] = GREEN_TINTS[3];
      greenTintTable[2][3] = GREEN_TINTS[2];
      greenTintTable[3][0] = GREEN_TINTS[3];
      greenTintTable[3][1] = GREEN_TINTS[0];
      greenTintTable[3][2] = GREEN_TINTS[0];
      greenTintTable[3][3] = GREEN_TINTS[3];
   }

   void setBeatLength(double beatLength) {
      this.beatLength = beatLength;
   }

   /**
    * Fades notes above y 360 over the next 240 pixels: fade is (360 - y) / 240, capped at 1.
    * Example: y 240 gives 0.5 and y 120 gives 1. Visibility case 2 fades out and case 3 fades in;
    * freeze ends skip this and take their head's alpha instead.
    */
   void updateNoteAlpha(GameContext note) {
      if(note.y <= 360.0 && note.noteType != NoteType.FreezeEnd) {
         float fade = (float) ((360.0 - note.y) / 240.0);
         if(fade > 1.0F) {
            fade = 1.0F;
         }
         switch(SwitchMaps.visibility[visibilityMode.ordinal()]) {
         case 2:
            note.alphaValue = 1.0F - fade;
            break;
         case 3:
            note.alphaValue = fade;
            break;
         default:
            break;
         }
      }
      if(note.noteType == NoteType.FreezeStart) {
         int remaining = 1;
         if(note.freeze.mateB != null) {
            remaining = 1 + 1;
         }
         int mateIndex = note.freeze.mate.index;
         int mateBIndex = -1;
         if(remaining == 2) {
            mateBIndex = note.freeze.mateB.index;
         }
         int size = activeNotes.size();
         for(int i = 0; i < size; i++) {
            GameContext other = (GameContext) activeNotes.get(i);
            if(other.index == mateIndex || other.index == mateBIndex) {
               other.alphaValue = note.alphaValue;
               remaining--;
               if(remaining == 0) {
                  return;
               }
            }
         }
      }
   }

   /**
    * True when the note lies outside the widest, Almost, window on either side of the given time.
    */
   boolean isOutsideJudge(double noteTime, double time) {
      return !(time - beatLength * judgeWindowsA[4] <= noteTime) || !(beatLength * judgeWindowsB[4] + time >= noteTime);
   }

   /**
    * Index of the first unjudged on-screen note, or -1 when every note is judged or the list is
    * empty.
    */
   int findActiveNoteIndex() {
      int size = activeNotes.size();
      int i;
      for(i = 0; i < size; i++) {
         if(!((GameContext) activeNotes.get(i)).judged) {
            return i;
         }
      }
      i = -1;
      return i;
   }

   void setAmplitude(double speedMul) {
      this.speedMul = speedMul;
   }

   /**
    * Judgement for play type 3: only new touches count, graded with the wider release windows. It
    * grades the first unjudged on-screen note at most once per frame and, unlike updateJudgement,
    * does not call processFreezes.
    */
   void judgeHold(double time, double lastTime) {
      if(!(gauge.life <= 0.0F)) {
         TouchInput[] touches = new TouchInput[4];
         for(int i = 0; i < 4; i++) {
            touches[i] = new TouchInput();
            touches[i].phase = TouchPhase.Nothing;
            touches[i].touchY = 0.0;
            if(touchStates[i].phase == TouchPhase.Began) {
               touches[i].phase = TouchPhase.Began;
               touches[i].touchY = touchStates[i].touchY;
            }
         }
         for(int i = 0; i < 4; i++) {
            if(touches[i].phase == TouchPhase.Began) {
               stepZones[i].active = true;
            }
         }
         GameContext target = null;
         int size = activeNotes.size();
         int index = 0;
         while(true) {
            if(index >= size) {
               index = 0;
               break;
            }
            GameContext candidate = (GameContext) activeNotes.get(index);
            if(!candidate.judged) {
               target = candidate;
               break;
            }
            index++;
         }
         if(target != null) {
            for(int i = 0; i < 4; i++) {
               if(touches[i].phase == TouchPhase.Began) {
                  touches[i].touchX = baseOffset + (touches[i].touchY - timeOffset) * beatLength;
               }
            }
            Judgement judgement = Judgement.Nothing;
            if(target != null) {
               boolean isJump;
               switch(target.laneMask) {
               case 1:
                  if(touches[0].phase == TouchPhase.Began) {
                     judgement = judgeFreezeRelease(target.time, touches[0].touchX);
                  }
                  isJump = false;
                  break;
               case 2:
                  if(touches[1].phase == TouchPhase.Began) {
                     judgement = judgeFreezeRelease(target.time, touches[1].touchX);
                  }
                  isJump = false;
                  break;
               case 3:
               case 5:
               case 6:
               case 9:
               case 10:
               case 12:
                  judgement = judgeFreezeTail(target, touches);
                  isJump = true;
                  break;
               case 4:
                  if(touches[2].phase == TouchPhase.Began) {
                     judgement = judgeFreezeRelease(target.time, touches[2].touchX);
                  }
                  isJump = false;
                  break;
               case 8:
                  if(touches[3].phase == TouchPhase.Began) {
                     judgement = judgeFreezeRelease(target.time, touches[3].touchX);
                  }
                  isJump = false;
                  break;
               default:
                  isJump = false;
                  break;
               }
               if(judgement != Judgement.Nothing) {
                  if(judgement.getIndex() <= 2) {
                     if(isJump) {
                        ArrowPair pair = new ArrowPair();
                        TimingUtil.pickArrows(target.laneMask, pair);
                        effectState.cells[pair.first.getIndex()].judge = judgement;
                        effectState.cells[pair.first.getIndex()].count = 6;
                        effectState.cells[pair.second.getIndex()].judge = judgement;
                        effectState.cells[pair.second.getIndex()].count = 6;
                     } else {
                        effectState.cells[target.direction.getIndex()].judge = judgement;
                        effectState.cells[target.direction.getIndex()].count = 6;
                     }
                     comboCount++;
                     if(scoreBoard.maxCombo < comboCount) {
                        scoreBoard.maxCombo = comboCount;
                     }
                     effectState.lanes = 10;
                  } else {
                     comboCount = 0;
                  }
                  if(judgement.getIndex() >= 0 && judgement.getIndex() < 5) {
                     effectState.judges[0].judge = judgement;
                     effectState.judges[0].combo = 45;
                  }
                  gauge.missCount = 0;
                  // The timing difference is divided by 1.4 to match the 1.4-times windows of
                  // judgeFreezeRelease.
                  int delta = computeScore(gauge.timingDiff / 1.4F, comboCount, noteCount, (int) gauge.life, (int) (lastTime / 150.0), gauge.missCount, false, false, judgement);
                  gauge.life += delta;
                  if(isRival && gauge.life <= 1.0F) {
                     gauge.life = 1.0F;
                  }
                  if(!allowSkipFail && gauge.life <= 1.0F) {
                     gauge.life = 1.0F;
                     if(!hasFailed) {
                        hasFailed = true;
                     }
                  }
                  if(1000.0 < gauge.life) {
                     gauge.life = 1000.0F;
                     gauge.displayLife = 1000.0F;
                     gauge.wobble = 0;
                  }
                  scoreBoard.judgeCounts[judgement.getIndex()]++;
                  // index is the graded note's position from the search above.
                  activeNotes.remove(index);
               }
               return;
            }
         }
         return;
      }
   }

   /**
    * Like judgeSimple but with fixed window counts scaled by 1.4: Marvelous allows 9.8 late and
    * 8.4 early, out to Almost at 32.2 late and 39.2 early, all times beatLength.
    */
   Judgement judgeFreezeRelease(double noteTime, double touchTime) {
      Judgement result = Judgement.Nothing;
      if(touchTime - beatLength * 7.0 * 1.399999976158142 <= noteTime && beatLength * 6.0 * 1.399999976158142 + touchTime >= noteTime) {
         result = Judgement.Marvelous;
      } else if(touchTime - beatLength * 14.0 * 1.399999976158142 <= noteTime && beatLength * 13.0 * 1.399999976158142 + touchTime >= noteTime) {
         result = Judgement.Perfect;
      } else if(touchTime - beatLength * 19.0 * 1.399999976158142 <= noteTime && beatLength * 18.0 * 1.399999976158142 + touchTime >= noteTime) {
         result = Judgement.Great;
      } else if(touchTime - beatLength * 21.0 * 1.399999976158142 <= noteTime && beatLength * 24.0 * 1.399999976158142 + touchTime >= noteTime) {
         result = Judgement.Good;
      } else if(touchTime - beatLength * 23.0 * 1.399999976158142 <= noteTime && beatLength * 28.0 * 1.399999976158142 + touchTime >= noteTime) {
         result = Judgement.Almost;
      }
      if(result != Judgement.Nothing && beatLength > 0.0) {
         gauge.timingDiff = (int) ((touchTime - noteTime) / beatLength);
      }
      return result;
   }

   GameContext currentNote() {
      int index = findActiveNoteIndex();
      return index != -1 ? (GameContext) activeNotes.get(index) : null;
   }

   /**
    * Selects the tint animation by visualType; other values leave the tint sets unchanged.
    */
   public void updateByMode(double time) {
      switch(visualType) {
      case 0:
         updateAnimFrame8(time);
         break;
      case 1:
         updateAnimFrame4(time);
         break;
      case 2:
         updateAnimFrame2(time);
         break;
      case 3:
         updateAnimFrameB(time);
         break;
      default:
         break;
      }
   }

   float currentGauge() {
      return gauge.life;
   }

   /**
    * Activates notes whose appear time has come: note.time minus 4096 * pixelsPerBeat / scoreRate.
    * Example: with scoreRate 2 the lead is 3408, so a note at 10000 appears at 6592 and gets y =
    * 480 - (213 + (6592 - 10000) / 16) = 480. The list is in chart order, so the loop stops at the
    * first note not yet due.
    */
   public void scrollNotes(double time) {
      double pixel = toPixel(time);
      if(beatLength > 0.0 && noteList.size() > 0) {
         GameContext note = (GameContext) noteList.get(0);
         // Move every note that has come into view to the active list
         for(int appearTime = (int) (note.time - 4096.0F * (float) pixelsPerBeat / scoreRate); appearTime <= time; appearTime = (int) (note.time
               - 4096.0F * (float) pixelsPerBeat / scoreRate)) {
            note.velocity = scrollOffset;
            note.y = 480.0 - (trackLength / scoreRate + pixel - note.startOffset);
            if(note.noteType == NoteType.FreezeStart) {
               int size = noteList.size();
               int remaining = 1;
               if(note.freeze.mateB != null) {
                  remaining = 1 + 1;
               }
               int mateIndex = note.freeze.mate.index;
               int mateBIndex = -1;
               if(remaining == 2) {
                  mateBIndex = note.freeze.mateB.index;
               }
               // Freeze ends travel with their head: they are pulled from anywhere later in the
               // waiting list and placed hiddenOffset below it.
               for(int i = 1; i < size; i++) {
                  if(i >= 0) {
                     GameContext other = (GameContext) noteList.get(i);
                     if(other.index == mateIndex || other.index == mateBIndex) {
                        activeNotes.add(other);
                        noteList.remove(i);
                        other.y = note.y + hiddenOffset;
                        i--;
                        size--;
                        if(--remaining == 0) {
                           break;
                        }
                     }
                  }
               }
            }
            activeNotes.add(note);
            noteList.remove(0);
            if(!(beatLength > 0.0) || noteList.size() <= 0) {
               break;
            }
            note = (GameContext) noteList.get(0);
         }
      }
      if(isRival && beatLength > 0.0 && pendingNotes.size() > 0) {}
   }

   /**
    * Play type 4: grades come from JudgmentTable in order rather than from touches. A grade
    * applies once time + beatLength * windows[grade] reaches the current note's time; grades
    * outside the table leave the note waiting.
    */
   void judgeTap(double time, double lastTime) {
      if(!(gauge.life <= 0.0F)) {
         GameContext note = currentNote();
         if(note != null) {
            Judgement judgement = JudgmentTable.judgmentAt(judgeIndex);
            Judgement none = Judgement.Nothing;
            // Frames after the note time at which each judgement is played
            int[] windows = {0, 6, 13, 19, 28, -30};
            int length = windows.length;
            // Example: grade index 1 uses 6, so with beatLength 2 it applies from note.time - 12;
            // index 5 uses -30 and waits until note.time + 60.
            if(judgement.getIndex() >= length || judgement.getIndex() < 0 || !(beatLength * windows[judgement.getIndex()] + time >= note.time)) {
               judgement = none;
            }
            boolean isJump;
            if(note.noteType != NoteType.FreezeEnd && judgement != Judgement.Nothing) {
               switch(note.laneMask) {
               case 3:
                  // Jumps light both lanes' step zones, single notes their own lane.
                  stepZones[0].active = true;
                  stepZones[1].active = true;
                  isJump = true;
                  break;
               case 5:
                  stepZones[0].active = true;
                  stepZones[2].active = true;
                  isJump = true;
                  break;
               case 6:
                  stepZones[1].active = true;
                  stepZones[2].active = true;
                  isJump = true;
                  break;
               case 9:
                  stepZones[0].active = true;
                  stepZones[3].active = true;
                  isJump = true;
                  break;
               case 10:
                  stepZones[1].active = true;
                  stepZones[3].active = true;
                  isJump = true;
                  break;
               case 12:
                  stepZones[2].active = true;
                  stepZones[3].active = true;
                  isJump = true;
                  break;
               default:
                  isJump = false;
                  break;
               }
               if(!isJump) {
                  stepZones[note.direction.getIndex()].active = true;
               }
            } else {
               isJump = false;
            }
            if(judgement != Judgement.Nothing) {
               if(judgement.getIndex() <= Judgement.Great.getIndex()) {
                  if(isJump) {
                     ArrowPair pair = new ArrowPair();
                     TimingUtil.pickArrows(note.laneMask, pair);
                     effectState.cells[pair.first.getIndex()].judge = judgement;
                     effectState.cells[pair.first.getIndex()].count = 6;
                     effectState.cells[pair.second.getIndex()].judge = judgement;
                     effectState.cells[pair.second.getIndex()].count = 6;
                  } else {
                     effectState.cells[note.direction.getIndex()].judge = judgement;
                     effectState.cells[note.direction.getIndex()].count = 6;
                  }
                  comboCount++;
                  if(scoreBoard.maxCombo < comboCount) {
                     scoreBoard.maxCombo = comboCount;
                  }
                  effectState.lanes = 10;
               } else {
                  comboCount = 0;
               }
               if(judgement.getIndex() >= Judgement.Marvelous.getIndex() && judgement.getIndex() < Judgement.Boo.getIndex()) {
                  effectState.judges[0].judge = judgement;
                  effectState.judges[0].combo = 45;
               }
               gauge.missCount = 0;
               int delta = computeScore(gauge.timingDiff, comboCount, noteCount, (int) gauge.life, (int) (lastTime / 150.0), gauge.missCount, false, false, judgement);
               gauge.life += delta;
               if(isRival && gauge.life <= 1.0F) {
                  gauge.life = 1.0F;
               }
               if(1000.0 < gauge.life) {
                  gauge.life = 1000.0F;
                  gauge.displayLife = 1000.0F;
                  gauge.wobble = 0;
               }
               scoreBoard.judgeCounts[judgement.getIndex()]++;
               judgeIndex++;
               // Removes the first unjudged note, which is the one just graded.
               activeNotes.remove(findActiveNoteIndex());
            }
         }
      }
   }

   /**
    * HUD first, then step zones, panels and notes; drawStepZones has to run before drawPanels,
    * which clears the pressed flags both read.
    */
   void draw() {
      drawHud();
      drawStepZones();
      drawPanels();
      drawNotes();
   }

   void setTimeBase(double timeOffset, double baseOffset) {
      this.timeOffset = timeOffset;
      this.baseOffset = baseOffset;
   }

   /**
    * Recomputes the scroll step and gives it to every on-screen note.
    */
   void updateScrollOffset() {
      scrollOffset = scrollOffsetValue();
      int size = activeNotes.size();
      for(int i = 0; i < size; i++) {
         ((GameContext) activeNotes.get(i)).velocity = scrollOffset;
      }
   }

   /**
    * Marks as Boo every unjudged on-screen note more than 28 beatLength units past its time, then
    * drops judged notes whose bottom edge has left the top of the screen. Example: with beatLength
    * 2 a note at 1000 misses once time exceeds 1056.
    */
   public void processMisses(double time, double lastTime) {
      int size = activeNotes.size();
      for(int i = 0; i < size; i++) {
         if(i >= 0) {
            GameContext note = (GameContext) activeNotes.get(i);
            if(!note.judged && time > note.time + beatLength * 28.0) {
               note.judged = true;
               if(isRival) {
                  HitSlot slot = (HitSlot) judgedNotes.get(note.index);
                  slot.judge = Judgement.Boo;
                  slot.timing = HitTiming.Miss;
               }
               scoreBoard.judgeCounts[5]++;
               // A missed freeze head also marks its ends judged, so their holds never start.
               if(note.noteType == NoteType.FreezeStart) {
                  int remaining = 1;
                  if(note.freeze.mateB != null) {
                     remaining = 1 + 1;
                  }
                  int mateIndex = note.freeze.mate.index;
                  int mateBIndex = -1;
                  if(remaining == 2) {
                     mateBIndex = note.freeze.mateB.index;
                  }
                  for(int j = 0; j < size; j++) {
                     GameContext other = (GameContext) activeNotes.get(j);
                     if(other.index == mateIndex || other.index == mateBIndex) {
                        other.judged = true;
                        if(isRival) {
                           HitSlot slot = (HitSlot) judgedNotes.get(other.index);
                           slot.judge = Judgement.Boo;
                           slot.timing = HitTiming.Miss;
                        }
                        remaining--;
                        if(remaining == 0) {
                           break;
                        }
                     }
                  }
               }
               comboCount = 0;
               effectState.judges[0].judge = Judgement.Boo;
               effectState.judges[0].combo = 45;
               gauge.missCount++;
               // Timing 30 lies past the unscaled widest window, so the loss path applies with
               // error 15 (9.5 with layoutScale 1.5).
               int delta = computeScore(30.0F, comboCount, noteCount, (int) gauge.life, (int) (lastTime / 150.0), gauge.missCount, false, false, Judgement.Boo);
               gauge.life += delta;
               if(isRival && gauge.life <= 1.0F) {
                  gauge.life = 1.0F;
               }
               if(!allowSkipFail && gauge.life <= 1.0F) {
                  gauge.life = 1.0F;
                  if(!hasFailed) {
                     hasFailed = true;
                  }
               }
            }
            // Judged notes are dropped once they leave the top of the screen
            if(note.judged) {
               // Bottom edge: 64 pixels below a note's y, or the full freeze length below a freeze
               // end's y.
               int bottom = (int) (note.y + 64.0);
               if(note.noteType == NoteType.FreezeEnd) {
                  bottom = (int) (note.y + note.freeze.length);
               }
               if(bottom < 0) {
                  activeNotes.remove(i);
                  size--;
                  i--;
                  if(activeNotes.size() == 0) {
                     break;
                  }
               }
            }
         }
      }
      // Rival side notes are dropped once they reach y -5.
      if(isRival) {
         int sideCount = sideNoteList.size();
         for(int i = 0; i < sideCount; i++) {
            if(((SideNote) sideNoteList.get(i)).posY <= -5.0) {
               sideNoteList.remove(i);
               sideCount--;
               i--;
               if(sideNoteList.size() == 0) {
                  return;
               }
            }
         }
      }
   }

   /**
    * Score out of 1,000,000: Marvelous and Perfect are worth 2, Great 1, a completed freeze 2, and
    * Good and Almost nothing. Example: with a denominator of 640, 280 Marvelous, 10 Great and 20
    * freezes give 610 * 1e6 / 640 = 953,125.
    */
   void updateScore() {
      switch(SwitchMaps.playType[stageInfo.playerState.ordinal()]) {
      case 1:
      case 2:
      case 3:
      case 4:
         {
            double points = scoreBoard.judgeCounts[0] * 2 + scoreBoard.judgeCounts[1] * 2 + scoreBoard.judgeCounts[2] * 1 + scoreBoard.judgeCounts[6] * 2;
            scoreBoard.score = points * 1E06 / totalNotesScale;
            if(scoreBoard.score > 1E06) {
               scoreBoard.score = 1E06;
            }
            break;
         }
      default:
         break;
      }
   }

   int getCombo() {
      return comboCount;
   }

   boolean isFailed() {
      return hasFailed;
   }

   /**
    * Samples panel touches into touchStates. Last frame's state is saved first, since a lane's new
    * phase depends on it; then up to five touches are read, each claiming its lane by priority,
    * and only lanes whose winning type is 1 or 2 get input.
    */
   void updateTouches() {
      for(int i = 0; i < 4; i++) {
         prevTouch[i].phase = touchStates[i].phase;
         prevTouch[i].touchX = touchStates[i].touchX;
         prevTouch[i].touchY = touchStates[i].touchY;
         touchStates[i].phase = TouchPhase.Nothing;
         touchStates[i].touchY = 0.0;
      }
      if(usesPlaybackInput) {
         int[] laneTypes = judgeState;
         long[] laneTimes = judgeTime;
         int length = laneTypes.length;
         for(int i = 0; i < length; i++) {
            laneTypes[i] = 0;
         }
         int timeCount = laneTimes.length;
         for(int i = 0; i < timeCount; i++) {
            laneTimes[i] = 0L;
         }
         int[] priority = judgeOrder;
         app.util.TouchInput manager = app.util.TouchInput.getInstance();
         for(int i = 0; i < 5; i++) {
            TouchState touch = manager.getTouch(i);
            // Touches are read in order until the first with phase 0.
            if(touch.phase == 0) {
               break;
            }
            app.util.Vec2 position = touch.position;
            int lane = hitTestPanel(position.x, position.y);
            if(lane != -1) {
               int count = priority.length;
               int j = 0;
               // A touch replaces the lane's current one only if that comes first in the priority list
               while(true) {
                  boolean replace;
                  if(j < count) {
                     if(priority[j] == touch.phase) {
                        replace = false;
                     } else {
                        if(priority[j] != laneTypes[lane]) {
                           j++;
                           continue;
                        }
                        replace = true;
                     }
                  } else {
                     replace = false;
                  }
                  if(replace) {
                     laneTypes[lane] = touch.phase;
                     laneTimes[lane] = touch.timestamp;
                  }
                  break;
               }
            }
         }
         // The new phase comes from last frame's phase through SwitchMaps.touchPhase: cases 1 and
         // 4 begin, 2 and 3 hold.
         for(int i = 0; i < 4; i++) {
            if(laneTypes[i] == 1 || laneTypes[i] == 2) {
               switch(SwitchMaps.touchPhase[prevTouch[i].phase.ordinal()]) {
               case 1:
                  touchStates[i].phase = TouchPhase.Began;
                  break;
               case 2:
               case 3:
                  touchStates[i].phase = TouchPhase.Hold;
                  break;
               case 4:
                  touchStates[i].phase = TouchPhase.Began;
                  break;
               default:
                  break;
               }
               // A touch's own time is used only for type 1 and only when it is earlier than now
               // by less than 75; otherwise now is used. Example: now 1000 keeps a touch at 960
               // but replaces one at 900.
               double touchTime = TimingUtil.toPixels(Stopwatch.elapsed(laneTimes[i], playTime)) * speedRate;
               double now = TimingUtil.toMillis(playTime * speedRate);
               TouchInput input = touchStates[i];
               if(laneTypes[i] != 1 || !(touchTime < now) || !(now - touchTime < 75.0)) {
                  touchTime = now;
               }
               input.touchY = touchTime;
            }
         }
         return;
      }
   }

   /**
    * Used in Shake mode: leaves every lane without input.
    */
   void clearTouches() {
      for(int i = 0; i < 4; i++) {
         touchStates[i].phase = TouchPhase.Nothing;
         touchStates[i].touchY = 0.0;
      }
      if(!usesPlaybackInput) {}
   }

   /**
    * Draws the receptors unless hidden: pressed lanes shrink to 0.9 and, outside Shake mode, get a
    * white overlay at alpha 0.8.
    */
   public void drawStepZones() {
      if(!hideStepZone) {
         for(int i = 0; i < 4; i++) {
            if(stepZones[i].active) {
               stepZones[i].progress = 0.9;
            } else {
               stepZones[i].progress = 1.0;
            }
            SpriteRenderer.drawSprite(effectSprites[ArrowSprite.EArrowSprite_new__StepZoneLeft.getIndex() + i], 0, stepZones[i + 0].startX, stepZones[i + 0].startY, stepZones[i + 0].length, 1,
                  (float) stepZones[i + 0].progress, (float) stepZones[i + 0].progress, 0.0F, 2);
            if(stepZones[i].active && !isShakeMode) {
               SpriteRenderer.setSpriteRect(effectSprites[ArrowSprite.EArrowSprite_new__AllWhiteLeft.getIndex() + i], 1.0F, 1.0F, 1.0F, 0.8F);
               SpriteRenderer.drawSprite(effectSprites[ArrowSprite.EArrowSprite_new__AllWhiteLeft.getIndex() + i], 0, stepZones[i].startX, stepZones[i].startY, stepZones[i].length, 1,
                     (float) stepZones[i].progress, (float) stepZones[i].progress, 0.0F, 2);
            }
         }
      }
   }

   public void drawHud() {
      drawFlash();
      drawDanger();
      drawGaugeByMode();
      drawSongName();
      drawCombo();
      drawJudgements();
      drawDifficulty();
      drawStageNumber();
   }

   /**
    * Advances the per-frame effect timers once per update: popups clear their judgement when their
    * count reaches 0, lane effects and the combo zoom and flash counters count down, and the gauge
    * texture scrolls 5.12 pixels, wrapping at 512 so one cycle lasts 100 updates.
    */
   public void updateEffects() {
      for(int i = 0; i < 2; i++) {
         if(effectState.judges[i].combo > 0) {
            effectState.judges[i].combo--;
            if(effectState.judges[i].combo <= 0) {
               effectState.judges[i].judge = Judgement.Nothing;
            }
         }
      }
      for(int i = 0; i < 4; i++) {
         if(effectState.cells[i].count > 0) {
            effectState.cells[i].count--;
         }
      }
      if(effectState.lanes > 0) {
         effectState.lanes--;
      }
      if(effectState.maxLanes > 0) {
         effectState.maxLanes--;
      }
      gauge.scroll = (float) (gauge.scroll + 5.119999885559082);
      if(512.0 <= gauge.scroll) {
         gauge.scroll = (float) (gauge.scroll - 512.0);
      }
      // The gauge color follows the shown life, not the real one.
      setGaugeSprite((int) gauge.displayLife);
      // The shown gauge follows the real one by at most 10 per frame and wobbles while it moves
      float diff = gauge.life - gauge.displayLife;
      // Example: life 700 with 650 shown moves the shown value by 10 to 660, adds 10 to the wobble
      // (capped at 50) and restarts its phase at 4.8; the wobble then shrinks by 2% per update
      // with truncation, so it dies out.
      if(0.0F < diff) {
         if(10.0F < diff) {
            diff = 10.0F;
         }
         gauge.displayLife += diff;
         gauge.wobble = (int) (diff + gauge.wobble);
         gauge.wobble = 50 < gauge.wobble ? 50 : gauge.wobble;
         gauge.wobblePhase = 4.8F;
      } else if(diff < 0.0F) {
         if(diff < -10.0F) {
            diff = -10.0F;
         }
         gauge.displayLife += diff;
         gauge.wobble = (int) (diff + gauge.wobble);
         gauge.wobble = gauge.wobble < -50 ? -50 : gauge.wobble;
         gauge.wobblePhase = 4.8F;
      }
      gauge.wobblePhase = (float) (gauge.wobblePhase + 0.4000000059604645);
      gauge.wobble = (int) (gauge.wobble * 0.9800000190734863);
      gauge.dangerPhase = (float) (gauge.dangerPhase + 0.44999998807907104);
   }

   void drawFlash() {
      // Flashes all four receptors white while maxLanes is positive; updateNoteColors sets it to 1
      // on keyFlag 4 after updateEffects has counted it down, so the flash shows for that update.
      if(!hideStepZone && effectState.maxLanes > 0) {
         for(int i = 0; i < 4; i++) {
            SpriteRenderer.drawSprite(effectSprites[ArrowSprite.EArrowSprite_new__AllWhiteLeft.getIndex() + i], 0, stepZones[i].startX, stepZones[i].startY, stepZones[i].length, 1, (float) stepZones[i].progress,
                  (float) stepZones[i].progress, 0.0F, 5);
         }
      }
   }

   /**
    * At 250 life or below the danger banner pulses: the cosine of dangerPhase crossfades green
    * into red and bobs both by up to 4 pixels. Example: phase 0 gives full red, no green and a
    * 4-pixel offset. Both are placed at x 165 less half the green frame's x.
    */
   void drawDanger() {
      if(gauge.life <= 250.0) {
         Node dangerSprite = SpriteRenderer.getFrame(hudSprites[ItemSpriteId.ENormalModeItemSprite_DangerGreen.getIndex()]);
         float wave = (float) Math.cos(gauge.dangerPhase);
         int offset = (int) (4.0F * wave);
         float alpha = (wave + 1.0F) / 2.0F;
         int green = hudSprites[ItemSpriteId.ENormalModeItemSprite_DangerGreen.getIndex()];
         SpriteRenderer.setSpriteRect(green, 1.0F, 1.0F, 1.0F, 1.0F - alpha);
         SpriteRenderer.drawSprite(green, 0, 165.0F - dangerSprite.x / 2.0F, 22.0F + offset, 1.0F, 1, 1.0F, 1.0F, 7.0F, 9);
         int red = hudSprites[ItemSpriteId.ENormalModeItemSprite_DangerRed.getIndex()];
         SpriteRenderer.setSpriteRect(red, 1.0F, 1.0F, 1.0F, alpha);
         SpriteRenderer.drawSprite(red, 0, 165.0F - dangerSprite.x / 2.0F, 22.0F + offset, 1.0F, 1, 1.0F, 1.0F, 7.0F, 9);
      }
   }

   void drawGaugeByMode() {
      switch(SwitchMaps.playType[stageInfo.playerState.ordinal()]) {
      case 1:
      case 2:
      case 3:
      case 4:
         drawGauge();
         break;
      default:
         break;
      }
   }

   /**
    * Shows the combo from 4 on, during Ready or GameMain. Example: a zoom count of 10 gives scale
    * 2 - 0.333 = 1.67, and counts of 3 or less give 1. The count falls here as well as in
    * updateEffects.
    */
   void drawCombo() {
      int[][] positions = comboPos;
      if((screenState == app.dance.GameState.Ready || screenState == app.dance.GameState.GameMain) && this.comboCount >= 4) {
         float scale;
         if(effectState.lanes != 0) {
            float zoom = 2.0F - 3.3333333F / effectState.lanes;
            scale = zoom < 1.0F ? 1.0F : zoom;
            effectState.lanes--;
         } else {
            scale = 1.0F;
         }
         // The stored combo is capped at 999999 and the shown one at 9999, which fits the four
         // digit places.
         if(this.comboCount > 999999) {
            this.comboCount = 999999;
         }
         int combo = this.comboCount;
         if(combo > 9999) {
            combo = 9999;
         }
         int[] digits = comboDigits;
         int length = digits.length;
         for(int i = 0; i < length; i++) {
            digits[i] = 0;
         }
         int digitCount = TimingUtil.splitDigits(combo, digits, 4);
         for(int i = 0; i < digitCount; i++) {
            SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_Combo_0.getIndex() + digits[i]], 0, positions[i][0], positions[i][1], 1.0F, 1, scale, scale,
                  0.0F, 5);
         }
         SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_Combo.getIndex()], 0, 163.0F, 212.0F, 1.0F, 1, scale, scale, 0.0F, 5);
      }
   }

   /**
    * Per lane, a held freeze shows the lane effect at full strength; otherwise a recent hit fades
    * over its six-update count. Marvelous and OK use the shared burst sprite, growing from scale 1
    * at count 6 to about 2.67 at count 1; other grades use the lane sprite at 1.2. Then up to two
    * judgement texts are drawn.
    */
   void drawJudgements() {
      int[][] positions = effectPos;
      for(int i = 0; i < 4; i++) {
         if(!effectState.flags[i]) {
            if(effectState.cells[i].count > 0) {
               float fade = effectState.cells[i].count / 6.0F;
               float scale;
               int sprite;
               if(effectState.cells[i].judge != Judgement.Marvelous && effectState.cells[i].judge != Judgement.Ok) {
                  sprite = effectSprites[ArrowSprite.EArrowSprite_new__EffectLeft.getIndex() + i];
                  scale = 1.2F;
               } else {
                  scale = (1.0F - fade) * 2.0F + 1.0F;
                  sprite = effectSprites[ArrowSprite.EArrowSprite_new__EffectOkMarvelous.getIndex()];
               }
               switch(SwitchMaps.judgement[effectState.cells[i].judge.ordinal()]) {
               case 1:
                  SpriteRenderer.setSpriteRect(sprite, 1.0F, 1.0F, 1.0F, fade);
                  break;
               case 2:
               case 3:
                  SpriteRenderer.setSpriteRect(sprite, 1.0F, 1.0F, 0.7F, fade);
                  break;
               case 4:
                  SpriteRenderer.setSpriteRect(sprite, 0.7F, 1.0F, 1.0F, fade);
                  break;
               default:
                  break;
               }
               SpriteRenderer.drawSprite(sprite, 0, positions[i][0], positions[i][1], 1.0F, 1, scale, scale, 0.0F, 6);
            }
         } else {
            int sprite = effectSprites[ArrowSprite.EArrowSprite_new__EffectLeft.getIndex() + i];
            SpriteRenderer.setSpriteRect(sprite, 1.0F, 1.0F, 1.0F, 1.0F);
            SpriteRenderer.drawSprite(sprite, 0, positions[i][0], positions[i][1], 1.0F, 1, 1.0F, 1.0F, 0.0F, 6);
         }
      }
      for(int i = 0; i < 2; i++) {
         if(effectState.judges[i].combo > 0 && effectState.judges[i].judge != Judgement.Nothing) {
            app.sprite.Rect rect = SpriteTable.getSpriteRect(SpriteTable.findSpriteType(SpriteUV.ESpriteUV_t_DanceGame__Marvelous.getIndex() + effectState.judges[i].judge.getIndex()));
            int elapsed;
            float scale;
            // Great or better, and OK, zoom during the first updates of their 45: count 45
            // (elapsed 10) gives 1.5 - 0.333 = 1.17, and from elapsed 6 down the scale is 1.
            if((effectState.judges[i].judge.getIndex() <= Judgement.Great.getIndex() || effectState.judges[i].judge.getIndex() == Judgement.Ok.getIndex()) && (elapsed = effectState.judges[i].combo - 35) > 0) {
               scale = 1.5F - 3.3333333F / elapsed;
               if(scale < 1.0F) {
                  scale = 1.0F;
               }
            } else {
               scale = 1.0F;
            }
            // The step judgement shows at y 155 and the freeze result at y 121, each centered by
            // half its UV width.
            if(i == 0) {
               SpriteRenderer.setSpriteRect(hudSprites[ItemSpriteId.ENormalModeItemSprite_Marvelous.getIndex() + effectState.judges[i].judge.getIndex()], 1.0F, 1.0F, 1.0F, 1.0F);
               SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_Marvelous.getIndex() + effectState.judges[i].judge.getIndex()], 0, 162 - rect.right / 2, 155.0F, 1.0F,
                     1, scale, scale, 0.0F, 6);
            } else {
               SpriteRenderer.setSpriteRect(hudSprites[ItemSpriteId.ENormalModeItemSprite_Marvelous.getIndex() + effectState.judges[i].judge.getIndex()], 1.0F, 1.0F, 1.0F, 1.0F);
               SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_Marvelous.getIndex() + effectState.judges[i].judge.getIndex()], 0, 159 - rect.right / 2, 121.0F, 1.0F,
                     1, scale, scale, 0.0F, 6);
            }
         }
      }
   }

   void drawSongName() {
      SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_NameWindow.getIndex()], 0, 129.0F, 23.0F, 1.0F, 1, 1.0F, 1.0F, 0.0F, 6);
      SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_MusicName.ordinal()], 0, 135.0F, 23.0F, 1.0F, 1, 1.0F, 1.0F, 0.0F, 6);
   }

   /**
    * Stage label for non-rivals. Play types 1, 3 and 4 show a numbered stage with an st, nd, rd or
    * th suffix while width is below height, otherwise the final stage label; type 2 shows width as
    * one or two digits, capped at 99. Example: 27 puts 7 at x 46 and 2 at x 30.
    */
   void drawStageNumber() {
      if(!isRival) {
         SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_StageNumWindow.getIndex()], 0, 0.0F, 23.0F, 1.0F, 1, 1.0F, 1.0F, 0.0F, 6);
         switch(SwitchMaps.playType[stageInfo.playerState.ordinal()]) {
         case 1:
         case 3:
         case 4:
            {
               int sprite;
               int x;
               if(stageInfo.width < stageInfo.height) {
                  SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_NumA_0.getIndex() + stageInfo.width], 0, 23.0F, 26.0F, 1.0F, 1, 1.0F, 1.0F,
                        0.0F, 6);
                  sprite = hudSprites[ItemSpriteId.ENormalModeItemSprite_th.getIndex()];
                  switch(stageInfo.width) {
                  case 1:
                     sprite = hudSprites[ItemSpriteId.ENormalModeItemSprite_st.getIndex()];
                     break;
                  case 2:
                     sprite = hudSprites[ItemSpriteId.ENormalModeItemSprite_nd.getIndex()];
                     break;
                  case 3:
                     sprite = hudSprites[ItemSpriteId.ENormalModeItemSprite_rd.getIndex()];
                     break;
                  default:
                     break;
                  }
                  SpriteRenderer.drawSprite(sprite, 0, 39, 26, 1.0F, 1, 1.0F, 1.0F, 0.0F, 6);
                  x = 39;
               } else {
                  sprite = hudSprites[ItemSpriteId.ENormalModeItemSprite_Final.getIndex()];
                  x = 18;
               }
               SpriteRenderer.drawSprite(sprite, 0, x, 26, 1.0F, 1, 1.0F, 1.0F, 0.0F, 6);
               break;
            }
         case 2:
            {
               int stage = stageInfo.width;
               if(stage > 99) {
                  stage = 99;
               }
               if(stage < 10) {
                  SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_NumA_0.getIndex() + stage], 0, 38.0F, 26.0F, 1.0F, 1, 1.0F, 1.0F,
                        0.0F, 6);
                  break;
               }
               SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_NumA_0.getIndex() + stage % 10], 0, 46.0F, 26.0F, 1.0F, 1, 1.0F, 1.0F,
                     0.0F, 6);
               int tens = stage / 10;
               SpriteRenderer.drawSprite(hudSprites[tens + ItemSpriteId.ENormalModeItemSprite_NumA_0.getIndex()], 0, 30.0F, 26.0F, 1.0F, 1, 1.0F, 1.0F, 0.0F,
                     6);
               break;
            }
         default:
            break;
         }
      }
   }

   /**
    * Draws the gauge frame and the scrolling fill, whose width is the shown life plus wobble,
    * times 274 / 1000. Example: shown life 500 gives 137; with scroll at 450 the first piece is 62
    * wide from texture x 450 at screen x 24, and the second 75 wide from x 0 at screen x 86.
    */
   void drawGauge() {
      SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_DanceGaugeTop.getIndex()], 0, 2.0F, 0.0F, 1.0F, 1, 1.0F, 1.0F, 0.0F, 8);
      SpriteRenderer.drawSprite(hudSprites[ItemSpriteId.ENormalModeItemSprite_DanceGaugeBottom.getIndex()], 0, 25.0F, 4.0F, 1.0F, 2, 273.0F, 1.0F, 0.0F, 6);
      float fill = (float) (((gauge.wobble != 0 ? (int) (gauge.wobble * Math.cos(gauge.wobblePhase)) : 0) + gauge.displayLife) * 274.0F / 1000.0);
      Rect first = clipTop;
      Rect second = clipBottom;
      // The scrolling gauge texture wraps at 512, so it is drawn in up to two pieces
      first.left = (int) gauge.scroll;
      first.top = 0;
      first.width = (int) (fill < 512.0 - first.left ? fill : 512.0 - first.left);
      first.height = 16;
      SpriteRenderer.drawSpriteFrames(gauge.sprite, 0, 24, 4, 1.0F, 1, 1.0F, 1.0F, 0.0F, 7, 1, null, first);
      if(512.0 - gauge.scroll < fill) {
         second.left = 0;
         second.top = 0;
         second.width = (int) (fill - (512.0 - gauge.scroll));
         second.height = 16;
         int x = (int) (24 + fill - second.width);
         SpriteRenderer.drawSpriteFrames(gauge.sprite, 0, x, 4, 1.0F, 1, 1.0F, 1.0F, 0.0F, 7, 1, null, second);
      }
   }

   /**
    * keyFlag 1 to 4 picks the flash overlay row, and 4 also starts the receptor flash; other
    * values keep the previous row. Then each plain step takes its division's tint set rotated to
    * its direction, every note gets its alpha, and judged notes drop to half alpha unless the lane
    * cover is Stealth or Hidden.
    */
   public void updateNoteColors() {
      switch(keyFlag) {
      case 1:
         animFrame = 0;
         break;
      case 2:
         animFrame = 1;
         break;
      case 3:
         animFrame = 2;
         break;
      case 4:
         animFrame = 3;
         effectState.maxLanes = 1;
         break;
      default:
         break;
      }
      int size = activeNotes.size();
      for(int i = 0; i < size; i++) {
         GameContext note = (GameContext) activeNotes.get(i);
         if(note.noteType == NoteType.Flow) {
            resetTempTints();
            Rect2[] colors = tempTintsA;
            Rect2[] rotated = tempTintsB;
            // Divisions map through SwitchMaps.division: cases 4 and 5 share the fourth set, and
            // unmatched divisions use the first.
            switch(SwitchMaps.division[note.division.ordinal()]) {
            case 1:
               copyTints(colors, tintLeft);
               break;
            case 2:
               copyTints(colors, tintDown);
               break;
            case 3:
               copyTints(colors, tintUp);
               break;
            case 4:
            case 5:
               copyTints(colors, tintRight);
               break;
            default:
               copyTints(colors, tintLeft);
               break;
            }
            switch(SwitchMaps.direction[note.direction.ordinal()]) {
            case 1:
               rotated[0].copyFrom(colors[0]);
               rotated[1].copyFrom(colors[1]);
               rotated[2].copyFrom(colors[2]);
               rotated[3].copyFrom(colors[3]);
               break;
            case 2:
               rotated[0].copyFrom(colors[3]);
               rotated[1].copyFrom(colors[0]);
               rotated[2].copyFrom(colors[1]);
               rotated[3].copyFrom(colors[2]);
               break;
            case 3:
               rotated[0].copyFrom(colors[1]);
               rotated[1].copyFrom(colors[2]);
               rotated[2].copyFrom(colors[3]);
               rotated[3].copyFrom(colors[0]);
               break;
            case 4:
               rotated[0].copyFrom(colors[2]);
               rotated[1].copyFrom(colors[3]);
               rotated[2].copyFrom(colors[0]);
               rotated[3].copyFrom(colors[1]);
               break;
            default:
               rotated[0].copyFrom(colors[0]);
               rotated[1].copyFrom(colors[1]);
               rotated[2].copyFrom(colors[2]);
               rotated[3].copyFrom(colors[3]);
               break;
            }
            for(int j = 0; j < 4; j++) {
               note.tints[j].copyFrom(rotated[j]);
            }
         }
         for(int j = 0; j < 4; j++) {
            note.tints[j].bottom = note.alphaValue;
         }
         if(note.judged && visibilityMode != LaneCover.Stealth && visibilityMode != LaneCover.Hidden) {
            for(int j = 0; j < 4; j++) {
               note.tints[j].bottom = 0.5F;
            }
         }
      }
   }

   /**
    * Moves every on-screen note by scrollOffset * speedMul and updates its fade; rival side notes
    * move by the same amount vertically plus their own horizontal speed, truncated to whole
    * pixels.
    */
   public void moveNotes() {
      int size = activeNotes.size();
      for(int i = 0; i < size; i++) {
         GameContext note = (GameContext) activeNotes.get(i);
         note.velocity = scrollOffset * speedMul;
         note.y += note.velocity;
         updateNoteAlpha(note);
      }
      if(isRival) {
         int sideCount = sideNoteList.size();
         for(int i = 0; i < sideCount; i++) {
            SideNote side = (SideNote) sideNoteList.get(i);
            side.speedY = scrollOffset * speedMul;
            side.posX = (int) (side.posX + side.speedX);
            side.posY += side.speedY;
         }
      }
   }
}
