/*
 * Draws a full-screen gradient quad that turns once every eight time units while its corner
 * colours fade through the inherited palettes. Colours step one palette entry per time unit and
 * wrap after paletteSize units. The two derived corners take the midpoint of the others, and all
 * four are scaled by alpha before the textured quad is flushed.
 */
package app.character;

import app.render.RenderUtil;
import app.render.SpriteRenderer;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class RotatingBackground extends GradientBackdrop {
	@Override
	public void draw(float time, GL11 gl) {
		setOrtho(-1.0f, 1.0f, gl);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		{
			float t = time;
			// Wraps t into [0, 8). t = 10 becomes 2, giving a rotation of 2 * 45 = 90 degrees.
			if (t >= 8.0f) {
				t = t - 8.0f * (int)(t / 8.0f);
			}
			// Rotates and scales about the 512-unit quad's centre, moved to (160, 240), since the
			// last translate puts that centre at the origin.
			gl.glTranslatef(160.0f, 240.0f, 0.0f);
			gl.glScalef(1.13f, 1.13f, 1.0f);
			gl.glRotatef(t * 360.0f / 8.0f, 0.0f, 0.0f, 1.0f);
			gl.glTranslatef(-256.0f, -256.0f, 0.0f);
		}
		{
			float duration = 1.0f * (paletteSize);
			float progress;
			// With paletteSize 3, time 7.25 wraps to 1.25: idxA 1, idxB 2, progress 0.25.
			if (time >= duration) {
				time = time - duration * (int)(time / duration);
			}
			{
				int idxA = (int)(time / 1.0f);
				int idxB = 0;
				// At the last entry idxB falls back to 0, so the colour fades back to the first
				// entry before wrapping; time 2.5 gives idxA 2 and idxB 0.
				if (idxA + 1 < paletteSize) {
					idxB = idxA + 1;
				}
				progress = (time - 1.0f * idxA) / 1.0f;
				RenderUtil.lerpColor(gradientColors[3], progress, topPalette[idxA], topPalette[idxB]);
				RenderUtil.lerpColor(gradientColors[1], progress, bottomPalette[idxA], bottomPalette[idxB]);
			}
		}
		{
			// Corners 0 and 2 take the midpoint of corners 3 and 1, so both must be set first.
			RenderUtil.lerpColor(gradientColors[0], 5e-1f, gradientColors[3], gradientColors[1]);
			RenderUtil.lerpColor(gradientColors[2], 5e-1f, gradientColors[3], gradientColors[1]);
			for (int i = 0; i < 4; i += 1) {
				gradientColors[i].scaleRgb(alpha, alpha, alpha);
			}
		}
		// The UV rectangle takes 384 / 512 = 0.75 of the texture on each axis.
		gradientUv.set(0.0f, 0.0f, (384.0f / 512.0f), (384.0f / 512.0f));
		gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.slot);
		SpriteRenderer.flushQuad(gl, 0.0f, 0.0f, 512.0f, 512.0f, (-9.99e-1f), gradientUv, gradientColors);
		gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
		// Resets the modelview so the rotation does not carry over into later drawing.
		gl.glLoadIdentity();
	}
}
