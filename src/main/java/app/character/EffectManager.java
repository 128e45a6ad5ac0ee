/*
 * Builds and plays a looping sequence of layered sprite effects for an OpenGL ES 1.1 view.
 * populate or addEffect pick a pair of sprite ids, one from 0–13 and one from 14–32, and build one
 * sprite from each, loading the texture file named in the sprites table. Each pair is stored as a
 * RenderSlots that gets its own 10-second slot in the cycle. draw advances a millisecond clock
 * while running, wraps it by the cycle length, finds the slot the time falls in and renders that
 * effect with the time since its slot began. Adding effects stops playback and resets the clock,
 * so start must be called afterwards; releaseEffects and destroy release every texture this class
 * loaded.
 */
package app.character;

import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.util.Rect;
import com.obririx.android.ddrs_android.DDRS_Android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import javax.microedition.khronos.opengles.GL11;

public class EffectManager {

    /**
     * Shared by every instance; beginDraw refills it with the game size each frame before building
     * the projection from it.
     */
    private static Rect viewport = new Rect();
    /**
     * 再生速度
     */
    float speed;
    /**
     * 一周にかかる秒数
     */
    long cycleLength;
    /**
     * 現在表示しているもの
     */
    RenderSlots current;
    /**
     * 前回Update呼び出し時刻(ミリ秒)
     */
    long lastTime;
    /**
     * 経過時間(ミリ秒)
     */
    long elapsedMs;
    /**
     * TRUEの場合、更新が行われる
     */
    boolean running;
    /**
     * 現在の不透明度
     */
    float opacity;

    /**
     * 組み合わせ選択用の乱数
     */
    Random random;

    /**
     * 配置されているエフェクトのリスト
     */
    ArrayList effects;

    /**
     * ロードしたテクスチャのIDリスト
     */
    ArrayList textureIds;

    /**
     * Indexed by sprite id, so each entry's position must equal its id. Ids 0–13 are built by
     * createBackdrop and 14–32 by createOverlay, and loadTexture joins name and extension into the
     * file to load.
     */
    static SpriteInfo[] sprites = {
            new SpriteInfo(0, "A_01_dance_man", "png"),//0
            new SpriteInfo(1, "A_02_dance_woman", "png"),
            new SpriteInfo(2, "A_03_light", "png"),
            new SpriteInfo(3, "A_04_flower", "png"),
            new SpriteInfo(4, "A_05_star", "png"),
            new SpriteInfo(5, "A_06_paint", "png"),
            new SpriteInfo(6, "A_07_circle", "png"),
            new SpriteInfo(7, "A_08_text_vibration", "png"),
            new SpriteInfo(8, "A_09_text_dance", "png"),
            new SpriteInfo(9, "A_10_text_groove", "png"),
            new SpriteInfo(10, "A_12_whitestar", "png"),//10
            new SpriteInfo(11, "A_13_text_vibration_B", "png"),
            new SpriteInfo(12, "A_14_text_dance_B", "png"),
            new SpriteInfo(13, "A_15_text_groove_B", "png"),
            new SpriteInfo(14, "B_01_spiral", "png"),
            new SpriteInfo(15, "B_02_dot", "png"),
            new SpriteInfo(16, "B_03_tile", "png"),
            new SpriteInfo(17, "B_04_ring", "png"),
            new SpriteInfo(18, "B_05_line", "png"),
            new SpriteInfo(19, "B_06_impact", "png"),
            new SpriteInfo(20, "B_07_neon", "png"),//20
            new SpriteInfo(21, "B_08_constellation", "png"),
            new SpriteInfo(22, "B_09_text", "png"),
            new SpriteInfo(23, "B_10_cloud", "png"),
            new SpriteInfo(24, "B_11_dance_man", "png"),
            new SpriteInfo(25, "B_12_dance_woman", "png"),
            new SpriteInfo(26, "B_13_motion", "png"),
            new SpriteInfo(27, "B_14_circle", "png"),
            new SpriteInfo(28, "B_15_circle2", "png"),
            new SpriteInfo(29, "B_16_light", "png"),
            new SpriteInfo(30, "B_17_glitter", "png"),//30
            new SpriteInfo(31, "B_18_hiphop", "png"),
            new SpriteInfo(32, "B_19_dirty", "png"),
    };

