/*
 * Drives the records screen that lists, per song, the clear rank for each of four levels, in
 * either high-score mode or the shake variant chosen by highScoreMode. initialize builds the list
 * of songs with at least one clear, lays out a 7-row by 4-column grid and resets all animation
 * flags; update then steps a phase machine from a timed fade-in, through the interactive main
 * phase, to a timed fade-out and a screen transition. The cursor, page offset and scroll position
 * together decide which song and level is shown in the score, combo and rank readout. initialize
 * must run before update, and onFinish releases the lists, so update must not run again until
 * initialize does.
 */
package app.highscore;

import app.sprite.PlayResult;
import app.game.MusicLevel;
import app.util.TouchState;
import app.util.TouchInput;
import app.util.Stopwatch;
import app.util.FadeOverlay;
import app.render.Vec2;
import app.sprite2.Tween;
import app.container.Container;
import app.stage.SoundManager;
import app.sprite.GameState;
import app.sprite.MusicManager;
import app.game.SongData;
import app.game.MenuStatus;
import app.game.MenuTitle;
import app.game.CommonMenuTitle;

import java.util.ArrayList;

/**
 * ゲームモード別レコード表示
 */
public class HighScoreState extends RecordStateBase {
	/**
	 * アクティブスプライトテーブル内の最大コンボ数表示に関するインデックスの範囲
	 */
	public static final int maxComboFirstIndex = RecordHiddenSpriteId.EAnimationInitializeHiddenSpriteId_MaxComboStr.ordinal();
	/**
	 * The first and last values are ordinals of RecordHiddenSpriteId used as positions in
	 * activeSpriteIndices, and the loops over them are inclusive, so that table's order must
	 * follow the enum.
	 */
	public static final int maxComboLastIndex = RecordHiddenSpriteId.EAnimationInitializeHiddenSpriteId_MaxComboNumberMax4.ordinal();

	/**
	 * アクティブスプライトテーブル内のスコア表示に関するインデックスの範囲
	 */
	public static final int scoreFirstIndex = RecordHiddenSpriteId.EAnimationInitializeHiddenSpriteId_ScoreStr.ordinal();
	/**
	 * Inclusive range; initialize makes visible every table position from the RankLarge ordinal up
	 * to this last score index.
	 */
	public static final int scoreLastIndex = RecordHiddenSpriteId.EAnimationInitializeHiddenSpriteId_Comma2.ordinal();

	/**
	 * アクティブスプライトテーブル内のスクロールアイコンに関するインデックスの範囲
	 */
	public static final int rankCursorFirstIndex = RecordHiddenSpriteId.EAnimationInitializeHiddenSpriteId_ScrollIconUp.ordinal();
	/**
	 * The scroll icons sit after the score entries, so they are outside initialize's visibility
	 * loop but inside runFadeOut's loop, which runs up to this index.
	 */
	public static final int rankCursorLastIndex = RecordHiddenSpriteId.EAnimationInitializeHiddenSpriteId_ScrollIconDownFrame.ordinal();

	/**
	 * 各アニメーションのフェードイン開始時間
	 */
	static float fadeInTimes[] = {
	 0.0f, 0.2f, 0.4f, 0.5f, 1.2f,
	 1.3f, 1.4f, 1.5f
	};

	/**
	 * 各アニメーションのフェードアウト開始時間
	 */
	static float fadeOutTimes[] = {
	 0.0f, 0.3f, 1.0f
	};

	/**
	 * レコード画面で使うアクティブスプライトのIDテーブル
	 */
	static int activeSpriteIndices[] = {
	 ActiveSpriteId.EActiveSpriteIdRecord_RankLarge.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_CursorLeft.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_CursorRight.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_MaxComboStr.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_MaxComboFrame.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_MaxComboNumberResult1.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_MaxComboNumberResult2.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_MaxComboNumberResult3.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_MaxComboNumberResult4.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_MaxComboNumberMax1.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_MaxComboNumberMax2.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_MaxComboNumberMax3.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_MaxComboNumberMax4.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_ScoreStr.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_ScoreNumber1.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_ScoreNumber2.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_ScoreNumber3.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_ScoreNumber4.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_ScoreNumber5.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_ScoreNumber6.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_ScoreNumber7.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_Comma1.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_Comma2.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconUp.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconDown.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconUpFrame.ordinal(),
	 ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconDownFrame.ordinal()
	};

	/**
	 * ランク表示とスラッシュのスプライトのリスト
	 */
	static ActiveSpriteId rankAndSlashSprites[] = {
	 ActiveSpriteId.EActiveSpriteIdRecord_RankLarge,
	 ActiveSpriteId.EActiveSpriteIdRecord_MaxComboSlash
	};

