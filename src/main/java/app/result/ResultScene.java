/*
 * Builds and runs the results screen shown after a play, with sprites for the score, judgement
 * counts, rank, song banner and stage label. It plays an opening animation, counts the score up,
 * then plays the same moves in reverse before it ends. enter loads textures, sprite handles and
 * animations and lays out the sprite tree. onEnter resets the keyframe index, the score-window
 * mask and the banner scale. isFinished serves as the per-update step: updateDirection starts
 * moves when their keyframe times pass, each move's update method turns its stopwatch in moveState
 * into a mask rectangle or a scale, and the ResultState switch then advances. When enter is asked
 * to update records, checkNewRecord stores the result and saves files.
 */
package app.result;

import app.sprite.GameState;
import app.sprite.MusicManager;
import app.sprite.SaveManager;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.dance.Judgement;
import app.dance.PlayRecord;
import app.dance.PlayResult;
import app.game.GamePlayType;
import app.game.GameUtil;
import app.game.SimpleLevel;
import app.game.SongData;
import app.information.InformationManager;
import app.option.OptionSettings;
import com.obririx.android.ddrs_android.DDRS_Android;
import app.util.Stopwatch;
import app.render.AnimationManager;
import app.render.Node;
import app.render.Rect;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.container.Container;
import app.sprite2.ImageActor;
import app.sprite2.Tween;
import app.stage.SoundManager;

/**
 * enter builds all of this scene's state in instance fields, and isFinished and isBlocking move
 * the ResultState along. onPause draws the scene and dispose releases it. After dispose the array
 * and container fields are null, so any further update or draw call throws NullPointerException.
 */
public class ResultScene extends BaseState {
    // Constants
    public static final int danceGaugeTopSprite = ResultSprite.EResultSprite_t_02_play__DanceGaugeTop.ordinal();
    /**
     * residentComboSprite, rankAaaSprite, soundFrameSprite, scoreGraphSprite and
     * stringEffectSprite are the first ResultSprite ordinals of the blocks that enter maps to the
     * t_03, t_08, t_12, t_13 and t_31 textures. Sprites below residentComboSprite map to t_02.
     */
    public static final int residentComboSprite = ResultSprite.EResultSprite_t_03_resident__Combo_0.ordinal();
    public static final int rankAaaSprite = ResultSprite.EResultSprite_t_08_rank__Rank_1_AAA.ordinal();
    public static final int soundFrameSprite = ResultSprite.EResultSprite_t_12_soundframe__Frame1.ordinal();
    public static final int scoreGraphSprite = ResultSprite.EResultSprite_t_13_results__ScoreGraph1.ordinal();
    public static final int stringEffectSprite = ResultSprite.EResultSprite_t_31_effect__StringStandardMode2.ordinal();
    public static final int overDialog = ResultDialog.EResultDialog_Over.ordinal();

    private static final TextureManager unusedLayout = null;

    /**
     * Holds one {x, y} origin row per ResultOnScreenData ordinal. enter gives sprites[i] the row
     * at index i, so the table needs at least as many rows as that enum has entries, in the same
     * order. The MusicFrameLeftAnim, MusicFrameRightAnim and NewRecord rows also place the three
     * animation actors.
     */
    static int[][] layoutOffsets = {
            { 0, 192 }, { 41, 92 }, { 62, 101 }, { 27, 100 }, { 246, 100 }, { 168, 165 }, { 164, 165 },
            { 167, 165 }, { 167, 165 }, { 149, 165 }, { 7, 186 }, { 0, 368 }, { 29, 371 }, { 44, 371 },
            { 28, 371 }, { 38, 371 }, { 134, 387 }, { 117, 387 }, { 100, 387 }, { 78, 387 }, { 61, 387 },
            { 44, 387 }, { 22, 387 }, { 95, 387 }, { 39, 387 }, { 183, 199 }, { 171, 199 }, { 159, 199 }, { 147, 199 },
            { 183, 217 }, { 171, 217 }, { 159, 217 }, { 147, 217 }, { 183, 235 }, { 171, 235 }, { 159, 235 }, { 147, 235 },
            { 183, 253 }, { 171, 253 }, { 159, 253 }, { 147, 253 }, { 183, 271 }, { 171, 271 }, { 159, 271 }, { 147, 271 },
            { 183, 289 }, { 171, 289 }, { 159, 289 }, { 147, 289 }, { 183, 307 }, { 171, 307 }, { 159, 307 }, { 147, 307 },
            { 183, 325 }, { 171, 325 }, { 159, 325 }, { 147, 325 }, { 183, 343 }, { 171, 343 }, { 159, 343 }, { 147, 343 },
            { 244, 43 }, { 244, 43 }, { 3, 226 }, { 130, 265 }, { 128, 261 }, { 49, 283 }, { 28, 283 }, { 108, 249 }, { 92, 249 },
            { 72, 249 }, { 56, 249 }, { 36, 249 }, { 20, 249 }, { 88, 249 }, { 52, 249 }, { 282, 69 }, { 259, 46 }, { 241, 46 },
            { 223, 46 }, { 277, 74 }, { 294, 55 }, { 282, 69 }, { 259, 46 }, { 241, 46 }, { 223, 46 }, { 277, 74 }, { 294, 55 },
            { 38, 371 }, { 78, 371 }, { 241, 306 }
    };
    /**
     * Keyframe times indexed by ResultMoveKeyFrame. updateDirection converts each through
     * GameUtil.framesToSeconds before comparing it with the timer's elapsed seconds. onEnter and
     * beginEndDirection also arm the timer with the last entry.
     */
    static int[] moveKeyFrames = { 2, 6, 0 };
    /**
     * Stopwatch durations in seconds, indexed by ResultMove. animateBaseOpen, startBannerBig and
     * startBannerLittle each pass the entry for their move to setDurationSeconds.
     */
    static int[] moveTargets = { 8, 8, 2 };
    static Rect[][] windowRects = {
            { new Rect(20, 175, 280, 130), new Rect(20, 175, 280, 130), new Rect(20, 175, 280, 130) },
            { new Rect(20, 175, 280, 130), new Rect(20, 175, 280, 130), new Rect(20, 175, 280, 130) },
            { new Rect(20, 145, 280, 190), new Rect(20, 145, 280, 190), new Rect(20, 175, 280, 130) },
            { new Rect(20, 160, 280, 160), new Rect(20, 160, 280, 160), new Rect(20, 175, 280, 130) },
            { new Rect(20, 160, 280, 160), new Rect(20, 145, 280, 190), new Rect(20, 160, 280, 160) },
            { new Rect(20, 160, 280, 160), new Rect(20, 145, 280, 190), new Rect(20, 160, 280, 160) }
    };

    // Fields
    int rankResult;
    /**
     * Blink level, kept between 0.5 and 1.0 by updateBlink and scaled to a 0 to 255 alpha for the
     * rank and percentage sprites.
     */
    float blinkAlpha;
    /**
     * Blink direction. enter never sets it, so it starts false by Java default and the first
     * 4-second cycle fades from 1.0 down to 0.5.
     */
    boolean blinkUp;
    /**
     * Four-second stopwatch that updateBlink reads for progress and restarts each time it
     * finishes.
     */
    Stopwatch blinkTimer;
    /**
     * Animation state shared by the move methods. texture is the container that slides
     * horizontally. frames holds one status per ResultMove, meshes holds one stopwatch per move,
     * sprite is the score-window mask rectangle, and posX/posY are the banner and music-frame
     * scales.
     */
    DrawParams moveState;
    /**
     * Index into sprites of the stage label chosen in enter. updateBannerLittle enables it when
     * the opening finishes.
     */
    int stageWindowIndex;
    /**
     * The play being shown. Its judge counts, max combo, score, rank, type, level and difficulty
     * drive every display choice.
     */
    PlayRecord playResult;
    /**
     * Current scene state. isFinished and isBlocking switch on it through
     * OrdinalMaps.resultStateMap.
     */
    ResultState state;
    /**
     * Set by showNewRecord. updateBannerLittle reads it to show the record animation and
     * beginEndDirection reads it to hide it.
     */
    boolean newRecordFlag;
    /**
     * One texture handle per DrawLayer. enter loads them and dispose releases them.
     */
    int[] textureIds;
    Container renderList;
    /**
     * One Tween per ResultOnScreenData entry, indexed by ordinal. The move and number methods
     * change their handles, masks, scales and enabled flags.
     */
    Tween[] sprites;
    /**
     * One queued sprite handle per ResultSprite ordinal. setHandle calls pick from these to change
     * what a Tween shows.
     */
    int[] spriteIds;
    /**
     * Handle of the banner sprite queued in enter. dispose releases it separately from spriteIds.
     */
    int bannerId;
    /**
     * Animation ids created per ResultAnim entry. animSprites holds the actors that show them at
     * the same indexes.
     */
    int[] animIds;
    ImageActor[] animSprites;
    float numberTimer;
    /**
     * Width of the StageGauge2 frame, read in enter.
     */
    int gaugeWidth;
    PlayResult scoreSheet;
    /**
     * Count-up step for the score, from 0 to 15. Each countUpScore call moves it one step.
     */
    int scoreFrame;

