/*
 * Builds and animates menu chrome shared across screens: frame sprites, a rotating title banner
 * with large and small title strings, and a back button with a color-cycling circle and a shadow.
 * A single lazily created instance loads its texture and cuts sprite handles indexed by
 * MenuSpriteId. It then wraps them in Tween sprites placed into four Container layers. Callers use
 * start to begin a banner rotation and a back-button slide, then call update and draw every frame,
 * and update stops the transition once the timer finishes. release frees handles and textures, so
 * the next getInstance rebuilds everything.
 */
package app.game;

import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import com.obririx.android.ddrs_android.DDRS_Android;
import app.util.Stopwatch;
import app.math.Vector4;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.render.Vec2;
import app.container.Container;
import app.sprite2.Tween;

public class CommonMenu {
    
    //各スプライトの座標（メニューが有効な間に不変）
    private static Vec2 position[] =
    {
        new Vec2(0, 0),
        new Vec2(0, 457),
        new Vec2(-19, -16),
        new Vec2(10, 11),
        new Vec2(12, 0),
        new Vec2(0, 424),
        new Vec2(29, 443),
        new Vec2(248, 443),
        new Vec2(248, 12),
        new Vec2(232, 13),
    };
    
    //フェード値（メニュー外ではフェード不変）
    static float fadeAngles[][] =
    {
        {-90.0f, 0.0f},
        {90.0f, 0.0f},
        {0.0f, 90.0f},
        {0.0f, -90.0f},
    };
    
    /**
     * Per-status start and end offsets that start hands to groups[2].moveTo, with rows in
     * MenuStatus ordinal order like fadeAngles; the first two rows slide the back-button layer
     * from y -42 to 0, and the last two slide it from 0 to -42.
     */
    private static Vec2 fadeOffsets[][] =
    {
        {new Vec2(0.0f, -42.0f), new Vec2(0.0f, 0.0f)},
        {new Vec2(0.0f, -42.0f), new Vec2(0.0f, 0.0f)},
        {new Vec2(0.0f, 0.0f), new Vec2(0.0f, -42.0f)},
        {new Vec2(0.0f, 0.0f), new Vec2(0.0f, -42.0f)},
    };
    
    //サークルスプライト特殊処理色
    private static Vector4 colors[] = 
    {
        new Vector4(0.1f, 0.95f, 0.95f, 1.0f),
        new Vector4(0.1f, 0.9f, 0.9f, 1.0f),
        new Vector4(0.55f, 0.95f, 0.5f, 1.0f),
        new Vector4(1.0f, 1.0f, 0.1f, 1.0f),
        new Vector4(1.0f, 0.55f, 0.1f, 1.0f),
        new Vector4(1.0f, 0.1f, 0.1f, 1.0f),
        new Vector4(0.55f, 0.1f, 0.55f, 1.0f),
    };
    
    //自身のインスタンス
    private static CommonMenu instance = null;
    
    //ロード用変数---------------------------------------------------------------
    
    //読み込むテクスチャのファイル名
    private static String textureNames[] = {"t_03b_resident"};
    
    
    //スプライトごとのテクスチャID
    private static SpriteUV spriteUVs[] = 
    {
        SpriteUV.ESpriteUV_t_03b_resident__GrayFrame_Upper,
        SpriteUV.ESpriteUV_t_03b_resident__GrayFrame_Lower,
        SpriteUV.ESpriteUV_t_03b_resident__TitleOrangeFrame,
        SpriteUV.ESpriteUV_t_03b_resident__TitleOrangeFramePiece,
        SpriteUV.ESpriteUV_t_03b_resident__BackOK_Frame,
        SpriteUV.ESpriteUV_t_03b_resident__Back_White, 
        SpriteUV.ESpriteUV_t_03b_resident__OK_White,
        SpriteUV.ESpriteUV_t_03b_resident__Back_Gray,
        SpriteUV.ESpriteUV_t_03b_resident__OK_Gray,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_SelectCharacter,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_Result,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_Options,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_SelectOptions,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_Records,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_SelectCourse,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_SelectMusic,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_SelectSong,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_TrainingMode,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_Information,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_SelectMode,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrL_TotalResults,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrS_StandardMode,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrS_CourseMode,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrS_ShakeMode,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrS_EndlessMode,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrS_HighScores,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrS_CourseNormal,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrS_CourseChallenge,
        SpriteUV.ESpriteUV_t_03b_resident__TitleStrS_Endless,
        SpriteUV.ESpriteUV_t_03b_resident__BackButtonMain,
        SpriteUV.ESpriteUV_t_03b_resident__BackButtonCircle,
    };
    
