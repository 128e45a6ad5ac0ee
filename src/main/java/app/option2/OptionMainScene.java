/*
 * Hosts the options menu. It loads textures and sprites, builds the sprite containers, and shares
 * one OptionScreenState with four page handlers, of which only the one at state.cursor is updated
 * each frame. A page asks for a change by setting exitIndex: update switches pages for 0 to 3 and
 * ends the task with counter 1 or 2 for 4 or 5. initialize must load assets before building the
 * scene and must attach the shared timers before the first page initializes. onFinish writes the
 * settings back and releases animations, sprites and textures.
 */
package app.option2;

import app.sprite.GameState;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.sprite.Task;
import app.game.BackgroundColor;
import app.game.CloudBackground;
import app.game.CommonMenu;
import app.game.CommonMenuTitle;
import app.game.MenuStatus;
import app.game.MenuTitle;
import app.option.OptionSettings;
import app.util.EasedFloat;
import app.util.FloatAnimator;
import app.render.AnimationManager;
import app.render.Rect2;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.render.Vec2;
import app.container.Container;
import app.sprite2.ImageActor;
import app.sprite2.TextActor;
import app.sprite2.Tween;
import app.stage.SoundManager;

public class OptionMainScene extends Task {
   /**
    * This file uses indices 2, 5, 6, 7, 8 and 9: the row label offset, the two copies of sprite 2,
    * the value labels, and the two animated text boxes.
    */
   private static final Vec2[] positions = new Vec2[]{new Vec2(0, 78), new Vec2(0, 49), new Vec2(10, 7), new Vec2(200, 7), new Vec2(0, -3), new Vec2(10, 352), new Vec2(160, 352), new Vec2(40, 369), new Vec2(-3, 364), new Vec2(276, 364)};
   private static final String[] imageNames = new String[]{"t_06a_records.png", "t_06b_records.png", "t_12_soundframe.png", "t_28_bar.png"};
   /**
    * Array order decides which texture each sprite comes from in loadTextures: 0–1 from texture 0,
    * 2 from texture 1, 3–12 from texture 2, and 13–15 from texture 3.
    */
   private static final SpriteUV[] spriteIds = new SpriteUV[]{SpriteUV.ESpriteUV_t_06a_records__IconLeft, SpriteUV.ESpriteUV_t_06a_records__IconRight, SpriteUV.ESpriteUV_t_06b_records__TutorialWindow, SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime1, SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime2, SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime3, SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime4, SpriteUV.ESpriteUV_t_12_soundframe__FrameRightAnime5, SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime11, SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime12, SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime13, SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime14, SpriteUV.ESpriteUV_t_12_soundframe__FrameLeftAnime15, SpriteUV.ESpriteUV_t_28_bar__Kurowaku, SpriteUV.ESpriteUV_t_28_bar__ColorPanel, SpriteUV.ESpriteUV_t_28_bar__FuchiCursor};
   /**
    * Each row lists sprite indices for one animation and ends in -1: group 0 uses sprites 3–7 and
    * group 1 uses sprites 8–12.
    */
   static int[][] spriteGroups = new int[][]{{3, 4, 5, 6, 7, -1}, {8, 9, 10, 11, 12, -1}};
   static int[] soundIds = new int[]{59, 60, 45, 63, 55, 64};
   Container bgSprite;
   CloudBackground background;
   CommonMenu menuHeader;
   OptionScreenState state = new OptionScreenState();
   /**
    * Indexed by state.cursor, and by exitIndex values 0–3 when switching.
    */
   OptionMenuState[] sceneHandlers = new OptionMenuState[4];
   int[] textureIds = new int[4];
   /**
    * Handles for the 16 sprites, also given to the pages as state.offsets.
    */
   int[] spriteHandles = new int[16];
   /**
    * Animation handles built from spriteGroups in loadTextures and released in onFinish.
    */
   int[] bgmHandles = new int[2];
   Container[] leftSprites = new Container[2];
   Container[] rightSprites = new Container[3];
   Tween[] buttonSprites = new Tween[5];
   Tween[] sideCells = new Tween[3];
   Tween[] cellsMiddle = new Tween[3];
   Tween[] cellsBottom = new Tween[3];
   Tween[] cellsTop = new Tween[3];
   ImageActor[] textBoxes = new ImageActor[2];
   TextActor[] effectsA = new TextActor[3];
   TextActor[] effectsB = new TextActor[3];
   TextActor[] effectsC = new TextActor[3];
   /**
    * Shared as view.timers; OptionGameScene uses 0–2 for row x, 7 for the dancer height and 8 for
    * the row stagger.
    */
   FloatAnimator[] rowSprites = new FloatAnimator[9];
   /**
    * Shared as view.tweens; OptionGameScene uses 0–2 for row y.
    */
   EasedFloat[] columnSprites = new EasedFloat[4];

