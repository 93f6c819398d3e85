/*
 * Rotates a view half a turn about its vertical or horizontal axis with a 3D Camera, and passes
 * each frame's progress to an optional FlipListener. The Camera is created in initialize, which
 * the framework calls before it applies any frame.
 */
package com.tencent.mm.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation {
    private Camera		camera;
    private FlipListener	listener;
    private boolean		rotateAroundY		= true;
    private final float	centerX;

    private final float	centerY;
    private final boolean	reverse;

    public FlipAnimation(float centerX, float centerY,
	boolean reverse, boolean rotateAroundY) {
	this.rotateAroundY = rotateAroundY;
	this.centerX = centerX;
	this.centerY = centerY;
	this.reverse = reverse;
	setDuration(800);
    }

    public void setListener(FlipListener listener) {
	this.listener = listener;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
	if (listener != null) {
	    listener.onProgress(interpolatedTime);
	}
	// With reverse false and t=0.75 this is -135; the step below makes it -315, the same angle as
	// 45, so the second half shows the view unmirrored.
	float degrees = reverse ? 180F * interpolatedTime
	    : !reverse ? -180F * interpolatedTime : 0.0F;
	// past the halfway point the back face turns toward the viewer
	if (interpolatedTime > 0.5F) {
	    degrees -= 180F;
	}
	// The depth grows linearly from 0 at either end to 155 at t=0.5 (0.5*310).
	float z = (0.5F - Math.abs(interpolatedTime - 0.5F)) * 310F;
	Matrix matrix = t.getMatrix();
	camera.save();
	camera.translate(0.0F, 0.0F, z);
	if (rotateAroundY) {
	    camera.rotateY(degrees);
	} else {
	    camera.rotateX(degrees);
	}
	camera.getMatrix(matrix);
	camera.restore();
	// Shifting by the center before and back afterward makes (centerX, centerY) the pivot instead
	// of the top-left corner.
	matrix.preTranslate(-centerX, -centerY);
	matrix.postTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
	int parentHeight) {
	super.initialize(width, height, parentWidth, parentHeight);
	camera = new Camera();
    }
}