	/**
	 * 最大コンボ数とスコア表示のリスト
	 */
	static NumberSpriteId highScoreNumberSprites[] = {
	 NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo1,
	 NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo2,
	 NumberSpriteId.ENumberSpriteId_HighScoreScore
	};

	/** アニメーション演出 */
	RecordHighScorePhase phase;

	/** リストに表示しているレコードデータのインデックス */
	java.util.ArrayList recordIndices;

	/** 現在選択しているレコードのインデックス */
	int cursorIndex;

	/** スクロールによるページオフセット */
	int pageOffset;

	/** タッチ制御 */
	int dragAnchorY;

	/** スクロール量 */
	int scrollPosition;

	/** 演出開始時刻 */
	double startTime;

	/** 演出中の状態フラグ */
	boolean[] fadeInDone;
	/**
	 * Indexed by FadeOutEventId ordinals; set once an event has fired so that it runs only one
	 * time during runFadeOut.
	 */
	boolean[] fadeOutDone;
	/**
	 * One flag for each of the 7 visible list rows, so the staggered slide-in of each row fires
	 * once.
	 */
	boolean[] musicRankDone;

	/** 画面遷移用フェード */
	FadeOverlay transitionController;

	/** true:ハイスコア、false:シェイク */
	boolean highScoreMode = true;

