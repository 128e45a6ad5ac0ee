/*
 * Pops three texture regions into view one after another by scaling each from nothing to full size
 * around its own centre, on a 10-second loop. Each badge has a source region, a placement
 * rectangle and a short time window; before its window it is invisible at scale 0, and after it
 * stays full size until the loop restarts. It draws with whatever projection and matrix mode are
 * current, and setup must run before draw.
 */
package app.character;

import app.render.Bounds;
import app.render.Color;
import app.render.Rect;
import app.render.SpriteRenderer;
import app.render.Texture;
import app.render.TextureManager;
import app.render.Vec2;

import javax.microedition.khronos.opengles.GL11;

public class ScaledBadges extends BaseSprite {

    public static Bounds[] uvRects = {
            new Bounds(0.39697265625000000000000000000000f, 0.04687500000000000000000000000000f, 0.60351562500000000000000000000000f, 0.27832031250000000000000000000000f),
            new Bounds(0.02197265625000000000000000000000f, 0.32373046875000000000000000000000f, 0.26074218750000000000000000000000f, 0.52587890625000000000000000000000f),
            new Bounds(0.02343750000000000000000000000000f, 0.02343750000000000000000000000000f, 0.37353515625000000000000000000000f, 0.30322265625000000000000000000000f),
    };
    /**
     * Minus half of each bounds size, rounded down, so scaling pivots on the quad's centre; e.g.
     * 138 × 154 gives (-69, -77).
     */
    public static Vec2[] offsets = {
            new Vec2(-69, -77),
            new Vec2(-82, -69),
            new Vec2(-120, -93),
    };
    public static Rect[] bounds = {
            new Rect(13, 201, 138, 154),
            new Rect(142, 250, 164, 138),
            new Rect(64, 93, 241, 187),
    };
    /**
     * Start and end seconds of each badge's grow window, e.g. badge 0 grows over 0.07 s starting
     * at 1.5.
     */
    public static float[][] timeRanges = {
            {1.5f, 1.57f},
            {2.5f, 2.57f},
            {2.9f, 3.0f},
    };
    Texture texture;
    int texWidth;
    int texHeight;
    Color[] colors;
    int index = -1;

    public ScaledBadges() {
        super();
        this.colors = new Color[4];
        for (int i = 0; i < this.colors.length; i++) {
            this.colors[i] = new Color();
        }
    }

    @Override
    public void update() {
    }

    public void draw(float t, GL11 gl) {
        float ofs = t;
        if (ofs >= 10.0f) {
            ofs -= (int) (ofs / 10.0f) * 10.0f;
        }
        gl.glBindTexture(GL11.GL_TEXTURE_2D, texture.glId);
        gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL11.GL_COLOR_ARRAY);
        for (int i = 0; i < 3; i++) {
            gl.glLoadIdentity();
            // Translate, scale, translate back: a vertex v ends at (left - ox, top - oy) + scale ×
            // (v + (ox, oy)), so at scale 1 the quad sits exactly on its bounds and smaller scales
            // shrink it toward its centre.
            gl.glTranslatef(-offsets[i].x + bounds[i].left,
                    -offsets[i].y + bounds[i].top, 0.0f);
            float scale = 0.0f;
            if (ofs <= timeRanges[i][0]) {
                scale = 0.0f;
            } else if (ofs > timeRanges[i][0] && ofs < timeRanges[i][1]) {
                // Linear growth inside the window: at 1.535 s badge 0 is at scale 0.5.
                scale = (ofs - timeRanges[i][0]) /
                        (timeRanges[i][1] - timeRanges[i][0]);
            } else {
                scale = 1.0f;
            }
            gl.glScalef(scale, scale, 1.0f);
            final float x = offsets[i].x;
            final float y = offsets[i].y;
            gl.glTranslatef(x, y, 0.0f);
            final float x1, y1, x2, y2;
            x1 = 0.0f;
            y1 = 0.0f;
            x2 = x1 + bounds[i].width;
            y2 = y1 + bounds[i].height;
            // Z steps by 0.001 per badge: -0.99, -0.989, -0.988.
            float zOrder = -0.99f + i * 0.001f;
            SpriteRenderer.flushQuad(gl, x1, y1, x2, y2, zOrder, uvRects[i], colors);
        }
        // Leaves an identity modelview so later drawing starts from a clean matrix.
        gl.glLoadIdentity();
    }

    public void setup(int texId, float alpha) {
        super.setAlpha(alpha);
        this.index = texId;
        this.alpha = alpha;
        this.texture = TextureManager.getById(this.index);
        this.texWidth = this.texture.offsetX;
        this.texHeight = this.texture.offsetY;
        final int v = (int) (255.9f * alpha);
        for (int i = 0; i < 4; i++) {
            this.colors[i].set(v, v, v, 255);
        }

    }
}
