/*
 * Draws the texture as one quad centred on the 320 by 480 screen, zooming it from 1x to 1.5x over
 * each one-second loop and then jumping back. init loads the texture and takes the quad size from
 * it, so it must run before draw.
 */
package app.character;

import app.render.Bounds;
import app.render.Color;
import app.render.SpriteRenderer;
import app.render.Texture;
import app.render.TextureManager;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class ZoomingSprite extends BaseSprite {

    private static Bounds viewport = new Bounds();
    int width;
    int height;
    Color[] colors = new Color[4];
    int textureId = -1;
    Texture texture;

    public ZoomingSprite() {
        int i = 0;
        while (i < 4) {
            colors[i] = new Color();
            i++;
        }
    }

    @Override
    public void update() {
    }

    public void draw(float dt, GL11 gl) {

        // Keeps only the fractional part once dt reaches a second, so 1.25 becomes 0.25.
        if (dt >= 1.0f) {
            dt = dt - ((float) ((int) (dt / 1.0f)) * 1.0f);
        }

        viewport.set(0.0f, 0.0f, 0.75f, 0.75f);
        setOrtho(-1.0f, 1.0f, gl);
        gl.glTranslatef(screenWidth * 0.5f, screenHeight * 0.5f, 0.0f);
        // Squared scale grows from 1 to 1.5 over each loop
        float scale = (float) ((Math.sqrt(1.5d) - 1.0d) * ((double) dt) / 1.0d + 1.0d);
        // scale runs linearly from 1 to sqrt(1.5), and squaring it gives the zoom; e.g. dt 0.5
        // gives scale about 1.112 and a zoom of about 1.24.
        float scale2 = scale * scale;
        gl.glScalef(scale2, scale2, 1.0f);
        gl.glTranslatef(-(width * 0.5f), -(height * 0.5f), 0.0f);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.slot);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        SpriteRenderer.flushQuad(gl, 0.0f, 0.0f, width, height, -0.999f, viewport, colors);
        // Clears the projection matrix that setOrtho left current, undoing the ortho and the
        // transforms above.
        gl.glLoadIdentity();
    }

    public void init(int textureIndex, float alpha) {
        setAlpha(alpha);
        textureId = textureIndex;
        texture = TextureManager.getById(textureId);
        // The quad is drawn at the texture's offsetX by offsetY size.
        width = texture.offsetX;
        height = texture.offsetY;
        int c = (int) (255.9f * alpha);
        int colorIndex = 0;
        while (colorIndex < 4) {
            colors[colorIndex].set(c, c, c, 255);
            colorIndex++;
        }
    }
}
