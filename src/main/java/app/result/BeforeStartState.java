/*
 * Plays a timed screen animation that shows a mode title, a banner image and a stage label.
 * startWithStage records the banner offset, stage number and play type, and load uses them to
 * build textures, sprites, two frame animations and layered containers. Each frame, updateAndDraw
 * updates the layers, runs the step for the current phase through StepSwitchMap.beforeStartMap,
 * then draws the layers in index order. Both timelines are lists of one-shot events: an event
 * fires once the elapsed phase time passes its entry in frameTimes, and its flag in animEventFired
 * keeps it from firing again. startEnd switches to the exit phase and restarts the phase clock,
 * and unload releases what load acquired.
 */
package app.result;

import app.container.Container;
import app.game.GamePlayType;
import app.option.OptionSettings;
import app.render.AnimationManager;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.sprite.GameState;
import app.sprite.Rect;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.sprite2.ImageActor;
import app.sprite2.Tween;
import app.stage.SoundManager;
import app.util.Stopwatch;
import com.obririx.android.ddrs_android.DDRS_Android;

public class BeforeStartState
{
	/**
	 * Sprite ordinals below this value are built as individual Tweens in load; ordinals from
	 * FrameRightAnime1 up to the sprite count are animation frames drawn through frameAnimHandles
	 * instead. Loops over sprites stop here because the higher slots of sprites stay null.
	 */
	private static final int staticSpriteCount = BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__FrameRightAnime1.ordinal();

	/**
	 * Rows are indexed by BeforeStartOnScreenData ordinal; column 0 and column 1 become the first
	 * two arguments of setPosition or setPositionAnchored. Several sprites share a row, e.g. all
	 * four small mode titles use the TitleSmall row, and only the one attached to a layer is
	 * drawn.
	 */
	static int[][] onScreenPositions =
	{
		{ 41, 47 },
		{ 62, 56 },
		{ 246, 55 },
		{ 27, 55 },
		{ 67, 0 },
		{ 54, 14 },
		{ 36, -16 },
		{ 0, 214 },
		{ 204, 254 },
		{ 160, 290 }
	};

	/**
	 * Maps each BeforeStartSprite ordinal to its SpriteUV ordinal. load reads only column 1 and
	 * looks the row up by sprite ordinal, so row order must follow the BeforeStartSprite order for
	 * the first staticSpriteCount rows.
	 */
	static int spriteUvPairs[][] =
	{
		{ BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrS_StandardMode.ordinal(), SpriteUV.ESpriteUV_t_03b_resident__TitleStrS_StandardMode.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrS_CourseMode.ordinal(), SpriteUV.ESpriteUV_t_03b_resident__TitleStrS_CourseMode.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrS_ShakeMode.ordinal(), SpriteUV.ESpriteUV_t_03b_resident__TitleStrS_ShakeMode.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrS_EndlessMode.ordinal(), SpriteUV.ESpriteUV_t_03b_resident__TitleStrS_EndlessMode.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrL_SelectCourse.ordinal(), SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_SelectCourse.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrL_SelectMusic.ordinal(), SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_SelectMusic.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrL_SelectSong.ordinal(), SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_SelectSong.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleOrangeFrame.ordinal(), SpriteUV.ESpriteUV_t_03b_resident__TitleOrangeFrame.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__Blood_Left.ordinal(), SpriteUV.ESpriteUV_t_05b_start_stage__Blood_Left.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__Blood_Right.ordinal(), SpriteUV.ESpriteUV_t_05b_start_stage__Blood_Right.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__StageWindow.ordinal(), SpriteUV.ESpriteUV_t_05b_start_stage__StageWindow.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__1st.ordinal(), SpriteUV.ESpriteUV_t_05b_start_stage__1st.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__2nd.ordinal(), SpriteUV.ESpriteUV_t_05b_start_stage__2nd.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__3rd.ordinal(), SpriteUV.ESpriteUV_t_05b_start_stage__3rd.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__4th.ordinal(), SpriteUV.ESpriteUV_t_05b_start_stage__4th.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__FinalStage.ordinal(), SpriteUV.ESpriteUV_t_05b_start_stage__FinalStage.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__CourseMode.ordinal(), SpriteUV.ESpriteUV_t_05b_start_stage__CourseMode.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__EndlessMode.ordinal(), SpriteUV.ESpriteUV_t_05b_start_stage__EndlessMode.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__ShakeMode.ordinal(), SpriteUV.ESpriteUV_t_05b_start_stage__ShakeMode.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__Frame1.ordinal(), SpriteUV.ESpriteUV_t_12_soundframe__Frame1.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__FrameRightAnime1.ordinal(), SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime1.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__FrameRightAnime2.ordinal(), SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime2.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__FrameRightAnime3.ordinal(), SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime3.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__FrameRightAnime4.ordinal(), SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime4.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__FrameRightAnime5.ordinal(), SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime5.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__FrameLeftAnime11.ordinal(), SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime11.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__FrameLeftAnime12.ordinal(), SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime12.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__FrameLeftAnime13.ordinal(), SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime13.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__FrameLeftAnime14.ordinal(), SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime14.ordinal() },
		{ BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__FrameLeftAnime15.ordinal(), SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime15.ordinal() }
	};