   /**
    * The old page's onFinish runs while cursor still names it, and the new page initializes before
    * cursor moves, so update drives the new page from the next frame.
    */
   private void switchHandler(int index) {
      this.sceneHandlers[this.state.cursor].onFinish();
      this.sceneHandlers[index].initialize();
      this.state.cursor = index;
   }

   private void loadTextures() {
      // Queries each listed sound's status, loads the four textures, cuts the 16 sprites from
      // them, and then builds the two frame animations from those sprites.
      SoundManager soundManager = SoundManager.getInstance();

      int count = soundIds.length;
      for(int j = 0; j < count; ++j) {
         soundManager.getStatus(soundIds[j]);
      }

      int i;
      for(i = 0; i < 4; ++i) {
         this.textureIds[i] = TextureManager.load(imageNames[i]);
      }
      for(i = 0; i <= 1; ++i) {
         this.spriteHandles[i] = SpriteTable.drawSprite(this.textureIds[0], spriteIds[i], "OptionMainMode");
      }
      for(i = 2; i <= 2; ++i) {
         this.spriteHandles[i] = SpriteTable.drawSprite(this.textureIds[1], spriteIds[i], "OptionMainMode");
      }
      for(i = 3; i <= 12; ++i) {
         this.spriteHandles[i] = SpriteTable.drawSprite(this.textureIds[2], spriteIds[i], "OptionMainMode");
      }
      for(i = 13; i <= 15; ++i) {
         this.spriteHandles[i] = SpriteTable.drawSprite(this.textureIds[3], spriteIds[i], "OptionMainMode");
      }
      this.state.offsets = this.spriteHandles;

      // each group lists sprite indices, terminated by -1
      for(i = 0; i < 2; ++i) {
         this.bgmHandles[i] = AnimationManager.createAnimation();

         // frame counts up from 0, so the k-th sprite of group i becomes frame k of animation i.
         for(int frame = 0; spriteGroups[i][frame] != -1; ++frame) {
            int spriteIndex = spriteGroups[i][frame];
            AnimationManager.addFrameGlobal(this.bgmHandles[i], this.spriteHandles[spriteIndex], frame, 1);
         }
      }
   }

