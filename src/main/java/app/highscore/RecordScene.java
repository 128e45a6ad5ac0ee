/*
 * Builds, runs and tears down the records screen as a Task. initialize loads textures and sprite
 * handles in loadSprites, then builds the layer containers, tweens and number displays in
 * buildLayers, and installs a single state handler. Almost every object built here is also
 * published on a shared RecordScreenState, so the handler changes the same objects this scene
 * updates and draws each frame. update advances containers, number sprites, the active handler and
 * the common menu, then draws them back to front, and switches to a demo sequence when the frame
 * result is false. onFinish lets the handler finish first, then releases sprite handles, half-size
 * music sprites and textures, and disposes the containers.
 */
package app.highscore;

import app.sprite.GameMode;
import app.sprite.GameState;
import app.sprite.Rect;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.sprite.Task;
import app.demo.DemoSequence;
import app.game.CloudBackground;
import app.game.CommonMenu;
import app.game.SongData;
import app.number.NumberSpriteManager;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.render.Vec2;
import app.container.Container;
import app.sprite2.ImageActor;
import app.sprite2.TextActor;
import app.sprite2.Tween;
import app.stage.SoundManager;

import com.obririx.android.ddrs_android.DDRS_Android;

import java.util.ArrayList;

/**
 * initialize must be called before the first update and onFinish once at the end, because update
 * reads arrays that only initialize creates and onFinish sets them to null.
 */
public class RecordScene extends Task {

	/**
	 * There is no per-frame work after update; all updating and drawing happens inside update.
	 */
	@Override
	public void lateUpdate() {}

    /**
     * Updates everything first and then draws, so each element is drawn with this frame's state.
     * The return value is the active state handler's result, forced to false when
     * recordState.totalCount held anything other than ERecordState_None after the handler ran.
     */
    @Override
    public boolean update(){
        background.update();

        // Only the ids in layerIds and the three number-display slots get a container, so each
        // layer slot is checked for null before use.
        for (int loop_i = 0; loop_i < LayerId.ELayerIdRecord_Count.ordinal(); loop_i++) {
            if (layerContainers[loop_i] != null) {
                layerContainers[loop_i].update();
            }
        }
        // These are the seven end-step rows, one per rank-icon row and music name. buildLayers
        // creates all seven, so no null check is needed.
        for (int loop_i = 0; loop_i < 7; loop_i++) {
            endSteps[loop_i].update();
        }

        numberSprites.updateAll();

        boolean result;
        // Only the handler selected by recordState.loader runs. initialize fills just the
        // RecordGameMode slot, so loader must point there or this call throws a
        // NullPointerException.
        result = stateHandlers[recordState.loader.ordinal()].update();

        // A non-None totalCount is a one-shot request. It is reset to None so it fires only once,
        // and the frame result becomes false, which triggers the demo switch below.
        if (recordState.totalCount != RecordState.ERecordState_None.ordinal()) {
            recordState.totalCount = RecordState.ERecordState_None.ordinal();
            result = false;
        }

        // The shared common menu is updated after the handler, so it sees any change the handler
        // made this frame.
        recordState.currentScene.update();

        // Drawing runs back to front: background, layers in LayerId order, the end-step rows, the
        // back steps, the current step, and the common menu last, on top.
        background.draw();

        for (int loop_i = 0; loop_i < LayerId.ELayerIdRecord_Count.ordinal(); loop_i++) {
            if (layerContainers[loop_i] != null) {
                layerContainers[loop_i].draw();
            }
        }
        for (int loop_i = 0; loop_i < 7; loop_i++) {
            endSteps[loop_i].draw();
        }
        for (int loop_i = 0; loop_i < 3; loop_i++) {
            backSteps[loop_i].draw();
        }

        currentStep.draw();
        recordState.currentScene.draw();

        // On a false result, the demo mode goes into counter and a new DemoSequence into parent
        // before false is returned, so every false frame sets up the switch to the demo sequence.
        if (!result){
            counter = GameMode.EGamemode_Demo.ordinal();
            parent = new DemoSequence();
        }

        return result;
    }

    /**
     * loadSprites must run before buildLayers, because it creates recordState, the texture ids,
     * the sprite handle table and the per-music sprites that buildLayers reads. The handler
     * receives recordState before its own initialize runs, so it can reach the shared arrays from
     * the start. Always returns true.
     */
    @Override
    public boolean initialize(){

    	loadSprites();
    	buildLayers();

        // The handler array is sized for every RecordState value, but only
        // ERecordState_RecordGameMode gets a handler; the other slots stay null.
        stateHandlers = new RecordStateBase[RecordState.ERecordState_Count.ordinal()];
        HighScoreState recordmGameModeState = new HighScoreState();
        stateHandlers[RecordState.ERecordState_RecordGameMode.ordinal()] = recordmGameModeState;
        recordState.loader = RecordState.ERecordState_RecordGameMode;
        // totalCount starts at None so that the first update does not force a false result.
        recordState.totalCount = RecordState.ERecordState_None.ordinal();
        recordState.frameCounter = 0;
        // currentScene is the shared CommonMenu singleton. It is updated and drawn on top every
        // frame and cleared in onFinish.
        recordState.currentScene = CommonMenu.getInstance();
        stateHandlers[RecordState.ERecordState_RecordGameMode.ordinal()].layers = recordState;
        recordState.paused = true;
        recordState.selectedIndex = 0;

        // CloudBackground is a singleton, so onFinish only drops this reference.
        background = CloudBackground.getInstance();

        stateHandlers[recordState.loader.ordinal()].initialize();

        // Played after all state is set up; onFinish stops it with stopAll.
        SoundManager.getInstance().play(7);

        return true;
    }