    /**
     * Writes value in decimal into a row of digit sprites. Digits go ones-first into consecutive
     * sprites starting at the row's first slot, and each slot gets the handle for that digit.
     * Slots above the highest digit keep their current handle, so a value of 0 changes nothing.
     * Example: Score with 12345 gives Coma1 the comma handle and leaves Coma2 alone. It puts 5, 4,
     * 3, 2 and 1 into the slots at Score1's ordinal plus 0 to 4.
     */
    public void drawNumber(ResultNumber number, int value) {
        int digitLabel;
        int digitSprite;

        // The score row uses the NumB digits and two separators. A separator gets the solid comma
        // once the value reaches 1000, or 1000000 for the second, and otherwise keeps whatever
        // handle it already had.
        if (number == ResultNumber.EResultNumber_Score) {
            if (1000 <= value) {
                sprites[ResultOnScreenData.EResultOnScreenData_Coma1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__Comma.ordinal()]);
            }
            if (1000000 <= value) {
                sprites[ResultOnScreenData.EResultOnScreenData_Coma2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__Comma.ordinal()]);
            }
            digitLabel = ResultSprite.EResultSprite_t_03_resident__NumB_0.ordinal();
            digitSprite = ResultOnScreenData.EResultOnScreenData_Score1.ordinal();
        }
        else {
            // Judgement rows are picked through OrdinalMaps.resultNumberMap. Each case number
            // chooses the first digit slot for one count: Marvelous, Perfect, Great, Good, Almost,
            // Boo, Ok, Ng and Combo.
            switch (OrdinalMaps.resultNumberMap[number.ordinal()]) {
                case 1: {
                    digitSprite = ResultOnScreenData.EResultOnScreenData_MarvelousNum1.ordinal();
                    break;
                }
                case 2: {
                    digitSprite = ResultOnScreenData.EResultOnScreenData_PerfectNum1.ordinal();
                    break;
                }
                case 3: {
                    digitSprite = ResultOnScreenData.EResultOnScreenData_GreatNum1.ordinal();
                    break;
                }
                case 4: {
                    digitSprite = ResultOnScreenData.EResultOnScreenData_GoodNum1.ordinal();
                    break;
                }
                case 5: {
                    digitSprite = ResultOnScreenData.EResultOnScreenData_AlmostNum1.ordinal();
                    break;
                }
                case 6: {
                    digitSprite = ResultOnScreenData.EResultOnScreenData_BooNum1.ordinal();
                    break;
                }
                case 7: {
                    digitSprite = ResultOnScreenData.EResultOnScreenData_OkNum1.ordinal();
                    break;
                }
                case 8: {
                    digitSprite = ResultOnScreenData.EResultOnScreenData_NgNum1.ordinal();
                    break;
                }
                case 9: {
                    digitSprite = ResultOnScreenData.EResultOnScreenData_ComboNum1.ordinal();
                    break;
                }
                // An unmapped entry writes its digits from sprites index 0 upward.
                default: {
                    digitSprite = 0;
                }
            }
            // Every judgement row uses the NumF digit set, whose ten digit handles follow NumF_0
            // in ResultSprite order.
            digitLabel = ResultSprite.EResultSprite_t_03_resident__NumF_0.ordinal();
        }
        int digit = 0;
        // Example: value 307 gives 7 to the first slot, 0 to the second and 3 to the third, then
        // value reaches 0 and the loop stops. Non-positive values write nothing.
        while (value > 0) {
            sprites[digitSprite + digit].setHandle(spriteIds[digitLabel + value % 10]);
            value /= 10;
            digit++;
        }
    }

    /**
     * Starts the slide of the score container and the BaseOpen stopwatch. updateScoreWindow then
     * grows or shrinks the score-window mask each update until the stopwatch finishes.
     */
    public void animateBaseOpen(boolean animIn) {
        if (animIn) {
            // enter places the container at x -320, so the opening slides it right to x 0 while
            // keeping its y. The first moveTo argument is 8.0 in both directions.
            moveState.texture.moveTo( 8.0d, moveState.texture.x, moveState.texture.y, 0, moveState.texture.y );
            // Only Standard and Shake plays show the rank letter and its alpha copy; other play
            // types leave both disabled.
            if (playResult.playType == GamePlayType.EGamePlayType_Standard || playResult.playType == GamePlayType.EGamePlayType_Shake) {
                sprites[ResultOnScreenData.EResultOnScreenData_Rank.ordinal()].enabled = true;
                sprites[ResultOnScreenData.EResultOnScreenData_RankAlpha.ordinal()].enabled = true;
            }
        } else {
            // The reverse slide sends the container left to x -350 and hides the rank at once.
            moveState.texture.moveTo( 8.0d, moveState.texture.x, moveState.texture.y, -350, moveState.texture.y );
            sprites[ResultOnScreenData.EResultOnScreenData_Rank.ordinal()].enabled = false;
        }
        // Arming the stopwatch and marking the move Moving is what updateScoreWindow waits for.
        // Until both are done it leaves the mask unchanged.
        moveState.meshes[ResultMove.EResultMove_BaseOpen.ordinal()].setDurationSeconds((double)moveTargets[ResultMove.EResultMove_BaseOpen.ordinal()]);
        moveState.frames[ResultMove.EResultMove_BaseOpen.ordinal()] = ResultMoveStatus.EResultMoveStatus_Moving;
    }

    /**
     * Builds the whole scene for one play result and returns true. playRecord supplies everything
     * displayed. stageNumber picks the stage label and goes to the record update. scoreSheet is
     * only stored. updateRecord decides whether records are written and saved.
     */
    public boolean enter(PlayRecord playRecord, int stageNumber, PlayResult scoreSheet, boolean updateRecord) {
        // The platform session is marked valid before the base state is initialised.
        DDRS_Android.setSessionValid(true);
        super.init();
        // Every ResultMove gets its own stopwatch and status slot. The status array holds nulls
        // until onEnter fills it with None.
        moveState = new DrawParams();
        moveState.texture = new Container();
        moveState.frames = new ResultMoveStatus[ResultMove.EResultMove_Count.ordinal()];
        moveState.sprite = new Rect();
        int moveCount = ResultMove.EResultMove_Count.ordinal();
        moveState.meshes = new Stopwatch[moveCount];
        for( int i = 0; i < moveCount; i++)
        {
            moveState.meshes[i] = new Stopwatch();
        }
        blinkTimer = new Stopwatch();
        blinkTimer.setDurationSeconds(4.0);
        playResult = playRecord;
        // The stage number is kept in the inherited frameCount, which the stage-label choice and
        // calculateRank read later.
        isPaused = true;
        frameCount = stageNumber;
        scoreFrame = 0;
        numberTimer = 0.0f;
        this.scoreSheet = scoreSheet;
        // Loads one texture per DrawLayer in ordinal order. Each file name is the layer's string
        // form followed by .png.
        int layerCount = DrawLayer.Count.ordinal();
        textureIds = new int[layerCount];
        for( int i = 0; i < layerCount; i++)
        {
            textureIds[i] = TextureManager.load(DrawLayer.fromOrdinal(i) + ".png");
        }
        DDRS_Android.setUpdateEnabled(true);
        // Only Standard, Endless, Shake and Demo plays queue a song banner. For other types
        // bannerId stays at its default when the Banner sprite takes it below.
        if (playResult.playType == GamePlayType.EGamePlayType_Standard || playResult.playType == GamePlayType.EGamePlayType_Endless ||
            playResult.playType == GamePlayType.EGamePlayType_Shake || playResult.playType == GamePlayType.EGamePlayType_Demo) {
            int bannerTexture = textureIds[DrawLayer.t_20_banner.ordinal()];
            // The banner image is chosen by offsetting Flowers by playResult.level, which assumes
            // SpriteUV lists one banner per level in level order.
            app.sprite.Rect uv = SpriteTable.getSpriteRect(
                    SpriteUV.findByIndex(
                            SpriteUV.ESpriteUV_t_20_banner__Flowers.ordinal() + playResult.level
                    )
            );
            bannerId = SpriteRenderer.queueHalfSizeSprite(bannerTexture, uv.left, uv.top, uv.right, uv.bottom, "Result");
        }
        // Queues one half-size sprite per ResultSprite entry. The if-chain tests the block starts
        // from highest to lowest, so each ordinal falls into the last block that starts at or
        // below it. Example: rankAaaSprite + 2 takes the t_08_rank texture and the UV entry two
        // after Rank_1_AAA. This depends on the block starts rising in the order the constants are
        // declared.
        spriteIds = new int[ResultSprite.EResultSprite_Count.ordinal()];
        for( int i = 0; i < ResultSprite.EResultSprite_Count.ordinal(); i++)
        {
            int texture;
            int option;
            if (i >= stringEffectSprite) {
                texture = textureIds[DrawLayer.t_31_effect.ordinal()];
                option = SpriteUV.ESpriteUV_t_31_effect__StringStandardMode2.ordinal() + ( i - stringEffectSprite );
            } else if( i >= scoreGraphSprite ) {
                texture = textureIds[DrawLayer.t_13_results.ordinal()];
                option = SpriteUV.ESpriteUV_t_13_results__ScoreGraph1.ordinal() + ( i - scoreGraphSprite );
            } else if( i >= soundFrameSprite ) {
                texture = textureIds[DrawLayer.t_12_soundframe.ordinal()];
                option = SpriteUV.ESpriteUV_t_12_soundframe__Frame1.ordinal() + ( i - soundFrameSprite );
            } else if( i >= rankAaaSprite ) {
                texture = textureIds[DrawLayer.t_08_rank.ordinal()];
                option = SpriteUV.ESpriteUV_t_08_rank__Rank_1_AAA.ordinal() + ( i - rankAaaSprite );
            } else if( i >= residentComboSprite ) {
                texture = textureIds[DrawLayer.t_03_resident.ordinal()];
                option = SpriteUV.ESpriteUV_t_03_resident__Combo_0.ordinal() + ( i - residentComboSprite );
            } else {
                texture = textureIds[DrawLayer.t_02_play.ordinal()];
                // Ordinals below residentComboSprite use their own value as the offset from
                // DanceGaugeTop.
                option = SpriteUV.ESpriteUV_t_02_play__DanceGaugeTop.ordinal() + i;
            }
            app.sprite.Rect uv = SpriteTable.getSpriteRect(SpriteUV.findByIndex(option));
            spriteIds[i] = SpriteRenderer.queueHalfSizeSprite( texture, uv.left, uv.top, uv.right, uv.bottom, "Result" );
        }
        int windowCount = ResultOnScreenData.EResultOnScreenData_Count.ordinal();
        sprites = new Tween[windowCount];
        // Each Tween takes the layoutOffsets row with its own ordinal as its origin. Every Tween
        // is created before any handle is assigned.
        for( int i = 0; i < windowCount; i++)
        {
            sprites[i] = new Tween();
            sprites[i].state = 5;
            sprites[i].setOrigin( layoutOffsets[i][0], layoutOffsets[i][1], 0);
        }
        // Gives each on-screen slot its starting image. Score and count rows start with a solid
        // zero in the first slot and shadow zeros elsewhere, so a zero value, which drawNumber
        // leaves untouched, still reads as 0.
        sprites[ResultOnScreenData.EResultOnScreenData_Banner.ordinal()].setHandle(bannerId);
        sprites[ResultOnScreenData.EResultOnScreenData_ResultScoreWindow.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_13_results__ScoreGraph1.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_MusicFrame.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_12_soundframe__Frame1.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_1stStage.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__1stStage.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_2ndStage.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__2ndStage.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_3rdStage.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__3rdStage.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_4thStage.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__4thStage.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_FinalStage.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__FinalStage.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_NewRecord.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NewYellow.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_DifficultyScoreWindow.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_02_play__DifficultyScoreWindow.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Beginner.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__Beginner.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Basic.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__Basic.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Difficult.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__Difficult.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Expert.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__Expert.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Score1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumB_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Score2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumB_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Score3.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumB_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Score4.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumB_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Score5.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumB_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Score6.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumB_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Score7.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumB_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Coma1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__CommaShadow.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Coma2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__CommaShadow.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_MarvelousNum1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_MarvelousNum2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_MarvelousNum3.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_MarvelousNum4.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_PerfectNum1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_PerfectNum2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_PerfectNum3.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_PerfectNum4.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_GreatNum1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_GreatNum2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_GreatNum3.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_GreatNum4.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_GoodNum1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_GoodNum2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_GoodNum3.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_GoodNum4.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_AlmostNum1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_AlmostNum2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_AlmostNum3.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_AlmostNum4.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_BooNum1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_BooNum2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_BooNum3.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_BooNum4.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        // In Shake plays the first OK and NG slots start as shadow zeros. Other play types start
        // them with a solid zero like the other count rows.
        if (playResult.playType == GamePlayType.EGamePlayType_Shake) {
            sprites[ResultOnScreenData.EResultOnScreenData_OkNum1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
            sprites[ResultOnScreenData.EResultOnScreenData_NgNum1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        } else {
            sprites[ResultOnScreenData.EResultOnScreenData_OkNum1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_0.ordinal()]);
            sprites[ResultOnScreenData.EResultOnScreenData_NgNum1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_0.ordinal()]);
        }
        sprites[ResultOnScreenData.EResultOnScreenData_OkNum2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_OkNum3.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_OkNum4.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_NgNum2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_NgNum3.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_NgNum4.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ComboNum1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ComboNum2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ComboNum3.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ComboNum4.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumF_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_Rank.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_08_rank__Rank_4_AAA.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_RankAlpha.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_31_effect__Rank4AAA.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseGaugeBase.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_13_results__StageGauge1.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseGauge.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_13_results__StageGauge2.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseGaugeBar.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_13_results__LeftBar.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseStageNum1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumC_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseStageNum2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumC_Shadow0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseTime1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumA_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseTime2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumA_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseTime3.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumA_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseTime4.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumA_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseTime5.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumA_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseTime6.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumA_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseTimeColon1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__Colon.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseTimeColon2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__Colon.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumE_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumD_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer3.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumD_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer4.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumD_0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengeDot.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumG_DotBig.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePercent.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__NumG_PercentBig.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer1Alpha.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_31_effect__NumE0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer2Alpha.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_31_effect__NumD0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer3Alpha.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_31_effect__NumD0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer4Alpha.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_31_effect__NumD0.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengeDotAlpha.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_31_effect__NumGDotBig.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePercentAlpha.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_31_effect__NumGPercentBig.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseNormal1.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__Normal1.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseNormal2.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_03_resident__Normal2.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_OKNGFilter.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_13_results__OKNGFilter.ordinal()]);
        // node.x and node.y are read as the StageGauge2 frame's size. They set gaugeWidth and the
        // clipping rectangle on the course gauge.
        Node node = SpriteRenderer.getFrame(spriteIds[ResultSprite.EResultSprite_t_13_results__StageGauge2.ordinal()]);
        gaugeWidth = (int)node.x;
        Rect clipRect = new Rect((int)node.x, 0, 0, (int)node.y);
        sprites[ResultOnScreenData.EResultOnScreenData_CourseGauge.ordinal()].setMask(true, clipRect);
        // The rank images are picked by offsetting Rank_4_AAA and Rank4AAA by the result rank's
        // ordinal. This replaces the handles set just above and assumes both sprite lists follow
        // the rank enum's order.
        sprites[ResultOnScreenData.EResultOnScreenData_Rank.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_08_rank__Rank_4_AAA.ordinal() + playResult.resultRank.ordinal()]);
        sprites[ResultOnScreenData.EResultOnScreenData_RankAlpha.ordinal()].setHandle(spriteIds[ResultSprite.EResultSprite_t_31_effect__Rank4AAA.ordinal() + playResult.resultRank.ordinal()]);
        // All course-gauge sprites from CourseGaugeBase through CourseNormal2, and every stage
        // label, start hidden. In the shown flow only the chosen stage label is re-enabled, by
        // updateBannerLittle.
        for( int i = ResultOnScreenData.EResultOnScreenData_CourseGaugeBase.ordinal(); i <= ResultOnScreenData.EResultOnScreenData_CourseNormal2.ordinal(); i++)
        {
            sprites[i].enabled = false;
        }
        sprites[ResultOnScreenData.EResultOnScreenData_1stStage.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_2ndStage.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_3rdStage.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_4thStage.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_FinalStage.ordinal()].enabled = false;
        // Creates one animation id and actor per ResultAnim entry. The two sound-frame actors
        // start untextured through initTexture, while the record actor gets its texture directly.
        // All start disabled until updateBannerLittle enables them.
        int animCount = ResultAnim.EResultAnim_Count.ordinal();
        animIds = new int[animCount];
        animSprites = new ImageActor[animCount];
        for( int i = 0; i < animCount; i++)
        {
            animIds[i] = AnimationManager.createAnimation();
            animSprites[i] = new ImageActor();
            if (i == ResultAnim.EResultAnim_SoundFrameLeft.ordinal()) {
                animSprites[i].setOrigin(
                    layoutOffsets[ResultOnScreenData.EResultOnScreenData_MusicFrameLeftAnim.ordinal()][0],
                    layoutOffsets[ResultOnScreenData.EResultOnScreenData_MusicFrameLeftAnim.ordinal()][1], 0
                );
                animSprites[i].initTexture(animIds[i], false);
                animSprites[i].textured = false;
            } else if (i == ResultAnim.EResultAnim_SoundFrameRight.ordinal()) {
                animSprites[i].setOrigin(
                    layoutOffsets[ResultOnScreenData.EResultOnScreenData_MusicFrameRightAnim.ordinal()][0],
                    layoutOffsets[ResultOnScreenData.EResultOnScreenData_MusicFrameRightAnim.ordinal()][1], 0
                );
                animSprites[i].initTexture(animIds[i], false);
                animSprites[i].textured = false;
            } else if (i == ResultAnim.EResultAnim_NewRecord.ordinal()) {
                animSprites[i].setOrigin(
                    layoutOffsets[ResultOnScreenData.EResultOnScreenData_NewRecord.ordinal()][0],
                    layoutOffsets[ResultOnScreenData.EResultOnScreenData_NewRecord.ordinal()][1], 0
                );
                animSprites[i].setTexture(animIds[i]);
                animSprites[i].textured = true;
            }
            animSprites[i].enabled = false;
            animSprites[i].state = 5;
        }
        // Frame i of each sound-frame animation is the sprite i places after its Anime1 entry.
        // FrameLeftAnime1 to 5 and FrameRightAnime1 to 5 must therefore be consecutive in
        // ResultSprite.
        for( int i = 0; i < 5; i++)
        {
            // Add left frames (5).
            AnimationManager.addFrameGlobal(animIds[ResultAnim.EResultAnim_SoundFrameLeft.ordinal()],
                spriteIds[ResultSprite.EResultSprite_t_12_soundframe__FrameLeftAnime1.ordinal() + i], i, 4);
            // Add right frames (5).
            AnimationManager.addFrameGlobal(animIds[ResultAnim.EResultAnim_SoundFrameRight.ordinal()],
                spriteIds[ResultSprite.EResultSprite_t_12_soundframe__FrameRightAnime1.ordinal() + i], i, 4);
        }
        // The record animation alternates between NewRecord1 and the sprite that follows it.
        for( int i = 0; i < 2; i++)
        {
            // Add record frames (2).
            AnimationManager.addFrameGlobal(animIds[ResultAnim.EResultAnim_NewRecord.ordinal()],
                    spriteIds[ResultSprite.EResultSprite_t_13_results__NewRecord1.ordinal() + i], i, 6);
        }
        // renderList stays at the origin, while the score container starts 320 to the left so
        // animateBaseOpen can slide it in.
        renderList = new Container();
        moveState.texture.setPosition( -320, 0 );
        renderList.setPosition( 0, 0 );
        // The rank, the percentage sprites and all judgement digits are hidden during the opening.
        // animateBaseOpen re-enables the rank and updateScoreWindow re-enables the digits when the
        // window is fully open.
        sprites[ResultOnScreenData.EResultOnScreenData_Rank.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer1.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer2.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer3.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer4.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengeDot.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePercent.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_RankAlpha.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer1Alpha.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer2Alpha.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer3Alpha.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer4Alpha.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengeDotAlpha.ordinal()].enabled = false;
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePercentAlpha.ordinal()].enabled = false;
        for( int i = ResultOnScreenData.EResultOnScreenData_MarvelousNum1.ordinal(); i <= ResultOnScreenData.EResultOnScreenData_ComboNum4.ordinal(); i++ )
        {
            sprites[i].enabled = false;
        }
        sprites[ResultOnScreenData.EResultOnScreenData_RankAlpha.ordinal()].setFrame( 3 );
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer1Alpha.ordinal()].setFrame( 3 );
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer2Alpha.ordinal()].setFrame( 3 );
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer3Alpha.ordinal()].setFrame( 3 );
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer4Alpha.ordinal()].setFrame( 3 );
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengeDotAlpha.ordinal()].setFrame( 3 );
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePercentAlpha.ordinal()].setFrame( 3 );
        // The difficulty window, score digits and commas are children of the sliding container, so
        // they move with it. Everything else goes into renderList, which does not slide.
        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_DifficultyScoreWindow.ordinal()]);
        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Score1.ordinal()]);
        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Score2.ordinal()]);
        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Score3.ordinal()]);
        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Coma1.ordinal()]);
        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Score4.ordinal()]);
        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Score5.ordinal()]);
        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Score6.ordinal()]);
        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Coma2.ordinal()]);
        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Score7.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_RankAlpha.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Rank.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ResultScoreWindow.ordinal()]);
        renderList.addChild(animSprites[ResultAnim.EResultAnim_SoundFrameLeft.ordinal()]);
        renderList.addChild(animSprites[ResultAnim.EResultAnim_SoundFrameRight.ordinal()]);
        renderList.addChild(animSprites[ResultAnim.EResultAnim_NewRecord.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_MusicFrame.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Banner.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_MarvelousNum1.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_MarvelousNum2.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_MarvelousNum3.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_MarvelousNum4.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_PerfectNum1.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_PerfectNum2.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_PerfectNum3.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_PerfectNum4.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_GreatNum1.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_GreatNum2.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_GreatNum3.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_GreatNum4.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_GoodNum1.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_GoodNum2.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_GoodNum3.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_GoodNum4.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_AlmostNum1.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_AlmostNum2.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_AlmostNum3.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_AlmostNum4.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_BooNum1.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_BooNum2.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_BooNum3.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_BooNum4.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_OkNum1.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_OkNum2.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_OkNum3.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_OkNum4.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_NgNum1.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_NgNum2.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_NgNum3.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_NgNum4.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ComboNum1.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ComboNum2.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ComboNum3.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ComboNum4.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_CourseGaugeBase.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_CourseStageNum1.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_CourseStageNum2.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_CourseTime1.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_CourseTime2.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_CourseTime3.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_CourseTime4.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_CourseTime5.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_CourseTime6.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_CourseTimeColon1.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_CourseTimeColon2.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer1Alpha.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer2Alpha.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer3Alpha.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer4Alpha.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ChallengeDotAlpha.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ChallengePercentAlpha.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer1.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer2.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer3.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer4.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ChallengeDot.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_ChallengePercent.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_CourseGauge.ordinal()]);
        renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_CourseGaugeBar.ordinal()]);
        // For play types that map to cases 1 to 3, one difficulty label is added to the sliding
        // container, picked through musicLevelMap. A difficulty with no case adds none, and other
        // play types get no label.
        switch (OrdinalMaps.playTypeMap[playResult.playType.ordinal()]) {
            case 1:
            case 2:
            case 3:
                switch (OrdinalMaps.musicLevelMap[playResult.difficulty.ordinal()]) {
                    case 1:
                        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Beginner.ordinal()]);
                        break;
                    case 2:
                        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Basic.ordinal()]);
                        break;
                    case 3:
                        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Difficult.ordinal()]);
                        break;
                    case 4:
                        moveState.texture.addChild(sprites[ResultOnScreenData.EResultOnScreenData_Expert.ordinal()]);
                        break;
                }
        }
        // Standard plays show a stage label. Example: if getCountPlusOne() returns 4, stage 2
        // picks the slot one after 1stStage, and stage 4 or more picks FinalStage. Stage labels
        // must be consecutive from 1stStage. The label is added here but stays hidden until the
        // banner settles.
        if (playResult.playType == GamePlayType.EGamePlayType_Standard) {
            OptionSettings options = OptionSettings.getInstance();
            if (frameCount >= options.getCountPlusOne()) {
                stageWindowIndex = ResultOnScreenData.EResultOnScreenData_FinalStage.ordinal();
            } else {
                stageWindowIndex = ResultOnScreenData.EResultOnScreenData_1stStage.ordinal() + ( frameCount - 1 );
            }
            renderList.addChild(sprites[stageWindowIndex]);
        }
        // The OK/NG filter is visible from the start in Shake plays, and beginEndDirection hides
        // it.
        if (playResult.playType == GamePlayType.EGamePlayType_Shake) {
            renderList.addChild(sprites[ResultOnScreenData.EResultOnScreenData_OKNGFilter.ordinal()]);
            sprites[ResultOnScreenData.EResultOnScreenData_OKNGFilter.ordinal()].enabled = true;
        }
        // The flag is cleared before checkNewRecord so that only showNewRecord, called from the
        // record update, can set it. When updateRecord is false nothing is stored or saved.
        newRecordFlag = false;
        if (updateRecord) {
            checkNewRecord();
        }
        // Drawing a score of 0 writes no digits, so the starting zero handles stay until
        // countUpScore overwrites them.
        drawNumber(ResultNumber.EResultNumber_Score, 0);
        // Fills each judgement row from the play's counts. Example: 7 Greats gives the first Great
        // slot NumF_0's handle plus 7.
        drawNumber(ResultNumber.EResultNumber_Marvelous, playResult.judgeCounts[Judgement.Marvelous.ordinal()]);
        drawNumber(ResultNumber.EResultNumber_Perfect, playResult.judgeCounts[Judgement.Perfect.ordinal()]);
        drawNumber(ResultNumber.EResultNumber_Great, playResult.judgeCounts[Judgement.Great.ordinal()]);
        drawNumber(ResultNumber.EResultNumber_Good, playResult.judgeCounts[Judgement.Good.ordinal()]);
        drawNumber(ResultNumber.EResultNumber_Almost, playResult.judgeCounts[Judgement.Almost.ordinal()]);
        drawNumber(ResultNumber.EResultNumber_Boo, playResult.judgeCounts[Judgement.Boo.ordinal()]);
        drawNumber(ResultNumber.EResultNumber_Ok, playResult.judgeCounts[Judgement.Ok.ordinal()]);
        drawNumber(ResultNumber.EResultNumber_Ng, playResult.judgeCounts[Judgement.Ng.ordinal()]);
        drawNumber(ResultNumber.EResultNumber_Combo, playResult.maxCombo);
        // Applies the mask and the origin y offset the same way updateScoreWindow does, so the
        // window starts at whatever moveState.sprite holds now.
        sprites[ResultOnScreenData.EResultOnScreenData_ResultScoreWindow.ordinal()].setMask(true, moveState.sprite);
        int windowY = layoutOffsets[ResultOnScreenData.EResultOnScreenData_ResultScoreWindow.ordinal()][1] + moveState.sprite.top;
        sprites[ResultOnScreenData.EResultOnScreenData_ResultScoreWindow.ordinal()].setOrigin( layoutOffsets[ResultOnScreenData.EResultOnScreenData_ResultScoreWindow.ordinal()][0], windowY, 0);
        // Zero vertical scale keeps the music frame and banner invisible until updateBannerBig
        // grows them.
        sprites[ResultOnScreenData.EResultOnScreenData_MusicFrame.ordinal()].scaleY = 0.0f;
        sprites[ResultOnScreenData.EResultOnScreenData_Banner.ordinal()].scaleY = 0.0f;
        // Entering StartDirection is what lets updateDirection begin firing keyframes.
        state = ResultState.EResultState_StartDirection;
        return true;
    }

    @Override
    public void onEnter() {
        // Resets the opening run. The key index goes to 0 and the score window closes to a
        // zero-height strip at its middle. The music frame and banner go to scaleX 1 and scaleY
        // 0, and every move goes to None.
        phase = 0;
        // node.x and node.y are used as the ScoreGraph1 frame's width and height, the same reading
        // updateScoreWindow uses.
        Node node = SpriteRenderer.getFrame(spriteIds[ResultSprite.EResultSprite_t_13_results__ScoreGraph1.ordinal()]);
        moveState.sprite.left = 0;
        moveState.sprite.top = (int)(node.y / 2.0f);
        moveState.sprite.width = (int)node.x;
        moveState.sprite.height = 0;
        moveState.posX = 1.0f;
        moveState.posY = 0.0f;
        for( int i = 0; i < ResultMove.EResultMove_Count.ordinal(); i++)
        {
            moveState.frames[i] = ResultMoveStatus.EResultMoveStatus_None;
        }
        // The inherited timer is armed with the last keyframe entry, and updateDirection measures
        // elapsed time against it from here.
        timer.setDurationSeconds((double)moveKeyFrames[ResultMoveKeyFrame.EResultMoveKeyFrame_Count.ordinal() - 1]);
    }

    /**
     * Arms the BannerBig stopwatch with its moveTargets duration and marks it Moving.
     * updateBannerBig does the scaling on later updates.
     */
    public void startBannerBig(boolean animIn) {
        moveState.meshes[ResultMove.EResultMove_BannerBig.ordinal()].setDurationSeconds((double)moveTargets[ResultMove.EResultMove_BannerBig.ordinal()]);
        moveState.frames[ResultMove.EResultMove_BannerBig.ordinal()] = ResultMoveStatus.EResultMoveStatus_Moving;
    }

    @Override
    public void onExit() {
        // When the scene exits, this queries sound 5's status and then plays it.
        SoundManager soundManager = SoundManager.getInstance();
        soundManager.getStatus(5);
        soundManager.play(5);
    }

    public void startBannerLittle(boolean animIn) {
        moveState.meshes[ResultMove.EResultMove_BannerLittle.ordinal()].setDurationSeconds((double)moveTargets[ResultMove.EResultMove_BannerLittle.ordinal()]);
        moveState.frames[ResultMove.EResultMove_BannerLittle.ordinal()] = ResultMoveStatus.EResultMoveStatus_Moving;
    }

    /**
     * Each call of this hook stops every sound through the SoundManager singleton.
     */
    @Override
    public void onUpdate() {
        SoundManager.getInstance().stopAll();
    }

    /**
     * Grows or shrinks the score-window mask while BaseOpen is Moving. The mask height is the
     * stopwatch progress times the frame height, and it is kept centred. Example: frame height 120
     * at progress 0.25 gives height 30 and top 60 - 15 = 45. The window origin y becomes its
     * layout y plus 45, so only the middle strip shows. It does nothing once the move is None or
     * End.
     */
    public void updateScoreWindow(boolean animIn) {
        if (moveState.frames[ResultMove.EResultMove_BaseOpen.ordinal()] == ResultMoveStatus.EResultMoveStatus_Moving) {
            Node node = SpriteRenderer.getFrame(spriteIds[ResultSprite.EResultSprite_t_13_results__ScoreGraph1.ordinal()]);
            if (animIn) {
                if (!moveState.meshes[ResultMove.EResultMove_BaseOpen.ordinal()].isFinished()) {
                    float progress = moveState.meshes[ResultMove.EResultMove_BaseOpen.ordinal()].progress();
                    moveState.sprite.height = (int)(progress * node.y);
                    moveState.sprite.left = 0;
                    moveState.sprite.top = (int)(node.y / 2.0f - moveState.sprite.height / 2.0f);
                    moveState.sprite.width = (int)node.x;
                } else {
                    // The judgement digits appear only after the window is fully open, and the
                    // mask is set to the whole frame.
                    for( int i = ResultOnScreenData.EResultOnScreenData_MarvelousNum1.ordinal(); i <= ResultOnScreenData.EResultOnScreenData_ComboNum4.ordinal(); i++)
                    {
                        sprites[i].enabled = true;
                    }
                    int playTypeIndex = OrdinalMaps.playTypeMap[playResult.playType.ordinal()];
                    moveState.sprite.left = 0;
                    moveState.sprite.top = 0;
                    moveState.sprite.width = (int)node.x;
                    moveState.sprite.height = (int)node.y;
                    // Marking the move End lets allMovesEnded count it finished.
                    moveState.frames[ResultMove.EResultMove_BaseOpen.ordinal()] = ResultMoveStatus.EResultMoveStatus_End;
                }
            } else if (!moveState.meshes[ResultMove.EResultMove_BaseOpen.ordinal()].isFinished()) {
                // The reverse run uses 1 minus the progress, so the strip shrinks back toward the
                // middle. It ends at zero height with the top at half the frame height.
                float remaining = 1.0f - moveState.meshes[ResultMove.EResultMove_BaseOpen.ordinal()].progress();
                moveState.sprite.height = (int)(remaining * node.y);
                moveState.sprite.left = 0;
                moveState.sprite.top = (int)(node.y / 2.0f - moveState.sprite.height / 2.0f);
                moveState.sprite.width = (int)node.x;
            } else {
                moveState.sprite.left = 0;
                moveState.sprite.top = (int)(node.y / 2.0f);
                moveState.sprite.width = (int)node.x;
                moveState.sprite.height = 0;
                moveState.frames[ResultMove.EResultMove_BaseOpen.ordinal()] = ResultMoveStatus.EResultMoveStatus_End;
            }
            // The origin moves down by the mask's top so the visible strip stays in place on
            // screen while the mask grows or shrinks.
            int windowY = layoutOffsets[ResultOnScreenData.EResultOnScreenData_ResultScoreWindow.ordinal()][1] + moveState.sprite.top;
            sprites[ResultOnScreenData.EResultOnScreenData_ResultScoreWindow.ordinal()].setOrigin(layoutOffsets[ResultOnScreenData.EResultOnScreenData_ResultScoreWindow.ordinal()][0], windowY, 0);
            sprites[ResultOnScreenData.EResultOnScreenData_ResultScoreWindow.ordinal()].setMask(true, moveState.sprite);
        }
    }

    @Override
    public void dispose() {
        // Releases resources in this order: the render tree, the animations, the banner sprite,
        // the sprite objects, every queued sprite handle and then the textures. Sprite handles are
        // released before the textures they were queued on. The stopwatches and moveState are
        // dropped last, before the base class disposes.
        renderList.dispose();
        renderList = null;
        for( int i = 0; i < ResultAnim.EResultAnim_Count.ordinal(); i++)
        {
            AnimationManager.releaseAnimation(animIds[i]);
            animSprites[i] = null;
        }
        animSprites = null;
        SpriteRenderer.releaseSprite(bannerId);
        for( int i = 0; i < ResultOnScreenData.EResultOnScreenData_Count.ordinal(); i++)
        {
            sprites[i] = null;
        }
        sprites = null;
        for( int i = 0; i < ResultSprite.EResultSprite_Count.ordinal(); i++)
        {
            SpriteRenderer.releaseSprite(spriteIds[i]);
        }
        spriteIds = null;
        for( int i = 0; i < DrawLayer.Count.ordinal(); i++)
        {
            TextureManager.release(textureIds[i]);
        }
        textureIds = null;
        blinkTimer = null;
        for( int i = 0; i < ResultMove.EResultMove_Count.ordinal(); i++)
        {
            moveState.meshes[i] = null;
        }
        moveState.meshes = null;
        moveState.texture.dispose();
        moveState.texture = null;
        moveState.frames = null;
        moveState.sprite = null;
        moveState = null;
        super.dispose();
    }

    /**
     * Scales the music frame and banner during BannerBig. The vertical scale follows progress up
     * to 1.1, and the horizontal scale stays at its current value until the vertical passes 1.0,
     * then matches it. Example: progress 0.5 gives 0.55 by 1.0, and progress 0.95 gives 1.045 for
     * both.
     */
    public void updateBannerBig(boolean animIn) {
        if (moveState.frames[ResultMove.EResultMove_BannerBig.ordinal()] == ResultMoveStatus.EResultMoveStatus_Moving) {
            if (animIn) {
                if (!moveState.meshes[ResultMove.EResultMove_BannerBig.ordinal()].isFinished()) {
                    float progress = moveState.meshes[ResultMove.EResultMove_BannerBig.ordinal()].progress();
                    moveState.posY = progress * 1.1f;
                    if (moveState.posY > 1.0f) {
                        moveState.posX = moveState.posY;
                    }
                } else {
                    // On completion both scales are 1.1 and BannerLittle starts, so the opening
                    // runs grow then shrink.
                    moveState.posY = 1.1f;
                    moveState.posX = 1.1f;
                    moveState.frames[ResultMove.EResultMove_BannerBig.ordinal()] = ResultMoveStatus.EResultMoveStatus_End;
                    startBannerLittle(animIn);
                }
            } else if (!moveState.meshes[ResultMove.EResultMove_BannerBig.ordinal()].isFinished()) {
                // In the reverse run the vertical scale falls from 1.1 to 0 using 1 minus the
                // progress. The horizontal scale matches it above 1.0 and is held at 1.0 below. It
                // ends with vertical 0 and horizontal 1.1.
                float remaining = 1.0f - moveState.meshes[ResultMove.EResultMove_BannerBig.ordinal()].progress();
                moveState.posY = remaining * 1.1f;
                if (moveState.posY > 1.0f) {
                    moveState.posX = moveState.posY;
                } else {
                    moveState.posX = 1.0f;
                }
            } else {
                moveState.posY = 0.0f;
                moveState.posX = 1.1f;
                moveState.frames[ResultMove.EResultMove_BannerBig.ordinal()] = ResultMoveStatus.EResultMoveStatus_End;
            }
            // The music frame and banner always receive the same scale pair.
            sprites[ResultOnScreenData.EResultOnScreenData_MusicFrame.ordinal()].scaleY = sprites[ResultOnScreenData.EResultOnScreenData_Banner.ordinal()].scaleY = moveState.posY;
            sprites[ResultOnScreenData.EResultOnScreenData_MusicFrame.ordinal()].scaleX = sprites[ResultOnScreenData.EResultOnScreenData_Banner.ordinal()].scaleX = moveState.posX;
        }
    }

    /**
     * Runs the 1.1 to 1.0 settle after BannerBig. The scale is 1.1 minus a tenth of the progress,
     * so progress 0.5 gives 1.05 on both axes. In reverse it rises from 1.0 to 1.1 and then hands
     * over to BannerBig.
     */
    public void updateBannerLittle(boolean animIn) {
        if (moveState.frames[ResultMove.EResultMove_BannerLittle.ordinal()] == ResultMoveStatus.EResultMoveStatus_Moving) {
            if (animIn) {
                if (!moveState.meshes[ResultMove.EResultMove_BannerLittle.ordinal()].isFinished()) {
                    float scale = 1.1f - (moveState.meshes[ResultMove.EResultMove_BannerLittle.ordinal()].progress() / 10.0f);
                    DrawParams params = moveState;
                    moveState.posX = scale;
                    params.posY = scale;
                } else {
                    DrawParams params = moveState;
                    moveState.posX = 1.0f;
                    params.posY = 1.0f;
                    moveState.frames[ResultMove.EResultMove_BannerLittle.ordinal()] = ResultMoveStatus.EResultMoveStatus_End;
                    // When the opening settles, the stage label, the record animation (only if
                    // newRecordFlag is set) and both sound-frame animations appear. All animation
                    // actors switch to textured.
                    sprites[stageWindowIndex].enabled = true;
                    if (newRecordFlag) {
                        animSprites[ResultAnim.EResultAnim_NewRecord.ordinal()].enabled = true;
                    }
                    animSprites[ResultAnim.EResultAnim_SoundFrameLeft.ordinal()].enabled = true;
                    animSprites[ResultAnim.EResultAnim_SoundFrameRight.ordinal()].enabled = true;
                    for( int i = 0; i < ResultAnim.EResultAnim_Count.ordinal(); i++)
                    {
                        animSprites[i].textured = true;
                    }
                }
            } else if (!moveState.meshes[ResultMove.EResultMove_BannerLittle.ordinal()].isFinished()) {
                // Reverse settle: 1.0 plus a tenth of the progress, so progress 0.5 gives 1.05.
                float scale = 1.0f + (moveState.meshes[ResultMove.EResultMove_BannerLittle.ordinal()].progress() / 10.0f);
                DrawParams params = moveState;
                moveState.posX = scale;
                params.posY = scale;
            } else {
                DrawParams params = moveState;
                moveState.posX = 1.1f;
                params.posY = 1.1f;
                moveState.frames[ResultMove.EResultMove_BannerLittle.ordinal()] = ResultMoveStatus.EResultMoveStatus_End;
                // The reverse order is Little then Big, so the banner first swells back to 1.1 and
                // then collapses to zero height.
                startBannerBig(animIn);
            }
            sprites[ResultOnScreenData.EResultOnScreenData_MusicFrame.ordinal()].scaleY = sprites[ResultOnScreenData.EResultOnScreenData_Banner.ordinal()].scaleY = moveState.posY;
            sprites[ResultOnScreenData.EResultOnScreenData_MusicFrame.ordinal()].scaleX = sprites[ResultOnScreenData.EResultOnScreenData_Banner.ordinal()].scaleX = moveState.posX;
        }
    }

    /**
     * Per-update driver: runs the animations, then advances through resultStateMap. It returns
     * false only in the case-5 state. isActive is raised once totalTimer, armed for 2 s in case 4,
     * runs out.
     */
    @Override
    public boolean isFinished() {
        // Animations, blink and container updates run before the state switch, so the switch sees
        // the move statuses as they stand after this update.
        updateDirection();
        updateBlink();
        moveState.texture.update();
        renderList.update();
        // OrdinalMaps.resultStateMap turns the state into a case number, and states with no case
        // only animate. The case that reaches Wait needs every move to have ended first.
        switch (OrdinalMaps.resultStateMap[state.ordinal()]) {
            case 1: {
                if (allMovesEnded()) {
                    if (playResult.playType != GamePlayType.EGamePlayType_Standard && playResult.playType != GamePlayType.EGamePlayType_Shake) {
                        state = ResultState.EResultState_Wait;
                        break;
                    }
                    state = ResultState.EResultState_Wait;
                }
                break;
            }
            case 3: {
                // The score counts up one step on each update while the state maps to case 3.
                countUpScore();
                break;
            }
            case 4: {
                if (allMovesEnded()) {
                    // Once every reverse move has ended, the inherited totalTimer gets 2 seconds
                    // and the state becomes End.
                    totalTimer.setDurationSeconds(2.0);
                    state = ResultState.EResultState_End;
                }
                break;
            }
            case 5: {
                // In this state each call returns false, and isActive is raised once the 2-second
                // timer has run out.
                if (totalTimer.isFinished()) {
                    isActive = true;
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        // Draws the render tree first, then the sliding score container.
        renderList.draw();
        moveState.texture.draw();
    }

    @Override
    public void onResume() {
        // Runs one update step and then draws, so resuming shows the advanced frame at once.
        isFinished();
        onPause();
    }

    @Override
    public boolean isBlocking() {
        // Reacts to the current state and returns true only when it has just started the reverse
        // animation. Case 2 runs onWait and stays in Wait. Case 3, the count-up state, starts the
        // reverse run and preloads sound 67 even if the score has not finished counting.
        boolean beginEnded = false;

        switch (OrdinalMaps.resultStateMap[state.ordinal()]) {
            case 2: {
                onWait();
                state = ResultState.EResultState_Wait;
                break;
            }
            case 3: {
                beginEndDirection();
                SoundManager.getInstance().preload(67);
                beginEnded = true;
            }
        }
        return beginEnded;
    }

    /**
     * Stores the result through the music manager for play types that map to cases 1 or 2, then
     * ranks and saves. Case 1 uses the level result and case 2 the special result, the latter with
     * the difficulty converted by SongData.levelOf. A true return from either store triggers
     * showNewRecord. Other play types store, rank and save nothing.
     */
    public void checkNewRecord() {
        MusicManager musicManager;
        boolean newRecord;

        musicManager = GameState.getInstance().getMusicManager();
        switch (OrdinalMaps.playTypeMap[playResult.playType.ordinal()]) {
            case 1: {
                newRecord = musicManager.updateLevelResult(playResult.level, playResult.difficulty, playResult.resultRank, playResult.maxCombo, (int)playResult.score);
                if (newRecord) {
                    showNewRecord();
                }
                calculateRank();
                break;
            }
            case 2: {
                if (musicManager.updateSpecialResult(playResult.level, SongData.levelOf(playResult.difficulty), playResult.resultRank, playResult.maxCombo, (int)playResult.score)) {
                    showNewRecord();
                }
                calculateRank();
                break;
            }
        }
    }

    /**
     * Keeps the record animation hidden for now and sets the flag, so updateBannerLittle shows it
     * when the opening settles. It also marks the play record as cleared.
     */
    public void showNewRecord() {
        animSprites[ResultAnim.EResultAnim_NewRecord.ordinal()].enabled = false;
        newRecordFlag = true;
        playResult.cleared = true;
    }

    /**
     * Passes the play to the information manager and writes both save files. The note count comes
     * from the standard chart for Standard plays and from the special chart otherwise, the latter
     * keyed by SimpleLevel.fromValue of the difficulty ordinal. The full-combo flag is maxCombo
     * equal to that count: 350 of 350 gives true, 349 gives false.
     */
    public void calculateRank() {
        InformationManager infoManager = InformationManager.getInstance();
        MusicManager musicManager = GameState.getInstance().getMusicManager();
        int playResultDifficulty = playResult.difficulty.ordinal();
        int noteCount;
        if (playResult.playType == GamePlayType.EGamePlayType_Standard) {
            noteCount = musicManager.getNoteCount(playResult.level, playResult.difficulty);
        } else {
            noteCount = musicManager.getSpecialNoteCount(playResult.level, SimpleLevel.fromValue(playResultDifficulty));
        }

        // The stage number kept in frameCount goes to applyResult, and its return value is stored
        // in rankResult.
        rankResult = infoManager.applyResult(frameCount, playResult.difficulty, (int)playResult.score, playResult.resultRank, playResult.maxCombo == noteCount);

        SaveManager saveManager = SaveManager.getInstance();
        // The save file is written before the record file.
        saveManager.saveSaveFile();
        saveManager.saveRecordFile();
    }

    /**
     * Shows the score in 15 equal steps, one per call. The shown value is the score times
     * scoreFrame / 15, truncated. Example: a 900000 score shows 300000 at step 5 and the full
     * score at step 15. After step 15 further calls change nothing.
     */
    public void countUpScore() {
        if (scoreFrame < 15.0f) {
            scoreFrame++;
            // Sound 40 is preloaded on odd steps (1, 3 and so on up to 15, eight in all), and only
            // when the score is positive.
            if (playResult.score > 0.0 && scoreFrame % 2 > 0) {
                SoundManager.getInstance().preload(40);
            }
            drawNumber(ResultNumber.EResultNumber_Score, (int)(playResult.score * (scoreFrame / 15.0f)));
        }
    }

    /**
     * Fades the rank and percentage sprites in 4-second cycles. Rising, the level is 0.5 plus half
     * the progress; falling, it is 1.0 minus half. Example: rising at progress 0.5 gives 0.75, or
     * alpha (int)(255 × 0.75) = 191. When the stopwatch finishes, the direction flips and it
     * restarts. The finishing call still uses the old direction.
     */
    public void updateBlink() {
        float progress = blinkTimer.progress();
        if (blinkUp) {
            blinkAlpha = (progress / 2.0f) + 0.5f;
        } else {
            blinkAlpha = 1.0f - (progress / 2.0f);
        }
        if (blinkTimer.isFinished()) {
            blinkUp = !blinkUp;
            blinkTimer.setDurationSeconds(4.0);
        }
        int alpha = (int)(255.0f * blinkAlpha);
        sprites[ResultOnScreenData.EResultOnScreenData_Rank.ordinal()].setAlpha(alpha);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer1.ordinal()].setAlpha(alpha);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer2.ordinal()].setAlpha(alpha);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer3.ordinal()].setAlpha(alpha);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer4.ordinal()].setAlpha(alpha);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengeDot.ordinal()].setAlpha(alpha);
        sprites[ResultOnScreenData.EResultOnScreenData_ChallengePercent.ordinal()].setAlpha(alpha);
    }

    /**
     * Runs only in StartDirection (forward) or EndDirection (reverse). It fires each keyframe
     * whose time has strictly passed, in order, and may fire several in one call after a long
     * frame. It stops at the first keyframe still ahead and resumes there on the next call. All
     * three move updates then run every call, and each does nothing unless its move is Moving.
     */
    public void updateDirection() {
        boolean direction = true;
        float elapsed;

        if (state == ResultState.EResultState_StartDirection || state == ResultState.EResultState_EndDirection) {
            if (state == ResultState.EResultState_EndDirection) direction = false;

            elapsed = (float)timer.elapsedSeconds();
            if (phase <= ResultMoveKeyFrame.EResultMoveKeyFrame_End.ordinal()) {
                do {
                    if (!(GameUtil.framesToSeconds(moveKeyFrames[phase]) < elapsed)) break;

                    // The BaseOpen keyframe slides and opens the score window. The SoundFrame
                    // keyframe starts the banner with BannerBig going forward and BannerLittle in
                    // reverse, so the reverse run undoes the two banner moves in the opposite
                    // order.
                    if (phase == ResultMoveKeyFrame.EResultMoveKeyFrame_BaseOpen.ordinal()) {
                        animateBaseOpen(direction);
                    }
                    else if (phase == ResultMoveKeyFrame.EResultMoveKeyFrame_SoundFrame.ordinal()) {
                        if (direction) startBannerBig(direction);
                        else startBannerLittle(direction);
                    }
                    phase++;
                } while (phase < ResultMoveKeyFrame.EResultMoveKeyFrame_End.ordinal());
            }
            updateScoreWindow(direction);
            updateBannerBig(direction);
            updateBannerLittle(direction);
        }
    }

    /**
     * Hides every result element at once, then restarts the keyframe run in reverse. The statuses
     * go back to None and the keyframe index to 0, and the timer is rearmed. Resetting the
     * statuses keeps allMovesEnded false until each reverse move has reached End again.
     */
    public void beginEndDirection() {
        if (newRecordFlag) {
            animSprites[ResultAnim.EResultAnim_NewRecord.ordinal()].enabled = false;
        }
        for( int i = ResultOnScreenData.EResultOnScreenData_MarvelousNum1.ordinal(); i <= ResultOnScreenData.EResultOnScreenData_ComboNum4.ordinal(); i++)
        {
            sprites[i].enabled = false;
        }
        for( int i = 0; i < ResultAnim.EResultAnim_Count.ordinal(); i++)
        {
            animSprites[i].enabled = false;
        }
        // Standard and Shake plays hide the rank pair. Other play types hide all the percentage
        // sprites and their alpha copies.
        if (playResult.playType == GamePlayType.EGamePlayType_Standard || playResult.playType == GamePlayType.EGamePlayType_Shake) {
            sprites[ResultOnScreenData.EResultOnScreenData_Rank.ordinal()].enabled = false;
            sprites[ResultOnScreenData.EResultOnScreenData_RankAlpha.ordinal()].enabled = false;
        } else {
            sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer1.ordinal()].enabled = false;
            sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer2.ordinal()].enabled = false;
            sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer3.ordinal()].enabled = false;
            sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer4.ordinal()].enabled = false;
            sprites[ResultOnScreenData.EResultOnScreenData_ChallengeDot.ordinal()].enabled = false;
            sprites[ResultOnScreenData.EResultOnScreenData_ChallengePercent.ordinal()].enabled = false;
            sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer1Alpha.ordinal()].enabled = false;
            sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer2Alpha.ordinal()].enabled = false;
            sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer3Alpha.ordinal()].enabled = false;
            sprites[ResultOnScreenData.EResultOnScreenData_ChallengePer4Alpha.ordinal()].enabled = false;
            sprites[ResultOnScreenData.EResultOnScreenData_ChallengeDotAlpha.ordinal()].enabled = false;
            sprites[ResultOnScreenData.EResultOnScreenData_ChallengePercentAlpha.ordinal()].enabled = false;
        }
        if (playResult.playType == GamePlayType.EGamePlayType_Shake) {
            sprites[ResultOnScreenData.EResultOnScreenData_OKNGFilter.ordinal()].enabled = false;
        }
        for( int i = ResultOnScreenData.EResultOnScreenData_1stStage.ordinal(); i <= ResultOnScreenData.EResultOnScreenData_FinalStage.ordinal(); i++)
        {
            sprites[i].enabled = false;
        }
        for( int i = ResultOnScreenData.EResultOnScreenData_CourseGaugeBase.ordinal(); i <= ResultOnScreenData.EResultOnScreenData_CourseNormal2.ordinal(); i++)
        {
            sprites[i].enabled = false;
        }
        sprites[ResultOnScreenData.EResultOnScreenData_Rank.ordinal()].enabled = false;
        // Switching to EndDirection makes updateDirection pass false to every move.
        state = ResultState.EResultState_EndDirection;
        for( int i = 0; i < ResultMove.EResultMove_Count.ordinal(); i++)
        {
            moveState.frames[i] = ResultMoveStatus.EResultMoveStatus_None;
        }
        phase = 0;
        timer.setDurationSeconds((double)moveKeyFrames[ResultMoveKeyFrame.EResultMoveKeyFrame_Count.ordinal() - 1]);
    }

    /**
     * Called by isBlocking in the Wait case; it has no body.
     */
    public void onWait() {}

    /**
     * Returns true only if every ResultMove status is End. A None, a Moving or a null status
     * (before onEnter) gives false, and the loop stops at the first one.
     */
    public boolean allMovesEnded() {
        boolean allEnded = true;
        for( int i = 0; i < ResultMove.EResultMove_Count.ordinal(); i++)
        {
            if (moveState.frames[i] != ResultMoveStatus.EResultMoveStatus_End) {
                allEnded = false;
                break;
            }
        }
        return allEnded;
    }
}
