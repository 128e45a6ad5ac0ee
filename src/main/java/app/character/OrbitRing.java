/*
 * Draws count copies of a textured square in perspective, spread around a ring of radius 3.5 about
 * the z axis, with the whole ring spinning over cycle seconds and each copy sliding along z over
 * period seconds. Each copy is counter-rotated after being placed, so the square itself keeps its
 * orientation. Vertex and texture-coordinate arrays are static and shared by all instances; draw
 * rewrites them every call. load must run first to set the texture and parameters.
 */
package app.character;

import app.render.Bounds;
import app.render.Color;
import app.render.SpriteRenderer;
import app.render.Texture;
import app.render.TextureManager;
import app.render.Vec2;
import app.render.Vec3;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class OrbitRing extends BaseSprite {
    static Vec3[] vertices = new Vec3[6];
    static Vec2[] uvs = new Vec2[6];
    static Bounds sharedRect = new Bounds();

    Color[] quads = new Color[6];
    Texture texture;
    int count;
    int turns;
    float speed;
    float period;
    float cycle;
    boolean mirrored;
    boolean reversed;
    boolean looped;
    int textureId = -1;

    public OrbitRing() {
        for (int i = 0; i < this.quads.length; i++) {
            this.quads[i] = new Color();
        }
        for (int i = 0; i < vertices.length; i++) {
            vertices[i] = new Vec3();
        }
        for (int i = 0; i < vertices.length; i++) {
            uvs[i] = new Vec2();
        }
    }

    @Override
    public void update() {
    }

    public void draw(float time, GL11 gl) {
        // Two triangles, 0-1-2 and 3-4-5, cover the square.
        vertices[0].set(-0.8f, 0.8f, 0.0f);
        vertices[1].set(-0.8f, -0.8f, 0.0f);
        vertices[2].set(0.8f, 0.8f, 0.0f);
        vertices[3].set(0.8f, -0.8f, 0.0f);
        vertices[4].set(0.8f, 0.8f, 0.0f);
        vertices[5].set(-0.8f, -0.8f, 0.0f);
        uvs[0].set(0.0f, 0.0f);
        uvs[1].set(0.0f, 0.75f);
        uvs[2].set(0.75f, 0.0f);
        uvs[3].set(0.75f, 0.75f);
        uvs[4].set(0.75f, 0.0f);
        uvs[5].set(0.0f, 0.75f);
        gl.glDepthMask(false);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, this.texture.slot);
        setPerspective(0.5235988f, 10.0f, 1000.0f, gl);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        float loopTime = time;
        // cycle and period must be positive: they divide time into a phase in [0, 1).
        if (time >= this.cycle) {
            loopTime -= (int)(time / this.cycle) * this.cycle;
        }
        float phase = loopTime / this.cycle;
        float rotation = phase * 360.0f;
        float travel = time;
        if (time >= this.period) {
            travel -= (int)(time / this.period) * this.period;
        }
        float t = travel / this.period;
        float span = Math.abs(this.speed);
        float base = t * span;
        float step = 0.0f;
        for (int i = 0; i < this.count; i++) {
            gl.glLoadIdentity();
            // step is i/count, so turns full spins are spread across the copies, plus the shared
            // ring spin.
            float chainedYaw = (step * 360.0f * this.turns) + rotation;
            gl.glRotatef(chainedYaw, 0.0f, 0.0f, 1.0f);
            float travel2 = (this.speed * step) + base;
            // Example: speed 20, t 0.5 gives base 10; at step 0.25, 5 + 10 = 15 is positive, so it
            // drops to −5 and z is −15.
            if (travel2 > 0.0f) {
                travel2 -= span;
            }
            gl.glTranslatef(0.0f, 3.5f, travel2 + -10.0f);
            // Undoing the yaw after the translate keeps each square upright while its position
            // still orbits.
            gl.glRotatef(-chainedYaw, 0.0f, 0.0f, 1.0f);
            SpriteRenderer.flushMesh(gl, vertices, uvs, this.quads, 2);
            step += 1.0f / this.count;
            // Keeps step in [0, 1).
            if (step >= 1.0f) {
                step -= 1.0f;
            }
        }
        gl.glDepthMask(false);
    }

    public void load(int index, float alphaMul, int count, float turns, float speed, float period, float cycle, boolean mirrored, boolean reversed, boolean looped) {
        setAlpha(alphaMul);
        this.textureId = index;
        this.texture = TextureManager.getInstance().findById(this.textureId);
        this.count = count;
        // Fractional turns are truncated, e.g. 2.7 becomes 2.
        this.turns = (int) turns;
        this.speed = speed;
        this.period = period;
        this.cycle = cycle;
        this.mirrored = mirrored;
        this.reversed = reversed;
        this.looped = looped;
        int shade = (int) (255.9f * alphaMul);
        for (int i = 0; i < this.quads.length; i++) {
            this.quads[i].set(shade, shade, shade, 255);
        }
    }
}
