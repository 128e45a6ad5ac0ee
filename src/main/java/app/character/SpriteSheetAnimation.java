/*
 * Plays a sprite-sheet animation on a fixed 1.6-second loop. draw picks the current cell from the
 * elapsed time, turns it into texture coordinates, and draws that cell six times in two rows of
 * three with additive blending. init loads the texture and stores the cell size, cells per row,
 * frame count and draw scale, so it must run before draw.
 */
package app.character;

import app.render.Bounds;
import app.render.Color;
import app.render.SpriteRenderer;
import app.render.Texture;
import app.render.TextureManager;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class SpriteSheetAnimation extends BaseSprite {

    /** Texture region covering the current animation cell. */
    static Bounds viewport = new Bounds();
    int textureId;
    /** Per-cell texture size in its pixels. */
    float costumeWidth;
    float costumeHeight;
    /** Number of cells per row of the sheet. */
    int width;
    /** Unused cell height. */
    int height;
    /** Total frame count in the sprite-sheet. */
    int frames;
    /** Scale applied to the drawn cell size. */
    float speed;
    /** Vertex colors for the draw command. */
    Color[] colors;
    Texture texture;

    public SpriteSheetAnimation() {
        textureId = -1;
        colors = new Color[4];
        int i = 0;
        while (i < colors.length) {
            colors[i] = new Color();
            i++;
        }
    }

    @Override
    public void update() {
    }

    public void draw(float elapsed, GL11 gl) {
        float clampedElapsed = elapsed;
        // Wraps elapsed into one 1.6-second loop, so 2.0 becomes about 0.4.
        if (clampedElapsed >= 1.6f) {
            clampedElapsed -= (float) ((int) (clampedElapsed / 1.6f)) * 1.6f;
        }
        // The frame index grows linearly over the loop and stays below frames; with 16 frames at
        // 0.4 seconds it is 16*0.4/1.6 = 4.
        int currentFrame = (int) ((((float) frames) * clampedElapsed) / 1.6f);
        // uScale is 1.5 divided by texture.offsetX, and vScale is likewise based on offsetY; they
        // convert cell pixel sizes into texture coordinates.
        float uScale = 1.0f / ((float) texture.offsetX) * 1.5f;
        float vScale = 1.0f / ((float) texture.offsetY) * 1.5f;
        // Cells run row by row, so with 4 cells per row, frame 6 is column 2 of row 1.
        int column = currentFrame % width;
        int row = currentFrame / width;
        float u = ((float) column) * costumeWidth * uScale;
        float v = ((float) row) * costumeHeight * vScale;
        // The static viewport is shared by all instances and rewritten here every draw.
        SpriteSheetAnimation.viewport.set(u, v, u + (costumeWidth * uScale), v + (costumeHeight * vScale));
        float w = (costumeWidth * speed);
        float h = (costumeHeight * speed);
        setOrtho(-1.0f, 1.0f, gl);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.slot);
        // Switches to additive blending for the copies; the standard alpha blend is restored after
        // the loop so later draws are unaffected.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        float y = 120.0f;
        float x = 16.0f;
        int demo = 0;
        // Draws six copies 100 pixels apart from (16, 120); after the third, x returns to 16 and y
        // moves down 128, giving a second row of three.
        while (demo < 6) {
            SpriteRenderer.flushQuad(gl, x, y, x + w, y + h, -0.99f, SpriteSheetAnimation.viewport, colors);
            x += 100.0f;
            if (demo == 2) {
                y += 128.0f;
                x = 16.0f;
            }
            demo++;
        }
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }

    public void init(int textureIndex, float alpha, int w, int h, int width1, int frameCount, float speed) {
        setAlpha(alpha);
        textureId = textureIndex;
        texture = TextureManager.getInstance().findById(textureId);
        costumeWidth = w;
        costumeHeight = h;
        width = width1;
        frames = frameCount;
        this.speed = speed;
        int x = 0;
        int y = 0;
        int column = 0;
        for (int frame = 0; frame < frameCount; frame++) {
            x += w;
            column++;
            if (column >= width1) {
                y += h;
                column = 0;
            }
        }
        int c = (int) (255.9f * alpha);
        int colorIndex = 0;
        while (colorIndex < 4) {
            // Grey level from alpha as in the other sprites, but with vertex alpha fixed at 191
            // instead of 255.
            colors[colorIndex].set(c, c, c, 191);
            colorIndex++;
        }
    }
}
