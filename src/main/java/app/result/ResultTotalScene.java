/*
 * Builds and animates a results summary screen for one to five play records. Each record gets a
 * row with a banner, a difficulty label, score digits, a rank, an optional stage label and a clear
 * mark. setUp loads textures, sprite handles and on-screen slots, and onEnter sizes the backing
 * window and starts the key-frame timer; both must run before the per-frame methods. Each frame,
 * isFinished advances the key-frame timeline, the rank glow and a state machine, and onPause draws
 * the root group and the row containers. A call to isBlocking while waiting plays the same
 * timeline in reverse, and dispose releases every sprite, animation and texture that setUp
 * acquired.
 */
package app.result;

import app.sprite.Rect;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.dance.PlayRecord;
import app.game.GameUtil;
import com.obririx.android.ddrs_android.DDRS_Android;
import app.util.Stopwatch;
import app.render.AnimationManager;
import app.render.Node;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.container.Container;
import app.sprite2.ImageActor;
import app.sprite2.Tween;
import app.stage.SoundManager;

/**
 * Relies on inherited frameCount, phase, timer, totalTimer, isPaused and isActive, and on the enum
 * ordinals of ResultTotalOnScreenData, ResultTotalSprite and SpriteUV lining up with the tables at
 * the bottom of the class.
 */