	// Trigger times of the animation events, indexed by AnimationEventId ordinal
	static float[] frameTimes =
	{
		0.0f,
		0.36f,
		0.36f,
		0.39f,
		0.48f,
		0.690f,
		0.69f,
		0.7f,
		0.970f,
		1.03f,
		1.09f,
		1.19f,
		1.22f,
		1.8f,
		0.0f,
		0.1f,
		0.2f,
		0.5f
	};

	/**
	 * load queries SoundManager status for each id here; resetAnimation preloads the same id 48 by
	 * literal rather than through this array.
	 */
	static int[] preloadSoundIds =
		{
			48
		};

	/**
	 * Current phase; updateState maps it through StepSwitchMap.beforeStartMap to choose the entry
	 * timeline, an idle step, the exit timeline or the finish.
	 */
	BeforeStart animPhase;
	/**
	 * Set by startWithStage and read by load: score offsets the banner image, combo selects the
	 * stage label and playType selects the mode sprites.
	 */
	PlayTypeRecord stageSetting;

	/**
	 * Indexed by BeforeStartLayerId ordinal; updated and drawn in ascending index order, so a
	 * higher layer id is drawn after a lower one.
	 */
	Container[] layers;
	/**
	 * Indexed by BeforeStartSprite ordinal; only slots below staticSpriteCount are filled.
	 */
	Tween[] sprites;
	/**
	 * One sprite handle per sprite ordinal from staticSpriteCount upward, taken in SpriteUV order
	 * starting at FrameRightAnime1; unload releases each one.
	 */
	int[] frameAnimHandles;
	Tween bannerFrame;
	/**
	 * These three alias entries of sprites chosen by play type in load, so the timelines animate
	 * whichever mode was picked without checking it again.
	 */
	Tween stageSprite;
	Tween titleSmallSprite;
	Tween titleBigSprite;
	/**
	 * Handle from SpriteRenderer.queueHalfSizeSprite; bannerFrame only borrows it, so unload
	 * releases it separately.
	 */
	int bannerHandle;
	int bannerTexture;
	/**
	 * Animation ids from AnimationManager.createAnimation, each given five frames in load and
	 * released in unload.
	 */
	int leftFrameHandles;
	int rightFrameHandles;
	/**
	 * Actors that play the two frame animations; they start untextured and are switched to
	 * textured by the BannerFrameAnimStart event.
	 */
	ImageActor frameLeftAnim;
	ImageActor frameRightAnim;
	/**
	 * Texture ids indexed by SpriteSheet ordinal, each loaded from the sheet name plus the .png
	 * suffix.
	 */
	int[] textureIds;
	/**
	 * Stage number treated as the final stage, taken from OptionSettings.getCountPlusOne in load.
	 */
	int lastStageIndex;
	boolean ready;
	/**
	 * One flag per AnimationEventId, set when its event fires so each fires at most once per
	 * resetAnimation. Entry and exit events have separate ids and therefore separate flags.
	 */
	boolean[] animEventFired;
	/**
	 * Stopwatch time in seconds at which the current timeline began; both timelines measure
	 * elapsed time from it.
	 */
	double phaseStartTime;

