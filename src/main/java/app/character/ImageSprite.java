/*
 * Slides a textured image from the right edge to the left edge of the screen over a repeating
 * ten-second loop, vertically centred. load must precede draw: it fetches the texture, takes the
 * quad size from its offsetX and offsetY, and sets the vertex shade.
 */
package app.character;

import app.render.Bounds;
import app.render.Color;
import app.render.SpriteRenderer;
import app.render.Texture;
import app.render.TextureManager;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class ImageSprite extends BaseSprite {
    /**
     * Static, so all instances share it; draw resets it before each use.
     */
    private static Bounds sharedUv = new Bounds();

    Color[] quads = new Color[4];
    Texture texture;
    int width;
    int height;
    int textureId = -1;

    public ImageSprite() {
        for (int i = 0; i < this.quads.length; i++) {
            this.quads[i] = new Color();
        }
    }

    @Override
    public void update() {
    }

    public void draw(float time, GL11 gl) {
        float elapsed = time;
        if (time >= 10.0f) {
            elapsed -= (int)(time / 10.0f) * 10.0f;
        }
        sharedUv.set(0.0f, 0.0f, 0.75f, 0.75f);
        // Example: elapsed 5 puts x halfway, at 0.5·(screenWidth − width); elapsed 0 puts it at
        // the right edge.
        float x = (1.0f - (elapsed / 10.0f)) * (screenWidth - this.width);
        float y = (screenHeight - this.height) * 0.5f;
        setOrtho(-1.0f, 1.0f, gl);
        gl.glTranslatef(x, y, 0.0f);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, this.texture.slot);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        SpriteRenderer.flushQuad(gl, 0.0f, 0.0f, this.width, this.height, -0.999f, sharedUv, this.quads);
        gl.glLoadIdentity();
    }

    public void load(int index, float alphaMul) {
        setAlpha(alphaMul);
        this.textureId = index;
        this.texture = TextureManager.getById(this.textureId);
        this.width = this.texture.offsetX;
        this.height = this.texture.offsetY;
        // Truncating 255.9·alphaMul gives 255 at full strength and 127 at 0.5.
        int value = (int) (255.9f * alphaMul);
        for (int i = 0; i < 4; i++) {
            this.quads[i].set(value, value, value, 255);
        }
    }
}