	/**
	 * Dispatches one frame to the handler for the current phase and always returns true; the
	 * FadeOut2 phase only advances the screen transition overlay.
	 */
	@Override
	public boolean update() {
		switch (phase) {
		case ERecordStateHighScorePhase_FadeIn:
			runFadeIn();
			break;
		case ERecordStateHighScorePhase_Main:
			runMainPhase();
			break;
		case ERecordStateHighScorePhase_FadeOut:
			runFadeOut();
			break;
		case ERecordStateHighScorePhase_FadeOut2:
			updateTransition();
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void lateUpdate() {
	}

	/**
	 * Resets everything a fresh visit needs; loadRecordIndices runs before refreshSelection and
	 * updateScrollIcons because both read recordIndices.
	 */
	@Override
	public boolean initialize() {
		// 表示レイヤー範囲設定
		int recordMainFrame = LayerId.ELayerIdRecord_RecordGameMode.ordinal();
		setLayerRange(NumberSpriteId.fromOrdinal(recordMainFrame), NumberSpriteId.fromOrdinal(recordMainFrame));

		// 曲ランク行のレイヤーを非表示
		for (int i = 0; i < 7; ++i) {
			// The 7 list-row layers start hidden; runFadeIn slides each one in and turns its
			// drawing back on.
			layers.endSteps[i].drawing = false;
		}
		musicRankDone = new boolean[7];
		for (int i = 0; i < 7; ++i) {
			musicRankDone[i] = false;
		}

		// 背景パーツの表示を初期化
		ActiveSpriteId.EActiveSpriteIdRecord_Count.ordinal();
		// Disables every sprite in the table first, so only the fade-in steps switch each group
		// back on at its scheduled time.
		for (int i = 0, loopMax = activeSpriteIndices.length; i < loopMax; ++i) {
			layers.recordCursors[activeSpriteIndices[i]].enabled = false;
		}
		for (int i = RecordHiddenSpriteId.EAnimationInitializeHiddenSpriteId_RankLarge.ordinal(); i <= scoreLastIndex; ++i) {
			// Covers table positions from RankLarge through scoreLastIndex only; the scroll icons
			// after them are not reset here.
			applyVisible(layers.recordCursors[activeSpriteIndices[i]]);
		}

		// 28 level marks form the 7-row by 4-column grid, and the 7 rank animations are one per
		// row.
		for (int i = 0; i < 28; ++i) {
			applyVisible(layers.levelAnimations[i]);
		}
		for (int i = 0; i < 7; ++i) {
			applyScaledVisible(layers.rankAnimations[i]);
		}

		// スクロールアイコン位置設定
		Vec2 pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_ScrollIconUp.ordinal()];
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconUp.ordinal()]
				.setPositionFloat(pos.x, pos.y, 0.0f);
		pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_ScrollIconDown.ordinal()];
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconDown.ordinal()]
				.setPositionFloat(pos.x, pos.y, 0.0f);
		pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_ScrollIconUpFrame.ordinal()];
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconUpFrame.ordinal()]
				.setPositionFloat(pos.x, pos.y, 0.0f);
		pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_ScrollIconDownFrame.ordinal()];
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconDownFrame.ordinal()]
				.setPositionFloat(pos.x, pos.y, 0.0f);

		// モード名切替
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_HiddenBegLevel.ordinal()].enabled = !highScoreMode;
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_HiddenBegRank.ordinal()].enabled = !highScoreMode;
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_HiddenExpLevel.ordinal()].enabled = !highScoreMode;
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_HiddenExpRank.ordinal()].enabled = !highScoreMode;

		// 共通メニュータイトル
		layers.currentScene.start(MenuStatus.ECommonMenuStatus_FadeInAdvance, 9, MenuTitle.ECommonMenuTitleStrLId_Records,
				highScoreMode ? CommonMenuTitle.ECommonMenuTitleStrSId_HighScores : CommonMenuTitle.ECommonMenuTitleStrSId_RecordShake);

		layers.modeChanged = false;

		// 初期カーソル位置
		cursorIndex = highScoreMode ? 0 : 1;
		pageOffset = 0;
		dragAnchorY = 0;
		scrollPosition = 0;

		// フェードイン演出開始
		phase = RecordHighScorePhase.ERecordStateHighScorePhase_FadeIn;
		int end = RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_Count.ordinal();
		// The array sizes come from the enum Count entries, so adding an event to either enum
		// resizes these arrays without other changes.
		fadeInDone = new boolean[end];
		for (int i = 0; i < end; ++i) {
			fadeInDone[i] = false;
		}
		int end2 = FadeOutEventId.ERecordGameModeAnimationEventIdFadeOut_Count.ordinal();
		fadeOutDone = new boolean[end2];
		for (int i = 0; i < end2; ++i) {
			fadeOutDone[i] = false;
		}

		// リスト情報の取得
		loadRecordIndices();

		// May enable the number and rank sprites through showRecord; hideHighScoreSprites, which
		// runs afterwards, hides them again so they appear only when their fade-in step runs.
		refreshSelection();

		// スクロールアイコン更新
		updateScrollIcons();

		// ハイスコアレコードマークを非表示
		hideHighScoreSprites();

		// Reference time for fadeInTimes; all fade-in offsets are seconds measured from here.
		startTime = Stopwatch.nowSeconds();
		transitionController = FadeOverlay.getInstance();
		return true;
	}

	/**
	 * After this, recordIndices is null, so getRecordCount and any phase handler would throw until
	 * initialize rebuilds the list.
	 */
	@Override
	public void onFinish() {
		// 終了処理とメモリの解放
		recordIndices.clear();
		recordIndices = null;
		musicRankDone = null;
		fadeInDone = null;
		fadeOutDone = null;
		transitionController = null;
	}

	/**
	 * 表示対象の曲リストを作成
	 */
	public void loadRecordIndices() {
		// 選択リスト更新
		recordIndices = new java.util.ArrayList();
		GameState gs = GameState.getInstance();
		MusicManager musicManager = gs.getMusicManager();

		for (int i = 0, end = musicManager.getMusicCount(); i < end; ++i) {
			// High-score mode keeps songs with any level cleared, and shake mode keeps songs with
			// any special record cleared, so the list length can differ between modes.
			if (highScoreMode ? musicManager.isAnyLevelCleared(i) : musicManager.isAnySpecialCleared(i)) {
				Integer value = new Integer(i);
				recordIndices.add(value);
			}
		}
	}

	/**
	 * Each step fires once, the first frame its scheduled time in fadeInTimes is passed. The last
	 * step moves the phase to Main, so input is ignored until every earlier step has had its time.
	 */
	public void runFadeIn() {
		// フェードイン演出
		double elapsedTime = Stopwatch.secondsSince(startTime);

		if (!fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_MainFrame.ordinal()]
				&& (fadeInTimes[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_MainFrame.ordinal()] < elapsedTime)) {
			// Makes the frame visible and starts a slide in through moveTo; the under-plate and
			// level layers below follow the same pattern from other offsets.
			Container container = layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeMainFrame.ordinal()];
			container.drawing = true;
			container.moveTo(8.0, -320, 0, 0, 0);
			fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_MainFrame.ordinal()] = true;
		}

		if (!fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_UnderPlate.ordinal()]
				&& (fadeInTimes[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_UnderPlate.ordinal()] < elapsedTime)) {
			Container container = layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeUnderPlate.ordinal()];
			container.drawing = true;
			container.moveTo(8.0, 0, 150, 0, 0);
			fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_UnderPlate.ordinal()] = true;
		}

		if (!fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_Level.ordinal()]
				&& (fadeInTimes[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_Level.ordinal()] < elapsedTime)) {
			Container container = layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeUnderLevel.ordinal()];
			container.drawing = true;
			container.moveTo(8.0, 150, 0, 0, 0);
			fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_Level.ordinal()] = true;
		}

		if (!fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_MusicRank1.ordinal()]
				&& (fadeInTimes[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_MusicRank1.ordinal()] < elapsedTime)) {
			// Rows are staggered by 0.1 s each: with a base time t, row 3 starts after t + 0.3.
			// The event flag is set only when row 6 fires, so this loop runs again each frame
			// until every row has started.
			for (int i = 0; i < 7; ++i) {
				if (!musicRankDone[i] && (fadeInTimes[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_MusicRank1.ordinal()]
						+ (0.1f * i) < elapsedTime)) {
					Container container = layers.endSteps[i];
					container.drawing = true;
					container.moveTo(8, -320, 0, 0, 0);
					musicRankDone[i] = true;
					if (i == 6) {
						fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_MusicRank1.ordinal()] = true;
					}
				}
			}
		}

		if (!fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_MaxCombo.ordinal()]
				&& (fadeInTimes[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_MaxCombo.ordinal()] < elapsedTime)) {
			for (int pos = maxComboFirstIndex; pos <= maxComboLastIndex; ++pos) {
				applyFadeIn(layers.recordCursors[activeSpriteIndices[pos]]);
				layers.recordCursors[activeSpriteIndices[pos]].enabled = true;
			}

			// The slash and both combo numbers are revealed only if the cell under the cursor has
			// a cleared record; otherwise only the labels and frames fade in.
			if (hasCurrentRecord()) {
				applyFadeIn(layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_MaxComboSlash.ordinal()]);
				layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_MaxComboSlash.ordinal()].enabled = true;
				layers.spriteState.refresh(layers.animOffsets[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo1.ordinal()]);
				layers.spriteState.refresh(layers.animOffsets[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo2.ordinal()]);
				layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeNumberMaxCombo1.ordinal()].drawing = true;
				layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeNumberMaxCombo2.ordinal()].drawing = true;
			}
			fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_MaxCombo.ordinal()] = true;
		}

		if (!fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_Score.ordinal()]
				&& (fadeInTimes[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_Score.ordinal()] < elapsedTime)) {
			for (int pos = scoreFirstIndex; pos <= scoreLastIndex; ++pos) {
				applyFadeIn(layers.recordCursors[activeSpriteIndices[pos]]);
				layers.recordCursors[activeSpriteIndices[pos]].enabled = true;
			}
			if (hasCurrentRecord()) {
				layers.spriteState.refresh(layers.animOffsets[NumberSpriteId.ENumberSpriteId_HighScoreScore.ordinal()]);
				layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeNumberScore.ordinal()].drawing = true;
			}
			fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_Score.ordinal()] = true;
		}

		if (!fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_RankCursor.ordinal()]
				&& (fadeInTimes[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_RankCursor.ordinal()] < elapsedTime)) {
			// Cursor arrows appear only when the list has at least one song, since there is
			// nothing to select otherwise.
			if (getRecordCount() != 0) {
				layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_CursorLeft.ordinal()].enabled = true;
				layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_CursorRight.ordinal()].enabled = true;
				applyFadeIn(layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_CursorLeft.ordinal()]);
				applyFadeIn(layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_CursorRight.ordinal()]);
			}

			if (hasCurrentRecord()) {
				layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_RankLarge.ordinal()].enabled = true;
				applyFadeIn(layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_RankLarge.ordinal()]);
			}

			for (int index = rankCursorFirstIndex; index <= rankCursorLastIndex; ++index) {
				applyFadeIn(layers.recordCursors[activeSpriteIndices[index]]);
				layers.recordCursors[activeSpriteIndices[index]].enabled = true;
			}
			fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_RankCursor.ordinal()] = true;
		}

		// Leaving fade-in here lets runMainPhase start reading touches and the back button.
		if (!fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_End.ordinal()]
				&& (fadeInTimes[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_End.ordinal()] < elapsedTime)) {
			phase = RecordHighScorePhase.ERecordStateHighScorePhase_Main;
			fadeInDone[RecordGameModeAnimEventId.ERecordGameModeAnimationEventIdFadeIn_End.ordinal()] = true;
		}
	}

	/**
	 * One interactive frame: it advances the blink counter, places the cursor, applies scroll-icon
	 * presses, tap selection and drag scrolling, then checks for back.
	 */
	public void runMainPhase() {
		// カーソル点滅用カウンタ
		layers.selectedIndex++;
		// The counter cycles from 0 to 29; updateCursorPosition applies the blink offset for
		// values below 15, so the arrows change position every 15 frames.
		layers.selectedIndex %= 30;

		// カーソルパーツの表示位置設定
		updateCursorPosition();

		// スクロールアイコンのタッチ操作
		handleScrollInput();

		// Returns true only when a tap moved the cursor to a different cell, so the readout is
		// rebuilt only on a real change.
		if (hitTestCell()) {
			refreshSelection();
		}

		// スクロールバータッチ操作
		if (checkScrollTouch()) {
			// スクロールアイコン更新
			updateScrollIcons();

			refreshSelection();
		}

		// On back, fade-out starts and the menu title plays its back animation; startTime is reset
		// so fadeOutTimes are measured from this press.
		if (layers.currentScene.isBackPressed()) {
			layers.modeChanged = true;
			layers.paused = false;
			SoundManager.getInstance().preload(64);
			phase = RecordHighScorePhase.ERecordStateHighScorePhase_FadeOut;

			// 共通メニュー表示
			layers.currentScene.start(MenuStatus.ECommonMenuStatus_FadeOutBack, 9, MenuTitle.ECommonMenuTitleStrLId_Records,
					(highScoreMode ? CommonMenuTitle.ECommonMenuTitleStrSId_HighScores : CommonMenuTitle.ECommonMenuTitleStrSId_RecordShake));
			startTime = Stopwatch.nowSeconds();
		}
	}

	/**
	 * Same one-shot scheme as runFadeIn, driven by fadeOutTimes and fadeOutDone: first all sprites
	 * fade, then the frames slide out, then the screen transition starts.
	 */
	public void runFadeOut() {
		double elapsedTime = Stopwatch.secondsSince(startTime);

		if (!fadeOutDone[FadeOutEventId.ERecordGameModeAnimationEventIdFadeOut_Kill1.ordinal()]
				&& (fadeOutTimes[FadeOutEventId.ERecordGameModeAnimationEventIdFadeOut_Kill1.ordinal()] < elapsedTime)) {
			// Runs from RankLarge through the scroll icons, which is the whole active-sprite table
			// except position 0.
			for (int i = RecordHiddenSpriteId.EAnimationInitializeHiddenSpriteId_RankLarge.ordinal(); i <= rankCursorLastIndex; ++i) {
				applyFadeOut(layers.recordCursors[activeSpriteIndices[i]]);
			}
			for (int i = 0; i < 28; ++i) {
				applyFadeOut(layers.levelAnimations[i]);
			}
			for (int i = 0; i < 7; ++i) {
				applyScaledFadeOut(layers.rankAnimations[i]);
			}
			layers.spriteState.show(layers.animOffsets[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo1.ordinal()]);
			layers.spriteState.show(layers.animOffsets[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo2.ordinal()]);
			layers.spriteState.show(layers.animOffsets[NumberSpriteId.ENumberSpriteId_HighScoreScore.ordinal()]);
			applyFadeOut(layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_MaxComboSlash.ordinal()]);
			fadeOutDone[FadeOutEventId.ERecordGameModeAnimationEventIdFadeOut_Kill1.ordinal()] = true;
		}

		if (!fadeOutDone[FadeOutEventId.ERecordGameModeAnimationEventIdFadeOut_Kill2.ordinal()]
				&& (fadeOutTimes[FadeOutEventId.ERecordGameModeAnimationEventIdFadeOut_Kill2.ordinal()] < elapsedTime)) {
			// The frames move away by the same distances they came in by during runFadeIn.
			layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeMainFrame.ordinal()].moveTo(8, 0, 0, -320, 0);
			layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeUnderPlate.ordinal()].moveTo(8, 0, 0, 0, 150);
			layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeUnderLevel.ordinal()].moveTo(8, 0, 0, 150, 0);
			fadeOutDone[FadeOutEventId.ERecordGameModeAnimationEventIdFadeOut_Kill2.ordinal()] = true;
		}

		// The End flag is not set here; the phase change to FadeOut2 stops this method from being
		// called again, and updateTransition sets the flag.
		if (!fadeOutDone[FadeOutEventId.ERecordGameModeAnimationEventIdFadeOut_End.ordinal()]
				&& (fadeOutTimes[FadeOutEventId.ERecordGameModeAnimationEventIdFadeOut_End.ordinal()] < elapsedTime)) {
			phase = RecordHighScorePhase.ERecordStateHighScorePhase_FadeOut2;
			transitionController.fade(10, 0);
		}
	}

	/**
	 * Runs the transition overlay each frame; once it is no longer active, the state ordinal for
	 * record selection is written into layers.totalCount.
	 */
	public void updateTransition() {
		transitionController.update();
		transitionController.draw();
		if (!transitionController.isActive()) {
			fadeOutDone[FadeOutEventId.ERecordGameModeAnimationEventIdFadeOut_End.ordinal()] = true;
			layers.totalCount = RecordState.ERecordState_SelectRecord.ordinal();
		}
	}

	/**
	 * スプライトを初期化
	 */
	public void hideHighScoreSprites() {
		// Resets the large rank and the combo slash to their visible look but leaves them disabled
		// until a fade-in step or showRecord enables them.
		for (int i = 0, size = rankAndSlashSprites.length; i < size; ++i) {
			Tween sprite = layers.recordCursors[rankAndSlashSprites[i].ordinal()];
			applyVisible(sprite);
			sprite.enabled = false;
		}

		for (int i = 0, size = highScoreNumberSprites.length; i < size; ++i) {
			int spriteIdx = layers.animOffsets[highScoreNumberSprites[i].ordinal()];
			layers.spriteState.draw(spriteIdx);
		}

		// These are the same three number layers that showRecord turns on and hideHighlightNumbers
		// turns off.
		layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeNumberMaxCombo1.ordinal()].drawing = false;
		layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeNumberMaxCombo2.ordinal()].drawing = false;
		layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeNumberScore.ordinal()].drawing = false;
	}

	/**
	 * セル選択時処理
	 */
	public void refreshSelection() {
		// カーソル位置更新
		updateCursorPosition();

		// 選択中レコードの表示更新
		updateHighlight();
	}

	/**
	 * リスト表示
	 */
	public void updateScrollIcons() {
		// bDown is true only when there are more than 7 records, that is, more rows than one
		// screen shows.
		boolean bDown = false;

		// セルに表示する内容を更新
		refreshRecordRows();

		// 1ページを超えるレコードがあればスクロール可能
		if (getRecordCount() - 7 > 0) {
			bDown = true;
		}

		// 上スクロールアイコン
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconUp.ordinal()]
				.setHandle(layers.scoreOffsets[(bDown == false || pageOffset == 0) ? RecordLoadSpriteId.ELoadSpriteIdRecord_Scroll_Up2.ordinal()
						: RecordLoadSpriteId.ELoadSpriteIdRecord_Scroll_Up1.ordinal()]);

		// 下スクロールアイコン
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconDown.ordinal()]
				.setHandle(layers.scoreOffsets[(bDown == false || pageOffset == (getRecordCount() - 7)) ? RecordLoadSpriteId.ELoadSpriteIdRecord_Scroll_Down2.ordinal()
						: RecordLoadSpriteId.ELoadSpriteIdRecord_Scroll_Down1.ordinal()]);
	}

	/**
	 * スクロールアイコンのタッチ制御
	 */
	public void handleScrollInput() {
		// A press on an icon moves the scroll position by one row height in that direction on each
		// frame the icon is hit; pageOffset is updated from that position in checkScrollTouch.
		Vec2 tmp = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorOffset.ordinal()];
		if (layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconUp.ordinal()].containsScaled(4, 3.0f, 3.0f)) {
			scrollBy((int)-tmp.y);
		} else if (layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconDown.ordinal()].containsScaled(4, 3.0f, 3.0f)) {
			scrollBy((int)tmp.y);
		}
	}

	/**
	 * セル座標更新
	 */
	public void updateCursorPosition() {
		// The cursor index maps to a grid cell by column = index % 4 and row = index / 4; for
		// example, index 9 gives column 1 and row 2, so the offset is 1 cell width and 2 cell
		// heights.
		Vec2 offsetSize = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorOffset.ordinal()];
		int offsetX = (int) ((cursorIndex % 4) * offsetSize.x);
		int offsetY = (int) (offsetSize.y * (cursorIndex / 4));

		// 点滅アニメーション用のオフセット(左、右)
		Vec2 animL = new Vec2();
		Vec2 animR = new Vec2();

		// Outside the first 15 counter values the animation offsets stay at zero, which gives the
		// blink between two positions.
		if (layers.selectedIndex < 15) {
			Vec2 tmp = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorAnimOffsetLeft.ordinal()];
			animL.x = tmp.x;
			animL.y = tmp.y;
			tmp = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorAnimOffsetRight.ordinal()];
			animR.x = tmp.x;
			animR.y = tmp.y;
		}

		// カーソルを指定の座標へ配置
		Vec2 tmp = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorLeft.ordinal()];
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_CursorLeft.ordinal()]
				.setPositionFloat(tmp.x + offsetX + animL.x, tmp.y + offsetY, animL.y);
		tmp = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorRight.ordinal()];
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_CursorRight.ordinal()]
				.setPositionFloat(tmp.x + offsetX + animR.x, tmp.y + offsetY, animR.y);
	}

	/**
	 * タッチ位置のセルを選択する
	 */
	public boolean hitTestCell() {
		// Without records there are no cells, so taps are ignored.
		if (getRecordCount() == 0) {
			return false;
		}

		TouchInput tm = TouchInput.getInstance();
		if (tm.touchCount != 0) {
			TouchState touch = tm.getTouch(0);
			if ((touch.phase == 4) || (touch.phase == 2) || (touch.phase == 3)) {
				Vec2 basePos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorLeft.ordinal()];
				Vec2 offset = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorOffset.ordinal()];

				// Tests the touch point against every one of the 28 cells, each one cell-offset
				// wide and tall from CursorLeft; the edges are inclusive, so a point on a shared
				// border matches the first cell checked.
				for (int j = 0; j < 7; ++j) {
					for (int i = 0; i < 4; ++i) {
						int x = (int) (basePos.x + (i * offset.x));
						int y = (int) (basePos.y + (j * offset.y));

						if ((x <= touch.position.x) && (touch.position.x <= x + offset.x) && (y <= touch.position.y)
								&& (touch.position.y <= y + offset.y)) {
							// The cell index is row * 4 + column, the same layout
							// updateCursorPosition decodes; touching the cell already selected
							// returns false.
							int nCalcIndex = (j * 4) + i;
							if (nCalcIndex != cursorIndex) {
								cursorIndex = nCalcIndex;
								SoundManager.getInstance().preload(63);
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * ページング処理、リストデータ更新処理
	 */
	public void refreshRecordRows() {
		// 表示対象のマークを非表示にする
		for (int i = 0; i < 28; ++i) {
			// Every mark is cleared first, so rows past the end of the list stay empty after
			// paging.
			layers.levelAnimations[i].enabled = false;
		}
		for (int i = 0; i < 7; ++i) {
			layers.rankAnimations[i].enabled = false;
		}

		// 現在ページのデータを取得
		GameState gs = GameState.getInstance();
		MusicManager musicManager = gs.getMusicManager();
		for (int j = 0; j < 7; ++j) {
			// Row j shows list entry pageOffset + j; with pageOffset 2, row 0 shows entry 2. The
			// loop stops at the end of the list, so a short list fills fewer than 7 rows.
			int index = pageOffset + j;
			if (recordIndices.size() == index) {
				break;
			}

			int songId = ((Integer) recordIndices.get(index)).intValue();
			for (int i = 0; i < 4; ++i) {
				PlayResult result = null;

				if (highScoreMode) {
					result = musicManager.getLevelRecord(songId, MusicLevel.fromValue(i));
				} else {
					result = musicManager.getSpecialRecord(songId, SongData.levelOf(MusicLevel.fromValue(i)));
				}

				// Only cleared levels get a mark; the image is Rank2_AAA offset by the rank
				// ordinal, so the rank images must be stored in the same order as the rank enum.
				if (result.cleared) {
					Tween clr = layers.levelAnimations[(j * 4) + i];
					clr.setHandle(layers.scoreOffsets[RecordLoadSpriteId.ELoadSpriteIdRecord_Rank2_AAA.ordinal() + result.rank.ordinal()]);
					clr.enabled = true;
				}
			}
			Tween rnk = layers.rankAnimations[j];
			rnk.enabled = true;
			// The row's rank animation image is taken per song from layers.recordItems, indexed by
			// song index rather than list position.
			rnk.setHandle(((Integer) layers.recordItems.get(songId)).intValue());
		}
	}

	/**
	 * リストの選択箇所を更新する
	 */
	public void updateHighlight() {
		PlayResult result = null;
		// The row under the cursor plus the page offset gives the list position; with cursorIndex
		// 9 and pageOffset 3 this is row 2, so list entry 5, and level 1.
		int musicIndex = ((cursorIndex / 4) + pageOffset);
		// An empty row below the end of the list hides the readout instead of reading past the
		// list.
		if (recordIndices.size() <= musicIndex) {
			// セルの数値を非表示
			hideHighlightNumbers();
		} else {
			int songPosition = ((Integer) recordIndices.get(musicIndex)).intValue();
			int levelIndex = cursorIndex % 4;
			GameState gameState = GameState.getInstance();
			MusicManager musicManager = gameState.getMusicManager();
			if (highScoreMode) {
				result = musicManager.getLevelRecord(songPosition, MusicLevel.fromValue(levelIndex));
			} else {
				result = musicManager.getSpecialRecord(songPosition, SongData.levelOf(MusicLevel.fromValue(levelIndex)));
			}
			// The second combo value is the chart's note count for that level, shown after the
			// slash next to the player's best combo.
			int maxCombo = highScoreMode ? musicManager.getNoteCount(songPosition, MusicLevel.fromValue(levelIndex))
					: musicManager.getSpecialNoteCount(songPosition, SongData.levelOf(MusicLevel.fromValue(levelIndex)));
			if (result.cleared) {
				showRecord(result, maxCombo);
			} else {
				// セルの数値を非表示
				hideHighlightNumbers();
			}
		}
	}

	/**
	 * Uses the same lookup as updateHighlight and reports whether the selected cell has a cleared
	 * record, which runFadeIn uses to decide whether the numbers and rank fade in.
	 */
	public boolean hasCurrentRecord() {
		int musicIndex = ((cursorIndex / 4) + pageOffset);
		if (recordIndices.size() <= musicIndex) {
			return false;
		}
		int songPosition = ((Integer) recordIndices.get(musicIndex)).intValue();
		GameState gameState = GameState.getInstance();
		MusicManager musicManager = gameState.getMusicManager();
		int levelIndex = cursorIndex % 4;
		PlayResult result = null;
		if (highScoreMode) {
			result = musicManager.getLevelRecord(songPosition, MusicLevel.fromValue(levelIndex));
		} else {
			result = musicManager.getSpecialRecord(songPosition, SongData.levelOf(MusicLevel.fromValue(levelIndex)));
		}
		return result.cleared;
	}

	/**
	 * レコード未記録時に数値とランクを隠す
	 */
	public void hideHighlightNumbers() {
		layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeNumberMaxCombo1.ordinal()].drawing = false;
		layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeNumberMaxCombo2.ordinal()].drawing = false;
		layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeNumberScore.ordinal()].drawing = false;
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_RankLarge.ordinal()].enabled = false;
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_MaxComboSlash.ordinal()].enabled = false;
	}

	/**
	 * ドラッグによるスクロールとページ切替
	 */
	public boolean checkScrollTouch() {
		// With 7 records or fewer the list fits on one page, so dragging does nothing.
		if (getRecordCount() <= 7) {
			return false;
		}
		Vec2 offset = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorOffset.ordinal()];

		TouchInput tm = TouchInput.getInstance();
		if (tm.touchCount != 0) {
			TouchState touch = tm.getTouch(0);
			if (touch.phase == 1) {
				// Phase 1 records where the drag starts; later phase-2 moves scroll by the
				// difference from this anchor.
				dragAnchorY = (int) touch.position.y;
			}

			// Only touches at or to the left of the cursor's base x count as list drags; touches
			// further right return false without scrolling.
			if (RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorLeft.ordinal()].x < touch.position.x) {
				return false;
			}

			if (touch.phase == 2) {
				// Moving the finger up scrolls forward: an anchor of 200 and a current y of 180
				// give scrollBy(20), and the anchor then moves to 180 so the next frame measures
				// only new movement.
				scrollBy((int)(dragAnchorY - touch.position.y));
				dragAnchorY = (int)touch.position.y;
			}

			// The page offset is the number of whole row heights scrolled; with 40-pixel rows, a
			// scroll position of 95 gives offset 2.
			int nPage = (int)(scrollPosition / offset.y);
			if (pageOffset != nPage) {
				SoundManager.getInstance().preload(45);
				pageOffset = nPage;
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Clamps the scroll position to between 0 and (count - 7) row heights; with 10 records and
	 * 40-pixel rows the upper limit is 120, which gives page offset 3, the last one
	 * updateScrollIcons treats as the end.
	 */
	public void scrollBy(int nMove) {
		scrollPosition += nMove;
		if (scrollPosition < 0) {
			scrollPosition = 0;
		}
		Vec2 offset = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorOffset.ordinal()];
		if ((getRecordCount() - 7) * offset.y < scrollPosition) {
			scrollPosition = (int)((getRecordCount() - 7) * offset.y);
		}
	}

	/**
	 * The count is the length of the filtered song list, not the number of cleared cells.
	 */
	public int getRecordCount() {
		return recordIndices.size();
	}

	/**
	 * Fills the readout: best combo over the given chart combo, score, and a large rank image
	 * chosen from Rank1_AAA offset by the rank ordinal.
	 */
	public void showRecord(PlayResult result, int songMaxCombo) {
		// アニメーション、スコア表示
		layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeNumberMaxCombo1.ordinal()].drawing = true;
		layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeNumberMaxCombo2.ordinal()].drawing = true;
		layers.demoSteps[LayerId.ELayerIdRecord_RecordGameModeNumberScore.ordinal()].drawing = true;

		layers.spriteState.setValue(layers.animOffsets[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo1.ordinal()], result.combo);
		layers.spriteState.setValue(layers.animOffsets[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo2.ordinal()], songMaxCombo);
		layers.spriteState.setValue(layers.animOffsets[NumberSpriteId.ENumberSpriteId_HighScoreScore.ordinal()], result.score);

		Tween cursor = layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_RankLarge.ordinal()];
		cursor.setHandle(layers.scoreOffsets[RecordLoadSpriteId.ELoadSpriteIdRecord_Rank1_AAA.ordinal() + result.rank.ordinal()]);
		cursor.enabled = true;
		layers.recordCursors[ActiveSpriteId.EActiveSpriteIdRecord_MaxComboSlash.ordinal()].enabled = true;
	}
}
