/*
 * Draws one textured quad centred on the 320 by 480 screen, scaled and spun about its centre by
 * one full turn each period. init must run before draw, because it loads the texture, size,
 * period, scale and grey vertex colors that draw uses.
 */
package app.character;

import app.render.Bounds;
import app.render.Color;
import app.render.SpriteRenderer;
import app.render.Texture;
import app.render.TextureManager;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class RotatingSprite extends BaseSprite {

    /**
     * Static, so every instance shares this one region and overwrites it on each draw.
     */
    private static Bounds viewport = new Bounds();
    int width;
    int height;
    int textureId = -1;
    Color[] colors = new Color[4];
    Texture texture;
    float period;
    float scale;

    public RotatingSprite() {
        int i = 0;
        while (i < colors.length) {
            colors[i] = new Color();
            i++;
        }
    }

    @Override
    public void update() {
    }

    public void draw(float dt, GL11 gl) {
        float e;
        // Reduces dt modulo period, e.g. dt 2.5 with period 1.0 gives e 0.5, which makes the
        // rotation below 180 degrees.
        if (dt >= period) {
            e = dt - ((float) ((int) (dt / period)) * period);
        } else {
            e = dt;
        }
        viewport.set(0.0f, 0.0f, 0.75f, 0.75f);
        setOrtho(-1.0f, 1.0f, gl);
        // The transforms act on the quad in reverse order: it is first shifted so its centre sits
        // on the origin, then rotated, then scaled, and finally placed at the screen centre.
        gl.glTranslatef(screenWidth * 0.5f, screenHeight * 0.5f, 0.0f);
        gl.glScalef(scale, scale, 1.0f);
        gl.glRotatef((360.0f * e) / period, 0.0f, 0.0f, 1.0f);
        gl.glTranslatef(-(width * 0.5f), -(height * 0.5f), 0.0f);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.slot);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        SpriteRenderer.flushQuad(gl, 0.0f, 0.0f, width, height, -0.999f, viewport, colors);
        // setOrtho left the projection matrix current, so this clears the ortho setup and all
        // transforms above.
        gl.glLoadIdentity();
    }

    public void init(int textureIndex, float alpha, float period, float scale, float width, float height) {
        setAlpha(alpha);
        textureId = textureIndex;
        texture = TextureManager.getInstance().findById(textureId);
        this.period = period;
        this.scale = scale;
        this.width = (int) width;
        this.height = (int) height;
        // Alpha becomes a grey level on all four corners with full opacity: 1.0 gives 255, and 0.5
        // gives 127.
        int c = (int) (255.9f * alpha);
        int colorIndex = 0;
        while (colorIndex < 4) {
            colors[colorIndex].set(c, c, c, 255);
            colorIndex++;
        }
    }
}
