/*
 * Draws three horizontal bars, each a 496-pixel strip made of two texture regions, that slide
 * leftwards while they fade in, hold and fade out on a 6-second loop. The bars run about 2 seconds
 * apart at fixed heights, and each is visible for 4.4 seconds of every loop. setup must run before
 * draw, since draw binds the texture that setup looks up.
 */
package app.character;

import app.render.Bounds;
import app.render.Color;
import app.render.SpriteRenderer;
import app.render.Texture;
import app.render.TextureManager;

import javax.microedition.khronos.opengles.GL11;

public class Equalizer extends BaseSprite {

    /**
     * Two source regions placed side by side to form one bar.
     */
    static final Bounds[] uvRects = {
            new Bounds(0.0146484375f, 0.0615234375f, 0.74121093750000000000000000000000f, 0.32226562500000000000000000000000f),
            new Bounds(0.0146484375f, 0.43652343750000000000000000000000f, 0.74121093750000000000000000000000f, 0.69726562500000000000000000000000f),
    };
    /**
     * Used as the top Y coordinate of each track's bars, in pixels, in track order.
     */
    static final int[] colors = {167, 98, 241};
    /**
     * Envelope points in seconds: fade in until 0.8, full until 3.6, fade out until 4.4, hidden
     * for the rest of the loop.
     */
    static final float[] thresholds = {0.8f, 3.6f, 4.4f};
    /**
     * Peak alpha per track on a 0–255 scale, so the middle track is dimmer.
     */
    static final float[] levels = {127.5f, 76.5f, 127.5f};
    Color colArray[];
    Texture texture;
    int index = -1;

    public Equalizer() {
        this.colArray = new Color[4];
        for (int i = 0; i < this.colArray.length; i++) {
            this.colArray[i] = new Color();
        }
    }

    @Override
    public void update() {
    }

    public void draw(float offset, GL11 gl) {
        float ofs = offset;
        // Wraps the time into the 6-second loop, e.g. 13.5 becomes 1.5.
        if (ofs >= 6.0f) {
            ofs -= (int) (ofs / 6.0f) * 6.0f;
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
        for (int tIndex = 0; tIndex < 3; tIndex++) {
            // Each track lags the previous one by about 2 seconds; a negative result moves up one
            // loop, e.g. ofs 1.0 gives track 1 an offset of 5.0 and so alpha 0.
            float trackOffset = ofs - tIndex * 6.0f * 0.3333333f;
            if (trackOffset < 0.0f) trackOffset += 6.0f;
            if (trackOffset < thresholds[0]) {
                // Linear ramp from 0 to 1 over the first 0.8 s: at 0.4 s track 0 gets (int)(127.5
                // × 0.5) = 63.
                float trackLevel = 1.0f - ((float)(thresholds[0] - trackOffset) / thresholds[0]);
                this.colArray[0].setAlpha((int) (levels[tIndex] *  trackLevel));
                this.colArray[1].setAlpha((int) (levels[tIndex] *  trackLevel));
                this.colArray[2].setAlpha((int) (levels[tIndex] *  trackLevel));
                this.colArray[3].setAlpha((int) (levels[tIndex] *  trackLevel));
            } else if (trackOffset < thresholds[1]) {
                this.colArray[0].setAlpha((int) levels[tIndex]);
                this.colArray[1].setAlpha((int) levels[tIndex]);
                this.colArray[2].setAlpha((int) levels[tIndex]);
                this.colArray[3].setAlpha((int) levels[tIndex]);
            } else if (trackOffset < thresholds[2]) {
                float trackPos = trackOffset - thresholds[1];
                float trackSpan = thresholds[2] - thresholds[1];
                float trackLevel = (trackSpan - trackPos) / trackSpan;
                this.colArray[0].setAlpha((int) (levels[tIndex] *  trackLevel));
                this.colArray[1].setAlpha((int) (levels[tIndex] *  trackLevel));
                this.colArray[2].setAlpha((int) (levels[tIndex] *  trackLevel));
                this.colArray[3].setAlpha((int) (levels[tIndex] *  trackLevel));
            } else {
                this.colArray[0].setAlpha(0);
                this.colArray[1].setAlpha(0);
                this.colArray[2].setAlpha(0);
                this.colArray[3].setAlpha(0);
            }
            // Each track slides left 140 pixels per second, starting 70 pixels right of the screen
            // centre; at offset 2.0 its left edge is 210 pixels left of centre.
            final float drawX = screenWidth * 0.5f + 70 + trackOffset * (-140.0f);
            final float drawY = colors[tIndex];
            final float x2 = drawX + 248.0f;
            final float y2 = drawY + 89.0f;
            SpriteRenderer.flushQuad(gl, drawX, drawY, x2, y2, -0.99f, uvRects[0], this.colArray);
            // The second region sits immediately right of the first, and both quads use the same
            // colours.
            SpriteRenderer.flushQuad(gl, drawX + 248.0f, drawY, x2 + 248.0f, y2, -0.99f, uvRects[1], this.colArray);
        }
    }

    public void setup(int texId, float alpha) {
        super.setAlpha(alpha);
        this.index = texId;
        this.texture = TextureManager.getInstance().findById(this.index);
        // RGB follows the opacity (1.0 gives 255, 0.5 gives 127); the alpha of 255 set here is
        // replaced on every frame by draw.
        final int v = (int) (255.9f * alpha);
        for (int i = 0; i < 4; i++) {
            this.colArray[i].set(v, v, v, 255);
        }
    }
}
