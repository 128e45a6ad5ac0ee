/*
 * Fills the screen with a vertical gradient whose colours cycle through seven palette pairs, one
 * second per pair, blending each pair into the next. The corner colours and texture bounds are
 * static, so every instance shares them: each constructor replaces the colour objects and each
 * load resets the bounds. draw needs load first for the texture and the alpha used to dim the
 * result.
 */
package app.character;

import app.render.Bounds;
import app.render.Color;
import app.render.RenderUtil;
import app.render.SpriteRenderer;
import app.render.Texture;
import app.render.TextureManager;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class GradientBackdrop extends BaseSprite {
    protected static Color[] gradientColors = new Color[4];
    protected static Bounds gradientUv = new Bounds();

    public static Color[] topPalette = {
        new Color(84, 149, 255, 255),
        new Color(84, 255, 213, 255),
        new Color(99, 255, 84, 255),
        new Color(244, 255, 85, 255),
        new Color(255, 121, 84, 255),
        new Color(255, 84, 192, 255),
        new Color(172, 85, 255, 255)
    };
    /**
     * Also the loop length in seconds, one second per entry; bottomPalette must have the same
     * length.
     */
    public static int paletteSize = topPalette.length;
    public static Color[] bottomPalette = {
        new Color(45, 118, 188, 255),
        new Color(45, 190, 138, 255),
        new Color(74, 190, 45, 255),
        new Color(190, 182, 45, 255),
        new Color(190, 60, 45, 255),
        new Color(190, 45, 154, 255),
        new Color(102, 45, 190, 255)
    };

    Texture texture;
    int textureId = -1;

    public GradientBackdrop() {
        for (int i = 0; i < gradientColors.length; i++) {
            gradientColors[i] = new Color();
        }
    }

    @Override
    public void update() {
    }

    public void draw(float time, GL11 gl) {
        float cycleLength = paletteSize * 1.0f;
        if (time >= cycleLength) {
            // Example: time 9.25 wraps to 2.25, so index 2 blends toward index 3 with t = 0.25;
            // index 6 blends back to 0.
            time -= cycleLength * (int)(time / cycleLength);
        }
        int paletteIndex = (int) (time / 1.0f);
        int nextIndex = paletteIndex + 1 >= paletteSize ? 0 : paletteIndex + 1;
        float segmentTime = time - (paletteIndex * 1.0f);
        float t = segmentTime / 1.0f;
        RenderUtil.lerpColor(gradientColors[3], t, topPalette[paletteIndex], topPalette[nextIndex]);
        RenderUtil.lerpColor(gradientColors[1], t, bottomPalette[paletteIndex], bottomPalette[nextIndex]);
        // Colours 0 and 2 take the midpoint of the blended top and bottom colours.
        RenderUtil.lerpColor(gradientColors[0], 0.5f, gradientColors[3], gradientColors[1]);
        RenderUtil.lerpColor(gradientColors[2], 0.5f, gradientColors[3], gradientColors[1]);
        for (int i = 0; i < 4; i++) {
            // Dims RGB by the alpha set in load.
            gradientColors[i].scaleRgb(this.alpha, this.alpha, this.alpha);
        }
        gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
        // Fullscreen gradient uses an orthographic pixel-space projection.
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // Top edge at 0 and bottom at screenHeight puts the origin top-left with y growing
        // downward, matching the quad's pixel size.
        gl.glOrthof(0.0f, (float) screenWidth, screenHeight, 0.0f, -1.0f, 1.0f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, this.texture.slot);
        SpriteRenderer.flushQuad(gl, 0.0f, 0.0f, screenWidth, screenHeight, -0.999f, gradientUv, gradientColors);
        gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
    }

    public void load(int index, float alphaMul) {
        super.setAlpha(alphaMul);
        this.textureId = index;
        this.texture = TextureManager.getInstance().findById(this.textureId);
        gradientUv.set(0.1875f, 0.03125f, 0.5625f, 0.71875f);
    }
}