	/**
	 * Tears down in dependency order. The handler finishes while the shared arrays still exist,
	 * sprite handles are released before the textures they were drawn from, and containers are
	 * disposed near the end. After this the scene cannot be updated again, because every field
	 * update reads is null.
	 */
	@Override
	public void onFinish(){

        // Sounds are stopped first, so nothing keeps playing while resources are released.
        SoundManager.getInstance().stopAll();

        // The handler's onFinish runs before any shared array is cleared, so it can still reach
        // recordState and everything it holds.
        stateHandlers[recordState.loader.ordinal()].onFinish();
        for (int i = 0; i < RecordState.ERecordState_Count.ordinal(); i++) {
            stateHandlers[i] = null;
        }
        stateHandlers = null;

        // recordState.cursorStates is this same array, so clearing its entries also empties the
        // shared view.
        for (int loop_i = 0; loop_i < RecordSpriteAnimId.ESpriteAnimIdRecord_Count.ordinal(); loop_i++) {
        sprites[loop_i] = null;
        }
        sprites = null;

        for (int loop_i = 0; loop_i < 7; loop_i++) {
            musicNames[loop_i] = null;
        }
        musicNames = null;

        for (int loop_i = 0; loop_i < 7; loop_i++) {
            musicNameSlots[loop_i] = null;
        }
        musicNameSlots = null;

        // Only this scene's arrays are cleared here. recordState keeps its own arrays, which point
        // to the same Tween objects.
        for (int i = 0; i < 7; i++) {
            comboAnimations[i] = null;
            progressAnimations[i] = null;
            scoreAnimations[i] = null;
            plateAnimations[i] = null;
        }
        comboAnimations = null;
        progressAnimations = null;
        scoreAnimations = null;
        plateAnimations = null;

        for (int i = 0; i < 3; i++) {
		    leftAnimations[i] = null;
		    rightAnimations[i] = null;
		    scrollAnimations[i] = null;
		    hiddenAnimations[i] = null;
        }
		leftAnimations = null;
		rightAnimations = null;
		scrollAnimations = null;
		hiddenAnimations = null;

        for (int i = 0; i < 28; i++) {
            rankIcons[i] = null;
        }
        rankIcons = null;

        for (int i = 0; i < ActiveSpriteId.EActiveSpriteIdRecord_Count.ordinal(); i++) {
            activeSprites[i] = null;
		}
		activeSprites = null;

		// recordState.layerIcons is this same array, so its entries are cleared as well.
		for (int loop_i = 0; loop_i < RecordFontTextId.EROFontTextId_Count.ordinal(); loop_i++) {
			fontSprites[loop_i] = null;
		}
		fontSprites = null;

		// Slots set to -1 in loadSprites were never drawn and are skipped. Every other slot holds
		// a handle from SpriteTable.drawSprite. recordState.scoreOffsets refers to this same
		// array.
		for (int i = 0; i < RecordLoadSpriteId.ELoadSpriteIdRecord_Count.ordinal(); i++) {
			if (spriteHandles[i] != -1) {
				SpriteRenderer.releaseSprite(spriteHandles[i]);
			}
		}
		spriteHandles = null;

        // Each entry is a half-size sprite queued in loadSprites, one per music. They are released
        // here, before the textures they were cut from.
        int music_num = recordState.recordItems.size();
        for (int i = 0; i < music_num; i++) {
            SpriteRenderer.releaseSprite(recordState.recordItems.get(i));
        }
        recordState.recordItems.clear();
        recordState.recordItems = null;

		// Textures are released only after every sprite drawn from them, one per RecordDataFile
		// value, matching the load loop.
		for (int loop_i = 0; loop_i < RecordDataFile.Count.ordinal(); loop_i++) {
			TextureManager.release(pngIds[loop_i]);
		}
		pngIds = null;
		recordState.sceneItems.clear();
		recordState.sceneItems = null;

		// Only slots whose index appears in layerIds are disposed, which are the containers
		// buildLayers created with new Container(). The three number-display slots filled from
		// numberSprites are not disposed in this loop.
		int layer_id_num__ = layerIds.length;
		for (int loop_i = 0; loop_i < LayerId.ELayerIdRecord_Count.ordinal(); loop_i++) {
			for (int j = 0; j < layer_id_num__; j++) {
				if (loop_i == layerIds[j].ordinal()) {
					layerContainers[loop_i].dispose();
					layerContainers[loop_i] = null;
				}
			}
		}
		layerContainers = null;

        // The step containers are disposed and dropped. recordState, which also refers to them, is
        // itself dropped at the end.
        currentStep.dispose();
        currentStep = null;

		for (int loop_i = 0; loop_i < 3; loop_i++) {
			backSteps[loop_i].dispose();
		}
		backSteps = null;

		for (int loop_i = 0; loop_i < 7; loop_i++) {
			endSteps[loop_i].dispose();
		}
		endSteps = null;

        background = null;
        // Number sprite slots are cleared before the manager reference is dropped.
        numberSprites.clearAll();
        numberSprites = null;
        recordState.currentScene = null;

        // recordState is dropped last, because the steps above read its lists and currentScene.
        recordState = null;

    }