    /**
     * Maps a CommonMenuTitle ordinal to the MenuSpriteId whose handle start shows as the small
     * title, so its order must follow CommonMenuTitle; the RecordShake entry points at a slot that
     * loadTextures fills with -1 instead of a handle.
     */
    static MenuSpriteId titleStrSSpriteIds[] =
    {
        MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrS_StandardMode,
        MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrS_CourseMode,
        MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrS_ShakeMode,
        MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrS_EndlessMode,
        MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrS_HighScores,
        MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrS_CourseNormal,
        MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrS_CourseChallenge,
        MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrS_Endless,
        MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrS_RecordShake,
    };
        
    /**
     * Texture handles from TextureManager.load, indexed by CommonMenuTexture ordinal; dispose
     * releases each one.
     */
    int[] textureIds = null;
    
    
    //各スプライトのGPUとSpriteManagerIDの対応
    int[] spriteIds = null;
    
    //フレーム毎に変化するスプライトの状態------------------------------------------------------------------------------------
    
    //画面に出ている共通メニュースプライトのグループ
    Container[] groups = null;
    /**
     * Tween wrappers indexed by ActiveSpriteId ordinal; createSprites puts each into one of the
     * groups, and the back-button shadow reuses the BackButtonMain handle.
     */
    Tween[] sprites = null;
    
    //各経過時間、フレーム、カウンタ
    Stopwatch timer = null;
    
    //現在、クロスフェード処理中か
    boolean transitioning;
    
    boolean active;
    
    //現在のフェードステータス
    MenuStatus status;
    /**
     * Back-button pulse stage: 0 while waiting for the groups[2] slide to stop, and 1 once the
     * circle animation has been started; start resets it to 0.
     */
    int blinkStep;
    /**
     * Circle blend phase in degrees, stepped by 6 per update and kept within 0 to 174, so each
     * color step spans 30 calls.
     */
    int angle;
    /**
     * Index into colors of the color the circle blends away from; the next entry, wrapping to 0
     * after the last, is the target.
     */
    int colorIndex;
    /**
     * When false, the circle's RGB is scaled to 40 percent and showBackShadow does nothing; init
     * sets it to true.
     */
    boolean highlighted;
    
    //RectCongig--------------------------------------------------------------------------------------
    //最大表示フレーム
    private final int maxFrames = 10;
    /**
     * Number of Container layers in groups; update and draw walk them in index order 0 to 3.
     */
    private final int gridCount = 4;
    /**
     * Touch extents in hundredths, passed to containsScaled.
     */
    private final float hitWidth = 180.0f / 100.0f;//1.8f
    private final float hitHeight = 250.0f / 100.0f;//2.5f
    private final float hitPadding = 40.0f / 100.0f;//0.4f

    /**
     * Has no groups, sprites or timer until init runs, and only getInstance calls init.
     */
    public CommonMenu() {
    }
   
    //コンストラ＆デストラ----------------------------------------------------
    public static CommonMenu getInstance(){
        // Builds the shared instance on the first call, loading textures and sprites once; later
        // calls return the same object until release.
        if(instance == null){
            instance = new CommonMenu();
            instance.init();
        }
        return instance;
    }
    public static void release(){
        // Disposes the instance and then clears the reference, so a later getInstance reloads from
        // scratch; a second call does nothing because of the null check.
        if(instance != null){
            instance.dispose();
            instance = null;
        }
    }
    private void loadTextures(){

        // Loads one texture per CommonMenuTexture entry by appending .png to the matching
        // textureNames entry, so textureNames must hold at least that many names.
        int count = CommonMenuTexture.ECommonMenuLoadTextureId_Count.ordinal();
        textureIds = new int[count];

        int index;
        for (index = 0; index < count; ++index) {
            textureIds[index] = TextureManager.load(textureNames[index] + ".png");
        }
        
        DDRS_Android.setUpdateEnabled(true);
        
        // Handles are indexed by MenuSpriteId ordinal, and spriteUVs is read with the same index,
        // so the two orders must line up from GrayFrame_Upper through BackButtonCircle; every one
        // of these sprites is cut from the resident texture.
        spriteIds = new int[MenuSpriteId.ELoadSpriteIdCommonMenu_Count.ordinal()];
        for (index = MenuSpriteId.ELoadSpriteIdCommonMenu_GrayFrame_Upper.ordinal(); index <= MenuSpriteId.ELoadSpriteIdCommonMenu_BackButtonCircle.ordinal(); ++index) {
            spriteIds[index] = SpriteTable.drawSprite(textureIds[CommonMenuTexture.ECommonMenuLoadTextureId_resident.ordinal()], spriteUVs[index], "CommonMenu");
        }
        
        // The range covers only RecordShake, which gets -1 as a no-sprite marker that dispose
        // skips when releasing handles.
        for (index = MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrS_RecordShake.ordinal(); index <= MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrS_RecordShake.ordinal(); ++index) {
            spriteIds[index] = -1;
        }
        
    }
    