public class ResultTotalScene
  extends BaseState
{
  /**
   * Record count saved separately from frameCount; dispose uses it to release exactly the
   * per-record animations and banner sprites that setUp created.
   */
  private int bannerCount;
  PlayRecord tempData;
  /**
   * Drives the switch in isFinished and isBlocking: StartDirection, then Wait, then EndDirection
   * after isBlocking, then End.
   */
  ResultTotalState2 state;
  /**
   * One texture id per ResourceGroup entry, indexed by that enum's ordinal and released in
   * dispose.
   */
  int[] textureIds;
  /**
   * One banner sprite per record, cut from the banner texture at the UV picked by that record's
   * level.
   */
  int[] bannerSpriteIds;
  int[] bannerTextures;
  /**
   * The records passed to setUp, one per row, in row order.
   */
  PlayRecord[] playerData;
  /**
   * Holds the backing score window, its two edge lines and every banner window and banner; it is
   * updated and drawn separately from the row containers.
   */
  Container rootGroup;
  /**
   * Every on-screen slot, indexed by ResultTotalOnScreenData ordinal; per-row slots sit at a fixed
   * stride from the slot for row 1.
   */
  Tween[] screenObjects;
  /**
   * Sprite handles indexed by ResultTotalSprite ordinal, so any slot can be pointed at a sprite by
   * enum name.
   */
  int[] spriteIds;
  /**
   * Animation handles for the per-record clear marks, created in setUp and released in dispose.
   */
  int[] markHandles;
  /**
   * Clear-mark actors, one per record, which play the animation in the matching markHandles entry.
   */
  ImageActor[] markSprites;
  /**
   * Per-move timers and status flags, the five row containers, and the current and target window
   * scales.
   */
  ResultLayout moveState;
  /**
   * Current glow level for the rank highlights, kept between 0 and 0.25 by updateAlpha.
   */
  float alphaPhase;
  /**
   * Direction flag for the glow: while true, updateAlpha makes the level fall, and while false it
   * makes it rise.
   */
  boolean alphaUp;
  /**
   * Times one half-cycle of the glow; it is restarted at 6 seconds each time it finishes.
   */
  Stopwatch alphaTimer;
  /**
   * First sprite index of each texture range; setUp compares sprite indices against these four
   * values, from highest to lowest, to decide which texture and UV block a sprite comes from.
   */
  public static final int comboSpriteIndex = ResultTotalSprite.EResultTotalSprite_t_03_resident__Combo_0.ordinal();
  public static final int rankSpriteIndex = ResultTotalSprite.EResultTotalSprite_t_08_rank__Rank_1_AAA.ordinal();
  public static final int graphSpriteIndex = ResultTotalSprite.EResultTotalSprite_t_13_results__ScoreGraph1.ordinal();
  public static final int effectSpriteIndex = ResultTotalSprite.EResultTotalSprite_t_31_effect__StringStandardMode2.ordinal();
  
  // Digits are written from the lowest place upward; each score row uses 9 screen objects.
  public void drawScore(ResultTotalNumber number, int score)
  {
    // Base slot for this row: rows are 9 slots apart, 7 digits and 2 commas, so row 3 starts 18
    // slots after ScoreNum1_1.
    int m = ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_1.ordinal() + number.ordinal() * 9;
    // Digit sprites NumB_0 to NumB_9 must be consecutive, because the digit value is added to this
    // index.
    int k = ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_0.ordinal();
    // Commas only change from their shadow sprite to the lit sprite when the score reaches that
    // many places; 999 leaves both commas as shadows.
    if (1000 <= score) {
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa1_1.ordinal() + number.ordinal() * 9)].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__Comma.ordinal()]);
    }
    if (1000000 <= score) {
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa1_2.ordinal() + number.ordinal() * 9)].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__Comma.ordinal()]);
    }
    // i holds the row base, and m is reused as the digit position from the lowest place.
    int i = m;
    m = 0;
    // Worked example: 12345 writes 5, 4, 3, 2, 1 into positions 0 to 4, and positions 5 and 6 keep
    // their shadow zero. A score of 0 writes nothing, so the first position keeps the NumB_0
    // handle that setUp gave it.
    while (score > 0)
    {
      this.screenObjects[(i + m)].setHandle(this.spriteIds[(k + score % 10)]);
      score /= 10;
      m++;
    }
  }
  
  /**
   * Starts the move that scales the backing window open or shut; updateWindowOpen then follows its
   * timer.
   */
  public void startOpen(boolean opening)
  {
    // When closing, the edge lines are hidden at once rather than waiting for the window to finish
    // shrinking.
    if (!opening)
    {
      this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindowLineTop.ordinal()].enabled = false;
      this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindowLineBottom.ordinal()].enabled = false;
    }
    // The duration comes from moveDurations at the BaseOpen ordinal, and the timer restarts on
    // each call.
    this.moveState.frames[ResultTotalMove.EResultTotalMove_BaseOpen.ordinal()].setDurationSeconds(moveDurations[ResultTotalMove.EResultTotalMove_BaseOpen.ordinal()]);
    this.moveState.anims[ResultTotalMove.EResultTotalMove_BaseOpen.ordinal()] = ResultMoveStatus.EResultMoveStatus_Moving;
  }
  
  /**
   * Starts the slide and scale move for the row at index; index is a zero-based row number, not a
   * key-frame ordinal.
   */
  public void startDataIn(boolean opening, int index)
  {
    // Rows beyond the record count are ignored, so their status stays None and updateBannerIn
    // never touches them.
    if (index <= this.frameCount - 1)
    {
      // Opening slides the row container from its current x to 0, and closing slides it back to
      // -340, the off-screen x that setUp gave it; y never changes.
      if (opening) {
        this.moveState.sprites[index].moveTo(moveDurations[(ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_DataIn1.ordinal() + index)], this.moveState.sprites[index].x, this.moveState.sprites[index].y, 0, this.moveState.sprites[index].y);
      } else {
        this.moveState.sprites[index].moveTo(moveDurations[(ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_DataIn1.ordinal() + index)], this.moveState.sprites[index].x, this.moveState.sprites[index].y, -340, this.moveState.sprites[index].y);
      }
      // The banner scale timer and its status share the key-frame slot DataIn1 + index, so
      // updateBannerIn can find this row's move.
      this.moveState.frames[(ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_DataIn1.ordinal() + index)].setDurationSeconds(moveDurations[(ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_DataIn1.ordinal() + index)]);
      this.moveState.anims[(ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_DataIn1.ordinal() + index)] = ResultMoveStatus.EResultMoveStatus_Moving;
    }
  }
  
  /**
   * Must run before onEnter. count is the number of records, at most 5 because there are five row
   * containers and five slots of each per-row kind. When hideStageLabels is true, no stage label
   * is added to any row.
   */
  public boolean setUp(PlayRecord[] records, int count, boolean hideStageLabels)
  {
    // Base initialisation runs first so the inherited timers exist before onEnter and updateMoves
    // use them.
    super.init();
    // frameCount is set to the same value below; bannerCount is the copy that dispose relies on.
    this.bannerCount = count;
    this.moveState = new ResultLayout();
    this.moveState.sprites = new Container[5];
    this.moveState.frames = new Stopwatch[ResultTotalMove.EResultTotalMove_Count.ordinal()];
    this.moveState.anims = new ResultMoveStatus[ResultTotalMove.EResultTotalMove_Count.ordinal()];
    this.frameCount = count;
    // Texture files are named after each ResourceGroup entry's string form plus ".png", one load
    // per group.
    int groupCount = ResourceGroup.Count.ordinal();
    this.textureIds = new int[groupCount];
    for (int i = 0; i < groupCount; i++) {
      this.textureIds[i] = TextureManager.load(ResourceGroup.fromOrdinal(i) + ".png");
    }
    // Switches updates on through a static platform call before any sprites are queued.
    DDRS_Android.setUpdateEnabled(true);
    
    // Keeps the caller's record objects; each slot ends up pointing at records[j], so records must
    // hold at least count entries.
    this.playerData = new PlayRecord[count];
    for (int j = 0; j < count; j++)
    {
      this.playerData[j] = new PlayRecord();
      this.playerData[j] = records[j];
    }
    this.isPaused = true;
    
    this.tempData = new PlayRecord();
    
    // Each ResultTotalSprite entry gets a half-size sprite, cut from one of four textures
    // according to which index range it falls in.
    int spriteCount = ResultTotalSprite.EResultTotalSprite_Count.ordinal();
    this.spriteIds = new int[spriteCount];
    
    int residentTexture = this.textureIds[ResourceGroup.t_03_resident.ordinal()];
    // The range tests run from the highest start index down, so the order combo < rank < graph <
    // effect in ResultTotalSprite must hold for each sprite to land in its own range.
    for (int k = 0; k < spriteCount; k++)
    {
      int texture;
      int uvIndex;
      Rect rect;
      if (k >= effectSpriteIndex)
      {
        texture = this.textureIds[ResourceGroup.t_31_effect.ordinal()];
        // The offset from the range start is added to the matching SpriteUV start, so both enums
        // must list each range in the same order; effectSpriteIndex + 2 maps to
        // StringStandardMode2's UV + 2.
        uvIndex = SpriteUV.ESpriteUV_t_31_effect__StringStandardMode2.ordinal() + (k - effectSpriteIndex);
        rect = SpriteTable.getSpriteRect(SpriteUV.findByIndex(uvIndex));
        this.spriteIds[k] = SpriteRenderer.queueHalfSizeSprite(texture, rect.left, rect.top, rect.right, rect.bottom, "ResultTotal");
      }
      else if (k >= graphSpriteIndex)
      {
        texture = this.textureIds[ResourceGroup.t_13_results.ordinal()];
        uvIndex = SpriteUV.ESpriteUV_t_13_results__ScoreGraph1.ordinal() + (k - graphSpriteIndex);
        rect = SpriteTable.getSpriteRect(SpriteUV.findByIndex(uvIndex));
        this.spriteIds[k] = SpriteRenderer.queueHalfSizeSprite(texture, rect.left, rect.top, rect.right, rect.bottom, "ResultTotal");
      }
      else if (k >= rankSpriteIndex)
      {
        texture = this.textureIds[ResourceGroup.t_08_rank.ordinal()];
        uvIndex = SpriteUV.ESpriteUV_t_08_rank__Rank_1_AAA.ordinal() + (k - rankSpriteIndex);
        rect = SpriteTable.getSpriteRect(SpriteUV.findByIndex(uvIndex));
        this.spriteIds[k] = SpriteRenderer.queueHalfSizeSprite(texture, rect.left, rect.top, rect.right, rect.bottom, "ResultTotal");
      }
      else
      {
        texture = this.textureIds[ResourceGroup.t_03_resident.ordinal()];
        // Everything below rankSpriteIndex is cut from the resident texture, counted from Combo_0.
        uvIndex = SpriteUV.ESpriteUV_t_03_resident__Combo_0.ordinal() + (k - comboSpriteIndex);
        rect = SpriteTable.getSpriteRect(SpriteUV.findByIndex(uvIndex));
        this.spriteIds[k] = SpriteRenderer.queueHalfSizeSprite(texture, rect.left, rect.top, rect.right, rect.bottom, "ResultTotal");
      }
    }
    // Banner sprites are separate from spriteIds because they depend on the records, not on the
    // fixed sprite table.
    this.bannerSpriteIds = new int[count];
    this.bannerTextures = new int[count];
    for (int k = 0; k < count; k++)
    {
      // The record's level is an offset from the Flowers banner UV, so level 0 uses Flowers and
      // level 3 uses the third entry after it.
      int n = SpriteUV.ESpriteUV_t_20_banner__Flowers.ordinal() + this.playerData[k].level;
      Rect rect = SpriteTable.getSpriteRect(SpriteUV.findByIndex(n));
      
      this.bannerTextures[k] = this.textureIds[ResourceGroup.t_20_banner.ordinal()];
      this.bannerSpriteIds[k] = SpriteRenderer.queueHalfSizeSprite(this.bannerTextures[k], rect.left, rect.top, rect.right, rect.bottom, "ResultTotal");
    }
    // Creates every slot from the enum count, even for rows that will not be used, so fixed
    // indices such as Rank5Alpha are always valid.
    int screenCount = ResultTotalOnScreenData.EResultTotalOnScreenData_Count.ordinal();
    this.screenObjects = new Tween[screenCount];
    for (int k = 0; k < screenCount; k++)
    {
      this.screenObjects[k] = new Tween();
      this.screenObjects[k].state = 5;
      // layoutPositions needs an x,y row for every slot in enum order, or this indexing runs past
      // the table.
      this.screenObjects[k].setPositionAnchored(layoutPositions[k][0], layoutPositions[k][1], 0, 2);
    }
    // Each record gets its own clear-mark animation, built from the two consecutive sprites
    // starting at NewYellow.
    this.markHandles = new int[count];
    this.markSprites = new ImageActor[count];
    for (int k = 0; k < count; k++)
    {
      this.markHandles[k] = AnimationManager.createAnimation();
      
      this.markSprites[k] = new ImageActor();
      this.markSprites[k].setTexture(this.markHandles[k]);
      // The mark takes the same position as the record's New slot but is a separate actor.
      this.markSprites[k].setPosition(layoutPositions[(ResultTotalOnScreenData.EResultTotalOnScreenData_New1.ordinal() + k)][0], layoutPositions[(ResultTotalOnScreenData.EResultTotalOnScreenData_New1.ordinal() + k)][1], 0);
      this.markSprites[k].state = 5;
      this.markSprites[k].textured = true;
      // Adds two frames, NewYellow and the sprite that follows it in ResultTotalSprite, to this
      // record's animation.
      for (int n = 0; n < 2; n++) {
        AnimationManager.addFrameGlobal(this.markHandles[k], this.spriteIds[(ResultTotalSprite.EResultTotalSprite_t_03_resident__NewYellow.ordinal() + n)], n, 6);
      }
    }
    // Default handles for every fixed slot. The score, rank, difficulty and banner slots are
    // overwritten per record further down, so these only remain for unused rows or unmatched
    // cases.
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindow.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__ScoreGraph2.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindowLineTop.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__ResultScoreGraphLine.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindowLineBottom.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__ResultScoreGraphLine.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindow1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__MusicWindow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindow2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__MusicWindow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindow3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__MusicWindow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindow4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__MusicWindow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindow5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__MusicWindow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Difficulty1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__Beginner.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Difficulty2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__Beginner.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Difficulty3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__Beginner.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Difficulty4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__Beginner.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Difficulty5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__Beginner.ordinal()]);
    // The first digit of each row defaults to a lit zero and the other six to shadow zeros, which
    // drawScore then overwrites with lit digits.
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_6.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_7.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    // Commas default to shadows; drawScore lights them for scores of 1000 and above.
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa1_1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__CommaShadow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa1_2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__CommaShadow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum2_1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum2_2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum2_3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum2_4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum2_5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum2_6.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum2_7.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa2_1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__CommaShadow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa2_2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__CommaShadow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum3_1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum3_2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum3_3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum3_4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum3_5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum3_6.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum3_7.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa3_1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__CommaShadow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa3_2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__CommaShadow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum4_1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum4_2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum4_3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum4_4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum4_5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum4_6.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum4_7.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa4_1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__CommaShadow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa4_2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__CommaShadow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum5_1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum5_2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum5_3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum5_4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum5_5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum5_6.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum5_7.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NumB_Shadow0.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa5_1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__CommaShadow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa5_2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__CommaShadow.ordinal()]);
    // Stage-label slots are laid out as five labels per row: 1st to 4th, then Final. Only one per
    // row is added to the row container below.
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_1stStage1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__1stStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_2ndStage1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__2ndStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_3rdStage1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__3rdStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_4thStage1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__4thStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_FinalStage1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__FinalStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_1stStage2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__1stStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_2ndStage2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__2ndStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_3rdStage2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__3rdStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_4thStage2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__4thStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_FinalStage2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__FinalStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_1stStage3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__1stStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_2ndStage3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__2ndStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_3rdStage3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__3rdStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_4thStage3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__4thStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_FinalStage3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__FinalStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_1stStage4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__1stStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_2ndStage4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__2ndStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_3rdStage4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__3rdStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_4thStage4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__4thStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_FinalStage4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__FinalStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_1stStage5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__1stStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_2ndStage5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__2ndStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_3rdStage5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__3rdStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_4thStage5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__4thStage.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_FinalStage5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__FinalStage.ordinal()]);
    // The New slots keep a static handle, while the visible clear marks are the separate
    // markSprites actors.
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_New1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NewYellow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_New2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NewYellow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_New3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NewYellow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_New4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NewYellow.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_New5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_03_resident__NewYellow.ordinal()]);
    // Placeholder rank handles, replaced later with the rank that matches each record.
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_08_rank__Rank_2_AAA.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank2.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_08_rank__Rank_2_AAA.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank3.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_08_rank__Rank_2_AAA.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank4.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_08_rank__Rank_2_AAA.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank5.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_08_rank__Rank_2_AAA.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1Alpha.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_31_effect__Rank2AAA.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank2Alpha.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_31_effect__Rank2AAA.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank3Alpha.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_31_effect__Rank2AAA.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank4Alpha.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_31_effect__Rank2AAA.ordinal()]);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank5Alpha.ordinal()].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_31_effect__Rank2AAA.ordinal()]);
    // Each rank highlight is given frame 3, the same value for all five.
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1Alpha.ordinal()].setFrame(3);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank2Alpha.ordinal()].setFrame(3);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank3Alpha.ordinal()].setFrame(3);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank4Alpha.ordinal()].setFrame(3);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank5Alpha.ordinal()].setFrame(3);
    // The glow starts on its rising half, from 0 toward 0.25, over 6 seconds.
    this.alphaUp = false;
    this.alphaTimer = new Stopwatch();
    this.alphaTimer.setDurationSeconds(6.0);
    // Only the first count banner windows and banners are given handles; the rest keep the
    // zero-valued slots created above.
    for (int k = 0; k < count; k++)
    {
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_BannerWindow1.ordinal() + k)].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__Banner2Frame.ordinal()]);
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Banner1.ordinal() + k)].setHandle(this.bannerSpriteIds[k]);
    }
    float f;
    // Banners and their frames start at scale 0 so that updateBannerIn can grow them in; without
    // this they would show at full size before their key frame.
    for (int k = 0; k < count; k++)
    {
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_BannerWindow1.ordinal() + k)].frame = 1;
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Banner1.ordinal() + k)].frame = 1;
      f = this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Banner1.ordinal() + k)].scaleY = 0.0F;
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Banner1.ordinal() + k)].scaleX = f;
      f = this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_BannerWindow1.ordinal() + k)].scaleY = 0.0F;
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_BannerWindow1.ordinal() + k)].scaleX = f;
    }
    // The backing window uses frame 2, and its scale is driven by updateWindowOpen.
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindow.ordinal()].frame = 2;
    // The bottom edge line reuses the top line's sprite turned 180 degrees.
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindowLineBottom.ordinal()].rotation = 180.0F;
    // All five row containers are made regardless of count, because dispose and updateBannerIn
    // address all five.
    for (int j = 0; j < 5; j++)
    {
      this.moveState.sprites[j] = new Container();
      this.moveState.sprites[j].setPosition(-340, 0);
    }
    // One timer per move, all fresh; startOpen and startDataIn set their durations.
    for (int j = 0; j < ResultTotalMove.EResultTotalMove_Count.ordinal(); j++) {
      this.moveState.frames[j] = new Stopwatch();
    }
    // Edge lines stay hidden until the window finishes opening.
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindowLineTop.ordinal()].enabled = false;
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindowLineBottom.ordinal()].enabled = false;
    // Ranks, their highlights and clear marks stay hidden until their row's banner finishes
    // growing in.
    for (int j = 0; j < this.frameCount; j++)
    {
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1.ordinal() + j)].enabled = false;
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1Alpha.ordinal() + j)].enabled = false;
      this.markSprites[j].enabled = false;
    }
    // The root group stays at the origin; rows move through their own containers.
    this.rootGroup = new Container();
    this.rootGroup.setPosition(0, 0);
    this.rootGroup.addChild(this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindow.ordinal()]);
    this.rootGroup.addChild(this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindowLineTop.ordinal()]);
    this.rootGroup.addChild(this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindowLineBottom.ordinal()]);
    // For each record, the row container gets its window, nine score slots and rank slots, while
    // the root group gets its banner window and banner.
    for (int j = 0; j < count; j++)
    {
      this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindow1.ordinal() + j)]);
      
      // Uses the same 9-slot stride that drawScore relies on.
      this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_1.ordinal() + j * 9)]);
      this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_2.ordinal() + j * 9)]);
      this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_3.ordinal() + j * 9)]);
      this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_4.ordinal() + j * 9)]);
      this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_5.ordinal() + j * 9)]);
      this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_6.ordinal() + j * 9)]);
      this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreNum1_7.ordinal() + j * 9)]);
      this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa1_1.ordinal() + j * 9)]);
      this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_ScoreComa1_2.ordinal() + j * 9)]);
      
      // These slots are reached with j, not j times 9, because rank slots are stored one per row.
      this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1.ordinal() + j)]);
      this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1Alpha.ordinal() + j)]);
      
      this.rootGroup.addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_BannerWindow1.ordinal() + j)]);
      this.rootGroup.addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Banner1.ordinal() + j)]);
      
      // The record's resultRank ordinal is an offset from Rank_2_AAA (and from Rank2AAA for the
      // highlight), so ordinal 0 shows AAA and each higher ordinal shows the next sprite in order.
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1.ordinal() + j)].setHandle(this.spriteIds[(ResultTotalSprite.EResultTotalSprite_t_08_rank__Rank_2_AAA.ordinal() + this.playerData[j].resultRank.ordinal())]);
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1Alpha.ordinal() + j)].setHandle(this.spriteIds[(ResultTotalSprite.EResultTotalSprite_t_31_effect__Rank2AAA.ordinal() + this.playerData[j].resultRank.ordinal())]);
    }
    // The map turns the difficulty ordinal into cases 1 to 4. Any other value skips the switch and
    // keeps the Beginner handle set earlier.
    for (int j = 0; j < count; j++)
    {
      // Compiler-generated ordinal map for the difficulty switch
      switch (ResultTotalSwitchMaps.musicLevelMap[this.playerData[j].difficulty.ordinal()])
      {
      case 1: 
        this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Difficulty1.ordinal() + j)].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__Beginner.ordinal()]);
        
        break;
      case 2: 
        this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Difficulty1.ordinal() + j)].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__Basic.ordinal()]);
        
        break;
      case 3: 
        this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Difficulty1.ordinal() + j)].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__Difficult.ordinal()]);
        
        break;
      case 4: 
        this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Difficulty1.ordinal() + j)].setHandle(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__Expert.ordinal()]);
      }
      // The difficulty slot is added after its handle is chosen.
      this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Difficulty1.ordinal() + j)]);
      if (!hideStageLabels)
      {
        // A row that is not the last gets its own numbered label: offset j*5 + j is the j-th label
        // in row j, so row 1 gets 2ndStage2.
        if (j != count - 1) {
          this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_1stStage1.ordinal() + j * 5 + j)]);
        } else {
          // The last row always gets its row's Final label; with count 3, row 2 gets FinalStage3.
          this.moveState.sprites[j].addChild(this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_FinalStage1.ordinal() + j * 5)]);
        }
      }
      // Only cleared records get a clear mark in their row; it is still hidden until the row's
      // banner finishes.
      if (this.playerData[j].cleared) {
        this.moveState.sprites[j].addChild(this.markSprites[j]);
      }
      // The score is narrowed to int before it is split into digits.
      drawScore(ResultTotalNumber.fromOrdinal(ResultTotalNumber.EResultTotalNumber_Score1.ordinal() + j), (int)this.playerData[j].score);
    }
    // The bottom line moves down 45 units for each row after the first, the same as the row
    // spacing in layoutPositions; with count 3 it moves 90 units.
    f = this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindowLineBottom.ordinal()].y + 45.0F * (count - 1);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindowLineBottom.ordinal()].y = ((int)f);
    // The scene starts in the opening sequence. The key frames are driven by timer, which
    // onEnter starts.
    this.state = ResultTotalState2.EResultTotalState_StartDirection;
    
    return true;
  }
  
  /**
   * Runs after setUp. It resets the timeline, works out the window scales from the window sprite's
   * size, and starts the timer that updateMoves reads.
   */
  @Override
  public void onEnter()
  {
    // phase indexes keyFrameTimes and counts how many key frames have already fired.
    this.phase = 0;
    // Applies the window scale held in moveState before the new values are computed below.
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindow.ordinal()].scaleX = this.moveState.windowScaleX;
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindow.ordinal()].scaleY = this.moveState.windowScaleY;
    for (int i = 0; i < ResultTotalMove.EResultTotalMove_Count.ordinal(); i++) {
      // Resetting every move to None means isAllMoveEnded cannot report true until each move in
      // use has run again.
      this.moveState.anims[i] = ResultMoveStatus.EResultMoveStatus_None;
    }
    // Reads the window sprite's frame size so the scales can be given as target sizes.
    Node frameInfo = SpriteRenderer.getFrame(this.spriteIds[ResultTotalSprite.EResultTotalSprite_t_13_results__ScoreGraph2.ordinal()]);
    // Scales the window to 320 units wide, whatever the sprite's width is.
    this.moveState.windowScaleX = (320.0F / frameInfo.x);
    // Target heights are 121, 166, 211 and 256 for two to five rows, 45 per extra row. One row
    // keeps its natural height, and any other count leaves the previous target.
    switch (this.frameCount)
    {
    case 1: 
      this.moveState.windowTargetScaleY = 1.0F;
      
      break;
    case 2: 
      this.moveState.windowTargetScaleY = (121.0F / frameInfo.y);
      
      break;
    case 3: 
      this.moveState.windowTargetScaleY = (166.0F / frameInfo.y);
      
      break;
    case 4: 
      this.moveState.windowTargetScaleY = (211.0F / frameInfo.y);
      
      break;
    case 5: 
      this.moveState.windowTargetScaleY = (256.0F / frameInfo.y);
    }
    // The timer duration is set from the last keyFrameTimes entry, 14.
    this.timer.setDurationSeconds(keyFrameTimes[ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_Count.ordinal() - 1]);
  }
  
  /**
   * Called every frame during both direction states; it does nothing unless the BaseOpen move is
   * Moving.
   */
  public void updateWindowOpen(boolean opening)
  {
    if (this.moveState.anims[ResultTotalMove.EResultTotalMove_BaseOpen.ordinal()] == ResultMoveStatus.EResultMoveStatus_Moving) {
      float f;
      if (opening)
      {
        // While the timer runs, the height tracks progress; at 0.5 progress it is half the target
        // height.
        if (!this.moveState.frames[ResultTotalMove.EResultTotalMove_BaseOpen.ordinal()].isFinished())
        {
          f = this.moveState.frames[ResultTotalMove.EResultTotalMove_BaseOpen.ordinal()].progress();
          this.moveState.windowScaleY = (f * this.moveState.windowTargetScaleY);
        }
        else
        {
          // When opening finishes, the edge lines appear and the height snaps to the exact target
          // so no rounding remains.
          this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindowLineTop.ordinal()].enabled = true;
          this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindowLineBottom.ordinal()].enabled = true;
          
          this.moveState.anims[ResultTotalMove.EResultTotalMove_BaseOpen.ordinal()] = ResultMoveStatus.EResultMoveStatus_End;
          this.moveState.windowScaleY = this.moveState.windowTargetScaleY;
        }
      }
      else if (!this.moveState.frames[ResultTotalMove.EResultTotalMove_BaseOpen.ordinal()].isFinished())
      {
        // Closing mirrors opening: at 0.25 progress the height is 0.75 of the target.
        f = 1.0F - this.moveState.frames[ResultTotalMove.EResultTotalMove_BaseOpen.ordinal()].progress();
        this.moveState.windowScaleY = (f * this.moveState.windowTargetScaleY);
      }
      else
      {
        // The height ends at 0, so the window is fully collapsed.
        this.moveState.anims[ResultTotalMove.EResultTotalMove_BaseOpen.ordinal()] = ResultMoveStatus.EResultMoveStatus_End;
        this.moveState.windowScaleY = 0.0F;
      }
      // The scale is written to the window on every Moving frame, including the final one.
      this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindow.ordinal()].scaleX = this.moveState.windowScaleX;
      this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_ResultScoreWindow.ordinal()].scaleY = this.moveState.windowScaleY;
    }
  }
  
  /**
   * Grows or shrinks one row's banner window and banner; index is the zero-based row, and rows
   * that were never started stay None and are skipped.
   */
  public void updateBannerIn(boolean opening, int index)
  {
    // Status is read from the key-frame slot, as in startDataIn, while the timer is read from the
    // ResultTotalMove slot at DataIn1 + index.
    if (this.moveState.anims[(ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_DataIn1.ordinal() + index)] == ResultMoveStatus.EResultMoveStatus_Moving) {
      if (opening)
      {
        float f;
        // The banner frame grows from 0 to 1, and the banner from 0 to 0.47; at 0.5 progress they
        // are 0.5 and 0.235.
        if (!this.moveState.frames[(ResultTotalMove.EResultTotalMove_DataIn1.ordinal() + index)].isFinished())
        {
          f = this.moveState.frames[(ResultTotalMove.EResultTotalMove_DataIn1.ordinal() + index)].progress();
          
          this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_BannerWindow1.ordinal() + index)].scaleX = (this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_BannerWindow1.ordinal() + index)].scaleY = f);
          f = 0.47F * f;
          this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Banner1.ordinal() + index)].scaleX = (this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Banner1.ordinal() + index)].scaleY = f);
        }
        else
        {
          // After the timer finishes, the row waits until its container's slide has stopped, so
          // the rank and mark never appear while the row is still moving.
          if (!this.moveState.sprites[index].moving)
          {
            this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_BannerWindow1.ordinal() + index)].scaleX = (this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_BannerWindow1.ordinal() + index)].scaleY = 1.0F);
            
            this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Banner1.ordinal() + index)].scaleX = (this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Banner1.ordinal() + index)].scaleY = 0.47F);
            
            // Rank, glow and clear mark are shown only after the banner has fully arrived.
            this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1.ordinal() + index)].enabled = true;
            this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1Alpha.ordinal() + index)].enabled = true;
            
            this.markSprites[index].enabled = true;
            
            this.moveState.anims[(ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_DataIn1.ordinal() + index)] = ResultMoveStatus.EResultMoveStatus_End;
          }
        }
      }
      else if (!this.moveState.frames[(ResultTotalMove.EResultTotalMove_DataIn1.ordinal() + index)].isFinished())
      {
        // Closing mirrors opening: at 0.5 progress the frame is 0.5 and the banner 0.235.
        float f = this.moveState.frames[(ResultTotalMove.EResultTotalMove_DataIn1.ordinal() + index)].progress();
        
        this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_BannerWindow1.ordinal() + index)].scaleX = (this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_BannerWindow1.ordinal() + index)].scaleY = 1.0F - f);
        
        // Same as 0.47 times (1 - progress), the reverse of the growth curve.
        f = 0.47F - 0.47F * f;
        this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Banner1.ordinal() + index)].scaleX = (this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Banner1.ordinal() + index)].scaleY = f);
      }
      else
      {
        // The status stays Moving until the slide back to -340 stops, which holds back
        // isAllMoveEnded and the switch to End.
        if (!this.moveState.sprites[index].moving)
        {
          this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_BannerWindow1.ordinal() + index)].scaleX = (this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_BannerWindow1.ordinal() + index)].scaleY = 0.0F);
          
          this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Banner1.ordinal() + index)].scaleX = (this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Banner1.ordinal() + index)].scaleY = 0.0F);
          
          this.moveState.anims[(ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_DataIn1.ordinal() + index)] = ResultMoveStatus.EResultMoveStatus_End;
        }
      }
    }
  }
  
  /**
   * Asks the sound manager for status 5 and ignores the result, then preloads 5.
   */
  @Override
  public void onExit()
  {
    SoundManager soundManager = SoundManager.getInstance();
    soundManager.getStatus(5);
    soundManager.preload(5);
  }
  
  /**
   * Stops all sounds through the shared sound manager.
   */
  @Override
  public void onUpdate()
  {
    SoundManager.getInstance().stopAll();
  }
  
  /**
   * Releases everything setUp acquired. Row containers are disposed for all five, and per-record
   * handles for bannerCount entries.
   */
  @Override
  public void dispose()
  {
    // The root group reference is dropped without a dispose call, unlike the row containers below.
    this.rootGroup = null;
    for (int i = 0; i < ResultTotalMove.EResultTotalMove_Count.ordinal(); i++) {
      this.moveState.frames[i] = null;
    }
    for (int i = 0; i < 5; i++)
    {
      this.moveState.sprites[i].dispose();
      this.moveState.sprites[i] = null;
    }
    this.moveState.anims = null;
    this.moveState.frames = null;
    this.moveState.sprites = null;
    this.moveState = null;
    
    this.alphaTimer = null;
    // Uses bannerCount, not frameCount, so it matches the number of animations created in setUp.
    for (int i = 0; i < this.bannerCount; i++) {
      AnimationManager.releaseAnimation(this.markHandles[i]);
    }
    this.markHandles = null;
    this.markSprites = null;
    for (int i = 0; i < ResultTotalOnScreenData.EResultTotalOnScreenData_Count.ordinal(); i++) {
      this.screenObjects[i] = null;
    }
    this.screenObjects = null;
    // Banner sprites are released before the shared sprite table and the textures they were cut
    // from.
    for (int i = 0; i < this.bannerCount; i++) {
      SpriteRenderer.releaseSprite(this.bannerSpriteIds[i]);
    }
    this.bannerSpriteIds = null;
    this.bannerTextures = null;
    // Every ResultTotalSprite handle is released, whether or not a slot used it.
    for (int i = 0; i < ResultTotalSprite.EResultTotalSprite_Count.ordinal(); i++) {
      SpriteRenderer.releaseSprite(this.spriteIds[i]);
    }
    this.spriteIds = null;
    // Textures go last, after every sprite cut from them is released.
    for (int i = 0; i < ResourceGroup.Count.ordinal(); i++) {
      TextureManager.release(this.textureIds[i]);
    }
    this.textureIds = null;
    
    // The base state is cleaned up after this scene's own resources.
    super.dispose();
  }
  
  /**
   * Acts as the per-frame update: it advances the timeline, glow and row containers, then steps
   * the state machine. It returns false only in the final case, and true otherwise.
   */
  @Override
  public boolean isFinished()
  {
    // The timeline runs first, so the state checks below see this frame's move statuses.
    updateMoves();
    updateAlpha();
    // Only containers for existing rows are updated, matching the rows drawn in onPause.
    for (int i = 0; i < this.frameCount; i++) {
      this.moveState.sprites[i].update();
    }
    // Compiler-generated ordinal map for the state switch
    switch (ResultTotalSwitchMaps.resultTotalStateMap[this.state.ordinal()])
    {
    // The state that leads to Wait: once every move in use has ended, the opening is complete.
    case 1: 
      this.rootGroup.update();
      if (isAllMoveEnded()) {
        this.state = ResultTotalState2.EResultTotalState_Wait;
      }
      break;
    // The idle case keeps updating the root group and waits for isBlocking to call startExit.
    case 2: 
      this.rootGroup.update();
      break;
    // The closing case. When all reversed moves end, a 2-second totalTimer starts and the state
    // moves to End.
    case 3: 
      this.rootGroup.update();
      if (isAllMoveEnded())
      {
        this.totalTimer.setDurationSeconds(2.0);
        this.state = ResultTotalState2.EResultTotalState_End;
      }
      break;
    // Waits out the 2 seconds, then sets isActive. This is the one case that returns false.
    case 4: 
      if (this.totalTimer.isFinished()) {
        this.isActive = true;
      }
      return false;
    }
    return true;
  }
  
  /**
   * Draws the root group first (window, lines, banners), then the row containers, so rows appear
   * on top.
   */
  @Override
  public void onPause()
  {
    this.rootGroup.draw();
    for (int i = 0; i < this.frameCount; i++) {
      this.moveState.sprites[i].draw();
    }
  }
  
  /**
   * Runs one update then one draw, in that order, so a resume shows this frame's state.
   */
  @Override
  public void onResume()
  {
    isFinished();
    onPause();
  }
  
  /**
   * Returns true only when it starts the closing sequence, which happens only from the idle case;
   * in any other state the call has no effect.
   */
  @Override
  public boolean isBlocking()
  {
    boolean handled = false;
    switch (ResultTotalSwitchMaps.resultTotalStateMap[this.state.ordinal()])
    {
    case 2: 
      startExit();
      handled = true;
      break;
    }
    return handled;
  }
  
  /**
   * Hides rank, glow and mark at once, resets all moves to None, and restarts the timeline in
   * EndDirection so updateMoves plays the key frames backwards.
   */
  public void startExit()
  {
    for (int i = 0; i < this.frameCount; i++)
    {
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1.ordinal() + i)].enabled = false;
      this.screenObjects[(ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1Alpha.ordinal() + i)].enabled = false;
      
      this.markSprites[i].enabled = false;
    }
    // Without this reset, moves still marked End from the opening would make isAllMoveEnded true
    // at once and skip the closing animation.
    for (int i = 0; i < ResultTotalMove.EResultTotalMove_Count.ordinal(); i++) {
      this.moveState.anims[i] = ResultMoveStatus.EResultMoveStatus_None;
    }
    this.phase = 0;
    // Restarts the same timer duration as onEnter so the closing follows the same key-frame times.
    this.timer.setDurationSeconds(keyFrameTimes[ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_Count.ordinal() - 1]);
    this.state = ResultTotalState2.EResultTotalState_EndDirection;
  }
  
  // Fires the key frames that have elapsed; when closing, they are played in reverse order.
  public void updateMoves()
  {
    // Does nothing outside the two direction states, so the idle and End states never fire key
    // frames.
    if ((this.state == ResultTotalState2.EResultTotalState_StartDirection) || (this.state == ResultTotalState2.EResultTotalState_EndDirection))
    {
      boolean opening;
      if (this.state == ResultTotalState2.EResultTotalState_EndDirection) {
        opening = false;
      } else {
        opening = true;
      }
      // Elapsed seconds are compared with keyFrameTimes, which are given in frames and converted
      // through GameUtil.framesToSeconds.
      float elapsed = (float)this.timer.elapsedSeconds();
      
      // j is the number of key frames to fire: one data-in frame is dropped for each missing row,
      // so with 3 rows j is two less than the End ordinal.
      int j = ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_End.ordinal() - (5 - this.frameCount);
      int i;
      if (opening) {
        // The while loop fires every key frame whose time has passed, so a slow frame can start
        // several moves at once, in order.
        while ((GameUtil.framesToSeconds(keyFrameTimes[this.phase]) < elapsed) && (this.phase < j))
        {
          // Key frame BaseOpen opens the window. The data-in key frames map to rows through phase
          // - 1, which needs DataIn1 to have ordinal 1.
          if (this.phase == ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_BaseOpen.ordinal())
          {
            startOpen(opening);
          }
          else if ((this.phase >= ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_DataIn1.ordinal()) && (this.phase <= ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_DataIn5.ordinal()))
          {
            startDataIn(opening, this.phase - 1);
          }
          this.phase += 1;
        }
      } else if (this.phase <= ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_DataIn5.ordinal()) {
        // When closing, the key-frame times are read in forward order, but the move they fire is
        // mirrored through i.
        while ((GameUtil.framesToSeconds(keyFrameTimes[this.phase]) < elapsed) && (this.phase < j))
        {
          // With j = 4, phases 0, 1, 2 and 3 give i = 3, 2, 1 and 0, so the last row slides out
          // first and the window closes last.
          i = j - this.phase - 1;
          if (i == ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_BaseOpen.ordinal())
          {
            startOpen(opening);
          }
          else if ((i >= ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_DataIn1.ordinal()) && (i <= ResultTotalMoveKeyFrame.EResultTotalMoveKeyFrame_DataIn5.ordinal()))
          {
            startDataIn(opening, i - 1);
          }
          this.phase += 1;
        }
      }
      // Per-frame updates run after any new starts, so a move started this frame takes its first
      // step now.
      updateWindowOpen(opening);
      // All five rows are checked; rows never started stay None and are skipped inside
      // updateBannerIn.
      for (i = 0; i < 5; i++) {
        updateBannerIn(opening, i);
      }
    }
  }
  
  // Pulses the rank highlight alpha between 0 and a quarter of full opacity.
  public void updateAlpha()
  {
    // progress runs from 0 to 1 over the 6-second half-cycle.
    float progress = this.alphaTimer.progress();
    if (this.alphaUp) {
      // This simplifies to 0.25 - progress/4, so the glow falls from 0.25 to 0 on this half.
      this.alphaPhase = (1.0F - (0.75F + progress / 4.0F));
    } else {
      // Rises from 0 to 0.25; at 0.5 progress the level is 0.125.
      this.alphaPhase = (progress / 4.0F);
    }
    // On finishing, the direction flips and the timer restarts, so each full cycle takes 12
    // seconds.
    if (this.alphaTimer.isFinished())
    {
      this.alphaUp = (!this.alphaUp);
      this.alphaTimer.setDurationSeconds(6.0);
    }
    // 0.25 gives 63 after truncation, so the highlight alpha stays between 0 and 63 out of 255.
    int i = (int)(255.0F * this.alphaPhase);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank1Alpha.ordinal()].setAlpha(i);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank2Alpha.ordinal()].setAlpha(i);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank3Alpha.ordinal()].setAlpha(i);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank4Alpha.ordinal()].setAlpha(i);
    this.screenObjects[ResultTotalOnScreenData.EResultTotalOnScreenData_Rank5Alpha.ordinal()].setAlpha(i);
  }
  
  /**
   * Returns true only when every move slot in use reports End. One run of all moves ending sets
   * this off, and a slot still None or Moving keeps it false.
   */
  public boolean isAllMoveEnded()
  {
    boolean ended = true;
    // One slot is dropped per missing row, so with 2 rows the first Count - 3 slots are checked.
    int i = ResultTotalMove.EResultTotalMove_Count.ordinal() - (5 - this.frameCount);
    for (int j = 0; j < i; j++) {
      if (this.moveState.anims[j] != ResultMoveStatus.EResultMoveStatus_End)
      {
        ended = false;
        break;
      }
    }
    return ended;
  }
  
  /**
   * Key-frame start times in frames, read in order by updateMoves; the last entry also sets the
   * timer duration.
   */
  static int[] keyFrameTimes = { 1, 4, 6, 8, 10, 12, 14 };
  /**
   * Move durations in seconds, indexed by move or key-frame ordinal; all six moves take 6 seconds.
   */
  static int[] moveDurations = { 6, 6, 6, 6, 6, 6 };
  /**
   * x,y for each on-screen slot in ResultTotalOnScreenData order; rows repeat every 45 units of y,
   * which matches the 45-unit steps in onEnter and the bottom-line offset in setUp.
   */
  static int[][] layoutPositions = { { 0, 111 }, { 0, 109 }, { 0, 187 }, { 3, 130 }, { 3, 175 }, { 3, 220 }, { 3, 265 }, { 3, 310 }, { 218, 131 }, { 218, 176 }, { 218, 221 }, { 218, 266 }, { 218, 311 }, { 170, 119 }, { 170, 164 }, { 170, 209 }, { 170, 254 }, { 170, 299 }, { 212, 143 }, { 212, 188 }, { 212, 233 }, { 212, 278 }, { 212, 323 }, { 153, 150 }, { 136, 150 }, { 119, 150 }, { 97, 150 }, { 80, 150 }, { 63, 150 }, { 41, 150 }, { 114, 150 }, { 58, 150 }, { 153, 195 }, { 136, 195 }, { 119, 195 }, { 97, 195 }, { 80, 195 }, { 63, 195 }, { 41, 195 }, { 114, 195 }, { 58, 195 }, { 153, 240 }, { 136, 240 }, { 119, 240 }, { 97, 240 }, { 80, 240 }, { 63, 240 }, { 41, 240 }, { 114, 240 }, { 58, 240 }, { 153, 285 }, { 136, 285 }, { 119, 285 }, { 97, 285 }, { 80, 285 }, { 63, 285 }, { 41, 285 }, { 114, 285 }, { 58, 285 }, { 153, 330 }, { 136, 330 }, { 119, 330 }, { 97, 330 }, { 80, 330 }, { 63, 330 }, { 41, 330 }, { 114, 330 }, { 58, 330 }, { 87, 133 }, { 83, 133 }, { 86, 133 }, { 86, 133 }, { 68, 133 }, { 87, 178 }, { 83, 178 }, { 86, 178 }, { 86, 178 }, { 68, 178 }, { 87, 223 }, { 83, 223 }, { 86, 223 }, { 86, 223 }, { 68, 223 }, { 87, 268 }, { 83, 268 }, { 86, 268 }, { 86, 268 }, { 68, 268 }, { 87, 313 }, { 83, 313 }, { 86, 313 }, { 86, 313 }, { 68, 313 }, { 3, 133 }, { 3, 178 }, { 3, 223 }, { 3, 268 }, { 3, 313 }, { 173, 140 }, { 173, 185 }, { 173, 230 }, { 173, 275 }, { 173, 320 }, { 173, 140 }, { 173, 185 }, { 173, 230 }, { 173, 275 }, { 173, 320 } };
}