   /**
    * Creates the containers and actors and publishes them on the shared state under the names the
    * pages use: leftSprites become dancerSprites, rightSprites the row containers, and bgSprite
    * the cursor. Each row gets a side cell from sprite 13, two cells from sprite 14 (the top one
    * disabled) and two labels. The cursor holds sprite 15 plus sprites 0 and 1, disabled, which
    * tryConfirm tests as arrows 1 and 2. Only leftSprites[0] receives children.
    */
   private void buildScene() {
      int i;
      for(i = 0; i < 2; ++i) {
         this.leftSprites[i] = new Container();
      }
      for(i = 0; i < 3; ++i) {
         this.rightSprites[i] = new Container();
      }
      this.bgSprite = new Container();
      this.state.dancerSprites = this.leftSprites;
      this.state.judgeSprites = this.rightSprites;
      this.state.cursorSprite = this.bgSprite;
      for(i = 0; i < 5; ++i) {
         this.buttonSprites[i] = new Tween();
      }
      this.state.arrowGroupA = this.buttonSprites;
      i = 0;

      // The first three passes create the label triples; once i reaches 3, the rest of the scene
      // is wired up and the method returns.
      while(true) {
         if(i >= 3) {
            this.state.gaugeLabels = this.effectsA;
            this.state.optionLabels = this.effectsB;
            this.state.valueLabels = this.effectsC;
            for(i = 0; i < 2; ++i) {
               this.textBoxes[i] = new ImageActor();
            }
            this.state.timingMarkers = this.textBoxes;
            for(i = 0; i < 3; ++i) {
               this.sideCells[i] = new Tween();
               this.cellsMiddle[i] = new Tween();
               this.cellsTop[i] = new Tween();
            }
            this.state.arrowGroupB = this.sideCells;
            this.state.arrowGroupC = this.cellsMiddle;
            this.state.arrowGroupD = this.cellsTop;

            Tween tween;
            for(i = 0; i < 3; ++i) {
               tween = this.sideCells[i];
               tween.setHandle(this.spriteHandles[13]);
               tween.setPosition(0, 0, 0);
               tween.state = 0;
               this.rightSprites[i].addChild(tween);
               tween = this.cellsTop[i];
               tween.setHandle(this.spriteHandles[14]);
               tween.setPosition(0, 0, 0);
               tween.state = 0;
               tween.enabled = false;
               this.rightSprites[i].addChild(tween);
               tween = this.cellsMiddle[i];
               tween.setHandle(this.spriteHandles[14]);
               tween.setPosition(0, 0, 0);
               tween.state = 0;
               this.rightSprites[i].addChild(tween);
               // Rows start at (-320, 480), like the cursor, until a page positions them.
               this.rightSprites[i].setPosition(-320, 480);
            }

            this.bgSprite.setPosition(-320, 480);

            ImageActor textBox = this.textBoxes[0];
            textBox.initTexture(this.bgmHandles[1], false);
            Vec2 position = positions[8];
            textBox.setPositionFloat(position.x, position.y, 0.0F);
            textBox.state = 0;
            this.leftSprites[0].addChild(textBox);
            textBox = this.textBoxes[1];
            textBox.initTexture(this.bgmHandles[0], false);
            position = positions[9];
            textBox.setPositionFloat(position.x, position.y, 0.0F);
            textBox.state = 0;
            this.leftSprites[0].addChild(textBox);
            tween = this.buttonSprites[3];
            tween.setHandle(this.spriteHandles[2]);
            position = positions[5];
            tween.setPositionFloat(position.x, position.y, 0.0F);
            tween.state = 0;
            this.leftSprites[0].addChild(tween);
            tween = this.buttonSprites[4];
            tween.setHandle(this.spriteHandles[2]);
            position = positions[6];
            tween.setPositionFloat(position.x, position.y, 0.0F);
            tween.state = 0;
            // The second copy of sprite 2 is turned 180 degrees against the first.
            tween.rotation = 180.0F;
            this.leftSprites[0].addChild(tween);
            tween = this.buttonSprites[0];
            tween.setHandle(this.spriteHandles[15]);
            tween.setPosition(0, 0, 0);
            tween.state = 0;
            this.bgSprite.addChild(tween);
            tween = this.buttonSprites[1];
            tween.setHandle(this.spriteHandles[0]);
            tween.setPosition(0, 0, 0);
            tween.state = 5;
            tween.enabled = false;
            this.bgSprite.addChild(tween);
            tween = this.buttonSprites[2];
            tween.setHandle(this.spriteHandles[1]);
            tween.setPosition(0, 0, 0);
            tween.state = 0;
            tween.enabled = false;
            this.bgSprite.addChild(tween);
            position = positions[2];
            Vec2 labelPosition = new Vec2();
            labelPosition.x = position.x;
            labelPosition.y = position.y;

            TextActor label;
            for (i = 0; i < 3; ++i) {
                (label = this.effectsA[i]).setPositionFloat(labelPosition.x, labelPosition.y, 0.0F);
                label.state = 5;
                this.rightSprites[i].addChild(label);
            }

            position = positions[7];

            for (i = 0; i < 3; ++i) {
                (label = this.effectsC[i]).setPositionFloat(position.x, position.y, 0.0F);
                label.state = 0;
                this.leftSprites[0].addChild(label);
            }

            // Option labels get no position here, because drawRow passes one with each text it
            // sets.
            for (i = 0; i < 3; ++i) {
                (label = this.effectsB[i]).state = 5;
                this.rightSprites[i].addChild(label);
            }
            return;
         }

         this.effectsA[i] = new TextActor();
         this.effectsB[i] = new TextActor();
         this.effectsC[i] = new TextActor();
         ++i;
      }
   }

   @Override
   public void lateUpdate() {
      this.background.draw();
      this.menuHeader.draw();

      int i;
      for(i = 0; i < 2; ++i) {
         this.leftSprites[i].draw();
      }

      for(i = 0; i < 3; ++i) {
         this.rightSprites[i].draw();
      }

      this.bgSprite.draw();
   }