    /**
     * Loads every resource the screen needs and creates the shared RecordScreenState, and
     * buildLayers depends on all of it. Textures come first, because each later sprite is cut from
     * one of them by its index in pngIds.
     */
    public void loadSprites(){

    	SoundManager sound_manager__ = SoundManager.getInstance();
		// Queries the status of each id in clearSoundIds; the returned value is not used.
		int sound_id_num__ = clearSoundIds.length;
		for(int i__=0; i__ < sound_id_num__; i__++){
			sound_manager__.getStatus( clearSoundIds[i__] );
		}

		// Loads one texture per RecordDataFile value, named by the value's string form plus
		// ".png", and stores it at that value's ordinal, so pngIds[f.ordinal()] names the texture
		// for file f.
		int png_file_num__ = RecordDataFile.Count.ordinal();
		pngIds = new int[png_file_num__];
		for (int loop_i = 0; loop_i < png_file_num__; loop_i++) {
			RecordDataFile record_data_file = RecordDataFile.fromOrdinal(loop_i);
			pngIds[loop_i] = TextureManager.load((record_data_file + ".png"));
		}

        DDRS_Android.setUpdateEnabled(true);

		// recordState is created here rather than in initialize, so anything that touches it must
		// run after loadSprites.
		recordState = new RecordScreenState();
		recordState.sceneItems = new ArrayList<>();
		recordState.recordItems = new ArrayList<>();

		// Queues one half-size sprite per music, cut from the sound_name01_27 texture at the
		// rectangle SongData gives for that index. List position i matches music index i, and
		// buildLayers relies on this when it takes entries 0 to 6.
		int music_num = GameState.getInstance().getMusicManager().getMusicCount();

		for( int i = 0; i < music_num; i++){
			Rect sound_sprite__ = SongData.getSoundSprite( i );
			Integer res = SpriteRenderer.queueHalfSizeSprite(pngIds[RecordDataFile.sound_name01_27.ordinal()], sound_sprite__.left, sound_sprite__.top, sound_sprite__.right, sound_sprite__.bottom, "RecordMode");
			recordState.recordItems.add(res);
		}

		spriteHandles = new int[RecordLoadSpriteId.ELoadSpriteIdRecord_Count.ordinal()];
        // Each range loads one contiguous block of RecordLoadSpriteId values from one texture,
        // using spriteIds at the same index, so spriteIds must follow RecordLoadSpriteId order.
        // For example, every id from NumberA_Colon through NumberF_Slash is drawn from
        // t_03_resident.
        for (int i = RecordLoadSpriteId.ELoadSpriteIdRecord_NumberA_Colon.ordinal(); i <= RecordLoadSpriteId.ELoadSpriteIdRecord_NumberF_Slash.ordinal(); i++) {
            spriteHandles[i] = SpriteTable.drawSprite(pngIds[RecordDataFile.t_03_resident.ordinal()], spriteIds[i], "RecordMode");
        }
        for (int i = RecordLoadSpriteId.ELoadSpriteIdRecord_ScoreTable01.ordinal(); i <= RecordLoadSpriteId.ELoadSpriteIdRecord_BorderLine.ordinal(); i++) {
            spriteHandles[i] = SpriteTable.drawSprite(pngIds[RecordDataFile.t_06a_records.ordinal()],spriteIds[i], "RecordMode");
        }
        for (int i = RecordLoadSpriteId.ELoadSpriteIdRecord_Diffculty.ordinal(); i <= RecordLoadSpriteId.ELoadSpriteIdRecord_PlateRing.ordinal(); i++) {
            spriteHandles[i] = SpriteTable.drawSprite(pngIds[RecordDataFile.t_06b_records.ordinal()], spriteIds[i], "RecordMode");
        }
        for (int i = RecordLoadSpriteId.ELoadSpriteIdRecord_Rank1_AAA.ordinal(); i <= RecordLoadSpriteId.ELoadSpriteIdRecord_Rank2_E.ordinal(); i++) {
            spriteHandles[i] = SpriteTable.drawSprite(pngIds[RecordDataFile.t_08_rank.ordinal()], spriteIds[i], "RecordMode");
        }
        for (int i = RecordLoadSpriteId.ELoadSpriteIdRecord_Scroll_Up1.ordinal(); i <= RecordLoadSpriteId.ELoadSpriteIdRecord_Scroll_DownFrame.ordinal(); i++) {
            spriteHandles[i] = SpriteTable.drawSprite(pngIds[RecordDataFile.t_09_title_info.ordinal()], spriteIds[i], "RecordMode");
        }
        // These ranges are not drawn on this screen. The -1 marks them so that onFinish skips them
        // when releasing.
        for (int i = RecordLoadSpriteId.ELoadSpriteIdRecord_FrameRightAnime1.ordinal(); i <=  RecordLoadSpriteId.ELoadSpriteIdRecord_FrameLeftAnime15.ordinal(); i++) {
            spriteHandles[i] = -1;
        }
        for (int i = RecordLoadSpriteId.ELoadSpriteIdRecord_CourseName01.ordinal(); i <= RecordLoadSpriteId.ELoadSpriteIdRecord_LevelDiffcult.ordinal(); i++) {
            spriteHandles[i] = -1;
        }
        // This range starts at RecordSpriteData.kurowakuIndex rather than at an enum ordinal, so
        // that constant has to line up with the RecordLoadSpriteId positions.
        for (int i = RecordSpriteData.kurowakuIndex; i <= RecordLoadSpriteId.ELoadSpriteIdRecord_FuchiCursor.ordinal(); i++) {
            spriteHandles[i] = -1;
        }
        for (int i = RecordLoadSpriteId.ELoadSpriteIdRecord_HiddenLevel.ordinal(); i <= RecordLoadSpriteId.ELoadSpriteIdRecord_HiddenRank.ordinal(); i++) {
            spriteHandles[i] = -1;
        }

		// The handler reads this same array as scoreOffsets. It is shared, not copied, so the -1
		// slots appear there too.
		recordState.scoreOffsets = spriteHandles;
	}

