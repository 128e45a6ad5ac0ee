package app.demo;

import app.container.Container;
import app.game.GameUtil;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.render.Vec2;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.sprite2.TextActor;
import app.sprite2.Tween;
import app.util.PointF;
import app.util.Stopwatch;
import com.obririx.android.ddrs_android.DDRS_Android;

/**
 * Title screen: loads the title art, builds the StageSetup that its two pages share and runs the
 * "touch to start" page (TutorialScene, index 1), then the menu page (DemoTutorialMode2, index 2).
 * update returns the current page's result.
 */
public class TitleScreen {
    /**
     * Scale of a menu panel while it pops in, indexed by its countdown value: 2, then 1, then 0 at
     * rest.
     */
    static float[] scales = {1.0F, 1.3F, 0.6F};

    /**
     * Menu panels in the order they pop in and slide out. Even panels sit in the left column and
     * leave to the left, odd panels sit in the right column and leave to the right.
     */
    static int[] panelOrder = {0, 1, 2, 3, 4, 5, 6, 7};

    /**
     * 0: touch panel, 1: thumbnail frame (tween 4), 2: thumbnail (tween 5), 3: prompts (tweens 17
     * and 18), 4: description window (tween 14), 5: list frame, 6: blinking arrow (tween 15), 7:
     * bobbing arrow (tween 19).
     */
    static Vec2[] spriteOffsets = {
        new Vec2(24, 340), new Vec2(15, 4), new Vec2(45, 11), new Vec2(24, 16),
        new Vec2(4, 330), new Vec2(3, 124), new Vec2(152, 410), new Vec2(300, 130)
    };

    static String[] textureNames = { "t_00_title", "t_00b_logo", "t_09_title_info", "t_25_thumbnail" };

    /**
     * Indexed like StageSetup.lanes: 0 logo, 1..3 touch panels, 4 and 5 the blinking arrow's two
     * images, 6 the bobbing arrow, 7+i active panel i, 15+i non-active panel i, 23 thumbnail frame,
     * 24+i thumbnail of panel i, 32 description window, 33 list frame.
     */
    static SpriteUV[] spriteUvs = {
        SpriteUV.ESpriteUV_t_00b_logo__TitleLogo,
        SpriteUV.ESpriteUV_t_00_title__PanelTouchScreenOrange,
        SpriteUV.ESpriteUV_t_00_title__PanelTouchScreenYellow,
        SpriteUV.ESpriteUV_t_00_title__PanelTouchScreenFade,
        SpriteUV.ESpriteUV_t_09_title_info__Scroll_Down1,
        SpriteUV.ESpriteUV_t_09_title_info__Scroll_Down2,
        SpriteUV.ESpriteUV_t_09_title_info__Scroll_1_Right,
        SpriteUV.ESpriteUV_t_25_title_info__Thumbnail_ActiveGameMode,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_ActiveShakeMode,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_ActiveTrainingMode,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_ActiveRecords,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_ActiveOptions,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_ActiveInformation,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_ActiveTutorialDemo,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_ActiveTouchKonami,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_NonActiveGameMode,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_NonActiveShakeMode,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_NonActiveTrainingMode,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_NonActiveRecords,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_NonActiveOptions,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_NonActiveInformation,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_NonActiveTutorialDemo,
        SpriteUV.ESpriteUV_t_09_title_info__Thumbnail_NonActiveTouchKonami,
        SpriteUV.ESpriteUV_t_09_title_info__ThumbnailFrame,
        SpriteUV.ESpriteUV_t_25_thumbnail__GameMode,
        SpriteUV.ESpriteUV_t_25_thumbnail__ShakeMode,
        SpriteUV.ESpriteUV_t_25_thumbnail__TrainingMode,
        SpriteUV.ESpriteUV_t_25_thumbnail__Records,
        SpriteUV.ESpriteUV_t_25_thumbnail__Options,
        SpriteUV.ESpriteUV_t_25_thumbnail__Information,
        SpriteUV.ESpriteUV_t_25_thumbnail__Tutorial,
        SpriteUV.ESpriteUV_t_25_thumbnail__TouchKonami,
        SpriteUV.ESpriteUV_t_09_title_info__TutorialWindow,
        SpriteUV.ESpriteUV_t_09_title_info__InformationFrame
    };

    /**
     * Index into textureNames of the texture each spriteUvs entry is cut from.
     */
    static int[] spriteTextures = {
        1, 0, 0, 0, 2, 2, 2,
        2, 2, 2, 2, 2, 2, 2, 2,
        2, 2, 2, 2, 2, 2, 2, 2,
        2, 3, 3, 3, 3, 3, 3, 3, 3, 2, 2
    };

    StageSetup data;
    int[] textureIds;
    SceneState page;
    int pageIndex;

