/*
 * Runs a scripted tutorial demo as a Task: initialize loads textures, builds sprites from the
 * static tables and starts an opening fade, update steps through three phases (fade in, main, fade
 * out), and lateUpdate draws. In the main phase each call scrolls the arrow layer, advances a step
 * counter and fires timed events from eventFrames. Those events show captions, flashes, finger
 * hints and panel glows, and they move a wobbling gauge toward a target value. The static tables
 * are read by enum ordinal, so their order must follow TutorialTextureId, TutorialSpriteLoadId,
 * EActiveSpriteIdTutorial, TutorialPositionId and TutorialEvent. A touch or the final event starts
 * the closing fade, after which update returns false and onFinish frees sprites, textures and
 * layers.
 */
package app.demo;

import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.sprite.Task;
import app.character.EffectManager;
import app.game.GameUtil;
import app.option.OptionSettings;
import com.obririx.android.ddrs_android.DDRS_Android;
import app.util.FadeOverlay;
import app.util.Stopwatch;
import app.util.TouchInput;
import app.render.Rect;
import app.render.Rect2;
import app.render.RenderUtil;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.render.Vec2;
import app.container.Container;
import app.sprite2.Tween;
import app.stage.SoundManager;

import static app.demo.DemoModeReturnCode.*;
import static app.demo.DemoTutorialModePhase.*;
import static app.demo.EActiveSpriteIdTutorial.*;
import static app.demo.TutorialArrowDirection.*;
import static app.demo.TutorialEvent.*;
import static app.demo.TutorialLayerId.*;
import static app.demo.TutorialPositionId.*;
import static app.demo.TutorialSpriteLoadId.*;
import static app.demo.TutorialTextureId.*;

public final class DemoTutorialMode extends Task
{
   /**
    * Multiplies by a fixed 30. advanceScroll is its only caller here, and toScreenPixels(1) gives
    * 30.
    */
   public float toScreenPixels(float f)
   {
      return 30.0f * f;
   }
   
   /**
    * Ordinal of the HowToPlay entry in the load table, exposed as a plain int.
    */
   public static final int howToPlaySpriteId = TutorialSpriteLoadId.ELoadSpriteIdTutorial_HowToPlay.ordinal();
   
   /**
    * Texture base names indexed by TutorialTextureId ordinal. loadTextures appends .png and loads
    * one texture per entry up to ELoadTextureIdTutorial_Count, so a new texture needs a name here
    * and an enum constant at the same position.
    */
   static String textureNames[] = {
      "t_01a_arrow_1",
      "t_01a_arrow_2",
      "t_01c_frame",
      "t_02_play",
      "t_23_tutorial"
   };
   
   /**
    * UV regions indexed by TutorialSpriteLoadId ordinal: loadTextures pairs spriteUvs[i] with
    * spriteIds[i], so this order must equal that enum's order. The four ArrowAnime frames of each
    * direction must stay consecutive, because updateArrowAnimation adds a 0 to 3 offset to the
    * ArrowAnime1 id of a direction.
    */
   static SpriteUV spriteUvs[] = {
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowTopBase_Left,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowTopBase_Down,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowTopBase_Up,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowTopBase_Right,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowTopWhite_Left,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowTopWhite_Down,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowTopWhite_Up,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowTopWhite_Right,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime1_Left,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime2_Left,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime3_Left,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime4_Left,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime1_Down,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime2_Down,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime3_Down,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime4_Down,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime1_Up,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime2_Up,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime3_Up,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime4_Up,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime1_Right,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime2_Right,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime3_Right,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowAnime4_Right,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowEffectMarvelousOk,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeStartBase_Left,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeStartBase_Down,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeStartBase_Up,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeStartBase_Right,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeEndBase_Left,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeEndBase_Down,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeEndBase_Up,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeEndBase_Right,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeStartWhite_Left,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeStartWhite_Down,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeStartWhite_Up,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeStartWhite_Right,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeEndWhite_Left,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeEndWhite_Down,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeEndWhite_Up,
      SpriteUV.ESpriteUV_t_01a_arrow__ArrowFreezeEndWhite_Right,
      SpriteUV.ESpriteUV_t_01c_frame__PanelLeft,
      SpriteUV.ESpriteUV_t_01c_frame__PanelDown,
      SpriteUV.ESpriteUV_t_01c_frame__PanelUp,
      SpriteUV.ESpriteUV_t_01c_frame__PanelRight,
      SpriteUV.ESpriteUV_t_01c_frame__WhitePanelLeft,
      SpriteUV.ESpriteUV_t_01c_frame__WhitePanelDown,
      SpriteUV.ESpriteUV_t_01c_frame__WhitePanelUp,
      SpriteUV.ESpriteUV_t_01c_frame__WhitePanelRight,
      SpriteUV.ESpriteUV_t_02_play__DanceGaugeTop,
      SpriteUV.ESpriteUV_t_02_play__DanceGaugeBottom,
      SpriteUV.ESpriteUV_t_02_play__GaugeGreen,
      SpriteUV.ESpriteUV_t_02_play__OK,
      SpriteUV.ESpriteUV_t_23_tutorial__HowToPlay,
      SpriteUV.ESpriteUV_t_23_tutorial__Tutorial01,
      SpriteUV.ESpriteUV_t_23_tutorial__Tutorial02,
      SpriteUV.ESpriteUV_t_23_tutorial__Tutorial03,
      SpriteUV.ESpriteUV_t_23_tutorial__Tutorial04,
      SpriteUV.ESpriteUV_t_23_tutorial__Tutorial05,
      SpriteUV.ESpriteUV_t_23_tutorial__Tutorial06,
      SpriteUV.ESpriteUV_t_23_tutorial__Tutorial07,
      SpriteUV.ESpriteUV_t_23_tutorial__Tutorial08,
      SpriteUV.ESpriteUV_t_23_tutorial__ArrowBlue01,
      SpriteUV.ESpriteUV_t_23_tutorial__ArrowBlue02,
      SpriteUV.ESpriteUV_t_23_tutorial__ArrowRed,
      SpriteUV.ESpriteUV_t_23_tutorial__ArrowGreen,
      SpriteUV.ESpriteUV_t_23_tutorial__FingerLeft,
      SpriteUV.ESpriteUV_t_23_tutorial__FingerRight
   };
   
   
   /**
    * One entry per live sprite, in EActiveSpriteIdTutorial order. createSprites builds sprites[i]
    * from spriteDefs[i], and the rest of the class indexes sprites by that enum's ordinal. The
    * fields feed createSprite as load id, state (lane), x (startBeat), y (endBeat) and layer
    * (kind). A kind of ELayerIdTutorial_Count means the sprite joins no container. Repeated load
    * ids, such as the two GaugeGreen or ArrowRed rows, give separate Tweens over one loaded
    * sprite.
    */
   static Marker spriteDefs[] = {
      new Marker(ELoadSpriteIdTutorial_ArrowAnime4_Left, 5, 9, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowAnime4_Down, 5, 88, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowAnime4_Up, 5, 169, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowAnime4_Right, 5, 248, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowTopBase_Left, 1, 9, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowTopBase_Down, 1, 88, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowTopBase_Up, 1, 169, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowTopBase_Right, 1, 248, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowTopWhite_Left, 1, 9, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowTopWhite_Down, 1, 88, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowTopWhite_Up, 1, 169, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowTopWhite_Right, 1, 248, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_PanelLeft, 5, 9, 302, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_PanelDown, 5, 99, 361, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_PanelUp, 5, 99, 246, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_PanelRight, 5, 196, 302, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_WhitePanelLeft, 5, 9, 302, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_WhitePanelDown, 5, 99, 361, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_WhitePanelUp, 5, 99, 246, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_WhitePanelRight, 5, 196, 302, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_DanceGaugeBottom, 5, 24, 4, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_GaugeGreen, 5, 24, 4, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_GaugeGreen, 5, 24, 4, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_DanceGaugeTop, 5, 2, 0, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_HowToPlay, 6, 12, 221, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_Tutorial01, 6, 11, 223, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_Tutorial02, 6, 39, 201, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_Tutorial03, 6, 23, 201, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_Tutorial04, 6, 63, 229, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_Tutorial05, 6, 58, 188, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_Tutorial06, 6, 8, 244, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_Tutorial07, 6, 24, 202, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_Tutorial08, 6, 7, 230, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_ArrowBlue01, 6, 0, 0, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_ArrowBlue02, 6, 0, 0, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_ArrowRed, 6, 0, 0, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_ArrowRed, 6, 0, 0, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_ArrowGreen, 6, 0, 0, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_FingerLeft, 6, 0, 0, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_FingerRight, 6, 0, 0, ELayerIdTutorial_Event),
      new Marker(ELoadSpriteIdTutorial_ArrowTopBase_Up, 4, 169, 566, ELayerIdTutorial_Count),
      new Marker(ELoadSpriteIdTutorial_ArrowTopBase_Left, 4, 9, 822, ELayerIdTutorial_Count),
      new Marker(ELoadSpriteIdTutorial_ArrowTopBase_Right, 4, 248, 822, ELayerIdTutorial_Count),
      new Marker(ELoadSpriteIdTutorial_ArrowFreezeEndBase_Up, 4, 169, 1078, ELayerIdTutorial_Arrow),
      new Marker(ELoadSpriteIdTutorial_ArrowFreezeEndBase_Left, 4, 9, 1846, ELayerIdTutorial_Arrow),
      new Marker(ELoadSpriteIdTutorial_ArrowFreezeEndBase_Right, 4, 248, 1846, ELayerIdTutorial_Arrow),
      new Marker(ELoadSpriteIdTutorial_ArrowFreezeStartWhite_Up, 4, 169, 2998, ELayerIdTutorial_Arrow),
      new Marker(ELoadSpriteIdTutorial_ArrowFreezeEndBase_Up, 4, 169, 2614, ELayerIdTutorial_Arrow),
      new Marker(ELoadSpriteIdTutorial_ArrowTopBase_Left, 4, 9, 3382, ELayerIdTutorial_Count),
      new Marker(ELoadSpriteIdTutorial_ArrowTopBase_Right, 4, 248, 3574, ELayerIdTutorial_Count),
      new Marker(ELoadSpriteIdTutorial_ArrowAnime1_Up, 4, 169, 566, ELayerIdTutorial_Arrow),
      new Marker(ELoadSpriteIdTutorial_ArrowAnime1_Left, 4, 9, 822, ELayerIdTutorial_Arrow),
      new Marker(ELoadSpriteIdTutorial_ArrowAnime1_Right, 4, 248, 822, ELayerIdTutorial_Arrow),
      new Marker(ELoadSpriteIdTutorial_ArrowAnime1_Left, 4, 9, 3382, ELayerIdTutorial_Arrow),
      new Marker(ELoadSpriteIdTutorial_ArrowAnime1_Right, 4, 248, 3574, ELayerIdTutorial_Arrow),
      new Marker(ELoadSpriteIdTutorial_ArrowEffectMarvelousOk, 5, 9, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowEffectMarvelousOk, 5, 88, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowEffectMarvelousOk, 5, 169, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowEffectMarvelousOk, 5, 248, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowTopWhite_Left, 5, 9, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowTopWhite_Down, 5, 88, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowTopWhite_Up, 5, 169, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowTopWhite_Right, 5, 248, 54, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_OK, 5, 123, 121, ELayerIdTutorial_Common),
      new Marker(ELoadSpriteIdTutorial_ArrowTopBase_Left, 5, 0, 0, ELayerIdTutorial_Dummy),
      new Marker(ELoadSpriteIdTutorial_ArrowTopBase_Left, 5, 0, 0, ELayerIdTutorial_Dummy)
   };
   
