/*
 * Draws a textured square that spins under a perspective projection with additive blending. The
 * square lies flat in the XZ plane 40 units in front of the camera and turns once around the
 * vertical axis every 1.3 seconds. It is also tilted 34 degrees about a horizontal axis that
 * circles every 5 seconds, so the spin wobbles; setup must run before draw.
 */
package app.character;

import app.render.Color;
import app.render.SpriteRenderer;
import app.render.Texture;
import app.render.TextureManager;
import app.render.Vec2;
import app.render.Vec3;

import javax.microedition.khronos.opengles.GL11;

public class SpinningQuad extends BaseSprite {

    public SpinningQuad() {
        this.colors = new Color[6];
        this.positions = new Vec3[6];
        this.texCoords = new Vec2[6];
        for (int i = 0; i < this.colors.length; i++) {
            this.colors[i] = new Color();
            this.positions[i] = new Vec3();
            this.texCoords[i] = new Vec2();
        }
    }

    Texture texture;
    int texWidth;
    int texHeight;
    int index = -1;
    Color[] colors;
    Vec3[] positions;
    Vec2[] texCoords;

    @Override
    public void update() {
    }

    public void draw(float t, GL11 gl) {
        // Two triangles sharing the diagonal from (-12, -12) to (12, 12) in X and Z cover a 24 ×
        // 24 square at y = 0, mapped to the 0–0.75 corner area of the texture.
        positions[0].set(-12.0f, 0.0f, 12.0f);
        positions[1].set(-12.0f, 0.0f, -12.0f);
        positions[2].set(12.0f, 0.0f, 12.0f);
        positions[3].set(12.0f, 0.0f, -12.0f);
        positions[4].set(12.0f, 0.0f, 12.0f);
        positions[5].set(-12.0f, 0.0f, -12.0f);
        texCoords[0].set(0.0f, 0.0f);
        texCoords[1].set(0.0f, 0.75f);
        texCoords[2].set(0.75f, 0.0f);
        texCoords[3].set(0.75f, 0.75f);
        texCoords[4].set(0.75f, 0.0f);
        texCoords[5].set(0.0f, 0.75f);
        float ofs2 = t;
        if (ofs2 >= 5.0f) ofs2 -= (int) (ofs2 / 5.0f) * 5.0f;
        // ofs2 becomes the phase of the 5-second wobble as a fraction from 0 to 1; ofs is the time
        // within the 1.3-second spin.
        ofs2 /= 5.0f;
        float ofs = t;
        if (ofs >= 1.3f) ofs -= (int) (ofs / 1.3f) * 1.3f;
        gl.glEnable(GL11.GL_BLEND);
        // Additive blending: the colour is added to what is behind it, scaled by the vertex alpha.
        gl.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        gl.glDepthMask(false);
        gl.glBindTexture(GL11.GL_TEXTURE_2D, texture.glId);
        gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL11.GL_COLOR_ARRAY);
        this.setPerspective(1.102302f, 10.0f, 300.0f, gl);
        gl.glMatrixMode(GL11.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glTranslatef(0.0f, 0.0f, -40.0f);
        // The tilt axis traces an ellipse in the XZ plane; at t = 1.25 the phase is 0.25, giving
        // the axis (0, 0, 0.75).
        final float s = (float) (0.75 * Math.sin(2.0 * Math.PI * ofs2));
        final float c = (float) Math.cos(2.0 * Math.PI * ofs2);
        final float tiltAngle = 34.00000000000000f;
        gl.glRotatef(tiltAngle, c, 0.0f, s);
        // E.g. t = 2.0 wraps to 0.7, which gives about 193.8 degrees.
        final float deg = 360.0f * ofs / 1.3f;
        gl.glRotatef(deg, 0.0f, -1.0f, 0.0f);
        SpriteRenderer.flushMesh(gl, positions, texCoords, colors, 2);
        gl.glDepthMask(false);
    }

    public void setup(int texId, float alpha) {
        super.setAlpha(alpha);
        this.index = texId;
        this.texture = TextureManager.getById(this.index);
        this.texWidth = this.texture.offsetX;
        this.texHeight = this.texture.offsetY;
        final int v = (int) (255.9f * alpha);
        for (int i = 0; i < this.colors.length; i++) {
            // Alpha 127 roughly halves each texel's contribution under the additive blend used in
            // draw.
            this.colors[i].set(v, v, v, 127);
        }
    }
}