    public boolean initialize() {
        textureIds = new int[textureNames.length];
        for (int i = 0; i < textureNames.length; i++) {
            textureIds[i] = TextureManager.load(textureNames[i] + ".png");
        }
        DDRS_Android.setUpdateEnabled(true);

        data = new StageSetup();
        data.lanes = new int[spriteUvs.length];
        for (int i = 0; i < spriteUvs.length; i++) {
            data.lanes[i] = SpriteTable.drawSprite(textureIds[spriteTextures[i]], spriteUvs[i], "TitleScreen");
        }

        data.bodies = new Container[4];
        for (int i = 0; i < 4; i++) {
            data.bodies[i] = new Container();
        }

        // Tweens 0..3 and 20 belong to the bodies, which draw them; the menu page draws 4..19 itself.
        data.arrowSets = new Tween[21];
        data.arrowSets[0] = createSprite(0, 0, new Vec2(0, 0), data.bodies[0]);
        data.arrowSets[1] = createSprite(0, 1, new Vec2(0, 0), data.bodies[1]);
        data.arrowSets[2] = createSprite(1, 2, spriteOffsets[0], data.bodies[2]);
        data.arrowSets[3] = createSprite(3, 2, spriteOffsets[0], data.bodies[2]);
        data.arrowSets[4] = createSprite(23, 3, spriteOffsets[1], null);
        data.arrowSets[5] = createSprite(24, 4, spriteOffsets[2], null);
        for (int i = 0; i < 8; i++) {
            // Each row holds a pair of panels that fits the 320 width: even ones flush left, odd
            // ones flush right.
            int x = i % 2 == 0 ? 3 : 317 - (int) SpriteRenderer.getFrame(data.lanes[15 + i]).x;
            data.arrowSets[6 + i] = createSprite(15 + i, 3, new Vec2(x, 136 + 46 * (i / 2)), null);
        }
        data.arrowSets[14] = createSprite(32, 3, spriteOffsets[4], null);
        data.arrowSets[15] = createSprite(4, 4, spriteOffsets[6], null);
        data.arrowSets[16] = createSprite(7, 4, new Vec2(0, 0), null);
        data.arrowSets[17] = createSprite(1, 4, spriteOffsets[3], null);
        data.arrowSets[18] = createSprite(2, 4, spriteOffsets[3], null);
        data.arrowSets[19] = createSprite(6, 4, spriteOffsets[7], null);
        data.arrowSets[20] = createSprite(33, 2, spriteOffsets[5], data.bodies[3]);
        // The thumbnail shows once a panel is picked; the prompts and the arrow once the menu is in.
        data.arrowSets[5].enabled = false;
        data.arrowSets[17].enabled = false;
        data.arrowSets[18].enabled = false;
        data.arrowSets[19].enabled = false;

        boolean english = GameUtil.isDebugMode();
        data.steps = new TextActor[8];
        for (int i = 0; i < 8; i++) {
            data.steps[i] = new TextActor();
            data.steps[i].setText(DemoMessages.getMessage(i, english), new PointF(448.0F, 64.0F), 0, "HiraKakuProN-W3", 14.0F, 2, 1.0F, 1.0F, 1.0F, 1.0F, "TitleScreen");
            data.steps[i].state = 5;
        }

        data.timer = new Stopwatch();
        return true;
    }

    Tween createSprite(int lane, int state, Vec2 position, Container body) {
        Tween tween = new Tween();
        tween.setHandle(data.lanes[lane]);
        tween.state = state;
        tween.setPosition((int) position.x, (int) position.y, 0);
        if (body != null)
            body.addChild(tween);
        return tween;
    }

    /**
     * Starts on the "touch to start" page, or directly on the menu when touchPage is false.
     */
    public void enter(boolean touchPage) {
        data.index = touchPage ? 1 : 2;
        startPage();
    }

    void startPage() {
        if (page != null)
            page.onFinish();
        pageIndex = data.index;
        page = pageIndex == 1 ? new TutorialScene() : new DemoTutorialMode2();
        page.data = data;
        page.initialize();
    }

    /**
     * Returns 0 to stay, otherwise the page's result: 1..8 a confirmed panel, 9 or 10 an idle
     * timeout.
     */
    public int update() {
        // A page asks for the other page by setting data.index.
        if (data.index != pageIndex)
            startPage();
        for (int i = 0; i < 4; i++) {
            data.bodies[i].update();
        }
        page.update();
        return page.result;
    }

    public void render() {
        for (int i = 0; i < 4; i++) {
            data.bodies[i].draw();
        }
        page.lateUpdate();
    }

    public void release() {
        page.onFinish();
        page = null;
        for (int i = 0; i < 4; i++) {
            data.bodies[i].dispose();
        }
        for (int i = 0; i < 8; i++) {
            data.steps[i].reset();
        }
        // Sprite handles are released before the textures they were cut from.
        for (int i = 0; i < data.lanes.length; i++) {
            SpriteRenderer.releaseSprite(data.lanes[i]);
        }
        for (int i = 0; i < textureIds.length; i++) {
            TextureManager.release(textureIds[i]);
        }
        data = null;
    }
}