   @Override
   public boolean update() {
      this.background.update();
      this.menuHeader.update();
      this.bgSprite.update();
      this.sceneHandlers[this.state.cursor].update();
      // 0-3 switch to another handler; 4 and 5 leave the scene
      if(this.state.exitIndex >= 0 && this.state.exitIndex < 4) {
         this.switchHandler(this.state.exitIndex + 0 - 0);
         // Resetting to -1 makes each request switch pages only once.
         this.state.exitIndex = -1;
      } else {
         if(this.state.exitIndex == 4) {
            // Returning false ends the task; counter records which exit was taken, 1 for index 4
            // and 2 for index 5.
            this.counter = 1;
            return false;
         }

         if(this.state.exitIndex == 5) {
            this.counter = 2;
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean initialize() {
      GameState.getInstance().audio = new Rect2(1.0F, 1.0F, 1.0F, 1.0F);
      this.loadTextures();
      this.buildScene();
      OptionSettings settings = OptionSettings.getInstance();
      // The working copy of the settings lives in state.background, and onFinish writes it back.
      settings.copyTo(this.state.background);
      this.background = CloudBackground.getInstance();
      this.background.reset(BackgroundColor.EBGCoundColor_Purple);
      this.menuHeader = CommonMenu.getInstance();
      // Pages read back presses through the header as view.input.
      this.state.input = this.menuHeader;
      this.menuHeader.start(MenuStatus.ECommonMenuStatus_FadeInAdvance, 9, MenuTitle.ECommonMenuTitleStrLId_Options, CommonMenuTitle.ECommonMenuTitleStrSId_None);
      this.sceneHandlers[0] = new Crop();
      this.sceneHandlers[1] = new OptionGameScene();
      this.sceneHandlers[2] = new OptionMenuScreen();
      this.sceneHandlers[3] = new OptionModeState();
      this.state.cursor = 0;
      this.state.exitIndex = -1;
      this.state.selected = 0;
      this.state.confirmed = 0;
      this.state.frame = 0;

      // Every page gets the same state object, so selection, timers and sprites carry over between
      // pages.
      for(int i = 0; i < 4; ++i) {
         this.sceneHandlers[i].view = this.state;
      }

      this.state.finished = true;

      int i;
      for(i = 0; i < 9; ++i) {
         this.rowSprites[i] = new FloatAnimator();
      }

      for(i = 0; i < 4; ++i) {
         this.columnSprites[i] = new EasedFloat();
      }

      // Timers and tweens are attached before the first page initializes, because
      // OptionGameScene's initialize starts them.
      this.state.timers = this.rowSprites;
      this.state.tweens = this.columnSprites;
      // Crop, at index 0, is the first page shown.
      this.sceneHandlers[this.state.cursor].initialize();
      SoundManager.getInstance().play(7);
      this.state.state = 1;
      return true;
   }

   @Override
   public void onFinish() {
      // Writes the edited settings back, copies the colour style to the display rate, and replaces
      // the audio rect set to ones in initialize with zeros before dropping references.
      OptionSettings settings = OptionSettings.getInstance();
      settings.applyTo(this.state.background, true);
      GameState.getInstance().getDisplayInfo().rate = settings.getColorStyle();
      GameState.getInstance().audio = new Rect2(0.0F, 0.0F, 0.0F, 0.0F);
      int i;
      if(this.rowSprites != null) {
         for(i = 0; i < this.rowSprites.length; ++i) {
            this.rowSprites[i] = null;
         }

         this.rowSprites = null;
      }

      if(this.columnSprites != null) {
         for(i = 0; i < this.columnSprites.length; ++i) {
            this.columnSprites[i] = null;
         }

         this.columnSprites = null;
      }

      this.background = null;
      this.menuHeader = null;
      if(this.sceneHandlers != null) {
         for(i = 0; i < this.sceneHandlers.length; ++i) {
            this.sceneHandlers[i] = null;
         }

         this.sceneHandlers = null;
      }

      for(i = 0; i < 3; ++i) {
         this.effectsA[i] = null;
         this.effectsB[i] = null;
         this.effectsC[i] = null;
      }

      if(this.textBoxes != null) {
         for(i = 0; i < this.textBoxes.length; ++i) {
            this.textBoxes[i] = null;
         }

         this.textBoxes = null;
      }

      // Animations are released before the sprites they were built from, and sprites before the
      // textures they were cut from.
      if(this.bgmHandles != null) {
         for(i = 0; i < 2; ++i) {
            AnimationManager.releaseAnimation(this.bgmHandles[i]);
         }

         this.bgmHandles = null;
      }

      if(this.buttonSprites != null) {
         for(i = 0; i < 5; ++i) {
            this.buttonSprites[i] = null;
         }

         this.buttonSprites = null;
      }

      for(i = 0; i < 3; ++i) {
         this.sideCells[i] = this.cellsMiddle[i] = this.cellsTop[i] = null;
      }

      if(this.spriteHandles != null) {
         for(i = 0; i < 16; ++i) {
            SpriteRenderer.releaseSprite(this.spriteHandles[i]);
         }

         this.spriteHandles = null;
      }

      if(this.textureIds != null) {
         for(i = 0; i < 4; ++i) {
            TextureManager.release(this.textureIds[i]);
         }

         this.textureIds = null;
      }

      // Containers are disposed last, after the sprites they show have been released.
      if(this.leftSprites != null) {
         for(i = 0; i < this.leftSprites.length; ++i) {
            this.leftSprites[i].dispose();
            this.leftSprites[i] = null;
         }

         this.leftSprites = null;
      }

      if(this.rightSprites != null) {
         for(i = 0; i < this.rightSprites.length; ++i) {
            this.rightSprites[i].dispose();
            this.rightSprites[i] = null;
         }

         this.rightSprites = null;
      }

      if(this.bgSprite != null) {
         this.bgSprite.dispose();
         this.bgSprite = null;
      }
   }
}
