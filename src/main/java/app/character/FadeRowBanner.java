/*
 * Animates a row of five texture cells on a repeating five-second loop: each cell fades in while
 * shrinking from double size and unrotating from 180°, holds, fades out, then stays hidden until
 * the loop restarts. load must run before draw, since it resolves the texture and sets the base
 * shade of the vertex colours; draw then rewrites only their alpha per cell. One shared colour
 * array serves all five cells, so each cell's alpha is set immediately before its quad is flushed.
 */
package app.character;

import app.render.Bounds;
import app.render.Color;
import app.render.Rect;
import app.render.SpriteRenderer;
import app.render.Texture;
import app.render.TextureManager;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class FadeRowBanner extends BaseSprite {
    /**
     * Texture-space corners for each cell, indexed in step with cellRects.
     */
    static final Bounds[] cellUvs = {
        new Bounds(0.026367188f, 0.0146484375f, 0.20507812f, 0.20507812f),
        new Bounds(0.21386719f, 0.0146484375f, 0.41308594f, 0.20507812f),
        new Bounds(0.4189453f, 0.0146484375f, 0.6123047f, 0.20507812f),
        new Bounds(0.0234375f, 0.24902344f, 0.20214844f, 0.4482422f),
        new Bounds(0.21679688f, 0.25195312f, 0.38378906f, 0.4423828f)
    };
    static final Rect[] cellRects = {
        new Rect(5, 183, 61, 65),
        new Rect(60, 183, 64, 65),
        new Rect(130, 183, 62, 65),
        new Rect(195, 182, 61, 65),
        new Rect(258, 183, 57, 65)
    };
    /**
     * Timing thresholds in seconds: end of the fade-in, end of the hold, end of the fade-out.
     */
    static final float[] stops = {0.5f, 1.5f, 1.7f};

    Texture texture;
    int textureId = -1;
    Color[] quads = new Color[5];

    public FadeRowBanner() {
        for (int i = 0; i < this.quads.length; i++) {
            this.quads[i] = new Color();
        }
    }

    @Override
    public void update() {
    }

    public void draw(float time, GL11 gl) {
        float elapsed = time;
        // Wraps time into the five-second loop, e.g. 12.5 becomes 2.5.
        if (time >= 5.0f) {
            elapsed -= (int)(time / 5.0f) * 5.0f;
        }
        setOrtho(-1.0f, 1.0f, gl);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, this.texture.slot);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        for (int i = 0; i < 5; i++) {
            gl.glLoadIdentity();
            // Fade-in is staggered 0.2 s per cell; before a cell's start it is clamped to its
            // first frame.
            float delayed = elapsed - (i * 0.2f);
            if (delayed < 0.0f) {
                delayed = 0.0f;
            }
            float scale;
            float angle;
            if (delayed < stops[0]) {
                float inv = stops[0] - delayed;
                // Example: delayed 0.25 gives t = 0.5, alpha 127, scale 1.5 and angle 90°.
                float t = 1.0f - (inv / stops[0]);
                this.quads[0].setAlpha((int) (255.9f * t));
                this.quads[1].setAlpha((int) (255.9f * t));
                this.quads[2].setAlpha((int) (255.9f * t));
                this.quads[3].setAlpha((int) (255.9f * t));
                scale = 2.0f - t;
                angle = 180.0f - (180.0f * t);
            } else {
                // Adding 0.1·i makes the fade-out stagger only 0.1 s per cell, since adjusted
                // equals elapsed − 0.1·i.
                float adjusted = delayed + (0.1f * i);
                if (adjusted < stops[1]) {
                    this.quads[0].setAlpha(255);
                    this.quads[1].setAlpha(255);
                    this.quads[2].setAlpha(255);
                    this.quads[3].setAlpha(255);
                    scale = 1.0f;
                    angle = 0.0f;
                } else if (adjusted < stops[2]) {
                    float tail = adjusted - stops[1];
                    float range = stops[2] - stops[1];
                    float t = (range - tail) / range;
                    this.quads[0].setAlpha((int) (255.9f * t));
                    this.quads[1].setAlpha((int) (255.9f * t));
                    this.quads[2].setAlpha((int) (255.9f * t));
                    this.quads[3].setAlpha((int) (255.9f * t));
                    scale = 1.0f;
                    angle = 0.0f;
                } else {
                    this.quads[0].setAlpha(0);
                    this.quads[1].setAlpha(0);
                    this.quads[2].setAlpha(0);
                    this.quads[3].setAlpha(0);
                    scale = 1.0f;
                    angle = 0.0f;
                }
            }
            // Translate to the cell centre, scale and rotate, then translate back, so both
            // transforms pivot on the centre.
            float pivotX = cellRects[i].width * 0.5f;
            float pivotY = cellRects[i].height * 0.5f;
            gl.glTranslatef(cellRects[i].left + pivotX, cellRects[i].top + pivotY, 0.0f);
            gl.glScalef(scale, scale, 1.0f);
            gl.glRotatef(angle, 0.0f, 0.0f, 1.0f);
            gl.glTranslatef(-pivotX, -pivotY, 0.0f);
            SpriteRenderer.flushQuad(gl, 0.0f, 0.0f, cellRects[i].width, cellRects[i].height, -0.99f, cellUvs[i], this.quads);
        }
        gl.glLoadIdentity();
    }

    public void load(int index, float alphaMul) {
        setAlpha(alphaMul);
        this.textureId = index;
        this.texture = TextureManager.getInstance().findById(this.textureId);
        // 255.9 makes alphaMul 1.0 reach 255 after truncation; RGB is dimmed while alpha starts
        // opaque.
        int shade = (int) (255.9f * alphaMul);
        for (int i = 0; i < 4; i++) {
            this.quads[i].set(shade, shade, shade, 255);
        }
    }
}