	/**
	 * Builds the whole screen from stageSetting, which must already be set; startWithStage does
	 * this. It loads one texture per sheet, creates the static Tweens, the banner, the animation
	 * frames and actors, attaches them to layers, picks mode sprites, then calls resetAnimation to
	 * hide everything and start the clock. Returns true on every path that completes.
	 */
	public boolean load()
	{
		DDRS_Android.setSessionValid(false);
		SoundManager soundManager = SoundManager.getInstance();
		for (int index = 0; index < preloadSoundIds.length; index++)
		{
			soundManager.getStatus(preloadSoundIds[index]);
		}
		animEventFired = new boolean[AnimationEventId.EAnimationEventIdBeforeStart_Count.ordinal()];

		ready = false;
		int sheetCount = SpriteSheet.Count.ordinal();
		textureIds = new int[sheetCount];
		// One texture per SpriteSheet ordinal below Count; textureIds is later read by sheet
		// ordinal, e.g. textureIds[t_12_soundframe.ordinal()].
		for (int index = 0; index < sheetCount; index++)
		{
			textureIds[index] = TextureManager.load(SpriteSheet.fromOrdinal(index) + ".png");
		}

		DDRS_Android.setUpdateEnabled(true);
		sprites = new Tween[BeforeStartSprite.EBeforeStartSprite_Count.ordinal()];
		// Creates a Tween for each static sprite, picks its sheet by ordinal range and loads its
		// UV rectangle from SpriteTable through spriteUvPairs.
		for (int index = 0; index < staticSpriteCount; index++)
		{
			sprites[index] = new Tween();
			sprites[index].state = 0xF;
			int textureHandle;
			// Ordinals from Blood_Left through ShakeMode use the start-stage sheet; within this
			// loop, ordinals from Frame1 up to staticSpriteCount minus one use the soundframe
			// sheet, and all lower ordinals use the resident sheet. The ranges rely on the enum
			// order seen in spriteUvPairs.
			if (index >= BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__Blood_Left.ordinal() && index <= BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__ShakeMode.ordinal())
			{
				textureHandle = textureIds[SpriteSheet.t_05b_start_stage.ordinal()];
			}
			else
			{
				if (index >= BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__Frame1.ordinal())
				{
					textureHandle = textureIds[SpriteSheet.t_12_soundframe.ordinal()];
				}
				else
				{
					textureHandle = textureIds[SpriteSheet.t_03b_resident.ordinal()];
				}
			}

			Rect rect = SpriteTable.getSpriteRect(SpriteUV.findByIndex(spriteUvPairs[index][1]));
			sprites[index].load(textureHandle, rect.left, rect.top, rect.right, rect.bottom, 2, "BeforeState");
		}

		GameState.getInstance().getMusicManager();

		bannerTexture = textureIds[SpriteSheet.t_20_banner.ordinal()];
		// The banner UV ordinal is Flowers plus stageSetting.score, e.g. a score of 0 selects
		// Flowers itself and a score of 3 the third UV ordinal after it.
		Rect rect = SpriteTable.getSpriteRect(SpriteUV.findByIndex(SpriteUV.ESpriteUV_t_20_banner__Flowers.ordinal() + stageSetting.score));
		bannerHandle = SpriteRenderer.queueHalfSizeSprite(bannerTexture, rect.left, rect.top, rect.right, rect.bottom, "BeforeState");

		// bannerFrame wraps the queued handle instead of loading its own texture, so it can be
		// positioned and animated like the other Tweens.
		bannerFrame = new Tween();
		bannerFrame.setHandle(bannerHandle);
		bannerFrame.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_Banner.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_Banner.ordinal()][1], 0);
		bannerFrame.state = 0xF;

		// Places each static sprite from its onScreenPositions row; mode titles and stage labels
		// share rows, so they all sit at the same point and draw shows only those attached to a
		// layer below.
		sprites[BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__Frame1.ordinal()]
			.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_MusicFrame.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_MusicFrame.ordinal()][1], 0);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrL_SelectSong.ordinal()]
			.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleBig.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleBig.ordinal()][1], 0);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleOrangeFrame.ordinal()]
			.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleOrangeFrame.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleOrangeFrame.ordinal()][1], 0);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrS_StandardMode.ordinal()]
			.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleSmall.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleSmall.ordinal()][1], 0);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrL_SelectMusic.ordinal()]
			.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleBig.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleBig.ordinal()][1], 0);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__Blood_Left.ordinal()]
			.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_BloodLeft.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_BloodLeft.ordinal()][1], 0);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__Blood_Right.ordinal()]
			.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_BloodRight.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_BloodRight.ordinal()][1], 0);
		// Stage sprites all use setPositionAnchored with the StageCommon row and the same extra
		// argument 9, so the window and every stage label line up.
		sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__StageWindow.ordinal()]
			.setPositionAnchored(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][1], 0, 9);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrS_CourseMode.ordinal()]
			.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleSmall.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleSmall.ordinal()][1], 0);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrL_SelectCourse.ordinal()]
			.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleBig.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleBig.ordinal()][1], 0);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrS_ShakeMode.ordinal()]
			.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleSmall.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleSmall.ordinal()][1], 0);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrS_EndlessMode.ordinal()]
			.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleSmall.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleSmall.ordinal()][1], 0);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrL_SelectSong.ordinal()]
			.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleBig.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_TitleBig.ordinal()][1], 0);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__1st.ordinal()]
			.setPositionAnchored(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][1], 0, 9);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__2nd.ordinal()]
			.setPositionAnchored(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][1], 0, 9);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__3rd.ordinal()]
			.setPositionAnchored(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][1], 0, 9);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__4th.ordinal()]
			.setPositionAnchored(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][1], 0, 9);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__FinalStage.ordinal()]
			.setPositionAnchored(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][1], 0, 9);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__CourseMode.ordinal()]
			.setPositionAnchored(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][1], 0, 9);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__EndlessMode.ordinal()]
			.setPositionAnchored(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][1], 0, 9);
		sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__ShakeMode.ordinal()]
			.setPositionAnchored(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_StageCommon.ordinal()][1], 0, 9);

		int layerCount = BeforeStartLayerId.EBeforeStartLayerId_Count.ordinal();
		layers = new Container[layerCount];
		for (int index = 0; index < layerCount; index++)
		{
			layers[index] = new Container();
		}

		// Frame images come from SpriteUV ordinal FrameRightAnime1 plus index, so those UV entries
		// must be consecutive; e.g. index 5 uses the fifth UV ordinal after FrameRightAnime1,
		// which in spriteUvPairs order is FrameLeftAnime11.
		int animSpriteCount = BeforeStartSprite.EBeforeStartSprite_Count.ordinal() - staticSpriteCount;
		frameAnimHandles = new int[animSpriteCount];
		for (int index = 0; index < animSpriteCount; index++)
		{
			int uvIndex = SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime1.ordinal() + index;
			frameAnimHandles[index] = SpriteTable.drawSprite(textureIds[SpriteSheet.t_12_soundframe.ordinal()], SpriteUV.findByIndex(uvIndex), "BeforeState");
		}

		// Frame i of leftFrameHandles is frameAnimHandles[i] and frame i of rightFrameHandles is
		// frameAnimHandles[i + 5], e.g. i = 2 pairs handles 2 and 7. This needs at least ten frame
		// handles.
		leftFrameHandles = AnimationManager.createAnimation();
		rightFrameHandles = AnimationManager.createAnimation();
		for (int index = 0; index < 5; index++)
		{
			AnimationManager.addFrameGlobal(leftFrameHandles, frameAnimHandles[index], index, 4);
			AnimationManager.addFrameGlobal(rightFrameHandles, frameAnimHandles[index + 5], index, 4);
		}

		frameLeftAnim = new ImageActor();
		frameRightAnim = new ImageActor();
		frameLeftAnim.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_MusicFrameLeftAnim.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_MusicFrameLeftAnim.ordinal()][1], 0);
		frameRightAnim.setPosition(onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_MusicFrameRightAnim.ordinal()][0], onScreenPositions[BeforeStartOnScreenData.EBeforeStartOnScreenData_MusicFrameRightAnim.ordinal()][1], 0);

		// The actors start untextured, and resetAnimation also disables them, so nothing shows
		// until the BannerFrameAnimStart event turns both on.
		frameLeftAnim.initTexture(leftFrameHandles, false);
		frameRightAnim.initTexture(rightFrameHandles, false);
		frameLeftAnim.state = 0xF;
		frameRightAnim.state = 0xF;
		frameLeftAnim.textured = false;
		frameRightAnim.textured = false;

		// The Default layer gets the sound frame, banner, stage window, both blood sprites and
		// later the chosen stage sprite, in that order; the Title layer gets the orange frame and
		// the two chosen title sprites.
		Container layer = layers[BeforeStartLayerId.EBeforeStartLayerId_Default.ordinal()];
		layers[BeforeStartLayerId.EBeforeStartLayerId_Title.ordinal()].addChild(sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleOrangeFrame.ordinal()]);
		layers[BeforeStartLayerId.EBeforeStartLayerId_FrameLeft.ordinal()].addChild(frameLeftAnim);
		layers[BeforeStartLayerId.EBeforeStartLayerId_FrameRight.ordinal()].addChild(frameRightAnim);
		layer.addChild(sprites[BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__Frame1.ordinal()]);
		layer.addChild(bannerFrame);

		layer.addChild(sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__StageWindow.ordinal()]);
		layer.addChild(sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__Blood_Left.ordinal()]);
		layer.addChild(sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__Blood_Right.ordinal()]);

		// The stage number that counts as final, compared against stageSetting.combo below.
		lastStageIndex = OptionSettings.getInstance().getCountPlusOne();
		// Mapped play type 1 and 3 show a numbered or final stage label, 2 shows the endless
		// label. Only these three values assign the fields dereferenced after the switch, so the
		// play type must map to one of them.
		switch (StepSwitchMap.gameTypeMap[stageSetting.playType.ordinal()])
		{
			case 1:
			{
				titleSmallSprite = sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrS_StandardMode.ordinal()];
				titleBigSprite = sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrL_SelectSong.ordinal()];
				// combo counts from 1: combo 1 picks 1st and combo 2 picks 2nd, while a combo
				// equal to lastStageIndex picks FinalStage, e.g. with lastStageIndex 4, combo 3
				// gives 3rd and combo 4 gives FinalStage.
				if (stageSetting.combo != lastStageIndex)
				{
					stageSprite = sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__1st.ordinal() + (stageSetting.combo - 1)];
				}
				else
				{
					stageSprite = sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__FinalStage.ordinal()];
				}
				break;
			}
			case 2:
			{
				titleSmallSprite = sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrS_EndlessMode.ordinal()];
				titleBigSprite = sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrL_SelectSong.ordinal()];
				stageSprite = sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__EndlessMode.ordinal()];
				break;
			}
			case 3:
			{
				// Same stage-label rule as case 1, paired with the shake mode small title.
				titleSmallSprite = sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrS_ShakeMode.ordinal()];
				titleBigSprite = sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleStrL_SelectSong.ordinal()];
				if (stageSetting.combo != lastStageIndex)
				{
					stageSprite = sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__1st.ordinal() + (stageSetting.combo - 1)];
				}
				else
				{
					stageSprite = sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__FinalStage.ordinal()];
				}
				break;
			}
		}

		// Only the chosen stage and title sprites are added to layers; they start disabled and the
		// entry timeline enables them.
		stageSprite.enabled = false;
		layer.addChild(stageSprite);
		titleBigSprite.enabled = false;
		titleSmallSprite.enabled = false;
		layers[BeforeStartLayerId.EBeforeStartLayerId_Title.ordinal()].addChild(titleBigSprite);
		layers[BeforeStartLayerId.EBeforeStartLayerId_Title.ordinal()].addChild(titleSmallSprite);
		// resetAnimation runs last because it needs sprites, both actors and bannerFrame to exist.
		animPhase = BeforeStart.EBeforeStart_Animation;
		resetAnimation();
		return true;
	}

	/**
	 * Records the three values load reads and then builds the screen; the result is load's.
	 */
	public boolean startWithStage(int score, int combo, GamePlayType playType)
	{
		stageSetting = new PlayTypeRecord();
		stageSetting.score = score;
		stageSetting.combo = combo;
		stageSetting.playType = playType;
		return load();
	}

	/**
	 * Releases the animations before the sprite handles used as their frames, disposes layers
	 * before resetting the Tweens they hold, and releases textures last, after every sprite loaded
	 * from them. Fields are set to null, so updateState, draw or resetAnimation must not run again
	 * until another load.
	 */
	public void unload()
	{
		frameLeftAnim = null;
		frameRightAnim = null;

		AnimationManager.releaseAnimation(leftFrameHandles);
		AnimationManager.releaseAnimation(rightFrameHandles);

		// Same count that load used to size frameAnimHandles.
		for (int index = 0; index < BeforeStartSprite.EBeforeStartSprite_Count.ordinal() - staticSpriteCount; index++)
		{
			SpriteRenderer.releaseSprite(frameAnimHandles[index]);
		}

		frameAnimHandles = null;

		for (int index = 0; index < BeforeStartLayerId.EBeforeStartLayerId_Count.ordinal(); index++)
		{
			layers[index].dispose();
			layers[index] = null;
		}

		layers = null;
		bannerFrame = null;
		SpriteRenderer.releaseSprite(bannerHandle);

		// Only the first staticSpriteCount slots hold Tweens; the higher slots were never filled.
		for (int index = 0; index < staticSpriteCount; index++)
		{
			sprites[index].reset();
			sprites[index] = null;
		}

		sprites = null;
		for (int index = 0; index < SpriteSheet.Count.ordinal(); index++)
		{
			TextureManager.release(textureIds[index]);
		}
		textureIds = null;
	}

	/**
	 * One frame of work; the result of updateState is discarded here.
	 */
	public void updateAndDraw()
	{
		updateState();
		draw();
	}

	/**
	 * Updates every layer first so running tweens and moves progress in every phase, then runs the
	 * step for the current phase. Returns false only when the phase maps to 4; the other values
	 * return true.
	 */
	public boolean updateState()
	{
		for (int index = 0; index < BeforeStartLayerId.EBeforeStartLayerId_Count.ordinal(); index++)
		{
			layers[index].update();
		}

		switch (StepSwitchMap.beforeStartMap[animPhase.ordinal()])
		{
			case 1:
			{
				animateIn();
				break;
			}
			case 2:
			{
				break;
			}
			case 3:
			{
				animateOut();
				break;
			}
			case 4:
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Clears every event flag, hides all static sprites, both actors and the banner, then restarts
	 * the phase clock so the entry timeline counts from zero. animPhase is not touched here.
	 */
	public void resetAnimation()
	{
		for (int index = 0; index < AnimationEventId.EAnimationEventIdBeforeStart_Count.ordinal(); index++)
		{
			animEventFired[index] = false;
		}

		for (int index = 0; index < staticSpriteCount; index++)
		{
			sprites[index].enabled = false;
		}

		frameLeftAnim.enabled = false;
		frameRightAnim.enabled = false;
		bannerFrame.enabled = false;
		phaseStartTime = Stopwatch.nowSeconds();
		SoundManager.getInstance().preload(48);
	}

	/**
	 * Fires each entry event whose frameTimes entry is strictly below the seconds since
	 * phaseStartTime and whose flag is still clear. If a frame arrives late, several events fire
	 * in one call, in the order written here. Always returns true.
	 */
	public boolean animateIn()
	{
		double elapsed = Stopwatch.secondsSince(phaseStartTime);

		Tween spriteBase;
		// The Title layer move uses -150 and -20, and the FrameStrVisible move goes from -20 to 0,
		// so the two calls chain.
		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_FrameMainDown.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_FrameMainDown.ordinal()] < elapsed)
		{
			layers[BeforeStartLayerId.EBeforeStartLayerId_Title.ordinal()].moveTo(6.0, 0, -150, 0, -20);
			spriteBase = sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleOrangeFrame.ordinal()];
			spriteBase.start(true, true, 12.0, -1, -1, 1.0f, 1.0f, -360.0f, 0.0f);
			spriteBase.enabled = true;
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_FrameMainDown.ordinal()] = true;
		}

		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_FrameStrVisible.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_FrameStrVisible.ordinal()] < elapsed)
		{
			layers[BeforeStartLayerId.EBeforeStartLayerId_Title.ordinal()].moveTo(1.0, 0, -20, 0, 0);
			titleSmallSprite.enabled = true;
			titleBigSprite.enabled = true;
			titleSmallSprite.start(true, true, 5.0, 0xFFFFFF, -1, 1.0f, 1.0f, 0.0f, 0.0f);
			titleBigSprite.start(true, true, 3.0, 0xFFFFFF, -1, 1.0f, 1.0f, 0.0f, 0.0f);
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_FrameStrVisible.ordinal()] = true;
		}

		// FrameStrScale1 and FrameStrScale2 give the big title the value pair 1.0 to 1.1 and then
		// 1.1 to 1.0, so the second call starts where the first ends.
		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_FrameStrScale1.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_FrameStrScale1.ordinal()] < elapsed)
		{
			titleBigSprite.start(true, true, 1.0, -1, -1, 1.0f, 1.1f, 0.0f, 0.0f);
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_FrameStrScale1.ordinal()] = true;
		}

		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_FrameStrScale2.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_FrameStrScale2.ordinal()] < elapsed)
		{
			titleBigSprite.start(true, true, 3.0, -1, -1, 1.1f, 1.0f, 0.0f, 0.0f);
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_FrameStrScale2.ordinal()] = true;
		}

		// The sound frame and bannerFrame receive identical start arguments here and in the next
		// event, so they animate together.
		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_BannerFrameScale1.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_BannerFrameScale1.ordinal()] < elapsed)
		{
			spriteBase = sprites[BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__Frame1.ordinal()];
			spriteBase.start(true, true, 7.0, -1, -1, 1.0f, 1.1f, 0.0f, 1.1f, 0.0f, 0.0f);
			spriteBase.enabled = true;
			bannerFrame.start(true, true, 7.0, -1, -1, 1.0f, 1.1f, 0.0f, 1.1f, 0.0f, 0.0f);
			bannerFrame.enabled = true;
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_BannerFrameScale1.ordinal()] = true;
		}

		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_BannerFrameScale2.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_BannerFrameScale2.ordinal()] < elapsed)
		{
			sprites[BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__Frame1.ordinal()].start(true, true, 2.0, -1, -1, 1.1f, 1.0f, 1.1f, 1.0f, 0.0f, 0.0f);
			bannerFrame.start(true, true, 2.0, -1, -1, 1.1f, 1.0f, 1.1f, 1.0f, 0.0f, 0.0f);
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_BannerFrameScale2.ordinal()] = true;
		}

		// Setting textured here is what makes the two frame animations visible; load left both
		// untextured.
		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_BannerFrameAnimStart.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_BannerFrameAnimStart.ordinal()] < elapsed)
		{
			frameLeftAnim.enabled = true;
			frameLeftAnim.textured = true;
			frameRightAnim.enabled = true;
			frameRightAnim.textured = true;
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_BannerFrameAnimStart.ordinal()] = true;
		}

		// stageSprite and StageWindow receive the same arguments in this and the next three
		// events, so the label stays aligned with its window.
		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_StageFadeIn.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_StageFadeIn.ordinal()] < elapsed)
		{
			stageSprite.enabled = true;
			stageSprite.start(true, true, 9.0, 0xFFFFFF, -1, 2.0f, 0.8f, 2.0f, 0.8f, 290.0f, 10.0f);
			spriteBase = sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__StageWindow.ordinal()];
			spriteBase.enabled = true;
			spriteBase.start(true, true, 9.0, 0xFFFFFF, -1, 2.0f, 0.8f, 2.0f, 0.8f, 290.0f, 10.0f);
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_StageFadeIn.ordinal()] = true;
		}

		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_StageFadeInScale1.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_StageFadeInScale1.ordinal()] < elapsed)
		{
			stageSprite.start(true, true, 2.0, -1, -1, 1.0f, 2.0f, 1.0f, 2.0f, 10.0f, 10.0f);
			sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__StageWindow.ordinal()].start(true, true, 2.0, -1, -1, 1.0f, 2.0f, 1.0f, 2.0f, 10.0f, 10.0f);
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_StageFadeInScale1.ordinal()] = true;
		}

		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_StageFadeInScale2.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_StageFadeInScale2.ordinal()] < elapsed)
		{
			stageSprite.start(true, true, 2.0, -1, -1, 2.0f, 0.8f, 2.0f, 0.8f, 10.0f, 10.0f);
			sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__StageWindow.ordinal()].start(true, true, 2.0, -1, -1, 2.0f, 0.8f, 2.0f, 0.8f, 10.0f, 10.0f);
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_StageFadeInScale2.ordinal()] = true;
		}

		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_StageFadeInScale3.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_StageFadeInScale3.ordinal()] < elapsed)
		{
			stageSprite.start(true, true, 1.0, -1, -1, 0.8f, 1.0f, 0.8f, 1.0f, 10.0f, 10.0f);
			sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__StageWindow.ordinal()].start(true, true, 1.0, -1, -1, 0.8f, 1.0f, 0.8f, 1.0f, 10.0f, 10.0f);
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_StageFadeInScale3.ordinal()] = true;
		}

		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_BloodLeftVisible.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_BloodLeftVisible.ordinal()] < elapsed)
		{
			sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__Blood_Left.ordinal()].enabled = true;
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_BloodLeftVisible.ordinal()] = true;
		}

		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_BloodRightVisible.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_BloodRightVisible.ordinal()] < elapsed)
		{
			sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__Blood_Right.ordinal()].enabled = true;
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_BloodRightVisible.ordinal()] = true;
		}

		// Switches to Wait; the exit timeline starts separately through startEnd, which also
		// restarts the clock.
		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_End.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStart_End.ordinal()] < elapsed)
		{
			animPhase = BeforeStart.EBeforeStart_Wait;
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStart_End.ordinal()] = true;
		}
		return true;
	}

	/**
	 * Restarts the clock both timelines measure from; startEnd uses it so the exit events count
	 * from zero.
	 */
	public void resetPhaseTime()
	{
		phaseStartTime = Stopwatch.nowSeconds();
	}

	/**
	 * Fires exit events the same way as animateIn but on a quarter-speed clock, e.g. an event at
	 * 0.5 in frameTimes fires 2.0 real seconds after startEnd. Its flags were cleared by
	 * resetAnimation in load and are not cleared again, so the exit timeline plays once per load.
	 */
	public boolean animateOut()
	{
		// The exit timeline runs four times slower than real time
		double elapsed = Stopwatch.secondsSince(phaseStartTime) / 4.0;

		// Restarts the blood sprites and both titles with the second start argument false instead
		// of true, moves the Title layer with the entry values reversed (-20 to -150), and moves
		// the two frame layers with mirrored values -20 and 20.
		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStartEnd_Destoroy1.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStartEnd_Destoroy1.ordinal()] < elapsed)
		{
			sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__Blood_Left.ordinal()].start(true, false, 3.0, -1, 0xFFFFFF, 1.0f, 1.0f, 0.0f, 0.0f);
			sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__Blood_Right.ordinal()].start(true, false, 3.0, -1, 0xFFFFFF, 1.0f, 1.0f, 0.0f, 0.0f);
			titleSmallSprite.start(true, false, 3.0, -1, 0xFFFFFF, 1.0f, 1.0f, 0.0f, 0.0f);
			titleBigSprite.start(true, false, 3.0, -1, 0xFFFFFF, 1.0f, 1.0f, 0.0f, 0.0f);
			layers[BeforeStartLayerId.EBeforeStartLayerId_Title.ordinal()].moveTo(6.0, 0, -20, 0, -150);
			layers[BeforeStartLayerId.EBeforeStartLayerId_FrameLeft.ordinal()].moveTo(2.0, 0, 0, -20, 0);
			layers[BeforeStartLayerId.EBeforeStartLayerId_FrameRight.ordinal()].moveTo(2.0, 0, 0, 20, 0);
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStartEnd_Destoroy1.ordinal()] = true;
		}

		// Hides both frame animations and starts the orange frame, the stage label and its window;
		// the label and window again share arguments.
		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStartEnd_Destoroy2.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStartEnd_Destoroy2.ordinal()] < elapsed)
		{
			frameLeftAnim.enabled = false;
			frameRightAnim.enabled = false;
			sprites[BeforeStartSprite.EBeforeStartSprite_t_03b_resident__TitleOrangeFrame.ordinal()].start(true, true, 6.0, -1, 0xFFFFFF, 1.0f, 1.0f, 0.0f, -270.0f);
			stageSprite.start(true, true, 2.0, -1, 0xFFFFFF, 1.0f, 1.0f, 10.0f, -90.0f);
			sprites[BeforeStartSprite.EBeforeStartSprite_t_05b_start_stage__StageWindow.ordinal()].start(true, true, 2.0, -1, 0xFFFFFF, 1.0f, 1.0f, 10.0f, -90.0f);
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStartEnd_Destoroy2.ordinal()] = true;
		}

		// enabled is set here as well, so the sound frame shows for this step even if the entry
		// event that enables it never fired.
		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStartEnd_Destoroy3.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStartEnd_Destoroy3.ordinal()] < elapsed)
		{
			Tween sprite = sprites[BeforeStartSprite.EBeforeStartSprite_t_12_soundframe__Frame1.ordinal()];
			sprite.start(true, true, 3.0, -1, 0xFFFFFF, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
			sprite.enabled = true;
			bannerFrame.start(true, true, 3.0, -1, 0xFFFFFF, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStartEnd_Destoroy3.ordinal()] = true;
		}

		// Switches the phase to End, the last phase this class sets.
		if (!animEventFired[AnimationEventId.EAnimationEventIdBeforeStartEnd_End.ordinal()] && frameTimes[AnimationEventId.EAnimationEventIdBeforeStartEnd_End.ordinal()] < elapsed)
		{
			animPhase = BeforeStart.EBeforeStart_End;
			animEventFired[AnimationEventId.EAnimationEventIdBeforeStartEnd_End.ordinal()] = true;
		}
		return true;
	}

	/**
	 * Draws layers in ascending BeforeStartLayerId order, so that enum order decides drawing
	 * order.
	 */
	public void draw()
	{
		for (int index = 0; index < BeforeStartLayerId.EBeforeStartLayerId_Count.ordinal(); index++)
		{
			layers[index].draw();
		}
	}

	/**
	 * Begins the exit phase. The clock reset is required because animateOut measures from
	 * phaseStartTime, which otherwise still holds the entry start and could pass every exit time
	 * at once.
	 */
	public void startEnd()
	{
		animPhase = BeforeStart.EBeforeStart_EndDirection;
		resetPhaseTime();
	}

	/**
	 * Package-level read of the current phase.
	 */
	BeforeStart getAnimPhase()
	{
		return animPhase;
	}
}
