package com.tencent.mm.g.a.a.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 点3D变换动画效果
 */
public class PathTranslateAnimation extends Animation {
	private Orientation orientation;
	private int segmentIndex = 0;
	private float currentPosition = 0f;
	private int[] points;
	private int[] segmentStarts;
	private int totalDistance = 0;
	private float elapsedDistance = 0f;
	private Camera camera;

	/**
	 * <p>开始一个3D动画效果</p>
	 * @param orientation 移动方向
	 * @param aPoints 返回路径点，例如{0，100，200，100}
	 * @throws Exception
	 */
	public PathTranslateAnimation(Orientation orientation, int[] aPoints)
			throws Exception {
		this.orientation = orientation;
		points = aPoints;
		// Null or empty paths are rejected, but a single point is accepted and gives a total
		// distance of 0.
		if (aPoints == null || aPoints.length == 0)
			throw new Exception("aPoints\ufffd\ufffd\ufffd\ufffd\u03aa\ufffd\ufffd");
		totalDistance = 0;
		elapsedDistance = 0;
		// segmentStarts[i] is the path length up to point i, so {0,100,200,100} gives
		// {0,100,200,300} and a totalDistance of 300.
		segmentStarts = new int[aPoints.length];
		for (int i = 0; i < aPoints.length - 1; i++) {
			totalDistance += Math.abs(aPoints[i] - aPoints[i + 1]);
			segmentStarts[i + 1] = totalDistance;
		}
		currentPosition = aPoints[0];

	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		Camera camera = this.camera;
		// Animation progress maps linearly onto the whole path length, not onto each segment.
		elapsedDistance = totalDistance * interpolatedTime;
		if (segmentIndex > points.length - 1)
			return;
		// This moves on at most one segment per frame. The first frame always reaches index 1, so
		// index - 1 below is valid; later frames move on only past a segment's end, so the last
		// frame, at the whole distance, stays on the last segment and ends at the last point.
		if (segmentIndex == 0 || elapsedDistance > segmentStarts[segmentIndex]) {
			segmentIndex++;
			if (segmentIndex > points.length - 1)
				return;
		}
		int direction = (points[segmentIndex - 1] > points[segmentIndex]) ? -1 : 1;
		Matrix matrix = t.getMatrix();
		camera.save();
		// For example, at distance 250 on {0,100,200,100} the index is 3, direction is -1, and the
		// position is 200 - (250 - 200) = 150.
		currentPosition = points[segmentIndex - 1]
				+ (totalDistance * interpolatedTime - segmentStarts[segmentIndex - 1])
				* direction;
		switch (orientation) {
		case EHorizontal:
			camera.translate(currentPosition, 0, 0);
			break;
		case EVertical:
			camera.translate(0, -currentPosition, 0);
			break;
		}
		camera.getMatrix(matrix);
		camera.restore();
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The Camera only exists after initialize, so applyTransformation depends on initialize
		// having run first. Each start initializes again, and walks the path from its first point.
		this.camera = new Camera();
		segmentIndex = 0;
	}

}
