/*
 * Abstract base for full-screen sprite effects. Subclasses call setAlpha from their init, which
 * also fixes the logical screen at 320 by 480, and then call setOrtho each frame to get a pixel
 * projection.
 */
package app.character;

import app.render.ModelManager;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public abstract class BaseSprite {

    protected int screenWidth;
    protected int screenHeight;
    public static float zoomFactor = 1.5f;
    protected float alpha;
    public int spriteId = -1;
    IntBuffer buffer = IntBuffer.allocate(1);

    public abstract void update();

    /**
     * Apart from storing alpha, this is the only place screenWidth and screenHeight get set, so
     * the projection methods see 0 by 0 until it runs.
     */
    public void setAlpha(float value) {
        screenWidth = 320;
        screenHeight = 480;
        alpha = value;
    }

    public void setPerspective(float fov, float nearPlane, float farPlane, GL11 gl) {
        ModelManager.setOrtho(fov, ((float) screenWidth) / ((float) screenHeight), nearPlane, farPlane, gl);
    }

    public void setOrtho(float nearPlane, float farPlane, GL11 gl) {
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // Passing screenHeight as bottom and 0 as top flips y, so y grows downward in screen
        // pixels.
        gl.glOrthof(0.0f, screenWidth, (float) screenHeight, 0.0f, nearPlane, farPlane);
    }
}