   /**
    * Screen positions for hint sprites, indexed by TutorialPositionId ordinal. processEvents
    * copies one into a sprite with setPositionFloat when its caption appears, so one finger or
    * arrow sprite can be reused at several spots.
    */
   static Vec2 positions[] = {
      new Vec2(209, 102),
      new Vec2(209, 102),
      new Vec2(163, 303),
      new Vec2(184, 118),
      new Vec2(56, 118),
      new Vec2(247, 367),
      new Vec2(25, 367),
      new Vec2(209, 102),
      new Vec2(163, 303),
      new Vec2(184, 118),
      new Vec2(56, 118),
      new Vec2(247, 367),
      new Vec2(25, 367),
      new Vec2(209, 102),
      new Vec2(163, 303),
      new Vec2(105, 27)
   };
   
   /**
    * Step numbers indexed by TutorialEvent ordinal and compared with eventIndex, which
    * processEvents raises by one per main-phase call. Several events also fire follow-up steps at
    * fixed offsets after their value (+2, +80, +160, +220). The list is not sorted, and each entry
    * is matched on its own.
    */
   static int eventFrames[] = {
      210,
      330,
      360,
      480,
      600,
      720,
      30,
      115,
      840,
      1200,
      1558,
      1662,
      1934,
      1965,
      2024,
      2200
   };
   
   /**
    * Eight tint stops that drawArrowColors cycles through as the arrow layer scrolls. Every 256 px
    * of scroll passes all eight, at 32 px per stop. The fourth component is 1 in every entry and
    * is overwritten with the fade alpha when drawing.
    */
   static Rect2 colors[] = {
      new Rect2(0.1f, 0.1f, 1.f, 1.f),
      new Rect2(0.1f, 0.95f, 0.95f, 1.f),
      new Rect2(0.1f, 0.9f, 0.9f, 1.f),
      new Rect2(0.55f, 0.95f, 0.5f, 1.f),
      new Rect2(1.f, 1.f, 0.1f, 1.f),
      new Rect2(1.f, 0.55f, 0.1f, 1.f),
      new Rect2(1.f, 0.1f, 0.1f, 1.f),
      new Rect2(0.55f, 0.1f, 0.55f, 1.f)
   };
   
   /**
    * Arrow sprites that drawArrowColors tints, paired by index with arrowLayerMasks. Each also
    * takes its alpha through getFadeAlpha.
    */
   static int arrowSpriteIds[] = {
      EActiveSpriteIdTutorial_Arrow01Up.ordinal(),
      EActiveSpriteIdTutorial_Arrow02Left.ordinal(),
      EActiveSpriteIdTutorial_Arrow02Right.ordinal(),
      EActiveSpriteIdTutorial_Arrow06Left.ordinal(),
      EActiveSpriteIdTutorial_Arrow07Right.ordinal()
   };
   
   /**
    * For each arrow sprite, picks a color for each of the four values passed to drawSpriteFrames:
    * 0 takes the lower gradient color and 1 the upper. So { 1, 1, 0, 0 } gives the first two
    * values the upper color and the last two the lower.
    */
   static int arrowLayerMasks[][] = {
      new int[] { 1, 1, 0, 0 },
      new int[] { 0, 1, 1, 0 },
      new int[] { 1, 0, 0, 1 },
      new int[] { 0, 1, 1, 0 },
      new int[] { 1, 0, 0, 1 }
   };
   
   /**
    * Current phase. It is FadeIn until the opening fade ends, then Main, then FadeOut after a
    * touch or the end event.
    */
   DemoTutorialModePhase phase;
   /**
    * Built in initialize, signalled at the start of each lateUpdate and destroyed in onFinish.
    */
   EffectManager effectManager;
   /**
    * Re-armed by advanceScroll whenever it reports finished.
    */
   Stopwatch stopwatch;

   /**
    * Gauge state read by updateGauge. left is the texture scroll offset (0 to 512), top the target
    * value, right the current value, frame the wobble amplitude and bottom the wobble phase.
    * Events move the gauge by changing top.
    */
   SpriteRect scrollState;

   /**
    * Main-phase step counter matched against eventFrames. It starts at 0 and rises by one per
    * processEvents call.
    */
   int eventIndex;
   /**
    * When false, scrollLayer leaves the arrow layer where it is. It is cleared at the LayerStop
    * events and set again at the LayerStart events.
    */
   boolean scrolling;
   /**
    * Float accumulator for the arrow layer's y. The layer position is set as an int, so the step
    * of about 2.13 per call would be lost to truncation without this field.
    */
   float scrollLayerY;
   /**
    * Starts false and is set true at Middle_Tutorial07. From then on updateFreezeArrows no longer
    * clips or hides any of the four freeze arrows.
    */
   boolean respectMaskDrawFreeze;

   /**
    * Shared overlay from FadeOverlay.getInstance. It is drawn last in lateUpdate and polled by
    * both fade phases.
    */
   FadeOverlay tutorialSequence;

   /**
    * Set true by both startSequence and endSequence.
    */
   boolean tutorialSequenceStarted; 
 
   /**
    * Texture handles indexed by TutorialTextureId ordinal, filled by loadTextures and released in
    * onFinish.
    */
   int textureIds[];
   /**
    * Sprite handles indexed by TutorialSpriteLoadId ordinal. setHandle swaps a sprite between them
    * to change its image, for example between PanelUp and WhitePanelUp.
    */
   int spriteIds[];
   