    /**
     * 禁則の組み合わせ
     */
    static int forbiddenPairs[][] = {
            //下字
            { 14, 12 },//特殊_ウズ＋下字
            { 14, 13 },//特殊_ウズ＋下字
            { 14, 11 },//特殊_ウズ＋下字
            { 15, 12 },//特殊ドット＋下字
            { 15, 13 },//特殊ドット＋下字
            { 15, 11 },//特殊ドット＋下字
            { 16, 12 },//特殊タイル＋下字
            { 16, 13 },//特殊タイル＋下字
            { 16, 11 },//特殊タイル＋下字
            { 17, 8 },//特殊リング＋下字
            { 17, 9 },//特殊リング＋下字
            { 17, 7 },//特殊リング＋下字
            { 18, 12 },//特殊ライン＋下字
            { 18, 13 },//特殊ライン＋下字
            { 18, 11 },//特殊ライン＋下字
            { 19, 12 },//特殊インパクト＋下字
            { 19, 13 },//特殊インパクト＋下字
            { 19, 11 },//特殊インパクト＋下字
            { 20, 12 },//特殊ネオン＋下字
            { 20, 13 },//特殊ネオン＋下字
            { 20, 11 },//特殊ネオン＋下字
            { 21, 12 },//特殊星座＋下字
            { 21, 13 },//特殊星座＋下字
            { 21, 11 },//特殊星座＋下字
            { 22, 12 },//特殊テキスト＋下字
            { 22, 13 },//特殊テキスト＋下字
            { 22, 11 },//特殊テキスト＋下字
            { 23, 12 },//特殊雲＋下字
            { 23, 13 },//特殊雲＋下字
            { 23, 11 },//特殊雲＋下字
            { 24, 12 },//上単三人＋下字
            { 24, 13 },//上単三人＋下字
            { 24, 11 },//上単三人＋下字
            { 25, 8 },//上字三人＋下リズム
            { 25, 9 },//上字三人＋下リズム
            { 25, 7 },//上字三人＋下リズム
            { 26, 12 },//上躍動＋下字
            { 26, 13 },//上躍動＋下字
            { 26, 11 },//上躍動＋下字
            { 26, 8 },//上躍動＋下リズム
            { 26, 9 },//上躍動＋下リズム
            { 26, 7 },//上躍動＋下リズム
            { 30, 12 },//上荒あれ＋下字
            { 30, 13 },//上荒あれ＋下字
            { 30, 11 },//上荒あれ＋下字
            { 30, 8 },//上荒あれ＋下リズム
            { 30, 9 },//上荒あれ＋下リズム
            { 30, 7 },//上荒あれ＋下リズム
            { 31, 12 },//上ＨＰＨＯＰ＋下字
            { 31, 13 },//上ＨＰＨＯＰ＋下字
            { 31, 11 },//上ＨＰＨＯＰ＋下字
            { 30, 12 },//上荒あれ＋下字
            { 30, 13 },//上荒あれ＋下字
            { 30, 11 },//上荒あれ＋下字
    };

    /**
     * Row count of forbiddenPairs, fixed when the class loads.
     */
    public static final int pairCount = forbiddenPairs.length;

    /**
     * Registers this instance in a static renderer field, so the most recently constructed manager
     * replaces any earlier one there; destroy clears it again.
     */
    public EffectManager() {
        SpriteRenderer.frame = this;
        // Seeded from the wall clock, so the chosen combinations vary between runs instead of
        // repeating.
        random = new Random(System.currentTimeMillis());
        effects = new ArrayList();
        textureIds = new ArrayList();
        // Opacity is handed to each sprite only when it is created; it stays full unless
        // setOpacity runs before populate or addEffect.
        opacity = 1.0f;
    }

