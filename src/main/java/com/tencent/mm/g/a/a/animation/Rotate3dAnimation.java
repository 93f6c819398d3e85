/*
 * Turns a view about the Y axis between two angles with Camera perspective, moving it along the
 * depth axis as it turns. The Camera is built in initialize, so initialize must run before
 * applyTransformation; each frame saves the camera, applies depth and rotation, copies the result
 * into the frame's matrix and restores it.
 */
package com.tencent.mm.g.a.a.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 屏幕翻转动画，参数设置参照动画效果生效
 */
public class Rotate3dAnimation extends Animation {
	private final float fromDegrees;
	private final float toDegrees;
	private final float pivotX;
	private final float pivotY;
	private final float depthZ;
	private final boolean reverse;
	private Camera camera;

	/**
	 * 动画构造函数
	 */
	public Rotate3dAnimation(float fromDegrees, float toDegrees, float pivotX,
			float pivotY, float depthZ, boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		this.depthZ = depthZ;
		this.reverse = reverse;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		final float fromDegrees = this.fromDegrees;
		float degrees = fromDegrees
				+ ((this.toDegrees - fromDegrees) * interpolatedTime);
		final float centerX = this.pivotX;
		final float centerY = this.pivotY;
		final Camera camera = this.camera;
		final Matrix matrix = t.getMatrix();
		camera.save();
		// With reverse set, depth grows from 0 to depthZ; otherwise it shrinks from depthZ to 0.
		// For example, depthZ 300 at time 0.25 gives 75 reversed and 225 otherwise.
		if (this.reverse) {
			camera.translate(0.0f, 0.0f, (this.depthZ * interpolatedTime));
		} else {
			camera
					.translate(0.0f, 0.0f, (this.depthZ * (1.0f - interpolatedTime)));
		}
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		// Moving the pivot to the origin before the camera matrix and back after it makes the turn
		// happen about the pivot, not the top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
		camera.restore();
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}
}