   /**
    * Containers indexed by TutorialLayerId ordinal, updated and drawn in index order. Only the
    * arrow layer is ever moved, and only by scrollLayer.
    */
   Container layers[];
   /**
    * Tweens indexed by EActiveSpriteIdTutorial ordinal, built from spriteDefs by createSprites.
    */
   Tween sprites[];
   
   /**
    * True when GameUtil.getNoneId() is non-zero, computed once in initialize.
    */
   boolean autoPlay;

   public Tween createSprite(int spriteId, int state, int x, int y, Container targetLayer)
   {
      // Builds a Tween that shows the given handle at (x, y) with the given state. A null layer
      // leaves it unattached, which createSprites uses for entries whose kind is
      // ELayerIdTutorial_Count.
      Tween tween = new Tween();
      tween.setHandle(spriteId);
      tween.state = state;
      tween.setPosition(x, y, 0);
      if (targetLayer != null)
         targetLayer.addChild(tween);
      return tween;
   }

   /*******************************************************************************
    * Methods - Task
    ******************************************************************************/
   
   @Override
   public void lateUpdate()
   {
      // Drawing order: containers in layer-index order, then the tinted arrows drawn directly by
      // drawArrowColors, then the fade overlay, so the overlay comes after everything else this
      // frame.
      effectManager.signalReady();

      for (int layerCounter = 0; layerCounter < ELayerIdTutorial_Count.ordinal(); layerCounter++)
      {
         layers[layerCounter].draw();
      }
      
      drawArrowColors();
      
      tutorialSequence.draw();
   }

   // hide a freeze arrow once it has scrolled fully past, else clip the part that has passed
   public void updateFreezeArrow(EActiveSpriteIdTutorial spriteId)
   {
      Tween sprite = sprites[spriteId.ordinal()];
      Marker marker = spriteDefs[spriteId.ordinal()];

      // The clip origin is read from the marker, not from sprite.y, because this method rewrites
      // sprite.y. pos is how far the arrow layer has scrolled up, since scrollLayer only moves it
      // to negative y. For an endBeat of 1078, top is 992.
      int top = marker.endBeat - 54 - 32;
      int pos = -layers[ELayerIdTutorial_Arrow.ordinal()].y;
      int posDelta = pos - top;

      // Once pos passes top + 405, the whole arrow has gone by and is hidden. Between top + 32 and
      // that point, the part already passed is cut away. For top 992 and pos 1100, posDelta is
      // 108, so the mask keeps rows 108 to 405 (height 297).
      if (top + 405 < pos)
      {
         sprite.enabled = false;
      }
      else if (top + 32 < pos)
      {
         Rect maskRect = new Rect();
         maskRect.left = (0);
         maskRect.top = (posDelta);
         maskRect.width = (64);
         maskRect.height = (405 - posDelta);
         sprite.setMask(true, maskRect);
         // This works out to pos + 54. With the layer at y = -pos, the shortened arrow stays at
         // screen y 54, the receptor row used in spriteDefs, while it is used up.
         sprite.y = (top + posDelta + 54 + 32);
      }
   }

   public void setHighlight(EActiveSpriteIdTutorial spriteId, boolean start)
   {
      // Showing enables the sprite and tweens from transparent to opaque white, with a second flag
      // of true. The top byte is the alpha, as getAlpha reads it. Hiding tweens the other way with
      // the flag false and leaves the sprite enabled.
      Tween sprite = sprites[spriteId.ordinal()];
      if (start)
         sprite.enabled = true;
      if (start)
         sprite.start(true, true, 3.0f, 0x00ffffff, 0xffffffff, 3.0f, 1, 3.0f, 1, 0, 0);
      else
         sprite.start(true, false, 5.0f, 0xffffffff, 0x00ffffff, 1.0f, 1.0f, 1.0f, 1.0f, 0, 0);
   }


   
   public void showArrowEffects(TutorialArrowDirection n)
   {
      // Both helpers index sprites as a base id plus the direction ordinal. The four WhitePanel
      // and the four JudgeEffect entries must therefore follow the order of
      // TutorialArrowDirection.
      showPanelGlow(n);
      showJudgeEffectFor(n);
   }

   public void showFreezeFailed(EActiveSpriteIdTutorial spriteId)
   {
      // Enables the shared failed-freeze overlay, copies the given sprite's x and places it 32 px
      // above that sprite.
      Tween sprite = sprites[spriteId.ordinal()];
      Tween overlay = sprites[EActiveSpriteIdTutorial_Arrow05FreezeUpFailed.ordinal()];
      overlay.enabled = true;
      overlay.x = sprite.x;
      overlay.y = sprite.y - 32;
   }

   public void setPulse(EActiveSpriteIdTutorial spriteId, boolean start)
   {
      // Starting enables the sprite and runs an opaque white tween with the flag true. Stopping
      // runs one with the flag false and the paired numeric arguments swapped. Every caption, from
      // HowToPlay to Tutorial08, is toggled through this method.
      Tween sprite = sprites[spriteId.ordinal()];
      if (start)
         sprite.enabled = true;
      if (start)
         sprite.start(true, true, 4.0f, 0xffffffff, 0xffffffff, 0.0f, 1, 0.8f, 1, 0, 0);
      else
         sprite.start(true, false, 3.0f, 0xffffffff, 0xffffffff, 1, 0.0f, 1, 0.8f, 0, 0);
   }


   public void showPanelGlow(TutorialArrowDirection n)
   {
      // Enables the white panel for direction n and fades it from alpha 0xcc (204 of 255) to 0.
      // createSprites gave these panels frame 1 and left them disabled until this call.
      Tween panel = sprites[EActiveSpriteIdTutorial_WhitePanelLeft.ordinal() + n.ordinal()];
      panel.enabled = true;
      panel.start(true, false, 5.0f, 0xccffffff, 0x00ffffff, 1, 2.3f, 0, 0);
   }

   /*******************************************************************************
    * Methods - Task
    ******************************************************************************/
    
   
   // run the current phase
   @Override
   public boolean update()
   {
      // Returns the active phase handler's result. Only updateFadeOut can return false, once the
      // closing fade has ended.
      boolean running = true;
      
      switch (phase)
      {
      case DemoTutorialModePhase_FadeIn:
         running = updateFadeIn();
         break;
      case DemoTutorialModePhase_Main:
         running = updateMain();
         break;
      case DemoTutorialModePhase_FadeOut:
         running = updateFadeOut();
         break;
      default:
         break;
      }
      
      return running;
   }
   
   /**
    * Fade the sprite out.
    */
	public void showJudgeEffect(EActiveSpriteIdTutorial n)
   {
		// Tweens from opaque white (-1 is 0xffffffff) to zero alpha and keeps the rotation. It is
		// used on FadeOutAlpha01 and 02, whose alpha getFadeAlpha passes on to the Arrow06 and
		// Arrow07 sprites, so those arrows fade with it.
		Tween sprite = sprites[n.ordinal()];
		sprite.start( true, false, 20.0f, -1, 0x00ffffff, 1, 1, 1, 1, sprite.rotation, sprite.rotation );
   }

	public void setFlash(EActiveSpriteIdTutorial n, boolean start)
   {
      // Starting enables the sprite and tweens it from transparent to opaque white with the flag
      // true. Stopping keeps it opaque and runs the flag-false tween. Rotation is held fixed
      // either way.
      Tween sprite = sprites[n.ordinal()];
      if (start)
         sprite.enabled = true;
      if (start)
      sprite.start( true, true, 4.0f, 0x00ffffff, -1, 3, 1, 3, 1, sprite.rotation, sprite.rotation );
      else
      sprite.start( true, false, 4.0f, -1, -1, 1, 4, 0.8f, 0, sprite.rotation, sprite.rotation );
   }

	/**
	 * Show the appropriate effects for when a non-hold arrow is hit.
	 */
	public void showJudgeEffectFor(TutorialArrowDirection n )
   {
		// Picks JudgeEffect01 plus the direction ordinal, enables it and tweens from opaque to
		// alpha 0x33 (51 of 255).
		Tween sprite = sprites[EActiveSpriteIdTutorial_JudgeEffect01.ordinal() + n.ordinal()];
		sprite.enabled = true;
		sprite.start( true, false, 4.0f, -1, 0x33ffffff, 1, 3, 0, 0 );
   }
   