    /**
     * Turns an id from 14–32 into its sprite type. The texture is loaded inside each case, so an
     * id outside the cases loads nothing and returns null. Several ids share a type, e.g. 16 and
     * 20 both become GradientBackdrop and differ only in texture.
     */
    private BaseSprite createOverlay(int spriteId) {
        BaseSprite setup = null;
        int texId;
        switch (spriteId) {
            case 14://B01 スパイラル
                texId = this.loadTexture(spriteId);
                setup = new RotatingSprite();
                ((RotatingSprite) setup).init(texId, opacity, 1.0f, 1.25f, 256.0f,
                                              256.0f);
                break;

            case 15://B02 ドット
                texId = this.loadTexture(spriteId);
                setup = new RotatingBackground();
                ((RotatingBackground) setup).load(texId, opacity);
                break;

            case 16://B03 タイル
            case 20://B07 ネオン
                texId = this.loadTexture(spriteId);
                setup = new GradientBackdrop();
                ((GradientBackdrop) setup).load(texId, opacity);
                break;

            case 17://B04 リング
                texId = this.loadTexture(spriteId);
                setup = new ZoomingSprite();
                ((ZoomingSprite) setup).init(texId, opacity);
                break;

            case 18://B05 ライン
            case 19://B06 インパクト
            case 21://B08 星座
            case 22://B09 テキスト
            case 24://B11 上単三人
            case 25://B12 上字三人
            case 26://B13 上躍動
            case 27://B14 上ウズ
            case 28://B15 上丸
            case 29://B16 上ライト
            case 30://B17 上荒あれ
            case 31://B18 上ＨＰＨＯＰ
            case 32://B19 上青
                texId = this.loadTexture(spriteId);
                setup = new TileGridScene();
                ((TileGridScene) setup).load(texId, opacity);
                break;

            case 23://B10 雲
                texId = this.loadTexture(spriteId);
                setup = new ImageSprite();
                ((ImageSprite) setup).load(texId, opacity);
                break;

        }
        // The id is stamped only on a created sprite; a null result is passed on to RenderSlots as
        // is.
        if (setup != null) setup.spriteId = spriteId;
        return setup;
    }