    private void createSprites(){
        
        int index;
        // Four layers: 0 holds the frames, 1 holds the title banner and strings, 2 holds the back
        // button and circle, and 3 holds the back-button shadow.
        groups = new Container [gridCount];
        for (index = 0; index < gridCount; ++index) {
            groups[index] = new Container();
        }

        int count = ActiveSpriteId.EActiveSpriteIdCommonMenu_Count.ordinal();
        sprites = new Tween[count];
        for (index = 0; index < count; ++index) {
            sprites[index] = new Tween();
        }
        
        Vec2 pos = new Vec2();
        
        pos = position[MenuPosition.EPositionIdCommonMenu_GrayFrame_Upper.ordinal()];
        Tween sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_GrayFrame_Upper.ordinal()];
        sprite.setHandle(spriteIds[MenuSpriteId.ELoadSpriteIdCommonMenu_GrayFrame_Upper.ordinal()]);
        sprite.setPositionFloat(pos.x, pos.y, 0.0f);
        sprite.frame = 0;
        groups[0].addChild(sprite);
        
        pos = position[MenuPosition.EPositionIdCommonMenu_GrayFrame_Lower.ordinal()];
        sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_GrayFrame_Lower.ordinal()];
        sprite.setHandle(spriteIds[MenuSpriteId.ELoadSpriteIdCommonMenu_GrayFrame_Lower.ordinal()]);
        sprite.setPositionFloat(pos.x, pos.y, 0.0f);
        sprite.frame = 0;
        groups[0].addChild(sprite);
        
        pos = position[MenuPosition.EPositionIdCommonMenu_TitleOrangeFrame.ordinal()];
        sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_TitleOrangeFrame.ordinal()];
        sprite.setHandle(spriteIds[MenuSpriteId.ELoadSpriteIdCommonMenu_TitleOrangeFrame.ordinal()]);
        sprite.setPositionFloat(pos.x, pos.y, 0.0f);
        sprite.frame = 0;
        sprite.state = 2;
        groups[1].addChild(sprite);
        
        pos = position[MenuPosition.EPositionIdCommonMenu_TitleStrL.ordinal()];
        sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_TitleStrL.ordinal()];
        // TitleStrL starts on the first large-title handle; start swaps it for each menu title.
        sprite.setHandle(spriteIds[MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrL_SelectCharacter.ordinal()]);
        sprite.setPositionFloat(pos.x, pos.y, 0.0f);
        sprite.frame = 0;
        sprite.state = 2;
        groups[1].addChild(sprite);
        
        pos = position[MenuPosition.EPositionIdCommonMenu_TitleStrS.ordinal()];
        sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_TitleStrS.ordinal()];
        sprite.setHandle(spriteIds[MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrS_StandardMode.ordinal()]);
        sprite.setPositionFloat(pos.x, pos.y, 0.0f);
        sprite.frame = 0;
        sprite.state = 2;
        groups[1].addChild(sprite);
        
        // The back-button sprites get no position here; resetBackButtonPosition at the end places
        // all three relative to the circle's base position.
        sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonMain.ordinal()];
        sprite.setHandle(spriteIds[MenuSpriteId.ELoadSpriteIdCommonMenu_BackButtonMain.ordinal()]);
        groups[2].addChild(sprite);
        
        sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonCircle.ordinal()];
        sprite.setHandle(spriteIds[MenuSpriteId.ELoadSpriteIdCommonMenu_BackButtonCircle.ordinal()]);
        groups[2].addChild(sprite);
        
        sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonMainShadow.ordinal()];
        sprite.setHandle(spriteIds[MenuSpriteId.ELoadSpriteIdCommonMenu_BackButtonMain.ordinal()]);
        // The shadow starts hidden and only showBackShadow turns it on.
        sprite.enabled = false;
        groups[3].addChild(sprite);
        
        resetBackButtonPosition();
    }
    
    private void init() {
        
        // Textures and handles must exist before createSprites, which reads spriteIds.
        loadTextures();
        
        createSprites();
        
        timer = new Stopwatch();
        
        transitioning = false;
        active = false;
        
        status = MenuStatus.ECommonMenuStatus_FadeInAdvance;
        
        blinkStep = 0;
        
        angle = 0;
        colorIndex = 0;
        
        highlighted = true;
    }
    
    private void dispose() {
        timer = null;
        
        int index;
        
        // Sprites are only dropped from the array here; their layers are disposed through groups
        // below.
        for (index = ActiveSpriteId.EActiveSpriteIdCommonMenu_Count.ordinal() - 1; 0 <= index; --index) {
            sprites[index] = null;
        }
        
        sprites = null;
        
        for (index = gridCount - 1; 0 <= index; --index) {
            groups[index].dispose();
        }
        
        groups = null;
        
        for (index = MenuSpriteId.ELoadSpriteIdCommonMenu_Count.ordinal() - 1; 0 <= index; --index) {
            // Skips -1 slots, which never received a handle.
            if (spriteIds[index] != -1) {
                SpriteRenderer.releaseSprite(spriteIds[index]);
            }
        }
        
        spriteIds = null;
        
        // Textures are released last, after every sprite handle cut from them has been released.
        for (index = 0; index < CommonMenuTexture.ECommonMenuLoadTextureId_Count.ordinal(); ++index) {
            TextureManager.release(textureIds[index]);
        }
        
        textureIds = null;
    }
    
    public void moveBackButton(int dx, int dy) {

        // Forwards its arguments unchanged to setBackButtonPosition, which reads them as the
        // circle's target position.
        setBackButtonPosition(dx, dy);
    }
    
    public void start(MenuStatus menuStatus, int menuStatusFrame,
            MenuTitle menuTitle, CommonMenuTitle titleSType) {

        // A call made while a transition is running is ignored completely, including its title and
        // status.
        if (!transitioning) {

            // If neither title is requested, the whole banner layer is hidden; otherwise each
            // string is shown or hidden on its own.
            if ((menuTitle == MenuTitle.ECommonMenuTitleStrLId_None)
                    && (titleSType == CommonMenuTitle.ECommonMenuTitleStrSId_None)) {
                groups[1].drawing = false;
            } else {
                groups[1].drawing = true;
                Tween sprite1 = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_TitleStrL.ordinal()];

                if (menuTitle == MenuTitle.ECommonMenuTitleStrLId_None) {
                    sprite1.enabled = false;
                } else {
                    // Relies on the large-title entries of MenuSpriteId being consecutive and in
                    // MenuTitle order: a menuTitle of ordinal 3 picks the handle three slots after
                    // SelectCharacter.
                    sprite1.setHandle(spriteIds[MenuSpriteId.ELoadSpriteIdCommonMenu_TitleStrL_SelectCharacter.ordinal() + menuTitle.ordinal()]);
                    sprite1.enabled = true;
                }

                sprite1 = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_TitleStrS.ordinal()];

                if (titleSType == CommonMenuTitle.ECommonMenuTitleStrSId_None) {
                    sprite1.enabled = false;
                } else {
                    // Small titles are resolved through titleStrSSpriteIds rather than by an
                    // offset.
                    sprite1.setHandle(spriteIds[titleStrSSpriteIds[titleSType.ordinal()].ordinal()]);
                    sprite1.enabled = true;
                }
            }

            Tween sprite = null;
            int index;

            int[] idArray = {
                ActiveSpriteId.EActiveSpriteIdCommonMenu_TitleOrangeFrame.ordinal(),
                ActiveSpriteId.EActiveSpriteIdCommonMenu_TitleStrL.ordinal(),
                ActiveSpriteId.EActiveSpriteIdCommonMenu_TitleStrS.ordinal(),
                ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonMain.ordinal(),
                ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonCircle.ordinal(),
                ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonMainShadow.ordinal(),};

            // Restarts the banner and back-button sprites at the caller's frame and leaves the
            // frame sprites untouched.
            for (index = 0, index = 0; index < idArray.length; ++index) {

                int id = idArray[index];
                sprite = sprites[id];
                sprite.frame = menuStatusFrame;
            }

            transitioning = true;
            active = true;
            status = menuStatus;
            blinkStep = 0;
            // updateTitleFade measures its progress against this timer, so this duration sets how
            // long the banner takes to rotate.
            timer.setDurationSeconds((double) maxFrames);

            // The slide and circle setup run only while the back button is enabled; the slide uses
            // length 4.0 and takes its path from the status row of fadeOffsets, so row 0 moves the
            // layer from (0, -42) to (0, 0).
            if (sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonMain.ordinal()].enabled) {
                groups[2].moveTo(4.0, (int) fadeOffsets[status.ordinal()][FadeId.EFadeId_Start.ordinal()].x,
                        (int) fadeOffsets[status.ordinal()][FadeId.EFadeId_Start.ordinal()].y, (int) fadeOffsets[status.ordinal()][FadeId.EFadeId_End.ordinal()].x,
                        (int) fadeOffsets[status.ordinal()][FadeId.EFadeId_End.ordinal()].y);
                // The circle stays visible during the slide only for the two fade-out statuses;
                // for any other status it is hidden until updateBackButtonPulse turns it on.
                sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonCircle.ordinal()].enabled = (status == MenuStatus.ECommonMenuStatus_FadeOutAdvance) || (status == MenuStatus.ECommonMenuStatus_FadeOutBack);
            }
            
            // Only a backward fade-out adds the shadow, and even then only while highlighted.
            if(menuStatus == MenuStatus.ECommonMenuStatus_FadeOutBack){
                showBackShadow();
            }
        }
    }
    
    public void setBackButtonEnabled(boolean enabled) {
        // The shadow is not affected here; its visibility is set separately.
        sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonMain.ordinal()].enabled = enabled;
        sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonCircle.ordinal()].enabled = enabled;
    }
    
    public void setBackButtonPosition(int x, int y) {
        Vec2 centerPos = position[MenuPosition.EPositionIdCommonMenu_BackButtonCircle.ordinal()];
        // This is the offset of the requested point from the circle's base position, truncated to
        // int, and all three back-button sprites move from their base positions by it. Passing the
        // base position itself gives (0, 0) and restores them, which is what
        // resetBackButtonPosition does; passing base + (5, -3) shifts each sprite by (5, -3).
        int dx = (int) (x - centerPos.x);
        int dy = (int) (y - centerPos.y);
        Vec2 pos = position[MenuPosition.EPositionIdCommonMenu_BackButtonMain.ordinal()];
        Tween sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonMain.ordinal()];
        sprite.setPositionFloat(pos.x + dx, pos.y + dy, 0.0f);

        pos = position[MenuPosition.EPositionIdCommonMenu_BackButtonCircle.ordinal()];
        sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonCircle.ordinal()];
        sprite.setPositionFloat(pos.x + dx, pos.y + dy, 0.0f);

        pos = position[MenuPosition.EPositionIdCommonMenu_BackButtonMain.ordinal()];
        sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonMainShadow.ordinal()];
        // The shadow shares the main button's base position, so it sits exactly on the button.
        sprite.setPositionFloat(dx + pos.x, dy + pos.y, 0.0f);
    }
    
    public void setGrayFrameLowerVisible(boolean drawing) {
        sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_GrayFrame_Lower.ordinal()].enabled = drawing;
    }
    
    //以下フレーム毎の処理-------------------------------------------------------------

    public void update() {

        // Layers update first, so the groups[2] moving flag that updateBackButtonPulse reads
        // reflects this frame's step.
        for (int index = 0; index < gridCount; ++index) {
            groups[index].update();
        }

        // The circle color cycles on every frame, even when no transition is running.
        updateBackCircle();

        if (transitioning) {
            updateTitleFade();
            updateBackButtonPulse();
        }
    }

    public void updateBackCircle() {
        // Each call advances the blend by 6 degrees; on reaching 180 the angle wraps to 0 and the
        // blend moves to the next color.
        angle += 6;
        if (180 <= angle) {
            angle -= 180;

            ++colorIndex;
            if (colors.length <= colorIndex) {
                colorIndex = 0;
            }
        }

        float highlightScale = highlighted ? 1.0f : 0.4f;

        // ratio falls from 1 at 0 degrees, through 0.5 at 90, to near 0 at 174, easing from
        // colors[colorIndex] to the next color. After the wrap, ratio is 1 on the new index, which
        // was the previous target, so the color does not jump.
        float ratio = (float) ((Math.cos(3.141592f * angle / 180.0f) + 1.0) / 2.0);

        Tween sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonCircle.ordinal()];
        // The last color blends into colors[0] through the modulo; alpha is blended too but is not
        // dimmed by highlightScale.
        sprite.setColor(highlightScale * (colors[colorIndex].x * ratio + colors[(colorIndex + 1) % colors.length].x * (1.0f - ratio)),
                highlightScale * (colors[colorIndex].y * ratio + colors[(colorIndex + 1) % colors.length].y * (1.0f - ratio)),
                highlightScale * (colors[colorIndex].z * ratio + colors[(colorIndex + 1) % colors.length].z * (1.0f - ratio)),
                colors[colorIndex].w * ratio + colors[(colorIndex + 1) % colors.length].w * (1.0f - ratio));
    }
    
    public void updateTitleFade() {
        // ratio is the timer's progress, and it interpolates the rotation between the start and
        // end angles in the status row of fadeAngles.
        float ratio = timer.progress();

        float baseAngle = fadeAngles[status.ordinal()][FadeId.EFadeId_Start.ordinal()];
        float targetAngle = fadeAngles[status.ordinal()][FadeId.EFadeId_End.ordinal()];
        // Example: a row of {-90, 0} at ratio 0.5 gives -90 + 0.5 * 90 = -45 degrees.
        float increaseAngle = ratio * (targetAngle - baseAngle);
        float absAngle = baseAngle + increaseAngle;

        Tween sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_TitleOrangeFrame.ordinal()];
        sprite.rotation = absAngle;

        // Title positions are scaled by the cosine of the current angle, so they collapse toward the
        // origin at ±90.
        double radian = 3.14f * absAngle / 180.0f;
        Vec2 pos = position[MenuPosition.EPositionIdCommonMenu_TitleStrL.ordinal()];
        // At -45 degrees cos is about 0.707, so a base x of 10 becomes (int) 7.07 = 7, truncated
        // toward zero.
        int x = (int) (pos.x * Math.cos(radian));
        int y = (int) (pos.y * Math.cos(radian));

        sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_TitleStrL.ordinal()];
        sprite.rotation = absAngle;
        sprite.x = x;
        sprite.y = y;
        
        pos = position[MenuPosition.EPositionIdCommonMenu_TitleStrS.ordinal()];
        x = (int) (pos.x * Math.cos(radian));
        y = (int) (pos.y * Math.cos(radian));
        
        sprite = this.sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_TitleStrS.ordinal()];
        sprite.rotation = absAngle;
        sprite.x = x;
        sprite.y = y;

        // Clearing the flag stops update from calling this method and updateBackButtonPulse, and
        // lets start accept the next transition; the sprites keep the pose set on this last call.
        if (timer.isFinished()) {
            transitioning = false;
        }
    }

    public void updateBackButtonPulse() {

        // This runs only while transitioning is true, so the circle starts only if the groups[2]
        // slide stops before the title fade ends.
        if (sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonMain.ordinal()].enabled) {
            if (blinkStep == 0) {
                // 戻るボタンの移動が終わったらサークルのアニメーションを開始
                if (!groups[2].moving) {
                    Tween circle = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonCircle.ordinal()];

                    circle.enabled = true;
                    circle.setMode(0);
                    circle.play();

                    // Stage 1 keeps the circle from being restarted on later frames.
                    blinkStep = 1;
                }
            } else if (blinkStep == 1) {
                if (!sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonCircle.ordinal()].running) {
                }
            }
        }
    }
    
    public void draw() {

        // Layers are drawn in index order, so the shadow in layer 3 is drawn after the button in
        // layer 2.
        for (int index = 0; index < gridCount; ++index) {
            groups[index].draw();
        }
    }
    
    public boolean isBackPressed() {
        boolean pressed;
        Tween sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonMain.ordinal()];

        // A disabled back button never reports a press; the hit test uses hitWidth and hitHeight.
        pressed = (sprite.enabled) ? sprite.containsScaled(4, hitWidth, hitHeight) : false;

        return pressed;
    }
    
    public void resetBackButtonPosition() {
        Vec2 pos = position[MenuPosition.EPositionIdCommonMenu_BackButtonCircle.ordinal()];
        setBackButtonPosition((int) pos.x, (int) pos.y);
    }

    public void showBackShadow(){
        
        // Does nothing when not highlighted; otherwise it shows the shadow and starts its tween
        // with fixed parameters.
        if(highlighted){
            Tween sprite = sprites[ActiveSpriteId.EActiveSpriteIdCommonMenu_BackButtonMainShadow.ordinal()];
            sprite.enabled = true;
            sprite.start(true, false, 5.0, -1, 16777215, 1.0f, 3.0f, 1.0f, 3.0f, 0.0f, 0.0f);
        }

    }
    
}