   // set up the tutorial
   @Override
   public boolean initialize()
   {
      SoundManager.getInstance().play(9);
      
      
      // Computed once here.
      autoPlay = GameUtil.getNoneId() != 0;
      
      // Textures and sprite handles must exist before createSprites runs, because createSprites
      // looks up spriteIds for every spriteDefs entry.
      loadTextures();
      createSprites();
      
     
      // setup the video effect
      OptionSettings options = OptionSettings.getInstance();
      
      // The effect opacity comes from the option scale.
      effectManager = new EffectManager();
      effectManager.setOpacity(options.getScale());
      effectManager.addEffect(8, 22);
      effectManager.start();

      scrolling = true;
      eventIndex = 0;
      
      stopwatch = new Stopwatch();
      
      scrollState = new SpriteRect(this);
      
      // The gauge target starts at 500. updateGauge then moves the current value toward it by at
      // most 10 per call.
      scrollState.top = 500.f;
      scrollLayerY = 0;
      
      respectMaskDrawFreeze = false;
      
      tutorialSequence = FadeOverlay.getInstance();
      tutorialSequenceStarted = false;
      
      // Fields above are set before the phase becomes FadeIn, because updateGauge below reads
      // scrollState and sprites.
      phase = DemoTutorialModePhase_FadeIn;
      
      
      // Run once so the gauge masks are set before the first lateUpdate.
      updateGauge(); 
      
      // Starts the opening fade. updateFadeIn waits for it to end before entering the main phase.
      startSequence();
       
      return true;
   }
   
   public float getFadeAlpha(EActiveSpriteIdTutorial spriteId)
   {
   	float alpha;
   	
   	// Arrow06 sprites take FadeOutAlpha01's alpha and Arrow07 sprites take FadeOutAlpha02's. Any
   	// other id returns its own alpha.
   	if( spriteId != EActiveSpriteIdTutorial_Arrow06Left && spriteId != EActiveSpriteIdTutorial_Arrow06AnimLeft )
      {
   		if( spriteId != EActiveSpriteIdTutorial_Arrow07Right && spriteId != EActiveSpriteIdTutorial_Arrow07AnimRight )
         {
   			alpha = getAlpha( spriteId );
         }
   		else
         {
   			alpha = getAlpha( EActiveSpriteIdTutorial_FadeOutAlpha02 );
         }
      }
   	else
      {
   		alpha = getAlpha( EActiveSpriteIdTutorial_FadeOutAlpha01 );
      }
   	
   	return alpha;
   }
   
   
   @Override
   public void onFinish()
   {
      
      // Teardown order: stop sounds, drop references, destroy the effect manager, release every
      // loaded sprite before the textures they were cut from, and finally dispose the layers.
      SoundManager.getInstance().stopAll();

      scrollState = null;
      stopwatch = null;
      
      tutorialSequence = null;
      
      effectManager.destroy();
      effectManager = null;

      for (int spriteId = 0; spriteId < EActiveSpriteIdTutorial_Count.ordinal(); spriteId++)
      {
         sprites[spriteId] = null;
      }
      
      sprites = null;
      
      for (int spriteId = 0; spriteId < ELoadSpriteIdTutorial_Count.ordinal(); spriteId++)
      {
         SpriteRenderer.releaseSprite(spriteIds[spriteId]);
      }
      
      spriteIds = null;
      
      for (int textureId = 0; textureId < ELoadTextureIdTutorial_Count.ordinal(); textureId++)
      {
         TextureManager.release(textureIds[textureId]);
      }
      
      textureIds = null;
      
      for (int layerId = 0; layerId < ELayerIdTutorial_Count.ordinal(); layerId++)
      {
         layers[layerId].dispose();
      }
      
      layers = null;
   }
   
   public void setFingerHighlight(EActiveSpriteIdTutorial spriteId, boolean start)
   {
   	// Starting enables the finger and runs the flag-true tween at full alpha. Stopping fades it
   	// from opaque to zero alpha.
   	Tween sprite = this.sprites[spriteId.ordinal()];
   	if (start) sprite.enabled = true;
   	if( start )
   		sprite.start( true, true, 3.0f, -1, -1, 0, 1, 1, 1, sprite.rotation, sprite.rotation );
   	else
      {
   		sprite.start( true, false, 4.0f, -1, 0x00ffffff, 1, 2, 1, 2, sprite.rotation, sprite.rotation );
      }
   }
   
   public float getAlpha(EActiveSpriteIdTutorial spriteId)
   {
      Tween sprite = sprites[spriteId.ordinal()];
      // The alpha is the top byte of the ARGB color. For example, 0xccffffff gives 204 / 255 =
      // 0.8.
      return ((sprite.color >> 24) & 0xff) / 255.f;
   }
   
   
   public void loadTextures()
   {
      // Loads one texture per TutorialTextureId, named from textureNames plus .png.
      int load = ELoadTextureIdTutorial_Count.ordinal();
      textureIds = new int[load];
      for (int i = 0; i < load; i++)
      {
         textureIds[i] = TextureManager.load(textureNames[i] + ".png");
      }

      DDRS_Android.setUpdateEnabled(true);

      // Each range of load ids below is cut from one texture. The ranges rely on the order of
      // TutorialSpriteLoadId and, between them, cover the spriteUvs table. Any id outside every
      // range keeps handle 0.
      spriteIds = new int[ELoadSpriteIdTutorial_Count.ordinal()];
      for (int i = ELoadSpriteIdTutorial_ArrowTopBase_Left.ordinal(); i <= ELoadSpriteIdTutorial_ArrowAnime4_Right.ordinal(); ++i)
      {
         spriteIds[i] = SpriteTable.drawSprite(textureIds[ELoadTextureIdTutorial_t_01a_arrow_1.ordinal()], spriteUvs[i], "DemoTutorialMode");
      }
      for (int i = ELoadSpriteIdTutorial_ArrowEffectMarvelousOk.ordinal(); i <= ELoadSpriteIdTutorial_ArrowFreezeEndWhite_Right.ordinal(); ++i)
      {
         spriteIds[i] = SpriteTable.drawSprite(textureIds[ELoadTextureIdTutorial_t_01a_arrow_2.ordinal()], spriteUvs[i], "DemoTutorialMode");
      }
      for (int i = ELoadSpriteIdTutorial_PanelLeft.ordinal(); i <= ELoadSpriteIdTutorial_WhitePanelRight.ordinal(); ++i)
      {
         spriteIds[i] = SpriteTable.drawSprite(textureIds[ELoadTextureIdTutorial_t_01c_frame.ordinal()], spriteUvs[i], "DemoTutorialMode");
      }
      for (int i = ELoadSpriteIdTutorial_DanceGaugeTop.ordinal(); i <= ELoadSpriteIdTutorial_OK.ordinal(); ++i)
      {
         spriteIds[i] = SpriteTable.drawSprite(textureIds[ELoadTextureIdTutorial_t_02_play.ordinal()], spriteUvs[i], "DemoTutorialMode");
      }
      for (int i = ELoadSpriteIdTutorial_HowToPlay.ordinal(); i <= ELoadSpriteIdTutorial_FingerRight.ordinal(); ++i)
      {
         spriteIds[i] = SpriteTable.drawSprite(textureIds[ELoadTextureIdTutorial_t_23_tutorial.ordinal()], spriteUvs[i], "DemoTutorialMode");
      }

   }
   
   public void createSprites()
   {
      // create the container layers that they can scroll independently
      int layerLoad = ELayerIdTutorial_Count.ordinal();
      // The layers are separate so each can move on its own. Only the arrow layer scrolls.
      layers = new Container[layerLoad];
      for (int i = 0; i < layerLoad; i++)
      {
         layers[i] = new Container();
      }
      // Turns off drawing on the dummy layer, which the last two spriteDefs entries use.
      layers[ELayerIdTutorial_Dummy.ordinal()].drawing = false;
      
      int spriteLoad = spriteDefs.length;
      sprites = new Tween[spriteLoad];
   
      // Sprite i comes from spriteDefs[i], which is what lets later code look sprites up by
      // EActiveSpriteIdTutorial ordinal.
      for (int i = 0; i < spriteLoad; i++)
      {
         Marker marker = spriteDefs[i];
         Container surface = null;
         // ELayerIdTutorial_Count acts as the no-layer value. Those sprites are created without a
         // container.
         if (marker.kind != ELayerIdTutorial_Count)
   	      surface = layers[marker.kind.ordinal()];
         sprites[i] = new Tween();
         sprites[i] = createSprite(spriteIds[marker.owner.ordinal()], marker.lane, marker.startBeat, marker.endBeat, surface);
      }
    
      // The gauge background uses frame 2, stretched by a scaleX of 273.
      sprites[EActiveSpriteIdTutorial_DanceGaugeBottom.ordinal()].frame = 2;
      sprites[EActiveSpriteIdTutorial_DanceGaugeBottom.ordinal()].scaleX = 274 - 1;
      
      // The sprites hidden here are enabled later by the event code in processEvents.
      sprites[EActiveSpriteIdTutorial_Arrow05FreezeUpFailed.ordinal()].enabled = false;
   
      for (int i = EActiveSpriteIdTutorial_ArrowTopWhite_Left.ordinal();
              i <= EActiveSpriteIdTutorial_ArrowTopWhite_Right.ordinal(); ++i)
      {
         sprites[i].enabled = false;
      }
   
      for (int i = EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Left.ordinal();
           i <= EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Right.ordinal(); ++i)
      {
         sprites[i].enabled = false;
      }
   
      for (int i = EActiveSpriteIdTutorial_WhitePanelLeft.ordinal(); i <= EActiveSpriteIdTutorial_WhitePanelRight.ordinal();
           ++i)
      {
         sprites[i].frame = 1;
         sprites[i].enabled = false;
      }
   
      for (int i = EActiveSpriteIdTutorial_PanelLeft.ordinal(); i <= EActiveSpriteIdTutorial_PanelRight.ordinal(); ++i)
      {
         // Dims the four base panels to alpha 136 of 255.
         sprites[i].setAlpha(136);
      }
   
      for (int i = EActiveSpriteIdTutorial_HowToPlay.ordinal();
           i <= EActiveSpriteIdTutorial_FingerRight.ordinal(); i++)
      {
         sprites[i].enabled = false;
      }
   
      for (int i = EActiveSpriteIdTutorial_JudgeEffect01.ordinal();
           i <= EActiveSpriteIdTutorial_JudgeFreezeEffect04.ordinal(); i++)
      {
         sprites[i].enabled = false;
      }
   
      sprites[EActiveSpriteIdTutorial_OK.ordinal()].enabled = false;
   }
   
