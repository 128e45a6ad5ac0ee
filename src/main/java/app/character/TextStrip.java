/*
 * Draws a row of nine texture glyphs that bob up and down, switching among three sets of vertical
 * positions every third of a second on a 1-second loop. Glyph i always uses source region
 * glyphUv[i]; only its destination rectangle from surfaces[frame][i] changes, and the three frames
 * differ only in their top values. The whole row is offset by (11, 165) and scaled by 1.16 from
 * the origin, drawn with ordinary alpha blending at a fixed alpha of 178. setup must run before
 * draw, which binds the texture that setup looks up.
 */
package app.character;

import app.render.Bounds;
import app.render.Color;
import app.render.Rect;
import app.render.SpriteRenderer;
import app.render.Texture;
import app.render.TextureManager;

import javax.microedition.khronos.opengles.GL11;

public class TextStrip extends BaseSprite {

    Texture texture;
    int index = -1;
    Color[] colors;
    /**
     * Source regions in normalised texture coordinates, one per glyph, in drawing order.
     */
    static final Bounds[] glyphUv;
    /**
     * Destination rectangles per frame and glyph, relative to (11, 165) before scaling. Left,
     * width and height match across frames and only top varies, e.g. glyph 0's top goes 0, 5, 12.
     */
    static final Rect[][] surfaces;

    static {
        glyphUv = new Bounds[] {
            new Bounds(0.00585937500000000000000000000000f, 0.01464843750000000000000000000000f, 0.12597656250000000000000000000000f, 0.16113281250000000000000000000000f),
            new Bounds(0.14062500000000000000000000000000f, 0.01464843750000000000000000000000f, 0.15820312500000000000000000000000f, 0.16113281250000000000000000000000f),
            new Bounds(0.18164062500000000000000000000000f, 0.01464843750000000000000000000000f, 0.27246093750000000000000000000000f, 0.16406250000000000000000000000000f),
            new Bounds(0.29003906250000000000000000000000f, 0.05566406250000000000000000000000f, 0.33984375000000000000000000000000f, 0.16113281250000000000000000000000f),
            new Bounds(0.34863281250000000000000000000000f, 0.05566406250000000000000000000000f, 0.42773437500000000000000000000000f, 0.16406250000000000000000000000000f),
            new Bounds(0.43359375000000000000000000000000f, 0.03222656250000000000000000000000f, 0.49804687500000000000000000000000f, 0.16113281250000000000000000000000f),
            new Bounds(0.51855468750000000000000000000000f, 0.01464843750000000000000000000000f, 0.53613281250000000000000000000000f, 0.16113281250000000000000000000000f),
            new Bounds(0.55078125000000000000000000000000f, 0.05566406250000000000000000000000f, 0.64453125000000000000000000000000f, 0.16406250000000000000000000000000f),
            new Bounds(0.65917968750000000000000000000000f, 0.05566406250000000000000000000000f, 0.74121093750000000000000000000000f, 0.16113281250000000000000000000000f),
        };
        surfaces = new Rect[][] {
            new Rect[] {
                new Rect(1, 0, 41, 50), new Rect(46, 8, 6, 50), new Rect(59, 1,
                                                                         31, 51), new Rect(96, 25, 17, 36), new Rect(115,
                                                                                                                     16, 27, 37), new Rect(144, 13, 22,
                                                                                                                                           44), new Rect(174, 1, 6,
                                                                                                                                                         50), new Rect(186, 21, 32,
                                                                                                                                                                       37), new Rect(222, 13, 28, 36) },
            new Rect[] {
                new Rect(1, 5, 41, 50), new Rect(46, 5, 6, 50), new Rect(59, 4,
                                                                         31, 51), new Rect(96, 19, 17, 36), new Rect(115,
                                                                                                                     18, 27, 37), new Rect(144, 11, 22,
                                                                                                                                           44), new Rect(174, 4, 6,
                                                                                                                                                         50), new Rect(186, 17, 32,
                                                                                                                                                                       37), new Rect(222, 18, 28, 36) },
            new Rect[] {
                new Rect(1, 12, 41, 50), new Rect(46, 1, 6, 50), new Rect(59,
                                                                          7, 31, 51), new Rect(96, 12, 17, 36), new Rect(115,
                                                                                                                         21, 27, 37), new Rect(144, 10, 22,
                                                                                                                                               44), new Rect(174, 13, 6,
                                                                                                                                                             50), new Rect(186, 15, 32,
                                                                                                                                                                           37), new Rect(222, 25, 28, 36) },
        };
    }
    /**
     * The four colours are shared by every flushQuad call in draw.
     */
    public TextStrip() {
        super();
        this.colors = new Color[4];
        for (int i = 0; i < this.colors.length; i++) {
            this.colors[i] = new Color();
        }
    }

    @Override
    public void update() {
    }

    public void draw(float localtime, GL11 gl) {
        float t = localtime;
        if (t >= 1.0f) {
            // Keeps only the fractional second, e.g. 2.4 becomes 0.4.
            t -= (int) (t / 1.0f) * 1.0f;
        }
        this.setOrtho(-1.0f, 1.0f, gl);
        gl.glMatrixMode(GL11.GL_MODELVIEW);
        gl.glEnable(GL11.GL_BLEND);
        gl.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        gl.glBindTexture(GL11.GL_TEXTURE_2D, texture.glId);
        gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL11.GL_COLOR_ARRAY);
        gl.glLoadIdentity();
        // Scales about the origin, so the offsets grow too: glyph 0 at frame 0 spans (11,
        // 165)–(52, 215) and lands at about (12.8, 191.4)–(60.3, 249.4).
        gl.glScalef(1.16f, 1.16f, 1.0f);
        for (int i = 0; i < 9; i++) {
            // The frame is the same for every glyph; each third of a second selects the next row,
            // e.g. t = 0.5 gives row 1.
            final int srfIndex = (int) (t / 0.3333333f);
            final float leftEdge  = 11.0f + TextStrip.surfaces[srfIndex][i].left;
            final float topEdge   = 165.0f + TextStrip.surfaces[srfIndex][i].top;
            final float rightEdge  = leftEdge + TextStrip.surfaces[srfIndex][i].width;
            final float bottomEdge   = topEdge + TextStrip.surfaces[srfIndex][i].height;
            // All glyphs sit at depth -0.99, so the order of this loop decides any overlap.
            SpriteRenderer.flushQuad(gl, leftEdge, topEdge, rightEdge, bottomEdge, -0.99f, TextStrip.glyphUv[i], this.colors);
        }
    }

    public void setup(int texId, float alpha) {
        super.setAlpha(alpha);
        this.index = texId;
        this.texture = TextureManager.getInstance().findById(this.index);
        final int v = (int) (255.9f * alpha);
        for (int i = 0; i < 4; i++) {
            // RGB scales with opacity, while the fixed alpha of 178 (about 70 percent) keeps the
            // text partly see-through; draw never changes it.
            this.colors[i].set(v, v, v, 178);
        }
    }
}
