/*
 * Lets callers read a camera's view and projection matrices.
 */
package app.render.scene;

import app.math.MatrixUtils;

public interface Camera {
	MatrixUtils getViewMatrix();
	MatrixUtils getProjectionMatrix();
}