   public void advanceScroll()
   {
      // toScreenPixels(1) is 30, so the stopwatch is set to 30 seconds.
      stopwatch.setDurationSeconds((double) (int) toScreenPixels(1.0f));
   }
   
   /*******************************************************************************
    * Methods - Phase
    ******************************************************************************/
   
   public boolean updateFadeIn()
   {
      // wait for the tutorial opening sequence to finish
      tutorialSequence.update();
      
      // When the fade stops, the stopwatch is armed and the phase becomes Main. This handler
      // always returns true.
      if (tutorialSequence.isActive() == false)
      {
         advanceScroll();
         
         phase = DemoTutorialModePhase_Main;
      }
      
      return true;
   }
   
   public boolean updateMain()
   {
      // if the user cancelled the tutorial
      TouchInput touch = TouchInput.getInstance();
      // Only the first touch is checked, and phase 4 ends the tutorial early. The layers and
      // events still run for this call after the switch.
      if (touch.touchCount != 0)
      {
         if (touch.getTouch(0).phase == 4)
         {
            // play the ending sequence
            endSequence();
            
            phase = DemoTutorialModePhase_FadeOut;
         }
      }
      // update the layers
      updateLayers();
      
      // send out any relevant events
      processEvents();
      
      return true;
   }
   
   public boolean updateFadeOut()
   {
      // wait for the tutorial ending sequence to finish
      boolean running = false;
      
      // The fade keeps updating each call until it reports inactive.
      tutorialSequence.update();
      
      if (tutorialSequence.isActive() == false)
      {
         // Stores the NextMode return code in the inherited counter field before this handler
         // returns false.
         counter = EDemoModeReturnCode_NextMode.ordinal();
         
         running = false;
      }
      else
      {
         running = true;
      }
      
      return running;
   }

   /*******************************************************************************
    * Methods - Sequences
    ******************************************************************************/
   
   public void startSequence()
   {
      tutorialSequenceStarted = true;
      // Starts the overlay fade with second argument 1. endSequence passes 0, and both fade phases
      // poll isActive to learn when it is done.
      tutorialSequence.fade(10, 1);
   }
   
   public void endSequence()
   {
      tutorialSequenceStarted = true;
      tutorialSequence.fade(10, 0);
      
      // Sounds stop as soon as the closing fade begins.
      SoundManager.getInstance().stopAll();
   }
   
   /*******************************************************************************
    * Methods - Auxiliary
    ******************************************************************************/
   
   public void updateLayers()
   {
      // update the layers
      for (int layerNum = 0; layerNum < ELayerIdTutorial_Count.ordinal(); ++layerNum)
      {
         // Every container updates, including the undrawn dummy layer.
         layers[layerNum].update();
      }
      
      // if the target time has expired
      if (stopwatch.isFinished())
      {
         // Re-arms the stopwatch each time it runs out.
         advanceScroll();
      }
      
      // The gauge and the receptor blink update every main-phase call, scrolling or not.
      updateGauge();
      drawRing();
   }

   // blink the white receptor overlays in step with the scroll
   public void drawRing()
   {
   	// Every white receptor is on for the first 16 px of each 64 px of scroll, so the blink stays
   	// in step with the arrow animation frames.
   	for( int i = EActiveSpriteIdTutorial_ArrowTopWhite_Left.ordinal(); i <= EActiveSpriteIdTutorial_ArrowTopWhite_Right.ordinal(); ++i )
      {
   		sprites[i].enabled = isBlinkOn();
      }
   }
   
	public void updateFreezeArrows()
   {
		// clip the freeze arrows
		if (respectMaskDrawFreeze == false)
      {
			updateFreezeArrow( EActiveSpriteIdTutorial_Arrow03FreezeUp );
			updateFreezeArrow( EActiveSpriteIdTutorial_Arrow04FreezeLeft );
			updateFreezeArrow( EActiveSpriteIdTutorial_Arrow04FreezeRight );
			updateFreezeArrow( EActiveSpriteIdTutorial_Arrow05FreezeUp );
      }
      
		// animate the non-freeze arrows
		updateArrowAnimation();
   }
   
	public void updateArrowAnimation()
   {
		// Parallel arrays: each animated sprite gets its direction's ArrowAnime1 load id, plus the
		// frame offset.
		final int spriteCategories[] = {
			EActiveSpriteIdTutorial_Arrow01AnimUp.ordinal(), EActiveSpriteIdTutorial_Arrow02AnimLeft.ordinal(), EActiveSpriteIdTutorial_Arrow02AnimRight.ordinal(),
		 EActiveSpriteIdTutorial_Arrow06AnimLeft.ordinal(), EActiveSpriteIdTutorial_Arrow07AnimRight.ordinal()
		};
		
		final int animationIndices[] = {
		 ELoadSpriteIdTutorial_ArrowAnime1_Up.ordinal(), ELoadSpriteIdTutorial_ArrowAnime1_Left.ordinal(), ELoadSpriteIdTutorial_ArrowAnime1_Right.ordinal(), ELoadSpriteIdTutorial_ArrowAnime1_Left.ordinal(),
			ELoadSpriteIdTutorial_ArrowAnime1_Right.ordinal()
		};
		
		// pick one of the four animation frames from the scroll position
		int animPos = (-layers[ELayerIdTutorial_Arrow.ordinal()].y % 64) / 16;
		
		int spriteLoad = spriteCategories.length;
		for( int i = 0; i < spriteLoad; i++ )
      {
			sprites[spriteCategories[i]].setHandle(spriteIds[ animationIndices[i] + animPos]);
      }
		
		// The animated overlays of Arrow06 and Arrow07 follow the same fade as their base arrows,
		// with the 0 to 1 alpha scaled to 0 to 255.
		sprites[EActiveSpriteIdTutorial_Arrow06AnimLeft.ordinal()].setAlpha((int) (0xff * getFadeAlpha(EActiveSpriteIdTutorial_Arrow06AnimLeft)));
		sprites[EActiveSpriteIdTutorial_Arrow07AnimRight.ordinal()].setAlpha((int) (0xff * getFadeAlpha(EActiveSpriteIdTutorial_Arrow07AnimRight)));
   }
   