    /**
     * 組み合わせが禁則でないか検査
     *
     * @return TRUEの場合、仕様通
     */
    private boolean isAllowedPair(int spriteId1, int spriteId2) {
        // Linear scan; the first argument is matched only against column 0 and the second only
        // against column 1, so (17, 8) is rejected while (8, 17) and (17, 12) pass.
        for (int i = 0; i < forbiddenPairs.length; ++i) {
            if (forbiddenPairs[i][0] == spriteId1 &&
                forbiddenPairs[i][1] == spriteId2) {
                //禁則の組み合わせ
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the file name from the table entry, e.g. id 15 loads "B_02_dot.png".
     */
    private int loadTexture(int spriteId) {
        int ret = TextureManager.load(sprites[spriteId].name + "." +
                                      sprites[spriteId].extension);
        DDRS_Android.setUpdateEnabled(true);
        // Recording the id is what lets releaseEffects free the texture later; a texture loaded
        // without being added here would stay loaded.
        textureIds.add(ret);
        return ret;
    }

    /**
     * Counterpart of createOverlay for ids 0–13, with the same rule that an id outside the cases
     * loads no texture and yields null. Ids sharing a case, such as 2, 3, 4 and 10, get identical
     * parameters and differ only in texture.
     */
    private BaseSprite createBackdrop(int spriteId1, int spriteId2) {
        BaseSprite setup = null;
        int texId;
        switch (spriteId1) {
            case 0://A01 上単三人＋ウズ
                texId = this.loadTexture(spriteId1);
                setup = new SpriteSheetAnimation();
                ((SpriteSheetAnimation) setup).init(texId, opacity, 80, 128, 6, 21,
                        1.1f);

                break;
            case 1://A02 上字三人＋ドット
                texId = this.loadTexture(spriteId1);
                setup = new SpriteSheetAnimation();
                ((SpriteSheetAnimation) setup).init(texId, opacity, 70, 128, 7, 25,
                        1.2f);
                break;

            case 2://A03 上パーティ
            case 3://A04 上草
            case 4://A05 上ライン
            case 10://A12 上星
                texId = this.loadTexture(spriteId1);
                setup = new OrbitRing();
                ((OrbitRing) setup).load(texId, opacity, 25, 3.5f, -270.0f, 4.0f,
                                         3.0f, false, true, true);
                break;

            case 5://A06 上グラフィティ
                texId = this.loadTexture(spriteId1);
                setup = new ScaledBadges();
                ((ScaledBadges) setup).setup(texId, opacity);
                break;

            case 6://A07 上丸
                texId = this.loadTexture(spriteId1);
                setup = new SpinningQuad();
                ((SpinningQuad) setup).setup(texId, opacity);
                break;

            case 7://A08 上字(雑味感)
            case 11://A13 上字(雑味感)
                texId = this.loadTexture(spriteId1);
                setup = new TextStrip();
                ((TextStrip) setup).setup(texId, opacity);
                break;

            case 8://A09 上字(三人)
            case 12://A14 上字(三人)
                texId = this.loadTexture(spriteId1);
                setup = new FadeRowBanner();
                ((FadeRowBanner) setup).load(texId, opacity);
                break;

            case 9://A10 上リズム
            case 13://A15 上リズム
                texId = this.loadTexture(spriteId1);
                setup = new Equalizer();
                ((Equalizer) setup).setup(texId, opacity);
                break;
        }
        if (setup != null) setup.spriteId = spriteId1;

        return setup;
    }

    /**
     * Returns the manager to an empty cycle: each RenderSlots is cleared, every texture id loaded
     * since the last release is freed, and both lists are emptied. The null checks let it run
     * again after destroy without failing.
     */
    private void releaseEffects() {
        // A zero length makes draw skip its wrap loop, and with the list empty there is no slot to
        // render.
        this.cycleLength = 0;
        if (effects != null) {
            for (Iterator<RenderSlots> itr = effects.iterator(); itr.hasNext(); ) {
                RenderSlots effect = itr.next();
                effect.clear();
            }
            effects.clear();
        }
        if (textureIds != null) {
            for (Iterator<Integer> itr = textureIds.iterator(); itr.hasNext(); ) {
                int id = itr.next();
                TextureManager.release(id);
            }
            textureIds.clear();
        }
    }

    /**
     * After this both lists are null, so draw, populate and addEffect can no longer be used on
     * this instance.
     */
    public void destroy() {
        SpriteRenderer.frame = null;
        releaseEffects();
        effects = null;
        textureIds = null;
    }

    /**
     * Affects only sprites created afterwards. The assert is checked only when assertions are
     * enabled; otherwise an out-of-range value is stored unchanged.
     */
    public void setOpacity(float opacity) {
        assert 0.0f <= opacity && opacity <= 1.0f;
        this.opacity = opacity;
    }

    /**
     * Replaces the current cycle with spriteCount new effects; zero or a negative count leaves it
     * empty. Each pass draws both ids, then redraws only the first until the pair is allowed.
     * Every id from 14 to 32 has an allowed partner (0 never appears in column 1), so the retry
     * loop ends once one comes up.
     */
    public void populate(int spriteCount) {
        this.releaseEffects();
        while (effects.size() < spriteCount) {
            // Maps the random int into 0–13; the next line uses modulo 19 plus 14 for 14–32. E.g.
            // a draw of 45 gives 45 % 14 = 3, and for the second id 14 + 45 % 19 = 21.
            int spriteId1 = 0 + Math.abs(random.nextInt()) % (13 - 0 + 1);
            int spriteId2 = 14 + Math.abs(random.nextInt()) % (32 - 14 + 1);
            // The arguments are swapped relative to the draw order because the table lists the
            // 14–32 id in column 0.
            while (!this.isAllowedPair(spriteId2, spriteId1)) {
                spriteId1 = 0 + Math.abs(random.nextInt()) % (13 - 0 + 1);
            }
            this.addEffect(spriteId1, spriteId2);
        }
        // addEffect already stopped and reset for each effect; this repeats it so that a request
        // for no effects also ends stopped with a fresh clock.
        this.running = false;
        this.reset();
    }

    /**
     * Appends one effect and lengthens the cycle by its 10-second slot. Playback stops and the
     * clock returns to zero, so the cycle restarts from its first effect and stays still until
     * start. createBackdrop runs first, so the first id's texture is loaded and recorded before
     * the second's.
     */
    public void addEffect(int spriteId1, int spriteId2) {
        BaseSprite spr1 = this.createBackdrop(spriteId1, spriteId2);
        BaseSprite spr2 = createOverlay(spriteId2);
        RenderSlots effect = new RenderSlots();
        effect.setNodes(spr1, spr2);
        effects.add(effect);
        // cycleLength counts seconds; the compound assignment converts the float sum back to long,
        // so three effects give 30.
        cycleLength += 10.0f;
        running = false;
        reset();
    }

    /**
     * Example with three effects (cycle 30 s) and elapsedMs 72500: the wrap loop subtracts 30000
     * twice, leaving 12500, and offset starts at 12.5. The first slot (0–10 s) is passed, so
     * offset becomes 2.5, the second slot ends the scan, and effects[1] renders at 2.5 seconds.
     * With no effects nothing is rendered.
     */
    public void draw(GL11 gl) {
        beginDraw(gl);

        final long now = System.currentTimeMillis();
        if (running) {
            // Scaling by speed lets playback run faster or slower. The diff > 0 check drops zero
            // or negative steps, e.g. when the wall clock moves backwards.
            final long diff = (long) ((now - lastTime) * speed);
            if (diff > 0) {
                elapsedMs += diff;
            }
        }
        // Updated even while stopped, so start resumes from now instead of counting the paused
        // time.
        lastTime = now;
        int cycle = 0;
        // The cycleLength > 0 guard prevents an endless loop when there are no effects. Only whole
        // seconds are compared because of integer division, so 29999 ms with a 30-second cycle is
        // not wrapped yet.
        while (elapsedMs / 1000 >= cycleLength && cycleLength > 0) {
            elapsedMs -= cycleLength * 1000;
            ++cycle;
        }
        RenderSlots effect = null;
        float offset = elapsedMs / 1000.0f;
        float totalLength = 0.0f;
        // Each effect owns a 10-second slot, and the scan stops at the first slot not yet
        // finished. Whole seconds decide here too: 19900 ms still selects the second effect, with
        // offset 9.9.
        for (int i = 0; i < effects.size(); i++) {
            effect = (RenderSlots) effects.get(i);
            totalLength += 10.0f;
            if (elapsedMs / 1000 >= totalLength) {
                offset -= 10.0f;
            } else {
                break;
            }
        }
        if (effect != null) {
            effect.render(offset, gl);
        }
        endDraw(gl);
    }

    /**
     * Zeroes the clock and restores normal speed; running is left as it is, which is why callers
     * set it themselves.
     */
    public void reset() {
        lastTime = System.currentTimeMillis();
        elapsedMs = 0;
        speed = 1.0f;
        current = null;
    }

    /**
     * Sets up 2D drawing in game pixels for the whole frame; the effects' sprites draw on top of
     * this state.
     */
    public void beginDraw(GL11 gl) {
        viewport.x = 0;
        viewport.y = 0;
        viewport.width = DDRS_Android.gameWidth;
        viewport.height = DDRS_Android.gameHeight;
        gl.glMatrixMode(GL11.GL_PROJECTION);
        gl.glLoadIdentity();
        // Bottom and top are given as height and 0, so y grows downward from an origin at the top
        // left, matching screen pixels.
        gl.glOrthof(0, (float) viewport.width, (float) viewport.height, 0, -1.0f, 1.0f);
        gl.glMatrixMode(GL11.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glShadeModel(GL11.GL_SMOOTH);
        // With depth testing and depth writes off, draw order alone decides what covers what.
        gl.glDisable(GL11.GL_DEPTH_TEST);
        gl.glDepthMask(false);
        gl.glDisable(GL11.GL_LIGHTING);

        gl.glEnable(GL11.GL_TEXTURE_2D);
        // These filters apply to the texture bound at this moment, not to textures the sprites
        // bind later.
        gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER,
                GL11.GL_LINEAR);
        gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER,
                GL11.GL_LINEAR);

        gl.glDisable(GL11.GL_ALPHA_TEST);
        gl.glEnable(GL11.GL_BLEND);
        // Standard alpha blending as the default; sprites may switch it, e.g. SpinningQuad uses
        // additive blending.
        gl.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL11.GL_COLOR_ARRAY);
    }

    /**
     * Only lets draw accumulate time and does not reset the clock, so it belongs after populate or
     * addEffect, both of which stop playback.
     */
    public void start() {
        this.running = true;
    }

    public void endDraw(GL11 gl) {
        gl.glDisable(GL11.GL_LIGHTING);
    }

    public void signalReady() {
        SpriteRenderer.framePending = true;
    }
}
