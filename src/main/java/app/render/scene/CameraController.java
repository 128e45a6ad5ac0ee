/*
 * Builds a view matrix and a perspective projection matrix lazily from the eye, target, roll and
 * lens settings. Each setter stores its value and sets bit 0x1 (view) or 0x2 (projection) in
 * dirtyFlags; updateMatrices rebuilds only the flagged matrices and clears those bits. reset must
 * run first, because it creates eye, target and both matrices, which would otherwise be null. The
 * getters return stale matrices until updateMatrices runs after a change.
 */
package app.render.scene;

import app.math.Colors;
import app.math.MatrixUtils;
import app.math.Vector4;
import app.math.Vector4Utils;

public class CameraController implements Camera {

	private MatrixUtils		view;
	private MatrixUtils		projection;

	private Vector4Utils	eye;
	private Vector4Utils	target;

	private float			distance;

	private float			fov;
	private float			aspect;
	private float			nearPlane;
	private float			farPlane;

	private int				dirtyFlags;

	// Scratch values reused by updateMatrices()
	Vector4Utils			tempTransform;
	Vector4Utils			tempView;
	MatrixUtils				tempRotation;
	Vector4Utils			tempEye;

	public CameraController() {
		tempTransform = new Vector4Utils();
		tempView = new Vector4Utils();
		tempRotation = new MatrixUtils();
		tempEye = new Vector4Utils();
	}

	@Override
	public MatrixUtils getViewMatrix() {
		return this.view;
	}

	@Override
	public MatrixUtils getProjectionMatrix() {
		return this.projection;
	}

	public void setAspect(float fltAspect) {
		this.aspect = fltAspect;
		this.dirtyFlags |= 0x2;
	}

	public void setFov(float fltFov) {
		this.fov = fltFov;
		this.dirtyFlags |= 0x2;
	}

	public void setDistance(float fltDistance) {
		this.distance = fltDistance;
		this.dirtyFlags |= 0x1;
	}

	public void setClipPlanes(float fltNear, float fltFar) {
		// Near is clamped to at least 1, so setClipPlanes(0.1f, 500f) leaves near at 1 and far at
		// 500.
		this.nearPlane = fltNear >= 1.0f ? fltNear : 1.0f;
		this.farPlane = fltFar;
		this.dirtyFlags |= 0x2;
	}

	public void setEyePoint(Vector4 ptEye) {
		Vector4Utils.copy(this.eye, ptEye);
		this.dirtyFlags |= 0x1;
	}

	public void setTargetPoint(Vector4 ptTarget) {
		Vector4Utils.copy(this.target, ptTarget);
		this.dirtyFlags |= 0x1;
	}

	public void reset() {
		this.view = new MatrixUtils();
		MatrixUtils.setIdentity(this.view);
		this.projection = new MatrixUtils();
		MatrixUtils.setIdentity(this.projection);
		this.eye = new Vector4Utils();
		this.eye.x = 0.0f;
		this.eye.y = 0.0f;
		this.eye.z = 0.0f;
		this.eye.w = 1.0f;
		this.target = new Vector4Utils();
		this.target.x = 0.0f;
		this.target.y = 0.0f;
		this.target.z = -1.0f;
		this.target.w = 1.0f;
		this.distance = 0.0f;
		// 60 degrees times the factor in Colors is about 1.047 radians.
		this.fov = Colors.toRadians(60.0f);
		this.aspect = 1.0f;
		this.nearPlane = 1.0f;
		this.farPlane = 1000.0f;
		// Both bits are set, so the update call below builds both matrices.
		this.dirtyFlags = 0x3;
		this.updateMatrices();
	}

	public void updateMatrices() {
		if ((this.dirtyFlags & 0x1) != 0) {
			// Create up vector
			this.tempTransform.x = 0.0f;
			this.tempTransform.y = 1.0f;
			this.tempTransform.z = 0.0f;
			this.tempTransform.w = 0.0f;
			// distance is used as the Z rotation angle for the up vector (0,1,0); its w of 0 makes
			// it transform as a direction.
			MatrixUtils.setRotationZ(this.tempRotation, this.distance);
			Vector4Utils.transform(this.tempView, this.tempRotation, this.tempTransform);

			// Build view matrix
			if (this.eye.x != this.target.x || this.eye.y != this.target.y || this.eye.z != this.target.z) {
				MatrixUtils.lookAt(this.view, this.eye, this.target, this.tempView);
			} else {
				// When the eye equals the target there is no view direction, so the view looks one
				// unit down -Z from the eye; for example, eye (0,0,5) looks at (0,0,4).
				Vector4Utils.copy(this.tempEye, this.eye);
				this.tempEye.z -= 1.0f;
				MatrixUtils.lookAt(this.view, this.eye, this.tempEye, this.tempView);
			}

			this.dirtyFlags &= ~0x1;
		}
		if ((this.dirtyFlags & 0x2) != 0) {
			MatrixUtils.setPerspective(this.projection, this.fov, this.aspect, this.nearPlane, this.farPlane);
			this.dirtyFlags &= ~0x2;
		}
	}

}