    /**
     * Creates every container and Tween, places the fixed sprites, rank icons, music names and
     * number displays, and publishes them on recordState. Must run after loadSprites, because it
     * reads spriteHandles, recordItems and recordState.
     */
    public void buildLayers() {
        // layerContainers has a slot for every LayerId, but only the ids listed in layerIds get a
        // Container here. The rest stay null unless the number displays fill them below.
        int layer_id_num__ = layerIds.length;
        int layer_num__ = LayerId.ELayerIdRecord_Count.ordinal();
        layerContainers = new Container[layer_num__];
        for (int loop_i = 0; loop_i < layer_num__; loop_i++) {
            for (int loop_j = 0; loop_j < layer_id_num__; loop_j++) {
                if (loop_i == layerIds[loop_j].ordinal()) {
                    layerContainers[loop_i] = new Container();
                }
            }
        }

        backSteps = new Container[3];
        for (int i = 0; i < 3; i++) {
            backSteps[i] = new Container();
        }

        currentStep = new Container();

        endSteps = new Container[7];

        for (int loop_i = 0; loop_i < 7; loop_i++) {
            endSteps[loop_i] = new Container();
        }

        recordState.currentStep = currentStep;
        // demoSteps is the layerContainers array itself, so the number-display containers stored
        // into it later in this method are also visible through recordState.
        recordState.demoSteps = layerContainers;
        recordState.backSteps = backSteps;
        recordState.endSteps = endSteps;

        // Each Tween goes into both a local array and a recordState array. The arrays are
        // separate, but the Tween objects are shared, so the handler animates exactly what is
        // attached to the containers.
        int active_sprite_num__ = ActiveSpriteId.EActiveSpriteIdRecord_Count.ordinal();
        activeSprites = new Tween[active_sprite_num__];
        recordState.recordCursors = new Tween[active_sprite_num__];
        for (int loop_i = 0; loop_i < active_sprite_num__; loop_i++) {
            activeSprites[loop_i] = new Tween();
            recordState.recordCursors[loop_i] = activeSprites[loop_i];
        }

        int level_animation_num__ = 28;
        rankIcons = new Tween[level_animation_num__];
        recordState.levelAnimations = new Tween[level_animation_num__];
        for (int loop_i = 0; loop_i < level_animation_num__; loop_i++) {
            rankIcons[loop_i] = new Tween();
            recordState.levelAnimations[loop_i] = rankIcons[loop_i];
        }

        // recordState.rankAnimations points to the musicNames Tweens; musicNameSlots is not shared
        // with recordState.
        musicNames = new Tween[7];
        musicNameSlots = new Tween[7];
        recordState.rankAnimations = new Tween[7];
        for (int loop_i = 0; loop_i < 7; loop_i++) {
            musicNames[loop_i] = new Tween();
            musicNameSlots[loop_i] = new Tween();
            recordState.rankAnimations[loop_i] = musicNames[loop_i];
        }

        comboAnimations = new Tween[7];
        progressAnimations = new Tween[7];
        scoreAnimations = new Tween[7];
        plateAnimations = new Tween[7];
        recordState.comboAnimations = new Tween[7];
        recordState.progressAnimations = new Tween[7];
        recordState.scoreAnimations = new Tween[7];
        recordState.plateAnimations = new Tween[7];
        for (int i = 0; i < 7; i++) {
            comboAnimations[i] = new Tween();
            progressAnimations[i] = new Tween();
            scoreAnimations[i] = new Tween();
            plateAnimations[i] = new Tween();
            recordState.comboAnimations[i] = comboAnimations[i];
            recordState.progressAnimations[i] = progressAnimations[i];
            recordState.scoreAnimations[i] = scoreAnimations[i];
            recordState.plateAnimations[i] = plateAnimations[i];
        }

		leftAnimations = new Tween[3];
		rightAnimations = new Tween[3];
		scrollAnimations = new Tween[3];
		hiddenAnimations = new Tween[3];
		recordState.leftAnimations = new Tween[3];
		recordState.rightAnimations = new Tween[3];
		recordState.scrollAnimations = new Tween[3];
		recordState.hiddenAnimations = new Tween[3];
        for (int i = 0; i < 3; i++) {
	       	leftAnimations[i] = new Tween();
		   	rightAnimations[i] = new Tween();
		   	scrollAnimations[i] = new Tween();
		   	hiddenAnimations[i] = new Tween();
		   	recordState.leftAnimations[i]=leftAnimations[i];
		   	recordState.rightAnimations[i]=rightAnimations[i];
		   	recordState.scrollAnimations[i]=scrollAnimations[i];
		   	recordState.hiddenAnimations[i]=hiddenAnimations[i];
        }

        // recordState.cursorStates and recordState.layerIcons receive these arrays themselves, not
        // copies.
        int sprite_anim_num__ = RecordSpriteAnimId.ESpriteAnimIdRecord_Count.ordinal();
        sprites = new ImageActor[sprite_anim_num__];
        for (int loop_i = 0; loop_i < sprite_anim_num__; loop_i++) {
            sprites[loop_i] = new ImageActor();
        }
        recordState.cursorStates = sprites;

        int font_sprite_num__ = RecordFontTextId.EROFontTextId_Count.ordinal();
        fontSprites = new TextActor[font_sprite_num__];
        for (int loop_i = 0; loop_i < font_sprite_num__; loop_i++) {
            fontSprites[loop_i] = new TextActor();
        }
        recordState.layerIcons = fontSprites;

        // Each fixed element follows the same steps: pick its Tween, take its position from
        // RecordSpriteData.spritePositions, set the sprite handle, truncate the position to int,
        // set state, and add it to a layer container. The layer it joins sets its draw order,
        // because layers are drawn in LayerId order.
        Tween tween = null;
        Vec2 sprite_pos = null;
        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_PlateFrame.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_PlateFrame.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_PlateFrame.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        tween.state = 0;
        layerContainers[LayerId.ELayerIdRecord_RecordGameModeUnderPlate.ordinal()].addChild(tween);

        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_PlateRing.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_PlateRing.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_PlateRing.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        tween.state = 0;
        layerContainers[LayerId.ELayerIdRecord_RecordGameModeUnderPlate.ordinal()].addChild(tween);

        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_ScoreTable.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_ScoreTable.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_ScoreTable01.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        tween.state = 0;
        layerContainers[LayerId.ELayerIdRecord_RecordGameModeMainFrame.ordinal()].addChild(tween);

        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_Difficulty.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_Difficulty.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_Diffculty.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        tween.state = 0;
        layerContainers[LayerId.ELayerIdRecord_RecordGameModeUnderLevel.ordinal()].addChild(tween);

        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_RankLarge.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_RankLarge.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_Rank1_AAA.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        tween.state = 0;
        layerContainers[LayerId.ELayerIdRecord_RecordGameMode.ordinal()].addChild(tween);

        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_CursorLeft.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorLeft.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_RecordCursorLeft.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        // Both record cursors start with state 1; the other fixed elements that set state start at
        // 0.
        tween.state = 1;
        layerContainers[LayerId.ELayerIdRecord_RecordGameMode.ordinal()].addChild(tween);

        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_CursorRight.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorRight.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_RecordCursorRight.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        tween.state = 1;
        layerContainers[LayerId.ELayerIdRecord_RecordGameMode.ordinal()].addChild(tween);

        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_MaxComboFrame.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_MaxComboFrame.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_MaxComboHighScoreFrame.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        tween.state = 0;
        layerContainers[LayerId.ELayerIdRecord_RecordGameMode.ordinal()].addChild(tween);

        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_MaxComboStr.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_MaxComboStr.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_MaxCombo.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        tween.state = 0;
        layerContainers[LayerId.ELayerIdRecord_RecordGameMode.ordinal()].addChild(tween);

        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_ScoreStr.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_ScoreStr.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_HighScore_Score.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        tween.state = 0;
        layerContainers[LayerId.ELayerIdRecord_RecordGameMode.ordinal()].addChild(tween);

        // The max combo slash uses the NumberF_Slash handle loaded from the t_03_resident texture.
        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_MaxComboSlash.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_MaxComboSlash.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_NumberF_Slash.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        tween.state = 0;
        layerContainers[LayerId.ELayerIdRecord_RecordGameMode.ordinal()].addChild(tween);


        // The four scroll icons do not set state, so they keep whatever state a new Tween starts
        // with.
        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconUpFrame.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_ScrollIconUpFrame.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_Scroll_UpFrame.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        layerContainers[LayerId.ELayerIdRecord_RecordGameMode.ordinal()].addChild(tween);
        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconDownFrame.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_ScrollIconDownFrame.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_Scroll_DownFrame.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        layerContainers[LayerId.ELayerIdRecord_RecordGameMode.ordinal()].addChild(tween);
        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconUp.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_ScrollIconUp.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_Scroll_Up1.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        layerContainers[LayerId.ELayerIdRecord_RecordGameMode.ordinal()].addChild(tween);
        tween = activeSprites[ActiveSpriteId.EActiveSpriteIdRecord_ScrollIconDown.ordinal()];
        sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_ScrollIconDown.ordinal()];
        tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_Scroll_Down1.ordinal()]);
        tween.setPosition((int) sprite_pos.x, (int) sprite_pos.y, 0);
        layerContainers[LayerId.ELayerIdRecord_RecordGameMode.ordinal()].addChild(tween);

        // Rank icons form a grid of 4 columns and 7 rows, with column i % 4 and row i / 4. For
        // example, i = 9 lands at column 1, row 2, which is base.x + offset.x and base.y + 2 *
        // offset.y, and joins endSteps[2], so the whole row is drawn with that step. All 28 start
        // with the Rank2_AAA handle.
        for (int loop_i = 0; loop_i < 28; loop_i++) {// high score rank icons, four per row
            tween = rankIcons[loop_i];
            sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_HighScoreRankS.ordinal()];
            Vec2 sprite_offset = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_HighScoreRankSOffset.ordinal()];
            tween.setHandle(spriteHandles[RecordLoadSpriteId.ELoadSpriteIdRecord_Rank2_AAA.ordinal()]);
            tween.state = 0;
            tween.setPositionFloat((sprite_pos.x + sprite_offset.x * (loop_i % 4)), (sprite_pos.y + sprite_offset.y * 
                (loop_i / 4)), 0.0f);
            endSteps[(loop_i / 4)].addChild(tween);
        }
        // One music name per row, each added to the matching endSteps row. Its x is the truncated
        // base x, and its y grows by offset.y per row from the truncated base y. Reading entries 0
        // to 6 needs recordItems, and so the music count, to hold at least seven entries;
        // otherwise get throws IndexOutOfBoundsException.
        for (int loop_i = 0; loop_i < 7; loop_i++) {// high score music names
            tween = musicNames[loop_i];
            sprite_pos = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_HighScoreMusicName.ordinal()];
            Vec2 sprite_offset = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_CursorOffset.ordinal()];
            tween.setHandle(recordState.recordItems.get(loop_i));
            tween.state = 0;
            tween.setPositionFloat((float) (int) sprite_pos.x, ((int) sprite_pos.y + sprite_offset.y * 
                loop_i), 0.0f);
            endSteps[loop_i].addChild(tween);
        }

        // The number manager is reset before any slot is created.
        numberSprites = new NumberSpriteManager();
        numberSprites.reset();

        // numberSpriteIds maps each NumberSpriteId to the slot id returned by createSlot.
        // recordState.animOffsets is this same array, so the handler can reach the slots through
        // it.
        numberSpriteIds = new int[NumberSpriteId.ENumberSpriteId_Count.ordinal()];
        recordState.spriteState = numberSprites;
        recordState.animOffsets = numberSpriteIds;

        Vec2 sprite_pos2 = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_MaxComboLeft.ordinal()];
        // Each number display creates a slot and stores the slot's container in a number layer, so
        // update draws it in LayerId order with the other layers. Each display starts with color 1
        // and value 0 at its fixed position. The two max combo displays pass 4 to createSlot; the
        // score display passes 0.
        numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo1.ordinal()] = numberSprites.createSlot(4);
        layerContainers[LayerId.ELayerIdRecord_RecordGameModeNumberMaxCombo1.ordinal()] = numberSprites.getSprite(numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo1.ordinal()]);
        numberSprites.setColor(numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo1.ordinal()], 1);
        numberSprites.setPosition(numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo1.ordinal()], (int) sprite_pos2.x, (int) sprite_pos2.y, 0);
        numberSprites.setValue(numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo1.ordinal()], 0);

        sprite_pos2 = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_MaxComboRight.ordinal()];
        numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo2.ordinal()] = numberSprites.createSlot(4);
        layerContainers[LayerId.ELayerIdRecord_RecordGameModeNumberMaxCombo2.ordinal()] = numberSprites.getSprite(numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo2.ordinal()]);
        numberSprites.setColor(numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo2.ordinal()], 1);
        numberSprites.setPosition(numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo2.ordinal()], (int) sprite_pos2.x, (int) sprite_pos2.y, 0);
        numberSprites.setValue(numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreMaxCombo2.ordinal()], 0);

        sprite_pos2 = RecordSpriteData.spritePositions[RecordPositionId.EPositionIdRecord_Score.ordinal()];
        numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreScore.ordinal()] = numberSprites.createSlot(0);
        layerContainers[LayerId.ELayerIdRecord_RecordGameModeNumberScore.ordinal()] = numberSprites.getSprite(numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreScore.ordinal()]);
        numberSprites.setColor(numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreScore.ordinal()], 1);
        numberSprites.setPosition(numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreScore.ordinal()], (int) sprite_pos2.x, (int) sprite_pos2.y, 0);
        numberSprites.setValue(numberSpriteIds[NumberSpriteId.ENumberSpriteId_HighScoreScore.ordinal()], 0);
    }

	/**
	 * Shared with the state handler. It is created in loadSprites and dropped at the end of
	 * onFinish.
	 */
	RecordScreenState recordState;
    /**
     * Indexed by RecordState ordinal; only the RecordGameMode slot is filled.
     */
    RecordStateBase[] stateHandlers;
    /**
     * Texture ids indexed by RecordDataFile ordinal, released in onFinish after all sprites.
     */
    int[] pngIds;
    /**
     * Indexed by RecordLoadSpriteId ordinal; -1 marks a slot that was not drawn and must not be
     * released.
     */
    int[] spriteHandles;
    CloudBackground background;
    NumberSpriteManager numberSprites;
    /**
     * Slot ids from numberSprites, indexed by NumberSpriteId ordinal.
     */
    int[] numberSpriteIds;
    /**
     * Indexed by LayerId ordinal; a slot is null where no container exists.
     */
    Container[] layerContainers;
    Container currentStep;
    Container[] backSteps;
    /**
     * Seven rows, each holding four rank icons and one music name.
     */
    Container[] endSteps;
    Tween[] activeSprites;
    Tween[] leftAnimations;
    Tween[] rightAnimations;
    Tween[] scrollAnimations;
    Tween[] hiddenAnimations;
    ImageActor[] sprites;
    TextActor[] fontSprites;
    Tween[] rankIcons;
    Tween[] musicNames;
    Tween[] musicNameSlots;
    Tween[] progressAnimations;
    Tween[] comboAnimations;
    Tween[] scoreAnimations;
    Tween[] plateAnimations;

    /**
     * Sound ids whose status loadSprites queries before loading textures.
     */
    static int[] clearSoundIds = {	
		59,
		60,
		63,
		67,
		58,
		64,
		45
	};

    /**
     * Indexed by RecordLoadSpriteId ordinal in loadSprites, so entries must stay in that enum's
     * order.
     */
    static SpriteUV[] spriteIds = {
        SpriteUV.ESpriteUV_t_03_resident__Colon,
        SpriteUV.ESpriteUV_t_03_resident__Colon_Shadow,
        SpriteUV.ESpriteUV_t_03_resident__NumB_0,
        SpriteUV.ESpriteUV_t_03_resident__NumB_1,
        SpriteUV.ESpriteUV_t_03_resident__NumB_2,
        SpriteUV.ESpriteUV_t_03_resident__NumB_3,
        SpriteUV.ESpriteUV_t_03_resident__NumB_4,
        SpriteUV.ESpriteUV_t_03_resident__NumB_5,
        SpriteUV.ESpriteUV_t_03_resident__NumB_6,
        SpriteUV.ESpriteUV_t_03_resident__NumB_7,
        SpriteUV.ESpriteUV_t_03_resident__NumB_8,
        SpriteUV.ESpriteUV_t_03_resident__NumB_9,
        SpriteUV.ESpriteUV_t_03_resident__NumB_Shadow0,
        SpriteUV.ESpriteUV_t_03_resident__Comma,
        SpriteUV.ESpriteUV_t_03_resident__CommaShadow,
        SpriteUV.ESpriteUV_t_03_resident__NumC_0,
        SpriteUV.ESpriteUV_t_03_resident__NumC_1,
        SpriteUV.ESpriteUV_t_03_resident__NumC_2,
        SpriteUV.ESpriteUV_t_03_resident__NumC_3,
        SpriteUV.ESpriteUV_t_03_resident__NumC_4,
        SpriteUV.ESpriteUV_t_03_resident__NumC_5,
        SpriteUV.ESpriteUV_t_03_resident__NumC_6,
        SpriteUV.ESpriteUV_t_03_resident__NumC_7,
        SpriteUV.ESpriteUV_t_03_resident__NumC_8,
        SpriteUV.ESpriteUV_t_03_resident__NumC_9,
        SpriteUV.ESpriteUV_t_03_resident__NumC_Shadow0,
        SpriteUV.ESpriteUV_t_03_resident__NumD_0,
        SpriteUV.ESpriteUV_t_03_resident__NumD_1,
        SpriteUV.ESpriteUV_t_03_resident__NumD_2,
        SpriteUV.ESpriteUV_t_03_resident__NumD_3,
        SpriteUV.ESpriteUV_t_03_resident__NumD_4,
        SpriteUV.ESpriteUV_t_03_resident__NumD_5,
        SpriteUV.ESpriteUV_t_03_resident__NumD_6,
        SpriteUV.ESpriteUV_t_03_resident__NumD_7,
        SpriteUV.ESpriteUV_t_03_resident__NumD_8,
        SpriteUV.ESpriteUV_t_03_resident__NumD_9,
        SpriteUV.ESpriteUV_t_03_resident__NumD_Shadow0,
        SpriteUV.ESpriteUV_t_03_resident__NumE_0,
        SpriteUV.ESpriteUV_t_03_resident__NumE_1,
        SpriteUV.ESpriteUV_t_03_resident__NumE_2,
        SpriteUV.ESpriteUV_t_03_resident__NumE_3,
        SpriteUV.ESpriteUV_t_03_resident__NumE_4,
        SpriteUV.ESpriteUV_t_03_resident__NumE_5,
        SpriteUV.ESpriteUV_t_03_resident__NumE_6,
        SpriteUV.ESpriteUV_t_03_resident__NumE_7,
        SpriteUV.ESpriteUV_t_03_resident__NumE_8,
        SpriteUV.ESpriteUV_t_03_resident__NumE_9,
        SpriteUV.ESpriteUV_t_03_resident__NumE_Shadow0,
        SpriteUV.ESpriteUV_t_03_resident__NumF_0,
        SpriteUV.ESpriteUV_t_03_resident__NumF_1,
        SpriteUV.ESpriteUV_t_03_resident__NumF_2,
        SpriteUV.ESpriteUV_t_03_resident__NumF_3,
        SpriteUV.ESpriteUV_t_03_resident__NumF_4,
        SpriteUV.ESpriteUV_t_03_resident__NumF_5,
        SpriteUV.ESpriteUV_t_03_resident__NumF_6,
        SpriteUV.ESpriteUV_t_03_resident__NumF_7,
        SpriteUV.ESpriteUV_t_03_resident__NumF_8,
        SpriteUV.ESpriteUV_t_03_resident__NumF_9,
        SpriteUV.ESpriteUV_t_03_resident__NumF_Shadow0,
        SpriteUV.ESpriteUV_t_03_resident__NumF_Slash,
        SpriteUV.ESpriteUV_t_06a_records__ScoreTable_1,
        SpriteUV.ESpriteUV_t_06a_records__ScoreTable_2,
        SpriteUV.ESpriteUV_t_06a_records__ScoreTable_3,
        SpriteUV.ESpriteUV_t_06a_records__BlackFrame,
        SpriteUV.ESpriteUV_t_06a_records__ColorPanel,
        SpriteUV.ESpriteUV_t_06a_records__CursorFrame,
        SpriteUV.ESpriteUV_t_06a_records__line,
        SpriteUV.ESpriteUV_t_06b_records__Level,
        SpriteUV.ESpriteUV_t_06b_records__ProgressGauge_Frame,
        SpriteUV.ESpriteUV_t_06b_records__ProgressGauge_Main,
        SpriteUV.ESpriteUV_t_06b_records__Corse_Cleared,
        SpriteUV.ESpriteUV_t_06b_records__Endless_StageCleared,
        SpriteUV.ESpriteUV_t_06b_records__Endless_Time,
        SpriteUV.ESpriteUV_t_06b_records__RecordCursor1Left,
        SpriteUV.ESpriteUV_t_06b_records__RecordCursor1Right,
        SpriteUV.ESpriteUV_t_06b_records__HighScore_Score,
        SpriteUV.ESpriteUV_t_06b_records__TutorialWindow,
        SpriteUV.ESpriteUV_t_06b_records__MaxCombo,
        SpriteUV.ESpriteUV_t_06b_records__MaxComboHighScoreFrame,
        SpriteUV.ESpriteUV_t_06b_records__MaxComboCourseFrame,
        SpriteUV.ESpriteUV_t_06b_records__MaxComboEndlessFrame,
        SpriteUV.ESpriteUV_t_06b_records__PlateFrame,
        SpriteUV.ESpriteUV_t_06b_records__PlateRing,
        SpriteUV.ESpriteUV_t_08_rank__Rank_1_AAA,
        SpriteUV.ESpriteUV_t_08_rank__Rank_1_AA,
        SpriteUV.ESpriteUV_t_08_rank__Rank_1_A,
        SpriteUV.ESpriteUV_t_08_rank__Rank_1_B,
        SpriteUV.ESpriteUV_t_08_rank__Rank_1_C,
        SpriteUV.ESpriteUV_t_08_rank__Rank_1_D,
        SpriteUV.ESpriteUV_t_08_rank__Rank_1_E,
        SpriteUV.ESpriteUV_t_08_rank__Rank_2_AAA,
        SpriteUV.ESpriteUV_t_08_rank__Rank_2_AA,
        SpriteUV.ESpriteUV_t_08_rank__Rank_2_A,
        SpriteUV.ESpriteUV_t_08_rank__Rank_2_B,
        SpriteUV.ESpriteUV_t_08_rank__Rank_2_C,
        SpriteUV.ESpriteUV_t_08_rank__Rank_2_D,
        SpriteUV.ESpriteUV_t_08_rank__Rank_2_E,
        SpriteUV.ESpriteUV_t_09_title_info__Scroll_Up1,
        SpriteUV.ESpriteUV_t_09_title_info__Scroll_Down1,
        SpriteUV.ESpriteUV_t_09_title_info__Scroll_Up2,
        SpriteUV.ESpriteUV_t_09_title_info__Scroll_Down2,
        SpriteUV.ESpriteUV_t_09_title_info__Scroll_UpFrame,
        SpriteUV.ESpriteUV_t_09_title_info__Scroll_DownFrame,
        SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime1,
        SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime2,
        SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime3,
        SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime4,
        SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime5,
        SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime11,
        SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime12,
        SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime13,
        SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime14,
        SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime15,
        SpriteUV.ESpriteUV_t_35_course_name__CourseName01,
        SpriteUV.ESpriteUV_t_35_course_name__CourseName02,
        SpriteUV.ESpriteUV_t_35_course_name__CourseName03,
        SpriteUV.ESpriteUV_t_35_course_name__CourseName04,
        SpriteUV.ESpriteUV_t_35_course_name__CourseName05,
        SpriteUV.ESpriteUV_t_35_course_name__CourseName06,
        SpriteUV.ESpriteUV_t_35_course_name__CourseName07,
        SpriteUV.ESpriteUV_t_35_course_name__CourseName08,
        SpriteUV.ESpriteUV_t_35_course_name__CourseName09,
        SpriteUV.ESpriteUV_t_35_course_name__CourseName10,
        SpriteUV.ESpriteUV_t_35_course_name__CourseName11,
        SpriteUV.ESpriteUV_t_35_course_name__CourseName12,
        SpriteUV.ESpriteUV_t_35_course_name__LevelNormal,
        SpriteUV.ESpriteUV_t_35_course_name__LevelDiffcult,
        SpriteUV.ESpriteUV_t_28_bar__Kurowaku,
        SpriteUV.ESpriteUV_t_28_bar__ColorPanel,
        SpriteUV.ESpriteUV_t_28_bar__FuchiCursor
    };

    /**
     * The layers for which buildLayers creates containers and which onFinish disposes. Other layer
     * slots stay null unless the number displays fill them.
     */
    static LayerId[] layerIds = {
		LayerId.ELayerIdRecord_SelectRecord,
        LayerId.ELayerIdRecord_RecordGameModeMainFrame,
        LayerId.ELayerIdRecord_RecordGameModeUnderPlate,
        LayerId.ELayerIdRecord_RecordGameModeUnderLevel,
        LayerId.ELayerIdRecord_RecordGameMode
	};

}