	public boolean processEvents()
   {
		// stop scrolling at rests
		if (eventFrames[ETutorialEvent_LayerStop01.ordinal()] == eventIndex
				 || eventFrames[ETutorialEvent_LayerStop02.ordinal()] == eventIndex
				 || eventFrames[ETutorialEvent_LayerStop03.ordinal()] == eventIndex
      ) {
   		scrolling = false;
      }
		if (eventFrames[ETutorialEvent_LayerStart01.ordinal()] == eventIndex
         || eventFrames[ETutorialEvent_LayerStart02.ordinal()] == eventIndex
         || eventFrames[ETutorialEvent_LayerStart03.ordinal()] == eventIndex
         )
      {
   		scrolling = true;
      }
	 
		scrollLayer();
		updateFreezeArrows();
   
		// Each caption pulses in at its event and out 80 steps later.
		if( eventFrames[ETutorialEvent_Start_HowToPlay.ordinal()] == eventIndex )
			setPulse( EActiveSpriteIdTutorial_HowToPlay, true );	
		if( (eventFrames[ETutorialEvent_Start_HowToPlay.ordinal()] + 80) == eventIndex )
			setPulse( EActiveSpriteIdTutorial_HowToPlay, false );	

      
		if( eventFrames[ETutorialEvent_Start_Tutorial01.ordinal()] == eventIndex )
			setPulse( EActiveSpriteIdTutorial_Tutorial01, true );	
		if( eventFrames[ETutorialEvent_Start_Tutorial01.ordinal()] + 80 == eventIndex )
			setPulse( EActiveSpriteIdTutorial_Tutorial01, false );	

      
		// At the first rest, the red arrow hint moves to its position and flashes alongside
		// caption 02. Both are cleared when scrolling resumes.
		if( eventFrames[ETutorialEvent_LayerStop01.ordinal()] == eventIndex )
      {
			Vec2 position = positions[EPositionId_Tutorial02_ArrowRed.ordinal()];
			sprites[EActiveSpriteIdTutorial_ArrowRed02.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFlash( EActiveSpriteIdTutorial_ArrowRed02, true );
			setPulse( EActiveSpriteIdTutorial_Tutorial02, true );
      }
		if( eventFrames[ETutorialEvent_LayerStart01.ordinal()] == eventIndex )
      {
			setFlash( EActiveSpriteIdTutorial_ArrowRed02, false );
			setPulse( EActiveSpriteIdTutorial_Tutorial02, false );
      }
      
		// At the second rest, the right finger and a red arrow hint appear with caption 03. All
		// three are cleared 80 steps later.
		if( eventFrames[ETutorialEvent_LayerStop02.ordinal()] == eventIndex ) {
			Vec2 position = positions[EPositionId_Tutorial03_FingerRight.ordinal()];
			sprites[EActiveSpriteIdTutorial_FingerRight.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFingerHighlight( EActiveSpriteIdTutorial_FingerRight, true );

			position = positions[EPositionId_Tutorial03_ArrowRed.ordinal()];

			sprites[EActiveSpriteIdTutorial_ArrowRed01.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFlash( EActiveSpriteIdTutorial_ArrowRed01, true );
			setPulse( EActiveSpriteIdTutorial_Tutorial03, true );
		}
		if( eventFrames[ETutorialEvent_LayerStop02.ordinal()] + 80 == eventIndex )
      {
			setFingerHighlight( EActiveSpriteIdTutorial_FingerRight, false );
			setFlash( EActiveSpriteIdTutorial_ArrowRed01, false );
			setPulse( EActiveSpriteIdTutorial_Tutorial03, false );
		}
    
     		
		// The Up hit: the receptor panel shows its white image for two steps (it reverts at +2),
		// the up arrow and its animation are hidden, and the gauge target rises by 50.
		if( eventFrames[ETutorialEvent_LayerStart02.ordinal()] == eventIndex )
      {
 			sprites[EActiveSpriteIdTutorial_PanelUp.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_WhitePanelUp.ordinal()]);
			showArrowEffects( ETutorialArrowDirection_Up);
			sprites[EActiveSpriteIdTutorial_Arrow01Up.ordinal()].enabled = false;
			sprites[EActiveSpriteIdTutorial_Arrow01AnimUp.ordinal()].enabled = false;
			scrollState.top += 50;
		}
		if( eventFrames[ETutorialEvent_LayerStart02.ordinal()] + 2 == eventIndex )
      {
			sprites[EActiveSpriteIdTutorial_PanelUp.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_PanelUp.ordinal()]);
		}
		// At the third rest, both fingers and both blue arrow hints appear with caption 04 until
		// 80 steps later.
		if( eventFrames[ETutorialEvent_LayerStop03.ordinal()] == eventIndex ) {
			Vec2 position = positions[EPositionId_Tutorial04_FingerLeft.ordinal()];
			sprites[EActiveSpriteIdTutorial_FingerLeft.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFingerHighlight( EActiveSpriteIdTutorial_FingerLeft, true );

			position = positions[EPositionId_Tutorial04_FingerRight.ordinal()];
			sprites[EActiveSpriteIdTutorial_FingerRight.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFingerHighlight( EActiveSpriteIdTutorial_FingerRight, true );

			position = positions[EPositionId_Tutorial04_ArrowBlue01.ordinal()];

			sprites[EActiveSpriteIdTutorial_ArrowBlue01.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFlash( EActiveSpriteIdTutorial_ArrowBlue01, true );

			position = positions[EPositionId_Tutorial04_ArrowBlue02.ordinal()];

			sprites[EActiveSpriteIdTutorial_ArrowBlue02.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFlash( EActiveSpriteIdTutorial_ArrowBlue02, true );
			
			setPulse( EActiveSpriteIdTutorial_Tutorial04, true );
		}
		if( eventFrames[ETutorialEvent_LayerStop03.ordinal()] + 80 == eventIndex ) {

			setFingerHighlight( EActiveSpriteIdTutorial_FingerLeft, false );
			setFingerHighlight( EActiveSpriteIdTutorial_FingerRight, false );

			setFlash( EActiveSpriteIdTutorial_ArrowBlue01, false );
			setFlash( EActiveSpriteIdTutorial_ArrowBlue02, false );
			
			setPulse( EActiveSpriteIdTutorial_Tutorial04, false );
		}
		// The same two-step hit as above, for left and right together, with the gauge target
		// rising by 100.
		if( eventFrames[ETutorialEvent_LayerStart03.ordinal()] == eventIndex ) {
			sprites[EActiveSpriteIdTutorial_PanelLeft.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_WhitePanelLeft.ordinal()]);
			sprites[EActiveSpriteIdTutorial_PanelRight.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_WhitePanelRight.ordinal()]);
			showArrowEffects( ETutorialArrowDirection_Left );
			showArrowEffects( ETutorialArrowDirection_Right );

           
			scrollState.top += 100;

			sprites[EActiveSpriteIdTutorial_Arrow02Left.ordinal()].enabled = false;
			sprites[EActiveSpriteIdTutorial_Arrow02AnimLeft.ordinal()].enabled = false;
			sprites[EActiveSpriteIdTutorial_Arrow02Right.ordinal()].enabled = false;
			sprites[EActiveSpriteIdTutorial_Arrow02AnimRight.ordinal()].enabled = false;
		}
		if( eventFrames[ETutorialEvent_LayerStart03.ordinal()] + 2 == eventIndex ) {
 			sprites[EActiveSpriteIdTutorial_PanelLeft.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_PanelLeft.ordinal()]);
			sprites[EActiveSpriteIdTutorial_PanelRight.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_PanelRight.ordinal()]);
		}		
    
     
   
		// Up freeze begins. The arrow switches to its white end image, the freeze effect and
		// freeze receptor base appear, and the panel stays white at full opacity until +160.
		if( eventFrames[ETutorialEvent_Start_Tutorial05.ordinal()] == eventIndex ) {
			Vec2 position = positions[EPositionId_Tutorial05_FingerRight.ordinal()];
			sprites[EActiveSpriteIdTutorial_FingerRight.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFingerHighlight( EActiveSpriteIdTutorial_FingerRight, true );

			position = positions[EPositionId_Tutorial05_ArrowRed.ordinal()];

			sprites[EActiveSpriteIdTutorial_ArrowRed01.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFlash( EActiveSpriteIdTutorial_ArrowRed01, true );
			setPulse( EActiveSpriteIdTutorial_Tutorial05, true );

			sprites[EActiveSpriteIdTutorial_Arrow03FreezeUp.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_ArrowFreezeEndWhite_Up.ordinal()]);
			sprites[EActiveSpriteIdTutorial_JudgeFreezeEffect03.ordinal()].enabled = true;
			sprites[EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Up.ordinal()].enabled = true;

			Tween panel = sprites[EActiveSpriteIdTutorial_PanelUp.ordinal()];
 			panel.setHandle(spriteIds[ELoadSpriteIdTutorial_WhitePanelUp.ordinal()]) ;
         panel.color = 0xffffffff;
			showJudgeEffectFor( ETutorialArrowDirection_Up );
			showPanelGlow( ETutorialArrowDirection_Up );
           
			scrollState.top += 50;
		}
		// Freeze ends. What the start showed is hidden, the OK sprite highlights and the panel
		// reverts. OK is hidden again 60 steps later, below.
		if( eventFrames[ETutorialEvent_Start_Tutorial05.ordinal()] + 160 == eventIndex )
      {
			setFingerHighlight( EActiveSpriteIdTutorial_FingerRight, false );
			setFlash( EActiveSpriteIdTutorial_ArrowRed01, false );
			setPulse( EActiveSpriteIdTutorial_Tutorial05, false );

			sprites[EActiveSpriteIdTutorial_Arrow03FreezeUp.ordinal()].enabled = false;
			sprites[EActiveSpriteIdTutorial_JudgeFreezeEffect03.ordinal()].enabled = false;
			sprites[EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Up.ordinal()].enabled = false;

			showJudgeEffectFor( ETutorialArrowDirection_Up );
           
			scrollState.top += 80;
			setHighlight( EActiveSpriteIdTutorial_OK, true );
  			sprites[EActiveSpriteIdTutorial_PanelUp.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_PanelUp.ordinal()]);
		}
		// Both freeze tutorials turn OK on at their +160 step, so each hides it 60 steps after
		// that.
		if( ( eventFrames[ETutorialEvent_Start_Tutorial05.ordinal()] + 160 + 60 ) == eventIndex
				 || ( eventFrames[ETutorialEvent_Start_Tutorial06.ordinal()] + 160 + 60 ) == eventIndex
      )
      {
			setHighlight( EActiveSpriteIdTutorial_OK, false );
		}
    
     
   
		// Left and right freeze begins, mirroring the Up case for two lanes at once, with the
		// gauge target rising by 50.
		if( eventFrames[ETutorialEvent_Start_Tutorial06.ordinal()] == eventIndex ) {
			Vec2 position = positions[EPositionId_Tutorial06_FingerLeft.ordinal()];
			sprites[EActiveSpriteIdTutorial_FingerLeft.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFingerHighlight( EActiveSpriteIdTutorial_FingerLeft, true );

			position = positions[EPositionId_Tutorial06_FingerRight.ordinal()];
			sprites[EActiveSpriteIdTutorial_FingerRight.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFingerHighlight( EActiveSpriteIdTutorial_FingerRight, true );

			position = positions[EPositionId_Tutorial06_ArrowBlue01.ordinal()];

			sprites[EActiveSpriteIdTutorial_ArrowBlue01.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFlash( EActiveSpriteIdTutorial_ArrowBlue01, true );

			position = positions[EPositionId_Tutorial06_ArrowBlue02.ordinal()];

			sprites[EActiveSpriteIdTutorial_ArrowBlue02.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFlash( EActiveSpriteIdTutorial_ArrowBlue02, true );
			setPulse( EActiveSpriteIdTutorial_Tutorial06, true );

			sprites[EActiveSpriteIdTutorial_Arrow04FreezeLeft.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_ArrowFreezeEndWhite_Left.ordinal()]);
			sprites[EActiveSpriteIdTutorial_Arrow04FreezeRight.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_ArrowFreezeEndWhite_Right.ordinal()]);
			sprites[EActiveSpriteIdTutorial_JudgeFreezeEffect01.ordinal()].enabled = true;
			sprites[EActiveSpriteIdTutorial_JudgeFreezeEffect04.ordinal()].enabled = true;
			sprites[EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Left.ordinal()].enabled = true;
			sprites[EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Right.ordinal()].enabled = true;

			Tween panel = sprites[EActiveSpriteIdTutorial_PanelLeft.ordinal()];
 			panel.setHandle(spriteIds[ELoadSpriteIdTutorial_WhitePanelLeft.ordinal()]);
         panel.color = 0xffffffff;

			panel = sprites[EActiveSpriteIdTutorial_PanelRight.ordinal()];
 			panel.setHandle(spriteIds[ELoadSpriteIdTutorial_WhitePanelRight.ordinal()]);
         panel.color = 0xffffffff;

			showJudgeEffectFor( ETutorialArrowDirection_Left );
			showJudgeEffectFor( ETutorialArrowDirection_Right );
           
			scrollState.top += 50;

			showPanelGlow( ETutorialArrowDirection_Left );
			showPanelGlow( ETutorialArrowDirection_Right );
           
		}
		// Left and right freeze ends. Its sprites are hidden, the panels revert, the gauge target
		// rises by 70 and OK highlights.
		if( eventFrames[ETutorialEvent_Start_Tutorial06.ordinal()] + 160 == eventIndex )
      {
			setFingerHighlight( EActiveSpriteIdTutorial_FingerLeft, false );
			setFingerHighlight( EActiveSpriteIdTutorial_FingerRight, false );

			setFlash( EActiveSpriteIdTutorial_ArrowBlue01, false );
			setFlash( EActiveSpriteIdTutorial_ArrowBlue02, false );
			
			setPulse( EActiveSpriteIdTutorial_Tutorial06, false );

			sprites[EActiveSpriteIdTutorial_Arrow04FreezeLeft.ordinal()].enabled = false;
			sprites[EActiveSpriteIdTutorial_Arrow04FreezeRight.ordinal()].enabled = false;
			sprites[EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Left.ordinal()].enabled = false;
			sprites[EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Right.ordinal()].enabled = false;

			sprites[EActiveSpriteIdTutorial_JudgeFreezeEffect01.ordinal()].enabled = false;
			sprites[EActiveSpriteIdTutorial_JudgeFreezeEffect04.ordinal()].enabled = false;
		
			sprites[EActiveSpriteIdTutorial_PanelLeft.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_PanelLeft.ordinal()]);
			sprites[EActiveSpriteIdTutorial_PanelRight.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_PanelRight.ordinal()]);
 
			showJudgeEffectFor( ETutorialArrowDirection_Left );
			showJudgeEffectFor( ETutorialArrowDirection_Right );
           
			scrollState.top += 70;
			setHighlight( EActiveSpriteIdTutorial_OK, true );
		}
    
    
  
		// A third freeze starts on Arrow05, set up like the Up freeze above.
		if( eventFrames[ETutorialEvent_Start_Tutorial07.ordinal()] == eventIndex ) {
			Vec2 position = positions[EPositionId_Tutorial07_FingerRight.ordinal()];
			sprites[EActiveSpriteIdTutorial_FingerRight.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFingerHighlight( EActiveSpriteIdTutorial_FingerRight, true );
			setPulse( EActiveSpriteIdTutorial_Tutorial07, true );

			sprites[EActiveSpriteIdTutorial_Arrow05FreezeUp.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_ArrowFreezeEndWhite_Up.ordinal()]);
			sprites[EActiveSpriteIdTutorial_JudgeFreezeEffect03.ordinal()].enabled = true;
			sprites[EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Up.ordinal()].enabled = true;

			Tween panel = sprites[EActiveSpriteIdTutorial_PanelUp.ordinal()];

			panel.setHandle(spriteIds[ELoadSpriteIdTutorial_WhitePanelUp.ordinal()]);
			panel.color = 0xffffffff;
			showJudgeEffectFor( ETutorialArrowDirection_Up );
			showPanelGlow( ETutorialArrowDirection_Up );
           
			scrollState.top += 50;
		}
		// Mid-freeze failure. Clipping stops for all freeze arrows, the failed overlay appears 32
		// px above Arrow05, both are dimmed to half alpha, and the gauge target drops by 150.
		if( eventFrames[ETutorialEvent_Middle_Tutorial07.ordinal()] == eventIndex ) {
			respectMaskDrawFreeze	= true;
         
			showFreezeFailed( EActiveSpriteIdTutorial_Arrow05FreezeUp);
			sprites[EActiveSpriteIdTutorial_Arrow05FreezeUp.ordinal()].setColor(1, 1, 1, 0.5f);
			sprites[EActiveSpriteIdTutorial_Arrow05FreezeUpFailed.ordinal()].setColor(1, 1, 1, 0.5f);
			sprites[EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Up.ordinal()].enabled = false;

       	sprites[EActiveSpriteIdTutorial_PanelUp.ordinal()].setHandle(spriteIds[ELoadSpriteIdTutorial_PanelUp.ordinal()]);
			sprites[EActiveSpriteIdTutorial_JudgeFreezeEffect03.ordinal()].enabled = false;
			scrollState.top -= 150;
		}
		if( eventFrames[ETutorialEvent_Start_Tutorial07.ordinal()] + 160 == eventIndex )
      {
			setFingerHighlight( EActiveSpriteIdTutorial_FingerRight, false );
			setPulse( EActiveSpriteIdTutorial_Tutorial07, false );
		}
		// A missed arrow: FadeOutAlpha01 fades, which through getFadeAlpha fades the Arrow06
		// sprites, and the gauge target drops by 200.
		if( eventFrames[ETutorialEvent_SingleMiss1.ordinal()] == eventIndex ) {
			showJudgeEffect( EActiveSpriteIdTutorial_FadeOutAlpha01 );
			scrollState.top -= 200;
		}
		if( eventFrames[ETutorialEvent_Start_Tutorial08.ordinal()] == eventIndex ) {
			Vec2 position = positions[EPositionId_Tutorial08_ArrowGreen.ordinal()];

			sprites[EActiveSpriteIdTutorial_ArrowGreen.ordinal()].setPositionFloat( position.x, position.y, 0 );
			setFlash( EActiveSpriteIdTutorial_ArrowGreen, true );
			setPulse( EActiveSpriteIdTutorial_Tutorial08, true );
		}
		// A second miss does the same for FadeOutAlpha02 and the Arrow07 sprites.
		if( eventFrames[ETutorialEvent_SingleMiss2.ordinal()] == eventIndex ) {
			showJudgeEffect( EActiveSpriteIdTutorial_FadeOutAlpha02 );
			scrollState.top -= 200;
		}
		if( eventFrames[ETutorialEvent_Start_Tutorial08.ordinal()] + 80 == eventIndex ) {
			setFlash( EActiveSpriteIdTutorial_ArrowGreen, false );
			setPulse( EActiveSpriteIdTutorial_Tutorial08, false );
		}
   
		// The end event starts the closing fade, just as a touch does.
		if( eventFrames[ETutorialEvent_TutorialEnd.ordinal()] == eventIndex )
      {
			endSequence();
			phase = DemoTutorialModePhase_FadeOut;
		}
   
		// Increments after all checks, so an eventFrames value of 0 would match on the first call.
		eventIndex++;
		return true;
   }
   
   
   
   public boolean isBlinkOn()
   {
   	// At a scroll of 70, 70 % 64 = 6 < 16, so this is on. At 100, the remainder is 36, so it is
   	// off.
   	return( (-layers[ELayerIdTutorial_Arrow.ordinal()].y) % 64 < 16);
   }
   
   public void scrollLayer()
   {
   	if( scrolling == true ) {
			// About 2.13 px per call, so 30 calls cover 64 px, one full blink and animation cycle.
			scrollLayerY -= 2.1333334f;
			layers[ELayerIdTutorial_Arrow.ordinal()].setPosition(0, (int) scrollLayerY);
		}
   }
  
     
 
   public void updateGauge()
   {
   	// make the gauge scroll by
   	scrollState.left += 5.119999885559082;
   	// left wraps at 512. At 5.12 per call, it comes back to its start every 100 calls.
   	if (512.0 <= scrollState.left) {
   		scrollState.left -= 512.0;
      }

   	// move the gauge toward its target value and start a wobble
   	float toNext = scrollState.top - scrollState.right;
    
   	// The current value moves toward the target by at most 10 per call. The same step feeds the
   	// wobble amplitude, which is capped at ±50, and the wobble phase resets to 4.8 while the value
   	// is moving.
   	if( 0.0f < toNext )
      {
   		if( 10.0f < toNext )
      	   toNext = 10.0f;
   		scrollState.right += toNext;
		   scrollState.frame += toNext;
     
   		scrollState.frame =  ((50) < (scrollState.frame)) ? (50) : scrollState.frame;
   		scrollState.bottom = 4.8f;
   	} else if( toNext < 0.0f ) {
   		if( toNext < -10.0f )
      	   toNext = -10.0f;
   		scrollState.right += toNext;
		   scrollState.frame += toNext;
         scrollState.frame = scrollState.frame < (-50) ?  -50 : scrollState.frame;
   		scrollState.bottom = 4.8f;
   	}
      
   	// The phase advances 0.4 per call and the amplitude decays 2% per call, so the swing dies out
   	// after the value settles.
   	scrollState.bottom += 0.4000000059604645;
   	scrollState.frame *= 0.9800000190734863;

   	// draw the frame
   	{
   		Vec2 gaugePos = new Vec2();
   		Tween gaugeA = sprites[EActiveSpriteIdTutorial_Gauge01.ordinal()];
   		gaugePos.x = gaugeA.x;
   		gaugePos.y = gaugeA.y;
            
   		// A current value of 1000 fills 274 px. For example, right 500 with no wobble gives 500 *
   		// 274 / 1000 = 137 px.
   		float drawWidth = (float) (((int) (scrollState.frame * Math.cos(scrollState.bottom)) + scrollState.right) * 274.0f / 1000.0);

         Rect maskRect = new Rect();
         maskRect.left = ((int) scrollState.left);
         maskRect.top =  0;
         // The first sprite draws from texture x left up to the 512 edge. With left 450 and
         // drawWidth 137, its width is min(137, 62) = 62.
         maskRect.width =  ((int) ((drawWidth < 512.0 - maskRect.left) ? drawWidth : (512.0 - maskRect.left)));
         maskRect.height =  16;

         // the strip wraps at the texture edge, so a second sprite draws the part past it
         gaugeA.setMask(true, maskRect);


   		// draw the second part
   		Tween gaugeB = sprites[EActiveSpriteIdTutorial_Gauge02.ordinal()];
   		// The second sprite is needed only when the width runs past the texture edge. In the
   		// example it draws 137 - 62 = 75 px from texture x 0.
   		gaugeB.enabled = 512.0 - scrollState.left < drawWidth;
   		if( gaugeB.enabled )
         {
            Rect wrapRect = new Rect();
            wrapRect.left = (0);
            wrapRect.top =  (0);
            wrapRect.width =  (((int) (drawWidth - (512.0 - scrollState.left))));
            wrapRect.height =  (16);

   			// Places the wrapped part right after the first: gauge.x + 137 - 75 = gauge.x + 62.
   			int x = (int) (drawWidth + gaugePos.x - wrapRect.width);
   			int y = (int) gaugePos.y;
            
            gaugeB.setMask(true, wrapRect);
            gaugeB.setPosition(x, y, 0);

   		}
       
   	}

   }
   
   /**
    * Draws the scrolling arrows tinted with a color gradient that cycles with the scroll position.
    */
	public void drawArrowColors()
   {
		// The scroll distance modulo 256 picks a spot in the cycle of eight colors.
		int spaceUntilNextIndicator = (-layers[ELayerIdTutorial_Arrow.ordinal()].y) % 256;
		
		int schemeLoad = colors.length;
		int colorIndexShift = (256 / schemeLoad);
      
		// At a scroll of 100, the stop width is 32, so currentIndex is 3 and colorSmooth is 4 / 32
		// = 0.125.
		int currentIndex = spaceUntilNextIndicator / colorIndexShift;
		float colorSmooth = (spaceUntilNextIndicator % colorIndexShift) / (float) (colorIndexShift);
		
		Rect2 rects[] = new Rect2[4];
		for (int i = 0; i < 4; i++)
      {
			rects[i] = new Rect2();
      }
		  
		// The lower color blends stop i toward i+1 and the upper blends i+1 toward i+2, with the
		// modulo wrapping past the last stop.
		Rect2 lowerColor = RenderUtil.lerpRect(colorSmooth, colors[currentIndex], colors[(currentIndex + 1) % schemeLoad]);
		Rect2 upperColor = RenderUtil.lerpRect(colorSmooth, colors[(currentIndex + 1) % schemeLoad], colors[(currentIndex + 2) % schemeLoad]);
		
		// restrict to a 64x64 section of the sprites
		Rect maskRect = new Rect();
		maskRect.left = 0;
		maskRect.top = 0;
		maskRect.height = 64;
		maskRect.width = 64;
		
		int spriteLoad = arrowSpriteIds.length;
		for (int spriteCounter = 0; spriteCounter < spriteLoad; spriteCounter++)
      {
			float alpha = getFadeAlpha( EActiveSpriteIdTutorial.fromOrdinal(arrowSpriteIds[spriteCounter]) );
			Tween sprite = sprites[arrowSpriteIds[spriteCounter]];
			// Disabled arrows, such as ones already hit, are skipped.
			if (sprite.enabled)
         {
				for (int i = 0; i < 4; i++)
            {
					// rects[i] refers to the shared lowerColor or upperColor object itself, so
					// each sprite rewrites the alpha there before it draws.
					rects[i] = (arrowLayerMasks[spriteCounter][i] == 0) ? lowerColor : upperColor;
					rects[i].bottom = alpha;
            }
			 
				// Drawn at the sprite's position plus the arrow layer's offset, so it moves with
				// the scroll, clipped to a 64 x 64 area.
				SpriteRenderer.drawSpriteFrames( sprite.getHandle(), 0,
						sprite.x + layers[ELayerIdTutorial_Arrow.ordinal()].x, sprite.y + layers[ELayerIdTutorial_Arrow.ordinal()].y,
							0, 1, sprite.scaleX, sprite.scaleY, sprite.rotation, sprite.state, 4, rects, maskRect);
            }
      }
	}
}
